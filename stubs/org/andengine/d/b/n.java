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
	public final int tileHeight;
	public final String orientation;
	public final i<g> properties = new i<g>();
	public final ArrayList<a> layers = new ArrayList<a>();
	public final ArrayList<b> objectGroups = new ArrayList<b>();

	public n(final int pWidth, final int pHeight, final int pTileWidth, final int pTileHeight, final String pOrientation) {
		this.width = pWidth;
		this.height = pHeight;
		this.tileWidth = pTileWidth;
		this.tileHeight = pTileHeight;
		this.orientation = pOrientation;
	}

	/** Map height in pixels (22 rows of 32 px = 704). */
	public int getHeightInPixels() {
		return this.height * this.tileHeight;
	}

	public int getWidthInPixels() {
		return this.width * this.tileWidth;
	}

	/** The first tile layer with that name, or null. */
	public a getLayer(final String pName) {
		for (final a layer : this.layers) {
			if (pName.equals(layer.name)) {
				return layer;
			}
		}
		return null;
	}

	/** The first object group with that name, or null. */
	public b getObjectGroup(final String pName) {
		for (final b group : this.objectGroups) {
			if (pName.equals(group.name)) {
				return group;
			}
		}
		return null;
	}

	/** The tile set that holds that global tile id, or null for 0 or an unknown id. */
	public m getTileSet(final int pGID) {
		m found = null;
		if (pGID > 0) {
			for (final m tileSet : this.e) {
				if (tileSet.firstGID <= pGID && (found == null || tileSet.firstGID > found.firstGID)) {
					found = tileSet;
				}
			}
		}
		return found;
	}
}
