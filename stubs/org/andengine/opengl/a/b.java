// Stand-in for AndEngine's FontFactory (obfuscated name): makes a Font from a font asset under its base path (the asset must exist).
package org.andengine.opengl.a;

import android.content.res.AssetManager;

public class b {
	/** The size of createFromAsset without a size (folded away in the game; a guess). */
	public static final float DEFAULT_SIZE = 32f;

	private static String basePath = "";

	/** setAssetBasePath. */
	public static void a(String assetBasePath) {
		basePath = assetBasePath;
	}

	/** createStrokeFromAsset(size, stroke width). */
	public static a_2 a(FontManager fontManager, org.andengine.opengl.c.Texture texture, AssetManager assets, String assetPath, float size, float strokeWidth) {
		String path = basePath + assetPath;
		org.andengine.g.Assets.require(assets, path);
		return new a_2(texture, size);
	}

	/** createFromAsset, its size folded away. */
	public static a_2 a(FontManager fontManager, org.andengine.opengl.c.Texture texture, AssetManager assets, String assetPath) {
		return a(fontManager, texture, assets, assetPath, DEFAULT_SIZE, 0f);
	}
}
