// Stands in for Play services' GoogleApiClient: connects as a signed-in device would and calls back its listeners on the main Looper.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	private final Context context;
	private final List<Api> apis;
	private final List<ConnectionCallbacks> connectionCallbacks;
	private final List<OnConnectionFailedListener> failedListeners;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private volatile boolean connected;
	private volatile boolean connecting;
	/** Bumped by disconnect(), so a connection still on its way is dropped. */
	private int attempt;

	GoogleApiClient(Builder builder) {
		this.context = builder.context;
		this.apis = new ArrayList<Api>(builder.apis);
		this.connectionCallbacks = new ArrayList<ConnectionCallbacks>(builder.connectionCallbacks);
		this.failedListeners = new ArrayList<OnConnectionFailedListener>(builder.failedListeners);
	}

	public Context getContext() {
		return context;
	}

	/** Starts connecting; onConnected follows on the main Looper. Does nothing while connected or connecting. */
	public void connect() {
		final int thisAttempt;
		synchronized (this) {
			if (connected || connecting) {
				return;
			}
			connecting = true;
			thisAttempt = ++attempt;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				synchronized (GoogleApiClient.this) {
					if (thisAttempt != attempt || !connecting) {
						return;
					}
					connecting = false;
					connected = true;
				}
				for (ConnectionCallbacks callbacks : new ArrayList<ConnectionCallbacks>(connectionCallbacks)) {
					callbacks.onConnected(null);
				}
			}
		});
	}

	/** Drops the connection (and a connection still on its way). No callback is made, as in the real client. */
	public void disconnect() {
		synchronized (this) {
			attempt++;
			connecting = false;
			connected = false;
		}
	}

	public boolean isConnected() {
		return connected;
	}

	public boolean isConnecting() {
		return connecting;
	}

	public static final class Builder {
		private final Context context;
		private final List<Api> apis = new ArrayList<Api>();
		private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<ConnectionCallbacks>();
		private final List<OnConnectionFailedListener> failedListeners = new ArrayList<OnConnectionFailedListener>();

		public Builder(Context context) {
			this.context = context;
		}

		public Builder addApi(Api api) {
			apis.add(api);
			return this;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
			connectionCallbacks.add(listener);
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			failedListeners.add(listener);
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(this);
		}
	}
}
