// Stand-in for an AndEngine ease function (obfuscated name; the curve is unknown): sine ease-in-out, as the level-select pages slide with it.
package org.andengine.g.g.a;

public class e implements d {
	private static e instance;

	private e() {
	}

	/** getInstance. */
	public static e a() {
		if (instance == null) {
			instance = new e();
		}
		return instance;
	}

	@Override
	public float a(float secondsElapsed, float duration) {
		if (duration <= 0) {
			return 1;
		}
		float t = secondsElapsed / duration;
		return (float) (0.5 * (1 - Math.cos(Math.PI * t)));
	}
}
