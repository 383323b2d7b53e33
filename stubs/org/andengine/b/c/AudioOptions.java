// Stand-in for AndEngine's AudioOptions (the game never names it): a = sound options, b = music options.
package org.andengine.b.c;

public class AudioOptions {
	public final SoundOptions a = new SoundOptions();
	public final MusicOptions b = new MusicOptions();
}
