// Stand-in: the unobfuscated name of TimerHandler (org.andengine.b.b.b.b) that Enemy2 uses.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Forwards onUpdate and reset to the base timer's own methods.
 */
public class TimerHandler extends org.andengine.b.b.b.b implements IUpdateHandler {
	public TimerHandler(float seconds, ITimerCallback callback) {
		super(seconds, callback);
	}

	public TimerHandler(float seconds, boolean repeat, ITimerCallback callback) {
		super(seconds, repeat, callback);
	}

	public void setTimerSeconds(float seconds) {
		a = seconds;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		a_(secondsElapsed);
	}

	@Override
	public void reset() {
		a_();
	}
}
