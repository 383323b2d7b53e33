// Stand-in for AndEngine's TimerHandler (obfuscated name): calls its callback once the seconds have passed, again and again if it repeats.
package org.andengine.b.b.b;

public class b implements org.andengine.b.b.c {
	public float a;
	private final boolean repeat;
	private final a_2 callback;
	private float elapsed;
	private boolean done;

	public b(float seconds, a_2 callback) {
		this(seconds, false, callback);
	}

	public b(float seconds, boolean repeat, a_2 callback) {
		this.a = seconds;
		this.repeat = repeat;
		this.callback = callback;
	}

	@Override
	public void a_(float secondsElapsed) {
		if (done) {
			return;
		}
		elapsed += secondsElapsed;
		while (!done && elapsed >= a) {
			elapsed -= a;
			done = !repeat;
			callback.a(this);
			if (a <= 0) {
				break;
			}
		}
	}

	@Override
	public void a_() {
		elapsed = 0;
		done = false;
	}
}
