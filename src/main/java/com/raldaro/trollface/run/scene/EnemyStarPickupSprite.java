package com.raldaro.trollface.run.scene;

import com.raldaro.trollface.run.trap.ChasingTrap;

final class EnemyStarPickupSprite extends ChasingTrap {
	final PickupCollision collision;

	/**
	 * Records when this sprite is collected
	 */
	boolean collected;

	EnemyStarPickupSprite(PickupCollision collision, float x, float y,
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

		collision.scene.addScore(250);
		collision.scene.player.enterBonusRoom();

	}

}
