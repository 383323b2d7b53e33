// Stand-in for AndEngine's AlphaModifier (obfuscated name): fades an entity's alpha from one value to another over a duration.
package org.andengine.c.a;

public class a_2 extends BaseEntityModifier {
	private final float from;
	private final float to;

	public a_2(float duration, float from, float to) {
		this(duration, from, to, null);
	}

	public a_2(float duration, float from, float to, h.a_2 listener) {
		super(duration, listener, null);
		this.from = from;
		this.to = to;
	}

	/** The game's durationed form without values (Enemy fades a dead enemy out): from 1 to 0. */
	public a_2(float duration, h.a_2 listener) {
		this(duration, 1, 0, listener);
	}

	@Override
	void onFraction(org.andengine.c.a_2 item, float fraction) {
		item.h(lerp(from, to, fraction));
	}
}
