package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Groups the media message classes. Each nested class encodes and decodes one message in protobuf
 * wire format, writing its fields in ascending field-number order.
 */
public interface LpfMedia {

    /**
     * 直播心跳请求
     */
    public static final class LiveHeartbeatReq extends MessageNano {

        /**
         * Shared zero-length array handed out by emptyArray(). It is volatile so that the
         * double-checked lazy initialisation publishes a fully built array to other threads.
         */
        public static volatile LiveHeartbeatReq[] _emptyArray;

        public long sid;

        /**
         * 客户端流状态，只接受 0、1、2
         */
        public int clientStreamStatus;

        /**
         * Every call after the first returns the same zero-length instance. The second null check
         * inside the lock stops two racing threads from each allocating one.
         */
        public static LiveHeartbeatReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveHeartbeatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LiveHeartbeatReq() {
            clear();
        }

        public LiveHeartbeatReq clear() {
            sid = 0L;
            clientStreamStatus = 0;
            // Setting cachedSize to -1 discards any size computed before the reset, so it is not
            // reused for the cleared contents.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields equal to their default are left off the wire, so a receiver cannot tell an
            // explicit 0 from an unset field. The conditions here must match writeTo exactly, or
            // the computed size will disagree with the bytes written.
            if (this.sid != 0L) {
                // Field 1 as a varint costs one tag byte plus 1 to 10 value bytes. For example,
                // sid = 300 takes 1 + 2 = 3 bytes.
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            if (this.clientStreamStatus != 0) {
                // A negative int32 is sign-extended to 64 bits on the wire, so any value below 0
                // costs the full 10 value bytes plus the tag byte.
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.clientStreamStatus);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            if (this.clientStreamStatus != 0) {
                output.writeInt32(2, this.clientStreamStatus);
            }
            // Base-class output is written after this class's fields, matching the
            // super.computeSerializedSize() term counted in the size.
            super.writeTo(output);
        }

        /**
         * Tags are read until the input ends, overwriting fields already set on this object. If a
         * field appears twice in the stream, the last occurrence wins.
         */
        @Override
        public LiveHeartbeatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is (field number << 3) | wire type, so 8 is field 1 as a varint and 16 is
                // field 2 as a varint.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once the input is exhausted, which ends the message.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped, not stored, so writing this object back out
                        // drops them. parseUnknownField returns false on an end-group tag, which
                        // also ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        // 未知的枚举值被忽略
                        final int value = input.readInt32();
                        // Values other than 0, 1 and 2 are read and then dropped, so
                        // clientStreamStatus keeps whatever it held before this merge. Parsing
                        // into a fresh object leaves it at 0.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.clientStreamStatus = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new object from one complete encoded message. Malformed or truncated bytes
         * throw InvalidProtocolBufferNanoException, and an empty array yields an object with all
         * defaults.
         */
        public static LiveHeartbeatReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveHeartbeatReq(), data);
        }

