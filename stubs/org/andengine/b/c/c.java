// Stand-in for AndEngine's EngineOptions (obfuscated name): orientation, resolution policy, camera and the option groups the game sets.
package org.andengine.b.c;

public class c {
	/** TouchOptions. */
	public final TouchOptions f = new TouchOptions();
	/** AudioOptions. */
	public final AudioOptions g = new AudioOptions();
	/** RenderOptions. */
	public final RenderOptions h = new RenderOptions();
	/** WakeLockOptions. */
	public i i_2;

	private final f screenOrientation;
	private final org.andengine.b.c.a.ResolutionPolicy resolutionPolicy;
	private final org.andengine.b.a.a_2 camera;

	public c(f screenOrientation, org.andengine.b.c.a.ResolutionPolicy resolutionPolicy, org.andengine.b.a.a_2 camera) {
		this.screenOrientation = screenOrientation;
		this.resolutionPolicy = resolutionPolicy;
		this.camera = camera;
	}

	public f getScreenOrientation() {
		return screenOrientation;
	}

	public org.andengine.b.c.a.ResolutionPolicy getResolutionPolicy() {
		return resolutionPolicy;
	}

	public org.andengine.b.a.a_2 getCamera() {
		return camera;
	}
}
