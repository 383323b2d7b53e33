/*
 * Builds a column of five kinematic traps at x pArea.a + pArea.c / 2 and keeps them cycling. Any
 * trap whose A() drops below -50 is moved one spacing above the current tail and becomes the new
 * tail. The five traps share tail through this spawner, so it must be set at the end of spawn()
 * before any trap updates. Each trap's aM follows the same level rule as the other traps.
 */
package com.raldaro.trollface.run.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import com.raldaro.trollface.run.resources.GameContext;

public final class TrapSpawner {
	
	KinematicTrap tail;
	float spacing = 250.0f;
	private int amount = 5;
	private int levelNumber = -1;
	
	public final KinematicTrap[] spawn(org.andengine.d.b.d pArea, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e world, FixtureDef groundFixture, 
			org.andengine.b.a.a_2 camera, PlayerSprite player, int levelNumber) {
		KinematicTrap[] traps = new KinematicTrap[amount];
		
		this.levelNumber = levelNumber;
		
		for(int i = 0;i < amount;i++) {
			// Trap i starts at 250 * i + 50, giving 50, 300, 550, 800 and 1050.
			KinematicTrap trap = new KinematicTrap(pArea.a + (pArea.c )/2, spacing*i + 50, pTextureRegion, pVertexBufferObjectManager, world,
					BodyDef.BodyType.KinematicBody, groundFixture, camera, player) {
				@Override
				protected final void a(float pSecondsElapsed) {
					super.a(pSecondsElapsed);
					// Recycle traps that leave the screen by moving them above the last one
					if(this.A() < -50) {
						// The body coordinate gains 250 / 32 = 7.8125 over tail's, keeping the
						// recycled trap one spacing above the highest trap.
						body.setTransform(body.getPosition().x, tail.body.getPosition().y + spacing/32 , 0);
						tail = this;
					}
				}
			};	
			traps[i] = trap;
			if(levelNumber > 0) {
				if(GameContext.getInstance().levelScene.specialMode) {
					trap.aM = 3;
				}
				else if(levelNumber % 10 == 0){
					trap.aM = 4;
				}
				else {
					trap.aM = levelNumber / 20;
				}
			}
		}
		
		// The last trap created starts highest, so it is the first tail.
		tail = traps[traps.length - 1];
		return traps;
	}
	
	
}
