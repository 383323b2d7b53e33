// Stand-in for AndEngine's TMX extension TMXObject (obfuscated name): one <object> of an object group, with the raw TMX values.
package org.andengine.d.b;

/**
 * Values are as the TMX file has them, in pixels: x from the map's left edge, y from the map's TOP edge
 * (the object's top-left corner for a rectangle; Tiled puts a tile object's (gid) y at its bottom edge).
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

	public final int id;
	public final String name;
	public final String type;
	/** The tile of a tile object (flip bits cleared), 0 for a plain rectangle. */
	public final int gid;

	public d(final int pId, final String pName, final String pType, final int pX, final int pY, final int pWidth, final int pHeight, final int pGID) {
		this.id = pId;
		this.name = pName;
		this.type = pType;
		this.a = pX;
		this.b = pY;
		this.c = pWidth;
		this.d = pHeight;
		this.gid = pGID;
	}
}
