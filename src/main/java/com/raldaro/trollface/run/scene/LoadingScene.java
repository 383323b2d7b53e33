/*
 * Loading scene with a 5000-wide background strip and a centred loading string. positionBackground
 * gives the strip one of four x values, picked by the current level and spaced 1250 apart. Back
 * and other keys are ignored, and disposal does nothing.
 */
package com.raldaro.trollface.run.scene;

import android.view.KeyEvent;

import com.raldaro.trollface.run.R;
import com.raldaro.trollface.run.base.BaseScene;
import com.raldaro.trollface.run.resources.SceneManager.SceneState;

import org.andengine.c.f.b_2;

public final class LoadingScene extends BaseScene {
	org.andengine.c.e.e scrollLayer;

	@Override
	public final void createScene() {
		// The starting x of 2475 (4950/2) is the same value positionBackground uses for levels up
		// to 20.
		scrollLayer = new org.andengine.c.e.e(4950f / 2, 352, 5000.0f,
				720.f, this.context.loadingBackgroundRegion, this.vertexBufferManager) {
			@Override
			protected final void b(final org.andengine.opengl.util.c pGLState,
					final org.andengine.b.a.b pCamera) {
				super.b(pGLState, pCamera);
				pGLState.c();
			}
		};

		c(scrollLayer);

		final b_2 loadingText = new b_2(
				1200f / 2,
				352f,
				this.context.loadingFont,
				this.activity.getString(R.string.loading),
				this.vertexBufferManager);

		c(loadingText);
	}

	@Override
	public final void onBackKeyPressed() {
	}

	@Override
	public final int getSceneType() {
		return SceneState.SCENE_LOADING;
	}

	@Override
	public final void disposeScene() {
	}

	@Override
	public final boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		return false;
	}

	// Shifts the wide background strip to the section matching the current level range
	public final void positionBackground() {
		int level = this.context.currentLevel;
		// The ranges are up to 20, 21 to 40, 41 to 60 and above 60. For example, level 35 passes
		// 1225 (2450/2) and level 61 passes -1275. A level of 0 or below falls into the first
		// case.
		if(level <= 20) {
			this.scrollLayer.b(4950f / 2);
		} else if(level > 20 && level <= 40) {
			this.scrollLayer.b(2450f / 2);
		} else if(level > 40 && level <= 60) {
			this.scrollLayer.b(-50f / 2);
		} else {
			this.scrollLayer.b(-2550f / 2);
		}
	}
}
