package com.raldaro.trollface.run.options;

/**
 * The results panel under the name the boss level uses; it is {@link ScoreScene}.
 */
public class LevelMenu extends ScoreScene {

	public LevelMenu(final org.andengine.opengl.d.e vertexBufferManager) {
		super(vertexBufferManager);
	}
}
