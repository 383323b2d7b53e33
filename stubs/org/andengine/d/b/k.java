// Stand-in for AndEngine's TMX extension TMXLoader (obfuscated name): reads an orthogonal TMX map (CSV tile data, an inline tile set, map and object properties, object groups) from the assets.
package org.andengine.d.b;

import android.content.res.AssetManager;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Usage: {@code n map = new k(assets, engine.i).loadFromAsset("tmx/level1.tmx");}
 * Every value is the file's own (rows from the top, object y from the top edge); the tile set image is an asset
 * path relative to the map's directory and becomes a loaded texture of the size the TMX gives it.
 */
public class k {
	private final AssetManager mAssetManager;
	private final org.andengine.opengl.c.TextureManager mTextureManager;

	public k(final AssetManager pAssetManager, final org.andengine.opengl.c.TextureManager pTextureManager) {
		this.mAssetManager = pAssetManager;
		this.mTextureManager = pTextureManager;
	}

	/** loadFromAsset: the map at that asset path, e.g. "tmx/level1.tmx". */
	public n loadFromAsset(final String pAssetPath) throws c {
		final Element map = parse(pAssetPath);
		try {
			final n tiledMap = new n(intAttribute(map, "width"), intAttribute(map, "height"), intAttribute(map, "tilewidth"));
			for (final Element element : children(map, null)) {
				final String tag = element.getTagName();
				if ("properties".equals(tag)) {
					readProperties(element, tiledMap.properties);
				} else if ("tileset".equals(tag)) {
					tiledMap.e.add(readTileSet(element, pAssetPath.substring(0, pAssetPath.lastIndexOf('/') + 1)));
				} else if ("layer".equals(tag)) {
					tiledMap.layers.add(readLayer(element, pAssetPath));
				} else if ("objectgroup".equals(tag)) {
					tiledMap.objectGroups.add(readObjectGroup(element));
				}
			}
			return tiledMap;
		} catch (final NumberFormatException e) {
			throw new c("Bad number in " + pAssetPath, e);
		}
	}

	private m readTileSet(final Element pTileSet, final String pDirectory) throws c {
		final Element image = children(pTileSet, "image").get(0);
		close(open(pDirectory + image.getAttribute("source")));
		final org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(this.mTextureManager,
				intAttribute(image, "width"), intAttribute(image, "height"), org.andengine.opengl.c.f.b);
		texture.f();
		return new m(texture);
	}

	private static a readLayer(final Element pLayer, final String pMapPath) throws c {
		final int width = intAttribute(pLayer, "width");
		final int height = intAttribute(pLayer, "height");
		final String[] cells = children(pLayer, "data").get(0).getTextContent().trim().split("\\s*,\\s*");
		if (cells.length != width * height) {
			throw new c("A layer in " + pMapPath + " has " + cells.length + " cells, not " + width * height);
		}
		final int[] gids = new int[cells.length];
		for (int cell = 0; cell < cells.length; cell++) {
			gids[cell] = Integer.parseInt(cells[cell]);
		}
		return new a(width, gids);
	}

	private static b readObjectGroup(final Element pGroup) {
		final b group = new b();
		for (final Element object : children(pGroup, "object")) {
			final d tmxObject = new d(object.getAttribute("type"), intAttribute(object, "x"), intAttribute(object, "y"),
					intAttribute(object, "width"), intAttribute(object, "height"));
			for (final Element properties : children(object, "properties")) {
				readProperties(properties, tmxObject.e);
			}
			group.objects.add(tmxObject);
		}
		return group;
	}

	private static void readProperties(final Element pProperties, final i<g> pInto) {
		for (final Element property : children(pProperties, "property")) {
			pInto.add(new g(property.getAttribute("name"), property.getAttribute("value")));
		}
	}

	private Element parse(final String pAssetPath) throws c {
		final InputStream in = open(pAssetPath);
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		} catch (final Exception e) {
			throw new c("Unreadable TMX " + pAssetPath + ": " + e, e);
		} finally {
			close(in);
		}
	}

	private InputStream open(final String pAssetPath) throws c {
		try {
			return this.mAssetManager.open(pAssetPath);
		} catch (final IOException e) {
			throw new c("Missing asset: " + pAssetPath, e);
		}
	}

	private static void close(final InputStream pIn) {
		try {
			pIn.close();
		} catch (final IOException e) {
			// nothing to do
		}
	}

	/** The element children with that tag (any tag when null), in document order. */
	private static ArrayList<Element> children(final Element pParent, final String pTag) {
		final ArrayList<Element> list = new ArrayList<Element>();
		final NodeList nodes = pParent.getChildNodes();
		for (int index = 0; index < nodes.getLength(); index++) {
			final Node node = nodes.item(index);
			if (node instanceof Element && (pTag == null || pTag.equals(((Element) node).getTagName()))) {
				list.add((Element) node);
			}
		}
		return list;
	}

	private static int intAttribute(final Element pElement, final String pName) {
		return Integer.parseInt(pElement.getAttribute(pName));
	}
}
