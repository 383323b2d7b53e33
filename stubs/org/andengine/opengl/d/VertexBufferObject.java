// Stand-in for AndEngine's VertexBufferObject (the game never names it): what an entity's c_() returns; f() gives its VertexBufferObjectManager.
package org.andengine.opengl.d;

public class VertexBufferObject {
	private final e vertexBufferObjectManager;

	public VertexBufferObject(e vertexBufferObjectManager) {
		this.vertexBufferObjectManager = vertexBufferObjectManager;
	}

	/** getVertexBufferObjectManager. */
	public e f() {
		return vertexBufferObjectManager;
	}
}
