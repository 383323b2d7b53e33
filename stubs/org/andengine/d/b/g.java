// Stand-in for AndEngine's TMX extension TMXProperty (obfuscated name): one <property> of a map or an object.
package org.andengine.d.b;

public class g {
	/** The property's name (the game compares it with "coin", "star", "diamond", "mush", "baloon"). */
	public final String a;
	/** The property's value ("" when the TMX gives none). */
	public final String b;

	public g(final String pName, final String pValue) {
		this.a = pName;
		this.b = pValue;
	}
}
