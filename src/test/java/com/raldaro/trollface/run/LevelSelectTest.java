/*
 * Covers the level select: tile states from stored progress, unlocking later worlds through the
 * "levels" or purchase preferences, the first page shown, the arrow slides, returning with the
 * back button or back key, starting a level, refreshing on resume and opening the store. Tests
 * write preferences with commit before opening the scene, so the scene reads the new values. on
 * finds an entity on the pages by exact class and exact position. Its position comes from spot
 * plus 1200 per 20-level world. field and children are also shared with the other test classes.
 */
package com.raldaro.trollface.run;

import static com.raldaro.trollface.run.StartTest.run;
import static com.raldaro.trollface.run.StartTest.startToMenu;
import static com.raldaro.trollface.run.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.resources.SceneManager;
import com.raldaro.trollface.run.scene.LevelScene;
import com.raldaro.trollface.run.scene.LevelSelectScene;
import com.raldaro.trollface.run.scene.MainMenuScene2;
import com.raldaro.trollface.run.scene.StoreScene;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
	static Object field(Object owner, Class<?> type, String name) {
		try {
			// getDeclaredField only sees fields declared on type itself, so callers pass the
			// declaring class, not a subclass. Any reflection failure becomes an AssertionError,
			// failing the test without a checked exception.
			final Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@SuppressWarnings("unchecked")
	static List<org.andengine.c.a_2> children(org.andengine.c.a_2 entity) {
		// Returns the children field itself, not a copy; it is null if that field is unset.
		return (List<org.andengine.c.a_2>) field(entity, org.andengine.c.a_2.class, "children");
	}

	/** The app's shared preferences of that name (the game's activity reads the same). */
	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	static void store(GameActivity activity, String prefs, String key, Object value) {
		// Strings are stored with putString, and anything else is cast to Boolean, so other types
		// throw ClassCastException. commit writes before the next step reads.
		if (value instanceof String) {
			activity.getSharedPreferences(prefs, 0).edit().putString(key, (String) value).commit();
		} else {
			activity.getSharedPreferences(prefs, 0).edit().putBoolean(key, (Boolean) value).commit();
		}
	}

	static LevelSelectScene openLevelSelect(GameActivity activity) {
		tap(activity, 600, 130);
		return (LevelSelectScene) SceneManager.getInstance().activeScene;
	}

	/** Camera x, y of level n's button on its world's page, that page shown. */
	static float[] spot(int n) {
		// k is the index within a 20-level world. There are 5 columns 150 apart from x = 300, and
		// rows go down 150 from y = 590. For level 30, k = 9 gives (300 + 600, 590 - 150) = (900,
		// 440).
		final int k = (n - 1) % 20;
		return new float[] {300 + 150 * (k % 5), 590 - 150 * (k / 5)};
	}

	/** The entity of the given kind at level n's button (dy = 0), label (-5) or stars (-50). */
	static org.andengine.c.a_2 on(LevelSelectScene select, int n, float dy, Class<?> kind) {
		// Each world adds 1200 to x, so level 21 is at (1500, 590). The comparison uses exact
		// float equality and returns the first match, or null when none matches.
		final float x = spot(n)[0] + 1200 * ((n - 1) / 20), y = spot(n)[1] + dy;
		for (org.andengine.c.a_2 e : children(select.pages)) {
			if (e.getClass() == kind && e.z() == x && e.A() == y) {
				return e;
			}
		}
		return null;
	}

	static int tile(LevelSelectScene select, int n) {
		// The class of worldButtons[0] is taken as the button class; with no button at that spot
		// this throws NullPointerException.
		return ((org.andengine.c.e.f) on(select, n, 0, select.worldButtons[0].getClass())).aM;
	}

	static float backgroundX(org.andengine.c.c.e scene) {
		// Returns z() of the scene's first child.
		return ((org.andengine.c.a_2) scene.c(0)).z();
	}

	@Test
	public void playShowsTheLevelsFromTheStoredProgress() {
		final GameActivity activity = startToMenu();
		// The tiles of levels 1 to 10 must be 0 and those of 11 to 20 must be 2. Only some levels
		// have a star entity at -50, and level 10 has none.
		store(activity, "levels", "points0", "10,3;20,1;30,2;40,3;50,3;60,3;70,3;80,3;90,3");
		final LevelSelectScene select = openLevelSelect(activity);

		for (int n = 1; n <= 20; n++) {
			assertEquals("level " + n, n <= 10 ? 0 : 2, tile(select, n));
		}
		assertEquals("2", ((org.andengine.c.f.b_2) on(select, 2, -5, org.andengine.c.f.b_2.class)).getText());
		assertTrue(on(select, 10, 0, org.andengine.c.e.e.class) != null);
		assertNull(on(select, 11, -5, org.andengine.c.f.b_2.class));
		final int[] stars = {2, 0, 1, 2};
		for (int n = 1; n <= 4; n++) {
			assertEquals(stars[n - 1], ((org.andengine.c.e.f) on(select, n, -50, org.andengine.c.e.f.class)).aM);
		}
		assertNull(on(select, 10, -50, org.andengine.c.e.f.class));
		assertEquals(2, select.worldButtons[1].aM);

		// 300, 290 is spot(11) (k = 10, row 2), a level whose tile is 2; tapping it must leave the
		// select active.
		tap(activity, 300, 290);
		assertSame(select, SceneManager.getInstance().activeScene);
	}

	@Test
	public void aLaterWorldOpensOnlyWhenUnlockedByItsBossOrBought() {
		final GameActivity activity = startToMenu();
		LevelSelectScene select = openLevelSelect(activity);
		assertEquals(0, tile(select, 1));
		assertEquals(2, tile(select, 2));
		assertEquals(2, select.worldButtons[1].aM);

		// The same unlock flag works from either file. It is reset to false before the next pass,
		// so each file is tested alone. 120, 120 is the back button.
		for (String prefs : new String[] {"levels", "in_app_billing_prefs"}) {
			store(activity, prefs, "world_unlocked1", true);
			tap(activity, 120, 120);
			select = openLevelSelect(activity);
			assertEquals(prefs, 0, select.worldButtons[1].aM);
			store(activity, prefs, "world_unlocked1", false);
		}
	}

	@Test
	public void theFirstPageIsTheFirstUnfinishedWorldOrTheWorldJustLeft() {
		final GameActivity activity = startToMenu();
		LevelSelectScene select = openLevelSelect(activity);
		assertEquals(0, select.pages.z(), 0);
		assertEquals(2475, backgroundX(select), 0);
		tap(activity, 120, 120);

		// pendingLevel = 1 makes the select open on the second page (-1200, background moved 1250
		// to the left) and is then reset to -1.
		GameContext.getInstance().pendingLevel = 1;
		select = openLevelSelect(activity);
		assertEquals(-1200, select.pages.z(), 0);
		assertEquals(2475 - 1250, backgroundX(select), 0);
		assertEquals(-1, GameContext.getInstance().pendingLevel);
		tap(activity, 120, 120);

		// "1,1" plus 19 × ";1,1" makes 20 entries, one per level of the first world, so the first
		// world counts as finished and the select opens on the next page.
		store(activity, "levels", "points0", "1,1" + ";1,1".repeat(19));
		select = openLevelSelect(activity);
		assertEquals(-1200, select.pages.z(), 0);
	}

	@Test
	public void theArrowsSlideOneWorldOnAndBack() {
		final GameActivity activity = startToMenu();
		final LevelSelectScene select = openLevelSelect(activity);
		// 1120, 370 is the right arrow and 80, 370 the left. After a 1 s slide each page moves the
		// pages by 1200 and the background by 1250.
		tap(activity, 1120, 370);
		run(1);
		assertEquals(-1200, select.pages.z(), 0);
		assertEquals(2475 - 1250, backgroundX(select), 0);
		tap(activity, 80, 370);
		run(1);
		assertEquals(0, select.pages.z(), 0);
		assertEquals(2475, backgroundX(select), 0);
	}

	@Test
	public void theBackButtonAndTheBackKeyReturnToTheMainMenu() {
		final GameActivity activity = startToMenu();
		openLevelSelect(activity);
		tap(activity, 120, 120);
		assertTrue(SceneManager.getInstance().activeScene instanceof MainMenuScene2);
		// Leaving the select clears GameContext's levelSelectScene. The back key must reach the
		// main menu both in SceneManager and in activity.g_2.getScene().
		assertNull(GameContext.getInstance().levelSelectScene);

		openLevelSelect(activity);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(SceneManager.getInstance().activeScene instanceof MainMenuScene2);
		assertTrue(activity.g_2.getScene() instanceof MainMenuScene2);
	}

	@Test
	public void anOpenLevelStartsBehindTheLoadingScreenOfItsWorld() {
		final GameActivity activity = startToMenu();
		store(activity, "levels", "world_unlocked1", true);
		openLevelSelect(activity);
		assertTrue(GameContext.getInstance().menuMusic.k());
		tap(activity, 1120, 370);
		run(1);
		// After one slide right, 300, 590 is level 21's button. The loading scene's background
		// must be at 1225.
		tap(activity, 300, 590);
		run(1);

		assertFalse(GameContext.getInstance().menuMusic.k());
		assertEquals(1225, backgroundX(SceneManager.getInstance().loadingScene), 0);
		final LevelScene level = (LevelScene) SceneManager.getInstance().activeScene;
		assertEquals(21, level.levelNumber);
		assertSame(level, activity.g_2.getScene());
	}

	@Test
	public void aWorldBoughtWhileAwayShowsUnlockedOnReturn() {
		// The controller is kept so the test can pause and resume the activity. The 3 s run covers
		// startup.
		final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		run(3);
		final GameActivity activity = controller.get();
		final LevelSelectScene select = openLevelSelect(activity);
		assertEquals(2, select.worldButtons[1].aM);

		controller.pause();
		// Both purchases are stored while paused. On resume, worlds 1 and 2 must show tile 0 with
		// labels 21 and 41, and world 3 keeps 2.
		store(activity, "in_app_billing_prefs", "world_unlocked1", true);
		store(activity, "in_app_billing_prefs", "world_unlocked2", true);
		controller.resume();
		assertEquals(0, select.worldButtons[1].aM);
		assertEquals("21", ((org.andengine.c.f.b_2) on(select, 21, -5, org.andengine.c.f.b_2.class)).getText());
		assertEquals(0, select.worldButtons[2].aM);
		assertEquals("41", ((org.andengine.c.f.b_2) on(select, 41, -5, org.andengine.c.f.b_2.class)).getText());
		assertEquals(2, select.worldButtons[3].aM);
		tap(activity, 1120, 370);
		run(1);
		tap(activity, 300, 590);
		run(1);
		assertEquals(21, ((LevelScene) SceneManager.getInstance().activeScene).levelNumber);
	}

	@Test
	public void theStoreButtonOpensTheStoreOverTheLevelSelect() {
		final GameActivity activity = startToMenu();
		final LevelSelectScene select = openLevelSelect(activity);
		// 1080, 120 opens the store as a child scene, while the level select stays the active
		// scene.
		tap(activity, 1080, 120);
		assertTrue(field(select, org.andengine.c.c.e.class, "childScene") instanceof StoreScene);
		assertSame(select, SceneManager.getInstance().activeScene);
	}
}
