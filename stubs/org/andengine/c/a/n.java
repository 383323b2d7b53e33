// Stand-in for AndEngine's RotationByModifier (obfuscated name): turns an entity by an angle (degrees) from the rotation it has when it starts; the game loops it endlessly to spin hubs, saws and sparkles.
package org.andengine.c.a;

public class n extends BaseEntityModifier {
	private final float angle;
	private float from;

	public n(float duration, float angle) {
		super(duration, null, null);
		this.angle = angle;
	}

	@Override
	void onStart(org.andengine.c.a_2 item) {
		from = item.G();
	}

	@Override
	void onFraction(org.andengine.c.a_2 item, float fraction) {
		item.d(from + angle * fraction);
	}
}
