// Stand-in for AndEngine's Texture base (the game never names it): size, options and loaded state; f() load, g() unload.
package org.andengine.opengl.c;

public abstract class Texture {
	private final TextureManager textureManager;
	private final int width;
	private final int height;
	private final f textureOptions;

	protected Texture(TextureManager textureManager, int width, int height, f textureOptions) {
		this.textureManager = textureManager;
		this.width = width;
		this.height = height;
		this.textureOptions = textureOptions;
	}

	/** load. */
	public void f() {
		textureManager.loadTexture(this);
	}

	/** unload. */
	public void g() {
		textureManager.unloadTexture(this);
	}

	public boolean isLoaded() {
		return textureManager.isLoaded(this);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
