// Stand-in for AndEngine's MoveYModifier (obfuscated name): moves an entity's y from one value to another. The game's form without a duration (PairTrap's rise) takes 0.5 s.
package org.andengine.c.a;

public class l extends BaseEntityModifier {
	/** The duration of the game's durationless form. */
	static final float DEFAULT_DURATION = 0.5f;

	private final float from;
	private final float to;

	public l(float duration, float fromY, float toY) {
		this(duration, fromY, toY, null, null);
	}

	public l(float duration, float fromY, float toY, h.a_2 listener) {
		this(duration, fromY, toY, listener, null);
	}

	public l(float duration, float fromY, float toY, h.a_2 listener, org.andengine.g.g.a.d ease) {
		super(duration, listener, ease);
		this.from = fromY;
		this.to = toY;
	}

	public l(float fromY, float toY, org.andengine.g.g.a.d ease) {
		this(DEFAULT_DURATION, fromY, toY, null, ease);
	}

	@Override
	void onFraction(org.andengine.c.a_2 item, float fraction) {
		item.c(lerp(from, to, fraction));
	}
}
