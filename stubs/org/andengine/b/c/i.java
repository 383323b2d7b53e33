// Stand-in for AndEngine's WakeLockOptions (obfuscated name).
package org.andengine.b.c;

public enum i {
	SCREEN_ON
}
