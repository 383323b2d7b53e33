/*
 * One-hit enemy on a static body that swings using vertical modifiers. After activation, a random
 * delay of up to half a second starts a repeating 1.5-second timer. On each tick, if the player's
 * z() is more than 86 away, the timer replaces the modifiers with a sequence: a one-second move
 * from startY to startY plus 105, a two-second hold, then a one-second return. While not disabled,
 * the body's vertical position follows A() scaled by 1/32. knockBack always ends in onDeath, which
 * counts the hit, deactivates the body and adds a 0.2-second modifier from 1 to 0.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.scene.LevelScene;

/**
 * 
 * Abstract class for a pendulum game enemy.
 * 
 * 
 */
public abstract class PendulumEnemy extends Enemy {

	private float startY;
	private org.andengine.c.a.p pathModifier = null;
	private org.andengine.b.b.b.b timer = null;
	LevelScene level;
	
	public PendulumEnemy(float x, float y, org.andengine.opengl.c.c.c tiledTextureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType,
			FixtureDef objectFixtureDef,
			org.andengine.b.a.a_2 camera, LevelScene scene) {
		super(x, y, tiledTextureRegion, vertexBufferObjectManager, 1, physicsWorld, bodyType,
				objectFixtureDef, camera);
		g(0.9f);
		// The constructor y, not the current A(), anchors every swing.
		this.startY = y;
		level = scene;
	}

	@Override
	protected final void a(float s) {
		super.a(s);
		if (!disabled)
			body.setTransform(
					new Vector2(body.getPosition().x, (A() / 32)),
					0);
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld,
			FixtureDef objectFixtureDef) {

		body = org.andengine.d.a.a.d.a(physicsWorld, z(), A(),
				B() * 3 / 10, BodyDef.BodyType.StaticBody, objectFixtureDef);

		physicsWorld.a(new org.andengine.d.a.a.b(this, body, false, false));

	}

	@Override
	public final void onDeath() {
		super.onDeath();
		countHit();
		d(0);
		body.setActive(false);
		this.R();
		this.Q();
		this
				.a(new org.andengine.c.a.a_2(0.20f, 1.0f,
						0.0f));
	}

	@Override
	public final void onActivate() {
		this.a(150L);
		this.a(new org.andengine.b.b.b.b(

		GameContext.getInstance().random.nextFloat() / 2f,
				new org.andengine.b.b.b.a_2() {

					@Override
					public final void a(org.andengine.b.b.b.b handler) {
						PendulumEnemy.this
								.a(new org.andengine.b.b.b.b(
										1.5f,
										true,
										new org.andengine.b.b.b.a_2() {

											@Override
											public final void a(
													org.andengine.b.b.b.b handler) {
										
													// Within 86 of the player no new swing starts, so
													// the current one finishes undisturbed.
													if (Math
													.abs(PendulumEnemy.this.level.player
															.z()
															- z()) > 86) {
												// R() runs before adding pathModifier so a swing
												// does not stack on the previous one.
												R();
												pathModifier = new org.andengine.c.a.p(
														new org.andengine.c.a.l(
																1,
																startY,
																startY + 105),
														new org.andengine.c.a.c(
																2),
														new org.andengine.c.a.l(
																1,
																startY + 105,
																startY));
												PendulumEnemy.this
														.a(pathModifier);
												handler.a = 6;
											}
										}
									}));
					}
				}));
	}

	@Override
	public final void knockBack(int direction) {
		// The base knockBack flings a killable pendulum but does not call onDeath, so it is called
		// here to count the hit and fade.
		super.knockBack(direction);
		this.onDeath();
	}

}
