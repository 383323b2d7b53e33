package com.raldaro.trollface.run.options;

import com.google.android.gms.common.api.GoogleApiClient;
import com.raldaro.trollface.run.GameActivity;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.scene.LevelScene;

/**
 * The results panel shown over a level when it is finished: score, stars, high score and the
 * replay / next / achievements / leaderboards buttons. {@link LevelMenu} is the same panel.
 */
public class ScoreScene extends org.andengine.c.c.e {
	public final org.andengine.opengl.d.e vertexBufferManager;
	public GameActivity activity;
	public GoogleApiClient googleApiClient;
	// The buttons answer only once the panel is shown
	public boolean ready;
	// Lit (tile 0) when the counted score passes 60% / 80% of the level's best
	public org.andengine.c.e.f star1;
	public org.andengine.c.e.f star2;
	// The level's high score, as a number in a string
	public String highScore;

	public ScoreScene(final org.andengine.opengl.d.e vertexBufferManager) {
		super();
		this.vertexBufferManager = vertexBufferManager;
		this.activity = GameContext.getInstance().activity;
		this.googleApiClient = GameContext.getInstance().googleApiClient;
		this.ready = false;
		this.highScore = "0";
	}

	/** Shows the panel over the level with the level's results. */
	public void show(final LevelScene levelScene, final org.andengine.b.a.a_2 camera, final int levelNumber,
			final int score, final int timeLeft, final int coins, final int starCount, final int highScore,
			final int bestTime) {
	}

	/** The level's end flag saves the results and shows them: the same panel as {@link #show}. */
	public void save(final LevelScene levelScene, final org.andengine.b.a.a_2 camera, final int levelNumber,
			final int score, final int playTime, final int coins, final int starCount, final int highScore,
			final int bestTime) {
		show(levelScene, camera, levelNumber, score, playTime, coins, starCount, highScore, bestTime);
	}

	/** Starts counting the score up on the panel. */
	static void startScoreCounter(final ScoreScene scene) {
	}
}
