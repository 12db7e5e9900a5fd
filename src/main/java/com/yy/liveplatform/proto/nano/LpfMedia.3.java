package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Container for the message classes. Each class writes only fields that differ from their default,
 * so an empty string, zero or false value is never sent, and a reader cannot tell it apart from an
 * absent field.
 */
public interface LpfMedia {

    /**
     * Request with three string fields numbered 1 to 3, all sent as length-delimited values.
     */
    final class EndLiveV2Req extends com.google.protobuf.nano.MessageNano {

        /**
         * Shared zero-length array, created once. It is volatile so the double-checked lock in
         * emptyArray publishes it to other threads.
         */
        public static volatile EndLiveV2Req[] _emptyArray;
        /**
         * 扩展字段
         */
        public String extend;

        public String mediaStreamId;

        public String mediaStreamUid;

        public EndLiveV2Req() {
            clear();
        }

        /**
         * Returns one shared empty array so callers need not allocate a new one each time.
         */
        public static EndLiveV2Req[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock because another thread may have created the
                    // array after the first, unlocked check.
                    if (_emptyArray == null) {
                        _emptyArray = new EndLiveV2Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
         */
        public static EndLiveV2Req parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EndLiveV2Req(), data);
        }

        /**
         * Strings are reset to "" rather than null because computeSerializedSize and writeTo call
         * equals on them, and a null field would throw NullPointerException there. A cachedSize of
         * -1 marks the stored size as not yet computed.
         */
        public EndLiveV2Req clear() {
            extend = "";
            mediaStreamId = "";
            mediaStreamUid = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Must skip exactly the same fields as writeTo. If the two disagree, the length prefix
         * written for this message inside another message no longer matches its bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.extend.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(1, this.extend);
            }
            if (!this.mediaStreamId.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(2, this.mediaStreamId);
            }
            if (!this.mediaStreamUid.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, this.mediaStreamUid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.extend.equals("")) {
              output.writeString(1, this.extend);
            }
            if (!this.mediaStreamId.equals("")) {
              output.writeString(2, this.mediaStreamId);
            }
            if (!this.mediaStreamUid.equals("")) {
              output.writeString(3, this.mediaStreamUid);
            }
            // The base class part is written after this class's own fields.
            super.writeTo(output);
        }

