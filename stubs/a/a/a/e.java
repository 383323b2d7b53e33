// Stands in for android-rate's PreferenceHelper (obfuscated): the prompt's state in the "android_rate_pref_file" SharedPreferences.
package a.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public final class e {

	static final String PREF_FILE_NAME = "android_rate_pref_file";
	static final String PREF_KEY_INSTALL_DATE = "android_rate_install_date";
	static final String PREF_KEY_LAUNCH_TIMES = "android_rate_launch_times";
	static final String PREF_KEY_IS_AGREE_SHOW_DIALOG = "android_rate_is_agree_show_dialog";
	static final String PREF_KEY_REMIND_INTERVAL = "android_rate_remind_interval";

	private e() {
	}

	static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
	}

	/** getPreferencesEditor */
	public static SharedPreferences.Editor a(Context context) {
		return preferences(context).edit();
	}

	/** getLaunchTimes */
	public static int c(Context context) {
		return preferences(context).getInt(PREF_KEY_LAUNCH_TIMES, 0);
	}

	/** getInstallDate: 0 before the first launch was recorded. */
	static long installDate(Context context) {
		return preferences(context).getLong(PREF_KEY_INSTALL_DATE, 0);
	}

	/** getIsAgreeShowDialog: false once "rate" or "never" was chosen. */
	static boolean agreeShowDialog(Context context) {
		return preferences(context).getBoolean(PREF_KEY_IS_AGREE_SHOW_DIALOG, true);
	}

	static void setAgreeShowDialog(Context context, boolean agree) {
		a(context).putBoolean(PREF_KEY_IS_AGREE_SHOW_DIALOG, agree).apply();
	}

	/** getRemindInterval: when "later" was last chosen, 0 if never. */
	static long remindDate(Context context) {
		return preferences(context).getLong(PREF_KEY_REMIND_INTERVAL, 0);
	}

	/** setRemindInterval: "later" was chosen now. */
	static void setRemindDate(Context context) {
		a(context).putLong(PREF_KEY_REMIND_INTERVAL, new Date().getTime()).apply();
	}
}
