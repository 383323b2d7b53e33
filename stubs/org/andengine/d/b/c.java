// Stand-in for AndEngine's TMX extension TMXLoadException (obfuscated name): a TMX map that can't be read.
package org.andengine.d.b;

public class c extends Exception {
	private static final long serialVersionUID = 1L;

	public c(final String pMessage) {
		super(pMessage);
	}

	public c(final String pMessage, final Throwable pCause) {
		super(pMessage, pCause);
	}
}
