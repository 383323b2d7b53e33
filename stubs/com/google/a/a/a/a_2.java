// Stands in for the Play Games sample's BaseGameUtils (obfuscated): resolveConnectionFailure starts the failure's resolution, or shows the error.
package com.google.a.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class a_2 {

	/** Request code the resolution's activity result comes back with (BaseGameUtils' RC_SIGN_IN). */
	public static final int RC_SIGN_IN = 9001;

	private a_2() {
	}

	/**
	 * resolveConnectionFailure: true when the resolution (e.g. the sign-in flow) was started; false when it could not be,
	 * in which case the client reconnects (resolution failed to start) or an alert shows fallbackErrorMessage.
	 */
	public static boolean a(final Activity activity, GoogleApiClient client, ConnectionResult result, final String fallbackErrorMessage) {
		if (result.hasResolution()) {
			try {
				result.startResolutionForResult(activity, RC_SIGN_IN);
				return true;
			} catch (IntentSender.SendIntentException e) {
				client.connect();
				return false;
			}
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity).setMessage(fallbackErrorMessage).setNeutralButton(android.R.string.ok, null).create().show();
			}
		});
		return false;
	}
}
