// Stands in for android-rate's AppRate (obfuscated): decides from install days, launch count and remind interval whether to show the rate prompt.
package a.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.Date;

public final class a_2 {

	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	private static a_2 singleton;

	/** context (the application's) */
	public final Context a_5;
	/** options */
	public final c b_3 = new c();
	/** installDate: days since the first launch before the prompt may show */
	public int c = 10;
	/** launchTimes: launches before the prompt may show */
	public int d = 10;
	/** remindInterval: days after "later" before the prompt shows again */
	public int e_2 = 1;
	/** isDebug: show the prompt whenever asked */
	public boolean f_2 = false;

	private a_2(Context context) {
		Context app = context.getApplicationContext();
		this.a_5 = app != null ? app : context;
	}

	/** with: the one instance for this application. */
	public static a_2 a(Context context) {
		synchronized (a_2.class) {
			Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
			if (singleton == null || singleton.a_5 != app) {
				singleton = new a_2(context);
			}
			return singleton;
		}
	}

	/** showRateDialogIfMeetsConditions: shows the prompt when the conditions are met (or in debug); says whether it did. */
	public static boolean a(Activity activity) {
		a_2 rate = a((Context) activity);
		boolean meets = rate.f_2 || rate.shouldShowRateDialog();
		if (meets) {
			rate.b(activity);
		}
		return meets;
	}

	/** showRateDialog: shows the prompt now, whatever the conditions. */
	public void b(Activity activity) {
		if (!activity.isFinishing()) {
			AlertDialog dialog = b.a(activity, b_3);
			dialog.show();
		}
	}

	/** shouldShowRateDialog: not declined or rated, enough launches, enough days since install and since "later". */
	public boolean shouldShowRateDialog() {
		return e.agreeShowDialog(a_5)
				&& e.c(a_5) >= d
				&& isOverDate(e.installDate(a_5), c)
				&& isOverDate(e.remindDate(a_5), e_2);
	}

	private static boolean isOverDate(long targetDate, int thresholdDays) {
		return new Date().getTime() - targetDate >= thresholdDays * DAY_MILLIS;
	}
}
