/*
 * Overlay scene built entirely in its constructor when a level is paused. It marks the level scene
 * paused, tells the activity's pause handler, and builds a panel holding a camera-sized rectangle,
 * a pause label and six image buttons. The bottom row resumes, restarts or returns to level
 * select: each acts when f() holds for the touch event and plays the click sound on e(). The top
 * row opens the Play Games achievements or leaderboards screen, connecting first if needed, or a
 * store overlay, and acts on f() only after an e() has been seen. Every exit path disposes this
 * overlay through GameContext.
 */
package com.raldaro.trollface.run.scene;

import com.google.android.gms.games.Games;
import com.raldaro.trollface.run.R;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.resources.SceneManager;

import org.andengine.c.f.b_2;

public final class PauseMenuScene extends org.andengine.c.c.e {
	org.andengine.b.a.a_2 camera;
	com.raldaro.trollface.run.resources.GameContext game;
	org.andengine.opengl.d.e vboManager;
	com.raldaro.trollface.run.scene.LevelScene levelScene;
	org.andengine.b.a_2 engine;
	int level;

	org.andengine.a.b.a_2 music;

	public PauseMenuScene(org.andengine.b.a.a_2 camera,
			com.raldaro.trollface.run.resources.GameContext context,
			org.andengine.opengl.d.e vboManager,
			com.raldaro.trollface.run.scene.LevelScene levelScene,
			org.andengine.b.a_2 engine, int level,
			org.andengine.a.b.a_2 music) {
		this.camera = camera;
		this.game = context;
		this.vboManager = vboManager;
		this.levelScene = levelScene;
		this.engine = engine;
		this.level = level;
		// The level scene is flagged paused and the pause handler is told before the overlay is
		// built. The resume button later calls resumeLevel on this same level scene.
		levelScene.paused = true;

		com.raldaro.trollface.run.resources.GameContext.getInstance().activity.pauseHandler.onGamePaused();

		this.aK = false;

		org.andengine.c.a_2 panel = new org.andengine.c.a_2();
		panel.b(camera.m(), camera.n());
		panel.h(0f);

		final org.andengine.c.b.b blackSheet = new org.andengine.c.b.b(0f,
				0f, this.game.cameraWidth, this.game.cameraHeight,
				vboManager);
		blackSheet.a(org.andengine.g.a.c.a_2.b_3);
		blackSheet.h(0.5f);
		panel.c(blackSheet);

		final b_2 pauseText = new b_2(0f, 0f,
				this.game.font, this.game.activity.getString(R.string.pause),
				vboManager);
		panel.c(pauseText);

		// Bottom row: resume, restart and levels sit at x -200, 0 and 200, all at y -250.
		org.andengine.c.e.c resumeButton = new org.andengine.c.e.c(-200f, -250f,
				this.game.resumeButtonRegion, vboManager) {
			@Override
			public final boolean a(final org.andengine.e.b.a_2 pTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				// The overlay is disposed before resumeLevel is called, and the music is resumed
				// after both.
				if (pTouchEvent.f()) {
					PauseMenuScene.this.game.disposeScene(PauseMenuScene.this);
					PauseMenuScene.this.levelScene.resumeLevel();
					PauseMenuScene.this.camera.o.c(0f);

					if (PauseMenuScene.this.music != null) {
						PauseMenuScene.this.music.g();
					}

					// Level music is resumed only if the context says it was playing. Any
					// exception from its g() is caught and ignored, so the rest of resume still
					// completes.
					if (PauseMenuScene.this.game.levelMusicPlaying) {
						try {
							PauseMenuScene.this.game.levelMusic.g();
						} catch (Exception e) {
						}
					}
				} else if (pTouchEvent.e()) {
					if (PauseMenuScene.this.game.clickSound != null)
						PauseMenuScene.this.game.clickSound.e();
				}
				return super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		org.andengine.c.e.c restartButton = new org.andengine.c.e.c(0f, -250f,
				this.game.restartButtonRegion, vboManager) {
			@Override
			public final boolean a(final org.andengine.e.b.a_2 pTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pTouchEvent.f()) {
					// The camera is given 0, 1200 and 704, then centred at 600, 352, which is half
					// of 1200 and of 704.
					PauseMenuScene.this.camera.a(0f,
							1200f, 704f);
					PauseMenuScene.this.camera.p = null;
					PauseMenuScene.this.camera.a(600f,
							352f);

					// The running level is stopped and the overlay disposed before loadLevel is
					// asked to load the same level number again.
					PauseMenuScene.this.levelScene.stopLevel();
					PauseMenuScene.this.game.disposeScene(PauseMenuScene.this);
					PauseMenuScene.this.game.levelActive = false;
					SceneManager.getInstance().loadLevel(
							PauseMenuScene.this.engine, PauseMenuScene.this.level);
				} else if (pTouchEvent.e()) {
					if (PauseMenuScene.this.game.clickSound != null)
						PauseMenuScene.this.game.clickSound.e();
				}
				return super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		org.andengine.c.e.c levelsButton = new org.andengine.c.e.c(200f,
				-250f, this.game.levelsButtonRegion, vboManager) {
			@Override
			public final boolean a(final org.andengine.e.b.a_2 pTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pTouchEvent.f()) { 
					// Unlike restart, this path first passes null to the camera's a and centres at
					// y 240 (480/2) rather than 352.
					PauseMenuScene.this.camera.a((org.andengine.b.a.a.a_2) null);
					PauseMenuScene.this.camera.a(0f,
							1200f, 704f);
					PauseMenuScene.this.camera.p = null;
					PauseMenuScene.this.camera.a(600f,
							480f / 2);
					// Levels come in packs of 20, so (level - 1) / 20 gives 0 for levels 1 to 20
					// and 1 for 21 to 40; level 41 gives 2. The value comes from this scene's own
					// level field, so the reset() just after cannot change it.
					PauseMenuScene.this.game.pendingLevel = (PauseMenuScene.this.level - 1) / 20;
					GameContext.getInstance().reset();
					PauseMenuScene.this.levelScene.stopLevel();
					PauseMenuScene.this.game.disposeScene(PauseMenuScene.this);
					PauseMenuScene.this.game.levelActive = false;
					PauseMenuScene.this.game.returnToLevelSelect = true;
					
					SceneManager.getInstance().showLevelSelect(PauseMenuScene.this.engine);
				} else if (pTouchEvent.e()) {
					if (PauseMenuScene.this.game.clickSound != null)
						PauseMenuScene.this.game.clickSound.e();
				}
				return super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Without game services only the store button is shown, centred
		float achievementsX = -120f;
		float leaderboardsX = 0f;
		float storeX = 120f;
		if (this.game.googleServicesDisabled) {
			// -1000 places the two game-services buttons far to the left of the others. They are
			// still created, attached to the panel and passed to this.a.
			achievementsX = -1000f;
			leaderboardsX = -1000f;
			storeX = 0f;
		}

		org.andengine.c.e.c achievementsButton = new org.andengine.c.e.c(achievementsX,
				250f, this.game.achievementsButtonRegion, vboManager) {
			// pressed starts false and becomes true on the first e() event. Until then an f()
			// event only returns true, so a release on this button with no press before it is
			// ignored. The handler returns true for every event.
			boolean pressed = false;

			@Override
			public final boolean a(final org.andengine.e.b.a_2 pTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

				if (pTouchEvent.e()) {
					if (PauseMenuScene.this.game.clickSound != null)
						com.raldaro.trollface.run.resources.GameContext.getInstance().clickSound.e();
					pressed = true;
				} else if (pTouchEvent.f()) {
					if (!pressed)
						return true;
					// When the Play Games client is connected, the achievements screen is started
					// for a result. Otherwise this tap only calls connect().
					if (com.raldaro.trollface.run.resources.GameContext.getInstance().googleApiClient.isConnected()) {
						com.raldaro.trollface.run.resources.GameContext.getInstance().activity
								.startActivityForResult(
										Games.Achievements.getAchievementsIntent(PauseMenuScene.this.game.googleApiClient),
										1234567);
					} else {
						com.raldaro.trollface.run.resources.GameContext.getInstance().googleApiClient.connect();
					}
				}

				return true;
			}
		};

		org.andengine.c.e.c leaderboardsButton = new org.andengine.c.e.c(leaderboardsX, 250f,
				this.game.leaderboardsButtonRegion, vboManager) {
			boolean pressed = false;

			@Override
			public final boolean a(final org.andengine.e.b.a_2 pTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

				if (pTouchEvent.e()) {
					if (PauseMenuScene.this.game.clickSound != null)
						com.raldaro.trollface.run.resources.GameContext.getInstance().clickSound.e();
					pressed = true;
				} else if (pTouchEvent.f()) {
					if (!pressed)
						return true;
					// This follows the same connect-or-show flow as achievements, but for the list
					// of all leaderboards.
					if (PauseMenuScene.this.game.googleApiClient.isConnected()) {
						PauseMenuScene.this.game.activity
								.startActivityForResult(
										Games.Leaderboards
												.getAllLeaderboardsIntent(PauseMenuScene.this.game.googleApiClient),
										123456);
					} else {
						PauseMenuScene.this.game.googleApiClient.connect();
					}
				}

				return true;
			}
		};

		org.andengine.c.e.c storeButton = new org.andengine.c.e.c(storeX, 250f, this.game.storeButtonRegion,
				vboManager) {
			boolean pressed = false;

			@Override
			public final boolean a(final org.andengine.e.b.a_2 pTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

				if (pTouchEvent.e()) {
					if (PauseMenuScene.this.game.clickSound != null)
						com.raldaro.trollface.run.resources.GameContext.getInstance().clickSound.e();
					pressed = true;
				} else if (pTouchEvent.f()) {
					if (!pressed)
						return true;
					// The store receives this pause scene and the pack index (level - 1) / 20,
					// computed the same way as in the levels button.
					StoreScene storeScene = new StoreScene(PauseMenuScene.this.camera, PauseMenuScene.this.game,
							PauseMenuScene.this.vboManager, PauseMenuScene.this,
							PauseMenuScene.this.engine, false,
							(PauseMenuScene.this.level - 1) / 20, null, false);
					PauseMenuScene.this.a(storeScene, false, true, true);
				}

				return true;
			}
		};

		achievementsButton.g(0.6f);
		leaderboardsButton.g(0.6f);
		storeButton.g(0.6f);

		panel.c(achievementsButton);
		panel.c(leaderboardsButton);
		panel.c(storeButton);

		// Every button is both passed to this.a and attached to the panel. The top row is attached
		// to the panel before the bottom row.
		this.a(achievementsButton);
		this.a(leaderboardsButton);
		this.a(storeButton);
		this.a(resumeButton);
		this.a(restartButton);
		this.a(levelsButton);

		panel.c(resumeButton);
		panel.c(restartButton);
		panel.c(levelsButton);

		this.aL = true;

		this.c(panel);

		panel.a(new org.andengine.c.a.a_2(1.0f, 0.0f, 1.0f));

		// music is stored last, which is still before any touch can reach a handler. Resume calls
		// g() on it only when it is non-null.
		this.music = music;
	}
}
