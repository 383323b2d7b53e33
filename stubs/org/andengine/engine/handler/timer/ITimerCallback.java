// Stand-in: the unobfuscated name of ITimerCallback (org.andengine.b.b.b.a_2) that Enemy2 uses.
package org.andengine.engine.handler.timer;

public interface ITimerCallback extends org.andengine.b.b.b.a_2 {
	void onTimePassed(TimerHandler timerHandler);

	@Override
	default void a(org.andengine.b.b.b.b timerHandler) {
		onTimePassed((TimerHandler) timerHandler);
	}
}
