/*
 * Abstract player that owns a Box2D body with a main fixture and a foot fixture, plus a separate
 * line body, and steers them every physics step through an update handler registered in the
 * constructor. On each step the handler speeds up unpowered falls and, while running is set, sets
 * horizontal velocity from runSpeed or the powered values; when moving right it also advances the
 * camera and realigns the line body. applyForm and revertForm start form sequences, rebuilding the
 * main fixture for form 1 and for reverting. These sequences hold runSpeed at 0, may park the body
 * as kinematic, and restore both when they end, while busy stays set for one second. respawnAt,
 * enterBonusRoom and exitBonusRoom switch scene music through GameContext and hand off to callback
 * objects, and subclasses supply onFellOff.
 */
package com.raldaro.trollface.run.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.raldaro.trollface.run.resources.GameContext;

import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.b.b;

public abstract class PlayerSprite extends org.andengine.c.e.a_2
{
    /**
     * Scene music captured by enterBonusRoom and put back by exitBonusRoom.
     */
    org.andengine.a.b.a_2 previousMusic;
    /**
     * Written inside this class only through saveMusic, and read by RespawnCallback, which makes
     * it the scene music again.
     */
    private org.andengine.a.b.a_2 savedMusic;
    public boolean lockedFlag = false;
    public boolean running = false;
    private boolean movingRight = true;
    private boolean boosted = false;
    private boolean fastFall = false;
    public boolean animationLocked = false;
    /**
     * Set to exactly 1 or 0 rather than counted per contact. markGrounded, BonusStartCallback and
     * RespawnCallback set 1, and clearGrounded sets 0. Any value above 0 selects the run-loop
     * animation and the grounded powered speed.
     */
    public int groundContacts = 0;
    public long airTime = 0;
    /**
     * Becomes 2 at the end of the constructor. jump, stopMovement, updateAnimation and the run
     * branch of the update handler act only while it is above 0.
     */
    public int alive = 0;
    /**
     * Set by runAnimation, flashHit, enterBonusRoom and respawnAt, and cleared by their timer or
     * finish callback, by exitBonusRoom or by clearBusy.
     */
    public boolean busy = false;
    public boolean inBonusRoom = false;
    public boolean jumpPending = false;
    public boolean grounded = false;
    public boolean fallenOff = false;
    /**
     * Powered horizontal speeds: 5 with ground contact and 8 without, each plus 4 when boosted is
     * set.
     */
    private int fastSpeedBonus = 5;
    private int slowSpeedBonus = 8;
    /**
     * 11 is the reference speed checked by getSpeedMode, restoreRunSpeed and updateAnimation; form
     * sequences set it to 0 and then restore the value they captured.
     */
    public int runSpeed = 11;
    public int formState = 0;
    public boolean flag = false;
    /**
     * These values are passed to e, f and g in the constructor and to o in the form sequences;
     * bounceHigh alone goes to g when the form is above 0.
     */
    private float bounceLow = 0.93f;
    private float bounceMid = 0.83f;
    private float bounceHigh = 0.99f;
    public boolean powered = false;
    public boolean dead = false;
    /**
     * Set by respawnAt and cleared by RespawnCallback; while it is set, the update handler skips
     * the fall-off test.
     */
    public boolean frozen = false;
    private boolean pendingAnim = false;
    float scale = 1f;
    public b lineSprite;
    public org.andengine.b.a.a_2 camera;
    long frameDelay = 60;
    /**
     * Tables passed to a by updateAnimation. The plain tables hold a 0 followed by eight equal
     * entries. The Form tables hold twelve zeros followed by eight entries, so only their last
     * eight are nonzero. The values are 60 for normal, 30 for slow and 100 for fast.
     */
    long[] runFrames =
    {
        0, frameDelay, frameDelay, frameDelay, frameDelay, frameDelay, frameDelay, frameDelay, frameDelay
    };
    long[] runFramesForm =
    {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        frameDelay, frameDelay, frameDelay, frameDelay, frameDelay, frameDelay, frameDelay, frameDelay
    };
    long slowDelay = 30;
    long[] slowRunFrames =
    {
        0, slowDelay, slowDelay, slowDelay, slowDelay, slowDelay, slowDelay, slowDelay, slowDelay
    };
    long[] slowRunFramesForm =
    {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        slowDelay, slowDelay, slowDelay, slowDelay, slowDelay, slowDelay, slowDelay, slowDelay
    };
    long fastDelay = 100;
    long[] fastRunFrames =
    {
        0, fastDelay, fastDelay, fastDelay, fastDelay, fastDelay, fastDelay, fastDelay, fastDelay
    };
    long[] fastRunFramesForm =
    {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        fastDelay, fastDelay, fastDelay, fastDelay, fastDelay, fastDelay, fastDelay, fastDelay
    };
    public boolean slowed = false;
    /**
     * jump writes this as the y velocity, and it is replaced by fallVelocity 40 whenever fastFall
     * is set; the replacement stays for later jumps.
     */
    public int jumpVelocity = 20;
    public int jumpHeight = 17;
    int fallVelocity = 40;
    public float lastY = 0;
    public boolean jumped = false;
    public boolean bounced = false;
    /**
     * Captured when a form sequence starts with aM at 9 or 20; only its y part is given back when
     * the body turns dynamic again.
     */
    private Vector2 savedVelocity = new Vector2();
    public boolean kinematicMode = false;
    /**
     * The current main fixture: rebuildBodyFixture destroys whatever this points to and stores the
     * replacement, so it must always refer to a live fixture of body.
     */
    Fixture bodyFixture;
    public Body body;

