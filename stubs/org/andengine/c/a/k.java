// Stand-in for AndEngine's MoveXModifier (obfuscated name): moves an entity's x from one value to another. The game's forms without a duration (the level-select page slide) take 0.5 s.
package org.andengine.c.a;

public class k extends BaseEntityModifier {
	/** The duration of the game's durationless forms. */
	static final float DEFAULT_DURATION = 0.5f;

	private final float from;
	private final float to;

	public k(float duration, float fromX, float toX) {
		this(duration, fromX, toX, null, null);
	}

	public k(float duration, float fromX, float toX, h.a_2 listener) {
		this(duration, fromX, toX, listener, null);
	}

	public k(float duration, float fromX, float toX, h.a_2 listener, org.andengine.g.g.a.d ease) {
		super(duration, listener, ease);
		this.from = fromX;
		this.to = toX;
	}

	public k(float fromX, float toX, org.andengine.g.g.a.d ease) {
		this(DEFAULT_DURATION, fromX, toX, null, ease);
	}

	public k(float fromX, float toX, h.a_2 listener, org.andengine.g.g.a.d ease) {
		this(DEFAULT_DURATION, fromX, toX, listener, ease);
	}

	@Override
	void onFraction(org.andengine.c.a_2 item, float fraction) {
		item.b(lerp(from, to, fraction));
	}
}
