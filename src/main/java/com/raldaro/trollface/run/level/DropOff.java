/*
 * Modifier listener that calls beginLanding() when the modifier starts. When it ends, it sets the
 * body transform from the sprite's z() and A() values, calls the level scene's e(), and then
 * starts a 0.3-second timer that runs DropOffDone, which reads x, y and dropX.
 */
package com.raldaro.trollface.run.level;

import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.scene.LevelScene;

import org.andengine.b.b.b.b;
import org.andengine.c.a.h.a_2;
import org.andengine.g.g.g;

public final class DropOff implements a_2 {

	final PlayerSprite player;
	final LevelScene level;

	final float x;
	final float y;
	final float dropX;

	public DropOff(PlayerSprite player, LevelScene level, float x, float y, float dropX) {
		super();

		this.player = player;
		this.level = level;
		this.x = x;
		this.y = y;
		this.dropX = dropX;
	}

	@Override
	public void a(Object pCallbackValue) {
		this.player.beginLanding();
	}

	@Override
	public void a(g pBodyModifierFacade, Object pCallbackValue) {
		player.body.setTransform(player.z() / 32, player.A() / 32, 0.0f);

		GameContext.getInstance().levelScene.e();

		player.a(new b(0.3f, new DropOffDone(this)));
	}
}
