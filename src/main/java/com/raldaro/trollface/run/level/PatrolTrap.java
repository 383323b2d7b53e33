/*
 * Base for a patrolling trap that waits until, while the level runs, z() minus camera.m() is
 * between -600 and 704. It then switches its body to the configured type and, unless direction is
 * PASSIVE, moves back and forth over range units from its start point. A speed in [6, 8) is picked
 * at trigger time, and a handler registered through a() flips the velocity at each end of the
 * span, using state to remember the current heading. Subclasses supply update(), which runs on
 * every call to a(), before and after triggering.
 */
package com.raldaro.trollface.run.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

import org.andengine.d.a.a.b;

import com.raldaro.trollface.run.resources.GameContext;

public abstract class PatrolTrap extends org.andengine.c.e.a_2 {
	private float startX;
	private float startY;
	private float range;
	public Body body;
	private boolean triggered;
	public boolean moving;
	public float speed;
	/**
	 * 1 while heading toward startX/startY plus range, -1 while heading back, starting at 1. Each
	 * end check also tests state, so a reversal fires only once per crossing.
	 */
	private int state;
	
	private BodyDef.BodyType bodyType;
	private org.andengine.b.a.a_2 camera;
	private PlayerSprite player;
	private int direction;
	private int levelNumber = -1;
	
	private static final int HORIZONTAL = 0;
	private static final int VERTICAL = 1;
	private static final int PASSIVE = 2;
	
	public abstract void update();
	
	@Override
	public void a(float pSecondsElapsed) {
	    super.a(pSecondsElapsed);
	    
	    // Start moving once the trap comes within range
	    if(GameContext.getInstance().levelScene.running && !triggered && z() - camera.m() < 704.0f && z() - camera.m() > -600) { 
	       triggered = true;
	       body.setType(bodyType);
	       
	       if(GameContext.getInstance().levelScene.specialMode) {
	    	   aM = 3;
	       }
	       
	       moving = true;
	       
	       if(direction != PASSIVE) {
	    	   // nextFloat returns a value in [0, 1), so speed lies in [6, 8); for example, 0.5
	    	   // gives 7.
	    	   speed = new Random().nextFloat() * 2.0f + 6.0f;
		       if(direction == VERTICAL) {
		    	   body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0.0f, speed));
		       }
		       else if(direction == HORIZONTAL) {
		    	   body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(speed, 0.0f));
		       }
		       
		      
		       // Registered only once, because triggered blocks the whole block from running
		       // again.
		       a(new org.andengine.b.b.c()
		       {
		    	   // Makes the stop at the top happen on the first frame past it only, not on
		    	   // every frame until the delayed reversal fires.
		    	   private boolean pending = true;

				@Override
				public void a_() {
				}

				@Override
				public void a_(float pSecondsElapsed) {
					
					if(direction == VERTICAL) {
				       // At the top the trap halts, and after 0.02 s it is sent back at -speed;
				       // state flips to -1 immediately, so this branch is not re-entered while the
				       // delay is pending.
				       if(A() >= startY + range && state == 1) {
				    	   if(pending) {
					    	   body.setLinearVelocity(0, 0); 
					    	   // A player standing on the trap has its vertical velocity matched
					    	   // here and in the delayed callback, so it moves with the platform.
					    	   if(player.isStandingOn(PatrolTrap.this)) {
					    		   player.body.setLinearVelocity(player.body.getLinearVelocity().x, 0);
					    	   }  
				    		   pending = false;
				    	   }
					    	PatrolTrap.this.a(new org.andengine.b.b.b.b(0.02f, 
					    			new org.andengine.b.b.b.a_2() {
										@Override
										public void a(org.andengine.b.b.b.b pDelayModifier) {
											body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0.0f, -speed)); 
									    	   if(player.isStandingOn(PatrolTrap.this)) {
									    		   player.body.setLinearVelocity(player.body.getLinearVelocity().x, -speed);
									    	   } 
										}			
								}));
					    	state = -1;
				       }
				       else if(A() < startY && state == -1) {
				    	   // Back below startY: re-arm the stop guard and head up again at speed.
				    	   pending = true;
				    	   body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0.0f, speed));
				    	   state = 1;
				       }
				    }
				    else {
				    	// The horizontal patrol has no pause and reverses on the frame it crosses
				    	// either end; for example, startX 100 and length 3 turn it at 100 and 196.
				    	if(z() < startX && state == -1) {
				    		body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(speed, 0.0f));
				    		state = 1;
				    	}
				    	else if(z() >= startX + range && state == 1) {
				    		body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-speed, 0.0f));
				    		state = -1;
				    	}
				    }
				}
		       });
	       }
	    }
	    
	    // Runs on every call, whether or not the trap has triggered.
	    update();
	}

	
	public PatrolTrap(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, 
			org.andengine.d.a.a.e world, BodyDef.BodyType bodyType, FixtureDef groundFixture, org.andengine.b.a.a_2 camera,
			int dir, PlayerSprite player, float length, int levelNumber) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		direction = dir;
		this.camera = camera;
		this.bodyType = bodyType;
		this.levelNumber = levelNumber;
		
		// Levels above 0 choose aM: 3 in special mode, 4 on every tenth level, otherwise
		// levelNumber / 20 in integer division, so level 45 gives 2. Levels of 0 or below leave aM
		// unchanged.
		if(levelNumber > 0) {
			if(GameContext.getInstance().levelScene.specialMode) {
				aM = 3;
			}
			else if(levelNumber % 10 == 0){
				aM = 4;
			}
			else {
				aM = levelNumber / 20;
			}
		}
		triggered = false;
		moving = false;
		
		state = 1;
		aF = false; 
		
		startX = pX;
		startY = pY;
		
		body = org.andengine.d.a.a.d.a(world, this, bodyType, groundFixture);
		this.v();
		
		world.a(new b(this, body));
		body.setUserData("ground");
		
		this.player = player;
		// length counts tiles of 32, so a length of 4 gives a range of 128.
		this.range = length * 32.0f;

	}

}
