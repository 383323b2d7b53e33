/*
 * Defines an enemy that slides left once activated and is removed on the first update where z()
 * drops below GameContext's leftBound. The constructor caps maxSpeed at the slide speed, and
 * onDeath knocks the enemy back or removes it.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.resources.GameContext;

/**
 * Hazard that slides left at a constant speed and is removed once it passes the
 * left bound.
 */
public abstract class SlidingBlock extends Enemy {
	float speed = 3.5f;

	public SlidingBlock(float pX, float pY, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, BodyType type, FixtureDef def, org.andengine.b.a.a_2 camera) {
		super(pX, pY, region, vbo, 1, physicsWorld, type, def, camera);
		this.d(true);
		maxSpeed = this.speed;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e pPhysicsWorld, FixtureDef def) {
		this.body = org.andengine.d.a.a.d.b(pPhysicsWorld, this, BodyType.StaticBody, def);
		pPhysicsWorld.a(new org.andengine.d.a.a.b(this, this.body));
	}



	@Override
	public final void onActivate() {
		// The slide uses the same value as maxSpeed, so it starts at the cap.
		this.body.setLinearVelocity(new Vector2(-this.speed, 0));
		// The last frame gets 0 ms.
		a(new long[]{100,100,100,100,0}, null);
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// Checked on every update, so a block past the bound is removed without being hit.
		if (this.z()<GameContext.getInstance().leftBound) {
			b(false);
			die();
		}
	}

	@Override
	public final void onDeath() {
		super.onDeath();
		if (knockBackDirection!=0) {
			h();
			knockBack(knockBackDirection);
		} else {
			h();
			die();
		}
	}
}
