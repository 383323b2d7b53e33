// Stands in for Play services' obfuscated copy of javanano's CodedInputByteBufferNano: wraps a real com.google.protobuf.nano.CodedInputByteBufferNano.
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

public final class zzapn {

	final CodedInputByteBufferNano nano;

	zzapn(CodedInputByteBufferNano nano) {
		this.nano = nano;
	}

	/** readTag: 0 at the end of the input or of the current limit. */
	public int ah() throws IOException {
		try {
			return nano.readTag();
		} catch (InvalidProtocolBufferNanoException e) {
			throw zzapu.of(e);
		}
	}

	/** readInt32 */
	public int al() throws IOException {
		try {
			return nano.readInt32();
		} catch (InvalidProtocolBufferNanoException e) {
			throw zzapu.of(e);
		}
	}

	/** readInt64 */
	public long ak() throws IOException {
		try {
			return nano.readInt64();
		} catch (InvalidProtocolBufferNanoException e) {
			throw zzapu.of(e);
		}
	}

	public double readDouble() throws IOException {
		try {
			return nano.readDouble();
		} catch (InvalidProtocolBufferNanoException e) {
			throw zzapu.of(e);
		}
	}

	public String readString() throws IOException {
		try {
			return nano.readString();
		} catch (InvalidProtocolBufferNanoException e) {
			throw zzapu.of(e);
		}
	}

	/** readMessage: reads a length-delimited embedded message into the given one (the runtime keeps the limits and the recursion depth). */
	public void zza(zzapv message) throws IOException {
		try {
			nano.readMessage(new zzapv.Nano(message, this, false));
		} catch (InvalidProtocolBufferNanoException e) {
			throw zzapu.of(e);
		}
	}

	/** readRawVarint32 */
	public int aq() throws IOException {
		try {
			return nano.readRawVarint32();
		} catch (InvalidProtocolBufferNanoException e) {
			throw zzapu.of(e);
		}
	}

	/** pushLimit: returns the old limit, to be given back to popLimit. */
	public int zzafr(int byteLimit) throws zzapu {
		try {
			return nano.pushLimit(byteLimit);
		} catch (InvalidProtocolBufferNanoException e) {
			throw zzapu.of(e);
		}
	}

	/** popLimit */
	public void zzafs(int oldLimit) {
		nano.popLimit(oldLimit);
	}

	/** getBytesUntilLimit */
	public int av() {
		return nano.getBytesUntilLimit();
	}

	public int getPosition() {
		return nano.getPosition();
	}

	/** rewindToPosition */
	public void zzaft(int position) {
		nano.rewindToPosition(position);
	}
}
