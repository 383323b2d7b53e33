/*
 * Moves one platform body through bands of stepSize above startY, with its x switched between two
 * positions at every band. The constructor builds the body, shifts the sprite with b() and stores
 * the resulting z() as startX. a(float) starts the body at (6, 6) once the level is running and
 * z() minus camera.m() lies between -600 and 704. After that, stage counts 0 to 7 through four
 * bands going up and four coming down; each step flips the horizontal velocity and snaps the body
 * to startX or startX + stepSize. step() runs at the end of every update.
 */
package com.raldaro.trollface.run.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.resources.GameContext;

import org.andengine.d.a.a.b;

public abstract class ZigzagPlatform extends org.andengine.c.e.a_2 {

	private int levelNumber = -1;
	float range = 200.0f;
	/**
	 * 130 units both as band height and as the gap between the two x positions. With startY at 50,
	 * the upward steps fire in the bands 180–310, 310–440 and 440–570, and the top reversal in
	 * 570–700.
	 */
	float stepSize = 2 * 65.0f;
	/**
	 * 0 to 3 on the way up and 4 to 7 on the way down; a stage advances only while A() lies inside
	 * the band that stage expects.
	 */
	int stage = 0;
	private int repeat = 1;
	private org.andengine.b.a.a_2 camera;
	private BodyDef.BodyType bodyType;
	private boolean triggered;
	public boolean activated;
	public boolean enabled;
	private float startX, startY;
	public Body body;
	private PlayerSprite player;
	private float elapsed;

	public ZigzagPlatform(float pX, org.andengine.opengl.c.c.c pTiledTextureRegion, org.andengine.opengl.d.e pTiledSpriteVertexBufferObject, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, PlayerSprite player, int levelNumber) {
		super(pX, 50.0f, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
		this.camera = camera;
		this.bodyType = bodyType;
		this.levelNumber = levelNumber;
		this.triggered = false;
		this.activated = false;
		this.enabled = true;
		this.aF = false;
		// Defaults to 0 and changes only for positive level numbers: 3 in special mode, 4 for
		// multiples of ten, otherwise levelNumber / 20.
		this.aM = 0;
		if(levelNumber > 0){
			if(GameContext.getInstance().levelScene.specialMode){
				this.aM = 3;
			} else if(levelNumber % 10 == 0){
				this.aM = 4;
			} else {
				this.aM = (levelNumber / 20);
			}
		}
		this.startX = pX;
		this.startY = 50.0f;
		this.body = org.andengine.d.a.a.d.a(physicsWorld, this, bodyType, fixtureDef);
		v();
		physicsWorld.a(new b(this, body));
		body.setUserData("ground");
		this.player = player;
		elapsed = 0;

		// startX is read back from z() after this call, so setSide snaps between that value and
		// startX + stepSize. The body is then placed at the sprite's z() and A(), scaled down by
		// 32.
		b(z() - stepSize / 2);
		this.startX = z();

		body.setTransform(z() / 32.0f, A() / 32, 0);
	}

	
	@Override
	public void a(float pSecondsElapsed){
		super.a(pSecondsElapsed);
		// Fires once, switching the body from its constructor type to bodyType and starting it at
		// 6 on both axes.
		if(GameContext.getInstance().levelScene.running && triggered == false && z() - camera.m() < 704 && z() - camera.m() > -600){
			triggered = true;
			body.setType(bodyType);
			if(GameContext.getInstance().levelScene.specialMode){
				this.aM = 3;
			}
			activated = true;
			
			body.setLinearVelocity(6, 6);
		} 

		//climb and descend in steps, switching sides at every step
		if(activated){
			// The upward steps flip only the horizontal velocity, so the vertical direction is
			// kept; the stage 3 step also flips the vertical velocity and clears enabled.
			if(A() > startY + stepSize && A() < (startY + stepSize * 2) && stage == 0){
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				stage = 1;
				setSide(false);			
			} else if(A() > startY + stepSize * 2 && A() < (startY + stepSize * 3) && stage == 1){
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				stage = 2;
				setSide(true);			
			} else if(A() > startY + stepSize * 3 && A() < (startY + (stepSize * 4)) && stage == 2){
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				stage = 3;
				setSide(false);	
			} else if(A() > startY + (stepSize * 4) && A() < (startY + (stepSize * 5)) && stage == 3){
				body.setLinearVelocity(-body.getLinearVelocity().x, -body.getLinearVelocity().y);
				enabled = false;
				stage = 4;
				setSide(true);	
			} else if(A() < startY + stepSize * 3 && A() > (startY + (stepSize * 2)) && stage == 4){
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				stage = 5;
				setSide(false);	
			} else if(A() < startY + (stepSize * 2) && A() > (startY + (stepSize * 1)) && stage == 5){
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				stage = 6;
				setSide(true);	
			} else if(A() < startY + (stepSize * 1) && A() > (startY + (stepSize * 0)) && stage == 6){
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				stage = 7;
				setSide(false);	
			} else if(A() < startY && A() > (startY + (-stepSize * 1)) && stage == 7){
				body.setLinearVelocity(-body.getLinearVelocity().x, -body.getLinearVelocity().y);
				enabled = true;
				stage = 0;
				setSide(true);	
			}
		}
		step();
	}

	/**
	 * Only the body's x changes, because A() is passed back unchanged; true selects startX and
	 * false selects startX + stepSize.
	 */
	private void setSide(boolean left){
		if(left)
			body.setTransform(startX / 32, A() / 32, 0);
		else 
			body.setTransform((startX + stepSize) / 32, A() / 32, 0);
	}

	public abstract void step();
}
