/*
 * Panel scene that calls pauseHandler.onGamePaused and sets game.isPaused as soon as it is
 * constructed. It then fills a c.a_2 panel with a background, the title text and five c.e.c
 * buttons, each also passed to a(). Restart and levels call levelScene.k() and dispose this scene.
 * Restart then reloads levelIndex through SceneManager, while levels resets GameContext and shows
 * level select. The achievements, leaderboards and store buttons play the click sound on e(). On a
 * later f() they open a Play Games screen, connect the client, or pass a new StoreScene to a().
 */
package com.raldaro.trollface.run.scene;

import com.google.android.gms.games.Games;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.resources.SceneManager;

import org.andengine.c.f.b_2;

public final class MainMenuScene extends org.andengine.c.c.e {
	org.andengine.b.a.a_2 camera;
	GameContext game;
	org.andengine.opengl.d.e vertexBufferManager;
	LevelScene levelScene;
	org.andengine.b.a_2 engine;
	int levelIndex;
	private String title;

	public MainMenuScene(org.andengine.b.a.a_2 camera, GameContext game, org.andengine.opengl.d.e vertexBufferManager,
			LevelScene levelScene, org.andengine.b.a_2 engine, int levelIndex, String title) {
		this.camera = camera;
		this.game = game;
		this.vertexBufferManager = vertexBufferManager;
		this.levelScene = levelScene;
		this.engine = engine;
		this.levelIndex = levelIndex;
		this.title = title;

		// Pausing happens in the constructor, so creating the scene alone pauses the game.
		GameContext.getInstance().activity.pauseHandler.onGamePaused();

		this.game.isPaused = true;


		aK = false;

		final org.andengine.c.a_2 gamePanel = new org.andengine.c.a_2();

		gamePanel.b(camera.m(), camera.n());
		gamePanel.h(0f);

		final float WIDTH = this.game.cameraWidth;
		final float HEIGHT = this.game.cameraHeight;
		org.andengine.c.b.b background = new org.andengine.c.b.b(0.0f, 0.0f, WIDTH, HEIGHT, vertexBufferManager);
		background.a(org.andengine.g.a.c.a_2.b_3);
		background.h(0.5f);
		gamePanel.c(background);

		gamePanel.c(new b_2(0, 0, this.game.font,
				title, vertexBufferManager));

		// On f() it calls camera a(0f, 1200, 704), clears p and calls a(600, 352). Any other event
		// plays the click sound when e() is true and the sound exists.
		org.andengine.c.e.c restartButton = new org.andengine.c.e.c(-120, -250, this.game.restartButtonRegion, vertexBufferManager){
			@Override
			public final boolean a(org.andengine.e.b.a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.a(touchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (touchEvent.f()) {
					MainMenuScene.this.camera.a(0f, 1200, 704);
					MainMenuScene.this.camera.p = null;
					MainMenuScene.this.camera.a(600, 352);
					MainMenuScene.this.levelScene.k();
					// The scene is disposed before loadLevel, which receives the same levelIndex,
					// so the same level index is loaded again.
					MainMenuScene.this.game.disposeScene(MainMenuScene.this);

					SceneManager.getInstance().loadLevel(MainMenuScene.this.engine, MainMenuScene.this.levelIndex);
				}
				else {
					if (touchEvent.e()) {
						if (MainMenuScene.this.game.clickSound != null) {
							MainMenuScene.this.game.clickSound.e();
						}
					}
				}

				return super.a(touchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		org.andengine.c.e.c levelsButton = new org.andengine.c.e.c(120, -250, this.game.levelsButtonRegion, vertexBufferManager){
			@Override
			public final boolean a(org.andengine.e.b.a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.a(touchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (touchEvent.f()) {
					// Same camera calls as restart, except that null is passed first and a(600,
					// 240) comes at the end.
					MainMenuScene.this.camera.a((org.andengine.b.a.a.a_2) null);
					MainMenuScene.this.camera.a(0f, 1200, 704);
					MainMenuScene.this.camera.p = null;
					MainMenuScene.this.camera.a(600, 240);
					// Integer division groups levels by 20: levelIndex 1 to 20 gives 0, 21 gives 1
					// and 45 gives 2.
					MainMenuScene.this.game.pendingLevel = (MainMenuScene.this.levelIndex - 1) / 20;
					GameContext.getInstance().reset();
					MainMenuScene.this.levelScene.k();
					MainMenuScene.this.game.disposeScene(MainMenuScene.this);
					// levelActive is cleared only after the scene is disposed, just before
					// showLevelSelect.
					MainMenuScene.this.game.levelActive = false;

					SceneManager.getInstance()
							.showLevelSelect(MainMenuScene.this.engine);
				}
				else {
					if (touchEvent.e()) {
						if (MainMenuScene.this.game.clickSound != null) {
							MainMenuScene.this.game.clickSound.e();
						}
					}
				}
				return super.a(touchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		// Default row at y 250: achievements at -120, leaderboards at 0, store at 120; restart and
		// levels sit at -120 and 120 on y -250.
		float achievementsX = -120;
		float leaderboardsX = 0;
		float storeX = 120;

		// Move the Play Games buttons off screen and center the store button
		if (this.game.googleServicesDisabled) {
			achievementsX = -1000f;
			leaderboardsX = -1000f;
			storeX = 0f;
		}

		final org.andengine.c.e.c achievements = new org.andengine.c.e.c(achievementsX, 250, this.game.achievementsButtonRegion,
				vertexBufferManager){
			// pressed is set by an e() event on this button, and f() acts only once it is set.
			boolean pressed = false;

			@Override
			public final boolean a(org.andengine.e.b.a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.a(touchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (touchEvent.e()) {
					if (MainMenuScene.this.game.clickSound != null) {
						GameContext.getInstance().clickSound.e();
					}
					this.pressed = true;
				}
				else {
					if (touchEvent.f() && this.pressed) {
						// When the client is not connected, this f() only calls connect(); the
						// achievements screen needs another f() once connected.
						if (GameContext.getInstance().googleApiClient.isConnected()) {
							GameContext.getInstance().activity.startActivityForResult(Games.Achievements
									.getAchievementsIntent(MainMenuScene.this.game.googleApiClient), 1234567);
						}
						else {
							GameContext.getInstance().googleApiClient.connect();
						}
					}
				}
				// Returns true for every event, unlike restart and levels, which return super.a().
				return true;
			}
		};
		final org.andengine.c.e.c leaderboard = new org.andengine.c.e.c(leaderboardsX, 250, this.game.leaderboardsButtonRegion,
				vertexBufferManager) {
			boolean pressed = false;

			@Override
			public final boolean a(org.andengine.e.b.a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.a(touchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (touchEvent.e()) {
					if (MainMenuScene.this.game.clickSound != null) {
						GameContext.getInstance().clickSound.e();
					}
					this.pressed = true;
				}
				else {
					if (touchEvent.f() && this.pressed) {
						if (MainMenuScene.this.game.googleApiClient.isConnected()) {
							MainMenuScene.this.game.activity
									.startActivityForResult(Games.Leaderboards
											.getAllLeaderboardsIntent(MainMenuScene.this.game.googleApiClient), 123456);
						}
						else {
							MainMenuScene.this.game.googleApiClient.connect();
						}
					}
				}
				return true;
			}
		};
		final org.andengine.c.e.c store = new org.andengine.c.e.c(storeX, 250, this.game.storeButtonRegion, vertexBufferManager){
			boolean pressed = false;

			@Override
			public final boolean a(org.andengine.e.b.a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.a(touchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (touchEvent.e()) {
					if (MainMenuScene.this.game.clickSound != null) {
						GameContext.getInstance().clickSound.e();
					}
					this.pressed = true;
				}
				else {
					if (touchEvent.f() && this.pressed) {
						// StoreScene gets this scene, the engine, the level group (levelIndex - 1)
						// / 20 and false or null flags; the three trailing booleans go to this
						// scene's a().
						MainMenuScene.this.a(new StoreScene(MainMenuScene.this.camera,
								MainMenuScene.this.game, MainMenuScene.this.vertexBufferManager, MainMenuScene.this,
								MainMenuScene.this.engine, false,
								(MainMenuScene.this.levelIndex - 1) / 20, null, false), false, true,
								true);
					}
				}
				return true;
			}
		};
		
		achievements.g(0.6f);
		leaderboard.g(0.6f);
		store.g(0.6f);

		gamePanel.c(achievements);
		gamePanel.c(leaderboard);
		gamePanel.c(store);

		a(achievements);
		a(leaderboard);
		a(store);
		a(restartButton);
		a(levelsButton);

		gamePanel.c(restartButton);
		gamePanel.c(levelsButton);

		aL = true;

		c(gamePanel);

		gamePanel.a(new org.andengine.c.a.a_2(1, 0, 1));
	}
}
