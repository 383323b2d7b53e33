/*
 * Checks the pause menu and the level-failed overlay, each of which sits as a child scene over a
 * LevelScene. The tests cover how the back key and leaving the app open them, what their Resume,
 * Restart, Levels and Store buttons do, and how the store returns to them. Levels are reached
 * either straight through SceneManager.loadLevel from an activity controller, when the test must
 * pause and resume the app, or from the level select as a player would. Buttons are tapped at the
 * fixed camera points below, and scene state is read from the shared GameContext instance.
 */
package com.raldaro.trollface.run;

import static com.raldaro.trollface.run.FinishingTest.tapAt;
import static com.raldaro.trollface.run.LevelPlayTest.child;
import static com.raldaro.trollface.run.LevelPlayTest.playLevel;
import static com.raldaro.trollface.run.LevelSelectTest.backgroundX;
import static com.raldaro.trollface.run.LevelSelectTest.field;
import static com.raldaro.trollface.run.StartTest.run;
import static com.raldaro.trollface.run.StoreTest.coins;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.resources.SceneManager;
import com.raldaro.trollface.run.scene.LevelScene;
import com.raldaro.trollface.run.scene.LevelSelectScene;
import com.raldaro.trollface.run.scene.MainMenuScene;
import com.raldaro.trollface.run.scene.PauseMenuScene;
import com.raldaro.trollface.run.scene.StoreScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {
	// The pause menu's and the failed overlay's buttons, in camera coordinates
	static final float[] RESUME = {400, 102}, RESTART = {600, 102}, LEVELS = {800, 102}, STORE = {720, 602},
			STORE_BACK = {600, 85};

	/**
	 * Delivers the back key straight to the activity's onKeyDown without running the looper; the
	 * tests read its effect right after the call.
	 */
	static void back(GameActivity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Starts the game through its activity controller and plays level n for the given seconds (3: it runs). */
	static ActivityController<GameActivity> start(int n, double seconds) {
		// The 3 s reach the main menu, as in StartTest.startToMenu; the level is then loaded
		// directly, skipping the level select.
		final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		run(3);
		SceneManager.getInstance().loadLevel(GameContext.getInstance().engine, n);
		run(seconds);
		return controller;
	}

	/** Opens the level select from the main menu, as a player does, then plays level n until it runs. */
	static LevelScene play(int n) {
		// Opening the level select first gives the state a player has, unlike start.
		LevelSelectTest.openLevelSelect(StartTest.startToMenu());
		SceneManager.getInstance().loadLevel(GameContext.getInstance().engine, n);
		run(3);
		return GameContext.getInstance().levelScene;
	}

	/** Plays level 1 until the player has run into its first gap: the level-failed overlay is up. */
	static LevelScene failLevel() {
		// After the 3 s of play, 6 more seconds make level 1 fail, and the failed overlay shows as
		// a MainMenuScene child of the level.
		final LevelScene level = play(1);
		run(6);
		assertTrue(child(level) instanceof MainMenuScene);
		return level;
	}

	@Test
	public void leavingTheAppPausesTheLevelWhichStaysPausedAndSilentOnReturn() {
		final ActivityController<GameActivity> controller = start(1, 3);
		final LevelScene level = GameContext.getInstance().levelScene;
		// Pausing the activity while the level runs puts a PauseMenuScene over it and sets paused.
		controller.pause();
		assertTrue(child(level) instanceof PauseMenuScene);
		assertTrue(level.paused);
		assertEquals(-1000, level.hud.A(), 0);
		// After resume the level must stay paused: its music stays off, and 2 s later player.z()
		// and timeLeft are unchanged.
		controller.resume();
		assertFalse(level.music.k());
		final float x = level.player.z();
		final int time = level.timeLeft;
		run(2);
		assertEquals(x, level.player.z(), 0.01);
		assertEquals(time, level.timeLeft);
	}

	@Test
	public void theBackKeyPausesARunningLevelOnceAndNeverADeadOne() {
		final LevelScene level = play(1);
		// The first back opens the pause menu; the second must leave that same menu in place
		// rather than stack another one.
		back(GameContext.getInstance().activity);
		final Object menu = child(level);
		assertTrue(menu instanceof PauseMenuScene);
		assertFalse(level.music.k());
		back(GameContext.getInstance().activity);
		assertSame(menu, child(level));

		final LevelScene failed = failLevel();
		final Object overlay = child(failed);
		// On a failed level back changes nothing: the overlay stays and paused stays false.
		back(GameContext.getInstance().activity);
		assertSame(overlay, child(failed));
		assertFalse(failed.paused);
	}

	@Test
	public void leavingTheAppWhenTheLevelIsFailedShowsNoPauseMenu() {
		final ActivityController<GameActivity> controller = start(1, 3);
		final LevelScene level = GameContext.getInstance().levelScene;
		// Six more seconds after the 3 of start bring the failed overlay; pausing the app then
		// keeps it instead of swapping in a pause menu.
		run(6);
		final Object overlay = child(level);
		assertTrue(overlay instanceof MainMenuScene);
		controller.pause();
		assertSame(overlay, child(level));
	}

	@Test
	public void resumeContinuesTheLevelWhereItStoppedWithTheHudAndMusic() {
		final LevelScene level = play(1);
		back(GameContext.getInstance().activity);
		// While paused, 1 s of game time must not change player.z(); after Resume it must grow by
		// less than 100, so the level goes on from where it stopped, and the child scene, paused
		// flag and silence are all undone.
		final float x = level.player.z();
		run(1);
		assertEquals(x, level.player.z(), 0.01);
		tapAt(RESUME);
		assertNull(child(level));
		assertFalse(level.paused);
		assertEquals(0, level.hud.A(), 0);
		assertTrue(level.music.k());
		assertTrue(level.player.z() > x && level.player.z() < x + 100);
		assertSame(level, SceneManager.getInstance().activeScene);
	}

	@Test
	public void aLevelPausedDuringItsCountdownCountsDownAfterResume() {
		// At 0.5 s level 1 is still counting down; pausing and resuming the app there, then
		// tapping Resume, must still let the countdown end, with player.z() past its start of 200.
		final ActivityController<GameActivity> controller = start(1, 0.5);
		final LevelScene level = GameContext.getInstance().levelScene;
		controller.pause();
		controller.resume();
		tapAt(RESUME);
		run(3);
		assertTrue(level.running);
		assertTrue(level.player.z() > 200);
	}

	@Test
	public void restartPlaysTheLevelAgainFromItsBeginning() {
		// Restart builds a new LevelScene for the same level number: the old instance is replaced
		// in GameContext and as the active scene, player.z() is back at 200, and 3 s later the
		// level runs again.
		final LevelScene level = play(1);
		run(1);
		back(GameContext.getInstance().activity);
		tapAt(RESTART);
		run(0.5);
		final LevelScene again = GameContext.getInstance().levelScene;
		assertTrue(again != level && again == SceneManager.getInstance().activeScene);
		assertEquals(1, again.levelNumber);
		assertEquals(200, again.player.z(), 1);
		run(3);
		assertTrue(again.running);
	}

	@Test
	public void levelsGoesBackToTheLevelSelectOnThePageOfTheLevelLeft() {
		// Level 21 must bring back the level select at page index 1, and the level is cleared from
		// GameContext.
		play(21);
		back(GameContext.getInstance().activity);
		tapAt(LEVELS);
		run(0.5);
		final LevelSelectScene select = (LevelSelectScene) SceneManager.getInstance().activeScene;
		assertEquals(1, field(select, LevelSelectScene.class, "currentPage"));
		assertNull(GameContext.getInstance().levelScene);
		assertFalse(GameContext.getInstance().levelActive);
	}

	@Test
	public void theStoreOpensOverThePauseMenuOnTheWorldsBackgroundAndBackReturnsToIt() {
		final LevelScene level = play(21);
		// There are 420 stored coins before the purchase, and item (3, 0) takes 200, leaving 220;
		// leaving the store keeps that total and leaves the level's collected coins as they were.
		GameContext.getInstance().activity.getSharedPreferences("play_games", 0).edit().putInt("coinsCollectedGP", 420).commit();
		back(GameContext.getInstance().activity);
		final PauseMenuScene menu = (PauseMenuScene) child(level);
		tapAt(STORE);
		// The store becomes the pause menu's child, with its background at x 1225 for this level
		// and its x matching the camera's left edge.
		final StoreScene store = (StoreScene) child(menu);
		assertEquals(1225, backgroundX(store), 0);
		assertEquals(level.camera.getXMin(), store.z(), 1);
		final int collected = level.coins;
		tapAt(new float[] {StoreTest.item(3, 0), StoreTest.BUY_Y});
		assertEquals(220, coins(GameContext.getInstance().activity));
		tapAt(STORE_BACK);
		// Store back removes only the store: the pause menu stays the level's child and inStore is
		// cleared.
		assertNull(child(menu));
		assertSame(menu, child(level));
		assertFalse(GameContext.getInstance().inStore);
		assertEquals(220, coins(GameContext.getInstance().activity));
		assertEquals(collected, level.coins);
	}

	@Test
	public void theStoreOpensOverTheFailedOverlayAndBackReturnsToIt() {
		// The same flow over level 1's failed overlay, with the store background at x 2475; with
		// no purchase, the 300 stored coins are unchanged.
		final LevelScene level = failLevel();
		GameContext.getInstance().activity.getSharedPreferences("play_games", 0).edit().putInt("coinsCollectedGP", 300).commit();
		final MainMenuScene overlay = (MainMenuScene) child(level);
		tapAt(STORE);
		final StoreScene store = (StoreScene) child(overlay);
		assertEquals(2475, backgroundX(store), 0);
		tapAt(STORE_BACK);
		assertNull(child(overlay));
		assertSame(overlay, child(level));
		assertEquals(300, coins(GameContext.getInstance().activity));
	}
}
