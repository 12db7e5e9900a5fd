/*
 * Holds one verify-SMS-code response with six string or number fields plus an enum error code, and
 * moves it to and from the protobuf wire format. A parsing constructor, driven by PARSER and the
 * static parseFrom overloads, fills a new instance tag by tag. writeTo and getSerializedSize emit
 * only the fields that differ from their defaults, following proto3 rules. String fields hold
 * either a String or a ByteString, and each getter converts and caches the form it was asked for.
 * The nested Builder stores the same fields, which can be changed, and buildPartial copies them
 * into a new message; unknown fields are dropped on both the message and builder sides.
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
 * Protobuf type {@code MelleVia.LoginServer.VerifySMSCodeRsp}
 */
public final class VerifySmsCodeRsp extends
        GeneratedMessageV3 implements
        VerifySMSCodeRspOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use VerifySmsCodeRsp.newBuilder() to construct.
    public VerifySmsCodeRsp(GeneratedMessageV3.Builder<?> builder) {
        // Only hands the builder to the base class; buildPartial assigns all seven field values on
        // the new instance right after this constructor returns.
        super(builder);
    }

    /**
     * Starts every field at its proto3 default, empty string or zero. DEFAULT_INSTANCE and the
     * parsing constructor both begin from this state.
     */
    public VerifySmsCodeRsp() {
        context_ = "";
        errcode_ = 0;
        description_ = "";
        dynVer_ = "";
        sessiondata_ = "";
        serverTime_ = 0;
        ext_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Always returns the empty set, so unknown fields read from the wire are not kept and are
        // lost if the message is written out again.
        return UnknownFieldSet.getDefaultInstance();
    }

    public VerifySmsCodeRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the default constructor first so that any field missing from the stream keeps its
        // default instead of staying null.
        this();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, which the case just below turns into
                // the loop's exit.
                int tag = input.readTag();
                // Each tag is the field number shifted left three bits, OR'd with the wire type.
                // If a field shows up twice, the later value overwrites the earlier one.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 10 = (1 << 3) | 2: field 1, length-delimited.
                    case 10: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8, so each stored string field decodes cleanly
                        // later.
                        context_ = input.readStringRequireUtf8();
                        break;
                    }
                    // 16 = (2 << 3) | 0: field 2, varint.
                    case 16: {
                        int rawValue = input.readEnum();

                        // Stores the raw number without checking it against the enum. getErrcode
                        // maps numbers with no matching constant to UNRECOGNIZED, while
                        // getErrcodeValue still returns the number itself.
                        errcode_ = rawValue;
                        break;
                    }
                    // 26 = (3 << 3) | 2: field 3, length-delimited.
                    case 26: {
                        description_ = input.readStringRequireUtf8();
                        break;
                    }
                    // 34 = (4 << 3) | 2: field 4, length-delimited.
                    case 34: {
                        dynVer_ = input.readStringRequireUtf8();
                        break;
                    }
                    // 42 = (5 << 3) | 2: field 5, length-delimited.
                    case 42: {
                        sessiondata_ = input.readStringRequireUtf8();
                        break;
                    }
                    // 48 = (6 << 3) | 0: field 6, varint.
                    case 48: {
                        // The unsigned 32-bit value goes into a signed int, so wire values above
                        // 2147483647 come out negative; for example, 3000000000 is stored as
                        // -1294967296.
                        serverTime_ = input.readUInt32();
                        break;
                    }
                    // 58 = (7 << 3) | 2: field 7, length-delimited.
                    case 58: {
                        ext_ = input.readStringRequireUtf8();
                        break;
                    }
                    default: {
                        // unknown fields are skipped, not kept
                        if (!input.skipField(tag)) {
                            // skipField returns false on an end-group tag, which also ends the
                            // message at this level.
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers such as Builder.mergeFrom can still
            // recover the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so that this constructor only throws
            // InvalidProtocolBufferException, with the partial message attached.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, after the loop or the exception has finished
            // with the fields.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor comes from the shared LoginServerProto file descriptor; reflection-based
        // calls use it to look up fields by number and name.
        return LoginServerProto.internal_static_MelleVia_LoginServer_VerifySMSCodeRsp_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and its Builder the first time they are
        // needed; base-class calls such as setField go through this table.
        return LoginServerProto.internal_static_MelleVia_LoginServer_VerifySMSCodeRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        VerifySmsCodeRsp.class, Builder.class);
    }

    public static final int CONTEXT_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString, depending on which getter ran last. It is volatile so
     * that a cached conversion written by one thread is seen by others.
     */
    public volatile Object context_;
    /**
     * <code>string context = 1;</code>
     * @return The context.
     */
    @Override
    public String getContext() {
        // The first call after parsing finds a ByteString, decodes it, and stores the String back
        // so later calls skip the decoding.
        Object ref = context_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            context_ = s;
            return s;
        }
    }
    /**
     * <code>string context = 1;</code>
     * @return The bytes for context.
     */
    @Override
    public ByteString
    getContextBytes() {
        // This goes the other way: a String is encoded to UTF-8 and the ByteString replaces it in
        // the field. writeTo and getSerializedSize call this first, so the bytes are ready when
        // the field is written.
        Object ref = context_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            context_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ERRCODE_FIELD_NUMBER = 2;
    /**
     * Raw enum number as read or set; it can be a number with no matching ClientRegisterErr
     * constant.
     */
    public int errcode_;
    /**
     * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
     * @return The enum numeric value on the wire for errcode.
     */
    @Override    public int getErrcodeValue() {
        return errcode_;
    }
    /**
     * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
     * @return The errcode.
     */
    @Override    public ClientRegisterErr getErrcode() {
        // valueOf returns null for numbers it does not know, and the next line turns that null
        // into UNRECOGNIZED instead of returning null.
        ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
        return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    /**
     * Same String-or-ByteString caching as context_, for field 3.
     */
    public volatile Object description_;
    /**
     * <pre>
     *描述
     * </pre>
     *
     * <code>string description = 3;</code>
     * @return The description.
     */
    @Override
    public String getDescription() {
        Object ref = description_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            description_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *描述
     * </pre>
     *
     * <code>string description = 3;</code>
     * @return The bytes for description.
     */
    @Override
    public ByteString
    getDescriptionBytes() {
        Object ref = description_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            description_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int DYN_VER_FIELD_NUMBER = 4;
    /**
     * Same String-or-ByteString caching as context_, for field 4.
     */
    public volatile Object dynVer_;
    /**
     * <code>string dyn_ver = 4;</code>
     * @return The dynVer.
     */
    @Override
    public String getDynVer() {
        Object ref = dynVer_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            dynVer_ = s;
            return s;
        }
    }
    /**
     * <code>string dyn_ver = 4;</code>
     * @return The bytes for dynVer.
     */
    @Override
    public ByteString
    getDynVerBytes() {
        Object ref = dynVer_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            dynVer_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SESSIONDATA_FIELD_NUMBER = 5;
    /**
     * Same String-or-ByteString caching as context_, for field 5.
     */
    public volatile Object sessiondata_;
    /**
     * <code>string sessiondata = 5;</code>
     * @return The sessiondata.
     */
    @Override
    public String getSessiondata() {
        Object ref = sessiondata_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            sessiondata_ = s;
            return s;
        }
    }
    /**
     * <code>string sessiondata = 5;</code>
     * @return The bytes for sessiondata.
     */
    @Override
    public ByteString
    getSessiondataBytes() {
        Object ref = sessiondata_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            sessiondata_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SERVER_TIME_FIELD_NUMBER = 6;
    /**
     * Unsigned 32-bit value kept in a Java int; large values show up as negative numbers here.
     */
    public int serverTime_;
    /**
     * <pre>
     *服务器的时间戳
     * </pre>
     *
     * <code>uint32 server_time = 6;</code>
     * @return The serverTime.
     */
    @Override
    public int getServerTime() {
        return serverTime_;
    }

    public static final int EXT_FIELD_NUMBER = 7;
    /**
     * Same String-or-ByteString caching as context_, for field 7.
     */
    public volatile Object ext_;
    /**
     * <code>string ext = 7;</code>
     * @return The ext.
     */
    @Override
    public String getExt() {
        Object ref = ext_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            ext_ = s;
            return s;
        }
    }
    /**
     * <code>string ext = 7;</code>
     * @return The bytes for ext.
     */
    @Override
    public ByteString
    getExtBytes() {
        Object ref = ext_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            ext_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * -1 means not yet checked, 0 means a failed check and 1 means a passed check. The message has
     * no required fields, so the check below just records 1.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // There are no required fields to test, so the first check passes and stores 1 for later
        // calls.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // proto3 fields are left off the wire when they hold their default, so an empty string
        // writes nothing. The bytes getter is used for the emptiness test because it also caches
        // the encoded form that writeString sends.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, context_);
        }
        // The error code is written only when it differs from the number of
        // ClientRegisterErr.CSUCCESS, even if it is a number with no matching constant.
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
        // Zero is skipped. A negative int is nonzero and is written as its unsigned value; for
        // example, -1 goes out as 4294967295.
        if (serverTime_ != 0) {
            output.writeUInt32(6, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation. Every branch below has to match a branch
        // in writeTo, or the cached size will not match the bytes written.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, context_);
        }
        if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(2, errcode_);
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
        if (serverTime_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(6, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, ext_);
        }
        // The size is cached because the field values of a built message do not change through its
        // own API.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VerifySmsCodeRsp)) {
            // Objects of other types fall through to the base-class equality check rather than
            // returning false here.
            return super.equals(obj);
        }
        VerifySmsCodeRsp other = (VerifySmsCodeRsp) obj;

        // Compares decoded strings, so a field still held as a ByteString equals the same text
        // held as a String. Each getter call can also cache the String form on either object.
        if (!getContext()
                .equals(other.getContext())) return false;
        // Compares raw numbers, so two different unrecognized codes are not equal even though both
        // map to UNRECOGNIZED.
        if (errcode_ != other.errcode_) return false;
        if (!getDescription()
                .equals(other.getDescription())) return false;
        if (!getDynVer()
                .equals(other.getDynVer())) return false;
        if (!getSessiondata()
                .equals(other.getSessiondata())) return false;
        if (getServerTime()
                != other.getServerTime()) return false;
        if (!getExt()
                .equals(other.getExt())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed. A hash that happens to work out to 0 is therefore recomputed
        // on every call, though the result is the same.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor, then each field number and its value in order, with fixed
        // multipliers, so equal messages give equal hashes as equals requires.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getContext().hashCode();
        hash = (37 * hash) + ERRCODE_FIELD_NUMBER;
        // Uses the raw enum number, which is consistent with equals comparing errcode_ directly.
        hash = (53 * hash) + errcode_;
        hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
        hash = (53 * hash) + getDescription().hashCode();
        hash = (37 * hash) + DYN_VER_FIELD_NUMBER;
        hash = (53 * hash) + getDynVer().hashCode();
        hash = (37 * hash) + SESSIONDATA_FIELD_NUMBER;
        hash = (53 * hash) + getSessiondata().hashCode();
        hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
        // The signed int form of the uint32 is mixed in directly.
        hash = (53 * hash) + getServerTime();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static VerifySmsCodeRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // The byte array, ByteString and registry overloads all go through PARSER, which throws
        // InvalidProtocolBufferException for malformed data.
        return PARSER.parseFrom(data);
    }
    public static VerifySmsCodeRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VerifySmsCodeRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static VerifySmsCodeRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VerifySmsCodeRsp parseFrom(InputStream input)
            throws IOException {
        // The stream overloads let I/O errors escape as IOException instead of wrapping them as
        // parse errors.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static VerifySmsCodeRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static VerifySmsCodeRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then parses only that many bytes, so several
        // messages can be read one after another from one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static VerifySmsCodeRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static VerifySmsCodeRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static VerifySmsCodeRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }
    public static Builder newBuilder() {
        // Goes through DEFAULT_INSTANCE.toBuilder(), which for the default instance returns a
        // plain new Builder with every field at its default.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(VerifySmsCodeRsp prototype) {
        // Only fields that are non-empty or nonzero in the prototype are copied, which gives the
        // same values as the prototype because the other fields are already at their defaults.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance, since it would copy nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is given to the base class so that changes in this builder can be reported to
        // an enclosing builder.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code MelleVia.LoginServer.VerifySMSCodeRsp}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            VerifySMSCodeRspOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_VerifySMSCodeRsp_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_VerifySMSCodeRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            VerifySmsCodeRsp.class, Builder.class);
        }

        // Construct using com.yy.platform.loginlite.proto.VerifySmsCodeRsp.newBuilder()
        public Builder() {
            // Starts with every field at its default from the field initializers below.
            maybeForceBuilderInitialization();
        }

        public Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            // Resets the base-class state first, then returns each field to the same defaults the
            // no-arg message constructor uses.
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

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_VerifySMSCodeRsp_descriptor;
        }

        @Override
        public VerifySmsCodeRsp getDefaultInstanceForType() {
            return VerifySmsCodeRsp.getDefaultInstance();
        }

        @Override
        public VerifySmsCodeRsp build() {
            // buildPartial first, then the required-field check; this message has no required
            // fields, so the check just goes through isInitialized.
            VerifySmsCodeRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public VerifySmsCodeRsp buildPartial() {
            // Field references are copied as they are. String and ByteString are immutable, so the
            // builder can keep changing its own fields without affecting the built message.
            VerifySmsCodeRsp result = new VerifySmsCodeRsp(this);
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

        @Override
        public Builder clone() {
            return super.clone();
        }
        /**
         * The reflection overrides in this group only delegate to the base class and narrow the
         * return type to Builder, so chained calls keep the concrete type.
         */
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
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
        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(Message other) {
            // Messages of this exact type take the typed merge below; any other Message is merged
            // field by field through reflection in the base class.
            if (other instanceof VerifySmsCodeRsp) {
                return mergeFrom((VerifySmsCodeRsp)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(VerifySmsCodeRsp other) {
            // Merging the default instance would change nothing, so this returns at once.
            if (other == VerifySmsCodeRsp.getDefaultInstance()) return this;
            // Only non-default values overwrite. If the builder holds context "a" and other holds
            // "", context stays "a", so a merge can never clear a field back to empty.
            if (!other.getContext().isEmpty()) {
                context_ = other.context_;
                onChanged();
            }
            // A zero error code in other leaves the builder's code as it is; a nonzero code goes
            // through setErrcodeValue, which also marks the builder changed.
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
            // Same rule for the timestamp: zero is not merged, and any nonzero value, negative
            // ones included, replaces the builder's value.
            if (other.getServerTime() != 0) {
                setServerTime(other.getServerTime());
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            // Marks the builder changed even when other had no non-default fields to copy.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so a builder in any state can be built.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            VerifySmsCodeRsp parsedMessage = null;
            try {
                // parsePartialFrom runs the parsing constructor without the initialization check
                // that parseFrom adds.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keeps the fields read before the failure, so the finally block below merges them
                // before the exception propagates.
                parsedMessage = (VerifySmsCodeRsp) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException if the parse error was
                // wrapping one, otherwise the parse error itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    // Runs after success and after failure alike, so the builder holds whatever
                    // was parsed when the method exits.
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Builder copy of field 1, with the same String-or-ByteString caching as the message field
         * but not volatile.
         */
        public Object context_ = "";
        /**
         * <code>string context = 1;</code>
         * @return The context.
         */
        public String getContext() {
            Object ref = context_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                context_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string context = 1;</code>
         * @return The bytes for context.
         */
        public ByteString
        getContextBytes() {
            Object ref = context_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                context_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string context = 1;</code>
         * @param value The context to set.
         * @return This builder for chaining.
         */
        public Builder setContext(
                String value) {
            // Null is rejected; an empty string is accepted and has the same effect as
            // clearContext.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string context = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearContext() {

            // Takes the default instance's value, the empty string, so the field is left off the
            // wire again.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }
        /**
         * <code>string context = 1;</code>
         * @param value The bytes for context to set.
         * @return This builder for chaining.
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws here, so every stored ByteString decodes cleanly in getContext.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        public int errcode_ = 0;
        /**
         * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
         * @return The enum numeric value on the wire for errcode.
         */
        @Override public int getErrcodeValue() {
            return errcode_;
        }
        /**
         * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
         * @param value The enum numeric value on the wire for errcode to set.
         * @return This builder for chaining.
         */
        public Builder setErrcodeValue(int value) {

            errcode_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
         * @return The errcode.
         */
        @Override
        public ClientRegisterErr getErrcode() {
            // Numbers that valueOf does not know come back as UNRECOGNIZED rather than null.
            ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
            return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
        }
        /**
         * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
         * @param value The errcode to set.
         * @return This builder for chaining.
         */
        public Builder setErrcode(ClientRegisterErr value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's number. Calling getNumber on UNRECOGNIZED throws in standard
            // protobuf enums, so that value cannot be set this way.
            errcode_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearErrcode() {

            // 0 is the default that mergeFrom skips and the parsing constructor starts from.
            errcode_ = 0;
            onChanged();
            return this;
        }

        public Object description_ = "";
        /**
         * <pre>
         *描述
         * </pre>
         *
         * <code>string description = 3;</code>
         * @return The description.
         */
        public String getDescription() {
            Object ref = description_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                description_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *描述
         * </pre>
         *
         * <code>string description = 3;</code>
         * @return The bytes for description.
         */
        public ByteString
        getDescriptionBytes() {
            Object ref = description_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *描述
         * </pre>
         *
         * <code>string description = 3;</code>
         * @param value The description to set.
         * @return This builder for chaining.
         */
        public Builder setDescription(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // As with setContext, null is rejected and an empty string leaves the field off the
            // wire.
            description_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *描述
         * </pre>
         *
         * <code>string description = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearDescription() {

            description_ = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *描述
         * </pre>
         *
         * <code>string description = 3;</code>
         * @param value The bytes for description to set.
         * @return This builder for chaining.
         */
        public Builder setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setContextBytes, for field 3.
            checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }

        public Object dynVer_ = "";
        /**
         * <code>string dyn_ver = 4;</code>
         * @return The dynVer.
         */
        public String getDynVer() {
            Object ref = dynVer_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                dynVer_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string dyn_ver = 4;</code>
         * @return The bytes for dynVer.
         */
        public ByteString
        getDynVerBytes() {
            Object ref = dynVer_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                dynVer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string dyn_ver = 4;</code>
         * @param value The dynVer to set.
         * @return This builder for chaining.
         */
        public Builder setDynVer(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Null is rejected; an empty string equals clearDynVer.
            dynVer_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string dyn_ver = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearDynVer() {

            dynVer_ = getDefaultInstance().getDynVer();
            onChanged();
            return this;
        }
        /**
         * <code>string dyn_ver = 4;</code>
         * @param value The bytes for dynVer to set.
         * @return This builder for chaining.
         */
        public Builder setDynVerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setContextBytes, for field 4.
            checkByteStringIsUtf8(value);

            dynVer_ = value;
            onChanged();
            return this;
        }

        public Object sessiondata_ = "";
        /**
         * <code>string sessiondata = 5;</code>
         * @return The sessiondata.
         */
        public String getSessiondata() {
            Object ref = sessiondata_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                sessiondata_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string sessiondata = 5;</code>
         * @return The bytes for sessiondata.
         */
        public ByteString
        getSessiondataBytes() {
            Object ref = sessiondata_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                sessiondata_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string sessiondata = 5;</code>
         * @param value The sessiondata to set.
         * @return This builder for chaining.
         */
        public Builder setSessiondata(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Null is rejected; an empty string equals clearSessiondata.
            sessiondata_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string sessiondata = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }
        /**
         * <code>string sessiondata = 5;</code>
         * @param value The bytes for sessiondata to set.
         * @return This builder for chaining.
         */
        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setContextBytes, for field 5.
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts at 0 by Java's default for int fields, matching the message default.
         */
        public int serverTime_ ;
        /**
         * <pre>
         *服务器的时间戳
         * </pre>
         *
         * <code>uint32 server_time = 6;</code>
         * @return The serverTime.
         */
        @Override
        public int getServerTime() {
            return serverTime_;
        }
        /**
         * <pre>
         *服务器的时间戳
         * </pre>
         *
         * <code>uint32 server_time = 6;</code>
         * @param value The serverTime to set.
         * @return This builder for chaining.
         */
        public Builder setServerTime(int value) {

            // Any int is accepted; a negative value is written to the wire as its unsigned 32-bit
            // equivalent.
            serverTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *服务器的时间戳
         * </pre>
         *
         * <code>uint32 server_time = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearServerTime() {

            serverTime_ = 0;
            onChanged();
            return this;
        }

        public Object ext_ = "";
        /**
         * <code>string ext = 7;</code>
         * @return The ext.
         */
        public String getExt() {
            Object ref = ext_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                ext_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string ext = 7;</code>
         * @return The bytes for ext.
         */
        public ByteString
        getExtBytes() {
            Object ref = ext_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                ext_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string ext = 7;</code>
         * @param value The ext to set.
         * @return This builder for chaining.
         */
        public Builder setExt(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Null is rejected; an empty string equals clearExt.
            ext_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string ext = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearExt() {

            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }
        /**
         * <code>string ext = 7;</code>
         * @param value The bytes for ext to set.
         * @return This builder for chaining.
         */
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setContextBytes, for field 7.
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Ignores the given set and returns the builder unchanged, consistent with the message
            // never keeping unknown fields.
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Also ignores its argument, so merging unknown fields into this builder has no
            // effect.
            return this;
        }
    }

    public static final VerifySmsCodeRsp DEFAULT_INSTANCE;
    static {
        // Built once when the class loads with the no-arg constructor; newBuilder, toBuilder and
        // the builder's clear methods all compare against or read from this shared instance.
        DEFAULT_INSTANCE = new VerifySmsCodeRsp();
    }

    public static VerifySmsCodeRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Parser<VerifySmsCodeRsp>
            PARSER = new AbstractParser<VerifySmsCodeRsp>() {
        @Override
        public VerifySmsCodeRsp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every parse path ends here, in the parsing constructor; AbstractParser adds the
            // initialization check and the handling for streams and byte arrays around it.
            return new VerifySmsCodeRsp(input, extensionRegistry);
        }
    };

    public static Parser<VerifySmsCodeRsp> parser() {
        // Returns the same shared PARSER that getParserForType and the static parse methods use.
        return PARSER;
    }

    @Override
    public Parser<VerifySmsCodeRsp> getParserForType() {
        // Lets code holding only a Message reference parse more messages of this type.
        return PARSER;
    }

    @Override
    public VerifySmsCodeRsp getDefaultInstanceForType() {
        // Returns the shared all-defaults instance rather than making a new one.
        return DEFAULT_INSTANCE;
    }

}
