// Stand-in for AndEngine's TMX extension TMXLoader (obfuscated name): reads an orthogonal TMX map (CSV or XML tile data, object groups, properties, TSX tile sets) from the assets.
package org.andengine.d.b;

import android.content.res.AssetManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Usage: {@code n map = new k(assets, engine.i).loadFromAsset("tmx/level1.tmx");}
 * Every value is the file's own (rows from the top, object y from the top edge); tile set images and TSX files are
 * asset paths relative to the map's directory; each tile set image becomes a loaded texture of the image's size.
 * Tile data must be CSV ({@code <data encoding="csv">}) or plain {@code <tile gid=".."/>} elements.
 */
public class k {
	private static final int FLIP_FLAGS = 0xE0000000;

	private final AssetManager mAssetManager;
	private final org.andengine.opengl.c.TextureManager mTextureManager;
	private final org.andengine.opengl.c.f mTextureOptions;

	public k(final AssetManager pAssetManager, final org.andengine.opengl.c.TextureManager pTextureManager) {
		this(pAssetManager, pTextureManager, org.andengine.opengl.c.f.b);
	}

	public k(final AssetManager pAssetManager, final org.andengine.opengl.c.TextureManager pTextureManager, final org.andengine.opengl.c.f pTextureOptions) {
		this.mAssetManager = pAssetManager;
		this.mTextureManager = pTextureManager;
		this.mTextureOptions = pTextureOptions;
	}

	/** loadFromAsset: the map at that asset path, e.g. "tmx/level1.tmx". */
	public n loadFromAsset(final String pAssetPath) throws c {
		final Element map = parse(pAssetPath);
		if (!"map".equals(map.getTagName())) {
			throw new c("Not a TMX map: " + pAssetPath);
		}
		final String orientation = attribute(map, "orientation", "orthogonal");
		final n tiledMap = new n(intAttribute(map, "width", pAssetPath), intAttribute(map, "height", pAssetPath),
				intAttribute(map, "tilewidth", pAssetPath), intAttribute(map, "tileheight", pAssetPath), orientation);
		final String directory = directoryOf(pAssetPath);

		final NodeList children = map.getChildNodes();
		for (int index = 0; index < children.getLength(); index++) {
			final Node node = children.item(index);
			if (!(node instanceof Element)) {
				continue;
			}
			final Element element = (Element) node;
			final String tag = element.getTagName();
			if ("properties".equals(tag)) {
				readProperties(element, tiledMap.properties);
			} else if ("tileset".equals(tag)) {
				tiledMap.e.add(readTileSet(element, directory, pAssetPath));
			} else if ("layer".equals(tag)) {
				tiledMap.layers.add(readLayer(element, pAssetPath));
			} else if ("objectgroup".equals(tag)) {
				tiledMap.objectGroups.add(readObjectGroup(element));
			}
		}
		return tiledMap;
	}

	private m readTileSet(final Element pTileSet, final String pDirectory, final String pMapPath) throws c {
		final int firstGID = intAttribute(pTileSet, "firstgid", pMapPath);
		Element tileSet = pTileSet;
		String directory = pDirectory;
		String where = pMapPath;
		final String source = pTileSet.getAttribute("source");
		if (source.length() > 0) {
			where = resolve(pDirectory, source);
			tileSet = parse(where);
			directory = directoryOf(where);
		}
		final Element image = firstChild(tileSet, "image");
		if (image == null) {
			throw new c("Tile set without an image in " + where);
		}
		final String imagePath = resolve(directory, image.getAttribute("source"));
		final int[] imageSize = imageSize(image, imagePath);
		final org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(this.mTextureManager, imageSize[0], imageSize[1], this.mTextureOptions);
		texture.f();
		final m result = new m(firstGID, attribute(tileSet, "name", ""), intAttribute(tileSet, "tilewidth", where), intAttribute(tileSet, "tileheight", where),
				intAttribute(tileSet, "spacing", 0), intAttribute(tileSet, "margin", 0), imagePath, imageSize[0], imageSize[1], texture);
		for (final Element tile : children(tileSet, "tile")) {
			final Element properties = firstChild(tile, "properties");
			if (properties != null) {
				final i<g> list = new i<g>();
				readProperties(properties, list);
				result.tileProperties.put(intAttribute(tile, "id", where), list);
			}
		}
		return result;
	}

