/*
 * Builds one level from its map and runs it until the player dies, the time runs out or the goal
 * is reached. createScene loads shared textures and sounds on first use, reads the level's tmx map
 * and turns runs of surface tiles into ground bodies. It then makes the player, two reusable
 * bullets, every map object, the HUD, the contact listener and the per-frame update, applies store
 * items and shows the countdown. During play, update, the contact listener and the touch handler
 * share the flags running, ended, levelEnded and inputLocked. Damage goes through touchEnemy,
 * hurtPlayer and die, and k is the common end.
 */
package com.raldaro.trollface.run.scene;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.raldaro.trollface.run.base.BaseScene;
import com.raldaro.trollface.run.R;
import com.raldaro.trollface.run.enemy.*;
import com.raldaro.trollface.run.level.*;
import com.raldaro.trollface.run.options.EntityData;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.trap.AnimatedTrap;
import com.raldaro.trollface.run.level.PlayerSprite;
import com.raldaro.trollface.run.level.ProjectileTrap;
import com.raldaro.trollface.run.level.TimedTrap;
import com.raldaro.trollface.run.options.ScoreScene;
import com.raldaro.trollface.run.resources.SceneManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * BaseScene's constructor calls {@link #createScene()} before the field initialisers of this class run,
 * so the fields carry no initialisers and createScene sets them.
 */
public class LevelScene extends BaseScene {

	/**
	 * Static, and rebuilt by each createScene. Enemies made in createObject use defaultFixtureDef
	 * and EnemyObstacle walls use wallFixture, so both must be set before the map objects are
	 * read.
	 */
	public static FixtureDef defaultFixtureDef;
	public static FixtureDef wallFixture;

	public PlayerSprite player;
	public org.andengine.extension.physics.box2d.PhysicsWorld physicsWorld;
	public org.andengine.b.a.a.a_2 hud;
	public org.andengine.a.b.a_2 music;
	public org.andengine.c.a_2 cloudLayer;
	public org.andengine.c.a_2 hazardLayer;
	/**
	 * The player's shots, made once per level and reused: a bullet whose body is inactive and
	 * whose active flag is set is ready to fire.
	 */
	public ArrayList<ProjectileTrap> bullets;
	public TimedTrap[][] blockGrid;
	public org.andengine.c.f.b_2 timeText;

	public int levelNumber;
	public int timeLeft;
	public int score;
	public int coins;
	public int starCount;
	public int highScore;
	public int bestTime;
	public int bulletCount;
	public int playTime;
	public SharedPreferences levelsPrefs;
	/**
	 * createScene points both at the same ScoreScene instance.
	 */
	public ScoreScene progressSaver;
	public ScoreScene resultScene;

	// Where a balloon puts the player back: x, the camera's left bound - 64 and its second bound
	public float respawnX;
	public float respawnY;
	public float respawnZ;

	/**
	 * Open foot-to-ground contacts; when endContact brings it to 0, the player's grounded state is
	 * cleared.
	 */
	public int footContacts;
	public int bonusType;
	public int stompCount;
	public int collectedCount;
	public int defeatedEnemies;

	public boolean paused;
	/**
	 * ended is set by every way the run stops in this file (die, the goal, k); levelEnded and
	 * levelComplete are set here only at the goal.
	 */
	public boolean ended;
	public boolean levelEnded;
	public boolean levelComplete;
	public boolean running;
	public boolean specialMode;
	/**
	 * When true, update and the touch handler keep the player turning within the screen, the
	 * boss-fight behaviour described below.
	 */
	public boolean inputLocked;
	public boolean trapArmed;
	/**
	 * All three go back to true when the player is on the ground and not rising, and in
	 * spawnBonus.
	 */
	public boolean triggerArmed;
	public boolean collectEnabled;
	public boolean pickupEnabled;
	public boolean activateImmediately;

	/**
	 * Texture regions keyed by map object type and shared by every level; null until loadResources
	 * first runs.
	 */
	static HashMap<String, org.andengine.opengl.c.c.c> regions;
	FixtureDef groundFixture;
	/**
	 * The x of the Goal object, or 0 when the map has none; update skips the goal check while it
	 * is 0.
	 */
	float goalX;
	org.andengine.d.b.n map;
	/**
	 * Makes update call startRunning only once, on the first frame with running true.
	 */
	boolean started;
	// The cloud bonus's way back down: where it starts (x) and where the player comes back into the level
	float dropOffX, dropX;

	/**
	 * BaseScene's constructor has already run createScene with context.currentLevel. This sets
	 * levelNumber again from the argument, which SceneManager.loadLevel makes the same value.
	 */
	public LevelScene(final int levelNumber) {
		super();
		this.levelNumber = levelNumber;
	}

