// Stand-in for AndEngine's RenderOptions (the game never names it): field a = dithering (nothing is drawn here).
package org.andengine.b.c;

public class RenderOptions {
	public boolean a;
}