    // accessors used by the callback classes
    static org.andengine.a.b.a_2 saveMusic(PlayerSprite player, org.andengine.a.b.a_2 music)
    {
        player.savedMusic = music;
        return music;
    }

    static org.andengine.a.b.a_2 getSavedMusic(PlayerSprite player)
    {
        return player.savedMusic;
    }

    /**
     * Each clear helper resets its flag and returns false, the value it just stored.
     */
    static boolean clearDead(PlayerSprite player)
    {
        player.dead = false;
        return false;
    }

    static boolean clearInBonusRoom(PlayerSprite player)
    {
        player.inBonusRoom = false;
        return false;
    }

    static boolean clearBusy(PlayerSprite player)
    {
        player.busy = false;
        return false;
    }

    /**
     * Whether the player touches the entity with its feet at or above the entity's top
     */
    public boolean isStandingOn(org.andengine.c.e.e entity)
    {
        // For D() 64 and entity.D() 32, the test reads A() - 32 + 16 + 5 > entity.A(), that is A()
        // - 11 > entity.A(), so the 5 acts as a margin, and a(entity) must also hold.
        return a(entity) && A() - D() / 2 + entity.D() / 2 + 5 > entity.A();
    }

    public void alignLine()
    {
        // Only the first coordinate changes, to camera.b() / 32; the line body keeps its
        // world-centre y and gets angle 0, the same formula the run handler uses.
        lineBody.setTransform(new Vector2(camera.b() / 32, lineBody.getWorldCenter().y), 0);
    }

    public int getSpeedMode()
    {
        // Returns 1 only for runSpeed 11; any other value, including the 0 held during a form
        // sequence, gives 2.
        return runSpeed == 11 ? 1 : 2;
    }

    public void restoreRunSpeed()
    {
        // A runSpeed of 0, as held during a form sequence, is left as it is; any other value
        // returns to 11.
        if (runSpeed != 0)
        {
            runSpeed = 11;
        }

        if (aF)
        {
            updateAnimation();
        }
    }

    /**
     * Created once in the constructor from fenceDef; alignLine, the run handler and
     * RespawnCallback move only its first coordinate.
     */
    private Body lineBody;
    public org.andengine.d.a.a.b updateHandler;
    public org.andengine.d.a.a.e physicsWorld;
    private short maskBits, categoryBits;

    /**
     * Only 1 and 2 change anything beyond the sound. For 1 it rebuilds the fixture with the taller
     * box and runs sequence 0; for 2 it runs sequence 2. formState is stored after the call, so
     * the sequence sees the previous form; applyForm(2) from form 0 gives frameCount 5.
     */
    public void applyForm(int f)
    {
        if (GameContext.getInstance().mushroomCatchSound != null)
        {
            GameContext.getInstance().mushroomCatchSound.e();
        }

        if (f == 1)
        {
            rebuildBodyFixture(false);
            formState = 1;
        }
        else if (f == 2)
        {
            runAnimation(2);
            formState = 2;
        }
    }

