package com.raldaro.trollface.run.scene;

import com.raldaro.trollface.run.level.GravityStep;
import com.raldaro.trollface.run.level.Obstacle;
import com.raldaro.trollface.run.level.PlayerSprite;
import com.raldaro.trollface.run.level.Pursue;

final class DropTrigger implements org.andengine.b.b.b.a_2 {
	final Obstacle obstacle;
	final CClosure8 owner;

	DropTrigger(CClosure8 owner_1, Obstacle o) {
		owner = owner_1;
		obstacle = o;
	}

	@Override
	public final void a(org.andengine.b.b.b.b pTimerHandler) {
		if (owner.levelScene.player.a(obstacle)
				&& owner.levelScene.player.A() > obstacle.A()
						+ obstacle.D()
				&& Math.abs(owner.levelScene.player.z()
						- obstacle.z()) < 50.0f) {
			owner.active = true;
			final Obstacle thisobj = owner;
			final PlayerSprite trollObj = owner.levelScene.player;
			if (thisobj.minY == -99.0f)
				thisobj.minY = thisobj.body.getPosition().y;
			thisobj.a(new org.andengine.c.a.i(
					new org.andengine.c.a.c(0.05f,
							new GravityStep(thisobj)), 5));
			thisobj.b(new long[] { 0L, 50L, 200L },
					new Pursue(thisobj, trollObj));
		} else
			owner.active = false;
	}
}
