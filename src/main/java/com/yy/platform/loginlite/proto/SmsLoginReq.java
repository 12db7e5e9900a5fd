/*
 * Holds an immutable protocol-buffer message with two nested message fields (1 and 7) and six
 * string fields (2 to 6 and 8), together with a mutable builder nested inside it. Bytes come in
 * through PARSER, which runs the stream constructor tag by tag, and go out through writeTo;
 * getSerializedSize applies the same per-field checks so the computed length matches what is
 * written. Each string field holds either a String or a UTF-8 ByteString, and its getters convert
 * lazily and cache the converted form back into the field. Callers assemble instances with
 * SmsLoginReqBuilder, whose buildPartial copies its fields into a new message, while toBuilder and
 * mergeFrom carry values the other way. DEFAULT_INSTANCE, with empty strings and absent nested
 * messages, is the shared empty value that getters, clears and merges fall back on.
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
 * <pre>
 *短信登录request
 * </pre>
 *
 * Protobuf type {@code MelleVia.LoginServer.SmsLoginReq}
 */
public  final class SmsLoginReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:MelleVia.LoginServer.SmsLoginReq)
        SmsLoginReqOrBuilder {
    public static final long serialVersionUID = 0L;

    // Use SmsLoginReq.newBuilder() to construct.
    public SmsLoginReq(GeneratedMessageV3.Builder<?> builder) {
        // Sets up only the base message state. None of the outer class's fields has an
        // initializer, so they stay null here until SmsLoginReqBuilder.buildPartial assigns every
        // one of them right after this call.
        super(builder);
    }

    /**
     * Gives every string field the empty default and leaves both nested message fields null, which
     * the has-methods report as absent. DEFAULT_INSTANCE is made this way, and the parsing
     * constructor calls it first.
     */
    public SmsLoginReq() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        user_ = "";
        smscode_ = "";
        ext_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Always reports an empty unknown-field set. Tags that the parsing loop does not recognise
        // are skipped and are not kept anywhere on the message.
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Decodes one message from the stream by reading tags until the end of input. It fills the
     * fields in place, so a field that appears twice follows the merge or overwrite rule of its
     * case.
     */
    public SmsLoginReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the empty defaults, so any field absent from the input keeps "" or null.
        this();
        try {
            boolean done = false;
            while (!done) {
                // A tag is (fieldNumber << 3) | wireType, and readTag returns 0 at the end of
                // input. Field 2 with length-delimited wire type 2 gives (2 << 3) | 2 = 18, which
                // is the context case below.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 10 = (1 << 3) | 2, so this is field 1 sent as a length-delimited embedded
                    // message.
                    case 10: {
                        ProtoHeader.Builder subBuilder = null;
                        // If field 1 has already been read, the earlier header is turned into a
                        // builder and the new occurrence is merged into it rather than replacing
                        // it. Set fields of the later copy win, and fields it leaves unset keep
                        // the earlier values.
                        if (prheader_ != null) {
                            subBuilder = prheader_.toBuilder();
                        }
                        prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(prheader_);
                            prheader_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 18: {
                        // Rejects bytes that are not valid UTF-8 with
                        // InvalidProtocolBufferException. A repeated string field simply
                        // overwrites, so the last occurrence wins.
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

                        smscode_ = s;
                        break;
                    }
                    case 58: {
                        // 58 = (7 << 3) | 2. This case uses the same merge-on-repeat handling as
                        // field 1, but for the anti-code message.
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
                        // 66 = (8 << 3) | 2, the last known field. Any other tag falls through to
                        // the default case.
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                    default: {
                        // skipField consumes and discards an unrecognised field and returns true.
                        // It returns false on an end-group tag, which stops the loop the same way
                        // tag 0 does.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled object to the exception, so a caller such as the
            // builder's stream mergeFrom can still recover the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped in the protocol exception type so the constructor
            // throws only one checked exception, and they carry the partial message too.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on every exit path, whether success or a thrown error, so the object handed out
            // through the exception is finalised as well.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Returns the static descriptor held by LoginServerProto. Reflection-based operations such
        // as field accessors and the base equals rely on it.
        return LoginServerProto.internal_static_MelleVia_LoginServer_SmsLoginReq_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the shared accessor table to this class and its builder.
        // ensureFieldAccessorsInitialized does that work on the first call only and returns the
        // same table afterwards.
        return LoginServerProto.internal_static_MelleVia_LoginServer_SmsLoginReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        SmsLoginReq.class, SmsLoginReqBuilder.class);
    }

    public static final int PRHEADER_FIELD_NUMBER = 1;
    /**
     * A null value means the header is absent. It is never replaced by a default instance inside
     * the message.
     */
    public ProtoHeader prheader_;
    /**
     * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
     * @return Whether the prheader field is set.
     */
    @Override
    public boolean hasPrheader() {
        // Presence is judged only by non-null, so a header that was set but is empty still counts
        // as present.
        return prheader_ != null;
    }
    /**
     * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
     * @return The prheader.
     */
    @Override
    public ProtoHeader getPrheader() {
        // Never returns null. An absent header reads as ProtoHeader's default instance, which is
        // why callers must use hasPrheader to tell absent from empty.
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
    }
    /**
     * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
     */
    @Override
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        return getPrheader();
    }

    public static final int CONTEXT_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a UTF-8 ByteString, depending on which getter last touched it. It
     * is volatile, so a form that one thread's getter caches is visible to other threads.
     */
    public volatile Object context_;
    /**
     * <code>string context = 2;</code>
     * @return The context.
     */
    @Override
    public String getContext() {
        // Reads the field once into a local, so the type check and the cast act on the same object
        // even if another thread swaps the cached form in between.
        Object ref = context_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decodes the bytes once and stores the String back, so later getContext calls return
            // it without decoding again.
            String s = bs.toStringUtf8();
            context_ = s;
            return s;
        }
    }
    /**
     * <code>string context = 2;</code>
     * @return The bytes for context.
     */
    @Override
    public ByteString
    getContextBytes() {
        // The mirror of getContext. It encodes a String to UTF-8 and caches the ByteString. For
        // example, after parsing, context_ is a String; writeTo's call here turns it into a
        // ByteString, and a later getContext turns it back.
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

    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    public volatile Object sessiondata_;
    /**
     * <code>string sessiondata = 3;</code>
     * @return The sessiondata.
     */
    @Override
    public String getSessiondata() {
        // Uses the same lazy String/ByteString caching as context_. Parsing stores a String, and
        // the bytes getter caches the encoded form.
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
     * @return The bytes for sessiondata.
     */
    @Override
    public ByteString
    getSessiondataBytes() {
        // Encodes and caches in the same way as getContextBytes. writeTo and getSerializedSize
        // call this first to test for emptiness.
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

    public static final int DYN_CODE_FIELD_NUMBER = 4;
    public volatile Object dynCode_;
    /**
     * <code>string dyn_code = 4;</code>
     * @return The dynCode.
     */
    @Override
    public String getDynCode() {
        // Uses the same dual storage as context_ for field 4.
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
     * @return The bytes for dynCode.
     */
    @Override
    public ByteString
    getDynCodeBytes() {
        // Caches the encoded bytes of field 4. An empty result means the field is skipped on
        // output.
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

    public static final int USER_FIELD_NUMBER = 5;
    public volatile Object user_;
    /**
     * <code>string user = 5;</code>
     * @return The user.
     */
    @Override
    public String getUser() {
        // Uses the same dual storage as context_ for field 5.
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
     * @return The bytes for user.
     */
    @Override
    public ByteString
    getUserBytes() {
        // Caches the encoded bytes of field 5. The form cached here is what writeString and
        // computeStringSize later receive.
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

    public static final int SMSCODE_FIELD_NUMBER = 6;
    public volatile Object smscode_;
    /**
     * <code>string smscode = 6;</code>
     * @return The smscode.
     */
    @Override
    public String getSmscode() {
        // Uses the same dual storage as context_ for field 6.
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
     * @return The bytes for smscode.
     */
    @Override
    public ByteString
    getSmscodeBytes() {
        // Caches the encoded bytes of field 6 in the same way as the other string fields.
        Object ref = smscode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            smscode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PRANTICODE_FIELD_NUMBER = 7;
    /**
     * A null value means absent, exactly as for prheader_.
     */
    public ProtoAntiCode pranticode_;
    /**
     * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
     * @return Whether the pranticode field is set.
     */
    @Override
    public boolean hasPranticode() {
        return pranticode_ != null;
    }
    /**
     * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
     * @return The pranticode.
     */
    @Override
    public ProtoAntiCode getPranticode() {
        // Never returns null. An absent value reads as ProtoAntiCode's default instance.
        return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
    }
    /**
     * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
     */
    @Override
    public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
        return getPranticode();
    }

    public static final int EXT_FIELD_NUMBER = 8;
    public volatile Object ext_;
    /**
     * <code>string ext = 8;</code>
     * @return The ext.
     */
    @Override
    public String getExt() {
        // Uses the same dual storage as context_ for field 8.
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
     * <code>string ext = 8;</code>
     * @return The bytes for ext.
     */
    @Override
    public ByteString
    getExtBytes() {
        // Caches the encoded bytes of field 8 in the same way as the other string fields.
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
     * A value of -1 means not yet computed, 1 means initialized and 0 means not initialized. This
     * message only ever stores 1.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field here is checked for being required, so the first call records 1 and every call
        // returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order. Absent nested messages are skipped,
        // but a present empty message is still written as a zero-length entry.
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        // An empty string equals the proto3 default, so it is not written at all. Reading the
        // output back yields "" anyway, which keeps equals unaffected by the round trip.
        if (!getContextBytes().isEmpty()) {
            // writeString accepts the raw Object, whether String or ByteString. The
            // getContextBytes call in the check above has just cached the ByteString form, so no
            // second encoding happens here.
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
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, ext_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1, which marks it as not yet computed. After the first full
        // computation, later calls return the stored value directly.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each condition here must match writeTo exactly. An enclosing message writes this size as
        // a length prefix, and a mismatch would make the prefix disagree with the bytes that
        // follow.
        if (prheader_ != null) {
            // Counts the tag, the varint length prefix and the nested message's own serialized
            // size.
            size += CodedOutputStream
                    .computeMessageSize(1, getPrheader());
        }
        if (!getContextBytes().isEmpty()) {
            // Counts the tag, the length varint and the UTF-8 bytes. For context "abc", that is 1
            // tag byte + 1 length byte + 3 data bytes = 5.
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
            size += CodedOutputStream
                    .computeMessageSize(7, getPranticode());
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, ext_);
        }
        // Stores the result so that writing this message inside a parent does not recompute the
        // nested sizes again.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity short-circuit. It also covers comparing DEFAULT_INSTANCE with itself.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SmsLoginReq)) {
            // Any other type is handed to the base message comparison instead of returning false
            // directly.
            return super.equals(obj);
        }
        SmsLoginReq other = (SmsLoginReq) obj;

        // Presence is compared before content, so an absent header and a present but empty header
        // make the messages unequal.
        if (hasPrheader() != other.hasPrheader()) return false;
        if (hasPrheader()) {
            if (!getPrheader()
                    .equals(other.getPrheader())) return false;
        }
        // Strings are compared by decoded value, so a String-held and a ByteString-held copy of
        // the same text are equal, and an unset string equals "".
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
        if (!getExt()
                .equals(other.getExt())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A stored value of 0 means not yet computed. A hash that really works out to 0 is
        // therefore recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in each field number before its value, so the same text in two different fields
        // contributes differently. Hashing starts from 41 and the descriptor, so messages of other
        // types diverge immediately.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        // Message fields add to the hash only when present, which keeps hashCode consistent with
        // equals' presence check.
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
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        // Folds in the inherited unknownFields set, which the hash includes like any other part of
        // the message.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static SmsLoginReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // PARSER.parseFrom parses and then checks isInitialized, and that check always passes for
        // this message.
        return PARSER.parseFrom(data);
    }
    public static SmsLoginReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SmsLoginReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static SmsLoginReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SmsLoginReq parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException unwraps the protocol exception, so plain I/O errors from the stream
        // reach the caller as the original IOException.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static SmsLoginReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static SmsLoginReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so several messages
        // can share one stream. It returns null if the stream is already at its end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static SmsLoginReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads directly from an existing coded stream, which lets a caller reuse one CodedInputStream
     * for several reads.
     */
    public static SmsLoginReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static SmsLoginReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public SmsLoginReqBuilder newBuilderForType() { return newBuilder(); }
    public static SmsLoginReqBuilder newBuilder() {
        // toBuilder on DEFAULT_INSTANCE takes its shortcut, so this always returns a fresh, empty
        // builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static SmsLoginReqBuilder newBuilder(SmsLoginReq prototype) {
        // Copies from prototype by the mergeFrom rules: only non-empty strings and present nested
        // messages are taken.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public SmsLoginReqBuilder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge. Any other instance is
        // copied into a new builder, and later edits to that builder leave this message untouched.
        return this == DEFAULT_INSTANCE
                ? new SmsLoginReqBuilder() : new SmsLoginReqBuilder().mergeFrom(this);
    }

    @Override
    public SmsLoginReqBuilder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // The parent is notified through onChanged when this builder changes, which lets an
        // enclosing builder invalidate its own cached state.
        SmsLoginReqBuilder builder = new SmsLoginReqBuilder(parent);
        return builder;
    }
    /**
     * <pre>
     *短信登录request
     * </pre>
     *
     * Protobuf type {@code MelleVia.LoginServer.SmsLoginReq}
     */
    public static final class SmsLoginReqBuilder extends
            GeneratedMessageV3.Builder<SmsLoginReqBuilder> implements
            // @@protoc_insertion_point(builder_implements:MelleVia.LoginServer.SmsLoginReq)
            SmsLoginReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_SmsLoginReq_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Shares the same accessor table as the message class, because it is bound to both
            // classes at once.
            return LoginServerProto.internal_static_MelleVia_LoginServer_SmsLoginReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SmsLoginReq.class, SmsLoginReqBuilder.class);
        }

        // Construct using SmsLoginReq.newBuilder()
        public SmsLoginReqBuilder() {
            // Uses the no-argument form, which has no parent. Changes made here notify nobody
            // else.
            maybeForceBuilderInitialization();
        }

        public SmsLoginReqBuilder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        @Override
        public SmsLoginReqBuilder clear() {
            // Resets the inherited base state before the fields declared here.
            super.clear();
            // Both branches null the stored header. When a field builder exists it is also
            // dropped, so the next getPrheaderBuilder makes a fresh one, and any
            // ProtoHeader.Builder handed out earlier is detached.
            if (prheaderBuilder_ == null) {
                prheader_ = null;
            } else {
                prheader_ = null;
                prheaderBuilder_ = null;
            }
            // Resets each string to "", the value DEFAULT_INSTANCE holds, so a cleared builder
            // builds a message equal to the default.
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
            ext_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_SmsLoginReq_descriptor;
        }

        @Override
        public SmsLoginReq getDefaultInstanceForType() {
            return SmsLoginReq.getDefaultInstance();
        }

        @Override
        public SmsLoginReq build() {
            // Builds first and then checks initialization. Since that check always returns true
            // here, build never throws the uninitialized-message exception.
            SmsLoginReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SmsLoginReq buildPartial() {
            // The new message gets each field assigned directly below. Strings are shared as
            // whatever immutable String or ByteString the builder holds, so later builder changes
            // cannot alter the result.
            SmsLoginReq result = new SmsLoginReq(this);

            // Takes the header from whichever slot currently owns it. With a field builder
            // present, it builds the nested message at this point.
            if (prheaderBuilder_ == null) {
                result.prheader_ = prheader_;
            } else {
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
            result.ext_ = ext_;
            // Marks the builder as built. The next change then notifies the parent again instead
            // of being treated as already reported.
            onBuilt();
            return result;
        }

        @Override
        public SmsLoginReqBuilder clone() {
            return super.clone();
        }
        @Override
        public SmsLoginReqBuilder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public SmsLoginReqBuilder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public SmsLoginReqBuilder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public SmsLoginReqBuilder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public SmsLoginReqBuilder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public SmsLoginReqBuilder mergeFrom(Message other) {
            // A message of this exact type takes the field-by-field path below. Any other message
            // goes through the base class's reflection-driven merge.
            if (other instanceof SmsLoginReq) {
                return mergeFrom((SmsLoginReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public SmsLoginReqBuilder mergeFrom(SmsLoginReq other) {
            // Merging the default instance would change nothing, so it returns at once and does
            // not call onChanged.
            if (other == SmsLoginReq.getDefaultInstance()) return this;
            // Nested messages are merged rather than replaced, so fields set only in this
            // builder's header survive.
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            // Only non-empty strings overwrite. With builder context "a", merging an other whose
            // context is "" keeps "a", while an other with "b" makes it "b".
            if (!other.getContext().isEmpty()) {
                // Copies the raw field rather than the decoded value, so a ByteString already held
                // by the other message is reused without converting it.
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
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            // Called once more after all the fields, even when every per-field check was skipped.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Matches the message's isInitialized: there are no required fields, so a builder is
            // always ready to build.
            return true;
        }

        @Override
        public SmsLoginReqBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            SmsLoginReq parsedMessage = null;
            try {
                // parsePartialFrom skips the initialization check and simply runs the stream
                // constructor.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Recovers the partly filled message that the parsing constructor attached with
                // setUnfinishedMessage.
                parsedMessage = (SmsLoginReq) e.getUnfinishedMessage();
                // If the protocol exception wraps an IOException, that original IOException is
                // thrown; otherwise the protocol exception itself is.
                throw e.unwrapIOException();
            } finally {
                // Runs in finally, so fields read before a failure are merged into this builder
                // even though the exception still propagates.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Field 1 has two storage slots. Until getPrheaderFieldBuilder runs, the value lives here;
         * after that, prheaderBuilder_ owns it and this slot stays null.
         */
        public ProtoHeader prheader_ = null;
        public SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
        /**
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         * @return Whether the prheader field is set.
         */
        public boolean hasPrheader() {
            // Reports present when either slot holds something. Once a field builder exists, the
            // header counts as present even if it is still empty.
            return prheaderBuilder_ != null || prheader_ != null;
        }
        /**
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         * @return The prheader.
         */
        public ProtoHeader getPrheader() {
            // Never returns null. It reads from the field builder when one exists, otherwise from
            // prheader_, falling back to the default instance.
            if (prheaderBuilder_ == null) {
                return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
            } else {
                return prheaderBuilder_.getMessage();
            }
        }
        /**
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public SmsLoginReqBuilder setPrheader(ProtoHeader value) {
            if (prheaderBuilder_ == null) {
                if (value == null) {
                    // The null check applies only on the plain-slot path. In field-builder mode
                    // the value goes straight to setMessage.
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
        public SmsLoginReqBuilder setPrheader(
                ProtoHeader.Builder builderForValue) {
            if (prheaderBuilder_ == null) {
                // Builds the given builder immediately, so later changes to builderForValue do not
                // reach this field. A null builderForValue throws NullPointerException on this
                // call.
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
        public SmsLoginReqBuilder mergePrheader(ProtoHeader value) {
            if (prheaderBuilder_ == null) {
                if (prheader_ != null) {
                    // Merges value into a copy of the existing header: fields set in value
                    // override, and others keep their old values. buildPartial skips any
                    // required-field check on the result.
                    prheader_ =
                            ProtoHeader.newBuilder(prheader_).mergeFrom(value).buildPartial();
                } else {
                    // With no existing header, the given value is stored as it is.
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
        public SmsLoginReqBuilder clearPrheader() {
            if (prheaderBuilder_ == null) {
                prheader_ = null;
                onChanged();
            } else {
                // Drops the field builder as well, so hasPrheader turns false and a
                // ProtoHeader.Builder returned earlier is no longer linked to this builder.
                prheader_ = null;
                prheaderBuilder_ = null;
            }

            return this;
        }
        /**
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public ProtoHeader.Builder getPrheaderBuilder() {

            // Marks the builder changed and switches field 1 to field-builder mode. From then on
            // hasPrheader is true, even if the returned builder is never edited.
            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }
        /**
         * <code>.MelleVia.LoginServer.ProtoHeader prheader = 1;</code>
         */
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            // Avoids building a message. With a field builder present, it returns the live nested
            // builder view.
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
        private SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
            if (prheaderBuilder_ == null) {
                // Seeds the field builder with the current header, or the default if absent, and
                // links it to this builder as parent so nested edits call back into onChanged.
                prheaderBuilder_ = new SingleFieldBuilderV3<
                        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>(
                        getPrheader(),
                        getParentForChildren(),
                        isClean());
                // Empties the plain slot so the field builder is the single owner of the header
                // value from this point.
                prheader_ = null;
            }
            return prheaderBuilder_;
        }

        /**
         * Uses the same String/ByteString dual storage as the message field, starting as "".
         * Unlike the message field, it is not volatile.
         */
        public Object context_ = "";
        /**
         * <code>string context = 2;</code>
         * @return The context.
         */
        public String getContext() {
            // Decodes and caches in the same way as the message's getter, with the branches in the
            // opposite order.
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
         * <code>string context = 2;</code>
         * @return The bytes for context.
         */
        public ByteString
        getContextBytes() {
            // Encodes and caches the ByteString form, so a following buildPartial passes the bytes
            // on unchanged.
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
         * <code>string context = 2;</code>
         * @param value The context to set.
         * @return This builder for chaining.
         */
        public SmsLoginReqBuilder setContext(
                String value) {
            // Rejects null. An empty string is accepted and later behaves as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string context = 2;</code>
         * @return This builder for chaining.
         */
        public SmsLoginReqBuilder clearContext() {

            // Resets to the default instance's value, which is "".
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }
        /**
         * <code>string context = 2;</code>
         * @param value The bytes for context to set.
         * @return This builder for chaining.
         */
        public SmsLoginReqBuilder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them, so every ByteString held
            // here decodes cleanly later.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        public Object sessiondata_ = "";
        /**
         * <code>string sessiondata = 3;</code>
         * @return The sessiondata.
         */
        public String getSessiondata() {
            // Uses the same lazy decoding as getContext for field 3.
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
         * <code>string sessiondata = 3;</code>
         * @return The bytes for sessiondata.
         */
        public ByteString
        getSessiondataBytes() {
            // Uses the same lazy encoding as getContextBytes for field 3.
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
         * <code>string sessiondata = 3;</code>
         * @param value The sessiondata to set.
         * @return This builder for chaining.
         */
        public SmsLoginReqBuilder setSessiondata(
                String value) {
            // Rejects null. Empty is allowed and acts as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            sessiondata_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string sessiondata = 3;</code>
         * @return This builder for chaining.
         */
        public SmsLoginReqBuilder clearSessiondata() {

            // Restores "" from the default instance.
            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }
        /**
         * <code>string sessiondata = 3;</code>
         * @param value The bytes for sessiondata to set.
         * @return This builder for chaining.
         */
        public SmsLoginReqBuilder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing raw bytes, as in setContextBytes.
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        public Object dynCode_ = "";
        /**
         * <code>string dyn_code = 4;</code>
         * @return The dynCode.
         */
        public String getDynCode() {
            // Uses the same lazy decoding as getContext for field 4.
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
         * <code>string dyn_code = 4;</code>
         * @return The bytes for dynCode.
         */
        public ByteString
        getDynCodeBytes() {
            // Uses the same lazy encoding as getContextBytes for field 4.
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
         * <code>string dyn_code = 4;</code>
         * @param value The dynCode to set.
         * @return This builder for chaining.
         */
        public SmsLoginReqBuilder setDynCode(
                String value) {
            // Rejects null. Empty is allowed and acts as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            dynCode_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string dyn_code = 4;</code>
         * @return This builder for chaining.
         */
        public SmsLoginReqBuilder clearDynCode() {

            // Restores "" from the default instance.
            dynCode_ = getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }
        /**
         * <code>string dyn_code = 4;</code>
         * @param value The bytes for dynCode to set.
         * @return This builder for chaining.
         */
        public SmsLoginReqBuilder setDynCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing raw bytes, as in setContextBytes.
            checkByteStringIsUtf8(value);

            dynCode_ = value;
            onChanged();
            return this;
        }

        public Object user_ = "";
        /**
         * <code>string user = 5;</code>
         * @return The user.
         */
        public String getUser() {
            // Uses the same lazy decoding as getContext for field 5.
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
         * <code>string user = 5;</code>
         * @return The bytes for user.
         */
        public ByteString
        getUserBytes() {
            // Uses the same lazy encoding as getContextBytes for field 5.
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
         * <code>string user = 5;</code>
         * @param value The user to set.
         * @return This builder for chaining.
         */
        public SmsLoginReqBuilder setUser(
                String value) {
            // Rejects null. Empty is allowed and acts as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            user_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string user = 5;</code>
         * @return This builder for chaining.
         */
        public SmsLoginReqBuilder clearUser() {

            // Restores "" from the default instance.
            user_ = getDefaultInstance().getUser();
            onChanged();
            return this;
        }
        /**
         * <code>string user = 5;</code>
         * @param value The bytes for user to set.
         * @return This builder for chaining.
         */
        public SmsLoginReqBuilder setUserBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing raw bytes, as in setContextBytes.
            checkByteStringIsUtf8(value);

            user_ = value;
            onChanged();
            return this;
        }

        public Object smscode_ = "";
        /**
         * <code>string smscode = 6;</code>
         * @return The smscode.
         */
        public String getSmscode() {
            // Uses the same lazy decoding as getContext for field 6.
            Object ref = smscode_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                smscode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string smscode = 6;</code>
         * @return The bytes for smscode.
         */
        public ByteString
        getSmscodeBytes() {
            // Uses the same lazy encoding as getContextBytes for field 6.
            Object ref = smscode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                smscode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string smscode = 6;</code>
         * @param value The smscode to set.
         * @return This builder for chaining.
         */
        public SmsLoginReqBuilder setSmscode(
                String value) {
            // Rejects null. Empty is allowed and acts as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            smscode_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string smscode = 6;</code>
         * @return This builder for chaining.
         */
        public SmsLoginReqBuilder clearSmscode() {

            // Restores "" from the default instance.
            smscode_ = getDefaultInstance().getSmscode();
            onChanged();
            return this;
        }
        /**
         * <code>string smscode = 6;</code>
         * @param value The bytes for smscode to set.
         * @return This builder for chaining.
         */
        public SmsLoginReqBuilder setSmscodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing raw bytes, as in setContextBytes.
            checkByteStringIsUtf8(value);

            smscode_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 7 uses the same two-slot storage as field 1. This slot is used until
         * getPranticodeFieldBuilder hands ownership to pranticodeBuilder_.
         */
        public ProtoAntiCode pranticode_ = null;
        public SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> pranticodeBuilder_;
        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
         * @return Whether the pranticode field is set.
         */
        public boolean hasPranticode() {
            // Reports present when either slot is non-null, so calling getPranticodeBuilder alone
            // makes the field present.
            return pranticodeBuilder_ != null || pranticode_ != null;
        }
        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
         * @return The pranticode.
         */
        public ProtoAntiCode getPranticode() {
            // Never returns null. It prefers the field builder, then the stored value, then the
            // default instance.
            if (pranticodeBuilder_ == null) {
                return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
            } else {
                return pranticodeBuilder_.getMessage();
            }
        }
        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public SmsLoginReqBuilder setPranticode(ProtoAntiCode value) {
            if (pranticodeBuilder_ == null) {
                // The null check applies only on the plain-slot path, as with setPrheader.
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
        public SmsLoginReqBuilder setPranticode(
                ProtoAntiCode.Builder builderForValue) {
            if (pranticodeBuilder_ == null) {
                // Builds immediately, so later changes to builderForValue do not affect the stored
                // value.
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
        public SmsLoginReqBuilder mergePranticode(ProtoAntiCode value) {
            if (pranticodeBuilder_ == null) {
                if (pranticode_ != null) {
                    // Merges value over a copy of the existing anti-code: fields set in value win,
                    // and the rest keep their earlier values.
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
        public SmsLoginReqBuilder clearPranticode() {
            if (pranticodeBuilder_ == null) {
                pranticode_ = null;
                onChanged();
            } else {
                // Drops the field builder as well, which detaches any ProtoAntiCode.Builder
                // returned earlier.
                pranticode_ = null;
                pranticodeBuilder_ = null;
            }

            return this;
        }
        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public ProtoAntiCode.Builder getPranticodeBuilder() {

            // Marks the builder changed and switches field 7 into field-builder mode. After that,
            // hasPranticode reports true.
            onChanged();
            return getPranticodeFieldBuilder().getBuilder();
        }
        /**
         * <code>.MelleVia.LoginServer.ProtoAntiCode pranticode = 7;</code>
         */
        public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
            // Returns the live nested builder view when one exists, without building a message.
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
        private SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>
        getPranticodeFieldBuilder() {
            if (pranticodeBuilder_ == null) {
                // Seeds the field builder with the current value, or the default, and registers
                // this builder as parent for change notification.
                pranticodeBuilder_ = new SingleFieldBuilderV3<
                        ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>(
                        getPranticode(),
                        getParentForChildren(),
                        isClean());
                // Clears the plain slot so only the field builder holds field 7's value.
                pranticode_ = null;
            }
            return pranticodeBuilder_;
        }

        public Object ext_ = "";
        /**
         * <code>string ext = 8;</code>
         * @return The ext.
         */
        public String getExt() {
            // Uses the same lazy decoding as getContext for field 8.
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
         * <code>string ext = 8;</code>
         * @return The bytes for ext.
         */
        public ByteString
        getExtBytes() {
            // Uses the same lazy encoding as getContextBytes for field 8.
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
         * <code>string ext = 8;</code>
         * @param value The ext to set.
         * @return This builder for chaining.
         */
        public SmsLoginReqBuilder setExt(
                String value) {
            // Rejects null. Empty is allowed and acts as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            ext_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string ext = 8;</code>
         * @return This builder for chaining.
         */
        public SmsLoginReqBuilder clearExt() {

            // Restores "" from the default instance.
            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }
        /**
         * <code>string ext = 8;</code>
         * @param value The bytes for ext to set.
         * @return This builder for chaining.
         */
        public SmsLoginReqBuilder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before storing raw bytes, as in setContextBytes.
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }
        @Override
        public final SmsLoginReqBuilder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Ignores the given set and returns this builder unchanged, in line with the message
            // always reporting an empty unknown-field set.
            return this;
        }

        @Override
        public final SmsLoginReqBuilder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Also ignores its argument, so merging unknown fields leaves this builder as it was.
            return this;
        }


        // @@protoc_insertion_point(builder_scope:MelleVia.LoginServer.SmsLoginReq)
    }

    // @@protoc_insertion_point(class_scope:MelleVia.LoginServer.SmsLoginReq)
    public static final SmsLoginReq DEFAULT_INSTANCE;
    static {
        // Built once when the class loads, using the no-argument constructor, so it has "" in
        // every string field and null for both nested messages.
        DEFAULT_INSTANCE = new SmsLoginReq();
    }

    public static SmsLoginReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The single shared parser. Every parse entry point eventually reaches parsePartialFrom, which
     * runs the stream constructor.
     */
    public static final Parser<SmsLoginReq>
            PARSER = new AbstractParser<SmsLoginReq>() {
        @Override
        public SmsLoginReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each call creates a new message. If parsing fails, the partly filled instance
            // travels with the thrown exception.
            return new SmsLoginReq(input, extensionRegistry);
        }
    };

    public static Parser<SmsLoginReq> parser() {
        // Gives static access to the same parser that nested-message parsing and the parseFrom
        // helpers use.
        return PARSER;
    }

    @Override
    public Parser<SmsLoginReq> getParserForType() {
        // Instance-level access to PARSER, for code that holds only a message reference.
        return PARSER;
    }

    @Override
    public SmsLoginReq getDefaultInstanceForType() {
        // Returns the shared empty instance. It is the value that toBuilder and the builder's
        // mergeFrom compare against by identity.
        return DEFAULT_INSTANCE;
    }

}