    /**
     * exitBonusRoom runs first and returns at once when the player is not in the bonus room. dead
     * and frozen stay set until later callbacks clear them, and frozen keeps the update handler
     * from calling onFellOff meanwhile.
     */
    public void respawnAt(final org.andengine.c.e.e start, final float startX, final float startY, final float edgeBounds)
    {
        exitBonusRoom();
        busy = true;
        if (GameContext.getInstance().respawnSound != null)
        {
            GameContext.getInstance().respawnSound.e();
        }

        dead = true;
        frozen = true;
        // Switching to kinematic takes the body out of gravity and out of every dynamic-only
        // branch of the update handler while the l move runs.
        body.setType(BodyDef.BodyType.KinematicBody);
        stopMovement();
        // Form 0 uses offsets 29 and 37, larger forms 31 and 16; the same xPos and yPos go to the
        // body divided by 32 and to b and c unscaled.
        float xPos = (formState <= 0) ? start.z() - 29 : start.z() - 31;
        float yPos = start.A() - this.D() / 2 + ((formState <= 0) ? 37 : 16);
        body.setTransform(xPos / 32, yPos / 32, 0);
        this.c(yPos);
        this.b(xPos);
        d(false);
        org.andengine.c.a.l move = new org.andengine.c.a.l(2f, A(), 900 - (start.A() - A()),
                                             new Respawn(this, startX, startY, edgeBounds));
        a(move);
    }

    /**
     * Replaces the main fixture with a box sized from B() and D(). For B() 64 and D() 96, w = 1.2
     * and h = 1.35, giving x from -0.408 to 0.408 and yMin -1.323. yMax is 0 for the small box and
     * 0.56 * 1.35 = 0.756 for the large one, so only the upper edge moves.
     */
    private void rebuildBodyFixture(boolean small)
    {
        body.destroyFixture(bodyFixture);

        float yOffset;

        if (small)
        {
            yOffset = 0;
            runAnimation(1);
        }
        else
        {
            yOffset = 0.56f;
            runAnimation(0);
        }

        float w = (B() * 0.6f / 32);
        float h = (D() * 0.45f / 32);
        float yMax = h * yOffset + 0;
        float yMin = -4.9f * h / 5;
        float xMin = -1.7f * w / 5;
        float xMax = 1.7f * w / 5;
        Vector2[] vertices =
        {
            new Vector2(xMax, yMin),
            new Vector2(xMax, yMax),
            new Vector2(xMin, yMax),
            new Vector2(xMin, yMin)
        };
        PolygonShape pShape = new PolygonShape();
        pShape.set(vertices);
        FixtureDef fDef = new FixtureDef();
        fDef.shape = pShape;
        // The filter bits come from the fields set in the constructor. The "playerBody" tag is set
        // again because the fixture is new, so contact code that looks for it keeps working after
        // a form change.
        fDef.filter.categoryBits = categoryBits;
        fDef.filter.maskBits = maskBits;
        fDef.isSensor = false;
        fDef.friction = 1.0f;
        fDef.restitution = 0.0f;
        bodyFixture = body.createFixture(fDef);
        bodyFixture.setUserData("playerBody");
        // Box2D copies the shape into the fixture, so disposing it here only frees the temporary
        // native shape.
        pShape.dispose();
    }

