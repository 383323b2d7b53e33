// Stand-in for AndEngine's GLMatrixStack (the game never names it): a stack of 2D translations; b() push, c() pop.
package org.andengine.opengl.util;

import java.util.ArrayDeque;
import java.util.Deque;

public class MatrixStack {
	private final Deque<float[]> saved = new ArrayDeque<float[]>();
	private float translateX;
	private float translateY;

	/** glPushMatrix. */
	public void b() {
		saved.push(new float[] {translateX, translateY});
	}

	/** glPopMatrix. */
	public void c() {
		if (saved.isEmpty()) {
			throw new IllegalStateException("Matrix stack underflow");
		}
		float[] top = saved.pop();
		translateX = top[0];
		translateY = top[1];
	}

	public void translate(float x, float y) {
		translateX += x;
		translateY += y;
	}
}
