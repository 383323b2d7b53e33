/*
 * Sprite that does not extend Enemy, so it has no physics body, hit count or base activation. Its
 * update starts once, when the level is running and z() minus camera.m() falls below 1200. After a
 * random delay under one second, it adds a modifier built on a sequence: a 1.3-second move from
 * A() to 600, a 1.3-second move back, and a one-second pause. It calls d(0) and d(180) at the
 * start and end of the first move. tick runs every frame, whether triggered or not.
 */
package com.raldaro.trollface.run.enemy;

import com.raldaro.trollface.run.resources.GameContext;

import java.util.Random;

/**
 * Abstract class for a swaying game enemy.
 *
 */

public abstract class SwayingEnemy extends org.andengine.c.e.a_2 {
	Random random;

	private org.andengine.b.a.a_2 camera;

	private boolean initialized = false;

	private boolean triggered;

	private boolean finished = false;

	public SwayingEnemy(float x, final float y, org.andengine.opengl.c.c.c textureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager,
			org.andengine.b.a.a_2 camera) {
		super(x, y, textureRegion, vertexBufferObjectManager);
		v();
		g(1.1f);
		this.camera = camera;
		this.c(y - 150);
		triggered = false;
		random = new Random();

	}

	public abstract void tick();

	@Override
	protected final void a(float s) {
		super.a(s);
		if (GameContext.getInstance().levelScene.running && !triggered
				&& (z() - camera.m()) < 400 * 3) {
			a(100L);
			// Setting triggered at once stops later frames from scheduling a second timer during
			// the delay.
			triggered = true;
			final float delay = GameContext.getInstance().random.nextFloat();
			this.a(new org.andengine.b.b.b.b(delay,
					new org.andengine.b.b.b.a_2() {

						@Override
						public final void a(org.andengine.b.b.b.b handler) {

							// A() is read when the timer fires, so the return target is the value
							// at that moment rather than at trigger time.
							SwayingEnemy.this
									.a(new org.andengine.c.a.i(
											new org.andengine.c.a.p(
													new org.andengine.c.a.l(
															1.3f,
															A(),
															600,
															new org.andengine.c.a.h.a_2() {

																@Override
																public void a(
																		Object item) {
																	d(0f);
																}

																@Override
																public final void a(
																		org.andengine.g.g.g modifier,
																		Object item) {
																	d(180f);
																}

															}),
													new org.andengine.c.a.l(
															1.3f,
															600,
															A()),
													new org.andengine.c.a.c(
															1))));
						}
					}));

		}
		tick();
	}
}
