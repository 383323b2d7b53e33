// Stands in for Play services' obfuscated copy of javanano's ExtendableMessageNano: keeps unknown fields in a real ExtendableMessageNano and writes them back.
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public abstract class zzapp<M extends zzapp<M>> extends zzapv {

	/** unknownFieldData: the unknown fields read so far (null when none). */
	protected UnknownFields bjx;

	@Override
	protected int zzx() {
		int size = super.zzx();
		if (bjx != null) {
			size += bjx.getSerializedSize();
		}
		return size;
	}

	@Override
	public void zza(zzapo output) throws IOException {
		if (bjx != null) {
			bjx.writeTo(output.nano);
		}
		super.zza(output);
	}

	/** storeUnknownField: skips the field and keeps its bytes; false when the tag ends a group. */
	protected final boolean zza(zzapn input, int tag) throws IOException {
		if (bjx == null) {
			bjx = new UnknownFields();
		}
		try {
			return bjx.store(input.nano, tag);
		} catch (InvalidProtocolBufferNanoException e) {
			throw zzapu.of(e);
		}
	}

	/** The runtime's unknown-field storage (a FieldArray held by an otherwise empty extendable message). */
	protected static final class UnknownFields extends ExtendableMessageNano<UnknownFields> {

		boolean store(CodedInputByteBufferNano input, int tag) throws IOException {
			return storeUnknownField(input, tag);
		}

		@Override
		public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0 || !storeUnknownField(input, tag)) {
					return this;
				}
			}
		}
	}
}
