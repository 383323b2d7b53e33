// Stand-in for AndEngine's GLState (obfuscated name): dither flag and the model-view matrix stack v; nothing is drawn.
package org.andengine.opengl.util;

public class c {
	/** The model-view matrix stack. */
	public final MatrixStack v = new MatrixStack();

	private boolean dither;

	/** enableDither. */
	public void c() {
		dither = true;
	}

	/** translateModelViewGLMatrixf(x, y, 0). */
	public void a(float x, float y) {
		v.translate(x, y);
	}
}
