/*
 * Defines a dynamic hopping enemy. A repeating timer set up in onActivate launches hops toward the
 * player, and the per-frame update a(float) stops the enemy once its vertical speed reads zero.
 * maxSpeed is shared between the two: each hop raises it to 10 and each landing drops it to 0.001.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.scene.LevelScene;

/**
 * Enemy that, once activated, jumps toward the player every two seconds.
 */
public abstract class ProximityTrap extends Enemy {
	/* Left is -1, right is 1*/
	int direction = -1;
	LevelScene level;

	public ProximityTrap(float pX, float pY, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, BodyType type, FixtureDef def, org.andengine.b.a.a_2 camera, LevelScene level) {
		super(pX, pY, region, vbo, 1, physicsWorld, type, def, camera);
		g(.9f);
		maxSpeed = 10f;
		this.level = level;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e pPhysicsWorld, FixtureDef def) {
		float w = B() * 0.5f / 32;
		float h = D() * 0.5f / 32;
		float top = 3.5f * h / 5;
		float bottom = -3.7f *h / 5;
		float left = 3f * -w / 5;
		float right = 3.5f * w / 5;
		// Low pentagon with a peak at 0.28h, shoulders at 0.21h and a base at -0.74h. The right
		// edge sits at 0.7w and the left at -0.6w, so the shape is slightly wider to the right.
		Vector2 verts[] = {new Vector2(right, bottom), new Vector2(right, top * 1.5f / 5), new Vector2(0, top * 2f / 5),
				new Vector2(left, top *1.5f / 5), new Vector2(left, bottom)};
		this.body = org.andengine.d.a.a.d.a(pPhysicsWorld, this, verts, BodyType.DynamicBody, def);
		pPhysicsWorld.a(new org.andengine.d.a.a.b(this, this.body));
	}



	@Override
	public final void onActivate() {
		a(new org.andengine.b.b.b.b(0.5f, true, new org.andengine.b.b.b.a_2(){

			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler) {
				pTimerHandler.a=2;
				if (!disabled) {
					// The first two frames last 0 ms, so the hop shows only the last two, for 200
					// ms each.
					long[] frameDurations = new long[]{0,0,200,200};
					hasJumped = true;
					b(frameDurations, null);

					// Hop direction is chosen fresh each time by comparing z() with the player's
					// z(); equal values pick left.
					if(z()<level.player.z()) {
						direction = 1;
					}else {
						direction = -1;
					}
					// maxSpeed is restored here because the landing branch in a(float) lowers it
					// to 0.001.
					ProximityTrap.this.maxSpeed = 10f;
					ProximityTrap.this.body.setLinearVelocity(new Vector2(direction *10, 10));
				}
			}
		}));
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// This branch matches only an exact zero vertical speed. While that holds, the stop and
		// the two-frame animation are re-applied every frame, and the tiny ±0.001 velocity keeps a
		// sign that follows X().
		if (!disabled && this.body.getLinearVelocity().y == 0.0f && !aF) {
			hasJumped = false;
			maxSpeed = 0.001f;
			if (this.X()) {
				this.body.setLinearVelocity(0.001f, 0f);
			} else {
				this.body.setLinearVelocity(-0.001f, 0f);
			}
			a(new long[]{150,150}, null);
		}
	}

	@Override
	public final void onDeath() {
		super.onDeath();
		h();
		// A knock-back hit pushes the enemy away; any other death removes it.
		if (knockBackDirection!=0) {
			h();
			knockBack(knockBackDirection);
		} else {
			h();
			die();
		}
	}
}
