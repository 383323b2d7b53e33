/*
 * Turns store purchases into their effects. initialize creates the billing service once and has to
 * run before purchase. purchase hands a SKU to that service, and grant runs only when the listener
 * reports the item bought. The constructor registers the helper on the shared activity.
 */
package com.raldaro.trollface.run.options;

import android.content.SharedPreferences;

import com.android.vending.billing.InAppBillingService;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.scene.LevelSelectScene;

/**
 * In-app billing for the store. The level select creates it; the activity keeps it, and the store
 * initialises it when it opens.
 */
public final class BillingHelper {
	private InAppBillingService billingService;

	public BillingHelper(final org.andengine.opengl.d.e vertexBufferManager, final LevelSelectScene levelSelectScene,
			final org.andengine.c.a_2 menuLayer) {
		GameContext.getInstance().activity.billingHelper = this;
	}

	public void initialize() {
		if (this.billingService == null) {
			this.billingService = new InAppBillingService(GameContext.getInstance().activity);
		}
	}

	public void purchase(final String sku) {
		this.billingService.purchase(sku, new InAppBillingService.PurchaseListener() {
			@Override
			public void onPurchaseFinished(final String sku, final boolean bought) {
				if (bought) {
					grant(sku);
				}
			}
		});
	}

	/**
	 * Each SKU has its own effect. remove_ads saves a flag, sets adsDisabled and removes the ad
	 * view. mushroom, flower and star add 1000, 5000 and 10000 coins. For unlock_world_N the
	 * 13-character prefix is cut off and world_unlocked(N - 1) is set, so unlock_world_3 sets
	 * world_unlocked2. Any other SKU changes nothing, and an N that is not a number throws
	 * NumberFormatException.
	 */
	void grant(final String sku) {
		final GameContext context = GameContext.getInstance();
		final SharedPreferences billingPrefs = context.activity.getSharedPreferences("in_app_billing_prefs", 0);
		if (sku.equals("remove_ads")) {
			billingPrefs.edit().putBoolean("remove_ads", true).commit();
			context.adsDisabled = true;
			context.activity.destroyAdView();
		} else if (sku.equals("mushroom")) {
			context.storeScene.addCoins(1000);
		} else if (sku.equals("flower")) {
			context.storeScene.addCoins(5000);
		} else if (sku.equals("star")) {
			context.storeScene.addCoins(10000);
		} else if (sku.startsWith("unlock_world_")) {
			billingPrefs.edit().putBoolean("world_unlocked" + (Integer.parseInt(sku.substring(13)) - 1), true).commit();
		}
	}
}
