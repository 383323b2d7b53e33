// Stand-in for AndEngine's RenderSurfaceView (obfuscated name): a plain View (no GL) that turns touches into camera and HUD coordinates for the engine.
package org.andengine.opengl.e;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class e extends View {
	private static final float DEFAULT_WIDTH = 1200;
	private static final float DEFAULT_HEIGHT = 704;

	private org.andengine.b.a_2 engine;

	public e(Context context) {
		super(context);
	}

	/** setRenderer: the listener is never called back, since nothing renders. */
	public void a(org.andengine.b.a_2 engine, IRendererListener rendererListener) {
		this.engine = engine;
	}

	/** For the resolution policy, which may not call the protected setMeasuredDimension. */
	public void setMeasuredDimensionProxy(int width, int height) {
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (engine != null && engine.getEngineOptions() != null && engine.getEngineOptions().getResolutionPolicy() != null) {
			engine.getEngineOptions().getResolutionPolicy().onMeasure(this, widthMeasureSpec, heightMeasureSpec);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * Maps the pointer from view pixels (y down) to the camera (x right, y up from the bottom edge) and to the HUD
	 * (the same without the camera's offset); a view of zero size counts as 1200 x 704.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (engine == null) {
			return false;
		}
		int action;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			action = org.andengine.e.b.a_2.ACTION_DOWN;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			action = org.andengine.e.b.a_2.ACTION_UP;
			break;
		case MotionEvent.ACTION_MOVE:
			action = org.andengine.e.b.a_2.ACTION_MOVE;
			break;
		case MotionEvent.ACTION_CANCEL:
			action = org.andengine.e.b.a_2.ACTION_CANCEL;
			break;
		case MotionEvent.ACTION_OUTSIDE:
			action = org.andengine.e.b.a_2.ACTION_OUTSIDE;
			break;
		default:
			return true;
		}
		int pointer = event.getActionIndex();
		float viewWidth = getWidth();
		float viewHeight = getHeight();
		if (viewWidth <= 0 || viewHeight <= 0) {
			viewWidth = DEFAULT_WIDTH;
			viewHeight = DEFAULT_HEIGHT;
		}
		org.andengine.b.a.a_2 camera = engine.getCamera();
		float cameraWidth = camera != null ? camera.i() : DEFAULT_WIDTH;
		float cameraHeight = camera != null ? camera.j() : DEFAULT_HEIGHT;
		float xMin = camera != null ? camera.getXMin() : 0;
		float yMin = camera != null ? camera.getYMin() : 0;
		float hudX = event.getX(pointer) / viewWidth * cameraWidth;
		float hudY = (1 - event.getY(pointer) / viewHeight) * cameraHeight;
		org.andengine.e.b.a_2 hudEvent = new org.andengine.e.b.a_2(action, hudX, hudY);
		org.andengine.e.b.a_2 cameraEvent = new org.andengine.e.b.a_2(action, xMin + hudX, yMin + hudY);
		engine.onTouch(cameraEvent, hudEvent);
		return true;
	}
}
