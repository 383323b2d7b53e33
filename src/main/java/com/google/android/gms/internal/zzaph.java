/*
 * Holds an extendable nano protocol buffer message with a string field 1, an int32 field 2
 * defaulting to 1, nested messages at fields 3, 6 and 8, and repeated string fields 4 and 5.
 * parseFrom builds a fresh instance from bytes through the library, which reaches zzca by way of
 * mergeFrom. writeTo and computeSerializedSize walk the same fields in ascending number with the
 * same skip rules, so the counted size matches the written bytes. Unknown fields are kept through
 * storeUnknownField, and the base class writes them back after the known ones.
 */
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class zzaph extends ExtendableMessageNano<zzaph> {
    /**
     * Must stay non-null, because writeTo and computeSerializedSize call equals on it.
     */
    public String bjc;
    /**
     * Defaults to 1 rather than 0, and 1 is the value left off the wire. Parsing accepts only 1 or
     * 2.
     */
    public int bjd;
    public zzaox bhV = null;
    public String[] bje = WireFormatNano.EMPTY_STRING_ARRAY;
    public String[] bjf = WireFormatNano.EMPTY_STRING_ARRAY;
    public zzapk bhZ = null;
    public zzapb bic = null;

    public static zzaph parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new zzaph(), bytes);
    }

    public zzaph() {
        clear();
    }

    /**
     * Resets every field to the value writeTo leaves out, drops stored unknown fields and
     * invalidates the cached size.
     */
    public final zzaph clear() {
        this.bjc = "";
        this.bjd = 1;
        this.bhV = null;
        this.bje = WireFormatNano.EMPTY_STRING_ARRAY;
        this.bjf = WireFormatNano.EMPTY_STRING_ARRAY;
        this.bhZ = null;
        this.bic = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        if (!this.bjc.equals("")) {
            codedOutput.writeString(1, this.bjc);
        }
        if (this.bjd != 1) {
            codedOutput.writeInt32(2, this.bjd);
        }
        if (this.bhV != null) {
            codedOutput.writeMessage(3, this.bhV);
        }
        // Null entries in either string array are skipped, so they are neither written nor counted
        // in the size.
        if (this.bje != null && this.bje.length > 0) {
            for (int i = 0; i < this.bje.length; i++) {
                String str = this.bje[i];
                if (str != null) {
                    codedOutput.writeString(4, str);
                }
            }
        }
        if (this.bjf != null && this.bjf.length > 0) {
            for (int i = 0; i < this.bjf.length; i++) {
                String str = this.bjf[i];
                if (str != null) {
                    codedOutput.writeString(5, str);
                }
            }
        }
        if (this.bhZ != null) {
            codedOutput.writeMessage(6, this.bhZ);
        }
        if (this.bic != null) {
            codedOutput.writeMessage(8, this.bic);
        }
        super.writeTo(codedOutput);
    }

    @Override
    protected final int computeSerializedSize() {
        int sizeWithTags;
        int sizeWithAliases;
        int size = super.computeSerializedSize();
        if (!this.bjc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.bjc);
        }
        if (this.bjd != 1) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.bjd);
        }
        if (this.bhV != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.bhV);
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
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                }
            }
            // Tags for fields 4 and 5 with length-delimited type (34 and 42) fit in one byte each,
            // so each non-null string adds one tag byte. For example, {"a", null, "bc"} adds 2 tag
            // bytes plus 2 and 3 bytes of length-prefixed data.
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
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                }
            }
            sizeWithAliases = sizeWithTags + dataSize + (count * 1);
        }
        if (this.bhZ != null) {
            sizeWithAliases += CodedOutputByteBufferNano.computeMessageSize(6, this.bhZ);
        }
        return this.bic != null ? sizeWithAliases + CodedOutputByteBufferNano.computeMessageSize(8, this.bic) : sizeWithAliases;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        return zzca(codedInput);
    }

    public final zzaph zzca(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
            int readTag = codedInput.readTag();
            switch (readTag) {
                case 0:
                    return this;
                case 10:
                    this.bjc = codedInput.readString();
                    break;
                case 16:
                    // Values other than 1 or 2 are discarded, and the field keeps what it had.
                    int readInt32 = codedInput.readInt32();
                    switch (readInt32) {
                        case 1:
                        case 2:
                            this.bjd = readInt32;
                            break;
                    }
                    break;
                case 26:
                    // A nested message seen again is merged into the existing instance rather than
                    // replacing it. The same holds for fields 6 and 8.
                    if (this.bhV == null) {
                        this.bhV = new zzaox();
                    }
                    codedInput.readMessage(this.bhV);
                    break;
                case 34: {
                    // Counts the run of consecutive field-4 tags without consuming them, then
                    // builds an array holding the old strings plus that many new ones.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 34);
                    int length = this.bje == null ? 0 : this.bje.length;
                    String[] merged = new String[arrayLength + length];
                    if (length != 0) {
                        System.arraycopy(this.bje, 0, merged, 0, length);
                    }
                    int i = length;
                    // After every element except the last, a tag is read to step past the next
                    // field-4 tag. The last string is read alone, so the tag after the run is left
                    // for the outer loop.
                    while (i < merged.length - 1) {
                        merged[i] = codedInput.readString();
                        codedInput.readTag();
                        i++;
                    }
                    merged[i] = codedInput.readString();
                    this.bje = merged;
                    break;
                }
                case 42: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 42);
                    int length = this.bjf == null ? 0 : this.bjf.length;
                    String[] merged = new String[arrayLength + length];
                    if (length != 0) {
                        System.arraycopy(this.bjf, 0, merged, 0, length);
                    }
                    int i = length;
                    while (i < merged.length - 1) {
                        merged[i] = codedInput.readString();
                        codedInput.readTag();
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
                    codedInput.readMessage(this.bhZ);
                    break;
                // Tag 66 is field 8. No field 7 is handled here, so such input goes through the
                // unknown-field path.
                case 66:
                    if (this.bic == null) {
                        this.bic = new zzapb();
                    }
                    codedInput.readMessage(this.bic);
                    break;
                default:
                    // Stores the unknown field's bytes for later writing. A false result, as on an
                    // end-group tag, stops parsing.
                    if (storeUnknownField(codedInput, readTag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
