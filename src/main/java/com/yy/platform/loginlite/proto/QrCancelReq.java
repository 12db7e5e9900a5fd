/*
 * Defines a protobuf message with two optional nested messages (a header and an anti-code) and
 * four UTF-8 string fields, plus a Builder that assembles it. Bytes come in through PARSER, whose
 * parsePartialFrom calls the stream constructor to read tag by tag. Bytes go out through writeTo,
 * whose length getSerializedSize computes first using the same skip rules. Each string field holds
 * either a String or a ByteString and is converted on demand, with the converted form cached back
 * into the field. A Builder collects values and buildPartial copies them into a new message;
 * toBuilder and mergeFrom go the other way.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
 * Protobuf type {@code MelleVia.LoginServer.QrCancelReq}
 */
public final class QrCancelReq extends GeneratedMessageV3 implements QrCancelReqOrBuilder {
    /**
     * Field numbers from the message schema. Each is shifted left by three and combined with the
     * length-delimited wire type 2 to form the tags matched in the parsing constructor, so field 1
     * becomes tag 10 and field 6 becomes tag 50.
     */
    public static final int CONTEXT_FIELD_NUMBER = 3;
    public static final int EXT_FIELD_NUMBER = 6;
    public static final int PRANTICODE_FIELD_NUMBER = 2;
    public static final int PRHEADER_FIELD_NUMBER = 1;
    public static final int QRCODE_ID_FIELD_NUMBER = 5;
    public static final int USER_FIELD_NUMBER = 4;
    public static final long serialVersionUID = 0L;
    /**
     * Shared empty message: every string is empty and both nested messages are absent. newBuilder
     * starts from it, and Builder.mergeFrom returns early when handed this exact object.
     */
    public static final QrCancelReq DEFAULT_INSTANCE = new QrCancelReq();
    /**
     * Used by every static parseFrom and parseDelimitedFrom overload. It delegates to the stream
     * constructor, so a parse failure reaches the caller with the partly read message attached to
     * the exception.
     */
    public static final Parser<QrCancelReq> PARSER = new AbstractParser<QrCancelReq>() {
        public QrCancelReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new QrCancelReq(input, extensionRegistry);
        }
    };
    /**
     * Holds either a String or a ByteString. The getters replace it with whichever form they last
     * produced, so read it through getContext or getContextBytes rather than casting it directly.
     */
    public volatile Object context_;
    public volatile Object ext_;
    /**
     * Caches the isInitialized answer: -1 means not yet computed, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized;
    /**
     * Null means absent. getPranticode substitutes the default instance, so only hasPranticode can
     * tell an absent anti-code from an empty one.
     */
    public ProtoAntiCode pranticode_;
    /**
     * Null means absent, with the same rules as pranticode_; writeTo and getSerializedSize test
     * this raw field directly.
     */
    public ProtoHeader prheader_;
    public volatile Object qrcodeId_;
    /**
     * Like context_, holds a String or a ByteString, and its getters swap between the two forms.
     */
    public volatile Object user_;

    /**
     * Called by Builder.buildPartial, which fills in every field right after this returns; here
     * only the initialization cache is reset.
     */
    public QrCancelReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Reads fields until readTag returns 0 or skipField reports an end-group tag. A repeated
     * string field keeps its last value. A repeated nested message is merged into the one read
     * earlier instead of replacing it.
     */
    public QrCancelReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                // Tag 0 marks the end of the input.
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // Tag 10 is field 1. If the header already appeared earlier in the stream, the
                    // new occurrence is merged onto a builder of the old one, so both survive. For
                    // example, a header sent twice with different fields set ends up holding the
                    // union, and the later value wins where the two overlap.
                    ProtoHeader.Builder subBuilder = null;
                    if (this.prheader_ != null) {
                        subBuilder = this.prheader_.toBuilder();
                    }
                    this.prheader_ = input.readMessage(ProtoHeader.parser(), extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(this.prheader_);
                        this.prheader_ = subBuilder.buildPartial();
                    }
                } else if (tag == 18) {
                    // Tag 18 is field 2 and follows the same merge-on-repeat rule as the header.
                    ProtoAntiCode.Builder subBuilder2 = null;
                    if (this.pranticode_ != null) {
                        subBuilder2 = this.pranticode_.toBuilder();
                    }
                    this.pranticode_ = input.readMessage(ProtoAntiCode.parser(), extensionRegistry);
                    if (subBuilder2 != null) {
                        subBuilder2.mergeFrom(this.pranticode_);
                        this.pranticode_ = subBuilder2.buildPartial();
                    }
                } else if (tag == 26) {
                    // Tags 26, 34, 42 and 50 carry fields 3 to 6. readStringRequireUtf8 throws on
                    // invalid UTF-8 instead of storing it, and it returns a String, so a freshly
                    // parsed message holds Strings in all four fields.
                    this.context_ = input.readStringRequireUtf8();
                } else if (tag == 34) {
                    this.user_ = input.readStringRequireUtf8();
                } else if (tag == 42) {
                    this.qrcodeId_ = input.readStringRequireUtf8();
                } else if (tag == 50) {
                    this.ext_ = input.readStringRequireUtf8();
                } else if (!input.skipField(tag)) {
                    // Any other tag is skipped and its contents are not kept. skipField returns
                    // false for an end-group tag, which ends this message.
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this message lets callers recover the fields read before the error;
            // Builder.mergeFrom(CodedInputStream, ExtensionRegistryLite) merges exactly that
            // partial result.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Plain I/O failures are wrapped, so this constructor throws only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing ends normally or through an exception.
            makeExtensionsImmutable();
        }
    }

    /**
     * Used for DEFAULT_INSTANCE and as the first step of parsing. Nested messages stay null
     * (absent) and strings start empty, which are the values writeTo leaves out.
     */
    public QrCancelReq() {
        this.memoizedIsInitialized = -1;
        this.context_ = "";
        this.user_ = "";
        this.qrcodeId_ = "";
        this.ext_ = "";
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LoginServerProto.internal_static_MelleVia_LoginServer_QrCancelReq_descriptor;
    }

    /**
     * toBuilder recognises the default instance and returns a bare Builder without merging
     * anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the prototype's present nested messages and non-empty strings. The fresh Builder
     * already holds the defaults for everything else, so the result matches the prototype.
     */
    public static Builder newBuilder(QrCancelReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix before the message body, so several messages written with
     * writeDelimitedTo can be read one after another from the same stream.
     */
    public static QrCancelReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static QrCancelReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Any malformed input surfaces as InvalidProtocolBufferException. A truncated buffer is not
     * returned as a partial message.
     */
    public static QrCancelReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static QrCancelReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static QrCancelReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static QrCancelReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Unlike the ByteString and byte[] overloads, the stream overloads declare IOException and let
     * stream failures pass through unwrapped.
     */
    public static QrCancelReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static QrCancelReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static QrCancelReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static QrCancelReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<QrCancelReq> parser() {
        return PARSER;
    }

    /**
     * Compares presence and then value for each nested message, and then the four strings by their
     * decoded text. An absent header equals only another absent header, not one set to an empty
     * default. The two boolean variables take turns, each step folding in the earlier verdict, so
     * a single mismatch anywhere makes the result false.
     */
    public boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QrCancelReq)) {
            // An object of another type is handed to the superclass comparison instead of being
            // rejected here.
            return super.equals(obj);
        }
        QrCancelReq other = (QrCancelReq) obj;
        boolean result2 = hasPrheader() == other.hasPrheader();
        if (hasPrheader()) {
            if (!result2 || !getPrheader().equals(other.getPrheader())) {
                result = false;
            } else {
                result = true;
            }
            result2 = result;
        }
        if (hasPranticode() == other.hasPranticode()) {
            result = true;
        } else {
            result = false;
        }
        if (!result) {
            result2 = result;
        } else if (hasPranticode()) {
            result2 = result2 && getPranticode().equals(other.getPranticode());
        }
        if (!result2 || !getContext().equals(other.getContext())) {
            result = false;
        } else {
            result = true;
        }
        if (!result || !getUser().equals(other.getUser())) {
            result2 = false;
        } else {
            result2 = true;
        }
        if (!result2 || !getQrcodeId().equals(other.getQrcodeId())) {
            result = false;
        } else {
            result = true;
        }
        if (!result || !getExt().equals(other.getExt())) {
            result2 = false;
        } else {
            result2 = true;
        }
        return result2;
    }

    /**
     * The field holds a ByteString after getContextBytes or a builder's setContextBytes. The first
     * call here decodes it once as UTF-8 and stores the String back, so later calls return it
     * directly.
     */
    public String getContext() {
        Object ref = this.context_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.context_ = s;
        return s;
    }

    /**
     * Reverse of getContext: encodes a String to UTF-8 once and caches the ByteString.
     * getSerializedSize and writeTo both call this, so the second call reuses the cached bytes.
     */
    public ByteString getContextBytes() {
        Object ref = this.context_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.context_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public QrCancelReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Follows the same String and ByteString caching as getContext.
     */
    public String getExt() {
        Object ref = this.ext_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.ext_ = s;
        return s;
    }

    public ByteString getExtBytes() {
        Object ref = this.ext_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.ext_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public Parser<QrCancelReq> getParserForType() {
        return PARSER;
    }

    /**
     * Never returns null. An absent anti-code yields the shared default instance, so test
     * hasPranticode before treating the result as sent.
     */
    public ProtoAntiCode getPranticode() {
        ProtoAntiCode protoAntiCode = this.pranticode_;
        return protoAntiCode == null ? ProtoAntiCode.getDefaultInstance() : protoAntiCode;
    }

    public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
        return getPranticode();
    }

    /**
     * Never returns null; an absent header comes back as ProtoHeader's default instance.
     */
    public ProtoHeader getPrheader() {
        ProtoHeader protoHeader = this.prheader_;
        return protoHeader == null ? ProtoHeader.getDefaultInstance() : protoHeader;
    }

    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        return getPrheader();
    }

    public String getQrcodeId() {
        Object ref = this.qrcodeId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.qrcodeId_ = s;
        return s;
    }

    public ByteString getQrcodeIdBytes() {
        Object ref = this.qrcodeId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.qrcodeId_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Memoized in memoizedSize, where -1 means not yet computed. Each present nested message, and
     * each non-empty string, costs a tag, a length prefix and its content, which are exactly the
     * fields writeTo emits. For example, with only qrcodeId set to a 3-byte string, the size is 1
     * tag byte + 1 length byte + 3 = 5.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // Presence is tested on the raw field, because getPrheader never returns null.
        if (this.prheader_ != null) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, getPrheader());
        }
        if (this.pranticode_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, getPranticode());
        }
        // Empty strings are left out, so a string set to "" and one never set produce identical
        // bytes.
        if (!getContextBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(3, this.context_);
        }
        if (!getUserBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(4, this.user_);
        }
        if (!getQrcodeIdBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(5, this.qrcodeId_);
        }
        if (!getExtBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(6, this.ext_);
        }
        // Later calls return this stored value without recomputing, so it reflects the fields as
        // they were at the first call.
        this.memoizedSize = size2;
        return size2;
    }

    /**
     * Returns the empty set on every call, matching the parsing constructor, which skips
     * unrecognised tags without keeping them.
     */
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    public String getUser() {
        Object ref = this.user_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.user_ = s;
        return s;
    }

    public ByteString getUserBytes() {
        Object ref = this.user_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.user_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Presence is just non-null. The string fields have no such check because an empty string and
     * an unset one cannot be told apart.
     */
    public boolean hasPranticode() {
        return this.pranticode_ != null;
    }

    public boolean hasPrheader() {
        return this.prheader_ != null;
    }

    /**
     * Memoized in memoizedHashCode, where 0 means not computed, so a hash that really comes out as
     * 0 is recomputed on each call. It starts from the descriptor's hash, mixes in each present
     * nested message with its field number, then all four strings with their numbers, and finally
     * unknownFields.
     */
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hash = (779 + getDescriptorForType().hashCode()) * 37;
        if (hasPrheader()) {
            hash = (((hash + 1) * 53) + getPrheader().hashCode()) * 37;
        }
        if (hasPranticode()) {
            hash = (((hash + 2) * 53) + getPranticode().hashCode()) * 37;
        }
        int hash2 = ((((((((((((((((hash + 3) * 53) + getContext().hashCode()) * 37) + 4) * 53) + getUser().hashCode()) * 37) + 5) * 53) + getQrcodeId().hashCode()) * 37) + 6) * 53) + getExt().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash2;
        return hash2;
    }

    /**
     * Links the descriptor's fields to this class's and Builder's accessors for reflection; the
     * ensure call sets the table up on first use.
     */
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LoginServerProto.internal_static_MelleVia_LoginServer_QrCancelReq_fieldAccessorTable.ensureFieldAccessorsInitialized(QrCancelReq.class, Builder.class);
    }

    /**
     * The message has no required fields, so the first call stores 1 and returns true.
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

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * The default instance needs no merge, so a bare Builder is returned. Any other message is
     * copied through Builder.mergeFrom, which keeps only present nested messages and non-empty
     * strings.
     */
    public Builder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    /**
     * Writes fields in ascending field-number order and skips absent nested messages and empty
     * strings, under the same conditions as getSerializedSize. The two must stay in step, or a
     * length prefix written from the computed size would not match the bytes that follow it.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
        if (this.pranticode_ != null) {
            output.writeMessage(2, getPranticode());
        }
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.context_);
        }
        if (!getUserBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.user_);
        }
        if (!getQrcodeIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.qrcodeId_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, this.ext_);
        }
    }

    /**
     * Mutable counterpart used to assemble a message. Each nested field lives either in its plain
     * field or, once a nested builder has been requested, in a SingleFieldBuilderV3. From then on
     * that builder owns the value and the plain field stays null, and every accessor checks the
     * builder first.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements QrCancelReqOrBuilder {
        /**
         * String or ByteString, converted on demand like the message's own string fields.
         */
        public Object context_;
        public Object ext_;
        /**
         * Created on first request by getPranticodeFieldBuilder. While it is non-null it holds the
         * current value and pranticode_ is kept null.
         */
        public SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> pranticodeBuilder_;
        public ProtoAntiCode pranticode_;
        /**
         * Same builder-mode rule as pranticodeBuilder_, applied to the header.
         */
        public SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;
        public ProtoHeader prheader_;
        public Object qrcodeId_;
        public Object user_;

        public static final Descriptors.Descriptor getDescriptor() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_QrCancelReq_descriptor;
        }

        /**
         * Starts in the same state as the default message: both nested messages absent and all
         * strings empty.
         */
        public Builder() {
            this.prheader_ = null;
            this.pranticode_ = null;
            this.context_ = "";
            this.user_ = "";
            this.qrcodeId_ = "";
            this.ext_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Used when this builder sits inside a parent builder; onChanged then passes changes up to
         * that parent.
         */
        public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.prheader_ = null;
            this.pranticode_ = null;
            this.context_ = "";
            this.user_ = "";
            this.qrcodeId_ = "";
            this.ext_ = "";
            maybeForceBuilderInitialization();
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_QrCancelReq_fieldAccessorTable.ensureFieldAccessorsInitialized(QrCancelReq.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Drops the nested field builders along with the plain values. A nested builder handed out
         * earlier is no longer linked, so edits made through it no longer reach this builder.
         */
        public Builder clear() {
            super.clear();
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilderV3 = this.prheaderBuilder_;
            this.prheader_ = null;
            if (singleFieldBuilderV3 != null) {
                this.prheaderBuilder_ = null;
            }
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilderV32 = this.pranticodeBuilder_;
            this.pranticode_ = null;
            if (singleFieldBuilderV32 != null) {
                this.pranticodeBuilder_ = null;
            }
            this.context_ = "";
            this.user_ = "";
            this.qrcodeId_ = "";
            this.ext_ = "";
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_QrCancelReq_descriptor;
        }

        public QrCancelReq getDefaultInstanceForType() {
            return QrCancelReq.getDefaultInstance();
        }

        /**
         * A message built here has no required fields, so isInitialized returns true and the
         * exception branch does not fire for this type.
         */
        public QrCancelReq build() {
            QrCancelReq result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        /**
         * Copies the current values into a new message. Nested field builders are built at this
         * point, so later edits through them do not reach the returned message. The strings are
         * shared as they are; String and ByteString are both immutable.
         */
        public QrCancelReq buildPartial() {
            QrCancelReq result = new QrCancelReq(this);
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilderV3 = this.prheaderBuilder_;
            result.prheader_ = singleFieldBuilderV3 == null ? this.prheader_ : singleFieldBuilderV3.build();
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilderV32 = this.pranticodeBuilder_;
            result.pranticode_ = singleFieldBuilderV32 == null ? this.pranticode_ : singleFieldBuilderV32.build();
            result.context_ = this.context_;
            result.user_ = this.user_;
            result.qrcodeId_ = this.qrcodeId_;
            result.ext_ = this.ext_;
            // Marks this builder clean for the parent's change tracking.
            onBuilt();
            return result;
        }

        public Builder clone() {
            return super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Sends messages of the same type to the typed merge below. Anything else goes to the
         * superclass's reflective merge.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof QrCancelReq) {
                return mergeFrom((QrCancelReq) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Applies proto3 merge rules. A present nested message is merged into the existing one,
         * and a string overwrites only when it is non-empty. For example, merging {user: "a"} into
         * a builder holding user "b" and context "c" leaves user "a" and context "c".
         */
        public Builder mergeFrom(QrCancelReq other) {
            // This is an identity check only. An equal but separate empty message still goes
            // through the steps below, with the same outcome.
            if (other == QrCancelReq.getDefaultInstance()) {
                return this;
            }
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            if (other.hasPranticode()) {
                mergePranticode(other.getPranticode());
            }
            if (!other.getContext().isEmpty()) {
                // getContext above has already cached the decoded String in other.context_, so
                // that String is what gets copied.
                this.context_ = other.context_;
                onChanged();
            }
            if (!other.getUser().isEmpty()) {
                this.user_ = other.user_;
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
            // Notifies even when nothing changed, for example when other is a separate message
            // whose fields are all empty or absent.
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message first and merges it afterwards, so on success the builder changes
         * only once parsing has finished. On failure, the fields read before the error are still
         * merged in before the exception is rethrown, which can leave the builder partly updated.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            QrCancelReq parsedMessage = null;
            QrCancelReq parsedMessage2;
            try {
                try {
                    parsedMessage2 = QrCancelReq.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (QrCancelReq) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the stream itself
                    // failed, instead of reporting malformed data.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // keep whatever was parsed before the failure
                if (parsedMessage != null) {
                    // This merge runs before the rethrow, so the caller sees the partial fields
                    // even though the call fails.
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
            if (parsedMessage2 != null) {
                mergeFrom(parsedMessage2);
            }
            return this;
        }

        /**
         * True if either the plain value or a nested field builder exists. Once getPrheaderBuilder
         * has been called this stays true, even if nothing was written through that builder.
         */
        public boolean hasPrheader() {
            return (this.prheaderBuilder_ == null && this.prheader_ == null) ? false : true;
        }

        public ProtoHeader getPrheader() {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilderV3 = this.prheaderBuilder_;
            if (singleFieldBuilderV3 == null) {
                ProtoHeader protoHeader = this.prheader_;
                return protoHeader == null ? ProtoHeader.getDefaultInstance() : protoHeader;
            } else {
                return singleFieldBuilderV3.getMessage();
            }
        }

        /**
         * A null value throws NullPointerException only while no field builder exists; otherwise
         * the value is passed straight to the field builder.
         */
        public Builder setPrheader(ProtoHeader value) {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilderV3 = this.prheaderBuilder_;
            if (singleFieldBuilderV3 == null) {
                if (value != null) {
                    this.prheader_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            return this;
        }

        /**
         * Builds builderForValue immediately, so later edits to it are not seen here. build throws
         * if that message is not initialized.
         */
        public Builder setPrheader(ProtoHeader.Builder builderForValue) {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilderV3 = this.prheaderBuilder_;
            ProtoHeader build = builderForValue.build();
            if (singleFieldBuilderV3 == null) {
                this.prheader_ = build;
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(build);
            }
            return this;
        }

        /**
         * With an existing header, combines the old and new values through a temporary builder,
         * with the new value's set fields winning. With no header, adopts value directly, so the
         * field becomes present even when value is empty.
         */
        public Builder mergePrheader(ProtoHeader value) {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilderV3 = this.prheaderBuilder_;
            if (singleFieldBuilderV3 == null) {
                ProtoHeader protoHeader = this.prheader_;
                if (protoHeader != null) {
                    this.prheader_ = ProtoHeader.newBuilder(protoHeader).mergeFrom(value).buildPartial();
                } else {
                    this.prheader_ = value;
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(value);
            }
            return this;
        }

        /**
         * Afterwards hasPrheader reports false and writeTo leaves field 1 out. A field builder
         * handed out earlier is detached.
         */
        public Builder clearPrheader() {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilderV3 = this.prheaderBuilder_;
            this.prheader_ = null;
            if (singleFieldBuilderV3 == null) {
                onChanged();
            } else {
                this.prheaderBuilder_ = null;
            }
            return this;
        }

        /**
         * Switches the field to builder mode. Edits on the returned builder show up in this
         * builder and in later buildPartial results.
         */
        public ProtoHeader.Builder getPrheaderBuilder() {
            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }

        /**
         * Avoids building: returns the live nested builder when there is one, otherwise the stored
         * message or the default.
         */
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> singleFieldBuilderV3 = this.prheaderBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            ProtoHeader protoHeader = this.prheader_;
            return protoHeader == null ? ProtoHeader.getDefaultInstance() : protoHeader;
        }

        /**
         * Moves the current value, or the default instance if absent, into a new field builder and
         * nulls the plain field, so from here on prheaderBuilder_ is the only place the header
         * lives.
         */
        private SingleFieldBuilderV3<ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> getPrheaderFieldBuilder() {
            if (this.prheaderBuilder_ == null) {
                this.prheaderBuilder_ = new SingleFieldBuilderV3<>(getPrheader(), getParentForChildren(), isClean());
                this.prheader_ = null;
            }
            return this.prheaderBuilder_;
        }

        /**
         * Mirrors the header accessors above, including the rule that an existing field builder
         * counts as present.
         */
        public boolean hasPranticode() {
            return (this.pranticodeBuilder_ == null && this.pranticode_ == null) ? false : true;
        }

        public ProtoAntiCode getPranticode() {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilderV3 = this.pranticodeBuilder_;
            if (singleFieldBuilderV3 == null) {
                ProtoAntiCode protoAntiCode = this.pranticode_;
                return protoAntiCode == null ? ProtoAntiCode.getDefaultInstance() : protoAntiCode;
            }
            return singleFieldBuilderV3.getMessage();
        }

        /**
         * As with setPrheader, null is rejected only while no field builder exists.
         */
        public Builder setPranticode(ProtoAntiCode value) {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilderV3 = this.pranticodeBuilder_;
            if (singleFieldBuilderV3 == null) {
                if (value != null) {
                    this.pranticode_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            return this;
        }

        public Builder setPranticode(ProtoAntiCode.Builder builderForValue) {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilderV3 = this.pranticodeBuilder_;
            ProtoAntiCode build = builderForValue.build();
            if (singleFieldBuilderV3 == null) {
                this.pranticode_ = build;
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(build);
            }
            return this;
        }

        /**
         * Merges field by field into an existing anti-code; with none, takes value as it is.
         */
        public Builder mergePranticode(ProtoAntiCode value) {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilderV3 = this.pranticodeBuilder_;
            if (singleFieldBuilderV3 == null) {
                ProtoAntiCode protoAntiCode = this.pranticode_;
                if (protoAntiCode != null) {
                    this.pranticode_ = ProtoAntiCode.newBuilder(protoAntiCode).mergeFrom(value).buildPartial();
                } else {
                    this.pranticode_ = value;
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(value);
            }
            return this;
        }

        /**
         * Calling this makes hasPranticode true from now on, even if the returned builder is never
         * touched.
         */
        public ProtoAntiCode.Builder getPranticodeBuilder() {
            onChanged();
            return getPranticodeFieldBuilder().getBuilder();
        }

        public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilderV3 = this.pranticodeBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            ProtoAntiCode protoAntiCode = this.pranticode_;
            return protoAntiCode == null ? ProtoAntiCode.getDefaultInstance() : protoAntiCode;
        }

        /**
         * Seeds the field builder with the current or default value and then clears pranticode_,
         * so the two never both hold the value.
         */
        private SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> getPranticodeFieldBuilder() {
            if (this.pranticodeBuilder_ == null) {
                this.pranticodeBuilder_ = new SingleFieldBuilderV3<>(getPranticode(), getParentForChildren(), isClean());
                this.pranticode_ = null;
            }
            return this.pranticodeBuilder_;
        }

        /**
         * Afterwards the anti-code is absent and is not serialized.
         */
        public Builder clearPranticode() {
            SingleFieldBuilderV3<ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder> singleFieldBuilderV3 = this.pranticodeBuilder_;
            this.pranticode_ = null;
            if (singleFieldBuilderV3 == null) {
                onChanged();
            } else {
                this.pranticodeBuilder_ = null;
            }
            return this;
        }

        public String getContext() {
            Object ref = this.context_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.context_ = s;
            return s;
        }

        /**
         * Encodes once and caches the result. A later getContext decodes the ByteString back and
         * caches the String in turn.
         */
        public ByteString getContextBytes() {
            Object ref = this.context_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.context_ = b;
            return b;
        }

        /**
         * Null is rejected. An empty string is accepted and has the same effect as clearContext,
         * because empty strings are not serialized.
         */
        public Builder setContext(String value) {
            if (value != null) {
                this.context_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearContext() {
            // Resets to the default instance's value, the empty string.
            this.context_ = QrCancelReq.getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        /**
         * Validates the bytes as UTF-8 up front, so invalid input fails here with
         * IllegalArgumentException rather than later when it is decoded.
         */
        public Builder setContextBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.context_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public String getUser() {
            Object ref = this.user_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.user_ = s;
            return s;
        }

        public ByteString getUserBytes() {
            Object ref = this.user_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.user_ = b;
            return b;
        }

        /**
         * An empty value makes user indistinguishable from unset on the wire.
         */
        public Builder setUser(String value) {
            if (value != null) {
                this.user_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearUser() {
            this.user_ = QrCancelReq.getDefaultInstance().getUser();
            onChanged();
            return this;
        }

        /**
         * Like setContextBytes, checks the UTF-8 before storing the bytes.
         */
        public Builder setUserBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.user_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public String getQrcodeId() {
            Object ref = this.qrcodeId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.qrcodeId_ = s;
            return s;
        }

        public ByteString getQrcodeIdBytes() {
            Object ref = this.qrcodeId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.qrcodeId_ = b;
            return b;
        }

        /**
         * Null throws NullPointerException; any other string, including an empty one, replaces the
         * current value.
         */
        public Builder setQrcodeId(String value) {
            if (value != null) {
                this.qrcodeId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearQrcodeId() {
            this.qrcodeId_ = QrCancelReq.getDefaultInstance().getQrcodeId();
            onChanged();
            return this;
        }

        /**
         * Invalid UTF-8 is rejected here before it can reach writeTo.
         */
        public Builder setQrcodeIdBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.qrcodeId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public String getExt() {
            Object ref = this.ext_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.ext_ = s;
            return s;
        }

        public ByteString getExtBytes() {
            Object ref = this.ext_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.ext_ = b;
            return b;
        }

        /**
         * Null is rejected; an empty value means ext is left out of the serialized form.
         */
        public Builder setExt(String value) {
            if (value != null) {
                this.ext_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearExt() {
            this.ext_ = QrCancelReq.getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        /**
         * Like the other byte setters, this stores the validated ByteString as it is, without
         * decoding it.
         */
        public Builder setExtBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.ext_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Ignores the given set, consistent with the message's getUnknownFields, which reports an
         * empty set.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }

        /**
         * Has no effect, so unknown fields from another message are not carried over by a merge.
         */
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }
    }

    /**
     * Returns the same object as DEFAULT_INSTANCE; Builder.mergeFrom compares against it by
     * identity.
     */
    public static QrCancelReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
