/*
 * Defines protocol buffer messages, in the nano runtime, for live-broadcast lookups. There are
 * request messages carrying paging integers, a uid plus a type number, or a single sid. There are
 * response messages carrying a result code, a text message and one or many LiveInfo records, and
 * LiveInfo itself nests user data, channel data and a business type number. Every class follows
 * one cycle: clear sets defaults, writeTo emits only non-default fields in field-number order,
 * computeSerializedSize mirrors writeTo term by term, and mergeFrom dispatches on each wire tag
 * until input ends. The static parseFrom helpers wrap a fresh instance around mergeFrom.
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
 * The interface holds only nested message classes, which Java makes implicitly public and static,
 * so callers name them as LpfLiveinfo.LiveInfo and so on; no instance of the interface is needed.
 */
public interface LpfLiveinfo {

    /**
     * Paging request with two int32 varint fields: offset is field 1 and count is field 2 on the
     * wire, even though count is declared first.
     */
    final class GetAllLivingLiveInfoReq extends MessageNano {
        /**
         * Shared zero-length array, created on first request. It is volatile so the double-checked
         * lock in emptyArray publishes it safely to other threads.
         */
        public static volatile GetAllLivingLiveInfoReq[] _emptyArray;
        public int count;
        public int offset;

        /**
         * Double-checked locking on the library-wide lazy-init lock: the first caller creates the
         * array inside the lock, and later callers see it non-null and skip locking.
         */
        public static GetAllLivingLiveInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAllLivingLiveInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starting from clear gives a new instance the same state that parsing an empty byte array
         * yields.
         */
        public GetAllLivingLiveInfoReq() {
            clear();
        }

