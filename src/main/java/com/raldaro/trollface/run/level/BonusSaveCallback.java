/*
 * Its a method reaches the level scene through BonusWaitCallback and BonusStartCallback and halts
 * the player. It then saves progress through progressSaver, and stores the player's formState, the
 * level number and the bullet count in levelsPrefs.
 */
package com.raldaro.trollface.run.level;

import com.raldaro.trollface.run.scene.LevelScene;

import org.andengine.b.b.b.b;

final class BonusSaveCallback implements org.andengine.b.b.b.a_2
    {
        final BonusWaitCallback waitCallback;

        BonusSaveCallback(BonusWaitCallback pCallback)
        {
            super();
            waitCallback = pCallback;
        }

        @Override
        public void a(b pTimerHandler)
        {
            LevelScene scene = waitCallback.startCallback.scene;
            scene.player.stopMovement();

            scene.progressSaver.save(scene, scene.camera, scene.levelNumber, scene.score, scene.playTime, scene.coins, scene.starCount, scene.highScore, scene.bestTime);
            // Each key goes through its own edit and commit, so the three writes are stored one
            // after another.
            scene.levelsPrefs.edit().putInt("playerState", scene.player.formState).commit();
            scene.levelsPrefs.edit().putInt("playerStateInLevel", scene.levelNumber).commit();
            scene.levelsPrefs.edit().putInt("bullets", scene.bulletCount).commit();
        };
    }
