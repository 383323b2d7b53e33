/*
 * Base for a trap whose static body is a five-point polygon plus a solid circle fixture below it.
 * On activation the body gets a leftward velocity of speed and an eight-frame, 60 ms animation.
 * The constructor copies speed into maxSpeed, so both start at 3.5. On death it counts a hit and
 * then calls knockBack or die depending on knockBackDirection.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class RollingTrap extends Enemy {

	float speed = 3.5f;

	public RollingTrap(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pSpriteVertexBufferObject,
		org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera
	){
		
		super(pX,pY,pTextureRegion,pSpriteVertexBufferObject,1, physicsWorld, bodyType,fixtureDef,camera);
		g(0.85f);
		this.d(true);
		
		 maxSpeed = speed;
	}
	
	@Override
	public final void createBody(org.andengine.d.a.a.e world, FixtureDef fixtureDef){
		
		// These are half-extents in body units: 0.48 of B() and D(), divided by 32. For example,
		// B() of 64 gives 64 * 0.48 / 32 = 0.96.
		float width = this.B()*0.48f/32;
		float height = this.D()*0.48f/32;
		
		
		com.badlogic.gdx.math.Vector2 vectors[] = new com.badlogic.gdx.math.Vector2[5];
		
		// The polygon has vertical sides at ±3/5 of width, a flat bottom at -3.5/5 of height and a
		// single apex at 3/5 of height. With a width of 0.96, the sides sit at x = ±0.576.
		vectors[0]=new com.badlogic.gdx.math.Vector2(width * 3 / 5, -height *3.5f/5);
		vectors[1]=new com.badlogic.gdx.math.Vector2(width * 3 / 5, 0);
		vectors[2]=new com.badlogic.gdx.math.Vector2(0, height *3f/5);
		vectors[3]=new com.badlogic.gdx.math.Vector2(-width * 3 / 5, 0);
		vectors[4]=new com.badlogic.gdx.math.Vector2(-width * 3 / 5, -height *3.5f/5);

		
		body = org.andengine.d.a.a.d.a(world, this, vectors, BodyDef.BodyType.StaticBody, fixtureDef);
		// synchronizing box2d and shape---------------------------------------------------
		world.a(new org.andengine.d.a.a.b(this, body));
		
		//add a circle fixture below
		CircleShape circle = new CircleShape();
		circle.setRadius(0.5f);
		circle.setPosition(new com.badlogic.gdx.math.Vector2(0,-0.26f));
		// The caller's fixtureDef is changed here: after this call its shape is the circle and
		// isSensor is false.
		fixtureDef.shape = circle;
		fixtureDef.isSensor = false; //mind you, this is solid body now
		body.createFixture(fixtureDef);
		// The circle can be disposed once createFixture has run, because Box2D copies shape data
		// into the fixture.
		circle.dispose();
		
	}
	
	@Override
	public final void onActivate(){
		body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-speed,0));
		
		
		a(new long[] { 60, 60, 60, 60, 60, 60, 60, 60,0}, null);
		
	}
	
	@Override
	public final void onDeath() {
		super.onDeath();
		
		if(knockBackDirection != 0){
			countHit();
			knockBack(knockBackDirection);
		}else{
			countHit();
			die(); 
		}
	}
	

}
