// Stand-in for AndEngine's ScaleModifier (obfuscated name): scales an entity from one value to another. The game's forms without a duration: (fromX, toX, fromY, toY) takes 0.1 s (the player's grow and shrink bounce); (ease) alone grows from 0 to 1 in 1 s (the splash logo).
package org.andengine.c.a;

public class o extends BaseEntityModifier {
	/** The duration of the game's durationless (fromX, toX, fromY, toY) form. */
	static final float DEFAULT_DURATION = 0.1f;
	/** The duration of the game's ease-only form. */
	static final float DEFAULT_EASE_DURATION = 1f;

	private final float fromX;
	private final float toX;
	private final float fromY;
	private final float toY;

	public o(float duration, float from, float to) {
		this(duration, from, to, null);
	}

	public o(float duration, float from, float to, h.a_2 listener) {
		this(duration, from, to, from, to, listener, null);
	}

	public o(float fromX, float toX, float fromY, float toY) {
		this(DEFAULT_DURATION, fromX, toX, fromY, toY, null, null);
	}

	public o(org.andengine.g.g.a.d ease) {
		this(DEFAULT_EASE_DURATION, 0, 1, 0, 1, null, ease);
	}

	private o(float duration, float fromX, float toX, float fromY, float toY, h.a_2 listener, org.andengine.g.g.a.d ease) {
		super(duration, listener, ease);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	void onFraction(org.andengine.c.a_2 item, float fraction) {
		item.e(lerp(fromX, toX, fraction));
		item.f(lerp(fromY, toY, fraction));
	}
}
