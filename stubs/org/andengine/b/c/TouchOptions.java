// Stand-in for AndEngine's TouchOptions (the game never names it): field a = needsMultiTouch.
package org.andengine.b.c;

public class TouchOptions {
	public boolean a;
}
