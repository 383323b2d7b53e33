package com.raldaro.trollface.run;

import static com.raldaro.trollface.run.LevelSelectTest.children;
import static com.raldaro.trollface.run.LevelSelectTest.field;
import static com.raldaro.trollface.run.LevelSelectTest.openLevelSelect;
import static com.raldaro.trollface.run.StartTest.run;
import static com.raldaro.trollface.run.StartTest.startToMenu;
import static com.raldaro.trollface.run.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.vending.billing.InAppBillingService;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.resources.SceneManager;
import com.raldaro.trollface.run.scene.LevelSelectScene;
import com.raldaro.trollface.run.scene.StoreScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	/**
	 * Camera y of the buy buttons. Through drag's conversion on a view 704 pixels high it lands at
	 * pixel y 454.
	 */
	static final float BUY_Y = 250;

	/** Presses at (x0, y), slides to x1 over about half a second, and lets go. */
	static void drag(GameActivity activity, float x0, float y, float x1) {
		final View view = activity.h;
		// Camera y counts up from the bottom and view y counts down, so the value is flipped. For
		// example, y 500 on a 704-high view gives about 204.
		final float py = (1f - y / 704f) * view.getHeight();
		final long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0 / 1200f * view.getWidth(), py, 0));
		// Five moves 100 ms apart, each after a tenth of a second of game time, so the motion
		// arrives as a drag spread over time rather than as a tap.
		for (int i = 1; i <= 5; i++) {
			run(0.1);
			final float x = x0 + (x1 - x0) * i / 5f;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x / 1200f * view.getWidth(), py, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x1 / 1200f * view.getWidth(), py, 0));
		run(0.1);
	}

	static StoreScene openStore(GameActivity activity, int coins) {
		// The balance is written before the level select is built, so the store's label is created
		// showing it.
		activity.getSharedPreferences("play_games", 0).edit().putInt("coinsCollectedGP", coins).commit();
		final LevelSelectScene select = openLevelSelect(activity);
		tap(activity, 1080, 120);
		// The store is read from the level select's private childScene field.
		return (StoreScene) field(select, org.andengine.c.c.e.class, "childScene");
	}

	/** Camera x of item i's buy button, the items scrolled by the given offset. */
	static float item(int i, float scroll) {
		// For example, item 3 unscrolled sits at 260 * 3 + 150 = 930.
		return 260 * i + 150 + scroll;
	}

	static float scroll(StoreScene store) {
		return ((org.andengine.c.a_2) field(store, StoreScene.class, "scrollArea")).z();
	}

	static String label(StoreScene store) {
		return ((org.andengine.c.f.b_2) field(store, StoreScene.class, "coinLabel")).getText().toString();
	}

	static int coins(GameActivity activity) {
		return activity.getSharedPreferences("play_games", 0).getInt("coinsCollectedGP", 0);
	}

	static boolean owned(GameActivity activity, String key) {
		return activity.getSharedPreferences("in_app_billing_prefs", 0).getBoolean(key, false);
	}

	@Test
	public void theStoreOpensOverTheWorldShownWithTheCoinsAndItsItems() {
		final GameActivity activity = startToMenu();
		activity.getSharedPreferences("play_games", 0).edit().putInt("coinsCollectedGP", 350).commit();
		final LevelSelectScene select = openLevelSelect(activity);
		tap(activity, 1120, 370);
		run(1);
		tap(activity, 1080, 120);

		final StoreScene store = (StoreScene) field(select, org.andengine.c.c.e.class, "childScene");
		assertSame(store, GameContext.getInstance().storeScene);
		assertTrue(GameContext.getInstance().inStore);
		// Item counts and positions are checked only by value here; nothing is bought.
		assertEquals(1225, ((org.andengine.c.a_2) store.c(0)).z(), 0);
		assertEquals("Coins: 350", label(store));
		assertEquals(14, children((org.andengine.c.a_2) field(store, StoreScene.class, "scrollArea")).size());
		assertSame(select, SceneManager.getInstance().activeScene);
	}

	@Test
	public void draggingScrollsTheItemsWithinTheirBounds() {
		final StoreScene store = openStore(startToMenu(), 0);
		final GameActivity activity = GameContext.getInstance().activity;
		drag(activity, 900, 500, 400);
		// A 500-unit drag to the left moves the items by exactly -500.
		assertEquals(-500, scroll(store), 0);
		drag(activity, 200, 500, 1100);
		// Dragging right from -500 by 900 stops at the left bound 0.
		assertEquals(0, scroll(store), 0);
		for (int i = 0; i < 3; i++) {
			drag(activity, 1100, 500, 100);
		}
		// Three -1000 drags would reach -3000 but stop where the last item's button is 150 from
		// the right edge: -(3530 - 1200 + 150) = -2480.
		assertEquals(-(item(13, 0) - 1200 + 150), scroll(store), 0);
	}

	@Test
	public void aDragStartedOnAnItemDoesNotBuyIt() {
		final StoreScene store = openStore(startToMenu(), 1000);
		final GameActivity activity = GameContext.getInstance().activity;
		// The press starts on the mushroom's button, yet the motion only scrolls: coins, ownership
		// and toasts stay unchanged.
		drag(activity, item(3, 0), BUY_Y, item(3, 0) - 300);
		assertEquals(-300, scroll(store), 0);
		assertEquals(1000, coins(activity));
		assertFalse(owned(activity, "mushroom"));
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void aQuickTapBuysAnItemWithCoins() {
		final StoreScene store = openStore(startToMenu(), 350);
		final GameActivity activity = GameContext.getInstance().activity;
		tap(activity, item(3, 0), BUY_Y);
		// The mushroom costs 200 here, since 350 drops to 150.
		assertEquals(150, coins(activity));
		assertEquals("Coins: 150", label(store));
		assertTrue(owned(activity, "mushroom"));
		assertEquals("Purchase successful!", ShadowToast.getTextOfLatestToast());

		// The -600 drag lets item 6 be tapped at 260 * 6 + 150 - 600 = 1110, inside the 1200-wide
		// camera.
		drag(activity, 1100, 500, 500);
		tap(activity, item(6, -600), BUY_Y);
		assertEquals("Not enough coins!", ShadowToast.getTextOfLatestToast());
		assertEquals(150, coins(activity));
		assertEquals("Coins: 150", label(store));
		assertFalse(owned(activity, "hidden_block"));
	}

	@Test
	public void itemsPaidWithMoneyAreGrantedOnlyWhenBillingAnswersBought() {
		final StoreScene store = openStore(startToMenu(), 100);
		final GameActivity activity = GameContext.getInstance().activity;
		// With no markBought, billing answers not bought, so nothing is granted.
		tap(activity, item(0, 0), BUY_Y);
		assertFalse(GameContext.getInstance().adsDisabled);
		assertFalse(owned(activity, "remove_ads"));
		InAppBillingService.markBought("remove_ads");
		tap(activity, item(0, 0), BUY_Y);
		assertTrue(GameContext.getInstance().adsDisabled);
		assertTrue(owned(activity, "remove_ads"));

		// Two -1000 drags give the -2000 scroll used for items 9 and 11.
		drag(activity, 1100, 500, 100);
		drag(activity, 1100, 500, 100);
		tap(activity, item(9, -2000), BUY_Y);
		assertEquals(100, coins(activity));
		InAppBillingService.markBought("flower");
		tap(activity, item(9, -2000), BUY_Y);
		// The flower payment adds 5000 coins: 100 becomes 5100.
		assertEquals(5100, coins(activity));
		assertEquals("Coins: 5100", label(store));
		// markBought's payment was used up by the previous purchase, so tapping again adds
		// nothing.
		tap(activity, item(9, -2000), BUY_Y);
		assertEquals(5100, coins(activity));

		tap(activity, item(11, -2000), BUY_Y);
		assertFalse(owned(activity, "world_unlocked1"));
		InAppBillingService.markBought("unlock_world_2");
		tap(activity, item(11, -2000), BUY_Y);
		// The unlock_world_2 item is recorded under the world_unlocked1 key.
		assertTrue(owned(activity, "world_unlocked1"));
	}

	@Test
	public void backClosesTheStoreAndKeepsTheBalance() {
		final GameActivity activity = startToMenu();
		openStore(activity, 500);
		final LevelSelectScene select = GameContext.getInstance().levelSelectScene;
		tap(activity, item(3, 0), BUY_Y);
		assertTrue(GameContext.getInstance().clickMusic.k());
		GameContext.getInstance().clickMusic.f();
		tap(activity, 600, 85);
		assertTrue(GameContext.getInstance().clickMusic.k());
		assertNull(field(select, org.andengine.c.c.e.class, "childScene"));
		assertFalse(GameContext.getInstance().inStore);
		assertNull(GameContext.getInstance().storeScene);
		assertSame(select, SceneManager.getInstance().activeScene);
		// The 200 spent on the mushroom stays spent after closing: 500 becomes 300.
		assertEquals(300, coins(activity));

		tap(activity, 1080, 120);
		// Reopening builds a new store whose label reads the saved balance.
		assertEquals("Coins: 300", label((StoreScene) field(select, org.andengine.c.c.e.class, "childScene")));
	}
}
