/*
 * Defines an unkillable hazard with a static circle body centred at z(), A(). Activation starts an
 * entity modifier, and death only defers to the base class.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Hazard with a static circular body. Once activated the sprite runs a looping
 * entity modifier.
 */
public abstract class StaticHazard extends Enemy {
	public StaticHazard(float pX, float pY, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, BodyType type, FixtureDef def, org.andengine.b.a.a_2 camera) {
		super(pX, pY, region, vbo, 1, physicsWorld, type, def, camera);
		killable = false;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e pPhysicsWorld, FixtureDef def) {
		// Radius is B() × 0.4; e.g. B() = 64 gives 25.6.
		this.body = org.andengine.d.a.a.d.a(pPhysicsWorld, z(), A(),B()*4f/10f, BodyType.StaticBody, def);
		// Unlike the two-argument form used by the other enemies in this package, this connector
		// also takes two false flags.
		pPhysicsWorld.a(new org.andengine.d.a.a.b(this, this.body, false, false));
	}



	@Override
	public final void onActivate() {
		a(new org.andengine.c.a.i( new org.andengine.c.a.n(0.15f, -20F)));
	}

	@Override
	public final void onDeath() {
		super.onDeath();
	}
}
