package com.raldaro.trollface.run;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.resources.SceneManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the game in Robolectric (the Android host here) and lets it run, printing the scenes it shows.
 * Not a test: run it with the start command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		Robolectric.buildActivity(GameActivity.class).setup();
		final GameContext context = GameContext.getInstance();
		Object shown = null;
		// This takes 51 samples, from 0.0 s to 5.0 s in 0.1 s steps. A scene is printed only when
		// it differs from the last one printed.
		for (int tenths = 0; tenths <= 50; tenths++) {
			final Object scene = context.engine.getScene();
			if (scene != shown) {
				shown = scene;
				System.out.printf("%4.1f s  scene: %s%n", tenths / 10f, scene.getClass().getSimpleName());
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		System.out.println("active scene: " + SceneManager.getInstance().activeScene.getClass().getSimpleName());
		System.out.println("menu music playing: " + context.menuMusic.k());
		// The menu's items are the touch areas of its menu scene, where a tap on the render view lands
		final Object menu = LevelSelectTest.field(context.engine.getScene(), org.andengine.c.c.e.class, "childScene");
		for (final Object item : (java.util.List<?>) LevelSelectTest.field(menu, org.andengine.c.c.b.a_2.class, "menuItems")) {
			final org.andengine.c.e.e sprite = (org.andengine.c.e.e) ((org.andengine.c.c.b.b.a.b) item).getDecoratedItem();
			final int id = ((org.andengine.c.c.b.b.a_2) item).b();
			// Id 0 prints as Play and id 3 as Settings; any other id prints as Rate.
			System.out.printf("touchable menu item %s at (%.0f, %.0f)%n", id == 0 ? "Play" : id == 3 ? "Settings" : "Rate", sprite.getSceneX(), sprite.getSceneY());
		}
		System.out.println("cookie notice shown: " + (ShadowDialog.getLatestDialog() != null));
	}
}
