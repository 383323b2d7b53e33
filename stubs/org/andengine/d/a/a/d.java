// Stand-in for AndEngine's Box2D extension PhysicsFactory (obfuscated name): fixture defs and line/box/circle/polygon bodies on the real gdx-box2d, 32 px = 1 m.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public class d {
	/** Pixels per metre. */
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;

	protected d() {
	}

	/** createFixtureDef(density): no elasticity, no friction. */
	public static FixtureDef a(final float pDensity) {
		return a(pDensity, 0.0f, 0.0f, false, (short) 0x0001, (short) 0xFFFF);
	}

	/** createFixtureDef(density, elasticity, friction, sensor, categoryBits, maskBits), group index 0. */
	public static FixtureDef a(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor, final short pCategoryBits, final short pMaskBits) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		final Filter filter = fixtureDef.filter;
		filter.categoryBits = pCategoryBits;
		filter.maskBits = pMaskBits;
		filter.groupIndex = 0;
		return fixtureDef;
	}

	/** createLineBody: a static edge from (x1, y1) to (x2, y2), in pixels. */
	public static Body a(final e pPhysicsWorld, final float pX1, final float pY1, final float pX2, final float pY2, final FixtureDef pFixtureDef) {
		final BodyDef lineBodyDef = new BodyDef();
		lineBodyDef.type = BodyType.StaticBody;
		final Body lineBody = pPhysicsWorld.getWorld().createBody(lineBodyDef);
		final EdgeShape lineShape = new EdgeShape();
		final float ratio = PIXEL_TO_METER_RATIO_DEFAULT;
		lineShape.set(pX1 / ratio, pY1 / ratio, pX2 / ratio, pY2 / ratio);
		pFixtureDef.shape = lineShape;
		lineBody.createFixture(pFixtureDef);
		lineShape.dispose();
		return lineBody;
	}

	/** createBoxBody(entity): a box of the entity's scaled size at its centre in the scene. */
	public static Body a(final e pPhysicsWorld, final org.andengine.c.a_2 pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float[] center = sceneCenter(pEntity);
		final Body boxBody = a(pPhysicsWorld, center[0], center[1], widthScaled(pEntity), heightScaled(pEntity), pBodyType, pFixtureDef);
		boxBody.setTransform(boxBody.getPosition(), angle(pEntity));
		return boxBody;
	}

	/** createBoxBody: centre and size in pixels. */
	public static Body a(final e pPhysicsWorld, final float pCenterX, final float pCenterY, final float pWidth, final float pHeight, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float ratio = PIXEL_TO_METER_RATIO_DEFAULT;
		final Body boxBody = createBody(pPhysicsWorld, pCenterX / ratio, pCenterY / ratio, pBodyType);
		final PolygonShape boxShape = new PolygonShape();
		boxShape.setAsBox(pWidth * 0.5f / ratio, pHeight * 0.5f / ratio);
		pFixtureDef.shape = boxShape;
		boxBody.createFixture(pFixtureDef);
		boxShape.dispose();
		return boxBody;
	}

	/** createCircleBody(entity): a circle of half the entity's scaled width at its centre in the scene. */
	public static Body b(final e pPhysicsWorld, final org.andengine.c.a_2 pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float[] center = sceneCenter(pEntity);
		final Body circleBody = a(pPhysicsWorld, center[0], center[1], widthScaled(pEntity) * 0.5f, pBodyType, pFixtureDef);
		circleBody.setTransform(circleBody.getPosition(), angle(pEntity));
		return circleBody;
	}

	/** createCircleBody: centre and radius in pixels. */
	public static Body a(final e pPhysicsWorld, final float pCenterX, final float pCenterY, final float pRadius, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float ratio = PIXEL_TO_METER_RATIO_DEFAULT;
		final Body circleBody = createBody(pPhysicsWorld, pCenterX / ratio, pCenterY / ratio, pBodyType);
		final CircleShape circleShape = new CircleShape();
		circleShape.setRadius(pRadius / ratio);
		pFixtureDef.shape = circleShape;
		circleBody.createFixture(pFixtureDef);
		circleShape.dispose();
		return circleBody;
	}

	/** createPolygonBody: the body at the entity's centre in the scene; the vertices are in metres, relative to that centre. */
	public static Body a(final e pPhysicsWorld, final org.andengine.c.a_2 pEntity, final Vector2[] pVertices, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float[] center = sceneCenter(pEntity);
		final float ratio = PIXEL_TO_METER_RATIO_DEFAULT;
		final Body polygonBody = createBody(pPhysicsWorld, center[0] / ratio, center[1] / ratio, pBodyType);
		final PolygonShape polygonShape = new PolygonShape();
		polygonShape.set(pVertices);
		pFixtureDef.shape = polygonShape;
		polygonBody.createFixture(pFixtureDef);
		polygonShape.dispose();
		return polygonBody;
	}

	private static Body createBody(final e pPhysicsWorld, final float pX, final float pY, final BodyType pBodyType) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(pX, pY);
		return pPhysicsWorld.getWorld().createBody(bodyDef);
	}

	/** The entity's centre in scene pixels (anchor centre: its own position, carried through its parents). */
	private static float[] sceneCenter(final org.andengine.c.a_2 pEntity) {
		return new float[] { pEntity.getSceneX(), pEntity.getSceneY() };
	}

	/** The entity's width in the scene: its width times its own and its parents' scale. */
	private static float widthScaled(final org.andengine.c.a_2 pEntity) {
		final float[] bounds = EntityBounds.of(pEntity);
		return bounds[2] - bounds[0];
	}

	private static float heightScaled(final org.andengine.c.a_2 pEntity) {
		final float[] bounds = EntityBounds.of(pEntity);
		return bounds[3] - bounds[1];
	}

	/** The entity's rotation (degrees clockwise) as a Box2D angle (radians counter-clockwise). */
	private static float angle(final org.andengine.c.a_2 pEntity) {
		return (float) -Math.toRadians(pEntity.G());
	}

	/** Reaches the Entity stand-in's scene bounds { left, bottom, right, top, scaleX, scaleY } (a protected static helper). */
	private static final class EntityBounds extends org.andengine.c.a_2 {
		private EntityBounds() {
		}

		static float[] of(final org.andengine.c.a_2 pEntity) {
			return sceneBounds(pEntity);
		}
	}
}
