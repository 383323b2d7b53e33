/*
 * Shows a non-cancelable privacy dialog whose message ends in a clickable link, but only while the
 * private "isFirstRun" flag is unset or true. The constructor reads the flag, builds the dialog
 * and posts its creation and display to the UI thread. The flag turns false only when the neutral
 * button is pressed, so every new CookieConsent shows the dialog again until then.
 */
package com.raldaro.trollface.run.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.raldaro.trollface.run.R;
import com.raldaro.trollface.run.resources.GameContext;

public final class CookieConsent {
	/**
	 * Kept as a field so the posted runnable can read it; it stays null when the dialog is not
	 * needed.
	 */
	AlertDialog.Builder dialogBuilder;

	public CookieConsent(final Activity activity) {
		final SharedPreferences preferences = activity.getSharedPreferences("cookie_google_play_policy", Context.MODE_PRIVATE);
		// The default of true makes a missing key count as a first run.
		boolean isFirstRun = preferences.getBoolean("isFirstRun", true);
		if (isFirstRun) {
			// Message to display. 
			Spanned dialogMsg = 
					Html.fromHtml(GameContext.getInstance().activity.getString(R.string.cookies_message1)
							+ "<a href=\"http://www.google.com/intl/pl/policies/privacy/partners/\"> "
							+ GameContext.getInstance().activity.getString(R.string.cookies_message2)
							+ "</a>");
			dialogBuilder = new AlertDialog.Builder(activity);
			dialogBuilder.setTitle(GameContext.getInstance().activity.getString(R.string.cookies_title)).setMessage(dialogMsg).setCancelable(false);
			dialogBuilder.setNeutralButton(GameContext.getInstance().activity.getString(R.string.cookies_close), new DialogInterface.OnClickListener() {
				@Override
				public final void onClick(DialogInterface dialog, int id) {
					// commit() writes synchronously, so the dismissal is stored before the
					// listener returns.
					preferences.edit().putBoolean("isFirstRun", false).commit();
				}
			});
			// Creating and showing an AlertDialog must happen on the UI thread; dialogBuilder is
			// already set when this is posted.
			activity.runOnUiThread(new Runnable() {
				@Override
				public final void run() {
					AlertDialog dialog = dialogBuilder.create();
					dialog.show();
					// The message view is part of the dialog's content, which exists only once
					// show() has run.
					TextView textView = (TextView) dialog.findViewById(android.R.id.message);
					textView.setTextColor(activity.getResources().getColor(android.R.color.primary_text_dark_nodisable));
					// make the links clickable. Must be called after show()
					textView.setMovementMethod(LinkMovementMethod.getInstance());
				}
			});
		}
	}

}
