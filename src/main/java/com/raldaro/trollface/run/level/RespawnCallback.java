/*
 * Its a puts the player back at spawnX at a fixed height and clears its motion after calling
 * hud.b(false). It swaps the scene music back to the track stored through PlayerSprite.saveMusic,
 * then resets the camera and the line body before unfreezing the player.
 */
package com.raldaro.trollface.run.level;

import com.raldaro.trollface.run.resources.GameContext;

import org.andengine.b.b.b.b;

public final class RespawnCallback implements org.andengine.b.b.b.a_2
    {
        final PlayerSprite player;
        final float spawnX, spawnY;
        final float boundsY;

        public RespawnCallback(PlayerSprite playerSprite, float spawnX, float boundsY)
        {
            super();
            player = playerSprite;
            this.spawnX = spawnX;
            // spawnY is always 800, whatever the caller passes, so the body goes to 800 / 32 = 25.
            spawnY = 800;
            this.boundsY = boundsY;
        }

        @Override
        public void a(b pTimerHandler)
        {
            GameContext.getInstance().levelScene.hud.b(false);
            player.body.setTransform((spawnX / 32), (spawnY / 32), 0);
            player.stopMovement();
            // stopMovement zeroes only x, and only while alive is above 0, so this clears both
            // components in every case.
            player.body.setLinearVelocity(0, 0);

            if (GameContext.getInstance().levelScene.music != null)
            {
                GameContext.getInstance().levelScene.music.f();
            }

            GameContext.getInstance().levelScene.music = PlayerSprite.getSavedMusic(player);

            if (GameContext.getInstance().levelScene.music != null)
            {
                GameContext.getInstance().levelScene.music.l();
            }

            // After a fall the music is still swapped and l() is called, but e() is skipped.
            if (!player.fallenOff && GameContext.getInstance().levelScene.music != null)
            {
                GameContext.getInstance().levelScene.music.e();
            }

            // spawnX - 600 matches the z() - 600 that the run handler passes to camera.a;
            // alignLine then moves the line body to camera.b() / 32.
            player.camera.a(spawnX - 600, boundsY, player.camera.d());
            player.alignLine();
            player.frozen = false;
            player.groundContacts = 1;
        };
    }
