// Stands in for android-rate's DialogManager (obfuscated): builds the rate prompt as an AlertDialog with rate / later / never buttons.
package a.a.a;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class b {

	/**
	 * Fixed English text in this stub, unlike android-rate, which takes its title, message and
	 * button labels from options or string resources.
	 */
	static final String TITLE = "Rate this app";
	static final String MESSAGE = "If you enjoy playing this app, would you mind taking a moment to rate it? It won't take more than a minute. Thanks for your support!";
	static final String RATE = "Rate It Now";
	static final String LATER = "Remind Me Later";
	static final String NEVER = "No, Thanks";

	private b() {
	}

	/** create: the dialog for this (activity) context and options. */
	static AlertDialog a(final Context context, final c options) {
		// Only the neutral-button flag and listener are read here; android-rate also applies
		// cancelable and show-title options.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(TITLE);
		builder.setMessage(MESSAGE);
		builder.setPositiveButton(RATE, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				openStorePage(context);
				e.setAgreeShowDialog(context, false);
				notifyListener(options, which);
			}
		});
		if (options.a_5) {
			builder.setNeutralButton(LATER, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					e.setRemindDate(context);
					notifyListener(options, which);
				}
			});
		}
		builder.setNegativeButton(NEVER, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				e.setAgreeShowDialog(context, false);
				notifyListener(options, which);
			}
		});
		return builder.create();
	}

	/** The game's store page: the store app, or the web page when no store app takes it. */
	static void openStorePage(Context context) {
		String packageName = context.getPackageName();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException noStore) {
			Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
			web.setFlags(intent.getFlags());
			context.startActivity(web);
		}
	}

	static void notifyListener(c options, int which) {
		d listener = options.listener();
		if (listener != null) {
			listener.a(which);
		}
	}
}