        /**
         * Reads from the current position until the input reports its end. The input must
         * therefore be limited to this message's bytes when more data follows.
         */
        public static LiveHeartbeatReq parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new LiveHeartbeatReq().mergeFrom(input);
        }
    }

    /**
     * 心跳响应
     */
    public static final class LiveHeartbeatResp extends MessageNano {

        public static volatile LiveHeartbeatResp[] _emptyArray;

        /**
         * 错误码
         */
        public int code;

        /**
         * 描述
         */
        public String message;

        /**
         * 流状态检测结果
         */
        public int liveCheckResult;

        /**
         * 互联流状态检测结果
         */
        public int liveInterconnectCheckResult;

        public static LiveHeartbeatResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveHeartbeatResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LiveHeartbeatResp() {
            clear();
        }

        public LiveHeartbeatResp clear() {
            code = 0;
            // Strings start as "" rather than null because computeSerializedSize and writeTo call
            // equals on them. Assigning null to message makes both throw NullPointerException.
            message = "";
            liveCheckResult = 0;
            liveInterconnectCheckResult = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            // An empty message is treated as unset and left off the wire.
            if (!this.message.equals("")) {
                // Field 2 with wire type 2 is written as a tag byte, a length varint, then the
                // UTF-8 bytes. For example, "ok" takes 1 + 1 + 2 = 4 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.liveCheckResult != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.liveCheckResult);
            }
            if (this.liveInterconnectCheckResult != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.liveInterconnectCheckResult);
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
            if (this.liveCheckResult != 0) {
                output.writeInt32(3, this.liveCheckResult);
            }
            if (this.liveInterconnectCheckResult != 0) {
                output.writeInt32(4, this.liveInterconnectCheckResult);
            }
            super.writeTo(output);
        }

        @Override
        public LiveHeartbeatResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.code = input.readInt32();
                        break;
                    }
                    // 18 = (2 << 3) | 2, the length-delimited message string. 24 and 32 are the
                    // varint fields 3 and 4.
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    case 24: {
                        // liveCheckResult and liveInterconnectCheckResult accept any int32, unlike
                        // the range-checked status and media type fields in the request classes.
                        this.liveCheckResult = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.liveInterconnectCheckResult = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static LiveHeartbeatResp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveHeartbeatResp(), data);
        }

        public static LiveHeartbeatResp parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new LiveHeartbeatResp().mergeFrom(input);
        }
    }

    /**
     * 开播请求
     */
    public static final class StartExtLiveReq extends MessageNano {

        public static volatile StartExtLiveReq[] _emptyArray;

        public long sid;

        /**
         * 外部直播业务类型
         */
        public int extLiveBzType;

        /**
         * 媒体类型，只接受 0-3
         */
        public int mediaType;

        /**
         * 扩展字段
         */
        public String extend;

        public static StartExtLiveReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartExtLiveReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StartExtLiveReq() {
            clear();
        }

        public StartExtLiveReq clear() {
            sid = 0L;
            extLiveBzType = 0;
            mediaType = 0;
            extend = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            if (this.extLiveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.extLiveBzType);
            }
            if (this.mediaType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.mediaType);
            }
            if (!this.extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.extend);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            if (this.extLiveBzType != 0) {
                output.writeInt32(2, this.extLiveBzType);
            }
            if (this.mediaType != 0) {
                output.writeInt32(3, this.mediaType);
            }
            if (!this.extend.equals("")) {
                output.writeString(4, this.extend);
            }
            super.writeTo(output);
        }

        @Override
        public StartExtLiveReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.extLiveBzType = input.readInt32();
                        break;
                    }
                    // 24 = (3 << 3) | 0, mediaType as a varint.
                    case 24: {
                        // 未知的枚举值被忽略
                        final int value = input.readInt32();
                        // Only mediaType values 0 through 3 are stored. Any other value is
                        // consumed and ignored, which leaves the previous mediaType in place
                        // rather than resetting it.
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
                    // 34 = (4 << 3) | 2, the length-delimited extend string.
                    case 34: {
                        this.extend = input.readString();
                        break;
                    }
                }
            }
        }

        public static StartExtLiveReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartExtLiveReq(), data);
        }

        public static StartExtLiveReq parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new StartExtLiveReq().mergeFrom(input);
        }
    }

    /**
     * 开播响应
     */
    public static final class StartExtLiveResp extends MessageNano {

        public static volatile StartExtLiveResp[] _emptyArray;

        /**
         * 错误码
         */
        public int code;

        /**
         * 描述
         */
        public String message;

        public String streamUid;

        public long sid;

        /**
         * 直播开始时间
         */
        public long liveStartTime;

        /**
         * 扩展字段
         */
        public String extend;

        /**
         * 外部直播业务类型
         */
        public int extLiveBzType;

        public String token;

        public static StartExtLiveResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartExtLiveResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StartExtLiveResp() {
            clear();
        }

        /**
         * All four string fields start as "" so the equals checks in the serializers never meet
         * null. Callers must not assign null to any of them.
         */
        public StartExtLiveResp clear() {
            code = 0;
            message = "";
            streamUid = "";
            sid = 0L;
            liveStartTime = 0L;
            extend = "";
            extLiveBzType = 0;
            token = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (!this.streamUid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.streamUid);
            }
            // In this response sid is field 4, not field 1 as in the requests, so it decodes under
            // tag 32.
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.sid);
            }
            if (this.liveStartTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.liveStartTime);
            }
            if (!this.extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.extend);
            }
            if (this.extLiveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.extLiveBzType);
            }
            if (!this.token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.token);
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
            if (!this.streamUid.equals("")) {
                output.writeString(3, this.streamUid);
            }
            if (this.sid != 0L) {
                output.writeInt64(4, this.sid);
            }
            if (this.liveStartTime != 0L) {
                output.writeInt64(5, this.liveStartTime);
            }
            if (!this.extend.equals("")) {
                output.writeString(6, this.extend);
            }
            if (this.extLiveBzType != 0) {
                output.writeInt32(7, this.extLiveBzType);
            }
            if (!this.token.equals("")) {
                output.writeString(8, this.token);
            }
            // The write order here must stay field 1 through 8, the same order
            // computeSerializedSize sums.
            super.writeTo(output);
        }

        @Override
        public StartExtLiveResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    // 26 = (3 << 3) | 2 for streamUid. The later tags up to 66 = (8 << 3) | 2 for
                    // token follow the same rule.
                    case 26: {
                        this.streamUid = input.readString();
                        break;
                    }
                    case 32: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 40: {
                        this.liveStartTime = input.readInt64();
                        break;
                    }
                    case 50: {
                        this.extend = input.readString();
                        break;
                    }
                    case 56: {
                        this.extLiveBzType = input.readInt32();
                        break;
                    }
                    case 66: {
                        this.token = input.readString();
                        break;
                    }
                }
            }
        }

        public static StartExtLiveResp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartExtLiveResp(), data);
        }

        public static StartExtLiveResp parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new StartExtLiveResp().mergeFrom(input);
        }
    }

    /**
     * 结束外部直播请求
     */
    public static final class EndExtLiveReq extends MessageNano {

        public static volatile EndExtLiveReq[] _emptyArray;

        public long sid;

        /**
         * 外部直播业务类型
         */
        public int extLiveBzType;

        /**
         * 媒体类型，只接受 0-3
         */
        public int mediaType;

        /**
         * 扩展字段
         */
        public String extend;

        /**
         * 关闭人的 uid
         */
        public long closeUid;

        public static EndExtLiveReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EndExtLiveReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EndExtLiveReq() {
            clear();
        }

        /**
         * Resets all five fields, with extend set to "" because the serializers call equals on it.
         */
        public EndExtLiveReq clear() {
            sid = 0L;
            extLiveBzType = 0;
            mediaType = 0;
            extend = "";
            closeUid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            if (this.extLiveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.extLiveBzType);
            }
            if (this.mediaType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.mediaType);
            }
            if (!this.extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.extend);
            }
            // closeUid is field 5 and is omitted when 0, so a close with no uid cannot be told
            // apart from one that left it unset.
            if (this.closeUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.closeUid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            if (this.extLiveBzType != 0) {
                output.writeInt32(2, this.extLiveBzType);
            }
            if (this.mediaType != 0) {
                output.writeInt32(3, this.mediaType);
            }
            if (!this.extend.equals("")) {
                output.writeString(4, this.extend);
            }
            if (this.closeUid != 0L) {
                output.writeInt64(5, this.closeUid);
            }
            super.writeTo(output);
        }

        @Override
        public EndExtLiveReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.extLiveBzType = input.readInt32();
                        break;
                    }
                    case 24: {
                        // 未知的枚举值被忽略
                        final int value = input.readInt32();
                        // The same 0 to 3 filter as in StartExtLiveReq applies. An out-of-range
                        // mediaType is skipped and the earlier value stays.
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
                    case 34: {
                        this.extend = input.readString();
                        break;
                    }
                    // 40 = (5 << 3) | 0, closeUid as a varint.
                    case 40: {
                        this.closeUid = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static EndExtLiveReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EndExtLiveReq(), data);
        }

        public static EndExtLiveReq parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new EndExtLiveReq().mergeFrom(input);
        }
    }

    /**
     * 结束外部直播响应
     */
    public static final class EndExtLiveResp extends MessageNano {

        public static volatile EndExtLiveResp[] _emptyArray;

        /**
         * 错误码
         */
        public int code;

        /**
         * 描述
         */
        public String message;

        public static EndExtLiveResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EndExtLiveResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EndExtLiveResp() {
            clear();
        }

        public EndExtLiveResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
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
            super.writeTo(output);
        }

        /**
         * Only tags 8 and 18 are recognised here. Everything else goes through parseUnknownField
         * and is discarded.
         */
        @Override
        public EndExtLiveResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                }
            }
        }

        public static EndExtLiveResp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EndExtLiveResp(), data);
        }

        public static EndExtLiveResp parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new EndExtLiveResp().mergeFrom(input);
        }
    }
}
