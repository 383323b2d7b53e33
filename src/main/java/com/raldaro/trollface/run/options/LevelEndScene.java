/*
 * Builds an overlay the size of the camera from the shared GameContext, with a background
 * rectangle of the same size and two buttons. One button wipes saved level progress and shows
 * level select. The other detaches this overlay from menuScene and calls c(0f) on the parent
 * scene. Both buttons are attached as children here and also passed to menuScene.a.
 */
package com.raldaro.trollface.run.options;

import android.content.Context;

import com.raldaro.trollface.run.GameActivity;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.resources.SceneManager;

public final class LevelEndScene extends org.andengine.c.b.b {
	private float halfWidth;
	private float halfHeight;
	private String scoreText = "0";
	private org.andengine.c.a_2 parentScene;
	
	public LevelEndScene(final org.andengine.opengl.d.e vertexBufferManager, final org.andengine.c.c.e menuScene, org.andengine.c.a_2 parent) {
		// The width and height come from GameContext's cameraWidth and cameraHeight, so the
		// overlay always matches the camera size.
		super(0, 0, GameContext.getInstance().cameraWidth, GameContext.getInstance().cameraHeight, vertexBufferManager);
		this.a(org.andengine.g.a.c.a_2.i);
		float w = GameContext.getInstance().cameraWidth;
		float h = GameContext.getInstance().cameraHeight;
		this.halfWidth = w / 2;
		this.halfHeight = h / 2;
		// The background is attached before the buttons, so it is the first child of this overlay.
		org.andengine.c.b.b background = new org.andengine.c.b.b(this.B() / 2, this.D() / 2, w, h, vertexBufferManager);
		background.a(org.andengine.g.a.c.a_2.b_3);
		background.h(0.5f);
		this.c(background);
		parentScene = parent;

		final GameContext context = GameContext.getInstance();
		final org.andengine.opengl.d.e bufferManager = context.vertexBufferManager;
		// The restart button sits at +120 and -250 from the half sizes, and the back button at
		// -120, so the two are mirrored about the horizontal middle. For example, with a camera
		// 1200 wide, halfWidth is 600, which puts restart at 720 and back at 480.
		org.andengine.c.e.c restart = new org.andengine.c.e.c(
				halfWidth + 120.0f, 
				halfHeight - 250.0F,
				context.restartButtonRegion,
				bufferManager) {
			boolean pressed = false;
			@Override
			public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.f()) {
					// Reset levels
					GameActivity activity = GameContext.getInstance().activity;
					// Removes every key in the private "levels" preferences and writes the change
					// synchronously with commit(). It then makes menuScene current before asking
					// SceneManager for level select.
					activity.getSharedPreferences("levels", Context.MODE_PRIVATE).edit().clear().commit();
					GameContext.getInstance().setCurrentScene(menuScene);
					SceneManager.getInstance().showLevelSelect(context.engine);
				} else if (pSceneTouchEvent.e()) {
					if (GameContext.getInstance().clickSound != null) {
						GameContext.getInstance().clickSound.e();
					}
				}
				return true;
			}
		};
		org.andengine.c.e.c back = new org.andengine.c.e.c(
				halfWidth - 120.0f,
				halfHeight - 250.0F,
				context.backTexture,
				bufferManager) {
			@Override
			public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.f()) {
					// The detach is wrapped in a Runnable and handed to engine.a rather than run
					// directly inside the touch handler. It removes this overlay from menuScene
					// first, then calls c(0f) on the scene passed in as parent.
					context.engine.a(new Runnable() {
						@Override
						public final void run() {
							menuScene.d(LevelEndScene.this);
							parentScene.c(0f);
						}
					});
				} else if (pSceneTouchEvent.e()) {
					if (GameContext.getInstance().clickSound != null) {
						GameContext.getInstance().clickSound.e();
					}
				}
				return true;
			}
		};
		this.c(restart);
		this.c(back);
		// Registering both buttons with menuScene is separate from attaching them as children of
		// this overlay above.
		menuScene.a(restart);
		menuScene.a(back);
	}
}