        /**
         * Does not clear first. Fields missing from the input keep their current values, and when
         * a field appears more than once, the last value read wins.
         */
        @Override
        public EndLiveV2Req mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Java matches case labels by value, so the default branch placed first still
                // handles only the tags not listed below.
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the message.
                    case 0:
                        return this;
                    default: {
                    // Skips a field this class does not know. A false result, returned for an
                    // end-group tag, stops parsing here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                        // A tag is the field number shifted left by 3, OR the wire type. For
                        // example, 10 = 1 << 3 | 2 is field 1 with a length-delimited value, and
                        // 18 and 26 are fields 2 and 3 in the same way.
                        case 10: {
                            this.extend = input.readString();
                            break;
                        }
                        case 18: {
                            this.mediaStreamId = input.readString();
                            break;
                        }
                        case 26: {
                            this.mediaStreamUid = input.readString();
                            break;
                        }
                }
            }
        }

        public static EndLiveV2Req parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new EndLiveV2Req().mergeFrom(input);
        }
    }

    /**
     * Response carrying an int32 code, two strings and an int64 id. A code of 0 is never sent.
     */
    final class EndLiveV2Resp extends com.google.protobuf.nano.MessageNano {

        public static volatile EndLiveV2Resp[] _emptyArray;
        /**
         * 错误码
         */
        public int code;

        /**
         * 错误信息
         */
        public String message;

        /**
         * 扩展字段
         */
        public String extend;

        public long liveHistoryId;

        public EndLiveV2Resp() {
            clear();
        }

        public static EndLiveV2Resp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EndLiveV2Resp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static EndLiveV2Resp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EndLiveV2Resp(), data);
        }

        public EndLiveV2Resp clear() {
            code = 0;
            message = "";
            extend = "";
            liveHistoryId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A negative code is still sent as an int32 varint, which takes 10 bytes on the wire.
            if (this.code != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (!this.extend.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, this.extend);
            }
            // An id of 0 is not sent, so a reader gets 0 whether the sender set it or left it out.
            if (this.liveHistoryId != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(4, this.liveHistoryId);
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
            if (!this.extend.equals("")) {
              output.writeString(3, this.extend);
            }
            if (this.liveHistoryId != 0L) {
              output.writeInt64(4, this.liveHistoryId);
            }
            super.writeTo(output);
        }

        @Override
        public EndLiveV2Resp mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        // 8 = 1 << 3 | 0 is field 1 as a varint.
                        case 8: {
                            this.code = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.message = input.readString();
                            break;
                        }
                        case 26: {
                            this.extend = input.readString();
                            break;
                        }
                        // 32 = 4 << 3 | 0 is field 4 as a varint.
                        case 32: {
                            this.liveHistoryId = input.readInt64();
                            break;
                        }
                }
            }
        }

        public static EndLiveV2Resp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new EndLiveV2Resp().mergeFrom(input);
        }
    }

    /**
     * Message with ten fields, numbered 1 to 10. It is also carried inside GetLiveInfoResp as
     * field 3.
     */
    final class BaseLiveInfo extends com.google.protobuf.nano.MessageNano {

        public static volatile BaseLiveInfo[] _emptyArray;
        public long uid;

        public long sid;

        /**
         * 直播标题
         */
        public String title;

        public String rtCoverUrl;

        /**
         * 上传的直播封面
         */
        public String uploadCoverUrl;

        /**
         * 开播状态
         */
        public int liveStatus;

        /**
         * 开播时间
         */
        public long startTime;

        /**
         * 关播时间
         */
        public long endTime;

        public boolean statelessLive;

        /**
         * 直播业务类型
         */
        public int liveBzType;

        public BaseLiveInfo() {
            clear();
        }

        public static BaseLiveInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BaseLiveInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static BaseLiveInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BaseLiveInfo(), data);
        }

        public BaseLiveInfo clear() {
            uid = 0L;
            sid = 0L;
            title = "";
            rtCoverUrl = "";
            uploadCoverUrl = "";
            liveStatus = 0;
            startTime = 0L;
            endTime = 0L;
            statelessLive = false;
            liveBzType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
            }
            if (this.sid != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(2, this.sid);
            }
            if (!this.title.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
            }
            if (!this.rtCoverUrl.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(4, this.rtCoverUrl);
            }
            if (!this.uploadCoverUrl.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(5, this.uploadCoverUrl);
            }
            if (this.liveStatus != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(6, this.liveStatus);
            }
            if (this.startTime != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(7, this.startTime);
            }
            if (this.endTime != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(8, this.endTime);
            }
            // A false value is not sent, so only true reaches the wire.
            if (this.statelessLive != false) {
              size += CodedOutputByteBufferNano.computeBoolSize(9, this.statelessLive);
            }
            if (this.liveBzType != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(10, this.liveBzType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.uid != 0L) {
              output.writeInt64(1, this.uid);
            }
            if (this.sid != 0L) {
              output.writeInt64(2, this.sid);
            }
            if (!this.title.equals("")) {
              output.writeString(3, this.title);
            }
            if (!this.rtCoverUrl.equals("")) {
              output.writeString(4, this.rtCoverUrl);
            }
            if (!this.uploadCoverUrl.equals("")) {
              output.writeString(5, this.uploadCoverUrl);
            }
            if (this.liveStatus != 0) {
              output.writeInt32(6, this.liveStatus);
            }
            if (this.startTime != 0L) {
              output.writeInt64(7, this.startTime);
            }
            if (this.endTime != 0L) {
              output.writeInt64(8, this.endTime);
            }
            if (this.statelessLive != false) {
              output.writeBool(9, this.statelessLive);
            }
            if (this.liveBzType != 0) {
              output.writeInt32(10, this.liveBzType);
            }
            super.writeTo(output);
        }

        @Override
        public BaseLiveInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        // 8 and 16 are fields 1 and 2 as varints.
                        case 8: {
                            this.uid = input.readInt64();
                            break;
                        }
                        case 16: {
                            this.sid = input.readInt64();
                            break;
                        }
                        // 26, 34 and 42 are fields 3, 4 and 5 as length-delimited strings (for
                        // example, 42 = 5 << 3 | 2).
                        case 26: {
                            this.title = input.readString();
                            break;
                        }
                        case 34: {
                            this.rtCoverUrl = input.readString();
                            break;
                        }
                        case 42: {
                            this.uploadCoverUrl = input.readString();
                            break;
                        }
                        // 48, 56, 64, 72 and 80 are fields 6 to 10 as varints (for example, 72 = 9
                        // << 3 | 0).
                        case 48: {
                            this.liveStatus = input.readInt32();
                            break;
                        }
                        case 56: {
                            this.startTime = input.readInt64();
                            break;
                        }
                        case 64: {
                            this.endTime = input.readInt64();
                            break;
                        }
                        case 72: {
                            this.statelessLive = input.readBool();
                            break;
                        }
                        case 80: {
                            this.liveBzType = input.readInt32();
                            break;
                        }
                }
            }
        }

        public static BaseLiveInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BaseLiveInfo().mergeFrom(input);
        }
    }

    /**
     * Request with an int64 field 1 and an int32 field 2. Both are left out when zero.
     */
    final class GetLiveInfoReq extends com.google.protobuf.nano.MessageNano {

        public static volatile GetLiveInfoReq[] _emptyArray;
        public long uid;

        /**
         * 直播业务类型
         */
        public int liveBzType;

        public GetLiveInfoReq() {
            clear();
        }

        public static GetLiveInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetLiveInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveInfoReq(), data);
        }

        public GetLiveInfoReq clear() {
            uid = 0L;
            liveBzType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
            }
            if (this.liveBzType != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(2, this.liveBzType);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.uid != 0L) {
              output.writeInt64(1, this.uid);
            }
            if (this.liveBzType != 0) {
              output.writeInt32(2, this.liveBzType);
            }
            super.writeTo(output);
        }

        @Override
        public GetLiveInfoReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        // 8 = 1 << 3 | 0 and 16 = 2 << 3 | 0.
                        case 8: {
                            this.uid = input.readInt64();
                            break;
                        }
                        case 16: {
                            this.liveBzType = input.readInt32();
                            break;
                        }
                }
            }
        }

        public static GetLiveInfoReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GetLiveInfoReq().mergeFrom(input);
        }
    }

    /**
     * GetLiveInfo Resp
     */
    final class GetLiveInfoResp extends com.google.protobuf.nano.MessageNano {

        public static volatile GetLiveInfoResp[] _emptyArray;
        /**
         * 错误码
         */
        public int code;

        /**
         * 错误信息
         */
        public String message;

        /**
         * 直播信息
         */
        public BaseLiveInfo baseLiveInfo;

        public GetLiveInfoResp() {
            clear();
        }

        public static GetLiveInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static GetLiveInfoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveInfoResp(), data);
        }

        /**
         * A null baseLiveInfo means the nested message is absent and is left out when writing.
         */
        public GetLiveInfoResp clear() {
            code = 0;
            message = "";
            baseLiveInfo = null;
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
            // The nested message is written with a length prefix taken from its own
            // computeSerializedSize.
            if (this.baseLiveInfo != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(3, this.baseLiveInfo);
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
            if (this.baseLiveInfo != null) {
              output.writeMessage(3, this.baseLiveInfo);
            }
            super.writeTo(output);
        }

        @Override
        public GetLiveInfoResp mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        case 26: {
                            // Merges into an existing instance instead of replacing it. If field 3
                            // occurs twice, fields set only in the first occurrence survive.
                            if (this.baseLiveInfo == null) {
                              this.baseLiveInfo = new BaseLiveInfo();
                            }
                            input.readMessage(this.baseLiveInfo);
                            break;
                        }
                }
            }
        }

        public static GetLiveInfoResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GetLiveInfoResp().mergeFrom(input);
        }
    }

    /**
     * Notice with an int64 field 1, an enum-valued int32 field 2 and an int64 field 3.
     */
    final class UpdateMediaTypeNotice extends com.google.protobuf.nano.MessageNano {

        public static volatile UpdateMediaTypeNotice[] _emptyArray;
        public long sid;

        public int mediaType;

        public long operaUid;

        public UpdateMediaTypeNotice() {
            clear();
        }

        public static UpdateMediaTypeNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateMediaTypeNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static UpdateMediaTypeNotice parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateMediaTypeNotice(), data);
        }

        public UpdateMediaTypeNotice clear() {
            sid = 0L;
            mediaType = 0;
            operaUid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            if (this.mediaType != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(2, this.mediaType);
            }
            if (this.operaUid != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(3, this.operaUid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sid != 0L) {
              output.writeInt64(1, this.sid);
            }
            if (this.mediaType != 0) {
              output.writeInt32(2, this.mediaType);
            }
            if (this.operaUid != 0L) {
              output.writeInt64(3, this.operaUid);
            }
            super.writeTo(output);
        }

        @Override
        public UpdateMediaTypeNotice mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        // 16 = 2 << 3 | 0 is field 2 as a varint.
                        case 16: {
                            // Unknown enum values are ignored
                            int value = input.readInt32();
                            // Only 0 to 3 are kept. On a fresh message, a value of 7 on the wire
                            // leaves mediaType at 0. On a reused message, it keeps the earlier
                            // value. writeTo does not enforce this range, so a value set directly
                            // in code is sent as it is.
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
                        // 24 = 3 << 3 | 0 is field 3 as a varint.
                        case 24: {
                            this.operaUid = input.readInt64();
                            break;
                        }
                }
            }
        }

        public static UpdateMediaTypeNotice parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UpdateMediaTypeNotice().mergeFrom(input);
        }
    }
}
