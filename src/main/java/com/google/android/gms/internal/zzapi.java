/*
 * Holds a small nano protocol buffer message with an int32 field 1, an int64 field 2 and an int32
 * field 3, each left off the wire while it is zero. zzcb, reached through mergeFrom, overwrites
 * fields as their tags arrive. It stores field 1 only when it is 0 to 3 and field 3 only when it
 * is 0 to 2, and skips unknown fields without keeping them.
 */
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class zzapi extends MessageNano {
    public int bhH;
    public long bhI;
    public int bjg = 0;

    public zzapi() {
        clear();
    }

    public final zzapi clear() {
        this.bhH = 0;
        this.bhI = 0L;
        this.bjg = 0;
        this.cachedSize = -1;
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
        // Combines the class name hash with the three fields in the order equals compares them,
        // folding the long by xoring its two halves.
        return ((((((getClass().getName().hashCode() + 527) * 31) + this.bhH) * 31) + ((int) (this.bhI ^ (this.bhI >>> 32)))) * 31) + this.bjg;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        if (this.bhH != 0) {
            codedOutput.writeInt32(1, this.bhH);
        }
        if (this.bhI != 0) {
            codedOutput.writeInt64(2, this.bhI);
        }
        if (this.bjg != 0) {
            codedOutput.writeInt32(3, this.bjg);
        }
        super.writeTo(codedOutput);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.bhH != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.bhH);
        }
        if (this.bhI != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.bhI);
        }
        // Field 3 is counted last, matching the order in which writeTo emits it.
        return this.bjg != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, this.bjg) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        return zzcb(codedInput);
    }

    public final zzapi zzcb(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
            int readTag = codedInput.readTag();
            switch (readTag) {
                case 0:
                    return this;
                case 8:
                    int readInt32 = codedInput.readInt32();
                    // Out-of-range numbers are read and dropped, leaving the earlier value. The
                    // same applies to field 3 below.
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
                    this.bhI = codedInput.readInt64();
                    break;
                case 24:
                    int status = codedInput.readInt32();
                    switch (status) {
                        case 0:
                        case 1:
                        case 2:
                            this.bjg = status;
                            break;
                    }
                    break;
                default:
                    // Skips the unknown field. A false result, as on an end-group tag, ends
                    // parsing.
                    if (WireFormatNano.parseUnknownField(codedInput, readTag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
