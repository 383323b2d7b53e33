/*
 * Holds a nano protocol buffer message with an int32 field 1, a string field 2, int64 fields 3 and
 * 4 and a nested message at field 5. The Java fields are declared in a different order from the
 * wire numbers, but clear, equals, hashCode, writeTo and computeSerializedSize all handle them in
 * wire order 1 to 5. zzce merges input into the current object. Scalars are overwritten, the
 * nested message is merged into any existing instance, and field 1 is accepted only for 0 to 12.
 * Unknown fields are skipped without being kept.
 */
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class zzapl extends MessageNano {
    public long bjk;
    public int bhH;
    public String bjj;
    /**
     * Null means field 5 is absent. The instance is created the first time tag 42 is parsed.
     */
    public zzaoy bjl = null;
    public long bjh;

    public zzapl() {
        clear();
    }

    public final zzapl clear() {
        this.bhH = 0;
        this.bjj = "";
        this.bjh = 0L;
        this.bjk = 0L;
        this.bjl = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        zzapl other;
        if (obj == this) {
            return true;
        }
        // Compares field by field and returns at the first difference; the string and the nested
        // message are compared null-safely.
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
        // Folds the fields in wire order with the multiply-by-31 scheme, with nulls contributing 0
        // and longs folded by xoring their halves, so objects equal under equals hash alike.
        return ((((this.bjj == null ? 0 : this.bjj.hashCode()) + i) * 31 + (int) (this.bjh ^ (this.bjh >>> 32))) * 31 + (int) (this.bjk ^ (this.bjk >>> 32))) * 31 + (this.bjl == null ? 0 : this.bjl.hashCode());
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        if (this.bhH != 0) {
            codedOutput.writeInt32(1, this.bhH);
        }
        // bjj must stay non-null, because this method and computeSerializedSize call equals on it.
        if (!this.bjj.equals("")) {
            codedOutput.writeString(2, this.bjj);
        }
        if (this.bjh != 0) {
            codedOutput.writeInt64(3, this.bjh);
        }
        if (this.bjk != 0) {
            codedOutput.writeInt64(4, this.bjk);
        }
        if (this.bjl != null) {
            codedOutput.writeMessage(5, this.bjl);
        }
        super.writeTo(codedOutput);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.bhH != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.bhH);
        }
        if (!this.bjj.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.bjj);
        }
        if (this.bjh != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.bjh);
        }
        if (this.bjk != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.bjk);
        }
        // The nested message's size includes its tag and length prefix, using the size the nested
        // message reports for itself.
        return this.bjl != null ? size + CodedOutputByteBufferNano.computeMessageSize(5, this.bjl) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        return zzce(codedInput);
    }

    public final zzapl zzce(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
            int readTag = codedInput.readTag();
            switch (readTag) {
                case 0:
                    return this;
                case 8:
                    int readInt32 = codedInput.readInt32();
                    // Numbers outside 0 to 12 are read and discarded, and bhH keeps its earlier
                    // value.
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
                    this.bjh = codedInput.readInt64();
                    break;
                case 32:
                    this.bjk = codedInput.readInt64();
                    break;
                case 42:
                    // Reusing an existing instance makes repeated field-5 entries merge into one
                    // message.
                    if (this.bjl == null) {
                        this.bjl = new zzaoy();
                    }
                    codedInput.readMessage(this.bjl);
                    break;
                default:
                    // Unknown fields are skipped, not stored. A false result, as on an end-group
                    // tag, ends parsing.
                    if (WireFormatNano.parseUnknownField(codedInput, readTag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
