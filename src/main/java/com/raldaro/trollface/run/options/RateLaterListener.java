/*
 * Handles the rating prompt's Later button. It cancels the dialog and sets rateLater on the shared
 * GameContext, which is held there rather than written to preferences.
 */
package com.raldaro.trollface.run.options;

import android.content.DialogInterface;

import com.raldaro.trollface.run.resources.GameContext;

final class RateLaterListener implements android.content.DialogInterface.OnClickListener {
	final RateDialogRunnable runnable;
	
	RateLaterListener(RateDialogRunnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		GameContext.getInstance().rateLater = true;
	}
}
