// Stand-in for AndEngine's GLMatrixStack (the game never names it): b() push, c() pop; nothing is drawn, so it keeps only its depth.
package org.andengine.opengl.util;

public class MatrixStack {
	private int depth;

	/** glPushMatrix. */
	public void b() {
		depth++;
	}

	/** glPopMatrix. */
	public void c() {
		if (depth == 0) {
			throw new IllegalStateException("Matrix stack underflow");
		}
		depth--;
	}
}
