// Stand-in for AndEngine's IEntityModifier (obfuscated name): a change of an entity over time, run by the entity it is registered on; a_2 is its listener.
package org.andengine.c.a;

public interface h extends org.andengine.g.g.g {
	/** One frame on the entity; returns the seconds it used (less than given once it finishes). */
	float onUpdate(float secondsElapsed, org.andengine.c.a_2 item);

	/** Back to the start, as a loop does before each round. */
	void reset();

	/** IEntityModifierListener: a(item) when the modifier starts, a(modifier, item) when it finishes. */
	interface a_2 {
		void a(Object item);

		void a(org.andengine.g.g.g modifier, Object item);
	}
}
