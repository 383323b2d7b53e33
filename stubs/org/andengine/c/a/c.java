// Stand-in for AndEngine's DelayModifier (obfuscated name): changes nothing, and finishes once its duration has passed.
package org.andengine.c.a;

public class c extends BaseEntityModifier {
	public c(float duration) {
		this(duration, null);
	}

	public c(float duration, h.a_2 listener) {
		super(duration, listener, null);
	}
}
