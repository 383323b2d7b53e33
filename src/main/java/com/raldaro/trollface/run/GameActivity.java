/*
 * Hosts the game on one activity. It builds fixed-landscape engine options and lays out a native
 * overlay of +1 and like buttons above the engine view. Assets load in stages: the resources step
 * initialises the shared GameContext, and the scene step shows an intro scene from a splash
 * texture. The populate step registers a 2-second timer whose callback fills GameContext with
 * fonts, sounds, music and atlases, switches SceneManager to the main menu and releases the
 * splash. Lifecycle callbacks adjust audio, open the pause menu, reapply immersive mode and update
 * level-select buttons.
 */
package com.raldaro.trollface.run;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.e;
import com.facebook.l;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.PlusOneButton;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.resources.SceneManager;
import com.raldaro.trollface.run.scene.LevelSelectScene;
import com.raldaro.trollface.run.scene.PauseMenuScene;
import com.raldaro.trollface.run.scene.IntroScene;
import com.raldaro.trollface.run.scene.LoadingScene;
import com.raldaro.trollface.run.scene.MainMenuScene2;
import com.raldaro.trollface.run.scene.LevelScene;

import java.io.IOException;
import java.security.MessageDigest;

import org.andengine.b.b_2;
import org.andengine.b.c.f;
import org.andengine.b.c.i;

