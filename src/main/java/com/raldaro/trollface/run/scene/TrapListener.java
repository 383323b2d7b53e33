/*
 * Only c() does work: it may play the warning sound, then creates a kinematic TrapAttackBody next
 * to trapBody, calls g(0.7f) on it, hands it to the level scene's c() and calls trapBody.d(0); the
 * other callbacks are empty.
 */
package com.raldaro.trollface.run.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.raldaro.trollface.run.enemy.DescendingTrap;

final class TrapListener implements org.andengine.c.e.a_2.a_3
{
    final TrapBody trapBody;

    TrapListener(final TrapBody trapBody)
    {
        this.trapBody = trapBody;
    }

    @Override
    public void a()
    {
    }

    @Override
    public void b()
    {
    }

    @Override
    public void a(final int event)
    {
    }

    @Override
    public void c()
    {
        if(!trapBody.a(trapBody.levelScene.camera) && trapBody.levelScene.trapArmed && trapBody.levelScene.context.trapWarningSound!=null)
            trapBody.levelScene.context.trapWarningSound.e();

        // The x offset subtracts half of B() and a quarter of the texture's b(); for example,
        // z()=100, B()=40 and b()=80 give 100-20-20=60.
        final DescendingTrap trap = new TrapAttackBody(this, 
            trapBody.z()-trapBody.B()/2-trapBody.levelScene.context.trapAttackTexture.b()/4, 
            trapBody.A(), 
            trapBody.levelScene.context.trapAttackTexture, 
            trapBody.levelScene.vertexBufferManager, 
            trapBody.levelScene.physicsWorld,
            BodyDef.BodyType.KinematicBody,
            LevelScene.defaultFixtureDef,
            trapBody.levelScene.camera);

        trap.g(0.7f);

        trapBody.levelScene.c(trap);
        trapBody.d(0);
    }
}
