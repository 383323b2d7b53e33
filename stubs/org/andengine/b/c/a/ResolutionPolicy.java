// Stand-in for AndEngine's IResolutionPolicy (the game never names it): sizes the render view when it is measured.
package org.andengine.b.c.a;

public interface ResolutionPolicy {
	void onMeasure(org.andengine.opengl.e.e renderSurfaceView, int widthMeasureSpec, int heightMeasureSpec);
}
