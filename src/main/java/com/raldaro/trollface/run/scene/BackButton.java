/*
 * Back button on the level select menu layer, placed at 120,120. When the touch event's f() holds,
 * it leaves level select, disposes the select scene and returns to the main scene. When only e()
 * holds, it plays the click sound if one is loaded.
 */
package com.raldaro.trollface.run.scene;

import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.resources.SceneManager;

final class BackButton extends org.andengine.c.e.c {
	final LevelSelectScene selectScene;

	BackButton(LevelSelectScene level_select_scene,
			org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e vertexBufferManager) {
		super(120f, 120f, pTextureRegion, vertexBufferManager);
		selectScene = level_select_scene;
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		if (pSceneTouchEvent.f()) {
			GameContext.getInstance().leaveLevelSelect();
			// The shared context must stop pointing at the scene before it is disposed;
			// LevelSelectScene sets this field only at the end of createScene.
			selectScene.context.levelSelectScene = null;
			selectScene.context.disposeScene(selectScene);
			SceneManager.getInstance()
					.returnToMainScene(selectScene.engine);
		} else if (pSceneTouchEvent.e()
				&& selectScene.context.clickSound != null) {
			selectScene.context.clickSound.e();
		}
		return true;
	}
}
