/*
 * Listener whose a() plays the bump sound if loaded and whose c() handles the end of a bounce. c()
 * sets the obstacle's aM to 0 and may launch the player. It then schedules the obstacle's body to
 * move to minY after 0.5 seconds and marks the obstacle inactive at once.
 */
package com.raldaro.trollface.run.level;

import com.raldaro.trollface.run.resources.GameContext;

import org.andengine.b.b.b.b;

public final class Pursue implements org.andengine.c.e.a_2.a_3 {

	final Obstacle obstacle;
	final PlayerSprite player;

	public Pursue(Obstacle obstacle, PlayerSprite player) {
		super();
		
		this.obstacle = obstacle;
		this.player = player;
	}
	
		@Override
		public void a() {
			if (GameContext.getInstance().bumpSound != null)
				GameContext.getInstance().bumpSound.e();
		}

		@Override
		public void b() {
		}

		@Override
		public void a(int pInitialLoopCount) {
		}

		@Override
		public void c() {
			obstacle.aM = 0;

			if (player.a(obstacle)) {
				// The launch needs both the a() check and z() values less than 50 apart: z()
				// values of 100 and 140 differ by 40 and launch, but 100 and 160 do not.
				if (Math.abs(player.z() - obstacle.z()) < 50) {
					if (GameContext.getInstance().trampolineJumpSound != null)
						GameContext.getInstance().trampolineJumpSound.e();
					// This replaces the whole velocity, so any x motion is dropped.
					player.body.setLinearVelocity(0, 60);
				}
			}

			// The move to minY runs later, so active is already false when it fires.
			obstacle.a(new b(0.5f, new org.andengine.b.b.b.a_2() {
				@Override
				public void a(b ptimermodifier) {
			        obstacle.body.setTransform(obstacle.body.getPosition().x, obstacle.minY, 0);
				}

			}));
			
			obstacle.active = false;
		}
}
