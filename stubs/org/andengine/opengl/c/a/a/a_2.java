// Stand-in for AndEngine's BitmapTextureAtlas (obfuscated name): an atlas whose regions are placed by the caller (at its origin, the position folded away).
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 extends org.andengine.opengl.c.Texture {
	private final List<org.andengine.opengl.c.c.TextureRegion> regions = new ArrayList<org.andengine.opengl.c.c.TextureRegion>();

	public a_2(org.andengine.opengl.c.TextureManager textureManager, int width, int height, org.andengine.opengl.c.f textureOptions) {
		super(textureManager, width, height, textureOptions);
	}

	void addRegion(org.andengine.opengl.c.c.TextureRegion region) {
		if (region.getTextureX() < 0 || region.getTextureY() < 0 || region.getTextureX() + region.getWidth() > getWidth()
				|| region.getTextureY() + region.getHeight() > getHeight()) {
			throw new IllegalArgumentException("'" + region.getAssetPath() + "' (" + region.getWidth() + "x" + region.getHeight()
					+ ") does not fit into the " + getWidth() + "x" + getHeight() + " atlas.");
		}
		regions.add(region);
	}
}
