package com.raldaro.trollface.run.level;

/**
 * The way back out of a bonus room: where the player comes out and the music to stop when it is out.
 * {@link DropDone} puts the player at (x, y) with the camera's second bound at groundY and moves it up;
 * {@link DropFinished} gives it back its body.
 */
public final class Drop {

	final PlayerSprite player;
	final float x;
	final float y;
	final float groundY;
	final org.andengine.a.b.a_2 music;

	public Drop(final PlayerSprite player, final float x, final float y, final float groundY,
			final org.andengine.a.b.a_2 music) {
		this.player = player;
		this.x = x;
		this.y = y;
		this.groundY = groundY;
		this.music = music;
	}
}
