package com.google.android.gms.internal;

import java.io.IOException;

public final class zzapl extends zzapv {
    public long bjk;
    public int bhH;
    public String bjj;
    public zzaoy bjl = null;
    public long bjh;

    public zzapl() {
        af();
    }

    public final zzapl af() {
        this.bhH = 0;
        this.bjj = "";
        this.bjh = 0L;
        this.bjk = 0L;
        this.bjl = null;
        this.bjG = -1;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        zzapl other;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof zzapl) || this.bhH != (other = (zzapl) obj).bhH) {
            return false;
        }
        if (this.bjj == null) {
            if (other.bjj != null) {
                return false;
            }
        } else if (!this.bjj.equals(other.bjj)) {
            return false;
        }
        if (this.bjh != other.bjh || this.bjk != other.bjk) {
            return false;
        }
        if (this.bjl == null) {
            if (other.bjl != null) {
                return false;
            }
        } else if (!this.bjl.equals(other.bjl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = ((getClass().getName().hashCode() + 527) * 31 + this.bhH) * 31;
        return ((((this.bjj == null ? 0 : this.bjj.hashCode()) + i) * 31 + (int) (this.bjh ^ (this.bjh >>> 32))) * 31 + (int) (this.bjk ^ (this.bjk >>> 32))) * 31 + (this.bjl == null ? 0 : this.bjl.hashCode());
    }

    @Override
    public final void zza(zzapo codedOutput) throws IOException {
        if (this.bhH != 0) {
            codedOutput.zzae(1, this.bhH);
        }
        if (!this.bjj.equals("")) {
            codedOutput.zzr(2, this.bjj);
        }
        if (this.bjh != 0) {
            codedOutput.zzb(3, this.bjh);
        }
        if (this.bjk != 0) {
            codedOutput.zzb(4, this.bjk);
        }
        if (this.bjl != null) {
            codedOutput.zza(5, this.bjl);
        }
        super.zza(codedOutput);
    }

    @Override
    protected final int zzx() {
        int size = super.zzx();
        if (this.bhH != 0) {
            size += zzapo.zzag(1, this.bhH);
        }
        if (!this.bjj.equals("")) {
            size += zzapo.zzs(2, this.bjj);
        }
        if (this.bjh != 0) {
            size += zzapo.zze(3, this.bjh);
        }
        if (this.bjk != 0) {
            size += zzapo.zze(4, this.bjk);
        }
        return this.bjl != null ? size + zzapo.zzc(5, this.bjl) : size;
    }

    @Override
    public final zzapv zzb(zzapn codedInput) throws IOException {
        return zzce(codedInput);
    }

    public final zzapl zzce(zzapn codedInput) throws IOException {
        while (true) {
            int readTag = codedInput.ah();
            switch (readTag) {
                case 0:
                    return this;
                case 8:
                    int readInt32 = codedInput.al();
                    switch (readInt32) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                            this.bhH = readInt32;
                            break;
                    }
                    break;
                case 18:
                    this.bjj = codedInput.readString();
                    break;
                case 24:
                    this.bjh = codedInput.ak();
                    break;
                case 32:
                    this.bjk = codedInput.ak();
                    break;
                case 42:
                    if (this.bjl == null) {
                        this.bjl = new zzaoy();
                    }
                    codedInput.zza(this.bjl);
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
