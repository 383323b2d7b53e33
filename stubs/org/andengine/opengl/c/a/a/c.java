// Stand-in for AndEngine's BuildableBitmapTextureAtlas (obfuscated name): collects regions, then a(builder) places them.
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

public class c extends org.andengine.opengl.c.Texture {
	private final List<org.andengine.opengl.c.c.TextureRegion> regions = new ArrayList<org.andengine.opengl.c.c.TextureRegion>();

	public c(org.andengine.opengl.c.TextureManager textureManager, int width, int height, org.andengine.opengl.c.f textureOptions) {
		super(textureManager, width, height, textureOptions);
	}

	void addRegion(org.andengine.opengl.c.c.TextureRegion region) {
		regions.add(region);
	}

	/** build. */
	public void a(org.andengine.opengl.c.a.b.a.a_2 builder) throws org.andengine.opengl.c.a.b.a.b.a_2 {
		// Unlike AndEngine, regions are not cleared after building, so rebuilding re-places all.
		builder.build(getWidth(), getHeight(), regions);
	}
}
