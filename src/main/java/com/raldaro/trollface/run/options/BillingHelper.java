package com.raldaro.trollface.run.options;

import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.scene.LevelSelectScene;

/**
 * In-app billing for the store. The level select creates it; the activity keeps it, and the store
 * initialises it when it opens.
 */
public final class BillingHelper {
	final org.andengine.opengl.d.e vertexBufferManager;
	final LevelSelectScene levelSelectScene;
	final org.andengine.c.a_2 menuLayer;

	public BillingHelper(final org.andengine.opengl.d.e vertexBufferManager, final LevelSelectScene levelSelectScene,
			final org.andengine.c.a_2 menuLayer) {
		this.vertexBufferManager = vertexBufferManager;
		this.levelSelectScene = levelSelectScene;
		this.menuLayer = menuLayer;
		GameContext.getInstance().activity.resourceManager = this;
	}

	/** Sets billing up when the store opens. */
	public void initialize() {
	}
}
