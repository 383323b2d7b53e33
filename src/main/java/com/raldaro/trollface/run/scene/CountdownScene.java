/*
 * Scene with a background given h(0.3), two 1200-by-200 walls placed at 604 and 100, and a text at
 * 352 that starts as the countdown string plus a fixed suffix. Its fields are package-private so
 * CountdownEnd can change the text, move the walls and use music and parent, neither of which this
 * constructor sets.
 */
package com.raldaro.trollface.run.scene;

import com.raldaro.trollface.run.R;
import com.raldaro.trollface.run.resources.GameContext;

import org.andengine.c.f.b_2;

public final class CountdownScene extends org.andengine.c.c.e {
	org.andengine.c.c.e parent;
	org.andengine.a.b.a_2 music;
	org.andengine.c.b.b topWall, bottomWall;
	b_2 countText;

	public CountdownScene(final GameContext game, org.andengine.opengl.d.e vertexBufferManager) {
		aK = false;

		// Dimmed background
		org.andengine.c.b.b background = new org.andengine.c.b.b(1200 / 2, 350, 1200, 800, vertexBufferManager);
		background.a(org.andengine.g.a.c.a_2.a);
		background.h(0.3f);
		c(background);

		// WALLS
		topWall = new org.andengine.c.b.b(1200 / 2, 604, 1200, 200, vertexBufferManager);
		topWall.a(org.andengine.g.a.c.a_2.b_3);
		
		bottomWall = new org.andengine.c.b.b(1200 / 2, 100, 1200, 200, vertexBufferManager);
		bottomWall.a(org.andengine.g.a.c.a_2.b_3);

		c(topWall);
		c(bottomWall);

		// Countdown text
		countText = new b_2(1200 / 2, 352, game.font, game.activity.getString(R.string.count_down_scene_text) + " "
				+ "99999999", new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), vertexBufferManager);
		c(countText);
		
	}
}
