// Stand-in for AndEngine's Box2D extension PhysicsFactory under its unobfuscated name (Enemy2): delegates to the obfuscated org.andengine.d.a.a.d.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class PhysicsFactory extends org.andengine.d.a.a.d {
	protected PhysicsFactory() {
	}

	public static Body createPolygonBody(final org.andengine.d.a.a.e pPhysicsWorld, final org.andengine.c.a_2 pEntity, final Vector2[] pVertices, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		return a(pPhysicsWorld, pEntity, pVertices, pBodyType, pFixtureDef);
	}
}
