/*
 * Body that ExitListener adds on event 6 of a LevelExitBody; each active update it sets that
 * boss's flipped flag from LevelScene.touchAttacker and checks every bullet in the level scene
 * against itself.
 */
package com.raldaro.trollface.run.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.enemy.DescendingTrap;

final class ExitBody extends DescendingTrap
{
    final private ExitListener listener;

    ExitBody(final ExitListener listener,
                final float pX, 
                final float pY, 
                final org.andengine.opengl.c.c.c pTextureRegion, 
                final org.andengine.opengl.d.e pBufferObjectManager, 
                final org.andengine.d.a.a.e physicsWorld, 
                final BodyDef.BodyType pBodyType, 
                final FixtureDef pFixtureDef,
                final org.andengine.b.a.a_2 camera)
    {
        super(pX, pY, pTextureRegion, pBufferObjectManager, physicsWorld, pBodyType, pFixtureDef, camera);
        
        this.listener = listener;
    }

    @Override
    public void updateActive()
    {
        /// update flipping
        switch(LevelScene.touchAttacker(listener.boss.levelScene, listener.boss.levelScene.player, this, listener.boss.flipped, true))
        {
            case 1:
                listener.boss.flipped = false;
                break;
                
            case 2:
                listener.boss.flipped = true;
                break;
        
            case 3:
                listener.boss.flipped = true;
                break;
        }
        
        for(int i=0;i<listener.boss.levelScene.bullets.size();i++)
        {
            // Only active bullets count, and a disabled body ignores them all; the loop does not
            // stop after a hit.
            if(!disabled && listener.boss.levelScene.bullets.get(i).body.isActive() 
                && a(listener.boss.levelScene.bullets.get(i)))
            {
                // Knock-back is the player's z() minus this body's z(), truncated toward zero by
                // the int cast, so 130.7 minus 100.2 gives 30.
                knockBackDirection = (int)(listener.boss.levelScene.player.z() - this.z());

                onDeath();

                listener.boss.levelScene.bullets.get(i).launch();
                // After the bullet is passed to launch(), the scene's bullet count is refreshed.
                listener.boss.levelScene.refreshBulletCount();
            }
        }
    }

    
}
