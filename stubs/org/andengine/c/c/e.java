// Stand-in for AndEngine's Scene (obfuscated name): the root of an entity tree, with touch areas, an optional child scene on top, and the touch dispatch.
package org.andengine.c.c;

import java.util.ArrayList;

public class e extends org.andengine.c.a_2 {
	/** setBackgroundEnabled: whether the scene paints its background (nothing is painted here). */
	public boolean aK = true;
	/** setTouchAreaBindingOnActionDownEnabled: an area that took a press gets the moves and the release too, wherever they are. */
	public boolean aL;

	private final ArrayList<d> touchAreas = new ArrayList<d>();
	private d boundTouchArea;
	private e childScene;
	private boolean childSceneModalUpdate;
	private boolean childSceneModalTouch;
	private e parentScene;

	public e() {
	}

	// ---- the frame and touches (glue the engine calls) ----

	/** A touch in this scene's coordinates: handed to onSceneTouchEvent a(TouchEvent), which subclasses may override. */
	public boolean onEngineTouch(org.andengine.e.b.a_2 touchEvent) {
		return a(touchEvent);
	}

	/**
	 * onSceneTouchEvent: with binding on (aL), a move or release goes first to the area that took the press; then the
	 * child scene, if any (a modal one keeps the event even when it does not take it); then the touch areas whose bounds
	 * hold the point, last registered first, until one returns true. Subclasses override it and call super.
	 */
	public boolean a(org.andengine.e.b.a_2 touchEvent) {
		boolean down = touchEvent.e();
		boolean upOrCancel = touchEvent.f() || touchEvent.h();
		if (!down && aL && boundTouchArea != null) {
			d bound = boundTouchArea;
			if (upOrCancel) {
				boundTouchArea = null;
			}
			if (touchArea(bound, touchEvent)) {
				return true;
			}
		}
		e child = childScene;
		if (child != null) {
			if (child.a(touchEvent)) {
				return true;
			}
			if (childSceneModalTouch) {
				return false;
			}
		}
		ArrayList<d> areas = new ArrayList<d>(touchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			d area = areas.get(i);
			if (contains(area, touchEvent.a(), touchEvent.b()) && touchArea(area, touchEvent)) {
				if (aL && down) {
					boundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}

	/** Whether an entity's bounds (scene coordinates, centre anchor, scale) hold the point. */
	protected static boolean contains(Object area, float x, float y) {
		if (!(area instanceof org.andengine.c.a_2)) {
			return false;
		}
		float[] bounds = sceneBounds((org.andengine.c.a_2) area);
		return x >= bounds[0] && x <= bounds[2] && y >= bounds[1] && y <= bounds[3];
	}

	private static boolean touchArea(d area, org.andengine.e.b.a_2 touchEvent) {
		float localX = touchEvent.a();
		float localY = touchEvent.b();
		if (area instanceof org.andengine.c.a_2) {
			float[] bounds = sceneBounds((org.andengine.c.a_2) area);
			localX = bounds[4] == 0 ? 0 : (touchEvent.a() - bounds[0]) / Math.abs(bounds[4]);
			localY = bounds[5] == 0 ? 0 : (touchEvent.b() - bounds[1]) / Math.abs(bounds[5]);
		}
		return area.a(touchEvent, localX, localY);
	}

	/** onManagedUpdate: this scene's own update unless a child scene is modal for updates; then the child scene. */
	@Override
	protected void a(float secondsElapsed) {
		if (childScene == null || !childSceneModalUpdate) {
			super.a(secondsElapsed);
		}
		e child = childScene;
		if (child != null) {
			child.onEngineUpdate(secondsElapsed);
		}
	}

	// ---- touch areas ----

	/** registerTouchArea. */
	public void a(d touchArea) {
		touchAreas.add(touchArea);
	}

	/** clearTouchAreas. */
	public void o() {
		touchAreas.clear();
		boundTouchArea = null;
	}

	// ---- child scene ----

	/** setChildScene, not modal. */
	public void a(e childScene) {
		a(childScene, false, false, false);
	}

	/** setChildScene(scene, modalDraw, modalUpdate, modalTouch); nothing is drawn, so modalDraw changes nothing. */
	public void a(e childScene, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
		childScene.parentScene = this;
		this.childScene = childScene;
		this.childSceneModalUpdate = modalUpdate;
		this.childSceneModalTouch = modalTouch;
	}

	/** clearChildScene. */
	public void n() {
		childScene = null;
	}

	/** back: clears this scene's child scene, and takes this scene off its parent scene. */
	public void p() {
		n();
		if (parentScene != null) {
			if (parentScene.childScene == this) {
				parentScene.n();
			}
			parentScene = null;
		}
	}

	// ---- children ----

	/** getChildByIndex. */
	public org.andengine.c.b_2 c(int index) {
		return childAt(index);
	}
}
