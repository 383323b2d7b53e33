/*
 * Trap that sets four frame entries (150, 150, 150, 600), calls g(0.2f), registers o(0.2f, 0.2f,
 * 1.0f) and an l from A() to A()+48 over 0.6f. Only once that l's second callback sets triggered
 * does each later a(dt) call onTrigger after the parent's a(dt); trigger() calls b(false), R(),
 * Q() and c(true).
 */
package com.raldaro.trollface.run.trap;

import org.andengine.c.a.h;
import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.g.g.g;

public abstract class TriggeredTrap extends org.andengine.c.e.a_2{

	/**
	 * Never reset to false, so once set, onTrigger runs on every later update.
	 */
	private boolean triggered = false;
	
	public TriggeredTrap(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObject) {
		
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		a(new long[]{150, 150, 150, 600}, null);
		this.g(0.2f);
		this.a(new o(0.2f, 0.2f, 1.0f));
		this.a(new l(0.6f,this.A(), this.A()+48,new h.a_2() {

			@Override
			public void a(Object pItem) {}

			@Override
			public void a(g pModifier, Object pItem) {
				triggered = true;
			}
			
		}));
	}
	
	@Override
	protected final void a(float dt) {
		super.a(dt);
		if(triggered)
			onTrigger();
	
	}
	
	public abstract void onTrigger();
	
	public final void trigger(){
		b(false);
		R();
		Q();
		c(true);
	}

}
