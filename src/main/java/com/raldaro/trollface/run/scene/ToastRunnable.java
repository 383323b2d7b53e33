/*
 * Shows a message as a long Toast on the store scene's game activity, meant for posting to the UI
 * thread.
 */
package com.raldaro.trollface.run.scene;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
	final String message;
	final StoreScene scene;

	ToastRunnable(final StoreScene scene, final String message) {
		this.scene = scene;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(this.scene.game.activity, this.message, Toast.LENGTH_LONG).show();
	}
}
