package com.raldaro.trollface.run.scene;

import com.raldaro.trollface.run.trap.DelayedTrap;

final class EnemyDiamondPickupSprite extends DelayedTrap {
	final PickupCollision collision;

	/**
	 * Records when this sprite is collected
	 */
	boolean collected;

	EnemyDiamondPickupSprite(PickupCollision collision, float x, float y,
			org.andengine.opengl.c.c.c rotating_block_region,
			org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, rotating_block_region, vertexBufferObjectManager);
		this.collected = false;
		this.collision = collision;
	}

	@Override
	public final void onTrigger() {

		if (collected) {
			return;
		}

		if (!collision.scene.player.a(this)
				|| collision.scene.player.fallenOff) {
			return;
		}

		trigger();
		collected = true;

		if (collision.scene.context.pickupSound != null) {
			collision.scene.context.pickupSound.e();
		}
		collision.scene.addScore(500 - 150);

	}
}
