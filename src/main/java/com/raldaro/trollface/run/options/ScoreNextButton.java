/*
 * Handles touches on a button at y -20 on the score scene that moves on to the next level. An
 * event whose e() holds calls e() on clickSound, if present, and sets pressed. A later f() event,
 * while pressed and scene.ready are both true, adjusts the camera, resets GameContext, disposes
 * the finished level scene, clears inputLocked and asks SceneManager to load levelIndex + 1.
 */
package com.raldaro.trollface.run.options;

import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.resources.SceneManager;
import com.raldaro.trollface.run.scene.LevelScene;

final class ScoreNextButton extends org.andengine.c.e.c {
	final ScoreScene scene;
	final GameContext context;
	final LevelScene levelScene;
	final int levelIndex;
	boolean pressed = false;
	ScoreNextButton(ScoreScene scene, float cx, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferManager, 
			GameContext context, LevelScene levelScene, int levelIndex) {
		super(cx, -20.f, textureRegion, vertexBufferManager);
		this.scene = scene;
		this.context = context;
		this.levelScene = levelScene;
		this.levelIndex = levelIndex;
	}

	@Override
	public final boolean a (org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		if (pSceneTouchEvent.e()) {
			if (GameContext.getInstance().clickSound != null) {
				GameContext.getInstance().clickSound.e();
			}
			pressed = true;
		} else if (pSceneTouchEvent.f() && pressed && scene.ready) {
			context.camera.a(0, 1200, 704f);
			context.camera.p = null;
			context.camera.a(600, 352);
			
			//reset game context
			GameContext.getInstance().reset();
			
			levelScene.dispose();
			//load level
			GameContext.getInstance().inputLocked = false;
			SceneManager.getInstance().loadLevel(context.engine, levelIndex + 1);
		}
		return true;
	}
}
