// Stands in for Play services' obfuscated copy of javanano's InvalidProtocolBufferNanoException; it is the real exception, renamed.
package com.google.android.gms.internal;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class zzapu extends InvalidProtocolBufferNanoException {

	private static final long serialVersionUID = 1L;

	public zzapu(String description) {
		super(description);
	}

	/** The given runtime exception as a zzapu (itself when it already is one). */
	static zzapu of(InvalidProtocolBufferNanoException e) {
		if (e instanceof zzapu) {
			return (zzapu) e;
		}
		zzapu wrapped = new zzapu(e.getMessage());
		wrapped.initCause(e);
		return wrapped;
	}
}
