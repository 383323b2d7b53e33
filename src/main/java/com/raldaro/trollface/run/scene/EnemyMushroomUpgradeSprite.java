/*
 * Mushroom pickup that upgrades the player's form once, after the collected, a(this), fallen-off
 * and position checks pass. It then refreshes the animation, plays the collect sound and adds 100
 * points.
 */
package com.raldaro.trollface.run.scene;

import com.raldaro.trollface.run.trap.TriggeredTrap;

final class EnemyMushroomUpgradeSprite extends TriggeredTrap {
	final PickupCollision collision;

	/**
	 * Records when this sprite is collected
	 */
	boolean collected;

	EnemyMushroomUpgradeSprite(PickupCollision collision, float x, float y,
			org.andengine.opengl.c.c.c textureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, textureRegion, vertexBufferObjectManager);
		this.collected = false;
		this.collision = collision;
	}

	@Override
	public final void onTrigger() {
		if (collected) {
			return;
		}

		if (!collision.levelScene.player.a(this)
				|| collision.levelScene.player.fallenOff) {
			return;
		}

		// Player has to be within the sprite's width and not below it
		if (!(collision.levelScene.player.A() >= A()
				&& collision.levelScene.player.z() + 10 > z() - B() / 2 && collision.levelScene.player
				.z() - 10 < z() + B() / 2)) {
			return;
		}

		// Example for the position check: with z() 200 and B() 40, the player's z() must lie
		// strictly between 170 and 230. The player's A() must also be at least the sprite's.
		trigger();
		collected = true;

		// Form 0 becomes 1 and any positive form becomes 2. A negative form matches neither
		// branch, but the animation still updates.
		if (collision.levelScene.player.formState == 0) {
			collision.levelScene.player.applyForm(1);
		} else if (collision.levelScene.player.formState > 0) {
			collision.levelScene.player.applyForm(2);
		}
		collision.levelScene.player.updateAnimation();
		LevelScene.playCollectSound();
		collision.levelScene.addScore(100);

	}

}
