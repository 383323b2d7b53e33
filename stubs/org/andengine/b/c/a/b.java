// Stand-in for AndEngine's FillResolutionPolicy (obfuscated name): the render view fills the space it is given.
package org.andengine.b.c.a;

import android.view.View;

public class b implements ResolutionPolicy {
	@Override
	public void onMeasure(org.andengine.opengl.e.e renderSurfaceView, int widthMeasureSpec, int heightMeasureSpec) {
		renderSurfaceView.setMeasuredDimensionProxy(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
	}
}
