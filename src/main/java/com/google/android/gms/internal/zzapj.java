package com.google.android.gms.internal;

import java.io.IOException;

public final class zzapj extends zzapv {
    public String aeD = "";

    public zzapj() {
        ad();
    }

    public final zzapj ad() {
        this.aeD = "";
        this.bjG = -1;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof zzapj)) {
            return false;
        }
        zzapj other = (zzapj) obj;
        if (this.aeD == null) {
            if (other.aeD != null) {
                return false;
            }
        } else if (!this.aeD.equals(other.aeD)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ((getClass().getName().hashCode() + 527) * 31) + (this.aeD == null ? 0 : this.aeD.hashCode());
    }

    @Override
    public final void zza(zzapo codedOutput) throws IOException {
        if (!this.aeD.equals("")) {
            codedOutput.zzr(1, this.aeD);
        }
        super.zza(codedOutput);
    }

    @Override
    protected final int zzx() {
        int size = super.zzx();
        return !this.aeD.equals("") ? size + zzapo.zzs(1, this.aeD) : size;
    }

    @Override
    public final zzapv zzb(zzapn codedInput) throws IOException {
        return zzcc(codedInput);
    }

    public final zzapj zzcc(zzapn codedInput) throws IOException {
        while (true) {
            int readTag = codedInput.ah();
            switch (readTag) {
                case 0:
                    return this;
                case 10:
                    this.aeD = codedInput.readString();
                    break;
                default:
                    if (zzapy.zzb(codedInput, readTag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
