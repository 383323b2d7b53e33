/*
 * Robolectric tests of how a level ends: the goal and walk-out, boss defeats, the results panel
 * (ScoreScene, or LevelMenu after the last boss), saved progress, the rating dialog and the Play
 * Games buttons. finish plays a level on until its results panel is the level's child.
 * wantsToJump, with JUMP_HEIGHT, JUMP_RUN and slide, lets a player who only taps beat a boss.
 * freshSession runs before and after each test, because rateLater and showCongrats live on the
 * GameContext singleton that every test shares.
 */
package com.raldaro.trollface.run;

import static com.raldaro.trollface.run.LevelPlayTest.child;
import static com.raldaro.trollface.run.LevelPlayTest.playLevel;
import static com.raldaro.trollface.run.LevelSelectTest.children;
import static com.raldaro.trollface.run.LevelSelectTest.on;
import static com.raldaro.trollface.run.LevelSelectTest.openLevelSelect;
import static com.raldaro.trollface.run.LevelSelectTest.prefs;
import static com.raldaro.trollface.run.LevelSelectTest.store;
import static com.raldaro.trollface.run.LevelSelectTest.tile;
import static com.raldaro.trollface.run.StartTest.run;
import static com.raldaro.trollface.run.StartTest.startToMenu;
import static com.raldaro.trollface.run.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.raldaro.trollface.run.enemy.Enemy2;
import com.raldaro.trollface.run.level.PlayerSprite;
import com.raldaro.trollface.run.options.LevelEndScene;
import com.raldaro.trollface.run.options.LevelMenu;
import com.raldaro.trollface.run.options.ScoreScene;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.resources.SceneManager;
import com.raldaro.trollface.run.scene.LevelScene;
import com.raldaro.trollface.run.scene.LevelSelectScene;
import com.raldaro.trollface.run.scene.PauseMenuScene;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FinishingTest {
	// Taps on the results panel (camera coordinates): its lower left corner is at (200, 82)
	static final float[] REPLAY = {300, 62}, NEXT = {900, 62}, ACHIEVEMENTS = {530, 602}, LEADERBOARDS = {670, 602};
	// The reset-progress panel's buttons
	static final float[] RESTART = {720, 102}, BACK = {480, 102};

	@Before
	@After
	public void freshSession() {
		GameContext.getInstance().rateLater = false;
		GameContext.getInstance().showCongrats = false;
	}

	/** Plays the level on, jumping over the pit before x 1280, until its results panel shows. */
	static ScoreScene finish(LevelScene level) {
		// Runs at most 400 rounds, where a tap counts as a round. A tap is given only while z() is
		// between 1160 and 1260, the player has ground contacts and the level has not ended;
		// otherwise 0.05 s passes. The assertion fails the test if the panel never appears.
		for (int i = 0; i < 400 && !(child(level) instanceof ScoreScene); i++) {
			final float x = level.player.z();
			if (x > 1160 && x < 1260 && level.player.groundContacts > 0 && !level.ended) {
				tap(activity(), 300, 400);
			} else {
				run(0.05);
			}
		}
		assertTrue(child(level) instanceof ScoreScene);
		return (ScoreScene) child(level);
	}

	static GameActivity activity() {
		return GameContext.getInstance().activity;
	}

	static Enemy2 boss(org.andengine.c.a_2 entity) {
		// Searches the entity tree depth first. A child is returned if it is an Enemy2; otherwise
		// its own children are searched. The first boss in child order wins, and the result is
		// null when there is none.
		for (org.andengine.c.a_2 e : children(entity)) {
			final Enemy2 found = e instanceof Enemy2 ? (Enemy2) e : boss(e);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static void tapAt(float[] spot) {
		tap(activity(), spot[0], spot[1]);
	}

	// A jump tapped on the ground: the player's height (px) and run (px) every 0.05 s from 0.1 s after the tap
	static final float[] JUMP_HEIGHT = {52, 71, 87, 99, 112, 118, 123, 126, 127, 126, 118, 95, 67, 32, 0};
	static final float[] JUMP_RUN = {32, 48, 65, 86, 102, 118, 134, 151, 167, 183, 200, 222, 239, 256, 262};

	/** A player who only taps: it jumps where the jump comes down on the boss, or where the boss would reach it on the ground. */
	static boolean wantsToJump(LevelScene level, Enemy2 boss) {
		final PlayerSprite player = level.player;
		// Velocities are multiplied by 32 to get px/s. Overlap means the z() gap is under w and
		// the vertical gap under h, where w and h are the halves of the summed C() and E() values.
		final float vx = player.body.getLinearVelocity().x * 32, bossVx = boss.body.getLinearVelocity().x * 32;
		final float w = (player.C() + boss.C()) / 2, h = (player.E() + boss.E()) / 2, bossY = boss.A() + (boss.E() - boss.D()) / 2;
		// For each sample k, at time 0.1 + 0.05k, the player's position comes from the jump tables
		// and the boss's from slide. The first sample where they overlap decides. The player jumps
		// only if k is over 8, past the 127 px peak, and y - D()/4 is above the boss's A() + 15.
		// An overlap earlier in the arc means no jump.
		for (int k = 0; k < JUMP_HEIGHT.length; k++) {
			final float t = 0.1f + 0.05f * k, y = player.A() + JUMP_HEIGHT[k];
			if (Math.abs(player.z() + Math.signum(vx) * JUMP_RUN[k] - boss.z() - slide(bossVx, t)) < w && Math.abs(y - bossY) < h) {
				return k > 8 && y - player.D() / 4 > boss.A() + 15;
			}
		}
		// If no jump sample meets the boss, it checks staying on the ground at t 0 and 0.05. An
		// overlap that soon means the boss would reach the player, so the player jumps.
		for (float t = 0; t < 0.1f; t += 0.05f) {
			if (Math.abs(player.z() + vx * t - boss.z() - slide(bossVx, t)) < w && Math.abs(player.A() - bossY) < h) {
				return true;
			}
		}
		return false;
	}

	/** How far a boss rolling at vx px/s on the ground gets in t s, friction slowing it by 272 px/s2. */
	static float slide(float vx, float t) {
		// Friction stops the boss after |vx| / 272 s, so time is capped there, and 136 is half of
		// 272. Example: vx 272 and t 2 give time 1 and a distance of 272 - 136 = 136 px.
		final float time = Math.min(t, Math.abs(vx) / 272f);
		return vx * time - Math.signum(vx) * 136f * time * time;
	}

	@Test
	public void aPlayerWhoOnlyTapsBeatsTheBossOfLevel20AndOpensTheNextWorld() {
		final GameActivity activity = startToMenu();
		// points0 is given nineteen entries and playerStateInLevel 19, so the tap at (900, 140)
		// opens level 20 with form 1.
		store(activity, "levels", "points0", "1,1;1,1;1,1;1,1;1,1;1,1;1,1;1,1;1,1;1,1;1,1;1,1;1,1;1,1;1,1;1,1;1,1;1,1;1,1");
		prefs("levels").edit().putInt("playerStateInLevel", 19).putInt("playerState", 1).commit();
		LevelSelectScene select = openLevelSelect(activity);
		tap(activity, 900, 140);
		run(3);
		final LevelScene level = (LevelScene) SceneManager.getInstance().activeScene;
		final Enemy2 boss = boss(level);
		assertEquals(20, level.levelNumber);
		// Runs at most 2400 rounds and taps only while the player touches ground, the boss is
		// triggered and not disabled, and wantsToJump agrees.
		for (int i = 0; i < 2400 && !level.levelComplete && !level.player.dead; i++) {
			if (level.player.groundContacts > 0 && !boss.disabled && boss.triggered && wantsToJump(level, boss)) {
				tap(activity, 300, 400);
			} else {
				run(0.05);
			}
		}
		assertTrue(boss.disabled);
		assertTrue(level.inputLocked);
		run(3);
		assertTrue(child(level) instanceof ScoreScene);
		assertTrue(prefs("levels").getBoolean("world_unlocked1", false));
		tapAt(NEXT);
		run(3);
		PauseMenuTest.back(activity);
		tapAt(PauseMenuTest.LEVELS);
		run(0.5);
		select = (LevelSelectScene) SceneManager.getInstance().activeScene;
		// Tile 21 reads 0, the same value tile 2 has once level 1 is finished.
		assertEquals(0, tile(select, 21));
	}

	@Test
	public void aPlainLevelEndsAtItsGoalWalksOutSavesAndShowsTheResults() {
		final LevelScene level = playLevel(1);
		level.player.applyForm(1);
		assertFalse(level.levelEnded);
		final ScoreScene results = finish(level);
		assertTrue(level.levelEnded);
		assertFalse(results instanceof LevelMenu);
		// After the walk-out the player's z() is near 2416 (within 10) and its alpha is under 0.1.
		// The save holds form 1 under both state keys, the bullet count, and points0 "0,3".
		assertEquals(2416, level.player.z(), 10);
		assertFalse(level.player.fallenOff);
		assertTrue(level.player.L().getAlpha() < 0.1f);
		assertEquals(1, prefs("levels").getInt("playerState", -1));
		assertEquals(1, prefs("levels").getInt("playerStateInLevel", -1));
		assertEquals(level.bulletCount, prefs("levels").getInt("bullets", -1));
		assertEquals("0,3", prefs("levels").getString("points0", ""));
	}

	@Test
	public void aBossLevelEndsWhenItsBossIsBeatenWithTheBonusAndTheNextWorld() {
		final LevelScene level = playLevel(10);
		final int score = level.score;
		// onDefeated shows the results at once, and back does not close them. The score gains 7000
		// plus 500 per alive; with alive 3 that is 8500. The panel shows the same total.
		boss(level).onDefeated();
		assertTrue(child(level) instanceof ScoreScene);
		assertFalse(child(level) instanceof LevelMenu);
		PauseMenuTest.back(activity());
		assertTrue(child(level) instanceof ScoreScene);
		assertEquals(score + 7000 + level.player.alive * 500, level.score);
		assertEquals(level.score, ((ScoreScene) child(level)).score);
		assertTrue(prefs("levels").getBoolean("world_unlocked1", false));
	}

	@Test
	public void theScoreCountsUpAndLightsAStarAt60AndAnotherAt80PercentOfTheBest() {
		startToMenu();
		store(activity(), "levels", "points0", "1000,1");
		// Against a stored best of 1000, star1's aM is 1 at 0.9 s. After the count, 500 (50%)
		// leaves both stars at 1, 650 (65%) sets star1 to 0, and 850 (85%) sets both to 0. The
		// second number in points0 goes 1, 2, 3 while 1000 stays.
		final int[] scores = {500, 650, 850};
		final int[][] lit = {{1, 1}, {0, 1}, {0, 0}};
		for (int i = 0; i < 3; i++) {
			final LevelScene level = playLevel(1);
			level.addScore(scores[i]);
			final ScoreScene results = finish(level);
			run(0.9);
			assertEquals(1, results.star1.aM);
			run(3);
			assertEquals("Score\t\t\t\n" + scores[i], results.scoreText.getText().toString());
			assertEquals(lit[i][0], results.star1.aM);
			assertEquals(lit[i][1], results.star2.aM);
			assertEquals("High score: 1000", results.highScoreText.getText().toString());
			assertEquals("1000," + (i + 1), prefs("levels").getString("points0", ""));
		}
	}

	@Test
	public void aBeatenHighScoreShowsNewHighScoreWithItsSoundAndIsStored() {
		startToMenu();
		store(activity(), "levels", "points0", "1000,2;300,1");
		final int played = GameContext.getInstance().highScoreSound.getPlayCount();
		final LevelScene level = playLevel(1);
		// 1200 beats the stored 1000: only level 1's entry changes to "1200,3", the second level's
		// "300,1" stays, and highScoreSound plays exactly once.
		level.addScore(1200);
		final ScoreScene results = finish(level);
		run(4);
		assertEquals("New high score!", results.highScoreText.getText().toString());
		assertEquals(played + 1, GameContext.getInstance().highScoreSound.getPlayCount());
		assertEquals("1200,3;300,1", prefs("levels").getString("points0", ""));
	}

	@Test
	public void theFinishedLevelOpensTheNextOnTheLevelSelectItsCoinsGoToTheWalletAndItsFormCarriesOn() {
		startToMenu();
		// The wallet of 10 plus the level's 3 coins gives 13. After a fresh start, tiles 2 and 3
		// read 0 and 2, and the tap at (450, 590) starts level 2 with formState 1 carried over.
		prefs("play_games").edit().putInt("coinsCollectedGP", 10).commit();
		final LevelScene level = playLevel(1);
		level.player.applyForm(1);
		level.coins += 3;
		level.addCoins();
		finish(level);
		assertEquals(13, prefs("play_games").getInt("coinsCollectedGP", 0));

		final GameActivity activity = startToMenu();
		final LevelSelectScene select = openLevelSelect(activity);
		assertEquals(0, tile(select, 2));
		assertEquals(2, tile(select, 3));
		assertEquals(2, ((org.andengine.c.e.f) on(select, 1, -50, org.andengine.c.e.f.class)).aM);
		tap(activity, 450, 590);
		run(3);
		assertEquals(2, GameContext.getInstance().levelScene.levelNumber);
		assertEquals(1, GameContext.getInstance().levelScene.player.formState);
	}

	@Test
	public void theNextButtonStartsTheNextLevelOnceTheResultsAreReady() {
		final LevelScene level = playLevel(1);
		final ScoreScene results = finish(level);
		// Before ready is set, NEXT leaves the same results as the child. Once ready, NEXT loads
		// level 2, whose camera m() is 600 within 1.
		if (!results.ready) {
			tapAt(NEXT);
			assertTrue(child(level) == results);
		}
		run(1.5);
		assertTrue(results.ready);
		tapAt(NEXT);
		run(0.5);
		final LevelScene next = (LevelScene) SceneManager.getInstance().activeScene;
		assertEquals(2, next.levelNumber);
		assertEquals(600, next.camera.m(), 1);
	}

	@Test
	public void theReplayButtonStartsTheSameLevelAgain() {
		final LevelScene level = playLevel(1);
		finish(level);
		run(1.5);
		tapAt(REPLAY);
		run(0.5);
		final LevelScene again = (LevelScene) SceneManager.getInstance().activeScene;
		// REPLAY builds a new LevelScene for level 1. After its 3 s countdown, back opens a
		// PauseMenuScene there.
		assertNotSame(level, again);
		assertEquals(1, again.levelNumber);
		run(3);
		PauseMenuTest.back(activity());
		assertTrue(child(again) instanceof PauseMenuScene);
	}

	@Test
	public void neitherTheBackKeyNorLeavingTheAppPausesTheWalkOutOrTheResults() {
		final ActivityController<GameActivity> controller = PauseMenuTest.start(1, 3);
		final LevelScene level = GameContext.getInstance().levelScene;
		// The player is put at 2420. Back then opens no child, and once the results show, pausing
		// and resuming the activity and then pressing back leave the same results panel.
		LevelObjectsTest.put(level, 2420, 150, -1);
		PauseMenuTest.back(activity());
		assertNull(child(level));
		final ScoreScene results = finish(level);
		controller.pause().resume();
		PauseMenuTest.back(activity());
		assertSame(results, child(level));
	}

	@Test
	public void theAchievementsAndLeaderboardsButtonsOpenTheirScreensWhenConnectedElseConnect() {
		final LevelScene level = playLevel(1);
		final ScoreScene results = finish(level);
		// The results hold the shared client. While connected, the two taps start the
		// VIEW_ACHIEVEMENTS and VIEW_LEADERBOARDS intents. Once disconnected, a tap starts
		// nothing, and within a second the client is connected again.
		assertTrue(results.googleApiClient == GameContext.getInstance().googleApiClient);
		tapAt(ACHIEVEMENTS);
		Intent opened = shadowOf(activity()).getNextStartedActivity();
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", opened.getAction());
		tapAt(LEADERBOARDS);
		opened = shadowOf(activity()).getNextStartedActivity();
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", opened.getAction());

		results.googleApiClient.disconnect();
		tapAt(ACHIEVEMENTS);
		run(1);
		assertNull(shadowOf(activity()).getNextStartedActivity());
		assertTrue(results.googleApiClient.isConnected());
	}

	static AlertDialog rateDialog() {
		// Returns the latest alert dialog only if it is showing and its message is the rate
		// string; otherwise null, so a dialog of another kind counts as no rating dialog.
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing()
				&& activity().getString(R.string.rate).equals(shadowOf(dialog).getMessage().toString()) ? dialog : null;
	}

	@Test
	public void theRatingDialogFollowsALevelUntilPutOffOrRated() {
		finish(playLevel(1));
		run(0.2);
		// The negative button sets rateLater, and the next finished level shows no dialog. With
		// rateLater cleared by hand, the neutral button stores gameRated in play_games, and the
		// dialog stays away after that.
		rateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		run(0.1);
		assertTrue(GameContext.getInstance().rateLater);
		finish(playLevel(1));
		run(0.2);
		assertNull(rateDialog());

		GameContext.getInstance().rateLater = false;
		finish(playLevel(1));
		run(0.2);
		rateDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		run(0.1);
		assertTrue(prefs("play_games").getBoolean("gameRated", false));
		finish(playLevel(1));
		run(0.2);
		assertNull(rateDialog());
	}

	@Test
	public void theLastBossEndsTheGameWithTheResetPanelAndTheCongratsNextTime() {
		LevelScene level = playLevel(80);
		// Level 80's defeat stores world_unlocked4, sets showCongrats and shows a LevelMenu whose
		// last child is LevelEndScene, with the panel's A() at -1000. BACK removes that scene and
		// brings A() back to 0.
		boss(level).onDefeated();
		LevelMenu menu = (LevelMenu) child(level);
		assertTrue(prefs("levels").getBoolean("world_unlocked4", false));
		assertTrue(GameContext.getInstance().showCongrats);
		assertTrue(menu.c(menu.M() - 1) instanceof LevelEndScene);
		assertEquals(-1000, menu.panel.A(), 0);
		tapAt(BACK);
		run(0.2);
		assertFalse(menu.c(menu.M() - 1) instanceof LevelEndScene);
		assertEquals(0, menu.panel.A(), 0);

		level = playLevel(80);
		boss(level).onDefeated();
		assertTrue(prefs("levels").getAll().size() > 0);
		// On a second run, RESTART empties the levels preferences and lands on the level select
		// with tile 2 at 2. Returning to the main scene then shows a "Congrats!" alert whose
		// message is congratsMessage.
		tapAt(RESTART);
		run(0.5);
		assertTrue(prefs("levels").getAll().isEmpty());
		final LevelSelectScene select = (LevelSelectScene) SceneManager.getInstance().activeScene;
		assertEquals(2, tile(select, 2));

		SceneManager.getInstance().returnToMainScene(GameContext.getInstance().engine);
		run(0.5);
		boolean congrats = false;
		for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
			congrats |= shown instanceof AlertDialog && "Congrats!".equals(String.valueOf(shadowOf((AlertDialog) shown).getTitle()))
					&& GameContext.getInstance().congratsMessage.equals(String.valueOf(shadowOf((AlertDialog) shown).getMessage()));
		}
		assertTrue(congrats);
	}
}
