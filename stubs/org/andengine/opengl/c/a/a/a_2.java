// Stand-in for AndEngine's BitmapTextureAtlas (obfuscated name): an atlas whose regions are placed by the caller (at its origin, the position folded away).
package org.andengine.opengl.c.a.a;

public class a_2 extends org.andengine.opengl.c.Texture {
	public a_2(org.andengine.opengl.c.TextureManager textureManager, int width, int height, org.andengine.opengl.c.f textureOptions) {
		super(textureManager, width, height, textureOptions);
	}

	/** Checks that the region fits; nothing reads an atlas's regions back, so they are not listed. */
	void addRegion(org.andengine.opengl.c.c.TextureRegion region) {
		// The region is only checked here; AndEngine's atlas also keeps each source to paint into
		// its texture on load.
		if (region.getTextureX() < 0 || region.getTextureY() < 0 || region.getTextureX() + region.getWidth() > getWidth()
				|| region.getTextureY() + region.getHeight() > getHeight()) {
			throw new IllegalArgumentException("'" + region.getAssetPath() + "' (" + region.getWidth() + "x" + region.getHeight()
					+ ") does not fit into the " + getWidth() + "x" + getHeight() + " atlas.");
		}
	}
}
