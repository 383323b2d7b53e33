// Stands in for the Facebook SDK's LikeView (obfuscated): a plain View; its style, auxiliary-view position and the object to like are never read back.
package com.facebook.share.a;

import android.content.Context;
import android.view.View;

public class b extends View {

	/** Style */
	public enum g {
		BUTTON
	}

	/** AuxiliaryViewPosition */
	public enum a_2 {
		INLINE
	}

	/** ObjectType */
	public enum e {
		OPEN_GRAPH
	}

	public b(Context context) {
		super(context);
	}

	public void setLikeViewStyle(g style) {
	}

	public void setAuxiliaryViewPosition(a_2 position) {
	}

	/** setObjectIdAndType */
	public void a(String objectId, e objectType) {
	}
}