    /**
     * Sequences 0 and 1 repeat a p of two o, built from the bounce values, three times; sequence 2
     * repeats a 0.1f c four or five times. The listeners share a pattern: on start they zero
     * runSpeed and either park the body or call d(aM). On finish they restore the body, the
     * captured runSpeed and animationLocked.
     */
    private void runAnimation(int type)
    {
        animationLocked = true;
        busy = true;

        if (type == 0)
        {
            // grow into the larger form
            org.andengine.c.a.i move =
                new org.andengine.c.a.i(
                new p(new o(bounceHigh, bounceLow, bounceHigh, bounceMid), new o(bounceLow, bounceHigh, bounceMid, bounceHigh)),
                3,
                new org.andengine.c.a.h.a_2()
            {
                // Initialised when the listener object is built, which is before its start
                // callback sets runSpeed to 0, so it holds the speed from before the sequence.
                int savedRunSpeed = runSpeed;

                public void a(Object pItem)
                {
                    runSpeed = 0;

                    // 9 and 20 are the values jump and startIdleAnimation use for the two forms;
                    // in that case the body is held still as kinematic instead of calling d(aM).
                    if (aM == 9 || aM == 20)
                    {
                        kinematicMode = true;
                        savedVelocity = new Vector2(body.getLinearVelocity());
                        body.setType(BodyDef.BodyType.KinematicBody);
                        body.setLinearVelocity(0, 0);
                    }
                    else
                    {
                        d(aM);
                    }
                }

                public void a(org.andengine.g.g.g pModifier, Object pItem)
                {
                    if (kinematicMode)
                    {
                        // Only the saved y velocity returns and x starts at 0; the update handler
                        // sets x again on its next step if running is set.
                        body.setLinearVelocity(0, PlayerSprite.this.savedVelocity.y);
                        body.setType(BodyDef.BodyType.DynamicBody);
                        kinematicMode = false;
                    }

                    runSpeed = savedRunSpeed;
                    animationLocked = false;

                    // When aM is 9 or 20, the airborne value is left in place rather than calling
                    // updateAnimation.
                    if (aM != 9 && aM != 20 && running)
                    {
                        updateAnimation();
                    }
                };
            });
            a(move);
        }
        else if (type == 1)
        {
            // shrink back to the base form
            if (powered && groundContacts <= 0)
            {
                e(bounceLow);
                f(bounceMid);
                pendingAnim = true;
                updateAnimation();
                animationLocked = false;
            }
            else
            {
                org.andengine.c.a.i move =
                    new org.andengine.c.a.i(
                    new p(new o(bounceLow, bounceHigh, bounceMid, bounceHigh), new o(bounceHigh, bounceLow,
                    bounceHigh, bounceMid)),
                    3,
                    new org.andengine.c.a.h.a_2()
                {
                    int savedRunSpeed = runSpeed;

                    public void a(Object pItem)
                    {
                        runSpeed = 0;
                        // Reducing modulo 11 maps 20 to 9, 11 to 0 and 33 to 0 before the 9/20
                        // test.
                        aM = aM % 11;

                        if (aM == 9 || aM == 20)
                        {
                            kinematicMode = true;
                            savedVelocity = new Vector2(body.getLinearVelocity());
                            body.setType(BodyDef.BodyType.KinematicBody);
                            body.setLinearVelocity(0, 0);
                        }
                        else
                        {
                            d(aM);
                        }
                    }

                    public void a(org.andengine.g.g.g pModifier, Object pItem)
                    {
                        if (kinematicMode)
                        {
                            body.setLinearVelocity(0, PlayerSprite.this.savedVelocity.y);
                            body.setType(BodyDef.BodyType.DynamicBody);
                            kinematicMode = false;
                        }

                        runSpeed = savedRunSpeed;
                        animationLocked = false;

                        if (aM != 9 && aM != 20 && running)
                        {
                            updateAnimation();
                        }
                    };
                });
                a(move);
            }
        }
        else if (type == 2)
        {
            // Read before applyForm stores the new form, so reaching 2 from form 0 or 1 gives 5,
            // and calling applyForm(2) again while already at 2 gives 4.
            int frameCount = this.formState == 2 ? 4 : 5;
            org.andengine.c.a.i move =
                new org.andengine.c.a.i(
                new org.andengine.c.a.c(
                0.1f,
                new org.andengine.c.a.h.a_2()
            {
                // switch between the tiles of the two forms
                public void a(Object pItem)
                {
                    // The values alternate in pairs: 0 becomes 11 and 11 becomes 0, while 9
                    // becomes 20 and 20 becomes 9.
                    aM = (aM + 11) % 22;
                }

                public void a(
                    org.andengine.g.g.g pModifier,
                    Object pItem)
                {
                }
            }),
                frameCount,
                new org.andengine.c.a.h.a_2()
            {
                int savedRunSpeed = runSpeed;

                public void a(Object pItem)
                {
                    runSpeed = 0;

                    if (aM == 9 || aM == 20)
                    {
                        kinematicMode = true;
                        savedVelocity = new Vector2(body.getLinearVelocity());
                        body.setType(BodyDef.BodyType.KinematicBody);
                        body.setLinearVelocity(0, 0);
                    }
                    else
                    {
                        d(aM);
                    }
                }

                public void a(org.andengine.g.g.g pModifier, Object pItem)
                {
                    if (kinematicMode)
                    {
                        body.setLinearVelocity(0, PlayerSprite.this.savedVelocity.y);
                        body.setType(BodyDef.BodyType.DynamicBody);
                        kinematicMode = false;
                    }

                    runSpeed = savedRunSpeed;
                    animationLocked = false;

                    if (aM != 9 && aM != 20 && running)
                    {
                        updateAnimation();
                    }
                };
            });
            a(move);
        }

        // clear the busy flag after one second
        org.andengine.b.b.b.b callback =
            new org.andengine.b.b.b.b(
            1.0f,
            new org.andengine.b.b.b.a_2()
        {
            public void a(org.andengine.b.b.b.b pTimerHandler)
            {
                busy = false;
            }
        });
        a(callback);
    }

