/*
 * Per-tick countdown for a LevelScene. It stops once the scene has ended; otherwise it shows the
 * remaining time, or calls LevelScene.timeUp when none is left. The first tick at or below 50
 * starts a repeating two-step modifier on the time text, adds the hurry text to the HUD and plays
 * the running-time sound.
 */
package com.raldaro.trollface.run.scene;

import com.raldaro.trollface.run.R;

import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.f.b_2;

final class LevelTimer implements org.andengine.b.b.b.a_2 {
	boolean warned;
	final LevelScene levelScene;

	LevelTimer(LevelScene scene) {
		levelScene = scene;
		warned = false;
	}

	@Override
	public final void a(final org.andengine.b.b.b.b pTimerHandler) {
		if (levelScene.ended)
			return;
		if (levelScene.timeLeft > 0) {
			// warned limits the warning to one tick; with a start above 50 it fires when the shown
			// value is 50.
			if (levelScene.timeLeft <= 50 && !warned) {
				final org.andengine.c.a.h[] pulse = {
						new o(
								0.9f, 1f, 1.1f),
						new o(
								0.9f,
								1.1f, 1f) };
				final p pulseSequence = new p(
						pulse);

				levelScene.timeText.a(new org.andengine.c.a.i(pulseSequence));
				
				warned = true;
				b_2 hurryText = new b_2(
						600.0f,
						450.0f,
						levelScene.context.font,
						levelScene.context.activity
								.getString(R.string.hurry_up),
						levelScene.vertexBufferManager);
				levelScene.hud.c(hurryText);
				if (levelScene.context.runningTimeSound != null) {
					levelScene.context.runningTimeSound.e();
				}
				// When this 2.0 modifier on the scene finishes, the hurry text gets an a_2(5.0,
				// 1.0, 0.0) modifier.
				levelScene.a(new org.andengine.c.a.c(2.0f, new org.andengine.c.a.h.a_2() {
					@Override
					public void a(Object pItem) {
					}

					@Override
					public void a(org.andengine.g.g.g pEntityModifier, Object pEntity) {
						hurryText.a(new org.andengine.c.a.a_2(
								5.0f, 1.0f, 0.0f));
					}
				}));
			}
			levelScene.timeText.a(levelScene.context.activity
					.getString(R.string.time)
					+ "\n" + levelScene.timeLeft);
		} else
			LevelScene.timeUp(levelScene, true, true);
		// The decrement follows the display, so a tick with timeLeft 3 shows 3 and leaves 2. It
		// also runs after timeUp, since only ended skips the tick.
		levelScene.timeLeft--;
	}
}
