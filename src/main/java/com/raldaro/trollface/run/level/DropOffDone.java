/*
 * Runs when DropOff's 0.3-second timer ends. It saves the current music on the player and picks a
 * track by bonusType, then calls cloudLayer.b(true). It sets the body to dynamic at dropX, moves
 * the camera and unfreezes the player.
 */
package com.raldaro.trollface.run.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.raldaro.trollface.run.resources.GameContext;

import org.andengine.b.b.b.a_2;
import org.andengine.b.b.b.b;

final class DropOffDone implements a_2 {

	final DropOff dropOff;

	DropOffDone(DropOff dropOff) {
		this.dropOff = dropOff;
	}

	@Override
	public void a(b handler) {
		GameContext.getInstance().levelScene.cloudLayer.b(true);

		PlayerSprite.saveMusic(dropOff.player, GameContext.getInstance().levelScene.music);
		
		if (GameContext.getInstance().levelScene.music != null) {
			GameContext.getInstance().levelScene.music.f();
		}

		// Only bonusType 0 and 2 choose a new track; any other value keeps the current music,
		// which still gets l() below.
		if (dropOff.level.bonusType == 0) {
			GameContext.getInstance().levelScene.music = GameContext.getInstance().levelMusic;
		} else if (dropOff.level.bonusType == 2) {
			GameContext.getInstance().levelScene.music = GameContext.getInstance().bonusMusic;
		}

		if (GameContext.getInstance().levelScene.music != null) {
			GameContext.getInstance().levelScene.music.l();
		}

		if (dropOff.player.fallenOff == false) {
			if (GameContext.getInstance().levelScene.music != null) {
				GameContext.getInstance().levelScene.music.e();
			}
		}

		dropOff.player.body.setType(BodyDef.BodyType.DynamicBody);

		dropOff.player.camera.a(dropOff.x + 64, dropOff.y, dropOff.player.camera.d());

		// The y of 23.4375 physics units is 750 pixels at the same 32-to-1 ratio used for dropX.
		dropOff.player.body.setTransform(dropOff.dropX / 32, 23.4375f, 0);
		
		dropOff.level.f();

		dropOff.player.frozen = false;

		// Both branches call updateIdle(); only the unpowered branch first sets groundContacts to
		// 1.
		if (dropOff.player.powered) {
			dropOff.player.updateIdle();
		} else {
			dropOff.player.groundContacts = 1;
			dropOff.player.updateIdle();
		}
		
		dropOff.player.busy = false;
	}

}
