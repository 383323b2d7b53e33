/*
 * Trap with four 40 frame entries whose constructor registers a p of two l modifiers: A() to
 * A()+80 with the shared b.a instance, then A()+80 back to A() over 0.3f with the shared a_2.a
 * instance. The second one's listener calls c(true) and b(false) on its item.
 */
package com.raldaro.trollface.run.trap;

import org.andengine.c.a.h;
import org.andengine.c.a.l;
import org.andengine.c.a.p;
import org.andengine.c.b_2;
import org.andengine.g.g.g;

public final class PairTrap extends org.andengine.c.e.a_2{

	public PairTrap(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		a(new long[]{40, 40, 40, 40, 0, 0, 0, 0}, null);
		v();
		
		//create the shared easing instances on first use
		if(org.andengine.g.g.a.b.a == null)
			org.andengine.g.g.a.b.a = new org.andengine.g.g.a.b();
		if(org.andengine.g.g.a.a_2.a == null)
			org.andengine.g.g.a.a_2.a = new org.andengine.g.g.a.a_2();
		
		a(new p(
			new l(this.A(), this.A()+80, org.andengine.g.g.a.b.a),
			new l(0.3f, this.A()+80, this.A(), new h.a_2() {

				@Override
				public void a(Object pItem) {
				
				}

				@Override
				public void a(g pModifier, Object pItem) {
					// Throws ClassCastException unless the listener item is a b_2.
					b_2 p = (b_2) pItem;
					p.c(true);
					p.b(false);
				}
			}, org.andengine.g.g.a.a_2.a)
		));
		
	}

}
