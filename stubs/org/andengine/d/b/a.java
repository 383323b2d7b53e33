// Stand-in for AndEngine's TMX extension TMXLayer (obfuscated name): a tile <layer> as a grid of global tile ids, row 0 at the top as in the TMX.
package org.andengine.d.b;

public class a {
	public final String name;
	/** columns */
	public final int width;
	/** rows */
	public final int height;
	public final boolean visible;
	public final i<g> properties = new i<g>();
	/** gids row by row from the top-left, flip bits cleared; 0 = no tile. */
	private final int[] mGIDs;

	public a(final String pName, final int pWidth, final int pHeight, final boolean pVisible, final int[] pGIDs) {
		this.name = pName;
		this.width = pWidth;
		this.height = pHeight;
		this.visible = pVisible;
		this.mGIDs = pGIDs;
	}

	/** The global tile id at that cell (row 0 = the map's top row), 0 when empty. */
	public int getTileGID(final int pColumn, final int pRow) {
		return this.mGIDs[pRow * this.width + pColumn];
	}
}
