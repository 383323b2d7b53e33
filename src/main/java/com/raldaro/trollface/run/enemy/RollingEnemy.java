/*
 * One-hit enemy on a five-point polygon body. Activation sets the velocity to -speed, and from
 * then on the base update's maxSpeed steering keeps it rolling and reverses it when it stops. On
 * death it counts the hit and is either knocked back in knockBackDirection or removed through die.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 *	Abstract class for a rolling game enemy.
 *
 */
public abstract class RollingEnemy extends Enemy {
	float speed;
	
	
	public RollingEnemy(float x, float y, org.andengine.opengl.c.c.c tiledTextureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType,
			FixtureDef objectFixtureDef,
			org.andengine.b.a.a_2 camera) {
		super(x, y, tiledTextureRegion, vertexBufferObjectManager, 1, physicsWorld, bodyType,
				objectFixtureDef, camera);
		// speed is assigned only after super returns, so createBody cannot use it; maxSpeed then
		// equals 3.5.
		speed = 3.5f;
		d(true);
		maxSpeed = speed;

	}
	
	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld,
			FixtureDef objectFixtureDef) {

		float width = (B() * 0.48f) / 32;
		float height = (D() * 0.48f) / 32;
		// Example with B() and D() both 64: width and height are 0.96, giving points (0.576,
		// -0.672), (0.576, 0), (0, 0.576), (-0.576, 0) and (-0.576, -0.672).
		Vector2[] points = { new Vector2(width * 3 / 5, -height * 3.5f / 5),
				new Vector2(width * 3 / 5, 0), new Vector2(0, height * 3 / 5),
				new Vector2(-width * 3 / 5, 0), new Vector2(-width * 3 / 5, -height * 3.5f / 5) };

		body = org.andengine.d.a.a.d.a(physicsWorld, this,
				points, BodyDef.BodyType.StaticBody, objectFixtureDef);

		physicsWorld.a(new org.andengine.d.a.a.b(this, body));

	}

	@Override
	public final void onActivate() {
		
		body.setLinearVelocity(new Vector2(-speed, 0));
		
		a(new long[] { 100, 100, 100, 100, 0, }, null);

	}

	@Override
	public final void onDeath() {
		super.onDeath();
		// countHit runs first in both branches, so defeatedEnemies is counted before knockBack
		// sets hitsLeft to 0.
		if (knockBackDirection != 0) {
			countHit();
			knockBack(knockBackDirection);
		} else {
			countHit();
			this.die();
		}
	}



}
