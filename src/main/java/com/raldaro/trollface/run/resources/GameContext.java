/*
 * Holds one shared game state object. A single instance, built when the class loads and reached
 * through getInstance, carries the engine, activity, camera and vertex buffer manager passed to
 * init. It also carries public fields for texture regions, fonts, sounds, music, scenes and flags
 * that any class can assign and read. SettingsScene reads screen sizes, regions, fonts and a sound
 * from here, so those must be set before it is built. Fields that init sets start null, so init
 * must run before setCurrentScene, disposeScene or any reader of engine, activity or camera.
 */
package com.raldaro.trollface.run.resources;

import com.google.android.gms.common.api.GoogleApiClient;
import com.raldaro.trollface.run.GameActivity;
import com.raldaro.trollface.run.scene.CountdownScene;
import com.raldaro.trollface.run.scene.LevelScene;
import com.raldaro.trollface.run.scene.LevelSelectScene;
import com.raldaro.trollface.run.scene.StoreScene;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.c.b_2;
import org.andengine.d.b.m;
import org.andengine.d.b.n;
import org.andengine.opengl.d.e;

/**
 * Context information for the game. Used globally
 */
@SuppressWarnings("all")
public final class GameContext {
	public GoogleApiClient googleApiClient;
	public int mode;
	public org.andengine.b.a_2 engine;
	public GameActivity activity;
	public org.andengine.b.a.a_2 camera;
	/**
	 * Created eagerly when the class loads, so getInstance never returns null and needs no lazy
	 * setup. init fills in this same object later.
	 */
	private static final GameContext instance = new GameContext();
	/**
	 * Set only by init. SettingsScene passes it to its back button, sliders and labels.
	 */
	public e vertexBufferManager;
	/**
	 * SettingsScene draws its MFX and SFX labels with this font. Nothing in this class assigns it.
	 */
	public org.andengine.opengl.a.a_2 labelFont;
	public boolean soundOn = false;
	public boolean musicOn = true;
	public boolean adsDisabled = false;
	public int selectedItem = -1;
	public boolean loaded = true;
	public LevelSelectScene levelSelectScene = null;
	public StoreScene storeScene = null;
	/**
	 * These default sizes are read by SettingsScene to size its overlay and centre its controls.
	 * At 620 wide, centerX is 310 and the slider track runs from 110 to 510.
	 */
	public float screenWidth = 620;
	public float screenHeight = 1000;
	/**
	 * The camera defaults (1200 by 704) differ from the screen defaults (620 by 1000). Nothing in
	 * this class links the two pairs.
	 */
	public float cameraWidth = 1200;
	public float cameraHeight = 704;
	public int lives = 0;
	public boolean isPaused = false;
	public String pendingAction = "";
	public boolean purchaseDone = false;
	public int attempts = 0;
	public float density;
	public LevelScene levelScene;
	public CountdownScene countdownScene;
	public float offsetX = 0f;
	public float offsetY = 0f;
	/**
	 * One generator, seeded when the instance is built and shared by every reader of the
	 * singleton.
	 */
	public Random random = new Random();

	public org.andengine.opengl.c.c.c regionG;
	public org.andengine.opengl.c.c.c regionH;
	public org.andengine.opengl.c.c.b tiledRegionI;
	public org.andengine.opengl.c.c.c regionJ;
	public org.andengine.opengl.c.c.b tiledRegionK;
	public org.andengine.opengl.c.c.b tiledRegionL;
	public org.andengine.opengl.c.c.c regionM;
	public org.andengine.opengl.c.c.b tiledRegionN;
	/**
	 * SettingsScene uses this for its back button.
	 */
	public org.andengine.opengl.c.c.c menuExitRegion;

	public org.andengine.opengl.c.c.c regionP;
	/**
	 * SettingsScene draws it twice, once behind each volume row.
	 */
	public org.andengine.opengl.c.c.b soundAdjustScreenRegion;
	/**
	 * Both SettingsScene sliders share it, so the sound effects and music knobs look the same.
	 */
	public org.andengine.opengl.c.c.c sliderButtonRegion;
	public org.andengine.opengl.c.a.a.c animRegionS;

