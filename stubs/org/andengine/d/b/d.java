// Stand-in for AndEngine's TMX extension TMXObject (obfuscated name): one <object> of an object group, with the raw TMX values.
package org.andengine.d.b;

/**
 * Values are as the TMX file has them, in pixels: x from the map's left edge, y from the map's TOP edge
 * (the object's top-left corner).
 * The game's y is up from the map's bottom: for a map of H px (22 rows = 704 px), the centre of a rectangle
 * object is at (a + c / 2, H - b - d / 2).
 */
public class d {
	/** x */
	public final int a;
	/** y, from the top */
	public final int b;
	/** width */
	public final int c;
	/** height */
	public final int d;
	/** properties, in document order */
	public final i<g> e = new i<g>();

	public final String type;

	public d(final String pType, final int pX, final int pY, final int pWidth, final int pHeight) {
		this.type = pType;
		this.a = pX;
		this.b = pY;
		this.c = pWidth;
		this.d = pHeight;
	}
}
