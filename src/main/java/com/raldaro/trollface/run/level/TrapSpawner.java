package com.raldaro.trollface.run.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import com.raldaro.trollface.run.resources.GameContext;

public final class TrapSpawner {
	
	KinematicTrap tail;
	float spacing = 250.0f;
	private int amount = 5;
	private int difficulty = -1;
	
	public final KinematicTrap[] spawn(org.andengine.d.b.d pArea, org.andengine.opengl.c.c.c pVertexBufferObjectManager,
			org.andengine.opengl.d.e pShaderProgram, org.andengine.d.a.a.e world, FixtureDef groundFixture, 
			org.andengine.b.a.a_2 player, PlayerSprite partner, int diff) {
		KinematicTrap[] traps = new KinematicTrap[amount];
		
		this.difficulty = diff;
		
		for(int i = 0;i < amount;i++) {
			KinematicTrap trap = new KinematicTrap(pArea.a + (pArea.c )/2, spacing*i + 50, pVertexBufferObjectManager, pShaderProgram, world,
					BodyDef.BodyType.KinematicBody, groundFixture, player, partner) {
				@Override
				protected final void a(float pSecondsElapsed) {
					super.a(pSecondsElapsed);
					// Recycle traps that leave the screen by moving them above the last one
					if(this.A() < -50) {
						body.setTransform(body.getPosition().x, tail.body.getPosition().y + spacing/32 , 0);
						tail = this;
					}
				}
			};	
			traps[i] = trap;
			if(diff > 0) {
				if(GameContext.getInstance().levelScene.specialMode) {
					trap.aM = 3;
				}
				else if(diff % 10 == 0){
					trap.aM = 4;
				}
				else {
					trap.aM = diff / 20;
				}
			}
		}
		
		tail = traps[traps.length - 1];
		return traps;
	}
	
	
}
