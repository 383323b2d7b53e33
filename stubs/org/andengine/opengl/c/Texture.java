// Stand-in for AndEngine's Texture base (the game never names it): its size and whether it is loaded (f() load, g() unload); nothing is drawn.
package org.andengine.opengl.c;

public abstract class Texture {
	private final int width;
	private final int height;
	private boolean loaded;

	protected Texture(TextureManager textureManager, int width, int height, f textureOptions) {
		this.width = width;
		this.height = height;
	}

	/** load. */
	public void f() {
		loaded = true;
	}

	/** unload. */
	public void g() {
		loaded = false;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
