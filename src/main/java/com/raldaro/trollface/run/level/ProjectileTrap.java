/*
 * Base for a projectile sprite whose dynamic body, tagged "bullet", starts inactive. Each call to
 * a() runs the subclass's onTick() and then, while the body's y velocity is negative, adds another
 * -1.5 to it. launch() deactivates the body and plays a four-frame animation. The listener's a()
 * clears active, and its b() resets aF and aM and sets active back to true.
 */
package com.raldaro.trollface.run.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.d.a.a.b;

public abstract class ProjectileTrap extends org.andengine.c.e.a_2 {

	public Body body;
	public boolean active = true;
	public float launchY;
	
	public abstract void onTick();
	
	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		onTick();
		
		// Only a negative y velocity is pushed further: -2 becomes -3.5, then -5 on the following
		// calls. Zero or positive y velocity is left alone.
		if(body.getLinearVelocity().y < 0) {
			body.setLinearVelocity(body.getLinearVelocity().x,
					body.getLinearVelocity().y - 1.5f);
		}
		
	}
	
	public final void launch() {	
		// The first frame lasts 0 ms and the other three 100 ms each.
		long[] pFrameDurations = {0, 100, 100, 100};
		// The body is switched off before the animation starts, so it plays without the body
		// active.
		body.setActive(false);
		this.R();
		this.a(pFrameDurations, new org.andengine.c.e.a_2.a_3() {

			@Override
			public void a() {
				ProjectileTrap.this.active = false;
				ProjectileTrap.this.g(2.0f);
			}

			@Override
			public void b() {
				ProjectileTrap.this.aF = false;
				ProjectileTrap.this.aM = 0;
				ProjectileTrap.this.b(false);
				ProjectileTrap.this.g(1f);
				ProjectileTrap.this.active = true;
			}

			@Override
			public void a(int pInitialLoopCount) { }

			@Override
			public void c() { }
			
		});

	}
	
	public ProjectileTrap(org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.d.a.a.e world, FixtureDef fixture) {
		// Starts at 100,100 with the body inactive.
		super(100, 100, textureRegion, vertexBufferObjectManager);
		
		this.v();
		this.b(false);
		
		body = org.andengine.d.a.a.d.a(world, this, BodyDef.BodyType.DynamicBody, fixture);
		body.setUserData("bullet");
		body.setActive(false);
		
		world.a(new b(this, body, true, false));
	}

	public static void clearState() {
	}
}
