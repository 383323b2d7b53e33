package com.raldaro.trollface.run.base;

import android.app.Activity;
import android.view.KeyEvent;

import com.raldaro.trollface.run.resources.GameContext;

import org.andengine.c.c.e;

/**
 * Extends the {@link e} class to support easy scene creation.
 * 
 */
public abstract class BaseScene extends e {
	
    public GameContext context = GameContext.getInstance();
    public org.andengine.b.a_2 engine = context.engine;
    public Activity activity = context.activity;
    public org.andengine.opengl.d.e vertexBufferManager = context.vertexBufferManager;
    public org.andengine.b.a.a_2 camera = context.camera;
	
	public BaseScene(byte temp) {
		createScene();
	}

	public BaseScene() {
		createScene();
	}

	/**
	 * Builds the scene. Called from the constructors once the fields above are set.
	 */
	public abstract void createScene();
	
	public abstract void onBackKeyPressed();
	
	public abstract void disposeScene();
	
	public abstract int getSceneType();
	
	public abstract boolean onKeyDown(int keyCode, KeyEvent event);
}
