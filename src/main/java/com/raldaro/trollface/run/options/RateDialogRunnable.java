/*
 * Builds and shows a three-button rating prompt on the scene's activity. Each button listener
 * keeps a reference to this runnable so it can reach the shared preferences. An AlertDialog must
 * be shown on the UI thread, so run() belongs there.
 */
package com.raldaro.trollface.run.options;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.raldaro.trollface.run.R;
import com.raldaro.trollface.run.resources.GameContext;

final class RateDialogRunnable implements Runnable {
	final ScoreScene scene;
	final SharedPreferences preferences;
	RateDialogRunnable(final ScoreScene scene, final SharedPreferences preferences) {
		this.scene = scene;
		this.preferences = preferences;
	}
		
	@Override
	public final void run () {
		AlertDialog.Builder builder = new AlertDialog.Builder(scene.activity);
		builder.setMessage(GameContext.getInstance().activity.getString(R.string.rate));
		// "Later" only sets a flag on GameContext, while "Never" commits a flag to preferences.
		builder.setNegativeButton("Later", new RateLaterListener(this));
		builder.setPositiveButton("OK", new RateNowListener(this));
		builder.setNeutralButton("Never", new RateNeverListener(this));
		builder.show();
	}
}
