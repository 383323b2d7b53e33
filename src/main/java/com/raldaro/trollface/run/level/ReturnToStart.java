/*
 * Modifier listener that calls e() on the death sound when the modifier starts. When it ends, it
 * acts only if the player is in the bonus room: it clears that flag and busy, calls f() on the
 * bonus music and restores previousMusic as the scene's music. It then waits 0.6 seconds for
 * ReturnToStartDone.
 */
package com.raldaro.trollface.run.level;

import com.raldaro.trollface.run.resources.GameContext;

import org.andengine.b.b.b.b;
import org.andengine.c.a.h.a_2;
import org.andengine.g.g.g;

final class ReturnToStart implements a_2 {

	final PlayerSprite player;
	
	ReturnToStart(PlayerSprite player) {
		super();
		
		this.player = player;
	}
		
	@Override
	public void a(Object pCallbackValue) {
		if (GameContext.getInstance().deathSound != null)
			GameContext.getInstance().deathSound.e();
	}

	@Override
	public void a(g pBodyModifierFacade, Object pCallbackValue) {
		if (player.inBonusRoom == true) {
			PlayerSprite.clearInBonusRoom(player);
			PlayerSprite.clearBusy(player);
			if (GameContext.getInstance().bonusMusic != null)
				GameContext.getInstance().bonusMusic.f();
			
			GameContext.getInstance().levelScene.music = player.previousMusic;
			
			player.a(new b(0.6f, new ReturnToStartDone(this)));
		}
	}
}
