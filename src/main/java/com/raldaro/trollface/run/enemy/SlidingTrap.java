/*
 * Base for a trap that, on activation, plays a three-frame animation and bobs forever between A()
 * and A()+200, taking 1.8 s each way, through an infinite loop over a two-step sequence. While the
 * trap is not disabled, the static body is moved to z() and A() on every frame. On death it calls
 * R(), counts a hit, makes the body a dynamic sensor and goes through knockBack or die.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class SlidingTrap extends Enemy {
	
	private float startX;
	public boolean active = false;
	public SlidingTrap(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObject, org.andengine.d.a.a.e physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef,org.andengine.b.a.a_2 camera
    	){
		
		super(pX,pY,pTextureRegion,pSpriteVertexBufferObject,1, physicsWorld, bodyType,fixtureDef,camera);
		startX = pX;
		
	}
	
	@Override
	public final void createBody(org.andengine.d.a.a.e world, FixtureDef fixtureDef){
		body = org.andengine.d.a.a.d.a(world, z(), A(),B()/2*4f/5, BodyDef.BodyType.StaticBody, fixtureDef);
		world.a(new org.andengine.d.a.a.b(this,body, true, true));
	}
	
	@Override
	protected final void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		
		// When disabled is true the body is no longer moved to follow z() and A().
		if(!disabled)
			body.setTransform(z()/32, A()/32, 0); //synchronise position
					
	}
	
	
	@Override
	public final void onActivate(){
		active = true;
		a(new long[]{120,120,120}, null);
		// Both halves use the A() value captured at activation, so each cycle returns to the same
		// height. For example, an A() of 300 runs 300 → 500 → 300.
		this.a(new org.andengine.c.a.i(
			new org.andengine.c.a.p(
				new org.andengine.c.a.l(1.8f, A(), A()+200),
				new org.andengine.c.a.l(1.8f,A()+200, A())
			)
		));
	}
	
	@Override
	public final void onDeath() {
		super.onDeath();
		R();
		countHit();
		// Fixtures become sensors before the type change, so the dynamic body does not collide as
		// it leaves.
		for(int i =0; i < body.getFixtureList().size; i++){
			body.getFixtureList().get(i).setSensor(true);
		}
		
			body.setTransform(body.getPosition().x, A()/32, 0);
			body.setType(BodyDef.BodyType.DynamicBody);
		
		
		if(knockBackDirection != 0){
			knockBack(knockBackDirection);
		}else{
			die(); 
		}
	}
}
