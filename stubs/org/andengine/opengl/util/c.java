// Stand-in for AndEngine's GLState (obfuscated name): the model-view matrix stack v; nothing is drawn, so enabling dither does nothing.
package org.andengine.opengl.util;

public class c {
	/** The model-view matrix stack. */
	public final MatrixStack v = new MatrixStack();

	/** enableDither: nothing is drawn, so there is nothing to dither. */
	public void c() {
	}

	/** translateModelViewGLMatrixf(x, y, 0): nothing is drawn, so nothing is moved. */
	public void a(float x, float y) {
	}
}
