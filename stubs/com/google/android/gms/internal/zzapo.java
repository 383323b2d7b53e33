// Stands in for Play services' obfuscated copy of javanano's CodedOutputByteBufferNano: wraps a real com.google.protobuf.nano.CodedOutputByteBufferNano.
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public final class zzapo {

	final CodedOutputByteBufferNano nano;

	zzapo(CodedOutputByteBufferNano nano) {
		this.nano = nano;
	}

	/** writeInt32 */
	public void zzae(int fieldNumber, int value) throws IOException {
		nano.writeInt32(fieldNumber, value);
	}

	/** writeInt64 */
	public void zzb(int fieldNumber, long value) throws IOException {
		nano.writeInt64(fieldNumber, value);
	}

	/** writeDouble */
	public void zza(int fieldNumber, double value) throws IOException {
		nano.writeDouble(fieldNumber, value);
	}

	/** writeString */
	public void zzr(int fieldNumber, String value) throws IOException {
		nano.writeString(fieldNumber, value);
	}

	/** writeMessage: tag, the message's cached size, then the message. */
	public void zza(int fieldNumber, zzapv value) throws IOException {
		nano.writeMessage(fieldNumber, new zzapv.Nano(value, null, true));
	}

	/** spaceLeft */
	public int spaceLeft() {
		return nano.spaceLeft();
	}

	/** checkNoSpaceLeft */
	public void checkNoSpaceLeft() {
		nano.checkNoSpaceLeft();
	}

	/** computeInt32Size */
	public static int zzag(int fieldNumber, int value) {
		return CodedOutputByteBufferNano.computeInt32Size(fieldNumber, value);
	}

	/** computeInt64Size */
	public static int zze(int fieldNumber, long value) {
		return CodedOutputByteBufferNano.computeInt64Size(fieldNumber, value);
	}

	/** computeDoubleSize */
	public static int zzb(int fieldNumber, double value) {
		return CodedOutputByteBufferNano.computeDoubleSize(fieldNumber, value);
	}

	/** computeStringSize */
	public static int zzs(int fieldNumber, String value) {
		return CodedOutputByteBufferNano.computeStringSize(fieldNumber, value);
	}

	/** computeStringSizeNoTag */
	public static int zztx(String value) {
		return CodedOutputByteBufferNano.computeStringSizeNoTag(value);
	}

	/** computeInt32SizeNoTag */
	public static int zzafx(int value) {
		return CodedOutputByteBufferNano.computeInt32SizeNoTag(value);
	}

	/** computeMessageSize: computes (and caches) the message's size afresh. */
	public static int zzc(int fieldNumber, zzapv value) {
		return CodedOutputByteBufferNano.computeMessageSize(fieldNumber, new zzapv.Nano(value, null, false));
	}
}
