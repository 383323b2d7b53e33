/*
 * Callbacks for the 1.5-second drop modifier: at the start the player shows its idle frame; at the
 * end the body is set dynamic at the drop x, drop.music.f() is called, and the busy, dead and
 * frozen flags are cleared.
 */
package com.raldaro.trollface.run.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.raldaro.trollface.run.resources.GameContext;

import org.andengine.c.a.h.a_2;
import org.andengine.g.g.g;

final class DropFinished implements a_2 {
	
	final DropDone dropDone;
	
	DropFinished(DropDone dropDone) {
		this.dropDone = dropDone;
	}

	@Override
	public void a(Object item) {
		dropDone.drop.player.setIdleFrame();
	}

	@Override
	public void a(g modifier, Object item) {
		
		GameContext.getInstance().levelScene.cloudLayer.b(false);
		
		// Keeps the sprite's current y from A() and divides both coordinates by 32 to get physics
		// units.
		dropDone.drop.player.body.setTransform(dropDone.drop.x / 32, dropDone.drop.player.A() / 32, 0);
		dropDone.drop.player.body.setType(BodyDef.BodyType.DynamicBody);
		
		dropDone.drop.music.f();
		
		dropDone.drop.player.busy = false;
		PlayerSprite.clearDead(dropDone.drop.player);
		dropDone.drop.player.frozen = false;
		dropDone.drop.player.groundContacts = 1;
		dropDone.drop.player.setIdleFrame();
		dropDone.drop.player.busy = false;
		GameContext.getInstance().levelScene.player.b(true);
	}

}
