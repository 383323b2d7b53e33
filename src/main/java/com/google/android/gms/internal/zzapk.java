package com.google.android.gms.internal;

import java.io.IOException;

public final class zzapk extends zzapp<zzapk> {
    public long bji;
    public long bjh;
    public int type = 3;

    public zzapk() {
        ae();
    }

    public final zzapk ae() {
        this.type = 3;
        this.bjh = 0L;
        this.bji = 0L;
        this.bjx = null;
        this.bjG = -1;
        return this;
    }

    @Override
    public final void zza(zzapo codedOutput) throws IOException {
        if (this.type != 3) {
            codedOutput.zzae(1, this.type);
        }
        if (this.bjh != 0) {
            codedOutput.zzb(2, this.bjh);
        }
        if (this.bji != 0) {
            codedOutput.zzb(3, this.bji);
        }
        super.zza(codedOutput);
    }

    @Override
    protected final int zzx() {
        int size = super.zzx();
        if (this.type != 3) {
            size += zzapo.zzag(1, this.type);
        }
        if (this.bjh != 0) {
            size += zzapo.zze(2, this.bjh);
        }
        return this.bji != 0 ? size + zzapo.zze(3, this.bji) : size;
    }

    @Override
    public final zzapv zzb(zzapn codedInput) throws IOException {
        return zzcd(codedInput);
    }

    public final zzapk zzcd(zzapn codedInput) throws IOException {
        while (true) {
            int readTag = codedInput.ah();
            switch (readTag) {
                case 0:
                    return this;
                case 8:
                    int readInt32 = codedInput.al();
                    switch (readInt32) {
                        case 1:
                        case 2:
                        case 3:
                            this.type = readInt32;
                            break;
                    }
                    break;
                case 16:
                    this.bjh = codedInput.ak();
                    break;
                case 24:
                    this.bji = codedInput.ak();
                    break;
                default:
                    if (super.zza(codedInput, readTag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
