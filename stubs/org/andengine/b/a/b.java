// Stand-in for AndEngine's Camera (obfuscated name): a 1200 x 704 window on the scene (centre, size), with a HUD (o) and a chase entity (p).
package org.andengine.b.a;

public class b implements org.andengine.b.b.c {
	/** The HUD, drawn and touched in camera coordinates; null when there is none. */
	public org.andengine.b.a.a.a_2 o;
	/** The entity the camera centres on each update; null when it stands still. */
	public org.andengine.c.b_2 p;

	private float centerX;
	private float centerY;
	private final float width;
	private final float height;

	/** x, y: the lower left corner. */
	public b(float x, float y, float width, float height) {
		this.width = width;
		this.height = height;
		this.centerX = x + width / 2;
		this.centerY = y + height / 2;
	}

	/** setCenter. */
	public void a(float centerX, float centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}

	/** setHUD. */
	public void a(org.andengine.b.a.a.a_2 hud) {
		this.o = hud;
	}

	/** getWidth. */
	public float i() {
		return width;
	}

	/** getHeight. */
	public float j() {
		return height;
	}

	/** getCenterX. */
	public float m() {
		return centerX;
	}

	/** getCenterY. */
	public float n() {
		return centerY;
	}

	/** The left edge in scene coordinates. */
	public float getXMin() {
		return centerX - width / 2;
	}

	/** The bottom edge in scene coordinates. */
	public float getYMin() {
		return centerY - height / 2;
	}

	/** onUpdate: updates the HUD, then centres on the chase entity. */
	@Override
	public void a_(float secondsElapsed) {
		if (o != null) {
			o.onEngineUpdate(secondsElapsed);
		}
		if (p != null) {
			// This stub centres on the chase entity's position on its parent; AndEngine centres on
			// its scene coordinates.
			a(p.z(), p.A());
		}
	}

	/** reset: a camera keeps no update state. */
	@Override
	public void a_() {
	}
}
