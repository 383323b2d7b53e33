/*
 * Background of the level select screen. LevelSelectScene and the arrow buttons shift it by 1250
 * units per page, while page content moves 1200, and b(...) calls gl.c() after the superclass
 * b(...).
 */
package com.raldaro.trollface.run.scene;

final class BackgroundLayer extends org.andengine.c.e.e {
	final LevelSelectScene selectScene;

	BackgroundLayer(LevelSelectScene level_select_scene,
			org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e vertexBufferManager) {
		super(2475, 352, 5000,
				720, pTextureRegion, vertexBufferManager);
		selectScene = level_select_scene;
	}

	@Override
	protected void b(org.andengine.opengl.util.c gl, org.andengine.b.a.b camera) {
		super.b(gl, camera);
		gl.c();
	}
}
