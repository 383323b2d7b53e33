/*
 * Shared behaviour for the enemy subclasses. The constructor has the subclass build its Box2D body
 * through createBody, tags the body with an "enemy" EntityData, and leaves it inactive with fixed
 * rotation. Each per-frame a(float) call first decides activation, either from the gap between z()
 * and camera.m() or, for playerTriggered enemies, from closeness to the player. Activation
 * switches the body to the stored body type and calls onActivate. While triggered, the update
 * steers velocity against maxSpeed, deactivates the enemy when it is far from the player, and
 * calls updateActive. knockBack, die, countHit and onDeath handle defeat.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.options.EntityData;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.scene.LevelScene;

import java.util.Random;

/**
 * 
 * Abstract class for a basic game enemy.
 * 
 *
 */
public abstract class Enemy extends org.andengine.c.e.a_2 {

	private Random random = new Random();
	/**
	 * This field is static and every constructor resets it to -19, so all enemies share one value.
	 */
	public static float chaseSpeed;
	public Body body;
	public int hitsLeft;
	public float maxSpeed;
	public boolean triggered;
	public int chaseDirection;
	public boolean reversed;
	public boolean disabled;
	public boolean frozen;
	public boolean chasing;
	/**
	 * knockBack sets this flag, and the disabled branch of the update consumes it once by applying
	 * targetAngle to the body.
	 */
	private boolean needsFlip;
	float targetAngle;
	public boolean hasJumped;
	public boolean blinking;
	private boolean invulnerable;
	public boolean playerTriggered;
	public float triggerDistance;
	public boolean killable;
	public boolean soundEnabled;
	public int knockBackDirection; // non-zero: knock the enemy back in this direction when it dies
	/**
	 * This scene is captured once at construction and is what countHit updates, while the update
	 * re-reads GameContext each frame.
	 */
	LevelScene levelScene = GameContext.getInstance().levelScene;
	private org.andengine.b.a.a_2 camera;
	private BodyDef.BodyType bodyType;

	/**
	 * 
	 * @param x
	 *            :Initial x position.
	 * @param y
	 *            :Initial y position.
	 * @param tiledTextureRegion
	 *            :The entity texture.
	 * @param vertexBufferObjectManager
	 *            :The vertex buffer object manager.
	 * @param hitsLeft
	 *            :Hits left before the enemy counts as defeated.
	 * @param physicsWorld
	 *            :Game physics environtment.
	 * @param bodyType
	 *            :The entity Box2D body type.
	 * @param objectFixtureDef
	 *            :The enemy collision fixture.
	 * @param camera
	 *            :The camera that decides when the enemy activates.
	 */
	public Enemy(float x, float y, org.andengine.opengl.c.c.c tiledTextureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager, int hitsLeft,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType,
			FixtureDef objectFixtureDef, org.andengine.b.a.a_2 camera) {
		super(x, y, tiledTextureRegion, vertexBufferObjectManager);
		this.hitsLeft = hitsLeft;
		this.camera = camera;
		this.bodyType = bodyType;
		this.triggered = false;
		this.disabled = false;
		this.frozen = false;
		this.knockBackDirection = 0;
		this.reversed = false;
		this.chasing = false;
		this.chaseDirection = 0;
		chaseSpeed = -19f;
		this.needsFlip = false;
		targetAngle = org.andengine.g.f.a_2.b(180);
		this.hasJumped = false;
		this.blinking = false;
		this.invulnerable = false;
		this.playerTriggered = false;
		// This is the upper bound for z() minus camera.m() when activating by camera; the lower
		// bound of -600 is fixed in the update.
		this.triggerDistance = 704;
		killable = true;
		soundEnabled = true;
		
		// The super constructor calls createBody before any subclass field initializer or
		// constructor body runs, so createBody must rely only on its arguments and inherited
		// state, and it must assign body or the setup below is skipped.
		createBody(physicsWorld, objectFixtureDef);

		v();
		if (body != null) {
			body.setUserData(new EntityData("enemy", this));
			body.setActive(false);
			body.setFixedRotation(true);
		}

		// Seeding lastY here means the first update's drop check compares against the starting A()
		// rather than zero.
		this.lastY = A();
	}

