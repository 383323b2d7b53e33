// Stand-in for AndEngine's Box2D extension PhysicsWorld (obfuscated name): a real gdx-box2d World stepped as an update handler, then its connectors.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;

public class e implements org.andengine.b.b.c {
	/** AndEngine's default iteration counts. */
	public static final int VELOCITY_ITERATIONS_DEFAULT = 8;
	public static final int POSITION_ITERATIONS_DEFAULT = 8;

	static {
		// Loads libgdx-box2d from gdx-box2d-platform natives-desktop (Linux x86-64 / arm64); idempotent.
		Box2D.init();
	}

	protected final World mWorld;
	protected final ArrayList<b> mPhysicsConnectors = new ArrayList<b>();
	protected int mVelocityIterations;
	protected int mPositionIterations;
	private boolean mDisposed;

	public e(final Vector2 pGravity, final boolean pAllowSleep) {
		this(pGravity, pAllowSleep, VELOCITY_ITERATIONS_DEFAULT, POSITION_ITERATIONS_DEFAULT);
	}

	public e(final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		this.mWorld = new World(pGravity, pAllowSleep);
		this.mVelocityIterations = pVelocityIterations;
		this.mPositionIterations = pPositionIterations;
	}

	/** The wrapped gdx-box2d world. */
	public World getWorld() {
		return this.mWorld;
	}

	/** Contact callbacks of the wrapped world (called during a_(float), inside World.step). */
	public void setContactListener(final ContactListener pContactListener) {
		this.mWorld.setContactListener(pContactListener);
	}

	/** onUpdate: steps the world by the elapsed seconds, then moves every connector's entity. */
	@Override
	public void a_(final float pSecondsElapsed) {
		if (this.mDisposed) {
			return;
		}
		this.mWorld.step(pSecondsElapsed, this.mVelocityIterations, this.mPositionIterations);
		final ArrayList<b> connectors = this.mPhysicsConnectors;
		for (int i = 0; i < connectors.size(); i++) {
			connectors.get(i).a_(pSecondsElapsed);
		}
	}

	/** reset: resets the registered connectors. */
	@Override
	public void a_() {
		final ArrayList<b> connectors = this.mPhysicsConnectors;
		for (int i = 0; i < connectors.size(); i++) {
			connectors.get(i).a_();
		}
	}

	/** registerPhysicsConnector */
	public void a(final b pPhysicsConnector) {
		this.mPhysicsConnectors.add(pPhysicsConnector);
	}

	/** createJoint */
	public Joint a(final JointDef pJointDef) {
		return this.mWorld.createJoint(pJointDef);
	}

	/** destroyBody */
	public void a(final Body pBody) {
		this.mWorld.destroyBody(pBody);
	}

	/** getBodies: a snapshot, so bodies may be destroyed while iterating. */
	public Iterator<Body> e() {
		final Array<Body> bodies = new Array<Body>();
		if (!this.mDisposed) {
			this.mWorld.getBodies(bodies);
		}
		final ArrayList<Body> list = new ArrayList<Body>(bodies.size);
		for (int i = 0; i < bodies.size; i++) {
			list.add(bodies.get(i));
		}
		return list.iterator();
	}

	/** clearForces */
	public void b() {
		if (!this.mDisposed) {
			this.mWorld.clearForces();
		}
	}

	/** clearPhysicsConnectors */
	public void c() {
		this.mPhysicsConnectors.clear();
	}

	/** dispose: frees the native world; later steps do nothing. */
	public void d() {
		if (!this.mDisposed) {
			this.mDisposed = true;
			this.mWorld.dispose();
		}
	}
}
