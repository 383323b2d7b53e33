/*
 * Wraps a single string as field 1 of a nano protocol buffer message and omits it from the output
 * while it is empty. zzcc replaces the string each time tag 10 arrives, so the last occurrence
 * wins, and it skips any other field.
 */
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class zzapj extends MessageNano {
    public String aeD = "";

    public zzapj() {
        clear();
    }

    public final zzapj clear() {
        this.aeD = "";
        this.cachedSize = -1;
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
        // equals and hashCode accept a null string: two nulls count as equal and null hashes as 0.
        // writeTo still needs the string non-null, because it calls equals on it.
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
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        if (!this.aeD.equals("")) {
            codedOutput.writeString(1, this.aeD);
        }
        super.writeTo(codedOutput);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Counts the tag, length prefix and UTF-8 bytes only for a non-empty string, mirroring
        // writeTo.
        return !this.aeD.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(1, this.aeD) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        return zzcc(codedInput);
    }

    public final zzapj zzcc(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
            int readTag = codedInput.readTag();
            switch (readTag) {
                case 0:
                    return this;
                case 10:
                    this.aeD = codedInput.readString();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(codedInput, readTag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
