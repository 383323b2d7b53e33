// Stand-in for AndEngine's ITextureRegion (obfuscated name): a region of a texture with its size in pixels.
package org.andengine.opengl.c.c;

public interface b {
	float b();

	float c();
}
