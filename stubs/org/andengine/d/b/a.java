// Stand-in for AndEngine's TMX extension TMXLayer (obfuscated name): a tile <layer> as a grid of global tile ids, row 0 at the top as in the TMX.
package org.andengine.d.b;

public class a {
	/** columns */
	public final int width;
	/** rows */
	public final int height;
	/** gids row by row from the top-left; 0 = no tile. */
	private final int[] mGIDs;

	public a(final int pWidth, final int[] pGIDs) {
		this.width = pWidth;
		this.height = pGIDs.length / pWidth;
		this.mGIDs = pGIDs;
	}

	/** The global tile id at that cell (row 0 = the map's top row), 0 when empty. */
	public int getTileGID(final int pColumn, final int pRow) {
		return this.mGIDs[pRow * this.width + pColumn];
	}
}
