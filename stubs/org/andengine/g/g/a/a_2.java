// Stand-in for an AndEngine ease function (obfuscated name; the curve is unknown): quadratic ease-in, as PairTrap drops a trap back down with it.
package org.andengine.g.g.a;

public class a_2 implements d {
	/** The shared instance (getInstance inlined by the game). */
	public static a_2 a;

	public a_2() {
	}

	@Override
	public float a(float secondsElapsed, float duration) {
		if (duration <= 0) {
			return 1;
		}
		float t = secondsElapsed / duration;
		return t * t;
	}
}
