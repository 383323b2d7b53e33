/*
 * Modifier listener that marks the platform busy while the modifier runs. When the modifier ends,
 * it records a hit through GroundPlatform.countHit and then clears busy.
 */
package com.raldaro.trollface.run.level;

import com.raldaro.trollface.run.scene.LevelScene;

import org.andengine.c.a.h.a_2;
import org.andengine.g.g.g;

public final class GroundPlatformTouch implements a_2 {

	final GroundPlatform platform;
	final LevelScene level;

	public GroundPlatformTouch(GroundPlatform platform, LevelScene level) {
		super();

		this.platform = platform;
		this.level = level;
	}

	@Override
	public void a(Object pCallbackValue) {
		platform.busy = true;
	}

	@Override
	public void a(g pBodyModifierFacade, Object pCallbackValue) {
		GroundPlatform.countHit(platform, level);

		platform.busy = false;
	}

}