	@Override
	public void createScene() {
		// The constructor has not stored its argument yet when this runs, so the level number
		// comes from GameContext.
		levelNumber = context.currentLevel;
		GameContext.setLevelScene(this);
		bullets = new ArrayList<ProjectileTrap>();
		loadResources(context);
		levelsPrefs = context.activity.getSharedPreferences("levels", 0);
		progressSaver = new ScoreScene(vertexBufferManager);
		resultScene = progressSaver;
		// 300 stays the time limit when the map has no time property.
		timeLeft = 300;
		triggerArmed = true;
		collectEnabled = true;
		pickupEnabled = true;
		defaultFixtureDef = org.andengine.d.a.a.d.a(1f, 0f, 0.5f, false, (short) 8, (short) 0x03CB);
		wallFixture = org.andengine.d.a.a.d.a(1f, 0f, 0f, false, (short) 128, (short) 0x030D);
		groundFixture = org.andengine.d.a.a.d.a(0f, 0f, 0.5f, false, (short) 1, (short) 0xFFFF);

		physicsWorld = new org.andengine.extension.physics.box2d.PhysicsWorld(new Vector2(0, -17f), true);
		a(physicsWorld);
		cloudLayer = new org.andengine.c.a_2();
		hazardLayer = new org.andengine.c.a_2();
		c(cloudLayer);
		c(hazardLayer);

		try {
			// A map that cannot be read ends createScene with an unchecked exception.
			map = new org.andengine.d.b.k(context.activity.getAssets(), engine.i).loadFromAsset("tmx/level" + levelNumber + ".tmx");
		} catch (org.andengine.d.b.c e) {
			throw new RuntimeException(e);
		}
		final float mapWidth = map.getWidthInPixels();
		blockGrid = new TimedTrap[map.height + 2][map.width + 2];
		final String time = map.properties.getValue("time");
		if (time != null) {
			timeLeft = Integer.parseInt(time);
		}
		for (final org.andengine.d.b.a layer : map.layers) {
			for (int row = 0; row < layer.height; row++) {
				int first = -1;
				// For each row, a run of tiles whose cell above is empty (or that lie on row 0)
				// becomes one ground body, from column first up to but not including col. col goes
				// one past the width so a run touching the right edge is still closed: tiles at
				// columns 2, 3 and 4 under empty cells give createGround(row, 2, 5). Tiles covered
				// by another tile make no ground.
				for (int col = 0; col <= layer.width; col++) {
					final boolean top = col < layer.width && layer.getTileGID(col, row) != 0
							&& (row == 0 || layer.getTileGID(col, row - 1) == 0);
					if (top && first < 0) {
						first = col;
					} else if (!top && first >= 0) {
						GroundFactory.createGround(row, first, col, physicsWorld, groundFixture);
						first = -1;
					}
				}
			}
		}

		int form = 0;
		// The saved form carries over only when playerStateInLevel is this level's number minus 1
		// (4 for level 5); any other value starts the player at form 0.
		if (levelsPrefs.getInt("playerStateInLevel", 0) == levelNumber - 1) {
			form = levelsPrefs.getInt("playerState", 0);
		}
		final FixtureDef playerFixture = org.andengine.d.a.a.d.a(1f, 0f, 0f, false, (short) 2, (short) 0x07CB);
		final FixtureDef footFixture = org.andengine.d.a.a.d.a(0f, 0f, 0f, true, (short) 2, (short) 0x07CB);
		final FixtureDef fenceFixture = org.andengine.d.a.a.d.a(0f, 0f, 0f, false, (short) 1024, (short) 2);
		camera.a(0, mapWidth, 704);
		camera.a(true);
		camera.a(600, 352);
		player = new PlayerSprite(200, 250, vertexBufferManager, camera, physicsWorld, playerFixture, fenceFixture, footFixture, form) {
			@Override
			public void onFellOff() {
				// fallenOff is set before die, so the platforms that check it stop carrying the
				// player.
				fallenOff = true;
				die("Game Over");
			}
		};
		c(player);
		// The starting respawn point; a Cloud object read later in createObject replaces all three
		// values.
		respawnX = 200;
		respawnY = camera.b() - 64;
		respawnZ = camera.c();

		final FixtureDef bulletFixture = org.andengine.d.a.a.d.a(1f, 0.5f, 0f, false, (short) 32, (short) 9);
		// There are two bullets per level, so at most two shots are in the air at once.
		for (int i = 0; i < 2; i++) {
			final ProjectileTrap bullet = new ProjectileTrap(regions.get("ProjectileTrap"), vertexBufferManager, physicsWorld, bulletFixture) {
				@Override
				public void onTick() {
				}
			};
			bullets.add(bullet);
			c(bullet);
		}

		// Objects come after the player and bullets because many constructors take player, and
		// hitByBullets walks the bullet list.
		for (final org.andengine.d.b.b group : map.objectGroups) {
			for (final org.andengine.d.b.d object : group.objects) {
				createObject(object);
			}
		}

		hud = new org.andengine.b.a.a.a_2();
		scoreText = new org.andengine.c.f.b_2(200, 650, context.font, "0123456789", vertexBufferManager);
		coinText = new org.andengine.c.f.b_2(500, 650, context.font, "0123456789", vertexBufferManager);
		bulletText = new org.andengine.c.f.b_2(750, 650, context.font, "0123456789", vertexBufferManager);
		timeText = new org.andengine.c.f.b_2(1050, 640, context.font, context.activity.getString(R.string.time) + "\n" + timeLeft,
				vertexBufferManager);
		hud.c(scoreText);
		hud.c(coinText);
		hud.c(bulletText);
		hud.c(timeText);
		// Fills the HUD texts with the starting score, the coins and the number of ready bullets.
		addScore(0);
		addCoins();
		refreshBulletCount();
		camera.a(hud);
		hud.c(-1000f);

		physicsWorld.setContactListener(contactListener());
		a(new org.andengine.b.b.b.b(1f, true, new LevelTimer(this)));
		a(new org.andengine.b.b.c() {
			@Override
			public void a_(final float pSecondsElapsed) {
				update();
			}

			@Override
			public void a_() {
			}
		});

		// Levels 10, 20, 30 and so on play castleMusic; every other level plays world1Music.
		music = levelNumber % 10 == 0 ? context.castleMusic : context.world1Music;
		context.levelMusic = music;
		context.bonusMusic = context.starBonusMusic;
		// Store items bought with coins take effect once, at this level's start, and are spent
		final SharedPreferences store = context.activity.getSharedPreferences("in_app_billing_prefs", 0);
		// Each bought item's flag is cleared before its effect is applied, so a purchase counts
		// for one level only. star enters the bonus room, and hidden_block calls b(true) on every
		// HiddenBlock already attached. mushroom applies form 1, and flower applies form 1 then
		// form 2.
		for (final String item : new String[] { "mushroom", "flower", "star", "hidden_block" }) {
			if (!store.getBoolean(item, false)) {
				continue;
			}
			store.edit().putBoolean(item, false).commit();
			if (item.equals("star")) {
				player.enterBonusRoom();
			} else if (item.equals("hidden_block")) {
				for (int i = 0; i < M(); i++) {
					if (childAt(i) instanceof HiddenBlock) {
						childAt(i).b(true);
					}
				}
			} else {
				player.applyForm(1);
				if (item.equals("flower")) {
					player.applyForm(2);
				}
			}
		}
		context.levelActive = true;
		context.pauseDisabled = false;
		// The countdown scene is shared through GameContext: each level sets itself as its parent,
		// hands it the level's music and sets both walls before showing it.
		final CountdownScene countdown = context.countdownScene;
		countdown.parent = this;
		countdown.music = music;
		countdown.topWall.c(604);
		countdown.bottomWall.c(100);
		// The seconds left: CountdownEnd shows the last one as the walls open
		countdown.countText.a(context.activity.getString(R.string.count_down_scene_text) + " 2");
		countdown.a(new org.andengine.b.b.b.b(1f, new CountdownEnd(countdown)));
		a(countdown, false, true, true);
	}

