// Stand-in for AndEngine's ColorModifier (obfuscated name): changes an entity's red, green and blue from one colour to another. The game's form has no duration: 0.1 s, so the 50 pulses of the bonus room last 10 s.
package org.andengine.c.a;

public class b extends BaseEntityModifier {
	/** The duration of the game's durationless form. */
	static final float DEFAULT_DURATION = 0.1f;

	private final org.andengine.g.a.c.a_2 from;
	private final org.andengine.g.a.c.a_2 to;

	public b(org.andengine.g.a.c.a_2 from, org.andengine.g.a.c.a_2 to) {
		super(DEFAULT_DURATION, null, null);
		this.from = from;
		this.to = to;
	}

	@Override
	void onFraction(org.andengine.c.a_2 item, float fraction) {
		item.a(lerp(from.getRed(), to.getRed(), fraction), lerp(from.getGreen(), to.getGreen(), fraction),
				lerp(from.getBlue(), to.getBlue(), fraction));
	}
}
