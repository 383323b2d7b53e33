// Stands in for Play services' obfuscated copy of javanano's WireFormatNano: delegates to com.google.protobuf.nano.WireFormatNano.
package com.google.android.gms.internal;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class zzapy {

	/** EMPTY_INT_ARRAY */
	public static final int[] bjH = WireFormatNano.EMPTY_INT_ARRAY;
	/** EMPTY_STRING_ARRAY */
	public static final String[] bjM = WireFormatNano.EMPTY_STRING_ARRAY;

	private zzapy() {
	}

	/** parseUnknownField: skips the field with this tag; false when the tag ends a group. */
	public static boolean zzb(zzapn input, int tag) throws IOException {
		try {
			return WireFormatNano.parseUnknownField(input.nano, tag);
		} catch (InvalidProtocolBufferNanoException e) {
			throw zzapu.of(e);
		}
	}

	/** getRepeatedFieldArrayLength: how many fields with this tag follow in a row (the input is left where it was). */
	public static int zzc(zzapn input, int tag) throws IOException {
		try {
			return WireFormatNano.getRepeatedFieldArrayLength(input.nano, tag);
		} catch (InvalidProtocolBufferNanoException e) {
			throw zzapu.of(e);
		}
	}
}
