/*
 * Base for an animated trap sprite with a solid groundBody and a hiddenGroundBody that is inactive
 * except during activate(). activate() enables and lifts hiddenGroundBody, then plays two 0.1 s l
 * modifiers from the current A() up by 20 and back. The second modifier's listener re-enables
 * groundBody and sets aM to 5 in its first callback. Its finishing callback resets
 * hiddenGroundBody to restY and disables it. updateTrap() from the subclass runs on every call to
 * a().
 */
package com.raldaro.trollface.run.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.a.p;

public abstract class TimedTrap extends BodySprite {

	public Body groundBody;
	public Body hiddenGroundBody;
	public float restY;

	public abstract void updateTrap();
	
	public final void activate() {
		// Captured before any change, so the second modifier ends back at the starting value.
		float baseY = this.A();
		hiddenGroundBody.setActive(true);
		org.andengine.c.a.h.a_2 listener = new org.andengine.c.a.h.a_2() {
			@Override
			public void a(Object pItem) {
				TimedTrap.this.aF = false;
				groundBody.setActive(true);
				TimedTrap.this.b(true);
				TimedTrap.this.aM = 5;
			}
			@Override
			public void a(org.andengine.g.g.g pModifier, Object pItem) {
				((org.andengine.c.b_2) pItem).c(true);
				hiddenGroundBody.setTransform(hiddenGroundBody.getPosition().x, restY, 0);
				hiddenGroundBody.setActive(false);
			}
			
		};
		hiddenGroundBody.setTransform(hiddenGroundBody.getPosition().x, hiddenGroundBody.getPosition().y + 0.46875f, 0);
		a(new p(
				new org.andengine.c.a.l(0.1f, baseY, baseY + 20),
				new org.andengine.c.a.l(0.1f, baseY + 20, baseY, listener))
				);
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		updateTrap();	
	}

	
	public TimedTrap(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e world, FixtureDef groundFixture) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		// Four frames of 110 ms, a fifth of 1000 ms and a last of 0; the null argument means no
		// animation listener.
		long[] pFrameDurations = {110, 110, 110, 110, 1000, 0};
		this.v();
		this.a(pFrameDurations, null);
		
		groundBody = org.andengine.d.a.a.d.a(world, this, BodyDef.BodyType.StaticBody, groundFixture);
		groundBody.setUserData("ground");
		hiddenGroundBody = org.andengine.d.a.a.d.a(world, this, BodyDef.BodyType.StaticBody, groundFixture);
		hiddenGroundBody.setUserData("ground");
		hiddenGroundBody.setActive(false);	
		// Recorded right after creation so activate() can return hiddenGroundBody to this height
		// every time.
		restY = groundBody.getPosition().y;
	}

}
