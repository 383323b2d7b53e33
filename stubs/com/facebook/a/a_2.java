// Stands in for the Facebook SDK's AppEventsLogger (obfuscated): activateApp / deactivateApp; no event is sent anywhere.
package com.facebook.a;

import android.content.Context;

public final class a_2 {

	private a_2() {
	}

	/** activateApp: the app is in use (the SDK is initialized first if it was not). */
	public static void a(Context context) {
		if (!com.facebook.l.a()) {
			com.facebook.l.a(context);
		}
	}

	/** deactivateApp */
	public static void b(Context context) {
	}
}
