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

	private final List<ConnectionCallbacks> connectionCallbacks;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private volatile boolean connected;
	private volatile boolean connecting;

	GoogleApiClient(Builder builder) {
		this.connectionCallbacks = new ArrayList<ConnectionCallbacks>(builder.connectionCallbacks);
	}

	/** Starts connecting; onConnected follows on the main Looper. Does nothing while connected or connecting. */
	public void connect() {
		synchronized (this) {
			if (connected || connecting) {
				return;
			}
			connecting = true;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				synchronized (GoogleApiClient.this) {
					if (!connecting) {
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
		private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<ConnectionCallbacks>();

		public Builder(Context context) {
		}

		public Builder addApi(Api api) {
			return this;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
			connectionCallbacks.add(listener);
			return this;
		}

		/** The failure listener: this client never fails, so it is never called back. */
		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(this);
		}
	}
}
