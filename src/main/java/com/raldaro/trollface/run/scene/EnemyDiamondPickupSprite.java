/*
 * Diamond pickup that acts on its first trigger while the player passes a(this) and is not fallen
 * off. It then runs trigger(), plays the pickup sound if present and adds 350 points.
 */
package com.raldaro.trollface.run.scene;

import com.raldaro.trollface.run.trap.DelayedTrap;

final class EnemyDiamondPickupSprite extends DelayedTrap {
	final PickupCollision collision;

	/**
	 * Records when this sprite is collected
	 */
	boolean collected;

	EnemyDiamondPickupSprite(PickupCollision collision, float x, float y,
			org.andengine.opengl.c.c.c textureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
		this.collected = false;
		this.collision = collision;
	}

	@Override
	public final void onTrigger() {

		// The collected flag keeps repeat triggers from scoring 350 again.
		if (collected) {
			return;
		}

		if (!collision.levelScene.player.a(this)
				|| collision.levelScene.player.fallenOff) {
			return;
		}

		trigger();
		collected = true;

		if (collision.levelScene.context.pickupSound != null) {
			collision.levelScene.context.pickupSound.e();
		}
		collision.levelScene.addScore(350);

	}
}
