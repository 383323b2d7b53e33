// Stand-in for AndEngine's IEaseFunction: the fraction (0..1) of a modifier's way at a time of its duration.
package org.andengine.g.g.a;

public interface d {
	float a(float secondsElapsed, float duration);
}
