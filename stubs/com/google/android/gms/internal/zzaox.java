// Stands in for a Play services generated nano message (zzaox) whose fields are unknown: it keeps no fields and skips whatever it reads.
package com.google.android.gms.internal;

import java.io.IOException;

public final class zzaox extends zzapv {

	public zzaox() {
		this.bjG = -1;
	}

	@Override
	public final boolean equals(Object obj) {
		return obj == this || obj instanceof zzaox;
	}

	@Override
	public final int hashCode() {
		return getClass().getName().hashCode() + 527;
	}

	@Override
	public final zzapv zzb(zzapn codedInput) throws IOException {
		while (true) {
			int readTag = codedInput.ah();
			if (readTag == 0 || !zzapy.zzb(codedInput, readTag)) {
				return this;
			}
		}
	}
}
