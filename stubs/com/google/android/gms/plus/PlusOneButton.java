// Stands in for Play services' PlusOneButton: a plain View keeping its URL and request code; a click starts the +1 for that URL.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class PlusOneButton extends View {

	private String url;
	private int activityRequestCode = -1;

	public PlusOneButton(Context context) {
		super(context);
		setClickable(true);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				plusOne();
			}
		});
	}

	public void setSize(int size) {
	}

	public void setAnnotation(int annotation) {
	}

	/** Sets the URL to +1 and the request code its activity result comes back with. */
	public void initialize(String url, int activityRequestCode) {
		this.url = url;
		this.activityRequestCode = activityRequestCode;
	}

	/** Opens the URL's +1 page for a result; nothing happens before initialize. */
	private void plusOne() {
		if (url == null || !(getContext() instanceof Activity)) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		((Activity) getContext()).startActivityForResult(intent, activityRequestCode);
	}
}
