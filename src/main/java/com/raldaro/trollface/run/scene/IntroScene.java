/*
 * Intro scene that shows one sprite built from the intro region, set up with g(0.0f), and after a
 * 0.2 timer gives it an o modifier built from a shared c instance. Back and other keys are
 * ignored, and disposal runs N then V on the sprite before running them on the scene itself.
 */
package com.raldaro.trollface.run.scene;

import android.view.KeyEvent;

import com.raldaro.trollface.run.base.BaseScene;
import com.raldaro.trollface.run.resources.SceneManager.SceneState;

import org.andengine.c.a.o;

public final class IntroScene extends BaseScene {
	private org.andengine.c.e.e introSprite;

	@Override
	public final void createScene() {
		// Position 600, 352 is half of the 1200 by 704 area that the other scenes also use.
		this.introSprite = new org.andengine.c.e.e(1200f / 2, 
				352f, this.context.introRegion,
				this.vertexBufferManager) {
			@Override
			protected final void b(
					final org.andengine.opengl.util.c pGLState,
					final org.andengine.b.a.b pCamera) {
				super.b(pGLState, pCamera);
				pGLState.c();
			}
		};
		
		this.introSprite.g(0.0f);
		
		// The o modifier is added from this timer callback rather than right away, so the sprite
		// gets it only once the 0.2 timer fires.
		this.a(new org.andengine.b.b.b.b(0.2f, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(final org.andengine.b.b.b.b pTimerHandler) {
				// Shared instance is created on first use
				if (org.andengine.g.g.a.c.a == null) {
					org.andengine.g.g.a.c.a = new org.andengine.g.g.a.c();
				}
				IntroScene.this.introSprite.a(new o(org.andengine.g.g.a.c.a));
			}
		}));
		
		this.c(this.introSprite);
	}

	@Override
	public final void onBackKeyPressed() {
	}

	@Override
	public final int getSceneType() {
		return SceneState.SCENE_INTRO;
	}

	@Override
	public final void disposeScene() {
		this.introSprite.N();
		this.introSprite.V();
		this.N();
		this.V();
	}

	@Override
	public final boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		return false;
	}
}
