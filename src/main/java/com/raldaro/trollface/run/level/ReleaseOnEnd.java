/*
 * Callback pair whose second callback calls b(false) on the stored entity; the first callback does
 * nothing.
 */
package com.raldaro.trollface.run.level;

import org.andengine.c.a.h.a_2;
import org.andengine.c.e.e;
import org.andengine.g.g.g;

public final class ReleaseOnEnd implements a_2 {

	final PlayerSprite player;
	final e entity;

	public ReleaseOnEnd(PlayerSprite player, e entity) {
		super();
		
		this.player = player;
		this.entity = entity;
	}

	@Override
	public void a(Object pCallbackValue) {
	}

	@Override
	public void a(g pBodyModifierFacade, Object pCallbackValue) {
		entity.b(false);
	}
}
