// Stand-in for AndEngine's TextOptions (obfuscated name): the horizontal alignment of a text.
package org.andengine.c.f;

public class c {
	private final org.andengine.g.a.a.a_2 horizontalAlign;

	public c(org.andengine.g.a.a.a_2 horizontalAlign) {
		this.horizontalAlign = horizontalAlign;
	}
}