	org.andengine.c.f.b_2 scoreText, coinText, bulletText;

	/**
	 * Called every frame by the update handler registered in createScene. Each block below checks
	 * its own condition, so several can act in the same frame.
	 */
	void update() {
		if (running && !started) {
			started = true;
			player.startRunning(true);
		}
		for (final ProjectileTrap bullet : bullets) {
			// A fired bullet is put away once bullet.A() goes below 0 or bullet.z() is more than
			// 700 from camera.m(). Refreshing the count makes it ready to fire again.
			if (bullet.body.isActive() && (bullet.A() < 0 || Math.abs(bullet.z() - camera.m()) > 700)) {
				bullet.body.setActive(false);
				bullet.b(false);
				refreshBulletCount();
			}
		}
		// A hit disarms the blocks; they may be hit again once the player is back on the ground
		if (player.groundContacts > 0 && player.body.getLinearVelocity().y <= 0) {
			triggerArmed = collectEnabled = pickupEnabled = true;
		}
		// The end of the cloud bonus: the player drops off it and DropOffDone puts it back into the level at dropX
		if (dropOffX > 0 && player.z() >= dropOffX && !player.frozen) {
			// busy makes hurtPlayer ignore the player, and frozen keeps this block from starting
			// the drop-off a second time.
			player.busy = true;
			player.frozen = true;
			player.stopMovement();
			player.body.setType(BodyType.KinematicBody);
			player.body.setLinearVelocity(0, 0);
			player.a(new org.andengine.c.a.l(1f, player.A(), -100, new DropOff(player, this, dropX - 664, respawnY + 64, dropX)));
		}
		// A boss fight holds the player in the screen: it turns at the screen's edges
		final float onScreen = player.z() - camera.getXMin();
		// player.X() true means running left (as in shoot), so the player turns back when onScreen
		// is under 64; running right, it turns past 1136. levelEnded stops the turning once the
		// goal is reached.
		if (inputLocked && !levelEnded && (player.X() ? onScreen < 64 : onScreen > 1136)) {
			player.startRunning(player.X());
		}
		// Fires once: levelEnded, ended and pauseDisabled are all set inside, so neither this
		// check nor the back key acts again.
		if (goalX > 0 && !levelEnded && !ended && player.z() >= goalX && camera.b() < goalX) {
			levelEnded = true;
			levelComplete = true;
			ended = true;
			context.pauseDisabled = true;
			// The run stops at the flag: the walk-out is BonusStartCallback's walk, and the player ends at the flag
			player.stopMovement();
			player.a(new org.andengine.c.a.c(0.1f, new BonusStartCallback(player, this)));
		}
	}

	/**
	 * Reads a map property, giving the default when the object does not set it.
	 */
	static String property(final org.andengine.d.b.d object, final String name, final String otherwise) {
		final String value = object.e.getValue(name);
		return value != null ? value : otherwise;
	}

	/**
	 * The int default goes through the String version, so a value that is not a whole number
	 * throws NumberFormatException.
	 */
	static int property(final org.andengine.d.b.d object, final String name, final int otherwise) {
		return Integer.parseInt(property(object, name, Integer.toString(otherwise)));
	}

