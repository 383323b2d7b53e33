// Stand-in for AndEngine's TextureManager (the game never names it): handed to every texture; nothing here reads back which textures are loaded.
package org.andengine.opengl.c;

public class TextureManager {
}
