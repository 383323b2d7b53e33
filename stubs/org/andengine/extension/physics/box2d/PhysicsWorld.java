// Stand-in for AndEngine's Box2D extension PhysicsWorld under its unobfuscated name (Enemy2): the obfuscated org.andengine.d.a.a.e itself.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class PhysicsWorld extends org.andengine.d.a.a.e {
	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
	}

	public void registerPhysicsConnector(final org.andengine.d.a.a.b pPhysicsConnector) {
		a(pPhysicsConnector);
	}
}
