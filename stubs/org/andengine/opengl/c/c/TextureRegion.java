// Stand-in for AndEngine's TextureRegion (the game never names it): a region of an atlas; b()/c() give the size of one tile (the whole region unless tiled).
package org.andengine.opengl.c.c;

/**
 * AndEngine's TextureRegion implements only ITextureRegion and has no tiles; here every region
 * counts as tiled, with one tile by default.
 */
public class TextureRegion implements c {
	private final org.andengine.opengl.c.Texture texture;
	private final String assetPath;
	private final int width;
	private final int height;
	private final int columns;
	private final int rows;
	private int textureX;
	private int textureY;

	public TextureRegion(org.andengine.opengl.c.Texture texture, String assetPath, int textureX, int textureY, int width, int height) {
		this(texture, assetPath, textureX, textureY, width, height, 1, 1);
	}

	protected TextureRegion(org.andengine.opengl.c.Texture texture, String assetPath, int textureX, int textureY, int width, int height, int columns, int rows) {
		if (columns < 1 || rows < 1) {
			throw new IllegalArgumentException("A tiled region needs at least one column and row: " + assetPath);
		}
		this.texture = texture;
		this.assetPath = assetPath;
		this.textureX = textureX;
		this.textureY = textureY;
		this.width = width;
		this.height = height;
		this.columns = columns;
		this.rows = rows;
	}

	/** The width of one tile. */
	@Override
	public float b() {
		return (float) width / columns;
	}

	/** The height of one tile. */
	@Override
	public float c() {
		return (float) height / rows;
	}

	@Override
	public int getTileCount() {
		return columns * rows;
	}

	public String getAssetPath() {
		return assetPath;
	}

	/** The width of the whole region (all tiles). */
	public int getWidth() {
		return width;
	}

	/** The height of the whole region (all tiles). */
	public int getHeight() {
		return height;
	}

	public int getTextureX() {
		return textureX;
	}

	public int getTextureY() {
		return textureY;
	}

	/** Where an atlas builder placed the region. */
	public void setTexturePosition(int textureX, int textureY) {
		this.textureX = textureX;
		this.textureY = textureY;
	}
}
