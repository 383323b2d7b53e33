// Stand-in for AndEngine's TextureAtlasBuilderException (obfuscated name): the regions do not fit into the atlas.
package org.andengine.opengl.c.a.b.a.b;

public class a_2 extends Exception {
	private static final long serialVersionUID = 1L;

	public a_2(String message) {
		super(message);
	}
}
