// Stand-in for AndEngine's LoopEntityModifier (obfuscated name): runs a modifier again and again, endlessly or a number of times, then calls its listener's finish.
package org.andengine.c.a;

public class i extends BaseEntityModifier {
	private static final int LOOP_CONTINUOUS = -1;

	private final h modifier;
	private final int loopCount;
	private int loop;

	public i(h modifier) {
		this(modifier, LOOP_CONTINUOUS, null);
	}

	public i(h modifier, int loopCount) {
		this(modifier, loopCount, null);
	}

	public i(h modifier, int loopCount, h.a_2 listener) {
		super(0, listener, null);
		this.modifier = modifier;
		this.loopCount = loopCount;
	}

	@Override
	public float onUpdate(float secondsElapsed, org.andengine.c.a_2 item) {
		if (isFinished()) {
			return 0;
		}
		if (!isStarted()) {
			fireStarted(item);
			if (loopCount == 0) {
				fireFinished(item);
				return 0;
			}
		}
		float remaining = secondsElapsed;
		while (!isFinished()) {
			float used = modifier.onUpdate(remaining, item);
			remaining -= used;
			if (!modifier.isFinished()) {
				break;
			}
			loop++;
			if (loopCount != LOOP_CONTINUOUS && loop >= loopCount) {
				fireFinished(item);
				break;
			}
			modifier.reset();
			// A round that takes no time runs once a frame, not forever.
			if (remaining <= 0 || used <= 0) {
				break;
			}
		}
		return secondsElapsed - remaining;
	}

	@Override
	public void reset() {
		super.reset();
		loop = 0;
		modifier.reset();
	}
}
