/*
 * Timer callback that plays the scene context's block sound when it fires, doing nothing if that
 * sound is null.
 */
package com.raldaro.trollface.run.scene;

final class EnemyBlockSoundCallback implements org.andengine.b.b.b.a_2 {
	final PickupCollision collision;

	EnemyBlockSoundCallback(PickupCollision collision) {
		this.collision = collision;
	}

	@Override
	public final void a(org.andengine.b.b.b.b timerHandler) {
		if (collision.levelScene.context.blockSound != null) {
			collision.levelScene.context.blockSound.e();
		}

	}

}
