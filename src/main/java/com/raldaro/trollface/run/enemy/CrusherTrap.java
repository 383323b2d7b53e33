/*
 * Enemy base with a static box body. onActivate picks a random travel distance and duration and
 * passes a() an i made of two l legs, from A() to A() + travel and back. Each update copies z()/32
 * and A()/32 into the body until disabled. onDeath counts a hit. At one hit left it rewrites every
 * fixture's filter, clears and detaches the indicator and makes the body dynamic; at zero or below
 * it knocks back or dies.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

public abstract class CrusherTrap extends Enemy {
	private boolean active = false;

	short maskBits = 459;
	short categoryBits = 256;

	public org.andengine.c.b.a_2 indicator;

	public CrusherTrap(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e pPhysicsWorld,
			BodyDef.BodyType pType, FixtureDef pFixtureDef, org.andengine.b.a.a_2 camera, boolean slower) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, 2, pPhysicsWorld, pType, pFixtureDef, camera);

		// The x arguments are both B()/2 and the y ones are D()*0.85 and D()+700, for example 85
		// and 800 when D() is 100.
		indicator = new org.andengine.c.b.a_2(B() / 2f, D() * 0.85f, B() / 2f, D() + 700f, 2f,
				pVertexBufferObjectManager);

		if (slower) indicator.a(0.7647059f, 0.7647059f, 0.7647059f);
		else indicator.a(org.andengine.g.a.c.a_2.b_3);

		c(indicator);
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, final FixtureDef objectFixtureDef) {
		// Scaled by 1/32: B() = D() = 64 gives 1.4 and 0.96, so the box spans x ±0.98 and y from
		// 0.9*minY = -0.6048 up to 0.768.
		final float objectWidth = B() * 0.7f / 32f;
		final float objectHeight = D() * 0.48f / 32f;

		float maxY, minY, minX, maxX;

		maxY = 4 * objectHeight / 5f;
		minY = -objectHeight * 3.5f / 5f;

		minX = -objectWidth * 3.5f / 5f;
		maxX = objectWidth * 3.5f / 5f;

		body = org.andengine.d.a.a.d.a(physicsWorld, this, new com.badlogic.gdx.math.Vector2[] {
				new com.badlogic.gdx.math.Vector2(maxX, minY * 4.5f / 5f),
				new com.badlogic.gdx.math.Vector2(maxX, maxY),
				new com.badlogic.gdx.math.Vector2(minX, maxY),
				new com.badlogic.gdx.math.Vector2(minX, minY * 4.5f / 5f) }, BodyDef.BodyType.StaticBody, objectFixtureDef);

		physicsWorld.a(new org.andengine.d.a.a.b(this, body, true, true));

	}

	@Override
	public final void onActivate() {
		a(new long[] { 150, 150, 0 }, null);

		// Random travel distance of at least 240, clamped to the screen height
		Random rand = new Random();
		// With A() = 200, range is 464 and travel is drawn from [0, 464). Below 240 it is raised
		// to 240. With D() = 100, anything above 454 is cut to 454 so that A() + D()/2 + travel
		// stays at most 704.
		int range = (int) (704f - A()) - 40;
		int travel = rand.nextInt(range);
		int minTravel = 10 * 24;
		if (travel < minTravel) travel = minTravel;
		if (A() + D() / 2 + travel > 704f) {
			travel = (int) (704f - A() - D() / 2);
		}

		float duration = rand.nextFloat() + 1.5f;
		a(new org.andengine.c.a.i(new org.andengine.c.a.p(new org.andengine.c.a.l(duration, A(), A() + travel),
				new org.andengine.c.a.l(duration, travel + A(), A()))));
	}

	@Override
	protected final void a(float deltaTimeElapsed) {
		super.a(deltaTimeElapsed);
		if (!disabled) body.setTransform(z() / 32f, A() / 32f, 0);
	}

	@Override
	public final void onDeath() {
		super.onDeath();
		countHit();
		if (hitsLeft == 1) {
			Filter filterData = body.getFixtureList().get(0).getFilterData();
			filterData.maskBits = maskBits;
			filterData.categoryBits = categoryBits;
			for (int i = 0; i < body.getFixtureList().size; i++) {
				body.getFixtureList().get(i).setFilterData(filterData);
			}
			indicator.b(false);
			indicator.a(0f, 0f, 0f, 0f);
			indicator.R();
			indicator.Q();
			R();
			// Set again before the type change so the dynamic body starts from the current z() and
			// A() values.
			body.setTransform(z() / 32f, A() / 32f, 0);
			body.setType(BodyDef.BodyType.DynamicBody);
			// Cleared so the next death at zero hits calls die(), unless a new knockBackDirection
			// is set first.
			knockBackDirection = 0;
		}
		else if (hitsLeft <= 0) {
			if (knockBackDirection != 0) knockBack(knockBackDirection);
			else die();
		}
	}
	
	@Override
	public final void knockBack(int direction){
		super.knockBack(direction);
		indicator.h(0f);
	}
}
