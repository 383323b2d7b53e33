package com.raldaro.trollface.run.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

final class ExitListener implements org.andengine.c.e.a_2.a_3
{
    final LevelExitBody exitBody;

    ExitListener(final LevelExitBody exitBody)
    {
        this.exitBody = exitBody;
    }

    @Override
    public void b()
    {
    }

    @Override
    public void a()
    {
        if(exitBody.levelScene.context.exitSound!=null)
            exitBody.levelScene.context.exitSound.e();
    }

    @Override
    public void a(final int event)
    {
        // event 6 spawns the exit body
        if(event == 6)
        {
            if(exitBody.levelScene.context.exitSpawnSound!=null)
                exitBody.levelScene.context.exitSpawnSound.e();

            final ExitBody trap = new ExitBody(this, 
                exitBody.z()-exitBody.B()/2, 
                exitBody.A()-40.0f, 
                exitBody.levelScene.context.exitTexture, 
                exitBody.levelScene.vertexBufferManager, 
                exitBody.levelScene.physicsWorld,
                BodyDef.BodyType.KinematicBody,
                LevelScene.defaultFixtureDef,
                exitBody.levelScene.camera);

            exitBody.levelScene.c(trap);
        }
    }

    @Override
    public void c()
    {
        final long pDuration[] = new long[] {160,160};
        exitBody.a(pDuration,null);
    }
    
}
