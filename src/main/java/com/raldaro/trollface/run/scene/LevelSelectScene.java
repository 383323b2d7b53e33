/*
 * Builds the level select screen: a menu layer with back and store buttons, plus a pages container
 * holding one 1200-unit-wide page per 20 levels in front of a sliding background. Per-world
 * progress strings in the "levels" preferences decide which buttons are locked, numbered, dotted
 * or starred. World unlock flags are read from both "levels" and the billing preferences. Arrow,
 * store and level buttons read and change currentPage, idle, pages and background.
 */
package com.raldaro.trollface.run.scene;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.google.android.gms.games.Games;
import com.raldaro.trollface.run.R;
import com.raldaro.trollface.run.base.BaseScene;
import com.raldaro.trollface.run.options.BillingHelper;
import com.raldaro.trollface.run.resources.GameContext;
import com.raldaro.trollface.run.resources.SceneManager;

import org.andengine.c.f.b_2;

public final class LevelSelectScene extends BaseScene {
	private org.andengine.c.a_2 menuLayer;
	/**
	 * World w's arrows, labels and buttons start at w * 1200, so moving this container by
	 * multiples of 1200 switches pages.
	 */
	public org.andengine.c.a_2 pages;
	org.andengine.c.e.e background;
	public org.andengine.c.e.c[] worldButtons;
	public SharedPreferences prefs;
	private BillingHelper billingHelper;
	/**
	 * Page index: set from dest or pendingLevel here, changed by the arrow buttons, and passed to
	 * StoreScene.
	 */
	int currentPage;
	org.andengine.a.b.a_2 music;
	boolean idle = true;

