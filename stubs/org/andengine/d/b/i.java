// Stand-in for AndEngine's TMX extension TMXProperties (obfuscated name): a list of TMX properties in document order.
package org.andengine.d.b;

import java.util.ArrayList;

public class i<T extends g> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;

	/** The value of the first property with that name, or null. */
	public String getValue(final String pName) {
		for (int k = 0; k < size(); k++) {
			final T property = get(k);
			if (property.a.equals(pName)) {
				return property.b;
			}
		}
		return null;
	}
}
