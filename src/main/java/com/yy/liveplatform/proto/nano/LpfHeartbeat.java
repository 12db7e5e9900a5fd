/*
 * Defines the protobuf-nano messages for a heartbeat request and response, for a report of
 * live-publish media settings with its reply, and for a pushed quality result. Each class keeps
 * its fields as public members. clear() resets them to defaults, computeSerializedSize() and
 * writeTo() emit only non-default fields in field-number order, and mergeFrom() reads tags in a
 * loop until input ends. Messages nest: a report request holds a LivePublishMediaParam, which
 * holds one ConfigMediaParam and an array of EncodeMediaParam; the response and the cast each hold
 * a LivePublishQualityResult. The outer size must be computed after the last field change and
 * before writeTo, because nested messages are written using their cached sizes.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Classes nested in an interface are implicitly public and static, so the interface only groups
 * the messages under one name and has no members of its own.
 */
public interface LpfHeartbeat {
    
    /**
     * Holds three int32 fields at numbers 5 to 7. In this file it is used only as the element type
     * of LivePublishMediaParam.encodeParams, field 2.
     */
    final class EncodeMediaParam extends
            MessageNano {
        
        /**
         * Stays null until emptyArray() is first called. It is volatile so that a thread skipping
         * the lock in the double check sees a fully published array.
         */
        public static volatile EncodeMediaParam[] _emptyArray;
        
        /**
         * <code>optional int32 video_width = 5;</code>
         */
        public int videoWidth;
        
        /**
         * <code>optional int32 video_height = 6;</code>
         */
        public int videoHeight;
        
        /**
         * <code>optional int32 video_bitrate = 7;</code>
         */
        public int videoBitrate;
        
        /**
         * Uses double-checked locking on the library's shared lazy-init lock, so all callers get
         * the same zero-length instance. Sharing is harmless because a zero-length array has no
         * slots to change.
         */
        public static EncodeMediaParam[] emptyArray() {
            // Only lazily create the empty array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EncodeMediaParam[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        /**
         * Merges the whole array into a fresh instance through the library's static helper, which
         * reports malformed input as InvalidProtocolBufferNanoException rather than a plain
         * IOException.
         */
        public static EncodeMediaParam parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EncodeMediaParam(), data);
        }
        
