// Stand-in for AndEngine's BaseGameActivity (obfuscated name): creates options, engine, view, resources and scene in onCreate, runs the engine while resumed.
package org.andengine.f.a;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;

public abstract class b extends Activity implements org.andengine.f.a_2, org.andengine.opengl.e.IRendererListener {
	/** The engine. */
	public org.andengine.b.a_2 g_2;
	/** The render view (built by c()). */
	public org.andengine.opengl.e.e h;

	private boolean gameCreated;
	private boolean resumed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		org.andengine.b.c.c engineOptions = a();
		if (engineOptions.getScreenOrientation() == org.andengine.b.c.f.LANDSCAPE_FIXED) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		g_2 = a(engineOptions);
		c();
		// In this stub, resources, scene and population are created synchronously in onCreate,
		// unlike AndEngine, which starts that chain from the render surface's onSurfaceCreated
		// callback; the engine starts only after population ends while the activity is resumed.
		createResources();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (g_2 != null && g_2.getEngineOptions().i_2 == org.andengine.b.c.i.SCREEN_ON) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		resumed = true;
		if (gameCreated) {
			g_2.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		if (g_2 != null) {
			g_2.stop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (g_2 != null) {
			g_2.stop();
		}
	}

	/** onSetContentView: sets h and the content view. */
	protected abstract void c();

	/** createSurfaceViewLayoutParams. */
	protected static FrameLayout.LayoutParams i() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	private void createResources() {
		try {
			a(new org.andengine.f.a_2.a_3() {
				@Override
				public void a() {
					createScene();
				}
			});
		} catch (IOException e) {
			throw new IllegalStateException("onCreateResources failed", e);
		}
	}

	private void createScene() {
		try {
			a(new org.andengine.f.a_2.b() {
				@Override
				public void a(org.andengine.c.c.e scene) {
					g_2.setScene(scene);
					populateScene();
				}
			});
		} catch (IOException e) {
			throw new IllegalStateException("onCreateScene failed", e);
		}
	}

	private void populateScene() {
		try {
			a(new org.andengine.f.a_2.c() {
				@Override
				public void a() {
					gameCreated = true;
					if (resumed) {
						g_2.start();
					}
				}
			});
		} catch (IOException e) {
			throw new IllegalStateException("onPopulateScene failed", e);
		}
	}
}
