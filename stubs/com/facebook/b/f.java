// Stands in for the Facebook SDK's CallbackManagerImpl (obfuscated): the callback manager dialogs register their callbacks with, by request code.
package com.facebook.b;

import com.facebook.g;

public class f implements com.facebook.e {

	public f() {
	}

	/** registerCallback: no dialog here ever has a result to hand on, so nothing is kept. */
	public void a(int requestCode, g<?> callback) {
	}
}
