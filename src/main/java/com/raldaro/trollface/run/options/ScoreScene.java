/*
 * Shows a finished level's results and saves them. show loads the static panel and star regions
 * once, merges this run into the level's stored best score and stars in the levels preferences,
 * and adds the run's coins to a total in play_games. It then builds the panel with its stars,
 * score texts and buttons and passes the scene to levelScene.a. startScoreCounter marks the scene
 * ready and starts ScoreCounter. Subclasses change the buttons through addButtons, and the rating
 * dialog follows while the game is not rated.
 */
package com.raldaro.trollface.run.options;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.raldaro.trollface.run.GameActivity;
import com.raldaro.trollface.run.R;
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
	public boolean ready;
	public org.andengine.c.e.f star1;
	public org.andengine.c.e.f star2;
	public String highScore;
	public int score;
	public int maxScore;
	public int stars;
	public org.andengine.c.e.e panel;
	public org.andengine.c.f.b_2 scoreText;
	public org.andengine.c.f.b_2 highScoreText;

	static org.andengine.opengl.c.c.c panelRegion;
	static org.andengine.opengl.c.c.c starsRegion;

	public ScoreScene(final org.andengine.opengl.d.e vertexBufferManager) {
		super();
		this.vertexBufferManager = vertexBufferManager;
		this.activity = GameContext.getInstance().activity;
		this.googleApiClient = GameContext.getInstance().googleApiClient;
		this.ready = false;
		this.highScore = "0";
	}

	/**
	 * Takes the level's final numbers. Setting pauseDisabled means the back key no longer pauses
	 * the level under the panel.
	 */
	public void show(final LevelScene levelScene, final org.andengine.b.a.a_2 camera, final int levelNumber,
			final int score, final int timeLeft, final int coins, final int starCount, final int highScore,
			final int bestTime) {
		final GameContext context = GameContext.getInstance();
		loadResources(context);
		context.pauseDisabled = true;
		this.score = score;
		final SharedPreferences levels = activity.getSharedPreferences("levels", 0);
		// Results are kept 20 levels to a key, as a ';'-joined list of 'best,stars' entries: level
		// 27 uses key points1 and index 6.
		final String key = "points" + (levelNumber - 1) / 20;
		final int index = (levelNumber - 1) % 20;
		final java.util.ArrayList<String> points = new java.util.ArrayList<String>();
		// Empty pieces are dropped, so an unset key gives an empty list and the level reads as
		// best 0 with 0 stars.
		for (final String entry : levels.getString(key, "").split(";")) {
			if (!entry.equals("")) {
				points.add(entry);
			}
		}
		final int best = index < points.size() ? Integer.parseInt(points.get(index).split(",")[0]) : 0;
		final int bestStars = index < points.size() ? Integer.parseInt(points.get(index).split(",")[1]) : 0;
		this.highScore = Integer.toString(best);
		maxScore = Math.max(score, best);
		// One star, plus one at 60 % and one more at 80 % of the higher of this score and the old
		// best. With a best of 1000, a score of 700 gets 2 stars, and a new best always gets 3.
		stars = 1 + (score >= maxScore * 6.0f / 10.0f ? 1 : 0) + (score >= maxScore * 8.0f / 10.0f ? 1 : 0);
		// The entry keeps the higher score and the higher star count, which may come from
		// different runs.
		final String entry = maxScore + "," + Math.max(stars, bestStars);
		// An entry is written only at an existing index or right after the last one; an index
		// further on is not saved.
		if (index < points.size()) {
			points.set(index, entry);
		} else if (index == points.size()) {
			points.add(entry);
		}
		levels.edit().putString(key, TextUtils.join(";", points)).commit();
		final SharedPreferences playGames = activity.getSharedPreferences("play_games", 0);
		// The run's coins add to a running total in play_games, whatever the score.
		playGames.edit().putInt("coinsCollectedGP", playGames.getInt("coinsCollectedGP", 0) + coins).commit();

		aK = false;
		b(camera.m(), camera.n());
		panel = new org.andengine.c.e.e(0, 0, panelRegion, vertexBufferManager);
		c(panel);
		final org.andengine.c.e.f star0 = new org.andengine.c.e.f(280, 420, starsRegion, vertexBufferManager);
		star1 = new org.andengine.c.e.f(400, 420, starsRegion, vertexBufferManager);
		star2 = new org.andengine.c.e.f(520, 420, starsRegion, vertexBufferManager);
		star1.aM = 1;
		star2.aM = 1;
		panel.c(star0);
		panel.c(star1);
		panel.c(star2);
		scoreText = new org.andengine.c.f.b_2(400, 280, context.font, activity.getString(R.string.score) + "\t\t\t\n0", vertexBufferManager);
		highScoreText = new org.andengine.c.f.b_2(400, 160, context.font, "", vertexBufferManager);
		panel.c(scoreText);
		panel.c(highScoreText);
		addButtons(context, levelScene, levelNumber);
		if (levelScene.hud != null) {
			levelScene.hud.c(-1000f);
		}
		levelScene.a(this, false, true, true);
		a(new org.andengine.b.b.b.b(1f, new ScoreStartListener(this)));

		// After a level the rating dialog, until the game is rated or put off for this session
		if (!playGames.getBoolean("gameRated", false) && !context.rateLater) {
			activity.runOnUiThread(new RateDialogRunnable(this, playGames));
		}
	}

	/**
	 * Replay, achievements and leaderboards always appear. Next appears only while levelNumber is
	 * below the show_levels_count string, so the last shown level has none.
	 */
	void addButtons(final GameContext context, final LevelScene levelScene, final int levelNumber) {
		add(new ReplayButton(this, 100, context.restartButtonRegion, vertexBufferManager, context, levelScene, levelNumber));
		if (levelNumber < Integer.parseInt(activity.getString(R.string.show_levels_count))) {
			add(new ScoreNextButton(this, 700, context.resumeButtonRegion, vertexBufferManager, context, levelScene, levelNumber));
		}
		add(new ScoreAchievementsButton(this, 330, context.achievementsButtonRegion, vertexBufferManager));
		add(new ScoreLeaderboardsButton(this, 470, context.leaderboardsButtonRegion, vertexBufferManager));
	}

	/**
	 * Each button is attached to the panel and also passed to the scene's a method.
	 */
	void add(final org.andengine.c.e.c button) {
		panel.c(button);
		a(button);
	}

	public void save(final LevelScene levelScene, final org.andengine.b.a.a_2 camera, final int levelNumber,
			final int score, final int playTime, final int coins, final int starCount, final int highScore,
			final int bestTime) {
		show(levelScene, camera, levelNumber, score, playTime, coins, starCount, highScore, bestTime);
	}

	/**
	 * ready is set before ScoreCounter starts; the counter gets the run's score, the higher score
	 * and both texts.
	 */
	static void startScoreCounter(final ScoreScene scene) {
		scene.ready = true;
		scene.scoreText.a(new org.andengine.b.b.b.b(0.05f, true,
				new ScoreCounter(scene, scene.score, scene.maxScore, scene.highScoreText, scene.scoreText)));
	}

	/**
	 * Runs once for every ScoreScene: a non-null panelRegion means the static panel and star
	 * regions are already loaded.
	 */
	static void loadResources(final GameContext context) {
		if (panelRegion != null) {
			return;
		}
		final org.andengine.opengl.c.a.a.c atlas = new org.andengine.opengl.c.a.a.c(context.activity.g_2.i, 1024, 1024, org.andengine.opengl.c.f.b);
		org.andengine.opengl.c.a.a.b.a("gfx/game/");
		panelRegion = org.andengine.opengl.c.a.a.b.a(atlas, context.activity, "score_panel.png", 1, 1);
		starsRegion = org.andengine.opengl.c.a.a.b.a(atlas, context.activity, "score_stars.png", 2, 1);
		try {
			atlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
			atlas.f();
		} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
			org.andengine.g.d.a_2.b();
		}
	}
}
