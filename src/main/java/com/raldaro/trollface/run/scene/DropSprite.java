package com.raldaro.trollface.run.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.level.PatrolTrap;
import com.raldaro.trollface.run.level.PlayerSprite;

/**
 * A sprite that turns into a falling body shortly after the player touches it from above.
 */
final class DropSprite extends PatrolTrap {

	final LevelScene scene;

	DropSprite(LevelScene scene, float x, float y, org.andengine.opengl.c.c.c textureRegion,
			org.andengine.opengl.d.e vertexBufferObjectManager,
			org.andengine.d.a.a.e physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera,
			PlayerSprite player, int offset_start_position) {
		super(x, y, textureRegion, vertexBufferObjectManager, physicsWorld, bodyType, fixtureDef, camera, 2,
				player, 0.0F,
				offset_start_position);
		this.scene = scene;
	}

	@Override
	public final void update() {
		
		// Drops only when the player is not moving up and has not fallen off; the 5-unit margin in
		// the check below lets the player count as on top while slightly overlapping the sprite.
		if (scene.player.a(this)) {
			
			// Player is on top of the sprite and not moving up
			if ((scene.player.A() - (scene.player.D() / 2) + (D() / 2) + 5 > A())
					&& scene.player.body.getLinearVelocity().y <= 0
					&& !scene.player.fallenOff) {
				// Let it fall after a short delay
				a(

						new org.andengine.b.b.b.b(0.05f, new org.andengine.b.b.b.a_2() {

							@Override
							public final void a(org.andengine.b.b.b.b timerHandler) {
								R();
								// Switching to DynamicBody hands the sprite to the physics world,
								// which makes it fall; this happens 0.05 s after the check passes.
								body.setType(BodyDef.BodyType.DynamicBody);

							}
						}));
			}
		}

	}


}