	public org.andengine.opengl.c.a.a.c animRegionT;
	public org.andengine.opengl.c.a.a.c animRegionU;

	public org.andengine.opengl.c.a.a.c animRegionV;

	public org.andengine.opengl.c.a.a.c animRegionW;

	public org.andengine.opengl.c.a.a.c animRegionX;
	public org.andengine.opengl.c.a.a.c animRegionY;
	public org.andengine.opengl.c.a.a.c animRegionZ;
	public org.andengine.opengl.c.c.c regionAa;
	public org.andengine.opengl.c.c.c regionAb;
	public org.andengine.opengl.c.c.c regionAc;
	public org.andengine.opengl.c.c.c regionAd;
	public org.andengine.opengl.c.c.c regionAe;
	public org.andengine.opengl.c.c.b tiledRegionAf;
	public org.andengine.opengl.c.c.b tiledRegionAh;
	public org.andengine.opengl.c.c.b tiledRegionAi;
	public org.andengine.opengl.c.c.b tiledRegionAj;
	public org.andengine.opengl.c.c.b tiledRegionAk;
	public org.andengine.opengl.c.c.b tiledRegionAl;
	public org.andengine.opengl.c.c.c regionAm;
	public org.andengine.opengl.c.c.b tiledRegionAn;
	public org.andengine.opengl.c.c.c regionAo;
	public org.andengine.opengl.c.c.c regionAp;
	public org.andengine.opengl.c.c.c regionAq;
	public org.andengine.opengl.c.c.c regionAr;
	public org.andengine.opengl.c.c.c regionAs;
	public org.andengine.opengl.c.c.c regionAt;
	public org.andengine.opengl.c.c.c regionAu;
	public org.andengine.opengl.c.c.c regionAv;
	public org.andengine.opengl.c.c.c regionAw;
	public org.andengine.opengl.c.c.c regionAx;
	public org.andengine.opengl.c.c.c regionAy;
	public org.andengine.opengl.c.c.c regionAz;
	public org.andengine.opengl.c.c.c regionAA;
	public org.andengine.opengl.c.c.c regionAB;
	public org.andengine.opengl.c.c.c regionAC;
	
	public org.andengine.opengl.c.c.c regionAD;
	public org.andengine.opengl.c.c.b tiledRegionAE;
	public org.andengine.opengl.c.c.b tiledRegionAF;
	public org.andengine.opengl.c.c.c regionAG;
	public org.andengine.opengl.c.c.c regionAH;
	public org.andengine.opengl.c.c.c regionAI;
	public org.andengine.opengl.c.c.c regionAJ;
	public org.andengine.opengl.c.c.c regionAK;
	public org.andengine.opengl.c.c.c regionAL;
	public org.andengine.opengl.c.c.c regionAM;
	public org.andengine.opengl.c.c.c regionAN;
	public org.andengine.opengl.c.c.c regionAO;
	public org.andengine.opengl.c.c.c regionAP;
	public org.andengine.opengl.c.c.c regionAQ;
	public org.andengine.opengl.c.c.c regionAR;
	public org.andengine.opengl.c.c.c regionAS;
	public org.andengine.opengl.c.c.c regionAT;
	public org.andengine.opengl.c.c.c regionAU;
	public org.andengine.opengl.c.c.c regionAV;
	public org.andengine.opengl.c.c.c regionAW;
	public org.andengine.opengl.c.c.c regionAX;
	public org.andengine.opengl.c.c.c regionAY;
	public org.andengine.opengl.c.c.c regionAZ;
	public org.andengine.opengl.c.c.c regionBa;
	public org.andengine.opengl.c.c.c regionBb;
	public org.andengine.opengl.c.c.c regionBc;
	public org.andengine.opengl.c.a.a.a_2 animRegionBj;
	public org.andengine.opengl.c.a.a.c animRegionBk;
	public org.andengine.opengl.c.a.a.c animRegionBl;
	/**
	 * Package-private, unlike its neighbours. Code outside com.raldaro.trollface.run.resources
	 * reaches it only through releaseAnimRegionBm.
	 */
	org.andengine.opengl.c.a.a.c animRegionBm;
	public org.andengine.opengl.c.c.b tiledRegionBn;
	public org.andengine.opengl.c.c.c regionBo;
	public org.andengine.opengl.c.c.c regionBp;
	public org.andengine.opengl.c.c.c regionBs;
	public org.andengine.opengl.c.c.c regionBq;
	public org.andengine.opengl.c.c.c regionBr;
	public org.andengine.opengl.c.c.b tiledRegionBt;
	public org.andengine.opengl.c.c.c regionBu;
	public org.andengine.opengl.c.c.c regionBv;
	public org.andengine.opengl.c.a.a.c animRegionBw;
	public org.andengine.opengl.c.c.b tiledRegionBx;
	public org.andengine.opengl.c.c.b tiledRegionBy;
	public org.andengine.opengl.c.c.c regionBd;
	public org.andengine.opengl.c.c.c regionBe;
	public org.andengine.opengl.c.c.c regionBf;
	public org.andengine.opengl.c.c.b tiledRegionBg;
	public org.andengine.opengl.c.c.b tiledRegionBh;
	public org.andengine.opengl.c.c.c regionBi;
	public org.andengine.opengl.a.a_2 fontA;
	public org.andengine.opengl.a.a_2 fontB;
	public org.andengine.opengl.a.a_2 fontBz;

