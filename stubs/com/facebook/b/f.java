// Stands in for the Facebook SDK's CallbackManagerImpl (obfuscated): the callback manager dialogs register their callbacks with, by request code.
package com.facebook.b;

import com.facebook.g;

import java.util.HashMap;
import java.util.Map;

public class f implements com.facebook.e {

	private final Map<Integer, g<?>> callbacks = new HashMap<Integer, g<?>>();

	public f() {
	}

	/** registerCallback: the callback for results with this request code (replacing any earlier one). */
	public void a(int requestCode, g<?> callback) {
		callbacks.put(requestCode, callback);
	}

	/** The callback registered for the request code, or null. */
	public g<?> a(int requestCode) {
		return callbacks.get(requestCode);
	}
}
