/*
 * Builds a scrolling shop screen from parallel item arrays, where index i of the titles, prices,
 * keys, icon frames, coin costs and preference keys all describe one item. A non-null key routes
 * the item to the billing helper, the invite dialog or an empty branch, while a null key means it
 * is bought with the coin balance kept under coinsCollectedGP in the play_games preferences. Drags
 * on the scene move the scroll area between minScroll and maxScroll. A buy button acts only if it
 * is released while canTap still holds. The back button copies the balance into the game's
 * progress and clears the store flags.
 */
package com.raldaro.trollface.run.scene;

import android.app.Activity;
import android.content.SharedPreferences;

import com.facebook.share.model.AppInviteContent;
import com.raldaro.trollface.run.R;
import com.raldaro.trollface.run.resources.GameContext;

import org.andengine.c.f.b_2;

public final class StoreScene extends org.andengine.c.c.e {
	b_2 coinLabel;
	private float scrollStart;
	private int itemSpacing = 11;
	Activity activity = GameContext.getInstance().activity;
	/**
	 * Entries 0–13 line up with itemPrices, itemKeys, itemFrames, itemCosts and itemPrefKeys, so
	 * adding an item means adding to all six at the same index.
	 */
	private String[] itemTitles = {this.activity.getString(R.string.store_remove_ads), this.activity.getString(R.string.store_20_coins), this.activity.getString(R.string.store_tapjoy_coins), this.activity.getString(R.string.store_strawberry), this.activity.getString(R.string.store_lollipop), this.activity.getString(R.string.store_shield), this.activity.getString(R.string.store_show_hidden), this.activity.getString(R.string.store_100_coins), this.activity.getString(R.string.store_1000_coins), this.activity.getString(R.string.store_5000_coins), this.activity.getString(R.string.store_10000_coins), this.activity.getString(R.string.store_unlock_world2), this.activity.getString(R.string.store_unlock_world3), this.activity.getString(R.string.store_unlock_world4)};
	private String[] itemPrices;
	/**
	 * Null marks an item paid with coins; in the buy handler, any key that matches no named case
	 * goes to billingHelper.purchase.
	 */
	String[] itemKeys = {"remove_ads", "WATCH_VIDEO_REWARDED", "TAPJOY_OFFERWALL", null, null, null, null, "INVITE_FRIENDS", "mushroom", "flower", "star", "unlock_world_2", "unlock_world_3", "unlock_world_4"};
	private int[] itemFrames = {0, 8, 8, 1,2,3,4, 8, 8,8,8, 5,6,7};
	/**
	 * Only read for null-key items; for example, index 3 needs 200 coins.
	 */
	int[] itemCosts = {0, 0, 0, 200,300,250,300, 0, 0,0,0, 0,0,0};
	String[] itemPrefKeys;
	private float touchStartX = 0.0F;
	org.andengine.b.a.a_2 camera;
	GameContext game;
	org.andengine.c.c.e previousScene;
	private org.andengine.opengl.d.e vertexBufferManager;
	private org.andengine.b.a_2 engine;
	private int startPage;
	org.andengine.a.b.a_2 music;
	private boolean promoOnly;
	private org.andengine.c.a_2 scrollArea;
	private float maxScroll;
	private float dragOffset;
	private float minScroll;
	boolean fromMenu;
	boolean canTap = true;
	SharedPreferences playGamesPrefs;
	int coins;

