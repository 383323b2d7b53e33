package com.raldaro.trollface.run.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.level.RisingTrap;
import com.raldaro.trollface.run.trap.BouncingTrap;
import com.raldaro.trollface.run.trap.ChasingTrap;
import com.raldaro.trollface.run.trap.DelayedTrap;
import com.raldaro.trollface.run.trap.PairTrap;
import com.raldaro.trollface.run.trap.TriggeredTrap;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

/**
 * An item block that releases its item when the player hits it from below.
 */
final class ItemBlockSprite extends RisingTrap {
	final LevelScene scene;
	/**
	 * Grid position of this block; the break path reads scene.blockGrid two rows back in the same
	 * col.
	 */
	final int row, col;
	final org.andengine.d.b.d objectData;
	private float startY;

	// Set once the block can no longer be hit
	private boolean done = false;
	// Toggles whether pickable coin is active
	boolean coinAvailable = true;
	// Verifies if coin has been collected
	private boolean coinGiven = false;

	ItemBlockSprite(LevelScene scene, float x, float y, org.andengine.opengl.c.c.c rotating_block_region,
			org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.d.a.a.e physicsWorld,
			FixtureDef fixtureDef, org.andengine.d.b.d objectData, int row, int col) {
		super(x, y, rotating_block_region, vertexBufferObjectManager,
				physicsWorld, fixtureDef);
		this.scene = scene;
		this.objectData = objectData;
		this.row = row;
		this.col = col;
		// A hit is only taken while A() equals startY exactly, as a float comparison, and
		// formState is not negative.
		startY = A();
	}

