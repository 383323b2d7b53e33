/*
 * Builds a four-piece platform whose segments ride a closed eight-leg loop around (originX,
 * originY), each segment with its own Box2D body and starting a quarter of the loop after the one
 * before it. The constructor makes three extra segments with static bodies, plus one a_2 sprite
 * per segment and a hub, and attaches them to the LevelScene. a(float) waits until the level is
 * running and z() is within a window of camera.m(), then gives every body its type and first
 * velocity. After that each update calls step(), then checks every segment against its next
 * corner, snaps it there and turns its velocity, and can pass the new vertical speed to a grounded
 * player standing on it.
 */
package com.raldaro.trollface.run.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.scene.LevelScene;

import org.andengine.d.a.a.b;

public abstract class SpinPlatform extends org.andengine.c.e.a_2 {

	/**
	 * Radius of the loop in scene units: the four cardinal corners are size away from the origin
	 * and the four diagonal corners are 2/3 of size away on both axes, about 133.3 for the default
	 * 200.
	 */
	float size = 200;
	/**
	 * Each leg moves at one third of speed on one axis and two thirds on the other, so with 7 the
	 * components are about 2.33 and 4.67.
	 */
	private float speed = 7;
	int counter = 0;
	/**
	 * Current leg, 0 to 7, of each segment; an even stage follows a cardinal corner and an odd
	 * stage follows a diagonal corner.
	 */
	int[] stages = new int[4];
	private int loops = 2;
	private org.andengine.b.a.a_2 camera;
	/**
	 * Index 0 is this platform itself and indexes 1 to 3 are the segments built in the
	 * constructor; bodies and sprites use the same indexes.
	 */
	private org.andengine.c.e.f[] segments = new org.andengine.c.e.f[4];
	private BodyDef.BodyType bodyType;
	private boolean triggered;
	public boolean activated;
	public boolean enabled;
	/**
	 * Centre of the loop, taken from pX and pY as passed in.
	 */
	private float originX, originY;
	public Body body;
	private Body[] spareBodies = new Body[4];
	Body[] bodies = new Body[4];
	org.andengine.c.b.a_2[] sprites = new org.andengine.c.b.a_2[4];
	public boolean[] flags = new boolean[4];
	private PlayerSprite player;
	private float elapsed;

