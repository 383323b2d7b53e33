/*
 * One-shot mushroom pickup on a BouncingTrap with its own physics fixture; once onTrigger's checks
 * pass it applies form 1 to the player whatever the current form, plays the shared pickup sound
 * and adds 100 points.
 */
package com.raldaro.trollface.run.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.trap.BouncingTrap;

final class MushroomBody extends BouncingTrap
{
    boolean collected = false;
    final private HiddenBlock owner;

    MushroomBody( final HiddenBlock owner,
                final float pX, 
                final float pY, 
                final org.andengine.opengl.c.c.b pTextureRegion,
                final org.andengine.opengl.d.e pBufferObjectManager, 
                final org.andengine.d.a.a.e physicsWorld, 
                final FixtureDef fixture)
    {
        super(pX, pY, 
            pTextureRegion, pBufferObjectManager, 
            physicsWorld,
            fixture);
        
        this.owner = owner;
    }

    @Override
    public void onTrigger()
    {
        // collected blocks a second reward, and a player marked fallenOff cannot collect.
        if(!collected 
            && owner.levelScene.player.a(this)
            && !owner.levelScene.player.fallenOff)
        {
            trigger();
            collected = true;
            owner.levelScene.player.applyForm(1);
            LevelScene.playPickupSound();

            owner.levelScene.addScore(100);
        }
    }

}
