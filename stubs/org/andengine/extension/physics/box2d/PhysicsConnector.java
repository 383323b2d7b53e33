// Stand-in for AndEngine's Box2D extension PhysicsConnector under its unobfuscated name (Enemy2): the obfuscated org.andengine.d.a.a.b itself.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

public class PhysicsConnector extends org.andengine.d.a.a.b {
	public PhysicsConnector(final org.andengine.c.a_2 pEntity, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		super(pEntity, pBody, pUpdatePosition, pUpdateRotation);
	}
}
