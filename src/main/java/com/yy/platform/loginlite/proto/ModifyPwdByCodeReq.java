/*
 * Holds one protobuf message made of two nested messages (header in field 1, anticode in field 7)
 * and eight UTF-8 string fields, with its descriptor and reflection table supplied by
 * LoginServerProto. Bytes come in through PARSER, which calls the stream constructor, and go out
 * through writeTo, whose byte count getSerializedSize computes and caches. Instances are filled by
 * the nested Builder through buildPartial and are not changed afterwards, except that each string
 * field may switch between a String and a ByteString holding the same text. A nested message that
 * is absent is stored as null, and its getter returns that type's default instance instead.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.AbstractMessage;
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
 * <pre>
 * 通过code修改用户密码请求
 * </pre>
 *
 * Protobuf type {@code MelleVia.LoginServer.ModifyPwdByCodeReq}
 */
public final class ModifyPwdByCodeReq extends GeneratedMessageV3 implements ModifyPwdByCodeReqOrBuilder {
    /**
     * Field numbers from the schema, used by hashCode; the matching wire tag is number shifted
     * left by three and OR'd with wire type 2, for example field 7 gives (7 << 3) | 2 = 58, which
     * the stream constructor switches on.
     */
    public static final int ANTICODE_FIELD_NUMBER = 7;
    public static final int CODE_FIELD_NUMBER = 6;
    public static final int CONTEXT_FIELD_NUMBER = 2;
    public static final int DYN_CODE_FIELD_NUMBER = 4;
    public static final int EXT_FIELD_NUMBER = 10;
    public static final int OTP_FIELD_NUMBER = 9;
    public static final int PRHEADER_FIELD_NUMBER = 1;
    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    public static final int SHA1PWD_FIELD_NUMBER = 8;
    public static final int USER_FIELD_NUMBER = 5;
    public static final long serialVersionUID = 0L;
    /**
     * Shared empty instance: every string is "" and both nested messages are null;
     * getDefaultInstance returns it, toBuilder treats it specially, and
     * Builder.mergeFrom(ModifyPwdByCodeReq) returns at once when handed it.
     */
    public static final ModifyPwdByCodeReq DEFAULT_INSTANCE = new ModifyPwdByCodeReq();
    /**
     * Every static parseFrom and parseDelimitedFrom overload ends here; parsePartialFrom just runs
     * the stream constructor, so all decoding rules live in that constructor.
     */
    public static final Parser<ModifyPwdByCodeReq> PARSER = new AbstractParser<ModifyPwdByCodeReq>() {
        @Override
        public ModifyPwdByCodeReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ModifyPwdByCodeReq(input, extensionRegistry);
        }
    };
    /**
     * <pre>
     * anticode
     * </pre>
     *
     * <code>.MelleVia.LoginServer.ProtoAntiCode anticode = 7;</code>
     */
    public ProtoAntiCode anticode_;
    /**
     * <pre>
     * 上下文内容
     * </pre>
     *
     * <code>string context = 2;</code>
     */
    public volatile Object context_;
    /**
     * <pre>
     * 验证码
     * </pre>
     *
     * <code>string code = 6;</code>
     */
    public volatile Object code_;
    /**
     * <pre>
     * 动态码
     * </pre>
     *
     * <code>string dyn_code = 4;</code>
     */
    public volatile Object dynCode_;
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>string ext = 10;</code>
     */
    public volatile Object ext_;
    /**
     * <pre>
     * 动态密码
     * </pre>
     *
     * <code>string otp = 9;</code>
     */
    public volatile Object otp_;
    /**
     * <pre>
     ** 包头
     * </pre>
     *
     * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
     */
    public ProtoHeader prheader_;
    /**
     * <pre>
     * session_data
     * </pre>
     *
     * <code>string sessiondata = 3;</code>
     */
    public volatile Object sessiondata_;
    /**
     * <pre>
     * 用户密码
     * </pre>
     *
     * <code>string sha1pwd = 8;</code>
     */
    public volatile Object sha1Pwd_;
    /**
     * <pre>
     * 用户名
     * </pre>
     *
     * <code>string user = 5;</code>
     */
    public volatile Object user_;
    /**
     * Cached result of isInitialized: -1 means not yet computed, 0 means false, 1 means true; this
     * message has no required fields, so the first call stores 1.
     */
    public byte memoizedIsInitialized = -1;

    // Use ModifyPwdByCodeReq.newBuilder() to construct.
    public ModifyPwdByCodeReq(GeneratedMessageV3.Builder<?> builder) {
        // Used only by Builder.buildPartial, which assigns every field of the new instance
        // directly after this call.
        super(builder);
    }

    /**
     * Strings start as "" so no getter ever sees null; the two message fields stay null, which
     * hasPrheader and hasAnticode read as absent.
     */
    public ModifyPwdByCodeReq() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        user_ = "";
        code_ = "";
        sha1Pwd_ = "";
        otp_ = "";
        ext_ = "";
    }

    public ModifyPwdByCodeReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-argument constructor first so that any field missing from the input keeps
        // its empty default.
        this();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input or the current limit, which the case
                // below turns into the end of the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10; every case
                    // label below follows the same rule, down to 82 for field 10.
                    case 10: {
                        ProtoHeader.Builder subBuilder = null;
                        // If the header already appeared earlier in the same input, the new copy
                        // is merged into the old one instead of replacing it, as protobuf requires
                        // for a singular message field that appears more than once.
                        if (prheader_ != null) {
                            subBuilder = prheader_.toBuilder();
                        }
                        prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            // mergeFrom overlays the newly read header on the builder that holds
                            // the earlier value, and buildPartial makes the combined result
                            // without checking required fields.
                            subBuilder.mergeFrom(prheader_);
                            prheader_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 18: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8; when a string field appears twice, the later
                        // value overwrites the earlier one.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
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

                        code_ = s;
                        break;
                    }
                    case 58: {
                        // Same merge-on-repeat handling as the header case, applied to the
                        // anticode message in field 7, tag (7 << 3) | 2 = 58.
                        ProtoAntiCode.Builder subBuilder = null;
                        if (anticode_ != null) {
                            subBuilder = anticode_.toBuilder();
                        }
                        anticode_ = input.readMessage(ProtoAntiCode.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(anticode_);
                            anticode_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        // The value is stored exactly as received; nothing in this class hashes or
                        // checks the password text.
                        sha1Pwd_ = s;
                        break;
                    }
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        otp_ = s;
                        break;
                    }
                    case 82: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                    // Any tag not listed above is skipped and not stored anywhere, so such data is
                    // lost on re-serialization; skipField returns false for an end-group tag,
                    // which also stops the loop.
                    default: {
                        if (!input.skipField(tag)) {
                            done = true;
                        }

                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so that Builder.mergeFrom can
            // still merge whatever was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are wrapped so callers of the parser see one exception type, again
            // carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure; the message has no extensions, so this only
            // completes the base-class contract.
            makeExtensionsImmutable();
        }
    }

    public static ModifyPwdByCodeReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LoginServerProto.internal_static_MelleVia_LoginServer_ModifyPwdByCodeReq_descriptor;
    }

    public static Builder newBuilder() {
        // toBuilder returns a plain new Builder for DEFAULT_INSTANCE, so this skips an empty
        // merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ModifyPwdByCodeReq prototype) {
        // Copies only fields that are set in prototype: non-empty strings and non-null nested
        // messages.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static ModifyPwdByCodeReq parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and then that many bytes as one message, so several
        // messages can share a stream; if the stream is already at its end it returns null instead
        // of throwing.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ModifyPwdByCodeReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ModifyPwdByCodeReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        // Unlike parsePartialFrom, parseFrom also checks isInitialized, which for this message
        // always passes.
        return PARSER.parseFrom(data);
    }

    public static ModifyPwdByCodeReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ModifyPwdByCodeReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ModifyPwdByCodeReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ModifyPwdByCodeReq parseFrom(InputStream input) throws IOException {
        // parseWithIOException unwraps an IOException that was wrapped during parsing, so stream
        // failures reach the caller as IOException and not as InvalidProtocolBufferException.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ModifyPwdByCodeReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ModifyPwdByCodeReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ModifyPwdByCodeReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Parser<ModifyPwdByCodeReq> parser() {
        return PARSER;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity is the quick path; an object of another class is handed to the base class's
        // descriptor-based comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModifyPwdByCodeReq)) {
            return super.equals(obj);
        }
        ModifyPwdByCodeReq other = (ModifyPwdByCodeReq) obj;

        boolean result = true;
        // Presence is compared before content: a message with a null header and one holding an
        // empty header both return the same default from getPrheader, yet they are unequal because
        // hasPrheader differs.
        result = result && (hasPrheader() == other.hasPrheader());
        if (hasPrheader()) {
            result = result && getPrheader()
                    .equals(other.getPrheader());
        }
        // Strings are compared through the String getters, so one message holding the text as a
        // String and another holding the same text as a ByteString still compare equal.
        result = result && getContext()
                .equals(other.getContext());
        result = result && getSessiondata()
                .equals(other.getSessiondata());
        result = result && getDynCode()
                .equals(other.getDynCode());
        result = result && getUser()
                .equals(other.getUser());
        result = result && getCode()
                .equals(other.getCode());
        result = result && (hasAnticode() == other.hasAnticode());
        if (hasAnticode()) {
            result = result && getAnticode()
                    .equals(other.getAnticode());
        }
        result = result && getSha1Pwd()
                .equals(other.getSha1Pwd());
        result = result && getOtp()
                .equals(other.getOtp());
        result = result && getExt()
                .equals(other.getExt());
        return result;
    }

    /**
     * <pre>
     * anticode
     * </pre>
     *
     * <code>.MelleVia.LoginServer.ProtoAntiCode anticode = 7;</code>
     */
    @Override
    public ProtoAntiCode getAnticode() {
        // Never returns null: an absent anticode reads as ProtoAntiCode's default instance, so
        // callers must use hasAnticode to tell absent from empty.
        return anticode_ == null ? ProtoAntiCode.getDefaultInstance() : anticode_;
    }

    /**
     * <pre>
     * anticode
     * </pre>
     *
     * <code>.MelleVia.LoginServer.ProtoAntiCode anticode = 7;</code>
     */
    @Override
    public ProtoAntiCodeOrBuilder getAnticodeOrBuilder() {
        // An immutable message is its own OrBuilder view, so the same object is returned.
        return getAnticode();
    }

    /**
     * <pre>
     * 验证码
     * </pre>
     *
     * <code>string code = 6;</code>
     */
    @Override
    public String getCode() {
        // code_ holds whatever form was stored last; the first String read of a ByteString decodes
        // it as UTF-8 and stores the String back into the volatile field, so later reads skip
        // decoding.
        Object ref = code_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Threads that race here each decode the same bytes and store equal Strings, so
            // whichever write lands last gives the same text.
            code_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 验证码
     * </pre>
     *
     * <code>string code = 6;</code>
     */
    @Override
    public ByteString getCodeBytes() {
        // The reverse conversion: a String is encoded once and the ByteString is cached, which
        // getSerializedSize and writeTo rely on so each string is encoded only once.
        Object ref = code_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            code_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * 上下文内容
     * </pre>
     *
     * <code>string context = 2;</code>
     */
    @Override
    public String getContext() {
        // Same decode-and-cache scheme as getCode; after writeTo has cached the byte form, the
        // first call here decodes it again and switches the field back to a String.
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
     * <pre>
     * 上下文内容
     * </pre>
     *
     * <code>string context = 2;</code>
     */
    @Override
    public ByteString getContextBytes() {
        // getSerializedSize and writeTo call this mainly to test for an empty value, which also
        // leaves context_ in byte form.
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
    public ModifyPwdByCodeReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * <pre>
     * 动态码
     * </pre>
     *
     * <code>string dyn_code = 4;</code>
     */
    @Override
    public String getDynCode() {
        // Returns "" when the dynamic code was never set, because the constructors start it as an
        // empty string.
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
     * <pre>
     * 动态码
     * </pre>
     *
     * <code>string dyn_code = 4;</code>
     */
    @Override
    public ByteString getDynCodeBytes() {
        Object ref = dynCode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            dynCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>string ext = 10;</code>
     */
    @Override
    public String getExt() {
        // Decodes and caches in the same way as the other string getters; the ext value is carried
        // as opaque text with no checks here.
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
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>string ext = 10;</code>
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
     * <pre>
     * 动态密码
     * </pre>
     *
     * <code>string otp = 9;</code>
     */
    @Override
    public String getOtp() {
        // Decodes and caches the otp string in the same way, returning "" if the field was never
        // set.
        Object ref = otp_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            otp_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 动态密码
     * </pre>
     *
     * <code>string otp = 9;</code>
     */
    @Override
    public ByteString getOtpBytes() {
        Object ref = otp_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            otp_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public Parser<ModifyPwdByCodeReq> getParserForType() {
        // Gives reflection-based code the same PARSER that the static parse methods use.
        return PARSER;
    }

    /**
     * <pre>
     ** 包头
     * </pre>
     *
     * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
     */
    @Override
    public ProtoHeader getPrheader() {
        // Falls back to ProtoHeader's default instance when the header is absent, so reading
        // nested values from an absent header gives their defaults instead of a
        // NullPointerException.
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
    }

    /**
     * <pre>
     ** 包头
     * </pre>
     *
     * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
     */
    @Override
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        // Returns the header message itself, or its default instance when absent, as the read-only
        // view.
        return getPrheader();
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call; since fields do not change after construction,
        // the cached count stays valid for every later call.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // A present nested message is counted even if it is empty: an empty header still costs one
        // tag byte plus a zero length byte, 2 bytes in all.
        if (prheader_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getPrheader());
        }
        // Empty strings are left out, as proto3 does for default values; for example, a user of
        // "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 bytes in all.
        if (!getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, context_);
        }
        if (!getSessiondataBytes().isEmpty()) {
            // The emptiness test goes through getSessiondataBytes, which caches the encoded bytes
            // in sessiondata_, so computeStringSize then measures the ByteString without encoding
            // again.
            size += GeneratedMessageV3.computeStringSize(3, sessiondata_);
        }
        if (!getDynCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, dynCode_);
        }
        if (!getUserBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, user_);
        }
        if (!getCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, code_);
        }
        if (anticode_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(7, getAnticode());
        }
        // The password string is measured the same way as the other strings and counts only when
        // it is non-empty.
        if (!getSha1PwdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, sha1Pwd_);
        }
        if (!getOtpBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, otp_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(10, ext_);
        }
        // Storing the total lets writeTo of an enclosing message, and repeated size queries, reuse
        // it instead of walking all ten fields again.
        memoizedSize = size;
        return size;
    }

    /**
     * <pre>
     * session_data
     * </pre>
     *
     * <code>string sessiondata = 3;</code>
     */
    @Override
    public String getSessiondata() {
        // Same lazy UTF-8 decoding as the other string getters, returning "" when the field was
        // never set.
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
     * <pre>
     * session_data
     * </pre>
     *
     * <code>string sessiondata = 3;</code>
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
     * <pre>
     * 用户密码
     * </pre>
     *
     * <code>string sha1pwd = 8;</code>
     */
    @Override
    public String getSha1Pwd() {
        // Returns the stored text as it is; no hashing or format check is done on read.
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
     * <pre>
     * 用户密码
     * </pre>
     *
     * <code>string sha1pwd = 8;</code>
     */
    @Override
    public ByteString getSha1PwdBytes() {
        Object ref = sha1Pwd_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            sha1Pwd_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Always reports an empty set: the stream constructor drops unknown tags, and the Builder
        // ignores unknown fields that are passed to it.
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * <pre>
     * 用户名
     * </pre>
     *
     * <code>string user = 5;</code>
     */
    @Override
    public String getUser() {
        // Decodes and caches like the other string getters; the value is "" unless a non-empty
        // user was parsed or set.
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
     * <pre>
     * 用户名
     * </pre>
     *
     * <code>string user = 5;</code>
     */
    @Override
    public ByteString getUserBytes() {
        Object ref = user_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            user_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasAnticode() {
        // Presence means a non-null reference, which happens only when field 7 was parsed or set
        // through the Builder.
        return anticode_ != null;
    }

    @Override
    public boolean hasPrheader() {
        // True only when field 1 was parsed or set; an empty but present header still counts as
        // present.
        return prheader_ != null;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; a message whose hash really comes out as 0 is simply
        // recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and mixes in the descriptor and, for each field, 37 times the running hash
        // plus the field number, then 53 times that plus the value's hash; nested messages count
        // only when present, which matches the presence rule in equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        if (hasPrheader()) {
            hash = (37 * hash) + PRHEADER_FIELD_NUMBER;
            hash = (53 * hash) + getPrheader().hashCode();
        }
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        // String hashes come from the decoded String getters, so the same text hashes the same
        // whether it is stored as a String or as a ByteString.
        hash = (53 * hash) + getContext().hashCode();
        hash = (37 * hash) + SESSIONDATA_FIELD_NUMBER;
        hash = (53 * hash) + getSessiondata().hashCode();
        hash = (37 * hash) + DYN_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getDynCode().hashCode();
        hash = (37 * hash) + USER_FIELD_NUMBER;
        hash = (53 * hash) + getUser().hashCode();
        hash = (37 * hash) + CODE_FIELD_NUMBER;
        hash = (53 * hash) + getCode().hashCode();
        if (hasAnticode()) {
            hash = (37 * hash) + ANTICODE_FIELD_NUMBER;
            hash = (53 * hash) + getAnticode().hashCode();
        }
        hash = (37 * hash) + SHA1PWD_FIELD_NUMBER;
        hash = (53 * hash) + getSha1Pwd().hashCode();
        hash = (37 * hash) + OTP_FIELD_NUMBER;
        hash = (53 * hash) + getOtp().hashCode();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        // unknownFields is inherited from the base class; this message does not fill it while
        // parsing.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        // Gives reflection access to the fields by name; ensureFieldAccessorsInitialized sets the
        // table up on first use and then returns it unchanged.
        return LoginServerProto.internal_static_MelleVia_LoginServer_ModifyPwdByCodeReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ModifyPwdByCodeReq.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // Reads the tri-state cache; because no check can fail for this message, the first call
        // stores 1 and every later call returns true at once.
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
        // Same as the static newBuilder: a fresh Builder with every field at its default.
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is told of changes made through this builder, for use when the builder edits
        // a field inside another message.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a bare Builder is returned; any other
        // instance is copied in through mergeFrom, which takes only set fields.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order under exactly the same conditions as
        // getSerializedSize, so the bytes written always match the size reported.
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        if (!getContextBytes().isEmpty()) {
            // context_ is already a cached ByteString after getContextBytes, so writeString writes
            // the bytes without encoding again.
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
        if (!getCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, code_);
        }
        if (anticode_ != null) {
            // A present but empty anticode is still written as tag 58 followed by a zero length.
            output.writeMessage(7, getAnticode());
        }
        if (!getSha1PwdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, sha1Pwd_);
        }
        if (!getOtpBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, otp_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 10, ext_);
        }
    }

    /**
     * Mutable counterpart of the message: each nested message is held either as a plain value or,
     * once its getXxxBuilder has been called, inside a SingleFieldBuilderV3, and buildPartial
     * copies the current state into a new immutable message.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:MelleVia.LoginServer.ModifyPwdByCodeReq)
            ModifyPwdByCodeReqOrBuilder {
        /**
         * When non-null, this object owns the anticode value and anticode_ is kept null; every
         * accessor checks this field first to decide which of the two holds the value.
         */
        public SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> anticodeBuilder_;
        /**
         * <pre>
         * anticode
         * </pre>
         *
         * <code>.MelleVia.LoginServer.ProtoAntiCode anticode = 7;</code>
         */
        public ProtoAntiCode anticode_ = null;
        /**
         * <pre>
         * 上下文内容
         * </pre>
         *
         * <code>string context = 2;</code>
         */
        public Object context_ = "";
        /**
         * <pre>
         * 验证码
         * </pre>
         *
         * <code>string code = 6;</code>
         */
        public Object code_ = "";
        /**
         * <pre>
         * 动态码
         * </pre>
         *
         * <code>string dyn_code = 4;</code>
         */
        public Object dynCode_ = "";
        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>string ext = 10;</code>
         */
        public Object ext_ = "";
        /**
         * <pre>
         * 动态密码
         * </pre>
         *
         * <code>string otp = 9;</code>
         */
        public Object otp_ = "";
        /**
         * Same single-owner rule for the header: once this is non-null, prheader_ is null and the
         * value lives here.
         */
        public SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
        /**
         * <pre>
         ** 包头
         * </pre>
         *
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public ProtoHeader prheader_ = null;
        /**
         * <pre>
         * session_data
         * </pre>
         *
         * <code>string sessiondata = 3;</code>
         */
        public Object sessiondata_ = "";
        /**
         * <pre>
         * 用户密码
         * </pre>
         *
         * <code>string sha1pwd = 8;</code>
         */
        public Object sha1Pwd_ = "";
        /**
         * <pre>
         * 用户名
         * </pre>
         *
         * <code>string user = 5;</code>
         */
        public Object user_ = "";

        // Construct using com.yy.platform.loginlite.proto.ModifyPwdByCodeReq.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }

        public Builder(BuilderParent parent) {
            // Registers the parent so that onChanged calls here also mark the enclosing builder as
            // changed.
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_ModifyPwdByCodeReq_descriptor;
        }

        private SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>
        getAnticodeFieldBuilder() {
            // Created only on first use and seeded with the current value, or with the default
            // instance if absent; anticode_ is then cleared so the value has exactly one owner.
            if (anticodeBuilder_ == null) {
                anticodeBuilder_ = new SingleFieldBuilderV3<>(
                        getAnticode(),
                        getParentForChildren(),
                        isClean());
                anticode_ = null;
            }
            return anticodeBuilder_;
        }

        private SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
            // Same lazy switch for the header: the field builder takes over the current value and
            // prheader_ is set to null.
            if (prheaderBuilder_ == null) {
                prheaderBuilder_ = new SingleFieldBuilderV3<>(
                        getPrheader(),
                        getParentForChildren(),
                        isClean());
                prheader_ = null;
            }
            return prheaderBuilder_;
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                // field builders are created lazily on first use
            }
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public ModifyPwdByCodeReq build() {
            // isInitialized always returns true for this message, so no exception is thrown here
            // and build returns the same thing as buildPartial.
            ModifyPwdByCodeReq result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ModifyPwdByCodeReq buildPartial() {
            // Strings are handed over as they are, as String or ByteString, since both are
            // immutable; a nested message in builder mode is built at this point, so later edits
            // to that sub-builder do not reach this result.
            ModifyPwdByCodeReq result = new ModifyPwdByCodeReq(this);
            if (prheaderBuilder_ == null) {
                result.prheader_ = prheader_;
            } else {
                result.prheader_ = prheaderBuilder_.build();
            }
            result.context_ = context_;
            result.sessiondata_ = sessiondata_;
            result.dynCode_ = dynCode_;
            result.user_ = user_;
            result.code_ = code_;
            if (anticodeBuilder_ == null) {
                result.anticode_ = anticode_;
            } else {
                result.anticode_ = anticodeBuilder_.build();
            }
            result.sha1Pwd_ = sha1Pwd_;
            result.otp_ = otp_;
            result.ext_ = ext_;
            // Marks the builder clean, so later changes notify the parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clear() {
            // Resets every field to the default instance's state: "" for strings and absent for
            // both nested messages.
            super.clear();
            prheader_ = null;
            if (prheaderBuilder_ != null) {
                // Dropping the field builder detaches any sub-builder obtained earlier from
                // getPrheaderBuilder; edits made through it no longer affect this builder.
                prheaderBuilder_ = null;
            }
            context_ = "";
            sessiondata_ = "";
            dynCode_ = "";
            user_ = "";
            code_ = "";
            anticode_ = null;
            if (anticodeBuilder_ != null) {
                anticodeBuilder_ = null;
            }
            sha1Pwd_ = "";
            otp_ = "";
            ext_ = "";
            return this;
        }

        /**
         * <pre>
         * anticode
         * </pre>
         *
         * <code>.MelleVia.LoginServer.ProtoAntiCode anticode = 7;</code>
         */
        public Builder clearAnticode() {
            // In plain mode only the value is cleared; in builder mode the field builder is
            // dropped as well, so the next getAnticodeBuilder starts again from the default
            // instance.
            if (anticodeBuilder_ == null) {
                anticode_ = null;
                onChanged();
            } else {
                anticode_ = null;
                anticodeBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         * 验证码
         * </pre>
         *
         * <code>string code = 6;</code>
         */
        public Builder clearCode() {

            // Takes the value from the default instance, which is always "", so this is the same
            // as setting an empty code, and an empty code is left out of the serialized bytes.
            code_ = getDefaultInstance().getCode();
            onChanged();
            return this;
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        /**
         * <pre>
         * 上下文内容
         * </pre>
         *
         * <code>string context = 2;</code>
         */
        public Builder clearContext() {

            // Resets context to "" by the same rule, so it is left out of serialization again.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 动态码
         * </pre>
         *
         * <code>string dyn_code = 4;</code>
         */
        public Builder clearDynCode() {

            // Resets the dynamic code to "", after which getDynCode returns "" and the field is no
            // longer written.
            dynCode_ = getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>string ext = 10;</code>
         */
        public Builder clearExt() {

            // Resets ext to the empty default.
            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        /**
         * <pre>
         * 动态密码
         * </pre>
         *
         * <code>string otp = 9;</code>
         */
        public Builder clearOtp() {

            // Resets otp to the empty default.
            otp_ = getDefaultInstance().getOtp();
            onChanged();
            return this;
        }

        /**
         * <pre>
         ** 包头
         * </pre>
         *
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder clearPrheader() {
            // Removes the header in either storage mode, after which hasPrheader returns false and
            // field 1 is not written.
            if (prheaderBuilder_ == null) {
                prheader_ = null;
                onChanged();
            } else {
                prheader_ = null;
                prheaderBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         * session_data
         * </pre>
         *
         * <code>string sessiondata = 3;</code>
         */
        public Builder clearSessiondata() {

            // Resets the session data to the empty default.
            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 用户密码
         * </pre>
         *
         * <code>string sha1pwd = 8;</code>
         */
        public Builder clearSha1Pwd() {

            // Resets the password string to the empty default.
            sha1Pwd_ = getDefaultInstance().getSha1Pwd();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 用户名
         * </pre>
         *
         * <code>string user = 5;</code>
         */
        public Builder clearUser() {

            // Resets the user to the empty default.
            user_ = getDefaultInstance().getUser();
            onChanged();
            return this;
        }

        @Override
        public Builder clone() {
            // The base-class clone copies this builder's state into a new builder.
            return super.clone();
        }

        /**
         * <pre>
         * anticode
         * </pre>
         *
         * <code>.MelleVia.LoginServer.ProtoAntiCode anticode = 7;</code>
         */
        @Override
        public ProtoAntiCode getAnticode() {
            // Reads from whichever side currently owns the value; in builder mode getMessage
            // builds the sub-builder's current state.
            if (anticodeBuilder_ == null) {
                return anticode_ == null ? ProtoAntiCode.getDefaultInstance() : anticode_;
            } else {
                return anticodeBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * anticode
         * </pre>
         *
         * <code>.MelleVia.LoginServer.ProtoAntiCode anticode = 7;</code>
         */
        public ProtoAntiCode.Builder getAnticodeBuilder() {

            // Calling this switches the field into builder mode and marks the builder changed;
            // from then on hasAnticode returns true even if nothing is set on the returned
            // sub-builder, so build writes an empty anticode.
            onChanged();
            return getAnticodeFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * anticode
         * </pre>
         *
         * <code>.MelleVia.LoginServer.ProtoAntiCode anticode = 7;</code>
         */
        @Override
        public ProtoAntiCodeOrBuilder getAnticodeOrBuilder() {
            // In builder mode this returns the live sub-builder view without building a message,
            // so reads track later edits.
            if (anticodeBuilder_ != null) {
                return anticodeBuilder_.getMessageOrBuilder();
            } else {
                return anticode_ == null ?
                        ProtoAntiCode.getDefaultInstance() : anticode_;
            }
        }

        /**
         * <pre>
         * 验证码
         * </pre>
         *
         * <code>string code = 6;</code>
         */
        @Override
        public String getCode() {
            // Same lazy decode-and-cache as the message's getter, with the branches in the
            // opposite order; a builder is not meant to be shared between threads, so its fields
            // are not volatile.
            Object ref = code_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                code_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 验证码
         * </pre>
         *
         * <code>string code = 6;</code>
         */
        @Override
        public ByteString getCodeBytes() {
            // Encodes once and caches the bytes, so a following buildPartial hands the ByteString
            // form to the message.
            Object ref = code_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                code_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 上下文内容
         * </pre>
         *
         * <code>string context = 2;</code>
         */
        @Override
        public String getContext() {
            // Decodes the context bytes on first String read and keeps the String.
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

        /**
         * <pre>
         * 上下文内容
         * </pre>
         *
         * <code>string context = 2;</code>
         */
        @Override
        public ByteString getContextBytes() {
            // Encodes the context once and keeps the bytes.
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
        public ModifyPwdByCodeReq getDefaultInstanceForType() {
            // Always the shared empty message, used by the base class as the template for this
            // type.
            return ModifyPwdByCodeReq.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_ModifyPwdByCodeReq_descriptor;
        }

        /**
         * <pre>
         * 动态码
         * </pre>
         *
         * <code>string dyn_code = 4;</code>
         */
        @Override
        public String getDynCode() {
            // Decodes the dynamic code on first String read and keeps the String.
            Object ref = dynCode_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                dynCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 动态码
         * </pre>
         *
         * <code>string dyn_code = 4;</code>
         */
        @Override
        public ByteString getDynCodeBytes() {
            Object ref = dynCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                dynCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>string ext = 10;</code>
         */
        @Override
        public String getExt() {
            // Decodes ext on first String read and keeps the String.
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
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>string ext = 10;</code>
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
         * <pre>
         * 动态密码
         * </pre>
         *
         * <code>string otp = 9;</code>
         */
        @Override
        public String getOtp() {
            // Decodes otp on first String read and keeps the String.
            Object ref = otp_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                otp_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 动态密码
         * </pre>
         *
         * <code>string otp = 9;</code>
         */
        @Override
        public ByteString getOtpBytes() {
            Object ref = otp_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                otp_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         ** 包头
         * </pre>
         *
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        @Override
        public ProtoHeader getPrheader() {
            // Reads the header from whichever side owns it, with the default instance standing in
            // when it is absent in plain mode.
            if (prheaderBuilder_ == null) {
                return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
            } else {
                return prheaderBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         ** 包头
         * </pre>
         *
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public ProtoHeader.Builder getPrheaderBuilder() {

            // Like getAnticodeBuilder: afterwards the header counts as present even if the
            // returned sub-builder is never changed.
            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         ** 包头
         * </pre>
         *
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        @Override
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            // Gives a read-only view without forcing a build or a switch to builder mode.
            if (prheaderBuilder_ != null) {
                return prheaderBuilder_.getMessageOrBuilder();
            } else {
                return prheader_ == null ?
                        ProtoHeader.getDefaultInstance() : prheader_;
            }
        }

        /**
         * <pre>
         * session_data
         * </pre>
         *
         * <code>string sessiondata = 3;</code>
         */
        @Override
        public String getSessiondata() {
            // Decodes the session data on first String read and keeps the String.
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
         * <pre>
         * session_data
         * </pre>
         *
         * <code>string sessiondata = 3;</code>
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
         * <pre>
         * 用户密码
         * </pre>
         *
         * <code>string sha1pwd = 8;</code>
         */
        @Override
        public String getSha1Pwd() {
            // Decodes the password string on first String read and keeps the String; the text is
            // returned unchanged.
            Object ref = sha1Pwd_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                sha1Pwd_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 用户密码
         * </pre>
         *
         * <code>string sha1pwd = 8;</code>
         */
        @Override
        public ByteString getSha1PwdBytes() {
            Object ref = sha1Pwd_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                sha1Pwd_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 用户名
         * </pre>
         *
         * <code>string user = 5;</code>
         */
        @Override
        public String getUser() {
            // Decodes the user on first String read and keeps the String.
            Object ref = user_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                user_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 用户名
         * </pre>
         *
         * <code>string user = 5;</code>
         */
        @Override
        public ByteString getUserBytes() {
            Object ref = user_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                user_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * anticode
         * </pre>
         *
         * <code>.MelleVia.LoginServer.ProtoAntiCode anticode = 7;</code>
         */
        @Override
        public boolean hasAnticode() {
            // Presence is true in builder mode even when the sub-builder holds only defaults, and
            // this matches what buildPartial produces: a non-null anticode.
            return anticodeBuilder_ != null || anticode_ != null;
        }

        /**
         * <pre>
         ** 包头
         * </pre>
         *
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        @Override
        public boolean hasPrheader() {
            // Same rule for the header: an existing field builder counts as a present header.
            return prheaderBuilder_ != null || prheader_ != null;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_ModifyPwdByCodeReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ModifyPwdByCodeReq.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always ready to build.
            return true;
        }

        /**
         * <pre>
         * anticode
         * </pre>
         *
         * <code>.MelleVia.LoginServer.ProtoAntiCode anticode = 7;</code>
         */
        public Builder mergeAnticode(ProtoAntiCode value) {
            // In plain mode an existing anticode is combined with value field by field and the
            // result becomes the new value; when none exists, value is taken as it is.
            if (anticodeBuilder_ == null) {
                if (anticode_ != null) {
                    anticode_ =
                            ProtoAntiCode.newBuilder(anticode_).mergeFrom(value).buildPartial();
                } else {
                    anticode_ = value;
                }
                onChanged();
            } else {
                anticodeBuilder_.mergeFrom(value);
            }

            return this;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parses a whole new message and then merges it in; if parsing fails, the partial
            // message attached to the exception is still merged in the finally block before the
            // cause is rethrown as an IOException.
            ModifyPwdByCodeReq parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ModifyPwdByCodeReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Messages of this exact class take the typed merge below; any other Message goes to
            // the base class, which merges through reflection.
            if (other instanceof ModifyPwdByCodeReq) {
                return mergeFrom((ModifyPwdByCodeReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ModifyPwdByCodeReq other) {
            // Merging the empty instance would change nothing, so the method returns early without
            // calling onChanged.
            if (other == ModifyPwdByCodeReq.getDefaultInstance()) {
                return this;
            }
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            // Only non-empty strings overwrite; for example, merging an other whose user is ""
            // into a builder whose user is "a" leaves "a", so a merge can never clear a string
            // field.
            if (!other.getContext()
                    .isEmpty()) {
                // The raw field is copied, not the decoded String, so a ByteString form moves over
                // without a decode and encode.
                context_ = other.context_;
                onChanged();
            }
            if (!other.getSessiondata()
                    .isEmpty()) {
                sessiondata_ = other.sessiondata_;
                onChanged();
            }
            if (!other.getDynCode()
                    .isEmpty()) {
                dynCode_ = other.dynCode_;
                onChanged();
            }
            if (!other.getUser()
                    .isEmpty()) {
                user_ = other.user_;
                onChanged();
            }
            if (!other.getCode()
                    .isEmpty()) {
                code_ = other.code_;
                onChanged();
            }
            // A present anticode is merged into the existing one through mergeAnticode instead of
            // replacing it.
            if (other.hasAnticode()) {
                mergeAnticode(other.getAnticode());
            }
            // A non-empty password string in other replaces the current one, whatever is stored
            // here now.
            if (!other.getSha1Pwd()
                    .isEmpty()) {
                sha1Pwd_ = other.sha1Pwd_;
                onChanged();
            }
            if (!other.getOtp()
                    .isEmpty()) {
                otp_ = other.otp_;
                onChanged();
            }
            if (!other.getExt()
                    .isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            // Marks the builder changed once more at the end, so the parent is notified even when
            // every field check above was skipped.
            onChanged();
            return this;
        }

        /**
         * <pre>
         ** 包头
         * </pre>
         *
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder mergePrheader(ProtoHeader value) {
            // Plain mode combines with an existing header field by field, or takes value as it is
            // when none exists; builder mode merges into the live sub-builder.
            if (prheaderBuilder_ == null) {
                if (prheader_ != null) {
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

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Unknown fields passed in are dropped, in line with getUnknownFields always being
            // empty.
            return this;
        }

        /**
         * <pre>
         * anticode
         * </pre>
         *
         * <code>.MelleVia.LoginServer.ProtoAntiCode anticode = 7;</code>
         */
        public Builder setAnticode(
                ProtoAntiCode.Builder builderForValue) {
            if (anticodeBuilder_ == null) {
                // build on the given builder throws if that message is not initialized; later
                // changes to builderForValue do not affect this field.
                anticode_ = builderForValue.build();
                onChanged();
            } else {
                anticodeBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         * anticode
         * </pre>
         *
         * <code>.MelleVia.LoginServer.ProtoAntiCode anticode = 7;</code>
         */
        public Builder setAnticode(ProtoAntiCode value) {
            // In plain mode a null value is rejected with NullPointerException before anything is
            // stored; in builder mode the value goes to setMessage.
            if (anticodeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                anticode_ = value;

                onChanged();
            } else {
                anticodeBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         * 验证码
         * </pre>
         *
         * <code>string code = 6;</code>
         */
        public Builder setCode(
                String value) {
            // Null is rejected, while "" is accepted and acts like clearCode, because empty
            // strings are not serialized.
            if (value == null) {
                throw new NullPointerException();
            }

            code_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 验证码
         * </pre>
         *
         * <code>string code = 6;</code>
         */
        public Builder setCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
            // UTF-8, so the String getters can always decode what is stored.
            checkByteStringIsUtf8(value);

            code_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 上下文内容
         * </pre>
         *
         * <code>string context = 2;</code>
         */
        public Builder setContext(
                String value) {
            // Null is rejected; the String is stored as given and encoded only when bytes are
            // first needed.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 上下文内容
         * </pre>
         *
         * <code>string context = 2;</code>
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects byte strings that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 动态码
         * </pre>
         *
         * <code>string dyn_code = 4;</code>
         */
        public Builder setDynCode(
                String value) {
            // Null is rejected, and "" makes the dynamic code absent from the serialized bytes.
            if (value == null) {
                throw new NullPointerException();
            }

            dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 动态码
         * </pre>
         *
         * <code>string dyn_code = 4;</code>
         */
        public Builder setDynCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects byte strings that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);

            dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>string ext = 10;</code>
         */
        public Builder setExt(
                String value) {
            // Null is rejected; ext stores any non-null text.
            if (value == null) {
                throw new NullPointerException();
            }

            ext_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 扩展字段
         * </pre>
         *
         * <code>string ext = 10;</code>
         */
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects byte strings that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // Reflection path; the base class routes the descriptor to this builder's typed fields
            // through the accessor table.
            return super.setField(field, value);
        }

        /**
         * <pre>
         * 动态密码
         * </pre>
         *
         * <code>string otp = 9;</code>
         */
        public Builder setOtp(
                String value) {
            // Null is rejected, and "" leaves otp out of the serialized bytes.
            if (value == null) {
                throw new NullPointerException();
            }

            otp_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 动态密码
         * </pre>
         *
         * <code>string otp = 9;</code>
         */
        public Builder setOtpBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects byte strings that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);

            otp_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         ** 包头
         * </pre>
         *
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder setPrheader(
                ProtoHeader.Builder builderForValue) {
            if (prheaderBuilder_ == null) {
                // Builds the given builder now, so later changes to builderForValue do not affect
                // the stored header.
                prheader_ = builderForValue.build();
                onChanged();
            } else {
                prheaderBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         ** 包头
         * </pre>
         *
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public Builder setPrheader(ProtoHeader value) {
            // Null is rejected in plain mode; in builder mode the value replaces the sub-builder's
            // content and any sub-builder handed out earlier sees the new value.
            if (prheaderBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                prheader_ = value;

                onChanged();
            } else {
                prheaderBuilder_.setMessage(value);
            }

            return this;
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        /**
         * <pre>
         * session_data
         * </pre>
         *
         * <code>string sessiondata = 3;</code>
         */
        public Builder setSessiondata(
                String value) {
            // Null is rejected, and "" leaves the session data out of the serialized bytes.
            if (value == null) {
                throw new NullPointerException();
            }

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * session_data
         * </pre>
         *
         * <code>string sessiondata = 3;</code>
         */
        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects byte strings that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 用户密码
         * </pre>
         *
         * <code>string sha1pwd = 8;</code>
         */
        public Builder setSha1Pwd(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // The given text is stored exactly as passed; this builder neither hashes it nor
            // checks its length or format.
            sha1Pwd_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 用户密码
         * </pre>
         *
         * <code>string sha1pwd = 8;</code>
         */
        public Builder setSha1PwdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects byte strings that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);

            sha1Pwd_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // The argument is ignored and the builder keeps no unknown fields.
            return this;
        }

        /**
         * <pre>
         * 用户名
         * </pre>
         *
         * <code>string user = 5;</code>
         */
        public Builder setUser(
                String value) {
            // Null is rejected, and "" leaves the user out of the serialized bytes.
            if (value == null) {
                throw new NullPointerException();
            }

            user_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 用户名
         * </pre>
         *
         * <code>string user = 5;</code>
         */
        public Builder setUserBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects byte strings that are not valid UTF-8 before storing them.
            checkByteStringIsUtf8(value);

            user_ = value;
            onChanged();
            return this;
        }
    }
}
