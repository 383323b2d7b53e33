/*
 * Sprite subclass that only forwards construction and adds public state, type and body fields for
 * other code to fill in.
 */
package com.raldaro.trollface.run.level;

import com.badlogic.gdx.physics.box2d.Body;

public class BodySprite extends org.andengine.c.e.a_2 {
	
	public int state;
	public int type;
	public Body body;
	
	public BodySprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

}
