// Stand-in for AndEngine's Rectangle (obfuscated name): a plain coloured rectangle of a given size.
package org.andengine.c.b;

public class b extends org.andengine.c.d.a_2 {
	public b(float x, float y, float width, float height, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, width, height, vertexBufferObjectManager);
	}
}
