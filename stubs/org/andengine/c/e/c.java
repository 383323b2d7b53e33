// Stand-in for AndEngine's ButtonSprite (obfuscated name): a tiled sprite that is a touch area; tile 0 normal, tile 1 pressed (when the region has it).
package org.andengine.c.e;

public class c extends f implements org.andengine.c.c.d {
	private static final int TILE_NORMAL = 0;
	private static final int TILE_PRESSED = 1;

	public c(float x, float y, org.andengine.opengl.c.c.c tiledTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, tiledTextureRegion, vertexBufferObjectManager);
	}

	/** onAreaTouched: shows the pressed tile on a press, the normal tile on a release or cancel; takes the event. */
	@Override
	public boolean a(org.andengine.e.b.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
		if (touchEvent.e()) {
			aM = ac() > TILE_PRESSED ? TILE_PRESSED : TILE_NORMAL;
		} else if (touchEvent.f() || touchEvent.h()) {
			aM = TILE_NORMAL;
		}
		return true;
	}
}
