// Stand-in for an AndEngine ease function (obfuscated name; the curve is unknown): quadratic ease-out, as PairTrap raises a trap with it.
package org.andengine.g.g.a;

public class b implements d {
	/** The shared instance (getInstance inlined by the game). */
	public static b a;

	public b() {
	}

	@Override
	public float a(float secondsElapsed, float duration) {
		if (duration <= 0) {
			return 1;
		}
		float t = secondsElapsed / duration;
		return -t * (t - 2);
	}
}
