// Stand-in for AndEngine's Music (obfuscated name): keeps playing/looping state and position resets; nothing is heard.
package org.andengine.a.b;

public class a_2 extends org.andengine.a.BaseAudioEntity {

	public a_2(MusicManager manager, String assetPath) {
		super(manager, assetPath);
	}

	/** setLooping. */
	public void a(boolean looping) {
		setLooping(looping);
	}

	/** play. */
	public void e() {
		startPlaying();
	}

	/** pause. */
	public void f() {
		stopPlaying();
	}

	/** resume. */
	public void g() {
		startPlaying();
	}

	/** isPlaying. */
	public boolean k() {
		return isPlaying();
	}

	/** rewind to the start (seekTo(0)): nothing is heard here, so no play position is kept and there is nothing to move. */
	public void l() {
	}

	// Unobfuscated names, used by Enemy2.

	public void play() {
		e();
	}

	public void pause() {
		f();
	}

	public void restart() {
		l();
		e();
	}
}
