/*
 * Handles the rating prompt's Never button. It commits gameRated = true to the preferences held by
 * the dialog runnable, so the choice persists across restarts.
 */
package com.raldaro.trollface.run.options;

import android.content.DialogInterface;

final class RateNeverListener implements android.content.DialogInterface.OnClickListener {
	final RateDialogRunnable runnable;
	
	RateNeverListener(RateDialogRunnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		runnable.preferences.edit().putBoolean("gameRated", true).commit();
	}
}
