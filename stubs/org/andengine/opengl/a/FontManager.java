// Stand-in for AndEngine's FontManager (the game never names it): the set of loaded fonts.
package org.andengine.opengl.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FontManager {
	private final List<a_2> loaded = new ArrayList<a_2>();

	void loadFont(a_2 font) {
		if (!loaded.contains(font)) {
			loaded.add(font);
		}
	}

	public boolean isLoaded(a_2 font) {
		return loaded.contains(font);
	}
}
