package com.raldaro.trollface.run.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.trap.BouncingTrap;

final class EnemyMushroomPickupSprite extends BouncingTrap {
	final PickupCollision collision;

	/**
	 * Records when this sprite is collected
	 */
	boolean collected;

	EnemyMushroomPickupSprite(PickupCollision collision, float x, float y,
			org.andengine.opengl.c.c.b textureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager,
			org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
		super(x, y, textureRegion, vertexBufferObjectManager, physicsWorld,
				fixtureDef);
		this.collected = false;
		this.collision = collision;
	}

	@Override
	public final void onTrigger() {
		// Once collected, every later trigger returns here, so applyForm(1) and the 100 points run
		// at most once.
		if (collected) {
			return;
		}

		// Rejected triggers leave the mushroom collectable for a later one.
		if (!collision.levelScene.player.a(this)
				|| collision.levelScene.player.fallenOff) {
			return;
		}

		// Make it disappear and register collection
		trigger();
		collected = true;

		// Safe to update the form when we know it isn't fallen off :)
		collision.levelScene.player.applyForm(1);
		LevelScene.playCollectSound();
		collision.levelScene.addScore(100);
	}

}
