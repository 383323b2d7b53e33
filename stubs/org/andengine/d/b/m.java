// Stand-in for AndEngine's TMX extension TMXTileSet (obfuscated name): a <tileset> with its image loaded as a texture.
package org.andengine.d.b;

public class m {
	/** The tile set's texture (loaded by the loader; the game unloads it with g()). */
	public final org.andengine.opengl.c.a.a.a_2 d;

	public m(final org.andengine.opengl.c.a.a.a_2 pTexture) {
		this.d = pTexture;
	}
}
