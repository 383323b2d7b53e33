/*
 * Block-like trap that releases one reward the first time the player meets the conditions in
 * updateTrap, with the kind chosen by the first entry of the object data it was built with.
 * updateTrap returns early when a(camera) holds, when the scene's pickupEnabled flag is off, or
 * once this block is consumed. On a hit it sets both flags, spawns a reward for "coin", "star",
 * "diamond", "mush" or "baloon", and calls activate().
 */
package com.raldaro.trollface.run.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.level.TimedTrap;
import com.raldaro.trollface.run.trap.BouncingTrap;
import com.raldaro.trollface.run.trap.PairTrap;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

final class PickupCollision extends TimedTrap
{
    final LevelScene levelScene;
    /**
     * The e list's first entry names the reward through its field a, and later entries are
     * ignored.
     */
    final private org.andengine.d.b.d objectData;
    private boolean consumed = false;

    PickupCollision(final LevelScene levelScene,
                           final float pX, final float pY, 
                           final org.andengine.opengl.c.c.c pTextureRegion, 
                           final org.andengine.opengl.d.e pBufferObjectManager, 
                           final org.andengine.d.a.a.e physicsWorld,
                           final FixtureDef fixture,
                           final org.andengine.d.b.d objectData)
    {
        super(pX, pY, pTextureRegion, pBufferObjectManager, physicsWorld, fixture);
        this.levelScene = levelScene;
        this.objectData = objectData;
    }

    @Override
    public void updateTrap()
    {
        if(a(levelScene.camera))
            return;
        // pickupEnabled lives on the scene, so after one block consumes, every PickupCollision in
        // that scene returns here for as long as the flag stays false.
        if(!levelScene.pickupEnabled)
            return;
        if(this.consumed)
            return;
        
        // A hit needs player.a(this), a y velocity of zero or more, the player's A() below this
        // block's, a z() gap under half of B(), and a player not fallenOff; with B() 32 the gap
        // must be under 16.
        if(levelScene.player.a(this)
                && levelScene.player.body.getLinearVelocity().y >= 0
                && levelScene.player.A() < A()
                && Math.abs(levelScene.player.z() - this.z()) < this.B()/2
                && !levelScene.player.fallenOff)
        {
            consumed = true;
            levelScene.pickupEnabled = false;

            final org.andengine.d.b.i<org.andengine.d.b.g> items = objectData.e;
                
            // An empty item list still activates the block but grants nothing.
            if(items.size() == 0)
            {
                this.activate();
                return;
            }
                
            // Names are compared exactly; an unknown name plays only the coin sound and then
            // activates.
            if(items.get(0).a.equals("coin"))
            {
                levelScene.coins++;
                levelScene.addCoins();
                
                if(levelScene.context.coinSound!=null)
                    levelScene.context.coinSound.e();
                
                this.a(new org.andengine.b.b.b.b(0.1f, new EnemyBlockSoundCallback(this)));

                // The coin is centred on this z() at A() plus half of D(), plus 20, plus half the
                // coin texture's c(); with D() 32 and c() 16 that is A() plus 44.
                levelScene.c(new PairTrap(this.z(), 
                                        this.A()+this.D()/2 + 20.0f + levelScene.context.coinTexture.c()/2,
                                        levelScene.context.coinTexture, 
                                        levelScene.vertexBufferManager));
                
                levelScene.addScore(50);
            }
            else
            {
                // Every non-coin item, known or not, first plays the coin sound; star and diamond
                // add the pickup sound on top.
                if(levelScene.context.coinSound!=null)
                    levelScene.context.coinSound.e();
                
                if(items.get(0).a.equals("star"))
                {
                    if(levelScene.context.pickupSound!=null)
                        levelScene.context.pickupSound.e();

                    final EnemyStarPickupSprite star = new EnemyStarPickupSprite(this, 
                        this.z()+1.0f, 
                        this.A()+11.0f, 
                        levelScene.context.starTexture, 
                        levelScene.vertexBufferManager);

                    // Star and mushroom-upgrade sprites go on hazardLayer, while the diamond,
                    // small mushroom and balloon go through levelScene.c.
                    levelScene.hazardLayer.c(star);
                }
                else if(items.get(0).a.equals("diamond"))
                {
                    if(levelScene.context.pickupSound!=null)
                        levelScene.context.pickupSound.e();

                    final EnemyDiamondPickupSprite diamond = new EnemyDiamondPickupSprite(this, 
                        this.z()+1.0f, 
                        this.A()+this.D()/2 + 20.0f, 
                        levelScene.context.diamondTexture, 
                        levelScene.vertexBufferManager);

                    levelScene.c(diamond);
                }
                else if(items.get(0).a.equals("mush"))
                {
                    if(levelScene.context.mushroomAppearSound!=null)
                        levelScene.context.mushroomAppearSound.e();
                    
                    // formState 0 spawns a bouncing mushroom with zero delay and refreshes the
                    // bullet count; any other state spawns the upgrade sprite instead.
                    if(levelScene.player.formState == 0)
                    {
                        final BouncingTrap mushroom = new EnemyMushroomPickupSprite(this,
                            this.z(), 
                            this.A()+10.0f, 
                            levelScene.context.mushroomTexture, 
                            levelScene.vertexBufferManager, 
                            levelScene.physicsWorld,
                            org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.0f, 
                                false, 
                                (short) 4, 
                                (short) 129));
                        
                        mushroom.setDelay(0);
                        levelScene.c(mushroom);
                        levelScene.refreshBulletCount();
                    }
                    else
                    {
                        levelScene.hazardLayer.c(new EnemyMushroomUpgradeSprite(this, 
                            this.z(), 
                            this.A()+11.0f, 
                            levelScene.context.mushroomUpgradeTexture, 
                            levelScene.vertexBufferManager));
                    }
                }
                else if(items.get(0).a.equals("baloon"))
                {
                    // The balloon starts at this z() and 800 and is passed to J(); its l modifier
                    // is built with 2.0, its start A() and this A() plus 160, with
                    // EnemyBalloonSpawnCallback attached.
                    final org.andengine.c.e.e balloonSprite = new org.andengine.c.e.e(this.z(), 800.0f,
                        levelScene.context.balloonTexture, levelScene.vertexBufferManager);
                    balloonSprite.J();
                    
                    if(levelScene.context.balloonSound!=null)
                        levelScene.context.balloonSound.e();
                    
                    final float fromY = balloonSprite.A();
                    
                    final EnemyBalloonSpawnCallback callback = new EnemyBalloonSpawnCallback(this, balloonSprite);
                    
                    balloonSprite.a(new l(2.0f, fromY, this.A()+160.0f, callback));
                    
                    final org.andengine.c.a.h[] scaleModifierList = new org.andengine.c.a.h[] {
                            new o(1, 0.95f, 1.05f),
                            new o(1, 1.05f, 0.95f) };
                    
                    // p chains the two o modifiers, 0.95 to 1.05 and back.
                    final p scaleModifier = new p(scaleModifierList );
                    
                    // Endless looping scale modifier.
                    final org.andengine.c.a.i endlessLoopingScaleModifier = new org.andengine.c.a.i(scaleModifier);
                    balloonSprite.a(endlessLoopingScaleModifier);

                    levelScene.c(balloonSprite);
                }
            }
            
            // Every item name, known or not, reaches this call; only the empty list activates
            // earlier.
            this.activate();
        }
    }
        
}
