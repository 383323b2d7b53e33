/*
 * A timer callback that, when fired, passes its scene to ScoreScene.startScoreCounter and does
 * nothing else.
 */
package com.raldaro.trollface.run.options;

final class ScoreStartListener implements org.andengine.b.b.b.a_2 {
	final ScoreScene scene;

	ScoreStartListener(final ScoreScene scene) {
		this.scene = scene;
	}
	
	@Override
	public final void a(org.andengine.b.b.b.b timerHandler) { 
		ScoreScene.startScoreCounter(scene);
	}
}
