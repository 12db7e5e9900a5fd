/*
 * Defines the wire messages for reading, creating and updating user records, using the protobuf
 * nano runtime. Each nested class keeps its data in public fields. clear() resets those fields to
 * their defaults, and every constructor calls it. writeTo emits only fields that differ from their
 * default, in field-number order, and computeSerializedSize adds up exactly the same fields so the
 * two stay in step. mergeFrom reads tags until tag 0 or until the unknown-field skipper reports an
 * end-group, and each parseFrom merges into a fresh instance. UserInfo is the shared record that
 * GetUserInfoResp, LoginSuccessResp and UpdateUserInfoResp embed as field 3.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.util.Map;

public interface LpfUser {

    /**
     * Full user record with seven fields numbered 1 to 7. Strings default to empty and numbers to
     * zero, so a default-valued field takes no bytes on the wire and decodes back to the same
     * default.
     */
    public static final class UserInfo extends
        MessageNano {

        /**
         * Shared zero-length array, created on first use. It is volatile so that a thread skipping
         * the lock still sees a fully published array.
         */
        public static volatile UserInfo[] _emptyArray;
        /**
         * Uses double-checked locking on the library-wide lazy-init lock. At most one array is
         * kept, and later calls return it without locking; callers must not rely on getting a new
         * instance.
         */
        public static UserInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long uid;

        public String nickName;

        public String avatarUrl;

        public int gender;

        public long birthday;

        public String extend;

        public String lpfExtend;

        /**
         * Starts from clear() so that no field is null and writeTo can call equals on every string
         * without a check.
         */
        public UserInfo() {
            clear();
        }

        /**
         * Returns this so it can be chained. Calling it before reusing an instance matters,
         * because mergeFrom overwrites only the fields present in the input and keeps the rest.
         */
        public UserInfo clear() {
            uid = 0L;
            nickName = "";
            avatarUrl = "";
            gender = 0;
            birthday = 0L;
            extend = "";
            lpfExtend = "";
            // Setting cachedSize to -1 marks the cached serialized size as unknown. The base class
            // then recomputes the size instead of reusing one taken before the fields changed.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 7 in order and leaves out each value equal to its default. For
         * example, uid 0 with nickName "a" produces only field 2, while both sizes in
         * computeSerializedSize still match.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.uid != 0L) {
                output.writeInt64(1, this.uid);
            }
            if (!this.nickName.equals("")) {
                output.writeString(2, this.nickName);
            }
            if (!this.avatarUrl.equals("")) {
                output.writeString(3, this.avatarUrl);
            }
            if (this.gender != 0) {
                output.writeInt32(4, this.gender);
            }
            if (this.birthday != 0L) {
                output.writeInt64(5, this.birthday);
            }
            if (!this.extend.equals("")) {
                output.writeString(6, this.extend);
            }
            if (!this.lpfExtend.equals("")) {
                output.writeString(7, this.lpfExtend);
            }
            super.writeTo(output);
        }

        /**
         * Must test exactly the conditions writeTo tests. Otherwise a length prefix taken from
         * this size would disagree with the bytes actually written when this record is nested in
         * another message.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.uid);
            }
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.nickName);
            }
            if (!this.avatarUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.avatarUrl);
            }
            if (this.gender != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.gender);
            }
            if (this.birthday != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(5, this.birthday);
            }
            if (!this.extend.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, this.extend);
            }
            if (!this.lpfExtend.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, this.lpfExtend);
            }
            return size;
        }

        /**
         * Tag values are the field number shifted left by three, OR'd with the wire type. Tag 8 is
         * field 1 as a varint, 18, 26, 50 and 58 are fields 2, 3, 6 and 7 as length-delimited
         * strings, and 32 and 40 are fields 4 and 5 as varints. A field that appears twice keeps
         * its last value.
         */
        @Override
        public UserInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Returns 0 once the input is exhausted, and case 0 uses that to end the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Any tag not listed is skipped so that newer senders can add fields. The
                    // skipper returns false on an end-group tag, which ends this message.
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
                    case 18: {
                        this.nickName = input.readString();
                        break;
                    }
                    case 26: {
                        this.avatarUrl = input.readString();
                        break;
                    }
                    case 32: {
                        this.gender = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.birthday = input.readInt64();
                        break;
                    }
                    case 50: {
                        this.extend = input.readString();
                        break;
                    }
                    case 58: {
                        this.lpfExtend = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new record and merges the whole byte array into it. Malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static UserInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserInfo(), data);
        }

        /**
         * Reads from the stream's current position until tag 0 or an end-group, so the caller
         * controls where the message stops.
         */
        public static UserInfo parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UserInfo().mergeFrom(input);
        }
    }

    /**
     * Request carrying a list of user ids as repeated int64 field 1. It writes one tag per element
     * but reads either one tag per element or one packed block.
     */
    public static final class GetUserInfoReq extends
        MessageNano {

        public static volatile GetUserInfoReq[] _emptyArray;
        public static GetUserInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Never null after clear(); an empty list is the shared empty long array, which nothing
         * writes into.
         */
        public long[] uids;

        public GetUserInfoReq() {
            clear();
        }

        public GetUserInfoReq clear() {
            uids = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the unpacked form: each id gets its own tag 8 followed by its varint, and an
         * empty array writes nothing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.uids != null && this.uids.length > 0) {
                for (int i = 0; i < this.uids.length; i++) {
                    output.writeInt64(1, this.uids[i]);
                }
            }
            super.writeTo(output);
        }

        /**
         * Tag 8 fits in one byte, so each element adds one tag byte plus its varint length. For
         * uids {1, 300} that is varints of 1 and 2 bytes plus 2 tag bytes, giving 5.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uids != null && this.uids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.uids.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(this.uids[i]);
                }
                size += dataSize;
                // The factor 1 is the encoded length of tag 8. It would have to change if the
                // field number rose past 15, because the tag would then need two bytes.
                size += 1 * this.uids.length;
            }
            return size;
        }

        /**
         * Case 8 handles ids sent unpacked and case 10 (field 1, wire type 2) handles a packed
         * block. Both append to any ids already present rather than replacing them, so several
         * runs across the input are concatenated.
         */
        @Override
        public GetUserInfoReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Counts how many tag-8 entries follow one after another, starting with
                        // the current one, and then rewinds so the values can be read for real.
                        // The count is therefore at least 1.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 8);
                        // The new array keeps earlier ids in front. With existing {5} and two
                        // incoming values, the new array has 3 slots and i starts at 1.
                        int i = this.uids == null ? 0 : this.uids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.uids, 0, newArray, 0, i);
                        }
                        // Every value except the last is followed by a readTag that consumes the
                        // next tag 8 in the run. The last value is read without one, so the outer
                        // loop's readTag picks up whatever comes after the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        this.uids = newArray;
                        break;
                    }
                    case 10: {
                        // Reads the byte length of the packed block, and pushLimit then bounds the
                        // reads that follow to that block.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        // The first pass reads and discards varints only to count them, since the
                        // number of values is not known from the byte length.
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // Goes back to the block start so the second pass can fill the right-sized
                        // array. Without the rewind the second pass would read past the block.
                        input.rewindToPosition(startPos);
                        int i = this.uids == null ? 0 : this.uids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.uids, 0, newArray, 0, i);
                        }
                        // Unlike case 8, no tags sit between packed values, so every value,
                        // including the last, is read directly.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        this.uids = newArray;
                        // Restores the outer limit saved by pushLimit so the rest of the message
                        // can be read after the block.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static GetUserInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserInfoReq(), data);
        }

        public static GetUserInfoReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetUserInfoReq().mergeFrom(input);
        }
    }

    /**
     * Response to a user-info request: a status code as field 1, a message as field 2 and any
     * number of UserInfo records as repeated field 3.
     */
    public static final class GetUserInfoResp extends
        MessageNano {

        public static volatile GetUserInfoResp[] _emptyArray;
        public static GetUserInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;

        public String message;

        /**
         * Starts as the shared empty UserInfo array after clear(). Elements may be null, and
         * writeTo and computeSerializedSize skip those.
         */
        public UserInfo[] userInfos;

        public GetUserInfoResp() {
            clear();
        }

        public GetUserInfoResp clear() {
            code = 0;
            message = "";
            userInfos = UserInfo.emptyArray();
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
            // Each non-null record is written as its own length-prefixed field 3, so the order of
            // the array is kept on the wire.
            if (this.userInfos != null
                    && this.userInfos.length > 0) {
                for (int i = 0; i < this.userInfos.length; i++) {
                    UserInfo element = this.userInfos[i];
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
            if (this.code != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }
            // Adds the same non-null elements writeTo writes, each counted with its tag and length
            // prefix.
            if (this.userInfos != null
                    && this.userInfos.length > 0) {
                for (int i = 0; i < this.userInfos.length; i++) {
                    UserInfo element = this.userInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public GetUserInfoResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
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
                    // Tag 26 is field 3 with wire type 2. Decoded records are appended after any
                    // already held, in the same way as the uid list in GetUserInfoReq.
                    case 26: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        int i = this.userInfos == null ? 0 : this.userInfos.length;
                        UserInfo[] newArray = new UserInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.userInfos, 0, newArray, 0, i);
                        }
                        // Each record gets a fresh instance that readMessage fills within its
                        // length prefix. The readTag after each one consumes the next tag 26 of
                        // the run counted above.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new UserInfo();
                        // The final record of the run is read without consuming a tag, leaving the
                        // next tag for the outer loop.
                        input.readMessage(newArray[i]);
                        this.userInfos = newArray;
                        break;
                    }
                }
            }
        }

        public static GetUserInfoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserInfoResp(), data);
        }

        public static GetUserInfoResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetUserInfoResp().mergeFrom(input);
        }
    }

    /**
     * Profile data sent after login, numbered 1 to 5. It carries no uid field.
     */
    public static final class LoginSuccessReq extends
        MessageNano {

        public static volatile LoginSuccessReq[] _emptyArray;
        public static LoginSuccessReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LoginSuccessReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String nickName;

        public String avatarUrl;

        public int gender;

        public long birthday;

        public String extend;

        public LoginSuccessReq() {
            clear();
        }

        public LoginSuccessReq clear() {
            nickName = "";
            avatarUrl = "";
            gender = 0;
            birthday = 0L;
            extend = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Each field is written only when it differs from its default, so an all-default request
         * serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.nickName.equals("")) {
                output.writeString(1, this.nickName);
            }
            if (!this.avatarUrl.equals("")) {
                output.writeString(2, this.avatarUrl);
            }
            if (this.gender != 0) {
                output.writeInt32(3, this.gender);
            }
            if (this.birthday != 0L) {
                output.writeInt64(4, this.birthday);
            }
            if (!this.extend.equals("")) {
                output.writeString(5, this.extend);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.nickName.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.nickName);
            }
            if (!this.avatarUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.avatarUrl);
            }
            if (this.gender != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.gender);
            }
            if (this.birthday != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, this.birthday);
            }
            if (!this.extend.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.extend);
            }
            return size;
        }

        /**
         * Tag 10 is field 1 and tag 42 field 5, both as strings, tag 18 is field 2 as a string,
         * and tags 24 and 32 are fields 3 and 4 as varints.
         */
        @Override
        public LoginSuccessReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.nickName = input.readString();
                        break;
                    }
                    case 18: {
                        this.avatarUrl = input.readString();
                        break;
                    }
                    case 24: {
                        this.gender = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.birthday = input.readInt64();
                        break;
                    }
                    case 42: {
                        this.extend = input.readString();
                        break;
                    }
                }
            }
        }

        public static LoginSuccessReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LoginSuccessReq(), data);
        }

        public static LoginSuccessReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LoginSuccessReq().mergeFrom(input);
        }
    }

    /**
     * Login result: code as field 1, message as field 2 and an optional embedded UserInfo as field
     * 3.
     */
    public static final class LoginSuccessResp extends
        MessageNano {

        public static volatile LoginSuccessResp[] _emptyArray;
        public static LoginSuccessResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LoginSuccessResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;

        public String message;

        /**
         * Null means absent. clear() sets it to null, and writeTo and computeSerializedSize leave
         * field 3 out in that case.
         */
        public UserInfo userInfo;

        public LoginSuccessResp() {
            clear();
        }

        public LoginSuccessResp clear() {
            code = 0;
            message = "";
            userInfo = null;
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
            // writeMessage writes tag, length and body. computeMessageSize asks the embedded
            // record for its size, which is why UserInfo's size and write logic must agree.
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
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
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.userInfo);
            }
            return size;
        }

        /**
         * Tags 8, 18 and 26 map to code, message and user record. Unknown tags are skipped as in
         * the other classes.
         */
        @Override
        public LoginSuccessResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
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
                        // A second field 3 merges into the existing record instead of replacing
                        // it, so fields set earlier and absent later survive.
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                    }
                }
            }
        }

        public static LoginSuccessResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LoginSuccessResp(), data);
        }

        public static LoginSuccessResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LoginSuccessResp().mergeFrom(input);
        }
    }

    /**
     * Update request that carries arbitrary string-to-string properties as protobuf map field 1.
     */
    public static final class UpdateUserInfoByPropsReq extends
        MessageNano {

        public static volatile UpdateUserInfoByPropsReq[] _emptyArray;
        public static UpdateUserInfoByPropsReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateUserInfoByPropsReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null until a property is set or an entry is decoded; a null map writes nothing and adds
         * nothing to the size.
         */
        public Map<String, String> props;

        public UpdateUserInfoByPropsReq() {
            clear();
        }

        public UpdateUserInfoByPropsReq clear() {
            props = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each map entry is written as a separate field-1 entry message. The key and value
            // both use type code 9, the string type in the nano runtime.
            if (this.props != null) {
                InternalNano.serializeMapField(output,
                        this.props, 1, 9, 9);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Uses the same field number and type codes as writeTo so that the size matches the
            // bytes written.
            if (this.props != null) {
                size += InternalNano.computeMapFieldSize(
                        this.props, 1, 9, 9);
            }
            return size;
        }

        @Override
        public UpdateUserInfoByPropsReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // The factory is the one mergeMapEntry uses to create or reuse the props map while
            // entries are decoded.
            MapFactories.MapFactory factory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, one map entry per occurrence.
                    case 10: {
                        // Inside an entry, tag 10 carries the key and tag 18 the value, both as
                        // strings. The null argument is the value prototype, which only
                        // message-typed values need. The map is reassigned because mergeMapEntry
                        // may create it on the first entry, and an entry with an existing key
                        // overwrites the earlier value.
                        this.props = InternalNano
                              .mergeMapEntry(input, this.props, factory,
                                      9, 9,
                                      null, 10, 18);
                        break;
                    }
                }
            }
        }

        public static UpdateUserInfoByPropsReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateUserInfoByPropsReq(), data);
        }

        public static UpdateUserInfoByPropsReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UpdateUserInfoByPropsReq().mergeFrom(input);
        }
    }

    /**
     * Result of a profile update, laid out like LoginSuccessResp: code, message and optional
     * UserInfo as fields 1, 2 and 3.
     */
    public static final class UpdateUserInfoResp extends
        MessageNano {

        public static volatile UpdateUserInfoResp[] _emptyArray;
        public static UpdateUserInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateUserInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;

        public String message;

        /**
         * Null means no record was included; clear() resets it to null.
         */
        public UserInfo userInfo;

        public UpdateUserInfoResp() {
            clear();
        }

        public UpdateUserInfoResp clear() {
            code = 0;
            message = "";
            userInfo = null;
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
            if (this.userInfo != null) {
                output.writeMessage(3, this.userInfo);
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
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.userInfo);
            }
            return size;
        }

        /**
         * Decodes code from tag 8, message from tag 18 and the embedded record from tag 26, and
         * stops on tag 0 or an end-group.
         */
        @Override
        public UpdateUserInfoResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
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
                    // Repeated field-3 occurrences merge into one record rather than each
                    // replacing the last.
                    case 26: {
                        if (this.userInfo == null) {
                            this.userInfo = new UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new response, so no fields are left over from an
         * earlier use.
         */
        public static UpdateUserInfoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateUserInfoResp(), data);
        }

        public static UpdateUserInfoResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UpdateUserInfoResp().mergeFrom(input);
        }
    }
}
