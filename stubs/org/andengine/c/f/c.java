// Stand-in for AndEngine's TextOptions (obfuscated name): the horizontal alignment of a text, never read back here (nothing is drawn).
package org.andengine.c.f;

public class c {
	/**
	 * The alignment is dropped here; AndEngine's TextOptions keeps it so a Text can align each of
	 * its lines.
	 */
	public c(org.andengine.g.a.a.a_2 horizontalAlign) {
	}
}
