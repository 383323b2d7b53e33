// Stand-in for AndEngine's Debug (obfuscated name): b() reports an error whose details were folded away.
package org.andengine.g.d;

import android.util.Log;

public class a_2 {
	private static final String TAG = "AndEngine";

	/** Debug.e(...) with its argument folded away. */
	public static void b() {
		Log.e(TAG, "error reported by the game", new Throwable());
	}
}
