/*
 * Shared helpers for the tests, plus one test of the start: the IntroScene splash, then, 3 s
 * later, the main menu with its music and the cookie notice. Time moves only by idling the main
 * looper, and input is sent as touch events on the activity's render view in camera coordinates.
 */
package com.raldaro.trollface.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.resources.SceneManager;
import com.raldaro.trollface.run.scene.IntroScene;
import com.raldaro.trollface.run.scene.MainMenuScene2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	static void run(double seconds) {
		// The cast truncates, so 0.05 s idles 50 ms and 3 s idles 3000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Taps the render view at a point of the 1200 x 704 camera (y up from the bottom edge). */
	static void tap(GameActivity activity, float x, float y) {
		final View view = activity.h;
		final float px = x / 1200f * view.getWidth();
		// Camera y counts up from the bottom while views count down from the top, so on a view 704
		// px high, y 130 lands at 574 px.
		final float py = (1f - y / 704f) * view.getHeight();
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		// The up comes 50 ms after the down, then 100 ms are run so the tap is handled before the
		// caller asserts.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
		run(0.1);
	}

	/** Runs what may exit the game (System.exit) and returns the exit status it asked for, or -1. */
	static int exitStatus(Runnable action) {
		final int[] status = {-1};
		// checkPermission allows everything so that setting and clearing the manager are not
		// refused; checkExit records the code and throws, so System.exit returns here instead of
		// ending the JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit");
			}
		});
		try {
			action.run();
		} catch (SecurityException e) {
			// the exit asked for
		} finally {
			// Cleared in finally, so later code runs without the manager even if the action throws
			// something else.
			System.setSecurityManager(null);
		}
		return status[0];
	}

	static GameActivity startToMenu() {
		final GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// The 3 s cover the splash, so the menu is the active scene when this returns.
		run(3);
		return activity;
	}

	@Test
	public void theSplashShowsThenTheMainMenuWithItsMusicAndTheCookieNotice() {
		final GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertTrue(GameContext.getInstance().engine.getScene() instanceof IntroScene);
		run(3);
		assertTrue(SceneManager.getInstance().activeScene instanceof MainMenuScene2);
		assertEquals(SceneManager.getInstance().activeScene, activity.g_2.getScene());
		assertTrue(GameContext.getInstance().menuMusic.k());
		final android.app.Dialog cookieNotice = ShadowDialog.getLatestDialog();
		assertNotNull(cookieNotice);

		// A tap on Rate at 320, 130 must bring a new dialog over the cookie notice.
		tap(activity, 320, 130);
		assertTrue(ShadowDialog.getLatestDialog() != cookieNotice);
	}
}
