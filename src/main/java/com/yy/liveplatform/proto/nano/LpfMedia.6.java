package com.yy.liveplatform.proto.nano;

/**
 * Holds the message classes of this file. Each nested class encodes and decodes one message with
 * the nano protobuf runtime.
 */
public interface LpfMedia {

    /**
     * Request with a string, a media type and a nested ConfigMediaParam. After construction or
     * clear(), every field holds its default, and defaults are never written to the wire.
     */
    public static final class StreamPushCDNReq extends
            com.google.protobuf.nano.MessageNano {

        /**
         * volatile means a thread that reads a non-null reference also sees the finished array,
         * which the double-checked lock below relies on.
         */
        public static volatile StreamPushCDNReq[] _emptyArray;
        /**
         * Returns the same zero-length array on every call after the first.
         */
        public static StreamPushCDNReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    // The second check inside the lock keeps two threads that both saw null from
                    // each publishing a separate array.
                    if (_emptyArray == null) {
                        _emptyArray = new StreamPushCDNReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string bzSid = 1;
        public String bzSid;

        // mediaType = 2; only values 0 to 3 are read
        public int mediaType;

        // optional ConfigMediaParam configMediaParam = 3;
        public LpfHeartbeat.ConfigMediaParam configMediaParam;

        public StreamPushCDNReq() {
            clear();
        }

        /**
         * Resets every field and the cached size, so a reused instance serializes from scratch.
         * Strings return to "" rather than null because writeTo and computeSerializedSize call
         * equals on them.
         */
        public StreamPushCDNReq clear() {
            bzSid = "";
            mediaType = 0;
            configMediaParam = null;
            // -1 marks the cached size as stale so the next size query recomputes it instead of
            // using a value from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes only non-default fields, in field-number order. A receiver cannot tell a field
         * set to 0, "" or null from one never set. A null string field makes the equals call throw
         * NullPointerException.
         */
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.bzSid.equals("")) {
                output.writeString(1, this.bzSid);
            }
            if (this.mediaType != 0) {
                output.writeInt32(2, this.mediaType);
            }
            if (this.configMediaParam != null) {
                output.writeMessage(3, this.configMediaParam);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.bzSid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.bzSid);
            }
            if (this.mediaType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, this.mediaType);
            }
            if (this.configMediaParam != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(3, this.configMediaParam);
            }
            return size;
        }

        /**
         * Merges into the current values until input ends. Repeated scalar and string fields end
         * up with the last occurrence, while the nested message is merged into rather than
         * replaced.
         */
        @Override
        public StreamPushCDNReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // A tag is (field number << 3) | wire type. Here 10 = 1<<3|2 for the
                // length-delimited bzSid, 16 = 2<<3|0 for the varint mediaType, and 26 = 3<<3|2
                // for the nested message.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the merge normally.
                    case 0:
                        return this;
                    default: {
                        // Fields with an unhandled tag are skipped, including a known field number
                        // sent with an unexpected wire type. A false result ends parsing early and
                        // leaves the fields read so far in place.
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        bzSid = input.readString();
                        break;
                    }
                    case 16: {
                        // The varint is always consumed, but a value outside 0..3 is dropped.
                        // mediaType then keeps whatever it held before, e.g. 0 on a fresh
                        // instance, and reading does not fail.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                mediaType = value;
                                break;
                        }
                        break;
                    }
                    case 26: {
                        // An existing nested instance is reused. A second field 3 in the stream,
                        // or a merge into a populated message, therefore combines with the earlier
                        // values instead of replacing them.
                        if (configMediaParam == null) {
                            configMediaParam = new LpfHeartbeat.ConfigMediaParam();
                        }
                        input.readMessage(configMediaParam);
                        break;
                    }
                }
            }
        }

        /**
         * Throws InvalidProtocolBufferNanoException for malformed or truncated bytes. Fields
         * absent from data stay at their defaults.
         */
        public static StreamPushCDNReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new StreamPushCDNReq(), data);
        }

        /**
         * Parses into a fresh instance, so no earlier state is merged in. Reading runs until the
         * input reports its end.
         */
        public static StreamPushCDNReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new StreamPushCDNReq().mergeFrom(input);
        }
    }

    /**
     * Response with a status code, message, result and extend string. All four default to 0 or ""
     * and are omitted from the wire at those values.
     */
    public static final class CheckLivePermissionResp extends
            com.google.protobuf.nano.MessageNano {

        public static volatile CheckLivePermissionResp[] _emptyArray;
        /**
         * Same lazy shared zero-length array as in StreamPushCDNReq. All callers receive one
         * instance, which has no elements to alter.
         */
        public static CheckLivePermissionResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckLivePermissionResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 code = 1;
        public int code;

        // optional string message = 2;
        public String message;

        // optional int32 result = 3;
        public int result;

        // optional string extend = 4;
        public String extend;

        public CheckLivePermissionResp() {
            clear();
        }

        /**
         * Keeps both strings non-null so writeTo and computeSerializedSize can compare them with
         * "".
         */
        public CheckLivePermissionResp clear() {
            code = 0;
            message = "";
            result = 0;
            extend = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A code of 0 is not written, so a receiver reads an explicit 0 and a missing code
            // alike.
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.result != 0) {
                output.writeInt32(3, this.result);
            }
            if (!this.extend.equals("")) {
                output.writeString(4, this.extend);
            }
            super.writeTo(output);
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
            if (this.result != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, this.result);
            }
            if (!this.extend.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, this.extend);
            }
            return size;
        }

        @Override
        public CheckLivePermissionResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Tags here are 8 = field 1 varint, 18 = field 2 length-delimited, 24 = field 3
                // varint and 34 = field 4 length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Any int32 is accepted here, negatives included; unlike mediaType there
                        // is no range filter.
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    case 24: {
                        result = input.readInt32();
                        break;
                    }
                    case 34: {
                        extend = input.readString();
                        break;
                    }
                }
            }
        }

        public static CheckLivePermissionResp parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new CheckLivePermissionResp(), data);
        }

        public static CheckLivePermissionResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CheckLivePermissionResp().mergeFrom(input);
        }
    }

    /**
     * Request carrying only liveBzType. An instance with liveBzType 0 serializes to zero bytes.
     */
    public static final class CheckLivePermissionReq extends
            com.google.protobuf.nano.MessageNano {

        public static volatile CheckLivePermissionReq[] _emptyArray;
        public static CheckLivePermissionReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckLivePermissionReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 liveBzType = 1;
        public int liveBzType;

        public CheckLivePermissionReq() {
            clear();
        }

        public CheckLivePermissionReq clear() {
            liveBzType = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.liveBzType != 0) {
                output.writeInt32(1, this.liveBzType);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Worked size: liveBzType 150 costs one tag byte plus two varint bytes, 3 in total. A
            // negative value is sign-extended to 64 bits and costs 1 + 10 = 11.
            if (this.liveBzType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.liveBzType);
            }
            return size;
        }

        @Override
        public CheckLivePermissionReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        liveBzType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static CheckLivePermissionReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new CheckLivePermissionReq(), data);
        }

        public static CheckLivePermissionReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CheckLivePermissionReq().mergeFrom(input);
        }
    }

    /**
     * Response carrying a status code, a message and a token string.
     */
    public static final class GetLiveTokenResp extends
            com.google.protobuf.nano.MessageNano {

        public static volatile GetLiveTokenResp[] _emptyArray;
        public static GetLiveTokenResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveTokenResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 code = 1;
        public int code;

        // optional string message = 2;
        public String message;

        // optional string token = 3;
        public String token;

        public GetLiveTokenResp() {
            clear();
        }

        /**
         * Token resets to "" so the equals checks in writeTo never see null.
         */
        public GetLiveTokenResp clear() {
            code = 0;
            message = "";
            token = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (!this.token.equals("")) {
                output.writeString(3, this.token);
            }
            super.writeTo(output);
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
            return size;
        }

        @Override
        public GetLiveTokenResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // 8, 18 and 26 map to fields 1, 2 and 3. token is field 3 with wire type 2.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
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
                    case 26: {
                        token = input.readString();
                        break;
                    }
                }
            }
        }

        public static GetLiveTokenResp parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GetLiveTokenResp(), data);
        }

        public static GetLiveTokenResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetLiveTokenResp().mergeFrom(input);
        }
    }

    /**
     * Request with a 64-bit sid and the same 0..3 mediaType filter used by StreamPushCDNReq.
     */
    public static final class GetLiveTokenReq extends
            com.google.protobuf.nano.MessageNano {

        public static volatile GetLiveTokenReq[] _emptyArray;
        public static GetLiveTokenReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveTokenReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int64 sid = 1;
        public long sid;

        // mediaType = 2; only values 0 to 3 are read
        public int mediaType;

        public GetLiveTokenReq() {
            clear();
        }

        public GetLiveTokenReq clear() {
            sid = 0L;
            mediaType = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.sid != 0L) {
                // sid is written as a plain int64 varint, so a negative sid always takes 10 bytes
                // after its tag.
                output.writeInt64(1, this.sid);
            }
            if (this.mediaType != 0) {
                output.writeInt32(2, this.mediaType);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(1, this.sid);
            }
            if (this.mediaType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, this.mediaType);
            }
            return size;
        }

        @Override
        public GetLiveTokenReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Tag 8 is field 1 as a varint for sid; tag 16 is field 2 as a varint for
                // mediaType.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        // Out-of-range values are consumed and discarded, leaving mediaType as it
                        // was.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                mediaType = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static GetLiveTokenReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GetLiveTokenReq(), data);
        }

        public static GetLiveTokenReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetLiveTokenReq().mergeFrom(input);
        }
    }

    /**
     * Response adding liveHistoryId as field 4 (tag 32 = 4<<3|0) to code, message and extend.
     */
    public static final class EndLiveResp extends
            com.google.protobuf.nano.MessageNano {

        public static volatile EndLiveResp[] _emptyArray;
        public static EndLiveResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EndLiveResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 code = 1;
        public int code;

        // optional string message = 2;
        public String message;

        // optional string extend = 3;
        public String extend;

        // optional int64 liveHistoryId = 4;
        public long liveHistoryId;

        public EndLiveResp() {
            clear();
        }

        /**
         * liveHistoryId resets to 0L, which is also the value a receiver sees when the field was
         * omitted.
         */
        public EndLiveResp clear() {
            code = 0;
            message = "";
            extend = "";
            liveHistoryId = 0L;
            cachedSize = -1;
            return this;
        }

        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (!this.extend.equals("")) {
                output.writeString(3, this.extend);
            }
            if (this.liveHistoryId != 0L) {
                output.writeInt64(4, this.liveHistoryId);
            }
            super.writeTo(output);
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
            if (!this.extend.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, this.extend);
            }
            if (this.liveHistoryId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(4, this.liveHistoryId);
            }
            return size;
        }

        @Override
        public EndLiveResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Tags 8, 18, 26 and 32 map to fields 1 to 4. Only fields 2 and 3 are
                // length-delimited.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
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
                    case 26: {
                        extend = input.readString();
                        break;
                    }
                    case 32: {
                        liveHistoryId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static EndLiveResp parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new EndLiveResp(), data);
        }

        public static EndLiveResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new EndLiveResp().mergeFrom(input);
        }
    }

    /**
     * Here the string comes first: extend is field 1 (tag 10) and sid is field 2 (tag 16).
     * GetLiveTokenReq numbers sid as field 1, so the two cannot share a decoder.
     */
    public static final class EndLiveReq extends
            com.google.protobuf.nano.MessageNano {

        public static volatile EndLiveReq[] _emptyArray;
        public static EndLiveReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EndLiveReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string extend = 1;
        public String extend;

        // optional int64 sid = 2;
        public long sid;

        public EndLiveReq() {
            clear();
        }

        public EndLiveReq clear() {
            extend = "";
            sid = 0L;
            cachedSize = -1;
            return this;
        }

        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // An empty extend is omitted, so a request with only a sid is encoded as that one
            // field.
            if (!this.extend.equals("")) {
                output.writeString(1, this.extend);
            }
            if (this.sid != 0L) {
                output.writeInt64(2, this.sid);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.extend.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.extend);
            }
            if (this.sid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(2, this.sid);
            }
            return size;
        }

        @Override
        public EndLiveReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // A sid sent with wire type 2 arrives as tag 18, falls to the default branch and
                // is skipped.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        extend = input.readString();
                        break;
                    }
                    case 16: {
                        sid = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static EndLiveReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new EndLiveReq(), data);
        }

        public static EndLiveReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new EndLiveReq().mergeFrom(input);
        }
    }

}