	public SpinPlatform(float pX, float pY, org.andengine.opengl.c.c.c pTiledTextureRegion, org.andengine.opengl.d.e pTiledSpriteVertexBufferObject, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef objectFixtureDef, org.andengine.b.a.a_2 camera, PlayerSprite player, LevelScene pScene, int levelNumber) {
		super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
		this.camera = camera;
		this.bodyType = bodyType;
		this.triggered = false;
		this.activated = false;
		this.enabled = true;
		this.aF = false;
		// aM is set only for level numbers above zero: special mode gives 3, a multiple of ten
		// gives 4, otherwise integer division by 20, so level 45 gives 2 and level 19 gives 0. The
		// loop below applies the same rule to each extra segment.
		if(levelNumber > 0){
			if(GameContext.getInstance().levelScene.specialMode){
				this.aM = 3;
			} else if(levelNumber % 10 == 0){
				this.aM = 4;
			} else {
				this.aM = (levelNumber / 20);
			}
		}
		this.b(z() - size);
		this.g(0.8f);
		this.originX = pX;
		this.originY = pY;
		// Created static, and given bodyType at the end of the constructor; the three extra bodies
		// stay static until the trigger in a(float).
		this.body = org.andengine.d.a.a.d.a(physicsWorld, this, BodyDef.BodyType.StaticBody, objectFixtureDef);
		physicsWorld.a(new b(this, body, true, false));
		
		//offsets of the other three segments from the first one
		float[] xs = new float[3];
		float[] ys = new float[3];
		// Segment 1 starts at (pX, pY + size), segment 2 at (pX + size, pY) and segment 3 at (pX,
		// pY - size): the cardinal corners that stages 2, 4 and 6 set out from.
		xs[0] = 0;
		ys[0] =  size;
		xs[1] = size;
		ys[1] = 0;
		xs[2] = 0;
		ys[2] = (-size);
		
		bodies[0] = body;
		this.segments[0] = this;
		//paired segment and rigid body
		for(int i = 0; i < 3; i++){
			org.andengine.c.e.f segment = new org.andengine.c.e.f(pX + xs[i], pY + ys[i], pTiledTextureRegion, pTiledSpriteVertexBufferObject) {
				boolean wasTouching = false;
				// Holds the previous z() reading, so the shift given to the player is the
				// segment's change since its last update; it is refreshed at the end of every
				// call, even when the player is not moved.
				float lastX = z();

				@Override
				protected final void a(final float pSecondsElapsed) {
					super.a(pSecondsElapsed);
					//carry a player standing on the segment along with its horizontal movement
					if(player.a(this) && !player.running){
						if(player.A() - player.D() / 2 + this.D() / 2 + 5 > this.A() && !player.fallenOff){
							player.b(player.z() + (z() - lastX));
							// The player's body is moved to the new z() and A(), scaled down by
							// 32, so the body follows the shifted sprite.
							player.body.setTransform(new com.badlogic.gdx.math.Vector2(player.z() / 32.0f, player.A() / 32), 0);
						}
					}
					lastX = z();
				}
			};
			segment.v();
			segment.g(0.8f);
			
			segments[i + 1] = segment;
			Body body = org.andengine.d.a.a.d.a(physicsWorld, segment, BodyDef.BodyType.StaticBody, objectFixtureDef);
			physicsWorld.a(new b(segment, body, true, false));
			body.setUserData("ground");
			bodies[i + 1] = body;
			if(levelNumber > 0){
				if(GameContext.getInstance().levelScene.specialMode){
					segment.aM = 3;
				} else if(levelNumber % 10 == 0){
					segment.aM = 4;
				} else {
					segment.aM = (levelNumber / 20);
				}
			}
		}
		
		org.andengine.c.e.e hub = new org.andengine.c.e.e(pX, pY, GameContext.getInstance().hubRegion, pTiledSpriteVertexBufferObject);
		hub.a(new org.andengine.c.a.i(new org.andengine.c.a.n(50 * 0.001f, 3.0f)));
		v();
		body.setUserData("ground");
		this.player = player;
		elapsed = 0;
		body.setType(bodyType);
		for(int i = 0; i < 4; i++){ 
			// Each sprite is built from its segment's position and the loop centre, and gets the
			// same four values again on every activated update. Segment 0 is this platform, so
			// only segments 1 to 3 are attached here.
			org.andengine.c.b.a_2 sprite = new org.andengine.c.b.a_2(segments[i].z(), segments[i].A(), originX, originY, 5, pTiledSpriteVertexBufferObject);
			sprite.a(org.andengine.g.a.c.a_2.b_3);
			pScene.c(sprite);
			if(i != 0){
				pScene.c(segments[i]);
			}
			sprites[i] = sprite;
		}
		pScene.c(hub);
	}

	
	@Override
	public void a(float pSecondsElapsed){
		super.a(pSecondsElapsed);
		// Fires at most once: after triggered is set, the bodies are never re-initialised, even if
		// the platform leaves the camera window.
		if(triggered == false && GameContext.getInstance().levelScene.running && z() - camera.m() < 704 && z() - camera.m() > -600){
			triggered = true;
			// Paired by index with the starting stages 0, 2, 4 and 6. For example, segment 0 gets
			// (2.33, 4.67), the velocity the loop sets when a segment leaves stage 7, so each
			// segment starts on the leg that belongs to its corner.
			float[] xSpeeds = {1/3f * this.speed, 2/3f * this.speed, -1/3f * this.speed, -2/3f * this.speed};
			float[] ySpeeds = {2/3f * this.speed, -1/3f * this.speed, -2/3f * this.speed, 1/3f * this.speed};
			for(int i = 0; i < 4; i++){
				if(GameContext.getInstance().levelScene.specialMode){
					segments[i].aM = 3;
				}
				bodies[i].setType(bodyType);
				bodies[i].setLinearVelocity(xSpeeds[i], ySpeeds[i]);
				stages[i] = 0 + i * 2;
			}
			activated = true;
		} 

		// Runs on every update, before the platform is triggered as well as after it, and ahead of
		// the corner checks.
		step();
		//snap each segment at the corners of its path and turn its velocity for the next stretch
		if(activated){
			for(int i = 0; i < 4; i++){				
				sprites[i].a(segments[i].z(), segments[i].A(), originX, originY);
				// The branches are not in stage order. In order of stage, legs end at (originX -
				// 2/3 size, originY + 2/3 size), (originX, originY + size), (originX + 2/3 size,
				// originY + 2/3 size), (originX + size, originY), and then the mirrored four
				// through (originX, originY - size) back to (originX - size, originY). Snapping
				// the body to the exact corner stops the overshoot of one leg from carrying into
				// the next.
				if(segments[i].A() > originY + size && segments[i].z() > originX && stages[i] == 1){
					bodies[i].setTransform(originX / 32.0f, (originY + size) / 32.0f, 0);
				
					bodies[i].setLinearVelocity(2/3f * speed, -1/3f * speed);
					
					// A grounded player on the segment takes the new vertical speed at once and
					// keeps its own horizontal speed. This happens at the corners ending stages 0
					// to 4, not at those ending stages 5, 6 and 7.
					if(player.a(segments[i]) && player.grounded && !player.fallenOff){
						player.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(player.body.getLinearVelocity().x, -1/3f * speed));
					}
					
					stages[i] = 2;
				} else if(segments[i].A() < originY && segments[i].z() > originX + size && stages[i] == 3){
					bodies[i].setTransform((originX + size) / 32.0f, originY / 32.0f, 0);
					bodies[i].setLinearVelocity(-1/3f * speed, -2/3f * speed);
					
					if(player.a(segments[i])){
						if(player.grounded && !player.fallenOff){
							player.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(player.body.getLinearVelocity().x, -2/3f * speed));
						}
					}
					
					stages[i] = 4;
				} else if(segments[i].A() < originY - size && segments[i].z() < originX && stages[i] == 5){
					bodies[i].setTransform(originX / 32.0f, (originY - size) / 32.0f, 0);
					bodies[i].setLinearVelocity(-2/3f * speed, 1/3f * speed);
					stages[i] = 6;
				} else if(segments[i].A() > originY && segments[i].z() < originX - size && stages[i] == 7){
					bodies[i].setTransform((originX - size) / 32.0f, originY / 32.0f, 0);
					bodies[i].setLinearVelocity(1/3f * speed, 2/3f * speed);
					stages[i] = 0;
				} else if(segments[i].A() > originY + size * (2/3f) && segments[i].z() > originX - size * (2/3f) && stages[i] == 0){
					bodies[i].setTransform((originX - size * (2/3f)) / 32.0f, (originY + size * (2/3f)) / 32.0f, 0);
					bodies[i].setLinearVelocity(2/3f * speed, 1/3f * speed);
					
					if(player.a(segments[i]) && player.grounded && !player.fallenOff){
						player.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(player.body.getLinearVelocity().x, 1/3f * speed));
					}
					stages[i] = 1;
				} else if(segments[i].A() < originY + size * (2/3f) && segments[i].z() > originX + size * (2/3f) && stages[i] == 2){
					bodies[i].setTransform((originX + size * (2/3f)) / 32.0f, (originY + size * (2/3f)) / 32.0f, 0);
					bodies[i].setLinearVelocity(1/3f * speed, -2/3f * speed);

					if(player.a(segments[i]) && player.grounded && !player.fallenOff){
						player.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(player.body.getLinearVelocity().x, -2/3f * speed));
					}

					stages[i] = 3;
				} else if(segments[i].A() < originY - size * (2/3f) && segments[i].z() < originX + size * (2/3f) && stages[i] == 4){
					bodies[i].setTransform((originX + size * (2/3f)) / 32.0f, (originY - size * (2/3f)) / 32.0f, 0);
					bodies[i].setLinearVelocity(-2/3f * speed, -1/3f * speed);
					
					if(player.a(segments[i]) && player.grounded && !player.fallenOff){
						player.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(player.body.getLinearVelocity().x, -1/3f * speed));
					}
						
					stages[i] = 5;
				} else if(segments[i].A() > originY - size * (2/3f) && segments[i].z() < originX - size * (2/3f) && stages[i] == 6){
					bodies[i].setTransform((originX - size * (2/3f)) / 32.0f, (originY - size * (2/3f)) / 32.0f, 0);
					bodies[i].setLinearVelocity(-1/3f * speed, 2/3f * speed);
					stages[i] = 7;
				}
			}
		}
	}

	/**
	 * Subclass hook called once per update from a(float).
	 */
	public abstract void step();
}
