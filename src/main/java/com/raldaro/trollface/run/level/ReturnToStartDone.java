/*
 * Timer listener that calls l() on the level music if it exists, then g() on it as well.
 */
package com.raldaro.trollface.run.level;

import com.raldaro.trollface.run.resources.GameContext;

import org.andengine.b.b.b.a_2;
import org.andengine.b.b.b.b;

final class ReturnToStartDone implements a_2 {


	final ReturnToStart returnToStart;
	
	ReturnToStartDone(ReturnToStart returnToStart) {
		super();
		
		this.returnToStart = returnToStart;
	}
	
	@Override
	public void a(b ptimermodifier) {

		if (GameContext.getInstance().levelScene.music != null)
			GameContext.getInstance().levelScene.music.l();
		
		// g() runs only if the scene is not paused and this ReturnToStart's player has not fallen
		// off; otherwise the music gets l() alone.
		if ((GameContext.getInstance().levelScene.paused == false) && (returnToStart.player.fallenOff == false))
			if (GameContext.getInstance().levelScene.music != null)
				GameContext.getInstance().levelScene.music.g();
	}

}
