// Stand-in for AndEngine's Box2D extension PhysicsConnector (obfuscated name): each update puts its entity at the body's position (x 32 px) and rotation.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class b implements org.andengine.b.b.c {
	protected final org.andengine.c.a_2 mEntity;
	protected final Body mBody;
	protected boolean mUpdatePosition;
	protected boolean mUpdateRotation;
	protected final float mPixelToMeterRatio;

	public b(final org.andengine.c.a_2 pEntity, final Body pBody) {
		this(pEntity, pBody, true, true);
	}

	public b(final org.andengine.c.a_2 pEntity, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		this.mEntity = pEntity;
		this.mBody = pBody;
		this.mUpdatePosition = pUpdatePosition;
		this.mUpdateRotation = pUpdateRotation;
		// The ratio is always 32 here; AndEngine's connector can also take a pixel-to-metre ratio
		// as a constructor argument.
		this.mPixelToMeterRatio = d.PIXEL_TO_METER_RATIO_DEFAULT;
	}

	/** onUpdate: the entity's centre follows the body (y up, as the anchor-centre engine has it); rotation clockwise in degrees. */
	@Override
	public void a_(final float pSecondsElapsed) {
		final org.andengine.c.a_2 entity = this.mEntity;
		final Body body = this.mBody;
		if (this.mUpdatePosition) {
			final Vector2 position = body.getPosition();
			entity.b(position.x * this.mPixelToMeterRatio, position.y * this.mPixelToMeterRatio);
		}
		if (this.mUpdateRotation) {
			entity.d((float) -Math.toDegrees(body.getAngle()));
		}
	}

	/** reset: a connector holds no state to reset. */
	@Override
	public void a_() {
	}
}
