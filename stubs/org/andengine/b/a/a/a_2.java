// Stand-in for AndEngine's HUD (obfuscated name): a scene the camera holds on top of the game scene, updated and touched in camera coordinates.
package org.andengine.b.a.a;

public class a_2 extends org.andengine.c.c.e {
	/**
	 * The background stays enabled (aK true) in this stub, unlike AndEngine, whose HUD turns it
	 * off.
	 */
	public a_2() {
	}
}
