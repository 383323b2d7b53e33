// Stand-in for AndEngine's AnimatedSprite (obfuscated name): a tiled sprite that steps through its tiles with per-frame durations (ms); aF is the running flag (the game clears it to stop), a_3 the listener.
package org.andengine.c.e;

public class a_2 extends f {
	/** Whether an animation is running; the game sets it false to stop one. */
	public boolean aF;

	private long[] frameDurations;
	private int firstTileIndex;
	private boolean loop;
	private a_3 listener;
	private double progressMillis;
	private int currentFrameIndex;
	private boolean startedFired;
	private boolean loopDone;

	public a_2(float x, float y, org.andengine.opengl.c.c.c tiledTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, tiledTextureRegion, vertexBufferObjectManager);
	}

	/** animate(durations, listener): frame i shows tile i, looping until stopped. */
	public void a(long[] frameDurations, a_3 listener) {
		start(frameDurations, 0, true, listener);
	}

	/** animate once (durations, listener): frame i shows tile i; the listener's c() when it ends. */
	public void b(long[] frameDurations, a_3 listener) {
		start(frameDurations, 0, false, listener);
	}

	/** animate(frameDuration): every tile for the same time, looping. */
	public void a(long frameDuration) {
		long[] durations = new long[Math.max(1, ac())];
		java.util.Arrays.fill(durations, frameDuration);
		start(durations, 0, true, null);
	}

	/** animate(durations, firstTile, lastTile, loop): frame i shows tile firstTile + i. */
	public void a(long[] frameDurations, int firstTileIndex, int lastTileIndex, boolean loop) {
		start(frameDurations, firstTileIndex, loop, null);
	}

	/** stopAnimation. */
	public void h() {
		aF = false;
	}

	/** The unobfuscated name Enemy2 uses for a(long[], a_3). */
	public void animate(long[] frameDurations, a_3 listener) {
		a(frameDurations, listener);
	}

	private void start(long[] frameDurations, int firstTileIndex, boolean loop, a_3 listener) {
		this.frameDurations = frameDurations.clone();
		this.firstTileIndex = firstTileIndex;
		this.loop = loop;
		this.listener = listener;
		this.progressMillis = 0;
		this.currentFrameIndex = -1;
		this.startedFired = false;
		this.loopDone = false;
		this.aF = true;
	}

	/** onManagedUpdate: the entity's own update, then the animation while aF is set. */
	@Override
	protected void a(float secondsElapsed) {
		super.a(secondsElapsed);
		if (aF) {
			updateAnimation(secondsElapsed);
		}
	}

	private void updateAnimation(float secondsElapsed) {
		a_3 listener = this.listener;
		if (!startedFired) {
			startedFired = true;
			if (listener != null) {
				listener.a();
			}
			if (!aF || listener != this.listener) {
				return;
			}
		}
		long duration = 0;
		for (long frameDuration : frameDurations) {
			duration += frameDuration;
		}
		progressMillis += secondsElapsed * 1000.0;
		if (loop) {
			if (duration <= 0) {
				progressMillis = 0;
			}
			while (duration > 0 && progressMillis > duration) {
				progressMillis -= duration;
				if (listener != null) {
					listener.b();
					if (!aF || listener != this.listener) {
						return;
					}
				}
			}
		} else if (progressMillis > duration) {
			loopDone = true;
		}
		if (!loopDone) {
			int frameIndex = frameAt(progressMillis);
			if (frameIndex != currentFrameIndex) {
				currentFrameIndex = frameIndex;
				aM = firstTileIndex + frameIndex;
				if (listener != null) {
					listener.a(frameIndex);
				}
			}
		} else {
			aF = false;
			if (listener != null) {
				listener.c();
			}
		}
	}

	/** The frame showing at this time into one round: the first whose end lies beyond it. */
	private int frameAt(double millis) {
		long end = 0;
		for (int i = 0; i < frameDurations.length; i++) {
			end += frameDurations[i];
			if (millis < end) {
				return i;
			}
		}
		return Math.max(0, frameDurations.length - 1);
	}

	/** IAnimationListener: a() started, a(frameIndex) frame changed, b() a round of a looping animation ended, c() finished. */
	public interface a_3 {
		void a();

		void a(int frameIndex);

		void b();

		void c();
	}
}