    /**
     * Starts the player running to the right or left
     *
     * @param right
     */
    public void startRunning(boolean right)
    {
        // Only the direction and the flag are stored; the update handler applies the velocity on
        // its next step, and only for an active dynamic body.
        this.movingRight = right;
        running = true;
    }

    /**
     * Stops the player from running
     */
    public void stopMovement()
    {
        // Does nothing while alive is 0 or below. The x velocity becomes 0 while y is kept, so a
        // rise or fall carries on; d(11) or d(0) is called only when grounded is set.
        if (alive > 0)
        {
            running = false;

            if (grounded)
            {
                if (formState == 2)
                {
                    d(11);
                }
                else
                {
                    d(0);
                }
            }

            body.setLinearVelocity(new Vector2(0, body.getLinearVelocity().y));
        }
    }

    /**
     * updates player's running animation
     */
    public void updateAnimation()
    {
        // On the ground, while alive and not locked, it picks a table: fast when powered, normal
        // when runSpeed is 11 or slowed is set, and slow otherwise, with the Form tables for
        // formState 2. Otherwise only the powered case acts: it calls a with the 120 table and 28
        // to 31 for form 2 or 24 to 27 otherwise. It does so when aF is false or pendingAnim
        // requests a restart.
        if (groundContacts > 0 && alive > 0 && !animationLocked)
        {
            if (formState == 2)
            {
                if (powered)
                {
                    a(fastRunFramesForm, null);
                }
                else if (runSpeed == 11 || this.slowed)
                {
                    a(runFramesForm, null);
                }
                else
                {
                    a(slowRunFramesForm, null);
                }
            }
            else
            {
                if (powered)
                {
                    a(fastRunFrames, null);
                }
                else if (runSpeed == 11 || this.slowed)
                {
                    a(runFrames, null);
                }
                else
                {
                    a(slowRunFrames, null);
                }
            }
        }
        else
        {
            if (powered)
            {
                if (formState == 2)
                {
                    long[] frames =
                    {
                        120, 120, 120, 120
                    };

                    if (!aF || pendingAnim)
                    {
                        a(frames, 28, 31, false);
                        pendingAnim = false;
                    }
                }
                else
                {
                    long[] frames =
                    {
                        120, 120, 120, 120
                    };

                    if (!aF || pendingAnim)
                    {
                        a(frames, 24, 27, false);
                        pendingAnim = false;
                    }
                }
            }
        }
    }

    /**
     * When powered it calls a with the 120 table and true only while aF is false; unpowered it
     * sets aM to 20 or 9, and only for a dynamic body.
     */
    public void startIdleAnimation()
    {
        if (powered)
        {
            if (formState == 2)
            {
                long[] frames =
                {
                    120, 120, 120, 120
                };

                if (!aF)
                {
                    a(frames, 28, 31, true);
                }
            }
            else
            {
                long[] frames =
                {
                    120, 120, 120, 120
                };

                if (!aF)
                {
                    a(frames, 24, 27, true);
                }
            }
        }
        else
        {
            if (body.getType() == BodyDef.BodyType.DynamicBody)
            {
                if (formState == 2)
                {
                    aM = 20;
                }
                else
                {
                    aM = 9;
                }
            }
        }
    }

