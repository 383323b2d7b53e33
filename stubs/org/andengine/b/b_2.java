// Stand-in for AndEngine's engine subclass the game creates (obfuscated name; likely LimitedFPSEngine at 60 fps, the rate folded away): ticks like the Engine.
package org.andengine.b;

public class b_2 extends a_2 {
	public b_2(org.andengine.b.c.c engineOptions) {
		super(engineOptions);
	}
}
