// Stand-in for AndEngine's IModifier (obfuscated name).
package org.andengine.g.g;

public interface g {
	boolean isFinished();
}
