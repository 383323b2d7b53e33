// Stand-in for AndEngine's TiledSprite (obfuscated name): a sprite showing one tile of a tiled region; aM is the current tile index (the game writes it directly).
package org.andengine.c.e;

public class f extends e {
	/** The current tile index. */
	public int aM;

	public f(float x, float y, org.andengine.opengl.c.c.c tiledTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, tiledTextureRegion, vertexBufferObjectManager);
	}

	/** getTileCount. */
	public int ac() {
		return ((org.andengine.opengl.c.c.c) region()).getTileCount();
	}

	/** setCurrentTileIndex. */
	public void d(int tileIndex) {
		aM = tileIndex;
	}
}
