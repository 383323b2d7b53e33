// Stand-in for AndEngine's MusicOptions (the game never names it): field a = needsMusic.
package org.andengine.b.c;

public class MusicOptions {
	public boolean a;
}
