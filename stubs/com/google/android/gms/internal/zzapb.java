// Stands in for a Play services generated nano message (zzapb) whose fields are unknown: the same as zzaox.
package com.google.android.gms.internal;

public final class zzapb extends zzaox {
}
