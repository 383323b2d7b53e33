// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (obfuscated name): packs an atlas's regions with the black-pawn binary split.
package org.andengine.opengl.c.a.b.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class a_2 {
	private final int sourceSpacing;
	private final int sourcePadding;

	/** (source spacing, source padding); AndEngine's border spacing is folded away (0). */
	public a_2(int sourceSpacing, int sourcePadding) {
		this.sourceSpacing = sourceSpacing;
		this.sourcePadding = sourcePadding;
	}

	/** Places every region inside the atlas, larger ones first; throws if one finds no room. */
	public void build(int atlasWidth, int atlasHeight, List<org.andengine.opengl.c.c.TextureRegion> regions) throws org.andengine.opengl.c.a.b.a.b.a_2 {
		List<org.andengine.opengl.c.c.TextureRegion> sorted = new ArrayList<org.andengine.opengl.c.c.TextureRegion>(regions);
		Collections.sort(sorted, new Comparator<org.andengine.opengl.c.c.TextureRegion>() {
			@Override
			public int compare(org.andengine.opengl.c.c.TextureRegion left, org.andengine.opengl.c.c.TextureRegion right) {
				int bySide = Math.max(right.getWidth(), right.getHeight()) - Math.max(left.getWidth(), left.getHeight());
				return bySide != 0 ? bySide : right.getWidth() * right.getHeight() - left.getWidth() * left.getHeight();
			}
		});
		Node root = new Node(0, 0, atlasWidth + sourceSpacing, atlasHeight + sourceSpacing);
		for (org.andengine.opengl.c.c.TextureRegion region : sorted) {
			Node node = root.insert(region.getWidth() + 2 * sourcePadding + sourceSpacing, region.getHeight() + 2 * sourcePadding + sourceSpacing);
			if (node == null) {
				throw new org.andengine.opengl.c.a.b.a.b.a_2("Could not build: '" + region.getAssetPath() + "' (" + region.getWidth() + "x" + region.getHeight()
						+ ") has no room in the " + atlasWidth + "x" + atlasHeight + " atlas.");
			}
			// Only the region's position is set, whereas AndEngine's builder also adds each source
			// to the atlas at this spot and calls its callback.
			region.setTexturePosition(node.x + sourcePadding, node.y + sourcePadding);
		}
	}

	private static final class Node {
		final int x;
		final int y;
		final int width;
		final int height;
		Node first;
		Node second;
		boolean occupied;

		Node(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}

		Node insert(int w, int h) {
			if (first != null) {
				Node placed = first.insert(w, h);
				return placed != null ? placed : second.insert(w, h);
			}
			if (occupied || w > width || h > height) {
				return null;
			}
			if (w == width && h == height) {
				occupied = true;
				return this;
			}
			if (width - w > height - h) {
				first = new Node(x, y, w, height);
				second = new Node(x + w, y, width - w, height);
			} else {
				first = new Node(x, y, width, h);
				second = new Node(x, y + h, width, height - h);
			}
			return first.insert(w, h);
		}
	}
}