        /**
         * Resets every field to its wire default. Setting cachedSize to -1 marks the serialized
         * size as not yet computed, so a size cached from earlier contents is not reused. Returns
         * this for chaining.
         */
        public GetAllLivingLiveInfoReq clear() {
            this.offset = 0;
            this.count = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * A zero value is the default, so it is skipped; an all-zero request encodes to no bytes
         * at all. For example, offset 5 and count 0 write one tag byte 8 followed by the varint 5.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.offset != 0) {
                output.writeInt32(1, this.offset);
            }
            if (this.count != 0) {
                output.writeInt32(2, this.count);
            }
            // The base-class call must stay paired with super.computeSerializedSize so the written
            // length and the computed length agree.
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.offset != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.offset);
            }
            if (this.count != 0) {
                // Returning early here gives the same total as adding this term and falling
                // through.
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.count);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public GetAllLivingLiveInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 means the input or the current length limit is exhausted.
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.offset = input.readInt32();
                } else if (tag == 16) {
                    this.count = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Builds a fresh instance and parses the whole array through the base helper, which
         * reports read failures as InvalidProtocolBufferNanoException.
         */
        public static GetAllLivingLiveInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAllLivingLiveInfoReq(), data);
        }

        /**
         * Reads from the stream's current position until tag 0 or an end-group tag.
         */
        public static GetAllLivingLiveInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetAllLivingLiveInfoReq().mergeFrom(input);
        }
    }

    /**
     * Response holding a result code (field 1), a text message (field 2) and a repeated LiveInfo
     * list (field 3).
     */
    final class GetAllLivingLiveInfoResp extends MessageNano {
        public static volatile GetAllLivingLiveInfoResp[] _emptyArray;
        public int code;
        public LiveInfo[] liveInfos;
        public String message;

        public static GetAllLivingLiveInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAllLivingLiveInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetAllLivingLiveInfoResp() {
            clear();
        }

        /**
         * After clear, liveInfos holds the shared empty array rather than null. writeTo and the
         * size method still tolerate a null that callers assign later.
         */
        public GetAllLivingLiveInfoResp clear() {
            this.code = 0;
            // message must not be null when writeTo or computeSerializedSize runs, since both call
            // equals on it.
            this.message = "";
            this.liveInfos = LiveInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // Each element becomes its own field-3 record. Null slots are skipped, so an array of
            // three with a null middle writes two records and reparses as an array of length two.
            if (this.liveInfos != null && this.liveInfos.length > 0) {
                for (int i = 0; i < this.liveInfos.length; i++) {
                    LiveInfo element = this.liveInfos[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            // This loop must skip the same null slots as writeTo, or the computed size would not
            // match the bytes written.
            if (this.liveInfos != null && this.liveInfos.length > 0) {
                for (int i = 0; i < this.liveInfos.length; i++) {
                    LiveInfo element = this.liveInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public GetAllLivingLiveInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.code = input.readInt32();
                } else if (tag == 18) {
                    this.message = input.readString();
                } else if (tag == 26) {
                    // Counts how many consecutive field-3 records follow, starting with the one
                    // whose tag was just read, then rewinds the input. The result is at least 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // Starting at the existing length makes new records append. Two runs of tag 26
                    // separated by other fields therefore merge into one array.
                    int i = this.liveInfos == null ? 0 : this.liveInfos.length;
                    LiveInfo[] newArray = new LiveInfo[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.liveInfos, 0, newArray, 0, i);
                    }
                    // All records except the last are read here, and after each one the next tag
                    // is consumed; the earlier count guarantees it is another 26. For example,
                    // with 2 existing entries and 3 incoming, the new array has length 5, the loop
                    // fills slots 2 and 3, and slot 4 is filled below.
                    while (i < newArray.length - 1) {
                        newArray[i] = new LiveInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last record is read without consuming the following tag, so the outer
                    // loop's readTag picks up whatever field comes next.
                    newArray[i] = new LiveInfo();
                    input.readMessage(newArray[i]);
                    // The field is swapped only after every record is read, so an exception midway
                    // leaves the previous array in place.
                    this.liveInfos = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetAllLivingLiveInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAllLivingLiveInfoResp(), data);
        }

        public static GetAllLivingLiveInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetAllLivingLiveInfoResp().mergeFrom(input);
        }
    }

    /**
     * One live entry: nested user data (field 1), nested channel data (field 2) and a business
     * type varint (field 3).
     */
    final class LiveInfo extends MessageNano {
        public static volatile LiveInfo[] _emptyArray;
        public int businessType;
        public ChannelLiveInfo channelLiveInfo;
        public LpfUser.UserInfo userInfo;

        public static LiveInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LiveInfo() {
            clear();
        }

        public LiveInfo clear() {
            // A null nested message means absent and is not written. It is allocated only when a
            // matching tag is parsed.
            this.userInfo = null;
            this.channelLiveInfo = null;
            this.businessType = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Nested messages go out length-prefixed through writeMessage, in field-number order 1, 2,
         * 3.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.userInfo != null) {
                output.writeMessage(1, this.userInfo);
            }
            if (this.channelLiveInfo != null) {
                output.writeMessage(2, this.channelLiveInfo);
            }
            if (this.businessType != 0) {
                output.writeInt32(3, this.businessType);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The message-size term includes the tag, the length prefix and the nested message's
            // own size.
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.userInfo);
            }
            if (this.channelLiveInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.channelLiveInfo);
            }
            if (this.businessType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(3, this.businessType);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public LiveInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 as a length-delimited record. An existing nested object is
                // reused and merged into, so two field-1 records combine rather than the second
                // replacing the first.
                if (tag == 10) {
                    if (this.userInfo == null) {
                        this.userInfo = new LpfUser.UserInfo();
                    }
                    input.readMessage(this.userInfo);
                } else if (tag == 18) {
                    if (this.channelLiveInfo == null) {
                        this.channelLiveInfo = new ChannelLiveInfo();
                    }
                    input.readMessage(this.channelLiveInfo);
                } else if (tag == 24) {
                    this.businessType = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static LiveInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveInfo(), data);
        }

        public static LiveInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LiveInfo().mergeFrom(input);
        }
    }

    /**
     * Channel state with twelve fields, numbered 1 to 12 in the order clear resets them: sid
     * through bzSid. Field 10 is a repeated list of channel managers.
     */
    final class ChannelLiveInfo extends MessageNano {
        public static volatile ChannelLiveInfo[] _emptyArray;
        public String bzSid;
        public boolean channelClose;
        public LpfChannel.ChannelManager[] channelManagers;
        /**
         * liveEndTime and liveStartTime are int64 fields 6 and 5; they are written only when
         * non-zero.
         */
        public long liveEndTime;
        public String liveHlsUrl;
        public long liveStartTime;
        /**
         * Parsing keeps only 0 or 1 for this field, but writeTo emits any non-zero value it holds,
         * so a value set locally outside that range does not survive a round trip.
         */
        public int liveStatus;
        public String rtCoverUrl;
        /**
         * int64 field 1; a zero sid is not written.
         */
        public long sid;
        public String title;
        public String uploadCoverUrl;
        public int watcherCount;

        public static ChannelLiveInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChannelLiveInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChannelLiveInfo() {
            clear();
        }

        /**
         * Every string becomes blank, the manager list becomes the shared empty array and
         * channelClose becomes false. None of the object fields is left null.
         */
        public ChannelLiveInfo clear() {
            this.sid = 0;
            this.title = "";
            this.rtCoverUrl = "";
            this.watcherCount = 0;
            this.liveStartTime = 0;
            this.liveEndTime = 0;
            this.liveStatus = 0;
            this.liveHlsUrl = "";
            this.uploadCoverUrl = "";
            this.channelManagers = LpfChannel.ChannelManager.emptyArray();
            this.channelClose = false;
            this.bzSid = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * The string fields must be non-null here, since each is tested with equals before being
         * written.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sid != 0) {
                output.writeInt64(1, this.sid);
            }
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            if (!this.rtCoverUrl.equals("")) {
                output.writeString(3, this.rtCoverUrl);
            }
            if (this.watcherCount != 0) {
                output.writeInt32(4, this.watcherCount);
            }
            if (this.liveStartTime != 0) {
                output.writeInt64(5, this.liveStartTime);
            }
            if (this.liveEndTime != 0) {
                output.writeInt64(6, this.liveEndTime);
            }
            if (this.liveStatus != 0) {
                output.writeInt32(7, this.liveStatus);
            }
            if (!this.liveHlsUrl.equals("")) {
                output.writeString(8, this.liveHlsUrl);
            }
            if (!this.uploadCoverUrl.equals("")) {
                output.writeString(9, this.uploadCoverUrl);
            }
            if (this.channelManagers != null && this.channelManagers.length > 0) {
                for (int i = 0; i < this.channelManagers.length; i++) {
                    LpfChannel.ChannelManager element = this.channelManagers[i];
                    if (element != null) {
                        output.writeMessage(10, element);
                    }
                }
            }
            // A boolean is written only when true, because false is the default.
            if (this.channelClose) {
                output.writeBool(11, this.channelClose);
            }
            if (!this.bzSid.equals("")) {
                output.writeString(12, this.bzSid);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            // Mirrors writeTo condition by condition, including the null-slot skip in the manager
            // list.
            int size = super.computeSerializedSize();
            if (this.sid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            if (!this.rtCoverUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.rtCoverUrl);
            }
            if (this.watcherCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.watcherCount);
            }
            if (this.liveStartTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.liveStartTime);
            }
            if (this.liveEndTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.liveEndTime);
            }
            if (this.liveStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.liveStatus);
            }
            if (!this.liveHlsUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.liveHlsUrl);
            }
            if (!this.uploadCoverUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.uploadCoverUrl);
            }
            if (this.channelManagers != null && this.channelManagers.length > 0) {
                for (int i = 0; i < this.channelManagers.length; i++) {
                    LpfChannel.ChannelManager element = this.channelManagers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                    }
                }
            }
            if (this.channelClose) {
                // One tag byte plus one value byte, so a true channelClose adds 2.
                size += CodedOutputByteBufferNano.computeBoolSize(11, this.channelClose);
            }
            if (!this.bzSid.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(12, this.bzSid);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public ChannelLiveInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tags 8, 18, 26, 32, 40, 48, 56, 66, 74, 82, 88 and 98 map to fields 1 through
                // 12. Varint fields end in 0, 8 or the like, and length-delimited ones end in 2
                // after the shift.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.sid = input.readInt64();
                        break;
                    case 18:
                        this.title = input.readString();
                        break;
                    case 26:
                        this.rtCoverUrl = input.readString();
                        break;
                    case 32:
                        this.watcherCount = input.readInt32();
                        break;
                    case 40:
                        this.liveStartTime = input.readInt64();
                        break;
                    case 48:
                        this.liveEndTime = input.readInt64();
                        break;
                    case 56:
                        // Only known enum values (0 or 1) are accepted.
                        int value = input.readInt32();
                        // For example, a wire value of 2 is read and dropped, and liveStatus keeps
                        // whatever it held before (0 on a fresh instance). The bytes are still
                        // consumed, so parsing continues normally.
                        if (!(value == 0 || value == 1)) {
                            break;
                        } else {
                            this.liveStatus = value;
                            break;
                        }
                    case 66:
                        this.liveHlsUrl = input.readString();
                        break;
                    case 74:
                        this.uploadCoverUrl = input.readString();
                        break;
                    case 82:
                        // Same append pattern as the LiveInfo list, here for field 10 with tag 82.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        int i = this.channelManagers == null ? 0 : this.channelManagers.length;
                        LpfChannel.ChannelManager[] newArray = new LpfChannel.ChannelManager[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.channelManagers, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new LpfChannel.ChannelManager();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // The final manager record is read without consuming the next tag, leaving
                        // it for the switch loop.
                        newArray[i] = new LpfChannel.ChannelManager();
                        input.readMessage(newArray[i]);
                        this.channelManagers = newArray;
                        break;
                    case 88:
                        // Any non-zero varint reads as true.
                        this.channelClose = input.readBool();
                        break;
                    case 98:
                        this.bzSid = input.readString();
                        break;
                    // Unrecognised tags are skipped. A false result, given for an end-group tag,
                    // ends this message's parse.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ChannelLiveInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChannelLiveInfo(), data);
        }

        public static ChannelLiveInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChannelLiveInfo().mergeFrom(input);
        }
    }

    /**
     * Lookup request: uid is an int64 field 1 and liveBzType is an int32 field 2.
     */
    final class GetLiveInfoByUidReq extends MessageNano {
        public static volatile GetLiveInfoByUidReq[] _emptyArray;
        public int liveBzType;
        public long uid;

        public static GetLiveInfoByUidReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveInfoByUidReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetLiveInfoByUidReq() {
            clear();
        }

        public GetLiveInfoByUidReq clear() {
            this.uid = 0;
            this.liveBzType = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Both fields are skipped at zero, so a request with uid 0 and type 0 encodes to no
            // bytes.
            if (this.uid != 0) {
                output.writeInt64(1, this.uid);
            }
            if (this.liveBzType != 0) {
                output.writeInt32(2, this.liveBzType);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            // For example, uid 1 with liveBzType 0 gives tag byte 8 plus one varint byte, 2 bytes
            // in total.
            int size = super.computeSerializedSize();
            if (this.uid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
            }
            if (this.liveBzType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.liveBzType);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public GetLiveInfoByUidReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 carries the int64 uid and tag 16 the int32 type; either can appear in any
                // order on the wire.
                if (tag == 8) {
                    this.uid = input.readInt64();
                } else if (tag == 16) {
                    this.liveBzType = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetLiveInfoByUidReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveInfoByUidReq(), data);
        }

        public static GetLiveInfoByUidReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetLiveInfoByUidReq().mergeFrom(input);
        }
    }

    /**
     * Response with a result code (field 1), a text message (field 2) and at most one LiveInfo
     * (field 3).
     */
    final class GetLiveInfoByUidResp extends MessageNano {
        public static volatile GetLiveInfoByUidResp[] _emptyArray;
        public int code;
        public LiveInfo liveInfo;
        public String message;

        public static GetLiveInfoByUidResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveInfoByUidResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetLiveInfoByUidResp() {
            clear();
        }

        public GetLiveInfoByUidResp clear() {
            this.code = 0;
            this.message = "";
            // A null liveInfo means no record. It is omitted from output, and a parse without tag
            // 26 leaves it null.
            this.liveInfo = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.liveInfo != null) {
                output.writeMessage(3, this.liveInfo);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.liveInfo != null) {
                // The nested message's size includes its own tag and length prefix.
                return size + CodedOutputByteBufferNano.computeMessageSize(3, this.liveInfo);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public GetLiveInfoByUidResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.code = input.readInt32();
                } else if (tag == 18) {
                    this.message = input.readString();
                } else if (tag == 26) {
                    // A second field-3 record merges into the same LiveInfo instead of replacing
                    // it.
                    if (this.liveInfo == null) {
                        this.liveInfo = new LiveInfo();
                    }
                    input.readMessage(this.liveInfo);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetLiveInfoByUidResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveInfoByUidResp(), data);
        }

        public static GetLiveInfoByUidResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetLiveInfoByUidResp().mergeFrom(input);
        }
    }

    /**
     * Request holding only an int64 sid as field 1. A sid of 0 encodes to no bytes, and parsing an
     * empty array gives sid 0.
     */
    final class GetLiveInfoBySidReq extends MessageNano {
        public static volatile GetLiveInfoBySidReq[] _emptyArray;
        public long sid;

        public static GetLiveInfoBySidReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveInfoBySidReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetLiveInfoBySidReq() {
            clear();
        }

        public GetLiveInfoBySidReq clear() {
            this.sid = 0;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sid != 0) {
                output.writeInt64(1, this.sid);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0) {
                // A sid of 1 needs tag byte 8 plus one varint byte, 2 bytes in total; negative
                // sids take the full ten-byte varint.
                return size + CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public GetLiveInfoBySidReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Tag 8 is field 1 as a varint. Any other field is skipped.
                    this.sid = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetLiveInfoBySidReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveInfoBySidReq(), data);
        }

        public static GetLiveInfoBySidReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetLiveInfoBySidReq().mergeFrom(input);
        }
    }

    /**
     * Same field layout as the uid-based response: code, message and an optional LiveInfo as field
     * 3. The same bytes therefore parse into either class.
     */
    final class GetLiveInfoBySidResp extends MessageNano {
        public static volatile GetLiveInfoBySidResp[] _emptyArray;
        public int code;
        public LiveInfo liveInfo;
        public String message;

        public static GetLiveInfoBySidResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveInfoBySidResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetLiveInfoBySidResp() {
            clear();
        }

        public GetLiveInfoBySidResp clear() {
            this.code = 0;
            this.message = "";
            this.liveInfo = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // Written only when set; the nested LiveInfo is length-prefixed.
            if (this.liveInfo != null) {
                output.writeMessage(3, this.liveInfo);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.liveInfo != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(3, this.liveInfo);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public GetLiveInfoBySidResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.code = input.readInt32();
                } else if (tag == 18) {
                    this.message = input.readString();
                } else if (tag == 26) {
                    // Lazily creates the nested record, then merges into it, as in the uid-based
                    // response.
                    if (this.liveInfo == null) {
                        this.liveInfo = new LiveInfo();
                    }
                    input.readMessage(this.liveInfo);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetLiveInfoBySidResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveInfoBySidResp(), data);
        }

        /**
         * Parses from the stream's current position into a fresh instance until tag 0 or an
         * end-group tag.
         */
        public static GetLiveInfoBySidResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetLiveInfoBySidResp().mergeFrom(input);
        }
    }
}
