/*
 * Timer callback that finishes a respawn. It saves the current music on the sprite and switches
 * the scene to the level track, then calls cloudLayer.b(true). It also puts the body back at
 * startX and startY as a dynamic body, aims the camera near the target and clears the dead, frozen
 * and busy flags.
 */
package com.raldaro.trollface.run.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.raldaro.trollface.run.resources.GameContext;

import org.andengine.b.b.b.a_2;
import org.andengine.b.b.b.b;

final class RespawnDone implements a_2 {

	final Respawn respawn;
	
	RespawnDone(Respawn respawn) {
		super();
		
		this.respawn = respawn;
	}
	
	@Override
	public void a(b ptimermodifier) {

		PlayerSprite.saveMusic(respawn.sprite, GameContext.getInstance().levelScene.music);

		// The null checks let the respawn finish even when no track is loaded.
		if (GameContext.getInstance().levelScene.music != null)
			GameContext.getInstance().levelScene.music.f();
		
		GameContext.getInstance().levelScene.music = GameContext.getInstance().levelMusic;
		if (GameContext.getInstance().levelScene.music != null)
			GameContext.getInstance().levelScene.music.l();
		
		if (respawn.sprite.fallenOff == false) {
			if (GameContext.getInstance().levelScene.music != null)
				GameContext.getInstance().levelScene.music.e();
		}
		
		GameContext.getInstance().levelScene.cloudLayer.b(true);
		
		// Start coordinates are pixels; dividing by 32 gives physics units, so 640 becomes 20.
		respawn.sprite.body.setTransform(respawn.startX / 32, respawn.startY / 32, 0.0f);
		respawn.sprite.body.setType(BodyDef.BodyType.DynamicBody);

		respawn.sprite.camera.a(respawn.targetX + 64, respawn.targetY, respawn.sprite.camera.d());
		
		PlayerSprite.clearDead(respawn.sprite);
		
		respawn.sprite.frozen = false;
		respawn.sprite.busy = false;
	}

}
