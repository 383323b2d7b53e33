// Stands in for Play services' ConnectionResult: the status code of a failed connection and the resolution that may fix it.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class ConnectionResult {

	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
	public static final int SIGN_IN_REQUIRED = 4;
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

	@Override
	public String toString() {
		return "ConnectionResult{statusCode=" + statusName(statusCode) + ", resolution=" + resolution + "}";
	}

	static String statusName(int code) {
		switch (code) {
			case SUCCESS:
				return "SUCCESS";
			case SERVICE_MISSING:
				return "SERVICE_MISSING";
			case SIGN_IN_REQUIRED:
				return "SIGN_IN_REQUIRED";
			case NETWORK_ERROR:
				return "NETWORK_ERROR";
			default:
				return "UNKNOWN_ERROR_CODE(" + code + ")";
		}
	}
}
