/*
 * One-shot pickup on a DelayedTrap worth 350 points, reaching the scene through its HiddenBlock
 * owner; unlike the 250 variant it plays the pickup sound and does not call enterBonusRoom.
 */
package com.raldaro.trollface.run.scene;

import com.raldaro.trollface.run.trap.DelayedTrap;

final class Bonus350Body extends DelayedTrap
{
    boolean collected = false;
    final private HiddenBlock owner;

    Bonus350Body( final HiddenBlock owner,
                final float pX, final float pY, 
                final org.andengine.opengl.c.c.c pTextureRegion, 
                final org.andengine.opengl.d.e pBufferObjectManager)
    {
        super(pX, pY, pTextureRegion, pBufferObjectManager);
        
        this.owner = owner;
    }

    @Override
    public void onTrigger()
    {
        // All three checks must pass: not yet collected, player.a(this) holds, and the player is
        // not fallenOff.
        if(!collected 
            && owner.levelScene.player.a(this)
            && !owner.levelScene.player.fallenOff)
        {
            trigger();
            collected = true;
            // The pickup sound is played only when present, since it may be null.
            if(owner.levelScene.context.pickupSound!=null)
                owner.levelScene.context.pickupSound.e();

            owner.levelScene.addScore(350);
        }
    }

}
