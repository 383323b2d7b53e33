/*
 * Abstract base for static ground sprites. The constructor makes a static Box2D body tagged
 * "ground" and stores its y in physics units. Each update then calls the subclass's b(). countHit
 * raises aM on each hit. Once aM is past the limit it hides the platform and deactivates its body,
 * hands the platform to level.a(), and lowers the level's footContacts.
 */
package com.raldaro.trollface.run.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.scene.LevelScene;

public abstract class GroundPlatform extends BodySprite {
	
	public float lastHitTime = -999;
	
	public boolean landed = false;
	public boolean flagG = false;
	
	public float groundY;
	
	int counter = 0;
	
	public Body groundBody;
	
	public boolean busy;
	
	// Counts a hit; after the third one the platform is removed from the level
	static void countHit(GroundPlatform platform, LevelScene level) {
		// With aM at 0, two hits raise it to 1 and then 2, and the next hit takes the removal
		// branch; every hit calls e() on hitSound when it is loaded.
		if (platform.aM < 2) {
			platform.aM++;
			if (platform.aM == 0) {
				if (GameContext.getInstance().hitSound != null) {
					GameContext.getInstance().hitSound.e();
				}
			} else if (GameContext.getInstance().hitSound != null) {
				GameContext.getInstance().hitSound.e();
			}
		} else {
			if (GameContext.getInstance().hitSound != null) {
				GameContext.getInstance().hitSound.e();
			}
			platform.b(false);
			platform.groundBody.setActive(false);
			level.a(platform, false);
			level.player.clearGrounded();
			level.footContacts--;
			// Clamped at zero so a removal can never leave footContacts negative.
			if (level.footContacts < 0) {
				level.footContacts = 0;
			}
			level.player.updateIdle();
		}
	}
	
	public GroundPlatform(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e mPhysicsWorld,
			FixtureDef groundFixture) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

		this.v();
		this.groundBody = org.andengine.d.a.a.d.a(mPhysicsWorld, this, BodyDef.BodyType.StaticBody, groundFixture);
		this.groundBody.setUserData("ground");
		
		this.groundY = groundBody.getPosition().y;
	}
	
	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		
		this.b();
	}
	
	public abstract void b();
}
