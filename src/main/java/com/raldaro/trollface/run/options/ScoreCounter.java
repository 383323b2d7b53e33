/*
 * A timer callback that counts the shown score up from zero to the final score. As the count
 * passes 60% and 80% of maxScore it sets aM to 0 on star1 and star2. Past the score, the count is
 * clamped and compared with the stored high score. On a new high it registers a further handler
 * that wraps ScoreFinishedListener.
 */
package com.raldaro.trollface.run.options;

import com.raldaro.trollface.run.R;
import com.raldaro.trollface.run.resources.GameContext;

import org.andengine.c.f.b_2;

final class ScoreCounter implements org.andengine.b.b.b.a_2 {
	final ScoreScene scene;
	final int score;
	final int maxScore;
	final b_2 highScoreText;
	final b_2 scoreText;
	int step;
	int elapsed;
	
	ScoreCounter(ScoreScene scene, int score, int maxScore, 
			b_2 highScoreText, 
			b_2 scoreText) {
		this.scene = scene;
		this.score = score;
		this.maxScore = maxScore;
		this.highScoreText = highScoreText;
		this.scoreText = scoreText;
		// About 40 ticks reach the score: 1000 gives step 25, while 30 gives 30/40 = 0, raised to
		// 1, so 30 ticks.
		this.step = Math.max(1, this.score / 40);
		elapsed = 0;
	}
	
	@Override
	public final void a(org.andengine.b.b.b.b timerHandler) { 	
		elapsed += step;
		
		// With maxScore 500, star1 changes at elapsed ≥ 300 and star2 at ≥ 400.
		if (elapsed >= maxScore * 6.0f / 10.0f) {
			scene.star1.aM = 0;
			if (elapsed >= maxScore * 8.0f / 10.0f) {
				scene.star2.aM = 0;
			}
		}
		// The check is strict, so with 1000 and step 25 the clamp runs on tick 41 (1025 → 1000),
		// not tick 40. parseInt throws if highScore is not numeric.
		if (elapsed > this.score) {
			elapsed = score;
			if (this.score > Integer.parseInt(scene.highScore)) {
				scene.a(new org.andengine.b.b.b.b(0.5f, new ScoreFinishedListener(this)));
				highScoreText.a(GameContext.getInstance().activity.getString(R.string.newhigh));
			} else {			
				highScoreText.a(GameContext.getInstance().activity.getString(R.string.highscore) + " " + Integer.parseInt(scene.highScore));
			}
			scoreText.Q();
		}
		scoreText.a(GameContext.getInstance().activity.getString(R.string.score) + "\t\t\t\n" + elapsed);
	}
}
