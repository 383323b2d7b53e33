/*
 * Sprite base for a trap that, in its constructor, sets up three 150 ms frames and one 600 ms
 * frame, calls v() and g(0.2f), and starts a 1-second modifier from A() to A()+90. When that
 * modifier's listener runs, triggered is set and an endless 0.8-second back-and-forth of 10 units
 * begins. From then on every update calls the subclass's onTrigger.
 */
package com.raldaro.trollface.run.trap;

import org.andengine.c.a.h;
import org.andengine.c.a.i;
import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.g.g.g;

public abstract class ChasingTrap extends org.andengine.c.e.a_2{

	private boolean triggered = false;
	
	public ChasingTrap(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		a(new long[]{150, 150, 150, 600}, null);
		v();
		g(0.2f);
		this.a(new o(0.2f, 0.2f, 0.8f));
		this.a(new l(1f,this.A(), this.A()+90,new h.a_2() {

			@Override
			public void a(Object pItem) {}

			@Override
			public void a(g pModifier, Object pItem) {
				triggered = true;
				
				//keep jiggling
				ChasingTrap.this.a(new i(
					new p(
						new l(0.8f,A(), A()+10),
						new l(0.8f,A()+10, A())
					)
				));
			}
			
		}));
	}
	
	@Override
	protected final void a(float dt) {
		super.a(dt);
		// onTrigger runs on every frame after triggered is set, not just once, so subclasses must
		// tolerate repeated calls.
		if (triggered)
			this.onTrigger();

	}
	
	public abstract void onTrigger();
	
	/**
	 * This calls b(false), R(), Q() and c(true) in that order, and leaves the triggered flag
	 * unchanged.
	 */
	public final void trigger(){
		b(false);
		R();
		Q();
		c(true);
	}

}
