/*
 * Builds a settings overlay with two volume sliders, one for sound effects and one for music, and
 * a back button whose f() event hands menuScene to parentScene.a. All the work is in the
 * constructor, which sizes the overlay from GameContext's screen and places every control relative
 * to centerX and baseY. Each slider maps its position on a 400-unit track to a 0..1 level. It
 * passes that level to engine.c() or engine.d() while moving, and stores it in the private "sound"
 * preferences on any event that is neither e() nor g(). Stored levels are read back so the knobs
 * open where they were left.
 */
package com.raldaro.trollface.run.options;

import android.content.SharedPreferences;

import com.raldaro.trollface.run.GameActivity;
import com.raldaro.trollface.run.resources.GameContext;

import org.andengine.c.f.b_2;

public final class SettingsScene extends org.andengine.c.c.e {

	private org.andengine.c.b.b overlay;
	private b_2 mfxText;
	private b_2 sfxText;
	private org.andengine.c.c.b.a_2 menuScene;
	/**
	 * Every vertical position is an offset from this value: the sound effects row sits at 680, the
	 * music row at 515, the MFX label at 572, the SFX label at 736 and the back button at 270.
	 */
	private float baseY = 400f;
	private String DEFAULT = "0";
	/**
	 * Opened on the "sound" file in MODE_PRIVATE, before the sliders read their start levels; both
	 * slider handlers read and write through it.
	 */
	SharedPreferences prefs;
	private float centerX;
	/**
	 * These track ends are shared by both slider handlers, so both sliders use the same range.
	 */
	float minX;
	float maxX;

