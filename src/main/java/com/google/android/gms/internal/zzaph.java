package com.google.android.gms.internal;

import java.io.IOException;

public final class zzaph extends zzapp<zzaph> {
    public String bjc;
    public int bjd;
    public zzaox bhV = null;
    public String[] bje = zzapy.bjM;
    public String[] bjf = zzapy.bjM;
    public zzapk bhZ = null;
    public zzapb bic = null;

    public static zzaph zzbc(byte[] bytes) throws zzapu {
        return zzapv.zza(new zzaph(), bytes);
    }

    public zzaph() {
        ab();
    }

    public final zzaph ab() {
        this.bjc = "";
        this.bjd = 1;
        this.bhV = null;
        this.bje = zzapy.bjM;
        this.bjf = zzapy.bjM;
        this.bhZ = null;
        this.bic = null;
        this.bjx = null;
        this.bjG = -1;
        return this;
    }

    @Override
    public final void zza(zzapo codedOutput) throws IOException {
        if (!this.bjc.equals("")) {
            codedOutput.zzr(1, this.bjc);
        }
        if (this.bjd != 1) {
            codedOutput.zzae(2, this.bjd);
        }
        if (this.bhV != null) {
            codedOutput.zza(3, this.bhV);
        }
        if (this.bje != null && this.bje.length > 0) {
            for (int i = 0; i < this.bje.length; i++) {
                String str = this.bje[i];
                if (str != null) {
                    codedOutput.zzr(4, str);
                }
            }
        }
        if (this.bjf != null && this.bjf.length > 0) {
            for (int i = 0; i < this.bjf.length; i++) {
                String str = this.bjf[i];
                if (str != null) {
                    codedOutput.zzr(5, str);
                }
            }
        }
        if (this.bhZ != null) {
            codedOutput.zza(6, this.bhZ);
        }
        if (this.bic != null) {
            codedOutput.zza(8, this.bic);
        }
        super.zza(codedOutput);
    }

    @Override
    protected final int zzx() {
        int sizeWithTags;
        int sizeWithAliases;
        int size = super.zzx();
        if (!this.bjc.equals("")) {
            size += zzapo.zzs(1, this.bjc);
        }
        if (this.bjd != 1) {
            size += zzapo.zzag(2, this.bjd);
        }
        if (this.bhV != null) {
            size += zzapo.zzc(3, this.bhV);
        }
        if (this.bje == null || this.bje.length <= 0) {
            sizeWithTags = size;
        } else {
            int dataSize = 0;
            int count = 0;
            for (int i = 0; i < this.bje.length; i++) {
                String str = this.bje[i];
                if (str != null) {
                    count++;
                    dataSize += zzapo.zztx(str);
                }
            }
            sizeWithTags = size + dataSize + (count * 1);
        }
        if (this.bjf == null || this.bjf.length <= 0) {
            sizeWithAliases = sizeWithTags;
        } else {
            int dataSize = 0;
            int count = 0;
            for (int i = 0; i < this.bjf.length; i++) {
                String str = this.bjf[i];
                if (str != null) {
                    count++;
                    dataSize += zzapo.zztx(str);
                }
            }
            sizeWithAliases = sizeWithTags + dataSize + (count * 1);
        }
        if (this.bhZ != null) {
            sizeWithAliases += zzapo.zzc(6, this.bhZ);
        }
        return this.bic != null ? sizeWithAliases + zzapo.zzc(8, this.bic) : sizeWithAliases;
    }

    @Override
    public final zzapv zzb(zzapn codedInput) throws IOException {
        return zzca(codedInput);
    }

    public final zzaph zzca(zzapn codedInput) throws IOException {
        while (true) {
            int readTag = codedInput.ah();
            switch (readTag) {
                case 0:
                    return this;
                case 10:
                    this.bjc = codedInput.readString();
                    break;
                case 16:
                    int readInt32 = codedInput.al();
                    switch (readInt32) {
                        case 1:
                        case 2:
                            this.bjd = readInt32;
                            break;
                    }
                    break;
                case 26:
                    if (this.bhV == null) {
                        this.bhV = new zzaox();
                    }
                    codedInput.zza(this.bhV);
                    break;
                case 34: {
                    int arrayLength = zzapy.zzc(codedInput, 34);
                    int length = this.bje == null ? 0 : this.bje.length;
                    String[] merged = new String[arrayLength + length];
                    if (length != 0) {
                        System.arraycopy(this.bje, 0, merged, 0, length);
                    }
                    int i = length;
                    while (i < merged.length - 1) {
                        merged[i] = codedInput.readString();
                        codedInput.ah();
                        i++;
                    }
                    merged[i] = codedInput.readString();
                    this.bje = merged;
                    break;
                }
                case 42: {
                    int arrayLength = zzapy.zzc(codedInput, 42);
                    int length = this.bjf == null ? 0 : this.bjf.length;
                    String[] merged = new String[arrayLength + length];
                    if (length != 0) {
                        System.arraycopy(this.bjf, 0, merged, 0, length);
                    }
                    int i = length;
                    while (i < merged.length - 1) {
                        merged[i] = codedInput.readString();
                        codedInput.ah();
                        i++;
                    }
                    merged[i] = codedInput.readString();
                    this.bjf = merged;
                    break;
                }
                case 50:
                    if (this.bhZ == null) {
                        this.bhZ = new zzapk();
                    }
                    codedInput.zza(this.bhZ);
                    break;
                case 66:
                    if (this.bic == null) {
                        this.bic = new zzapb();
                    }
                    codedInput.zza(this.bic);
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
