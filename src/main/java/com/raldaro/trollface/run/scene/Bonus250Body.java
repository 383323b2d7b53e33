/*
 * One-shot pickup on a ChasingTrap that adds 250 points and calls the player's enterBonusRoom,
 * reaching the scene and player through the owning HiddenBlock's levelScene.
 */
package com.raldaro.trollface.run.scene;

import com.raldaro.trollface.run.trap.ChasingTrap;

final class Bonus250Body extends ChasingTrap
{
    boolean collected = false;
    final private HiddenBlock owner;

    Bonus250Body( final HiddenBlock owner,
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
        // The collected flag limits the reward to one even if onTrigger keeps firing, and a player
        // marked fallenOff gets nothing.
        if(!collected 
            && owner.levelScene.player.a(this)
            && !owner.levelScene.player.fallenOff)
        {
            trigger();
            collected = true;

            owner.levelScene.addScore(250);

            owner.levelScene.player.enterBonusRoom();
        }
    }

}
