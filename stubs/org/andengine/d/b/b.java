// Stand-in for AndEngine's TMX extension TMXObjectGroup (obfuscated name): an <objectgroup> with its objects in document order.
package org.andengine.d.b;

import java.util.ArrayList;

public class b {
	public final ArrayList<d> objects = new ArrayList<d>();
}
