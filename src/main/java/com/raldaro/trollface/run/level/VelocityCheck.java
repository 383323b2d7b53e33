/*
 * Timer listener that picks the player's state from its body velocity when fired.
 */
package com.raldaro.trollface.run.level;

import org.andengine.b.b.b.a_2;
import org.andengine.b.b.b.b;

public final class VelocityCheck implements a_2 {

	final PlayerSprite player;
	final int animation;
	
	public VelocityCheck(PlayerSprite player, int animation) {
		super();
		
		this.player = player;
		this.animation = animation;
	}
	
	@Override
	public void a(b ptimermodifier) {
		// Any nonzero x velocity goes to updateAnimation when the y velocity is exactly 0, else to
		// updateIdle.
		if (player.body.getLinearVelocity().x != 0.0) {

			if (player.body.getLinearVelocity().y == 0.0) {
				player.updateAnimation();
			} else {
				player.updateIdle();
			}

		} else {

			// Animations 21 and 10 always become 11 or 0 from formState. Other animations are kept
			// only while y is nonzero, so animation 5 with a y velocity of -3 sets aM to 5.
			if ((animation != 21) && (animation != 10)) {

				if (player.body.getLinearVelocity().y == 0.0) {
					if (player.formState == 2) {
						player.aM = 11;
					} else {
						player.aM = 0;
					}
				} else {
					player.aM = animation;
				}

			} else {
				if (player.formState == 2) {
					player.aM = 11;
				} else {
					player.aM = 0;
				}
			}

		}
	}

}
