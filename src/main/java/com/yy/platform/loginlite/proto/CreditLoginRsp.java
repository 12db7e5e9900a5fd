/*
 * Holds the reply to a credit login as an immutable protobuf message with nine fields: six
 * strings, an enum error code kept as its raw int, a uint32 server time and a nested
 * ProtoUserData. A mutable builder makes or changes these messages. Bytes come in through PARSER,
 * which runs the parsing constructor tag by tag. writeTo and getSerializedSize go the other way
 * and leave out each field at its default (empty string, zero, Errcode.SUCCESS's number, or no
 * user data), so both must test the same conditions. String slots hold either a String or a UTF-8
 * ByteString, and the paired getters convert them lazily and cache the result back into the slot.
 * The builder copies these slots into a fresh message in buildPartial, and the message memoizes
 * its size, hash and initialization state.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import mellevia.loginserver.LoginServerProto;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code MelleVia.LoginServer.CreditLoginRsp}
 */
public final class CreditLoginRsp extends
        GeneratedMessageV3 implements
        CreditLoginRspOrBuilder {
    /**
     * Wire field numbers of the nine fields. The parser's case labels are built from them, and
     * hashCode mixes them in so that equal values in different fields still hash differently.
     */
    public static final int CONTEXT_FIELD_NUMBER = 1;
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public static final int DYN_VER_FIELD_NUMBER = 4;
    public static final int ERRCODE_FIELD_NUMBER = 2;
    public static final int EXT_FIELD_NUMBER = 9;
    public static final int SERVER_TIME_FIELD_NUMBER = 8;
    public static final int SESSIONDATA_FIELD_NUMBER = 5;
    public static final int URL_FIELD_NUMBER = 6;
    public static final int USERDATA_FIELD_NUMBER = 7;
    /**
     * Fixed at zero so serialized Java forms do not depend on the class shape.
     */
    public static final long serialVersionUID = 0L;
    /**
     * Every static parse helper below ends up here. The anonymous parser builds the message by
     * running the stream constructor, so a parse that throws still hands out the half-filled
     * instance through setUnfinishedMessage.
     */
    public static final Parser<CreditLoginRsp> PARSER =
            new AbstractParser<CreditLoginRsp>() {
                @Override
                public CreditLoginRsp parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new CreditLoginRsp(input, extensionRegistry);
                }
            };
    /**
     * Shared empty message built by the no-argument constructor: all strings "", errcode 0,
     * serverTime 0 and no user data. toBuilder and the builder's mergeFrom compare against it by
     * identity to take shortcuts.
     */
    public static final CreditLoginRsp DEFAULT_INSTANCE =
            new CreditLoginRsp();
    /**
     * Cache for isInitialized: -1 means not yet checked, 0 false and 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Each string slot is volatile and holds either a String or a ByteString. The getters may swap
     * one form for the other after construction, and volatile makes that swap visible to other
     * threads reading the same message.
     */
    public volatile Object context_;
    public int errcode_;
    public volatile Object description_;
    public volatile Object dynVer_;
    public volatile Object sessiondata_;
    public volatile Object url_;
    public int serverTime_;
    public volatile Object ext_;
    /**
     * Null means the field was never set. getUserData then returns ProtoUserData's default
     * instance, while hasUserData reports false.
     */
    public ProtoUserData userData_;

    /**
     * Used by buildPartial. The builder passes itself to the base class and then writes each field
     * slot of the new message directly.
     */
    public CreditLoginRsp(
            GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets every field to its proto3 default. The parsing constructor calls this first, so any
     * field missing from the input keeps these values.
     */
    public CreditLoginRsp() {
        context_ = "";
        errcode_ = 0;
        description_ = "";
        dynVer_ = "";
        sessiondata_ = "";
        url_ = "";
        serverTime_ = 0;
        ext_ = "";
    }

    /**
     * Reads fields until readTag returns 0 at end of input. Each tag is (field number << 3) | wire
     * type, so 10 is field 1 length-delimited, 16 is field 2 varint, 58 is field 7
     * length-delimited and 64 is field 8 varint. A repeated tag overwrites a scalar, while a
     * repeated field 7 is merged into the earlier value.
     */
    public CreditLoginRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // A zero tag means the stream is exhausted, or a limit was reached when this
                    // message is nested.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Tags not listed below are skipped and not kept. skipField returns false
                        // on an end-group tag, which also ends the loop.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // readStringRequireUtf8 rejects bytes that are not valid UTF-8 by
                        // throwing, so the string slots only ever receive well-formed text.
                        String tmp = input.readStringRequireUtf8();

                        context_ = tmp;
                        break;
                    }
                    case 16: {
                        // The raw number is kept even when Errcode has no constant for it.
                        // getErrcode maps such values to UNRECOGNIZED, and getErrcodeValue still
                        // returns the exact number.
                        int rawValue = input.readEnum();

                        errcode_ = rawValue;
                        break;
                    }
                    case 26: {
                        String tmp = input.readStringRequireUtf8();

                        description_ = tmp;
                        break;
                    }
                    case 34: {
                        String tmp = input.readStringRequireUtf8();

                        dynVer_ = tmp;
                        break;
                    }
                    case 42: {
                        String tmp = input.readStringRequireUtf8();

                        sessiondata_ = tmp;
                        break;
                    }
                    case 50: {
                        String tmp = input.readStringRequireUtf8();

                        url_ = tmp;
                        break;
                    }
                    case 58: {
                        // If field 7 appears twice, the first copy is turned into a builder and
                        // the second is merged onto it. Scalars set only in the first copy
                        // survive, and any set in both take the second copy's value.
                        ProtoUserData.Builder subBuilder = null;
                        if (userData_ != null) {
                            subBuilder = userData_.toBuilder();
                        }
                        userData_ = input.readMessage(ProtoUserData.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(userData_);
                            userData_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 64: {

                        // readUInt32 returns a Java int. Values above 2147483647 come out
                        // negative: for example, 4000000000 on the wire reads as -294967296.
                        serverTime_ = input.readUInt32();
                        break;
                    }
                    case 74: {
                        String tmp = input.readStringRequireUtf8();

                        ext_ = tmp;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this half-built message lets callers such as the builder's stream
            // mergeFrom recover the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so that the constructor only throws
            // InvalidProtocolBufferException, with the partial message attached.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike.
            makeExtensionsImmutable();
        }
    }

    /**
     * Links this class and its builder to the descriptor's field table for reflective get and set
     * calls. The table initializes itself on first use.
     */
    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return LoginServerProto.internal_static_MelleVia_LoginServer_CreditLoginRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        CreditLoginRsp.class, CreditLoginRspBuilder.class);
    }

    public static CreditLoginRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return LoginServerProto.internal_static_MelleVia_LoginServer_CreditLoginRsp_descriptor;
    }

    /**
     * The default instance's toBuilder gives a brand new empty builder, not one copied from a
     * message.
     */
    public static CreditLoginRspBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and copies in each non-default field of prototype, so the
     * result begins equal to prototype.
     */
    public static CreditLoginRspBuilder newBuilder(CreditLoginRsp prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Delimited forms read a varint length prefix first and then exactly that many bytes as one
     * message.
     */
    public static CreditLoginRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static CreditLoginRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Byte-array and ByteString inputs go straight to PARSER and can only fail with
     * InvalidProtocolBufferException. The stream forms below can also throw plain IOException.
     */
    public static CreditLoginRsp parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CreditLoginRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CreditLoginRsp parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static CreditLoginRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static CreditLoginRsp parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static CreditLoginRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static CreditLoginRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CreditLoginRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<CreditLoginRsp> parser() {
        return PARSER;
    }

    /**
     * Compares field by field through the getters, so a String slot and a ByteString slot holding
     * the same text are equal. User data is compared only when both sides have it.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreditLoginRsp)) {
            // For any non-CreditLoginRsp argument the decision is left to the base class.
            return super.equals(obj);
        }
        CreditLoginRsp other = (CreditLoginRsp) obj;

        boolean result = true;
        result = result && getContext()
                .equals(other.getContext());
        result = result && errcode_ == other.errcode_;
        result = result && getDescription()
                .equals(other.getDescription());
        result = result && getDynVer()
                .equals(other.getDynVer());
        result = result && getSessiondata()
                .equals(other.getSessiondata());
        result = result && getUrl()
                .equals(other.getUrl());
        // Having user data versus not is a difference in itself, even if the present value equals
        // ProtoUserData's default instance.
        result = result && (hasUserData() == other.hasUserData());
        if (hasUserData()) {
            result = result && getUserData()
                    .equals(other.getUserData());
        }
        // serverTime is compared as a signed int. Because both sides use the same int bits, uint32
        // values above 2^31 still compare correctly.
        result = result && (getServerTime()
                == other.getServerTime());
        result = result && getExt()
                .equals(other.getExt());
        return result;
    }

    /**
     * If the slot holds a ByteString, decodes it once as UTF-8 and stores the String back, so
     * later calls return the cached String without decoding again.
     */
    @Override
    public String getContext() {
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
     * Mirror of getContext. A String slot is encoded to UTF-8 once and the ByteString replaces it
     * in the slot, which is why serialization calls this first.
     */
    @Override
    public ByteString getContextBytes() {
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

    @Override
    public CreditLoginRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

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

    @Override
    public ByteString getDescriptionBytes() {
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

    @Override
    public ByteString getDynVerBytes() {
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
     * Returns UNRECOGNIZED when valueOf finds no constant for the stored number, so a caller never
     * receives null.
     */
    @Override
    public Errcode getErrcode() {
        @SuppressWarnings("deprecation")
        Errcode result = Errcode.valueOf(errcode_);
        return result == null ? Errcode.UNRECOGNIZED : result;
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
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            ext_ = s;
            return s;
        }
    }

    @Override
    public ByteString getExtBytes() {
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

    @Override
    public Parser<CreditLoginRsp> getParserForType() {
        return PARSER;
    }

    /**
     * Sums the encoded size of each non-default field and caches it in memoizedSize, where -1
     * means not yet computed. For example, context "ab" alone costs one tag byte, one length byte
     * and two data bytes, for 4.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Calling the Bytes getter leaves a ByteString in the slot, so computeStringSize and a
        // later writeTo reuse the encoded bytes rather than encoding again.
        if (!getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, context_);
        }
        // The error code is sent only when it differs from SUCCESS's number. A response carrying
        // SUCCESS therefore has no field 2 on the wire, and the parser leaves errcode_ at 0.
        if (errcode_ != Errcode.SUCCESS.getNumber()) {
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
        if (!getUrlBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, url_);
        }
        // The nested size covers the tag, the length prefix and ProtoUserData's own serialized
        // size.
        if (userData_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(7, getUserData());
        }
        // A negative int, which stands for a large uint32, is non-zero and gets written.
        // computeUInt32Size treats it as unsigned, so it takes five varint bytes.
        if (serverTime_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(8, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, ext_);
        }
        // Memoizing relies on the fields not changing after construction. The getters'
        // String/ByteString swaps keep the same content, so the cached size stays correct.
        memoizedSize = size;
        return size;
    }

    @Override
    public int getServerTime() {
        return serverTime_;
    }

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

    @Override
    public ByteString getSessiondataBytes() {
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
     * Tags not listed in the parser are skipped, so this always reports the shared empty set.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    @Override
    public String getUrl() {
        Object ref = url_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            url_ = s;
            return s;
        }
    }

    @Override
    public ByteString getUrlBytes() {
        Object ref = url_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            url_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Never returns null. When the field is unset, callers get ProtoUserData's default instance,
     * and hasUserData tells the two cases apart.
     */
    @Override
    public ProtoUserData getUserData() {
        return userData_ == null ? ProtoUserData.getDefaultInstance() : userData_;
    }

    @Override
    public ProtoUserDataOrBuilder getUserDataOrBuilder() {
        return getUserData();
    }

    @Override
    public boolean hasUserData() {
        return userData_ != null;
    }

    /**
     * Zero in memoizedHashCode means not yet computed. A real hash of 0 would simply be recomputed
     * each time. Each field first mixes in its field number and then its value, starting from 41;
     * the first step gives 19 * 41 = 779 plus the descriptor's hash.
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
        hash = (37 * hash) + URL_FIELD_NUMBER;
        hash = (53 * hash) + getUrl().hashCode();
        // Mixed in only when present, matching equals, which ignores user data unless both sides
        // have it.
        if (hasUserData()) {
            hash = (37 * hash) + USERDATA_FIELD_NUMBER;
            hash = (53 * hash) + getUserData().hashCode();
        }
        hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getServerTime();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Has no required fields, so once the cache is consulted the answer is always true.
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
    public CreditLoginRspBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public CreditLoginRspBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        CreditLoginRspBuilder builder = new CreditLoginRspBuilder(parent);
        return builder;
    }

    /**
     * The default instance gets a fresh builder so that nothing needs to be merged in. Any other
     * message is copied field by field through the builder's mergeFrom.
     */
    @Override
    public CreditLoginRspBuilder toBuilder() {
        return this == DEFAULT_INSTANCE ? new CreditLoginRspBuilder() : new CreditLoginRspBuilder().mergeFrom(this);
    }

    /**
     * Writes fields in field-number order, skipping the same defaults that getSerializedSize
     * skips. Protobuf sizes its output buffers from getSerializedSize, so the two methods must
     * stay in step.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, context_);
        }
        if (errcode_ != Errcode.SUCCESS.getNumber()) {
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
        if (!getUrlBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, url_);
        }
        // getUserData is used here, not userData_, but the null check above ensures the real
        // message is written.
        if (userData_ != null) {
            output.writeMessage(7, getUserData());
        }
        // writeUInt32 emits the int's bits as an unsigned varint, so negative ints come back
        // unchanged through readUInt32.
        if (serverTime_ != 0) {
            output.writeUInt32(8, serverTime_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, ext_);
        }
    }

    /**
     * Protobuf type {@code MelleVia.LoginServer.CreditLoginRsp}
     */
    public static final class CreditLoginRspBuilder extends
            GeneratedMessageV3.Builder<CreditLoginRspBuilder> implements
            CreditLoginRspOrBuilder {
        /**
         * Same String-or-ByteString scheme as the message slots. buildPartial copies the slot
         * objects into the message as they are, with no conversion.
         */
        public Object context_ = "";
        public int errcode_ = 0;
        public Object description_ = "";
        public Object dynVer_ = "";
        public Object sessiondata_ = "";
        public Object url_ = "";
        /**
         * Created only by getUserDataFieldBuilder. Once it exists, it owns the user data and
         * userData_ is kept null.
         */
        public SingleFieldBuilderV3<
                ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> userDataBuilder_;
        /**
         * Holds the user data while no field builder exists. Null means unset.
         */
        public ProtoUserData userData_ = null;
        public int serverTime_;
        public Object ext_ = "";

        public CreditLoginRspBuilder() {
            maybeForceBuilderInitialization();
        }

        /**
         * A builder with a parent reports changes to that parent through onChanged. This is how a
         * nested builder keeps its enclosing builder's state current.
         */
        public CreditLoginRspBuilder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_CreditLoginRsp_descriptor;
        }

        /**
         * Switches user data into field-builder mode: wraps the current value, or the default
         * instance, in a SingleFieldBuilderV3 and nulls userData_. From then on, every read and
         * write of the field goes through userDataBuilder_.
         */
        private SingleFieldBuilderV3<
                ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder>
        getUserDataFieldBuilder() {
            if (userDataBuilder_ == null) {
                userDataBuilder_ = new SingleFieldBuilderV3<>(
                        getUserData(),
                        getParentForChildren(),
                        isClean());
                userData_ = null;
            }
            return userDataBuilder_;
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                // no field builder is created eagerly
            }
        }

        /**
         * Only delegates, but narrows the return type to this builder so that chained calls keep
         * their type.
         */
        @Override
        public CreditLoginRspBuilder addRepeatedField(
                Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Same as buildPartial except for the initialization check, which never fails for this
         * type because isInitialized is always true.
         */
        @Override
        public CreditLoginRsp build() {
            CreditLoginRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies each slot into a new message. For user data in field-builder mode, the wrapped
         * builder is built into a concrete ProtoUserData, so later edits to it do not reach this
         * result.
         */
        @Override
        public CreditLoginRsp buildPartial() {
            CreditLoginRsp result = new CreditLoginRsp(this);
            result.context_ = context_;
            result.errcode_ = errcode_;
            result.description_ = description_;
            result.dynVer_ = dynVer_;
            result.sessiondata_ = sessiondata_;
            result.url_ = url_;
            if (userDataBuilder_ == null) {
                result.userData_ = userData_;
            } else {
                result.userData_ = userDataBuilder_.build();
            }
            result.serverTime_ = serverTime_;
            result.ext_ = ext_;
            // onBuilt lets the base builder track that a message was produced from the current
            // state.
            onBuilt();
            return result;
        }

        /**
         * Returns every field to its default and drops any user-data field builder. A builder
         * previously handed out by getUserDataBuilder is no longer connected to this one.
         */
        @Override
        public CreditLoginRspBuilder clear() {
            super.clear();
            context_ = "";

            errcode_ = 0;

            description_ = "";

            dynVer_ = "";

            sessiondata_ = "";

            url_ = "";

            if (userDataBuilder_ == null) {
                userData_ = null;
            } else {
                userData_ = null;
                userDataBuilder_ = null;
            }
            serverTime_ = 0;

            ext_ = "";

            return this;
        }

        /**
         * <code>string context = 1;</code>
         */
        public CreditLoginRspBuilder clearContext() {

            // Resets to the default instance's value, which is the empty string. A cleared field
            // is therefore omitted when the built message is serialized.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        /**
         * <code>string description = 3;</code>
         */
        public CreditLoginRspBuilder clearDescription() {

            description_ = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }

        /**
         * <code>string dyn_ver = 4;</code>
         */
        public CreditLoginRspBuilder clearDynVer() {

            dynVer_ = getDefaultInstance().getDynVer();
            onChanged();
            return this;
        }

        /**
         * <code>.MelleVia.LoginServer.Errcode errcode = 2;</code>
         */
        public CreditLoginRspBuilder clearErrcode() {

            // Zero is the raw number this builder starts with and the one mergeFrom treats as
            // unset.
            errcode_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>string ext = 9;</code>
         */
        public CreditLoginRspBuilder clearExt() {

            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        @Override
        public CreditLoginRspBuilder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public CreditLoginRspBuilder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        /**
         * <code>uint32 server_time = 8;</code>
         */
        public CreditLoginRspBuilder clearServerTime() {

            serverTime_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>string sessiondata = 5;</code>
         */
        public CreditLoginRspBuilder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        /**
         * <code>string url = 6;</code>
         */
        public CreditLoginRspBuilder clearUrl() {

            url_ = getDefaultInstance().getUrl();
            onChanged();
            return this;
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
         */
        public CreditLoginRspBuilder clearUserData() {
            // In field-builder mode, dropping the wrapper is enough to clear the value. The next
            // getUserDataBuilder call creates a new, empty one.
            if (userDataBuilder_ == null) {
                userData_ = null;
                onChanged();
            } else {
                userData_ = null;
                userDataBuilder_ = null;
            }

            return this;
        }

        @Override
        public CreditLoginRspBuilder clone() {
            return super.clone();
        }

        /**
         * <code>string context = 1;</code>
         */
        @Override
        public String getContext() {
            // Same lazy conversion as the message getter: a ByteString slot is decoded once and
            // replaced with the String.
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
         */
        @Override
        public ByteString getContextBytes() {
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

        @Override
        public CreditLoginRsp getDefaultInstanceForType() {
            return CreditLoginRsp.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_CreditLoginRsp_descriptor;
        }

        /**
         * <code>string description = 3;</code>
         */
        @Override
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
         * <code>string description = 3;</code>
         */
        @Override
        public ByteString getDescriptionBytes() {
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
         * <code>string dyn_ver = 4;</code>
         */
        @Override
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
         */
        @Override
        public ByteString getDynVerBytes() {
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
         * <code>.MelleVia.LoginServer.Errcode errcode = 2;</code>
         */
        @Override
        public Errcode getErrcode() {
            @SuppressWarnings("deprecation")
            Errcode result = Errcode.valueOf(errcode_);
            return result == null ? Errcode.UNRECOGNIZED : result;
        }

        /**
         * <code>.MelleVia.LoginServer.Errcode errcode = 2;</code>
         */
        @Override
        public int getErrcodeValue() {
            return errcode_;
        }

        /**
         * <code>string ext = 9;</code>
         */
        @Override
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
         * <code>string ext = 9;</code>
         */
        @Override
        public ByteString getExtBytes() {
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
         * <code>uint32 server_time = 8;</code>
         */
        @Override
        public int getServerTime() {
            return serverTime_;
        }

        /**
         * <code>string sessiondata = 5;</code>
         */
        @Override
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
         */
        @Override
        public ByteString getSessiondataBytes() {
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
         * <code>string url = 6;</code>
         */
        @Override
        public String getUrl() {
            Object ref = url_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                url_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string url = 6;</code>
         */
        @Override
        public ByteString getUrlBytes() {
            Object ref = url_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
         */
        @Override
        public ProtoUserData getUserData() {
            // Returns the field builder's current message when one exists. Otherwise it returns
            // the stored value, or ProtoUserData's default instance when unset.
            if (userDataBuilder_ == null) {
                return userData_ == null ? ProtoUserData.getDefaultInstance() : userData_;
            } else {
                return userDataBuilder_.getMessage();
            }
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
         */
        public ProtoUserData.Builder getUserDataBuilder() {

            // After this call the field counts as present even if nothing is edited, because
            // hasUserData is true whenever userDataBuilder_ exists.
            onChanged();
            return getUserDataFieldBuilder().getBuilder();
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
         */
        @Override
        public ProtoUserDataOrBuilder getUserDataOrBuilder() {
            // Avoids building a message: in field-builder mode it returns a live view of the
            // nested builder's fields.
            if (userDataBuilder_ != null) {
                return userDataBuilder_.getMessageOrBuilder();
            } else {
                return userData_ == null ?
                        ProtoUserData.getDefaultInstance() : userData_;
            }
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
         */
        @Override
        public boolean hasUserData() {
            // Either storage counts. A field builder created only by asking for it still makes the
            // field present.
            return userDataBuilder_ != null || userData_ != null;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_CreditLoginRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            CreditLoginRsp.class, CreditLoginRspBuilder.class);
        }

        /**
         * No required fields exist, so build never throws for missing values.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream and merges it into this builder. On failure, the
         * finally block still merges whatever was read before the error, and then the original I/O
         * cause is rethrown.
         */
        @Override
        public CreditLoginRspBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            CreditLoginRsp parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keeps the fields that were parsed before the failure so the finally block can
                // merge them.
                parsedMessage = (CreditLoginRsp) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * A CreditLoginRsp takes the typed fast path below. Any other Message is merged
         * reflectively by the base class, field by field through descriptors.
         */
        @Override
        public CreditLoginRspBuilder mergeFrom(Message other) {
            if (other instanceof CreditLoginRsp) {
                return mergeFrom((CreditLoginRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Proto3 merge: each non-default string or scalar in other overwrites this builder's
         * value, and user data is merged recursively rather than replaced. For example, merging
         * context "x" into a builder with context "y" and description "d" gives context "x" and
         * keeps description "d".
         */
        public CreditLoginRspBuilder mergeFrom(CreditLoginRsp other) {
            // Merging the default instance can change nothing, so it returns early without calling
            // onChanged.
            if (other == CreditLoginRsp.getDefaultInstance()) {
                return this;
            }
            // Copies the raw slot, which may be a ByteString, so merging does no UTF-8 decoding or
            // encoding.
            if (!other.getContext().isEmpty()) {
                context_ = other.context_;
                onChanged();
            }
            // Goes through setErrcodeValue so that numbers with no Errcode constant are copied
            // unchanged.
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
            if (!other.getUrl().isEmpty()) {
                url_ = other.url_;
                onChanged();
            }
            if (other.hasUserData()) {
                mergeUserData(other.getUserData());
            }
            if (other.getServerTime() != 0) {
                setServerTime(other.getServerTime());
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            // Reached on every merge except the default-instance shortcut, even when no field
            // differed.
            onChanged();
            return this;
        }

        /**
         * The given set is not stored, in step with the message's getUnknownFields, which always
         * returns the empty set.
         */
        @Override
        public final CreditLoginRspBuilder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
         */
        public CreditLoginRspBuilder mergeUserData(ProtoUserData value) {
            // With an existing value, fields set in value overwrite it and the rest are kept. With
            // no value, value is adopted as is. In field-builder mode, the wrapped builder does
            // the merge.
            if (userDataBuilder_ == null) {
                if (userData_ != null) {
                    userData_ = ProtoUserData.newBuilder(userData_).mergeFrom(value).buildPartial();
                } else {
                    userData_ = value;
                }
                onChanged();
            } else {
                userDataBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <code>string context = 1;</code>
         */
        public CreditLoginRspBuilder setContext(
                String value) {
            // Null is rejected because proto3 string fields have no null state. Use clearContext
            // to reset the field.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string context = 1;</code>
         */
        public CreditLoginRspBuilder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, the same rule the parser enforces with
            // readStringRequireUtf8.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string description = 3;</code>
         */
        public CreditLoginRspBuilder setDescription(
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
         */
        public CreditLoginRspBuilder setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string dyn_ver = 4;</code>
         */
        public CreditLoginRspBuilder setDynVer(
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
         */
        public CreditLoginRspBuilder setDynVerBytes(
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
         * <code>.MelleVia.LoginServer.Errcode errcode = 2;</code>
         */
        public CreditLoginRspBuilder setErrcode(Errcode value) {
            // A null enum is rejected. To store a raw number, including one with no constant, use
            // setErrcodeValue.
            if (value == null) {
                throw new NullPointerException();
            }

            errcode_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.MelleVia.LoginServer.Errcode errcode = 2;</code>
         */
        public CreditLoginRspBuilder setErrcodeValue(int value) {

            // Any int is accepted. Numbers with no Errcode constant read back as UNRECOGNIZED from
            // getErrcode, and exactly from getErrcodeValue.
            errcode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string ext = 9;</code>
         */
        public CreditLoginRspBuilder setExt(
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
         */
        public CreditLoginRspBuilder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }

        /**
         * Reflective setter, delegated so that the return type stays this builder for chaining.
         */
        @Override
        public CreditLoginRspBuilder setField(
                Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public CreditLoginRspBuilder setRepeatedField(
                Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        /**
         * <code>uint32 server_time = 8;</code>
         */
        public CreditLoginRspBuilder setServerTime(int value) {

            // Stores the int bits as given. A negative value is written as the matching large
            // uint32, for example -1 as 4294967295.
            serverTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string sessiondata = 5;</code>
         */
        public CreditLoginRspBuilder setSessiondata(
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
         */
        public CreditLoginRspBuilder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        @Override
        public final CreditLoginRspBuilder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        /**
         * <code>string url = 6;</code>
         */
        public CreditLoginRspBuilder setUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            url_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string url = 6;</code>
         */
        public CreditLoginRspBuilder setUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            url_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
         */
        public CreditLoginRspBuilder setUserData(ProtoUserData.Builder builderForValue) {
            // Builds builderForValue at once, so later changes to that builder are not seen here.
            // In field-builder mode, the built message replaces the wrapped one.
            if (userDataBuilder_ == null) {
                userData_ = builderForValue.build();
                onChanged();
            } else {
                userDataBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
         */
        public CreditLoginRspBuilder setUserData(ProtoUserData value) {
            // The null check runs only outside field-builder mode. In that mode, the value goes to
            // the wrapped SingleFieldBuilderV3.
            if (userDataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                userData_ = value;
                onChanged();
            } else {
                userDataBuilder_.setMessage(value);
            }

            return this;
        }
    }
}
