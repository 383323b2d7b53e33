// Stand-in for AndEngine's BoundCamera (obfuscated name): the game's 1200 x 704 camera; when its bounds are enabled its centre stays inside them.
package org.andengine.b.a;

public class a_2 extends b {
	private float boundsXMin;
	private float boundsXMax;
	private float boundsYMin;
	private float boundsYMax;
	private boolean boundsEnabled;

	/** The game's camera: 1200 x 704 at (0, 0), bounds (0, 1200, 0, 704), enabled. */
	public a_2() {
		super(0, 0, 1200, 704);
		this.boundsXMin = 0;
		this.boundsXMax = 1200;
		this.boundsYMin = 0;
		this.boundsYMax = 704;
		this.boundsEnabled = true;
	}

	/** setBoundsEnabled. */
	public void a(boolean enabled) {
		this.boundsEnabled = enabled;
		keepInBounds();
	}

	/** setBounds(xMin, xMax, yMax); yMin stays 0. */
	public void a(float xMin, float xMax, float yMax) {
		this.boundsXMin = xMin;
		this.boundsXMax = xMax;
		this.boundsYMax = yMax;
		keepInBounds();
	}

	/** bounds xMin. */
	public float b() {
		return boundsXMin;
	}

	/** bounds xMax. */
	public float c() {
		return boundsXMax;
	}

	/** bounds yMax. */
	public float d() {
		return boundsYMax;
	}

	/** setCenter, kept inside the bounds when they are enabled. */
	@Override
	public void a(float centerX, float centerY) {
		super.a(centerX, centerY);
		keepInBounds();
	}

	private void keepInBounds() {
		if (!boundsEnabled) {
			return;
		}
		float x = clamp(m(), boundsXMin, boundsXMax, i());
		float y = clamp(n(), boundsYMin, boundsYMax, j());
		if (x != m() || y != n()) {
			super.a(x, y);
		}
	}

	/** The centre on one axis: the bounds' middle if the window is wider than them, else the closest point that keeps the window inside. */
	private static float clamp(float center, float min, float max, float size) {
		if (max - min < size) {
			return (min + max) / 2;
		}
		return Math.max(min + size / 2, Math.min(center, max - size / 2));
	}
}
