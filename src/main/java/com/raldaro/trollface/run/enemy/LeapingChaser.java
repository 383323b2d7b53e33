/*
 * Implements a leaping enemy. onActivate only sets a flag, and the per-frame update a(float) does
 * the rest: it fetches the player from GameContext and launches a leap when a position test
 * passes. It then damps the fall and re-arms the next leap once the enemy has moved far enough.
 * jumpState, startX and ready carry state between frames, and onDeath either knocks the enemy back
 * or removes it.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.level.PlayerSprite;
import com.raldaro.trollface.run.resources.GameContext;

/**
 * Enemy that, once activated, leaps toward the player. The horizontal leap speed
 * grows with the distance to the player, up to 250 pixels.
 */
public abstract class LeapingChaser extends Enemy {
	float speed = 3.5f;
	PlayerSprite target;
	float startX;
	boolean activated;
	int jumpState = 0;
	
	boolean ready = true;
	public LeapingChaser(float pX, float pY, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, BodyType type, FixtureDef def, org.andengine.b.a.a_2 camera) {
		super(pX, pY, region, vbo, 1, physicsWorld, type, def, camera);
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e pPhysicsWorld, FixtureDef def) {
		// Five-point outline with a peak at h, shoulders at 0 and a base at -0.3h, narrowed to
		// ±0.6w; e.g. D() = 64 gives h = 0.96 and a base at -0.288.
		float w = B() * 0.48f / 32;
		float h = D() * 0.48f / 32;
		float top = h;
		float bottom = -1.5f *h / 5;
		float left = 3f * -w / 5;
		float right = 3f * w / 5;
		Vector2 verts[] = {new Vector2(right, bottom), new Vector2(right, 0), new Vector2(0, top), 
				new Vector2(left, 0), new Vector2(left, bottom)};
		this.body = org.andengine.d.a.a.d.a(pPhysicsWorld, this, verts, BodyType.StaticBody, def);
		pPhysicsWorld.a(new org.andengine.d.a.a.b(this, this.body));
	}



	@Override
	public final void onActivate() {
	activated = true;
	}

	@Override
	public final void onDeath() {
		super.onDeath();
		if (knockBackDirection!=0) {
			h();
			knockBack(knockBackDirection);
		} else {
			h();
			die();
		}
	}
	
	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		if(!disabled) {
			if(target==null) target = GameContext.getInstance().levelScene.player;
			if(activated) {
				// While falling, the first frame after a leap records startX. Horizontal speed is
				// cut to a tiny value whose sign follows X(), and vertical speed shrinks by 10%
				// each frame.
				if (this.body.getLinearVelocity().y<0) {
					if(jumpState ==1) {startX = A(); jumpState=0;}
					if (this.X()) {
						this.body.setLinearVelocity(0.000001f, this.body.getLinearVelocity().y*0.9f);
					} else {
						this.body.setLinearVelocity(-0.000001f, this.body.getLinearVelocity().y*0.9f);
					}
					// Re-arms once startX - A() exceeds 50.
					if (startX-A() >50) {ready=true;}
				}
				// A leap starts when ready holds and A() is below both target.A() - 128 and 400.
				// It also starts, regardless of ready, when A() falls below 64 + D()/2; both cases
				// still need a living player.
				if ((A()<target.A()-128 && A()<400&& ready)|| A()<64+D()/2) {
					if (!GameContext.getInstance().levelScene.player.dead) {
						// Horizontal speed grows linearly with distance up to 250: dist 125 gives
						// 5.5, and dist 300 is clamped to 250 and gives 11.
						double dist = Math.abs(target.z()-z());
						if (dist>250) dist = 250;
						float speedX = (float) (dist *11/250);
						if(this.z()<target.z()) {
							this.body.setLinearVelocity(speedX, 21);
							jumpState=1;
						} else {
							this.body.setLinearVelocity(-speedX, 21);
							jumpState=1;
						}
						ready = false;
					}
				}
			}
		}
	}
}
