package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface LpfMedia {
    /**
     * 切换房间交互响应
     */
    final class ChangeLiveRoomTypeResp extends MessageNano  {
        public static volatile ChangeLiveRoomTypeResp[] _emptyArray;
        /**
         * 错误码
         */
        public int code;
        /**
         * 错误信息
         */
        public String message;
        /**
         * 拓展字段
         */
        public String extend;

        /**
         * Lazily creates one shared zero-length array. The second null check inside the lock stops
         * two threads from each creating one. The volatile field makes the finished array visible
         * to threads that skip the lock.
         */
        public static ChangeLiveRoomTypeResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChangeLiveRoomTypeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChangeLiveRoomTypeResp() {
            clear();
        }

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
         * Empty input yields a message with all defaults.
         */
        public static ChangeLiveRoomTypeResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChangeLiveRoomTypeResp(), data);
        }

        /**
         * Resets every field to its proto default and returns this for chaining. The constructor
         * relies on it so that strings start as "" rather than null.
         */
        public ChangeLiveRoomTypeResp clear() {
            code = 0;
            message = "";
            extend = "";
            // -1 marks the size as not yet computed, so a later size query recomputes it instead
            // of using a stale count.
            cachedSize = -1;
            return this;
        }

        /**
         * Returns the encoded byte count. Its conditions must stay identical to those in writeTo,
         * because output is sized from this count and a mismatch leaves the buffer short or
         * padded. For example, code = 1 takes 2 bytes (tag, value). code = -1 takes 11 bytes,
         * because a negative int32 is sign-extended to a ten-byte varint. message = "ok" takes 4
         * bytes (tag, length, two bytes).
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero and "" are never written, so a receiver cannot tell them from an absent field
            // and reads back the cleared default.
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            // message and extend must be non-null here, since equals on a null field throws
            // NullPointerException. The same holds in writeTo.
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (!extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, extend);
            }
            return size;
        }

        /**
         * Fields go out in field-number order, and each is skipped under the same condition used
         * in computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (!extend.equals("")) {
                output.writeString(3, extend);
            }
            super.writeTo(output);
        }

        /**
         * Parses from the current position until readTag returns 0 or an end-group tag is met.
         */
        public static ChangeLiveRoomTypeResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ChangeLiveRoomTypeResp().mergeFrom(input);
        }

        @Override
        public ChangeLiveRoomTypeResp mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Each field is assigned as it is met. A field that appears twice ends with its last
            // value, and fields absent from the input keep what the instance already held, so call
            // clear() before reusing an instance.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the parse normally.
                    case 0:
                        return this;
                    // A tag is (field number << 3) | wire type. So 8 is field 1 as a varint, and
                    // 18 and 26 are fields 2 and 3 as length-delimited strings. A known field sent
                    // with another wire type matches no case and is skipped by the default branch.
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
                    // Unknown fields are skipped and not stored anywhere in this class, so writing
                    // a parsed message back out drops them. A false result, as for an end-group
                    // tag, also ends this message.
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
     * 切换房间交互请求
     */
    final class ChangeLiveRoomTypeReq extends MessageNano  {
        public static volatile ChangeLiveRoomTypeReq[] _emptyArray;
        /**
         * sid
         */
        public long sid;
        /**
         * 目标直播业务类型
         */
        public int targetLiveBzType;
        /**
         * 定位位置比例缩放类型
         */
        public int positionStretchType;
        /**
         * 原交互业务类型
         */
        public int originInterconnectBzType;
        /**
         * 目标交互业务类型
         */
        public int targetInterconnectBzType;
        /**
         * 拓展字段
         */
        public String extend;

        public static ChangeLiveRoomTypeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChangeLiveRoomTypeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChangeLiveRoomTypeReq() {
            clear();
        }

        public static ChangeLiveRoomTypeReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChangeLiveRoomTypeReq(), data);
        }

        /**
         * Resets all six fields to 0 or "", which are also the values that writeTo leaves out.
         */
        public ChangeLiveRoomTypeReq clear() {
            sid = 0L;
            targetLiveBzType = 0;
            positionStretchType = 0;
            originInterconnectBzType = 0;
            targetInterconnectBzType = 0;
            extend = "";
            cachedSize = -1;
            return this;
        }

        /**
         * sid = 1 takes 2 bytes, while any negative sid takes 11 (tag plus ten varint bytes). Each
         * nonzero int32 field adds at least 2 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, sid);
            }
            if (targetLiveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, targetLiveBzType);
            }
            if (positionStretchType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, positionStretchType);
            }
            if (originInterconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, originInterconnectBzType);
            }
            if (targetInterconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, targetInterconnectBzType);
            }
            // extend must be non-null; a null value throws at equals here and in writeTo.
            if (!extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, extend);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            if (targetLiveBzType != 0) {
                output.writeInt32(2, targetLiveBzType);
            }
            if (positionStretchType != 0) {
                output.writeInt32(3, positionStretchType);
            }
            if (originInterconnectBzType != 0) {
                output.writeInt32(4, originInterconnectBzType);
            }
            if (targetInterconnectBzType != 0) {
                output.writeInt32(5, targetInterconnectBzType);
            }
            if (!extend.equals("")) {
                output.writeString(6, extend);
            }
            super.writeTo(output);
        }

        public static ChangeLiveRoomTypeReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ChangeLiveRoomTypeReq().mergeFrom(input);
        }

        @Override
        public ChangeLiveRoomTypeReq mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8, 16, 24, 32 and 40 are fields 1 to 5 as varints. 50 is field 6
                    // length-delimited: (6 << 3) | 2.
                    case 8: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.targetLiveBzType = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.positionStretchType = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.originInterconnectBzType = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.targetInterconnectBzType = input.readInt32();
                        break;
                    }
                    case 50: {
                        this.extend = input.readString();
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
     * 多维度更新流媒体类型-响应
     */
    final class UpdateMediaTypeResp extends MessageNano  {
        public static volatile UpdateMediaTypeResp[] _emptyArray;
        /**
         * 错误码
         */
        public int code;
        /**
         * 错误信息
         */
        public String message;

        public static UpdateMediaTypeResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateMediaTypeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UpdateMediaTypeResp() {
            clear();
        }

        public static UpdateMediaTypeResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateMediaTypeResp(), data);
        }

        public UpdateMediaTypeResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            // message must be non-null, or equals throws here and in writeTo.
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        public static UpdateMediaTypeResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UpdateMediaTypeResp().mergeFrom(input);
        }

        @Override
        public UpdateMediaTypeResp mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Same layout as ChangeLiveRoomTypeResp minus extend: 8 is code as a varint,
                    // and 18 is message length-delimited.
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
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
     * 多维度更新流媒体类型-请求
     */
    final class UpdateMediaTypeReq extends MessageNano  {
        public static volatile UpdateMediaTypeReq[] _emptyArray;
        /**
         * sid
         */
        public long sid;
        /**
         * 流媒体类型
         */
        public int mediaType;
        /**
         * 操作人uid
         */
        public long updateUid;

        public static UpdateMediaTypeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateMediaTypeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UpdateMediaTypeReq() {
            clear();
        }

        public static UpdateMediaTypeReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateMediaTypeReq(), data);
        }

        /**
         * mediaType resets to 0, which is also one of the values mergeFrom accepts.
         */
        public UpdateMediaTypeReq clear() {
            sid = 0L;
            mediaType = 0;
            updateUid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, sid);
            }
            if (mediaType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, mediaType);
            }
            // updateUid follows the same rule as sid: 0 is omitted, and a negative value costs ten
            // varint bytes.
            if (updateUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, updateUid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            // No range check is made here, so a mediaType outside 0 to 3 is still sent, but
            // mergeFrom in this class will not read it back.
            if (mediaType != 0) {
                output.writeInt32(2, mediaType);
            }
            if (updateUid != 0L) {
                output.writeInt64(3, updateUid);
            }
            super.writeTo(output);
        }

        public static UpdateMediaTypeReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UpdateMediaTypeReq().mergeFrom(input);
        }

        @Override
        public UpdateMediaTypeReq mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A negative sid is read back intact from its ten-byte varint.
                    case 8: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        // Only media types 0 to 3 are accepted. Any other number is dropped
                        // without error, so mediaType keeps whatever it held before, which is 0 on
                        // a freshly parsed message.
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
                    case 24: {
                        this.updateUid = input.readInt64();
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
     * 流停推CDN响应
     */
    final class StreamStopCDNResp extends MessageNano  {
        public static volatile StreamStopCDNResp[] _emptyArray;
        /**
         * 错误码
         */
        public int code;
        /**
         * 错误信息
         */
        public String message;

        public static StreamStopCDNResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StreamStopCDNResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StreamStopCDNResp() {
            clear();
        }

        public static StreamStopCDNResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StreamStopCDNResp(), data);
        }

        public StreamStopCDNResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            // message must be non-null, or equals throws here and in writeTo.
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        public static StreamStopCDNResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new StreamStopCDNResp().mergeFrom(input);
        }

        @Override
        public StreamStopCDNResp mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is code as a varint, and 18 is message length-delimited. Other tags are
                    // skipped.
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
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
     * 流停推CDN请求
     */
    final class StreamStopCDNReq extends MessageNano  {
        public static volatile StreamStopCDNReq[] _emptyArray;
        /**
         * biz_sid
         */
        public String bzSid;

        public static StreamStopCDNReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StreamStopCDNReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StreamStopCDNReq() {
            clear();
        }

        public static StreamStopCDNReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StreamStopCDNReq(), data);
        }

        public StreamStopCDNReq clear() {
            bzSid = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // bzSid must be non-null, or computeSerializedSize and writeTo throw
            // NullPointerException. An empty bzSid is not sent at all.
            if (!bzSid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, bzSid);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!bzSid.equals("")) {
                output.writeString(1, bzSid);
            }
            super.writeTo(output);
        }

        public static StreamStopCDNReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new StreamStopCDNReq().mergeFrom(input);
        }

        @Override
        public StreamStopCDNReq mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 length-delimited: (1 << 3) | 2.
                    case 10: {
                        this.bzSid = input.readString();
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
     * 流推CDN响应
     */
    final class StreamPushCDNResp extends MessageNano  {
        public static volatile StreamPushCDNResp[] _emptyArray;
        /**
         * 错误码
         */
        public int code;
        /**
         * 错误信息
         */
        public String message;

        public static StreamPushCDNResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StreamPushCDNResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StreamPushCDNResp() {
            clear();
        }

        public static StreamPushCDNResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StreamPushCDNResp(), data);
        }

        public StreamPushCDNResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            // message must be non-null, or equals throws here and in writeTo.
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        public static StreamPushCDNResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new StreamPushCDNResp().mergeFrom(input);
        }

        @Override
        public StreamPushCDNResp mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is code as a varint, and 18 is message length-delimited. Other tags are
                    // skipped.
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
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