	/**
	 * Turns one map object into a game object, attaches it and returns it. x and y come from o.a +
	 * o.c / 2 and 704 - o.b - o.d / 2, and row and col from o.b / 32 and o.a / 32. So o.a 320, o.b
	 * 600, o.c 64 and o.d 32 give x 352, y 88, row 18 and col 10. Goal, Cloud, DropOff,
	 * EnemyObstacle and KinematicTrap return null after their work, as do unknown types.
	 */
	org.andengine.c.a_2 createObject(final org.andengine.d.b.d o) {
		final float x = o.a + o.c / 2f;
		final float y = 704 - o.b - o.d / 2f;
		final int row = o.b / 32;
		final int col = o.a / 32;
		final String type = o.type;
		final org.andengine.opengl.c.c.c region = regions.get(type);
		final org.andengine.opengl.d.e vbom = vertexBufferManager;
		final FixtureDef enemyFixture = defaultFixtureDef;
		final BodyType dynamic = BodyType.DynamicBody;
		final BodyType kinematic = BodyType.KinematicBody;
		final LevelScene scene = this;
		org.andengine.c.a_2 made = null;
		switch (type) {
		// With several Goal objects, the last one read wins.
		case "Goal":
			goalX = x;
			return null;
		case "ItemBlockSprite":
			made = new ItemBlockSprite(this, x, y, region, vbom, physicsWorld, groundFixture, o, row, col);
			break;
		case "PickupCollision":
			made = new PickupCollision(this, x, y, region, vbom, physicsWorld, groundFixture, o);
			break;
		case "HiddenBlock":
			made = new HiddenBlock(this, x, y, region, vbom, physicsWorld, groundFixture, row, col, o);
			// Hidden until hit from below: activate() shows it and turns its ground on
			made.b(false);
			((HiddenBlock) made).groundBody.setActive(false);
			break;
		case "Trampoline":
			// The trampoline stands on the object's bottom edge; the body it sinks and resets is a ground box
			final Trampoline trampoline = new Trampoline(this, x, y - o.d / 2f, region, vbom);
			trampoline.body = org.andengine.d.a.a.d.a(physicsWorld, trampoline, BodyType.StaticBody, groundFixture);
			trampoline.body.setUserData("ground");
			physicsWorld.a(new org.andengine.d.a.a.b(trampoline, trampoline.body, true, false));
			made = trampoline;
			break;
		case "DropSprite":
			// offset_start_position is 0 when the map leaves it out.
			made = new DropSprite(this, x, y, region, vbom, physicsWorld, kinematic, groundFixture, camera, player,
					property(o, "offset_start_position", 0));
			break;
		case "GroundHazard":
		case "TrapBody":
			made = new TrapBody(this, x, y, region, vbom, physicsWorld, BodyType.StaticBody, enemyFixture, camera, player, this);
			break;
		case "Enemy2":
		case "LevelExitBody":
			// The boss's body does not push the player: touching it stomps it or hurts the player
			made = new LevelExitBody(this, x, y, region, vbom, physicsWorld, dynamic, org.andengine.d.a.a.d.a(1f, 0f, 0.5f, false, (short) 8, (short) 0x03C9), camera,
					property(o, "spawnType", 1), player, this, property(o, "levelIndex", levelNumber));
			break;
		case "PatrolTrap":
			made = new PatrolTrap(x, y, region, vbom, physicsWorld, kinematic, groundFixture, camera,
					property(o, "dir", 0), player, property(o, "length", 4), levelNumber) {
				@Override
				public void update() {
				}
			};
			break;
		case "SwingTrap":
			// A free arm on the pivot's limited joint: it swings under the player's weight (its fixture has density: a massless arm cannot turn)
			made = new SwingTrap(x, y, region, vbom, physicsWorld, dynamic, org.andengine.d.a.a.d.a(1f, 0f, 0.5f, false, (short) 1, (short) 0xFFFF), camera, player, levelNumber) {
				@Override
				public void update() {
				}
			};
			break;
		case "ZigzagPlatform":
			made = new ZigzagPlatform(x, region, vbom, physicsWorld, kinematic, groundFixture, camera, player, levelNumber) {
				@Override
				public void step() {
				}
			};
			break;
		case "SpinPlatform":
			made = new SpinPlatform(x, y, region, vbom, physicsWorld, kinematic, groundFixture, camera, player, this, levelNumber) {
				// Starts at the platform's x when it is made; step compares against it to find how
				// far the platform moved.
				float lastX = z();

				// The first segment carries a player standing on it, as the other three segments do
				@Override
				public void step() {
					if (player.isStandingOn(this) && !player.running && !player.fallenOff) {
						// The player is shifted by the platform's x change since the last step (3
						// pixels when it moves from 400 to 403), and its body is set to match at
						// 32 pixels per body unit.
						player.b(player.z() + (z() - lastX));
						player.body.setTransform(new Vector2(player.z() / 32.0f, player.A() / 32), 0);
					}
					lastX = z();
				}
			};
			break;
		case "KinematicTrap":
			// One object can give several lifts; each is attached here, so nothing is returned.
			for (final KinematicTrap lift : new TrapSpawner().spawn(o, region, vbom, physicsWorld, groundFixture, camera, player, levelNumber)) {
				c(lift);
			}
			return null;
		case "Cloud":
			// The cloud bonus past the level's end: the balloon puts the player at its start and the camera in it
			respawnX = o.a + 128;
			// Both respawnY and respawnZ come from o.a. camera.a is then called as createScene
			// calls it with mapWidth, but with o.a in that place.
			respawnY = o.a - 64;
			respawnZ = o.a + o.c;
			camera.a(0, o.a, 704);
			cloudLayer.b(false);
			return null;
		case "DropOff":
			// Reaching it in the cloud bonus takes the player back down into the level at dropX
			dropOffX = x;
			// dropX defaults to 200 when the map leaves it out.
			dropX = property(o, "dropX", 200);
			return null;
		case "EnemyObstacle":
			// A wall that stops enemies and lets the player through
			org.andengine.d.a.a.d.a(physicsWorld, x, y, o.c, o.d, BodyType.StaticBody, wallFixture).setUserData("enemy_obstacle");
			return null;
		case "GroundPlatform":
			made = new GroundPlatform(x, y, region, vbom, physicsWorld, groundFixture) {
				// Each landing on it is one hit (GroundPlatformTouch counts it; the third breaks it)
				@Override
				public void b() {
					// landed is set on a landing and cleared only when the player has no ground
					// contact, so standing on the platform counts as one hit.
					if (!landed && !busy && player.isStandingOn(this) && player.body.getLinearVelocity().y <= 0 && !player.fallenOff) {
						landed = true;
						a(new org.andengine.c.a.c(0.1f, new GroundPlatformTouch(this, scene)));
					} else if (landed && player.groundContacts == 0) {
						landed = false;
					}
				}
			};
			break;
		case "AnimatedTrap":
			made = new AnimatedTrap(x, y, region, vbom) {
				@Override
				public void spawnTrap() {
				}
			};
			break;
		case "CrusherTrap":
			// slower is true only for the value 1. This case and the enemy cases after it check
			// shots from their own updateActive through hitByBullets.
			made = new CrusherTrap(x, y, region, vbom, physicsWorld, dynamic, enemyFixture, camera, property(o, "slower", 0) == 1) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "DescendingTrap":
			made = new DescendingTrap(x, y, region, vbom, physicsWorld, dynamic, enemyFixture, camera) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "DropBlock":
			made = new DropBlock(x, y, region, vbom, physicsWorld, dynamic, enemyFixture, camera) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "FallingEnemy":
			made = new FallingEnemy(x, y, region, vbom, physicsWorld, dynamic, enemyFixture, camera) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "FallingTrap":
			made = new FallingTrap(x, y, region, vbom, physicsWorld, dynamic, enemyFixture, camera, this) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "FallingTrap2":
			made = new FallingTrap2(x, y, region, vbom, physicsWorld, dynamic, enemyFixture, camera) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "KinematicMover":
			made = new KinematicMover(x, y, region, vbom, physicsWorld, kinematic, enemyFixture, camera) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "LaunchEnemy":
			// LaunchEnemy takes launchRegion rather than a regions entry, and hurts the player by
			// overlap, through touchHazard, each time fire runs.
			made = new LaunchEnemy(x, y, launchRegion, vbom, camera, property(o, "mirrored", 0) == 1) {
				@Override
				public void fire() {
					touchHazard(this);
				}
			};
			break;
		case "LeapingChaser":
			made = new LeapingChaser(x, y, region, vbom, physicsWorld, dynamic, enemyFixture, camera) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "OscillatingTrap":
			made = new OscillatingTrap(x, y, region, vbom, physicsWorld, kinematic, enemyFixture, camera) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "PendulumEnemy":
			made = new PendulumEnemy(x, y, region, vbom, physicsWorld, dynamic, enemyFixture, camera, this) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "ProximityTrap":
			made = new ProximityTrap(x, y, region, vbom, physicsWorld, dynamic, enemyFixture, camera, this) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "RollingEnemy":
			made = new RollingEnemy(x, y, region, vbom, physicsWorld, dynamic, enemyFixture, camera) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "RollingHazard":
			made = new RollingHazard(x, y, region, vbom, physicsWorld, dynamic, enemyFixture, camera) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "RollingTrap":
			made = new RollingTrap(x, y, region, vbom, physicsWorld, dynamic, enemyFixture, camera) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "RollingTrap2":
			made = new RollingTrap2(x, y, region, vbom, physicsWorld, dynamic, enemyFixture, camera) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "SlidingBlock":
			made = new SlidingBlock(x, y, region, vbom, physicsWorld, dynamic, enemyFixture, camera) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "SlidingEnemy":
			made = new SlidingEnemy(x, y, region, vbom, physicsWorld, dynamic, enemyFixture, camera) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "SlidingTrap":
			made = new SlidingTrap(x, y, region, vbom, physicsWorld, dynamic, enemyFixture, camera) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "StaticHazard":
			made = new StaticHazard(x, y, region, vbom, physicsWorld, BodyType.StaticBody, enemyFixture, camera) {
				@Override
				public void updateActive() {
					hitByBullets(this);
				}
			};
			break;
		case "SwayingEnemy":
			// Made without the physics world; tick hurts the player by overlap through
			// touchHazard.
			made = new SwayingEnemy(x, y, region, vbom, camera) {
				@Override
				public void tick() {
					touchHazard(this);
				}
			};
			break;
		// Unknown object types are skipped without error.
		default:
			return null;
		}
		c(made);
		return made;
	}

