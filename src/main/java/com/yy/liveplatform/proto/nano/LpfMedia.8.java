package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface LpfMedia {
    /**
     * Field 1 is sid (int64) and field 2 is extLiveBzType (int32).
     */
    final class GetExtLiveStreamUidReq extends MessageNano {
        public static volatile GetExtLiveStreamUidReq[] _emptyArray;
        public long sid;
        public int extLiveBzType;

        @SuppressWarnings("WeakerAccess")
        public static GetExtLiveStreamUidReq[] emptyArray() {
            // Double-checked lazy init. The field is volatile, so the unlocked read sees a fully
            // built array, and all callers share one zero-length instance.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetExtLiveStreamUidReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetExtLiveStreamUidReq() {
            clear();
        }

        public static GetExtLiveStreamUidReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetExtLiveStreamUidReq(), data);
        }

        public GetExtLiveStreamUidReq clear() {
            sid = 0L;
            extLiveBzType = 0;
            // -1 marks the cached size as not yet computed; it is reset here because the field
            // values just changed.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Must test the same conditions and field numbers as writeTo so the computed size
            // matches the bytes actually written.
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            if (extLiveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.extLiveBzType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields equal to 0 are omitted from the wire and read back as 0, so 0 cannot be told
            // apart from absent.
            if (sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            if (extLiveBzType != 0) {
                output.writeInt32(2, this.extLiveBzType);
            }
            super.writeTo(output);
        }

        public static GetExtLiveStreamUidReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetExtLiveStreamUidReq().mergeFrom(input);
        }

        public GetExtLiveStreamUidReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until tag 0 (end of input) or a tag parseUnknownField declines, such as an
            // end-group. Unrecognised fields are skipped. Fields not present keep their current
            // values, so this merges into existing state; parseFrom starts from a freshly cleared
            // instance.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint ((1 << 3) | 0) and 16 is field 2. A field
                    // number arriving with any other wire type falls to default and is skipped.
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        extLiveBzType = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Field 1 is code (int32), field 2 message, field 3 streamUid.
     */
    final class GetExtLiveStreamUidResp extends MessageNano {
        public static volatile GetExtLiveStreamUidResp[] _emptyArray;
        public int code;
        public String message;
        public String streamUid;

        @SuppressWarnings("WeakerAccess")
        public static GetExtLiveStreamUidResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetExtLiveStreamUidResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetExtLiveStreamUidResp() {
            clear();
        }

        public static GetExtLiveStreamUidResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetExtLiveStreamUidResp(), data);
        }

        public GetExtLiveStreamUidResp clear() {
            code = 0;
            // Strings start as "" rather than null. computeSerializedSize and writeTo call equals
            // on them, so a null value throws NullPointerException when serializing.
            message = "";
            streamUid = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            // Empty strings are omitted and parse back as "".
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (!streamUid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.streamUid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!message.equals("")) {
                output.writeString(2, this.message);
            }
            if (!streamUid.equals("")) {
                output.writeString(3, this.streamUid);
            }
            super.writeTo(output);
        }

        public static GetExtLiveStreamUidResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetExtLiveStreamUidResp().mergeFrom(input);
        }

        public GetExtLiveStreamUidResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // 26 is (3 << 3) | 2, the length-delimited form for field 3.
                    case 26: {
                        streamUid = input.readString();
                        break;
                    }
                }
            }
        }
    }


    /**
     * Fields 1 to 9 follow declaration order; interconnectPosition is repeated field 6, and
     * mediaType and liveMode accept only a fixed range on parse.
     */
    final class StartLiveReq extends MessageNano {
        public static volatile StartLiveReq[] _emptyArray;
        public String title;
        public String uploadCoverUrl;
        public String extend;
        public int liveBzType;
        public int mediaType;
        public int[] interconnectPosition;
        public long sid;
        public long serialNumber;
        public int liveMode;

        @SuppressWarnings("WeakerAccess")
        public static StartLiveReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartLiveReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StartLiveReq() {
            clear();
        }

        public static StartLiveReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartLiveReq(), data);
        }

        public StartLiveReq clear() {
            title = "";
            uploadCoverUrl = "";
            extend = "";
            liveBzType = 0;
            mediaType = 0;
            // This is a shared empty array. mergeFrom always builds a new array instead of writing
            // into it.
            interconnectPosition = WireFormatNano.EMPTY_INT_ARRAY;
            sid = 0L;
            serialNumber = 0L;
            liveMode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!uploadCoverUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.uploadCoverUrl);
            }
            if (!extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.extend);
            }
            if (liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.liveBzType);
            }
            if (mediaType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.mediaType);
            }
            // Sizes the unpacked encoding that writeTo produces, where each element carries its
            // own one-byte tag (48 fits in one varint byte). Example: {1, 300} gives 1 + 2 data
            // bytes plus 2 tag bytes, 5 in all. A negative element takes 10 bytes because int32
            // varints are sign-extended.
            if (interconnectPosition != null && interconnectPosition.length > 0) {
                int dataSize = 0;
                for (int anInterconnectPosition : interconnectPosition) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(anInterconnectPosition);
                }
                size += dataSize;
                size += 1 * interconnectPosition.length;
            }
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.sid);
            }
            if (serialNumber != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.serialNumber);
            }
            if (liveMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.liveMode);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!uploadCoverUrl.equals("")) {
                output.writeString(2, this.uploadCoverUrl);
            }
            if (!extend.equals("")) {
                output.writeString(3, this.extend);
            }
            if (liveBzType != 0) {
                output.writeInt32(4, this.liveBzType);
            }
            if (mediaType != 0) {
                output.writeInt32(5, this.mediaType);
            }
            // One tag per element, not packed; mergeFrom accepts either form on input.
            if (interconnectPosition != null && interconnectPosition.length > 0) {
                for (int anInterconnectPosition : interconnectPosition) {
                    output.writeInt32(6, anInterconnectPosition);
                }
            }
            if (sid != 0L) {
                output.writeInt64(7, this.sid);
            }
            if (serialNumber != 0L) {
                output.writeInt64(8, this.serialNumber);
            }
            if (liveMode != 0) {
                output.writeInt32(9, this.liveMode);
            }
            super.writeTo(output);
        }

        public static StartLiveReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StartLiveReq().mergeFrom(input);
        }

        public StartLiveReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    /** {@code 0x0000000a} */
                    case 10: {
                        title = input.readString();
                        break;
                    }
                    /** {@code 0x00000012} */
                    case 18: {
                        uploadCoverUrl = input.readString();
                        break;
                    }
                    /** {@code 0x0000001a} */
                    case 26: {
                        extend = input.readString();
                        break;
                    }
                    /** {@code 0x00000020} */
                    case 32: {
                        liveBzType = input.readInt32();
                        break;
                    }
                    /** {@code 0x00000028} */
                    case 40: {
                        // Only 0 to 3 are stored. Any other number is dropped silently and
                        // mediaType keeps its previous value; it is not reset to 0.
                        int tmp = input.readInt32();
                        switch (tmp) {
                            case 0:
                            case 1:
                            case 2:
                            case 3: {
                                mediaType = tmp;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    /** {@code 0x00000030} */
                    case 48: {
                        // Field 6 arrives unpacked as one tag 48 per element. This counts the run
                        // of consecutive 48 tags starting here, so arrayLength is at least 1. The
                        // new elements are appended after any already held rather than replacing
                        // them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                        int i = interconnectPosition == null ? 0 : interconnectPosition.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(interconnectPosition, 0, newArray, 0, i);
                        }
                        // Each element but the last is followed by its own repeated tag, which
                        // readTag consumes here. The last value is read below without taking a
                        // tag, so the outer loop's readTag sees whatever follows the run.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                            ++i;
                        }
                        // The last element of the run, read without consuming a following tag.
                        newArray[i] = input.readInt32();
                        interconnectPosition = newArray;
                        break;
                    }
                    /** {@code 0x00000032} */
                    case 50: {
                        // Packed form of field 6 (tag 50): one length prefix, then varints with no
                        // tags. The values are read once to count them, the position is rewound,
                        // and they are read again into an array of exactly that size. popLimit
                        // then restores the outer limit. Both forms append to the same array, so
                        // mixed packed and unpacked runs concatenate.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int count = 0;

                        int num = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            ++count;
                        }
                        // Goes back to the first value of the packed run so the second pass reads
                        // the same count values.
                        input.rewindToPosition(num);
                        int i = interconnectPosition == null ? 0 : interconnectPosition.length;
                        int j;
                        int[] newArray = new int[i + count];
                        if (i != 0) {
                            System.arraycopy(interconnectPosition, 0, newArray, 0, i);
                        }

                        for (j = i; j < newArray.length; ++j) {
                            newArray[j] = input.readInt32();
                        }
                        interconnectPosition = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    /** {@code 0x00000038} */
                    case 56:
                        sid = input.readInt64();
                        break;
                    /** {@code 0x00000040} */
                    case 64:
                        serialNumber = input.readInt64();
                        break;
                    /** {@code 0x00000048} */
                    case 72: {
                        // As with mediaType, only 0 to 2 are accepted and other values leave
                        // liveMode unchanged.
                        int tmp = input.readInt32();
                        switch (tmp) {
                            case 0:
                            case 1:
                            case 2: {
                                liveMode = tmp;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Fields 1 to 9 follow declaration order; pushCDNUrl is repeated string field 9.
     */
    final class StartLiveResp extends MessageNano {
        public static volatile StartLiveResp[] _emptyArray;
        public int code;
        public String message;
        public String token;
        public long sid;
        public long liveStartTime;
        public String extend;
        public int liveBzType;
        public long liveHistoryId;
        public String[] pushCDNUrl;

        @SuppressWarnings("WeakerAccess")
        public static StartLiveResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartLiveResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StartLiveResp() {
            clear();
        }

        public static StartLiveResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartLiveResp(), data);
        }

        public StartLiveResp clear() {
            code = 0;
            message = "";
            token = "";
            sid = 0L;
            liveStartTime = 0L;
            extend = "";
            liveBzType = 0;
            liveHistoryId = 0L;
            // This is a shared empty array that mergeFrom replaces with a new array rather than
            // filling.
            pushCDNUrl = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (!token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.token);
            }
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.sid);
            }
            if (liveStartTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.liveStartTime);
            }
            if (!extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.extend);
            }
            if (liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.liveBzType);
            }
            if (liveHistoryId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.liveHistoryId);
            }
            // Null entries are skipped and not counted, matching writeTo, and tag 74 takes one
            // byte. Example: {"a", null, "bc"} gives (1+1) + (1+2) = 5 bytes of length-prefixed
            // data plus 2 tag bytes, 7 in all.
            if (pushCDNUrl != null && pushCDNUrl.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (String aPushCDNUrl : pushCDNUrl) {
                    if (aPushCDNUrl != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(aPushCDNUrl);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!message.equals("")) {
                output.writeString(2, this.message);
            }
            if (!token.equals("")) {
                output.writeString(3, this.token);
            }
            if (sid != 0L) {
                output.writeInt64(4, this.sid);
            }
            if (liveStartTime != 0L) {
                output.writeInt64(5, this.liveStartTime);
            }
            if (!extend.equals("")) {
                output.writeString(6, this.extend);
            }
            if (liveBzType != 0) {
                output.writeInt32(7, this.liveBzType);
            }
            if (liveHistoryId != 0L) {
                output.writeInt64(8, this.liveHistoryId);
            }
            // Null entries are not written, so a round trip returns a shorter array without them.
            if (pushCDNUrl != null && pushCDNUrl.length > 0) {
                for (String aPushCDNUrl : pushCDNUrl) {
                    if (aPushCDNUrl != null) {
                        output.writeString(9, aPushCDNUrl);
                    }
                }
            }
            super.writeTo(output);
        }

        public static StartLiveResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StartLiveResp().mergeFrom(input);
        }

        public StartLiveResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    /** {@code 0x00000008} */
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    /** {@code 0x00000012} */
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    /** {@code 0x0000001a} */
                    case 26: {
                        token = input.readString();
                        break;
                    }
                    /** {@code 0x00000020} */
                    case 32: {
                        sid = input.readInt64();
                        break;
                    }
                    /** {@code 0x00000028} */
                    case 40: {
                        liveStartTime = input.readInt64();
                        break;
                    }
                    /** {@code 0x00000032} */
                    case 50: {
                        extend = input.readString();
                        break;
                    }
                    /** {@code 0x00000038} */
                    case 56: {
                        liveBzType = input.readInt32();
                        break;
                    }
                    /** {@code 0x00000040} */
                    case 64: {
                        liveHistoryId = input.readInt64();
                        break;
                    }
                    /** {@code 0x0000004a} */
                    case 74: {
                        // Field 9 strings, tag 74 ((9 << 3) | 2). This uses the same run-counting
                        // scheme as unpacked field 6 and appends to existing entries.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i = pushCDNUrl == null ? 0 : pushCDNUrl.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(pushCDNUrl, 0, newArray, 0, i);
                        }
                        // Each string but the last is followed by another tag 74, consumed here;
                        // the last string is read after the loop.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        pushCDNUrl = newArray;
                        break;
                    }
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

}
