/*
 * A timer callback that ScoreCounter registers on a new high score. When it fires, it calls e() on
 * GameContext's highScoreSound, skipping the call if the sound is null.
 */
package com.raldaro.trollface.run.options;

import com.raldaro.trollface.run.resources.GameContext;

final class ScoreFinishedListener implements org.andengine.b.b.b.a_2 {
	final ScoreCounter counter;
	
	ScoreFinishedListener(final ScoreCounter counter) {
		this.counter = counter;
	}
	
	@Override
	public final void a(org.andengine.b.b.b.b timerHandler) { 
		if (GameContext.getInstance().highScoreSound != null) {
			GameContext.getInstance().highScoreSound.e();
		}	
	}

}
