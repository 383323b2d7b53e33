/*
 * Callbacks a LevelExitBody receives once deactivate hands it this listener: one plays the exit
 * sound, event 6 adds an ExitBody to the level scene with its own spawn sound, and another passes
 * {160,160} with no listener to the boss's a().
 */
package com.raldaro.trollface.run.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

final class ExitListener implements org.andengine.c.e.a_2.a_3
{
    final LevelExitBody boss;

    ExitListener(final LevelExitBody boss)
    {
        this.boss = boss;
    }

    @Override
    public void b()
    {
    }

    @Override
    public void a()
    {
        if(boss.levelScene.context.exitSound!=null)
            boss.levelScene.context.exitSound.e();
    }

    @Override
    public void a(final int event)
    {
        // event 6 spawns the exit body
        if(event == 6)
        {
            if(boss.levelScene.context.exitSpawnSound!=null)
                boss.levelScene.context.exitSpawnSound.e();

            // The ExitBody sits at the boss's z() minus half its B() and at A() minus 40, as a
            // kinematic body using LevelScene.defaultFixtureDef; it gets this listener so it can
            // reach the boss.
            boss.levelScene.c(new ExitBody(this, 
                boss.z()-boss.B()/2, 
                boss.A()-40.0f, 
                boss.levelScene.context.exitTexture, 
                boss.levelScene.vertexBufferManager, 
                boss.levelScene.physicsWorld,
                BodyDef.BodyType.KinematicBody,
                LevelScene.defaultFixtureDef,
                boss.levelScene.camera));
        }
    }

    @Override
    public void c()
    {
        boss.a(new long[] {160,160},null);
    }
    
}
