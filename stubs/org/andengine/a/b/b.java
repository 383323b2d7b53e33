// Stand-in for AndEngine's MusicFactory (obfuscated name): makes a Music from an asset under its base path (the asset must exist).
package org.andengine.a.b;

import android.content.Context;

import java.io.IOException;

public class b {
	private static String basePath = "";

	/** setAssetBasePath. */
	public static void a(String assetBasePath) {
		// Any base path is taken in this stub, unlike AndEngine, which throws
		// IllegalStateException unless the path ends in a slash or is empty.
		basePath = assetBasePath;
	}

	/** createMusicFromAsset. */
	public static a_2 a(MusicManager manager, Context context, String assetPath) throws IOException {
		String path = basePath + assetPath;
		org.andengine.g.Assets.require(context.getAssets(), path);
		return new a_2(manager, path);
	}
}
