/*
 * Callback that writes the count text with " 1" and moves topWall from A() to A() + D() and
 * bottomWall from A() to A() - D(), each over 1f. A listener sits on the bottom wall's l only.
 * When it fires, it calls music l() and e() if music is set, calls n() on the parent scene and
 * marks levelScene running.
 */
package com.raldaro.trollface.run.scene;

import com.raldaro.trollface.run.R;
import com.raldaro.trollface.run.resources.GameContext;

import org.andengine.c.a.l;

final class CountdownEnd implements org.andengine.b.b.b.a_2 {
	final CountdownScene scene;

	CountdownEnd(CountdownScene scene) {
		this.scene = scene;
	}

	// Slides the walls apart; once the bottom one has moved, the game starts
	@Override
	public final void a(org.andengine.b.b.b.b pTimerHandler) {
		scene.countText.a(GameContext.getInstance().activity.getString(R.string.count_down_scene_text) + " 1");
		scene.topWall.a(new l(1f, scene.topWall.A(), scene.topWall.A() + scene.topWall.D()));
		scene.bottomWall.a(new l(1f, scene.bottomWall.A(), scene.bottomWall.A() - scene.bottomWall.D(),
				new org.andengine.c.a.h.a_2() {

					@Override
					public final void a(Object pItem) {
					}

					@Override
					public final void a(org.andengine.g.g.g pModifier, Object pItem) {
						if (scene.music != null) {
							scene.music.l();
							scene.music.e();
						}

						scene.parent.n();

						GameContext.getInstance().levelScene.running = true;
						GameContext.getInstance().camera.o.c(0f);
					}
				}));
	}
}
