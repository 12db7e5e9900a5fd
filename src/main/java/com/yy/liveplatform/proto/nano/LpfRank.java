/*
 * Protocol buffer nano message classes that carry rank data: request messages that hold an id or a
 * list of ids with offset, count and a total-sum flag, responses that return a status code, a text
 * message, a list of ranked items with user details and a summed total, a response that maps long
 * keys to nested rank lists, and a broadcast carrying an id and a numeric value. Every class
 * follows the same cycle: the constructor calls clear to set defaults, computeSerializedSize and
 * writeTo must skip and count exactly the same fields, and mergeFrom reads tags until input ends.
 * parseFrom wraps mergeFrom on a fresh instance. RankItemWithUserInfo is nested inside the
 * list-bearing responses, and its shared emptyArray is their default list.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Serves only as a namespace grouping the nested message classes; it declares no methods of its
 * own.
 */
public interface LpfRank {
    /**
     * Request with four scalar fields at field numbers 1 to 4, all varint encoded; since defaults
     * are not written, a decoded zero and an absent field look the same to the reader.
     */
    public static final class GetRevenueHistoryRankReq extends
            MessageNano {
        /**
         * Holds the one zero-length array this class hands out; volatile so the double-checked
         * initialization below publishes the array fully to other threads.
         */
        public static volatile GetRevenueHistoryRankReq[] _emptyArray;
        public long uid;
        public int offset;
        public int count;
        public boolean needTotalSum;

        /**
         * Returns the same instance on every call after the first, so callers get a shared array;
         * sharing is harmless only because a zero-length array has no slots to change.
         */
        public static GetRevenueHistoryRankReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The lock is shared by all nano message classes, and the second null check inside
                // it stops two threads that both passed the outer check from each creating an
                // array.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRevenueHistoryRankReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRevenueHistoryRankReq() {
            // Delegating to clear keeps the default values defined in a single place for both
            // construction and reuse.
            clear();
        }

