/*
 * Holds a nano protocol buffer message with an int32 field 1, two double fields 2 and 3, an int64
 * field 4 and a repeated int32 field 5, and converts it to and from the wire format. Serialization
 * is split between computeSerializedSize and writeTo. The library uses the first to size the
 * output, and the second must emit exactly the bytes counted there. Both walk the fields in
 * ascending number and skip any field at its zero default. Parsing in zzbz merges input into the
 * current object and keeps only listed enum-like values for fields 1 and 5. It accepts field 5 in
 * both unpacked and packed form.
 */
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class zzapg extends MessageNano {
    public int bhH;
    public long bhI;
    public double biZ = 0.0d;
    public double bja = 0.0d;
    /**
     * Values for field 5. Parsing appends only values 0 to 4, after whatever is already held, so
     * call clear first to replace the contents rather than extend them.
     */
    public int[] bjb = WireFormatNano.EMPTY_INT_ARRAY;

    public zzapg() {
        clear();
    }

    public final zzapg clear() {
        this.bhH = 0;
        this.biZ = 0.0d;
        this.bja = 0.0d;
        this.bhI = 0L;
        this.bjb = WireFormatNano.EMPTY_INT_ARRAY;
        // -1 marks the cached size as unknown, so the next size query recomputes it after the
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        zzapg other;
        if (obj == this) {
            return true;
        }
        // Doubles compare by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ. Arrays
        // compare element by element through InternalNano.
        if (!(obj instanceof zzapg) || this.bhH != (other = (zzapg) obj).bhH || Double.doubleToLongBits(this.biZ) != Double.doubleToLongBits(other.biZ) || Double.doubleToLongBits(this.bja) != Double.doubleToLongBits(other.bja) || this.bhI != other.bhI || !InternalNano.equals(this.bjb, other.bjb)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.biZ);
        long doubleToLongBits2 = Double.doubleToLongBits(this.bja);
        // Folds each field in with the multiply-by-31 scheme, turning longs and double bits into
        // ints by xoring their high and low halves. It uses the same fields equals checks, so
        // equal objects hash alike.
        return ((((((((((getClass().getName().hashCode() + 527) * 31) + this.bhH) * 31) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31) + ((int) (this.bhI ^ (this.bhI >>> 32)))) * 31) + InternalNano.hashCode(this.bjb);
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        if (this.bhH != 0) {
            codedOutput.writeInt32(1, this.bhH);
        }
        // Because the check compares bits, -0.0 is written while 0.0 is omitted.
        if (Double.doubleToLongBits(this.biZ) != Double.doubleToLongBits(0.0d)) {
            codedOutput.writeDouble(2, this.biZ);
        }
        if (Double.doubleToLongBits(this.bja) != Double.doubleToLongBits(0.0d)) {
            codedOutput.writeDouble(3, this.bja);
        }
        if (this.bhI != 0) {
            codedOutput.writeInt64(4, this.bhI);
        }
        // Written unpacked: one tag-and-varint pair per element, even though the parser also
        // accepts the packed form.
        if (this.bjb != null && this.bjb.length > 0) {
            for (int i = 0; i < this.bjb.length; i++) {
                codedOutput.writeInt32(5, this.bjb[i]);
            }
        }
        super.writeTo(codedOutput);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.bhH != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.bhH);
        }
        if (Double.doubleToLongBits(this.biZ) != Double.doubleToLongBits(0.0d)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(2, this.biZ);
        }
        if (Double.doubleToLongBits(this.bja) != Double.doubleToLongBits(0.0d)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(3, this.bja);
        }
        if (this.bhI != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.bhI);
        }
        // A null or empty array adds nothing to the size.
        if (this.bjb == null || this.bjb.length <= 0) {
            return size;
        }
        int dataSize = 0;
        for (int i = 0; i < this.bjb.length; i++) {
            dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.bjb[i]);
        }
        // Each element carries its own tag, and the tag for field 5 with varint type (value 40)
        // fits in one byte, hence one extra byte per element. For example, {1, 2} costs 2 data
        // bytes plus 2 tag bytes.
        return size + dataSize + (this.bjb.length * 1);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        return zzbz(codedInput);
    }

    public final zzapg zzbz(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
            int readTag = codedInput.readTag();
            switch (readTag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    return this;
                case 8:
                    int readInt32 = codedInput.readInt32();
                    // Only 0 to 6 are stored. Any other number is read and dropped, leaving the
                    // previous value in place.
                    switch (readInt32) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.bhH = readInt32;
                            break;
                    }
                    break;
                // Tags 17 and 25 are fields 2 and 3 in 64-bit fixed encoding.
                case 17:
                    this.biZ = codedInput.readDouble();
                    break;
                case 25:
                    this.bja = codedInput.readDouble();
                    break;
                case 32:
                    this.bhI = codedInput.readInt64();
                    break;
                case 40: {
                    // Counts how many consecutive field-5 tags follow, without consuming them, so
                    // the whole run can be read into one array.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 40);
                    int[] values = new int[arrayLength];
                    int count = 0;
                    for (int i = 0; i < arrayLength; i++) {
                        // The outer loop already consumed the first tag, so the tag is read and
                        // skipped only before each later element's value.
                        if (i != 0) {
                            codedInput.readTag();
                        }
                        int value = codedInput.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                int next = count + 1;
                                values[count] = value;
                                count = next;
                                break;
                        }
                    }
                    if (count != 0) {
                        int length;
                        if (this.bjb == null) {
                            length = 0;
                        } else {
                            length = this.bjb.length;
                        }
                        // The freshly read array is used as is only when nothing was held before
                        // and every value passed the filter. Otherwise a new array holds the old
                        // values followed by the accepted ones. For example, reading 3, 9, 1 into
                        // an empty field gives count 2 of arrayLength 3, so the two-element array
                        // {3, 1} is built.
                        if (length != 0 || count != arrayLength) {
                            int[] merged = new int[length + count];
                            if (length != 0) {
                                System.arraycopy(this.bjb, 0, merged, 0, length);
                            }
                            System.arraycopy(values, 0, merged, length, count);
                            this.bjb = merged;
                            break;
                        } else {
                            this.bjb = values;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // Tag 42 is field 5 in packed form: a byte length followed by varints. They are
                // read within a pushed limit so reads stop at the end of that block.
                case 42: {
                    int limit = codedInput.pushLimit(codedInput.readRawVarint32());
                    int position = codedInput.getPosition();
                    int count = 0;
                    // The first pass only counts values 0 to 4, so the merged array can be sized
                    // exactly.
                    while (codedInput.getBytesUntilLimit() > 0) {
                        switch (codedInput.readInt32()) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                count++;
                                break;
                        }
                    }
                    if (count != 0) {
                        // The second pass rereads the same bytes from the saved position and
                        // copies the accepted values after the existing ones.
                        codedInput.rewindToPosition(position);
                        int length;
                        if (this.bjb == null) {
                            length = 0;
                        } else {
                            length = this.bjb.length;
                        }
                        int[] merged = new int[count + length];
                        if (length != 0) {
                            System.arraycopy(this.bjb, 0, merged, 0, length);
                        }
                        while (codedInput.getBytesUntilLimit() > 0) {
                            int value = codedInput.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    int next = length + 1;
                                    merged[length] = value;
                                    length = next;
                                    break;
                            }
                        }
                        this.bjb = merged;
                    }
                    // Restores the outer limit. When nothing was accepted, the block has already
                    // been read through, so parsing continues after it.
                    codedInput.popLimit(limit);
                    break;
                }
                default:
                    // Unknown fields are skipped, not kept. A false result, as on an end-group
                    // tag, stops parsing.
                    if (WireFormatNano.parseUnknownField(codedInput, readTag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
