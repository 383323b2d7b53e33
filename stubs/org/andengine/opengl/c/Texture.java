// Stand-in for AndEngine's Texture base (the game never names it): its size; f() load and g() unload change nothing here (nothing is drawn).
package org.andengine.opengl.c;

public abstract class Texture {
	private final int width;
	private final int height;

	protected Texture(TextureManager textureManager, int width, int height, f textureOptions) {
		this.width = width;
		this.height = height;
	}

	/** load. */
	public void f() {
	}

	/** unload. */
	public void g() {
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
