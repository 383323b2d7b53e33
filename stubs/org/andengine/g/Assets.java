// Stand-in helper (no AndEngine counterpart): opens the game's assets for the factories; a missing asset is an error naming the file.
package org.andengine.g;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class Assets {
	private Assets() {
	}

	/** Opens the asset and reads up to {@code count} bytes from its start; throws if the asset is missing. */
	public static byte[] readStart(AssetManager assets, String path, int count) {
		InputStream in;
		try {
			in = assets.open(path);
		} catch (IOException e) {
			throw new IllegalStateException("Missing asset: " + path, e);
		}
		try {
			byte[] buffer = new byte[count];
			int read = 0;
			while (read < count) {
				int n = in.read(buffer, read, count - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			if (read < count) {
				byte[] shorter = new byte[read];
				System.arraycopy(buffer, 0, shorter, 0, read);
				return shorter;
			}
			return buffer;
		} catch (IOException e) {
			throw new IllegalStateException("Unreadable asset: " + path, e);
		} finally {
			try {
				in.close();
			} catch (IOException ignored) {
				// nothing was written
			}
		}
	}

	/** Throws if the asset is missing. */
	public static void require(AssetManager assets, String path) {
		readStart(assets, path, 0);
	}
}
