/*
 * One-shot heart pickup on a TriggeredTrap that raises the player's form, refreshes the animation,
 * plays the shared pickup sound and adds 100 points.
 */
package com.raldaro.trollface.run.scene;

import com.raldaro.trollface.run.trap.TriggeredTrap;

final class HeartBody extends TriggeredTrap
{
    boolean collected = false;
    final private HiddenBlock owner;

    HeartBody( final HiddenBlock owner,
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
        // The player's A() must also be at least this body's, and the player's z() must be within
        // half of B() plus 10 on either side: with z() 100 and B() 40, only a player z() strictly
        // between 70 and 130 passes.
        if(!collected 
            && owner.levelScene.player.a(this)
            && !owner.levelScene.player.fallenOff
            && owner.levelScene.player.A() >= this.A()
            && owner.levelScene.player.z()+10 > this.z()-this.B()/2
            && owner.levelScene.player.z()-10 < this.z()+this.B()/2)
        {
            trigger();
            collected = true;
            // formState 0 goes to form 1 and any positive state to form 2; a negative state
            // changes no form but still refreshes the animation.
            if(owner.levelScene.player.formState == 0)
                owner.levelScene.player.applyForm(1);
            else if( owner.levelScene.player.formState > 0)
                owner.levelScene.player.applyForm(2);

            owner.levelScene.player.updateAnimation();
            LevelScene.playPickupSound();

            owner.levelScene.addScore(100);
        }
    }

}
