/*
 * Base for traps whose subclass spawnTrap runs on every a(dt) update, after the parent's a(dt), so
 * its spawn logic is polled each update. The constructor sets eight frame entries (four of 200,
 * four of 0) and keeps the level scene from the GameContext singleton in scene, and b calls c() on
 * the GL state after the parent's b.
 */
package com.raldaro.trollface.run.trap;

import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.scene.LevelScene;

public abstract class AnimatedTrap extends org.andengine.c.e.a_2{

	public LevelScene scene;
	
	public AnimatedTrap(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		v();
		a(new long[]{200, 200, 200, 200, 0, 0, 0, 0}, null);
		scene = GameContext.getInstance().levelScene;
	}
	
	@Override
	protected final void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
		super.b(pGLState, pCamera);
		pGLState.c();
	}
	
	@Override
	protected final void a(float dt) {
		super.a(dt);
		spawnTrap();
	}
	
	public abstract void spawnTrap();

}
