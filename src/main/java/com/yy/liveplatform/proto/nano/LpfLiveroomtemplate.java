/*
 * Protobuf nano message classes for live room data: a room record with view, interactive,
 * background and share sub-messages, request and response pairs for reading room info and updating
 * the interactive module, a broadcast carrying updated room info, and a wrapper around
 * interconnect data. Every class follows one pattern. clear() resets public fields to defaults.
 * writeTo emits only non-default fields in ascending field number, and computeSerializedSize adds
 * up the same fields. mergeFrom reads tagged fields until the input ends. While parsing, nested
 * messages are created on demand and merged when repeated, and enum-like int fields keep only
 * values listed in their switch.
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
 * Holds the shared int constants and the message classes as nested types. The LVT_ and IT_
 * constants are the case labels in the mergeFrom switches, so changing their values changes which
 * wire values those parsers accept.
 */
public interface LpfLiveroomtemplate {
    /**
    *直播间视图类型
    */
    public static final int LVT_NONE = 0;
    /**
     * LVT_NONE, LVT_SINGLE_LIVE and LVT_LIVE_INTERCONNECT are the only values
     * LiveViewModule.mergeFrom stores in its type field. A new view type must be added both here
     * and to that switch, or incoming values of that type are dropped.
     */
    public static final int LVT_SINGLE_LIVE = 1;
    public static final int LVT_LIVE_INTERCONNECT = 2;

    /**
    *互动模块类型
    */
    public static final int IT_PUBLIC_SCREEN = 0;

