/*
 * Abstract sprite that carries a Box2D body and calls the subclass hook b() after each superclass
 * a() update.
 */
package com.raldaro.trollface.run.level;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.c.e.a_2;

public abstract class Obstacle extends a_2 {

	public Body body;

	/**
	 * Pursue moves the body to this y when its 0.5 second timer fires; it is -99 until set.
	 */
	public float minY = -99;
	public boolean active = false;

	public Obstacle(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		this.c(this.A() + this.D() / 2);
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);

		// Runs only after super.a has finished, on every update.
		this.b();
	}

	public abstract void b();
}
