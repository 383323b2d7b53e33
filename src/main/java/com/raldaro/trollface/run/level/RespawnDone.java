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

		PlayerSprite.access$3200(respawn.sprite, GameContext.getInstance().level.music);

		if (GameContext.getInstance().level.music != null)
			GameContext.getInstance().level.music.f();
		
		GameContext.getInstance().level.music = GameContext.getInstance().levelMusic;
		if (GameContext.getInstance().level.music != null)
			GameContext.getInstance().level.music.l();
		
		if (respawn.sprite.fallenOff == false) {
			if (GameContext.getInstance().level.music != null)
				GameContext.getInstance().level.music.e();
		}
		
		GameContext.getInstance().level.cloudLayer.b(true);
		
		respawn.sprite.body.setTransform(respawn.startX / 32, respawn.startY / 32, 0.0f);
		respawn.sprite.body.setType(BodyDef.BodyType.DynamicBody);

		new StringBuilder().append(respawn.targetX).append("  ").append(respawn.targetY);
		
		respawn.sprite.levelBounds.a(respawn.targetX + 64, respawn.targetY, respawn.sprite.levelBounds.d());
		
		PlayerSprite.access$4300(respawn.sprite);
		
		respawn.sprite.frozen = false;
		respawn.sprite.busy = false;
	}

}
