// Stand-in for AndEngine's TiledTextureRegion (the game never names it): a region cut into columns x rows equal tiles.
package org.andengine.opengl.c.c;

public class TiledTextureRegion extends TextureRegion {
	public TiledTextureRegion(org.andengine.opengl.c.Texture texture, String assetPath, int textureX, int textureY, int width, int height, int columns, int rows) {
		super(texture, assetPath, textureX, textureY, width, height, columns, rows);
	}
}
