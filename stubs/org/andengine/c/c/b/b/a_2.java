// Stand-in for AndEngine's IMenuItem (obfuscated name): an item of a MenuScene, with an id.
package org.andengine.c.c.b.b;

public interface a_2 {
	/** getID. */
	int b();

	/** setPosition. */
	void b(float x, float y);
}
