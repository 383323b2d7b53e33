package com.raldaro.trollface.run;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.raldaro.trollface.run.resources.GameContext;

/**
 * Builds the Google Play Games client with the activity as its callbacks, and connects it again when needed.
 */
public final class GameHelper {
	private final GameActivity activity;

	public GameHelper(final GameActivity activity) {
		this.activity = activity;
		// Back from onStop the activity's helper has the client already: it is kept
		if (activity.helper == null) {
			GameContext.getInstance().googleApiClient = new GoogleApiClient.Builder(activity)
					.addConnectionCallbacks(activity)
					.addOnConnectionFailedListener(activity)
					.addApi(Games.API)
					.build();
		}
	}

	/** Connects the client if Play services are on, the device is online and it is not connected yet. */
	public void connect() {
		final GoogleApiClient client = GameContext.getInstance().googleApiClient;
		if (!GameContext.getInstance().googleServicesDisabled && activity.isNetworkConnected()
				&& !client.isConnected() && !client.isConnecting()) {
			client.connect();
		}
	}
}
