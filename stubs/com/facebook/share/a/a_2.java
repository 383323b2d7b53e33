// Stands in for the Facebook SDK's AppInviteDialog (obfuscated): shows only through the Facebook app, which is not installed here, so canShow is false.
package com.facebook.share.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.facebook.g;
import com.facebook.share.model.AppInviteContent;

public class a_2 {

	/** CallbackManagerImpl's request code for app invites (0xface + 7). */
	public static final int REQUEST_CODE = 0xface + 7;
	static final String FACEBOOK_APP = "com.facebook.katana";
	static final String PLATFORM_ACTION = "com.facebook.platform.PLATFORM_ACTIVITY";

	private final Activity activity;

	public a_2(Activity activity) {
		this.activity = activity;
	}

	/** canShow: only when the SDK is initialized and the Facebook app is installed. */
	public static boolean c() {
		Context context = com.facebook.l.b();
		if (context == null) {
			return false;
		}
		try {
			context.getPackageManager().getPackageInfo(FACEBOOK_APP, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** registerCallback: the callback gets this dialog's result through the callback manager. */
	public void a(com.facebook.b.f callbackManager, g<?> callback) {
		callbackManager.a(REQUEST_CODE, callback);
	}

	/** show: hands the invite to the Facebook app; nothing happens when it cannot show. */
	public void a(AppInviteContent content) {
		if (!c()) {
			return;
		}
		Intent intent = new Intent(PLATFORM_ACTION);
		intent.setPackage(FACEBOOK_APP);
		intent.putExtra("app_link_url", content.a());
		activity.startActivityForResult(intent, REQUEST_CODE);
	}
}
