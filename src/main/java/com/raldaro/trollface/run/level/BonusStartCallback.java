/*
 * Its two-argument a starts the next bonus stage: it forces a ground contact, refreshes the
 * animation and plays the bonus sound when one is loaded. It then gives the player a k built from
 * 1f, z() and z() plus an offset, with a BonusWaitCallback chained for the stage after.
 */
package com.raldaro.trollface.run.level;

import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.scene.LevelScene;

public final class BonusStartCallback implements org.andengine.c.a.h.a_2
    {
        final PlayerSprite player;
        final LevelScene scene;

        public BonusStartCallback(PlayerSprite playerSprite, LevelScene scene)
        {
            super();
            player = playerSprite;
            this.scene = scene;
        }

        @Override
        public void a(Object pItem)
        {
        }

        @Override
        public void a(
            org.andengine.g.g.g pModifier,
            Object pItem)
        {
            // A groundContacts of 1 lets updateAnimation pick a run-loop table, provided alive is
            // above 0 and animationLocked is false.
            player.groundContacts = 1;
            player.updateAnimation();
            float holdTime = 1f;
            // The offset is 431 for any formState above 0 and 423 for formState 0.
            float fly = (player.formState > 0) ? 431f : 423f;
            org.andengine.c.a.k holdMove =
                new org.andengine.c.a.k(
                    holdTime,
                    player.z(),
                    player.z() + fly,
                    new BonusWaitCallback(this));

            if (GameContext.getInstance().bonusSound != null)
            {
                GameContext.getInstance().bonusSound.e();
            }

            player.a(holdMove);
        };
    }
