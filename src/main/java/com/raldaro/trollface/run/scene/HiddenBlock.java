/*
 * Gives out a block's item once, when the player hits it from below. updateTrap runs a hit test
 * each call and, on the first hit that passes, spends the block. It then reads the first property
 * of its map object and spawns or adds whatever that property names. It shares state with its
 * LevelScene: clearing collectEnabled makes every block's test fail until the flag is set again,
 * blockGrid and markBlock record the block when activateImmediately is off, and collectedCount
 * counts the blocks taken. activate() runs at once only when activateImmediately is set.
 */
package com.raldaro.trollface.run.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.level.TimedTrap;
import com.raldaro.trollface.run.trap.PairTrap;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

final class HiddenBlock extends TimedTrap {
	final int row;
	final int col;
	/**
	 * Set on the first accepted hit; from then on the test returns at once, so a block hands out
	 * its item one time only.
	 */
	private boolean done = false;
	final org.andengine.d.b.d objectData;
	final LevelScene levelScene;

	HiddenBlock(LevelScene levelScene, float x, float y,
			org.andengine.opengl.c.c.c textureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager,
			org.andengine.d.a.a.e pPhysicsWorld, FixtureDef pFixtureDef,
			final int row, final int col,
			final org.andengine.d.b.d objectData) {
		super(x, y, textureRegion, vertexBufferObjectManager,
				pPhysicsWorld, pFixtureDef);
		this.levelScene = levelScene;
		this.row = row;
		this.col = col;
		this.objectData = objectData;
	}

	@Override
	public final void updateTrap() {
		// Returns with no effect unless all of these hold: a(camera) is false, collecting is on,
		// the block is unspent, player.a(this) is true, the player's vertical velocity is not
		// below zero, the player's computed edge is under this block's A() - 32, the two z()
		// values are at most 16 apart, and the player has not fallen off. Example for the edge:
		// with D() 60 and I() 1 it is A() - 30 + 20, that is the player's A() - 10.
		if (a(levelScene.camera) || !levelScene.collectEnabled || done
				|| !levelScene.player.a(this)
				|| levelScene.player.body.getLinearVelocity().y < 0.0f
				|| levelScene.player.A() - levelScene.player.D() / 2f
						+ (levelScene.player.D() / 3f)
						* levelScene.player.I() >= A() - 32f
				|| Math.abs(levelScene.player.z() - z()) > 16.0f
				|| levelScene.player.fallenOff)
			return;
		done = true;
		levelScene.collectEnabled = false;
		if (!levelScene.activateImmediately) {
			// Claims the four cells of a 2 by 2 square, from (row, col) to (row + 1, col + 1), so
			// row + 1 and col + 1 must lie inside blockGrid.
			levelScene.blockGrid[row][col] = this;
			levelScene.blockGrid[row][col + 1] = this;
			levelScene.blockGrid[row + 1][col] = this;
			levelScene.blockGrid[row + 1][col + 1] = this;
			levelScene.markBlock(this, true);
		}
		aF = false;
		aM = ac() - 1;
		b(true);
		// Only the first property's a value picks the item. A block with no properties gives
		// nothing, but it is still counted and its ground body is still turned on.
		final org.andengine.d.b.i<org.andengine.d.b.g> properties = objectData.e;
		if (properties.size() != 0) {
			// A coin adds to the coin count and 50 to the score, and spawns a PairTrap above the
			// block at A() + D()/2 + 20 + coinTexture.c()/2.
			if (properties.get(0).a.equals("coin")) {
				levelScene.coins++;
				levelScene.addCoins();
				if (levelScene.context.pickupSound != null)
					levelScene.context.pickupSound.e();
				a(new org.andengine.b.b.b.b(0.1f, new BonusListener(this)));
				levelScene.c(new PairTrap(z(), A() + D() / 2.0f + 20.0f
						+ levelScene.context.coinTexture.c() / 2f,
						levelScene.context.coinTexture, levelScene.vertexBufferManager));
				levelScene.addScore(50);
			} else {
				// Every item other than a coin plays the pickup sound, including a name that none
				// of the branches below matches; such a name then spawns nothing.
				if (levelScene.context.pickupSound != null)
					levelScene.context.pickupSound.e();
				if (properties.get(0).a.equals("star")) {
					if (levelScene.context.starSound != null)
						levelScene.context.starSound.e();
					levelScene.hazardLayer.c(new Bonus250Body(this, z(), A() + 11f,
							levelScene.context.starTexture, levelScene.vertexBufferManager));
				} else if (properties.get(0).a.equals("diamond")) {
					if (levelScene.context.starSound != null)
						levelScene.context.starSound.e();
					levelScene.c(new Bonus350Body(this, z() + 1f, A() + D() / 2.0f + 20.0f,
							levelScene.context.diamondTexture, levelScene.vertexBufferManager));
				} else if (properties.get(0).a.equals("mush")) {
					if (levelScene.context.mushroomAppearSound != null)
						levelScene.context.mushroomAppearSound.e();
					// Only a player whose formState is 0 gets the MushroomBody. Any other form
					// gets a HeartBody drawn from mushroomUpgradeTexture instead.
					if (levelScene.player.formState == 0) {
						levelScene.hazardLayer.c(new MushroomBody(this, z(), A() + 10f,
								levelScene.context.mushroomTexture, levelScene.vertexBufferManager,
								levelScene.physicsWorld, org.andengine.d.a.a.d.a(0.0f,
								0.0f, 0.0f, false, (short) 4, (short) 129)));
					} else {
						levelScene.hazardLayer.c(new HeartBody(this, z(), 11f + A(),
								levelScene.context.mushroomUpgradeTexture, levelScene.vertexBufferManager));
					}
				} else if (properties.get(0).a.equals("baloon")) {
					org.andengine.c.e.e balloon = new org.andengine.c.e.e(z(), 800f,
							levelScene.context.balloonTexture, levelScene.vertexBufferManager);
					balloon.J();
					if (levelScene.context.balloonSound != null)
						levelScene.context.balloonSound.e();
					balloon.a(new l(2f, balloon.A(), A() + 160f,
							new BalloonListener(this, balloon)));
					balloon.a(new org.andengine.c.a.i(new p(new o(1.0f, 0.95f,
									1.05f), new o(1.0f, 1.05f, 0.95f))));

					levelScene.c(balloon);
				}
			}
		}
		// Counted for every block taken, whatever its item.
		levelScene.collectedCount++;
		// The ground body becomes active only after the hit, once the item has been handed out.
		hiddenGroundBody.setActive(true);
		if (levelScene.activateImmediately)
			activate();
	}
}
