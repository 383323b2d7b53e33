// Stand-in for AndEngine's TMX extension TMXTiledMap (obfuscated name): a loaded TMX map (size, tile sets, tile layers, object groups, properties).
package org.andengine.d.b;

import java.util.ArrayList;

/** Sizes and coordinates are the TMX file's own: rows counted from the top, y from the top edge (see d). */
public class n {
	/** The tile sets, in document order (the game unloads each one's texture d). */
	public final ArrayList<m> e = new ArrayList<m>();

	/** columns */
	public final int width;
	/** rows */
	public final int height;
	public final int tileWidth;
	public final i<g> properties = new i<g>();
	public final ArrayList<a> layers = new ArrayList<a>();
	public final ArrayList<b> objectGroups = new ArrayList<b>();

	public n(final int pWidth, final int pHeight, final int pTileWidth) {
		this.width = pWidth;
		this.height = pHeight;
		this.tileWidth = pTileWidth;
	}

	public int getWidthInPixels() {
		return this.width * this.tileWidth;
	}
}
