package com.raldaro.trollface.run.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public final class GroundFactory {
	
	public static Body createGround(int row, int firstC, int lastC, org.andengine.d.a.a.e world, FixtureDef groundFixture) {
		Body _groundBody = org.andengine.d.a.a.d.a(world, firstC*32, 704 - row*32 + 2, lastC*32, 704 - row*32 + 2, groundFixture);
		_groundBody.setUserData("ground");
		return _groundBody;
	}

}
