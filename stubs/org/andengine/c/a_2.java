// Stand-in for AndEngine's Entity (obfuscated name): a node of the entity tree with position, size, scale, rotation, colour, visibility, children, update handlers and entity modifiers.
package org.andengine.c;

import java.util.ArrayList;

/**
 * Coordinates follow AndEngine GLES2 with the anchor at the centre, y up. One rule places every entity: an entity's
 * position is its centre, measured from its parent's lower left corner in the parent's unscaled units, and the parent's
 * scale (about its centre) applies to it. So a child's scene x is parentSceneX + (childX - parentWidth / 2) * parentSceneScale;
 * for a parent of zero size (a plain Entity, a Scene) that is parentSceneX + childX * parentSceneScale. An entity of size
 * w * h whose scene scale is s covers its scene centre +- w * s / 2, h * s / 2. Rotation is kept but not applied to bounds.
 */
public class a_2 implements b_2 {
	private a_2 parent;
	private final ArrayList<b_2> children = new ArrayList<b_2>();
	private final ArrayList<org.andengine.b.b.c> updateHandlers = new ArrayList<org.andengine.b.b.c>();
	private final ArrayList<org.andengine.c.a.h> entityModifiers = new ArrayList<org.andengine.c.a.h>();

	private float x;
	private float y;
	private final float width;
	private final float height;
	private float scaleX = 1;
	private float scaleY = 1;
	/** The scale centre's height as a fraction of the height: 0.5 scales about the centre, 0 about the bottom edge. */
	protected float scaleCenterY = 0.5f;
	private float rotation;
	private float red = 1;
	private float green = 1;
	private float blue = 1;
	private float alpha = 1;
	private boolean visible = true;
	private boolean ignoreUpdate;

	public a_2() {
		this(0, 0);
	}

	public a_2(float x, float y) {
		this(x, y, 0, 0);
	}

