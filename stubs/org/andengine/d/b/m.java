// Stand-in for AndEngine's TMX extension TMXTileSet (obfuscated name): a <tileset> with its image loaded as a texture.
package org.andengine.d.b;

import java.util.HashMap;

public class m {
	/** The tile set's texture (loaded by the loader; the game unloads it with g()). */
	public final org.andengine.opengl.c.a.a.a_2 d;

	public final int firstGID;
	public final String name;
	public final int tileWidth;
	public final int tileHeight;
	public final int spacing;
	public final int margin;
	/** The image's asset path (resolved against the map's directory). */
	public final String imageSource;
	public final int imageWidth;
	public final int imageHeight;
	/** Properties of single tiles, by their local id (gid - firstGID). */
	public final HashMap<Integer, i<g>> tileProperties = new HashMap<Integer, i<g>>();

	public m(final int pFirstGID, final String pName, final int pTileWidth, final int pTileHeight, final int pSpacing, final int pMargin,
			final String pImageSource, final int pImageWidth, final int pImageHeight, final org.andengine.opengl.c.a.a.a_2 pTexture) {
		this.firstGID = pFirstGID;
		this.name = pName;
		this.tileWidth = pTileWidth;
		this.tileHeight = pTileHeight;
		this.spacing = pSpacing;
		this.margin = pMargin;
		this.imageSource = pImageSource;
		this.imageWidth = pImageWidth;
		this.imageHeight = pImageHeight;
		this.d = pTexture;
	}
}
