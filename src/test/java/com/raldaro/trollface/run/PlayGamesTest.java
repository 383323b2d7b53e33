/*
 * Checks how the game uses the Google Play Games client held in GameContext. It covers signing in
 * after the menu loads, submitting the times-played score, unlocking the world 1 achievement, and
 * opening the achievements and leaderboards screens from the pause menu, the failed overlay and
 * the results. Submissions and unlocks are read from lists on Games.Leaderboards and
 * Games.Achievements, and each test compares their size before and after its action. When the
 * client is disconnected first, the expected result is a reconnect and no screen.
 */
package com.raldaro.trollface.run;

import static com.raldaro.trollface.run.StartTest.run;
import static com.raldaro.trollface.run.StartTest.startToMenu;
import static com.raldaro.trollface.run.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.PlusOneButton;
import com.raldaro.trollface.run.resources.GameContext;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
	private static GoogleApiClient client() {
		return GameContext.getInstance().googleApiClient;
	}

	@Test
	public void afterTheMenuLoadsTheGameSignsInAndSubmitsTimesPlayed() {
		// The times-played submission must be the first new entry, carrying the count 1 of a first
		// start.
		final List<Games.Leaderboards.Submission> sent = Games.Leaderboards.getSubmittedScores();
		final int before = sent.size();
		final GameActivity activity = startToMenu();
		assertTrue(client().isConnected());
		assertEquals(before + 1, sent.size());
		assertEquals(activity.getString(R.string.leaderboard_times_played), sent.get(before).leaderboardId);
		assertEquals(1, sent.get(before).score);
	}

	@Test
	public void aFailureGoesOnceToTheFailureHelperAndASuspendedConnectionReconnects() {
		final GameActivity activity = startToMenu();
		final Dialog before = ShadowDialog.getLatestDialog();
		// A failure opens one dialog; a second failure must not open another, so the latest dialog
		// stays the same.
		activity.onConnectionFailed(new ConnectionResult(ConnectionResult.NETWORK_ERROR));
		run(0.1);
		final Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown != before);
		activity.onConnectionFailed(new ConnectionResult(ConnectionResult.NETWORK_ERROR));
		run(0.1);
		assertTrue(ShadowDialog.getLatestDialog() == shown);

		// After a manual disconnect, the suspension callback must connect the client again.
		client().disconnect();
		activity.onConnectionSuspended(1);
		run(0.1);
		assertTrue(client().isConnected());
	}

	@Test
	public void theLevelSelectUnlocksTheWorldOneAchievementWhileConnectedElseConnects() {
		final GameActivity activity = startToMenu();
		final String world1 = activity.getString(R.string.achievement_world_1_unlocked);
		final List<String> unlocks = Games.Achievements.getUnlocks();
		int before = unlocks.size();
		// Play at 600, 130 opens the level select, which unlocks world 1 exactly once while
		// connected.
		tap(activity, 600, 130);
		assertEquals(Collections.singletonList(world1), unlocks.subList(before, unlocks.size()));

		// Back returns to the menu; with the client disconnected, the same tap unlocks nothing and
		// connects instead.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run(0.1);
		client().disconnect();
		before = unlocks.size();
		tap(activity, 600, 130);
		assertEquals(before, unlocks.size());
		assertTrue(client().isConnected());
	}

	@Test
	public void backInTheAppTheResultsOpenAchievementsAtTheFirstTap() {
		final ActivityController<GameActivity> controller = PauseMenuTest.start(1, 3);
		// The level is finished and its results shown, then the activity goes through a full
		// pause, stop, restart and resume; the first tap on ACHIEVEMENTS afterwards must already
		// start the achievements screen.
		FinishingTest.finish(GameContext.getInstance().levelScene);
		run(1.5);
		controller.pause().stop().restart().resume();
		FinishingTest.tapAt(FinishingTest.ACHIEVEMENTS);
		assertEquals(Games.Achievements.ACTION_VIEW_ACHIEVEMENTS, shadowOf(controller.get()).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void theOverlayShowsAfterLoadingWithThePlusOneAndDestroyExits() throws Exception {
		final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		final GameActivity activity = controller.get();
		// likeButton is hidden during the splash and shown after the 3 s load; plusOneButton is
		// private, so it is read by reflection.
		assertFalse(activity.likeButton.isShown());
		run(3);
		assertTrue(activity.likeButton.isShown());
		final Field plusOne = GameActivity.class.getDeclaredField("plusOneButton");
		plusOne.setAccessible(true);
		final PlusOneButton button = (PlusOneButton) plusOne.get(activity);
		assertTrue(button.isShown());
		controller.pause().stop();
		// Destroying after pause and stop must exit with status 0, caught by exitStatus.
		assertEquals(0, StartTest.exitStatus(controller::destroy));
	}

	/** Taps the achievements and leaderboards buttons of the overlay up over a level: connected they open those screens, else they connect. */
	private static void theOverlayOpensAchievementsAndLeaderboardsElseConnects() {
		final GameActivity activity = GameContext.getInstance().activity;
		final ShadowActivity shadow = shadowOf(activity);
		// The tap at 480, 602 hits achievements and the one at 600, 602 hits leaderboards; each
		// starts its screen for a result with its own request code.
		tap(activity, 480, 602);
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		assertEquals(Games.Achievements.ACTION_VIEW_ACHIEVEMENTS, started.intent.getAction());
		assertEquals(1234567, started.requestCode);
		tap(activity, 600, 602);
		started = shadow.getNextStartedActivityForResult();
		assertEquals(Games.Leaderboards.ACTION_VIEW_LEADERBOARDS, started.intent.getAction());
		assertEquals(123456, started.requestCode);

		// Disconnected, each tap starts no activity but connects the client; it is disconnected
		// again between the taps so the second check does not pass on the first reconnect.
		client().disconnect();
		tap(activity, 480, 602);
		assertNull(shadow.getNextStartedActivityForResult());
		assertTrue(client().isConnected());
		client().disconnect();
		tap(activity, 600, 602);
		assertNull(shadow.getNextStartedActivityForResult());
		assertTrue(client().isConnected());
	}

	@Test
	public void thePauseMenuOpensAchievementsAndLeaderboardsWhileConnectedElseConnects() {
		PauseMenuTest.play(1);
		PauseMenuTest.back(GameContext.getInstance().activity);
		theOverlayOpensAchievementsAndLeaderboardsElseConnects();
	}

	@Test
	public void theFailedOverlayOpensAchievementsAndLeaderboardsWhileConnectedElseConnects() {
		// failLevel leaves the failed overlay up over level 1, so the same taps hit its buttons.
		PauseMenuTest.failLevel();
		theOverlayOpensAchievementsAndLeaderboardsElseConnects();
	}
}