    public static void noOp() {
   }
	
	/**
	 * Calls g() on animRegionBk and then System.gc(). It throws NullPointerException if
	 * animRegionBk was never assigned. System.gc() is only a request, so memory may not be
	 * reclaimed at once.
	 */
	public void releaseAnimRegionBk() {
		this.animRegionBk.g();
		System.gc();
	}

	/**
	 * Same steps as releaseAnimRegionBk, applied to the package-private animRegionBm.
	 */
	public void releaseAnimRegionBm() {
		this.animRegionBm.g();
		System.gc();
	}

	/**
	 * Does its work through runOnUiThread, so it needs activity from init. Called from another
	 * thread, it returns before the scene is touched.
	 */
	public void disposeScene(final org.andengine.c.c.e sceneCopy) {
		
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Every failure below is swallowed, so the caller gets no sign of how far the
				// teardown got.
				try {
					// Walks children from M()-1 down to 0, for example 2, 1, 0 when M() is 3.
					// Counting down keeps the lower indices still to be visited unchanged if a
					// child leaves the list during the walk.
					for (int i = sceneCopy.M() - 1; i >= 0; i--) {
						// The per-child try lets the loop go on to the next index when one child
						// throws.
						try {
							final b_2 child = sceneCopy.c(i);
							child.N();
							child.V();
						} catch (Exception e) {
							// ignore children that fail to detach
						}
					}
				} catch (Exception e) {
					// ignore
				}
				// These calls run in this fixed order. An exception in any of them skips the rest,
				// System.gc() included.
				try {
					sceneCopy.o();
					sceneCopy.n();
					
					
					sceneCopy.R();
					
					sceneCopy.Q();
	
					sceneCopy.O();
	
					sceneCopy.N();
					
					sceneCopy.p();
					
					sceneCopy.V();
					System.gc();
				} catch (Exception e) {
					// ignore
				}
			}
		});
	}

	public ArrayList<org.andengine.opengl.c.c.b> pendingRegions = new ArrayList<org.andengine.opengl.c.c.b>();

	int loadCounter = 0;

	/**
	 * Static, so it works on whatever loader is passed in and touches no field of the singleton.
	 * It calls g() on the d of every entry in loader.e, and throws NullPointerException if
	 * loader.e is null.
	 */
	public static void releaseAll(n loader) {
		for (m textureData : loader.e) {
			textureData.d.g();
		}
	}

	/**
	 * Writes to the singleton, not to a new object. A repeat call replaces these four values, and
	 * all other fields keep theirs.
	 */
	public static void init(final org.andengine.b.a_2 engine, final GameActivity activity,
			final org.andengine.b.a.a_2 camera,
			e vertexBufferManager) {
		
		instance.engine = engine;
		instance.activity = activity;
		instance.camera = camera;
		instance.vertexBufferManager = vertexBufferManager;
	}

	/**
	 * Static setter for the singleton's levelScene. reset() later sets the same field back to
	 * null.
	 */
	public static void setLevelScene(
			final LevelScene levelScene) {
		instance.levelScene = levelScene;
	}

	public org.andengine.a.c.a_2 entityCa;
	public org.andengine.a.c.a_2 entityCb;
	public org.andengine.a.c.a_2 entityCc;
	public org.andengine.a.c.a_2 entityCd;
	public org.andengine.a.c.a_2 entityCe;
	public org.andengine.a.c.a_2 entityBB;
	public org.andengine.a.c.a_2 entityBC;
	public org.andengine.a.c.a_2 entityBD;
	public org.andengine.a.c.a_2 entityBE;
	public org.andengine.a.c.a_2 entityBF;
	/**
	 * SettingsScene plays this when its back button gets an e() event. That code checks for null
	 * first, so leaving it unassigned only silences the click.
	 */
	public org.andengine.a.c.a_2 settingsClickSound;
	public org.andengine.a.c.a_2 entityBH;
	public org.andengine.a.c.a_2 entityBI;
	public org.andengine.a.c.a_2 entityBJ;
	public org.andengine.a.c.a_2 entityBK;
	public org.andengine.a.c.a_2 entityBL;
	public org.andengine.a.c.a_2 entityBM;
	public org.andengine.a.c.a_2 entityBN;
	public org.andengine.a.c.a_2 entityBO;
	public org.andengine.a.c.a_2 entityBP;
	public org.andengine.a.c.a_2 entityBQ;
	public org.andengine.a.c.a_2 entityBR;
	public org.andengine.a.c.a_2 entityBS;
	public org.andengine.a.c.a_2 entityBT;
	public org.andengine.a.c.a_2 entityBU;
	public org.andengine.a.c.a_2 entityBV;
	public org.andengine.a.c.a_2 entityBW;
	public org.andengine.a.c.a_2 entityBX;
	public org.andengine.a.c.a_2 entityBY;
	public org.andengine.a.c.a_2 entityBZ;
	public org.andengine.a.b.a_2 soundCo;
	public org.andengine.a.b.a_2 soundCp;
	public org.andengine.a.b.a_2 soundCq;
	public org.andengine.a.b.a_2 soundCr;
	public org.andengine.a.b.a_2 soundCs;
	public org.andengine.a.b.a_2 soundCt;
	public org.andengine.a.b.a_2 soundCu;
	public org.andengine.a.b.a_2 soundCv;
	
	/**
	 * Returns the same object on every call.
	 */
	public static GameContext getInstance() {
		return instance;
	}
	public org.andengine.a.c.a_2 currentSprite = null;
	/**
	 * Public, so other instances can be built, but init, setLevelScene and getInstance use only
	 * the static instance. A separately built copy keeps engine, activity and camera null.
	 */
	public GameContext() {
		
	}
	public org.andengine.a.c.a_2 entityCf = null;
	public org.andengine.a.c.a_2 entityCg = null;
	public org.andengine.a.c.a_2 entityCh = null;
	public org.andengine.a.c.a_2 entityCi = null;
	public org.andengine.a.c.a_2 entityCj = null;
	public org.andengine.a.c.a_2 entityCk = null;
	public org.andengine.a.c.a_2 entityCl = null;
	public org.andengine.a.c.a_2 entityCm = null;
	public org.andengine.a.c.a_2 entityCn = null;
	public boolean musicMuted = false;
	public boolean sfxMuted = false;

	// Loaded by GameActivity and the level loader; read by the scenes and game objects
	public org.andengine.a.c.a_2 balloonSound;
	public org.andengine.a.c.a_2 birdStoneSound;
	public org.andengine.a.c.a_2 blockDestroyedSound;
	public org.andengine.a.c.a_2 blockSound;
	public org.andengine.a.c.a_2 bonusSound;
	public org.andengine.a.c.a_2 boss2GroundSound;
	public org.andengine.a.c.a_2 bounceSound;
	public org.andengine.a.c.a_2 bumpSound;
	public org.andengine.a.c.a_2 clickSound;
	public org.andengine.a.c.a_2 coinSound;
	public org.andengine.a.c.a_2 deathSound;
	public org.andengine.a.c.a_2 diamondSound;
	public org.andengine.a.c.a_2 exitSound;
	public org.andengine.a.c.a_2 exitSpawnSound;
	public org.andengine.a.c.a_2 explosionSound;
	public org.andengine.a.c.a_2 fallingBlockSound;
	public org.andengine.a.c.a_2 flagDownSound;
	public org.andengine.a.c.a_2 flyingFishSound;
	public org.andengine.a.c.a_2 gameOverSound;
	public org.andengine.a.c.a_2 ghostSound;
	public org.andengine.a.c.a_2 groundHazardHitSound;
	public org.andengine.a.c.a_2 highScoreSound;
	public org.andengine.a.c.a_2 hitBlockSound;
	public org.andengine.a.c.a_2 hitSound;
	public org.andengine.a.c.a_2 hurtSound;
	public org.andengine.a.c.a_2 iceBlockSound;
	public org.andengine.a.c.a_2 jumpSound;
	public org.andengine.a.c.a_2 jumpWaterSound;
	public org.andengine.a.c.a_2 killedByBulletSound;
	public org.andengine.a.c.a_2 kinematicMoverDeathSound;
	public org.andengine.a.c.a_2 landSound;
	public org.andengine.a.c.a_2 levelClearSound;
	public org.andengine.a.c.a_2 mushroomAppearSound;
	public org.andengine.a.c.a_2 mushroomCatchSound;
	public org.andengine.a.c.a_2 pickupSound;
	public org.andengine.a.c.a_2 pipeEnterSound;
	public org.andengine.a.c.a_2 playerDecreaseSound;
	public org.andengine.a.c.a_2 respawnSound;
	public org.andengine.a.c.a_2 rollSound;
	public org.andengine.a.c.a_2 runningTimeSound;
	public org.andengine.a.c.a_2 rushSound;
	public org.andengine.a.c.a_2 shotSound;
	public org.andengine.a.c.a_2 slideSound;
	public org.andengine.a.c.a_2 slidingBounceSound;
	public org.andengine.a.c.a_2 snowmanSound;
	public org.andengine.a.c.a_2 spikeSound;
	public org.andengine.a.c.a_2 starSound;
	public org.andengine.a.c.a_2 trampolineJumpSound;
	public org.andengine.a.c.a_2 trampolineSound;
	public org.andengine.a.c.a_2 trapWarningSound;
	public org.andengine.a.c.a_2 currentHazard;
	public org.andengine.a.b.a_2 menuMusic;
	public org.andengine.a.b.a_2 world1Music;
	public org.andengine.a.b.a_2 castleMusic;
	public org.andengine.a.b.a_2 bossMusic;
	public org.andengine.a.b.a_2 cloudsBonusMusic;
	public org.andengine.a.b.a_2 waterBonusMusic;
	public org.andengine.a.b.a_2 undergroundBonusMusic;
	public org.andengine.a.b.a_2 starBonusMusic;
	public org.andengine.a.b.a_2 levelMusic;
	public org.andengine.a.b.a_2 bonusMusic;
	public org.andengine.a.b.a_2 clickMusic;
	public org.andengine.opengl.c.c.c achievementsButtonRegion;
	public org.andengine.opengl.c.c.c leaderboardsButtonRegion;
	public org.andengine.opengl.c.c.c storeButtonRegion;
	public org.andengine.opengl.c.c.c storeSmallButtonRegion;
	public org.andengine.opengl.c.c.c storeIconsRegion;
	public org.andengine.opengl.c.c.c buyButtonRegion;
	public org.andengine.opengl.c.c.c confirmButtonRegion;
	public org.andengine.opengl.c.c.c cancelButtonRegion;
	public org.andengine.opengl.c.c.c backTexture;
	public org.andengine.opengl.c.c.c restartButtonRegion;
	public org.andengine.opengl.c.c.c levelsButtonRegion;
	public org.andengine.opengl.c.c.c resumeButtonRegion;
	public org.andengine.opengl.c.c.c playTexture;
	public org.andengine.opengl.c.c.c worldTexture;
	public org.andengine.opengl.c.c.c levelTexture;
	public org.andengine.opengl.c.c.c starsTexture;
	public org.andengine.opengl.c.c.c sparkleRegion;
	public org.andengine.opengl.c.c.c playerTextures;
	public org.andengine.opengl.c.c.c coinTexture;
	public org.andengine.opengl.c.c.c starTexture;
	public org.andengine.opengl.c.c.c diamondTexture;
	public org.andengine.opengl.c.c.c mushroomUpgradeTexture;
	public org.andengine.opengl.c.c.c trapAttackTexture;
	public org.andengine.opengl.c.c.c exitTexture;
	public org.andengine.opengl.c.c.b introRegion;
	public org.andengine.opengl.c.c.b backgroundRegion;
	public org.andengine.opengl.c.c.b loadingBackgroundRegion;
	public org.andengine.opengl.c.c.b menuBackgroundRegion;
	public org.andengine.opengl.c.c.b playButtonRegion;
	public org.andengine.opengl.c.c.b settingsButtonRegion;
	public org.andengine.opengl.c.c.b rateButtonRegion;
	public org.andengine.opengl.c.c.b dotTexture;
	public org.andengine.opengl.c.c.b mushroomTexture;
	public org.andengine.opengl.c.c.b balloonTexture;
	public org.andengine.opengl.c.c.b hubRegion;
	public org.andengine.opengl.c.c.b swingPivotRegion;
	public org.andengine.opengl.c.a.a.a_2 splashAtlas;
	public org.andengine.opengl.c.a.a.c backgroundAtlas;
	public org.andengine.opengl.c.a.a.c menuAtlas;
	public org.andengine.opengl.c.a.a.c buttonsAtlas;
	public org.andengine.opengl.a.a_2 font;
	public org.andengine.opengl.a.a_2 loadingFont;
	public org.andengine.opengl.a.a_2 smallFont;
	public org.andengine.opengl.a.a_2 defaultFont;
	public boolean bossFight;
	public boolean googleServicesDisabled;
	public boolean inStore;
	public boolean inputLocked;
	public boolean largeLayout;
	public boolean levelActive;
	public boolean levelMusicPlaying;
	public boolean pauseDisabled;
	public boolean rateLater;
	public boolean ready;
	public boolean resumeBlocked;
	public boolean returnToLevelSelect;
	public boolean saveEnabled;
	public boolean showCongrats;
	public String congratsMessage;
	public int currentLevel;
	/**
	 * -1 is both its start value and the value leaveLevelSelect puts back.
	 */
	public int pendingLevel = -1;
	public float leftBound;
	/**
	 * Typed LevelScene like levelScene, yet reset() clears neither this field nor saveHandler.
	 */
	public LevelScene progress;
	public LevelScene saveHandler;

	/** Clears the state of the level left behind, before another level or the level select is shown. */
	public void reset() {
		// Only this field is cleared. countdownScene, currentLevel, pendingLevel and every flag
		// keep their values.
		levelScene = null;
	}

	/** The level select is left for the main menu. */
	public void leaveLevelSelect() {
		// Also leaves levelSelectScene and currentLevel as they were.
		ready = false;
		pendingLevel = -1;
	}

	/**
	 * Passes the scene straight to engine.setScene. engine must have been set by init first, or
	 * this throws NullPointerException.
	 */
	public void setCurrentScene(final org.andengine.c.c.e scene) {
		engine.setScene(scene);
	}
}
