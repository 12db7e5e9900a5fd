/*
 * A protobuf message with seven fields: a context string, an error code from the ClientRegisterErr
 * enum, description, dynVer, sessiondata and ext strings, and a serverTime held as an unsigned
 * 32-bit number. Bytes come in through PARSER, which runs the stream constructor to fill the
 * fields. Messages are built through the nested Builder, whose buildPartial copies its field
 * references into a new instance. Output goes out through getSerializedSize and writeTo, which
 * skip any field left at its default. Every string field in both classes holds either a String or
 * a ByteString, and its getters swap it to the other form on demand. Unknown fields are skipped
 * while parsing and never kept.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import mellevia.loginserver.LoginServerProto;

import java.io.IOException;
import java.io.InputStream;

/**
 * Instances are immutable once built, apart from the lazily cached String/ByteString forms and the
 * memoized size, hash and initialization flag. Every field is optional with a zero or empty
 * default, so a message with nothing set serializes to zero bytes.
 */
public final class VerifyEmailCodeRsp extends
        GeneratedMessageV3 implements
        VerifyEmailCodeRspOrBuilder {
    /**
     * Wire field numbers. Each tag in the parsing constructor is the field number times 8 plus the
     * wire type: 2 for length-delimited strings and 0 for varints.
     */
    public static final int CONTEXT_FIELD_NUMBER = 1;
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public static final int DYN_VER_FIELD_NUMBER = 4;
    public static final int ERRCODE_FIELD_NUMBER = 2;
    public static final int EXT_FIELD_NUMBER = 7;
    public static final int SERVER_TIME_FIELD_NUMBER = 6;
    public static final int SESSIONDATA_FIELD_NUMBER = 5;
    public static final long serialVersionUID = 0L;
    /**
     * Shared instance with every field empty or zero. newBuilder starts from it, toBuilder and
     * Builder.mergeFrom test identity against it, and the clearX builder methods read their
     * defaults from it.
     */
    public static final VerifyEmailCodeRsp DEFAULT_INSTANCE = new VerifyEmailCodeRsp();
    /**
     * Each parse entry point goes through this parser. parsePartialFrom delegates to the stream
     * constructor, so a partly read message can be attached to a thrown exception.
     */
    public static final Parser<VerifyEmailCodeRsp> PARSER =
            new AbstractParser<VerifyEmailCodeRsp>() {
                @Override
                public VerifyEmailCodeRsp parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new VerifyEmailCodeRsp(input, extensionRegistry);
                }
            };

    /**
     * -1 means not yet checked; isInitialized stores 1 on its first call.
     */
    public byte memoizedIsInitialized;
    /**
     * Holds either a String or a ByteString. The getters replace one with the other and cache the
     * result, and volatile makes the swapped value visible to other threads.
     */
    public volatile Object context_;
    /**
     * Raw enum number rather than a ClientRegisterErr, so numbers the enum does not list are kept
     * and written back unchanged.
     */
    public int errcode_;
    public volatile Object description_;
    public volatile Object dynVer_;
    public volatile Object sessiondata_;
    /**
     * Read with readUInt32 into a signed int, so wire values above 2147483647 show up here as
     * negative numbers.
     */
    public int serverTime_;
    public volatile Object ext_;

    /**
     * Used by Builder.buildPartial, which assigns every field right after this call; until then
     * the fields hold Java defaults, not the empty strings.
     */
    public VerifyEmailCodeRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        memoizedIsInitialized = -1;
    }

    /**
     * Puts each field at its protobuf default so that getters on a fresh or default instance never
     * see null.
     */
    public VerifyEmailCodeRsp() {
        memoizedIsInitialized = -1;
        context_ = "";
        errcode_ = 0;
        description_ = "";
        dynVer_ = "";
        sessiondata_ = "";
        serverTime_ = 0;
        ext_ = "";
    }

    /**
     * Reads tag/value pairs until the end of input. A field that appears twice keeps its last
     * value, and fields that never appear keep the defaults set by this().
     */
    public VerifyEmailCodeRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at the end of the input, and that ends the loop through case
                // 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 10 = field 1 (context) with wire type 2. readStringRequireUtf8 fails the
                    // parse on invalid UTF-8 rather than storing the bytes.
                    case 10:
                        context_ = input.readStringRequireUtf8();
                        break;
                    // 16 = field 2 with wire type 0 (varint). readEnum returns the bare number, so
                    // for example an unlisted 99 is stored as 99 and getErrcode then reports
                    // UNRECOGNIZED.
                    case 16:
                        errcode_ = input.readEnum();
                        break;
                    case 26:
                        description_ = input.readStringRequireUtf8();
                        break;
                    case 34:
                        dynVer_ = input.readStringRequireUtf8();
                        break;
                    case 42:
                        sessiondata_ = input.readStringRequireUtf8();
                        break;
                    // 48 = field 6 with wire type 0. For example, a varint holding 3000000000 is
                    // stored as -1294967296.
                    case 48:
                        serverTime_ = input.readUInt32();
                        break;
                    case 58:
                        ext_ = input.readStringRequireUtf8();
                        break;
                    // Unrecognized tags are skipped and discarded, which is why getUnknownFields
                    // returns an empty set. skipField returns false for an end-group tag, and that
                    // also stops the loop.
                    default: {
                        if (input.skipField(tag)) {
                            break;
                        }
                        done = true;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure.
            makeExtensionsImmutable();
        }
    }

    public static VerifyEmailCodeRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LoginServerProto.internal_static_MelleVia_LoginServer_VerifyEmailCodeRsp_descriptor;
    }

    /**
     * The parseFrom and parseDelimitedFrom overloads differ only in input type and registry. All
     * of them go through PARSER, which also checks isInitialized on the result.
     */
    public static VerifyEmailCodeRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static VerifyEmailCodeRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static VerifyEmailCodeRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static VerifyEmailCodeRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static VerifyEmailCodeRsp parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static VerifyEmailCodeRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from one stream.
     */
    public static VerifyEmailCodeRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static VerifyEmailCodeRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static VerifyEmailCodeRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static VerifyEmailCodeRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Parser<VerifyEmailCodeRsp> parser() {
        return PARSER;
    }

    /**
     * Returns an empty builder, because toBuilder on the default instance skips the merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the prototype's non-default fields, per Builder.mergeFrom; the rest stay empty
     * or zero.
     */
    public static Builder newBuilder(VerifyEmailCodeRsp prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Compares field values through the String getters, so a message holding a ByteString equals
     * one holding the same text as a String. errcode_ is compared by raw number, not by enum
     * constant.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VerifyEmailCodeRsp)) {
            return super.equals(obj);
        }
        VerifyEmailCodeRsp other = (VerifyEmailCodeRsp) obj;

        if (getContext()
                .equals(other.getContext()) && this.errcode_ == other.errcode_ && getDescription()
                .equals(other.getDescription()) && getDynVer()
                .equals(other.getDynVer()) && getSessiondata()
                .equals(other.getSessiondata()) && getServerTime() == other
                .getServerTime() && getExt()
                .equals(other.getExt())) {
            return true;
        }
        return false;
    }

    /**
     * On first use after parsing, or after getContextBytes, the field holds a ByteString. It is
     * decoded as UTF-8 and the String is cached back into context_, so later calls skip the
     * decode.
     */
    @Override
    public String getContext() {
        Object ref = context_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        context_ = s;
        return s;
    }

    /**
     * The reverse of getContext: encodes the String as UTF-8 once and caches the ByteString, which
     * getSerializedSize and writeTo use for their emptiness checks.
     */
    @Override
    public ByteString getContextBytes() {
        Object ref = context_;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            context_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public VerifyEmailCodeRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Same String/ByteString caching as getContext, for field 3.
     */
    @Override
    public String getDescription() {
        Object ref = description_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        description_ = s;
        return s;
    }

    @Override
    public ByteString getDescriptionBytes() {
        Object ref = description_;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            description_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getDynVer() {
        Object ref = dynVer_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        dynVer_ = s;
        return s;
    }

    @Override
    public ByteString getDynVerBytes() {
        Object ref = dynVer_;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            dynVer_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * valueOf returns null for numbers the enum does not list; those are mapped to UNRECOGNIZED,
     * while getErrcodeValue still gives the raw number.
     */
    @Override
    public ClientRegisterErr getErrcode() {
        ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
        return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
    }

    @Override
    public int getErrcodeValue() {
        return errcode_;
    }

    @Override
    public String getExt() {
        Object ref = ext_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        ext_ = s;
        return s;
    }

    @Override
    public ByteString getExtBytes() {
        Object ref = ext_;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            ext_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public Parser<VerifyEmailCodeRsp> getParserForType() {
        return PARSER;
    }

    /**
     * Computed once and then served from memoizedSize, where -1 means not yet computed. This is
     * safe to cache because the message's field values do not change after construction.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Calling getContextBytes here can switch context_ to its ByteString form as a side
        // effect; computeStringSize then accepts either form.
        if (!getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, context_);
        }
        // The error code is left out when it equals CSUCCESS's number, and writeTo uses the same
        // test, so the computed size matches the bytes written.
        if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, errcode_);
        }
        if (!getDescriptionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, description_);
        }
        if (!getDynVerBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, dynVer_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, sessiondata_);
        }
        // Zero is the default, so it is omitted. A negative int is sized as its unsigned 32-bit
        // value, for example 5 bytes of varint plus 1 tag byte.
        if (serverTime_ != 0) {
            size += CodedOutputStream.computeUInt32Size(6, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, ext_);
        }
        memoizedSize = size;
        return size;
    }

    /**
     * Raw int; callers that need the unsigned value must widen it, for example with
     * Integer.toUnsignedLong.
     */
    @Override
    public int getServerTime() {
        return serverTime_;
    }

    @Override
    public String getSessiondata() {
        Object ref = sessiondata_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        sessiondata_ = s;
        return s;
    }

    @Override
    public ByteString getSessiondataBytes() {
        Object ref = sessiondata_;
        if ((ref instanceof String)) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            sessiondata_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Always empty: the parsing constructor drops unknown tags, and the builder's setUnknownFields
     * and mergeUnknownFields ignore their argument.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * 0 means not yet computed. Each field number and value is mixed in with fixed multipliers, so
     * equal messages, which equals defines through the same getters, give equal hashes.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getContext().hashCode();
        hash = (37 * hash) + ERRCODE_FIELD_NUMBER;
        hash = (53 * hash) + errcode_;
        hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
        hash = (53 * hash) + getDescription().hashCode();
        hash = (37 * hash) + DYN_VER_FIELD_NUMBER;
        hash = (53 * hash) + getDynVer().hashCode();
        hash = (37 * hash) + SESSIONDATA_FIELD_NUMBER;
        hash = (53 * hash) + getSessiondata().hashCode();
        hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getServerTime();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Binds this class and its Builder to the field accessor table in LoginServerProto, which
     * reflective access such as setField and clearField goes through.
     */
    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        return LoginServerProto.internal_static_MelleVia_LoginServer_VerifyEmailCodeRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        VerifyEmailCodeRsp.class,
                        Builder.class);
    }

    /**
     * The message has no required fields, so the first call stores 1 and returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * The default instance gets a plain new Builder; any other instance is copied in through
     * mergeFrom, which copies only its non-default fields.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Writes fields in ascending number order and skips the same defaults as getSerializedSize.
     * Any change to a skip condition must be made in both methods.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, context_);
        }
        if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
            output.writeEnum(2, errcode_);
        }
        if (!getDescriptionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, description_);
        }
        if (!getDynVerBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, dynVer_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, sessiondata_);
        }
        if (serverTime_ != 0) {
            output.writeUInt32(6, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, ext_);
        }
    }

    /**
     * Mutable counterpart of the message. Setters and clear methods return this for chaining, and
     * buildPartial copies the current field references into a new message.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            VerifyEmailCodeRspOrBuilder {
        /**
         * Same String-or-ByteString scheme as the message's fields, but not volatile, so a builder
         * is meant for use by one thread at a time.
         */
        public Object context_ = "";
        public int errcode_ = 0;
        public Object description_ = "";
        public Object dynVer_ = "";
        public Object sessiondata_ = "";
        public int serverTime_;
        public Object ext_ = "";

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_VerifyEmailCodeRsp_descriptor;
        }

        /**
         * Empty, since no field of this message has a nested builder to create ahead of time.
         */
        private void maybeForceBuilderInitialization() {
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * The message's isInitialized only stores and returns true, so the exception branch is not
         * reached for this type.
         */
        @Override
        public VerifyEmailCodeRsp build() {
            VerifyEmailCodeRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * The strings are shared, not copied. This is fine because builder setters replace
         * references rather than changing them, so later edits do not reach an already built
         * message.
         */
        @Override
        public VerifyEmailCodeRsp buildPartial() {
            VerifyEmailCodeRsp result = new VerifyEmailCodeRsp(this);
            result.context_ = context_;
            result.errcode_ = errcode_;
            result.description_ = description_;
            result.dynVer_ = dynVer_;
            result.sessiondata_ = sessiondata_;
            result.serverTime_ = serverTime_;
            result.ext_ = ext_;
            onBuilt();
            return result;
        }

        /**
         * Resets each field to the same defaults as the message's no-argument constructor, so the
         * builder can be reused for a new message.
         */
        @Override
        public Builder clear() {
            super.clear();
            context_ = "";

            errcode_ = 0;

            description_ = "";

            dynVer_ = "";

            sessiondata_ = "";

            serverTime_ = 0;

            ext_ = "";

            return this;
        }

        /**
         * Sets the field to the default instance's value, the empty string, so merging or writing
         * then treats it as unset.
         */
        public Builder clearContext() {

            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        public Builder clearDescription() {

            description_ = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }

        public Builder clearDynVer() {

            dynVer_ = getDefaultInstance().getDynVer();
            onChanged();
            return this;
        }

        /**
         * Resets to the raw number 0, which is also the value that Builder.mergeFrom treats as
         * unset.
         */
        public Builder clearErrcode() {

            errcode_ = 0;
            onChanged();
            return this;
        }

        public Builder clearExt() {

            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder clearServerTime() {

            serverTime_ = 0;
            onChanged();
            return this;
        }

        public Builder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * Same lazy UTF-8 decode and cache as the message's getter, applied to the builder's own
         * field.
         */
        @Override
        public String getContext() {
            Object ref = context_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                context_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getContextBytes() {
            Object ref = context_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                context_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public VerifyEmailCodeRsp getDefaultInstanceForType() {
            return VerifyEmailCodeRsp.getDefaultInstance();
        }

        @Override
        public String getDescription() {
            Object ref = description_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                description_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getDescriptionBytes() {
            Object ref = description_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_VerifyEmailCodeRsp_descriptor;
        }

        @Override
        public String getDynVer() {
            Object ref = dynVer_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                dynVer_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getDynVerBytes() {
            Object ref = dynVer_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                dynVer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Unlisted raw numbers set through setErrcodeValue come back here as UNRECOGNIZED.
         */
        @Override
        public ClientRegisterErr getErrcode() {
            ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
            return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
        }

        @Override
        public int getErrcodeValue() {
            return errcode_;
        }

        @Override
        public String getExt() {
            Object ref = ext_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                ext_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getExtBytes() {
            Object ref = ext_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                ext_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public int getServerTime() {
            return serverTime_;
        }

        @Override
        public String getSessiondata() {
            Object ref = sessiondata_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                sessiondata_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getSessiondataBytes() {
            Object ref = sessiondata_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                sessiondata_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_VerifyEmailCodeRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            VerifyEmailCodeRsp.class,
                            Builder.class);
        }

        /**
         * No required fields, so a builder can always be built.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message and merges it in. If parsing fails, the finally block still
         * merges the partly read message before the error is rethrown, so fields read before the
         * failure stay in the builder.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            VerifyEmailCodeRsp parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (VerifyEmailCodeRsp) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the parse error only
                // wrapped one, so callers see the original I/O failure.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Takes the typed path for this message type and otherwise falls back to the reflective
         * merge of the base class.
         */
        @Override
        public Builder mergeFrom(
                Message other) {
            if (other instanceof VerifyEmailCodeRsp) {
                return mergeFrom((VerifyEmailCodeRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Proto3-style merge: only fields set to non-default values in other overwrite this
         * builder, so an empty string or 0 in other never clears a value already set here. Use the
         * clearX methods for that.
         */
        public Builder mergeFrom(VerifyEmailCodeRsp other) {
            if (other == VerifyEmailCodeRsp.getDefaultInstance()) {
                return this;
            }
            if (!other.getContext().isEmpty()) {
                // Copies the stored reference, String or ByteString, without decoding it, so the
                // cached form carries over.
                context_ = other.context_;
                onChanged();
            }
            // Tests the raw number, so an unlisted error code is carried over as is.
            if (other.errcode_ != 0) {
                setErrcodeValue(other.getErrcodeValue());
            }
            if (!other.getDescription().isEmpty()) {
                description_ = other.description_;
                onChanged();
            }
            if (!other.getDynVer().isEmpty()) {
                dynVer_ = other.dynVer_;
                onChanged();
            }
            if (!other.getSessiondata().isEmpty()) {
                sessiondata_ = other.sessiondata_;
                onChanged();
            }
            if (other.getServerTime() != 0) {
                setServerTime(other.getServerTime());
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            onChanged();
            return this;
        }

        /**
         * Unknown fields are not kept by this type, so the argument is dropped.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        /**
         * Null is rejected; to reset the field to unset, use clearContext or an empty string.
         */
        public Builder setContext(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 rejects bytes that are not valid UTF-8, the same rule the parser
         * applies through readStringRequireUtf8.
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        public Builder setDescription(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            description_ = value;
            onChanged();
            return this;
        }

        public Builder setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }

        public Builder setDynVer(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            dynVer_ = value;
            onChanged();
            return this;
        }

        public Builder setDynVerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            dynVer_ = value;
            onChanged();
            return this;
        }

        /**
         * Stores the enum's number. Numbers not listed in the enum can only be set through
         * setErrcodeValue.
         */
        public Builder setErrcode(ClientRegisterErr value) {
            if (value == null) {
                throw new NullPointerException();
            }

            errcode_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Accepts any int without checking it. An unlisted number is written as is, and getErrcode
         * then reports UNRECOGNIZED.
         */
        public Builder setErrcodeValue(int value) {
            errcode_ = value;
            onChanged();
            return this;
        }

        public Builder setExt(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            ext_ = value;
            onChanged();
            return this;
        }

        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        /**
         * Any int is accepted. Negative values are written as unsigned 32-bit numbers, so -1 goes
         * out as 4294967295.
         */
        public Builder setServerTime(int value) {

            serverTime_ = value;
            onChanged();
            return this;
        }

        public Builder setSessiondata(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            sessiondata_ = value;
            onChanged();
            return this;
        }

        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Ignored, so unknown fields are never attached to a built message.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }
    }
}