        /**
         * Resets every field to its wire default and returns this for chaining; call it before
         * reusing an instance with mergeFrom, because mergeFrom overwrites only the fields present
         * on the wire and leaves the rest as they were.
         */
        public GetRevenueHistoryRankReq clear() {
            uid = 0L;
            offset = 0;
            count = 0;
            needTotalSum = false;
            // -1 marks the serialized size as unknown so that getSerializedSize recomputes it
            // instead of returning a size that described the old field values.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A field equal to its default emits no bytes, so an instance whose four fields are
            // all default serializes to an empty array.
            if (this.uid != 0L) {
                // Writes tag 8 (field 1 shifted left by three, wire type 0) followed by the value
                // as a varint; a negative uid takes ten bytes on the wire.
                output.writeInt64(1, this.uid);
            }
            if (this.offset != 0) {
                output.writeInt32(2, this.offset);
            }
            if (this.count != 0) {
                output.writeInt32(3, this.count);
            }
            if (this.needTotalSum != false) {
                output.writeBool(4, this.needTotalSum);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Must test each field with the same condition as writeTo; a field counted here but
            // not written, or the reverse, leaves the buffer sized from this result the wrong
            // length. Example: uid 5 and count 10 with the rest default give 2 bytes for field 1
            // (tag plus one-byte varint) and 2 for field 3, total 4.
            int size = super.computeSerializedSize();
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.uid);
            }
            if (this.offset != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.offset);
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.count);
            }
            if (this.needTotalSum != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(4, this.needTotalSum);
            }
            return size;
        }

        @Override
        public GetRevenueHistoryRankReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads until readTag returns 0, which happens at the end of the buffer or at the end
            // of a limit pushed by an enclosing readMessage, so nested parsing stops at its own
            // boundary.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    default: {
                        // Any tag not listed below, including a known field number sent with an
                        // unexpected wire type such as uid as tag 9, is skipped; parseUnknownField
                        // returns false on an end-group tag, which stops parsing with the fields
                        // read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Case labels are complete tags, field number times eight plus wire type: 8,
                    // 16, 24 and 32 are fields 1 to 4 as varints, and they must stay in step with
                    // the field numbers passed in writeTo.
                    case 8: {
                        this.uid = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.offset = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.count = input.readInt32();
                        break;
                    }
                    case 32: {
                        // readBool treats any nonzero varint as true, so values other than 1 still
                        // decode.
                        this.needTotalSum = input.readBool();
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a whole byte array into a new instance; malformed bytes surface as
         * InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static GetRevenueHistoryRankReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new GetRevenueHistoryRankReq(), data);
        }

        /**
         * Consumes input up to the end of the stream or its current limit, so all remaining bytes
         * are taken as this one message unless the caller has pushed a limit first.
         */
        public static GetRevenueHistoryRankReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetRevenueHistoryRankReq()
                    .mergeFrom(input);
        }
    }

    /**
     * Response holding a status code and text (fields 1 and 2), a repeated list of ranked items
     * (field 3) and an int64 total (field 4).
     */
    public static final class GetRevenueHistoryRankResp extends
            MessageNano {
        public static volatile GetRevenueHistoryRankResp[] _emptyArray;
        public int code;
        public java.lang.String message;
        /**
         * The array may hold null slots; writeTo and computeSerializedSize both skip them, so
         * nulls disappear on a round trip and the list shrinks.
         */
        public RankItemWithUserInfo[] rankItemWithUserInfos;
        public long rankNumericTotalSum;

        public static GetRevenueHistoryRankResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRevenueHistoryRankResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRevenueHistoryRankResp() {
            clear();
        }

        public GetRevenueHistoryRankResp clear() {
            code = 0;
            // Defaults to the empty string rather than null because writeTo and
            // computeSerializedSize call equals on it; setting it to null makes serialization
            // throw NullPointerException.
            message = "";
            // The default is the shared zero-length array, so to add items a caller assigns a new
            // array rather than writing into this one.
            rankItemWithUserInfos = RankItemWithUserInfo.emptyArray();
            rankNumericTotalSum = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // Each non-null element becomes its own record with tag 26 (field 3, length-delimited)
            // and a length prefix, written in array order, so the reader rebuilds the list in the
            // same order.
            if (this.rankItemWithUserInfos != null
                    && this.rankItemWithUserInfos.length > 0) {
                for (int i = 0; i < this.rankItemWithUserInfos.length; i++) {
                    RankItemWithUserInfo element = this.rankItemWithUserInfos[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.rankNumericTotalSum != 0L) {
                output.writeInt64(4, this.rankNumericTotalSum);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.code);
            }
            // Uses the same empty-string test as writeTo so that an empty message contributes no
            // bytes to either the size or the output.
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }
            if (this.rankItemWithUserInfos != null
                    && this.rankItemWithUserInfos.length > 0) {
                for (int i = 0; i < this.rankItemWithUserInfos.length; i++) {
                    RankItemWithUserInfo element = this.rankItemWithUserInfos[i];
                    if (element != null) {
                        // The message size covers the tag, the length varint and the nested item's
                        // own encoded size, matching what writeMessage emits for the same element.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            if (this.rankNumericTotalSum != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, this.rankNumericTotalSum);
            }
            return size;
        }

        @Override
        public GetRevenueHistoryRankResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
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
                        // Counts how many consecutive records with tag 26 start here, including
                        // the one whose tag was just read, and rewinds, so the array grows once
                        // per run rather than once per item. Example: two items already held and a
                        // run of three gives a new array of 5, slots 0 and 1 copied, slots 2 and 3
                        // read in the loop, slot 4 read last.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 26);
                        int i = this.rankItemWithUserInfos == null ? 0
                                : this.rankItemWithUserInfos.length;
                        RankItemWithUserInfo[] newArray = new RankItemWithUserInfo[i
                                + arrayLength];
                        // New items are appended after existing ones, so runs of field 3 separated
                        // by other fields accumulate in wire order; clear first to replace the
                        // list instead.
                        if (i != 0) {
                            java.lang.System.arraycopy(
                                    this.rankItemWithUserInfos, 0, newArray, 0,
                                    i);
                        }
                        // Each readTag here consumes a tag that the count already confirmed is 26,
                        // so its return value needs no check.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RankItemWithUserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new RankItemWithUserInfo();
                        input.readMessage(newArray[i]);
                        // The final item is read without consuming a tag, leaving the next tag for
                        // the readTag at the top of the outer loop.
                        this.rankItemWithUserInfos = newArray;
                        break;
                    }
                    case 32: {
                        // An int64 total read as a varint; a negative sum arrives as ten bytes and
                        // decodes back to the same value.
                        this.rankNumericTotalSum = input.readInt64();
                        break;
                    }
                }
            }
            return this;
        }

        public static GetRevenueHistoryRankResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Delegates to the library, which parses into the fresh instance and converts read
            // errors into InvalidProtocolBufferNanoException.
            return MessageNano
                    .mergeFrom(new GetRevenueHistoryRankResp(), data);
        }

        public static GetRevenueHistoryRankResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetRevenueHistoryRankResp()
                    .mergeFrom(input);
        }
    }

    /**
     * Room request with the same wire layout as GetRevenueHistoryRankReq, except that field 1 is
     * named sid, so bytes written by one parse as the other with field 1 landing in sid or uid.
     */
    public static final class GetRoomHistoryRankReq extends
            MessageNano {
        public static volatile GetRoomHistoryRankReq[] _emptyArray;
        public long sid;
        public int offset;
        public int count;
        public boolean needTotalSum;

        public static GetRoomHistoryRankReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRoomHistoryRankReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRoomHistoryRankReq() {
            clear();
        }

        /**
         * Same defaults as the revenue request; mergeFrom keeps any field not present on the wire,
         * so reset here before parsing into a reused instance.
         */
        public GetRoomHistoryRankReq clear() {
            sid = 0L;
            offset = 0;
            count = 0;
            needTotalSum = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Skipped at zero, so a room id of 0 cannot be distinguished from a missing room id
            // after decoding.
            if (this.sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            if (this.offset != 0) {
                output.writeInt32(2, this.offset);
            }
            if (this.count != 0) {
                output.writeInt32(3, this.count);
            }
            if (this.needTotalSum != false) {
                output.writeBool(4, this.needTotalSum);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Mirrors writeTo field by field; for example, offset 20 and needTotalSum true give 2
            // bytes for field 2 and 2 bytes for field 4, total 4.
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.sid);
            }
            if (this.offset != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.offset);
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.count);
            }
            if (this.needTotalSum != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(4, this.needTotalSum);
            }
            return size;
        }

        @Override
        public GetRoomHistoryRankReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Each iteration reads one tag and dispatches on it; the loop ends at tag 0 or on an
            // end-group tag reported by parseUnknownField.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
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
                        this.offset = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.count = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.needTotalSum = input.readBool();
                        break;
                    }
                }
            }
            return this;
        }

        public static GetRoomHistoryRankReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new GetRoomHistoryRankReq(), data);
        }

        public static GetRoomHistoryRankReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetRoomHistoryRankReq()
                    .mergeFrom(input);
        }
    }

    /**
     * Room response whose wire layout matches GetRevenueHistoryRankResp field for field, with the
     * same list of RankItemWithUserInfo at field 3.
     */
    public static final class GetRoomHistoryRankResp extends
            MessageNano {
        public static volatile GetRoomHistoryRankResp[] _emptyArray;
        public int code;
        public java.lang.String message;
        public RankItemWithUserInfo[] rankItemWithUserInfos;
        public long rankNumericTotalSum;

        public static GetRoomHistoryRankResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRoomHistoryRankResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRoomHistoryRankResp() {
            clear();
        }

        public GetRoomHistoryRankResp clear() {
            code = 0;
            // Kept non-null for the equals tests in writeTo and computeSerializedSize.
            message = "";
            rankItemWithUserInfos = RankItemWithUserInfo.emptyArray();
            rankNumericTotalSum = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // Null elements are dropped here and in computeSerializedSize alike, keeping the
            // computed size equal to the bytes written.
            if (this.rankItemWithUserInfos != null
                    && this.rankItemWithUserInfos.length > 0) {
                for (int i = 0; i < this.rankItemWithUserInfos.length; i++) {
                    RankItemWithUserInfo element = this.rankItemWithUserInfos[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.rankNumericTotalSum != 0L) {
                output.writeInt64(4, this.rankNumericTotalSum);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }
            if (this.rankItemWithUserInfos != null
                    && this.rankItemWithUserInfos.length > 0) {
                for (int i = 0; i < this.rankItemWithUserInfos.length; i++) {
                    RankItemWithUserInfo element = this.rankItemWithUserInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            if (this.rankNumericTotalSum != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, this.rankNumericTotalSum);
            }
            return size;
        }

        @Override
        public GetRoomHistoryRankResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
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
                        // Same grow-once scheme as in GetRevenueHistoryRankResp: the run of tag 26
                        // records is counted first and appended after any items already held.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 26);
                        int i = this.rankItemWithUserInfos == null ? 0
                                : this.rankItemWithUserInfos.length;
                        RankItemWithUserInfo[] newArray = new RankItemWithUserInfo[i
                                + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(
                                    this.rankItemWithUserInfos, 0, newArray, 0,
                                    i);
                        }
                        // Fills the slots from the old length up to the second-to-last one,
                        // consuming the separating tag after each message.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RankItemWithUserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new RankItemWithUserInfo();
                        input.readMessage(newArray[i]);
                        // The new array replaces the field only after every item has been read.
                        this.rankItemWithUserInfos = newArray;
                        break;
                    }
                    case 32: {
                        this.rankNumericTotalSum = input.readInt64();
                        break;
                    }
                }
            }
            return this;
        }

        public static GetRoomHistoryRankResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new GetRoomHistoryRankResp(), data);
        }

        public static GetRoomHistoryRankResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetRoomHistoryRankResp()
                    .mergeFrom(input);
        }
    }

    /**
     * Request carrying a repeated int64 list at field 1 plus offset, count and the total-sum flag
     * at fields 2 to 4.
     */
    public static final class GetRevenueHistoryRankMapReq extends
            MessageNano {
        public static volatile GetRevenueHistoryRankMapReq[] _emptyArray;
        /**
         * Defaults to the library's shared empty long array, not null; writeTo and
         * computeSerializedSize also accept null and treat it as empty.
         */
        public long[] uids;
        public int offset;
        public int count;
        public boolean needTotalSum;

        public static GetRevenueHistoryRankMapReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRevenueHistoryRankMapReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRevenueHistoryRankMapReq() {
            clear();
        }

        public GetRevenueHistoryRankMapReq clear() {
            uids = WireFormatNano.EMPTY_LONG_ARRAY;
            offset = 0;
            count = 0;
            needTotalSum = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each id is written as a separate tag 8 record, unpacked, and zero ids are written
            // too, since the default-skipping rule applies only to scalar fields, not list
            // elements.
            if (this.uids != null && this.uids.length > 0) {
                for (int i = 0; i < this.uids.length; i++) {
                    long element = this.uids[i];
                    output.writeInt64(1, element);
                }
            }
            if (this.offset != 0) {
                output.writeInt32(2, this.offset);
            }
            if (this.count != 0) {
                output.writeInt32(3, this.count);
            }
            if (this.needTotalSum != false) {
                output.writeBool(4, this.needTotalSum);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uids != null && this.uids.length > 0) {
                // Sums the varint sizes of the values without tags, then adds the tags separately
                // below.
                int dataSize = 0;
                for (int i = 0; i < this.uids.length; i++) {
                    long element = this.uids[i];
                    dataSize += CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(element);
                }
                size += dataSize;
                // Tag 8 fits in one byte, so each element adds exactly one tag byte. Example: uids
                // 1 and 300 take 1 and 2 varint bytes, plus 2 tag bytes, giving 5.
                size += this.uids.length * 1;
            }
            if (this.offset != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.offset);
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.count);
            }
            if (this.needTotalSum != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(4, this.needTotalSum);
            }
            return size;
        }

        @Override
        public GetRevenueHistoryRankMapReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Unpacked form: one tag 8 per value, handled with the same count, copy and
                    // append pattern as the message lists.
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 8);
                        // A null array is treated as empty, so nothing is copied and the new ids
                        // start at slot 0.
                        int i = this.uids == null ? 0 : this.uids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.uids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        this.uids = newArray;
                        break;
                    }
                    // Tag 10 is field 1 with the length-delimited wire type, the packed form: one
                    // length followed by the varints back to back; both forms are accepted and
                    // append to the same array.
                    case 10: {
                        int length = input.readRawVarint32();
                        // The pushed limit makes getBytesUntilLimit reach 0 at the end of the
                        // packed block; the previous limit is returned so popLimit can restore it
                        // and parsing of later fields continues.
                        int limit = input.pushLimit(length);
                        // Count the packed varints first, then rewind and read them.
                        int arrayLength = 0;
                        // Remembers where the values start so the counting pass can be undone.
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // Returns to the first value so the second pass reads the same varints
                        // into the correctly sized array. Example: a block of length 3 holding 1
                        // (one byte) and 300 (two bytes) counts 2 values and grows the array by 2.
                        input.rewindToPosition(startPos);
                        int i = this.uids == null ? 0 : this.uids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.uids, 0, newArray, 0, i);
                        }
                        // Unlike the unpacked case there is no special last item, so a zero-length
                        // block adds nothing and leaves the array length unchanged.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        this.uids = newArray;
                        // Restores the outer limit only after every packed value is read; skipping
                        // this would make the rest of the message look empty.
                        input.popLimit(limit);
                        break;
                    }
                    case 16: {
                        this.offset = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.count = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.needTotalSum = input.readBool();
                        break;
                    }
                }
            }
            return this;
        }

        public static GetRevenueHistoryRankMapReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new GetRevenueHistoryRankMapReq(), data);
        }

        public static GetRevenueHistoryRankMapReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetRevenueHistoryRankMapReq()
                    .mergeFrom(input);
        }
    }

    /**
     * Response with a status code and text at fields 1 and 2 and a map from long keys to
     * RevenueHistoryRank values at field 3.
     */
    public static final class GetRevenueHistoryRankMapResp extends
            MessageNano {
        public static volatile GetRevenueHistoryRankMapResp[] _emptyArray;
        public int code;
        public java.lang.String message;
        /**
         * Starts as null after clear; it is created on the first decoded map entry, so callers
         * must handle null as an empty map.
         */
        public java.util.Map<java.lang.Long, RevenueHistoryRank> revenueHistoryRankMap;

        public static GetRevenueHistoryRankMapResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRevenueHistoryRankMapResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRevenueHistoryRankMapResp() {
            clear();
        }

        public GetRevenueHistoryRankMapResp clear() {
            code = 0;
            message = "";
            // Unlike the list responses, the default here is null rather than an empty collection.
            revenueHistoryRankMap = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // Writes each map entry as its own field 3 record holding a key and a value; the
            // arguments are the field number 3 followed by the library's type codes for the int64
            // key and the message value, and they must match those used in computeMapFieldSize and
            // mergeMapEntry.
            if (this.revenueHistoryRankMap != null) {
                InternalNano.serializeMapField(output,
                        this.revenueHistoryRankMap, 3, 3, 11);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }
            if (this.revenueHistoryRankMap != null) {
                // Uses the same field number and type codes as writeTo so the computed size
                // matches the entries written.
                size += InternalNano
                        .computeMapFieldSize(this.revenueHistoryRankMap, 3, 3, 11);
            }
            return size;
        }

        @Override
        public GetRevenueHistoryRankMapResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Fetched once per call and used by mergeMapEntry to create the map when the field is
            // still null.
            com.google.protobuf.nano.MapFactories.MapFactory mapFactory = com.google.protobuf.nano.MapFactories
                    .getMapFactory();
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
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
                        // Each tag 26 record holds one entry whose key uses tag 8 and value uses
                        // tag 18 inside it; the fresh RevenueHistoryRank receives the value, and
                        // the returned map is assigned back because it may have just been created.
                        // A key that repeats keeps the value from the later entry.
                        this.revenueHistoryRankMap = InternalNano.mergeMapEntry(input,
                                this.revenueHistoryRankMap, mapFactory, 3, 11,
                                new RevenueHistoryRank(), 8, 18);
                        break;
                    }
                }
            }
            return this;
        }

        public static GetRevenueHistoryRankMapResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new GetRevenueHistoryRankMapResp(), data);
        }

        public static GetRevenueHistoryRankMapResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetRevenueHistoryRankMapResp()
                    .mergeFrom(input);
        }
    }

    /**
     * Map value type: the same ranked-item list and total as the list responses, but at fields 1
     * and 2, so the tags become 10 and 16.
     */
    public static final class RevenueHistoryRank extends
            MessageNano {
        public static volatile RevenueHistoryRank[] _emptyArray;
        public RankItemWithUserInfo[] rankItemWithUserInfos;
        public long rankNumericTotalSum;

        public static RevenueHistoryRank[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RevenueHistoryRank[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RevenueHistoryRank() {
            clear();
        }

        public RevenueHistoryRank clear() {
            // Shares RankItemWithUserInfo's zero-length array as its default, like the list
            // responses.
            rankItemWithUserInfos = RankItemWithUserInfo.emptyArray();
            rankNumericTotalSum = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Items are written in array order with field number 1; null slots are skipped.
            if (this.rankItemWithUserInfos != null
                    && this.rankItemWithUserInfos.length > 0) {
                for (int i = 0; i < this.rankItemWithUserInfos.length; i++) {
                    RankItemWithUserInfo element = this.rankItemWithUserInfos[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.rankNumericTotalSum != 0L) {
                output.writeInt64(2, this.rankNumericTotalSum);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Counts the same non-null items and the same non-default total as writeTo.
            int size = super.computeSerializedSize();
            if (this.rankItemWithUserInfos != null
                    && this.rankItemWithUserInfos.length > 0) {
                for (int i = 0; i < this.rankItemWithUserInfos.length; i++) {
                    RankItemWithUserInfo element = this.rankItemWithUserInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (this.rankNumericTotalSum != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, this.rankNumericTotalSum);
            }
            return size;
        }

        @Override
        public RevenueHistoryRank mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 here is field 1 with the length-delimited wire type, i.e. one ranked
                    // item per record, collected with the same counted grow-once scheme.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 10);
                        int i = this.rankItemWithUserInfos == null ? 0
                                : this.rankItemWithUserInfos.length;
                        RankItemWithUserInfo[] newArray = new RankItemWithUserInfo[i
                                + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(
                                    this.rankItemWithUserInfos, 0, newArray, 0,
                                    i);
                        }
                        // Every item but the last is followed by a readTag that consumes the next
                        // record's tag 10.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RankItemWithUserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new RankItemWithUserInfo();
                        input.readMessage(newArray[i]);
                        // Existing items are kept ahead of the newly read ones, so parsing into a
                        // non-cleared instance extends the list.
                        this.rankItemWithUserInfos = newArray;
                        break;
                    }
                    case 16: {
                        // Tag 16 is field 2 as a varint, the int64 total.
                        this.rankNumericTotalSum = input.readInt64();
                        break;
                    }
                }
            }
            return this;
        }

        public static RevenueHistoryRank parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new RevenueHistoryRank(), data);
        }

        public static RevenueHistoryRank parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RevenueHistoryRank()
                    .mergeFrom(input);
        }
    }

    /**
     * One ranked entry: uid, rank and numeric value as varints at fields 1 to 3, and nested user
     * details at field 4; userInfo null means absent, while the scalars cannot express absence
     * apart from zero.
     */
    public static final class RankItemWithUserInfo extends
            MessageNano {
        public static volatile RankItemWithUserInfo[] _emptyArray;
        public long uid;
        public int rank;
        public long numeric;
        public LpfUser.UserInfo userInfo;

        public static RankItemWithUserInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RankItemWithUserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RankItemWithUserInfo() {
            clear();
        }

        public RankItemWithUserInfo clear() {
            uid = 0L;
            rank = 0;
            numeric = 0L;
            // Null rather than an empty UserInfo, so a cleared item writes no field 4 at all.
            userInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.uid != 0L) {
                output.writeInt64(1, this.uid);
            }
            if (this.rank != 0) {
                output.writeInt32(2, this.rank);
            }
            // numeric is int64 while rank is int32; both are skipped at zero.
            if (this.numeric != 0L) {
                output.writeInt64(3, this.numeric);
            }
            // A non-null nested message is written even if all its fields are default, costing a
            // tag and a zero length (2 bytes), and decoding then yields a non-null empty UserInfo.
            if (this.userInfo != null) {
                output.writeMessage(4, this.userInfo);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.uid);
            }
            if (this.rank != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.rank);
            }
            if (this.numeric != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, this.numeric);
            }
            if (this.userInfo != null) {
                // Counts the nested message as tag plus length prefix plus its own encoded size,
                // exactly what writeMessage emits.
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, this.userInfo);
            }
            return size;
        }

        @Override
        public RankItemWithUserInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.uid = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.rank = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.numeric = input.readInt64();
                        break;
                    }
                    case 34: {
                        // Repeated occurrences of field 4 merge into the same UserInfo instead of
                        // replacing it, so later values win field by field while fields missing
                        // from later records keep earlier values.
                        if (this.userInfo == null) {
                            this.userInfo = new LpfUser.UserInfo();
                        }
                        // readMessage pushes a limit for the nested length, so the nested
                        // mergeFrom stops at its own boundary and this loop resumes after it.
                        input.readMessage(this.userInfo);
                        break;
                    }
                }
            }
            return this;
        }

        public static RankItemWithUserInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano
                    .mergeFrom(new RankItemWithUserInfo(), data);
        }

        public static RankItemWithUserInfo parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RankItemWithUserInfo()
                    .mergeFrom(input);
        }
    }

    /**
     * Broadcast payload with two int64 varint fields; when both are zero it serializes to no bytes
     * at all.
     */
    public static final class RoomUpdateBroadcast extends
            MessageNano {
        public static volatile RoomUpdateBroadcast[] _emptyArray;
        public long sid;
        public long historyNumeric;

        public static RoomUpdateBroadcast[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomUpdateBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomUpdateBroadcast() {
            clear();
        }

        public RoomUpdateBroadcast clear() {
            sid = 0L;
            historyNumeric = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            // Skipped at zero like sid, so a zero value and a missing value decode identically.
            if (this.historyNumeric != 0L) {
                output.writeInt64(2, this.historyNumeric);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Example: sid 7 and historyNumeric 300 give 2 bytes for field 1 and 3 for field 2
            // (tag plus two-byte varint), total 5.
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.sid);
            }
            if (this.historyNumeric != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, this.historyNumeric);
            }
            return size;
        }

        @Override
        public RoomUpdateBroadcast mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Tags 8 and 16 are fields 1 and 2 as varints; anything else is skipped by
            // parseUnknownField.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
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
                        this.historyNumeric = input.readInt64();
                        break;
                    }
                }
            }
            return this;
        }

        public static RoomUpdateBroadcast parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete byte array into a new instance, reporting malformed input as
            // InvalidProtocolBufferNanoException.
            return MessageNano
                    .mergeFrom(new RoomUpdateBroadcast(), data);
        }

        public static RoomUpdateBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RoomUpdateBroadcast()
                    .mergeFrom(input);
        }
    }
}
