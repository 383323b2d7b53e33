/*
 * Builds a ground-tagged static hazard. The constructor stores the level and player and sets the
 * kill and trigger fields. createBody shapes a box collider, and onActivate turns the body on and
 * schedules timer callbacks into the subclass's deactivate(). onDeath plays a hit sound and
 * removes the hazard only when no hits remain.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.level.PlayerSprite;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.scene.LevelScene;

import java.util.Random;

/**
 * Hazard with a static body tagged as ground. Once activated it calls deactivate()
 * after one second and then every four seconds.
 */
public abstract class GroundHazard extends Enemy {
	Random random = new Random();
	int side = 1;
	private LevelScene level;
	private PlayerSprite player;
	boolean active = false;

	public GroundHazard(float pX, float pY, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, BodyType type, FixtureDef def, org.andengine.b.a.a_2 camera, PlayerSprite player, LevelScene level) {
		// The 2 passed here differs from the other enemies in this package, which all pass 1.
		super(pX, pY, region, vbo, 2, physicsWorld, type, def, camera);
		this.level = level;
		this.player = player;
		this.killable=false;
		this.triggerDistance = 800f;
		c(A()-4f);
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e pPhysicsWorld, FixtureDef def) {
		// Half extents come from B() and D() scaled by 1/32; e.g. B() = 64 gives w = 1. The box
		// rises 0.8h above centre and reaches 4.4h/5 × 5.4/5 ≈ 0.95h below it, so it extends
		// further down than up.
		float w = B() * 0.5f / 32;
		float h = D() * 0.5f / 32;
		float top = 4f * h / 5;
		float bottom = - 4.4f * h / 5;
		float left = -w;
		float right = w;
		Vector2 verts[] = {new Vector2(right, bottom * 5.4f/5f), new Vector2(right, top), new Vector2(left, top), 
				new Vector2(left, bottom * 5.4f/5f)};
		this.body = org.andengine.d.a.a.d.a(pPhysicsWorld, this, verts, BodyType.StaticBody, def);
	}

	@Override
	public final void onActivate() {
		// Tags the body with the string "ground" before enabling it, so any user-data check sees
		// the tag from the body's first active step.
		this.body.setUserData("ground");
		this.body.setActive(true);
		// Each call creates two new handlers rather than reusing earlier ones.
		a(new org.andengine.b.b.b.b(1f, false, new org.andengine.b.b.b.a_2(){

			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler) {
					deactivate();
			}
		}));
		a(new org.andengine.b.b.b.b(4f, true, new org.andengine.b.b.b.a_2(){

			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler) {
				deactivate();
			}
		}));
	}

	@Override
	public final void onDeath() {
		super.onDeath();
		// The hit sound plays only for a knock-back hit, and is skipped when no sound is loaded.
		if (knockBackDirection!=0) {
			if(GameContext.getInstance().groundHazardHitSound!=null) {
				GameContext.getInstance().groundHazardHitSound.e();
			}
		}
		h();
		// die() is reached only when hitsLeft is zero or below; otherwise the hazard stays after
		// h().
		if(hitsLeft<=0) {
			die();
		}
	}

	public abstract void deactivate();
}
