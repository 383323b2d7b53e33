// Stand-in for AndEngine's TextureManager (the game never names it): the set of loaded textures.
package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextureManager {
	private final List<Texture> loaded = new ArrayList<Texture>();

	void loadTexture(Texture texture) {
		if (!loaded.contains(texture)) {
			loaded.add(texture);
		}
	}

	void unloadTexture(Texture texture) {
		loaded.remove(texture);
	}

	public boolean isLoaded(Texture texture) {
		return loaded.contains(texture);
	}
}
