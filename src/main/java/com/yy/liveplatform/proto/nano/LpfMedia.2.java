package com.yy.liveplatform.proto.nano;

// Nested protobuf nano message types of LpfMedia. Each nested class handles its own
// serialization, size computation and parsing.
public interface LpfMedia {

    /**
     * Request carrying sid, liveMode and businessType. All three fields are varints, so every
     * field tag in mergeFrom has wire type 0.
     */
    public static final class SwitchLiveModeReq extends
    com.google.protobuf.nano.MessageNano {

        /**
         * The field is volatile so the double-checked lazy init in emptyArray() publishes a fully
         * built array to other threads.
         */
        public static volatile SwitchLiveModeReq[] _emptyArray;
        /**
         * Returns one shared zero-length array, created on first use. Callers can use it as an
         * empty repeated value without allocating.
         */
        public static SwitchLiveModeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    // The check is repeated under the lock because another thread may have created
                    // the array between the first check and acquiring the lock.
                    if (_emptyArray == null) {
                        _emptyArray = new SwitchLiveModeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int64 sid = 1;
        public long sid;

        // liveMode = 2; only the values 0, 1 and 2 are accepted when parsing
        public int liveMode;

        // optional int32 businessType = 3;
        public int businessType;

        public SwitchLiveModeReq() {
            clear();
        }

        /**
         * Resets every field to its proto default and returns this for chaining. The constructor
         * relies on it, so a new instance never holds stale values.
         */
        public SwitchLiveModeReq clear() {
            sid = 0L;
            liveMode = 0;
            businessType = 0;
            // -1 marks the cached size as not computed, so the next size query recomputes it after
            // the fields changed.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero values are never written. A receiver cannot tell an explicit 0 from an absent
            // field, and both end up as 0 after parsing.
            if (sid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(1, sid);
            }
            if (liveMode != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, liveMode);
            }
            if (businessType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, businessType);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // These conditions must stay identical to the ones in computeSerializedSize.
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            if (liveMode != 0) {
                output.writeInt32(2, liveMode);
            }
            if (businessType != 0) {
                output.writeInt32(3, businessType);
            }
            // The base class writes after the declared fields, in the same order its size was
            // added in computeSerializedSize.
            super.writeTo(output);
        }

        /**
         * Merges into the current values and does not clear first. If a field appears twice, the
         * later value wins. Reading stops at end of input or at an end-group tag.
         */
        @Override
        public SwitchLiveModeReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // A tag is (field number << 3) | wire type. Here 8 is field 1 varint, 16 is field
                // 2 varint and 24 is field 3 varint.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and not kept, so they are lost on
                        // re-serialization. A false result means an end-group tag was read, which
                        // ends this message.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // A value outside 0..2 is dropped without error, and liveMode keeps
                        // whatever it held before this field was read.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                liveMode = value;
                                break;
                        }
                        break;
                    }
                    case 24: {
                        businessType = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * The byte array must hold exactly one message. Malformed data raises
         * InvalidProtocolBufferNanoException.
         */
        public static SwitchLiveModeReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new SwitchLiveModeReq(), data);
        }

        /**
         * Reads from the stream until tag 0 or an end-group tag, so trailing data after this
         * message is consumed too unless the caller limits the input.
         */
        public static SwitchLiveModeReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new SwitchLiveModeReq().mergeFrom(input);
        }
    }

    /**
     * Response with a numeric code and a text message. Field 1 is a varint and field 2 is a
     * length-delimited string.
     */
    public static final class UpdateGlobalAudioStatusResp extends
    com.google.protobuf.nano.MessageNano {

        public static volatile UpdateGlobalAudioStatusResp[] _emptyArray;
        public static UpdateGlobalAudioStatusResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateGlobalAudioStatusResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 code = 1;
        public int code;

        // optional string message = 2;
        public String message;

        public UpdateGlobalAudioStatusResp() {
            clear();
        }

        public UpdateGlobalAudioStatusResp clear() {
            code = 0;
            // Empty string rather than null, because the size and write paths call message.equals
            // directly.
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, code);
            }
            // message must not be null here. An empty message is treated as absent and not
            // written. For example, "ok" costs 1 tag byte + 1 length byte + 2 bytes = 4.
            if (!message.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, message);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            // Must match the emptiness check in computeSerializedSize.
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        @Override
        public UpdateGlobalAudioStatusResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    // 18 is field 2 with wire type 2 (length-delimited): (2 << 3) | 2.
                    case 18: {
                        message = input.readString();
                        break;
                    }
                }
            }
        }

        public static UpdateGlobalAudioStatusResp parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new UpdateGlobalAudioStatusResp(), data);
        }

        public static UpdateGlobalAudioStatusResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UpdateGlobalAudioStatusResp().mergeFrom(input);
        }
    }

    /**
     * Request with sid, status and businessType, all varints with the same tag layout as
     * SwitchLiveModeReq.
     */
    public static final class UpdateGlobalAudioStatusReq extends
    com.google.protobuf.nano.MessageNano {

        public static volatile UpdateGlobalAudioStatusReq[] _emptyArray;
        public static UpdateGlobalAudioStatusReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateGlobalAudioStatusReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int64 sid = 1;
        public long sid;

        // status = 2; only the values 0, 1 and 2 are accepted when parsing
        public int status;

        // optional int32 businessType = 3;
        public int businessType;

        public UpdateGlobalAudioStatusReq() {
            clear();
        }

        public UpdateGlobalAudioStatusReq clear() {
            sid = 0L;
            status = 0;
            businessType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(1, sid);
            }
            // Zero status is never sent, so receivers see it the same as an absent status.
            if (status != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, status);
            }
            if (businessType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, businessType);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            if (status != 0) {
                output.writeInt32(2, status);
            }
            if (businessType != 0) {
                output.writeInt32(3, businessType);
            }
            super.writeTo(output);
        }

        @Override
        public UpdateGlobalAudioStatusReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // A status outside 0..2 is ignored without error, and the previous status
                        // value stays.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                status = value;
                                break;
                        }
                        break;
                    }
                    case 24: {
                        businessType = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static UpdateGlobalAudioStatusReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new UpdateGlobalAudioStatusReq(), data);
        }

        public static UpdateGlobalAudioStatusReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UpdateGlobalAudioStatusReq().mergeFrom(input);
        }
    }

    /**
     * Response with code and message, with the same wire layout and null rule for message as
     * UpdateGlobalAudioStatusResp.
     */
    public static final class EndRecordVideoResp extends
    com.google.protobuf.nano.MessageNano {

        public static volatile EndRecordVideoResp[] _emptyArray;
        public static EndRecordVideoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EndRecordVideoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 code = 1;
        public int code;

        // optional string message = 2;
        public String message;

        public EndRecordVideoResp() {
            clear();
        }

        public EndRecordVideoResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, code);
            }
            // message must not be null. An empty string counts as absent.
            if (!message.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, message);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        @Override
        public EndRecordVideoResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // An end-group tag ends parsing here. Other unknown fields are skipped and
                        // dropped.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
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
                }
            }
        }

        public static EndRecordVideoResp parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new EndRecordVideoResp(), data);
        }

        public static EndRecordVideoResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new EndRecordVideoResp().mergeFrom(input);
        }
    }

    /**
     * Request with sid and serialNumber, both int64 varints in fields 1 and 2.
     */
    public static final class EndRecordVideoReq extends
    com.google.protobuf.nano.MessageNano {

        public static volatile EndRecordVideoReq[] _emptyArray;
        public static EndRecordVideoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EndRecordVideoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int64 sid = 1;
        public long sid;

        // optional int64 serialNumber = 2;
        public long serialNumber;

        public EndRecordVideoReq() {
            clear();
        }

        public EndRecordVideoReq clear() {
            sid = 0L;
            serialNumber = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(1, sid);
            }
            // serialNumber 0 is not written. A negative value takes the full 10 varint bytes plus
            // 1 tag byte.
            if (serialNumber != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(2, serialNumber);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            if (serialNumber != 0L) {
                output.writeInt64(2, serialNumber);
            }
            super.writeTo(output);
        }

        @Override
        public EndRecordVideoReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    // 16 is field 2 varint. serialNumber is read as int64 here, unlike the int32
                    // field 2 in the mode and status requests.
                    case 16: {
                        serialNumber = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static EndRecordVideoReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new EndRecordVideoReq(), data);
        }

        public static EndRecordVideoReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new EndRecordVideoReq().mergeFrom(input);
        }
    }

    /**
     * Response with code and message, with the same layout as the other responses in this file.
     */
    public static final class StartRecordVideoResp extends
    com.google.protobuf.nano.MessageNano {

        public static volatile StartRecordVideoResp[] _emptyArray;
        public static StartRecordVideoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartRecordVideoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 code = 1;
        public int code;

        // optional string message = 2;
        public String message;

        public StartRecordVideoResp() {
            clear();
        }

        public StartRecordVideoResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, code);
            }
            // message must not be null. An empty string is not written.
            if (!message.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, message);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        @Override
        public StartRecordVideoResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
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
                }
            }
        }

        public static StartRecordVideoResp parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new StartRecordVideoResp(), data);
        }

        public static StartRecordVideoResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new StartRecordVideoResp().mergeFrom(input);
        }
    }

    /**
     * Request with sid and serialNumber, with the same int64 layout as EndRecordVideoReq.
     */
    public static final class StartRecordVideoReq extends
    com.google.protobuf.nano.MessageNano {

        public static volatile StartRecordVideoReq[] _emptyArray;
        public static StartRecordVideoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartRecordVideoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int64 sid = 1;
        public long sid;

        // optional int64 serialNumber = 2;
        public long serialNumber;

        public StartRecordVideoReq() {
            clear();
        }

        public StartRecordVideoReq clear() {
            sid = 0L;
            serialNumber = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(1, sid);
            }
            // Zero values are skipped here and in writeTo alike, so 0 and absent read back the
            // same.
            if (serialNumber != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(2, serialNumber);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            if (serialNumber != 0L) {
                output.writeInt64(2, serialNumber);
            }
            super.writeTo(output);
        }

        @Override
        public StartRecordVideoReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // False means an end-group tag was read. Any other unknown field is
                        // skipped without being stored.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        serialNumber = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static StartRecordVideoReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new StartRecordVideoReq(), data);
        }

        public static StartRecordVideoReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new StartRecordVideoReq().mergeFrom(input);
        }
    }
}
