/*
 * Runs a boss enemy whose look, hit count and movement depend on a spawn type from 1 to 8. The
 * constructor builds an inactive static polygon body sized from the sprite, and onActivate later
 * wakes it, swaps the scene music, locks input and, after 0.8 s, starts the behaviour for that
 * type. Types 3 and 4 share the direction, turning and landed flags between a per-frame update
 * handler and a repeating timer. onDeath either blinks the sprite or, once hitsLeft reaches zero,
 * plays a final frame sequence that ends in onDefeated. Subclasses supply deactivate and
 * onDefeated.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.level.PlayerSprite;
import com.raldaro.trollface.run.options.EntityData;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.scene.LevelScene;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

import java.util.Random;

/**
 * Subclasses must implement deactivate, which the type 7 and 8 timers call repeatedly, and
 * onDefeated, which runs when the defeat frames finish.
 */
public abstract class Enemy2 extends Enemy {

	private PlayerSprite target;
	private int enemyType;
	private LevelScene level;
	Random random = new Random();
	/**
	 * Holds -1 or 1, set by comparing the target's x with this enemy's x, and used as the sign of
	 * the horizontal jump velocity for types 3 and 4.
	 */
	int direction = 1;
	/**
	 * True during the 0.5 s pause between the bounce and the jump, so the landing check in the
	 * update handler does not fire while the body is briefly held at zero vertical speed.
	 */
	boolean turning = false;
	/**
	 * Makes the landing sounds and animation restart run only once per landing, and is cleared
	 * again as soon as the body moves vertically.
	 */
	boolean landed = false;
	/**
	 * Set for each type in onActivate and replayed on every landing for types 3 and 4.
	 */
	long[] animationDurations;

	/**
	 * Always true from the constructor; when it is false, a hit that leaves hitsLeft above zero
	 * gets no blink and leaves blinking unchanged.
	 */
	private boolean blinksWhenHit;

	public Enemy2(float pX, float pY,
			org.andengine.opengl.c.c.c pTiledTextureRegion,
			org.andengine.opengl.d.e vbo, PhysicsWorld world, BodyType type,
			FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, int spawnType,
			final PlayerSprite target, final LevelScene scene) {
		super(pX, pY, pTiledTextureRegion, vbo, 5, world, type, fixtureDef,
				camera);

		this.level = scene;
		this.target = target;
		this.enemyType = spawnType;
		blinksWhenHit = true;

		J();
		// Types 2 and 4 are drawn 1.2 times larger and types 7 and 8 are drawn at 0.8; every other
		// type keeps its scale.
		if (enemyType == 2 || enemyType == 4) {
			setScale(1.2f);
		} else {
			if (enemyType == 7 || enemyType == 8) {
				setScale(0.8f);
			}
		}

		// Sizes are divided by 32 to turn pixels into physics units, the same factor the type 6
		// update handler uses. For example, a 128×96 sprite gives halfWidth 2.0 and halfHeight
		// 1.5, so maxY is 0.9, minY is -1.32, minX is -1.2 and maxX is 1.2.
		float halfWidth = getWidth() * 0.5f / 32.0f;
		float halfHeight = getHeight() * 0.5f / 32.0f;
		float maxY = 3.0f * halfHeight / 5.0f;
		float minY = -halfHeight * 4.4f / 5.0f;
		float minX = -halfWidth * 3.0f / 5.0f;
		float maxX = halfWidth * 3.0f / 5.0f;

		// static polygon body, shaped per enemy type
		this.body = PhysicsFactory.createPolygonBody(world, this,
				(enemyType == 1 || enemyType == 2) ? new Vector2[] {
						new Vector2(6.0f * maxX / 5.0f, minY),
						new Vector2(maxX * 6.0f / 5.0f, 0.7f * maxY),
						new Vector2(6.0f * minX / 5.0f, maxY * 0.7f),
						new Vector2(minX * 6.0f / 5.0f, minY) }
						: (enemyType == 3 || enemyType == 4) ? new Vector2[] {
								new Vector2(maxX, minY),
								new Vector2(maxX, 0.7f * maxY),
								new Vector2(minX, maxY * 0.7f),
								new Vector2(minX, minY) }
								: enemyType == 5 ? new Vector2[] {
										new Vector2(maxX, 2.0f * minY),
										new Vector2(maxX, maxY),
										new Vector2(minX, maxY),
										new Vector2(minX, minY * 2.0f) }
										: enemyType == 6 ? new Vector2[] {
												new Vector2(maxX, 0.9f * minY),
												new Vector2(maxX, 0.9f * maxY),
												new Vector2(minX, maxY * 0.9f),
												new Vector2(minX, minY * 0.9f) }
												: new Vector2[] {
														new Vector2(4.0f * maxX / 5.0f, 1.05f * minY),
														new Vector2(maxX * 4.0f / 5.0f, 0.7f * maxY),
														new Vector2(4.0f * minX / 5.0f, maxY * 0.7f),
														new Vector2(minX * 4.0f / 5.0f, minY * 1.05f) },
				BodyType.StaticBody, fixtureDef);

		// Tags the body as "enemy" and keeps a reference back to this sprite on it.
		this.body.setUserData(new EntityData("enemy", this));

		// The connector copies the body's position to the sprite but not its rotation, which
		// matches the fixed rotation set below.
		world.registerPhysicsConnector(new PhysicsConnector(this, this.body,
				true, false));

		// The body stays out of the simulation until onActivate turns it on.
		this.body.setActive(false);
		this.body.setFixedRotation(true);
	}

