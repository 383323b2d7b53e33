// Stand-in for AndEngine's ScreenOrientation (obfuscated name).
package org.andengine.b.c;

public enum f {
	LANDSCAPE_FIXED
}
