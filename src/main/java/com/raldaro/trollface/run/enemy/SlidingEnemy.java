/*
 * One-hit enemy triggered by closeness to the player, on a kinematic body that follows the sprite.
 * Activation chains several steps: a move from A() to 650 whose duration scales with distance, a
 * 0.5-second pause, a 3.5-second return to startY, and a one-second timer that clears triggered.
 * Clearing triggered lets the base update trigger the enemy again. While triggered and not
 * disabled, the body's vertical position follows A() scaled by 1/32.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.resources.GameContext;

/**
 * 
 * Abstract class for a sliding game enemy.
 * 
 *
 */
public abstract class SlidingEnemy extends Enemy {

	short maskBits = 1006;
	short categoryBits = 0x0001;

	private float startY;

	public SlidingEnemy(float x, float y, org.andengine.opengl.c.c.c tiledTextureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType,
			FixtureDef objectFixtureDef, org.andengine.b.a.a_2 camera) {
		super(x, y, tiledTextureRegion, vertexBufferObjectManager, 1, physicsWorld, bodyType,
				objectFixtureDef, camera);
		// Setting playerTriggered makes the base update ignore the camera gap and trigger within
		// 128 of the player.
		this.playerTriggered = true;
		this.startY = y;
		g(0.85f);
		a(120L);
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld,
			FixtureDef objectFixtureDef) {
		body = org.andengine.d.a.a.d.a(physicsWorld, z(),
				A(), (B() / 2) * 3.5f / 5, BodyDef.BodyType.KinematicBody,
				objectFixtureDef);
		physicsWorld.a(new org.andengine.d.a.a.b(this,
				body, true, true));
	}

	@Override
	public final void onActivate() {
		// Example: with A() at 200 the distance is 450, giving 450 / 600 * 1.5 = 1.125 seconds.
		float distance = 650 - A();
		float speed = 600f;
		float duration = distance / speed * 1.5f;

		this.a(new org.andengine.c.a.l(duration, A(), 650,
				new org.andengine.c.a.h.a_2() {

					@Override
					public void a(Object item) {
						// slideSound plays when the downward move starts.
						if(GameContext.getInstance().slideSound != null) GameContext.getInstance().slideSound.e();
					}

					@Override
					public final void a(org.andengine.g.g.g modifier, Object item) {
						SlidingEnemy.this.a(new org.andengine.c.a.c(0.5f,
								new org.andengine.c.a.h.a_2() {

									@Override
									public void a(Object item) {

									}

									@Override
									public final void a(org.andengine.g.g.g modifier, Object item) {
										SlidingEnemy.this.a(new org.andengine.c.a.l(
												3.5f,
												A(),
												startY,
												new org.andengine.c.a.h.a_2() {

													@Override
													public void a(Object item) {

													}

													@Override
													public final void a(
															org.andengine.g.g.g modifier,
															Object item) {
														SlidingEnemy.this
																.a(new org.andengine.b.b.b.b(
																		1,
																		new org.andengine.b.b.b.a_2() {

																			@Override
																			public final void a(
																					org.andengine.b.b.b.b handler) {
																				// A disabled enemy stays untriggered, because base
																				// re-triggering requires not disabled.
																				triggered = false;
																			}
																		}));
													}

												}));
									}

								}));
					}

				}));
	}

	@Override
	protected final void a(float s) {
		super.a(s);
		if (triggered
				&& !disabled)
			body.setTransform(
					body.getPosition().x, A() / 32, 0);
	}

	@Override
	public final void knockBack(int direction) {
		// This only delegates; it is marked final so subclasses cannot alter the knock-back.
		super.knockBack(direction);
	}

	@Override
	public final void onDeath() {
		super.onDeath();
		// The flow matches RollingEnemy: count the hit, then either knock back in
		// knockBackDirection or run die.
		if (knockBackDirection != 0) {
			countHit();
			super.knockBack(knockBackDirection);
		} else {
			countHit();
			die();
		}
	}
}
