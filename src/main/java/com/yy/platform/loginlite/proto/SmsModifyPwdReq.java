/*
 * Represents one request message with nine fields, two nested messages (prheader and pranticode)
 * and seven strings, and converts it to and from the protobuf wire format. Encoded bytes enter
 * through the static parseFrom methods or PARSER, which run the stream constructor. New messages
 * are made through Builder, whose setters fill fields that buildPartial then hands to a fresh
 * immutable message. Each string field holds either a String or a ByteString, and the getters
 * convert on demand and cache the result in the same field. writeTo and getSerializedSize must
 * test the same fields under the same conditions, and DEFAULT_INSTANCE is the shared empty value
 * that newBuilder, the clear methods and the merge shortcut rely on.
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
 * Protobuf type {@code MelleVia.LoginServer.SmsModifyPwdReq}
 */
public final class SmsModifyPwdReq extends
        GeneratedMessageV3 implements
        SmsModifyPwdReqOrBuilder {
    /**
     * Fixed at zero for Java serialization of this message type; the superclass hierarchy makes
     * messages Serializable.
     */
    public static final long serialVersionUID = 0L;

    // Use SmsModifyPwdReq.newBuilder() to construct.
    public SmsModifyPwdReq(GeneratedMessageV3.Builder<?> builder) {
        // Only superclass state comes from the builder here; buildPartial assigns every field
        // right after this call, so any new field must also be copied there.
        super(builder);
    }

    /**
     * Every string starts as the empty string, the value the getters report when a field was never
     * set, and the two message fields stay null, meaning absent.
     */
    public SmsModifyPwdReq() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        user_ = "";
        smscode_ = "";
        sha1Pwd_ = "";
        ext_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Parses one message from the stream, starting from the defaults set by this(), and reads tags
     * until the input ends or an end-group tag appears. Each tag is the field number shifted left
     * three bits plus wire type 2 for length-delimited values; for example field 7 gives 7 << 3 |
     * 2 = 58. A repeated string field keeps its last occurrence, while a repeated sub-message is
     * merged into the earlier one. Tags not listed are skipped and are not stored.
     */
    public SmsModifyPwdReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-argument constructor first so that fields missing from the input read as
        // empty strings rather than null.
        this();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 once the input is exhausted, which ends the loop through case
                // 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // skipField consumes the value according to the tag's wire type; it
                        // returns false only for an end-group tag, which also ends this message.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // Field 1 (1 << 3 | 2 = 10). If a header was already read, the new one is
                        // merged into it rather than replacing it, so split occurrences combine
                        // field by field.
                        ProtoHeader.Builder subBuilder = null;
                        if (prheader_ != null) {
                            subBuilder = prheader_.toBuilder();
                        }
                        prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(prheader_);
                            // buildPartial is used because it skips the initialization check that
                            // build would apply to the merged header.
                            prheader_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 18: {
                        // Field 2 (tag 18). readStringRequireUtf8 throws
                        // InvalidProtocolBufferException on invalid UTF-8, so string fields filled
                        // by parsing always hold decodable text.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    // Fields 3 to 6, 8 and 9 follow the same pattern with tags 26, 34, 42, 50, 66
                    // and 74; a later occurrence of a tag overwrites the earlier value.
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        sessiondata_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        dynCode_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        user_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        smscode_ = s;
                        break;
                    }
                    case 58: {
                        // Field 7 (tag 58) is handled like the header: an earlier ProtoAntiCode
                        // value absorbs the newly read one instead of being replaced.
                        ProtoAntiCode.Builder subBuilder = null;
                        if (pranticode_ != null) {
                            subBuilder = pranticode_.toBuilder();
                        }
                        pranticode_ = input.readMessage(ProtoAntiCode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(pranticode_);
                            pranticode_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        sha1Pwd_ = s;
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
            // Attaches the fields read so far, so a caller can recover a partial message from the
            // exception.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped, so this constructor only throws
            // InvalidProtocolBufferException, again carrying the partial message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing finishes normally or by an exception.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Descriptor for reflective access, kept in the LoginServerProto outer class.
        return LoginServerProto.internal_static_MelleVia_LoginServer_SmsModifyPwdReq_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds reflective field access to this class and its Builder;
        // ensureFieldAccessorsInitialized sets the table up on first use and returns the same
        // table afterwards.
        return LoginServerProto.internal_static_MelleVia_LoginServer_SmsModifyPwdReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        SmsModifyPwdReq.class, SmsModifyPwdReq.Builder.class);
    }

    /**
     * Field 1, encoded with tag 10. The field numbers here must match the tags the stream
     * constructor reads and writeTo emits.
     */
    public static final int PRHEADER_FIELD_NUMBER = 1;
    /**
     * Null means the header is absent; hasPrheader tests exactly this, while getPrheader
     * substitutes the default instance so callers never receive null.
     */
    public ProtoHeader prheader_;

    /**
     * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
     *
     * @return Whether the prheader field is set.
     */
    @Override
    public boolean hasPrheader() {
        return prheader_ != null;
    }

    /**
     * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
     *
     * @return The prheader.
     */
    @Override
    public ProtoHeader getPrheader() {
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
    }

    /**
     * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
     */
    @Override
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        // An immutable message is its own read-only view, so no builder is involved here.
        return getPrheader();
    }

    /**
     * Field 2, encoded with tag 18 (2 << 3 | 2).
     */
    public static final int CONTEXT_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. Each getter converts to its own form and stores the
     * result back, so repeated calls in the same form reuse the stored value; volatile makes that
     * replacement visible to other threads reading the same message.
     */
    public volatile Object context_;

    /**
     * <code>string context = 2;</code>
     *
     * @return The context.
     */
    @Override
    public String getContext() {
        // Reads the field once into a local so the type test and the cast see the same object even
        // if another thread replaces it in between.
        Object ref = context_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decodes as UTF-8 and caches the String; bytes reaching this field were checked as
            // UTF-8 by the parser or by the builder's byte setters.
            String s = bs.toStringUtf8();
            context_ = s;
            return s;
        }
    }

    /**
     * <code>string context = 2;</code>
     *
     * @return The bytes for context.
     */
    @Override
    public ByteString
    getContextBytes() {
        Object ref = context_;
        if (ref instanceof String) {
            // Encodes once and keeps the ByteString, which writeTo and getSerializedSize then pass
            // on without encoding the text again.
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            context_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 3, encoded with tag 26.
     */
    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    /**
     * Same String-or-ByteString storage as context_, starting as the empty string.
     */
    public volatile Object sessiondata_;

    /**
     * <code>string sessiondata = 3;</code>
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
     * <code>string sessiondata = 3;</code>
     *
     * @return The bytes for sessiondata.
     */
    @Override
    public ByteString
    getSessiondataBytes() {
        // Same encode-and-cache step as getContextBytes; writeTo and getSerializedSize call it
        // before handling field 3.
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

    /**
     * Field 4, encoded with tag 34 (4 << 3 | 2).
     */
    public static final int DYN_CODE_FIELD_NUMBER = 4;
    /**
     * The empty string is the unset value; writeTo leaves the field out of the output when it is
     * empty.
     */
    public volatile Object dynCode_;

    /**
     * <code>string dyn_code = 4;</code>
     *
     * @return The dynCode.
     */
    @Override
    public String getDynCode() {
        Object ref = dynCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            dynCode_ = s;
            return s;
        }
    }

    /**
     * <code>string dyn_code = 4;</code>
     *
     * @return The bytes for dynCode.
     */
    @Override
    public ByteString
    getDynCodeBytes() {
        Object ref = dynCode_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            dynCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 5, encoded with tag 42.
     */
    public static final int USER_FIELD_NUMBER = 5;
    /**
     * Stored and converted like the other string fields; an empty value is not written.
     */
    public volatile Object user_;

    /**
     * <code>string user = 5;</code>
     *
     * @return The user.
     */
    @Override
    public String getUser() {
        Object ref = user_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            user_ = s;
            return s;
        }
    }

    /**
     * <code>string user = 5;</code>
     *
     * @return The bytes for user.
     */
    @Override
    public ByteString
    getUserBytes() {
        Object ref = user_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            user_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 6, encoded with tag 50.
     */
    public static final int SMSCODE_FIELD_NUMBER = 6;
    /**
     * Stored and converted like the other string fields; an empty value is not written.
     */
    public volatile Object smscode_;

    /**
     * <code>string smscode = 6;</code>
     *
     * @return The smscode.
     */
    @Override
    public String getSmscode() {
        Object ref = smscode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            smscode_ = s;
            return s;
        }
    }

    /**
     * <code>string smscode = 6;</code>
     *
     * @return The bytes for smscode.
     */
    @Override
    public ByteString
    getSmscodeBytes() {
        Object ref = smscode_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            smscode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 7, encoded with tag 58.
     */
    public static final int PRANTICODE_FIELD_NUMBER = 7;
    /**
     * Null means absent, as with prheader_; getPranticode returns the shared default instance
     * instead of null.
     */
    public ProtoAntiCode pranticode_;

    /**
     * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
     *
     * @return Whether the pranticode field is set.
     */
    @Override
    public boolean hasPranticode() {
        return pranticode_ != null;
    }

    /**
     * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
     *
     * @return The pranticode.
     */
    @Override
    public ProtoAntiCode getPranticode() {
        return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
    }

    /**
     * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
     */
    @Override
    public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
        return getPranticode();
    }

    /**
     * Field 8, encoded with tag 66.
     */
    public static final int SHA1PWD_FIELD_NUMBER = 8;
    /**
     * Holds a String or ByteString like the other string fields; an empty value is not written.
     */
    public volatile Object sha1Pwd_;

    /**
     * <code>string sha1_pwd = 8;</code>
     *
     * @return The sha1Pwd.
     */
    @Override
    public String getSha1Pwd() {
        Object ref = sha1Pwd_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            sha1Pwd_ = s;
            return s;
        }
    }

    /**
     * <code>string sha1_pwd = 8;</code>
     *
     * @return The bytes for sha1Pwd.
     */
    @Override
    public ByteString
    getSha1PwdBytes() {
        Object ref = sha1Pwd_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            sha1Pwd_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 9, encoded with tag 74, the highest field number of this message.
     */
    public static final int EXT_FIELD_NUMBER = 9;
    /**
     * Last string field, stored and converted like the others.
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
     * -1 means not yet checked, 1 means initialized and 0 means not; with no required fields the
     * check only ever stores 1.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // There are no required fields or nested checks, so the first call records true for every
        // later call.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in ascending field-number order. Message fields are written whenever
        // non-null, even if equal to their default, so presence survives a round trip; strings are
        // written only when non-empty, since empty is their default.
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        // getContextBytes converts context_ to a ByteString and stores it, so writeString receives
        // encoded bytes and writes them directly.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, user_);
        }
        if (!getSmscodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, smscode_);
        }
        if (pranticode_ != null) {
            output.writeMessage(7, getPranticode());
        }
        if (!getSha1PwdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, sha1Pwd_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call; the message is immutable, so the cached size
        // stays valid afterwards.
        int size = memoizedSize;
        if (size != -1) return size;

        // Each field adds its tag, length prefix and payload under the same conditions writeTo
        // uses; for example context "ab" adds 1 tag byte, 1 length byte and 2 data bytes, 4 in
        // all.
        size = 0;
        if (prheader_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getPrheader());
        }
        if (!getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, user_);
        }
        if (!getSmscodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, smscode_);
        }
        if (pranticode_ != null) {
            size += CodedOutputStream.computeMessageSize(7, getPranticode());
        }
        if (!getSha1PwdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, sha1Pwd_);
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
        // Arguments of another class, including null, fall through to the superclass equals.
        if (!(obj instanceof SmsModifyPwdReq)) {
            return super.equals(obj);
        }
        SmsModifyPwdReq other = (SmsModifyPwdReq) obj;

        // Presence is compared first, so a header set to its default differs from an absent one
        // even though both getters return equal values.
        if (hasPrheader() != other.hasPrheader()) return false;
        if (hasPrheader()) {
            if (!getPrheader()
                    .equals(other.getPrheader())) return false;
        }
        // Strings are compared as decoded text, so a field stored as String equals one stored as
        // ByteString with the same content; unknown fields take no part in this comparison.
        if (!getContext()
                .equals(other.getContext())) return false;
        if (!getSessiondata()
                .equals(other.getSessiondata())) return false;
        if (!getDynCode()
                .equals(other.getDynCode())) return false;
        if (!getUser()
                .equals(other.getUser())) return false;
        if (!getSmscode()
                .equals(other.getSmscode())) return false;
        if (hasPranticode() != other.hasPranticode()) return false;
        if (hasPranticode()) {
            if (!getPranticode()
                    .equals(other.getPranticode())) return false;
        }
        if (!getSha1Pwd()
                .equals(other.getSha1Pwd())) return false;
        if (!getExt()
                .equals(other.getExt())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A stored hash of 0 is treated as not yet computed.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41, mixes in the descriptor, then for each field its number times 37 and its
        // value hash times 53. Message fields take part only when present while strings always do,
        // matching equals so equal messages hash alike.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        if (hasPrheader()) {
            hash = (37 * hash) + PRHEADER_FIELD_NUMBER;
            hash = (53 * hash) + getPrheader().hashCode();
        }
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getContext().hashCode();
        hash = (37 * hash) + SESSIONDATA_FIELD_NUMBER;
        hash = (53 * hash) + getSessiondata().hashCode();
        hash = (37 * hash) + DYN_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getDynCode().hashCode();
        hash = (37 * hash) + USER_FIELD_NUMBER;
        hash = (53 * hash) + getUser().hashCode();
        hash = (37 * hash) + SMSCODE_FIELD_NUMBER;
        hash = (53 * hash) + getSmscode().hashCode();
        if (hasPranticode()) {
            hash = (37 * hash) + PRANTICODE_FIELD_NUMBER;
            hash = (53 * hash) + getPranticode().hashCode();
        }
        hash = (37 * hash) + SHA1PWD_FIELD_NUMBER;
        hash = (53 * hash) + getSha1Pwd().hashCode();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        // unknownFields comes from the superclass and is folded in last with multiplier 29.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER, which runs the stream constructor and then
     * checks isInitialized; that check always passes for this type.
     */
    public static SmsModifyPwdReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SmsModifyPwdReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SmsModifyPwdReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SmsModifyPwdReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * InputStream variants go through parseWithIOException so that plain I/O failures surface as
     * IOException.
     */
    public static SmsModifyPwdReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static SmsModifyPwdReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static SmsModifyPwdReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static SmsModifyPwdReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from the current position of the given CodedInputStream up to the end of its input or
     * of its current limit.
     */
    public static SmsModifyPwdReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static SmsModifyPwdReq parseFrom(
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
        // toBuilder on the default instance returns a fresh empty Builder without merging
        // anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SmsModifyPwdReq prototype) {
        // Copies prototype through the Builder's merge rules: its empty strings and absent
        // messages are not copied, and the built result equals prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has no set fields, so it skips mergeFrom; any other message seeds
        // the new builder with its set fields.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // A builder created with a parent reports its first change after each build to that
        // parent, which is how an enclosing builder learns that a nested one was edited.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code MelleVia.LoginServer.SmsModifyPwdReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            SmsModifyPwdReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_SmsModifyPwdReq_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_SmsModifyPwdReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SmsModifyPwdReq.class, SmsModifyPwdReq.Builder.class);
        }

        // Construct using com.yy.platform.loginlite.proto.SmsModifyPwdReq.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }

        public Builder(
                BuilderParent parent) {
            // The parent passed here receives change notifications from onChanged.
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
            // super.clear resets the superclass state; each field below returns to its default,
            // and any nested field builder is dropped so hasPrheader and hasPranticode become
            // false.
            super.clear();
            if (prheaderBuilder_ == null) {
                prheader_ = null;
            } else {
                prheader_ = null;
                prheaderBuilder_ = null;
            }
            context_ = "";

            sessiondata_ = "";

            dynCode_ = "";

            user_ = "";

            smscode_ = "";

            if (pranticodeBuilder_ == null) {
                pranticode_ = null;
            } else {
                pranticode_ = null;
                pranticodeBuilder_ = null;
            }
            sha1Pwd_ = "";

            ext_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_SmsModifyPwdReq_descriptor;
        }

        @Override
        public SmsModifyPwdReq getDefaultInstanceForType() {
            return SmsModifyPwdReq.getDefaultInstance();
        }

        @Override
        public SmsModifyPwdReq build() {
            // isInitialized is always true for this type, so build never throws and returns the
            // same as buildPartial.
            SmsModifyPwdReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SmsModifyPwdReq buildPartial() {
            // Field values are shared with the new message rather than copied: Strings and
            // ByteStrings are immutable, and nested messages are built from their field builders
            // when one exists.
            SmsModifyPwdReq result = new SmsModifyPwdReq(this);
            if (prheaderBuilder_ == null) {
                result.prheader_ = prheader_;
            } else {
                // A live field builder holds the current header; build turns it into an immutable
                // message for the result.
                result.prheader_ = prheaderBuilder_.build();
            }
            result.context_ = context_;
            result.sessiondata_ = sessiondata_;
            result.dynCode_ = dynCode_;
            result.user_ = user_;
            result.smscode_ = smscode_;
            if (pranticodeBuilder_ == null) {
                result.pranticode_ = pranticode_;
            } else {
                result.pranticode_ = pranticodeBuilder_.build();
            }
            result.sha1Pwd_ = sha1Pwd_;
            result.ext_ = ext_;
            // onBuilt marks the builder clean, so the next change reports to the parent again.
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
            // The reflective setters delegate to the superclass, which finds the field through the
            // accessor table bound in internalGetFieldAccessorTable.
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
            // Same-type messages take the typed merge below; any other message goes through the
            // superclass's reflective merge.
            if (other instanceof SmsModifyPwdReq) {
                return mergeFrom((SmsModifyPwdReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(SmsModifyPwdReq other) {
            // The default instance carries no set fields, so merging it would change nothing.
            if (other == SmsModifyPwdReq.getDefaultInstance()) return this;
            if (other.hasPrheader()) {
                // The nested header merges field by field into any existing one rather than
                // replacing it.
                mergePrheader(other.getPrheader());
            }
            // A non-empty string replaces the current value and an empty one leaves it; for
            // example merging context "" into a builder holding "a" keeps "a", while merging "b"
            // yields "b". The other message's stored form, String or ByteString, is copied as is.
            if (!other.getContext().isEmpty()) {
                context_ = other.context_;
                onChanged();
            }
            if (!other.getSessiondata().isEmpty()) {
                sessiondata_ = other.sessiondata_;
                onChanged();
            }
            if (!other.getDynCode().isEmpty()) {
                dynCode_ = other.dynCode_;
                onChanged();
            }
            if (!other.getUser().isEmpty()) {
                user_ = other.user_;
                onChanged();
            }
            if (!other.getSmscode().isEmpty()) {
                smscode_ = other.smscode_;
                onChanged();
            }
            if (other.hasPranticode()) {
                mergePranticode(other.getPranticode());
            }
            if (!other.getSha1Pwd().isEmpty()) {
                sha1Pwd_ = other.sha1Pwd_;
                onChanged();
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            // Runs even when no field was copied, so the parent is notified on every merge of a
            // non-default message.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parses into a separate message and then merges it, so fields already in this builder
            // follow mergeFrom's rules instead of being replaced wholesale.
            SmsModifyPwdReq parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure the fields read before the error are still merged in the finally
                // block, and the cause is then rethrown, as an IOException if one was wrapped.
                parsedMessage = (SmsModifyPwdReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * At most one of prheader_ and prheaderBuilder_ carries the header: once the field builder
         * exists, prheader_ is null and reads go through the builder.
         */
        public ProtoHeader prheader_;
        public com.google.protobuf.SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;

        /**
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         *
         * @return Whether the prheader field is set.
         */
        @Override
        public boolean hasPrheader() {
            // Either form counts as set; a field builder created by getPrheaderBuilder makes this
            // true even if nothing was edited in it.
            return prheaderBuilder_ != null || prheader_ != null;
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         *
         * @return The prheader.
         */
        @Override
        public ProtoHeader getPrheader() {
            if (prheaderBuilder_ == null) {
                return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
            } else {
                return prheaderBuilder_.getMessage();
            }
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder setPrheader(ProtoHeader value) {
            if (prheaderBuilder_ == null) {
                if (value == null) {
                    // Null is rejected here; clearPrheader is the way to unset the field.
                    throw new NullPointerException();
                }
                prheader_ = value;
                onChanged();
            } else {
                prheaderBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder setPrheader(
                ProtoHeader.Builder builderForValue) {
            if (prheaderBuilder_ == null) {
                // The passed builder is built at once, so later edits to it do not reach this
                // field.
                prheader_ = builderForValue.build();
                onChanged();
            } else {
                prheaderBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder mergePrheader(ProtoHeader value) {
            if (prheaderBuilder_ == null) {
                if (prheader_ != null) {
                    // An existing header absorbs value field by field; with no header, value is
                    // stored as given.
                    prheader_ =
                            ProtoHeader.newBuilder(prheader_).mergeFrom(value).buildPartial();
                } else {
                    prheader_ = value;
                }
                onChanged();
            } else {
                prheaderBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder clearPrheader() {
            if (prheaderBuilder_ == null) {
                prheader_ = null;
                onChanged();
            } else {
                // With a field builder present, the builder is discarded rather than cleared, so
                // the next getPrheaderBuilder starts a new one from the default.
                prheader_ = null;
                prheaderBuilder_ = null;
            }

            return this;
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public ProtoHeader.Builder getPrheaderBuilder() {

            onChanged();
            // The returned builder stays attached to this one; buildPartial builds its current
            // state, and the field counts as set from now on.
            return getPrheaderFieldBuilder().getBuilder();
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        @Override
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            // Returns the field builder's view while one exists, so callers see uncommitted nested
            // edits without building.
            if (prheaderBuilder_ != null) {
                return prheaderBuilder_.getMessageOrBuilder();
            } else {
                return prheader_ == null ?
                        ProtoHeader.getDefaultInstance() : prheader_;
            }
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
            // Created lazily from the current header or the default, with this builder as parent;
            // isClean tells it whether changes must be reported upward. prheader_ is then nulled
            // so only the field builder holds the value.
            if (prheaderBuilder_ == null) {
                prheaderBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>(
                        getPrheader(),
                        getParentForChildren(),
                        isClean());
                prheader_ = null;
            }
            return prheaderBuilder_;
        }

        /**
         * Builder copy of field 2, holding a String or a ByteString just as the message does;
         * buildPartial passes whichever form is present.
         */
        public Object context_ = "";

        /**
         * <code>string context = 2;</code>
         *
         * @return The context.
         */
        @Override
        public String getContext() {
            Object ref = context_;
            // The test is written the other way round from the message's getter but behaves the
            // same: a ByteString is decoded once and cached as a String.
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
         * <code>string context = 2;</code>
         *
         * @return The bytes for context.
         */
        @Override
        public ByteString
        getContextBytes() {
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

        /**
         * <code>string context = 2;</code>
         *
         * @param value The context to set.
         * @return This builder for chaining.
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
         * <code>string context = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearContext() {

            // Restores the default instance's value, the empty string set by its constructor.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        /**
         * <code>string context = 2;</code>
         *
         * @param value The bytes for context to set.
         * @return This builder for chaining.
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, so getContext
            // can always decode the stored value.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * Same storage and setter rules as context_: null is rejected, bytes are checked as UTF-8,
         * and clear restores the empty string.
         */
        public Object sessiondata_ = "";

        /**
         * <code>string sessiondata = 3;</code>
         *
         * @return The sessiondata.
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
         * <code>string sessiondata = 3;</code>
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

        /**
         * <code>string sessiondata = 3;</code>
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
         * <code>string sessiondata = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        /**
         * <code>string sessiondata = 3;</code>
         *
         * @param value The bytes for sessiondata to set.
         * @return This builder for chaining.
         */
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
         * Builder copy of field 4; an empty value is left out of the encoded message and is not
         * copied by mergeFrom.
         */
        public Object dynCode_ = "";

        /**
         * <code>string dyn_code = 4;</code>
         *
         * @return The dynCode.
         */
        @Override
        public String getDynCode() {
            Object ref = dynCode_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                dynCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string dyn_code = 4;</code>
         *
         * @return The bytes for dynCode.
         */
        @Override
        public ByteString
        getDynCodeBytes() {
            Object ref = dynCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                dynCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string dyn_code = 4;</code>
         *
         * @param value The dynCode to set.
         * @return This builder for chaining.
         */
        public Builder setDynCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string dyn_code = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDynCode() {

            dynCode_ = getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }

        /**
         * <code>string dyn_code = 4;</code>
         *
         * @param value The bytes for dynCode to set.
         * @return This builder for chaining.
         */
        public Builder setDynCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 5, with the same null, UTF-8 and clear rules as the other string
         * fields.
         */
        public Object user_ = "";

        /**
         * <code>string user = 5;</code>
         *
         * @return The user.
         */
        @Override
        public String getUser() {
            Object ref = user_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                user_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string user = 5;</code>
         *
         * @return The bytes for user.
         */
        @Override
        public ByteString
        getUserBytes() {
            Object ref = user_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                user_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string user = 5;</code>
         *
         * @param value The user to set.
         * @return This builder for chaining.
         */
        public Builder setUser(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            user_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string user = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUser() {

            user_ = getDefaultInstance().getUser();
            onChanged();
            return this;
        }

        /**
         * <code>string user = 5;</code>
         *
         * @param value The bytes for user to set.
         * @return This builder for chaining.
         */
        public Builder setUserBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            user_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 6, with the same null, UTF-8 and clear rules as the other string
         * fields.
         */
        public Object smscode_ = "";

        /**
         * <code>string smscode = 6;</code>
         *
         * @return The smscode.
         */
        @Override
        public String getSmscode() {
            Object ref = smscode_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                smscode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string smscode = 6;</code>
         *
         * @return The bytes for smscode.
         */
        @Override
        public ByteString
        getSmscodeBytes() {
            Object ref = smscode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                smscode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string smscode = 6;</code>
         *
         * @param value The smscode to set.
         * @return This builder for chaining.
         */
        public Builder setSmscode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            smscode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string smscode = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSmscode() {

            smscode_ = getDefaultInstance().getSmscode();
            onChanged();
            return this;
        }

        /**
         * <code>string smscode = 6;</code>
         *
         * @param value The bytes for smscode to set.
         * @return This builder for chaining.
         */
        public Builder setSmscodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            smscode_ = value;
            onChanged();
            return this;
        }

        /**
         * As with the header, only one of pranticode_ and pranticodeBuilder_ holds the value at a
         * time.
         */
        public ProtoAntiCode pranticode_;
        public com.google.protobuf.SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> pranticodeBuilder_;

        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
         *
         * @return Whether the pranticode field is set.
         */
        @Override
        public boolean hasPranticode() {
            // True after getPranticodeBuilder even if the nested builder was never edited.
            return pranticodeBuilder_ != null || pranticode_ != null;
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
         *
         * @return The pranticode.
         */
        @Override
        public ProtoAntiCode getPranticode() {
            if (pranticodeBuilder_ == null) {
                return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
            } else {
                return pranticodeBuilder_.getMessage();
            }
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public Builder setPranticode(ProtoAntiCode value) {
            if (pranticodeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                pranticode_ = value;
                onChanged();
            } else {
                pranticodeBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public Builder setPranticode(
                ProtoAntiCode.Builder builderForValue) {
            if (pranticodeBuilder_ == null) {
                // Built immediately; the caller's builder stays independent of this field
                // afterwards.
                pranticode_ = builderForValue.build();
                onChanged();
            } else {
                pranticodeBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public Builder mergePranticode(ProtoAntiCode value) {
            if (pranticodeBuilder_ == null) {
                if (pranticode_ != null) {
                    // Merges into an existing anti-code message; when none is present, value is
                    // stored directly.
                    pranticode_ =
                            ProtoAntiCode.newBuilder(pranticode_).mergeFrom(value).buildPartial();
                } else {
                    pranticode_ = value;
                }
                onChanged();
            } else {
                pranticodeBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public Builder clearPranticode() {
            if (pranticodeBuilder_ == null) {
                pranticode_ = null;
                onChanged();
            } else {
                // Drops the field builder as well, so both forms are empty and hasPranticode
                // returns false.
                pranticode_ = null;
                pranticodeBuilder_ = null;
            }

            return this;
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public ProtoAntiCode.Builder getPranticodeBuilder() {

            onChanged();
            // The returned builder is owned by this one; editing it changes what buildPartial
            // produces for field 7.
            return getPranticodeFieldBuilder().getBuilder();
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        @Override
        public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
            if (pranticodeBuilder_ != null) {
                return pranticodeBuilder_.getMessageOrBuilder();
            } else {
                return pranticode_ == null ?
                        ProtoAntiCode.getDefaultInstance() : pranticode_;
            }
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>
        getPranticodeFieldBuilder() {
            if (pranticodeBuilder_ == null) {
                // Seeds the field builder with the current value or the default instance and moves
                // ownership of the value into it by nulling pranticode_.
                pranticodeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>(
                        getPranticode(),
                        getParentForChildren(),
                        isClean());
                pranticode_ = null;
            }
            return pranticodeBuilder_;
        }

        /**
         * Builder copy of field 8, stored and checked like the other string fields.
         */
        public Object sha1Pwd_ = "";

        /**
         * <code>string sha1_pwd = 8;</code>
         *
         * @return The sha1Pwd.
         */
        @Override
        public String getSha1Pwd() {
            Object ref = sha1Pwd_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                sha1Pwd_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string sha1_pwd = 8;</code>
         *
         * @return The bytes for sha1Pwd.
         */
        @Override
        public ByteString
        getSha1PwdBytes() {
            Object ref = sha1Pwd_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                sha1Pwd_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string sha1_pwd = 8;</code>
         *
         * @param value The sha1Pwd to set.
         * @return This builder for chaining.
         */
        public Builder setSha1Pwd(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            sha1Pwd_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string sha1_pwd = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSha1Pwd() {

            sha1Pwd_ = getDefaultInstance().getSha1Pwd();
            onChanged();
            return this;
        }

        /**
         * <code>string sha1_pwd = 8;</code>
         *
         * @param value The bytes for sha1Pwd to set.
         * @return This builder for chaining.
         */
        public Builder setSha1PwdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);

            sha1Pwd_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 9, the last string field.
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
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }
    }

    /**
     * Shared empty message; equals, mergeFrom and toBuilder compare against it by identity to skip
     * work.
     */
    public static final SmsModifyPwdReq DEFAULT_INSTANCE;

    static {
        // Uses the no-argument constructor, so every string is empty and neither nested message is
        // set.
        DEFAULT_INSTANCE = new SmsModifyPwdReq();
    }

    public static SmsModifyPwdReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stateless parser shared by every parseFrom overload and by Builder.mergeFrom;
     * parsePartialFrom runs the stream constructor, and the AbstractParser parseFrom methods add
     * the initialization check.
     */
    public static final Parser<SmsModifyPwdReq>
            PARSER = new AbstractParser<SmsModifyPwdReq>() {
        @Override
        public SmsModifyPwdReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Exceptions from the constructor already carry the partially filled message.
            return new SmsModifyPwdReq(input, extensionRegistry);
        }
    };

    public static Parser<SmsModifyPwdReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<SmsModifyPwdReq> getParserForType() {
        // Instance-level access to the same shared PARSER.
        return PARSER;
    }

    @Override
    public SmsModifyPwdReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
