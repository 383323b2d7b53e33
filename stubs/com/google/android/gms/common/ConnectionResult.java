// Stands in for Play services' ConnectionResult: the status code of a failed connection and the resolution that may fix it.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class ConnectionResult {

	public static final int SUCCESS = 0;
	public static final int NETWORK_ERROR = 7;

	private final int statusCode;
	private final PendingIntent resolution;

	public ConnectionResult(int statusCode) {
		this(statusCode, null);
	}

	public ConnectionResult(int statusCode, PendingIntent pendingIntent) {
		this.statusCode = statusCode;
		this.resolution = pendingIntent;
	}

	public boolean hasResolution() {
		return statusCode != SUCCESS && resolution != null;
	}

	/** Starts the resolution's activity (for example the account chooser); its result comes back to the activity with this request code. */
	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		if (hasResolution()) {
			activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
		}
	}
}
