/*
 * Defines an immutable protocol buffer message with two nested messages (fields 1 and 2) and seven
 * UTF-8 string fields (fields 3 to 9), and converts it to and from the wire format. Parsing goes
 * through PARSER into the stream constructor, which reads tags until the input ends. The nested
 * Builder collects values, and buildPartial copies them into a new message. Each string field is
 * stored in one volatile Object that holds either a String or a ByteString, and the getters switch
 * the cached form on demand. Serialized size and hash code are computed once and then cached, and
 * DEFAULT_INSTANCE (every string empty, no nested messages) is the starting point for every
 * builder.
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
 * Protobuf type {@code MelleVia.LoginServer.QrConfirmReq}
 */
public final class QrConfirmReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:MelleVia.LoginServer.QrConfirmReq)
        QrConfirmReqOrBuilder {
    /**
     * Fixed at 0 so the Java serialization version stays the same when the class's members change.
     */
    public static final long serialVersionUID = 0L;

    // Use QrConfirmReq.newBuilder() to construct.
    public QrConfirmReq(GeneratedMessageV3.Builder<?> builder) {
        // Called by Builder.buildPartial, which assigns every field right afterward. The message
        // class declares its string fields without initializers, so they are null until those
        // assignments run.
        super(builder);
    }

    /**
     * Sets every string to the empty string, which is the proto3 default, and leaves both nested
     * messages null so hasPrheader and hasPranticode report absent. DEFAULT_INSTANCE and the
     * parsing constructor both start from this state.
     */
    public QrConfirmReq() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        user_ = "";
        otp_ = "";
        qrcodeId_ = "";
        ext_ = "";
    }

    /**
     * Always reports an empty unknown-field set, because the parsing constructor skips tags it
     * does not recognize instead of collecting them.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads one message from the stream one tag at a time. It stops when readTag returns 0 at the
     * end of input, or when skipField reports an end-group tag. Each tag packs the field number
     * and wire type as (number << 3) | type, so field 3 sent length-delimited (type 2) arrives as
     * 3*8+2 = 26. Tags not listed in the switch are skipped and dropped.
     */
    public QrConfirmReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from empty strings, so fields missing from the input read as "" rather than null.
        this();
        try {
            boolean done = false;
            while (!done) {
                // Returns 0 once the input is exhausted, which the first case turns into the end
                // of the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Where the default label sits does not matter in a Java switch: any tag not
                    // matched by a case lands here. skipField returns false for an end-group tag,
                    // which also ends parsing.
                    default: {
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 (1*8+2). If PRHEADER already appeared earlier in the same
                    // input, the newly read header is merged over the earlier one rather than
                    // replacing it, so repeated occurrences combine field by field.
                    case 10: {
                        ProtoHeader.Builder subBuilder = null;
                        if (this.prheader_ != null) {
                            subBuilder = this.prheader_.toBuilder();
                        }
                        this.prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.prheader_);
                            this.prheader_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 18 is field 2 (2*8+2), handled with the same merge-on-repeat rule as
                    // field 1.
                    case 18: {
                        ProtoAntiCode.Builder subBuilder = null;
                        if (this.pranticode_ != null) {
                            subBuilder = this.pranticode_.toBuilder();
                        }
                        this.pranticode_ = input.readMessage(ProtoAntiCode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.pranticode_);
                            this.pranticode_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tags 26 to 74 in steps of 8 are fields 3 to 9, each a length-delimited
                    // string. readStringRequireUtf8 throws on bytes that are not valid UTF-8. A
                    // repeated tag overwrites the earlier value, so the last occurrence wins.
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        this.context_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        this.sessiondata_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        this.dynCode_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        this.user_ = s;
                        break;
                    }
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        this.otp_ = s;
                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        this.qrcodeId_ = s;
                        break;
                    }
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        this.ext_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so callers such as
            // Builder.mergeFrom can keep the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps plain I/O errors in the protocol exception type this constructor declares,
            // again carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so the message is finished the same way either
            // way.
            this.makeExtensionsImmutable();
        }
    }

    /**
     * Shared descriptor taken from LoginServerProto. It drives reflection-based field access and
     * is mixed into hashCode.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return LoginServerProto.internal_static_MelleVia_LoginServer_QrConfirmReq_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and Builder on first use; later calls get
        // the table that is already prepared.
        return LoginServerProto.internal_static_MelleVia_LoginServer_QrConfirmReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        QrConfirmReq.class, Builder.class);
    }

    /**
     * Field number constants match the tags decoded in the parsing constructor (number*8+2) and
     * are mixed into hashCode.
     */
    public static final int PRHEADER_FIELD_NUMBER = 1;
    /**
     * Null means the field was never set. The getters substitute the default instance, so callers
     * never receive null.
     */
    public ProtoHeader prheader_;

    /**
     * <code>.MelleVia.LoginServer.ProtoHeader PRHEADER = 1;</code>
     */
    public boolean hasPrheader() {
        // Presence is tracked by null alone, so a header equal to the default instance still
        // counts as present once it is set.
        return this.prheader_ != null;
    }

    /**
     * <code>.MelleVia.LoginServer.ProtoHeader PRHEADER = 1;</code>
     */
    public ProtoHeader getPrheader() {
        return this.prheader_ == null ? ProtoHeader.getDefaultInstance() : this.prheader_;
    }

    /**
     * <code>.MelleVia.LoginServer.ProtoHeader PRHEADER = 1;</code>
     */
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        // Returns the message itself, since a built message serves as its own read-only view.
        return getPrheader();
    }

    public static final int PRANTICODE_FIELD_NUMBER = 2;
    /**
     * Same null-means-absent rule as prheader_, for field 2.
     */
    public ProtoAntiCode pranticode_;

    /**
     * <code>.MelleVia.LoginServer.ProtoAntiCode PRANTICODE = 2;</code>
     */
    public boolean hasPranticode() {
        // Presence by null only, matching hasPrheader.
        return this.pranticode_ != null;
    }

    /**
     * <code>.MelleVia.LoginServer.ProtoAntiCode PRANTICODE = 2;</code>
     */
    public ProtoAntiCode getPranticode() {
        return this.pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : this.pranticode_;
    }

    /**
     * <code>.MelleVia.LoginServer.ProtoAntiCode PRANTICODE = 2;</code>
     */
    public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
        return getPranticode();
    }

    public static final int CONTEXT_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString with the same UTF-8 content. It is volatile so that a
     * conversion cached by one thread becomes visible to others. The two getters below replace the
     * stored form with whichever form was asked for last.
     */
    public volatile Object context_;

    /**
     * <code>string context = 3;</code>
     */
    public String getContext() {
        Object ref = this.context_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decodes the bytes once and caches the String, so later calls return it without
            // decoding again.
            String s = bs.toStringUtf8();
            this.context_ = s;
            return s;
        }
    }

    /**
     * <code>string context = 3;</code>
     */
    public ByteString
    getContextBytes() {
        Object ref = this.context_;
        if (ref instanceof String) {
            // Encodes to UTF-8 and caches the bytes for writeTo and getSerializedSize to reuse.
            // For example, "ab" becomes a 2-byte ByteString.
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.context_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int SESSIONDATA_FIELD_NUMBER = 4;
    /**
     * Same String/ByteString caching scheme as context_.
     */
    public volatile Object sessiondata_;

    /**
     * <code>string sessiondata = 4;</code>
     */
    public String getSessiondata() {
        Object ref = this.sessiondata_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decodes once and caches the String in place of the bytes.
            String s = bs.toStringUtf8();
            this.sessiondata_ = s;
            return s;
        }
    }

    /**
     * <code>string sessiondata = 4;</code>
     */
    public ByteString
    getSessiondataBytes() {
        Object ref = this.sessiondata_;
        if (ref instanceof String) {
            // Encodes once and caches the bytes in place of the String.
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.sessiondata_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int DYN_CODE_FIELD_NUMBER = 5;
    /**
     * Same String/ByteString caching scheme as context_.
     */
    public volatile Object dynCode_;

    /**
     * <code>string dyn_code = 5;</code>
     */
    public String getDynCode() {
        Object ref = this.dynCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decodes once and caches the String.
            String s = bs.toStringUtf8();
            this.dynCode_ = s;
            return s;
        }
    }

    /**
     * <code>string dyn_code = 5;</code>
     */
    public ByteString
    getDynCodeBytes() {
        Object ref = this.dynCode_;
        if (ref instanceof String) {
            // Encodes once and caches the bytes; writeTo reads this form back through the field.
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.dynCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int USER_FIELD_NUMBER = 6;
    /**
     * Same String/ByteString caching scheme as context_.
     */
    public volatile Object user_;

    /**
     * <code>string user = 6;</code>
     */
    public String getUser() {
        Object ref = this.user_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decodes once and caches the String.
            String s = bs.toStringUtf8();
            this.user_ = s;
            return s;
        }
    }

    /**
     * <code>string user = 6;</code>
     */
    public ByteString
    getUserBytes() {
        Object ref = this.user_;
        if (ref instanceof String) {
            // Encodes once and caches the bytes.
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.user_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int OTP_FIELD_NUMBER = 7;
    /**
     * Same String/ByteString caching scheme as context_.
     */
    public volatile Object otp_;

    /**
     * <code>string otp = 7;</code>
     */
    public String getOtp() {
        Object ref = this.otp_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decodes once and caches the String.
            String s = bs.toStringUtf8();
            this.otp_ = s;
            return s;
        }
    }

    /**
     * <code>string otp = 7;</code>
     */
    public ByteString
    getOtpBytes() {
        Object ref = this.otp_;
        if (ref instanceof String) {
            // Encodes once and caches the bytes.
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.otp_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int QRCODE_ID_FIELD_NUMBER = 8;
    /**
     * Same String/ByteString caching scheme as context_.
     */
    public volatile Object qrcodeId_;

    /**
     * <code>string qrcode_id = 8;</code>
     */
    public String getQrcodeId() {
        Object ref = this.qrcodeId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decodes once and caches the String.
            String s = bs.toStringUtf8();
            this.qrcodeId_ = s;
            return s;
        }
    }

    /**
     * <code>string qrcode_id = 8;</code>
     */
    public ByteString
    getQrcodeIdBytes() {
        Object ref = this.qrcodeId_;
        if (ref instanceof String) {
            // Encodes once and caches the bytes.
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.qrcodeId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int EXT_FIELD_NUMBER = 9;
    /**
     * Same String/ByteString caching scheme as context_.
     */
    public volatile Object ext_;

    /**
     * <code>string ext = 9;</code>
     */
    public String getExt() {
        Object ref = this.ext_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decodes once and caches the String.
            String s = bs.toStringUtf8();
            this.ext_ = s;
            return s;
        }
    }

    /**
     * <code>string ext = 9;</code>
     */
    public ByteString
    getExtBytes() {
        Object ref = this.ext_;
        if (ref instanceof String) {
            // Encodes once and caches the bytes.
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            this.ext_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Caches the initialization check: -1 means not yet checked, 1 means initialized, 0 means not.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * The message has no required fields, so nothing can be missing. The first call records 1, and
     * later calls return the cached answer.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order. Nested messages are written only when
     * present, and strings only when non-empty: an empty string is the default and is left off the
     * wire. A message with every field at its default therefore serializes to zero bytes.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (this.prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        if (this.pranticode_ != null) {
            output.writeMessage(2, getPranticode());
        }
        // Calling getContextBytes first leaves the encoded bytes in context_, so writeString
        // writes that cached ByteString instead of encoding the String a second time.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, this.user_);
        }
        if (!getOtpBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, this.otp_);
        }
        if (!getQrcodeIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, this.qrcodeId_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, this.ext_);
        }
    }

    /**
     * memoizedSize, held by the base class, is -1 until the first computation, and the result is
     * cached afterward. Each term counts the tag, the length prefix and the payload. For example,
     * a context of "ab" adds 1 tag byte + 1 length byte + 2 bytes = 4. The skipping rules here
     * must stay in step with writeTo, or the size will not match the bytes written.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.prheader_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getPrheader());
        }
        if (this.pranticode_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getPranticode());
        }
        // Same empty check as writeTo, so a field left off the wire contributes no size.
        if (!getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, this.sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, this.dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, this.user_);
        }
        if (!getOtpBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, this.otp_);
        }
        if (!getQrcodeIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, this.qrcodeId_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, this.ext_);
        }
        // Cached so later calls return without walking the fields again.
        this.memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field. The two nested messages must match in presence and, when present,
     * in value. Strings compare by decoded content, so a String and a ByteString holding the same
     * text are equal. Objects of any other type go to the base class's equals.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QrConfirmReq)) {
            return super.equals(obj);
        }
        QrConfirmReq other = (QrConfirmReq) obj;

        boolean result = true;
        // Chained with &&, so once a field differs the remaining getters are not evaluated.
        result = result && hasPrheader() == other.hasPrheader();
        if (hasPrheader()) {
            result = result && getPrheader()
                    .equals(other.getPrheader());
        }
        result = result && hasPranticode() == other.hasPranticode();
        if (hasPranticode()) {
            result = result && getPranticode()
                    .equals(other.getPranticode());
        }
        // Comparing through getContext decodes any cached bytes, so both sides are compared as
        // String.
        result = result && getContext()
                .equals(other.getContext());
        result = result && getSessiondata()
                .equals(other.getSessiondata());
        result = result && getDynCode()
                .equals(other.getDynCode());
        result = result && getUser()
                .equals(other.getUser());
        result = result && getOtp()
                .equals(other.getOtp());
        result = result && getQrcodeId()
                .equals(other.getQrcodeId());
        result = result && getExt()
                .equals(other.getExt());
        return result;
    }

    @Override
    public int hashCode() {
        // A memoizedHashCode of 0 means not yet computed, so a hash that happens to equal 0 is
        // recomputed on every call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Each field mixes in 37 times the running hash plus its field number, then 53 times the
        // running hash plus its value hash. As a result, the same value in two different fields
        // gives different hashes. Nested messages contribute only when present, matching equals.
        // Int overflow simply wraps, which is harmless for a hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        if (hasPrheader()) {
            hash = (37 * hash) + PRHEADER_FIELD_NUMBER;
            hash = (53 * hash) + getPrheader().hashCode();
        }
        if (hasPranticode()) {
            hash = (37 * hash) + PRANTICODE_FIELD_NUMBER;
            hash = (53 * hash) + getPranticode().hashCode();
        }
        // String fields are always mixed in, even when empty, because equals always compares them.
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getContext().hashCode();
        hash = (37 * hash) + SESSIONDATA_FIELD_NUMBER;
        hash = (53 * hash) + getSessiondata().hashCode();
        hash = (37 * hash) + DYN_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getDynCode().hashCode();
        hash = (37 * hash) + USER_FIELD_NUMBER;
        hash = (53 * hash) + getUser().hashCode();
        hash = (37 * hash) + OTP_FIELD_NUMBER;
        hash = (53 * hash) + getOtp().hashCode();
        hash = (37 * hash) + QRCODE_ID_FIELD_NUMBER;
        hash = (53 * hash) + getQrcodeId().hashCode();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        hash = (29 * hash) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Delegates to PARSER, which runs the stream constructor. These byte-array and ByteString
     * forms throw InvalidProtocolBufferException on malformed data or invalid UTF-8.
     */
    public static QrConfirmReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static QrConfirmReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Passes the registry through to the nested parsers for fields 1 and 2.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static QrConfirmReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static QrConfirmReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static QrConfirmReq parseFrom(InputStream input)
            throws IOException {
        // Stream forms go through parseWithIOException, which surfaces read failures as
        // IOException instead of the protocol exception.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static QrConfirmReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static QrConfirmReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so several messages
        // can be read back-to-back from one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static QrConfirmReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static QrConfirmReq parseFrom(
            CodedInputStream input)
            throws IOException {
        // Reads from a CodedInputStream the caller already holds, leaving its position just after
        // this message.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static QrConfirmReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        // Returns a fresh, empty builder seeded from the default instance.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder on DEFAULT_INSTANCE takes its shortcut branch and yields a new, empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(QrConfirmReq prototype) {
        // Copies the prototype's set fields into an empty builder through mergeFrom; empty strings
        // in the prototype leave defaults in place.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        // Skips the merge for the default instance, because merging it would change nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // Attaches the builder to a parent, so that edits are reported upward when this message is
        // being built inside an enclosing builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code MelleVia.LoginServer.QrConfirmReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:MelleVia.LoginServer.QrConfirmReq)
            QrConfirmReqOrBuilder {
        /**
         * Same descriptor the message class returns, so the message and the builder describe the
         * same type.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_QrConfirmReq_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the same accessor table as the message side; whichever class asks first
            // triggers the setup.
            return LoginServerProto.internal_static_MelleVia_LoginServer_QrConfirmReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            QrConfirmReq.class, Builder.class);
        }

        public Builder() {
            // No setup beyond the field initializers: the builder starts out empty.
            maybeForceBuilderInitialization();
        }

        public Builder(
                GeneratedMessageV3.BuilderParent parent) {
            // Registers the parent that will receive change notifications from onChanged.
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets the builder to the same state as DEFAULT_INSTANCE: both nested messages dropped,
         * including any field builder created for them, and every string back to empty.
         */
        public Builder clear() {
            super.clear();
            if (this.prheaderBuilder_ == null) {
                this.prheader_ = null;
            } else {
                this.prheader_ = null;
                this.prheaderBuilder_ = null;
            }
            if (this.pranticodeBuilder_ == null) {
                this.pranticode_ = null;
            } else {
                this.pranticode_ = null;
                this.pranticodeBuilder_ = null;
            }
            // Strings reset to "", the same default the message's no-arg constructor uses.
            this.context_ = "";

            this.sessiondata_ = "";

            this.dynCode_ = "";

            this.user_ = "";

            this.otp_ = "";

            this.qrcodeId_ = "";

            this.ext_ = "";

            // Returns this builder so calls can be chained.
            return this;
        }

        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_QrConfirmReq_descriptor;
        }

        public QrConfirmReq getDefaultInstanceForType() {
            // Static default of the message type, the value every clear method reads from.
            return QrConfirmReq.getDefaultInstance();
        }

        /**
         * With no required fields, the isInitialized check on a freshly built message never fails
         * here, so build returns what buildPartial returns.
         */
        public QrConfirmReq build() {
            QrConfirmReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies each field into a new message. For the nested fields, an active field builder
         * takes priority and is built now; otherwise the plain value is used, which may be null.
         * Strings are copied in whichever String or ByteString form the builder currently holds.
         */
        public QrConfirmReq buildPartial() {
            QrConfirmReq result = new QrConfirmReq(this);
            if (this.prheaderBuilder_ == null) {
                result.prheader_ = this.prheader_;
            } else {
                result.prheader_ = this.prheaderBuilder_.build();
            }
            if (this.pranticodeBuilder_ == null) {
                result.pranticode_ = this.pranticode_;
            } else {
                result.pranticode_ = this.pranticodeBuilder_.build();
            }
            result.context_ = this.context_;
            result.sessiondata_ = this.sessiondata_;
            result.dynCode_ = this.dynCode_;
            result.user_ = this.user_;
            result.otp_ = this.otp_;
            result.qrcodeId_ = this.qrcodeId_;
            result.ext_ = this.ext_;
            // Marks the builder as clean in the base class, so later edits notify any parent
            // again.
            onBuilt();
            return result;
        }

        /**
         * These overrides only narrow the return type to Builder for chaining; their behavior
         * comes from the base class.
         */
        public Builder clone() {
            return super.clone();
        }

        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Routes messages of this exact type to the typed merge. Any other Message goes through
         * the base class's descriptor-driven merge.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof QrConfirmReq) {
                return mergeFrom((QrConfirmReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges with singular-field rules. Nested messages present in other are merged into what
         * this builder holds. Non-empty strings from other overwrite this builder's values, while
         * empty strings leave them unchanged, so a merge can never clear a string.
         */
        public Builder mergeFrom(QrConfirmReq other) {
            // Identity check against the shared default instance, since merging it would be a
            // no-op.
            if (other == QrConfirmReq.getDefaultInstance()) {
                return this;
            }
            if (other.hasPrheader()) {
                // Merges rather than replaces, so header fields already set in this builder
                // survive unless other sets them.
                mergePrheader(other.getPrheader());
            }
            if (other.hasPranticode()) {
                mergePranticode(other.getPranticode());
            }
            if (!other.getContext().isEmpty()) {
                // Copies the raw Object, keeping other's cached String or ByteString form without
                // re-encoding it.
                this.context_ = other.context_;
                onChanged();
            }
            if (!other.getSessiondata().isEmpty()) {
                this.sessiondata_ = other.sessiondata_;
                onChanged();
            }
            if (!other.getDynCode().isEmpty()) {
                this.dynCode_ = other.dynCode_;
                onChanged();
            }
            if (!other.getUser().isEmpty()) {
                this.user_ = other.user_;
                onChanged();
            }
            if (!other.getOtp().isEmpty()) {
                this.otp_ = other.otp_;
                onChanged();
            }
            if (!other.getQrcodeId().isEmpty()) {
                this.qrcodeId_ = other.qrcodeId_;
                onChanged();
            }
            if (!other.getExt().isEmpty()) {
                this.ext_ = other.ext_;
                onChanged();
            }
            // Reports a change to any parent even when no field was copied.
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message first and then merges it into this builder. If parsing fails, the
         * fields read before the failure are still merged in the finally block before the
         * exception propagates.
         */
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            QrConfirmReq parsedMessage = null;
            try {
                parsedMessage =
                        QrConfirmReq.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // getUnfinishedMessage returns the partial message that the parsing constructor
                // attached before throwing.
                parsedMessage =
                        (QrConfirmReq) e.getUnfinishedMessage();
                // unwrapIOException rethrows an underlying I/O error as IOException, and otherwise
                // rethrows the protocol exception itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * For each nested field, the builder keeps either a plain message in prheader_ or, once a
         * field builder exists, a SingleFieldBuilderV3 in prheaderBuilder_.
         * getPrheaderFieldBuilder nulls prheader_ when it creates the field builder, so from then
         * on the field builder is the only holder.
         */
        public ProtoHeader prheader_ = null;
        public com.google.protobuf.SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;

        /**
         * <code>.MelleVia.LoginServer.ProtoHeader PRHEADER = 1;</code>
         */
        public boolean hasPrheader() {
            // A created field builder counts as present even if nothing was ever set through it.
            return this.prheaderBuilder_ != null || this.prheader_ != null;
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoHeader PRHEADER = 1;</code>
         */
        public ProtoHeader getPrheader() {
            // Without a field builder, returns the plain value, or the default header when unset.
            if (this.prheaderBuilder_ == null) {
                return this.prheader_ == null ? ProtoHeader
                        .getDefaultInstance() :
                        this.prheader_;
            } else {
                // Builds the message from the field builder's current state.
                return this.prheaderBuilder_.getMessage();
            }
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoHeader PRHEADER = 1;</code>
         */
        public Builder setPrheader(ProtoHeader value) {
            // Replaces the header outright, unlike mergePrheader. Without a field builder, null is
            // rejected with NullPointerException.
            if (this.prheaderBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.prheader_ = value;
                onChanged();
            } else {
                this.prheaderBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoHeader PRHEADER = 1;</code>
         */
        public Builder setPrheader(
                ProtoHeader.Builder builderForValue) {
            // Builds the passed builder immediately, so later edits to builderForValue do not
            // reach this field.
            if (this.prheaderBuilder_ == null) {
                this.prheader_ = builderForValue.build();
                onChanged();
            } else {
                this.prheaderBuilder_.setMessage(builderForValue.build());
            }

            return this;

        }

        /**
         * <code>.MelleVia.LoginServer.ProtoHeader PRHEADER = 1;</code>
         */
        public Builder mergePrheader(ProtoHeader value) {
            // With an existing header, copies it into a new ProtoHeader builder and merges value
            // over it, leaving the original message untouched. With no header, value is adopted as
            // it is.
            if (this.prheaderBuilder_ == null) {
                if (this.prheader_ != null) {
                    this.prheader_ =
                            ProtoHeader.newBuilder(this.prheader_).mergeFrom(value).buildPartial();
                } else {
                    this.prheader_ = value;
                }
                onChanged();
            } else {
                this.prheaderBuilder_.mergeFrom(value);
            }

            return this;

        }

        /**
         * <code>.MelleVia.LoginServer.ProtoHeader PRHEADER = 1;</code>
         */
        public Builder clearPrheader() {
            // Drops both the plain value and any field builder, so hasPrheader becomes false and a
            // later getPrheaderBuilder starts from the default header.
            if (this.prheaderBuilder_ == null) {
                this.prheader_ = null;
                onChanged();
            } else {
                this.prheader_ = null;
                this.prheaderBuilder_ = null;
            }

            return this;

        }

        /**
         * <code>.MelleVia.LoginServer.ProtoHeader PRHEADER = 1;</code>
         */
        public ProtoHeader.Builder getPrheaderBuilder() {

            // Marks the builder changed up front, because the caller may edit the returned builder
            // at any time.
            onChanged();
            // The returned builder edits this field directly, so its changes show up in the next
            // buildPartial without a separate set call.
            return getPrheaderFieldBuilder().getBuilder();
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoHeader PRHEADER = 1;</code>
         */
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            // Reads through the field builder when one exists, avoiding a build.
            if (this.prheaderBuilder_ != null) {
                return this.prheaderBuilder_.getMessageOrBuilder();
            } else {
                return this.prheader_ == null ?
                        ProtoHeader.getDefaultInstance() : this.prheader_;
            }
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoHeader PRHEADER = 1;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
            if (this.prheaderBuilder_ == null) {
                // Created lazily from the current value, with this builder's parent for change
                // notifications and isClean() as its starting clean flag.
                this.prheaderBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>(
                        getPrheader(),
                        getParentForChildren(),
                        isClean());
                // Clears the plain slot, so the value has exactly one holder from here on.
                this.prheader_ = null;
            }
            return this.prheaderBuilder_;
        }

        /**
         * Same two-holder scheme as prheader_ and prheaderBuilder_, applied to field 2.
         */
        public ProtoAntiCode pranticode_ = null;
        public com.google.protobuf.SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> pranticodeBuilder_;

        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode PRANTICODE = 2;</code>
         */
        public boolean hasPranticode() {
            // A created field builder counts as present, as for the header.
            return this.pranticodeBuilder_ != null || this.pranticode_ != null;
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode PRANTICODE = 2;</code>
         */
        public ProtoAntiCode getPranticode() {
            if (this.pranticodeBuilder_ == null) {
                return this.pranticode_ == null ? ProtoAntiCode
                        .getDefaultInstance() :
                        this.pranticode_;
            } else {
                return this.pranticodeBuilder_.getMessage();
            }
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode PRANTICODE = 2;</code>
         */
        public Builder setPranticode(ProtoAntiCode value) {
            if (this.pranticodeBuilder_ == null) {
                if (value == null) {
                    // Null is rejected when no field builder exists, as in setPrheader.
                    throw new NullPointerException();
                }
                this.pranticode_ = value;
                onChanged();
            } else {
                this.pranticodeBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode PRANTICODE = 2;</code>
         */
        public Builder setPranticode(
                ProtoAntiCode.Builder builderForValue) {
            if (this.pranticodeBuilder_ == null) {
                // Builds immediately, so later edits to builderForValue are not seen.
                this.pranticode_ = builderForValue.build();
                onChanged();
            } else {
                this.pranticodeBuilder_.setMessage(builderForValue.build());
            }

            return this;

        }

        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode PRANTICODE = 2;</code>
         */
        public Builder mergePranticode(ProtoAntiCode value) {
            if (this.pranticodeBuilder_ == null) {
                // Merges into a copy of the existing value; without one, value is adopted
                // directly.
                if (this.pranticode_ != null) {
                    this.pranticode_ =
                            ProtoAntiCode.newBuilder(this.pranticode_).mergeFrom(value).buildPartial();
                } else {
                    this.pranticode_ = value;
                }
                onChanged();
            } else {
                this.pranticodeBuilder_.mergeFrom(value);
            }

            return this;

        }

        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode PRANTICODE = 2;</code>
         */
        public Builder clearPranticode() {
            // Drops both holders, so hasPranticode becomes false.
            if (this.pranticodeBuilder_ == null) {
                this.pranticode_ = null;
                onChanged();
            } else {
                this.pranticode_ = null;
                this.pranticodeBuilder_ = null;
            }

            return this;

        }

        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode PRANTICODE = 2;</code>
         */
        public ProtoAntiCode.Builder getPranticodeBuilder() {

            // Marks the builder changed before handing out a builder that can edit this field
            // directly.
            onChanged();
            return getPranticodeFieldBuilder().getBuilder();
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode PRANTICODE = 2;</code>
         */
        public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
            // Reads through the field builder when one exists, avoiding a build.
            if (this.pranticodeBuilder_ != null) {
                return this.pranticodeBuilder_.getMessageOrBuilder();
            } else {
                return this.pranticode_ == null ?
                        ProtoAntiCode.getDefaultInstance() : this.pranticode_;
            }
        }

        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode PRANTICODE = 2;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>
        getPranticodeFieldBuilder() {
            if (this.pranticodeBuilder_ == null) {
                // Created lazily from the current value and this builder's parent; the plain slot
                // is cleared just below.
                this.pranticodeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>(
                        getPranticode(),
                        getParentForChildren(),
                        isClean());
                this.pranticode_ = null;
            }
            return this.pranticodeBuilder_;
        }

        /**
         * Starts as "", the proto3 default. Like the message's string fields, it holds either a
         * String or a ByteString.
         */
        public Object context_ = "";

        /**
         * <code>string context = 3;</code>
         */
        public String getContext() {
            Object ref = this.context_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                // Decodes once and caches the String for later calls.
                String s = bs.toStringUtf8();
                this.context_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string context = 3;</code>
         */
        public ByteString
        getContextBytes() {
            Object ref = this.context_;
            if (ref instanceof String) {
                // Encodes once and caches the bytes.
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                this.context_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string context = 3;</code>
         */
        public Builder setContext(
                String value) {
            // Null is rejected. The empty string is accepted and equals the default, so writeTo
            // will leave the field off the wire.
            if (value == null) {
                throw new NullPointerException();
            }

            this.context_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string context = 3;</code>
         */
        public Builder clearContext() {

            // Resets to the default instance's value, which is the empty string.
            this.context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        /**
         * <code>string context = 3;</code>
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException when the bytes are not valid UTF-8, so the field
            // never holds bytes that getContext could not decode.
            checkByteStringIsUtf8(value);

            this.context_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String/ByteString storage as context_, starting empty.
         */
        public Object sessiondata_ = "";

        /**
         * <code>string sessiondata = 4;</code>
         */
        public String getSessiondata() {
            Object ref = this.sessiondata_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                // Decodes once and caches the String.
                String s = bs.toStringUtf8();
                this.sessiondata_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string sessiondata = 4;</code>
         */
        public ByteString
        getSessiondataBytes() {
            Object ref = this.sessiondata_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                this.sessiondata_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string sessiondata = 4;</code>
         */
        public Builder setSessiondata(
                String value) {
            // Null is rejected; "" is accepted and behaves as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            this.sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string sessiondata = 4;</code>
         */
        public Builder clearSessiondata() {

            // Resets to the default instance's empty value.
            this.sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        /**
         * <code>string sessiondata = 4;</code>
         */
        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 with IllegalArgumentException.
            checkByteStringIsUtf8(value);

            this.sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String/ByteString storage as context_, starting empty.
         */
        public Object dynCode_ = "";

        /**
         * <code>string dyn_code = 5;</code>
         */
        public String getDynCode() {
            Object ref = this.dynCode_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                // Decodes once and caches the String.
                String s = bs.toStringUtf8();
                this.dynCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string dyn_code = 5;</code>
         */
        public ByteString
        getDynCodeBytes() {
            Object ref = this.dynCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                this.dynCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string dyn_code = 5;</code>
         */
        public Builder setDynCode(
                String value) {
            // Null is rejected; "" is accepted and behaves as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            this.dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string dyn_code = 5;</code>
         */
        public Builder clearDynCode() {

            // Resets to the default instance's empty value.
            this.dynCode_ = getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }

        /**
         * <code>string dyn_code = 5;</code>
         */
        public Builder setDynCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 with IllegalArgumentException.
            checkByteStringIsUtf8(value);

            this.dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String/ByteString storage as context_, starting empty.
         */
        public Object user_ = "";

        /**
         * <code>string user = 6;</code>
         */
        public String getUser() {
            Object ref = this.user_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                // Decodes once and caches the String.
                String s = bs.toStringUtf8();
                this.user_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string user = 6;</code>
         */
        public ByteString
        getUserBytes() {
            Object ref = this.user_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                this.user_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string user = 6;</code>
         */
        public Builder setUser(
                String value) {
            // Null is rejected; "" is accepted and behaves as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            this.user_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string user = 6;</code>
         */
        public Builder clearUser() {

            // Resets to the default instance's empty value.
            this.user_ = getDefaultInstance().getUser();
            onChanged();
            return this;
        }

        /**
         * <code>string user = 6;</code>
         */
        public Builder setUserBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 with IllegalArgumentException.
            checkByteStringIsUtf8(value);

            this.user_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String/ByteString storage as context_, starting empty.
         */
        public Object otp_ = "";

        /**
         * <code>string otp = 7;</code>
         */
        public String getOtp() {
            Object ref = this.otp_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                // Decodes once and caches the String.
                String s = bs.toStringUtf8();
                this.otp_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string otp = 7;</code>
         */
        public ByteString
        getOtpBytes() {
            Object ref = this.otp_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                this.otp_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string otp = 7;</code>
         */
        public Builder setOtp(
                String value) {
            // Null is rejected; "" is accepted and behaves as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            this.otp_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string otp = 7;</code>
         */
        public Builder clearOtp() {

            // Resets to the default instance's empty value.
            this.otp_ = getDefaultInstance().getOtp();
            onChanged();
            return this;
        }

        /**
         * <code>string otp = 7;</code>
         */
        public Builder setOtpBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 with IllegalArgumentException.
            checkByteStringIsUtf8(value);

            this.otp_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String/ByteString storage as context_, starting empty.
         */
        public Object qrcodeId_ = "";

        /**
         * <code>string qrcode_id = 8;</code>
         */
        public String getQrcodeId() {
            Object ref = this.qrcodeId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                // Decodes once and caches the String.
                String s = bs.toStringUtf8();
                this.qrcodeId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string qrcode_id = 8;</code>
         */
        public ByteString
        getQrcodeIdBytes() {
            Object ref = this.qrcodeId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                this.qrcodeId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string qrcode_id = 8;</code>
         */
        public Builder setQrcodeId(
                String value) {
            // Null is rejected; "" is accepted and behaves as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            this.qrcodeId_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string qrcode_id = 8;</code>
         */
        public Builder clearQrcodeId() {

            // Resets to the default instance's empty value.
            this.qrcodeId_ = getDefaultInstance().getQrcodeId();
            onChanged();
            return this;
        }

        /**
         * <code>string qrcode_id = 8;</code>
         */
        public Builder setQrcodeIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 with IllegalArgumentException.
            checkByteStringIsUtf8(value);

            this.qrcodeId_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String/ByteString storage as context_, starting empty.
         */
        public Object ext_ = "";

        /**
         * <code>string ext = 9;</code>
         */
        public String getExt() {
            Object ref = this.ext_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                // Decodes once and caches the String.
                String s = bs.toStringUtf8();
                this.ext_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string ext = 9;</code>
         */
        public ByteString
        getExtBytes() {
            Object ref = this.ext_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                this.ext_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string ext = 9;</code>
         */
        public Builder setExt(
                String value) {
            // Null is rejected; "" is accepted and behaves as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            this.ext_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string ext = 9;</code>
         */
        public Builder clearExt() {

            // Resets to the default instance's empty value.
            this.ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        /**
         * <code>string ext = 9;</code>
         */
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 with IllegalArgumentException.
            checkByteStringIsUtf8(value);

            this.ext_ = value;
            onChanged();
            return this;
        }

        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }


        // @@protoc_insertion_point(builder_scope:MelleVia.LoginServer.QrConfirmReq)
    }

    // @@protoc_insertion_point(class_scope:MelleVia.LoginServer.QrConfirmReq)
    public static final QrConfirmReq DEFAULT_INSTANCE;

    static {
        // Built with the no-arg constructor: no nested messages and every string empty. The static
        // block runs before PARSER is initialized, which is fine because that constructor does not
        // use PARSER.
        DEFAULT_INSTANCE = new QrConfirmReq();
    }

    /**
     * Shared empty instance. newBuilder and toBuilder compare against it by identity.
     */
    public static QrConfirmReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single shared parser. parsePartialFrom runs the stream constructor, and the parseFrom
     * methods of the AbstractParser base add the initialization check and length-prefix handling
     * on top.
     */
    public static final Parser<QrConfirmReq>
            PARSER = new AbstractParser<QrConfirmReq>() {
        @Override
        public QrConfirmReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // A new message per call; the parser itself keeps no state between calls.
            return new QrConfirmReq(input, extensionRegistry);
        }
    };

    /**
     * Static accessor for the same PARSER instance that getParserForType returns.
     */
    public static Parser<QrConfirmReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<QrConfirmReq> getParserForType() {
        // Lets code that holds only a message instance parse more messages of this type.
        return PARSER;
    }

    public QrConfirmReq getDefaultInstanceForType() {
        // Returns the shared empty instance that the builder's clear methods take their defaults
        // from.
        return DEFAULT_INSTANCE;
    }

}
