/*
 * Trap that calls onTrigger on every a(dt) update from construction onward. The constructor
 * registers an l from A() to A()+80 over 1f, whose second callback registers an i wrapping a p of
 * two 0.5f l modifiers to A()+7 and back. It also registers a handler with 10f that calls b(false)
 * and c(true), and b calls c() on the GL state after the parent's b.
 */
package com.raldaro.trollface.run.trap;

import org.andengine.c.a.h;
import org.andengine.c.a.i;
import org.andengine.c.a.l;
import org.andengine.c.a.p;
import org.andengine.g.g.g;

public abstract class DelayedTrap extends org.andengine.c.e.a_2{

	
	public DelayedTrap(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		a(150L);
		v();
		
		this.a(new l(1f, A(), A()+80, new h.a_2(){

			@Override
			public void a(Object pItem) {}

			@Override
			public void a(g pModifier, Object pItem) {


				// A() is read when the callback runs, so the offset of 7 is measured from the
				// position at that moment, not at construction.
				DelayedTrap.this.a(new i(
					new p(
						new l(0.5f, A(), A()+7),
						new l(0.5f, A()+7, A())
					)
				));
			}
			
		}));
		
		//runs once after 10 seconds
		
		this.a(new org.andengine.b.b.b.b(10f, new org.andengine.b.b.b.a_2(){

			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler) {
				b(false);
				c(true);
			}
			
		}));
	}
	
	@Override
	protected final void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
		super.b(pGLState, pCamera);
		pGLState.c();
	}
	
	@Override
	protected final void a(float dt) {
		super.a(dt);
		onTrigger();
	
	}
	
	public abstract void onTrigger();
	
	public final void trigger(){
		R();
		b(false);
		
		R();
		Q();
		c(true);
	}

}
