// Stands in for the Facebook SDK's AppInviteContent: the app-link URL of an app invite, made by its Builder (obfuscated as a_2).
package com.facebook.share.model;

public final class AppInviteContent {

	private final String applinkUrl;

	/** The byte argument carries nothing. */
	public AppInviteContent(a_2 builder, byte unused) {
		this.applinkUrl = builder.a;
	}

	/** getApplinkUrl */
	public String a() {
		return applinkUrl;
	}

	/** Builder */
	public static final class a_2 {
		/** applinkUrl */
		public String a;

		public a_2() {
		}
	}
}
