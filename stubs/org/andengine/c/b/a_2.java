// Stand-in for AndEngine's Line (obfuscated name): a line from (x1, y1) to (x2, y2) with a width; its position is its first point.
package org.andengine.c.b;

public class a_2 extends org.andengine.c.a_2 {
	/** The entity's position is the first point; the second point and the width are never read back, so they are not kept. */
	public a_2(float x1, float y1, float x2, float y2, float lineWidth, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x1, y1);
	}

	/** setPosition(x1, y1, x2, y2): moves the first point. */
	public void a(float x1, float y1, float x2, float y2) {
		b(x1, y1);
	}
}
