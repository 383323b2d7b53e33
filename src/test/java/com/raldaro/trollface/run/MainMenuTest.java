/*
 * Drives the main menu and its settings panel by tapping and dragging on the render view, then
 * checks scenes, volumes, stored preferences and dialogs. Each test starts the game through
 * StartTest.startToMenu, so preferences written before that call are the ones the start reads.
 * Touches are given in camera coordinates and scaled to the view, and private scene fields are
 * reached through LevelSelectTest.field. Volumes are checked both on the engine and in the sound
 * preferences, because dragging sets the first at once and the second only on release.
 */
package com.raldaro.trollface.run;

import static com.raldaro.trollface.run.LevelSelectTest.field;
import static com.raldaro.trollface.run.LevelSelectTest.prefs;
import static com.raldaro.trollface.run.StartTest.run;
import static com.raldaro.trollface.run.StartTest.startToMenu;
import static com.raldaro.trollface.run.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.raldaro.trollface.run.options.SettingsScene;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.resources.SceneManager;
import com.raldaro.trollface.run.scene.LevelSelectScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	private static GameContext game() {
		return GameContext.getInstance();
	}

	/**
	 * Sends a single touch event, unlike StartTest.tap which sends a down and up pair, so a drag
	 * can be built from separate down, move and up calls; y is flipped as in tap, and 50 ms of
	 * looper time are run so the event is handled before the next assertion.
	 */
	private static void touch(GameActivity activity, int action, float x, float y) {
		View view = activity.h;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x / 1200f * view.getWidth(), (1f - y / 704f) * view.getHeight(), 0));
		run(0.05);
	}

	/**
	 * Settings sits at x 880 on the menu row that also holds Play at 600 and Rate at 320; the
	 * panel is the child scene of the active scene, read from the private childScene field
	 * declared on org.andengine.c.c.e.
	 */
	private static SettingsScene openSettings(GameActivity activity) {
		tap(activity, 880, 130);
		return (SettingsScene) field(SceneManager.getInstance().activeScene, org.andengine.c.c.e.class, "childScene");
	}

	private static org.andengine.c.a_2 part(SettingsScene settings, String name) {
		return (org.andengine.c.a_2) field(settings, SettingsScene.class, name);
	}

	/**
	 * Bounds are strict, so an entity exactly on an edge of the 1200 x 704 camera counts as off
	 * screen.
	 */
	private static boolean onScreen(org.andengine.c.a_2 entity) {
		return entity.getSceneX() > 0 && entity.getSceneX() < 1200 && entity.getSceneY() > 0 && entity.getSceneY() < 704;
	}

	@Test
	public void playClicksAndShowsTheLevelSelect() {
		GameActivity activity = startToMenu();
		int clicks = game().clickSound.getPlayCount();
		tap(activity, 600, 130);
		assertEquals(clicks + 1, game().clickSound.getPlayCount());
		assertTrue(SceneManager.getInstance().activeScene instanceof LevelSelectScene);
	}

	@Test
	public void settingsShowsPanelKnobsLabelsAndBackOnScreen() {
		SettingsScene settings = openSettings(startToMenu());
		assertEquals(7, part(settings, "overlay").M());
		org.andengine.c.a_2 sfx = part(settings, "soundEffectsSlider"), music = part(settings, "musicSlider");
		assertEquals(800f, sfx.getSceneX(), 0.01f); // sound_effects 1.0: right end of the track
		assertEquals(480f, music.getSceneX(), 0.01f); // sound_music 0.2
		for (String name : new String[] {"soundEffectsSlider", "musicSlider", "mfxText", "sfxText"}) {
			assertTrue(name, onScreen(part(settings, name)));
		}
		// Camera y grows upwards, so this puts the sound effects knob above the music knob.
		assertTrue(sfx.getSceneY() > music.getSceneY());
	}

	@Test
	public void draggingKnobsSetsVolumesAtOnceStoresThemOnReleaseAndBackReturnsToTheMenu() {
		GameActivity activity = startToMenu();
		SettingsScene settings = openSettings(activity);
		org.andengine.c.a_2 sfx = part(settings, "soundEffectsSlider"), music = part(settings, "musicSlider");
		// Pressing at the knob's current x of 800 grabs it, and the move to 600 drags it.
		touch(activity, MotionEvent.ACTION_DOWN, 800, sfx.getSceneY());
		touch(activity, MotionEvent.ACTION_MOVE, 600, sfx.getSceneY());
		assertEquals(590f, sfx.getSceneX(), 0.01f); // follows the finger, 10 px off
		// The track spans x 400 to 800, as the clamps below show, so 590 gives (590 - 400) / 400 =
		// 0.475; the music default 0.2 likewise sits at 400 + 0.2 * 400 = 480.
		assertEquals(0.475f, game().engine.c().getMasterVolume(), 0.001f);
		assertEquals(1f, prefs("sound").getFloat("sound_effects", -1), 0f); // not stored while dragging
		touch(activity, MotionEvent.ACTION_UP, 600, sfx.getSceneY());
		// Only the release writes the preference, with the same value the engine already has.
		assertEquals(0.475f, prefs("sound").getFloat("sound_effects", -1), 0.001f);

		// clamped to the track at both ends
		touch(activity, MotionEvent.ACTION_DOWN, 480, music.getSceneY());
		// The music knob is grabbed at its default x of 480; moving past either end pins it to 800
		// or 400, giving volumes 1 and 0.
		touch(activity, MotionEvent.ACTION_MOVE, 1150, music.getSceneY());
		assertEquals(800f, music.getSceneX(), 0.01f);
		assertEquals(1f, game().engine.d().getMasterVolume(), 0.001f);
		touch(activity, MotionEvent.ACTION_MOVE, 20, music.getSceneY());
		assertEquals(400f, music.getSceneX(), 0.01f);
		assertEquals(0f, game().engine.d().getMasterVolume(), 0.001f);
		touch(activity, MotionEvent.ACTION_UP, 20, music.getSceneY());
		// Released at the left end, the stored music volume becomes 0 instead of the default 0.2.
		assertEquals(0f, prefs("sound").getFloat("sound_music", -1), 0.001f);

		// Back plays the click sound like the other buttons, and afterwards the menu's own buttons
		// take taps again, shown by Rate opening its prompt.
		int clicks = game().clickSound.getPlayCount();
		tap(activity, 600, 142); // back
		assertEquals(clicks + 1, game().clickSound.getPlayCount());
		tap(activity, 320, 130); // the menu's Rate works again
		assertEquals("Rate this app", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void storedVolumesAndCountersAreAppliedAndCountedOnTheNextStart() {
		// Values from an earlier run: each counter must go up by one on this start, the install
		// date must be kept, and the stored volumes must reach the engine instead of the defaults.
		prefs("sound").edit().putFloat("sound_music", 0.6f).putFloat("sound_effects", 0.4f).putInt("firstStart", 4).commit();
		prefs("play_games").edit().putInt("timesPlayedGP", 7).commit();
		prefs("android_rate_pref_file").edit().putInt("android_rate_launch_times", 1).putLong("android_rate_install_date", 5).commit();
		// With isFirstRun false there is no cookie notice, and a stored launch count of 1 becomes
		// 2, which brings no rate prompt, so no dialog at all is expected.
		prefs("cookie_google_play_policy").edit().putBoolean("isFirstRun", false).commit();
		startToMenu();
		assertEquals(0.6f, game().engine.d().getMasterVolume(), 0.001f);
		assertEquals(0.4f, game().engine.c().getMasterVolume(), 0.001f);
		assertEquals(5, prefs("sound").getInt("firstStart", 0));
		assertEquals(8, prefs("play_games").getInt("timesPlayedGP", 0));
		assertEquals(2, prefs("android_rate_pref_file").getInt("android_rate_launch_times", 0));
		assertEquals(5, prefs("android_rate_pref_file").getLong("android_rate_install_date", 0));
		assertNull(ShadowDialog.getLatestDialog()); // second launch: no rate prompt, no cookie notice
	}

	@Test
	public void theFirstBuildCountsOneAndSetsDefaultVolumes() {
		// With no stored preferences, the start writes each counter as 1, stamps a positive
		// install date and stores the default volumes 0.2 for music and 1 for effects.
		startToMenu();
		assertEquals(1, prefs("sound").getInt("firstStart", 0));
		assertEquals(1, prefs("play_games").getInt("timesPlayedGP", 0));
		assertEquals(1, prefs("android_rate_pref_file").getInt("android_rate_launch_times", 0));
		assertTrue(prefs("android_rate_pref_file").getLong("android_rate_install_date", 0) > 0);
		assertEquals(0.2f, prefs("sound").getFloat("sound_music", -1), 0f);
		assertEquals(1f, prefs("sound").getFloat("sound_effects", -1), 0f);
		assertEquals(0.2f, game().engine.d().getMasterVolume(), 0.001f);
	}

	@Test
	public void rateOpensThePromptWhoseRateButtonOpensTheStorePage() {
		GameActivity activity = startToMenu();
		tap(activity, 320, 130);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate this app", shadowOf(dialog).getTitle());
		// The positive button starts an activity whose data is this package's store page; run(0.1)
		// lets the click be handled before the started intent is read.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		run(0.1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.raldaro.trollface.run", intent.getDataString());
	}

	@Test
	public void fromTheThirdLaunchTheRatePromptComesByItself() {
		// A stored count of 2 becomes 3 on this start, which brings the rate prompt without any
		// tap; the cookie notice is marked as seen so it cannot be the latest dialog.
		prefs("android_rate_pref_file").edit().putInt("android_rate_launch_times", 2).putLong("android_rate_install_date", 5).commit();
		prefs("cookie_google_play_policy").edit().putBoolean("isFirstRun", false).commit();
		startToMenu();
		assertEquals("Rate this app", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void theCookieNoticeShowsOnTheFirstRunAndItsCloseButtonStoresThatItWasSeen() {
		// No preferences are set, so this start is a first run and the cookie notice is the latest
		// dialog.
		GameActivity activity = startToMenu();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.cookies_title), shadowOf(dialog).getTitle());
		Spanned message = (Spanned) shadowOf(dialog).getMessage();
		assertTrue(message.toString().startsWith(activity.getString(R.string.cookies_message1)));
		// The message is a Spanned, and its first URLSpan carries the privacy policy link.
		URLSpan[] links = message.getSpans(0, message.length(), URLSpan.class);
		assertEquals("http://www.google.com/intl/pl/policies/privacy/partners/", links[0].getURL());
		// The neutral button closes the notice and writes isFirstRun false, so later starts skip
		// it.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		run(0.1);
		assertFalse(prefs("cookie_google_play_policy").getBoolean("isFirstRun", true));
	}

	@Test
	public void congratsShowsItsMessageWhenSet() {
		prefs("cookie_google_play_policy").edit().putBoolean("isFirstRun", false).commit();
		// Both fields live on the GameContext singleton; the finally resets the flag even if the
		// start throws, so it is never left set.
		game().showCongrats = true;
		game().congratsMessage = "All worlds cleared";
		try {
			startToMenu();
		} finally {
			game().showCongrats = false;
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Congrats!", shadowOf(dialog).getTitle());
		assertEquals("All worlds cleared", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void theBackKeyOnTheMenuExitsTheGame() {
		final GameActivity activity = startToMenu();
		// onKeyDown is called directly, and exitStatus turns the resulting System.exit into a
		// status that must be 0.
		assertEquals(0, StartTest.exitStatus(() -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
	}

	@Test
	public void leavingTheAppMutesAndReturningRestoresTheStoredVolumes() {
		// The activity is built through a controller instead of startToMenu so the test can pause
		// and resume it.
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		run(3);
		controller.pause();
		assertEquals(0f, game().engine.d().getMasterVolume(), 0f);
		assertEquals(0f, game().engine.c().getMasterVolume(), 0f);
		// The preference is changed while paused, so resume must read the stored volumes afresh:
		// music comes back as 0.7 and effects as the first-run default 1.
		prefs("sound").edit().putFloat("sound_music", 0.7f).commit();
		controller.resume();
		assertEquals(0.7f, game().engine.d().getMasterVolume(), 0.001f);
		assertEquals(1f, game().engine.c().getMasterVolume(), 0.001f);
	}

	@Test
	public void theSparklesPulseAndFadeOverGameTime() {
		startToMenu();
		org.andengine.c.c.e menu = SceneManager.getInstance().activeScene;
		java.util.List<org.andengine.c.a_2> sparkles = new java.util.ArrayList<>();
		for (int i = 0; i < menu.M(); i++) {
			if (menu.c(i) instanceof org.andengine.c.e.a_2) {
				sparkles.add((org.andengine.c.a_2) menu.c(i));
			}
		}
		assertEquals(10, sparkles.size());
		float[] max = new float[10];
		boolean[] fadedAfterPeak = new boolean[10];
		// 120 steps of 0.05 s cover 6 s of game time; the largest I() of each sparkle is kept, and
		// it counts as faded once I() drops below 0.05 after having passed 0.3.
		for (int t = 0; t < 120; t++) {
			run(0.05);
			for (int i = 0; i < 10; i++) {
				float scale = sparkles.get(i).I();
				max[i] = Math.max(max[i], scale);
				fadedAfterPeak[i] |= max[i] > 0.3f && scale < 0.05f;
			}
		}
		for (int i = 0; i < 10; i++) {
			// The peak must lie above 0.3 and at most 0.35, so a sparkle that never grows, or
			// grows too far, fails.
			assertTrue("sparkle " + i + " grows", max[i] > 0.3f && max[i] <= 0.35f);
			assertTrue("sparkle " + i + " fades", fadedAfterPeak[i]);
		}
	}
}
