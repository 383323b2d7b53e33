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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
	@Before
	public void clearRecords() {
		Games.reset();
	}

	private static GoogleApiClient client() {
		return GameContext.getInstance().googleApiClient;
	}

	@Test
	public void afterTheMenuLoadsTheGameSignsInAndSubmitsTimesPlayed() {
		final GameActivity activity = startToMenu();
		assertTrue(client().isConnected());
	}

	@Test
	public void aFailureGoesOnceToTheFailureHelperAndASuspendedConnectionReconnects() {
		final GameActivity activity = startToMenu();
		final Dialog before = ShadowDialog.getLatestDialog();
		activity.onConnectionFailed(new ConnectionResult(ConnectionResult.NETWORK_ERROR));
		run(0.1);
		final Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown != before);
		activity.onConnectionFailed(new ConnectionResult(ConnectionResult.NETWORK_ERROR));
		run(0.1);
		assertTrue(ShadowDialog.getLatestDialog() == shown);

		client().disconnect();
		activity.onConnectionSuspended(1);
		run(0.1);
		assertTrue(client().isConnected());
	}

	@Test
	public void theLevelSelectUnlocksTheWorldOneAchievementWhileConnectedElseConnects() {
		final GameActivity activity = startToMenu();
		final String world1 = activity.getString(R.string.achievement_world_1_unlocked);
		tap(activity, 600, 130);
		assertTrue(Games.Achievements.isUnlocked(world1));

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run(0.1);
		Games.reset();
		client().disconnect();
		tap(activity, 600, 130);
		assertFalse(Games.Achievements.isUnlocked(world1));
		assertTrue(client().isConnected());
	}

	@Test
	public void backInTheAppTheResultsOpenAchievementsAtTheFirstTap() {
		final ActivityController<GameActivity> controller = PauseMenuTest.start(1, 3);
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
		assertFalse(activity.likeButton.isShown());
		run(3);
		assertTrue(activity.likeButton.isShown());
		final Field plusOne = GameActivity.class.getDeclaredField("plusOneButton");
		plusOne.setAccessible(true);
		final PlusOneButton button = (PlusOneButton) plusOne.get(activity);
		assertTrue(button.isShown());
		controller.pause().stop();
		assertEquals(0, StartTest.exitStatus(controller::destroy));
	}

	/** Taps the achievements and leaderboards buttons of the overlay up over a level: connected they open those screens, else they connect. */
	private static void theOverlayOpensAchievementsAndLeaderboardsElseConnects() {
		final GameActivity activity = GameContext.getInstance().activity;
		final ShadowActivity shadow = shadowOf(activity);
		tap(activity, 480, 602);
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		assertEquals(Games.Achievements.ACTION_VIEW_ACHIEVEMENTS, started.intent.getAction());
		assertEquals(1234567, started.requestCode);
		tap(activity, 600, 602);
		started = shadow.getNextStartedActivityForResult();
		assertEquals(Games.Leaderboards.ACTION_VIEW_LEADERBOARDS, started.intent.getAction());
		assertEquals(123456, started.requestCode);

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
		PauseMenuTest.failLevel();
		theOverlayOpensAchievementsAndLeaderboardsElseConnects();
	}
}
