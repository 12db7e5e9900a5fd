/*
 * Defines two protobuf-lite message types, each carrying four string properties: one describes a
 * group and the other a member of a group. Each message keeps its values in plain String fields
 * and records which ones were set in bitField0_, one bit per field. Serialization, size
 * computation and the required-field check all read those bits rather than the strings. Changes go
 * through a nested Builder that forwards to private mutators on its working instance. Parsing goes
 * through GeneratedMessageLite helpers that call back into dynamicMethod to create an instance and
 * fill it from a CodedInputStream. Each type has one shared immutable DEFAULT_INSTANCE, which is
 * the template for builders, parsers and cleared values.
 */
package com.syroren.im._internals.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Holder class only; both message types and their OrBuilder interfaces are nested inside it, and
 * it has no state of its own.
 */
public final class GroupProp {
    /**
     * Neither message declares extensions, so there is nothing to add to the registry and the body
     * is empty.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by GroupProperty and its Builder, so code can read the four fields and
     * their presence without knowing which of the two it holds.
     */
    public interface GroupPropertyOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        boolean hasType();

        String getType();

        ByteString getTypeBytes();

        boolean hasCreateTime();

        String getCreateTime();

        ByteString getCreateTimeBytes();

        boolean hasCreator();

        String getCreator();

        ByteString getCreatorBytes();

        boolean hasMemberCount();

        String getMemberCount();

