/*
 * Listener held for a balloon sprite; when its modifier callback fires, it attaches a new
 * BalloonTimer, built around this listener, to that same balloon, and its second callback does
 * nothing.
 */
package com.raldaro.trollface.run.scene;

final class BalloonListener implements org.andengine.c.a.h.a_2
{
    final org.andengine.c.e.e balloon;

    final HiddenBlock owner;

    BalloonListener(final HiddenBlock owner, final org.andengine.c.e.e balloon)
    {
        this.owner = owner;
        this.balloon = balloon;
    }
    
    @Override
    public void a(final org.andengine.g.g.g pModifier, final Object pItem)
    {
        balloon.a(new BalloonTimer(this));
        
    }

    @Override
    public void a(final Object pItem)
    {
    }
}
