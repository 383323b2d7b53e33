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

		if (GameContext.getInstance().level.music != null)
			GameContext.getInstance().level.music.l();
		
		if ((GameContext.getInstance().level.paused == false) && (returnToStart.player.fallenOff == false))
			if (GameContext.getInstance().level.music != null)
				GameContext.getInstance().level.music.g();
	}

}
