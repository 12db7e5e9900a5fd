/*
 * Holds the reply to a mobile-binding request as a protobuf message with seven fields: context, an
 * error code enum, description, dyn_ver, session data, an unsigned 32-bit server time and ext.
 * Incoming bytes reach PARSER, whose parsePartialFrom runs the stream constructor. Outgoing values
 * are assembled in Builder, and buildPartial copies its slots into a new message. Each string
 * field sits in an Object slot that holds either a String or a UTF-8 ByteString, and the getters
 * convert and cache whichever form is asked for. writeTo and getSerializedSize skip empty strings,
 * a zero server time and an errcode equal to CSUCCESS, and Builder.mergeFrom copies only
 * non-default fields.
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
 * Protobuf type {@code MelleVia.LoginServer.BindMobileRsp}
 */
public final class BindMobileRsp extends
        GeneratedMessageV3 implements
        BindMobileRspOrBuilder {
    public static final long serialVersionUID = 0L;

    // Use BindMobileRsp.newBuilder() to construct.
    public BindMobileRsp(GeneratedMessageV3.Builder<?> builder) {
        // Callers must assign every field slot afterwards, as buildPartial does; a slot left null
        // makes its string getter throw NullPointerException when it casts null to ByteString.
        super(builder);
    }

    /**
     * Puts every field at its proto3 default. DEFAULT_INSTANCE is built this way, and the stream
     * constructor starts here, so fields absent from the input keep these values.
     */
    public BindMobileRsp() {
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
        // Always an empty set: the stream constructor skips unknown tags instead of recording
        // them, so nothing unknown is written back out by writeTo.
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads tag/value pairs until the input ends. A protobuf tag is the field number shifted left
     * three bits, OR'd with the wire type, so each case is one field: 10 = (1 << 3) | 2 is field 1
     * as a length-delimited string, and 64 = (8 << 3) | 0 is field 8 as a varint. When a field
     * appears twice, its case simply overwrites the slot, so the last occurrence wins.
     */
    public BindMobileRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, which the first case turns into loop
                // exit.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Tags with no case, such as fields 6 and 7, are skipped and discarded;
                        // skipField returns false on an end-group tag, which also stops the loop.
                        // The default label sits before the other cases, but Java matches case
                        // labels by value, so its position changes nothing.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8, so a parsed slot always holds valid text.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    case 16: {
                        // Tag 16 = (2 << 3) | 0. The raw number is stored unchecked, so an enum
                        // number this side has no constant for is kept and re-serialized
                        // unchanged.
                        int rawValue = input.readEnum();

                        errcode_ = rawValue;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        description_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        dynVer_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        sessiondata_ = s;
                        break;
                    }
                    case 64: {

                        // readUInt32 returns the 32 bits in a signed int, so wire values above
                        // 2147483647 come out negative; 4294967295 reads as -1.
                        serverTime_ = input.readUInt32();
                        break;
                    }
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels on the exception, so Builder.mergeFrom can still
            // keep the fields that were read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped the same way, so callers of this constructor only
            // have to catch InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the unfinished message attached to an
            // exception is in the same final state as a complete one.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Schema descriptor from LoginServerProto; reflection-based calls and getDescriptorForType
        // rely on it.
        return LoginServerProto.internal_static_MelleVia_LoginServer_BindMobileRsp_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective accessors to this class and Builder on first use; setField,
        // clearField and the other descriptor-driven calls on Builder go through this table.
        return LoginServerProto.internal_static_MelleVia_LoginServer_BindMobileRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BindMobileRsp.class, Builder.class);
    }

    /**
     * Field numbers are also mixed into hashCode, so equal messages hash alike only while these
     * constants match the tags in the stream constructor.
     */
    public static final int CONTEXT_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString, and either form is valid at any time. The field is volatile
     * so that a conversion cached by one getter is seen by other threads.
     */
    public volatile Object context_;

    /**
     * <code>string context = 1;</code>
     *
     * @return The context.
     */
    @Override
    public String getContext() {
        // Parsing stores a String, so this is usually the fast path; a ByteString shows up after
        // getContextBytes has run or when the builder held bytes.
        Object ref = context_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // The decoded String replaces the ByteString in the slot, so later calls skip
            // decoding.
            String s = bs.toStringUtf8();
            context_ = s;
            return s;
        }
    }

    /**
     * <code>string context = 1;</code>
     *
     * @return The bytes for context.
     */
    @Override
    public ByteString
    getContextBytes() {
        // Encodes once and caches. writeTo and getSerializedSize call this, so after serializing,
        // the slot holds a ByteString.
        Object ref = context_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            context_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ERRCODE_FIELD_NUMBER = 2;
    /**
     * Raw wire number for errcode; it may be a number that has no ClientRegisterErr constant.
     */
    public int errcode_;

    /**
     * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
     *
     * @return The enum numeric value on the wire for errcode.
     */
    @Override
    public int getErrcodeValue() {
        return errcode_;
    }

    /**
     * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
     *
     * @return The errcode.
     */
    @Override
    public ClientRegisterErr getErrcode() {
        // valueOf yields null for a number without a constant; mapping it to UNRECOGNIZED keeps
        // getErrcode from returning null, while getErrcodeValue still exposes the raw number.
        ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
        return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    /**
     * Field 3; uses the same String/ByteString caching as context_.
     */
    public volatile Object description_;

    /**
     * <code>string description = 3;</code>
     *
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
     * <code>string description = 3;</code>
     *
     * @return The bytes for description.
     */
    @Override
    public ByteString
    getDescriptionBytes() {
        Object ref = description_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            description_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int DYN_VER_FIELD_NUMBER = 4;
    /**
     * Field 4, dyn_ver; same dual storage and lazy conversion as the other string slots.
     */
    public volatile Object dynVer_;

    /**
     * <code>string dyn_ver = 4;</code>
     *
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
     *
     * @return The bytes for dynVer.
     */
    @Override
    public ByteString
    getDynVerBytes() {
        Object ref = dynVer_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            dynVer_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SESSIONDATA_FIELD_NUMBER = 5;
    /**
     * Field 5; same dual storage as the other string slots.
     */
    public volatile Object sessiondata_;

    /**
     * <code>string sessiondata = 5;</code>
     *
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
     *
     * @return The bytes for sessiondata.
     */
    @Override
    public ByteString
    getSessiondataBytes() {
        Object ref = sessiondata_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            sessiondata_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SERVER_TIME_FIELD_NUMBER = 8;
    /**
     * Unsigned on the wire but held in a signed int. Integer.toUnsignedLong(getServerTime())
     * recovers the full value, for example -1 becomes 4294967295.
     */
    public int serverTime_;

    /**
     * <code>uint32 server_time = 8;</code>
     *
     * @return The serverTime.
     */
    @Override
    public int getServerTime() {
        return serverTime_;
    }

    public static final int EXT_FIELD_NUMBER = 9;
    /**
     * Field 9; same dual storage as the other string slots.
     */
    public volatile Object ext_;

    /**
     * <code>string ext = 9;</code>
     *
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
     * <code>string ext = 9;</code>
     *
     * @return The bytes for ext.
     */
    @Override
    public ByteString
    getExtBytes() {
        Object ref = ext_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            ext_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Three-state cache: -1 not yet checked, 0 known false, 1 known true.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message has no required fields, so the first check caches 1 and returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order, and only when non-default, so a
        // default message writes zero bytes. The getXBytes check also turns the slot into a
        // ByteString, which writeString then writes without encoding again.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, context_);
        }
        // The default here is compared with CSUCCESS's number, and errcode is written as a varint
        // enum.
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
        // A zero time is omitted. A negative int is written as an unsigned 32-bit varint, so -1
        // takes 5 bytes plus the tag.
        if (serverTime_ != 0) {
            output.writeUInt32(8, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize -1 means not yet computed. The cached value stays right only while no field
        // slot changes after the first call.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each condition must match writeTo exactly, or a buffer presized from this count would
        // not fit what writeTo produces. For example, only context "ab" and serverTime 300 set: 1
        // tag + 1 length + 2 bytes = 4, plus 1 tag + 2 varint bytes = 3, total 7.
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
                    .computeUInt32Size(8, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, ext_);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BindMobileRsp)) {
            // Objects of any other type are left to the superclass comparison.
            return super.equals(obj);
        }
        BindMobileRsp other = (BindMobileRsp) obj;

        // Strings are compared after decoding, so a slot holding a String and one holding a
        // ByteString with the same text count as equal.
        if (!getContext()
                .equals(other.getContext())) return false;
        // Compared by raw number, so two different unknown numbers are unequal even though both
        // read as UNRECOGNIZED.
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
        // 0 means not yet computed, so a hash that happens to come out as 0 is recomputed on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor, then each field number followed by its value. It uses the same
        // decoded strings and raw errcode as equals, which keeps equal messages at equal hashes.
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

    public static BindMobileRsp parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // The byte-based overloads hand their input straight to PARSER and report bad data as
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static BindMobileRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BindMobileRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BindMobileRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BindMobileRsp parseFrom(InputStream input)
            throws IOException {
        // Stream-based overloads go through parseWithIOException, so a plain read failure surfaces
        // as IOException instead of a wrapped protobuf exception.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static BindMobileRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static BindMobileRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // share one stream; at a clean end of stream it returns null.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static BindMobileRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static BindMobileRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static BindMobileRsp parseFrom(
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
        // Starts from the default instance, which toBuilder turns into a fresh, empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(BindMobileRsp prototype) {
        // The builder starts empty, and merging copies every non-default field of prototype, so
        // the result matches prototype field for field.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing non-default to copy, so the merge is skipped for it.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent reports its changes to that parent through onChanged, for use
        // when nested inside another builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code MelleVia.LoginServer.BindMobileRsp}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            BindMobileRspOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_BindMobileRsp_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Same accessor table as the message class, so reflective edits on the builder and
            // reads on the message agree.
            return LoginServerProto.internal_static_MelleVia_LoginServer_BindMobileRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            BindMobileRsp.class, Builder.class);
        }

        // Construct using BindMobileRsp.newBuilder()
        public Builder() {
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
            // super.clear resets the framework state; the lines below then restore the same
            // defaults the no-arg message constructor sets.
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
            return LoginServerProto.internal_static_MelleVia_LoginServer_BindMobileRsp_descriptor;
        }

        @Override
        public BindMobileRsp getDefaultInstanceForType() {
            return BindMobileRsp.getDefaultInstance();
        }

        @Override
        public BindMobileRsp build() {
            // For this type isInitialized always returns true, so build returns the same message
            // as buildPartial and does not throw.
            BindMobileRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public BindMobileRsp buildPartial() {
            // The slot objects are shared, not copied; String and ByteString are immutable, so a
            // later setter on this builder replaces its own slot and leaves the built message
            // unchanged.
            BindMobileRsp result = new BindMobileRsp(this);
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
            // A BindMobileRsp takes the typed merge below; any other message goes to the
            // superclass's reflective merge, which accepts only messages of this same type.
            if (other instanceof BindMobileRsp) {
                return mergeFrom((BindMobileRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(BindMobileRsp other) {
            // Only this exact object takes the shortcut; a different all-default message still
            // runs the checks, and then only the final onChanged has any effect.
            if (other == BindMobileRsp.getDefaultInstance()) return this;
            // Only non-empty strings are copied. For example, builder context "a" merged with
            // other context "" stays "a", while other context "b" replaces it. The raw slot is
            // copied, so either a String or a ByteString may arrive.
            if (!other.getContext().isEmpty()) {
                context_ = other.context_;
                onChanged();
            }
            // Zero is treated as unset, so a zero errcode in other never overwrites a value
            // already set here.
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
            // A server time of zero in other is treated as unset and leaves this builder's value.
            if (other.getServerTime() != 0) {
                setServerTime(other.getServerTime());
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            // Called even when nothing was copied, so a parent builder is always told of a
            // possible change.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            BindMobileRsp parsedMessage = null;
            try {
                // parsePartialFrom runs the stream constructor without the initialization check.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Recovers the fields read before the error from the exception.
                parsedMessage = (BindMobileRsp) e.getUnfinishedMessage();
                // If the failure was a wrapped IOException, the original is thrown instead of the
                // protobuf wrapper.
                throw e.unwrapIOException();
            } finally {
                // Runs before the exception leaves this method, so the builder keeps whatever was
                // parsed before the failure.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Starts at the empty-string default so a fresh Builder builds a default message; it holds
         * a String or a ByteString like the message slot.
         */
        public Object context_ = "";

        /**
         * <code>string context = 1;</code>
         *
         * @return The context.
         */
        public String getContext() {
            Object ref = context_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // Caches the decoded text in place of the bytes, as the message getter does.
                context_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string context = 1;</code>
         *
         * @return The bytes for context.
         */
        public ByteString
        getContextBytes() {
            Object ref = context_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                context_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string context = 1;</code>
         *
         * @param value The context to set.
         * @return This builder for chaining.
         */
        public Builder setContext(
                String value) {
            // Null is rejected; clearContext is the way to reset the field.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string context = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearContext() {

            // Takes the value from the default instance, which is the empty string set by the
            // no-arg constructor.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        /**
         * <code>string context = 1;</code>
         *
         * @param value The bytes for context to set.
         * @return This builder for chaining.
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException before the assignment, so
            // invalid bytes leave the field unchanged.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * Raw enum number; 0 is the starting value and what clearErrcode restores.
         */
        public int errcode_ = 0;

        /**
         * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
         *
         * @return The enum numeric value on the wire for errcode.
         */
        @Override
        public int getErrcodeValue() {
            return errcode_;
        }

        /**
         * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
         *
         * @param value The enum numeric value on the wire for errcode to set.
         * @return This builder for chaining.
         */
        public Builder setErrcodeValue(int value) {

            // No range check: any int is stored and serialized, and getErrcode reports
            // UNRECOGNIZED for numbers without a constant.
            errcode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
         *
         * @return The errcode.
         */
        @Override
        public ClientRegisterErr getErrcode() {
            ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
            return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
        }

        /**
         * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
         *
         * @param value The errcode to set.
         * @return This builder for chaining.
         */
        public Builder setErrcode(ClientRegisterErr value) {
            // Null is rejected; clearErrcode resets to 0.
            if (value == null) {
                throw new NullPointerException();
            }

            errcode_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearErrcode() {

            errcode_ = 0;
            onChanged();
            return this;
        }

        /**
         * Field 3 builder slot, starting empty and holding a String or a ByteString.
         */
        public Object description_ = "";

        /**
         * <code>string description = 3;</code>
         *
         * @return The description.
         */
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

        /**
         * <code>string description = 3;</code>
         *
         * @return The bytes for description.
         */
        public ByteString
        getDescriptionBytes() {
            Object ref = description_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string description = 3;</code>
         *
         * @param value The description to set.
         * @return This builder for chaining.
         */
        public Builder setDescription(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string description = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDescription() {

            description_ = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }

        /**
         * <code>string description = 3;</code>
         *
         * @param value The bytes for description to set.
         * @return This builder for chaining.
         */
        public Builder setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws before assignment, leaving the old description in place.
            checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * dyn_ver builder slot, starting empty.
         */
        public Object dynVer_ = "";

        /**
         * <code>string dyn_ver = 4;</code>
         *
         * @return The dynVer.
         */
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

        /**
         * <code>string dyn_ver = 4;</code>
         *
         * @return The bytes for dynVer.
         */
        public ByteString
        getDynVerBytes() {
            Object ref = dynVer_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                dynVer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string dyn_ver = 4;</code>
         *
         * @param value The dynVer to set.
         * @return This builder for chaining.
         */
        public Builder setDynVer(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            dynVer_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string dyn_ver = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDynVer() {

            dynVer_ = getDefaultInstance().getDynVer();
            onChanged();
            return this;
        }

        /**
         * <code>string dyn_ver = 4;</code>
         *
         * @param value The bytes for dynVer to set.
         * @return This builder for chaining.
         */
        public Builder setDynVerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The UTF-8 check runs before the store, so a failure leaves dynVer_ as it was.
            checkByteStringIsUtf8(value);

            dynVer_ = value;
            onChanged();
            return this;
        }

        /**
         * Session data builder slot, starting empty.
         */
        public Object sessiondata_ = "";

        /**
         * <code>string sessiondata = 5;</code>
         *
         * @return The sessiondata.
         */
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

        /**
         * <code>string sessiondata = 5;</code>
         *
         * @return The bytes for sessiondata.
         */
        public ByteString
        getSessiondataBytes() {
            Object ref = sessiondata_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                sessiondata_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string sessiondata = 5;</code>
         *
         * @param value The sessiondata to set.
         * @return This builder for chaining.
         */
        public Builder setSessiondata(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string sessiondata = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        /**
         * <code>string sessiondata = 5;</code>
         *
         * @param value The bytes for sessiondata to set.
         * @return This builder for chaining.
         */
        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // A failed UTF-8 check leaves sessiondata_ unchanged.
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * No initializer, so it starts at Java's default of 0, which is also the proto3 default.
         */
        public int serverTime_;

        /**
         * <code>uint32 server_time = 8;</code>
         *
         * @return The serverTime.
         */
        @Override
        public int getServerTime() {
            return serverTime_;
        }

        /**
         * <code>uint32 server_time = 8;</code>
         *
         * @param value The serverTime to set.
         * @return This builder for chaining.
         */
        public Builder setServerTime(int value) {

            // Any int is accepted; a negative value stands for an unsigned time above 2147483647
            // and is written as such.
            serverTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 server_time = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearServerTime() {

            serverTime_ = 0;
            onChanged();
            return this;
        }

        /**
         * Field 9 builder slot, starting empty.
         */
        public Object ext_ = "";

        /**
         * <code>string ext = 9;</code>
         *
         * @return The ext.
         */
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

        /**
         * <code>string ext = 9;</code>
         *
         * @return The bytes for ext.
         */
        @Override
        public ByteString
        getExtBytes() {
            Object ref = ext_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                ext_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string ext = 9;</code>
         *
         * @param value The ext to set.
         * @return This builder for chaining.
         */
        public Builder setExt(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            ext_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string ext = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearExt() {

            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        /**
         * <code>string ext = 9;</code>
         *
         * @param value The bytes for ext to set.
         * @return This builder for chaining.
         */
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 throw here and leave ext_ untouched.
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // The given set is ignored, in line with the message class always reporting an empty
            // unknown-field set.
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Unknown fields are dropped here too, so merging never adds any.
            return this;
        }
    }

    /**
     * One shared all-default message, returned by getDefaultInstance and used by toBuilder, the
     * mergeFrom shortcut and the clearX methods.
     */
    public static final BindMobileRsp DEFAULT_INSTANCE;

    static {
        // Built with the no-arg constructor, which does not touch PARSER, so creating it before
        // PARSER is initialized needs nothing from PARSER.
        DEFAULT_INSTANCE = new BindMobileRsp();
    }

    public static BindMobileRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Parser<BindMobileRsp>
            PARSER = new AbstractParser<BindMobileRsp>() {
        @Override
        public BindMobileRsp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every parse path ends here. The parseFrom variants of AbstractParser then run the
            // isInitialized check, which always passes for this type.
            return new BindMobileRsp(input, extensionRegistry);
        }
    };

    public static Parser<BindMobileRsp> parser() {
        // Returns the same single PARSER instance that getParserForType returns.
        return PARSER;
    }

    @Override
    public Parser<BindMobileRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public BindMobileRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
