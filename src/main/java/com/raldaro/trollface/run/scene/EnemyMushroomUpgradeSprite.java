package com.raldaro.trollface.run.scene;

import com.raldaro.trollface.run.trap.TriggeredTrap;

final class EnemyMushroomUpgradeSprite extends TriggeredTrap {
	final PickupCollision collision;

	/**
	 * Records when this sprite is collected
	 */
	boolean collected;

	EnemyMushroomUpgradeSprite(PickupCollision collision, float x, float y,
			org.andengine.opengl.c.c.c mushroom_region,
			org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, mushroom_region, vertexBufferObjectManager);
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

		// Player has to be within the sprite's width and not below it
		if (!(collision.scene.player.A() >= A()
				&& collision.scene.player.z() + 10 > z() - B() / 2 && collision.scene.player
				.z() - 10 < z() + B() / 2)) {
			return;
		}

		trigger();
		collected = true;

		if (collision.scene.player.formState == 0) {
			collision.scene.player.applyForm(1);
		} else if (collision.scene.player.formState > 0) {
			collision.scene.player.applyForm(2);
		}
		collision.scene.player.updateAnimation();
		LevelScene.playCollectSound();
		collision.scene.addScore(100);

	}

}
