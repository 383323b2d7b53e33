// Stand-in for AndEngine's Font (obfuscated name): a font asset with its size and stroke width, on a texture; c() loads it (nothing is drawn).
package org.andengine.opengl.a;

public class a_2 {
	private final FontManager fontManager;
	private final org.andengine.opengl.c.Texture texture;
	private final String assetPath;
	private final float size;
	private final float strokeWidth;

	public a_2(FontManager fontManager, org.andengine.opengl.c.Texture texture, String assetPath, float size, float strokeWidth) {
		this.fontManager = fontManager;
		this.texture = texture;
		this.assetPath = assetPath;
		this.size = size;
		this.strokeWidth = strokeWidth;
	}

	/** load: loads its texture and registers with the font manager. */
	public void c() {
		texture.f();
		fontManager.loadFont(this);
	}

	public boolean isLoaded() {
		return fontManager.isLoaded(this);
	}

	public float getSize() {
		return size;
	}

	public String getAssetPath() {
		return assetPath;
	}
}
