/*
 * Ground hazard holding its LevelScene and a flipped flag that TrapAttackBody writes through
 * TrapListener; its active update does nothing, and deactivate hands five values of 150 and a new
 * TrapListener to b(), but only while more than one hit remains.
 */
package com.raldaro.trollface.run.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.level.PlayerSprite;
import com.raldaro.trollface.run.enemy.GroundHazard;

final class TrapBody extends GroundHazard
{
    final LevelScene levelScene;
    boolean flipped = false;

    TrapBody(final LevelScene levelScene,
                       final float pX, 
                       final float pY,
                       final org.andengine.opengl.c.c.c pTextureRegion, 
                       final org.andengine.opengl.d.e pBufferObjectManager,
                       final org.andengine.d.a.a.e physicsWorld, 
                       final BodyDef.BodyType pBodyType,
                       final FixtureDef pFixtureDef, 
                       final org.andengine.b.a.a_2 camera,
                       final PlayerSprite player,
                       final LevelScene level)
    {
        super(pX, pY, 
                pTextureRegion, pBufferObjectManager, 
                physicsWorld, 
                pBodyType, 
                pFixtureDef, 
                camera,
                player,
                level);

        this.levelScene = levelScene;
    }
    
    @Override
    public void updateActive()
    {
    }
    
    @Override
    public void deactivate()
    {
        // With hitsLeft at 1 or less nothing happens here and no TrapListener is created.
        if(hitsLeft>1)
        {
            b(new long[] {150, 150,150, 150,150}, new TrapListener(this));
        }
    }
}
