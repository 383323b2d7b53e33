/*
 * Obstacle whose b() attaches a 0.02 DropTrigger timer, but only when it is inactive, the player's
 * y velocity is negative, the player has not fallen off, and player.A() - player.D()/2 + D()/2 + 5
 * exceeds A().
 */
package com.raldaro.trollface.run.scene;

import com.raldaro.trollface.run.level.Obstacle;

final class Trampoline extends Obstacle {
	final LevelScene levelScene;

	Trampoline(LevelScene scene, float pX, float pY,
			org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pBufferObjectManager) {
		super(pX, pY, pTextureRegion, pBufferObjectManager);
		levelScene = scene;
	}

	@Override
	public final void b() {
		if (active)
			return;
		if (levelScene.player.A() - levelScene.player.D() / 2.0f
				+ D() / 2.0f + 5.0f <= A()
				|| levelScene.player.body.getLinearVelocity().y >= 0.0f
				|| levelScene.player.fallenOff)
			return;
		// Setting active first keeps later b() calls from adding timers until DropTrigger clears
		// it.
		active = true;
		a(new org.andengine.b.b.b.b(0.02f,
				new DropTrigger(this, this)));
	}
}
