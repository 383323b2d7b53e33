package com.raldaro.trollface.run.options;

import com.raldaro.trollface.run.R;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.scene.LevelScene;

/**
 * The results panel after the last boss: the game is finished, so the main menu greets the player next time and
 * the reset-progress panel opens over the results (its back button shows them).
 */
public class LevelMenu extends ScoreScene {

	public LevelMenu(final org.andengine.opengl.d.e vertexBufferManager) {
		super(vertexBufferManager);
	}

	@Override
	public void show(final LevelScene levelScene, final org.andengine.b.a.a_2 camera, final int levelNumber,
			final int score, final int timeLeft, final int coins, final int starCount, final int highScore,
			final int bestTime) {
		final GameContext context = GameContext.getInstance();
		// The level is over for good: the camera goes back to the screen the menus use
		camera.a((org.andengine.b.a.a.a_2) null);
		camera.a(0, 1200, 704f);
		camera.p = null;
		camera.a(600, 352);
		super.show(levelScene, camera, levelNumber, score, timeLeft, coins, starCount, highScore, bestTime);
		context.showCongrats = true;
		context.congratsMessage = "You have beaten the last boss of Trollface Run!";
		panel.c(-1000f);
		c(new LevelEndScene(vertexBufferManager, this, panel));
	}

	@Override
	void addButtons(final GameContext context, final LevelScene levelScene, final int levelNumber) {
		add(new LevelButton(this, 100, context.restartButtonRegion, vertexBufferManager, context, levelScene, levelNumber));
		if (levelNumber < Integer.parseInt(activity.getString(R.string.show_levels_count))) {
			add(new NextLevelButton(this, 700, context.resumeButtonRegion, vertexBufferManager, context, levelScene, levelNumber));
		}
		add(new AchievementsButton(this, 330, context.achievementsButtonRegion, vertexBufferManager));
		add(new LeaderboardsButton(this, 470, context.leaderboardsButtonRegion, vertexBufferManager));
	}
}
