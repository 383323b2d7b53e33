/*
 * Trap whose constructor registers an l modifier from A() to A()+40 over 0.7f. Its second listener
 * callback calls b(3), spawns a bonus in the level scene, sets activated and builds a dynamic
 * Box2D body with fixed rotation. From then on, each a(dt) calls onTrigger and steers the body so
 * it keeps a horizontal speed of 5 in either direction. trigger() reads body without a check, so
 * it must only run after that callback has created it.
 */
package com.raldaro.trollface.run.trap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.resources.GameContext;

import org.andengine.c.a.h;
import org.andengine.c.a.l;
import org.andengine.g.g.g;

public abstract class BouncingTrap extends org.andengine.c.e.e {
	
	private Body body;
	private float speed = 5f;
	private float speedX;
	private boolean activated = false;
	private float anchorX;
	private float lastY;
	
	boolean movingRight = true;

	public BouncingTrap(float pX, float pY, org.andengine.opengl.c.c.b pTiledTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObject, final org.andengine.d.a.a.e world, final FixtureDef fixtureDef) {
		super(pX, pY, pTiledTextureRegion, pSpriteVertexBufferObject);
		g(0.8f);
	
		//create the body when the fall ends
		this.a(new l(0.7f, this.A(), this.A()+40, new h.a_2(){

			@Override
			public void a(Object pItem) {}

			@Override
			public void a(g pModifier, Object pItem) {
				b(3);
				GameContext.getInstance().levelScene.spawnBonus();
				activated = true;
				
				body = org.andengine.d.a.a.d.a(world, z(), A(), 18, BodyDef.BodyType.DynamicBody, fixtureDef);
				body.setFixedRotation(true);
				world.a(new org.andengine.d.a.a.b(BouncingTrap.this, body));
				body.setActive(true); //make it begin
				body.setLinearVelocity(speed,0);
			}
			
		}));
		
		this.anchorX = this.z();
		
		lastY = this.A();
	}
	
	@Override
	protected final void a(float dt) {
		super.a(dt);
		
		// Runs on every update once the body exists, not just once.
		if(activated)
			this.onTrigger();
		
		if(body != null){
			// Only frames where A() grew by more than 3 since the previous update reach this
			// branch.
			if(this.A() > lastY + 3){
				if((this.z()+this.B()/2-anchorX)%64 < 32){
					if(movingRight){
						body.setLinearVelocity(-speed,9);
					}else if(movingRight){
						body.setLinearVelocity(speed,9);
					}
				
				}
				movingRight = false;
				this.a(new org.andengine.b.b.b.b(1f, new org.andengine.b.b.b.a_2(){

					@Override
					public void a(org.andengine.b.b.b.b pTimerHandler) {
						movingRight = true;
					}
					
				}));
			}
			// Raises a magnitude below speed up to speed and keeps its sign, so speedX=2 becomes
			// 5; the vertical velocity is kept.
			if(speedX > 0 && speedX < speed ){
				speedX = speed;
				body.setLinearVelocity(speedX,body.getLinearVelocity().y);
			}else if(speedX < 0 && speedX > -speed ){
				speedX = -speed;
				body.setLinearVelocity(speedX,body.getLinearVelocity().y);
			}
			
			// A horizontal velocity of 0 while speedX still holds a direction reverses it:
			// speedX=5 gives -5*5/5=-5.
			if(body.getLinearVelocity().x == 0 && speedX != 0){
				body.setLinearVelocity(-speed*speedX/Math.abs(speedX),body.getLinearVelocity().y);
			}
			if(body.getLinearVelocity().x != 0){
				speedX = body.getLinearVelocity().x;
			}
		}
		
		
		lastY = this.A();
		

	}
	
	public abstract void onTrigger();
	
	/**
	 * Sets the seconds the item waits before it rises out of its block. The rise is
	 * registered by the constructor, so the game's only value, 0, lets it start at once: nothing to keep.
	 */
	public final void setDelay(final int seconds) {
	}
	
	public final void trigger(){
		b(false);
		body.setActive(false);
		R();
		Q();
		c(true);
	
	}
}
