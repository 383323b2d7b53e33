/*
 * Sprite that waits until its x is within 704 of the camera's m() value, then once slides sideways
 * over 0.2 seconds. It moves 11 to the right when not mirrored, or 12 to 19 in a random direction
 * when mirrored. fire() runs on every update, whether or not it has spawned.
 */
package com.raldaro.trollface.run.enemy;

import java.util.Random;

public abstract class LaunchEnemy extends org.andengine.c.e.e {

	private org.andengine.b.a.a_2 camera;
	boolean mirrored;
	private boolean spawned = false;

	public LaunchEnemy(float x, float y, org.andengine.opengl.c.c.b textureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager,
			org.andengine.b.a.a_2 camera, boolean mirrored) {
		super(x, y, textureRegion, vertexBufferObjectManager);
		v();
		this.mirrored = mirrored;
		this.camera = camera;
		this.c(y - D()/2);
	}
	
	@Override
	protected final void a(float s){
		super.a(s);
		
		// The spawned flag makes this branch run at most once.
		if(!spawned && (z() - camera.m() < 704)){
			spawned = true;
			H();

			Random r = new Random();

			int direction = 1;
			new StringBuilder().append(r.nextInt(2));

			if(mirrored && r.nextInt(2) == 1)
			{
				direction= -1;
			}
			
			if(mirrored){
				// nextInt(8) gives 0 to 7, so the offset is 12 to 19, e.g. 12 + 5 = 17.
				float targetX = G() + direction * (12 + r.nextInt(8));
				org.andengine.c.a.n moveToModifier = new org.andengine.c.a.n(0.2f, targetX);
				this.a(new org.andengine.c.a.i(moveToModifier));
			}
			
			else {
				float targetX = G() + direction * 11;
				org.andengine.c.a.n moveToModifier = new org.andengine.c.a.n(0.2f, targetX);
				this.a(new org.andengine.c.a.i(moveToModifier));
			}
			
		}
		fire();
	}
	
	public abstract void fire();
	
	

}
