/*
 * Block enemy that stays static until onActivate makes it dynamic and gives it a -20 y impulse.
 * Once it is triggered, each update checks for landing: the body turns static again, its fixtures
 * take this class's filter bits and it is tagged "ground". On death it stops, plays the hit sound
 * if loaded, runs a frame sequence and deactivates its body.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.resources.GameContext;

/**
 * 
 * Abstract class for a dropping block game enemy.
 *
 */
public abstract class DropBlock extends Enemy {

	/**
	 * These filter bits replace the ones the block fell with, once it lands.
	 */
	short maskBits = 1006;
	short categoryBits = 0x0001;

	public DropBlock(float x, float y, org.andengine.opengl.c.c.c tiledTextureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType,
			FixtureDef objectFixtureDef, org.andengine.b.a.a_2 camera) {
		super(x, y, tiledTextureRegion, vertexBufferObjectManager, 1, physicsWorld, bodyType,
				objectFixtureDef, camera);
		this.playerTriggered = true;
		aM = 1;
		this.killable = false;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld,
			FixtureDef objectFixtureDef) {
		// The body is always a 124 by 128 static body, whatever bodyType the constructor got, so
		// it hangs still until onActivate.
		body = org.andengine.d.a.a.d.a(physicsWorld, z(),
				A(), 124, 128, BodyDef.BodyType.StaticBody,
				objectFixtureDef);
		physicsWorld.a(new org.andengine.d.a.a.b(this, body));
	}

	@Override
	public final void onActivate() {
		body.setType(BodyDef.BodyType.DynamicBody);
		body.applyLinearImpulse(new Vector2(0, -20), new Vector2(
				body.getWorldCenter()), true);
	}

	@Override
	protected final void a(float s) {
		super.a(s);
		if (triggered && !disabled) {
			// An exact zero vertical speed counts as landing, and it is only checked while
			// triggered and not disabled.
			if (body.getLinearVelocity().y == 0) {
				if(GameContext.getInstance().landSound != null) GameContext.getInstance().landSound.e();
				body.setType(BodyDef.BodyType.StaticBody);

				// The first fixture's filter is edited and then set on every fixture, so after
				// landing all fixtures share the same bits.
				Filter filter = body.getFixtureList().get(0).getFilterData();

				filter.maskBits = maskBits;

				filter.categoryBits = categoryBits;
				aM = 0;
				body.setUserData("ground");
				for (int i = 0; i < body.getFixtureList().size; i++) {
					body.getFixtureList().get(i).setFilterData(filter);
				}
				R();
				Q();
				c(true);
			}
		}
	}

	@Override
	public final void onDeath() {
		super.onDeath();
		if(GameContext.getInstance().hitSound != null) GameContext.getInstance().hitSound.e();

		disabled = true;
		// Velocity is zeroed before the body is deactivated at the end of this method.
		body.setLinearVelocity(0, 0);
		aF = false;

		// Six frame durations; the completion callback c() runs b(false) then c(true), and the
		// other three callbacks do nothing.
		b(
				new long[] { 0, 0, 100, 100, 100, 100 },
				new org.andengine.c.e.a_2.a_3() {

					@Override
					public void a() {
					}

					@Override
					public void b() {
					}

					@Override
					public void a(int frame) {
					}

					@Override
					public final void c() {
						DropBlock.this.b(false);
						DropBlock.this.c(true);
					}
				});
		body.setActive(false);
	}
}
