/*
 * Defines a rolling enemy whose body is a polygon plus a circular wheel fixture below its centre.
 * onActivate sets it moving left at speed, which the constructor also sets as maxSpeed. onDeath
 * knocks it back or removes it.
 */
package com.raldaro.trollface.run.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Rolling enemies that start rolling left.
 */
public abstract class RollingHazard extends Enemy {
	private float speed = 4f;

	public RollingHazard(float pX, float pY, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, BodyType type, FixtureDef def, org.andengine.b.a.a_2 camera) {
		super(pX, pY, region, vbo, 1, physicsWorld, type, def, camera);
		maxSpeed = speed;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e pPhysicsWorld, FixtureDef def) {
		// Tall narrow outline with a peak at 0.7h, shoulders at 0.35h and a base at -1.3h, where h
		// = D() × 0.35/32.
		float w = B() * 0.35f / 32;
		float h = D() * 0.35f / 32;
		float top = 3.5f * h / 5;
		float bottom = -6.5f *h / 5;
		float left = -w;
		float right = w;
		Vector2 verts[] = {new Vector2(right, bottom), new Vector2(right, top * 2.5f / 5), new Vector2(0, top), 
				new Vector2(left, top *2.5f / 5), new Vector2(left, bottom)};
		this.body = org.andengine.d.a.a.d.a(pPhysicsWorld, this, verts, BodyType.StaticBody, def);
		pPhysicsWorld.a(new org.andengine.d.a.a.b(this, this.body));
		final CircleShape wheelShape = new CircleShape();
		wheelShape.setRadius(0.5f);
		wheelShape.setPosition(new Vector2(0,-0.3f));
		// The wheel reuses def, so it keeps def's other settings but is forced solid even if def
		// was a sensor.
		def.shape = wheelShape;
		def.isSensor = false;
		this.body.createFixture(def);
		// createFixture copies the shape into the fixture, so the native CircleShape can be freed
		// right after.
		wheelShape.dispose();
	}



	@Override
	public final void onActivate() {
		this.body.setLinearVelocity(new Vector2(-speed, 0f));
		a(150L);
	}

	@Override
	public final void onDeath() {
		super.onDeath();
		if (knockBackDirection!=0) {
			h();
			knockBack(knockBackDirection);
		} else {
			h();
			die();
		}
	}
}
