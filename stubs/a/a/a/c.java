// Stands in for android-rate's DialogOptions (obfuscated; the type of AppRate.b_3): whether the "later" button shows, and the click listener.
package a.a.a;

import java.lang.ref.WeakReference;

public final class c {

	/** showNeutralButton (the "later" button) */
	public boolean a_5 = true;
	/** listener */
	public WeakReference<d> q;

	/** The listener, or null when none is set or it was collected. */
	d listener() {
		return q == null ? null : q.get();
	}
}
