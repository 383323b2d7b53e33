/*
 * Holds an extendable nano protocol buffer message with an int32 field 1 named type, which
 * defaults to 3, and two int64 fields 2 and 3. Each field is written only when it differs from its
 * default. zzcd overwrites fields as their tags arrive and keeps unknown fields so the base class
 * can write them back after the known ones.
 */
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class zzapk extends ExtendableMessageNano<zzapk> {
    public long bji;
    public long bjh;
    /**
     * 3 is both the default and the value omitted on the wire, so a parsed message without field 1
     * reads back as 3.
     */
    public int type = 3;

    public zzapk() {
        clear();
    }

    public final zzapk clear() {
        this.type = 3;
        this.bjh = 0L;
        this.bji = 0L;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        if (this.type != 3) {
            codedOutput.writeInt32(1, this.type);
        }
        if (this.bjh != 0) {
            codedOutput.writeInt64(2, this.bjh);
        }
        if (this.bji != 0) {
            codedOutput.writeInt64(3, this.bji);
        }
        super.writeTo(codedOutput);
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the size of the stored unknown fields, then adds each field under the same
        // condition writeTo uses.
        int size = super.computeSerializedSize();
        if (this.type != 3) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if (this.bjh != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.bjh);
        }
        return this.bji != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(3, this.bji) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        return zzcd(codedInput);
    }

    public final zzapk zzcd(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
            int readTag = codedInput.readTag();
            switch (readTag) {
                case 0:
                    return this;
                case 8:
                    int readInt32 = codedInput.readInt32();
                    // Only 1 to 3 are accepted. 0 or any other number is dropped, and type keeps
                    // its current value.
                    switch (readInt32) {
                        case 1:
                        case 2:
                        case 3:
                            this.type = readInt32;
                            break;
                    }
                    break;
                case 16:
                    this.bjh = codedInput.readInt64();
                    break;
                case 24:
                    this.bji = codedInput.readInt64();
                    break;
                default:
                    // Unknown fields are stored rather than skipped. A false result, as on an
                    // end-group tag, ends parsing.
                    if (storeUnknownField(codedInput, readTag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
