// Stands in for Play services' GoogleAnalytics: the per-application singleton; it reports nothing.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics {

	private static GoogleAnalytics instance;
	private static Context instanceContext;

	private GoogleAnalytics() {
	}

	/** The one instance for this application. */
	public static synchronized GoogleAnalytics getInstance(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		if (instance == null || instanceContext != app) {
			instance = new GoogleAnalytics();
			instanceContext = app;
		}
		return instance;
	}

	/** Would send the activity-start hit; nothing is reported here. */
	public void reportActivityStart(Activity activity) {
	}

	/** Would send the activity-stop hit; nothing is reported here. */
	public void reportActivityStop(Activity activity) {
	}
}
