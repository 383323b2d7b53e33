package com.raldaro.trollface.run.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.enemy.DescendingTrap;

import org.andengine.c.b_2;

final class ExitBody extends DescendingTrap
{
    final private ExitListener listener;

    ExitBody(final ExitListener listener,
                final float pX, 
                final float pY, 
                final org.andengine.opengl.c.c.c pTextureRegion, 
                final org.andengine.opengl.d.e pBufferObjectManager, 
                final org.andengine.d.a.a.e physics, 
                final BodyDef.BodyType pBodyType, 
                final FixtureDef pFixtureDef,
                final org.andengine.b.a.a_2 camera)
    {
        super(pX, pY, pTextureRegion, pBufferObjectManager, physics, pBodyType, pFixtureDef, camera);
        
        this.listener = listener;
    }

    @Override
    public void updateActive()
    {
        /// update flipping
        switch(LevelScene.touchAttacker(listener.exitBody.levelScene, listener.exitBody.levelScene.player, this, listener.exitBody.flipped, true))
        {
            case 1:
                listener.exitBody.flipped = false;
                break;
                
            case 2:
                listener.exitBody.flipped = true;
                break;
        
            case 3:
                listener.exitBody.flipped = true;
                break;
        }
        
        for(int i=0;i<listener.exitBody.levelScene.bullets.size();i++)
        {
            if(!disabled && listener.exitBody.levelScene.bullets.get(i).body.isActive() 
                && a((b_2) listener.exitBody.levelScene.bullets.get(i)))
            {
                knockBackDirection = (int)(listener.exitBody.levelScene.player.z() - this.z());

                onDeath();

                listener.exitBody.levelScene.bullets.get(i).launch();
                listener.exitBody.levelScene.refreshBulletCount();
            }
        }
    }

    
}
