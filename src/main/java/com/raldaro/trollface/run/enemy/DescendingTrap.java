/*
 * Base for a trap that, on activation, starts an infinite modifier and a repeating 0.03-second
 * timer whose callback calls b() with z() minus 10. Each frame it places its static Box2D body,
 * then hands control to the subclass's updateActive. When z() is below camera.m() and a(camera)
 * returns true, it calls R(), Q() and c(true). Death and knock-back both run a 1.5-second modifier
 * from A() to A()-800 and then call die().
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.resources.GameContext;

public abstract class DescendingTrap extends Enemy {

	private org.andengine.b.a.a_2 camera;
	private boolean dropping = false;
	private org.andengine.d.a.a.e world;
	public DescendingTrap(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObject, org.andengine.d.a.a.e physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 camera){
		
		super(pX,pY,pTextureRegion,pSpriteVertexBufferObject,1, physicsWorld, bodyType,fixtureDef,camera);
		this.camera = camera;
		this.world = physicsWorld;

		// These assign fields inherited from Enemy, giving this trap type a trigger distance of
		// 1200 and no sound.
		triggerDistance = 1200;
		soundEnabled = false;

		
	} 
	
	@Override
	public abstract void updateActive();
	
	@Override
	public final void onActivate(){
		
		this.a(new org.andengine.c.a.i(
			new org.andengine.c.a.n(0.1f, -30)
		));
		
		this.a(new org.andengine.b.b.b.b(0.03f, true, new org.andengine.b.b.b.a_2(){

			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler) {
				// The timer was created with its repeat flag set to true, so this step recurs
				// every 0.03 s until R() or Q() stop it.
				b(z()-10);
				
			}
			
		}));
	}
	
	@Override
	public final void createBody(org.andengine.d.a.a.e world, FixtureDef fixtureDef){
		// The radius passed is half of B() scaled by 4.5/5. For example, B() of 100 gives 50 * 0.9
		// = 45.
		body = org.andengine.d.a.a.d.a(world, z(), A(), B()/2*4.5f/5, BodyDef.BodyType.StaticBody, fixtureDef);
	}
	
	@Override
	protected final void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);

		//keep the body at the sprite's position
		body.setTransform((z()-B()/2)/32, A()/32, 0);

		// The subclass hook runs after the transform is written, so it sees the body already moved
		// for this frame.
		updateActive();
		
		if(z() < camera.m()){
			if(a(camera)){
				R();
				Q();
				c(true);
			}
		}

		
		
	}

	@Override
	public final void onDeath() {
		super.onDeath();
		
		// A nonzero knockBackDirection picks the hit sound and zero picks the death sound; either
		// sound is skipped when its GameContext field is null.
		if(knockBackDirection != 0){
			if(GameContext.getInstance().hitSound != null)
				GameContext.getInstance().hitSound.e();
		}else{
			if(GameContext.getInstance().deathSound != null)
				GameContext.getInstance().deathSound.e();
		}
		R();
		Q();
		
		countHit();
		
		//disappears with a fall (no scaling)
		this.a(new org.andengine.c.a.l(1.5f,A(), A()-800));
		
		die();

	}
	
	@Override
	public final void knockBack(int direction){
		// This follows the same sequence as the end of onDeath but without a sound: it counts a
		// hit, runs the 800-unit drop and calls die().
		super.knockBack(direction);
		
		R();
		Q();
		countHit();
		
		//disappears with a fall
		this.a(new org.andengine.c.a.l(1.5f,A(), A()-800));
		
		die();
		
	}

}