	/**
	 * Box2D does not allow bodies to be changed during its callbacks. So anything that kills,
	 * hurts or knocks back is posted to engine.a as a Runnable, and only the foot counting runs at
	 * once.
	 */
	ContactListener contactListener() {
		return new ContactListener() {
			@Override
			public void beginContact(final Contact contact) {
				final Fixture a = contact.getFixtureA(), b = contact.getFixtureB();
				// A foot sensor against a ground fixture, or against any fixture of a body whose
				// user data is ground, counts as one foot contact.
				if (isFoot(a) && isGround(b) || isFoot(b) && isGround(a)) {
					footContacts++;
					player.markGrounded();
					player.beginLanding();
				}
				final Enemy enemy = enemy(a) != null ? enemy(a) : enemy(b);
				if (enemy == null) {
					return;
				}
				// other is the fixture that is not the enemy's; when both belong to enemies, each
				// is tested as the other's shell.
				final Fixture other = enemy(a) != null ? b : a;
				final Enemy shell = enemy(other);
				if (shell != null) {
					engine.a(new Runnable() {
						@Override
						public void run() {
							hitEnemy(enemy, shell);
							// hitEnemy needs the shell to be chasing, so only a moving shell
							// knocks the other out; two idle enemies pass.
							hitEnemy(shell, enemy);
						}
					});
					return;
				}
				// The player's body or foot touching an enemy goes to touchEnemy, except an
				// Enemy2, which never reaches it from this listener.
				if (("playerBody".equals(other.getUserData()) || isFoot(other)) && !(enemy instanceof Enemy2)) {
					engine.a(new Runnable() {
						@Override
						public void run() {
							touchEnemy(enemy);
						}
					});
				}
			}

			@Override
			public void endContact(final Contact contact) {
				final Fixture a = contact.getFixtureA(), b = contact.getFixtureB();
				if (isFoot(a) && isGround(b) || isFoot(b) && isGround(a)) {
					footContacts--;
					// Clamped at 0, so an end without a matching begin cannot leave the count
					// negative.
					if (footContacts <= 0) {
						footContacts = 0;
						player.clearGrounded();
					}
				}
			}

			@Override
			public void preSolve(final Contact contact, final Manifold oldManifold) {
			}

			@Override
			public void postSolve(final Contact contact, final ContactImpulse impulse) {
			}
		};
	}

