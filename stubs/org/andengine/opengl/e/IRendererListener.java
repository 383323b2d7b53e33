// Stand-in for AndEngine's IRendererListener (the game never names it): the owner of a render view; with no GL here it is told nothing.
package org.andengine.opengl.e;

public interface IRendererListener {
}
