/*
 * Base for a swinging trap. The sprite's body is hinged by a revolute joint to a static body built
 * on a small child entity at the sprite's centre, and the swing is limited to 30 degrees either
 * side. The constructor does all the setup and sets ready last, while a() only forwards to the
 * subclass's update() on each call. aM follows the same level rule as PatrolTrap.
 */
package com.raldaro.trollface.run.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import com.raldaro.trollface.run.resources.GameContext;
import org.andengine.d.a.a.b;

public abstract class SwingTrap extends org.andengine.c.e.a_2 {
	
	private float startX;
	private float startY;
	public Body armBody;
	public boolean ready;
	private boolean built;
	private float angle;
	public boolean armActive;
	int phase = 0;
	private int swings = 2;
	
	private BodyDef.BodyType bodyType;
	private org.andengine.b.a.a_2 camera;
	private PlayerSprite player;
	float armLength = 200.0f;
	float armWidth = 130.0f;
	public abstract void update();
	
	@Override
	protected final void a(float pSecondsElapsed) {
	    super.a(pSecondsElapsed);		
	    
		update();
	}
	
	public SwingTrap(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, 
			org.andengine.d.a.a.e world, BodyDef.BodyType bodyType, FixtureDef groundFixture, org.andengine.b.a.a_2 camera,
			 PlayerSprite player, int levelNumber) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		this.camera = camera;
		this.bodyType = bodyType;
		built = false;
		ready = false;
		armActive = true;
		e(1.4f);
		
		aF = false;
		// Level 30 gives 4 and level 25 gives 25 / 20 = 1; a level of 0 or below leaves aM
		// unchanged here.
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
		startX = pX;
		startY = pY;
		
		armBody = org.andengine.d.a.a.d.a(world, this, bodyType, groundFixture);
		// Unlike the other traps, this pairing passes true for both flags.
		world.a(new b(this, armBody, true, true));
		// A 5 by 5 child placed at B()/2, D()/2; the static body built from it becomes the fixed
		// side of the joint.
		org.andengine.c.b.b pivot = new org.andengine.c.b.b( this.B()/2, this.D()/2, 5, 5, c_().f());
		pivot.b(false);
		this.c(pivot);

		org.andengine.c.e.e pivotSprite = new org.andengine.c.e.e(this.B()/2, this.D()/2, GameContext.getInstance().swingPivotRegion, pVertexBufferObjectManager);
		this.c(pivotSprite);
		pivotSprite.e(0.61f);
		pivotSprite.f(0.9f);
		
		
		// This body uses a fixture from d.a(0.0f) rather than groundFixture.
		Body base = org.andengine.d.a.a.d.a(world, pivot, BodyDef.BodyType.StaticBody, org.andengine.d.a.a.d.a(0.0f));
		this.v();
		
		armBody.setUserData("ground");
		RevoluteJointDef jdef = new RevoluteJointDef();
		
		// Limit the swing to +/- 30 degrees around the pivot
		jdef.initialize(base, armBody, base.getWorldCenter());
		jdef.enableLimit = true;
		jdef.lowerAngle = (float) Math.toRadians(-30);
		jdef.upperAngle = (float) Math.toRadians(30);
		world.a(jdef);
		
		this.player = player;
		angle = 0;
		
		// Passes z() minus half of armWidth, which is 65 with the default 130.
		this.b(this.z() - armWidth/2);
		
		built = true;
		
		armBody.setType(bodyType);
		
		// Checked again after setup, so special mode yields aM 3 even when levelNumber is 0 or
		// less.
		if(GameContext.getInstance().levelScene.specialMode) {
			aM = 3;
		}
		ready = true;
	}
}
