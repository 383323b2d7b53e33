/*
 * Plays levels from the main menu: it covers the countdown, loading all 80 maps, camera follow,
 * shooting in the fire form, jumping, falling off the map, the failed overlay's two buttons and
 * the level timer. playLevel loads a level through SceneManager, waits 0.5 s before reading the
 * active scene, then waits 2.5 s more so the countdown has ended. Overlays are read from the
 * private childScene field, and HUD text from private text fields by reflection. The helpers here
 * are also used by LevelObjectsTest.
 */
package com.raldaro.trollface.run;

import static com.raldaro.trollface.run.LevelSelectTest.field;
import static com.raldaro.trollface.run.StartTest.run;
import static com.raldaro.trollface.run.StartTest.startToMenu;
import static com.raldaro.trollface.run.StartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.resources.SceneManager;
import com.raldaro.trollface.run.scene.CountdownScene;
import com.raldaro.trollface.run.scene.LevelScene;
import com.raldaro.trollface.run.scene.LevelSelectScene;
import com.raldaro.trollface.run.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {
	/** Starts the game, loads level n and lets its countdown run out: the level is running. */
	static LevelScene playLevel(int n) {
		startToMenu();
		SceneManager.getInstance().loadLevel(GameContext.getInstance().engine, n);
		// The 0.5 s wait comes before activeScene is read. The countdown test shows "Get ready! 2"
		// at 0.5 s, "1" at 1.5 s and a running level after 3 s, so the 0.5 + 2.5 s wait here ends
		// with the level running.
		run(0.5);
		final LevelScene level = (LevelScene) SceneManager.getInstance().activeScene;
		run(2.5);
		return level;
	}

	static Object child(org.andengine.c.c.e scene) {
		// childScene is declared on org.andengine.c.c.e; the value is null when no overlay is
		// shown.
		return field(scene, org.andengine.c.c.e.class, "childScene");
	}

	@Test
	public void aLevelChosenOnTheLevelSelectCountsDownThenRuns() {
		final GameActivity activity = startToMenu();
		// 600, 130 opens the level select, as in openLevelSelect. 300, 590 is spot(1), the button
		// for level 1.
		tap(activity, 600, 130);
		tap(activity, 300, 590);
		run(0.5);
		final LevelScene level = (LevelScene) SceneManager.getInstance().activeScene;
		assertEquals(1, level.levelNumber);
		assertSame(level, GameContext.getInstance().levelScene);
		assertTrue(child(level) instanceof CountdownScene);
		assertFalse(level.running);
		// After 0.5 s the countdown shows 2, after 1.5 s it shows 1, and at 3 s it is removed
		// (null child) and the level runs with the world music.
		assertEquals("Get ready! 2", text(child(level), CountdownScene.class, "countText"));
		run(1);
		assertEquals("Get ready! 1", text(child(level), CountdownScene.class, "countText"));
		run(1.5);
		assertTrue(level.running);
		assertEquals(null, child(level));
		assertTrue(GameContext.getInstance().world1Music.k());
		assertEquals(0, level.hud.A(), 0);
		assertTrue(level.player.z() > 250);
	}

	@Test
	public void everyMapBuildsItsLevel() {
		startToMenu();
		// Each of the 80 maps is loaded from the same menu with a 0.3 s wait. k() is called on
		// each level before the next load.
		for (int n = 1; n <= 80; n++) {
			SceneManager.getInstance().loadLevel(GameContext.getInstance().engine, n);
			run(0.3);
			final LevelScene level = (LevelScene) SceneManager.getInstance().activeScene;
			assertEquals(n, level.levelNumber);
			level.k();
		}
	}

	@Test
	public void theCameraFollowsThePlayerAndNeverScrollsBack() {
		final LevelScene level = playLevel(1);
		float left = level.camera.getXMin();
		// Over 8 steps of 0.25 s (2 s), getXMin may only stay the same or grow. By the end it is
		// above 0, and b() tracks z() - 600 within 40.
		for (int i = 0; i < 8; i++) {
			run(0.25);
			assertTrue(level.camera.getXMin() >= left);
			left = level.camera.getXMin();
		}
		assertTrue(left > 0);
		assertEquals(level.player.z() - 600, level.camera.b(), 40);
	}

	@Test
	public void theFireFormShootsOnTheRightHalfAndTheHudCountsItsBulletsAndScore() {
		final LevelScene level = playLevel(1);
		final GameActivity activity = GameContext.getInstance().activity;
		level.player.applyForm(1);
		// Form 2 is applied after form 1. The 0.5 s wait comes before bulletCount is read, and the
		// test requires it to be above 0.
		level.player.applyForm(2);
		run(0.5);
		final int ready = level.bulletCount;
		assertTrue(ready > 0);
		final float ground = level.player.A();
		// The tap at 900 is on the right half, so it uses one bullet, updates the "x N" text and
		// does not jump: A() stays below ground + 5.
		tap(activity, 900, 400);
		assertEquals(ready - 1, level.bulletCount);
		assertEquals("x " + (ready - 1), text(level, "bulletText"));
		assertTrue(level.player.A() < ground + 5);
		level.addScore(50);
		// The score text's last line must be the new score after addScore(50).
		assertTrue(text(level, "scoreText").endsWith("\n" + level.score));
	}

	static String text(LevelScene level, String name) {
		return text(level, LevelScene.class, name);
	}

	static String text(Object owner, Class<?> type, String name) {
		// Casts the field to org.andengine.c.f.b_2 and converts getText() to a String; a field of
		// another type throws ClassCastException.
		return ((org.andengine.c.f.b_2) field(owner, type, name)).getText().toString();
	}

	static org.andengine.opengl.c.Texture tileSet(LevelScene level) {
		// Goes from the private map field through e.get(0).d to the Texture whose isLoaded is
		// checked after a replay.
		return ((org.andengine.d.b.n) field(level, LevelScene.class, "map")).e.get(0).d;
	}

	@Test
	public void aTapJumpsFromTheGroundOnly() {
		final GameActivity activity = startToMenu();
		// Loads without playLevel. The 3 s wait covers the 0.5 + 2.5 s that playLevel waits.
		SceneManager.getInstance().loadLevel(GameContext.getInstance().engine, 1);
		run(3);
		final LevelScene level = GameContext.getInstance().levelScene;
		assertTrue(level.player.groundContacts > 0);
		final float ground = level.player.A();
		tap(activity, 300, 400);
		run(0.2);
		assertTrue(level.player.A() > ground + 30);
		assertEquals(0, level.player.groundContacts);
		final float vy = level.player.body.getLinearVelocity().y;
		// The second tap comes in the air with no ground contact, so the upward velocity must not
		// grow and X() must be false.
		tap(activity, 300, 400);
		assertTrue(level.player.body.getLinearVelocity().y <= vy && !level.player.X());
		run(1.5);
		assertTrue(level.player.groundContacts > 0);
	}

	@Test
	public void fallingOffTheMapFailsTheLevelAndReplayRestartsIt() {
		final GameActivity activity = startToMenu();
		SceneManager.getInstance().loadLevel(GameContext.getInstance().engine, 1);
		run(3);
		final LevelScene level = GameContext.getInstance().levelScene;
		// Left alone for 6 s, the player falls off the map. The level ends, shows the
		// MainMenuScene overlay and stops the world music.
		run(6);
		assertTrue(level.player.fallenOff);
		assertTrue(level.ended);
		assertTrue(child(level) instanceof MainMenuScene);
		assertFalse(GameContext.getInstance().world1Music.k());
		// Replay is at 120 left of 600, and the menu button is at 120 right of 600 (next test),
		// both at 352 - 250 = 102.
		tap(activity, 600 - 120, 352 - 250);
		run(0.5);
		final LevelScene again = (LevelScene) SceneManager.getInstance().activeScene;
		// Replay builds a new LevelScene for level 1. The old level's tile set is unloaded and the
		// new one's is loaded.
		assertTrue(again != level);
		assertEquals(1, again.levelNumber);
		assertFalse(tileSet(level).isLoaded());
		assertTrue(tileSet(again).isLoaded());
	}

	@Test
	public void theFailedOverlaysMenuButtonReturnsToTheLevelSelectOnTheLevelsPage() {
		final GameActivity activity = startToMenu();
		SceneManager.getInstance().loadLevel(GameContext.getInstance().engine, 30);
		run(3);
		final LevelScene level = GameContext.getInstance().levelScene;
		run(8);
		assertTrue(child(level) instanceof MainMenuScene);
		tap(activity, 600 + 120, 352 - 250);
		run(0.5);
		final LevelSelectScene select = (LevelSelectScene) SceneManager.getInstance().activeScene;
		// Level 30 is on page (30 - 1) / 20 = 1, so the pages sit at -1200 × 1 = -1200, within 1.
		assertEquals(-1200, select.pages.z(), 1);
	}

	@Test
	public void theTimerCountsDownHurriesAndEndsTheLevelOnce() {
		final LevelScene level = playLevel(1);
		// Freezing the player keeps it from falling off, so only the timer can end the level.
		level.player.frozen = true;
		final int start = level.timeLeft;
		run(2);
		assertTrue(level.timeLeft < start);
		// The text ends with timeLeft + 1: after the decrement, the shown value still matches the
		// previous count.
		assertTrue(level.timeText.getText().toString().endsWith("" + (level.timeLeft + 1)));
		// Setting timeLeft to 50 must play the hurry sound exactly once within 1.1 s.
		level.timeLeft = 50;
		final int hurry = GameContext.getInstance().runningTimeSound.getPlayCount();
		run(1.1);
		assertEquals(hurry + 1, GameContext.getInstance().runningTimeSound.getPlayCount());
		level.timeLeft = 1;
		run(3);
		assertTrue(level.ended);
		final Object failed = child(level);
		assertTrue(failed instanceof MainMenuScene);
		// After the level ends, 2 more seconds must leave the same overlay instance and an
		// unchanged timeLeft, so the end happens only once.
		final int left = level.timeLeft;
		run(2);
		assertSame(failed, child(level));
		assertEquals(left, level.timeLeft);
	}
}
