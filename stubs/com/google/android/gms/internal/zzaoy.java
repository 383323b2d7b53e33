// Stands in for a Play services generated nano message (zzaoy) whose fields are unknown: the same as zzaox.
package com.google.android.gms.internal;

public final class zzaoy extends zzaox {
}
