/*
 * One-hit, non-killable enemy on a static body that follows the sprite while not disabled.
 * Activation adds a 1.5-second modifier from A() to A() minus 800 that ends in countHit and die. A
 * repeating 0.1-second timer arms the enemy while it is triggered and not disabled, and an armed
 * enemy whose body has zero y velocity is defeated at once.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * 
 * Abstract class for a falling game enemy.
 *
 */
public abstract class FallingEnemy extends Enemy {

	private boolean armed = false;

	public FallingEnemy(float x, float y, org.andengine.opengl.c.c.c tiledTextureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType,
			FixtureDef objectFixtureDef, org.andengine.b.a.a_2 camera) {
		super(x, y, tiledTextureRegion, vertexBufferObjectManager, 1, physicsWorld, bodyType,
				objectFixtureDef, camera);
		a(new org.andengine.b.b.b.b(0.1f, true,
				new org.andengine.b.b.b.a_2() {

					@Override
					public final void a(org.andengine.b.b.b.b handler) {
						armed = triggered && !disabled;
					}
				}));
		// With killable false, the base knockBack routes to onDeath instead of flinging the body.
		killable = false;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld,
			FixtureDef objectFixtureDef) {
		body = org.andengine.d.a.a.d.a(physicsWorld, z(), A(),
				(B() / 2) * 4 / 5, BodyDef.BodyType.StaticBody, objectFixtureDef);
		body.setBullet(true);
	}

	@Override
	public final void onActivate() {
		R();
		Q();
		this.a(new org.andengine.c.a.l(1.5f, A(), A() - 800,
				new org.andengine.c.a.h.a_2() {

					@Override
					public void a(Object item) {

					}

					@Override
					public final void a(org.andengine.g.g.g modifier, Object item) {
						countHit();
						FallingEnemy.this.die();
					}

				}));
	}

	@Override
	public final void onDeath() {
		super.onDeath();
		countHit();
		this.die();
	}

	@Override
	protected final void a(float s) {
		super.a(s);

		if (!disabled) {
			// The body is placed at the sprite's coordinates scaled by 1/32.
			body.setTransform(z() / 32, A() / 32, 0);
		}

		// Clearing armed first makes this run once; countHit then disables the enemy, so the timer
		// stops re-arming it.
		if (armed && body.getLinearVelocity().y == 0) {
			armed = false;
			countHit();
			this.die();
		}
	}
}
