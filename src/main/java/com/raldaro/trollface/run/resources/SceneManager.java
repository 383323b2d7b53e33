/*
 * Holds the single SceneManager, which swaps the engine's scene and remembers it in activeScene.
 * loadLevel needs loadingScene set beforehand. It stores the level number in GameContext and shows
 * the loading scene. It builds the LevelScene only inside a handler registered with the engine,
 * which passes itself to pEngine.b before calling setScene.
 */
package com.raldaro.trollface.run.resources;

import com.raldaro.trollface.run.base.BaseScene;
import com.raldaro.trollface.run.scene.LevelScene;
import com.raldaro.trollface.run.scene.LevelSelectScene;
import com.raldaro.trollface.run.scene.LoadingScene;
import com.raldaro.trollface.run.scene.MainMenuScene2;

/**
 * Switches the engine between the game's scenes and remembers which one gets the keys.
 */
public final class SceneManager {
	private static final SceneManager instance = new SceneManager();

	public BaseScene introScene;
	public BaseScene mainMenuScene;
	public BaseScene loadingScene;
	public BaseScene activeScene;

	public static final class SceneState {
		public static final int SCENE_INTRO = 0;
		public static final int SCENE_MENU = 1;
		public static final int SCENE_LEVEL = 2;
		public static final int SCENE_LOADING = 3;
		public static final int SCENE_LEVEL_SELECT = 4;
	}

	public static SceneManager getInstance() {
		return instance;
	}

	/**
	 * activeScene follows each engine.setScene, so it names the scene set last.
	 */
	public void setScene(final BaseScene pScene) {
		GameContext.getInstance().engine.setScene(pScene);
		this.activeScene = pScene;
	}

	public void showLevelSelect(final org.andengine.b.a_2 pEngine) {
		setScene(new LevelSelectScene());
	}

	/**
	 * A new menu scene is made on each return; the earlier one is not reused.
	 */
	public void returnToMainScene(final org.andengine.b.a_2 pEngine) {
		this.mainMenuScene = new MainMenuScene2();
		setScene(this.mainMenuScene);
	}

	public void loadLevel(final org.andengine.b.a_2 pEngine, final int pLevel) {
		final GameContext context = GameContext.getInstance();
		// currentLevel is set before the LevelScene exists because its createScene reads the level
		// number from here.
		context.currentLevel = pLevel;
		((LoadingScene) this.loadingScene).positionBackground();
		setScene(this.loadingScene);
		pEngine.a(new org.andengine.b.b.b.b(0.1f, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(final org.andengine.b.b.b.b pTimerHandler) {
				pEngine.b(pTimerHandler);
				setScene(new LevelScene(pLevel));
			}
		}));
	}
}