	protected a_2(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	// ---- the frame (glue the engine calls) ----

	/** One frame: unless this entity ignores updates, runs its update hook a(float). */
	public void onEngineUpdate(float secondsElapsed) {
		if (!ignoreUpdate) {
			a(secondsElapsed);
		}
	}

	/**
	 * onManagedUpdate: this entity's modifiers (finished ones are removed), its update handlers, then its children.
	 * Each list is walked over a copy, skipping what was removed meanwhile, so callbacks may add or remove freely.
	 */
	protected void a(float secondsElapsed) {
		if (!entityModifiers.isEmpty()) {
			for (org.andengine.c.a.h modifier : new ArrayList<org.andengine.c.a.h>(entityModifiers)) {
				if (!entityModifiers.contains(modifier)) {
					continue;
				}
				modifier.onUpdate(secondsElapsed, this);
				if (modifier.isFinished()) {
					entityModifiers.remove(modifier);
				}
			}
		}
		if (!updateHandlers.isEmpty()) {
			for (org.andengine.b.b.c handler : new ArrayList<org.andengine.b.b.c>(updateHandlers)) {
				if (updateHandlers.contains(handler)) {
					handler.a_(secondsElapsed);
				}
			}
		}
		if (!children.isEmpty()) {
			for (b_2 child : new ArrayList<b_2>(children)) {
				a_2 entity = (a_2) child;
				if (entity.parent == this) {
					entity.onEngineUpdate(secondsElapsed);
				}
			}
		}
	}

	/** preDraw: nothing is drawn here. */
	protected void b(org.andengine.opengl.util.c glState, org.andengine.b.a.b camera) {
	}

	/** draw: nothing is drawn here. */
	protected void a_(org.andengine.opengl.util.c glState, org.andengine.b.a.b camera) {
	}

	// ---- position, size, scale, rotation ----

	/** getX. */
	@Override
	public float z() {
		return x;
	}

	/** getY. */
	@Override
	public float A() {
		return y;
	}

	/** setX. */
	public void b(float x) {
		this.x = x;
	}

	/** setZIndex: nothing sorts children here, so it is not kept. */
	public void b(int zIndex) {
	}

	/** setY. */
	public void c(float y) {
		this.y = y;
	}

	/** setPosition. */
	public void b(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** getWidth (unscaled). */
	public float B() {
		return width;
	}

	/** getHeight (unscaled). */
	public float D() {
		return height;
	}

	/** getWidthScaled: the width times this entity's own x scale. */
	public float C() {
		return width * scaleX;
	}

	/** getHeightScaled. */
	public float E() {
		return height * scaleY;
	}

	/** setScale. */
	public void g(float scale) {
		this.scaleX = scale;
		this.scaleY = scale;
	}

	/** setScaleX. */
	public void e(float scaleX) {
		this.scaleX = scaleX;
	}

	/** setScaleY. */
	public void f(float scaleY) {
		this.scaleY = scaleY;
	}

	/** getScaleY. */
	public float I() {
		return scaleY;
	}

	/** setRotation, in degrees clockwise. */
	public void d(float rotation) {
		this.rotation = rotation;
	}

	/** getRotation. */
	public float G() {
		return rotation;
	}

	/** The centre's x in the coordinates of the root of the tree (the scene), through every parent. */
	public float getSceneX() {
		return parent == null ? x : parent.localToSceneX(x);
	}

	/** The centre's y in scene coordinates; scaling about a lower scale centre moves the centre down. */
	public float getSceneY() {
		float centreY = y + height * (0.5f - scaleCenterY) * (scaleY - 1);
		return parent == null ? centreY : parent.localToSceneY(centreY);
	}

	private float localToSceneX(float localX) {
		return getSceneX() + (localX - width / 2) * sceneScaleX();
	}

	private float localToSceneY(float localY) {
		return getSceneY() + (localY - height / 2) * sceneScaleY();
	}

	private float sceneScaleX() {
		return parent == null ? scaleX : scaleX * parent.sceneScaleX();
	}

	private float sceneScaleY() {
		return parent == null ? scaleY : scaleY * parent.sceneScaleY();
	}

	/**
	 * An entity's bounds in scene coordinates, for hit tests, collisions and culling:
	 * { left, bottom, right, top, sceneScaleX, sceneScaleY }.
	 */
	protected static float[] sceneBounds(a_2 entity) {
		float cx = entity.getSceneX();
		float cy = entity.getSceneY();
		float sx = entity.sceneScaleX();
		float sy = entity.sceneScaleY();
		float halfW = Math.abs(entity.width * sx) / 2;
		float halfH = Math.abs(entity.height * sy) / 2;
		return new float[] { cx - halfW, cy - halfH, cx + halfW, cy + halfH, sx, sy };
	}

	// ---- colour and visibility ----

	/** setAlpha. */
	public void h(float alpha) {
		this.alpha = alpha;
	}

	/** setColor(red, green, blue). */
	public void a(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/** setColor(Color), alpha included. */
	public void a(org.andengine.g.a.c.a_2 color) {
		a(color.getRed(), color.getGreen(), color.getBlue());
		this.alpha = color.getAlpha();
	}

	/** getColor. */
	public org.andengine.g.a.c.a_2 L() {
		return new org.andengine.g.a.c.a_2(red, green, blue, alpha);
	}

	/** setVisible. */
	@Override
	public void b(boolean visible) {
		this.visible = visible;
	}

	/** setIgnoreUpdate: an entity that ignores updates runs no modifiers, handlers or children. */
	@Override
	public void c(boolean ignoreUpdate) {
		this.ignoreUpdate = ignoreUpdate;
	}

	// ---- children ----

	/** attachChild: appended last; an entity that has a parent cannot be attached again (as in AndEngine). */
	public void c(b_2 child) {
		a_2 entity = (a_2) child;
		if (entity.parent != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		children.add(entity);
		entity.parent = this;
	}

	/** detachChild. */
	public boolean d(b_2 child) {
		if (child == null || ((a_2) child).parent != this) {
			return false;
		}
		children.remove(child);
		((a_2) child).parent = null;
		return true;
	}

	/** getChildCount. */
	public int M() {
		return children.size();
	}

	/** getChildByIndex; only Scene exposes it. */
	protected b_2 childAt(int index) {
		return children.get(index);
	}

	/** detachSelf. */
	@Override
	public boolean N() {
		return parent != null && parent.d(this);
	}

	/** detachChildren. */
	public void O() {
		for (b_2 child : new ArrayList<b_2>(children)) {
			d(child);
		}
	}

	// ---- update handlers and modifiers ----

	/** registerUpdateHandler. */
	public void a(org.andengine.b.b.c updateHandler) {
		updateHandlers.add(updateHandler);
	}

	/** clearUpdateHandlers. */
	public void Q() {
		updateHandlers.clear();
	}

	/** registerEntityModifier. */
	public void a(org.andengine.c.a.h entityModifier) {
		entityModifiers.add(entityModifier);
	}

	/** clearEntityModifiers. */
	public void R() {
		entityModifiers.clear();
	}

	/** dispose: nothing is held here to free. */
	@Override
	public void V() {
	}

	// ---- unobfuscated names that enemy/Enemy2 calls on itself ----

	public void registerUpdateHandler(org.andengine.engine.handler.IUpdateHandler updateHandler) {
		a(updateHandler);
	}

	public void registerEntityModifier(org.andengine.c.a.h entityModifier) {
		a(entityModifier);
	}

	public float getX() {
		return z();
	}

	public float getY() {
		return A();
	}

	public void setScale(float scale) {
		g(scale);
	}

	public float getWidth() {
		return B();
	}

	public float getHeight() {
		return D();
	}
}
