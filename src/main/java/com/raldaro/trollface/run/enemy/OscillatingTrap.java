/*
 * Base for a trap that, on activation, sends its body left at a random speed and reverses
 * direction at the two ends of a 600-unit span that runs left from its spawn x. A per-frame
 * handler compares z() with startX and startX - 600 and sets the sign of the velocity. On death
 * the body becomes a dynamic sensor and goes through knockBack or die.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

public abstract class OscillatingTrap extends Enemy {

	private float startX;
	public boolean moving = false;
	public OscillatingTrap(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObject, org.andengine.d.a.a.e physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef,org.andengine.b.a.a_2 camera
    	){
		
		super(pX,pY,pTextureRegion,pSpriteVertexBufferObject,1, physicsWorld, bodyType,fixtureDef,camera);
		startX = pX;
		
	}
	
	@Override
	public final void createBody(org.andengine.d.a.a.e world, FixtureDef fixtureDef){
		body = org.andengine.d.a.a.d.a(world, z(), A(), B()/2*3f/5, BodyDef.BodyType.StaticBody, fixtureDef);
		
		world.a(new org.andengine.d.a.a.b(this,body, true, true));
	}
	
	@Override
	public final void onActivate(){ 

		//start moving left at a random speed
		moving = true;
		// nextFloat returns a value in [0,1), so speed lies in (-6, -4]. For example, 0.5 gives
		// -(0.5*2 + 4) = -5.
		float speed  = -(new Random().nextFloat()*2f+4f);
		body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(speed,0));
		a(new long[]{100,100,100,100}, null);
	
		//turn around at the ends of the path (back and forth forever)
		this.a(new org.andengine.b.b.c(){

			@Override
			public void a_() {
			}

			@Override
			public void a_(float t) {
				//path runs from startX to 600 px left of it
				if(z() <= startX - 600){
					// At or past the left bound the velocity flips to -speed, which is a positive
					// x velocity. At or past startX the velocity returns to speed, so the body
					// keeps bouncing between the two bounds.
					body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-speed, 0));
				}else if(z() >= startX){
					body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(speed, 0));
				}
				
			}
			
		});
		
	}
	
	@Override
	public final void onDeath() {
		super.onDeath();
		countHit();
		for(int i =0; i < body.getFixtureList().size; i++){
			body.getFixtureList().get(i).setSensor(true);
		}
		
			// The body's x position is kept while y is reset from A()/32, and only then is the
			// body switched to dynamic.
			body.setTransform(body.getPosition().x, A()/32, 0);
			body.setType(BodyDef.BodyType.DynamicBody);
		
		
		if(knockBackDirection != 0){
			knockBack(knockBackDirection);
		}else{
			die(); 
		}
	}
}
