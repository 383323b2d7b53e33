// Stand-in for Google Play's in-app billing service (com.android.vending.billing, which the game's BillingHelper binds): no money is paid here, so every purchase answers "not bought"; only a test's own markBought lets the next purchase of an item go through.
package com.android.vending.billing;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class InAppBillingService {
	private static final Set<String> paid = new HashSet<String>();

	/** What the buyer of an item hears back. */
	public interface PurchaseListener {
		void onPurchaseFinished(String sku, boolean bought);
	}

	/** A test's call: the player pays for the next purchase of this item. */
	public static void markBought(String sku) {
		paid.add(sku);
	}

	/** Binds the service for this context. */
	public InAppBillingService(Context context) {
	}

	/** Buys an item: bought only if a test marked it paid (and that payment is then used up). */
	public void purchase(String sku, PurchaseListener listener) {
		listener.onPurchaseFinished(sku, paid.remove(sku));
	}
}
