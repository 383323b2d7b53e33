/*
 * Main menu scene. createScene sets up the rating helper and stores its install date and launch
 * count. It then adds the background, builds the button menu with sparkles, writes default sound
 * volumes and passes them to the engine, may show a congrats dialog, starts the menu music and
 * raises several counters kept in SharedPreferences. Each button's ID comes back through
 * a(pMenuItem), which plays the click sound and switches on that ID to open level select, the
 * rating prompt, settings or a store page. Android UI work such as dialogs and the rating prompt
 * is posted to the UI thread.
 */
package com.raldaro.trollface.run.scene;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;

import com.raldaro.trollface.run.base.BaseScene;
import com.raldaro.trollface.run.base.CookieConsent;
import com.raldaro.trollface.run.options.SettingsScene;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.resources.SceneManager;
import com.raldaro.trollface.run.resources.SceneManager.SceneState;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Random;

import org.andengine.c.a.n;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

public final class MainMenuScene2 extends BaseScene implements
		org.andengine.c.c.b.a_2.a_3 {
	/**
	 * Built by createMenu and also passed to SettingsScene when settings is chosen.
	 */
	private org.andengine.c.c.b.a_2 buttonMenu;
	
	private SharedPreferences soundPrefs;
	private SharedPreferences facebookPrefs;
	private org.andengine.a.b.a_2 music;
	
	/**
	 * These IDs are given to menu items in createMenu and matched by the switch in a(pMenuItem),
	 * so they must stay distinct.
	 */
	private final int actionPlay = 0; 
	private final int actionNone = 1; 
	private final int actionRate = 2; 
	private final int actionSettings = 3; 
	private final int actionRateOther = 4; 
	private final int actionMoreApps = 5; 
	private final int actionPublisher = 6; 

	private boolean sceneReady = true;
	p pendingScene = null;
	
	@Override
	public final void createScene() {
		// The rating helper is looked up from the activity, and its values and flags are set
		// before the install date and launch count below are stored.
		a.a.a.a_2 rater = a.a.a.a_2.a((Context) GameContext.getInstance().activity);
		rater.c = 0;
		rater.d = 3;
		rater.e_2 = 2;
		rater.b_3.a_5 = true;
		rater.f_2 = false;
		a.a.a.d listener = new a.a.a.d() {
		};
		rater.b_3.q = new WeakReference<a.a.a.d>(listener);
		
		// Remember the install date on the first launch and count this launch
		if (rater.a_5.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0) == 0) {
		    SharedPreferences.Editor edit = a.a.a.e.a(rater.a_5);
		    edit.putLong("android_rate_install_date", new Date().getTime());
		    edit.apply();
		}
		// This runs on every createScene, so each return to the menu adds one to the count read
		// through e.c.
		int launches = a.a.a.e.c(rater.a_5) + 1;
		SharedPreferences.Editor edit = a.a.a.e.a(rater.a_5);
		edit.putInt("android_rate_launch_times", launches);
		edit.apply();
		
		GameContext.getInstance().activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				a.a.a.a_2.a(GameContext.getInstance().activity);
			}
		});
		
		this.aL = true;
		// The background is attached before createMenu runs, so it is added as a child ahead of
		// the sparkles.
		this.c(new FullScreenRect(this, this.context.menuBackgroundRegion,
				this.vertexBufferManager));
		this.createMenu();
		this.camera.p = null;

		this.soundPrefs = GameContext.getInstance().activity.getSharedPreferences("sound",
				Activity.MODE_PRIVATE);
		// firstStart counts every menu build, not only the first one.
		this.soundPrefs.edit()
				.putInt("firstStart", this.soundPrefs.getInt("firstStart", 0) + 1)
				.commit();
		// The -100 default makes a missing key read as negative, so a first run stores 0.2 for
		// music and 1.0 for effects. Any negative value already stored is also replaced.
		if (this.soundPrefs.getFloat("sound_music", -100.0f) < 0) {
			this.soundPrefs.edit().putFloat("sound_music", 0.2f).commit();
		}

		if (this.soundPrefs.getFloat("sound_effects", -100.0f) < 0) {
			this.soundPrefs.edit().putFloat("sound_effects", 1.0f).commit();
		}
		// Both keys were ensured above, so these reads return stored values rather than the 1.0
		// fallbacks.
		GameContext.getInstance().engine.d().a(
				this.soundPrefs.getFloat("sound_music", 1.0f));
		GameContext.getInstance().engine.c().a(
				this.soundPrefs.getFloat("sound_effects", 1.0f));

		if (this.context.showCongrats) {
			// An AlertDialog must be built and shown on the Android UI thread, so it is posted
			// there. OK only cancels the dialog.
			this.context.activity.runOnUiThread(new Runnable() {
				@Override
				public final void run() {
					final AlertDialog.Builder builder = new AlertDialog.Builder(
							MainMenuScene2.this.context.activity);
					builder.setTitle("Congrats!");
					builder.setMessage(MainMenuScene2.this.context.congratsMessage);
					builder.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});
					builder.show();
				}
			});
		}

		new CookieConsent(this.context.activity);

		this.music = GameContext.getInstance().menuMusic;
		if (this.music != null) {
			if (!this.music.k()) {
				this.music.e();
			}
		}

		this.facebookPrefs = this.activity.getSharedPreferences("facebook",
				Context.MODE_PRIVATE);

		// A new CountdownScene is created on every menu build and stored in the shared
		// GameContext.
		GameContext.getInstance().countdownScene = new CountdownScene(this.context,
				this.vertexBufferManager);

		SharedPreferences playGamesPrefs = GameContext.getInstance().activity
				.getSharedPreferences("play_games", Activity.MODE_PRIVATE);
		// This is a separate per-build counter, kept in its own preferences file.
		playGamesPrefs
				.edit()
				.putInt("timesPlayedGP",
						playGamesPrefs.getInt("timesPlayedGP", 0) + 1).commit();
	}

	@Override
	public final void onBackKeyPressed() {
		// The ad view is destroyed first because System.exit(0) ends the process and nothing after
		// it runs.
		this.context.activity.destroyAdView();
		System.exit(0);
	}

	@Override
	public final int getSceneType() {
		return SceneState.SCENE_MENU;
	}

	@Override
	public final void disposeScene() {
	}

	@Override
	public final boolean a(final org.andengine.c.c.b.b.a_2 pMenuItem) {
		// The click sound plays for every selected item, including IDs that go unhandled.
		boolean success = true;
		if (this.context.clickSound != null)
			this.context.clickSound.e();

		// These IDs are the action constants given to the items in createMenu.
		switch (pMenuItem.b()) {
		case actionPlay:
			// Shared game state is reset before level select is shown.
			GameContext.getInstance().reset();
			SceneManager.getInstance().showLevelSelect(this.engine);
			break;
		case actionNone:
			break;
		case actionRate:
			// The rating prompt runs on the UI thread, with a fresh lookup of the helper from the
			// activity.
			GameContext.getInstance().activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					a.a.a.a_2 r = a.a.a.a_2.a((Context) GameContext.getInstance().activity);
					r.b(GameContext.getInstance().activity);
				}
			});
			break;
		case actionSettings:
			a(new SettingsScene(this.vertexBufferManager,this,this.buttonMenu));
			break;
		case actionRateOther:
			// Opens the store listing for this app's own package name through a VIEW intent.
			this.activity.startActivity(new Intent("android.intent.action.VIEW",
					Uri.parse("market://details?id=" + this.activity.getPackageName())));
			break;
		case actionPublisher:
			this.activity.startActivity(new Intent("android.intent.action.VIEW",
					Uri.parse("market://search?q=pub:Sample+Studio")));
			break;
		default:
			// Any ID without a case returns false. actionNone returns true without doing anything.
			success = false;
			break;
		}
		return success;
	}

	private void createMenu() {
		// The menu is built on the scene camera, and only the play, settings and rate items are
		// added to it.
		this.buttonMenu = new org.andengine.c.c.b.a_2(this.camera);

		final org.andengine.c.c.b.b.b start = new org.andengine.c.c.b.b.b(
				actionPlay,
				this.context.playButtonRegion, this.vertexBufferManager);
		final org.andengine.c.c.b.b.a_2 startButton = new org.andengine.c.c.b.b.a.b(start);

		final org.andengine.c.c.b.b.b settings = new org.andengine.c.c.b.b.b(
				actionSettings,
				this.context.settingsButtonRegion,this.vertexBufferManager);
		final org.andengine.c.c.b.b.a_2 settingsButton = new org.andengine.c.c.b.b.a.b(
				settings);

		final org.andengine.c.c.b.b.b rate = new org.andengine.c.c.b.b.b(
				actionRate,
				this.context.rateButtonRegion, this.vertexBufferManager);
		final org.andengine.c.c.b.b.a_2 rateButton = new org.andengine.c.c.b.b.a.b(rate);

		this.buttonMenu.a(startButton);
		this.buttonMenu.a(settingsButton);
		this.buttonMenu.a(rateButton);

		this.buttonMenu.d.a(this.buttonMenu);

		this.buttonMenu.aK = false;

		// The buttons sit in a row at y 130: rate at 320, play at 600 (half of 1200) and settings
		// at 880, each 280 apart.
		startButton.b(600f, 130f);
		settingsButton.b(880f, 130f);
		rateButton.b(320f, 130f);

		// This scene implements a_3 through a(pMenuItem) and is stored in the menu's c.
		this.buttonMenu.c = this;

		// There are ten sparkle positions, and x[i] and y[i] pair up by index. Both arrays must
		// stay as long as the loop count of 10.
		float[] x = new float[] { 410f, 314f, 450f, 530f,
				670f, 750f, 890f, 640f, 320f, 790f };
		float[] y = new float[] { 530f, 370f, 430f, 370f,
				460f, 370f, 470f, 360f, 460f, 450f };
		
		// Sparkles that pulse and fade in and out after a random delay
		for (int i=0;i<10;i++) {
			org.andengine.c.e.a_2 sparkle = new org.andengine.c.e.a_2(x[i], y[i],
					this.context.sparkleRegion, this.vertexBufferManager);
			sparkle.g(0.0f);
			this.c(sparkle);
			
			Random rand = new Random();
			
			@SuppressWarnings("rawtypes")
			org.andengine.c.a.h[] in_out = new org.andengine.c.a.h[3];
			// (nextInt(2) + 1) is 1 or 2 and (1 + nextFloat()) is in [1, 2), so the value lies in
			// [1, 4). For example, 2 × 1.5 = 3.0. This gives each sparkle its own value for the
			// first step.
			in_out[0] = new org.andengine.c.a.c(
					(rand.nextInt(2) + 1) * (1 + rand.nextFloat()));
			// The next two o steps mirror each other, going from 0 to 0.35 and then from 0.35 back
			// to 0, both with 0.6 as the first argument. The last step carries a listener whose
			// callbacks are empty.
			in_out[1] = new o(0.6f, 0f, 0.35f);
			in_out[2] = new o(0.6f, 0.35f, 0f, new org.andengine.c.a.h.a_2() {
				@Override
				@SuppressWarnings("rawtypes")
				public void a(org.andengine.g.g.g pShape, Object pData) {}
				
				@Override
				public void a(Object pData) {}
			});
			
			// The three steps run as one p sequence wrapped in an i, which is attached after the
			// pulse loop.
			p pulseInOut = new p(in_out);
			org.andengine.c.a.i fadeLoop = new org.andengine.c.a.i(pulseInOut);
			
			// The n pulse gets 0.06 and a second value of (1 or 2) + nextFloat(), which lies in
			// [1, 3). For example, 1 + 0.4 = 1.4.
			n pulse = new n(0.06f,
					(rand.nextInt(2) + 1) + rand.nextFloat());
			
			sparkle.a(new org.andengine.c.a.i(pulse));
			sparkle.a(fadeLoop);
		}

		// The button menu is passed to this.a only after all ten sparkles are attached.
		this.a(this.buttonMenu);
	}

	@Override
	public final boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		return false;
	}
}
