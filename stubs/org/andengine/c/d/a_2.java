// Stand-in for AndEngine's RectangularShape / IAreaShape (obfuscated name): a sized entity (rectangles, sprites, text) with collision test, culling test, vertex buffer and its draw entry.
package org.andengine.c.d;

public abstract class a_2 extends org.andengine.c.a_2 {
	private final org.andengine.opengl.d.VertexBufferObject vertexBufferObject;

	protected a_2(float x, float y, float width, float height, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, width, height);
		this.vertexBufferObject = new org.andengine.opengl.d.VertexBufferObject(vertexBufferObjectManager);
	}

	/** collidesWith: the two entities' axis-aligned bounds in scene coordinates overlap (centre anchor, scale). */
	public boolean a(org.andengine.c.b_2 other) {
		if (!(other instanceof org.andengine.c.a_2)) {
			return false;
		}
		float[] mine = sceneBounds(this);
		float[] theirs = sceneBounds((org.andengine.c.a_2) other);
		return mine[0] < theirs[2] && theirs[0] < mine[2] && mine[1] < theirs[3] && theirs[1] < mine[3];
	}

	/** isCulled: the bounds lie wholly outside the camera's visible rectangle (centre m()/n(), size i()/j()). */
	public boolean a(org.andengine.b.a.b camera) {
		float[] bounds = sceneBounds(this);
		float left = camera.m() - camera.i() / 2;
		float bottom = camera.n() - camera.j() / 2;
		float right = camera.m() + camera.i() / 2;
		float top = camera.n() + camera.j() / 2;
		return bounds[2] < left || bounds[0] > right || bounds[3] < bottom || bounds[1] > top;
	}

	/** onDraw: preDraw then draw; nothing is drawn here. */
	public void a(org.andengine.opengl.util.c glState, org.andengine.b.a.b camera) {
		b(glState, camera);
		a_(glState, camera);
	}

	/** getVertexBufferObject. */
	public org.andengine.opengl.d.VertexBufferObject c_() {
		return vertexBufferObject;
	}
}
