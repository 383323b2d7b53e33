package com.google.android.gms.internal;

import java.io.IOException;

public final class zzapi extends zzapv {
    public int bhH;
    public long bhI;
    public int bjg = 0;

    public zzapi() {
        ac();
    }

    public final zzapi ac() {
        this.bhH = 0;
        this.bhI = 0L;
        this.bjg = 0;
        this.bjG = -1;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof zzapi)) {
            return false;
        }
        zzapi other = (zzapi) obj;
        if (this.bhH != other.bhH) {
            return false;
        }
        if (this.bhI != other.bhI) {
            return false;
        }
        if (this.bjg != other.bjg) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ((((((getClass().getName().hashCode() + 527) * 31) + this.bhH) * 31) + ((int) (this.bhI ^ (this.bhI >>> 32)))) * 31) + this.bjg;
    }

    @Override
    public final void zza(zzapo codedOutput) throws IOException {
        if (this.bhH != 0) {
            codedOutput.zzae(1, this.bhH);
        }
        if (this.bhI != 0) {
            codedOutput.zzb(2, this.bhI);
        }
        if (this.bjg != 0) {
            codedOutput.zzae(3, this.bjg);
        }
        super.zza(codedOutput);
    }

    @Override
    protected final int zzx() {
        int size = super.zzx();
        if (this.bhH != 0) {
            size += zzapo.zzag(1, this.bhH);
        }
        if (this.bhI != 0) {
            size += zzapo.zze(2, this.bhI);
        }
        return this.bjg != 0 ? size + zzapo.zzag(3, this.bjg) : size;
    }

    @Override
    public final zzapv zzb(zzapn codedInput) throws IOException {
        return zzcb(codedInput);
    }

    public final zzapi zzcb(zzapn codedInput) throws IOException {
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
                            this.bhH = readInt32;
                            break;
                    }
                    break;
                case 16:
                    this.bhI = codedInput.ak();
                    break;
                case 24:
                    int status = codedInput.al();
                    switch (status) {
                        case 0:
                        case 1:
                        case 2:
                            this.bjg = status;
                            break;
                    }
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
