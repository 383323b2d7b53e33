// Stand-in for AndEngine's Color (obfuscated name).
package org.andengine.g.a.c;

/**
 * Fixed RGBA floats, with no setters, unlike AndEngine's mutable Color.
 */
public class a_2 {
	public static final a_2 a = new a_2(1, 1, 1, 1);
	public static final a_2 b_3 = new a_2(0, 0, 0, 1);
	public static final a_2 h = new a_2(1, 0, 1, 1);
	public static final a_2 i = new a_2(0, 0, 0, 0);

	private final float red;
	private final float green;
	private final float blue;
	private final float alpha;

	public a_2(float red, float green, float blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	public float getRed() {
		return red;
	}

	public float getGreen() {
		return green;
	}

	public float getBlue() {
		return blue;
	}

	public float getAlpha() {
		return alpha;
	}
}
