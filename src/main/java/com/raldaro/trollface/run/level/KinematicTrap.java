/*
 * Base for a trap sprite with its own physics body that stays put until, while the level is
 * running, z() minus camera.m() falls between -600 and 704. At that point it switches the body to
 * the configured type and gives it a y velocity of -6. The constructor builds the body and passes
 * it with this sprite to world.a, and a() checks the trigger on every call.
 */
package com.raldaro.trollface.run.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import com.raldaro.trollface.run.resources.GameContext;
import org.andengine.d.a.a.b;

public abstract class KinematicTrap extends org.andengine.c.e.a_2 {

	private float startX;
	private float startY;
	public boolean active;
	public Body body;
	private boolean triggered;
	
	private BodyDef.BodyType bodyType;
	private org.andengine.b.a.a_2 camera;
	private PlayerSprite player;
	private int stage = 1;
	private float tileSize;
	
	@Override
	protected void a(float pSecondsElapsed) {
	    super.a(pSecondsElapsed);		

	    // Start moving once the trap comes within range
	    if(GameContext.getInstance().levelScene.running && !triggered && z() - camera.m() < 704.0f && z() - camera.m() > -600) { 
	       // Set before anything else so the trigger block runs at most once per trap.
	       triggered = true;
	       body.setType(bodyType);
	       
	       if(GameContext.getInstance().levelScene.specialMode) {
	    	   // Special mode overrides whatever aM the trap was given at creation.
	    	   aM = 3;
	       }
	       
	       active = true; 
	       body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0.0f, -6.0f));	 
	    }
	}
	
	public KinematicTrap(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, 
			org.andengine.d.a.a.e world, BodyDef.BodyType bodyType, FixtureDef groundFixture, org.andengine.b.a.a_2 camera, PlayerSprite player) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		this.camera = camera;
		this.bodyType = bodyType;
		triggered = false;
		active = false;
		
		aF = false;
		aM = 0;
		
		startX = pX;
		startY = pY;
		
		// The body is built from this sprite, so its shape and start position follow the sprite.
		body = org.andengine.d.a.a.d.a(world, this, bodyType, groundFixture);
		this.v();
		
		world.a(new b(this, body));
		
		// Carries the same "ground" user-data tag as GroundFactory bodies.
		body.setUserData("ground");
		this.player = player;
		tileSize = 32.0f;
	}

}
