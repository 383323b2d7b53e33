/*
 * Timer callback that puts the player's body and camera at the drop point, aligns the player, then
 * starts a 1.5-second modifier that ends in DropFinished.
 */
package com.raldaro.trollface.run.level;

import org.andengine.b.b.b.a_2;
import org.andengine.b.b.b.b;

final class DropDone implements a_2 {

final Drop drop;
	
	DropDone(Drop drop) {
		this.drop = drop;
	}

	@Override
	public void a(b ptimermodifier) {
		drop.player.body.setTransform(drop.x / 32, drop.y / 32, 0);
		drop.player.camera.a(drop.x - 600, drop.groundY, drop.player.camera.d());
		
		drop.player.alignLine();
		drop.player.a(new org.andengine.c.a.l(1.5f, 572 - drop.y, 704 - drop.y + 60, new DropFinished(this)));
	}
}
