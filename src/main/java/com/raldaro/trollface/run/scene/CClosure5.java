package com.raldaro.trollface.run.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.level.TimedTrap;
import com.raldaro.trollface.run.trap.PairTrap;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

final class CClosure5 extends TimedTrap {
	final int row;
	final int col;
	private boolean done = false;
	final org.andengine.d.b.d objectData;
	final LevelScene levelScene;

	CClosure5(LevelScene levelScene_1, float x, float y,
			org.andengine.opengl.c.c.c texture_region,
			org.andengine.opengl.d.e optimized_sprite_vertex_buffer_object,
			org.andengine.d.a.a.e pPhysicsWorld, FixtureDef pFixtureDef,
			final int row_1, final int col_1,
			final org.andengine.d.b.d objectData_1) {
		super(x, y, texture_region, optimized_sprite_vertex_buffer_object,
				pPhysicsWorld, pFixtureDef);
		levelScene = levelScene_1;
		row = row_1;
		col = col_1;
		objectData = objectData_1;
	}

	@Override
	public final void updateTrap() {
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
			levelScene.blockGrid[row][col] = this;
			levelScene.blockGrid[row][col + 1] = this;
			levelScene.blockGrid[row + 1][col] = this;
			levelScene.blockGrid[row + 1][col + 1] = this;
			levelScene.markBlock(this, true);
		}
		aF = false;
		aM = ac() - 1;
		b(true);
		final org.andengine.d.b.i<org.andengine.d.b.g> other_props = objectData.e;
		if (other_props.size() != 0) {
			if (other_props.get(0).a.equals("coin")) {
				levelScene.coins++;
				levelScene.addCoins();
				if (levelScene.context.pickupSound != null)
					levelScene.context.pickupSound.e();
				final BonusListener obj = new BonusListener(this);
				a(new org.andengine.b.b.b.b(0.1f, obj));
				final float x_1 = z();
				final float y_1 = A() + D() / 2.0f + 20.0f
						+ levelScene.context.coinTexture.c() / 2f;
				final org.andengine.opengl.c.c.c texture = levelScene.context.coinTexture;
				final org.andengine.opengl.d.e buffer = levelScene.vertexBufferManager;
				PairTrap o = new PairTrap(x_1, y_1, texture, buffer);
				levelScene.c(o);
				levelScene.addScore(50);
			} else {
				if (levelScene.context.pickupSound != null)
					levelScene.context.pickupSound.e();
				if (other_props.get(0).a.equals("star")) {
					if (levelScene.context.starSound != null)
						levelScene.context.starSound.e();
					final float x_1 = z();
					final float y_1_1 = A() + 11f;
					final org.andengine.opengl.c.c.c texture = levelScene.context.starTexture;
					final org.andengine.opengl.d.e buffer = levelScene.vertexBufferManager;
					final org.andengine.d.a.a.e world = levelScene.physicsWorld;
					final FixtureDef fixture = org.andengine.d.a.a.d.a(0.0f, 1.0f,
							0.0f, false, (short) 4, (short) 129);
					Bonus250Body body = new Bonus250Body(this, x_1, y_1_1, texture,
							buffer);
					levelScene.hazardLayer.c(body);
				} else if (other_props.get(0).a.equals("diamond")) {
					if (levelScene.context.starSound != null)
						levelScene.context.starSound.e();
					final float x_1 = z() + 1f;
					final float y_1_1 = A() + D() / 2.0f + 20.0f;
					final org.andengine.opengl.c.c.c texture = levelScene.context.diamondTexture;
					final org.andengine.opengl.d.e buffer = levelScene.vertexBufferManager;
					final org.andengine.d.a.a.e world = levelScene.physicsWorld;
					final FixtureDef fixture = org.andengine.d.a.a.d.a(0.0f, 0.6f,
							0.0f, false, (short) 4, (short) 129);
					Bonus350Body o = new Bonus350Body(this, x_1, y_1_1, texture,
							buffer);
					levelScene.c(o);
				} else if (other_props.get(0).a.equals("mush")) {
					if (levelScene.context.mushroomAppearSound != null)
						levelScene.context.mushroomAppearSound.e();
					if (levelScene.player.formState == 0) {
						final float x_1_2 = z();
						final float y_1_1 = A() + 10f;
						final org.andengine.opengl.c.c.b texture = levelScene.context.mushroomTexture;
						final org.andengine.opengl.d.e buffer = levelScene.vertexBufferManager;
						final org.andengine.d.a.a.e world = levelScene.physicsWorld;
						final FixtureDef fixture = org.andengine.d.a.a.d.a(0.0f,
								0.0f, 0.0f, false, (short) 4, (short) 129);
						MushroomBody o = new MushroomBody(this, x_1_2, y_1_1,
								texture, buffer, world, fixture);
						levelScene.hazardLayer.c(o);
					} else {
						final float x_1_2 = z();
						final float y_1_1 = 11f + A();
						final org.andengine.opengl.c.c.c texture = levelScene.context.mushroomUpgradeTexture;
						final org.andengine.opengl.d.e buffer = levelScene.vertexBufferManager;

						HeartBody o = new HeartBody(this, x_1_2, y_1_1, texture,
								buffer);
						levelScene.hazardLayer.c(o);
					}
				} else if (other_props.get(0).a.equals("baloon")) {
					final float x_1_2 = z();
					final float y_1_2 = 800f;
					final org.andengine.opengl.c.c.b texture = levelScene.context.balloonTexture;
					final org.andengine.opengl.d.e buffer = levelScene.vertexBufferManager;
					org.andengine.c.e.e o = new org.andengine.c.e.e(x_1_2, y_1_2,
							texture, buffer);
					o.J();
					if (levelScene.context.balloonSound != null)
						levelScene.context.balloonSound.e();
					final float startXCoordinate = o.A();
					final float finishYCoordinate = A() + 160f;
					final BalloonListener return_obj = new BalloonListener(this, o);
					o.a(new l(2f, startXCoordinate, finishYCoordinate,
							return_obj));
					final org.andengine.c.a.h[] shapeModifiers_1 = {
							new o(1.0f, 0.95f,
									1.05f), new o(1.0f, 1.05f, 0.95f) };
					final p loopshapemodifier_1_1 = new p(shapeModifiers_1);
					o.a(new org.andengine.c.a.i(loopshapemodifier_1_1));

					levelScene.c(o);
				}
			}
		}
		levelScene.collectedCount++;
		hiddenGroundBody.setActive(true);
		if (levelScene.activateImmediately)
			activate();
	}
}
