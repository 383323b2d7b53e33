// Stand-in: the unobfuscated name of IUpdateHandler (org.andengine.b.b.c) that Enemy2 uses.
package org.andengine.engine.handler;

public interface IUpdateHandler extends org.andengine.b.b.c {
	void onUpdate(float secondsElapsed);

	void reset();

	@Override
	default void a_(float secondsElapsed) {
		onUpdate(secondsElapsed);
	}

	@Override
	default void a_() {
		reset();
	}
}