    /**
     * Room record with fields numbered 1 to 12. It is embedded as field 3 of GetLiveRoomInfoResp
     * and as field 1 of UpdateLiveRoomInfoBroadcast. Its sub-messages come from this interface and
     * from LpfLiveinfo and LpfUser.
     */
    public static final class LiveRoomInfo extends
            MessageNano {
        /**
         * Holds the zero-length array handed out by emptyArray(). It is volatile so a thread that
         * sees it non-null also sees the fully built array when the double-checked initialisation
         * runs on another thread.
         */
        public static volatile LiveRoomInfo[] _emptyArray;
        /**
         * Written as int64 field 1 only when nonzero. A receiver cannot tell 0 apart from an
         * absent value.
         */
        public long anchorUid;
        public long sid;
        /**
         * Accepted from the wire with no range check, unlike fields 8 and 9, which mergeFrom
         * filters.
         */
        public int businessType;
        /**
         * The four sub-message fields are null when absent. writeTo emits them whenever they are
         * non-null, even if they are empty.
         */
        public LiveViewModule liveViewModule;
        public InteractiveModule interactiveModule;
        public LiveBgInfo liveBgInfo;
        public LiveShareInfo liveShareInfo;
        /**
         * mergeFrom stores only 0 or 1 here, the values of LIVE_END and LIVING declared below.
         */
        public int anchorLiveStatus;
        /**
         * mergeFrom stores only 0, 1 or 2 here, the values of NONE, VIDEO and AUDIO declared
         * below. The field name is spelled this way in both reading and writing code, so renaming
         * it touches all three methods.
         */
        public int ahchorMediaType;
        /**
         * Defaults to "" and is skipped on write when empty. It must be non-null before writeTo or
         * computeSerializedSize, since both call equals on it.
         */
        public String extend;
        /**
         * When absent, parsing fills these from fresh LpfLiveinfo.ChannelLiveInfo and
         * LpfUser.UserInfo instances. When already present, parsing merges into the existing
         * objects.
         */
        public LpfLiveinfo.ChannelLiveInfo channelInfo;
        public LpfUser.UserInfo anchorUserInfo;
        /**
         * The constants form two groups: NONE, VIDEO and AUDIO for ahchorMediaType, and LIVE_END
         * and LIVING for anchorLiveStatus. VIDEO and LIVING are both 1 and NONE and LIVE_END are
         * both 0, so the value alone does not show which field a constant belongs to.
         */
        public static final int NONE = 0;
        public static final int AUDIO = 2;
        public static final int LIVE_END = 0;
        public static final int VIDEO = 1;
        public static final int LIVING = 1;

        /**
         * Double-checked lazy creation under the library-wide InternalNano.LAZY_INIT_LOCK. The
         * outer null test avoids taking the lock once the array exists. The inner test stops two
         * threads that both passed the outer test from each allocating one. Every call after the
         * first returns the same instance.
         */
        public static LiveRoomInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveRoomInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so that every string starts as "" rather than null, which the equals checks
         * in writeTo and computeSerializedSize depend on.
         */
        public LiveRoomInfo() {
            clear();
        }

        /**
         * Resets every field to the default that writeTo treats as absent and returns this for
         * chaining. mergeFrom leaves fields untouched when they are missing from the input, so
         * call clear before reusing an instance for a new message.
         */
        public LiveRoomInfo clear() {
            anchorUid = 0L;
            sid = 0L;
            businessType = 0;
            liveViewModule = null;
            interactiveModule = null;
            liveBgInfo = null;
            liveShareInfo = null;
            anchorLiveStatus = 0;
            ahchorMediaType = 0;
            extend = "";
            channelInfo = null;
            anchorUserInfo = null;
            // A cachedSize of -1 marks the cached serialized size as stale, so the library
            // recomputes it the next time the size is requested instead of using a value from
            // before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Emits fields 1 to 12 in order, skipping zero, empty strings and null messages. A freshly
         * cleared instance writes nothing of its own. computeSerializedSize must test the same
         * conditions with the same field numbers, or the length prefix written for this message
         * when nested will not match its bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // An int64 varint takes one byte per seven bits: anchorUid = 300 costs tag byte 8 plus
            // two value bytes, 3 bytes in total. Negative values always take 10 value bytes.
            if (this.anchorUid != 0L) {
                output.writeInt64(1, this.anchorUid);
            }
            if (this.sid != 0L) {
                output.writeInt64(2, this.sid);
            }
            // writeInt32 sign-extends negative values, so a negative businessType takes 10 value
            // bytes, not 5.
            if (this.businessType != 0) {
                output.writeInt32(3, this.businessType);
            }
            // A nested message is written as tag 34 (field 4 shifted left by 3, OR wire type 2),
            // then its length as a varint, then its own bytes.
            if (this.liveViewModule != null) {
                output.writeMessage(4, this.liveViewModule);
            }
            if (this.interactiveModule != null) {
                output.writeMessage(5, this.interactiveModule);
            }
            if (this.liveBgInfo != null) {
                output.writeMessage(6, this.liveBgInfo);
            }
            if (this.liveShareInfo != null) {
                output.writeMessage(7, this.liveShareInfo);
            }
            // Writes whatever int is in the field. The 0/1 filter applies only when reading, so a
            // caller can still send an out-of-range status.
            if (this.anchorLiveStatus != 0) {
                output.writeInt32(8, this.anchorLiveStatus);
            }
            if (this.ahchorMediaType != 0) {
                output.writeInt32(9, this.ahchorMediaType);
            }
            // Written as length-prefixed UTF-8. Only the empty string is skipped, so a string of
            // spaces is still sent.
            if (!this.extend.equals("")) {
                output.writeString(10, this.extend);
            }
            if (this.channelInfo != null) {
                output.writeMessage(11, this.channelInfo);
            }
            if (this.anchorUserInfo != null) {
                output.writeMessage(12, this.anchorUserInfo);
            }
            // The base class contribution is written after all declared fields, matching
            // computeSerializedSize, which starts from the base size.
            super.writeTo(output);
        }

        /**
         * Starts from the base size and adds each present field's tag, length and value bytes.
         * Example: anchorUid = 300 and sid = 1 with all else default gives (1 + 2) + (1 + 1) = 5
         * bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.anchorUid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.anchorUid);
            }
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, this.sid);
            }
            if (this.businessType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.businessType);
            }
            // computeMessageSize is tag plus length varint plus the nested size. An allocated but
            // empty sub-message still costs 2 bytes, while null costs none.
            if (this.liveViewModule != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, this.liveViewModule);
            }
            if (this.interactiveModule != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(5, this.interactiveModule);
            }
            if (this.liveBgInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(6, this.liveBgInfo);
            }
            if (this.liveShareInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(7, this.liveShareInfo);
            }
            if (this.anchorLiveStatus != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(8, this.anchorLiveStatus);
            }
            if (this.ahchorMediaType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(9, this.ahchorMediaType);
            }
            // computeStringSize counts UTF-8 bytes, not chars: extend = "abc" gives 1 tag + 1
            // length + 3 = 5, and each non-ASCII char adds 2 to 4 bytes.
            if (!this.extend.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(10, this.extend);
            }
            if (this.channelInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(11, this.channelInfo);
            }
            if (this.anchorUserInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(12, this.anchorUserInfo);
            }
            return size;
        }

        @Override
        public LiveRoomInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 when the buffer or the current length limit is exhausted.
                    // This is the normal exit, including for a nested message read through
                    // readMessage.
                    case 0:
                        return this;
                    // Unknown tags are skipped, so input carrying extra fields still parses.
                    // parseUnknownField returns false on an end-group tag, which ends this
                    // message. Java matches cases by value, so placing default before the other
                    // cases does not change dispatch.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 is field 1 with wire type 0, a varint. 16 and 24 below are fields 2 and 3
                    // with the same wire type.
                    case 8: {
                        this.anchorUid = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.businessType = input.readInt32();
                        break;
                    }
                    // 34 is field 4 with wire type 2. The existing sub-message is reused, so two
                    // occurrences of field 4 combine into one object rather than the second
                    // replacing the first.
                    case 34: {
                        if (this.liveViewModule == null) {
                            this.liveViewModule = new LiveViewModule();
                        }
                        input.readMessage(this.liveViewModule);
                        break;
                    }
                    case 42: {
                        if (this.interactiveModule == null) {
                            this.interactiveModule = new InteractiveModule();
                        }
                        input.readMessage(this.interactiveModule);
                        break;
                    }
                    case 50: {
                        if (this.liveBgInfo == null) {
                            this.liveBgInfo = new LiveBgInfo();
                        }
                        input.readMessage(this.liveBgInfo);
                        break;
                    }
                    case 58: {
                        if (this.liveShareInfo == null) {
                            this.liveShareInfo = new LiveShareInfo();
                        }
                        input.readMessage(this.liveShareInfo);
                        break;
                    }
                    // 64 is field 8, a varint. Only 0 and 1 are stored. Any other value is read
                    // and discarded, leaving the field as it was: reading 5 into a fresh instance
                    // leaves anchorLiveStatus at 0.
                    case 64: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.anchorLiveStatus = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // 72 is field 9. Values 0, 1 and 2 are stored and others are consumed and
                    // ignored, so a media type of 3 from the sender is lost without an error.
                    case 72: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.ahchorMediaType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // 82 is field 10 with wire type 2. A repeated occurrence replaces the earlier
                    // string.
                    case 82: {
                        this.extend = input.readString();
                        break;
                    }
                    // 90 and 98 below are fields 11 and 12, both length-delimited. Each reuses the
                    // existing nested object when present.
                    case 90: {
                        if (this.channelInfo == null) {
                            this.channelInfo = new LpfLiveinfo.ChannelLiveInfo();
                        }
                        input.readMessage(this.channelInfo);
                        break;
                    }
                    case 98: {
                        if (this.anchorUserInfo == null) {
                            this.anchorUserInfo = new LpfUser.UserInfo();
                        }
                        input.readMessage(this.anchorUserInfo);
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh instance and merges the whole array into it. Truncated or malformed bytes
         * surface as InvalidProtocolBufferNanoException. An empty array yields an all-default
         * message.
         */
        public static LiveRoomInfo parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveRoomInfo(), data);
        }

        /**
         * Reads from the input's current position until readTag returns 0, so the caller's buffer
         * bounds or push-limit decide where this message ends.
         */
        public static LiveRoomInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new LiveRoomInfo().mergeFrom(input);
        }
    }

    /**
     * View descriptor sent as field 4 of LiveRoomInfo: a type limited to the LVT constants plus a
     * free-form info string.
     */
    public static final class LiveViewModule extends
            MessageNano {
        public static volatile LiveViewModule[] _emptyArray;
        /**
         * Holds one of the LVT_ constants after parsing. LVT_NONE equals the default 0, so it is
         * never written.
         */
        public int type;
        public String info;

        public static LiveViewModule[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveViewModule[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LiveViewModule() {
            clear();
        }

        /**
         * Returns the message to its empty state: type 0 and info "", which writeTo sends as zero
         * bytes.
         */
        public LiveViewModule clear() {
            type = 0;
            info = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: type = LVT_LIVE_INTERCONNECT and info = "" writes tag 8 and value 2, 2 bytes in
         * total.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (!this.info.equals("")) {
                output.writeString(2, this.info);
            }
            super.writeTo(output);
        }

        /**
         * Must skip exactly the cases writeTo skips: type 0 and empty info contribute nothing.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.type);
            }
            if (!this.info.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.info);
            }
            return size;
        }

        /**
         * Same loop as LiveRoomInfo.mergeFrom, with tag 8 for type and 18 for info.
         */
        @Override
        public LiveViewModule mergeFrom(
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
                    // Filters by the interface's LVT_ constants. An unlisted value leaves type
                    // unchanged instead of storing it.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case LVT_NONE:
                            case LVT_SINGLE_LIVE:
                            case LVT_LIVE_INTERCONNECT:
                                this.type = value;
                                break;
                            default:
                                break;

                        }
                        break;
                    }
                    // 18 is field 2 with wire type 2. The last occurrence in the input wins.
                    case 18: {
                        this.info = input.readString();
                        break;
                    }
                }
            }
        }

        public static LiveViewModule parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveViewModule(), data);
        }

        public static LiveViewModule parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new LiveViewModule().mergeFrom(input);
        }
    }

    /**
     * Same layout as LiveViewModule, field 1 type and field 2 info, but the type is checked
     * against the IT_ constants. It is carried as field 5 of LiveRoomInfo.
     */
    public static final class InteractiveModule extends
            MessageNano {
        public static volatile InteractiveModule[] _emptyArray;
        public int type;
        public String info;

        public static InteractiveModule[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InteractiveModule[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InteractiveModule() {
            clear();
        }

        /**
         * Resets to type 0 and info "", an instance that serializes to no bytes of its own.
         */
        public InteractiveModule clear() {
            type = 0;
            info = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Field 1 is written only when type is nonzero, which no value accepted by mergeFrom ever
         * is.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (!this.info.equals("")) {
                output.writeString(2, this.info);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo: type and info count only when non-default.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.type);
            }
            if (!this.info.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.info);
            }
            return size;
        }

        /**
         * Reads tag 8 into type through the IT_ filter and tag 18 into info. Anything else goes to
         * parseUnknownField.
         */
        @Override
        public InteractiveModule mergeFrom(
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
                    // IT_PUBLIC_SCREEN is the only accepted value and equals the default 0.
                    // Parsing into a fresh instance therefore always leaves type at 0, and any
                    // other value on the wire is discarded.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case IT_PUBLIC_SCREEN:
                                this.type = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 18: {
                        this.info = input.readString();
                        break;
                    }
                }
            }
        }

        public static InteractiveModule parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InteractiveModule(), data);
        }

        public static InteractiveModule parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new InteractiveModule().mergeFrom(input);
        }
    }

    /**
     * Reply to GetLiveRoomInfoReq, with fields 1 to 4: a status code, a message string, an
     * optional LiveRoomInfo and a timestamp.
     */
    public static final class GetLiveRoomInfoResp extends
            MessageNano {
        public static volatile GetLiveRoomInfoResp[] _emptyArray;
        /**
         * Any int32 is accepted. 0 is never written, so a receiver cannot distinguish code 0 from
         * a missing code.
         */
        public int code;
        public String message;
        public LiveRoomInfo liveRoomInfo;
        /**
         * int64 field 4. 0 is treated as unset and omitted.
         */
        public long timestamp;

        public static GetLiveRoomInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveRoomInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetLiveRoomInfoResp() {
            clear();
        }

        /**
         * Clears the nested room info to null and does not clear it in place, so a LiveRoomInfo
         * object held elsewhere is not modified.
         */
        public GetLiveRoomInfoResp clear() {
            code = 0;
            message = "";
            liveRoomInfo = null;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes in field order. A negative code is sign-extended to a 10-byte varint.
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.liveRoomInfo != null) {
                output.writeMessage(3, this.liveRoomInfo);
            }
            if (this.timestamp != 0L) {
                output.writeInt64(4, this.timestamp);
            }
            super.writeTo(output);
        }

        /**
         * Example: code = 1 and message = "ok", with no room info and a timestamp of 0, gives (1 +
         * 1) + (1 + 1 + 2) = 6 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }
            if (this.liveRoomInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.liveRoomInfo);
            }
            if (this.timestamp != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, this.timestamp);
            }
            return size;
        }

        /**
         * Handles tags 8 (code), 18 (message), 26 (room info) and 32 (timestamp). Unknown fields
         * are skipped.
         */
        @Override
        public GetLiveRoomInfoResp mergeFrom(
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
                    // 26 is field 3 with wire type 2. readMessage limits reading to the length
                    // prefix and runs LiveRoomInfo.mergeFrom, so the nested tag 0 stops at the end
                    // of that sub-message, not at the end of this one.
                    case 26: {
                        if (this.liveRoomInfo == null) {
                            this.liveRoomInfo = new LiveRoomInfo();
                        }
                        input.readMessage(this.liveRoomInfo);
                        break;
                    }
                    // 32 is field 4, a varint. A later occurrence overwrites the earlier value.
                    case 32: {
                        this.timestamp = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static GetLiveRoomInfoResp parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveRoomInfoResp(), data);
        }

        public static GetLiveRoomInfoResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GetLiveRoomInfoResp().mergeFrom(input);
        }
    }

    /**
     * Carries a LiveRoomInfo as field 1 and a timestamp as field 2. This is the same room type as
     * GetLiveRoomInfoResp uses, but at a different field number, so the two encodings are not
     * interchangeable.
     */
    public static final class UpdateLiveRoomInfoBroadcast extends
            MessageNano {
        public static volatile UpdateLiveRoomInfoBroadcast[] _emptyArray;
        public LiveRoomInfo liveRoomInfo;
        public long timestamp;

        public static UpdateLiveRoomInfoBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateLiveRoomInfoBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UpdateLiveRoomInfoBroadcast() {
            clear();
        }

        /**
         * Drops the nested reference and zeroes the timestamp. A cleared broadcast serializes to
         * no bytes of its own.
         */
        public UpdateLiveRoomInfoBroadcast clear() {
            liveRoomInfo = null;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the room info first when non-null, then the timestamp when nonzero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.liveRoomInfo != null) {
                output.writeMessage(1, this.liveRoomInfo);
            }
            if (this.timestamp != 0L) {
                output.writeInt64(2, this.timestamp);
            }
            super.writeTo(output);
        }

        /**
         * Same conditions as writeTo. An allocated but empty room info still adds 2 bytes for tag
         * and length.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.liveRoomInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.liveRoomInfo);
            }
            if (this.timestamp != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, this.timestamp);
            }
            return size;
        }

        /**
         * Tag 10 is field 1 with wire type 2, and tag 16 is field 2, a varint. Repeated room info
         * fields merge into one LiveRoomInfo.
         */
        @Override
        public UpdateLiveRoomInfoBroadcast mergeFrom(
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
                    case 10: {
                        if (this.liveRoomInfo == null) {
                            this.liveRoomInfo = new LiveRoomInfo();
                        }
                        input.readMessage(this.liveRoomInfo);
                        break;
                    }
                    case 16: {
                        this.timestamp = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static UpdateLiveRoomInfoBroadcast parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateLiveRoomInfoBroadcast(), data);
        }

        public static UpdateLiveRoomInfoBroadcast parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UpdateLiveRoomInfoBroadcast().mergeFrom(input);
        }
    }

    /**
     * Pairs an LpfLiveinterconnect.LiveInterconnectingInfo (field 1) with a boolean flag (field
     * 2).
     */
    public static final class LiveInterConnectingViewInfo extends
            MessageNano {
        public static volatile LiveInterConnectingViewInfo[] _emptyArray;
        public LpfLiveinterconnect.LiveInterconnectingInfo connectingInfo;
        /**
         * Sent only when true, as tag 16 plus one byte. false is the default and costs nothing.
         */
        public boolean isFixPositionCount;

        public static LiveInterConnectingViewInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveInterConnectingViewInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LiveInterConnectingViewInfo() {
            clear();
        }

        /**
         * Resets the nested info to null and the flag to false.
         */
        public LiveInterConnectingViewInfo clear() {
            connectingInfo = null;
            isFixPositionCount = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Emits the nested info when non-null and the flag only when true.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.connectingInfo != null) {
                output.writeMessage(1, this.connectingInfo);
            }
            if (this.isFixPositionCount) {
                output.writeBool(2, this.isFixPositionCount);
            }
            super.writeTo(output);
        }
        /**
         * A true flag adds computeBoolSize(2, true) = 2 bytes, and false adds none.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.connectingInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.connectingInfo);
            }
            if (this.isFixPositionCount) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(2, this.isFixPositionCount);
            }
            return size;
        }

        /**
         * Tag 10 merges into the existing or a new LiveInterconnectingInfo. Tag 16 reads a varint
         * as a bool, where any nonzero value counts as true.
         */
        @Override
        public LiveInterConnectingViewInfo mergeFrom(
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
                    case 10: {
                        if (this.connectingInfo == null) {
                            this.connectingInfo = new LpfLiveinterconnect.LiveInterconnectingInfo();
                        }
                        input.readMessage(this.connectingInfo);
                        break;
                    }
                    case 16: {
                        this.isFixPositionCount = input.readBool();
                        break;
                    }
                }
            }
        }

        public static LiveInterConnectingViewInfo parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveInterConnectingViewInfo(), data);
        }

        public static LiveInterConnectingViewInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new LiveInterConnectingViewInfo().mergeFrom(input);
        }
    }

    /**
     * Background message holding a single string, imageUrl, at field 1.
     */
    public static final class LiveBgInfo extends
            MessageNano {
        public static volatile LiveBgInfo[] _emptyArray;
        public String imageUrl;

        public static LiveBgInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveBgInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LiveBgInfo() {
            clear();
        }

        /**
         * Resets imageUrl to "", which must not become null before serialization because writeTo
         * calls equals on it.
         */
        public LiveBgInfo clear() {
            imageUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // An empty imageUrl is not written, so sending "" and leaving the field unset look
            // identical to the receiver.
            if (!this.imageUrl.equals("")) {
                output.writeString(1, this.imageUrl);
            }
            super.writeTo(output);
        }

        /**
         * Example: imageUrl = "ab" gives 1 tag + 1 length + 2 bytes = 4.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.imageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.imageUrl);
            }
            return size;
        }

        /**
         * Only tag 10 (field 1, wire type 2) is recognised. The last occurrence wins.
         */
        @Override
        public LiveBgInfo mergeFrom(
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
                    case 10: {
                        this.imageUrl = input.readString();
                        break;
                    }
                }
            }
        }

        public static LiveBgInfo parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveBgInfo(), data);
        }

        public static LiveBgInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new LiveBgInfo().mergeFrom(input);
        }
    }

    /**
     * Share message with two strings: coverUrl at field 1 and showUrl at field 2. Each is omitted
     * when empty.
     */
    public static final class LiveShareInfo extends
            MessageNano {
        public static volatile LiveShareInfo[] _emptyArray;
        public String coverUrl;
        public String showUrl;

        public static LiveShareInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveShareInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LiveShareInfo() {
            clear();
        }

        /**
         * Both strings reset to "" rather than null, as the equals checks in writeTo and
         * computeSerializedSize require.
         */
        public LiveShareInfo clear() {
            coverUrl = "";
            showUrl = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes coverUrl before showUrl, in field-number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.coverUrl.equals("")) {
                output.writeString(1, this.coverUrl);
            }
            if (!this.showUrl.equals("")) {
                output.writeString(2, this.showUrl);
            }
            super.writeTo(output);
        }

        /**
         * Adds each non-empty string's tag, length varint and UTF-8 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.coverUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.coverUrl);
            }
            if (!this.showUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.showUrl);
            }
            return size;
        }

        /**
         * Tag 10 fills coverUrl and tag 18 fills showUrl. Unknown tags are skipped.
         */
        @Override
        public LiveShareInfo mergeFrom(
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
                    case 10: {
                        this.coverUrl = input.readString();
                        break;
                    }
                    case 18: {
                        this.showUrl = input.readString();
                        break;
                    }
                }
            }
        }

        public static LiveShareInfo parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveShareInfo(), data);
        }

        public static LiveShareInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new LiveShareInfo().mergeFrom(input);
        }
    }

    /**
     * Request carrying a sid (field 1) and an interactive type (field 2) checked against the IT_
     * constants when read.
     */
    public static final class UpdateInteractiveModuleReq extends
            MessageNano {
        public static volatile UpdateInteractiveModuleReq[] _emptyArray;
        public long sid;
        public int type;

        public static UpdateInteractiveModuleReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateInteractiveModuleReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UpdateInteractiveModuleReq() {
            clear();
        }

        /**
         * Zeroes both fields. A cleared request serializes to zero bytes.
         */
        public UpdateInteractiveModuleReq clear() {
            sid = 0L;
            type = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * type is written whenever it is nonzero, with no filtering on this side. A receiver using
         * this class keeps only IT_PUBLIC_SCREEN, which is 0 and so is never sent.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }
            super.writeTo(output);
        }

        /**
         * Example: sid = 42 and type = 0 gives tag byte plus one varint byte, 2 bytes in total.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.sid);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.type);
            }
            return size;
        }

        /**
         * Tag 8 is the sid varint and tag 16 is type. Both are wire type 0.
         */
        @Override
        public UpdateInteractiveModuleReq mergeFrom(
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
                    // Only IT_PUBLIC_SCREEN is kept. Any other value is consumed and dropped,
                    // leaving type unchanged.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case IT_PUBLIC_SCREEN:
                                this.type = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static UpdateInteractiveModuleReq parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateInteractiveModuleReq(), data);
        }

        public static UpdateInteractiveModuleReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UpdateInteractiveModuleReq().mergeFrom(input);
        }
    }

    /**
     * Reply with a status code, a message, an info string and a timestamp at fields 1 to 4. Each
     * is omitted when it holds its default.
     */
    public static final class UpdateInteractiveModuleResp extends
            MessageNano {
        public static volatile UpdateInteractiveModuleResp[] _emptyArray;
        public int code;
        public String message;
        public String info;
        public long timestamp;

        public static UpdateInteractiveModuleResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateInteractiveModuleResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UpdateInteractiveModuleResp() {
            clear();
        }

        /**
         * Restores code and timestamp to 0 and both strings to "", so nothing is serialized.
         */
        public UpdateInteractiveModuleResp clear() {
            code = 0;
            message = "";
            info = "";
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 4 in order, skipping zero values and empty strings.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (!this.info.equals("")) {
                output.writeString(3, this.info);
            }
            if (this.timestamp != 0L) {
                output.writeInt64(4, this.timestamp);
            }
            super.writeTo(output);
        }
        /**
         * Example: code = 0, message = "", info = "x" and timestamp = 0 gives 1 + 1 + 1 = 3 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }
            if (!this.info.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.info);
            }
            if (this.timestamp != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, this.timestamp);
            }
            return size;
        }

        /**
         * Here tag 26 is field 3 read as a string. In GetLiveRoomInfoResp the same tag carries a
         * nested message, so the two responses cannot be parsed as each other.
         */
        @Override
        public UpdateInteractiveModuleResp mergeFrom(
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
                        this.info = input.readString();
                        break;
                    }
                    case 32: {
                        this.timestamp = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static UpdateInteractiveModuleResp parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateInteractiveModuleResp(), data);
        }

        public static UpdateInteractiveModuleResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UpdateInteractiveModuleResp().mergeFrom(input);
        }
    }

    /**
     * Request holding only a sid at field 1. With sid 0 it serializes to an empty byte array, and
     * parsing an empty array gives back sid 0.
     */
    public static final class GetLiveRoomInfoReq extends
            MessageNano {
        public static volatile GetLiveRoomInfoReq[] _emptyArray;
        public long sid;

        public static GetLiveRoomInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveRoomInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetLiveRoomInfoReq() {
            clear();
        }

        /**
         * Zeroes sid, which makes the request encode as zero bytes.
         */
        public GetLiveRoomInfoReq clear() {
            sid = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes field 1 only when sid is nonzero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            super.writeTo(output);
        }

        /**
         * Example: sid = 1 gives 2 bytes, while sid = -1 gives 1 + 10 = 11 bytes because negative
         * int64 values take 10 varint bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.sid);
            }
            return size;
        }

        /**
         * Reads tag 8 into sid. A repeated tag overwrites the earlier value, and other tags are
         * skipped.
         */
        @Override
        public GetLiveRoomInfoReq mergeFrom(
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
                }
            }
        }

        /**
         * Fresh instance merged from the full array. Malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static GetLiveRoomInfoReq parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveRoomInfoReq(), data);
        }

        /**
         * Reads from the current input position until readTag returns 0. Use it when the caller
         * already holds a CodedInputByteBufferNano with its own limit.
         */
        public static GetLiveRoomInfoReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GetLiveRoomInfoReq().mergeFrom(input);
        }
    }
}
