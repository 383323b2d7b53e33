// Stand-in for AndEngine's ITiledTextureRegion (obfuscated name): b() and c() give the size of one tile.
package org.andengine.opengl.c.c;

public interface c extends b {
	int getTileCount();
}