        /**
         * Reads from an already positioned stream and stops at end of input or at an end-group
         * tag, leaving the stream there for the caller.
         */
        public static EncodeMediaParam parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new EncodeMediaParam().mergeFrom(input);
        }
        
        public EncodeMediaParam() {
            // Calling clear() here puts every field at its default and sets cachedSize to -1, so a
            // new instance serializes to zero bytes.
            clear();
        }
        
        public EncodeMediaParam clear() {
            videoWidth = 0;
            videoHeight = 0;
            videoBitrate = 0;
            // A cachedSize of -1 marks the size as unknown, so the library recomputes it the next
            // time the cached size is asked for. A size cached earlier is never carried over after
            // a reset.
            cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            // Starts from the base class's contribution, then adds each field that writeTo will
            // actually emit.
            int size = super.computeSerializedSize();
            // Zero is the default and is skipped. A reader leaves an absent field at 0, so the
            // value still round-trips. Example: videoWidth 1280 costs 3 bytes, one for tag 40 and
            // two for the varint, because 1280 is below 16384.
            if (videoWidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, videoWidth);
            }
            if (videoHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, videoHeight);
            }
            if (videoBitrate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, videoBitrate);
            }
            return size;
        }
        
        @Override
        public EncodeMediaParam mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Each tag is (field number << 3) | wire type. Fields 5, 6 and 7 use varint wire type
            // 0, which gives 40, 48 and 56. A tag of 0 means the input is exhausted.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Fields this class does not know are skipped and not kept, so
                        // re-serializing drops them. A false result means an end-group tag was
                        // reached, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 40: {
                        // If the field occurs more than once, each later occurrence overwrites the
                        // earlier one, so the last value on the wire wins.
                        videoWidth = input.readInt32();
                        break;
                    }
                    case 48: {
                        videoHeight = input.readInt32();
                        break;
                    }
                    case 56: {
                        videoBitrate = input.readInt32();
                        break;
                    }
                }
            }
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // These conditions must match computeSerializedSize exactly. An enclosing message
            // writes this message's length prefix from that computed size, so any mismatch would
            // corrupt the bytes that follow.
            if (videoWidth != 0) {
                output.writeInt32(5, videoWidth);
            }
            if (videoHeight != 0) {
                output.writeInt32(6, videoHeight);
            }
            if (videoBitrate != 0) {
                output.writeInt32(7, videoBitrate);
            }
            super.writeTo(output);
        }
    }
    
    /**
     * Holds four int32 fields at numbers 1 to 4, read as tags 8, 16, 24 and 32. It is stored
     * singly as field 1 of LivePublishMediaParam.
     */
    final class ConfigMediaParam extends
            MessageNano {
        
        public static volatile ConfigMediaParam[] _emptyArray;
        
        /**
         * <code>optional int32 video_width = 1;</code>
         */
        public int videoWidth;
        
        /**
         * <code>optional int32 video_height = 2;</code>
         */
        public int videoHeight;
        
        /**
         * <code>optional int32 video_bitrate = 3;</code>
         */
        public int videoBitrate;
        
        /**
         * <code>optional int32 video_frame_rate = 4;</code>
         */
        public int videoFrameRate;
        
        public static ConfigMediaParam[] emptyArray() {
            // Only lazily create the empty array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ConfigMediaParam[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static ConfigMediaParam parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ConfigMediaParam(), data);
        }
        
        public static ConfigMediaParam parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ConfigMediaParam().mergeFrom(input);
        }
        
        public ConfigMediaParam() {
            clear();
        }
        
        /**
         * Resets all four fields to 0. Anyone adding a field must also reset it here, or a reused
         * instance would carry the old value into the next parse.
         */
        public ConfigMediaParam clear() {
            videoWidth = 0;
            videoHeight = 0;
            videoBitrate = 0;
            videoFrameRate = 0;
            cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A negative int32 is sign-extended to a 10-byte varint. For example, videoWidth -1
            // costs 11 bytes with its tag, while 1 costs 2.
            if (videoWidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, videoWidth);
            }
            if (videoHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, videoHeight);
            }
            if (videoBitrate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, videoBitrate);
            }
            if (videoFrameRate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, videoFrameRate);
            }
            return size;
        }
        
        @Override
        public ConfigMediaParam mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    // Field 1 with wire type 0 gives tag 8. The other three cases follow the same
                    // rule: 2 gives 16, 3 gives 24, 4 gives 32.
                    case 8: {
                        videoWidth = input.readInt32();
                        break;
                    }
                    case 16: {
                        videoHeight = input.readInt32();
                        break;
                    }
                    case 24: {
                        videoBitrate = input.readInt32();
                        break;
                    }
                    case 32: {
                        videoFrameRate = input.readInt32();
                        break;
                    }
                }
            }
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (videoWidth != 0) {
                output.writeInt32(1, videoWidth);
            }
            if (videoHeight != 0) {
                output.writeInt32(2, videoHeight);
            }
            if (videoBitrate != 0) {
                output.writeInt32(3, videoBitrate);
            }
            if (videoFrameRate != 0) {
                // Field order in the output follows field numbers 1 to 4. Readers accept any
                // order, so the order only affects byte layout.
                output.writeInt32(4, videoFrameRate);
            }
            super.writeTo(output);
        }
    }
    
    /**
     * Combines one optional ConfigMediaParam (field 1), a repeated EncodeMediaParam list (field 2)
     * and an int32 codec type (field 3). It is carried as field 2 of
     * ReportLivePublishMediaParamReq.
     */
    final class LivePublishMediaParam extends
            MessageNano {
        
        public static volatile LivePublishMediaParam[] _emptyArray;
        
        /**
         * Null means the field is absent. It is neither sized nor written, and mergeFrom creates
         * the object only when field 1 appears.
         */
        public ConfigMediaParam configParam;
        
        /**
         * After clear() this holds the shared empty array rather than null. Elements may be null;
         * size and write both skip null elements.
         */
        public EncodeMediaParam[] encodeParams;
        
        /**
         * <pre>
         *媒体编码器类型
         * </pre>
         *
         * <code>optional int32 video_codec_type = 3;</code>
         */
        public int videoCodecType;
        
        public static LivePublishMediaParam[] emptyArray() {
            // Only lazily create the empty array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LivePublishMediaParam[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static LivePublishMediaParam parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LivePublishMediaParam(), data);
        }
        
        public static LivePublishMediaParam parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new LivePublishMediaParam().mergeFrom(input);
        }
        
        public LivePublishMediaParam() {
            clear();
        }
        
        public LivePublishMediaParam clear() {
            configParam = null;
            // Uses the shared zero-length array as the default. mergeFrom always installs a new
            // array instead of writing into the old one, so the shared instance is never altered.
            encodeParams = EncodeMediaParam.emptyArray();
            videoCodecType = 0;
            cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (configParam != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, configParam);
            }
            // Each non-null element becomes its own field-2 record with its own length prefix.
            // Null slots are skipped, so the number of records on the wire can be smaller than the
            // array length.
            if (encodeParams != null && encodeParams.length > 0) {
                for (int i = 0; i < encodeParams.length; i++) {
                    EncodeMediaParam element = encodeParams[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            if (videoCodecType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, videoCodecType);
            }
            return size;
        }
        
        @Override
        public LivePublishMediaParam mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    case 10: {
                        // When field 1 appears more than once, later occurrences merge into the
                        // same object field by field. A width from the first and a bitrate from
                        // the second both survive.
                        if (configParam == null) {
                            configParam = new ConfigMediaParam();
                        }
                        input.readMessage(configParam);
                        break;
                    }
                    case 18: {
                        // Counts how many field-2 records appear back to back starting at the
                        // current one, then rewinds the input, so the new array can be sized in
                        // one allocation.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // Starting at the existing length appends the new run after elements from
                        // earlier runs. This covers field-2 records split by other fields, and
                        // merging into an already filled message.
                        int i = encodeParams == null ? 0 : encodeParams.length;
                        EncodeMediaParam[] newArray =
                                new EncodeMediaParam[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(encodeParams, 0, newArray, 0, i);
                        }
                        // Reads every element of the run except the last, and consumes the
                        // repeated tag 18 between elements. Example: 2 existing elements and a run
                        // of 3 give a length-5 array. The first 2 are copied, i=2 and i=3 are read
                        // here, and i ends at 4.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EncodeMediaParam();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new EncodeMediaParam();
                        // Reading the last element without a following readTag leaves the next
                        // field's tag for the outer loop's readTag. Consuming it here would make
                        // that field go unread.
                        input.readMessage(newArray[i]);
                        // Replacing the reference, rather than filling the old array, keeps the
                        // shared empty array and any array held by a caller unchanged.
                        encodeParams = newArray;
                        break;
                    }
                    case 24: {
                        videoCodecType = input.readInt32();
                        break;
                    }
                }
            }
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (configParam != null) {
                output.writeMessage(1, configParam);
            }
            if (encodeParams != null && encodeParams.length > 0) {
                for (int i = 0; i < encodeParams.length; i++) {
                    EncodeMediaParam element = encodeParams[i];
                    if (element != null) {
                        // writeMessage writes the element's cached size as its length prefix. That
                        // value is correct only if a size computation has run since the element's
                        // fields last changed.
                        output.writeMessage(2, element);
                    }
                }
            }
            if (videoCodecType != 0) {
                output.writeInt32(3, videoCodecType);
            }
            super.writeTo(output);
        }
    }
    
    /**
     * Request that carries a bz_sid string (field 1) and the publish media parameters (field 2).
     */
    final class ReportLivePublishMediaParamReq extends
            MessageNano {
        
        public static volatile ReportLivePublishMediaParamReq[] _emptyArray;
        
        /**
         * <code>optional string bz_sid = 1;</code>
         */
        public String bzSid;
        
        public LivePublishMediaParam param;
        
        public static ReportLivePublishMediaParamReq[] emptyArray() {
            // Only lazily create the empty array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportLivePublishMediaParamReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static ReportLivePublishMediaParamReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportLivePublishMediaParamReq(), data);
        }
        
        public static ReportLivePublishMediaParamReq parseFrom(
            CodedInputByteBufferNano input)
                throws IOException {
            return new ReportLivePublishMediaParamReq().mergeFrom(input);
        }
        
        public ReportLivePublishMediaParamReq() {
            clear();
        }
        
        public ReportLivePublishMediaParamReq clear() {
            // The empty string is the default, and both size and write skip it. The equals calls
            // there expect the field to be non-null, which clear() and readString() keep true.
            bzSid = "";
            param = null;
            cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!bzSid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, bzSid);
            }
            if (param != null) {
                // Computing param's size also refreshes the cached sizes of its nested config and
                // encode messages. That is why the outer size is computed before writeTo.
                size += CodedOutputByteBufferNano.computeMessageSize(2, param);
            }
            return size;
        }
        
        @Override
        public ReportLivePublishMediaParamReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    case 10: {
                        bzSid = input.readString();
                        break;
                    }
                    case 18: {
                        // A repeated field 2 merges into the same LivePublishMediaParam, so its
                        // encodeParams keep growing across occurrences instead of being replaced.
                        if (param == null) {
                            param = new LivePublishMediaParam();
                        }
                        input.readMessage(param);
                        break;
                    }
                }
            }
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!bzSid.equals("")) {
                output.writeString(1, bzSid);
            }
            if (param != null) {
                output.writeMessage(2, param);
            }
            super.writeTo(output);
        }
    }
    
    /**
     * Reply to the report, with an int32 code (field 1), a message string (field 2) and an
     * optional LivePublishQualityResult (field 3).
     */
    final class ReportLivePublishMediaParamResp extends
            MessageNano {
        
        public static volatile ReportLivePublishMediaParamResp[] _emptyArray;
        
        /**
         * <code>optional int32 code = 1;</code>
         */
        public int code;
        
        /**
         * <code>optional string message = 2;</code>
         */
        public String message;
        
        public LivePublishQualityResult qualityResult;
        
        public static ReportLivePublishMediaParamResp[] emptyArray() {
            // Only lazily create the empty array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportLivePublishMediaParamResp[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static ReportLivePublishMediaParamResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportLivePublishMediaParamResp(), data);
        }
        
        public static ReportLivePublishMediaParamResp parseFrom(
            CodedInputByteBufferNano input)
                throws IOException {
            return new ReportLivePublishMediaParamResp().mergeFrom(input);
        }
        
        public ReportLivePublishMediaParamResp() {
            clear();
        }
        
        public ReportLivePublishMediaParamResp clear() {
            code = 0;
            // Resetting message to the empty string keeps it non-null, which the equals checks in
            // size and write depend on.
            message = "";
            qualityResult = null;
            cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (qualityResult != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, qualityResult);
            }
            return size;
        }
        
        @Override
        public ReportLivePublishMediaParamResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    // Field 3 with wire type 2, length-delimited, gives tag 26. The quality result
                    // is created only when the field appears, and later occurrences merge into it.
                    case 26: {
                        if (qualityResult == null) {
                            qualityResult = new LivePublishQualityResult();
                        }
                        input.readMessage(qualityResult);
                        break;
                    }
                }
            }
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (qualityResult != null) {
                output.writeMessage(3, qualityResult);
            }
            super.writeTo(output);
        }
    }
    
    /**
     * Carries an int64 live_uid and a caton_level restricted on read to the constants NONE through
     * DUMP below. It is nested in both ReportLivePublishMediaParamResp and
     * LivePublishQualityResultCast.
     */
    final class LivePublishQualityResult extends
            MessageNano {
        
        /**
         * The six constants, 0 to 5, are the only catonLevel values mergeFrom accepts.
         */
        public static final int NONE = 0;
        
        public static final int NORMAL = 1;
        
        public static final int WEAK = 2;
        
        public static final int MEDIUM = 3;
        
        public static final int HIGH = 4;
        
        public static final int DUMP = 5;
        
        public static volatile LivePublishQualityResult[] _emptyArray;
        
        /**
         * <code>optional int64 live_uid = 1;</code>
         */
        public long liveUid;
        
        /**
         * <code>optional int32 caton_level = 2;</code>
         */
        public int catonLevel;
        
        public static LivePublishQualityResult[] emptyArray() {
            // Only lazily create the empty array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LivePublishQualityResult[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static LivePublishQualityResult parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LivePublishQualityResult(), data);
        }
        
        public static LivePublishQualityResult parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new LivePublishQualityResult().mergeFrom(input);
        }
        
        public LivePublishQualityResult() {
            clear();
        }
        
        public LivePublishQualityResult clear() {
            liveUid = 0L;
            catonLevel = 0;
            cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // liveUid uses int64 varint sizing. A negative value costs 10 bytes, and any value up
            // to 127 costs 1.
            if (liveUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, liveUid);
            }
            if (catonLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, catonLevel);
            }
            return size;
        }
        
        @Override
        public LivePublishQualityResult mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        liveUid = input.readInt64();
                        break;
                    }
                    case 16: {
                        // Unknown levels are ignored.
                        int value = input.readInt32();
                        switch (value) {
                            case NONE:
                            case NORMAL:
                            case WEAK:
                            case MEDIUM:
                            case HIGH:
                            case DUMP: {
                                catonLevel = value;
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (liveUid != 0L) {
                output.writeInt64(1, liveUid);
            }
            // Unlike mergeFrom, this writes any nonzero catonLevel without checking it against the
            // constants. A value such as 9 set directly is therefore written, but dropped when
            // this class reads it back.
            if (catonLevel != 0) {
                output.writeInt32(2, catonLevel);
            }
            super.writeTo(output);
        }
    }
    
    /**
     * Has the same shape as the report request, a bz_sid string at field 1, but carries a
     * LivePublishQualityResult at field 2 instead of media parameters.
     */
    final class LivePublishQualityResultCast extends
            MessageNano {
        
        public static volatile LivePublishQualityResultCast[] _emptyArray;
        
        /**
         * <code>optional string bz_sid = 1;</code>
         */
        public String bzSid;
        
        public LivePublishQualityResult qualityResult;
        
        public static LivePublishQualityResultCast[] emptyArray() {
            // Only lazily create the empty array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LivePublishQualityResultCast[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static LivePublishQualityResultCast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LivePublishQualityResultCast(), data);
        }
        
        public static LivePublishQualityResultCast parseFrom(
            CodedInputByteBufferNano input)
                throws IOException {
            return new LivePublishQualityResultCast().mergeFrom(input);
        }
        
        public LivePublishQualityResultCast() {
            clear();
        }
        
        public LivePublishQualityResultCast clear() {
            bzSid = "";
            qualityResult = null;
            cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!bzSid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, bzSid);
            }
            if (qualityResult != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, qualityResult);
            }
            return size;
        }
        
        @Override
        public LivePublishQualityResultCast mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    case 10: {
                        bzSid = input.readString();
                        break;
                    }
                    case 18: {
                        // The nested result is created only when field 2 appears. A second
                        // occurrence merges into the same object, so a later liveUid overwrites
                        // the earlier one.
                        if (qualityResult == null) {
                            qualityResult = new LivePublishQualityResult();
                        }
                        input.readMessage(qualityResult);
                        break;
                    }
                }
            }
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!bzSid.equals("")) {
                output.writeString(1, bzSid);
            }
            if (qualityResult != null) {
                output.writeMessage(2, qualityResult);
            }
            super.writeTo(output);
        }
    }
    
    /**
     * <pre>
     *心跳请求
     * </pre>
     */
    final class LpfHeartbeatReq extends
            MessageNano {
        
        /**
         * The heartbeat request holds two int64 ids (fields 1 and 2), two int32 values (fields 3
         * and 4) and a string (field 5). The type and flag values are passed through without range
         * checks.
         */
        public static volatile LpfHeartbeatReq[] _emptyArray;
        
        /**
         * <pre>
         *用户uid
         * </pre>
         *
         * <code>optional int64 uid = 1;</code>
         */
        public long uid;
        
        /**
         * <pre>
         *用户sid
         * </pre>
         *
         * <code>optional int64 sid = 2;</code>
         */
        public long sid;
        
        /**
         * <pre>
         *心跳方式
         * </pre>
         *
         * <code>optional int32 heartbeat_type = 3;</code>
         */
        public int heartbeatType;
        
        /**
         * <pre>
         *前后台标志
         * </pre>
         *
         * <code>optional int32 background_flag = 4;</code>
         */
        public int backgroundFlag;
        
        /**
         * <pre>
         *扩展字段
         * </pre>
         *
         * <code>optional string extend = 5;</code>
         */
        public String extend;
        
        public static LpfHeartbeatReq[] emptyArray() {
            // Only lazily create the empty array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LpfHeartbeatReq[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static LpfHeartbeatReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LpfHeartbeatReq(), data);
        }
        
        public static LpfHeartbeatReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new LpfHeartbeatReq().mergeFrom(input);
        }
        
        public LpfHeartbeatReq() {
            clear();
        }
        
        /**
         * Resets both ids to 0L and extend to the empty string. The string must stay non-null
         * because size and write call equals on it.
         */
        public LpfHeartbeatReq clear() {
            uid = 0L;
            sid = 0L;
            heartbeatType = 0;
            backgroundFlag = 0;
            extend = "";
            cachedSize = -1;
            return this;
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each int64 id costs one tag byte plus 1 to 10 varint bytes. For example, a uid of
            // 300 costs 3 bytes in total.
            if (uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, sid);
            }
            if (heartbeatType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, heartbeatType);
            }
            if (backgroundFlag != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, backgroundFlag);
            }
            if (!extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, extend);
            }
            return size;
        }
        
        @Override
        public LpfHeartbeatReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        uid = input.readInt64();
                        break;
                    }
                    case 16: {
                        sid = input.readInt64();
                        break;
                    }
                    case 24: {
                        heartbeatType = input.readInt32();
                        break;
                    }
                    case 32: {
                        backgroundFlag = input.readInt32();
                        break;
                    }
                    // Field 5 with wire type 2 gives tag 42. The string is read as UTF-8 and
                    // replaces any earlier value.
                    case 42: {
                        extend = input.readString();
                        break;
                    }
                }
            }
        }
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in numeric order 1 to 5, the same order computeSerializedSize counts
            // them. Each default value is omitted, so an all-default request serializes to zero
            // bytes.
            if (uid != 0L) {
                output.writeInt64(1, uid);
            }
            if (sid != 0L) {
                output.writeInt64(2, sid);
            }
            if (heartbeatType != 0) {
                output.writeInt32(3, heartbeatType);
            }
            if (backgroundFlag != 0) {
                output.writeInt32(4, backgroundFlag);
            }
            if (!extend.equals("")) {
                output.writeString(5, extend);
            }
            super.writeTo(output);
        }
    }
    
    /**
     * <pre>
     *心跳返回包
     * </pre>
     */
    final class LpfHeartbeatResp extends
            MessageNano {
        
        /**
         * The heartbeat response holds an int32 code (field 1) and a message string (field 2),
         * both omitted on write when at default.
         */
        public static volatile LpfHeartbeatResp[] _emptyArray;
        
        /**
         * <pre>
         *错误码字段
         * </pre>
         *
         * <code>optional int32 code = 1;</code>
         */
        public int code;
        
        /**
         * <pre>
         *错误描述
         * </pre>
         *
         * <code>optional string message = 2;</code>
         */
        public String message;
        
        public static LpfHeartbeatResp[] emptyArray() {
            // Only lazily create the empty array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LpfHeartbeatResp[0];
                    }
                }
            }
            return _emptyArray;
        }
        
        public static LpfHeartbeatResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LpfHeartbeatResp(), data);
        }
        
        public static LpfHeartbeatResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new LpfHeartbeatResp().mergeFrom(input);
        }
        
        public LpfHeartbeatResp() {
            clear();
        }
        
        /**
         * Sets code to 0 and message to the empty string, which is what a reader sees when the
         * peer sends neither field.
         */
        public LpfHeartbeatResp clear() {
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
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            return size;
        }
        
        @Override
        public LpfHeartbeatResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    // Field 1 with wire type 0 gives tag 8, and field 2 with wire type 2 gives tag
                    // 18. Any other tag is skipped by the default branch.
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
        
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A response with code 0 and an empty message produces no bytes at all, so a
            // zero-length payload parses back to exactly that state.
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }
    }
}
