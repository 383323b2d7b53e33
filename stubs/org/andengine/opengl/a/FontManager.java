// Stand-in for AndEngine's FontManager (the game never names it): handed to the font factory; nothing here reads back which fonts are loaded.
package org.andengine.opengl.a;

public class FontManager {
}