	public SettingsScene(org.andengine.opengl.d.e vbom, org.andengine.c.c.e parentScene, org.andengine.c.c.b.a_2 menu) {
		aK = false;
		
		menuScene = menu;
		prefs = GameContext.getInstance().activity.getSharedPreferences("sound", GameActivity.MODE_PRIVATE);
		
		aL = true;
		// The overlay covers this full width and height, and centerX is half the width: 310 at the
		// default of 620.
		final float cw = GameContext.getInstance().screenWidth;
		final float ch = GameContext.getInstance().screenHeight;
		centerX = cw / 2f;

		overlay = new org.andengine.c.b.b(0f, 0f, cw, ch, vbom);
		overlay.a(org.andengine.g.a.c.a_2.b_3);
		overlay.h(0.5f);
		c(overlay);
		
		// create settings panel
		final org.andengine.c.e.e backer = new org.andengine.c.e.e(centerX, baseY+280f, GameContext.getInstance().soundAdjustScreenRegion, vbom);
		// Both panels reuse soundAdjustScreenRegion at baseY+280f and baseY+115f, the same offsets
		// as the sound effects and music sliders below.
		final org.andengine.c.e.e bigBacker = new org.andengine.c.e.e(centerX, baseY+115f, GameContext.getInstance().soundAdjustScreenRegion, vbom);
		overlay.c(backer);
		overlay.c(bigBacker);

		// back button
		final GameContext context = GameContext.getInstance();
		final org.andengine.c.e.c backButton = new org.andengine.c.e.c(centerX, baseY-130f, context.menuExitRegion, context.vertexBufferManager) {
			@Override
			public boolean a(org.andengine.e.b.a_2 actionEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.a(actionEvent, pTouchAreaLocalX, pTouchAreaLocalY);

				// On f(), a Runnable calling parentScene.a(menuScene) is given to context.engine.a
				// instead of running here. On e(), settingsClickSound plays only when it is set.
				if (actionEvent.f()) {
					context.engine.a(new Runnable() {
						@Override
						public void run() {
							parentScene.a(menuScene);
						}
					});
				} else if (actionEvent.e()) {
					if (GameContext.getInstance().settingsClickSound != null) {
						GameContext.getInstance().settingsClickSound.e();
					}
				}
				// Returns true for every event kind, after super.a has seen it.
				return true;
			}
		};
		
		// The (int) cast drops any fraction. At the default width the track runs from 110 to 510.
		// A width of 621 gives centerX 310.5 and minX 110, half a unit left of the centerX-200f
		// used to place the knob.
		minX = (int) (centerX-200f);
		maxX = (int) (centerX+200f);
		float start = prefs.getFloat("sound_effects", 1f);
		// Maps the stored 0..1 level onto the track: 1, the default here, gives centerX+200f, 0.5
		// gives centerX and 0 gives centerX-200f.
		float volumeX = start*400f+(centerX-200f);
		float volumeY = 280f+baseY;
		soundEffectsSlider = new org.andengine.c.e.c(volumeX, volumeY, GameContext.getInstance().sliderButtonRegion,
				GameContext.getInstance().vertexBufferManager) {
			
			// Each slider has its own flag, so the two sliders track their gestures separately.
			boolean dragging = false;
			
			@Override
			public boolean a(
					org.andengine.e.b.a_2 actionEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if (actionEvent.e()) {
					dragging = true;
				} else if (actionEvent.g()) {
					if (dragging) {
						// Moves happen only while z() lies within [minX, maxX].
						if (z()<minX || z()>maxX) {
							// outside the track: ignore
						} else {
							// The event's a() less 300f is clamped to the track. At the default
							// width, an a() of 700 gives 400, which lies within 110..510, for a
							// level of (400-110)/400 = 0.725.
							if (actionEvent.a()-300f < minX) {
								b(minX);
							} else if (actionEvent.a()-300f > maxX) {
								b(maxX);
							} else {
								b(actionEvent.a()-300f);
							}
							// Uses the same formula as the saved level, so the live value and the
							// stored value match.
							GameContext.getInstance().engine.c().a((z()-minX)/400f);
						}
					}
				} else {
					// Any event that is neither e() nor g() ends the drag and saves the level,
					// even if no drag began. commit() writes synchronously.
					dragging = false;
					prefs.edit().putFloat("sound_effects", (z()-minX)/400f).commit();
				}
				return super.a(actionEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		minX = (int) (centerX-200f);
		maxX = (int) (centerX+200f);
		start = prefs.getFloat("sound_music", 1f);
		volumeX = start*400f+(centerX-200f);
		volumeY = 115f+baseY;
		musicSlider = new org.andengine.c.e.c(volumeX, volumeY, GameContext.getInstance().sliderButtonRegion,
				GameContext.getInstance().vertexBufferManager) {
			
			boolean dragging = false;
			
			@Override
			public boolean a(
					org.andengine.e.b.a_2 actionEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				// Handles events the same way as the sound effects slider, except that the level
				// goes to engine.d() and is stored under sound_music.
				if (actionEvent.e()) {
					dragging = true;
				} else if (actionEvent.g()) {
					if (dragging) {
						if (z()<minX || z()>maxX) {
							// outside the track: ignore
						} else {
							if (actionEvent.a()-300f < minX) {
								b(minX);
							} else if (actionEvent.a()-300f > maxX) {
								b(maxX);
							} else {
								b(actionEvent.a()-300f);
							}
							GameContext.getInstance().engine.d().a((z()-minX)/400f);
						}
					}
				} else {
					dragging = false;
					prefs.edit().putFloat("sound_music", (z()-minX)/400f).commit();
				}
				return super.a(actionEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};

		overlay.c(soundEffectsSlider);
		overlay.c(musicSlider);
		a(soundEffectsSlider);
		a(musicSlider);
		
		overlay.c(backButton);
		a(backButton);
		
		org.andengine.b.a.a_2 camera = GameContext.getInstance().camera;
		
		menuScene = menu;
		
		// Places both knobs again from the stored levels using the same mapping. A missing music
		// level falls back to 0.3f here, which puts that knob at centerX-80f.
		musicSlider.b(centerX-200f+prefs.getFloat("sound_music", 0.3f)*400f);
		soundEffectsSlider.b(centerX-200f+prefs.getFloat("sound_effects", 1f)*400f);
		
		parentScene.aL = true;
		camera.a((org.andengine.b.a.a.a_2)null);
		camera.p = null;

		mfxText = new b_2(centerX-160f, baseY+172f, GameContext.getInstance().labelFont, "MFX",
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT), GameContext.getInstance().vertexBufferManager);
		mfxText.g(0.55f);
		overlay.c(mfxText);
		
		sfxText = new b_2(centerX-160f, baseY+336f, GameContext.getInstance().labelFont, "SFX",
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT), GameContext.getInstance().vertexBufferManager);
		sfxText.g(0.55f);
		overlay.c(sfxText);
		
		b(camera.m(), camera.n()+20f);
	}
	
	private org.andengine.c.e.c musicSlider;
	private org.andengine.c.e.c soundEffectsSlider;

}
