/*
 * Background sprite for the main menu, 1200 by 704 with its position set to half of each size
 * (600, 352); its b override runs the base b and then c on the GL state.
 */
package com.raldaro.trollface.run.scene;

final class FullScreenRect extends org.andengine.c.e.e {
	final MainMenuScene2 menuScene;

	FullScreenRect(final MainMenuScene2 menuScene, final org.andengine.opengl.c.c.b textureRegion,
			final org.andengine.opengl.d.e vertexBufferManager) {
		super(1200f / 2, 352f, 1200f, 704f, textureRegion, vertexBufferManager);

		this.menuScene = menuScene;
	}

	@Override
	protected final void b(final org.andengine.opengl.util.c pGLState,
			final org.andengine.b.a.b pCamera) {
		super.b(pGLState, pCamera);
		pGLState.c();
	}
}
