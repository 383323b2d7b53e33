// Stands in for the Facebook SDK's FacebookSdk (obfuscated): sdkInitialize keeps the application context.
package com.facebook;

import android.content.Context;

public final class l {

	private static volatile Context applicationContext;

	private l() {
	}

	/** sdkInitialize */
	public static synchronized void a(Context context) {
		Context app = context.getApplicationContext();
		applicationContext = app != null ? app : context;
	}

	/** isInitialized */
	public static boolean a() {
		return applicationContext != null;
	}

	/** getApplicationContext: null before sdkInitialize. */
	public static Context b() {
		return applicationContext;
	}
}
