// Stands in for Play services' obfuscated copy of javanano's InternalNano: delegates to com.google.protobuf.nano.InternalNano.
package com.google.android.gms.internal;

import com.google.protobuf.nano.InternalNano;

public final class zzapt {

	private zzapt() {
	}

	public static boolean equals(int[] field1, int[] field2) {
		return InternalNano.equals(field1, field2);
	}

	public static int hashCode(int[] field) {
		return InternalNano.hashCode(field);
	}
}