        ByteString getMemberCountBytes();
    }

    /**
     * Message with four string fields numbered 1 to 4. Every one of them must be present for the
     * IS_INITIALIZED check in dynamicMethod to pass.
     */
    public static final class GroupProperty extends
            GeneratedMessageLite<
                    GroupProperty, GroupProperty.Builder> implements
            GroupPropertyOrBuilder {
        /**
         * Every instance starts with these literal strings, including DEFAULT_INSTANCE and the
         * ones made by NEW_MUTABLE_INSTANCE, but with no presence bits set. As a result getType()
         * returns "Type" while hasType() is false and writeTo emits nothing for the field.
         */
        public GroupProperty() {
            type_ = "Type";
            createTime_ = "CreateTime";
            creator_ = "Creator";
            memberCount_ = "MemberCount";
        }

        /**
         * Presence bits: 0x1 type, 0x2 createTime, 0x4 creator, 0x8 memberCount. For example,
         * setting only type and creator leaves the value 0x5.
         */
        public int bitField0_;
        /**
         * Cache for the IS_INITIALIZED answer: -1 means not yet computed, 0 means a required field
         * was missing, and 1 means all four were present.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * Field number 1 with the length-delimited wire type gives tag (1 << 3) | 2 = 10, which is
         * the case MERGE_FROM_STREAM matches for this field.
         */
        public static final int TYPE_FIELD_NUMBER = 1;
        public String type_;

        public boolean hasType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns the stored string whether or not the field was set, so an unset field reads as
         * "Type". Use hasType() to tell the two cases apart.
         */
        public String getType() {
            return type_;
        }

        /**
         * Encodes the string to UTF-8 on every call; no ByteString is kept between calls.
         */
        public ByteString getTypeBytes() {
            return ByteString.copyFromUtf8(type_);
        }

        /**
         * Reached only through Builder.setType. The null check runs before the bit is set, so a
         * rejected call leaves both presence and value as they were.
         */
        private void setType(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            type_ = value;
        }

        /**
         * Stores the decoded text rather than the bytes. No check is made here that the bytes are
         * valid UTF-8.
         */
        private void setTypeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            type_ = value.toStringUtf8();
        }

        /**
         * Dropping the bit makes writeTo and getSerializedSize skip the field. The value is reset
         * to the default instance's string, "Type", so a later getType() still returns a non-null
         * value.
         */
        private void clearType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            type_ = getDefaultInstance().getType();
        }

        /**
         * Tag for this field on the wire is (2 << 3) | 2 = 18.
         */
        public static final int CREATE_TIME_FIELD_NUMBER = 2;
        public String createTime_;

        /**
         * Same pattern as hasType, on the second bit (0x2).
         */
        public boolean hasCreateTime() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public String getCreateTime() {
            return createTime_;
        }

        public ByteString getCreateTimeBytes() {
            return ByteString.copyFromUtf8(createTime_);
        }

        /**
         * Marks createTime present even when the value is the empty string, so an empty string is
         * still written and still satisfies the required check.
         */
        private void setCreateTime(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            createTime_ = value;
        }

        private void setCreateTimeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            createTime_ = value.toStringUtf8();
        }

        /**
         * Clears only bit 0x2; the other three fields keep their presence and values.
         */
        private void clearCreateTime() {
            bitField0_ = (bitField0_ & ~0x00000002);
            createTime_ = getDefaultInstance().getCreateTime();
        }

        /**
         * Tag for this field on the wire is (3 << 3) | 2 = 26.
         */
        public static final int CREATOR_FIELD_NUMBER = 3;
        public String creator_;

        public boolean hasCreator() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getCreator() {
            return creator_;
        }

        public ByteString getCreatorBytes() {
            return ByteString.copyFromUtf8(creator_);
        }

        private void setCreator(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            creator_ = value;
        }

        private void setCreatorBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            creator_ = value.toStringUtf8();
        }

        /**
         * Restores "Creator" from the default instance and drops bit 0x4.
         */
        private void clearCreator() {
            bitField0_ = (bitField0_ & ~0x00000004);
            creator_ = getDefaultInstance().getCreator();
        }

        /**
         * Tag for this field on the wire is (4 << 3) | 2 = 34. The value is a String, not a
         * number, on the wire and in memory.
         */
        public static final int MEMBER_COUNT_FIELD_NUMBER = 4;
        public String memberCount_;

        /**
         * Fourth presence bit (0x8), the last of the four checked in IS_INITIALIZED.
         */
        public boolean hasMemberCount() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public String getMemberCount() {
            return memberCount_;
        }

        public ByteString getMemberCountBytes() {
            return ByteString.copyFromUtf8(memberCount_);
        }

        private void setMemberCount(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            memberCount_ = value;
        }

        private void setMemberCountBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            memberCount_ = value.toStringUtf8();
        }

        /**
         * Restores "MemberCount" from the default instance and drops bit 0x8.
         */
        private void clearMemberCount() {
            bitField0_ = (bitField0_ & ~0x00000008);
            memberCount_ = getDefaultInstance().getMemberCount();
        }

        /**
         * Emits only fields whose bit is set, in field-number order, followed by retained unknown
         * fields. For example, with only creator set to "ab" the output is the bytes 26, 2, 'a',
         * 'b'.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getType());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getCreateTime());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getCreator());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeString(4, getMemberCount());
            }
            // Fields that parsing did not recognise were kept in unknownFields, so writing them
            // back lets them survive a parse-and-write round trip.
            unknownFields.writeTo(output);
        }

        /**
         * The total must match what writeTo produces, because callers size buffers from it. Both
         * methods therefore test the same bits in the same order.
         */
        public int getSerializedSize() {
            // memoizedSerializedSize comes from GeneratedMessageLite; -1 means the size has not
            // been computed yet for this instance.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // computeStringSize counts the tag, the varint length and the UTF-8 bytes. For
                // type "Type" that is 1 + 1 + 4 = 6 bytes.
                size += CodedOutputStream
                        .computeStringSize(1, getType());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getCreateTime());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeStringSize(3, getCreator());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeStringSize(4, getMemberCount());
            }
            // Unknown fields count toward the size because writeTo writes them too.
            size += unknownFields.getSerializedSize();
            // Caches the result, so later calls on this instance return the stored total without
            // walking the fields again.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * GeneratedMessageLite builds a fresh instance from DEFAULT_INSTANCE, fills it through
         * MERGE_FROM_STREAM and then runs the IS_INITIALIZED check. Input missing any of the four
         * fields therefore ends in InvalidProtocolBufferException.
         */
        public static GroupProperty parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        /**
         * Same as the single-argument form. The registry is passed along, although this message
         * declares no extensions.
         */
        public static GroupProperty parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parses a complete byte array as exactly one message; trailing bytes are read as more
         * fields, not as a second message.
         */
        public static GroupProperty parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static GroupProperty parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as one message, so it cannot be used to read several
         * messages from one stream.
         */
        public static GroupProperty parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GroupProperty parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another in a stream. Returns null when the stream is already at its end.
         */
        public static GroupProperty parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GroupProperty parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads fields until a zero tag (end of input) or an end-group tag, so the caller controls
         * where the message ends.
         */
        public static GroupProperty parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GroupProperty parseFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * toBuilder on the default instance goes through NEW_BUILDER, which reaches the private
         * Builder constructor below.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The prototype is merged field by field through the VISIT case. Only fields whose bit is
         * set in the prototype overwrite the builder's values.
         */
        public static Builder newBuilder(GroupProperty prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Holds the message under construction in the inherited instance field. Every getter reads
         * it directly, and every mutator first calls copyOnWrite, then the message's private
         * setter, then returns this for chaining.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GroupProperty, Builder> implements
                GroupPropertyOrBuilder {
            // Construct using GroupProperty.newBuilder()
            private Builder() {
                // Starts from the default instance, so a new builder reports all four has-methods
                // as false and returns the constructor strings from its getters.
                super(DEFAULT_INSTANCE);
            }


            /**
             * Presence comes from the working instance's bitField0_, so it reflects every set and
             * clear made through this builder so far.
             */
            public boolean hasType() {
                return instance.hasType();
            }

            public String getType() {
                return instance.getType();
            }

            public ByteString getTypeBytes() {
                return instance.getTypeBytes();
            }

            /**
             * A null value throws NullPointerException from the message's setter after copyOnWrite
             * has already run.
             */
            public Builder setType(
                    String value) {
                // Copies the working instance first if it was already returned by build(), so that
                // built message does not change under its holder.
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            /**
             * Stores the bytes as decoded text; getTypeBytes later re-encodes that text.
             */
            public Builder setTypeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTypeBytes(value);
                return this;
            }

            /**
             * Resets the value to "Type" and drops presence; an IS_INITIALIZED check on the built
             * message will then fail.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * Reads bit 0x2 of the working instance.
             */
            public boolean hasCreateTime() {
                return instance.hasCreateTime();
            }

            public String getCreateTime() {
                return instance.getCreateTime();
            }

            public ByteString getCreateTimeBytes() {
                return instance.getCreateTimeBytes();
            }

            /**
             * Any string is accepted, with no format check, and counts as present even if it is
             * empty.
             */
            public Builder setCreateTime(
                    String value) {
                copyOnWrite();
                instance.setCreateTime(value);
                return this;
            }

            public Builder setCreateTimeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCreateTimeBytes(value);
                return this;
            }

            /**
             * Only createTime is affected; the other fields keep their presence and values.
             */
            public Builder clearCreateTime() {
                copyOnWrite();
                instance.clearCreateTime();
                return this;
            }

            public boolean hasCreator() {
                return instance.hasCreator();
            }

            public String getCreator() {
                return instance.getCreator();
            }

            public ByteString getCreatorBytes() {
                return instance.getCreatorBytes();
            }

            /**
             * Each call replaces the previous value; only the last value is kept and serialized.
             */
            public Builder setCreator(
                    String value) {
                copyOnWrite();
                instance.setCreator(value);
                return this;
            }

            public Builder setCreatorBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCreatorBytes(value);
                return this;
            }

            /**
             * Resets creator to "Creator" and clears bit 0x4 on the working instance.
             */
            public Builder clearCreator() {
                copyOnWrite();
                instance.clearCreator();
                return this;
            }

            public boolean hasMemberCount() {
                return instance.hasMemberCount();
            }

            public String getMemberCount() {
                return instance.getMemberCount();
            }

            public ByteString getMemberCountBytes() {
                return instance.getMemberCountBytes();
            }

            /**
             * The value is kept as text, and no check is made that it holds digits.
             */
            public Builder setMemberCount(
                    String value) {
                copyOnWrite();
                instance.setMemberCount(value);
                return this;
            }

            public Builder setMemberCountBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMemberCountBytes(value);
                return this;
            }

            /**
             * The last of the four clear methods; with all four cleared the message serializes to
             * zero field bytes.
             */
            public Builder clearMemberCount() {
                copyOnWrite();
                instance.clearMemberCount();
                return this;
            }
        }

        /**
         * The "fallthrough" warning is suppressed because MERGE_FROM_STREAM has no return of its
         * own and falls into GET_DEFAULT_INSTANCE.
         */
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // GeneratedMessageLite routes creation, validation, merging, parsing and parser lookup
            // through this switch instead of separate overridden methods.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Returns a mutable instance holding the constructor strings with no bits set;
                    // parsing and builders fill it from there.
                    return new GroupProperty();
                }
                // Signals the answer by the return value: any non-null object (DEFAULT_INSTANCE)
                // means all required fields are present, and null means one is missing.
                case IS_INITIALIZED: {
                    // A cached 1 or 0 answers at once; only -1 goes on to check the fields.
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    // arg0 says whether the answer may be cached in memoizedIsInitialized. When it
                    // is false the check runs again on every call.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // The fields are checked in field-number order and the first missing one ends
                    // the check. For example, with only type and createTime set it stops at
                    // creator and returns null.
                    if (!hasType()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasCreateTime()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasCreator()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasMemberCount()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // Reached only when all four bits are set; only then is 1 cached.
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // All fields are immutable Strings, so there is nothing here to freeze.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    // The constructor is private, so this case is the way the library obtains a
                    // builder.
                    return new Builder();
                }
                // The library uses this for merging and for equality. visitString is given both
                // presence flags and values and returns the value this instance should keep.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    GroupProperty other = (GroupProperty) arg1;
                    // Under MergeFromVisitor this takes other's type when other has it set, and
                    // keeps the current value otherwise.
                    type_ = visitor.visitString(
                            hasType(), type_,
                            other.hasType(), other.type_);
                    createTime_ = visitor.visitString(
                            hasCreateTime(), createTime_,
                            other.hasCreateTime(), other.createTime_);
                    creator_ = visitor.visitString(
                            hasCreator(), creator_,
                            other.hasCreator(), other.creator_);
                    memberCount_ = visitor.visitString(
                            hasMemberCount(), memberCount_,
                            other.hasMemberCount(), other.memberCount_);
                    // Presence bits are combined only for a merge; other visitors leave bitField0_
                    // untouched. For example, 0x1 merged with 0x6 gives 0x7.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // arg0 is the input and arg1 the extension registry. Fields are read into this
                // instance until the input ends.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    // done is set by a zero tag, which marks the end of input, or by
                    // parseUnknownField returning false at an end-group tag.
                    boolean done = false;
                    while (!done) {
                        try {
                            // Each tag is the field number shifted left by 3, combined with the
                            // wire type.
                            int tag = input.readTag();
                            switch (tag) {
                                // readTag returns 0 when no bytes remain, which ends this message.
                                case 0:
                                    done = true;
                                    break;
                                // Java picks the default branch only when no case label matches,
                                // whatever its position. Unknown numbers go here, and so do known
                                // numbers sent with another wire type, such as field 1 as a varint
                                // (tag 8); both are kept in unknownFields.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // If the field appears more than once in the input, each
                                // occurrence overwrites the last, so the final one wins.
                                case 10: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    type_ = s;
                                    break;
                                }
                                // Tag 18 is field 2 (createTime).
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    createTime_ = s;
                                    break;
                                }
                                // Tag 26 is field 3 (creator).
                                case 26: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    creator_ = s;
                                    break;
                                }
                                // Tag 34 is field 4 (memberCount).
                                case 34: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000008;
                                    memberCount_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod cannot throw checked exceptions, so the parse error is
                            // wrapped in RuntimeException with the partly filled message attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O errors are turned into InvalidProtocolBufferException in
                            // the same way, keeping only their message text.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // MERGE_FROM_STREAM falls through into this case after its loop ends, so a
                // finished merge also returns DEFAULT_INSTANCE. The parsed data stays in this
                // instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {    // Needs to be synchronized.
                        synchronized (GroupProperty.class) {
                            if (PARSER == null) {
                                // The second null check inside the lock ensures that two threads
                                // racing past the first check end up sharing one parser.
                                PARSER = new DefaultInstanceBasedParser(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Any MethodToInvoke value not handled above ends here.
            throw new UnsupportedOperationException();
        }


        /**
         * Shared by every builder, parser and clear method of this type. It holds the constructor
         * strings with no bits set, so it serializes to zero bytes and fails IS_INITIALIZED.
         */
        public static final GroupProperty DEFAULT_INSTANCE;
        /**
         * volatile, so a thread that sees a non-null value also sees a fully built parser; it
         * stays null until the first GET_PARSER call.
         */
        public static volatile Parser<GroupProperty> PARSER;

        static {
            // Must be assigned before any parse or newBuilder call, since both start from this
            // instance.
            DEFAULT_INSTANCE = new GroupProperty();
            // makeImmutable freezes unknownFields and runs the MAKE_IMMUTABLE case, which has
            // nothing further to do.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static GroupProperty getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * getParserForType goes through the GET_PARSER case, so every call returns the same lazily
         * created parser.
         */
        public static Parser<GroupProperty> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by GroupMemberProperty and its Builder, covering the four member
     * fields and their presence.
     */
    public interface GroupMemberPropertyOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        boolean hasRole();

        String getRole();

        ByteString getRoleBytes();

        boolean hasJoinTime();

        String getJoinTime();

        ByteString getJoinTimeBytes();

        boolean hasBannedDuration();

        String getBannedDuration();

        ByteString getBannedDurationBytes();

        boolean hasRemainingBannedDuration();

        String getRemainingBannedDuration();

        ByteString getRemainingBannedDurationBytes();
    }

    /**
     * Member message with four string fields numbered 1 to 4, all required by its IS_INITIALIZED
     * check. Its structure matches GroupProperty field for field.
     */
    public static final class GroupMemberProperty extends
            GeneratedMessageLite<
                    GroupMemberProperty, GroupMemberProperty.Builder> implements
            GroupMemberPropertyOrBuilder {
        /**
         * Same scheme as the group message: the literal strings fill the values and no bit is set,
         * so a fresh instance reports nothing present.
         */
        public GroupMemberProperty() {
            role_ = "Role";
            joinTime_ = "JoinTime";
            bannedDuration_ = "BannedDuration";
            remainingBannedDuration_ = "RemainingBannedDuration";
        }

        /**
         * Presence bits: 0x1 role, 0x2 joinTime, 0x4 bannedDuration, 0x8 remainingBannedDuration.
         */
        public int bitField0_;
        /**
         * Same three states as in GroupProperty: -1 unknown, 0 missing a field, 1 complete.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * Role travels under tag 10, that is (1 << 3) | 2.
         */
        public static final int ROLE_FIELD_NUMBER = 1;
        public String role_;

        public boolean hasRole() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * An unset role reads as "Role", not null.
         */
        public String getRole() {
            return role_;
        }

        public ByteString getRoleBytes() {
            return ByteString.copyFromUtf8(role_);
        }

        /**
         * The private setter is reached only from Builder.setRole after copyOnWrite.
         */
        private void setRole(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            role_ = value;
        }

        private void setRoleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            role_ = value.toStringUtf8();
        }

        /**
         * Restores "Role" from the default instance and clears bit 0x1.
         */
        private void clearRole() {
            bitField0_ = (bitField0_ & ~0x00000001);
            role_ = getDefaultInstance().getRole();
        }

        /**
         * joinTime travels under tag 18.
         */
        public static final int JOIN_TIME_FIELD_NUMBER = 2;
        public String joinTime_;

        public boolean hasJoinTime() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public String getJoinTime() {
            return joinTime_;
        }

        public ByteString getJoinTimeBytes() {
            return ByteString.copyFromUtf8(joinTime_);
        }

        private void setJoinTime(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            joinTime_ = value;
        }

        private void setJoinTimeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            joinTime_ = value.toStringUtf8();
        }

        private void clearJoinTime() {
            bitField0_ = (bitField0_ & ~0x00000002);
            joinTime_ = getDefaultInstance().getJoinTime();
        }

        /**
         * bannedDuration travels under tag 26. The duration is held as text, not as a number.
         */
        public static final int BANNED_DURATION_FIELD_NUMBER = 3;
        public String bannedDuration_;

        public boolean hasBannedDuration() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getBannedDuration() {
            return bannedDuration_;
        }

        public ByteString getBannedDurationBytes() {
            return ByteString.copyFromUtf8(bannedDuration_);
        }

        private void setBannedDuration(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            bannedDuration_ = value;
        }

        private void setBannedDurationBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            bannedDuration_ = value.toStringUtf8();
        }

        private void clearBannedDuration() {
            bitField0_ = (bitField0_ & ~0x00000004);
            bannedDuration_ = getDefaultInstance().getBannedDuration();
        }

        /**
         * remainingBannedDuration travels under tag 34.
         */
        public static final int REMAINING_BANNED_DURATION_FIELD_NUMBER = 4;
        public String remainingBannedDuration_;

        public boolean hasRemainingBannedDuration() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public String getRemainingBannedDuration() {
            return remainingBannedDuration_;
        }

        public ByteString getRemainingBannedDurationBytes() {
            return ByteString.copyFromUtf8(remainingBannedDuration_);
        }

        private void setRemainingBannedDuration(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            remainingBannedDuration_ = value;
        }

        private void setRemainingBannedDurationBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            remainingBannedDuration_ = value.toStringUtf8();
        }

        /**
         * Clears bit 0x8, the last field checked by IS_INITIALIZED.
         */
        private void clearRemainingBannedDuration() {
            bitField0_ = (bitField0_ & ~0x00000008);
            remainingBannedDuration_ = getDefaultInstance().getRemainingBannedDuration();
        }

        /**
         * Writes present fields in field-number order and then any unknown fields. For example,
         * role "x" alone becomes the bytes 10, 1, 'x'.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getRole());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getJoinTime());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeString(3, getBannedDuration());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeString(4, getRemainingBannedDuration());
            }
            unknownFields.writeTo(output);
        }

        /**
         * Uses the same per-field conditions as writeTo so the two stay in agreement, and caches
         * the total in memoizedSerializedSize.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // For example, a role of "Role" costs 1 tag byte, 1 length byte and 4 text bytes,
                // or 6 bytes.
                size += CodedOutputStream
                        .computeStringSize(1, getRole());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeStringSize(2, getJoinTime());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeStringSize(3, getBannedDuration());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeStringSize(4, getRemainingBannedDuration());
            }
            // Adds the bytes of retained unknown fields, matching the last step of writeTo.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fails with InvalidProtocolBufferException if the bytes lack any of the four required
         * fields.
         */
        public static GroupMemberProperty parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static GroupMemberProperty parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GroupMemberProperty parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static GroupMemberProperty parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GroupMemberProperty parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GroupMemberProperty parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message. Returns null if the stream ends before a prefix is
         * read.
         */
        public static GroupMemberProperty parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GroupMemberProperty parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GroupMemberProperty parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GroupMemberProperty parseFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Each call gives an independent builder starting from the default values with nothing
         * present.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Only fields present in the prototype are copied over, because the merge goes through the
         * VISIT case with MergeFromVisitor.
         */
        public static Builder newBuilder(GroupMemberProperty prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mirrors the group builder: reads go straight to the working instance, and writes call
         * copyOnWrite first.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GroupMemberProperty, Builder> implements
                GroupMemberPropertyOrBuilder {
            // Construct using GroupMemberProperty.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public boolean hasRole() {
                return instance.hasRole();
            }

            public String getRole() {
                return instance.getRole();
            }

            public ByteString getRoleBytes() {
                return instance.getRoleBytes();
            }

            /**
             * Throws NullPointerException for null; otherwise marks role present.
             */
            public Builder setRole(
                    String value) {
                copyOnWrite();
                instance.setRole(value);
                return this;
            }

            public Builder setRoleBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRoleBytes(value);
                return this;
            }

            /**
             * After this the built message fails the required check until role is set again.
             */
            public Builder clearRole() {
                copyOnWrite();
                instance.clearRole();
                return this;
            }

            public boolean hasJoinTime() {
                return instance.hasJoinTime();
            }

            public String getJoinTime() {
                return instance.getJoinTime();
            }

            public ByteString getJoinTimeBytes() {
                return instance.getJoinTimeBytes();
            }

            public Builder setJoinTime(
                    String value) {
                copyOnWrite();
                instance.setJoinTime(value);
                return this;
            }

            public Builder setJoinTimeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setJoinTimeBytes(value);
                return this;
            }

            public Builder clearJoinTime() {
                copyOnWrite();
                instance.clearJoinTime();
                return this;
            }

            public boolean hasBannedDuration() {
                return instance.hasBannedDuration();
            }

            public String getBannedDuration() {
                return instance.getBannedDuration();
            }

            public ByteString getBannedDurationBytes() {
                return instance.getBannedDurationBytes();
            }

            /**
             * Accepts any string, with no check of its format.
             */
            public Builder setBannedDuration(
                    String value) {
                copyOnWrite();
                instance.setBannedDuration(value);
                return this;
            }

            public Builder setBannedDurationBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setBannedDurationBytes(value);
                return this;
            }

            public Builder clearBannedDuration() {
                copyOnWrite();
                instance.clearBannedDuration();
                return this;
            }

            public boolean hasRemainingBannedDuration() {
                return instance.hasRemainingBannedDuration();
            }

            public String getRemainingBannedDuration() {
                return instance.getRemainingBannedDuration();
            }

            public ByteString getRemainingBannedDurationBytes() {
                return instance.getRemainingBannedDurationBytes();
            }

            public Builder setRemainingBannedDuration(
                    String value) {
                copyOnWrite();
                instance.setRemainingBannedDuration(value);
                return this;
            }

            public Builder setRemainingBannedDurationBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRemainingBannedDurationBytes(value);
                return this;
            }

            /**
             * Resets the value to "RemainingBannedDuration" and drops bit 0x8.
             */
            public Builder clearRemainingBannedDuration() {
                copyOnWrite();
                instance.clearRemainingBannedDuration();
                return this;
            }
        }

        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GroupMemberProperty();
                }
                // Non-null return means complete and null means a field is missing. The answer is
                // cached only when arg0 is true.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Checked in order role, joinTime, bannedDuration, remainingBannedDuration;
                    // the first gap returns null.
                    if (!hasRole()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasJoinTime()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasBannedDuration()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasRemainingBannedDuration()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // The String fields need no freezing, so this is a no-op.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Each field takes the other message's value only when the visitor's rule picks
                // it. For a merge, that is when other has the field set.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    GroupMemberProperty other = (GroupMemberProperty) arg1;
                    role_ = visitor.visitString(
                            hasRole(), role_,
                            other.hasRole(), other.role_);
                    joinTime_ = visitor.visitString(
                            hasJoinTime(), joinTime_,
                            other.hasJoinTime(), other.joinTime_);
                    bannedDuration_ = visitor.visitString(
                            hasBannedDuration(), bannedDuration_,
                            other.hasBannedDuration(), other.bannedDuration_);
                    remainingBannedDuration_ = visitor.visitString(
                            hasRemainingBannedDuration(), remainingBannedDuration_,
                            other.hasRemainingBannedDuration(), other.remainingBannedDuration_);
                    // Presence is combined only for a merge, so after merging a field is present
                    // if either side had it.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Fills this instance tag by tag, then falls into GET_DEFAULT_INSTANCE when the
                // loop ends.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unmatched tags are kept as unknown fields. An end-group tag
                                // makes parseUnknownField return false, which stops the loop.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // A repeated role field overwrites the earlier value, so the last
                                // occurrence wins.
                                case 10: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    role_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    joinTime_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    bannedDuration_ = s;
                                    break;
                                }
                                case 34: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000008;
                                    remainingBannedDuration_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The parse error is wrapped because dynamicMethod cannot throw
                            // checked exceptions, and the partial message goes with it.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Builds the parser on first use under a lock on the class; later calls return the
                // cached one.
                case GET_PARSER: {
                    if (PARSER == null) {    // Needs to be synchronized.
                        synchronized (GroupMemberProperty.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Any MethodToInvoke value not handled above ends here.
            throw new UnsupportedOperationException();
        }


        /**
         * Shared template for this type; it serializes to zero bytes and is not initialized.
         */
        public static final GroupMemberProperty DEFAULT_INSTANCE;
        public static volatile Parser<GroupMemberProperty> PARSER;

        static {
            // Created once when the class loads, then frozen, before any builder or parser can use
            // it.
            DEFAULT_INSTANCE = new GroupMemberProperty();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static GroupMemberProperty getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Goes through GET_PARSER, so every call returns the same lazily created parser.
         */
        public static Parser<GroupMemberProperty> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


}
