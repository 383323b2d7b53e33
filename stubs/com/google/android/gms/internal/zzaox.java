// Stands in for a Play services generated nano message (zzaox) whose fields are unknown: it keeps no fields and skips whatever it reads; zzaoy and zzapb are the same.
package com.google.android.gms.internal;

import java.io.IOException;

public class zzaox extends zzapv {

	public zzaox() {
		this.bjG = -1;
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
	public final zzapv zzb(zzapn codedInput) throws IOException {
		while (true) {
			int readTag = codedInput.ah();
			if (readTag == 0 || !zzapy.zzb(codedInput, readTag)) {
				return this;
			}
		}
	}
}
