// Stand-in for AndEngine's HorizontalAlign (obfuscated name).
package org.andengine.g.a.a;

public enum a_2 {
	LEFT,
	CENTER
}
