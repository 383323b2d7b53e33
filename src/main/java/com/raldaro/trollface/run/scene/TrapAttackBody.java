/*
 * Body tied to a TrapBody through the trapBody field of its TrapListener; while active it writes
 * that TrapBody's flipped flag from LevelScene.touchAttacker and dies on contact with any active
 * bullet, launching that bullet.
 */
package com.raldaro.trollface.run.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.enemy.DescendingTrap;

final class TrapAttackBody extends DescendingTrap
{
    final private TrapListener listener;

    TrapAttackBody(final TrapListener listener,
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
        switch(LevelScene.touchAttacker(listener.trapBody.levelScene, listener.trapBody.levelScene.player, this, listener.trapBody.flipped, true))
        {
            case 1:
                listener.trapBody.flipped = false;
                break;
                
            case 2:
                listener.trapBody.flipped = true;
                break;
        
            case 3:
                listener.trapBody.flipped = true;
                break;
        }
        
        for(int i=0;i<listener.trapBody.levelScene.bullets.size();i++)
        {
            // A disabled body ignores bullets, and the loop goes on checking after a hit.
            if(!disabled && listener.trapBody.levelScene.bullets.get(i).body.isActive() 
                && a(listener.trapBody.levelScene.bullets.get(i)))
            {
                // Knock-back is fixed at -1 here instead of coming from positions, and unlike
                // ExitBody the bullet count is not refreshed after launch().
                knockBackDirection = -1;

                onDeath();

                listener.trapBody.levelScene.bullets.get(i).launch();
            }
        }
    }
}