	public StoreScene(final org.andengine.b.a.a_2 camera, final GameContext game, final org.andengine.opengl.d.e vertexBufferManager, final org.andengine.c.c.e previousScene, final org.andengine.b.a_2 engine, final boolean fromMenu, final int startPage, final org.andengine.a.b.a_2 music, final boolean promoOnly) {
		super();
		/* Texts */
		this.itemPrices = new String[] {"1$", this.activity.getString(R.string.store_free), this.activity.getString(R.string.store_free_tapjoy), this.activity.getString(R.string.store_200_coins), this.activity.getString(R.string.store_300_coins), this.activity.getString(R.string.store_250_coins), this.activity.getString(R.string.store_300_coins), this.activity.getString(R.string.store_free_invite), "3$", "9$", "13$", "3$", "3$", "3$"};
		// Only indices 3–6 have keys, matching the null entries of itemKeys; the key is set to
		// true in in_app_billing_prefs when that coin item is bought.
		this.itemPrefKeys = new String[] {null,null,null, "mushroom", "flower", "star", "hidden_block", null,null,null,null, null,null,null};
		this.fromMenu = fromMenu;
		this.camera = camera;
		this.game = game;
		this.vertexBufferManager = vertexBufferManager;
		this.previousScene = previousScene;
		this.engine = engine;
		this.startPage = startPage;
		this.music = music;
		this.game.inStore = true;
		this.playGamesPrefs = GameContext.getInstance().activity.getSharedPreferences("play_games", 0);
		// The balance is loaded once here; coin purchases and addCoins keep this field and the
		// stored value in step.
		this.coins = this.playGamesPrefs.getInt("coinsCollectedGP", 0);
		this.promoOnly = promoOnly;
			
		// Billing is initialized before any buy button can call purchase.
		GameContext.getInstance().activity.billingHelper.initialize();
		final SharedPreferences billingPrefs = this.game.activity.getSharedPreferences("in_app_billing_prefs", 0);

		/* Scroll area. */
		this.scrollArea = new org.andengine.c.a_2(z(),A());
		// The scroll area's starting value becomes the upper drag limit.
		this.maxScroll = this.scrollArea.z();
		this.b(this.camera.m()-600,this.camera.n()-352);

		this.aK = false;

		// Background
		final org.andengine.c.e.e background = new org.andengine.c.e.e(2475, 352, 5000, 730, this.game.backgroundRegion,vertexBufferManager) {
			@Override
			protected void b(final org.andengine.opengl.util.c pRenderState, final org.andengine.b.a.b pCamera) {
				super.b(pRenderState, pCamera);
				pRenderState.c();
			}
		};
		this.c(background);
		this.c(this.scrollArea);

		/* Coin counter. */
		this.coinLabel = new b_2(600, 650, this.game.font, this.game.activity.getString(R.string.coins) + " XXXXXXXXXXXXXXXXX" + String.valueOf(this.coins), this.game.vertexBufferManager);
		this.coinLabel.a(this.game.activity.getString(R.string.coins) + " " + String.valueOf(this.coins));
		this.c(this.coinLabel);

		// startPage picks one of four values spaced 1250 apart, and any value outside 0–2 falls to
		// -1275.
		if(this.startPage == 0) {
			background.b(2475f);
		} else if(this.startPage == 1) {
			background.b(1225f);
		} else if(this.startPage == 2) {
			background.b(-25f);
		} else {
			background.b(-1275f);
		}

		/* Draw the item boxes. */
		final int addX = this.game.largeLayout ? 210 : 150;

		// itemSlot counts only shown boxes, so hidden items leave no gap; with addX 150, the third
		// shown box (slot 2) sits at 2*260+150 = 670.
		int itemSlot = 0;
		for(int i = 0; i<this.itemKeys.length; i++) {
			boolean show = true;
			// In promo mode only the six listed keys survive; null keys fail the check, so coin
			// items are hidden.
			if(this.promoOnly) {
				if(!(this.itemKeys[i] != null && (this.itemKeys[i].equals("INVITE_FRIENDS") || this.itemKeys[i].equals("TAPJOY_OFFERWALL") || this.itemKeys[i].equals("WATCH_VIDEO_REWARDED") || this.itemKeys[i].equals("mushroom") || this.itemKeys[i].equals("flower") || this.itemKeys[i].equals("star")))) {
					show = false;
				}
			}
			// On the large layout only null-key items get a box, so promo mode combined with the
			// large layout shows no boxes.
			if(!this.game.largeLayout || this.itemKeys[i] == null) {
				if(show) {
					final int slot = itemSlot++;
					final org.andengine.c.b.b box = new org.andengine.c.b.b(slot * 260+addX, 400, 220, 400, this.vertexBufferManager);
					box.a(org.andengine.g.a.c.a_2.b_3);
					box.h(0.5F);
					this.scrollArea.c(box);
	
					/* Item sprite. */
					final org.andengine.c.e.f itemSprite = new org.andengine.c.e.f(box.B() / 2f, box.D() / 6f * 4f, this.game.storeIconsRegion, this.vertexBufferManager);
					itemSprite.aM = this.itemFrames[i];
					itemSprite.g(1.4F);
					box.c(itemSprite);
					
					/* Item title. */
					final b_2 itemTitle = new b_2(box.B() / 2f, box.D() / 8f * 7f, this.game.font, this.itemTitles[i], new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), this.vertexBufferManager);
					itemTitle.g(0.7F);
					box.c(itemTitle);
					
					/* Item price. */
					final b_2 itemPrice = new b_2(box.B() / 2f, box.D() / 8f * 3f, this.game.font, this.itemPrices[i], new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), this.vertexBufferManager);
					itemPrice.g(0.7F);
					box.c(itemPrice);
					
					/* "Get item" button. */
					final int itemIndex = i;
					final org.andengine.c.e.c buyButton = new org.andengine.c.e.c(box.B() / 2f, 1.0F * (box.D() / 8f) , this.game.buyButtonRegion, this.vertexBufferManager) {
						boolean pressed = false;
						@Override
						public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
							// When e() holds, pressed is set and canTap reopened, and a callback
							// registered with 0.3F closes canTap again, so a release only acts
							// while both still hold.
							if(pSceneTouchEvent.e()) {
								this.pressed = true;
								StoreScene.this.canTap = true;
								this.a(new org.andengine.b.b.b.b(0.3F, new org.andengine.b.b.b.a_2() {
									@Override
									public void a(final org.andengine.b.b.b.b pTimerHandler) {
										StoreScene.this.canTap = false;
									}
								}));
							} else if(pSceneTouchEvent.f()) {
								if(this.pressed && StoreScene.this.canTap) {
									if(StoreScene.this.game.clickMusic != null) {
										StoreScene.this.game.clickMusic.e();
									}
									
									if(StoreScene.this.itemKeys[itemIndex] != null) {
										if(StoreScene.this.itemKeys[itemIndex].equals("TAPJOY_OFFERWALL")) {
										} else if(StoreScene.this.itemKeys[itemIndex].equals("INVITE_FRIENDS")) {
											if(com.facebook.share.a.a_2.c()) {
												final AppInviteContent.a_2 builder = new AppInviteContent.a_2();
												builder.a = "https://fb.me/APP_LINK_ID";
												final AppInviteContent content = new AppInviteContent(builder, (byte) 0);
												
												final com.facebook.share.a.a_2 dialog = new com.facebook.share.a.a_2(StoreScene.this.game.activity);
												final com.facebook.e callbackManager = StoreScene.this.game.activity.callbackManager;
												final com.facebook.g callback = new com.facebook.g<Object>() {};
												// Any callback manager that is not a
												// com.facebook.b.f throws com.facebook.i before the
												// dialog is registered or shown.
												if (!(callbackManager instanceof com.facebook.b.f)) {
													throw new com.facebook.i("Unexpected CallbackManager, please use the provided Factory.");
												}
												dialog.a((com.facebook.b.f) callbackManager, callback);
												dialog.a(content);
											}
										} else if(StoreScene.this.itemKeys[itemIndex].equals("WATCH_VIDEO_REWARDED")) {
										} else {
											// Every other non-null key, such as remove_ads or the
											// unlock_world keys, goes to the billing helper.
											StoreScene.this.game.activity.billingHelper.purchase(StoreScene.this.itemKeys[itemIndex]);
										}
									} else {
										// With 250 coins and cost 200 the balance becomes 50, is
										// saved and shown, and the item's preference flag is set;
										// with 150 only the no-coins toast appears.
										if(StoreScene.this.coins >= StoreScene.this.itemCosts[itemIndex]) {
											StoreScene.this.coins = StoreScene.this.coins -= StoreScene.this.itemCosts[itemIndex];
											StoreScene.this.playGamesPrefs.edit().putInt("coinsCollectedGP", StoreScene.this.coins).commit();
											StoreScene.this.coinLabel.a(StoreScene.this.game.activity.getString(R.string.coins) + " " + String.valueOf(StoreScene.this.coins));
											billingPrefs.edit().putBoolean(StoreScene.this.itemPrefKeys[itemIndex], true).commit();
											// runOnUiThread posts the toast to Android's UI
											// thread, which Toast requires.
											StoreScene.this.game.activity.runOnUiThread(new ToastRunnable(StoreScene.this, StoreScene.this.game.activity.getString(R.string.store_purchase_successfull)));
										} else {
											StoreScene.this.game.activity.runOnUiThread(new ToastRunnable(StoreScene.this, StoreScene.this.game.activity.getString(R.string.store_purchase_no_coins)));
										}
									}
								}
							} else if(pSceneTouchEvent.i()) {
								// Either of these event kinds drops pressed, so a later release
								// does not buy.
								this.pressed = false;
							} else if(pSceneTouchEvent.h()) {
								this.pressed = false;
							}
							return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
						}
					};
					this.a(buyButton);
					box.c(buyButton);
					
					// This is recomputed for each shown box, so after the loop it reflects the
					// last one; with no shown box it keeps its default of 0.
					this.minScroll = -(box.z() - 1200 + 150);
				}
			}
		}

		/* Back button. */
		final org.andengine.c.e.c backButton = new org.andengine.c.e.c(600, 85, this.game.backTexture, this.vertexBufferManager) {
			@Override
			public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// The result of super is ignored, because the handler always returns true.
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				if(pSceneTouchEvent.f()) {
					StoreScene.this.previousScene.n();
					StoreScene.this.game.inStore = false;
					if(StoreScene.this.game.clickMusic != null) {
						StoreScene.this.game.clickMusic.e();
					}
					StoreScene.this.game.storeScene = null;
					if(StoreScene.this.music != null) {
						StoreScene.this.music.g();
					}
					// Coins are written into progress only when progress exists and the game is
					// not paused.
					if(GameContext.getInstance().progress != null && !GameContext.getInstance().isPaused) {
						GameContext.getInstance().progress.coins = StoreScene.this.coins;
						GameContext.getInstance().progress.saveProgress();
						GameContext.getInstance().progress.refresh();
					}
					
					if(StoreScene.this.fromMenu) {
						StoreScene.this.camera.o.c(0);
					}
					
					if(StoreScene.this.game.saveEnabled) {
						// Any exception thrown by save is ignored here.
						try {
							StoreScene.this.game.saveHandler.save();
						} catch (Exception ex) {
							
						}
					}
				}

				return true;
			}
		};
		backButton.g(0.7f);
		this.a(backButton);
		this.c(backButton);
		
		// The scene registers itself on the game context, and the back button clears that
		// reference.
		game.storeScene = this;
		this.aL = true;
	}

	@Override
	public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent) {
		// e() records the start X and the scroll value, and f() zeroes touchStartX, which the g()
		// branch treats as no drag in progress.
		if(pSceneTouchEvent.e()) {
			this.touchStartX = pSceneTouchEvent.a();
			this.scrollStart = this.scrollArea.z();
		} else if(pSceneTouchEvent.f()) {
			this.touchStartX = 0.0F;
		} else if(pSceneTouchEvent.g()) {
			if(this.touchStartX > 0.0F) {
				// For example, scrollStart 0, start 500 and current 300 give dragOffset
				// 0-(500-300) = -200.
				this.dragOffset = this.scrollStart - (this.touchStartX - pSceneTouchEvent.a());

				// Hold within boundaries
				if(this.dragOffset < this.scrollStart) {
					if(this.dragOffset < this.minScroll) {
						this.scrollArea.b(this.minScroll);
					} else {
						this.scrollArea.b(this.dragOffset);
					}
				} else {
					if(this.dragOffset > this.maxScroll) {
						this.scrollArea.b(this.maxScroll);
					} else {
						this.scrollArea.b(this.dragOffset);
					}
				}
			}
		}
		return super.a(pSceneTouchEvent);
	}

	/** Adds coins bought with money to the balance and shows it. */
	public void addCoins(final int amount) {
		// A negative amount lowers the balance; the new total is saved under coinsCollectedGP and
		// the label is rebuilt in the same format as the other updates.
		this.coins += amount;
		this.playGamesPrefs.edit().putInt("coinsCollectedGP", this.coins).commit();
		this.coinLabel.a(this.game.activity.getString(R.string.coins) + " " + String.valueOf(this.coins));
	}
}
