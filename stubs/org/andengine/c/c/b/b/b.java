// Stand-in for AndEngine's SpriteMenuItem (obfuscated name): a sprite that is a menu item with an id.
package org.andengine.c.c.b.b;

public class b extends org.andengine.c.e.e implements a_2 {
	private final int id;

	public b(int id, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(0, 0, textureRegion, vertexBufferObjectManager);
		this.id = id;
	}

	/** getID. */
	@Override
	public int b() {
		return id;
	}
}
