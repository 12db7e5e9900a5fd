/*
 * Defines the protobuf nano messages used to query, batch-query and push live-room state, together
 * with integer codes for access status, media protocol and stream provider. Each nested class
 * follows one cycle: the constructor calls clear() to set defaults, writeTo and
 * computeSerializedSize emit only scalar fields that differ from their default plus the non-null
 * elements of each array, and mergeFrom reads tags until the input ends. LiveRoomInfoV2 is the
 * central message. It holds LiveInterconnectStreamInfo entries, each with ExtStreamInfo entries,
 * and AudienceLineStreamInfo entries, which hold AudienceStreamInfo, which hold CommonSteamInfo.
 * The request, response, broadcast and unicast classes carry either LiveRoomInfoV2 or the keys
 * used to look it up.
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
 * Serves as a namespace: the int constants are implicitly public static final, and the nested
 * message classes read them directly, as CommonSteamInfo.mergeFrom does with the MP_ values when
 * it checks mediaProtocol.
 */
public interface LpfLiveroomtemplateV2 {

    // ACS接入状态
    public static final int ACS_NORMAL = 0; // 正常
    public static final int ACS_FORBIDDEN_BY_MANAGER = 1; // 被禁播
    /**
     * Shares the value 1 with ACS_FORBIDDEN_BY_MANAGER, so the two cannot both be case labels in
     * one switch, and a stored 1 alone does not show which of them was meant.
     */
    public static final int ACS_WAIT = 1; // 等待
    public static final int ACS_READY = 2; // 就绪
    /**
     * Shares the value 0 with ACS_NORMAL, so code comparing against either name matches the same
     * stored number.
     */
    public static final int ACS_END = 0; // 结束

    // 媒体协议类型
    public static final int MP_THUNDER_BOLOT = 0; // 雷波协议
    /**
     * Together with MP_THUNDER_BOLOT, MP_FLV and MP_HLS these make up the range 0 to 3, and
     * CommonSteamInfo.mergeFrom stores only these four values into mediaProtocol.
     */
    public static final int MP_RTMP = 1; // RTMP
    public static final int MP_FLV = 2; // FLV
    public static final int MP_HLS = 3; // m3u8

    // StreamServiceProvider 流服务提供者，分发方
    public static final int SSP_THUNDER_BOLOT = 0; // 雷波
    /**
     * The SSP_ codes run from 0 to 5. AudienceLineStreamInfo.mergeFrom accepts exactly that range
     * for serviceProvider, but it tests the literal numbers rather than these names, so adding a
     * code here does not by itself widen what the reader accepts.
     */
    public static final int SSP_ALIYUN_CDN = 1; // 阿里
    public static final int SSP_GOOGLE_CDN = 2; // google
    public static final int SSP_WS_CDN = 3; // 网宿
    public static final int SSP_TENCENT_CDN = 4; // 腾讯
    public static final int SSP_HUAWEI_CDN = 5; // 华为

    /**
     * CommonSteamInfo: 共用的日播流组
     *      媒体协议
     *      清晰度
     *      流地址组
     */
    public static final class CommonSteamInfo extends MessageNano {

        /**
         * Repeated field 1, written once per non-null element. After clear() it is never null, and
         * mergeFrom appends newly read entries after any that are already present instead of
         * replacing them.
         */
        public String[] streamUrls; // 流地址
        /**
         * Must not be null when writing or sizing, because writeTo and computeSerializedSize call
         * equals on it; clear() sets it to the empty string.
         */
        public String streamDefinition; // 流清晰度定义
        /**
         * Only the MP_ values 0 to 3 survive decoding. Any other number read from the wire is
         * dropped, and the field keeps whatever value it held before that read.
         */
        public int mediaProtocol; // 媒体协议: 0 雷波，1 rtmp 2 flv 3 m3u8
        public int videoWidth; // 视频宽
        public int videoHeight; // 视频高
        public int videoBitrate; // 视频码率
        public int videoFrameRate; // 视频帧率
        /**
         * On read only 0 to 3 are stored; for example, an incoming 5 is discarded and the previous
         * value stays.
         */
        public int mediaType;       //  0 - 未知 1-音频 2-视频 3-音视频
        /**
         * Declared volatile so that a thread seeing a non-null reference outside the lock also
         * sees a fully built array; emptyArray() relies on this for its unlocked first check.
         */
        public static volatile CommonSteamInfo[] _emptyArray;