	@Override
	protected void a(float s) {
		super.a(s);

		// Camera activation example: with z() 1000 and camera.m() 400 the gap is 600, which is
		// below 704 and above -600, so the enemy triggers once.
		if (!playerTriggered && !triggered
				&& (z() - camera.m()) < triggerDistance
				&& (z() - camera.m()) > -600) {
			triggered = true;
			body.setType(bodyType);
			body.setActive(true);
			onActivate();
		} else if ((!disabled && playerTriggered
				&& !triggered && Math.abs(z()
				- GameContext.getInstance().levelScene.player.z()) < 128)) {
			// playerTriggered enemies skip the camera test and trigger only while not disabled and
			// within 128 of the player's z().
			triggered = true;
			body.setType(bodyType);
			body.setActive(true);
			onActivate();
		} else if (triggered) {
			if (!frozen && !disabled) {
				// Chasing enemies deactivate when they are more than 1300 from the player on
				// either side; others deactivate only when their z() is more than 1300 below the
				// player's.
				if (Math.abs(z() - GameContext.getInstance().levelScene.player.z()) > 1300 && chasing) {
					deactivate();
				}
				else if(!chasing && (z() - GameContext.getInstance().levelScene.player.z()) < -1300){
					deactivate();
				}
				else {
					// When the body has just stopped horizontally (x velocity 0 now, nonzero last
					// frame), it is sent back at maxSpeed opposite to lastVelocityX; for example,
					// lastVelocityX 3 with maxSpeed 3.5 gives -3.5. Chasing enemies also play
					// bumpSound when a(camera) is false.
					if (maxSpeed != 0
							&& body.getLinearVelocity().x == 0
							&& lastVelocityX != 0) {
						if (chasing && !a(camera))
							if(GameContext.getInstance().bumpSound != null)
							GameContext.getInstance().bumpSound.e();
						body.setLinearVelocity(-maxSpeed * lastVelocityX
								/ Math.abs(lastVelocityX),
								body.getLinearVelocity().y);
					}

					// For dynamic bodies only: if A() exceeds last frame's value by more than 2
					// while y velocity is not positive and hasJumped is false, the enemy is
					// knocked back with direction -1.
					if (body.getType() != BodyDef.BodyType.KinematicBody
							&& body.getType() != BodyDef.BodyType.StaticBody) {
						if (A() > lastY + 2
								&& body.getLinearVelocity().y <= 0f
								&& !hasJumped)
							knockBack(-1);
					}

					// Zero x velocity counts as the false case.
					if (body.getLinearVelocity().x > 0) {
						d(true);
					} else {
						d(false);
					}

					// X() picks the side; any x velocity short of maxSpeed in that direction is
					// raised to it, so with maxSpeed 3.5 and X() false, a velocity of -1 becomes
					// -3.5.
					if (!X())
						if (body.getLinearVelocity().x > -maxSpeed)
							body.setLinearVelocity(-maxSpeed,
									body.getLinearVelocity().y);
					if (X())
						if (body.getLinearVelocity().x < maxSpeed)
							body.setLinearVelocity(maxSpeed,
									body.getLinearVelocity().y);

					// The 1.1 factor compounds each frame, so a y velocity of -10 becomes -11 and
					// then -12.1.
					if (chasing && body.getLinearVelocity().y < 0) {
						body.setLinearVelocity(body.getLinearVelocity().x,
								body.getLinearVelocity().y * 1.1f);
					}
				}
			} else if (disabled) {

				if (needsFlip) {

					body.setTransform(body.getPosition(), targetAngle);
					needsFlip = false;
				}

				if (body.getLinearVelocity().y < 0f) {
					body.setLinearVelocity(body.getLinearVelocity().x,
							body.getLinearVelocity().y * 1.1f);
				}
			}

			// This runs every frame once triggered, including while frozen or disabled.
			updateActive();
		}

		// Keeping the last nonzero x velocity lets the reversal above know the direction after the
		// body stops.
		if (body != null && body.getLinearVelocity().x != 0) {
			this.lastVelocityX = body.getLinearVelocity().x;
		}

		// The hook runs before lastY and lastX are refreshed, so subclasses still see the previous
		// frame's values there.
		onUpdateEnd();

		this.lastY = A();
		this.lastX = z();
	}

