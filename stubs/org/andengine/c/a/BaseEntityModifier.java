// Stand-in for AndEngine's BaseModifier / BaseDurationModifier (the game never names them): time keeping, ease and listener calls shared by the modifiers in this package.
package org.andengine.c.a;

abstract class BaseEntityModifier implements h {
	private final float duration;
	private final h.a_2 listener;
	private final org.andengine.g.g.a.d ease;
	private float secondsElapsed;
	private boolean started;
	private boolean finished;

	BaseEntityModifier(float duration, h.a_2 listener, org.andengine.g.g.a.d ease) {
		this.duration = duration;
		this.listener = listener;
		this.ease = ease;
	}

	/** A duration modifier: on its first update it takes its start values and calls the listener's start; then it applies the eased fraction of its way; when its time is up it calls the listener's finish. */
	@Override
	public float onUpdate(float secondsElapsed, org.andengine.c.a_2 item) {
		if (finished) {
			return 0;
		}
		if (!started) {
			onStart(item);
			fireStarted(item);
		}
		float used = Math.max(0, Math.min(secondsElapsed, duration - this.secondsElapsed));
		this.secondsElapsed += used;
		onFraction(item, fraction());
		if (this.secondsElapsed >= duration) {
			this.secondsElapsed = duration;
			fireFinished(item);
		}
		return used;
	}

	private float fraction() {
		if (duration <= 0) {
			return 1;
		}
		if (ease == null) {
			return secondsElapsed / duration;
		}
		return ease.a(secondsElapsed, duration);
	}

	/** Takes the start values from the entity where they depend on it. */
	void onStart(org.andengine.c.a_2 item) {
	}

	/** Applies the value at this fraction (0..1) of the way. */
	void onFraction(org.andengine.c.a_2 item, float fraction) {
	}

	final void fireStarted(org.andengine.c.a_2 item) {
		started = true;
		if (listener != null) {
			listener.a(item);
		}
	}

	final void fireFinished(org.andengine.c.a_2 item) {
		finished = true;
		if (listener != null) {
			listener.a(this, item);
		}
	}

	final boolean isStarted() {
		return started;
	}

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public void reset() {
		secondsElapsed = 0;
		started = false;
		finished = false;
	}

	static float lerp(float from, float to, float fraction) {
		return from + (to - from) * fraction;
	}
}
