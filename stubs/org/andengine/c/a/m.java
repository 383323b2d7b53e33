// Stand-in for AndEngine's PathModifier (obfuscated name): moves an entity along a path of points, each leg's share of the time in proportion to its length. The game's form has no duration: 2 s.
package org.andengine.c.a;

public class m extends BaseEntityModifier {
	/** The duration of the game's durationless form. */
	static final float DEFAULT_DURATION = 2f;

	private final b path;

	public m(b path, h.a_2 listener) {
		super(DEFAULT_DURATION, listener, null);
		this.path = path;
	}

	@Override
	void onFraction(org.andengine.c.a_2 item, float fraction) {
		int count = path.count;
		if (count == 0) {
			return;
		}
		float total = 0;
		for (int i = 1; i < count; i++) {
			total += path.length(i);
		}
		float target = total * fraction;
		for (int i = 1; i < count; i++) {
			float leg = path.length(i);
			if (target <= leg || i == count - 1) {
				float t = leg <= 0 ? 1 : Math.min(1, target / leg);
				item.b(lerp(path.a[i - 1], path.a[i], t), lerp(path.b[i - 1], path.b[i], t));
				return;
			}
			target -= leg;
		}
		item.b(path.a[0], path.b[0]);
	}

	/** Path: up to a fixed number of points, added with a(x, y) ("to"). */
	public static class b {
		/** The points' x values. */
		public final float[] a;
		/** The points' y values. */
		public final float[] b;
		private int count;

		public b(int capacity) {
			this.a = new float[capacity];
			this.b = new float[capacity];
		}

		/** to(x, y): adds a point; returns this path. */
		public b a(float x, float y) {
			a[count] = x;
			b[count] = y;
			count++;
			return this;
		}

		private float length(int i) {
			float dx = a[i] - a[i - 1];
			float dy = b[i] - b[i - 1];
			return (float) Math.sqrt(dx * dx + dy * dy);
		}
	}
}