    /**
     * Makes the player jump
     */
    public void jump()
    {
        // Ignored while alive is 0 or below and while in the bonus room. Only the y velocity
        // changes, and airTime counts jump calls until markGrounded sets it back to 0.
        if (alive > 0 && !inBonusRoom)
        {
            airTime += 1;
            jumped = false;

            if (fastFall)
            {
                jumpVelocity = fallVelocity;
            }

            body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, jumpVelocity));

            if (formState == 2)
            {
                d(20);
            }
            else
            {
                d(9);
            }
        }
    }

    public void beginLanding()
    {
        // Sets aM to 33 for formState 2 or 32 otherwise, and only with ground contact.
        if (groundContacts > 0)
        {
            if (this.formState == 2)
            {
                aM = 33;
            }
            else
            {
                aM = 32;
            }
        }
    }

    public void markGrounded()
    {
        groundContacts = 1;
        grounded = true;
        airTime = 0;
    }

    public void clearGrounded()
    {
        groundContacts = 0;
        grounded = false;

        if (groundContacts < 0)
        {
            groundContacts = 0;
        }
    }

    /**
     * formState 2 uses 11 and every other form uses 0, the same values stopMovement passes to d.
     */
    public void setIdleFrame()
    {
        if (formState == 2)
        {
            aM = 11;
        }
        else
        {
            aM = 0;
        }
    }

    /**
     * A kinematic body is left alone; for a dynamic body an unpowered player gets aM 20 or 9
     * directly, and a powered one goes through startIdleAnimation.
     */
    public void updateIdle()
    {
        if (!powered)
        {
            if (body.getType() == BodyDef.BodyType.DynamicBody)
            {
                if (formState == 2)
                {
                    aM = 20;
                }
                else
                {
                    aM = 9;
                }
            }
        }
        else
        {
            if (body.getType() == BodyDef.BodyType.DynamicBody)
            {
                startIdleAnimation();
            }
        }
    }

    public PlayerSprite(
        float pX,
        float pY,
        org.andengine.opengl.d.e pVertexBufferObjectManager,
        org.andengine.b.a.a_2 camera,
        final org.andengine.d.a.a.e physicsWorld,
        FixtureDef fixtureDef,
        FixtureDef fenceDef,
        FixtureDef footDef,
        int form)
    {
        super(pX, pY, GameContext.getInstance().playerTextures, pVertexBufferObjectManager);

        this.physicsWorld = physicsWorld;
        // Kept for rebuildBodyFixture only: the fixture created below takes its filter from
        // fixtureDef, and later replacements take it from these fields.
        this.maskBits = 0x07CB;
        this.categoryBits = 0x0002;
        this.formState = form;
        J();

        // A form above 0 gets g(bounceHigh); form 0 gets e(bounceLow) and f(bounceMid), the same
        // pair the powered shrink branch applies again.
        if (form > 0)
        {
            this.g(bounceHigh);
        }
        else
        {
            this.e(bounceLow);
            this.f(bounceMid);
        }

        b lineSprite = new b(B() / 2, D() / 2 - 10, B() * 0.5f, D() * 0.7f, pVertexBufferObjectManager);
        lineSprite.h(0f);
        this.c(lineSprite);
        this.lineSprite = lineSprite;
        this.camera = camera;
        float yOffset;

        // Uses the same box formula as rebuildBodyFixture, with the large yMax for any form above
        // 0, so a rebuild for the same form gives the same box.
        if (this.formState > 0)
        {
            yOffset = 0.56f;
        }
        else
        {
            yOffset = 0;
        }

        float w = (B() * 0.6f / 32);
        float h = (D() * 0.45f / 32);
        float yMax = h * yOffset + 0;
        float yMin = -4.9f * h / 5;
        float xMin = -1.7f * w / 5;
        float xMax = 1.7f * w / 5;
        Vector2[] vertices =
        {
            new Vector2(xMax, yMin),
            new Vector2(xMax, yMax),
            new Vector2(xMin, yMax),
            new Vector2(xMin, yMin)
        };
        body =
            org.andengine.d.a.a.d.a(
                physicsWorld,
                this,
            vertices,
            BodyDef.BodyType.DynamicBody,
            fixtureDef);
        // At this point the vertex box is the body's only fixture, and it is the one
        // rebuildBodyFixture will later destroy.
        bodyFixture = body.getFixtureList().get(0);

        // bind some custom data to the main player body
        body.setUserData("player");
        // Fixed rotation keeps the box upright, and bullet mode gives the body continuous
        // collision checks against fast motion.
        body.setFixedRotation(true);
        body.getFixtureList().get(0).setUserData("playerBody");

        body.setBullet(true);
        PolygonShape pShape = new PolygonShape();
        // The half sizes make the foot box 1.212 wide and 0.625 tall, centred 1.36 below the body
        // origin. It is never rebuilt, so it keeps this size through form changes.
        pShape.setAsBox(0.606f, 0.3125f, new Vector2(0, -1.36f), 0);
        footDef.shape = pShape;
        Fixture footFixture = body.createFixture(footDef);
        footFixture.setUserData("foot");
        pShape.dispose();

        lineBody = org.andengine.d.a.a.d.a(physicsWorld, 0, 0, 0, 2000, fenceDef);
        lineBody.setUserData("line");

        updateHandler = new org.andengine.d.a.a.b(this, body, true, false)
        {
            @Override
            public void a_(float pSecondsElapsed)
            {
                super.a_(pSecondsElapsed);
                camera.a_(0.1f);

                // The test runs on every step, and nothing in this class sets fallenOff, so
                // onFellOff is called on each step until fallenOff or frozen is set.
                if (!frozen && !fallenOff && PlayerSprite.this.A() <= 0 - PlayerSprite.this.D() / 2)
                {
                    onFellOff();
                }

                // While moving down, an active dynamic body loses its damping, and unless powered
                // it gains 1.5 more downward speed each step. Otherwise damping is 3, unless a
                // form sequence holds animationLocked.
                if (body.getLinearVelocity().y < 0 && body.isActive() && body.getType() == BodyDef.BodyType.DynamicBody)
                {
                    body.setLinearDamping(0f);

                    if (!PlayerSprite.this.powered)
                    {
                        body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y - 1.5f);
                    }
                }
                else if (!animationLocked)
                {
                    body.setLinearDamping(3f);
                }

                // For example, with runSpeed 11 and boosted set, x is 15 to the right and -15 to
                // the left. A form sequence's runSpeed of 0 gives x 0 while the body stays
                // dynamic.
                if (running && alive > 0)
                {
                    int boost = boosted ? 4 : 0;

                    if (body.isActive() && body.getType() == BodyDef.BodyType.DynamicBody)
                    {
                        if (!movingRight)
                        {
                            if (PlayerSprite.this.powered)
                            {
                                if (groundContacts > 0)
                                {
                                    body
                                    .setLinearVelocity(
                                        new Vector2(
                                        -(boost + fastSpeedBonus),
                                        body.getLinearVelocity().y));
                                }
                                else
                                {
                                    body
                                    .setLinearVelocity(
                                        new Vector2(
                                        -(boost + slowSpeedBonus),
                                        body.getLinearVelocity().y));
                                }
                            }
                            else
                            {
                                body.setLinearVelocity(new Vector2(-(boost + (runSpeed)), body
                                                               .getLinearVelocity().y));
                            }

                            PlayerSprite.this.d(true);
                        }
                        else
                        {
                            if (PlayerSprite.this.powered)
                            {
                                if (groundContacts > 0)
                                {
                                    body.setLinearVelocity(new Vector2((boost + fastSpeedBonus),
                                                                   body.getLinearVelocity().y));
                                }
                                else
                                {
                                    body.setLinearVelocity(new Vector2((boost + slowSpeedBonus),
                                                                   body.getLinearVelocity().y));
                                }
                            }
                            else
                            {
                                body.setLinearVelocity(new Vector2((boost + (runSpeed)), body
                                                               .getLinearVelocity().y));
                            }

                            // The camera follows only to the right, when z() is past 600 and z() -
                            // 600 lies above camera.b() and below camera.c() - 600. For z() 1000,
                            // camera.b() 300 and camera.c() 5000, camera.a gets 400, 5000 and d().
                            if (PlayerSprite.this.z() > 600
                            && camera.b() < PlayerSprite.this.z() - 600 && PlayerSprite.this.z() < camera.c() - 600)
                            {
                                camera.a((PlayerSprite.this.z() - 600), camera.c(), camera.d());
                                lineBody.setTransform(new Vector2(
                                                          (camera.b() / 32),
                                                          lineBody.getWorldCenter().y), 0);
                            }

                            PlayerSprite.this.d(false);
                        }
                    }
                }
            }
        };
        // alive is set to 2 only after the handler is registered and camera.p points at this
        // player.
        physicsWorld.a(updateHandler);
        camera.p = this;
        alive = 2;
    }

    /**
     * Called from the update handler; see the fall-off test there.
     */
    public abstract void onFellOff();

    /**
     * Returns 1 when a larger form was dropped. It returns 0 at formState 0, and then no sound
     * plays and the fixture stays. formState is set to 0 before the rebuild, so the shrink
     * sequence already sees the base form.
     */
    public int revertForm()
    {
        int reverted = 0;

        if (formState > 0)
        {
            if (GameContext.getInstance().playerDecreaseSound != null)
            {
                GameContext.getInstance().playerDecreaseSound.e();
            }

            formState = 0;
            rebuildBodyFixture(true);
            reverted = 1;
        }

        return reverted;
    }

    /**
     * Repeats a p of two 0.1f a_2, 1.0f to 0.0f then 0.0f to 1.0f, eight times; busy is cleared
     * only by its finish callback.
     */
    public void flashHit()
    {
        busy = true;
        org.andengine.c.a.i modifier =
            new org.andengine.c.a.i(
            new p(
            new org.andengine.c.a.a_2(0.1f, 1.0f, 0.0f),
            new org.andengine.c.a.a_2(0.1f, 0.0f, 1.0f)),
            8,
            new org.andengine.c.a.h.a_2()
        {
            public void a(
                Object pItem)
            {
            }

            public void a(org.andengine.g.g.g pModifier, Object pItem)
            {
                busy = false;
            };
        });
        a(modifier);
    }

    /**
     * Stores the scene music for exitBonusRoom, stops it with f(), and installs bonusMusic,
     * calling l() and e() on it when present. It then runs 50 repeats of a p between L() and h
     * that ends in ReturnToStart.
     */
    public void enterBonusRoom()
    {
        previousMusic = GameContext.getInstance().levelScene.music;

        if (GameContext.getInstance().levelScene.music != null)
        {
            GameContext.getInstance().levelScene.music.f();
        }

        GameContext.getInstance().levelScene.music = GameContext.getInstance().bonusMusic;

        if (GameContext.getInstance().levelScene.music != null)
        {
            GameContext.getInstance().bonusMusic.l();
            GameContext.getInstance().bonusMusic.e();
        }

        busy = true;
        // While this is set jump is ignored, until exitBonusRoom or clearInBonusRoom clears it.
        inBonusRoom = true;
        org.andengine.c.a.i colorPulse =
            new org.andengine.c.a.i(
            new p(
            new org.andengine.c.a.b(L(), org.andengine.g.a.c.a_2.h),
            new org.andengine.c.a.b(org.andengine.g.a.c.a_2.h, L())),
            50,
            new ReturnToStart(this));
        a(colorPulse);
    }

    public void exitBonusRoom()
    {
        // Does nothing unless inBonusRoom is set, which lets respawnAt call it every time; the
        // restored music gets l() but not e().
        if (inBonusRoom)
        {
            if (GameContext.getInstance().bonusMusic != null)
            {
                GameContext.getInstance().bonusMusic.f();
            }

            inBonusRoom = false;
            busy = false;
            GameContext.getInstance().levelScene.music = previousMusic;

            if (GameContext.getInstance().levelScene.music != null)
            {
                GameContext.getInstance().levelScene.music.l();
            }
        }
    }
}
