/*
 * Turns one tile row and a column span into a flat ground body tagged "ground".
 */
package com.raldaro.trollface.run.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public final class GroundFactory {
	
	public static Body createGround(int row, int firstColumn, int lastColumn, org.andengine.d.a.a.e world, FixtureDef groundFixture) {
		// Columns scale by 32, and the row gives the same y at both ends: row 2 yields 704 - 64 +
		// 2 = 642.
		Body groundBody = org.andengine.d.a.a.d.a(world, firstColumn*32, 704 - row*32 + 2, lastColumn*32, 704 - row*32 + 2, groundFixture);
		groundBody.setUserData("ground");
		return groundBody;
	}

}
