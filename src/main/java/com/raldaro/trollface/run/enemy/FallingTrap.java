/*
 * Base for a trap that starts as a static body and, on activation, plays a six-frame animation.
 * Then, after 0.5 s unless disabled, it attaches a per-frame handler that lowers A() by 10 each
 * frame until hitGround is set, keeping the body in step with z() and A(). hitGround is set on the
 * first frame where A() is below scene.player.A() while the player's vertical velocity is not
 * negative. That frame schedules, after another 0.5 s, a 4-second modifier from z() to z()-2000
 * whose listener plays fallingBlockSound and moves the body again. On death the body becomes a
 * dynamic sensor before knockBack or die.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.scene.LevelScene;

public abstract class FallingTrap extends Enemy {

	private boolean started = false;
	public boolean falling = false;
	boolean hitGround = false;
	public LevelScene scene;
	
	public FallingTrap(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObject, org.andengine.d.a.a.e physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef,org.andengine.b.a.a_2 camera, LevelScene scene){
		
		super(pX,pY,pTextureRegion,pSpriteVertexBufferObject,1, physicsWorld, bodyType,fixtureDef,camera);
		this.scene = scene;
		
	}
	
	@Override
	public final void createBody(org.andengine.d.a.a.e world, FixtureDef fixtureDef){
		body = org.andengine.d.a.a.d.a(world, this.z(), this.A(), this.B()/2*3.5f/5, BodyDef.BodyType.StaticBody, fixtureDef);
		
		world.a(new org.andengine.d.a.a.b(this,body, true, true));
	}
	
	@Override
	public final void onActivate(){ 
		started = true;
		// falling is public and is set here together with started, so other code can see that the
		// trap has been activated.
		falling = true;
		a(new long[] { 120, 120, 120, 120, 120, 120,0}, null);
		

		if(!disabled){
			
			a(new org.andengine.b.b.b.b(0.5f, new org.andengine.b.b.b.a_2(){

				@Override
				public void a(org.andengine.b.b.b.b pTimerHandler) {
					FallingTrap.this.a(new org.andengine.b.b.c(){

						@Override
						public void a_(){}

						@Override
						public void a_(float t){
							
							// Once hitGround is true the descent stops, but the body transform is
							// still written on every frame.
							if(!hitGround){
								c(A()-10);
							}
							body.setTransform(z()/32, A()/32, 0);
							
						// hitGround must be false for this branch, and the branch sets it true, so
						// each handler schedules the slide-off at most once.
						if(A() < scene.player.A() && scene.player.body.getLinearVelocity().y >=0  && hitGround == false){
								
								//slide off once, after a short delay
								if(!disabled){
									
									FallingTrap.this.a(new org.andengine.b.b.b.b(0.5f, new org.andengine.b.b.b.a_2(){

										@Override
										public void a(org.andengine.b.b.b.b pTimerHandler) {
											
											// disabled is checked again when the timer fires, so a
											// trap disabled during the 0.5 s wait never starts the
											// 2000-unit slide.
											if(!disabled){
												FallingTrap.this.a(new org.andengine.c.a.k(4f, z(), z()-2000, new org.andengine.c.a.h.a_2(){

													@Override
													public void a(Object pItem) {
												
														if(GameContext.getInstance().fallingBlockSound!= null)
															GameContext.getInstance().fallingBlockSound.e();
														
													}

													@Override
													public void a(org.andengine.g.g.g pModifier, Object pItem) {
														body.setTransform(z()/32, A()/32, 0);
														
													}
													
												}));
												
											}
										}
										
									}));
								}
								hitGround = true;
							}
						}
					});
				}
				
			}));
		}
		
		
	}
	@Override
	protected final void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		
		//keep the body at the sprite's position
		body.setTransform(z()/32, A()/32, 0);
	}
	
	@Override
	public final void onDeath() {
		super.onDeath();
		
		countHit();
		
		// Every fixture becomes a sensor before the switch to DynamicBody, so under Box2D rules
		// the falling body reports contacts but does not push against other bodies.
		for(int i = 0; i < body.getFixtureList().size; i++){
			body.getFixtureList().get(i).setSensor(true);
		}
		
		body.setType(BodyDef.BodyType.DynamicBody);
		
		if(knockBackDirection != 0){
			knockBack(knockBackDirection);
		}else{
			die(); 
		}
	}
	
}
