/*
 * Back arrow at y 370, created for every page but the first at 80 + world * 1200. On f() it lowers
 * currentPage, clears idle, and slides pages by +1200 and the background by +1250 from their
 * current z(). Only the background slide carries PreviousPageListener, which restores idle. On e()
 * it only plays the click sound.
 */
package com.raldaro.trollface.run.scene;

final class PreviousPageButton extends org.andengine.c.e.c {
	final LevelSelectScene selectScene;

	PreviousPageButton(LevelSelectScene level_select_scene, float arrow_x,
			org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e vertexBufferManager) {
		super(arrow_x, 370.0f, pTextureRegion, vertexBufferManager);
		selectScene = level_select_scene;
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		if (pSceneTouchEvent.f()) {
			selectScene.currentPage -= 1;
			selectScene.idle = false;
			selectScene.pages
			.a(new org.andengine.c.a.k(selectScene.pages
					.z(),
					selectScene.pages
					.z()
					+ 1200,
					org.andengine.g.g.a.e.a()));
			selectScene.background
					.a(new org.andengine.c.a.k(
							selectScene.background.z(),
							selectScene.background.z()
									+ 1250,
							new PreviousPageListener(
									this), org.andengine.g.g.a.e.a()));
		} else if (pSceneTouchEvent.e() && selectScene.context.clickSound != null) {
			selectScene.context.clickSound.e();
		}
		return true;
	}
}
