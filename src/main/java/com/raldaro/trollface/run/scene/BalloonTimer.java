/*
 * Each a_ update runs a one-shot check on the balloon and player; once it passes, the check
 * latches, gives the balloon a new l built from 2.0, its A() value and 900.0, and respawns the
 * player at the balloon with the level scene's respawn coordinates.
 */
package com.raldaro.trollface.run.scene;

import org.andengine.c.a.l;

final class BalloonTimer implements org.andengine.b.b.c
{
    boolean triggered = false;
    
    final private BalloonListener listener;

    BalloonTimer(final BalloonListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public void a_(float pSecondsElapsed)
    {
        if(!triggered 
            && listener.balloon.a(listener.owner.levelScene.player)
            && listener.owner.levelScene.player.A() > listener.balloon.A()-listener.balloon.D()/2
            && !listener.owner.levelScene.player.fallenOff)
        {
            // Set first so every later update skips the whole block and the balloon and respawn
            // fire once.
            triggered = true;
            listener.balloon.a(new l(2.0f, listener.balloon.A(), 900.0f));
            listener.owner.levelScene.player.respawnAt(listener.balloon, 
                listener.owner.levelScene.respawnX,
                listener.owner.levelScene.respawnY,
                listener.owner.levelScene.respawnZ);
        }
    }

    @Override
    public void a_()
    {

    }
}
