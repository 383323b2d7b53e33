// Stand-in for AndEngine's TextureOptions (obfuscated name): b = BILINEAR, f = BILINEAR_PREMULTIPLYALPHA (order guess).
package org.andengine.opengl.c;

public class f {
	public static final f b = new f("BILINEAR", false);
	public static final f f = new f("BILINEAR_PREMULTIPLYALPHA", true);

	private final String name;
	private final boolean premultiplyAlpha;

	private f(String name, boolean premultiplyAlpha) {
		this.name = name;
		this.premultiplyAlpha = premultiplyAlpha;
	}

	@Override
	public String toString() {
		return name;
	}
}
