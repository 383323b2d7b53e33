/*
 * Dialog click handler that records the game as rated and opens this app's page in the store.
 */
package com.raldaro.trollface.run.options;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.raldaro.trollface.run.resources.GameContext;

final class RateNowListener implements android.content.DialogInterface.OnClickListener {
	final RateDialogRunnable runnable;
	
	RateNowListener(RateDialogRunnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The flag is committed before the intent is started, so it stays saved even if
		// startActivity throws because no app can handle the market URI.
		runnable.preferences.edit().putBoolean("gameRated", true).commit();
		GameContext.getInstance().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GameContext.getInstance().activity.getPackageName())));
	}
}
