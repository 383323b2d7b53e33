// Stand-in for AndEngine's Engine (obfuscated name): the frame loop on the main Looper (runnables, update handlers, scene, camera) and touch dispatch.
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
	/** Clock time between two ticks, in milliseconds. */
	protected static final long TICK_MILLIS = 16;
	/** The longest frame the engine passes on, in seconds. */
	protected static final float MAX_SECONDS_ELAPSED = 0.1f;

	/** VertexBufferObjectManager. */
	public final org.andengine.opengl.d.e h = new org.andengine.opengl.d.e();
	/** TextureManager. */
	public final org.andengine.opengl.c.TextureManager i = new org.andengine.opengl.c.TextureManager();
	/** FontManager. */
	public final org.andengine.opengl.a.FontManager j = new org.andengine.opengl.a.FontManager();

	private final org.andengine.b.c.c engineOptions;
	private final org.andengine.a.c.SoundManager soundManager = new org.andengine.a.c.SoundManager();
	private final org.andengine.a.b.MusicManager musicManager = new org.andengine.a.b.MusicManager();
	private final List<Runnable> runnables = new ArrayList<Runnable>();
	private final List<org.andengine.b.b.c> updateHandlers = new ArrayList<org.andengine.b.b.c>();
	/**
	 * Updates run on the main thread in this stub, unlike AndEngine, whose Engine runs them on its
	 * own update thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			tick();
		}
	};

	private org.andengine.c.c.e scene;
	private boolean running;
	private long lastTickMillis;

	public a_2(org.andengine.b.c.c engineOptions) {
		this.engineOptions = engineOptions;
	}

	public org.andengine.b.c.c getEngineOptions() {
		return engineOptions;
	}

	/** getSoundManager. */
	public org.andengine.a.c.SoundManager c() {
		return soundManager;
	}

	/** getMusicManager. */
	public org.andengine.a.b.MusicManager d() {
		return musicManager;
	}

	/** runOnUpdateThread: runs the runnable at the start of the next tick. */
	public void a(Runnable runnable) {
		synchronized (runnables) {
			runnables.add(runnable);
		}
	}

	/** registerUpdateHandler. */
	public void a(org.andengine.b.b.c updateHandler) {
		updateHandlers.add(updateHandler);
	}

	/** unregisterUpdateHandler (also from inside a handler's own update). */
	public void b(org.andengine.b.b.c updateHandler) {
		updateHandlers.remove(updateHandler);
	}

	public void setScene(org.andengine.c.c.e scene) {
		this.scene = scene;
	}

	public org.andengine.c.c.e getScene() {
		return scene;
	}

	public org.andengine.b.a.a_2 getCamera() {
		return engineOptions == null ? null : engineOptions.getCamera();
	}

	/** One frame: queued runnables, the engine's update handlers, the scene, then the camera (which updates the HUD). */
	public void onTick(float secondsElapsed) {
		List<Runnable> queued;
		synchronized (runnables) {
			queued = new ArrayList<Runnable>(runnables);
			runnables.clear();
		}
		for (Runnable runnable : queued) {
			runnable.run();
		}
		for (org.andengine.b.b.c updateHandler : new ArrayList<org.andengine.b.b.c>(updateHandlers)) {
			if (updateHandlers.contains(updateHandler)) {
				updateHandler.a_(secondsElapsed);
			}
		}
		if (scene != null) {
			scene.onEngineUpdate(secondsElapsed);
		}
		org.andengine.b.a.a_2 camera = getCamera();
		if (camera != null) {
			camera.a_(secondsElapsed);
		}
	}

	/** Starts ticking on the main Looper, about every 16 ms of clock time. */
	public void start() {
		if (running) {
			return;
		}
		running = true;
		lastTickMillis = SystemClock.uptimeMillis();
		handler.postDelayed(tick, TICK_MILLIS);
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}

	private void tick() {
		if (!running) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		float secondsElapsed = Math.min((now - lastTickMillis) / 1000f, MAX_SECONDS_ELAPSED);
		lastTickMillis = now;
		handler.postDelayed(tick, TICK_MILLIS);
		onTick(secondsElapsed);
	}

	/** A touch: the HUD first (in camera coordinates); if it does not take it, the scene (in scene coordinates). */
	public boolean onTouch(org.andengine.e.b.a_2 cameraEvent, org.andengine.e.b.a_2 hudEvent) {
		org.andengine.b.a.a_2 camera = getCamera();
		if (camera != null && camera.o != null && camera.o.onEngineTouch(hudEvent)) {
			return true;
		}
		return scene != null && scene.onEngineTouch(cameraEvent);
	}
}
