// Stand-in for AndEngine's BaseAudioEntity: the state of one sound or music (playing, looping); nothing is heard.
package org.andengine.a;

public abstract class BaseAudioEntity {
	private boolean looping;
	private boolean playing;

	/** The manager and the asset path are never read back, so they are not kept. */
	protected BaseAudioEntity(BaseAudioManager manager, String assetPath) {
	}

	public boolean isLooping() {
		return looping;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	/** From play until pause or stop: with no audio output nothing ends by itself. */
	public boolean isPlaying() {
		return playing;
	}

	protected void startPlaying() {
		playing = true;
	}

	/** pause or stop. */
	protected void stopPlaying() {
		playing = false;
	}
}
