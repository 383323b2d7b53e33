// Stands in for the Facebook SDK's LikeView (obfuscated): a plain View keeping its style, auxiliary-view position and the object to like.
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

	private g likeViewStyle;
	private a_2 auxiliaryViewPosition;
	private String objectId;
	private e objectType;

	public b(Context context) {
		super(context);
	}

	public void setLikeViewStyle(g style) {
		this.likeViewStyle = style;
	}

	public void setAuxiliaryViewPosition(a_2 position) {
		this.auxiliaryViewPosition = position;
	}

	/** setObjectIdAndType */
	public void a(String objectId, e objectType) {
		this.objectId = objectId;
		this.objectType = objectType;
	}
}