	static boolean isFoot(final Fixture fixture) {
		return "foot".equals(fixture.getUserData());
	}

	static boolean isGround(final Fixture fixture) {
		return "ground".equals(fixture.getUserData()) || "ground".equals(fixture.getBody().getUserData());
	}

	/**
	 * Enemies are recognised by EntityData on the body; other user data, such as the strings
	 * ground or enemy_obstacle, gives null.
	 */
	static Enemy enemy(final Fixture fixture) {
		final Object data = fixture.getBody().getUserData();
		return data instanceof EntityData ? ((EntityData) data).enemy : null;
	}

	/**
	 * Returns 3 for a stomp and 2 for everything else: ignored, repeated, or the player hurt.
	 * touchAttacker passes the value on.
	 */
	int touchEnemy(final Enemy enemy) {
		if (enemy.disabled || player.dead || ended) {
			return 2;
		}
		// The player's body and foot meet an enemy in the same step: one contact, handled once
		if (enemy == touchedEnemy && android.os.SystemClock.uptimeMillis() - touchedAt < 300) {
			return 2;
		}
		// touchedAt uses uptime, so a second touch of the same enemy within 300 ms is dropped.
		touchedEnemy = enemy;
		touchedAt = android.os.SystemClock.uptimeMillis();
		// Each enemy's onDeath is its stomp rule (dies, loses a hit, turns into a shell, kicks or stops it)
		if (enemy.killable && player.A() - player.D() * 0.25f > enemy.A() && player.body.getLinearVelocity().y <= 0.5f) {
			enemy.knockBackDirection = 0;
			enemy.onDeath();
			player.bounced = true;
			player.body.setLinearVelocity(player.body.getLinearVelocity().x, 12f);
			return 3;
		}
		hurtPlayer();
		return 2;
	}

	Enemy touchedEnemy;
	long touchedAt;

	/**
	 * Every bullet is tested against the enemy. On overlap, knockBackDirection is -1 when the
	 * bullet is left of the enemy and 1 otherwise, onDeath runs, launch is called on the bullet
	 * and the ready count is redrawn.
	 */
	void hitByBullets(final Enemy enemy) {
		for (final ProjectileTrap bullet : bullets) {
			if (!enemy.disabled && bullet.body.isActive() && enemy.a((org.andengine.c.b_2) bullet)) {
				enemy.knockBackDirection = bullet.z() < enemy.z() ? -1 : 1;
				enemy.onDeath();
				bullet.launch();
				refreshBulletCount();
			}
		}
	}

	/**
	 * victim.knockBackDirection is 1 when its z() is smaller than the shell's, -1 otherwise.
	 */
	void hitEnemy(final Enemy victim, final Enemy shell) {
		if (!victim.disabled && !shell.disabled && shell.chasing) {
			victim.knockBackDirection = victim.z() < shell.z() ? 1 : -1;
			victim.onDeath();
		}
	}

	/**
	 * Overlap damage for the hazards that test it from their own updates; ignored before the run
	 * starts and after it ends.
	 */
	void touchHazard(final org.andengine.c.a_2 hazard) {
		if (running && !ended && player.a((org.andengine.c.b_2) hazard)) {
			hurtPlayer();
		}
	}

	/**
	 * busy makes the player immune, as during the drop-off. A form above 0 is reverted and flashes
	 * instead of dying; only form 0 dies.
	 */
	void hurtPlayer() {
		if (player.busy || player.dead) {
			return;
		}
		if (player.formState > 0) {
			player.revertForm();
			player.flashHit();
		} else {
			die("Game Over");
		}
	}

	/**
	 * ended makes a second call do nothing, so a hazard and an enemy in the same step give one
	 * game over. running false also stops the touch handler and touchHazard. title is Game Over,
	 * or Time Up from timeUp.
	 */
	void die(final String title) {
		if (ended) {
			return;
		}
		player.stopMovement();
		player.dead = true;
		ended = true;
		running = false;
		if (music != null) {
			music.f();
		}
		if (context.gameOverSound != null) {
			context.gameOverSound.e();
		}
		a(new MainMenuScene(camera, context, vertexBufferManager, this, engine, levelNumber, title), false, true, true);
	}

