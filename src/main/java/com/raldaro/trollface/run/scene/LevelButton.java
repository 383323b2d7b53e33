/*
 * One level cell on a select page, holding its world, column and row. A press plays the click
 * sound and sets pressed. A release on a pressed button calls music.f(), disposes the select scene
 * and loads the level. Any other d() value returns false, leaving the event unconsumed.
 */
package com.raldaro.trollface.run.scene;

import com.raldaro.trollface.run.resources.SceneManager;

final class LevelButton extends org.andengine.c.e.c {
	final int world;
	final int col;
	final int row;
	boolean pressed = false;
	final LevelSelectScene selectScene;

	LevelButton(LevelSelectScene level_select_scene, float x, float y,
			org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e vertexBufferManager, int world_number, int col_number, int row_number) {
		super(x, y, pTextureRegion, vertexBufferManager);
		world = world_number;
		col = col_number;
		row = row_number;
		selectScene = level_select_scene;
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		switch (pSceneTouchEvent.d()) {
		case 0: // touch down
			if (selectScene.context.clickSound != null) {
				selectScene.context.clickSound.e();
			}
			pressed = true;
			break;
		case 1: // touch up
			if (pressed) {
				if (selectScene.music != null) {
					selectScene.music.f();
				}
				selectScene.context.levelSelectScene = null;
				selectScene.context
						.disposeScene(selectScene);
				// Levels count 20 per world and 5 per row, with columns starting at 1. For
				// example, world 1, column 2, row 3 gives 20 + 3 + 15 = 38, the value both stored
				// here and loaded.
				selectScene.context.currentLevel = (world * 20 + (col + 1) + row * 5);
				SceneManager.getInstance().loadLevel(
						selectScene.engine,
						world * 20 + (col + 1) + row * 5);
			}
			break;
		default:
			return false;
		}
		return true;
	}
}
