// Stand-in for an AndEngine ease function (obfuscated name; the curve is unknown): back ease-out (overshoots a little), as the splash pops in with it.
package org.andengine.g.g.a;

public class c implements d {
	private static final float OVERSHOOT = 1.70158f;

	/** The shared instance (getInstance inlined by the game). */
	public static c a;

	public c() {
	}

	@Override
	public float a(float secondsElapsed, float duration) {
		if (duration <= 0) {
			return 1;
		}
		float t = secondsElapsed / duration - 1;
		return t * t * ((OVERSHOOT + 1) * t + OVERSHOOT) + 1;
	}
}
