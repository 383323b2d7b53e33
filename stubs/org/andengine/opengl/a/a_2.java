// Stand-in for AndEngine's Font (obfuscated name): a font asset with its size, on a texture; c() loads it (nothing is drawn).
package org.andengine.opengl.a;

public class a_2 {
	private final org.andengine.opengl.c.Texture texture;
	private final float size;

	public a_2(org.andengine.opengl.c.Texture texture, float size) {
		this.texture = texture;
		this.size = size;
	}

	/** load: loads its texture. */
	public void c() {
		texture.f();
	}

	public float getSize() {
		return size;
	}
}
