// Stand-in for AndEngine's Sound (obfuscated name): counts its plays and keeps playing/looping state; nothing is heard.
package org.andengine.a.c;

public class a_2 extends org.andengine.a.BaseAudioEntity {
	private int playCount;

	public a_2(SoundManager manager, String assetPath) {
		super(manager, assetPath);
	}

	/** play. */
	public void e() {
		playCount++;
		startPlaying();
	}

	/** How often the sound was played. */
	public int getPlayCount() {
		return playCount;
	}

	// Unobfuscated names, used by Enemy2 (setLooping is inherited).

	public void play() {
		e();
	}

	public void pause() {
		stopPlaying();
	}

	public void stop() {
		stopPlaying();
	}
}