	@Override
	public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent) {
		if (super.a(pSceneTouchEvent)) {
			return true;
		}
		// Only events with e() true go on, and none while the run is stopped, over or past the
		// goal.
		if (!pSceneTouchEvent.e() || !running || ended || player.dead || levelEnded) {
			return false;
		}
		// A touch whose a() is 600 or more right of camera.getXMin() shoots when the player has
		// form 2 and a ready bullet. Anything else jumps from the ground, or turns the player in
		// the air in a boss fight: a touch at 700 with form 1 on the ground jumps.
		if (pSceneTouchEvent.a() - camera.getXMin() >= 600 && player.formState == 2 && bulletCount > 0) {
			shoot();
		} else if (player.groundContacts > 0) {
			player.jump();
		} else if (inputLocked) {
			// A boss fight: a tap in the air turns the player round
			player.startRunning(player.X());
		}
		return true;
	}

	/**
	 * Uses the first bullet with an inactive body and active set. It is placed 40 pixels ahead of
	 * the player on the side it runs, converted at 32 pixels per body unit, and sent at 15
	 * sideways and -5 vertically. With no bullet ready, nothing happens.
	 */
	void shoot() {
		for (final ProjectileTrap bullet : bullets) {
			if (!bullet.body.isActive() && bullet.active) {
				// Ahead of the player, the way it runs (left only in a boss fight)
				final float ahead = player.X() ? -1 : 1;
				bullet.body.setTransform((player.z() + 40 * ahead) / 32, player.A() / 32, 0);
				bullet.body.setActive(true);
				bullet.body.setLinearVelocity(15f * ahead, -5f);
				bullet.b(true);
				if (context.shotSound != null) {
					context.shotSound.e();
				}
				refreshBulletCount();
				return;
			}
		}
	}

	@Override
	public void onBackKeyPressed() {
		// No pause while dead, while already paused, or with pauseDisabled set by the goal or the
		// results panel.
		if (!player.dead && !paused && !context.pauseDisabled) {
			hud.c(-1000.0f);
			music.f();
			a(new PauseMenuScene(camera, context, vertexBufferManager, this, engine, levelNumber, music), false, true, true);
		}
	}

	@Override
	public void disposeScene() {
		k();
	}

	@Override
	public int getSceneType() {
		return SceneManager.SceneState.SCENE_LEVEL;
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		return false;
	}

	/**
	 * A call with 0 only redraws the text.
	 */
	public void addScore(final int points) {
		score += points;
		scoreText.a(context.activity.getString(R.string.score) + "\n" + score);
	}

	/**
	 * Only redraws; callers change coins first.
	 */
	public void addCoins() {
		coinText.a(context.activity.getString(R.string.coins) + "\n" + coins);
	}

	/**
	 * Counts the ready bullets again instead of tracking them, so the count stays right whichever
	 * code changed a bullet; call it after any change.
	 */
	public void refreshBulletCount() {
		bulletCount = 0;
		for (final ProjectileTrap bullet : bullets) {
			if (!bullet.body.isActive() && bullet.active) {
				bulletCount++;
			}
		}
		bulletText.a("x " + bulletCount);
	}

	public void markBlock(final TimedTrap block, final boolean taken) {
		// The block was revealed without activating itself (activateImmediately is off): it is used up now
		if (taken) {
			block.activate();
		}
	}

	public void spawnBonus() {
		// The item is out of its block: the blocks may be hit again
		triggerArmed = collectEnabled = pickupEnabled = true;
	}

	public void restoreSavedState() {
		// The activity only muted the music when it left; a level left paused stays silent until Resume
		if (paused && music != null) {
			music.f();
		}
	}

	public void resumeLevel() {
		paused = false;
		// Paused during the countdown, which the pause menu replaced: the countdown goes on where it stopped
		if (!running && !ended) {
			a(context.countdownScene, false, true, true);
		}
	}

	public void stopLevel() {
		k();
	}

	public void dispose() {
		k();
	}

	/**
	 * The common end used by disposeScene, stopLevel and dispose. ended and running are set as in
	 * die, the music stops only when music.k() is true, and the context forgets the level and
	 * releases its map.
	 */
	public void k() {
		ended = true;
		running = false;
		if (music != null && music.k()) {
			music.f();
		}
		context.levelActive = false;
		context.levelScene = null;
		GameContext.releaseAll(map);
	}

	public void e() {
		// The move stopped the run (respawnAt, the drop-off): it goes on once the body is dynamic again
		player.startRunning(true);
	}

	public void f() {
		// The camera's bounds changed with the drop-off: the fence follows them (as DropDone does)
		player.alignLine();
	}

	public void a(final org.andengine.c.b_2 entity, final boolean flag) {
		// Detached once its own break modifiers (RisingTrap: 0.2 s) have run
		a(new org.andengine.b.b.b.b(0.5f, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(final org.andengine.b.b.b.b timer) {
				engine.a(new Runnable() {
					@Override
					public void run() {
						entity.N();
					}
				});
			}
		}));
	}

	public void saveProgress() {
	}

	public void refresh() {
	}

	public void save() {
	}

	/** The player against an attacking enemy: 1 apart, else 2 (hurt, or still latched) or 3 (stomped) as touchEnemy. */
	static int touchAttacker(final LevelScene scene, final PlayerSprite player, final Enemy enemy,
			final boolean latched, final boolean flag) {
		if (!player.a(enemy)) {
			return 1;
		}
		return latched ? 2 : scene.touchEnemy(enemy);
	}

	/**
	 * The offsets x + (i % 2 == 0 ? -1 : 1) * (40 + 40 * (i / 2)) give x - 40, x + 40, x - 80 and
	 * x + 80 for i from 0 to 3. Each piece also gets y - 400 and a ReleaseOnEnd with the player.
	 */
	static void breakBlock(final LevelScene scene, final float x, final float y, final int phase) {
		// Four pieces of the brick fly apart and fall out of sight
		for (int i = 0; i < 4; i++) {
			final org.andengine.c.e.a_2 piece = new org.andengine.c.e.a_2(x, y, regions.get("ItemBlockSprite"), scene.vertexBufferManager);
			piece.aM = phase * 3;
			piece.g(0.4f);
			piece.a(new org.andengine.c.a.k(0.8f, x, x + (i % 2 == 0 ? -1 : 1) * (40 + 40 * (i / 2))));
			piece.a(new org.andengine.c.a.l(0.8f, y, y - 400, new ReleaseOnEnd(scene.player, piece)));
			scene.c(piece);
		}
	}

	/**
	 * Running out of time is a death titled Time Up.
	 */
	static void timeUp(final LevelScene scene, final boolean flag1, final boolean flag2) {
		scene.die("Time Up");
	}

	/**
	 * Plays nothing when the sound was not loaded.
	 */
	public static void playPickupSound() {
		if (GameContext.getInstance().mushroomCatchSound != null) {
			GameContext.getInstance().mushroomCatchSound.e();
		}
	}

	public static void playCollectSound() {
		playPickupSound();
	}

	/**
	 * Runs once for all levels: a non-null regions means the work is done. Every image goes into
	 * one 4096 by 4096 atlas under gfx/game/, and regions gets entries keyed by map object type.
	 */
	static void loadResources(final GameContext context) {
		if (regions != null) {
			return;
		}
		regions = new HashMap<String, org.andengine.opengl.c.c.c>();
		final org.andengine.opengl.c.a.a.c atlas = new org.andengine.opengl.c.a.a.c(context.activity.g_2.i, 4096, 4096, org.andengine.opengl.c.f.b);
		org.andengine.opengl.c.a.a.b.a("gfx/game/");
		context.playerTextures = org.andengine.opengl.c.a.a.b.a(atlas, context.activity, "player.png", 11, 4);
		context.coinTexture = org.andengine.opengl.c.a.a.b.a(atlas, context.activity, "coin.png", 8, 1);
		context.starTexture = org.andengine.opengl.c.a.a.b.a(atlas, context.activity, "star.png", 4, 1);
		context.diamondTexture = org.andengine.opengl.c.a.a.b.a(atlas, context.activity, "diamond.png", 4, 1);
		context.mushroomUpgradeTexture = org.andengine.opengl.c.a.a.b.a(atlas, context.activity, "mushroom_upgrade.png", 4, 1);
		context.trapAttackTexture = org.andengine.opengl.c.a.a.b.a(atlas, context.activity, "trap_attack.png", 4, 1);
		context.exitTexture = org.andengine.opengl.c.a.a.b.a(atlas, context.activity, "exit.png", 4, 1);
		context.mushroomTexture = org.andengine.opengl.c.a.a.b.a(atlas, context.activity, "mushroom.png");
		context.balloonTexture = org.andengine.opengl.c.a.a.b.a(atlas, context.activity, "balloon.png");
		context.hubRegion = org.andengine.opengl.c.a.a.b.a(atlas, context.activity, "hub.png");
		context.swingPivotRegion = org.andengine.opengl.c.a.a.b.a(atlas, context.activity, "swing_pivot.png");
		context.restartButtonRegion = org.andengine.opengl.c.a.a.b.a(atlas, context.activity, "restart_button.png", 2, 1);
		context.levelsButtonRegion = org.andengine.opengl.c.a.a.b.a(atlas, context.activity, "levels_button.png", 2, 1);
		context.resumeButtonRegion = org.andengine.opengl.c.a.a.b.a(atlas, context.activity, "resume_button.png", 2, 1);
		launchRegion = org.andengine.opengl.c.a.a.b.a(atlas, context.activity, "launcher.png");
		// A flat list of triples (type, file, and a count passed to the loader with 1); several
		// types share a file.
		final Object[] images = {
				"ProjectileTrap", "bullet.png", 4,
				"ItemBlockSprite", "item_block.png", 13,
				"PickupCollision", "block.png", 6,
				"HiddenBlock", "block.png", 6,
				"GroundPlatform", "ground_platform.png", 3,
				"PatrolTrap", "platform.png", 5,
				"SwingTrap", "platform.png", 5,
				"ZigzagPlatform", "platform.png", 5,
				"SpinPlatform", "platform.png", 5,
				"KinematicTrap", "platform.png", 5,
				"DropSprite", "platform.png", 5,
				"Trampoline", "trampoline.png", 4,
				"TrapBody", "cannon.png", 5,
				"LevelExitBody", "boss.png", 13,
				"Enemy2", "boss.png", 13,
				"AnimatedTrap", "animated_trap.png", 8,
				"FallingTrap", "falling_trap.png", 7,
				"RollingTrap", "rolling_trap.png", 9,
				"RollingEnemy", "enemy5.png", 5,
				"SlidingBlock", "enemy5.png", 5,
				"KinematicMover", "enemy5.png", 5,
				"DropBlock", "drop_block.png", 6 };
		for (int i = 0; i < images.length; i += 3) {
			regions.put((String) images[i], org.andengine.opengl.c.a.a.b.a(atlas, context.activity, (String) images[i + 1], (Integer) images[i + 2], 1));
		}
		// These types all use enemy.png with 8 and 1.
		for (final String type : new String[] { "CrusherTrap", "DescendingTrap", "FallingEnemy", "FallingTrap2", "GroundHazard",
				"LeapingChaser", "OscillatingTrap", "PendulumEnemy", "ProximityTrap", "RollingHazard", "RollingTrap2", "SlidingEnemy",
				"SlidingTrap", "StaticHazard", "SwayingEnemy" }) {
			regions.put(type, org.andengine.opengl.c.a.a.b.a(atlas, context.activity, "enemy.png", 8, 1));
		}
		try {
			atlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
			atlas.f();
		} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
			org.andengine.g.d.a_2.b();
		}

		org.andengine.a.c.b.a("mfx/");
		// A file that fails to load stops the list there and is only printed, so the sounds after
		// it stay unloaded.
		try {
			context.pickupSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "pickup.mp3");
			context.blockSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "block.mp3");
			context.bonusSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "bonus.mp3");
			context.starSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "star.mp3");
			context.respawnSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "respawn.mp3");
			context.deathSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "death.mp3");
			context.hitSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "hit.mp3");
			context.bumpSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "bump.mp3");
			context.landSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "land.mp3");
			context.slideSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "slide.mp3");
			context.rollSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "roll.mp3");
			context.rushSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "rush.mp3");
			context.spikeSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "spike.mp3");
			context.bounceSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "bounce.mp3");
			context.hurtSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "hurt.mp3");
			context.groundHazardHitSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "ground_hazard_hit.mp3");
			context.kinematicMoverDeathSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "mover_death.mp3");
			context.trapWarningSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "trap_warning.mp3");
			context.exitSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "exit.mp3");
			context.exitSpawnSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "exit_spawn.mp3");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set by loadResources and used by the LaunchEnemy case.
	 */
	static org.andengine.opengl.c.c.b launchRegion;
}
