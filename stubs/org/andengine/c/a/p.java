// Stand-in for AndEngine's SequenceEntityModifier (obfuscated name): runs its modifiers one after the other, handing each the time the previous one left over.
package org.andengine.c.a;

public class p extends BaseEntityModifier {
	private final h[] modifiers;
	private int index;

	public p(h... modifiers) {
		super(0, null, null);
		this.modifiers = modifiers.clone();
	}

	@Override
	public float onUpdate(float secondsElapsed, org.andengine.c.a_2 item) {
		if (isFinished()) {
			return 0;
		}
		if (!isStarted()) {
			fireStarted(item);
			if (modifiers.length == 0) {
				fireFinished(item);
				return 0;
			}
		}
		float remaining = secondsElapsed;
		while (!isFinished()) {
			h current = modifiers[index];
			remaining -= current.onUpdate(remaining, item);
			if (!current.isFinished()) {
				break;
			}
			index++;
			if (index >= modifiers.length) {
				fireFinished(item);
				break;
			}
			if (remaining <= 0) {
				break;
			}
		}
		return secondsElapsed - remaining;
	}

	@Override
	public void reset() {
		super.reset();
		index = 0;
		for (h modifier : modifiers) {
			modifier.reset();
		}
	}
}