	@Override
	public void createScene() {
		GameContext.getInstance().activity.helper.connect();
		prefs = context.activity.getSharedPreferences(
				"in_app_billing_prefs", 0);
		currentPage = 0;
		context.ready = true;
		menuLayer = new org.andengine.c.a_2();
		billingHelper = new BillingHelper(vertexBufferManager, this,
				menuLayer);
		background = new BackgroundLayer(this,
				context.backgroundRegion, vertexBufferManager);
		c(background);
		pages = new org.andengine.c.a_2();
		BackButton back_button = new BackButton(this,
				context.backTexture, vertexBufferManager);
		menuLayer.c(back_button);
		a(back_button);

		StoreButton store_button = new StoreButton(this,
				context.playTexture, vertexBufferManager);
		menuLayer.c(store_button);
		a(store_button);
		SharedPreferences progress = GameContext.getInstance().activity
				.getSharedPreferences("levels", 0);
		int levelCount = Integer.parseInt(context.activity
				.getString(R.string.show_levels_count));
		// World count is levelCount / 20 rounded up. For 45 levels that gives 3, and since
		// levelCount drops by one per button, the third page gets only its first row of 5.
		int world_count = levelCount / 20;
		if (levelCount % 20 > 0)
			world_count += 1;
		worldButtons = new org.andengine.c.e.c[world_count];
		boolean unlock_all = context.activity.getString(
				R.string.unlock_all_levels).equals("true");
		int dest = 0;
		for (int world_itr = 0; world_itr < world_count; ++world_itr) {
			// The first page gets no previous arrow and the last no next arrow, so currentPage
			// stays within existing pages without a range check.
			if (world_itr > 0) {
				PreviousPageButton prev_page_button = new PreviousPageButton(
						this, 80 + world_itr * 1200, context.worldTexture,
						vertexBufferManager);
				pages.c(prev_page_button);
				a(prev_page_button);
			}
			if (world_itr < world_count - 1) {
				NextPageButton next_page_button = new NextPageButton(this,
						1120 + world_itr * 1200, context.worldTexture,
						vertexBufferManager);
				next_page_button.d(true);

				pages.c(next_page_button);
				a(next_page_button);
			}
			b_2 world_label = new b_2(
					385f + world_itr * 1200,
					640f,
					context.font,
					(world_itr * 20 + 1) + " - " + (world_itr * 20 + 20),
					vertexBufferManager);
			world_label.g(0.75f);

			// An empty progress string splits into one empty entry, so a length of 1 with an empty
			// entry means no progress in that world.
			String[] points = progress.getString("points" + world_itr, "")
					.split(";");
			// Each non-last world with at least 20 entries moves dest to the page after it, so the
			// highest such world wins.
			if (world_itr != world_count - 1 && context.pendingLevel < 0
					&& points.length >= 20) {
				dest = world_itr + 1;
			}
			for (int i = 0; i < 4; ++i) {
				for (int j = 0; j < 5; ++j) {
					if (levelCount > 0) {
						LevelButton level_button = new LevelButton(this,
								300 + world_itr * 1200 + j * 150, 590 - i
										* 150, context.levelTexture,
								vertexBufferManager, world_itr, j, i);
						if (i == 0 && j == 0)
							worldButtons[world_itr] = level_button;
						pages.c(level_button);

						// With unlock_all off, a button is locked in three cases. First, the world
						// has no progress and this is not its first level. Second, the level lies
						// more than one past the recorded entries: with 2 entries in world 0,
						// levels 1 to 3 stay open and level 4 locks. Third, the world is not 0 and
						// neither preference file marks it unlocked.
						if (((world_itr * 20 + (j + 1) + i * 5) != (world_itr
								* 20 + 1)
								&& points.length == 1 && points[0].equals("") && !unlock_all && world_itr
										* 20 + (j + 1) + i * 5 > 0)
								|| (points.length
										+ world_itr
										* 20
										+ 1 < world_itr * 20 + (j + 1) + i * 5
										&& !unlock_all && world_itr * 20
										+ (j + 1) + i * 5 > 0) || (world_itr != 0
								&& !progress.getBoolean("world_unlocked"
										+ world_itr, false) && !prefs.getBoolean(
									"world_unlocked" + world_itr, false)
								&& !unlock_all)) {
							// Locked buttons get aM = 2 and are not passed to a(), unlike open
							// ones.
							level_button.aM = 2;
						} else {
							a(level_button);
							// Levels 10, 20, 30 and so on get a dot instead of a number label.
							if ((world_itr * 20 + (j + 1) + i * 5) % 20 == 0
									|| (world_itr * 20 + (j + 1) + i * 5) % 20 == 10) {
								org.andengine.c.e.e dot = new org.andengine.c.e.e(
										level_button.z(), level_button.A(),
										context.dotTexture,
										vertexBufferManager);
								pages.c(dot);
							} else {
								b_2 level_number = new b_2(
										level_button.z(), level_button.A() - 5,
										context.font, String
												.valueOf(world_itr * 20
														+ (j + 1) + i * 5),
										vertexBufferManager);
								level_number.g(0.75f);
								pages.c(level_number);
							}
							if (points.length + world_itr * 20 >= world_itr * 20
									+ (j + 1) + i * 5 && !points[0].equals("")) {
								org.andengine.c.e.f stars = new org.andengine.c.e.f(
										level_button.z(),
										level_button.A() - 50f,
										context.starsTexture, vertexBufferManager);
								// i * 5 + j is the level's index within its world, so it selects
								// the level's own entry. The entry's second comma field, "1" to
								// "3", maps to aM 0 to 2.
								String star_rating = points[i * 5
										+ j].split(",")[1];
								if (star_rating.equals("1"))
									stars.aM = 0;
								else if (star_rating.equals("2"))
									stars.aM = 1;
								else if (star_rating.equals("3"))
									stars.aM = 2;
								pages.c(stars);
							}
						}
						--levelCount;
					}
				}
			}
		}
		// For dest 2, pages move by -2400 and the background by -2500.
		if (context.pendingLevel < 0) {
			pages.b(pages.z() - dest * 1200);
			background.b(background.z() - dest * 1250);
			currentPage = dest;
		} else if (context.pendingLevel >= 0) {
			pages.b(pages.z() - context.pendingLevel * 1200);
			background.b(background.z() - context.pendingLevel * 1250);
			currentPage = context.pendingLevel;
		}
		// pendingLevel is used only once, so the next build falls back to the progress-based page.
		context.pendingLevel = -1;
		menuLayer.c(pages);
		c(menuLayer);
		context.loaded = true;
		music = GameContext.getInstance().menuMusic;
		if (music != null && !music.k()) {
			music.l();
			music.e();
		}
		if (GameContext.getInstance().googleApiClient != null
				&& GameContext.getInstance().googleApiClient
						.isConnected()) {
			Games.Achievements.unlock(
					GameContext.getInstance().googleApiClient, GameContext
							.getInstance().activity
							.getString(R.string.achievement_world_1_unlocked));
		}
		context.levelSelectScene = this;
	}

	@Override
	public void onBackKeyPressed() {
		if (context.clickSound != null) {
			context.clickSound.e();
		}
		GameContext.getInstance().leaveLevelSelect();
		SceneManager.getInstance().returnToMainScene(engine);
	}

	@Override
	public int getSceneType() {
		return SceneManager.SceneState.SCENE_LEVEL_SELECT;
	}

	@Override
	public void disposeScene() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}