public class GameActivity extends org.andengine.f.a.b implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	public boolean initialized = false;
	/**
	 * A new instance is created on every onStart, so this reference changes after each stop/start
	 * cycle.
	 */
	public GameHelper helper;

	/**
	 * Holds the vertical button column built in c(); it starts GONE and only setOverlayVisible
	 * changes its visibility.
	 */
	private FrameLayout adContainer;
	private AdView adView;

	private PlusOneButton plusOneButton;
	ImageButton shareButton;
	com.facebook.share.a.b likeButton;
	LinearLayout.LayoutParams shareButtonParams;
	private org.andengine.b.a.a_2 camera;
	private GoogleApiClient googleApiClient;
	private SharedPreferences playGamesPrefs;
	private SharedPreferences billingPrefs;

	/**
	 * Static so the share button's click listener can read it as GameActivity.appName; onCreate
	 * sets it before any view exists.
	 */
	private static String appName;

	/**
	 * Together with pendingResolve and autoResolve, gates onConnectionFailed: a resolution is
	 * tried only while none is in progress and either one was requested or the single automatic
	 * attempt is unused.
	 */
	private boolean resolvingError = false;

	public e callbackManager;
	public com.raldaro.trollface.run.options.BillingHelper billingHelper;
	public final PauseHandler pauseHandler = new PauseHandler();

	/** Called when an overlay stops the level (pause menu, level failed): shows the ad and social overlay. */
	public final class PauseHandler {
		/**
		 * Goes through setOverlayVisible, which posts to the UI thread, so callers need not be on
		 * that thread.
		 */
		public void onGamePaused() {
			setOverlayVisible(true);
		}
	}
	
	private boolean pendingResolve = false;
	private boolean autoResolve = true;

	/**
	 * Immersive sticky mode is reapplied on every focus gain because the system can clear these
	 * flags while focus is elsewhere; below API 19 the sticky flag does not exist, so nothing is
	 * set.
	 */
	@Override
	public synchronized void onWindowFocusChanged(final boolean pHasWindowFocus) {
		super.onWindowFocusChanged(pHasWindowFocus);
		if (pHasWindowFocus && Build.VERSION.SDK_INT>=19) {
	        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
	        		| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
	        		| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
	        		| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appName = getString(R.string.app_name);
        
		// Both preference files are opened here, but this class reads neither through these
		// fields.
		playGamesPrefs = getSharedPreferences("play_games", Context.MODE_PRIVATE);
		billingPrefs = getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE);
		
		if (Build.VERSION.SDK_INT>=19) {
			// Whenever the system UI visibility changes, for example when a swipe reveals the
			// bars, the same full-screen flags are forced back.
			getWindow().getDecorView().setOnSystemUiVisibilityChangeListener (
				new View.OnSystemUiVisibilityChangeListener() {
					@Override
					public final void onSystemUiVisibilityChange(final int visibility) {
						getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
					} 
			} 
			);
		}

    }

	/**
	 * Builds the engine from the options that a() returns.
	 */
	@Override
	public final org.andengine.b.a_2 a(final org.andengine.b.c.c pEngineOptions) {
		return new b_2(pEngineOptions);
	}

	/**
	 * Creates the camera and engine options with a fixed landscape orientation; the camera is kept
	 * in a field so the resources step can pass it to GameContext.init.
	 */
	@Override
	public final org.andengine.b.c.c a() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
			        getPackageName(), 
			        PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
			        MessageDigest md = MessageDigest.getInstance("SHA");
			        md.update(signature.toByteArray());
			        Base64.encodeToString(md.digest(), Base64.DEFAULT);
			        }
			} catch (Exception e) {
			
			}
		this.camera = new org.andengine.b.a.a_2();
		this.camera.a(false);
		final org.andengine.b.c.c engineOptions = new org.andengine.b.c.c(f.LANDSCAPE_FIXED, new org.andengine.b.c.a.b(), this.camera);
		// If setting a nested option throws, any flags set before it stay set and the options are
		// still returned.
		try {
			engineOptions.g.b.a = true;
			engineOptions.g.a.a = true;
			engineOptions.i_2 = i.SCREEN_ON;
			engineOptions.f.a = true;
			engineOptions.h.a = true;
		} catch (Exception e) {
			
		}
		return engineOptions;
	}

	/**
	 * Back goes to the active scene's onBackKeyPressed and other keys to its onKeyDown. Super is
	 * never called and false is always returned. Any exception, such as a null activeScene before
	 * a scene is set, is swallowed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				SceneManager.getInstance().activeScene.onBackKeyPressed();
			}
			else {
				SceneManager.getInstance().activeScene.onKeyDown(keyCode, event);
			}
		}
		catch (Exception e) {

		}
		return false;
	}

    /**
     * Sets both audio levels to 0 first, then opens the pause menu only for a live, unpaused level
     * when pausing is not disabled.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
        	// Failures here are ignored, so pausing continues even if audio is not ready yet.
        	g_2.d().a(0);
        	g_2.c().a(0); 
        } catch (Exception e) {
        	
        }
        if (GameContext.getInstance().levelScene != null && !GameContext.getInstance().levelScene.player.dead && !GameContext.getInstance().levelScene.paused) {
        	if (!GameContext.getInstance().pauseDisabled) {
        		// shows the pause menu on top of the running level
        		LevelScene levelScene = GameContext.getInstance().levelScene;
        		if (!levelScene.paused) {
        			levelScene.hud.c(-1000.0f);
        			// The pause scene gets the level itself plus its camera, resources, level
        			// number and music, and is passed to the level's a(...) with the flags false,
        			// true, true.
        			levelScene.a(new PauseMenuScene(levelScene.camera, levelScene.context, levelScene.vertexBufferManager, levelScene, levelScene.engine, levelScene.levelNumber, levelScene.music), false, true, true);
        		}
        	}
        }
        
    }
	
	@Override
    protected synchronized void onResume() {
		super.onResume();
		
		// The +1 button is reinitialised with the store URL on each resume; 9876 is the request
		// code its flow reports back with. If the button failed to construct it is null, and the
		// catch absorbs that.
		if (!GameContext.getInstance().googleServicesDisabled) {
			try {
				plusOneButton.initialize("https://play.google.com/store/apps/details?id="+getPackageName(), 9876);
			}
			catch (Exception e) {
				
			}
		}
		
		if (Build.VERSION.SDK_INT>=19) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
	        		| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
	        		| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
	        		| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
        // With nothing saved, the defaults are music 0.25 and effects 1.0, undoing the zero levels
        // set in onPause.
        SharedPreferences prefs = getSharedPreferences("sound", Context.MODE_PRIVATE);
        try {
	        g_2.d().a(prefs.getFloat("sound_music", 0.25f));
	        g_2.c().a(prefs.getFloat("sound_effects", 1.0f));
        } catch (Exception e) {
        	
        }
    	// A level is restored from its saved state unless resumeBlocked is set.
    	if  (GameContext.getInstance().levelScene != null && !GameContext.getInstance().resumeBlocked) {
    		GameContext.getInstance().levelScene.restoreSavedState();
        }
    	// For worlds 1 to 3, when the preference world_unlockedN is true but the button's aM is
    	// still 2, aM is reset to 0, the button is passed to levelSelect.a and a label reading
    	// "21", "41" or "61" is added 5 units above it at 0.75 scale. Resetting aM keeps a second
    	// resume from adding a duplicate label.
    	if (GameContext.getInstance().levelSelectScene != null) {
    		LevelSelectScene levelSelect = GameContext.getInstance().levelSelectScene;
	    	if (levelSelect.prefs.getBoolean("world_unlocked1", false) && levelSelect.worldButtons[1].aM == 2) {
	        	levelSelect.worldButtons[1].aM = 0;
	        	levelSelect.a(levelSelect.worldButtons[1]);
	        	org.andengine.c.f.b_2 levelLabel = new org.andengine.c.f.b_2(levelSelect.worldButtons[1].z(), levelSelect.worldButtons[1].A() - 5, levelSelect.context.font, "21", levelSelect.vertexBufferManager);
	        	levelLabel.g(0.75f);
	        	levelSelect.pages.c(levelLabel);
	        }
	    	if (levelSelect.prefs.getBoolean("world_unlocked2", false) && levelSelect.worldButtons[2].aM == 2) {
	        	levelSelect.worldButtons[2].aM = 0;
	        	levelSelect.a(levelSelect.worldButtons[2]);
	        	org.andengine.c.f.b_2 levelLabel = new org.andengine.c.f.b_2(levelSelect.worldButtons[2].z(), levelSelect.worldButtons[2].A() - 5, levelSelect.context.font, "41", levelSelect.vertexBufferManager);
	        	levelLabel.g(0.75f);
	        	levelSelect.pages.c(levelLabel);
	        }	    	
	    	if (levelSelect.prefs.getBoolean("world_unlocked3", false) && levelSelect.worldButtons[3].aM == 2) {
	        	levelSelect.worldButtons[3].aM = 0;
	        	levelSelect.a(levelSelect.worldButtons[3]);
	        	org.andengine.c.f.b_2 levelLabel = new org.andengine.c.f.b_2(levelSelect.worldButtons[3].z(), levelSelect.worldButtons[3].A() - 5, levelSelect.context.font, "61", levelSelect.vertexBufferManager);
	        	levelLabel.g(0.75f);
	        	levelSelect.pages.c(levelLabel);
	        }
    	}
    	
	}
	
	/**
	 * GameContext must be initialised here, because the scene and populate steps read it through
	 * getInstance.
	 */
	@Override
	public final void a(final org.andengine.f.a_2.a_3 pOnCreateResourcesCallback) throws IOException { 
		GameContext.init(g_2, this, camera, g_2.h);
		pOnCreateResourcesCallback.a();
	}

	/**
	 * Loads splash.png into a 600x90 atlas and makes the intro scene active before handing it to
	 * the engine. The atlas and region are kept on GameContext so the populate step can release
	 * them.
	 */
	@Override
	public final void a(final org.andengine.f.a_2.b pOnCreateSceneCallback)
			throws IOException {
		SceneManager sceneManager = SceneManager.getInstance();
		GameContext context = GameContext.getInstance();
		
		// loading the splash screen texture 
		org.andengine.opengl.c.a.a.b.a("gfx/");
		context.splashAtlas = new org.andengine.opengl.c.a.a.a_2(context.activity.g_2.i, 600, 90, org.andengine.opengl.c.f.b);
		context.introRegion = org.andengine.opengl.c.a.a.b.a(context.splashAtlas, context.activity, "splash.png");
		context.splashAtlas.f();
		
		sceneManager.introScene = new IntroScene();
		sceneManager.activeScene = sceneManager.introScene;

		pOnCreateSceneCallback.a(sceneManager.introScene);
	}

	/**
	 * All remaining loading runs inside the timer callback registered here, so the intro scene
	 * stays on screen at least 2 seconds. pOnPopulateSceneCallback.a() is called at once without
	 * waiting for that callback.
	 */
	@Override
	public final void a(final org.andengine.f.a_2.c pOnPopulateSceneCallback) throws IOException {
		this.g_2.a(new org.andengine.c.g.c());
		this.g_2.a(new org.andengine.b.b.b.b(2.0f, false, new org.andengine.b.b.b.a_2() {
			@Override
			public final void a(org.andengine.b.b.b.b pTimerHandler) {
				// The handler is passed back to g_2.b before any loading starts.
				GameActivity.this.g_2.b(pTimerHandler);
				SceneManager sceneManager = SceneManager.getInstance();
				GameContext context = GameContext.getInstance();
				// loading resources for the menu and other scenes
				org.andengine.opengl.a.b.a("font/");
				// The loading font gets its own 512x256 texture at size 70, separate from the main
				// font loaded later.
				org.andengine.opengl.c.a.a.a_2 loadingFontTexture = new org.andengine.opengl.c.a.a.a_2(context.activity.g_2.i, 512, 256,
						org.andengine.opengl.c.f.f);
				context.loadingFont = org.andengine.opengl.a.b.a(context.activity.g_2.j, loadingFontTexture, context.activity.getAssets(), "font.ttf", 70.0f, 2.0f);
				context.loadingFont.c();
				org.andengine.opengl.c.a.a.b.a("gfx/");
				context.backgroundAtlas = new org.andengine.opengl.c.a.a.c(context.activity.g_2.i, 1024, 1024, org.andengine.opengl.c.f.b);
				context.backgroundRegion = org.andengine.opengl.c.a.a.b.a(context.backgroundAtlas, context.activity, "background.png");
				context.loadingBackgroundRegion = org.andengine.opengl.c.a.a.b.a(context.backgroundAtlas, context.activity, "loading_background.png");
				// The atlas is built with (0, 0) and then loaded. If building fails the error is
				// printed and the background regions are left unbuilt.
				try {
					context.backgroundAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 0));
					context.backgroundAtlas.f();
				} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
					e.printStackTrace();
				}

				context = GameContext.getInstance();
				org.andengine.a.c.b.a("mfx/");
				// Sound effects and music come from mfx/. One IOException aborts this whole block,
				// leaving every asset after the failing file null on GameContext.
				try {
					org.andengine.a.b.b.a("mfx/");
					context.menuMusic = org.andengine.a.b.b.a(context.engine.d(), context.activity, "menu_music.mp3");
					// a(true) is applied to the menu, world, castle, boss and three bonus tracks;
					// starBonusMusic and clickMusic are left without it.
					context.menuMusic.a(true);
					context.clickSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "click.mp3");
					// The settings click and the normal click share one sound object, so changes
					// to one affect both.
					context.settingsClickSound = context.clickSound;
					context.coinSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "coin.mp3");
					context.jumpSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "jump.mp3");
					context.jumpWaterSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "jump_water.mp3");
					context.mushroomAppearSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "mushroom_appear.mp3");
					context.mushroomCatchSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "mushroom_catch.mp3");
					context.pipeEnterSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "pipe_enter.mp3");
					context.trampolineSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "trampoline.mp3");
					context.trampolineJumpSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "trampoline_jump.mp3");
					context.gameOverSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "gameover.mp3");
					context.hitBlockSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "hit_block.mp3");
					context.blockDestroyedSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "block_destroyed.mp3");
					context.playerDecreaseSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "player_decrease.mp3");
					context.shotSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "shot.mp3");
					context.killedByBulletSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "killed_by_bullet.mp3");
					context.levelClearSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "levelclear.mp3");
					context.flagDownSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "flag_down.mp3");
					context.diamondSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "diamond.mp3");
					context.iceBlockSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "ice_block3.mp3");
					context.slidingBounceSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "sliding_bounce.mp3");
					context.fallingBlockSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "falling_block.mp3");
					context.balloonSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "baloon.mp3");
					context.birdStoneSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "bird_stone.mp3");
					context.explosionSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "explosion.mp3");
					context.ghostSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "ghost.mp3");
					context.flyingFishSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "flying_fish.mp3");
					context.highScoreSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "high_score.mp3");
					context.runningTimeSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "running_time.mp3");
					context.snowmanSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "snowman.mp3");
					context.boss2GroundSound = org.andengine.a.c.b.a(context.engine.c(), context.activity, "boss2_ground.mp3");
					context.world1Music = org.andengine.a.b.b.a(context.engine.d(), context.activity, "world1_music.mp3");
					context.world1Music.a(true);
					context.castleMusic = org.andengine.a.b.b.a(context.engine.d(), context.activity, "castle_music.mp3");
					context.castleMusic.a(true);
					context.bossMusic = org.andengine.a.b.b.a(context.engine.d(), context.activity, "boss_music.mp3");
					context.bossMusic.a(true);
					context.cloudsBonusMusic = org.andengine.a.b.b.a(context.engine.d(), context.activity, "clouds_bonus.mp3");
					context.cloudsBonusMusic.a(true);
					context.waterBonusMusic = org.andengine.a.b.b.a(context.engine.d(), context.activity, "water_bonus.mp3");
					context.waterBonusMusic.a(true);
					context.undergroundBonusMusic = org.andengine.a.b.b.a(context.engine.d(), context.activity, "underground_bonus.mp3");
					context.undergroundBonusMusic.a(true);
					context.starBonusMusic = org.andengine.a.b.b.a(context.engine.d(), context.activity, "star_bonus.mp3");
					// click.mp3 is loaded a second time, here as music rather than as a sound.
					context.clickMusic = org.andengine.a.b.b.a(context.engine.d(), context.activity, "click.mp3");
				} catch (IOException e) {
					e.printStackTrace();
				}

				context = GameContext.getInstance();
				org.andengine.opengl.a.b.a("font/");
				// Two 1024x256 textures hold the size 70 font and the size 40 font; labelFont is
				// an alias of smallFont, not a separate font.
				org.andengine.opengl.c.a.a.a_2 bigFontTexture = new org.andengine.opengl.c.a.a.a_2(context.activity.g_2.i, 1024, 256,
						org.andengine.opengl.c.f.b);
				org.andengine.opengl.c.a.a.a_2 smallFontTexture = new org.andengine.opengl.c.a.a.a_2(context.activity.g_2.i, 1024, 256,
						org.andengine.opengl.c.f.b);
				context.font = org.andengine.opengl.a.b.a(context.activity.g_2.j, bigFontTexture, context.activity.getAssets(), "font.ttf", 70.0f, 2.0f);
				context.smallFont = org.andengine.opengl.a.b.a(context.activity.g_2.j, smallFontTexture, context.activity.getAssets(), "font.ttf", 40.0f, 1.0f);
				context.font.c();
				context.smallFont.c();
				context.labelFont = context.smallFont;
				org.andengine.opengl.c.a.a.a_2 defaultFontTexture = new org.andengine.opengl.c.a.a.a_2(context.activity.g_2.i, 512, 256,
						org.andengine.opengl.c.f.f);
				// defaultFont uses the overload without size arguments, in its own 512x256
				// texture.
				context.defaultFont = org.andengine.opengl.a.b.a(context.activity.g_2.j, defaultFontTexture, context.activity.getAssets(), "font.ttf");
				context.defaultFont.c();

				context = GameContext.getInstance();
				// The menu atlas is 1024x1024 and holds regions from gfx/menu/. sparkleRegion is
				// one tile (1x1) and sliderButtonRegion two tiles (2x1).
				context.menuAtlas = new org.andengine.opengl.c.a.a.c(context.activity.g_2.i, 1024, 1024, org.andengine.opengl.c.f.b);
				org.andengine.opengl.c.a.a.b.a("gfx/menu/");
				context.soundAdjustScreenRegion = org.andengine.opengl.c.a.a.b.a(context.menuAtlas, context.activity, "sound_adjust_screen.png");
				context.playButtonRegion = org.andengine.opengl.c.a.a.b.a(context.menuAtlas, context.activity, "play_big.png");
				context.menuExitRegion = org.andengine.opengl.c.a.a.b.a(context.menuAtlas, context.activity, "menu_exit.png");
				context.rateButtonRegion = org.andengine.opengl.c.a.a.b.a(context.menuAtlas, context.activity, "rate_button.png");
				context.sparkleRegion = org.andengine.opengl.c.a.a.b.a(context.menuAtlas, context.activity, "menu_effects.png", 1, 1);
				context.settingsButtonRegion = org.andengine.opengl.c.a.a.b.a(context.menuAtlas, context.activity, "menu_sound.png");
				context.menuBackgroundRegion = org.andengine.opengl.c.a.a.b.a(context.menuAtlas, context.activity, "menu_background.png");
				context.sliderButtonRegion = org.andengine.opengl.c.a.a.b.a(context.menuAtlas, context.activity, "slider_button.png", 2, 1);
				try {
					// Built with (1, 1) and then loaded; on failure a_2.b() is called and loading
					// continues.
					context.menuAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
					context.menuAtlas.f();
				} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
					org.andengine.g.d.a_2.b();
				}

				context = GameContext.getInstance();
				// Tiled regions split each image into columns by rows; store_icons.png at 5x2
				// yields 10 tiles, and buy_button.png at 1x2 yields two stacked tiles.
				context.buttonsAtlas = new org.andengine.opengl.c.a.a.c(context.activity.g_2.i, 1024, 512, org.andengine.opengl.c.f.b);
				org.andengine.opengl.c.a.a.b.a("gfx/");
				context.confirmButtonRegion = org.andengine.opengl.c.a.a.b.a(context.buttonsAtlas, context.activity, "button_confirm.png", 2, 1);
				context.cancelButtonRegion = org.andengine.opengl.c.a.a.b.a(context.buttonsAtlas, context.activity, "button_cancel.png", 2, 1);
				context.achievementsButtonRegion = org.andengine.opengl.c.a.a.b.a(context.buttonsAtlas, context.activity, "achievements_button.png", 3, 1);
				context.leaderboardsButtonRegion = org.andengine.opengl.c.a.a.b.a(context.buttonsAtlas, context.activity, "leaderboards_button.png", 3, 1);
				context.storeButtonRegion = org.andengine.opengl.c.a.a.b.a(context.buttonsAtlas, context.activity, "store_button.png", 2, 1);
				context.storeSmallButtonRegion = org.andengine.opengl.c.a.a.b.a(context.buttonsAtlas, context.activity, "storeSmall_button.png", 2, 1);
				context.storeIconsRegion = org.andengine.opengl.c.a.a.b.a(context.buttonsAtlas, context.activity, "store_icons.png", 5, 2);
				context.buyButtonRegion = org.andengine.opengl.c.a.a.b.a(context.buttonsAtlas, context.activity, "buy_button.png", 1, 2);
				try {
					context.buttonsAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
					context.buttonsAtlas.f();
				} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
					org.andengine.g.d.a_2.b();
				}

				// This atlas is a local variable; only its regions are kept on GameContext.
				// playTexture reuses store_button.png, so that image is stored a second time here.
				org.andengine.opengl.c.a.a.c levelSelectAtlas = new org.andengine.opengl.c.a.a.c(context.activity.g_2.i, 1024, 512, org.andengine.opengl.c.f.b);
				context.backTexture = org.andengine.opengl.c.a.a.b.a(levelSelectAtlas, context.activity, "back_button.png", 2, 1);
				context.playTexture = org.andengine.opengl.c.a.a.b.a(levelSelectAtlas, context.activity, "store_button.png", 2, 1);
				context.worldTexture = org.andengine.opengl.c.a.a.b.a(levelSelectAtlas, context.activity, "world_arrow.png", 2, 1);
				context.levelTexture = org.andengine.opengl.c.a.a.b.a(levelSelectAtlas, context.activity, "level_button.png", 3, 1);
				context.dotTexture = org.andengine.opengl.c.a.a.b.a(levelSelectAtlas, context.activity, "level_dot.png");
				context.starsTexture = org.andengine.opengl.c.a.a.b.a(levelSelectAtlas, context.activity, "level_stars.png", 3, 1);
				try {
					levelSelectAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
					levelSelectAtlas.f();
				} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
					org.andengine.g.d.a_2.b();
				}

				// The menu and loading scenes are created only after every asset above has been
				// loaded, and the menu then replaces the intro as the current scene.
				sceneManager.mainMenuScene = new MainMenuScene2();
				sceneManager.loadingScene = new LoadingScene();
				sceneManager.setScene(sceneManager.mainMenuScene);
				// Play services connect automatically only when they are enabled and a network is
				// up at this moment.
				if (!GameContext.getInstance().googleServicesDisabled) {
					if (GameContext.getInstance().activity.isNetworkConnected()) {
						GameContext.getInstance().googleApiClient.connect();
					}
				}
				// Shows the button overlay, which setOverlayVisible does only when a network is
				// connected.
				GameContext.getInstance().activity.setOverlayVisible(true);
				
				// unloading the splash screen
				context = GameContext.getInstance();
				// The splash is released only after setScene has moved away from the intro scene.
				// The intro scene is then disposed and its reference cleared.
				context.splashAtlas.g();
				context.introRegion = null;
				context.splashAtlas = null;
				System.gc();
				sceneManager.introScene.disposeScene();
				sceneManager.introScene = null;	
			}
		}));
		pOnPopulateSceneCallback.a();
	}
	
	@Override
	protected void onDestroy() {
		destroyAdView();
		com.facebook.a.a_2.b(this);
		System.exit(0);
		super.onDestroy();
	}

    /**
     * Destroys the ad view when present and always clears the field, so repeated calls are
     * harmless.
     */
    public final void destroyAdView() {
        if (adView!=null) {
            adView.destroy();
        }
        adView=null;
    }
    
	@Override
	protected void onStart() {
		super.onStart();
		// Analytics start and stop are reported in onStart and onStop so they pair with the
		// activity's visible lifetime.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
		helper = new GameHelper(this);
	}
	
    @Override
    protected void onStop() {
    	GoogleAnalytics.getInstance(this).reportActivityStop(this);
        super.onStop();
    }
    
	/**
	 * Worked case: on the first failure autoResolve is true, so both flags are cleared and
	 * resolvingError takes the helper's result. Later failures do nothing until pendingResolve
	 * becomes true while resolvingError is false. This method never resets resolvingError.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
        if (!resolvingError && (pendingResolve || autoResolve)) {
            autoResolve = false;
            pendingResolve = false;
            resolvingError = com.google.a.a.a.a_2.a(this, GameContext.getInstance().googleApiClient, result, "Other error");
        }
	}

	/**
	 * Submits the times-played count from the "play_games" preferences (0 if unset) to its
	 * leaderboard each time a connection succeeds.
	 */
	@Override
	public void onConnected(Bundle bundle) {
		if (GameContext.getInstance().googleApiClient.isConnected()) {
			SharedPreferences sp = GameContext.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
			Games.Leaderboards.submitScore(GameContext.getInstance().googleApiClient, getString(R.string.leaderboard_times_played), sp.getInt("timesPlayedGP", 0));
		}
	}

	/**
	 * Reconnects straight away whatever the cause code.
	 */
	@Override
	public void onConnectionSuspended(int cause) {
	    GameContext.getInstance().googleApiClient.connect();
	} 

    /**
     * Builds the content view: the engine's view h fills a FrameLayout, and the button overlay
     * sits over its top-left corner. Margins are given in dp and scaled by density; at density 2.0
     * the 15 and 7 dp offsets become 30 and 14 pixels.
     */
    @Override
    protected final void c() {
	
		l.a(getApplicationContext());
		callbackManager = new com.facebook.b.f();
        
        com.facebook.a.a_2.a(this);

		h = new org.andengine.opengl.e.e(this);
		h.a(g_2, this);
		// The engine view's layout params are copied from those returned by
		// org.andengine.f.a.b.i().
		FrameLayout.LayoutParams dummyUIOverlayLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) org.andengine.f.a.b.i());
		FrameLayout dummyUIOverlayFrameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		adContainer = new FrameLayout(this);
		FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		adLayoutParams.gravity = Gravity.LEFT;
		
		adLayoutParams.leftMargin = (int) (15 * metrics.density);
		adLayoutParams.topMargin = (int) (7 * metrics.density);
		
		LinearLayout buttonLayout = new LinearLayout(this);
		buttonLayout.setOrientation(LinearLayout.VERTICAL);
		buttonLayout.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonLayoutParams.gravity = Gravity.LEFT;
		buttonLayoutParams.leftMargin = 0;
		buttonLayoutParams.topMargin = (int) (8 * metrics.density);
		adContainer.addView(buttonLayout);
		
		// The share button is sized 0x0 with an 8 dp top margin; its click opens a chooser for a
		// plain-text message containing the app name and store link.
		shareButton = new ImageButton(this);
		shareButtonParams = new LinearLayout.LayoutParams(0, 0);
		shareButtonParams.topMargin = (int) (8 * metrics.density);
		shareButton.setImageResource(R.drawable.share_button);
		shareButton.setBackgroundColor(Color.TRANSPARENT);
		shareButton.setScaleType(ImageView.ScaleType.FIT_START);
		shareButton.setPadding(0, 0, (int) (4 * metrics.density), (int) (4 * metrics.density));
		shareButton.setOnClickListener (
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_SEND);
						intent.putExtra(Intent.EXTRA_TEXT, "I'm playing "+GameActivity.appName+" and would like to share it with you!\n\nGet the game in the Play Store:\nhttps://play.google.com/store/apps/details?id="+getPackageName());
						intent.setType("text/plain");
						startActivity(Intent.createChooser(intent, "Share this achievement"));
					}

				}
				);
		likeButton = new com.facebook.share.a.b(this) {
		};	
		likeButton.setLikeViewStyle(com.facebook.share.a.b.g.BUTTON);
		likeButton.setAuxiliaryViewPosition(com.facebook.share.a.b.a_2.INLINE);
		likeButton.a(getString(R.string.facebook_like_button_url), com.facebook.share.a.b.e.OPEN_GRAPH);
		// If PlusOneButton cannot be constructed, the exception is dropped and the field stays
		// null, which the check below and onResume's catch both allow for.
		try {
			plusOneButton = new PlusOneButton(this);
			plusOneButton.setSize(3); 
			plusOneButton.setAnnotation(1);
		} catch (Exception e) {
			
		}
		// The +1 button appears only when Google services are enabled and it was built; the like
		// button is always added below it.
		if (!GameContext.getInstance().googleServicesDisabled) {
			if (plusOneButton != null) {
				buttonLayout.addView(plusOneButton, buttonLayoutParams);
			}
		}
		buttonLayout.addView(likeButton, buttonLayoutParams);
		// The engine view is added before the overlay, so the overlay is drawn on top of it.
		dummyUIOverlayFrameLayout.addView(h, dummyUIOverlayLayoutParams);
		dummyUIOverlayFrameLayout.addView(adContainer, adLayoutParams);
		// The overlay starts hidden; the populate step's setOverlayVisible(true) or PauseHandler
		// shows it.
		adContainer.setVisibility(View.GONE);
		this.setContentView(dummyUIOverlayFrameLayout, frameLayoutLayoutParams);

    }
    
    
    /**
     * Runs on the UI thread so it can be called from engine threads. Hiding always works. Showing
     * needs a connected network; with none, the visibility is left as it was, so an already
     * visible overlay stays visible.
     */
    public final void setOverlayVisible(final boolean visible) {
    	this.runOnUiThread(new Runnable() {
    	   @Override
     	   public final void run() {
     		   if (visible==true) {
     			   if (isNetworkConnected()) {
     				   adContainer.setVisibility(View.VISIBLE);
     			   }
     		   }
     		   else if (adContainer.getVisibility()!=View.GONE) {
     			   adContainer.setVisibility(View.GONE);
     		   }
     	   }
     	});
    }
    
    /**
     * getActiveNetworkInfo returns null when no network is active, which gives false here.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
    
}
