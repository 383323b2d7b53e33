/*
 * Handles touches on a button placed at y 520. An event whose e() holds calls e() on clickSound,
 * if it is loaded, and sets pressed. A later event whose f() holds while pressed opens the Play
 * Games leaderboards screen through the shared GameContext client, or calls connect() if that
 * client is not connected.
 */
package com.raldaro.trollface.run.options;

import com.google.android.gms.games.Games;
import com.raldaro.trollface.run.resources.GameContext;

final class LeaderboardsButton extends org.andengine.c.e.c {
	final LevelMenu menu;
	boolean pressed = false;
	
	LeaderboardsButton(LevelMenu menu, float cx, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vertexBufferManager) {
		super(cx, 520f, textureRegion, vertexBufferManager);
		this.menu = menu;
	}

	@Override
	public final boolean a (org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		if (pSceneTouchEvent.e()) {
			if (GameContext.getInstance().clickSound != null) {
				GameContext.getInstance().clickSound.e();
			}
			pressed = true;
		} else if (pSceneTouchEvent.f() && pressed) {
			if (GameContext.getInstance().googleApiClient.isConnected()) {
				// The activity's onActivityResult receives 123456 as the request code for this
				// launch.
				GameContext.getInstance().activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(GameContext.getInstance().googleApiClient), 123456);
			} else {
				// connect() only starts connecting, so the leaderboards open only on a later press
				// once the client reports connected.
				GameContext.getInstance().googleApiClient.connect();
			}
		}
		// Returns true for every event, whichever branch ran.
		return true;
	}
}
