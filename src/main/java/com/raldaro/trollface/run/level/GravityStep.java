/*
 * Moves the obstacle's physics body 0.125 units lower in y each time the first callback runs,
 * keeping x and resetting the angle; the second callback does nothing.
 */
package com.raldaro.trollface.run.level;

import org.andengine.c.a.h.a_2;
import org.andengine.g.g.g;

public final class GravityStep implements a_2 {

	final Obstacle obstacle;
	
	public GravityStep(Obstacle obstacle) {
		super();
		
		this.obstacle = obstacle;
	}
	
	@Override
	public void a(Object pCallbackValue) {
		obstacle.body.setTransform(obstacle.body.getPosition().x, obstacle.body.getPosition().y - 0.125f, 0.0f);
	}

	@Override
	public void a(g pBodyModifierFacade, Object pCallbackValue) {
	}

}
