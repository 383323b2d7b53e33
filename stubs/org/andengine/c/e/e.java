// Stand-in for AndEngine's Sprite (obfuscated name): a shape showing a texture region, sized from the region unless a size is given.
package org.andengine.c.e;

public class e extends org.andengine.c.d.a_2 {
	/** A shared default the game reads and never uses (AndEngine's default vertex buffer attributes); opaque here. */
	public static final Object aH = new Object();

	private final org.andengine.opengl.c.c.b textureRegion;
	private boolean flippedHorizontal;

	public e(float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
		this(x, y, textureRegion.b(), textureRegion.c(), textureRegion, vertexBufferObjectManager);
	}

	public e(float x, float y, float width, float height, org.andengine.opengl.c.c.b textureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, width, height, vertexBufferObjectManager);
		this.textureRegion = textureRegion;
	}

	/** The region this sprite shows (its tiled region for tiled sprites). */
	org.andengine.opengl.c.c.b region() {
		return textureRegion;
	}

	/** setFlippedHorizontal. */
	public void d(boolean flippedHorizontal) {
		this.flippedHorizontal = flippedHorizontal;
	}

	/** isFlippedHorizontal. */
	public boolean X() {
		return flippedHorizontal;
	}

	/** Unknown set-up call made after construction or body creation (the game's meaning is not visible); does nothing here. */
	public void v() {
	}

	/** setScaleCenterY(0): called right before every scale and scale modifier the game gives it, so that scaling keeps the bottom edge in place. */
	public void J() {
		scaleCenterY = 0;
	}

	/** Unknown call made once when a LaunchEnemy spawns (the game's meaning is not visible); does nothing here. */
	public void H() {
	}
}
