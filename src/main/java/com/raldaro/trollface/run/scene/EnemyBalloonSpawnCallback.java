/*
 * Attaches a per-frame check to the balloon when the second a method runs. The check fires at most
 * once: it gives the balloon a new l built from its current A() and 900, and respawns the player
 * at the scene's respawn coordinates.
 */
package com.raldaro.trollface.run.scene;

import org.andengine.c.a.l;

final class EnemyBalloonSpawnCallback implements org.andengine.c.a.h.a_2 {
	final PickupCollision collision;
	final org.andengine.c.e.e balloon;

	EnemyBalloonSpawnCallback(PickupCollision collision, org.andengine.c.e.e balloon) {
		this.collision = collision;
		this.balloon = balloon;
	}

	@Override
	public final void a(Object pItem) {
	}

	@Override
	public final void a(org.andengine.g.g.g pModifier, Object pItem) {

		final org.andengine.b.b.c rideCheck = new org.andengine.b.b.c() {
			// Latch set on the first match, so the respawn cannot repeat on later frames.
			boolean done = false;

			@Override
			public final void a_() {

			}

			@Override
			public final void a_(float pSecondsElapsed) {
				if (!done) {

					// Example: with a balloon A() of 400 and D() of 64, the player's A() must
					// exceed 368.
					if (balloon.a(collision.levelScene.player)
							&& collision.levelScene.player.A() > balloon
									.A()
									- balloon.D() / 2
							&& !collision.levelScene.player.fallenOff) {
						done = true;
						balloon.a
								(new l(2f,
										balloon.A(), 900f));
						collision.levelScene.player.respawnAt(balloon,
								collision.levelScene.respawnX,
								collision.levelScene.respawnY,
								collision.levelScene.respawnZ);

					}
				}
			}
		};

		balloon.a(rideCheck);
	}

}
