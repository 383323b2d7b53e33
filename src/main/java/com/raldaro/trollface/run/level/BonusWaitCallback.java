/*
 * Its two-argument a gives the player an a_2 built from 1.5f, 1f and 0f, sets aF to false and
 * shows the current form's idle frame. It then adds a b of 1.5f that wraps a BonusSaveCallback,
 * which reaches the scene through startCallback.
 */
package com.raldaro.trollface.run.level;

import org.andengine.b.b.b.b;

final class BonusWaitCallback implements org.andengine.c.a.h.a_2
    {
        final BonusStartCallback startCallback;

        BonusWaitCallback(BonusStartCallback callback)
        {
            super();
            startCallback = callback;
        }

        @Override
        public void a(Object pItem)
        {
        }

        @Override
        public void a(org.andengine.g.g.g pModifier, Object pItem)
        {
            org.andengine.c.a.a_2 fade = new org.andengine.c.a.a_2(1.5f, 1f, 0f);
            startCallback.player.a(fade);
            startCallback.player.aF = false;
            startCallback.player.setIdleFrame();
            b pause =
                new b(1.5f, new BonusSaveCallback(this));
            startCallback.player.a(pause);
        };
    }
