package com.raldaro.trollface.run.scene;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.raldaro.trollface.run.base.BaseScene;
import com.raldaro.trollface.run.enemy.Enemy;
import com.raldaro.trollface.run.level.PlayerSprite;
import com.raldaro.trollface.run.level.ProjectileTrap;
import com.raldaro.trollface.run.level.TimedTrap;
import com.raldaro.trollface.run.options.ScoreScene;
import com.raldaro.trollface.run.resources.SceneManager;

import java.util.ArrayList;

/**
 * The scene of one level: the player, the level objects, the physics world, the HUD and the level's state.
 * <p>
 * BaseScene's constructor calls {@link #createScene()} before the field initialisers of this class run,
 * so the fields below carry no initialisers and createScene sets them; the level number comes from
 * {@code GameContext.currentLevel}, which SceneManager.loadLevel sets before it builds the scene.
 */
public class LevelScene extends BaseScene {

	// Fixtures shared by the objects the level spawns while it runs
	public static FixtureDef defaultFixtureDef;
	public static FixtureDef wallFixture;

	public PlayerSprite player;
	// The unobfuscated name of org.andengine.d.a.a.e, which the boss (Enemy2) takes
	public org.andengine.extension.physics.box2d.PhysicsWorld physicsWorld;
	public org.andengine.b.a.a.a_2 hud;
	// The music playing in the level now; swapped for the bonus or boss music and back
	public org.andengine.a.b.a_2 music;
	// Shown and hidden around the bonus-room moves
	public org.andengine.c.a_2 cloudLayer;
	// Items that come out of blocks are attached here
	public org.andengine.c.a_2 hazardLayer;
	// The player's live bullets
	public ArrayList<ProjectileTrap> bullets;
	// Cells taken by item blocks, [row][col]
	public TimedTrap[][] blockGrid;
	public org.andengine.c.f.b_2 timeText;

	// 1-based number of the level
	public int levelNumber;
	// Seconds left
	public int timeLeft;
	public int score;
	public int coins;
	public int starCount;
	public int highScore;
	public int bestTime;
	public int bulletCount;
	// Handed to progressSaver.save(...) in the places of timeLeft, starCount, highScore and bestTime
	public int playTime;
	public int x;
	public int y;
	public int z;
	public SharedPreferences levelsPrefs;
	// The results panel at the end of a level
	public ScoreScene progressSaver;
	public ScoreScene resultScene;

	// Where a balloon puts the player back: x, the camera's left bound - 64 and its second bound
	public float respawnX;
	public float respawnY;
	public float respawnZ;

	// Contacts of the player's foot sensor
	public int footContacts;
	// 0: the level's music plays after a drop-off, 2: the bonus music
	public int bonusType;
	public int stompCount;
	public int collectedCount;
	public int defeatedEnemies;

	public boolean paused;
	// The time is up or the level is over: the timer stops
	public boolean ended;
	public boolean levelEnded;
	public boolean levelComplete;
	// The countdown is over and the level objects may start moving
	public boolean running;
	// The level uses the alternative tiles of its objects
	public boolean specialMode;
	public boolean inputLocked;
	public boolean trapArmed;
	// A block may be hit now (one name per item-block copy)
	public boolean triggerArmed;
	public boolean collectEnabled;
	public boolean pickupEnabled;
	public boolean activateImmediately;

	public LevelScene(final int levelNumber) {
		super();
		this.levelNumber = levelNumber;
	}

	@Override
	public void createScene() {
		levelNumber = context.currentLevel;
		bullets = new ArrayList<ProjectileTrap>();
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public void disposeScene() {
	}

	@Override
	public int getSceneType() {
		return SceneManager.SceneState.STATE_THREE;
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		return false;
	}

	/** Adds points and shows the score. */
	public void addScore(final int points) {
		score += points;
	}

	/** Shows the coin count, after {@link #coins} went up. */
	public void addCoins() {
	}

	/** Shows the bullet count. */
	public void refreshBulletCount() {
	}

	/** Called once an item block has taken its four {@link #blockGrid} cells. */
	public void markBlock(final TimedTrap block, final boolean taken) {
	}

	/** Called when an item that came out of a block has finished rising. */
	public void spawnBonus() {
	}

	/** Called by the activity when it resumes. */
	public void restoreSavedState() {
	}

	/** The pause menu's resume button. */
	public void resumeLevel() {
	}

	/** Tears the level down before a restart or the way back to the level select. */
	public void stopLevel() {
	}

	/** Tears the level down before the next level is loaded from the results panel. */
	public void dispose() {
	}

	/** Tears the level down before the level-failed panel replays the level or goes back to the level select. */
	public void k() {
	}

	/** Called when a respawn or drop-off move has ended, before the music and layers come back. */
	public void e() {
	}

	/** Called after a drop-off has put the player at its target. */
	public void f() {
	}

	/** Removes a block or platform from the level. */
	public void a(final org.andengine.c.b_2 entity, final boolean flag) {
	}

	/** Saves the coins after the store has changed them. */
	public void saveProgress() {
	}

	/** Shows the coins after the store has changed them. */
	public void refresh() {
	}

	/** Saves the level's state when the store closes. */
	public void save() {
	}

	/**
	 * Handles a contact between the player and an attacking enemy; the result, 1 to 3, indexes
	 * {@link LevelScene$57#a}: 1 clears the caller's latch, 2 and 3 set it.
	 */
	static int access$5700(final LevelScene scene, final PlayerSprite player, final Enemy enemy,
			final boolean latched, final boolean flag) {
		return 1;
	}

	/** The big player has broken a block at (x, y) of tile variant phase. */
	static void access$5900(final LevelScene scene, final float x, final float y, final int phase) {
	}

	/** The time is up: ends the level and sets {@link #ended}. */
	static void access$6000(final LevelScene scene, final boolean flag1, final boolean flag2) {
	}

	/** A heart or mushroom has been picked up. */
	public static void playPickupSound() {
	}

	/** A mushroom has been picked up. */
	public static void playCollectSound() {
	}
}
