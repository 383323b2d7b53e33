// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (obfuscated name): regions sized from the PNG under the base path (the asset must exist).
package org.andengine.opengl.c.a.a;

import android.content.Context;

public class b {
	private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

	private static String basePath = "";

	/** setAssetBasePath. */
	public static void a(String assetBasePath) {
		basePath = assetBasePath;
	}

	/** createFromAsset into a plain atlas, at its origin. */
	public static org.andengine.opengl.c.c.TextureRegion a(a_2 atlas, Context context, String assetPath) {
		String path = basePath + assetPath;
		int[] size = readPngSize(context, path);
		org.andengine.opengl.c.c.TextureRegion region = new org.andengine.opengl.c.c.TextureRegion(atlas, path, 0, 0, size[0], size[1]);
		atlas.addRegion(region);
		return region;
	}

	/** createFromAsset into a buildable atlas. */
	public static org.andengine.opengl.c.c.TextureRegion a(c atlas, Context context, String assetPath) {
		String path = basePath + assetPath;
		int[] size = readPngSize(context, path);
		org.andengine.opengl.c.c.TextureRegion region = new org.andengine.opengl.c.c.TextureRegion(atlas, path, 0, 0, size[0], size[1]);
		atlas.addRegion(region);
		return region;
	}

	/** createTiledFromAsset into a buildable atlas: the image cut into columns x rows tiles. */
	public static org.andengine.opengl.c.c.TiledTextureRegion a(c atlas, Context context, String assetPath, int columns, int rows) {
		String path = basePath + assetPath;
		int[] size = readPngSize(context, path);
		org.andengine.opengl.c.c.TiledTextureRegion region = new org.andengine.opengl.c.c.TiledTextureRegion(atlas, path, 0, 0, size[0], size[1], columns, rows);
		atlas.addRegion(region);
		return region;
	}

	/** Width and height from the PNG header (big-endian ints at bytes 16..23). */
	private static int[] readPngSize(Context context, String path) {
		byte[] header = org.andengine.g.Assets.readStart(context.getAssets(), path, 24);
		if (header.length < 24) {
			throw new IllegalStateException("Not a PNG image (too short): " + path);
		}
		for (int k = 0; k < PNG_SIGNATURE.length; k++) {
			if (header[k] != PNG_SIGNATURE[k]) {
				throw new IllegalStateException("Not a PNG image: " + path);
			}
		}
		return new int[] {readInt(header, 16), readInt(header, 20)};
	}

	private static int readInt(byte[] bytes, int offset) {
		return ((bytes[offset] & 0xff) << 24) | ((bytes[offset + 1] & 0xff) << 16) | ((bytes[offset + 2] & 0xff) << 8) | (bytes[offset + 3] & 0xff);
	}
}
