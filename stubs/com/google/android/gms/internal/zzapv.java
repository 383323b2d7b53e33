// Stands in for Play services' obfuscated copy of javanano's MessageNano: sizes, writes and parses through the real com.google.protobuf.nano runtime.
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public abstract class zzapv {

	/** cachedSize: the last computed serialized size, -1 when not computed yet. */
	protected volatile int bjG = -1;

	/** getCachedSize: the size computed last, computing it when there is none. */
	public int getCachedSize() {
		if (bjG < 0) {
			getSerializedSize();
		}
		return bjG;
	}

	/** getSerializedSize: computes the size afresh and caches it. */
	public int getSerializedSize() {
		int size = zzx();
		bjG = size;
		return size;
	}

	/** computeSerializedSize: no fields here. */
	protected int zzx() {
		return 0;
	}

	/** writeTo: no fields here. */
	public void zza(zzapo output) throws IOException {
	}

	/** mergeFrom(CodedInputByteBufferNano) */
	public abstract zzapv zzb(zzapn input) throws IOException;

	/** toByteArray: the message in protobuf wire format. */
	public static byte[] toByteArray(zzapv message) {
		return MessageNano.toByteArray(new Nano(message, null, false));
	}

	/** mergeFrom(T, byte[]): parses the whole array into the message. */
	public static <T extends zzapv> T zza(T message, byte[] data) throws zzapu {
		return mergeFrom(message, data, 0, data.length);
	}

	/** mergeFrom(T, byte[], int, int) */
	public static <T extends zzapv> T mergeFrom(T message, byte[] data, int offset, int length) throws zzapu {
		try {
			MessageNano.mergeFrom(new Nano(message, null, false), data, offset, length);
		} catch (InvalidProtocolBufferNanoException e) {
			throw zzapu.of(e);
		}
		return message;
	}

	/** A real javanano message that is this message: lets the runtime size, write and read it. */
	static final class Nano extends MessageNano {
		private final zzapv message;
		private final zzapn input;
		private final boolean useCachedSize;

		Nano(zzapv message, zzapn input, boolean useCachedSize) {
			this.message = message;
			this.input = input;
			this.useCachedSize = useCachedSize;
		}

		@Override
		protected int computeSerializedSize() {
			return useCachedSize ? message.getCachedSize() : message.getSerializedSize();
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			message.zza(new zzapo(output));
		}

		@Override
		public MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
			message.zzb(input != null && input.nano == in ? input : new zzapn(in));
			return this;
		}
	}
}
