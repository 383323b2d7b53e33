// Stand-in for AndEngine's FPSLogger (obfuscated name): an update handler that counts frames and logs the frame rate every 5 seconds.
package org.andengine.c.g;

public class c implements org.andengine.b.b.c {
	private static final float INTERVAL_SECONDS = 5f;

	private float secondsElapsed;
	private int frames;

	public c() {
	}

	@Override
	public void a_(float secondsElapsed) {
		this.frames++;
		this.secondsElapsed += secondsElapsed;
		if (this.secondsElapsed >= INTERVAL_SECONDS) {
			// Logs only the average rate, unlike AndEngine's FPSLogger, which also logs the
			// shortest and longest frame.
			android.util.Log.d("AndEngine", String.format(java.util.Locale.US, "FPS: %.2f", frames / this.secondsElapsed));
			a_();
		}
	}

	@Override
	public void a_() {
		this.secondsElapsed = 0;
		this.frames = 0;
	}
}
