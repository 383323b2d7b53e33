// Stand-in for AndEngine's BaseAudioManager: keeps the master volume of its sounds or music.
package org.andengine.a;

public abstract class BaseAudioManager {
	private float masterVolume = 1f;

	/** setMasterVolume. */
	public void a(float masterVolume) {
		this.masterVolume = masterVolume;
	}

	public float getMasterVolume() {
		return masterVolume;
	}
}
