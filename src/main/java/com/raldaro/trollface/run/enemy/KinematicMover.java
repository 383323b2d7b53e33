/*
 * Defines a kinematic enemy that bobs in a loop once activated. On death it plays a sound and a
 * short frame animation, then removes itself. The constructor turns soundEnabled off, and
 * createBody builds the body from the sprite.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.resources.GameContext;

/**
 * Hazard with a kinematic box body. Once activated it runs a looping modifier
 * between its y position and 20 pixels beyond it.
 */
public abstract class KinematicMover extends Enemy {
	float speed = 3.5f;

	public KinematicMover(float pX, float pY, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, BodyType type, FixtureDef def, org.andengine.b.a.a_2 camera) {
		super(pX, pY, region, vbo, 1, physicsWorld, type, def, camera);
		soundEnabled = false;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e pPhysicsWorld, FixtureDef def) {
		this.body = org.andengine.d.a.a.d.b(pPhysicsWorld, this, BodyType.KinematicBody, def);
	}



	@Override
	public final void onActivate() {
		// A() is read once at activation, so both legs use that value. Each leg takes 1 and the
		// two mirror each other's endpoints, so every cycle ends where it began.
		a(new org.andengine.c.a.i(new org.andengine.c.a.p(new org.andengine.c.a.l(1, A(), A()+20), new org.andengine.c.a.l(1, A()+20, A()))));
	}

	@Override
	public final void onDeath() {
		super.onDeath();
		h();
		// There are five frames and the first is shown for 0 ms, so the visible part runs 400 ms.
		long[] frameDurations = new long[]{0,100,100,100,100};
		if (GameContext.getInstance().kinematicMoverDeathSound!=null) {
			GameContext.getInstance().kinematicMoverDeathSound.e();
		}
		b(frameDurations, new org.andengine.c.e.a_2.a_3() {

			@Override
			public void a() {}

			@Override
			public void b() {}

			@Override
			public void a(int pRemainingLoopCount) {}

			@Override
			public void c() {
				// Removal happens only in this callback's c(), so die() waits for the animation
				// callback instead of running at once. The other callbacks do nothing.
				KinematicMover.this.b(false);
				KinematicMover.this.die();
			}
		});
	}
}
