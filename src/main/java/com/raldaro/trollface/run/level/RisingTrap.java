/*
 * Base for a trap sprite with two static bodies built from the same sprite: groundBody and
 * hiddenBody, which is inactive except while raise() runs. raise() records triggerY once, enables
 * and lifts hiddenBody, and plays a modifier. When the modifier finishes, hiddenBody returns to
 * restY and is disabled. Subclasses provide update(), which is called on every call to a().
 */
package com.raldaro.trollface.run.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.b.b.b.b;
import org.andengine.c.a.p;

public abstract class RisingTrap extends BodySprite {

	public int phase;
	public Body groundBody;
	public Body hiddenBody;
	/**
	 * -999 means not yet recorded; raise() fills it from A() on its first call only, so later
	 * calls reuse that value.
	 */
	public float triggerY = -999f;
	public float restY;

	public abstract void update();
	
	public final void raise(boolean delay) {
		if(triggerY == -999f) {
			triggerY = this.A();
		}
		
		// Immediate path: hiddenBody rises 0.3125, then two 0.1 s l modifiers run from triggerY to
		// triggerY + 20 and back. The second one's finish resets hiddenBody.
		if(!delay) {
			hiddenBody.setActive(true);
			hiddenBody.setTransform(hiddenBody.getPosition().x, hiddenBody.getPosition().y + 0.3125f, 0);
			a(new p(
					new org.andengine.c.a.l(0.1f, triggerY, triggerY + 20),
					new org.andengine.c.a.l(0.1f, triggerY + 20, triggerY,
							new org.andengine.c.a.h.a_2() {
								@Override
								public void a(Object pItem) {
								}

								@Override
								public void a(org.andengine.g.g.g pModifier, Object pItem) {
									hiddenBody.setTransform(hiddenBody.getPosition().x, restY, 0);
									hiddenBody.setActive(false);
								}
							}))
					);
		} else {
			// Delayed path: b(false) is called and hiddenBody rises 0.46875. After a 0.1 s c
			// modifier, hiddenBody is reset and disabled at once, while groundBody is disabled 0.2
			// s later.
			b(false);
			hiddenBody.setActive(true);
			hiddenBody.setTransform(hiddenBody.getPosition().x, hiddenBody.getPosition().y + 0.46875f, 0);
			a(new org.andengine.c.a.c(0.1f, new org.andengine.c.a.h.a_2() {
				@Override
				public void a(Object pItem) {
				}

				@Override
				public void a(org.andengine.g.g.g pModifier, Object pItem) {
					hiddenBody.setTransform(hiddenBody.getPosition().x, restY, 0);
					RisingTrap.this.a(new b(0.2f, new org.andengine.b.b.b.a_2() {
						@Override
						public void a(b pDelayModifier) {
							groundBody.setActive(false);
						}
					}));
					hiddenBody.setActive(false);
				}
			}));
		}
			
	}
	
	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		update();
	}

	
	public RisingTrap(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e world, FixtureDef groundFixture) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		this.v();
		groundBody = org.andengine.d.a.a.d.a(world, this, BodyDef.BodyType.StaticBody, groundFixture);
		groundBody.setUserData("ground");
		hiddenBody = org.andengine.d.a.a.d.a(world, this, BodyDef.BodyType.StaticBody, groundFixture);
		hiddenBody.setUserData("ground");
		hiddenBody.setActive(false);
		
		// Taken from groundBody before any raise, so each raise puts hiddenBody back at the
		// original height.
		restY = groundBody.getPosition().y;
		
	}

}