	/**
	 * The body is built in the constructor, so this final override is left empty.
	 */
	@Override
	public final void createBody(final org.andengine.d.a.a.e world,
			final FixtureDef fixtureDef) {

	}

	@Override
	public final void onActivate() {
		// Type 6 becomes kinematic, while the other types keep the static type they were created
		// with.
		if (enemyType == 6)
			body.setType(BodyType.KinematicBody);
		body.setActive(true);
		GameContext.getInstance().bossFight = true;

		// The current track is paused before the field is reassigned, so the old track is not left
		// playing without a reference. The level music then restarts and, through the timer below,
		// begins playing 0.6 s later if it is set.
		GameContext.getInstance().levelScene.music.pause();
		GameContext.getInstance().levelScene.music = GameContext.getInstance().levelMusic;
		GameContext.getInstance().levelMusic.restart();
		this.registerUpdateHandler(new TimerHandler(0.6f,
				new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if (GameContext.getInstance().levelScene.music != null)
					GameContext.getInstance().levelScene.music.play();
			}
		}));

		// Input stays locked here and is locked again in onDeath when the enemy is defeated.
		this.level.inputLocked = true;

		// starts the behaviour of this enemy type
		this.registerUpdateHandler(new TimerHandler(0.8f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				switch (enemyType) {
				case (1): {
					hitsLeft = 7;
					animationDurations = new long[] { 100, 100, 100, 100, 100 };
					animate(animationDurations, null);
					body.setLinearVelocity(new Vector2(-9f, 0f));

					// currentHazard remembers the hazard sound so onDeath can pause it, whatever
					// the type.
					GameContext.getInstance().currentHazard =
							GameContext.getInstance().rollSound;
					if (GameContext.getInstance().rollSound != null) {
						GameContext.getInstance().rollSound.setLooping(true);
						GameContext.getInstance().rollSound.play();
					}
					break;
				}
				case (2): {
					hitsLeft = 10;
					animationDurations = new long[] { 100, 100, 100, 100, 100 };
					animate(animationDurations, null);
					body.setLinearVelocity(new Vector2(-13f, 0f));

					GameContext.getInstance().currentHazard =
							GameContext.getInstance().rollSound;
					if (GameContext.getInstance().rollSound != null) {
						GameContext.getInstance().rollSound.setLooping(true);
						GameContext.getInstance().rollSound.play();
					}
					break;
				}
				case (3): {
					hitsLeft = 8;
					animationDurations = new long[] { 80, 80, 80, 80 };
					animate(animationDurations, null);
					body.setLinearVelocity(new Vector2(-8f, 0f));

					GameContext.getInstance().currentHazard =
							GameContext.getInstance().slideSound;
					if (GameContext.getInstance().slideSound != null)
						GameContext.getInstance().slideSound.play();
					registerUpdateHandler(new IUpdateHandler() {

						@Override
						public void reset() {

						}

						@Override
						public void onUpdate(float pSecondsElapsed) {
							// Vertical speed is compared with exactly zero. The first frame with
							// any vertical motion clears landed, and the first still frame after
							// that (unless turning) plays the hurt and slide sounds, restarts the
							// animation and sets landed.
							if (body.getLinearVelocity().y != 0) {
								if (landed) {
									landed = false;
									aM = 4;
								}
							} else {
								if (!landed && !turning) {
									if (direction == 1)
										d(true);
									if (!target.fallenOff) {
										if (GameContext.getInstance().hurtSound != null)
											GameContext.getInstance().hurtSound.play();
										if (GameContext.getInstance().slideSound != null)
											GameContext.getInstance().slideSound.play();
									}
									animate(animationDurations, null);
									landed = true;
								}
							}
						}
					});

					// The timer first fires after 1.5 s and then resets itself to 4.5 s. For
					// example, with the target at x=100 and the enemy at x=400, direction becomes
					// -1 and the jump 0.5 s later uses a velocity of (-8, 20). While the target
					// has fallen off, the timer keeps firing but does nothing.
					registerUpdateHandler(new TimerHandler(1.5f, true,
							new ITimerCallback() {
						@Override
						public void onTimePassed(final TimerHandler pTimerHandler) {
							if (!target.fallenOff) {
								pTimerHandler.setTimerSeconds(4.5f);
								if (target.getX() < getX()) {
									direction = -1;
								} else {
									direction = 1;
									d(true);
								}
								landed = false;
								turning = true;
								aM = 4;
								if (GameContext.getInstance().slideSound != null)
									GameContext.getInstance().slideSound.stop();
								if (GameContext.getInstance().bounceSound != null)
									GameContext.getInstance().bounceSound.play();
								// This nearly stops the body for the 0.5 s wind-up; the tiny
								// horizontal value keeps its sign equal to direction.
								body.setLinearVelocity(direction * 0.001f, 0);
								registerUpdateHandler(new TimerHandler(0.5f,
										new ITimerCallback() {
									@Override
									public void onTimePassed(
											final TimerHandler pTimerHandler) {
										if (GameContext.getInstance().jumpSound != null)
											GameContext.getInstance().jumpSound.play();
										body.setLinearVelocity(
												direction * 8f, 20f);
										turning = false;
									}
								}));
							}
						}
					}));
					break;
				}
				case (4): {
					hitsLeft = 12;
					animationDurations = new long[] { 80, 80, 80, 80 };
					animate(animationDurations, null);

					GameContext.getInstance().currentHazard =
							GameContext.getInstance().slideSound;
					if (GameContext.getInstance().slideSound != null)
						GameContext.getInstance().slideSound.play();
					body.setLinearVelocity(new Vector2(-8f, 0f));
					// Uses the same landing logic as type 3.
					registerUpdateHandler(new IUpdateHandler() {

						@Override
						public void reset() {

						}

						@Override
						public void onUpdate(float pSecondsElapsed) {
							if (body.getLinearVelocity().y != 0) {
								if (landed) {
									landed = false;
									aM = 4;
								}
							} else {
								if (!landed && !turning) {
									if (direction == 1)
										d(true);
									if (!target.fallenOff) {
										if (GameContext.getInstance().hurtSound != null)
											GameContext.getInstance().hurtSound.play();
										if (GameContext.getInstance().slideSound != null)
											GameContext.getInstance().slideSound.play();
									}
									animate(animationDurations, null);
									landed = true;
								}
							}
						}
					});

					// Matches type 3 except that the repeat interval is 3.5 s and the jump is
					// stronger at 26 upward.
					registerUpdateHandler(new TimerHandler(1.5f, true,
							new ITimerCallback() {
						@Override
						public void onTimePassed(final TimerHandler pTimerHandler) {
							if (!target.fallenOff) {
								pTimerHandler.setTimerSeconds(3.5f);
								if (target.getX() < getX()) {
									direction = -1;
								} else {
									direction = 1;
									d(true);
								}
								landed = false;
								turning = true;
								aM = 4;
								if (GameContext.getInstance().slideSound != null)
									GameContext.getInstance().slideSound.stop();
								if (GameContext.getInstance().bounceSound != null)
									GameContext.getInstance().bounceSound.play();
								body.setLinearVelocity(direction * 0.001f, 0);
								registerUpdateHandler(new TimerHandler(0.5f,
										new ITimerCallback() {
									@Override
									public void onTimePassed(
											final TimerHandler pTimerHandler) {
										if (GameContext.getInstance().jumpSound != null)
											GameContext.getInstance().jumpSound.play();
										body.setLinearVelocity(
												direction * 8f, 26f);
										turning = false;
									}
								}));
							}
						}
					}));
					break;
				}
				case (5): {
					hitsLeft = 8;

					GameContext.getInstance().currentHazard =
							GameContext.getInstance().rushSound;
					if (GameContext.getInstance().rushSound != null) {
						GameContext.getInstance().rushSound.setLooping(true);
						GameContext.getInstance().rushSound.play();
					}
					animationDurations = new long[] { 60, 60, 60, 60, 60 };
					// Only the horizontal speed is replaced, so any vertical motion the body
					// already has is kept.
					body.setLinearVelocity(new Vector2(-8f,
							body.getLinearVelocity().y));
					animate(animationDurations, null);
					break;
				}
				case (6): {
					hitsLeft = 8;
					animationDurations = new long[] { 80, 80, 80, 80 };

					GameContext.getInstance().currentHazard =
							GameContext.getInstance().spikeSound;

					// The coordinates are relative to the sprite's position when this timer fires,
					// so the route moves with wherever the enemy sits at that moment.
					float startX = getX(), startY = getY();
					// arc from the start point 700 px to the left and back
					final org.andengine.c.a.m.b path = new org.andengine.c.a.m.b(9).a(startX, startY)
							.a(startX - 50, startY + 100)
							.a(startX - 100, startY + 200)
							.a(startX - 200, startY + 300)
							.a(startX - 350, startY + 350)
							.a(startX - 500, startY + 300)
							.a(startX - 600, startY + 200)
							.a(startX - 650, startY + 100)
							.a(startX - 700, startY);
					// The loop reads path's two coordinate arrays from the last index down to 0,
					// so inversePath holds the same nine points in reverse order.
					final org.andengine.c.a.m.b inversePath = new org.andengine.c.a.m.b(path.a.length);
					for (int i = path.a.length - 1; i >= 0; i--) {
						inversePath.a(path.a[i], path.b[i]);
					}

					// The outer modifier wraps two inner ones, each built with 4f. The second
					// callback of the first registers a modifier over path, and that of the second
					// registers one over inversePath, in both cases only while the target has not
					// fallen off. Their callbacks play spikeSound and set a velocity of +0.001 or
					// -0.001 in x.
					registerEntityModifier(new org.andengine.c.a.i(
							new org.andengine.c.a.p(
									new org.andengine.c.a.c(4f,
											new org.andengine.c.a.h.a_2() {

										@Override
										public void a(final Object pItem) {

										}

										@Override
										public void a(
												final org.andengine.g.g.g pModifier,
												final Object pItem) {
											if (!target.fallenOff) {
												registerEntityModifier(new org.andengine.c.a.m(
														path,
														new org.andengine.c.a.h.a_2() {
															@Override
															public void a(final Object pItem) {
																if (GameContext.getInstance().spikeSound != null)
																	GameContext.getInstance().spikeSound.play();
															}

															@Override
															public void a(
																	final org.andengine.g.g.g pModifier,
																	final Object pItem) {
																body.setLinearVelocity(
																		0.001f, 0);
															}
														}));
											}
										}
									}),

											new org.andengine.c.a.c(4f,
													new org.andengine.c.a.h.a_2() {

												@Override
												public void a(final Object pItem) {

												}

												@Override
												public void a(
														final org.andengine.g.g.g pModifier,
														final Object pItem) {
													if (!target.fallenOff) {
														registerEntityModifier(new org.andengine.c.a.m(
																inversePath,
																new org.andengine.c.a.h.a_2() {
																	@Override
																	public void a(final Object pItem) {
																		if (GameContext.getInstance().spikeSound != null)
																			GameContext.getInstance().spikeSound.play();
																	}

																	@Override
																	public void a(
																			final org.andengine.g.g.g pModifier,
																			final Object pItem) {
																		body.setLinearVelocity(
																				-0.001f, 0);
																	}
																}));
													}
												}
											})

									)));
					// Every frame the body is placed at the sprite's position in physics units.
					// This keeps the two together while modifiers move the sprite, and it stops
					// once onDeath sets disabled.
					registerUpdateHandler(new IUpdateHandler() {

						@Override
						public void reset() {

						}

						@Override
						public void onUpdate(float pSecondsElapsed) {
							if (!disabled)
								body.setTransform(getX()/32, getY()/32, 0);
						}
					});
					animate(animationDurations, null);
					break;
				}
				case (7): {
					animationDurations = new long[] { 160, 160};
					animate(animationDurations, null);

					hitsLeft = 8;
					// The timer first fires after 1.5 s and then every 4.0 s, calling deactivate
					// each time unless the target has fallen off.
					registerUpdateHandler(new TimerHandler(1.5f, true, 
							new ITimerCallback() {
						@Override
						public void onTimePassed(final TimerHandler pTimerHandler) {
							if (!target.fallenOff) {
								pTimerHandler.setTimerSeconds(4.0f);
								deactivate();
							}
						}

					}));
					break;
				}
				case (8): {
					animationDurations = new long[] { 160, 160};
					animate(animationDurations, null);

					hitsLeft = 10;
					// Uses a 4.8 s repeat after the first 1.5 s. Each time it registers a modifier
					// built with 0.8f and a count of 3, and that modifier's single-argument
					// callback calls deactivate.
					registerUpdateHandler(new TimerHandler(1.5f, true, 
							new ITimerCallback() {
						@Override
						public void onTimePassed(final TimerHandler pTimerHandler) {
							if (!target.fallenOff) {
								pTimerHandler.setTimerSeconds(4.8f);
								registerEntityModifier(new org.andengine.c.a.i(
										new org.andengine.c.a.c(0.8f, new org.andengine.c.a.h.a_2() {
											@Override
											public void a(Object pItem) {
												deactivate();
											}

											@Override
											public void a(
													org.andengine.g.g.g pModifier,
													Object pItem) {

											}
										}), 3));

							}
						}

					}));
					break;
				}
				}
			}
		}));
	}
	/**
	 * Holds the defeat frame timings chosen in onDeath, with 10 entries for types 1 and 2, 8 for
	 * types 3 to 6 and 13 for types 7 and 8.
	 */
	private long[] frameDurations;

	@Override
	public final void onDeath() {
		super.onDeath();
		// countHit runs only while not blinking, so a hit that lands during the blink sequence is
		// not counted.
		if (!blinking)
			countHit();

		if (hitsLeft <= 0) {
			if (GameContext.getInstance().currentHazard != null)
				GameContext.getInstance().currentHazard.pause();
			// Unlike the slide sound below, rollSound is stopped with no null check.
			if (enemyType == 1 || enemyType == 2) {
				GameContext.getInstance().rollSound.stop();
				frameDurations = new long[] { 0, 0, 0, 0, 0, 150, 150, 150,
						150, 2000 };
			} else {
				if (enemyType == 3 || enemyType == 4) {
					try {
						GameContext.getInstance().slideSound.stop();
					} catch (Exception e) {
					}
					frameDurations = new long[] { 0, 0, 0, 0, 0, 150, 150, 2000 };
				} else {
					if (enemyType == 5 || enemyType == 6) {
						// Types 5 and 6 become dynamic, so the defeated body falls under gravity.
						body.setType(BodyType.DynamicBody);
						frameDurations = new long[] { 0, 0, 0, 0, 0, 150, 150, 2000 };
					} else {
						if (enemyType == 7 || enemyType == 8) {
							frameDurations = new long[] {0,0,0,0,0,0,0,0,150,150,150,150,2000};
						}
					}
				}
			}
			// Setting disabled stops the type 6 transform sync. Horizontal speed is then cleared
			// while the vertical speed is kept, so a falling body keeps falling.
			disabled = true;
			R();
			Q();
			body.setLinearVelocity(0, body.getLinearVelocity().y);
			onReset();
			chasing = false;
			maxSpeed = 1.0f;
			this.level.inputLocked = true;
			landed = false;
			// The listener's c callback calls onDefeated, so subclasses are told only after the
			// final frame sequence ends.
			b(frameDurations, new org.andengine.c.e.a_2.a_3() {

				@Override
				public void a() {

				}

				@Override
				public void b() {

				}

				@Override
				public void a(int pFrameChanged) {

				}

				@Override
				public void c() {
					onDefeated();
				}
			});
		} else {
			if (blinksWhenHit) {
				// blinking is set before the modifier starts and cleared in its two-argument
				// callback, so hits counted by countHit are spaced by the blink sequence. Each
				// step is built with 0.1f and runs from 1.0 to 0.0 and back.
				blinking = true;
				// blink five times
				this.registerEntityModifier(new org.andengine.c.a.i(
						new org.andengine.c.a.p(
								new org.andengine.c.a.a_2(0.1f, 1.0f, 0.0f),
								new org.andengine.c.a.a_2(0.1f, 0.0f, 1.0f)), 5,
								new org.andengine.c.a.h.a_2() {
							@Override
							public void a(Object pItem) {

							}

							@Override
							public void a(
									org.andengine.g.g.g pModifier,
									Object pItem) {
								blinking = false;
							}
						}));
			}
		}
	}
	public abstract void deactivate();

	public abstract void onDefeated();


}