	@Override
	public final void update() {
		if (a(scene.camera)) {
			return;
		}

		// Skip while the scene's trigger is disarmed
		if (!scene.triggerArmed) {
			// The hit below clears triggerArmed for the whole scene and nothing in this class sets
			// it back, so one hit disarms every ItemBlockSprite in it.
			return;
		}

		// Only while the block is usable and resting at its start height
		if ((scene.player.formState > 0 && !done && A() == startY)
				|| (scene.player.formState == 0 && !done && A() == startY)) {

			// Hit from below?
			if (scene.player.a(this)
					&& scene.player.body.getLinearVelocity().y >= 0
					&& scene.player.A() < A()
					&& Math.abs(scene.player.z() - z()) < B() / 2
					&& !scene.player.fallenOff) {

				// Properties of the block's map object
				org.andengine.d.b.i<org.andengine.d.b.g> items = objectData.e;

				// The block was hit; disarm the trigger and spawn the item
				scene.triggerArmed = false;

				// ------------ SPAWN ITEM ------------------------------------
				// If it's the big guy then definitively flag it
				if (scene.player.formState > 0 && items.size() == 1) {
					// Index 1 of the map object's properties names the item, so size() == 1 means
					// an empty block; a big player hitting one marks it done before it is broken
					// below.
					done = true;
				}

				// See if there are items left in the block
				if (items.size() > 1) {
					// Check the block's item
					if (items.get(1).a.equals("coin")) {
						// IF: Coins still available then give player the
						// coin/score
						// ELSE: give player the score
						if (coinAvailable) {
							if (scene.context.coinSound != null) {
								scene.context.coinSound.e();
							}
							// Each hit while coinAvailable gives another coin and 50 points; the
							// window closes 3 s after the first hit, since the earliest of the
							// timers queued below ends it.
							scene.coins++;
							scene.addCoins();
							final org.andengine.b.b.b.a_2 cb = new org.andengine.b.b.b.a_2() {
								@Override
								public final void a(org.andengine.b.b.b.b timerHandler) {
									if (scene.context.blockSound != null) {
										scene.context.blockSound.e();
									}

								}
							};
							// The block sound is delayed 0.1 s so it follows the coin sound.
							a(new org.andengine.b.b.b.b(0.1f, cb));
							// The coin starts above the block: with A() = 100, D() = 32 and c() =
							// 16 the second argument is 100 + 16 + 20 + 8 = 144.
							final PairTrap coin = new PairTrap(z(), A()
									+ D() / 2 + 20
									+ scene.context.coinTexture.c() / 2,
									scene.context.coinTexture,
									scene.vertexBufferManager);
							scene.c(coin);
							scene.addScore(50);
						}
						// We must wait until we give the coin score to record
						// that it has been collected
						else {
							// Equals phase * 3 + 1, the value the non-coin branch sets; phase 2
							// gives 7.
							aM = (phase + 1) * 3 - 2;
							done = true;
							// done is set above, so this first hit after the window is the last;
							// coinGiven keeps the final coin to one.
							if (!coinGiven) {
								scene.coins++;
								scene.addCoins();
								if (scene.context.coinSound != null) {
									scene.context.coinSound.e();
								}
								final org.andengine.b.b.b.a_2 cb = new org.andengine.b.b.b.a_2() {
									@Override
									public final void a(org.andengine.b.b.b.b timerHandler) {
										if (scene.context.blockSound != null) {
											scene.context.blockSound.e();
										}

									}
								};
								a(new org.andengine.b.b.b.b(0.1f, cb));
								final PairTrap coin = new PairTrap(z(),
										A() + D() / 2 + 20
												+ scene.context.coinTexture.c()/ 2,
										scene.context.coinTexture,
										scene.vertexBufferManager);
								scene.c(coin);

								scene.addScore(50);
								coinGiven = true;
							}
						}
					} else {
						// The coin sound plays for every non-coin item; an unknown name spawns
						// nothing but still goes through the block section below.
						if (scene.context.coinSound != null) {
							scene.context.coinSound.e();
						}
						if (items.get(1).a.equals("star")) {
							if (scene.context.pickupSound != null) {
								scene.context.pickupSound.e();
							}
							// The star and mushrooms go into scene.hazardLayer, while coins, the
							// diamond and the balloon are attached to the scene itself.
							final ChasingTrap star = new ChasingTrap(
									z() + 1, A() + 11,
									scene.context.starTexture,
									scene.vertexBufferManager) {
								/**
								 * Records when this sprite is collected
								 */
								boolean collected = false;

								@Override
								public final void onTrigger() {
									if (collected) {
										return;
									}

									if (!scene.player.a(this)
											|| scene.player.fallenOff) {
										return;
									}

									trigger();
									collected = true;

									scene.addScore(250);
									scene.player.enterBonusRoom();
								}
							};
							scene.hazardLayer
									.c(star);
						} else if (items.get(1).a.equals("diamond")) {
							if (scene.context.pickupSound != null) {
								scene.context.pickupSound.e();
							}
							final DelayedTrap diamond = new DelayedTrap(
									z() + 1, A() + D() / 2 + 20,
									scene.context.diamondTexture,
									scene.vertexBufferManager) {
								/**
								 * Records when this sprite is collected
								 */
								boolean collected = false;

								@Override
								public final void onTrigger() {
									if (collected) {
										return;
									}

									if (!scene.player.a(this)
											|| scene.player.fallenOff) {
										return;
									}

									trigger();
									collected = true;

									if (scene.context.pickupSound != null) {
										scene.context.pickupSound.e();
									}
									scene.addScore(350);
								}
							};
							scene.c(diamond);
						} else if (items.get(1).a.equals("mush")) {
							if (scene.context.mushroomAppearSound != null) {
								scene.context.mushroomAppearSound.e();
							}
							// Only formState 0 gets the physics-driven mushroom; any other form
							// gets the upgrade, which picks the new form at collection time.
							if (scene.player.formState == 0) {
								final BouncingTrap mushroom = new BouncingTrap(
										z(), A() + 10,
										scene.context.mushroomTexture,
										scene.vertexBufferManager,
										scene.physicsWorld, org.andengine.d.a.a.d.a(0.0F, 0.0F, 0.0F,
														false, (short) 4,
														(short) 129)) {
									/**
									 * Records when this sprite is collected
									 */
									boolean collected = false;

									@Override
									public final void onTrigger() {
										if (collected) {
											return;
										}

										if (!scene.player.a(this)
												|| scene.player.fallenOff) {
											return;
										}

										// Make it disappear and register collection
										trigger();
										collected = true;

										// Safe to update the form when we know it isn't fallen off :)
										scene.player.applyForm(1);
										LevelScene.playCollectSound();
										scene.addScore(100);
									}
								};
								scene.hazardLayer
										.c(mushroom);
							} else {
								final TriggeredTrap mushroom = new TriggeredTrap(
										z(), A() + 11,
										scene.context.mushroomUpgradeTexture,
										scene.vertexBufferManager) {
									/**
									 * Records when this sprite is collected
									 */
									boolean collected = false;

									@Override
									public final void onTrigger() {
										if (collected) {
											return;
										}

										if (!scene.player.a(this)
												|| scene.player.fallenOff) {
											return;
										}

										// Player has to be within the sprite's width and not below it
										if (!(scene.player.A() >= A()
												&& scene.player.z() + 10 > z() - B() / 2 && scene.player
												.z() - 10 < z() + B() / 2)) {
											return;
										}

										trigger();
										collected = true;

										if (scene.player.formState == 0) {
											scene.player.applyForm(1);
										} else if (scene.player.formState > 0) {
											scene.player.applyForm(2);
										}
										scene.player.updateAnimation();
										LevelScene.playCollectSound();
										scene.addScore(100);
									}
								};
								scene.hazardLayer
										.c(mushroom);
							}
						} else if (items.get(1).a.equals("baloon")) {
							// ::::::[~] BALLOON TIME [~]:::::::
							final org.andengine.c.e.e balloon = new org.andengine.c.e.e(
									z(),
									800f,
									scene.context.balloonTexture,
									scene.vertexBufferManager);
							// The map value is matched as "baloon" with case-sensitive equals, so
							// the property must use that exact spelling.
							balloon.J();
							if (scene.context.balloonSound != null) {
								scene.context.balloonSound.e();
							}
							// Move the balloon next to the block
							final float fromY = balloon.A();
							// toY is fixed from the block at hit time; fromY is read from the
							// balloon after it is built at 800f, and the move between them takes 2
							// s.
							final float toY = A() + 160f;
							final org.andengine.c.a.h.a_2 cb = new org.andengine.c.a.h.a_2() {
								@Override
								public final void a(Object pItem) {
								}

								@Override
								public final void a(org.andengine.g.g.g pModifier, Object pItem) {

									// The ride check is attached only after the move ends, so
									// touching the balloon while it is still moving does nothing.
									final org.andengine.b.b.c rideCheck = new org.andengine.b.b.c() {
										boolean done = false;

										@Override
										public final void a_() {

										}

										@Override
										public final void a_(float pSecondsElapsed) {
											if (!done) {

												if (balloon.a(scene.player)
														&& scene.player.A() > balloon
																.A()
																- balloon.D() / 2
														&& !scene.player.fallenOff) {
													done = true;
													// The balloon moves on to 900 over 2 s, starting
													// from its current A().
													balloon.a
															(new l(2f,
																	balloon.A(), 900f));
													scene.player.respawnAt(balloon,
															scene.respawnX,
															scene.respawnY,
															scene.respawnZ);

												}
											}
										}
									};

									balloon.a(rideCheck);
								}
							};
							balloon.a(new l(
									2f, fromY, toY, cb));
							// Add wiggle and wobble
							org.andengine.c.a.h[] scaleModifiers = new org.andengine.c.a.h[] {
									new o(1.0f, 0.95f, 1.05f),
									new o(1.0f, 1.05f, 0.95f) };
							final p wiggleAndWobble = new p(
									scaleModifiers);
							balloon.a(new org.andengine.c.a.i(
									wiggleAndWobble));
							scene.c(balloon);
						}
					}
				}

				// -------------- BLOCK SECTION----------------------------
				if (items.size() > 1) {
					// Is the first item on the list coins?
					if (items.get(1).a.equals("coin")) {
						// Coin blocks stay live: done is not set here, and once the 3 s timer ends
						// coinAvailable, the next hit pays the last coin and finishes the block.
						raise(false);
						final org.andengine.b.b.b.a_2 wait = new org.andengine.b.b.b.a_2() {
							@Override
							public final void a(org.andengine.b.b.b.b timerHandler) {
								coinAvailable = false;
							}
						};
						a(new org.andengine.b.b.b.b(3f, wait));
					}
					// < - else - >
					else {
						// Non-coin items pay out once: done blocks every later hit.
						done = true;
						raise(false);
						aM = phase * 3 + 1;
					}

					// If no coins--then since big guy ---- DELETE THE BLOCK
				} else if (scene.player.formState > 0) {
					// Reached only by a positive form with no item; the block is broken and
					// removed instead of raised.
					scene.stompCount++;
					scene.addScore(10);

					raise(true);

					if (scene.context.blockDestroyedSound != null) {
						scene.context.blockDestroyedSound.e();
					}

					LevelScene.breakBlock(scene, z(), A(), phase);
					scene.a(
							this, false);
					
					// Put an enemy obstacle where the block was if the grid cell two places back is empty
					if(row>1 && scene.blockGrid[row-2][col]==null){
						// row > 1 keeps row - 2 in range; col is used as given. The static 64 x 32
						// body sits at A() + B()/2 + 16, is tagged "enemy_obstacle" through its
						// user data, and no reference to it is kept.
						org.andengine.d.a.a.d.a(scene.physicsWorld,z(), A()+B()/2+16,64,32,BodyDef.BodyType.StaticBody,LevelScene.wallFixture).setUserData("enemy_obstacle");
					
					}

					// If no coins--but no longer big -- DO THE SPRING
				} else {
					// A small player hitting an empty block gets no score and done stays false, so
					// the block can be hit again once triggerArmed is true and it is back at
					// startY.
					if (scene.context.coinSound != null) {
						scene.context.coinSound.e();
					}

					// Make it spring up and down
					raise(false);
				}
			}
		}
	}

}
