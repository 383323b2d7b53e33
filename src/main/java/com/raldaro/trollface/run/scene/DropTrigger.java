/*
 * Timer callback that Trampoline attaches with itself as both owner and obstacle. On each tick it
 * checks three things: a(obstacle) holds for the player, the player's A() is past the obstacle's
 * A() plus D(), and the two z() values are within 50. If all hold, it marks the trampoline active
 * and starts GravityStep and Pursue. Otherwise it clears active, which lets Trampoline.b() attach
 * a new trigger.
 */
package com.raldaro.trollface.run.scene;

import com.raldaro.trollface.run.level.GravityStep;
import com.raldaro.trollface.run.level.Obstacle;
import com.raldaro.trollface.run.level.PlayerSprite;
import com.raldaro.trollface.run.level.Pursue;

final class DropTrigger implements org.andengine.b.b.b.a_2 {
	final Obstacle obstacle;
	final Trampoline owner;

	DropTrigger(Trampoline owner, Obstacle obstacle) {
		this.owner = owner;
		this.obstacle = obstacle;
	}

	@Override
	public final void a(org.andengine.b.b.b.b pTimerHandler) {
		if (owner.levelScene.player.a(obstacle)
				&& owner.levelScene.player.A() > obstacle.A()
						+ obstacle.D()
				&& Math.abs(owner.levelScene.player.z()
						- obstacle.z()) < 50.0f) {
			owner.active = true;
			final PlayerSprite player = owner.levelScene.player;
			// -99 marks minY as unset, so the body's y is recorded only on the first successful
			// tick.
			if (owner.minY == -99.0f)
				owner.minY = owner.body.getPosition().y;
			owner.a(new org.andengine.c.a.i(
					new org.andengine.c.a.c(0.05f,
							new GravityStep(owner)), 5));
			owner.b(new long[] { 0L, 50L, 200L },
					new Pursue(owner, player));
		} else
			owner.active = false;
	}
}