        /**
         * Returns one zero-length array that is shared by every caller. It is created on first use
         * under the library-wide InternalNano.LAZY_INIT_LOCK and returned without locking
         * afterwards; clear() of AudienceStreamInfo uses it as the default for its streamInfos
         * field.
         */
        public static CommonSteamInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // The second null check is needed because another thread may have created the
                    // array while this one waited for the lock; without it, two different empty
                    // arrays could be handed out.
                    if (_emptyArray == null) {
                        _emptyArray = new CommonSteamInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calling clear() here means a new instance never has a null string or array field, which
         * the equals calls and length checks in writeTo depend on.
         */
        public CommonSteamInfo() {
            clear();
        }

        public CommonSteamInfo clear() {
            // Uses the library's shared empty String array. mergeFrom never writes into it; it
            // builds a new array and swaps the reference, so the shared constant stays empty.
            streamUrls = WireFormatNano.EMPTY_STRING_ARRAY;
            streamDefinition = "";
            mediaProtocol = 0;
            videoWidth = 0;
            videoHeight = 0;
            videoBitrate = 0;
            videoFrameRate = 0;
            mediaType = 0;
            // Setting -1 marks the cached size as unknown, so the next getSerializedSize call
            // recomputes it instead of reusing a size left from the old field values.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null URL is written as its own field-1 entry, so an array of three URLs
            // with one null in it produces two tagged strings on the wire.
            if (streamUrls != null && streamUrls.length > 0) {
                for (int i = 0; i < streamUrls.length; i++) {
                    String element = streamUrls[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            // An empty string is left off the wire entirely, and a reader then keeps its own
            // default of "", so empty and absent are indistinguishable after a round trip.
            if (!streamDefinition.equals("")) {
                output.writeString(2, streamDefinition);
            }
            if (mediaProtocol != 0) {
                output.writeInt32(3, mediaProtocol);
            }
            if (videoWidth != 0) {
                output.writeInt32(4, videoWidth);
            }
            if (videoHeight != 0) {
                output.writeInt32(5, videoHeight);
            }
            if (videoBitrate != 0) {
                output.writeInt32(6, videoBitrate);
            }
            if (videoFrameRate != 0) {
                output.writeInt32(7, videoFrameRate);
            }
            if (mediaType != 0) {
                output.writeInt32(8, mediaType);
            }
            // Lets the base class add its own part after the declared fields;
            // computeSerializedSize also starts from the base size, which keeps the two methods
            // consistent.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Has to count exactly what writeTo writes, including the same skip rules, because
            // nested writeMessage uses this size as the length prefix and a mismatch would corrupt
            // the enclosing message.
            int size = super.computeSerializedSize();
            if (streamUrls != null && streamUrls.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < streamUrls.length; i++) {
                    String element = streamUrls[i];
                    if (element != null) {
                        dataCount++;
                        // The NoTag variant returns only the length varint plus the UTF-8 bytes;
                        // the tag bytes are added separately below.
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Each tag costs one byte because field 1 with wire type 2 encodes as 10, which is
                // below 128. For example, URLs "ab" and "cde" give a dataSize of (1+2)+(1+3)=7,
                // plus 2 tag bytes, for a total of 9.
                size += 1 * dataCount;
            }
            if (!streamDefinition.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, streamDefinition);
            }
            if (mediaProtocol != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, mediaProtocol);
            }
            if (videoWidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, videoWidth);
            }
            if (videoHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, videoHeight);
            }
            if (videoBitrate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, videoBitrate);
            }
            if (videoFrameRate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, videoFrameRate);
            }
            if (mediaType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, mediaType);
            }
            return size;
        }

        @Override
        public CommonSteamInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input or of the current length limit, which
                // the case 0 branch uses as the normal exit.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 shifted left by 3 combined with wire type 2
                    // (length-delimited), that is (1<<3)|2.
                    case 10: {
                        // Counts how many entries with tag 10 follow one another starting from the
                        // current one, then rewinds the input, so the new array can be sized once
                        // instead of grown entry by entry.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Starting the index at the existing length makes a second run of tag-10
                        // entries, or a second mergeFrom call, append to the array rather than
                        // overwrite it.
                        int i = streamUrls == null ? 0 : streamUrls.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(streamUrls, 0, newArray, 0, i);
                        }
                        // Reads every entry but the last, and after each one consumes the
                        // following tag, which the count already proved to be another 10.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // The last entry is read without consuming a tag, so the next readTag at
                        // the top of the outer loop sees whatever field follows the run.
                        newArray[i] = input.readString();
                        streamUrls = newArray;
                        break;
                    }
                    case 18: {
                        streamDefinition = input.readString();
                        break;
                    }
                    // Tag 24 is field 3 with wire type 0 (varint), that is (3<<3)|0.
                    case 24: {
                        int value = input.readInt32();
                        // The switch falls through to a single assignment, so only the listed
                        // values are stored. For example, an incoming 9 matches no case and is
                        // discarded.
                        switch (value) {
                            case MP_THUNDER_BOLOT:
                            case MP_RTMP:
                            case MP_FLV:
                            case MP_HLS:
                                mediaProtocol = value;
                        }
                        break;
                    }
                    case 32: {
                        videoWidth = input.readInt32();
                        break;
                    }
                    case 40: {
                        videoHeight = input.readInt32();
                        break;
                    }
                    case 48: {
                        videoBitrate = input.readInt32();
                        break;
                    }
                    case 56: {
                        videoFrameRate = input.readInt32();
                        break;
                    }
                    // Tag 64 is (8<<3)|0. The same filter applies here: only 0 to 3 are kept, and
                    // other numbers leave mediaType unchanged.
                    case 64: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                mediaType = value;
                        }
                        break;
                    }
                    // Unknown field numbers are skipped using their wire type. parseUnknownField
                    // returns false on an end-group tag, which ends this message's parse at that
                    // point.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        /**
         * Builds a fresh instance and decodes the whole byte array into it; malformed input
         * surfaces as InvalidProtocolBufferNanoException rather than a partly filled object.
         */
        public static CommonSteamInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CommonSteamInfo(), data);
        }

        /**
         * Reads from the current position until readTag returns 0, so when it is called inside a
         * length limit it stops at that limit.
         */
        public static CommonSteamInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CommonSteamInfo().mergeFrom(input);
        }
    }

    /**
     * AudienceStreamInfo: 观众流信息
     *      流ID
     *      连麦观众uids
     *      媒体流组
     */
    public static final class AudienceStreamInfo extends MessageNano {
        /**
         * Written as int64 field 1 only when non-zero; a negative value takes the full 10-byte
         * varint.
         */
        public long sid; // 观众sid
        /**
         * Always written unpacked with tag 16 per element, but mergeFrom accepts both the unpacked
         * form (tag 16) and the packed form (tag 18).
         */
        public long[] joinStreamUids;
        /**
         * Null elements are skipped when writing. When reading, each entry gets a new
         * CommonSteamInfo, appended after any entries already present.
         */
        public CommonSteamInfo[] streamInfos; // 观众日播流组

        /**
         * Decoding keeps only 0 to 3; any other incoming value is ignored.
         */
        public int mediaType;            //0 普通 1 只音频 2 只视频 3 音视频
        public static volatile AudienceStreamInfo[] _emptyArray;

        public static AudienceStreamInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AudienceStreamInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AudienceStreamInfo() {
            clear();
        }

        public AudienceStreamInfo clear() {
            sid = 0L;
            // The shared empty long array from the library; mergeFrom replaces the reference
            // instead of writing into it, so the shared array is never changed.
            joinStreamUids = WireFormatNano.EMPTY_LONG_ARRAY;
            streamInfos = CommonSteamInfo.emptyArray();
            mediaType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            if (joinStreamUids != null && joinStreamUids.length > 0) {
                // Unlike the object arrays, every element is written here, including zeros,
                // because a long slot cannot be null.
                for (int i = 0; i < joinStreamUids.length; i++) {
                    output.writeInt64(2, joinStreamUids[i]);
                }
            }
            if (streamInfos != null && streamInfos.length > 0) {
                for (int i = 0; i < streamInfos.length; i++) {
                    CommonSteamInfo element = streamInfos[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (mediaType != 0) {
                output.writeInt32(4, mediaType);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, sid);
            }
            // For example, uids 5 and 300 take 1 and 2 varint bytes, so dataSize is 3; with one
            // tag byte each (tag 16 is below 128), the field adds 5.
            if (joinStreamUids != null && joinStreamUids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < joinStreamUids.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(joinStreamUids[i]);
                }
                size += dataSize;
                size += 1 * joinStreamUids.length;
            }
            if (streamInfos != null && streamInfos.length > 0) {
                for (int i = 0; i < streamInfos.length; i++) {
                    CommonSteamInfo element = streamInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (mediaType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, mediaType);
            }
            return size;
        }

        @Override
        public AudienceStreamInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is (1<<3)|0, the varint form of sid.
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    // Tag 16 is (2<<3)|0, one uid per tag, read with the same count, allocate and
                    // append pattern used for the string arrays.
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = joinStreamUids == null ? 0 : joinStreamUids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(joinStreamUids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        joinStreamUids = newArray;
                        break;
                    }
                    // Tag 18 is (2<<3)|2, the packed form of field 2: one length prefix followed
                    // by back-to-back varints with no tags between them.
                    case 18: {
                        // packed encoding
                        int length = input.readRawVarint32();
                        // Limits reading to the packed block, so the counting loop below cannot
                        // run into the next field; the previous limit is kept so it can be
                        // restored.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts. For example, a 3-byte block holding varints
                        // 5 (1 byte) and 300 (2 bytes) gives an arrayLength of 2.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // Going back to the start of the block lets the second pass decode the
                        // same bytes into the newly sized array.
                        input.rewindToPosition(startPos);
                        int i = joinStreamUids == null ? 0 : joinStreamUids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(joinStreamUids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt64();
                        }
                        joinStreamUids = newArray;
                        // Restores the enclosing limit; skipping it would leave the parser stopped
                        // at the end of the packed block.
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 26 is (3<<3)|2. Each entry is a length-prefixed CommonSteamInfo decoded
                    // by readMessage into a new instance.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = streamInfos == null ? 0 : streamInfos.length;
                        CommonSteamInfo[] newArray = new CommonSteamInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(streamInfos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new CommonSteamInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CommonSteamInfo();
                        input.readMessage(newArray[i]);
                        streamInfos = newArray;
                        break;
                    }
                    // Tag 32 is (4<<3)|0; values outside 0 to 3 are read and dropped.
                    case 32: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                mediaType = value;
                        }
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        public static AudienceStreamInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AudienceStreamInfo(), data);
        }

        public static AudienceStreamInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AudienceStreamInfo().mergeFrom(input);
        }
    }

    /**
     * AudienceLineStreamInfo: 观众线流信息
     *      线id：每个服务提供者的线
     *      服务提供者
     *      观众流组
     */
    public static final class AudienceLineStreamInfo extends MessageNano {

        /**
         * Must not be null when serialising, because writeTo calls equals on it.
         */
        public String lineId; // 线id：每个服务提供者的线
        /**
         * mergeFrom keeps only 0 to 5, the same range as the SSP_ codes; a 6 read from the wire is
         * dropped.
         */
        public int serviceProvider; // 服务提供者，0 - 雷波， 1 - 阿里， 2 - google, 3 - 网宿, 4 - 腾讯, 5 - 华为
        /**
         * Repeated field 3; null elements are skipped on write, and reading appends new
         * AudienceStreamInfo objects after existing ones.
         */
        public AudienceStreamInfo[] audienceStreamInfos; // 观众流组
        public static volatile AudienceLineStreamInfo[] _emptyArray;

        public static AudienceLineStreamInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AudienceLineStreamInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AudienceLineStreamInfo() {
            clear();
        }

        public AudienceLineStreamInfo clear() {
            lineId = "";
            serviceProvider = 0;
            // Uses AudienceStreamInfo's shared zero-length array, so many cleared instances
            // reference the same object until mergeFrom swaps in a new array.
            audienceStreamInfos = AudienceStreamInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!lineId.equals("")) {
                output.writeString(1, lineId);
            }
            // serviceProvider 0 is not written, so on the wire provider 0 looks the same as no
            // provider.
            if (serviceProvider != 0) {
                output.writeInt32(2, serviceProvider);
            }
            if (audienceStreamInfos != null && audienceStreamInfos.length > 0) {
                for (int i = 0; i < audienceStreamInfos.length; i++) {
                    AudienceStreamInfo element = audienceStreamInfos[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeStringSize counts tag, length and bytes: for lineId "a1" that is 1+1+2=4.
            if (!lineId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, lineId);
            }
            if (serviceProvider != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, serviceProvider);
            }
            if (audienceStreamInfos != null && audienceStreamInfos.length > 0) {
                for (int i = 0; i < audienceStreamInfos.length; i++) {
                    AudienceStreamInfo element = audienceStreamInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public AudienceLineStreamInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is (1<<3)|2, the lineId string.
                    case 10: {
                        lineId = input.readString();
                        break;
                    }
                    // Tag 16 is (2<<3)|0; the six-way fall-through stores only 0 to 5.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                serviceProvider = value;
                        }
                        break;
                    }
                    // Tag 26 is (3<<3)|2; a run of consecutive entries is sized with one count,
                    // then decoded element by element.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = audienceStreamInfos == null ? 0 : audienceStreamInfos.length;
                        AudienceStreamInfo[] newArray = new AudienceStreamInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(audienceStreamInfos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new AudienceStreamInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AudienceStreamInfo();
                        input.readMessage(newArray[i]);
                        audienceStreamInfos = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        public static AudienceLineStreamInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AudienceLineStreamInfo(), data);
        }

        public static AudienceLineStreamInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AudienceLineStreamInfo().mergeFrom(input);
        }
    }

    /**
     * LiveInterconnectStreamInfo: 直播互动流信息 (主播、连麦主播、连麦嘉宾等)
     *      播主sid
     *      媒体流id
     *      真实播主信息
     *      互动模式
     *      媒体流媒体类型 0: 推图 1: 推音频 2: 推视频 3:推音视频
     *      具体的主播媒体流组
     */
    public static final class LiveInterconnectStreamInfo extends MessageNano {

        /**
         * Field 1, int64; 0 is not written.
         */
        public long sid;            //互动主播sid
        public String mediaStreamId;    //媒体流id
        /**
         * May be null, in which case field 3 is left out; when reading, a present field merges
         * into the existing object or into a newly created one if it is null.
         */
        public LpfUser.UserInfo user;           //真实主播信息
        public int interconnectBzType;      //视频互动频道业务类型
        public String extend;
        /**
         * Decoding keeps only 0 and 1; any other number leaves the previous value unchanged.
         */
        public int liveStatus;      //1 : 互动中 0: 非互动中
        /**
         * Like user, null means field 7 is omitted, and repeated occurrences on the wire merge
         * into one instance.
         */
        public LpfLiveinterconnect.LivePositionInfo positionInfo;      //主播位置信息
        /**
         * Decoding keeps 0 to 3.
         */
        public int mediaType;              //媒体流媒体类型 0-推图 1-只推音频 2-只推视频 3- 音频和视频
        /**
         * Decoding keeps 0 to 2; an incoming 3 is dropped.
         */
        public int clientStreamStatus;     //客户端流状态 0-都推 1-只推视频 2-只推音频
        /**
         * Repeated field 10 of nested ExtStreamInfo messages; null elements are skipped on write.
         */
        public ExtStreamInfo[] extStreamInfo; //具体的主播媒体流组
        public String bzSid;
        public String mediaStreamUid;    //音视频服务媒体流Uid,可能为空
        public String streamRoomId;     //音视频服务媒体流房间号,可能为空
        public long startLiveTime;      //直播开始时间
        /**
         * Decoding keeps only 0 and 1.
         */
        public int audioControlStatus;   //主播端麦克控制类型 0-主播松手下麦，观众不会收到通知 1-主播置灰下麦，通知观众已下麦，观众有提麦按钮
        public static volatile LiveInterconnectStreamInfo[] _emptyArray;

        public static LiveInterconnectStreamInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveInterconnectStreamInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LiveInterconnectStreamInfo() {
            clear();
        }

        /**
         * Setting user and positionInfo to null drops the nested objects; a later mergeFrom
         * creates fresh ones only if those fields appear in the input.
         */
        public LiveInterconnectStreamInfo clear() {
            sid = 0L;
            user = null;
            interconnectBzType = 0;
            extend = "";
            liveStatus = 0;
            positionInfo = null;
            mediaType = 0;
            clientStreamStatus = 0;
            // The fully qualified name resolves to the same ExtStreamInfo nested class, so this is
            // the shared empty array from that class.
            extStreamInfo = com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.ExtStreamInfo.emptyArray();
            bzSid = "";
            mediaStreamId = "";
            mediaStreamUid = "";
            streamRoomId = "";
            startLiveTime = 0L;
            audioControlStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field-number order 1 to 15, which does not follow the order
            // the members are declared in; mediaStreamId, for example, is field 2.
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            if (!mediaStreamId.equals("")) {
                output.writeString(2, mediaStreamId);
            }
            if (user != null) {
                output.writeMessage(3, user);
            }
            if (interconnectBzType != 0) {
                output.writeInt32(4, interconnectBzType);
            }
            if (!extend.equals("")) {
                output.writeString(5, extend);
            }
            if (liveStatus != 0) {
                output.writeInt32(6, liveStatus);
            }
            if (positionInfo != null) {
                output.writeMessage(7, positionInfo);
            }
            if (mediaType != 0) {
                output.writeInt32(8, mediaType);
            }
            if (clientStreamStatus != 0) {
                output.writeInt32(9, clientStreamStatus);
            }
            // Each non-null ExtStreamInfo is written as a length-prefixed field-10 entry, with its
            // own serialized size as the prefix.
            if (extStreamInfo != null && extStreamInfo.length > 0) {
                for (int i = 0; i < extStreamInfo.length; i++) {
                    com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.ExtStreamInfo element = extStreamInfo[i];
                    if (element != null) {
                        output.writeMessage(10, element);
                    }
                }
            }
            if (!bzSid.equals("")) {
                output.writeString(11, bzSid);
            }
            if (!mediaStreamUid.equals("")) {
                output.writeString(12, mediaStreamUid);
            }
            if (!streamRoomId.equals("")) {
                output.writeString(13, streamRoomId);
            }
            if (startLiveTime != 0L) {
                output.writeInt64(14, startLiveTime);
            }
            if (audioControlStatus != 0) {
                output.writeInt32(15, audioControlStatus);
            }
            super.writeTo(output);
        }

        /**
         * Every condition here mirrors one in writeTo. If a field is added to one method and not
         * the other, enclosing messages will write a wrong length prefix.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, sid);
            }
            if (!mediaStreamId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, mediaStreamId);
            }
            if (user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, user);
            }
            if (interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, interconnectBzType);
            }
            if (!extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, extend);
            }
            if (liveStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, liveStatus);
            }
            if (positionInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, positionInfo);
            }
            if (mediaType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, mediaType);
            }
            if (clientStreamStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, clientStreamStatus);
            }
            // Only non-null elements are counted, matching the skip in writeTo.
            if (extStreamInfo != null && extStreamInfo.length > 0) {
                for (int i = 0; i < extStreamInfo.length; i++) {
                    com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.ExtStreamInfo element = extStreamInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                    }
                }
            }
            if (!bzSid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, bzSid);
            }
            if (!mediaStreamUid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, mediaStreamUid);
            }
            if (!streamRoomId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, streamRoomId);
            }
            if (startLiveTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(14, startLiveTime);
            }
            if (audioControlStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, audioControlStatus);
            }
            return size;
        }

        @Override
        public LiveInterconnectStreamInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    case 18: {
                        mediaStreamId = input.readString();
                        break;
                    }
                    // Tag 26 is (3<<3)|2. Reusing an existing user means two occurrences of field
                    // 3 merge into one object instead of the second replacing the first.
                    case 26: {
                        if (user == null) {
                            user = new LpfUser.UserInfo();
                        }
                        input.readMessage(user);
                        break;
                    }
                    case 32: {
                        interconnectBzType = input.readInt32();
                        break;
                    }
                    case 42: {
                        extend = input.readString();
                        break;
                    }
                    // Tag 48 is (6<<3)|0; only 0 and 1 are stored.
                    case 48: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                liveStatus = value;
                        }
                        break;
                    }
                    // Tag 58 is (7<<3)|2, decoded into positionInfo, which is created only when it
                    // is null.
                    case 58: {
                        if (positionInfo == null) {
                            positionInfo = new LpfLiveinterconnect.LivePositionInfo();
                        }
                        input.readMessage(positionInfo);
                        break;
                    }
                    case 64: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                mediaType = value;
                        }
                        break;
                    }
                    // Tag 72 is (9<<3)|0; only 0 to 2 are stored.
                    case 72: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                clientStreamStatus = value;
                        }
                        break;
                    }
                    // Tag 82 is (10<<3)|2; the entries are appended after any already present in
                    // extStreamInfo.
                    case 82: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        int i = extStreamInfo == null ? 0 : extStreamInfo.length;
                        com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.ExtStreamInfo[] newArray = new com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.ExtStreamInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(extStreamInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.ExtStreamInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.ExtStreamInfo();
                        input.readMessage(newArray[i]);
                        extStreamInfo = newArray;
                        break;
                    }
                    case 90: {
                        bzSid = input.readString();
                        break;
                    }
                    case 98: {
                        mediaStreamUid = input.readString();
                        break;
                    }
                    case 106: {
                        streamRoomId = input.readString();
                        break;
                    }
                    // Tag 112 is (14<<3)|0, the int64 start time.
                    case 112: {
                        startLiveTime = input.readInt64();
                        break;
                    }
                    // Tag 120 is (15<<3)|0; only 0 and 1 are stored.
                    case 120: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                audioControlStatus = value;
                        }
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        public static LiveInterconnectStreamInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveInterconnectStreamInfo(), data);
        }

        public static LiveInterconnectStreamInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LiveInterconnectStreamInfo().mergeFrom(input);
        }
    }

    /**
     * ExtStreamInfo: 主播扩展流信息
     *      主播uid
     *      流uid
     *      扩展业务类型
     *      扩展字段
     *      媒体类型
     *      直播状态
     */
    public static final class ExtStreamInfo extends MessageNano {

        /**
         * Field 1, int64; 0 is omitted when writing.
         */
        public long uid;            //主播uid
        /**
         * Must not be null when writing or sizing, because both methods call equals on it.
         */
        public String streamUid;
        /**
         * Any int32 is accepted on read, with no range filter, unlike mediaType and liveStatus.
         */
        public int extLiveBzType;    //扩展业务类型
        public String extend;        //扩展字段
        /**
         * Decoding keeps 0 to 3.
         */
        public int mediaType;        //媒体类型
        /**
         * Decoding keeps only 0 and 1.
         */
        public int liveStatus;      //1 : 直播中 0: 不在直播中
        public static volatile ExtStreamInfo[] _emptyArray;

        public static ExtStreamInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtStreamInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExtStreamInfo() {
            clear();
        }

        public ExtStreamInfo clear() {
            uid = 0L;
            streamUid = "";
            extLiveBzType = 0;
            extend = "";
            mediaType = 0;
            liveStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Scalars are written in field order 1 to 6, each only when it is non-zero or
            // non-empty.
            if (uid != 0L) {
                output.writeInt64(1, uid);
            }
            if (!streamUid.equals("")) {
                output.writeString(2, streamUid);
            }
            if (extLiveBzType != 0) {
                output.writeInt32(3, extLiveBzType);
            }
            if (!extend.equals("")) {
                output.writeString(4, extend);
            }
            if (mediaType != 0) {
                output.writeInt32(5, mediaType);
            }
            if (liveStatus != 0) {
                output.writeInt32(6, liveStatus);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            if (!streamUid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, streamUid);
            }
            // A negative extLiveBzType costs 11 bytes here, a one-byte tag plus a 10-byte varint,
            // because int32 values are sign-extended on the wire.
            if (extLiveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, extLiveBzType);
            }
            if (!extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, extend);
            }
            if (mediaType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, mediaType);
            }
            if (liveStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, liveStatus);
            }
            return size;
        }

        @Override
        public ExtStreamInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        uid = input.readInt64();
                        break;
                    }
                    case 18: {
                        streamUid = input.readString();
                        break;
                    }
                    // Tag 24 is (3<<3)|0, stored as read.
                    case 24: {
                        extLiveBzType = input.readInt32();
                        break;
                    }
                    case 34: {
                        extend = input.readString();
                        break;
                    }
                    // Tag 40 is (5<<3)|0; numbers outside 0 to 3 are discarded.
                    case 40: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                mediaType = value;
                        }
                        break;
                    }
                    // Tag 48 is (6<<3)|0; numbers other than 0 and 1 are discarded.
                    case 48: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                liveStatus = value;
                        }
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        public static ExtStreamInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtStreamInfo(), data);
        }

        public static ExtStreamInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtStreamInfo().mergeFrom(input);
        }
    }

    /**
     * LiveRoomInfoV2: 直播间信息 第2版
     *      直播间业务类型
     *      主播信息
     *      频道信息
     *      直播互动流组
     *      视频业务自定义信息
     *      日播流组
     *      cdn状态
     */
    public static final class LiveRoomInfoV2 extends MessageNano {

        /**
         * Field 1; any int32 is accepted on read.
         */
        public int liveBzType; //直播间业务类型
        /**
         * Field 2; null means it is omitted, and repeated occurrences merge into one instance.
         */
        public LpfUser.UserInfo owUser;         //主播信息
        /**
         * Field 3, handled the same way as owUser.
         */
        public LpfLiveinfo.ChannelLiveInfo channelInfo; //频道信息
        /**
         * Repeated field 4; null elements are skipped, and decoding appends.
         */
        public LiveInterconnectStreamInfo[] liveInterconnectStreamInfos; //直播互动流信息 (主播、连麦主播、连麦嘉宾等)
        /**
         * Uses field number 6; no member uses field 5, so an incoming field 5 falls to the default
         * branch and is skipped.
         */
        public String extend;  //视频业务自定义信息
        /**
         * Repeated field 7 of AudienceLineStreamInfo.
         */
        public AudienceLineStreamInfo[] audienceLineStreamInfos; //日播流组
        /**
         * Decoding keeps 0 to 2.
         */
        public int audienceCdnStatus; //cdn状态

        /**
         * Decoding keeps 0 to 2.
         */
        public int globalAudioStatus;   //推音频状态
        /**
         * Decoding keeps 0 to 2; an incoming 3 leaves the current mode unchanged.
         */
        public int liveMode;        //0: 普通直播间，1：1v1视频直播间，2：1vn视频直播间
        public static volatile LiveRoomInfoV2[] _emptyArray;

        public static LiveRoomInfoV2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveRoomInfoV2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LiveRoomInfoV2() {
            clear();
        }

        /**
         * Both arrays are reset to their classes' shared empty arrays and both nested messages to
         * null, so a cleared instance serialises to zero bytes of its own.
         */
        public LiveRoomInfoV2 clear() {
            liveBzType = 0;
            owUser = null;
            channelInfo = null;
            liveInterconnectStreamInfos = LiveInterconnectStreamInfo.emptyArray();
            audienceLineStreamInfos = AudienceLineStreamInfo.emptyArray();
            extend = "";
            audienceCdnStatus = 0;
            globalAudioStatus = 0;
            liveMode = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (liveBzType != 0) {
                output.writeInt32(1, liveBzType);
            }
            if (owUser != null) {
                output.writeMessage(2, owUser);
            }
            if (channelInfo != null) {
                output.writeMessage(3, channelInfo);
            }
            // Each non-null element becomes a separate field-4 entry carrying its own length
            // prefix.
            if (liveInterconnectStreamInfos != null && liveInterconnectStreamInfos.length > 0) {
                for (int i = 0; i < liveInterconnectStreamInfos.length; i++) {
                    LiveInterconnectStreamInfo element = liveInterconnectStreamInfos[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (!extend.equals("")) {
                output.writeString(6, extend);
            }
            // Each non-null element becomes a separate field-7 entry.
            if (audienceLineStreamInfos != null && audienceLineStreamInfos.length > 0) {
                for (int i = 0; i < audienceLineStreamInfos.length; i++) {
                    AudienceLineStreamInfo element = audienceLineStreamInfos[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            if (audienceCdnStatus != 0) {
                output.writeInt32(8, audienceCdnStatus);
            }
            if (globalAudioStatus != 0) {
                output.writeInt32(9, globalAudioStatus);
            }
            if (liveMode != 0) {
                output.writeInt32(10, liveMode);
            }

            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Mirrors writeTo field by field; nested sizes come from each element's own
            // computeSerializedSize.
            int size = super.computeSerializedSize();
            if (liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, liveBzType);
            }
            if (owUser != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, owUser);
            }
            if (channelInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, channelInfo);
            }
            if (liveInterconnectStreamInfos != null && liveInterconnectStreamInfos.length > 0) {
                for (int i = 0; i < liveInterconnectStreamInfos.length; i++) {
                    LiveInterconnectStreamInfo element = liveInterconnectStreamInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (!extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, extend);
            }
            if (audienceLineStreamInfos != null && audienceLineStreamInfos.length > 0) {
                for (int i = 0; i < audienceLineStreamInfos.length; i++) {
                    AudienceLineStreamInfo element = audienceLineStreamInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            if (audienceCdnStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, audienceCdnStatus);
            }
            if (globalAudioStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, globalAudioStatus);
            }
            if (liveMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, liveMode);
            }

            return size;
        }

        @Override
        public LiveRoomInfoV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        liveBzType = input.readInt32();
                        break;
                    }
                    // Tag 18 is (2<<3)|2, merged into owUser.
                    case 18: {
                        if (owUser == null) {
                            owUser = new LpfUser.UserInfo();
                        }
                        input.readMessage(owUser);
                        break;
                    }
                    // Tag 26 is (3<<3)|2, merged into channelInfo, which is created only if it is
                    // null.
                    case 26: {
                        if (channelInfo == null) {
                            channelInfo = new LpfLiveinfo.ChannelLiveInfo();
                        }
                        input.readMessage(channelInfo);
                        break;
                    }
                    // Tag 34 is (4<<3)|2; a run of entries is counted once, then each is decoded
                    // into a new LiveInterconnectStreamInfo.
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = liveInterconnectStreamInfos == null ? 0 : liveInterconnectStreamInfos.length;
                        LiveInterconnectStreamInfo[] newArray = new LiveInterconnectStreamInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(liveInterconnectStreamInfos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new LiveInterconnectStreamInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new LiveInterconnectStreamInfo();
                        input.readMessage(newArray[i]);
                        liveInterconnectStreamInfos = newArray;
                        break;
                    }
                    // Tag 50 is (6<<3)|2, the extend string.
                    case 50: {
                        extend = input.readString();
                        break;
                    }
                    // Tag 58 is (7<<3)|2, appended to audienceLineStreamInfos.
                    case 58: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int i = audienceLineStreamInfos == null ? 0 : audienceLineStreamInfos.length;
                        AudienceLineStreamInfo[] newArray = new AudienceLineStreamInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(audienceLineStreamInfos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new AudienceLineStreamInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AudienceLineStreamInfo();
                        input.readMessage(newArray[i]);
                        audienceLineStreamInfos = newArray;
                        break;
                    }
                    // Tag 64 is (8<<3)|0. The inner break only ends the inner switch, so the
                    // result is the same as the fall-through filters elsewhere: only 0 to 2 are
                    // stored.
                    case 64: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                audienceCdnStatus = value;
                                break;
                        }
                        break;
                    }
                    // Tag 72 is (9<<3)|0; only 0 to 2 are stored.
                    case 72: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                globalAudioStatus = value;
                        }
                        break;
                    }
                    // Tag 80 is (10<<3)|0; only 0 to 2 are stored.
                    case 80: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                liveMode = value;
                        }
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        public static LiveRoomInfoV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveRoomInfoV2(), data);
        }

        public static LiveRoomInfoV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LiveRoomInfoV2().mergeFrom(input);
        }
    }

    /**
     * GetLiveRoomInfoReqV2: 直播间信息查询接口 第2版 请求
     *      直播间标识
     */
    public static final class GetLiveRoomInfoReqV2 extends MessageNano {

        /**
         * Field 1. It must not be null when writing, and an empty value leaves the request body
         * empty.
         */
        public String bzSid;        //直播间标识
        public static volatile GetLiveRoomInfoReqV2[] _emptyArray;

        public static GetLiveRoomInfoReqV2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveRoomInfoReqV2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetLiveRoomInfoReqV2() {
            clear();
        }

        public GetLiveRoomInfoReqV2 clear() {
            bzSid = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!bzSid.equals("")) {
                output.writeString(1, bzSid);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // For example, a bzSid of "abc" adds 1 tag byte, 1 length byte and 3 data bytes, for 5
            // bytes in all.
            if (!bzSid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, bzSid);
            }
            return size;
        }

        @Override
        public GetLiveRoomInfoReqV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is (1<<3)|2.
                    case 10: {
                        bzSid = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        public static GetLiveRoomInfoReqV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveRoomInfoReqV2(), data);
        }

        public static GetLiveRoomInfoReqV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetLiveRoomInfoReqV2().mergeFrom(input);
        }
    }

    /**
     * GetLiveRoomInfoRespV2: 直播间信息查询接口 第2版 响应
     *      直播间信息
     *      错误码
     *      错误描述信息
     *      时间戳
     */
    public static final class GetLiveRoomInfoRespV2 extends MessageNano {

        /**
         * Field 3 on the wire, even though it is declared first; code is field 1 and message is
         * field 2.
         */
        public LiveRoomInfoV2 liveRoomInfo; //直播间信息
        /**
         * Field 1, int32; 0 is not written, so a reader cannot tell 0 apart from an absent code. A
         * negative code is written as a 10-byte varint.
         */
        public int code;            //错误码
        /**
         * Field 2; must not be null when writing.
         */
        public String message;      //错误描述信息
        /**
         * Field 4, int64; 0 is omitted.
         */
        public long timestamp;      //时间戳
        public static volatile GetLiveRoomInfoRespV2[] _emptyArray;

        public static GetLiveRoomInfoRespV2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveRoomInfoRespV2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetLiveRoomInfoRespV2() {
            clear();
        }

        public GetLiveRoomInfoRespV2 clear() {
            code = 0;
            message = "";
            liveRoomInfo = null;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in field order: code, message, liveRoomInfo, timestamp.
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            // When liveRoomInfo is present, it is written with its full serialized size as a
            // length prefix.
            if (liveRoomInfo != null) {
                output.writeMessage(3, liveRoomInfo);
            }
            if (timestamp != 0L) {
                output.writeInt64(4, timestamp);
            }
            super.writeTo(output);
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
            if (liveRoomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, liveRoomInfo);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, timestamp);
            }
            return size;
        }

        @Override
        public GetLiveRoomInfoRespV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // Tag 26 is (3<<3)|2; the room info is merged into the existing object or into
                    // a new one if it is null.
                    case 26: {
                        if (liveRoomInfo == null) {
                            liveRoomInfo = new LiveRoomInfoV2();
                        }
                        input.readMessage(liveRoomInfo);
                        break;
                    }
                    // Tag 32 is (4<<3)|0.
                    case 32: {
                        timestamp = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        public static GetLiveRoomInfoRespV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveRoomInfoRespV2(), data);
        }

        public static GetLiveRoomInfoRespV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetLiveRoomInfoRespV2().mergeFrom(input);
        }
    }

    /**
     * UpdateLiveRoomInfoBroadcastV2: 直播间信息变更广播接口
     *      直播间信息
     *      时间戳
     */
    public static final class UpdateLiveRoomInfoBroadcastV2 extends MessageNano {

        /**
         * Field 1 here, whereas the get responses carry liveRoomInfo as field 3; the same
         * LiveRoomInfoV2 therefore uses a different tag in each message.
         */
        public LiveRoomInfoV2 liveRoomInfo; // 直播间信息
        /**
         * Field 2, int64; 0 is omitted.
         */
        public long timestamp;      // 时间戳
        public static volatile UpdateLiveRoomInfoBroadcastV2[] _emptyArray;

        public static UpdateLiveRoomInfoBroadcastV2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateLiveRoomInfoBroadcastV2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UpdateLiveRoomInfoBroadcastV2() {
            clear();
        }

        public UpdateLiveRoomInfoBroadcastV2 clear() {
            liveRoomInfo = null;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Nothing is written for a null room, so an instance with only a timestamp encodes
            // just field 2.
            if (liveRoomInfo != null) {
                output.writeMessage(1, liveRoomInfo);
            }
            if (timestamp != 0L) {
                output.writeInt64(2, timestamp);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (liveRoomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, liveRoomInfo);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            }
            return size;
        }

        @Override
        public UpdateLiveRoomInfoBroadcastV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is (1<<3)|2, merged into liveRoomInfo.
                    case 10: {
                        if (liveRoomInfo == null) {
                            liveRoomInfo = new LiveRoomInfoV2();
                        }
                        input.readMessage(liveRoomInfo);
                        break;
                    }
                    // Tag 16 is (2<<3)|0.
                    case 16: {
                        timestamp = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        public static UpdateLiveRoomInfoBroadcastV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateLiveRoomInfoBroadcastV2(), data);
        }

        public static UpdateLiveRoomInfoBroadcastV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UpdateLiveRoomInfoBroadcastV2().mergeFrom(input);
        }
    }

    /**
     * BatchGetLiveRoomInfoReqV2: 批量直播间信息查询接口 第2版 请求
     *      直播间标识
     */
    public static final class BatchGetLiveRoomInfoReqV2 extends MessageNano {

        /**
         * Repeated field 1; null elements are skipped on write, and decoding appends to existing
         * entries.
         */
        public String[] bzSids;     //直播间标识
        public static volatile BatchGetLiveRoomInfoReqV2[] _emptyArray;

        public static BatchGetLiveRoomInfoReqV2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchGetLiveRoomInfoReqV2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchGetLiveRoomInfoReqV2() {
            clear();
        }

        public BatchGetLiveRoomInfoReqV2 clear() {
            bzSids = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null id becomes its own tagged string, so the ids' order is kept on the
            // wire.
            if (bzSids != null && bzSids.length > 0) {
                for (int i = 0; i < bzSids.length; i++) {
                    String element = bzSids[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (bzSids != null && bzSids.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < bzSids.length; i++) {
                    String element = bzSids[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // One tag byte per non-null id, since tag 10 fits in one byte. Ids "a" and "bc"
                // give (1+1)+(1+2)=5 data bytes plus 2 tag bytes, 7 in all.
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public BatchGetLiveRoomInfoReqV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is (1<<3)|2; the same count, allocate and append pattern as the other
                    // string arrays.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = bzSids == null ? 0 : bzSids.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(bzSids, 0, newArray, 0, i);
                        }
                        // Every entry except the last consumes the following tag; the last leaves
                        // it for the outer loop.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        bzSids = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        public static BatchGetLiveRoomInfoReqV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchGetLiveRoomInfoReqV2(), data);
        }

        public static BatchGetLiveRoomInfoReqV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BatchGetLiveRoomInfoReqV2().mergeFrom(input);
        }
    }

    /**
     * BatchGetLiveRoomInfoRespV2: 批量直播间信息查询接口 第2版 响应
     *      直播间信息
     *      错误码
     *      错误描述信息
     *      时间戳
     */
    public static final class BatchGetLiveRoomInfoRespV2 extends MessageNano {

        /**
         * Field 3; it is never null after clear(), and null elements are skipped on write.
         */
        public LiveRoomInfoV2[] liveRoomInfos; //直播间信息
        public int code;            //错误码
        public String message;      //错误描述信息
        public long timestamp;      //时间戳
        public static volatile BatchGetLiveRoomInfoRespV2[] _emptyArray;

        public static BatchGetLiveRoomInfoRespV2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchGetLiveRoomInfoRespV2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchGetLiveRoomInfoRespV2() {
            clear();
        }

        public BatchGetLiveRoomInfoRespV2 clear() {
            code = 0;
            message = "";
            liveRoomInfos = LiveRoomInfoV2.emptyArray();
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            // Each non-null room becomes a separate field-3 entry with its own length prefix.
            if (liveRoomInfos != null && liveRoomInfos.length > 0) {
                for (int i = 0; i < liveRoomInfos.length; i++) {
                    LiveRoomInfoV2 element = liveRoomInfos[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (timestamp != 0L) {
                output.writeInt64(4, timestamp);
            }
            super.writeTo(output);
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
            // Only non-null rooms are counted, matching writeTo.
            if (liveRoomInfos != null && liveRoomInfos.length > 0) {
                for (int i = 0; i < liveRoomInfos.length; i++) {
                    LiveRoomInfoV2 element = liveRoomInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, timestamp);
            }
            return size;
        }

        @Override
        public BatchGetLiveRoomInfoRespV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // Tag 26 is (3<<3)|2; each entry is decoded into a new LiveRoomInfoV2 appended
                    // after any existing ones.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = liveRoomInfos == null ? 0 : liveRoomInfos.length;
                        LiveRoomInfoV2[] newArray = new LiveRoomInfoV2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(liveRoomInfos, 0, newArray, 0, i);
                        }
                        // Consumes the tag between entries, which the earlier count guaranteed to
                        // be 26.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new LiveRoomInfoV2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new LiveRoomInfoV2();
                        input.readMessage(newArray[i]);
                        liveRoomInfos = newArray;
                        break;
                    }
                    case 32: {
                        timestamp = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        public static BatchGetLiveRoomInfoRespV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchGetLiveRoomInfoRespV2(), data);
        }

        public static BatchGetLiveRoomInfoRespV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BatchGetLiveRoomInfoRespV2().mergeFrom(input);
        }
    }

    /**
     * UpdateLiveInterconnectUnicast: 专属推 直播间直播互动流信息变更广播接口
     *      直播间直播互动流信息
     *      时间戳
     */
    public static final class UpdateLiveInterconnectUnicast extends MessageNano {

        /**
         * Field 1, the same layout as UpdateLiveRoomInfoBroadcastV2: a room message followed by an
         * int64 timestamp as field 2.
         */
        public LiveRoomInfoV2 liveRoomInfo; //直播间直播互动流信息
        public long timestamp;      //时间戳
        public static volatile UpdateLiveInterconnectUnicast[] _emptyArray;

        public static UpdateLiveInterconnectUnicast[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateLiveInterconnectUnicast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UpdateLiveInterconnectUnicast() {
            clear();
        }

        public UpdateLiveInterconnectUnicast clear() {
            liveRoomInfo = null;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null room leaves field 1 out; only a non-zero timestamp is then written.
            if (liveRoomInfo != null) {
                output.writeMessage(1, liveRoomInfo);
            }
            if (timestamp != 0L) {
                output.writeInt64(2, timestamp);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (liveRoomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, liveRoomInfo);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            }
            return size;
        }

        @Override
        public UpdateLiveInterconnectUnicast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is (1<<3)|2; the data merges into any existing liveRoomInfo.
                    case 10: {
                        if (liveRoomInfo == null) {
                            liveRoomInfo = new LiveRoomInfoV2();
                        }
                        input.readMessage(liveRoomInfo);
                        break;
                    }
                    // Tag 16 is (2<<3)|0.
                    case 16: {
                        timestamp = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        public static UpdateLiveInterconnectUnicast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateLiveInterconnectUnicast(), data);
        }

        public static UpdateLiveInterconnectUnicast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UpdateLiveInterconnectUnicast().mergeFrom(input);
        }
    }

    /**
     * GetUserLivingRoomInfoReq: 通过uid获取正在直播间信息 请求
     *      用户uid
     */
    public static final class GetUserLivingRoomInfoReq extends MessageNano {

        /**
         * Field 1, int64; a uid of 0 is not written, so the request body is then empty.
         */
        public long uid;            //用户uid
        public static volatile GetUserLivingRoomInfoReq[] _emptyArray;

        public static GetUserLivingRoomInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserLivingRoomInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetUserLivingRoomInfoReq() {
            clear();
        }

        public GetUserLivingRoomInfoReq clear() {
            uid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A negative uid would be written as a 10-byte varint after its one-byte tag.
            if (uid != 0L) {
                output.writeInt64(1, uid);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            return size;
        }

        @Override
        public GetUserLivingRoomInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is (1<<3)|0.
                    case 8: {
                        uid = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        public static GetUserLivingRoomInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserLivingRoomInfoReq(), data);
        }

        public static GetUserLivingRoomInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetUserLivingRoomInfoReq().mergeFrom(input);
        }
    }

    /**
     * GetUserLivingRoomInfoResp: 通过uid获取正在直播间信息 响应
     *      直播间信息
     *      错误码
     *      错误描述信息
     *      时间戳
     */
    public static final class GetUserLivingRoomInfoResp extends MessageNano {

        /**
         * Field 3, a single room; null means the field is left out.
         */
        public LiveRoomInfoV2 liveRoomInfo;
        public int code;            //错误码
        public String message;      //错误描述信息
        public long timestamp;      //时间戳
        public static volatile GetUserLivingRoomInfoResp[] _emptyArray;

        public static GetUserLivingRoomInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserLivingRoomInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetUserLivingRoomInfoResp() {
            clear();
        }

        /**
         * Resets all four fields so a reused instance does not keep an earlier response's room or
         * message.
         */
        public GetUserLivingRoomInfoResp clear() {
            code = 0;
            message = "";
            liveRoomInfo = null;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in field order: code, message, liveRoomInfo, timestamp.
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (liveRoomInfo != null) {
                output.writeMessage(3, liveRoomInfo);
            }
            if (timestamp != 0L) {
                output.writeInt64(4, timestamp);
            }
            super.writeTo(output);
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
            if (liveRoomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, liveRoomInfo);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, timestamp);
            }
            return size;
        }

        @Override
        public GetUserLivingRoomInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // Tag 26 is (3<<3)|2; the room merges into the existing object or into a new
                    // one if it is null.
                    case 26: {
                        if (liveRoomInfo == null) {
                            liveRoomInfo = new LiveRoomInfoV2();
                        }
                        input.readMessage(liveRoomInfo);
                        break;
                    }
                    // Tag 32 is (4<<3)|0, the int64 timestamp.
                    case 32: {
                        timestamp = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        /**
         * Decodes a complete byte array into a new instance; malformed input throws
         * InvalidProtocolBufferNanoException.
         */
        public static GetUserLivingRoomInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserLivingRoomInfoResp(), data);
        }

        public static GetUserLivingRoomInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetUserLivingRoomInfoResp().mergeFrom(input);
        }
    }

}
