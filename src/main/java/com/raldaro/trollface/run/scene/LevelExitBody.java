/*
 * Level-ending body built on Enemy2 that holds the LevelScene and a level index. While active it
 * sets its flipped flag from LevelScene.touchAttacker and dies when an active bullet meets it,
 * spending that bullet. Deactivating it hands an ExitListener to b(), and that listener's event 6
 * adds an ExitBody which writes this same flipped flag. onDefeated finishes the level: it unlocks
 * a world in the "levels" preferences, awards score, stops the player and shows the results,
 * through a LevelMenu for index 8 and through the scene's resultScene otherwise.
 */
package com.raldaro.trollface.run.scene;

import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.GameActivity;
import com.raldaro.trollface.run.enemy.Enemy2;
import com.raldaro.trollface.run.options.LevelMenu;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.level.PlayerSprite;

final class LevelExitBody extends Enemy2
{
    /**
     * ExitListener and ExitBody reach the scene through this field.
     */
    final LevelScene levelScene;
    /**
     * Only the value 8 changes behaviour, choosing the LevelMenu branch in onDefeated.
     */
    final private int levelIndex;
    /**
     * Shared facing flag, written both here and by the ExitBody spawned through ExitListener.
     */
    boolean flipped = false;

    LevelExitBody(final LevelScene levelScene,
                       final float pX, 
                       final float pY,
                       final org.andengine.opengl.c.c.c pTextureRegion, 
                       final org.andengine.opengl.d.e pBufferObjectManager,
                       final org.andengine.extension.physics.box2d.PhysicsWorld physicsWorld, 
                       final BodyDef.BodyType pBodyType,
                       final FixtureDef pFixtureDef, 
                       final org.andengine.b.a.a_2 camera,
                       final int spawnType, 
                       final PlayerSprite player,
                       final LevelScene level, int levelIndex)
    {
        super(pX, pY, 
            pTextureRegion, pBufferObjectManager, 
            physicsWorld, 
            pBodyType, 
            pFixtureDef, 
            camera,
            spawnType,
            player,
            level);
        
        this.levelIndex = levelIndex;

        this.levelScene = levelScene;
    }
    
    @Override
    public void updateActive()
    {
        /// update flipping
        switch(LevelScene.touchAttacker(levelScene, levelScene.player, this, flipped, true))
        {
            case 1:
                flipped = false;
                break;
                
            case 2:
                flipped = true;
                break;
        
            case 3:
                flipped = true;
                break;
        }
        
        for(int i=0;i<levelScene.bullets.size();i++)
        {
            // Unlike ExitBody, no knock-back direction is set before onDeath; each bullet that
            // hits is passed to launch() and the bullet count is refreshed.
            if(!disabled && levelScene.bullets.get(i).body.isActive() 
                && a(levelScene.bullets.get(i)))
            {
                    onDeath();

                    levelScene.bullets.get(i).launch();
                    levelScene.refreshBulletCount();
            }
        }
    }

    @Override
    public void deactivate()
    {
        aF = false;
        // The ExitListener created here gets the callbacks that follow, including the event 6 that
        // spawns the ExitBody.
        b(new long[] {0, 0, 150, 150, 150, 150, 150, 150}, new ExitListener(this));    
    }
 
    
    @Override
    public void onDefeated()
    {
        levelScene.levelEnded = true;
        
        final SharedPreferences levels = GameContext.getInstance().activity.getSharedPreferences("levels", GameActivity.MODE_PRIVATE);
        // Worlds span 21 level numbers by integer division and are numbered from 1, so levelNumber
        // 0 to 20 writes "world_unlocked1" and 21 writes "world_unlocked2"; commit() writes at
        // once.
        final int world = (levelScene.levelNumber / 21)+1;
        levels.edit().putBoolean("world_unlocked" + world, true).commit();
        
        levelScene.levelComplete = true;

        // Both branches award 7000 points, stop the player, call f() on the music if present, play
        // the clear sound if present, mark the player busy and add the bonus; they differ only in
        // which object shows the results.
        if(levelIndex == 8)
        {
            final LevelMenu menu = new LevelMenu(levelScene.vertexBufferManager);

            levelScene.addScore(7000);

            levelScene.player.stopMovement();

            if(levelScene.music!=null)
                    levelScene.music.f();
            
            if(levelScene.context.levelClearSound!=null)
                levelScene.context.levelClearSound.e();

            levelScene.player.busy = true;

            /// add bonus
            levelScene.score+=levelScene.player.alive * 500;


            menu.show(
                    levelScene, 
                    levelScene.camera, 
                    levelScene.levelNumber, 
                    levelScene.score, 
                    levelScene.timeLeft, 
                    levelScene.coins, 
                    levelScene.starCount, 
                    levelScene.highScore, 
                    levelScene.bestTime);

            // The bullet count is saved only after the results are shown, and the overlay is made
            // visible last.
            levels.edit().putInt("bullets", levelScene.bulletCount).commit();
            
            GameContext.getInstance().activity.setOverlayVisible(true);

        }
        else
        {
            levelScene.addScore(7000);

            levelScene.player.stopMovement();

            if(levelScene.music!=null)
                    levelScene.music.f();
            
            if(levelScene.context.levelClearSound!=null)
                levelScene.context.levelClearSound.e();

            levelScene.player.busy = true;

            /// add bonus
            levelScene.score+=levelScene.player.alive * 500;



            levelScene.resultScene.show(
                    levelScene, 
                    levelScene.camera, 
                    levelScene.levelNumber, 
                    levelScene.score, 
                    levelScene.timeLeft, 
                    levelScene.coins, 
                    levelScene.starCount, 
                    levelScene.highScore, 
                    levelScene.bestTime);

            levels.edit().putInt("bullets", levelScene.bulletCount).commit();
            
            GameContext.getInstance().activity.setOverlayVisible(true);
        }
    }
}
