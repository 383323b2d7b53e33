// Stand-in for AndEngine's Text (obfuscated name): keeps its string (font and options are never read back); nothing is drawn, and it has no size (no glyph metrics here).
package org.andengine.c.f;

public class b_2 extends org.andengine.c.d.a_2 {
	/** A shared default the game reads and never uses (AndEngine's default vertex buffer attributes); opaque here. */
	public static final Object a = new Object();

	private CharSequence text;

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, 0, 0, vertexBufferObjectManager);
		this.text = text;
	}

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, c textOptions,
			org.andengine.opengl.d.e vertexBufferObjectManager) {
		this(x, y, font, text, vertexBufferObjectManager);
	}

	/** setText. */
	public void a(CharSequence text) {
		this.text = text;
	}

	/** getText (unobfuscated, for tests). */
	public CharSequence getText() {
		return text;
	}
}
