// Stand-in for AndEngine's ITouchArea (obfuscated name): what a scene hit-tests and hands touches to.
package org.andengine.c.c;

public interface d {
	/** onAreaTouched: local coordinates from the area's lower left corner, in its unscaled units. */
	boolean a(org.andengine.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY);
}