	/** The image's size from the TMX, else from the image file's header; the image must exist. */
	private int[] imageSize(final Element pImage, final String pImagePath) throws c {
		final InputStream in = open(pImagePath);
		try {
			int width = intAttribute(pImage, "width", 0);
			int height = intAttribute(pImage, "height", 0);
			if (width <= 0 || height <= 0) {
				final android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				android.graphics.BitmapFactory.decodeStream(in, null, options);
				width = options.outWidth;
				height = options.outHeight;
			}
			if (width <= 0 || height <= 0) {
				throw new c("Unknown size of the tile set image " + pImagePath);
			}
			return new int[] { width, height };
		} finally {
			close(in);
		}
	}

	private a readLayer(final Element pLayer, final String pMapPath) throws c {
		final String name = attribute(pLayer, "name", "");
		final int width = intAttribute(pLayer, "width", pMapPath);
		final int height = intAttribute(pLayer, "height", pMapPath);
		final int[] gids = new int[width * height];
		final Element data = firstChild(pLayer, "data");
		if (data != null) {
			final String encoding = data.getAttribute("encoding");
			if ("csv".equals(encoding)) {
				final String[] cells = data.getTextContent().trim().split("\\s*,\\s*");
				if (cells.length != gids.length) {
					throw new c("Layer '" + name + "' in " + pMapPath + " has " + cells.length + " cells, not " + gids.length);
				}
				for (int cell = 0; cell < cells.length; cell++) {
					gids[cell] = parseGID(cells[cell], pMapPath);
				}
			} else if (encoding.length() == 0) {
				final ArrayList<Element> tiles = children(data, "tile");
				if (tiles.size() != gids.length) {
					throw new c("Layer '" + name + "' in " + pMapPath + " has " + tiles.size() + " tiles, not " + gids.length);
				}
				for (int cell = 0; cell < tiles.size(); cell++) {
					final String gid = tiles.get(cell).getAttribute("gid");
					gids[cell] = gid.length() == 0 ? 0 : parseGID(gid, pMapPath);
				}
			} else {
				throw new c("Unsupported tile data encoding '" + encoding + "' in " + pMapPath + " (use csv)");
			}
		}
		final a layer = new a(name, width, height, !"0".equals(pLayer.getAttribute("visible")), gids);
		final Element properties = firstChild(pLayer, "properties");
		if (properties != null) {
			readProperties(properties, layer.properties);
		}
		return layer;
	}

	private b readObjectGroup(final Element pGroup) {
		final b group = new b(attribute(pGroup, "name", ""));
		final Element groupProperties = firstChild(pGroup, "properties");
		if (groupProperties != null) {
			readProperties(groupProperties, group.properties);
		}
		for (final Element object : children(pGroup, "object")) {
			final String gid = object.getAttribute("gid");
			final d tmxObject = new d(intAttribute(object, "id", 0), attribute(object, "name", ""), attribute(object, "type", ""),
					intAttribute(object, "x", 0), intAttribute(object, "y", 0), intAttribute(object, "width", 0), intAttribute(object, "height", 0),
					gid.length() == 0 ? 0 : (int) (Long.parseLong(gid.trim()) & ~FLIP_FLAGS & 0xFFFFFFFFL));
			final Element properties = firstChild(object, "properties");
			if (properties != null) {
				readProperties(properties, tmxObject.e);
			}
			group.objects.add(tmxObject);
		}
		return group;
	}

