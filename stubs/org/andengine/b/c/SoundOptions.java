// Stand-in for AndEngine's SoundOptions (the game never names it): field a = needsSound.
package org.andengine.b.c;

public class SoundOptions {
	public boolean a;
}
