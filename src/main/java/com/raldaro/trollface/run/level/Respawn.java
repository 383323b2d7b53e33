/*
 * Callback pair for putting the player back. The first callback refreshes the idle state. The
 * second moves the body to the sprite's scaled position, calls e() on the level scene and
 * schedules RespawnDone after 0.3 seconds.
 */
package com.raldaro.trollface.run.level;

import com.raldaro.trollface.run.resources.GameContext;

import org.andengine.b.b.b.b;
import org.andengine.c.a.h.a_2;
import org.andengine.g.g.g;

final class Respawn implements a_2 {

	final PlayerSprite sprite;
	
	final float startX;
	final float startY;
	final float targetX;
	final float targetY;
	
	Respawn(PlayerSprite sprite, float startX, float targetX, float targetY) {
		super();
		
		this.sprite = sprite;
		this.startX = startX;
		// Fixed at 500 rather than taken from a parameter.
		this.startY = 500;
		this.targetX = targetX;
		this.targetY = targetY;
	}
		
	@Override
	public void a(Object pCallbackValue) {
		sprite.updateIdle();
	}

	@Override
	public void a(g pBodyModifierFacade, Object pCallbackValue) {
		// The sprite's z() and A() values are divided by 32, so 320 and 64 become 10 and 2.
		sprite.body.setTransform(sprite.z() / 32, sprite.A() / 32, 0.0f);
		
		GameContext.getInstance().levelScene.e();
		
		sprite.a(new b(0.3f, new RespawnDone(this)));
	}
}
