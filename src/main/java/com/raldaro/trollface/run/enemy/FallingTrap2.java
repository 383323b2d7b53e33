/*
 * Enemy base that moves sideways with a pointed polygon body plus a circle. onActivate activates
 * the body at speed, which starts at -3. In onDeath, hits are counted only while more than one is
 * left. The first death at one hit saves the x velocity, stops it, sets frozen and queues a 4.0f
 * handler; unless the trap is disabled by then, that handler adds a hit back and reruns onActivate
 * at the saved speed. Later deaths at one hit start chasing through onReset, or end an ongoing
 * chase by zeroing speed. A non-zero knockBackDirection counts the hit and knocks back.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class FallingTrap2 extends Enemy {
	private float startSpeed = -3f;
	private float speed = startSpeed;

	short maskBits = 459;
	short categoryBits = 256;

	public FallingTrap2(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e pPhysicsWorld,
			BodyDef.BodyType pType, FixtureDef pFixtureDef, org.andengine.b.a.a_2 camera) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, 2, pPhysicsWorld, pType, pFixtureDef, camera);

		maxSpeed = -speed;

		reversed = true;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, final FixtureDef objectFixtureDef) {

		// Scaled by 1/32; at B() = D() = 64 both are 0.96, giving y from -0.7296 up to an apex of
		// 0.576 and x from -0.864 to 0.768.
		final float objectWidth = B() * 0.48f / 32f;
		final float objectHeight = D() * 0.48f / 32f;

		float maxY, minY, minX, maxX;

		maxY = 3 * objectHeight / 5f;
		minY = -objectHeight * 3.8f / 5f;

		minX = -objectWidth * 4.5f / 5f;
		maxX = objectWidth * 4f / 5f;

		// Pointed hull plus a circle near the bottom
		body = org.andengine.d.a.a.d.a(physicsWorld, this, new com.badlogic.gdx.math.Vector2[] {
				new com.badlogic.gdx.math.Vector2(maxX, minY),
				new com.badlogic.gdx.math.Vector2(maxX, 3 * maxY / 5f),
				new com.badlogic.gdx.math.Vector2(0, maxY),
				new com.badlogic.gdx.math.Vector2(minX, 3 * maxY / 5f),
				new com.badlogic.gdx.math.Vector2(minX, minY) }, BodyDef.BodyType.StaticBody, objectFixtureDef);

		physicsWorld.a(new org.andengine.d.a.a.b(this, body));

		final CircleShape circle = new CircleShape();

		final float radius = 0.5f;
		circle.setRadius(radius);
		circle.setPosition(new com.badlogic.gdx.math.Vector2(0, -0.34f));

		// The caller's FixtureDef is reused, so after this call its shape is this circle and
		// isSensor is false.
		objectFixtureDef.shape = circle;
		objectFixtureDef.isSensor = false;

		body.createFixture(objectFixtureDef);
		circle.dispose();
	}

	@Override
	public final void onActivate() {
		body.setActive(true);
		body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(speed, 0));
		a(new long[] {
				200, 200, 200, 200
		}, null);
	}

	@Override
	public final void onDeath() {
		super.onDeath();
		if (hitsLeft > 1) countHit();
		if (hitsLeft == 1 && knockBackDirection == 0) {
			// Setting aM to ac() - 1 below sends every later one-hit death to the else branch,
			// since the handler never sets it back.
			if (aM != ac() - 1) {
				frozen = true;
				speed = body.getLinearVelocity().x;
				body.setLinearVelocity(0f, body.getLinearVelocity().y);
				aF = false;
				aM = ac() - 1;
				a(new org.andengine.b.b.b.b(4.0f, new org.andengine.b.b.b.a_2() {
					@Override
					public void a(org.andengine.b.b.b.b pTimerHandler) {
						if (!disabled) {
							hitsLeft++;
							onActivate();
							frozen = false;
						}
					}
				}));
			}
			else {
				if (!chasing) {
					onReset();
				}
				else {
					speed = 0;
					maxSpeed = speed;
					body.setActive(false);
					body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(speed, 0));
					chasing = false;
					body.setActive(true);
				}
			}
		}
		else if (knockBackDirection != 0) {
			countHit();
			knockBack(knockBackDirection);
		}
	}

	@Override
	public final void onReset() {
		super.onReset();
		Q();
		frozen = false;
		body.setActive(true);
		// For example, chaseDirection -1 and chaseSpeed 4 give velocity -4 and maxSpeed -4;
		// chasing is set last and is what onDeath checks.
		speed = chaseDirection * chaseSpeed;
		maxSpeed = -chaseSpeed;
		body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(speed, 0));
		Filter filterData = body.getFixtureList().get(0).getFilterData();
		filterData.maskBits = maskBits;
		filterData.categoryBits = categoryBits;
		for (int i = 0; i < body.getFixtureList().size; i++) {
			body.getFixtureList().get(i).setFilterData(filterData);
		}
		chasing = true;
	}
}
