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
     * Request with channel id as field 1 (string) and live type as field 2 (int32).
     */
    final class GetLiveParametersReq extends MessageNano {
        public static volatile GetLiveParametersReq[] _emptyArray;
        /**
         * 频道id
         */
        public String bzSid;
        /**
         * 直播类型
         */
        public int liveBzType;

        public GetLiveParametersReq() {
            clear();
        }

        /**
         * Double-checked locking on the shared nano lock; the volatile field makes the array
         * visible to other threads once set. A single zero-length instance is returned to every
         * caller.
         */
        public static GetLiveParametersReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveParametersReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetLiveParametersReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parsing starts from a freshly cleared message, so absent fields read as "" or 0.
            return MessageNano.mergeFrom(new GetLiveParametersReq(), data);
        }

        public static GetLiveParametersReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetLiveParametersReq().mergeFrom(input);
        }

        public GetLiveParametersReq clear() {
            bzSid = "";
            liveBzType = 0;
            // -1 marks the cached size as stale, so the next getSerializedSize recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A field holding its default, "" or 0, is left out of the encoding, and a reader gets
            // the same default back. bzSid must be non-null here; clear() sets it to "".
            if (!this.bzSid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.bzSid);
            }
            if (this.liveBzType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, this.liveBzType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field order and skip conditions must match computeSerializedSize, since the output
            // buffer is sized from that result.
            if (!this.bzSid.equals("")) {
                output.writeString(1, this.bzSid);
            }
            if (this.liveBzType != 0) {
                output.writeInt32(2, this.liveBzType);
            }
            super.writeTo(output);
        }

        @Override
        public GetLiveParametersReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Tags are (field number << 3) | wire type, so 10 is field 1 as a string and 16 is
            // field 2 as a varint. Tag 0 means end of input. Fields with no tag in the input keep
            // their current values, so parsing into a filled message merges, and a repeated scalar
            // tag means the last value wins.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.bzSid = input.readString();
                        break;
                    }
                    case 16: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    default: {
                        // Unknown fields are skipped so added fields do not break older readers.
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message.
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
     * Response with error code as field 1 (int32) and message, token, stream id and stream uid as
     * string fields 2 to 5.
     */
    final class GetLiveParametersResp extends MessageNano {
        public static volatile GetLiveParametersResp[] _emptyArray;
        /**
         * 错误码
         */
        public int code;
        /**
         * 错误信息
         */
        public String message;
        /**
         * token
         */
        public String token;
        /**
         * 推流id
         */
        public String mediaStreamId;
        /**
         * 推流uid
         */
        public String mediaStreamUid;

        public GetLiveParametersResp() {
            clear();
        }

        public static GetLiveParametersResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveParametersResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetLiveParametersResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveParametersResp(), data);
        }

        public static GetLiveParametersResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetLiveParametersResp().mergeFrom(input);
        }

        public GetLiveParametersResp clear() {
            code = 0;
            message = "";
            token = "";
            mediaStreamId = "";
            mediaStreamUid = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }
            if (!this.token.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, this.token);
            }
            if (!this.mediaStreamId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, this.mediaStreamId);
            }
            if (!this.mediaStreamUid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, this.mediaStreamUid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (!this.token.equals("")) {
                output.writeString(3, this.token);
            }
            if (!this.mediaStreamId.equals("")) {
                output.writeString(4, this.mediaStreamId);
            }
            if (!this.mediaStreamUid.equals("")) {
                output.writeString(5, this.mediaStreamUid);
            }
            super.writeTo(output);
        }

        @Override
        public GetLiveParametersResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 as a varint; tags 18, 26, 34 and 42 are string fields 2 to
                    // 5.
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    case 26: {
                        this.token = input.readString();
                        break;
                    }
                    case 34: {
                        this.mediaStreamId = input.readString();
                        break;
                    }
                    case 42: {
                        this.mediaStreamUid = input.readString();
                        break;
                    }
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
     * Start-live request with fields 1 to 10. interconnectPosition is repeated field 6. On
     * parsing, mediaType and liveMode keep only a fixed set of values.
     */
    final class StartLiveV2Req extends MessageNano {
        public static volatile StartLiveV2Req[] _emptyArray;
        /**
         * 直播标题
         */
        public String title;
        /**
         * 视频封面
         */
        public String uploadCoverUrl;
        /**
         * 动态字段
         */
        public String extend;
        /**
         * 直播类型
         */
        public int liveBzType;
        public int mediaType;
        /**
         * 连麦位置
         */
        public int[] interconnectPosition;
        /**
         * 媒体推流id
         */
        public String mediaStreamId;
        /**
         * 媒体推流uid
         */
        public String mediaStreamUid;
        /**
         * 频道id
         */
        public String bzSid;
        /**
         * 开播模式
         */
        public int liveMode;

        public StartLiveV2Req() {
            clear();
        }

        public static StartLiveV2Req[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartLiveV2Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StartLiveV2Req parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartLiveV2Req(), data);
        }

        public static StartLiveV2Req parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new StartLiveV2Req().mergeFrom(input);
        }

        public StartLiveV2Req clear() {
            title = "";
            uploadCoverUrl = "";
            extend = "";
            liveBzType = 0;
            mediaType = 0;
            // Repeated fields reset to a shared empty array. computeSerializedSize and writeTo
            // still check for null before using it.
            interconnectPosition = WireFormatNano.EMPTY_INT_ARRAY;
            mediaStreamId = "";
            mediaStreamUid = "";
            bzSid = "";
            liveMode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.title);
            }
            if (!this.uploadCoverUrl.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.uploadCoverUrl);
            }
            if (!this.extend.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, this.extend);
            }
            if (this.liveBzType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(4, this.liveBzType);
            }
            if (this.mediaType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(5, this.mediaType);
            }
            if (this.interconnectPosition != null && this.interconnectPosition.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.interconnectPosition.length; i++) {
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.interconnectPosition[i]);
                }
                size += dataSize;
                // writeTo emits these unpacked, one tag per element, and tag 48 fits in one byte.
                // For {1, 300}: data 1 + 2 = 3 bytes, plus 2 tag bytes, total 5. A negative value
                // costs 10 data bytes.
                size += 1 * this.interconnectPosition.length;
            }
            if (!this.mediaStreamId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(7, this.mediaStreamId);
            }
            if (!this.mediaStreamUid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(8, this.mediaStreamUid);
            }
            if (!this.bzSid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(9, this.bzSid);
            }
            if (this.liveMode != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(10, this.liveMode);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.uploadCoverUrl.equals("")) {
                output.writeString(2, this.uploadCoverUrl);
            }
            if (!this.extend.equals("")) {
                output.writeString(3, this.extend);
            }
            if (this.liveBzType != 0) {
                output.writeInt32(4, this.liveBzType);
            }
            if (this.mediaType != 0) {
                output.writeInt32(5, this.mediaType);
            }
            // Each element is written under its own tag 48, even when it was read from the packed
            // form.
            if (this.interconnectPosition != null && this.interconnectPosition.length > 0) {
                for (int i = 0; i < this.interconnectPosition.length; i++) {
                    output.writeInt32(6, this.interconnectPosition[i]);
                }
            }
            if (!this.mediaStreamId.equals("")) {
                output.writeString(7, this.mediaStreamId);
            }
            if (!this.mediaStreamUid.equals("")) {
                output.writeString(8, this.mediaStreamUid);
            }
            if (!this.bzSid.equals("")) {
                output.writeString(9, this.bzSid);
            }
            if (this.liveMode != 0) {
                output.writeInt32(10, this.liveMode);
            }
            super.writeTo(output);
        }

        @Override
        public StartLiveV2Req mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.title = input.readString();
                        break;
                    }
                    case 18: {
                        this.uploadCoverUrl = input.readString();
                        break;
                    }
                    case 26: {
                        this.extend = input.readString();
                        break;
                    }
                    case 32: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 40: {
                        // Only 0 to 3 are stored. Any other value is read and dropped, and
                        // mediaType keeps what it had.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.mediaType = value;
                                break;
                        }
                        break;
                    }
                    case 48: {
                        // Tag 48 is field 6 in its unpacked varint form.
                        // getRepeatedFieldArrayLength counts this tag and the run of identical
                        // tags right after it, then rewinds, so the array is sized once. New
                        // values are appended after any already held.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                        int i = this.interconnectPosition == null ? 0 : this.interconnectPosition.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.interconnectPosition, 0, newArray, 0, i);
                        }
                        // Each pass reads one value and then consumes the next tag, which the
                        // count guarantees is 48 again. The last value is read outside the loop,
                        // so the tag after the run is left for readTag at the top of the while
                        // loop.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.interconnectPosition = newArray;
                        break;
                    }
                    // Tag 50 is the same field 6 in packed, length-delimited form. Both forms are
                    // accepted and both append to interconnectPosition.
                    case 50: {
                        int length = input.readRawVarint32();
                        // The pushed limit confines reading to the packed payload. The first pass
                        // only counts varints, then rewinds so the second pass fills an exactly
                        // sized array. popLimit must follow to restore the enclosing limit.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.interconnectPosition == null ? 0 : this.interconnectPosition.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.interconnectPosition, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt32();
                        }
                        this.interconnectPosition = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 58: {
                        this.mediaStreamId = input.readString();
                        break;
                    }
                    case 66: {
                        this.mediaStreamUid = input.readString();
                        break;
                    }
                    case 74: {
                        this.bzSid = input.readString();
                        break;
                    }
                    case 80: {
                        // Only 0 to 2 are stored. Other values are consumed and discarded, and
                        // liveMode keeps its prior value.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.liveMode = value;
                                break;
                        }
                        break;
                    }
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
     * Start-live response. pushCDNUrl is repeated string field 8 and is written last, after field
     * 7.
     */
    final class StartLiveV2Resp extends MessageNano {
        public static volatile StartLiveV2Resp[] _emptyArray;
        /**
         * 错误码
         */
        public int code;
        /**
         * 错误信息
         */
        public String message;
        /**
         * sid
         */
        public long sid;
        public long liveStartTime;

        public String extend;

        public int liveBzType;

        public java.lang.String[] pushCDNUrl;

        public long liveHistoryId;

        public StartLiveV2Resp() {
            clear();
        }

        public static StartLiveV2Resp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartLiveV2Resp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StartLiveV2Resp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartLiveV2Resp(), data);
        }

        public static StartLiveV2Resp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new StartLiveV2Resp().mergeFrom(input);
        }

        public StartLiveV2Resp clear() {
            code = 0;
            message = "";
            sid = 0L;
            liveStartTime = 0L;
            extend = "";
            liveBzType = 0;
            liveHistoryId = 0L;
            // Reset to a shared empty array. Null entries put into the array later are skipped
            // when sizing and writing.
            pushCDNUrl = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }
            // int64 fields are sized as varints; a negative value takes 10 bytes.
            if (this.sid != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(3, this.sid);
            }
            if (this.liveStartTime != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(4, this.liveStartTime);
            }
            if (!this.extend.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, this.extend);
            }
            if (this.liveBzType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(6, this.liveBzType);
            }
            if (this.liveHistoryId != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(7, this.liveHistoryId);
            }
            // Null elements are skipped and not counted, just as writeTo skips them, so the size
            // equals the bytes written. Each element adds a one-byte tag: URLs of 10 and 20 ASCII
            // chars give (1 + 10) + (1 + 20) + 2 = 34.
            if (this.pushCDNUrl != null && this.pushCDNUrl.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.pushCDNUrl.length; i++) {
                    java.lang.String element = this.pushCDNUrl[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.sid != 0) {
                output.writeInt64(3, this.sid);
            }
            if (this.liveStartTime != 0) {
                output.writeInt64(4, this.liveStartTime);
            }
            if (!this.extend.equals("")) {
                output.writeString(5, this.extend);
            }
            if (this.liveBzType != 0) {
                output.writeInt32(6, this.liveBzType);
            }
            if (this.liveHistoryId != 0) {
                output.writeInt64(7, this.liveHistoryId);
            }
            // Same null-skipping as computeSerializedSize, so the bytes written match the computed
            // size.
            if (this.pushCDNUrl != null && this.pushCDNUrl.length > 0) {
                for (int i = 0; i < this.pushCDNUrl.length; i++) {
                    java.lang.String element = this.pushCDNUrl[i];
                    if (element != null) {
                        output.writeString(8, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public StartLiveV2Resp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    // Fields 3, 4 and 7 are int64 varints (tags 24, 32, 56). Here tag 48 is the
                    // plain int32 field 6, whereas in StartLiveV2Req tag 48 is the repeated
                    // interconnectPosition.
                    case 24: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.liveStartTime = input.readInt64();
                        break;
                    }
                    case 42: {
                        this.extend = input.readString();
                        break;
                    }
                    case 48: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.liveHistoryId = input.readInt64();
                        break;
                    }
                    case 66: {
                        // Tag 66 is field 8 as a length-delimited string. A run of consecutive 66
                        // tags is counted up front and appended to any URLs already held.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = this.pushCDNUrl == null ? 0 : this.pushCDNUrl.length;
                        java.lang.String[] newArray = new java.lang.String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.pushCDNUrl, 0, newArray, 0, i);
                        }
                        // Same pattern as the unpacked ints: read a string, consume the following
                        // 66 tag, and read the last one outside the loop so the next field's tag
                        // stays unread.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.pushCDNUrl = newArray;
                        break;
                    }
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
