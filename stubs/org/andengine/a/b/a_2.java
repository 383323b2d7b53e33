// Stand-in for AndEngine's Music (obfuscated name): keeps playing/paused/looping state and position resets; nothing is heard.
package org.andengine.a.b;

public class a_2 extends org.andengine.a.BaseAudioEntity {
	private int rewinds;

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
		pausePlaying();
	}

	/** resume. */
	public void g() {
		startPlaying();
	}

	/** isPlaying. */
	public boolean k() {
		return isPlaying();
	}

	/** rewind to the start (seekTo(0)). */
	public void l() {
		rewinds++;
	}

	/** How often the music was set back to its start (by l() or restart()). */
	public int getRewindCount() {
		return rewinds;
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