	private float lastY;

	private float lastX;

	private float lastVelocityX;

	public abstract void updateActive();

	public abstract void onActivate();

	/**
	 * die stops the body and gives every fixture the first fixture's filter with category 512 and
	 * mask 139. After 2 seconds it adds a 1-second modifier whose finish deactivates the body and
	 * calls b(false) and c(true). It needs at least one fixture.
	 */
	public final void die() {
		body.setLinearVelocity(0, 0);
		aF = false;

		aM = ac() - 1;

		Filter filter = body.getFixtureList().get(0).getFilterData();

		filter.maskBits = 139;

		filter.categoryBits = 512;
		for (int i = 0; i < body.getFixtureList().size; i++) {
			body.getFixtureList().get(i).setFilterData(filter);
		}

		this.a(
				new org.andengine.b.b.b.b(2f, new org.andengine.b.b.b.a_2() {
					@Override
					public final void a(org.andengine.b.b.b.b handler) {

						Enemy.this.a(
								new org.andengine.c.a.a_2(1f,
										new org.andengine.c.a.h.a_2() {

											@Override
											public void a(Object item) {

											}

											@Override
											public final void a(
													org.andengine.g.g.g modifier, Object item) {

												body.setActive(false);
												Enemy.this.b(false);
												c(true);
											}

										}));
					}
				}));
	}

	public abstract void createBody(org.andengine.d.a.a.e physicsWorld,
			FixtureDef objectFixtureDef);

	/**
	 * deathSound plays only for killable, sound-enabled enemies with no knock-back direction;
	 * subclasses call this first and then handle the defeat themselves.
	 */
	public void onDeath() {
		if (knockBackDirection == 0 && soundEnabled && killable){
			if(GameContext.getInstance().deathSound != null)
				GameContext.getInstance().deathSound.e();
		}
	}

	/**
	 * Setting disabled makes later updates skip steering and take the disabled branch.
	 */
	private void deactivate() {
		this.disabled = true;
		this.body.setLinearVelocity(0f, 0f);
		this.aF = false;
		this.b(false);
		this.c(true);
		this.body.setActive(false);
	}

	/**
	 * Non-killable enemies go straight to onDeath. Killable ones get hitsLeft 0 without touching
	 * defeatedEnemies, become dynamic sensor bodies that no longer collide, and receive an impulse
	 * of (4, 10) for direction <= 0 or (-4, 10) for positive direction. They also add 100 to the
	 * score.
	 */
	public void knockBack(int direction) {
		if (killable) {
			if (!a(camera) && GameContext.getInstance().hitSound != null) GameContext.getInstance().hitSound.e();
			this.needsFlip = true;

			hitsLeft = 0;

			this.disabled = true;
			this.body.setActive(true);
			this.body.setType(BodyDef.BodyType.DynamicBody);
			this.body.setLinearVelocity(0, 0);
			R();
			Q();
			aF = false;

			if (reversed) {
				aM = ac() - 1;
			} else {
				aM = 0;
			}

			for (int i = 0; i < body.getFixtureList().size; i++) {
				body.getFixtureList().get(i).setSensor(true);
			}

			if (direction <= 0) {
				body.applyLinearImpulse(new Vector2(4, 10),
						body.getWorldCenter(), true);
			} else if (direction > 0) {
				body.applyLinearImpulse(new Vector2(-4, 10),
						body.getWorldCenter(), true);
			}
			GameContext.getInstance().levelScene.addScore(100);
		} else {
			onDeath();
		}
	}

	public void onUpdateEnd() {

	}

	public void onReset() {

	}

	/**
	 * Only positive counts are decremented, so reaching zero increments defeatedEnemies and
	 * disables the enemy once; a second call with hitsLeft 1 changes nothing.
	 */
	public final void countHit() {
		if (hitsLeft > 0) {
			hitsLeft--;

			if (hitsLeft <= 0) {
				levelScene.defeatedEnemies++;
				disabled = true;
			}
		}
	}

}