	private static void readProperties(final Element pProperties, final i<g> pInto) {
		for (final Element property : children(pProperties, "property")) {
			String value = property.getAttribute("value");
			if (!property.hasAttribute("value")) {
				value = property.getTextContent();
			}
			pInto.add(new g(property.getAttribute("name"), value));
		}
	}

	private static int parseGID(final String pCell, final String pMapPath) throws c {
		try {
			return (int) (Long.parseLong(pCell.trim()) & ~FLIP_FLAGS & 0xFFFFFFFFL);
		} catch (final NumberFormatException e) {
			throw new c("Bad tile id '" + pCell + "' in " + pMapPath, e);
		}
	}

	private Element parse(final String pAssetPath) throws c {
		final InputStream in = open(pAssetPath);
		try {
			final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(false);
			factory.setValidating(false);
			final DocumentBuilder builder = factory.newDocumentBuilder();
			builder.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(final String pPublicId, final String pSystemId) {
					// The TMX DOCTYPE names a DTD on the web: never fetch it.
					return new InputSource(new StringReader(""));
				}
			});
			final Document document = builder.parse(in);
			return document.getDocumentElement();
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

	private static String directoryOf(final String pPath) {
		final int slash = pPath.lastIndexOf('/');
		return slash < 0 ? "" : pPath.substring(0, slash + 1);
	}

	/** The asset path of a file named relative to a directory ("../" allowed). */
	private static String resolve(final String pDirectory, final String pRelative) {
		final ArrayList<String> parts = new ArrayList<String>();
		for (final String part : (pDirectory + pRelative).split("/")) {
			if (part.length() == 0 || ".".equals(part)) {
				continue;
			}
			if ("..".equals(part) && !parts.isEmpty() && !"..".equals(parts.get(parts.size() - 1))) {
				parts.remove(parts.size() - 1);
			} else {
				parts.add(part);
			}
		}
		final StringBuilder path = new StringBuilder();
		for (final String part : parts) {
			if (path.length() > 0) {
				path.append('/');
			}
			path.append(part);
		}
		return path.toString();
	}

	private static Element firstChild(final Element pParent, final String pTag) {
		final ArrayList<Element> list = children(pParent, pTag);
		return list.isEmpty() ? null : list.get(0);
	}

	private static ArrayList<Element> children(final Element pParent, final String pTag) {
		final ArrayList<Element> list = new ArrayList<Element>();
		final NodeList nodes = pParent.getChildNodes();
		for (int index = 0; index < nodes.getLength(); index++) {
			final Node node = nodes.item(index);
			if (node instanceof Element && pTag.equals(((Element) node).getTagName())) {
				list.add((Element) node);
			}
		}
		return list;
	}

	private static String attribute(final Element pElement, final String pName, final String pDefault) {
		return pElement.hasAttribute(pName) ? pElement.getAttribute(pName) : pDefault;
	}

	/** A required whole-number attribute (Tiled may write decimals: they are rounded). */
	private static int intAttribute(final Element pElement, final String pName, final String pWhere) throws c {
		if (!pElement.hasAttribute(pName)) {
			throw new c("<" + pElement.getTagName() + "> without " + pName + " in " + pWhere);
		}
		try {
			return Math.round(Float.parseFloat(pElement.getAttribute(pName).trim()));
		} catch (final NumberFormatException e) {
			throw new c("Bad " + pName + " '" + pElement.getAttribute(pName) + "' in " + pWhere, e);
		}
	}

	/** An optional whole-number attribute (decimals rounded). */
	private static int intAttribute(final Element pElement, final String pName, final int pDefault) {
		if (!pElement.hasAttribute(pName)) {
			return pDefault;
		}
		try {
			return Math.round(Float.parseFloat(pElement.getAttribute(pName).trim()));
		} catch (final NumberFormatException e) {
			return pDefault;
		}
	}
}
