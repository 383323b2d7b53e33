/*
 * Store button at 1080,120 on the menu layer. When f() holds, it passes a new StoreScene to
 * selectScene.a(...) with flags false, true, true, giving it the scene's camera, context, buffer
 * manager, engine and currentPage. When only e() holds, it plays the click sound.
 */
package com.raldaro.trollface.run.scene;

final class StoreButton extends org.andengine.c.e.c {
	final LevelSelectScene selectScene;

	StoreButton(LevelSelectScene level_select_scene,
			org.andengine.opengl.c.c.c region,
			org.andengine.opengl.d.e vertexBufferManager) {
		super(1080f, 120f, region, vertexBufferManager);
		selectScene = level_select_scene;
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		if (pSceneTouchEvent.f()) {
			selectScene.a(new StoreScene(selectScene.camera,
					selectScene.context,
					selectScene.vertexBufferManager, selectScene,
					selectScene.engine, false, selectScene.currentPage,
							null, false), false, true, true);
		} else if (pSceneTouchEvent.e()
				&& selectScene.context.clickSound != null) {
			selectScene.context.clickSound.e();
		}
		return true;
	}
}
