// Stand-in for AndEngine's TextureOptions (obfuscated name): b = BILINEAR, f = BILINEAR_PREMULTIPLYALPHA (order guess).
package org.andengine.opengl.c;

public class f {
	public static final f b = new f();
	public static final f f = new f();

	private f() {
	}
}
