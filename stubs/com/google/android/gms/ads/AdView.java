// Stands in for Play services' AdView: a plain View that would hold a banner ad; no ad is ever served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	/** Frees the ad: the view leaves its parent and loads nothing more. */
	public void destroy() {
		if (getParent() instanceof ViewGroup) {
			((ViewGroup) getParent()).removeView(this);
		}
	}
}
