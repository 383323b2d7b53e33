// Stands in for a Play services generated nano message (zzaox) whose fields are unknown: it keeps no fields and skips whatever it reads; zzaoy and zzapb are the same.
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public class zzaox extends MessageNano {

	public zzaox() {
		this.cachedSize = -1;
	}

	@Override
	public final boolean equals(Object obj) {
		return obj == this || (obj != null && obj.getClass() == getClass());
	}

	@Override
	public final int hashCode() {
		return getClass().getName().hashCode() + 527;
	}

	@Override
	public final MessageNano mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
		while (true) {
			int readTag = codedInput.readTag();
			if (readTag == 0 || !WireFormatNano.parseUnknownField(codedInput, readTag)) {
				return this;
			}
		}
	}
}
