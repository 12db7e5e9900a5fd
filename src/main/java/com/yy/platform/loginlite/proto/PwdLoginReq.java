/*
 * Defines an immutable protobuf message of type MelleVia.LoginServer.PwdLoginReq with eight
 * fields: a prheader sub-message, the strings context, sessiondata, dynCode, user and password, a
 * pranticode sub-message and an ext string. Values are filled in through the nested Builder, whose
 * buildPartial copies each field into a new message, or read from the wire by the parsing
 * constructor that PARSER wraps; writeTo and getSerializedSize turn a message back into bytes in
 * ascending field-number order. Each string field holds either a String or a UTF-8 ByteString and
 * getters switch it to whichever form was last requested, caching the result. Sub-message fields
 * use null for unset, and the Builder can move either one into a SingleFieldBuilderV3 so it can be
 * edited in place.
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
 * Instances are built by the nested Builder or by the parsing constructor and have no setters;
 * getters may swap a string field between its String and ByteString forms, but the text read
 * through either getter stays the same.
 */
public final class PwdLoginReq extends
        GeneratedMessageV3 implements
        PwdLoginReqOrBuilder {
    public static final long serialVersionUID = 0L;

    // Use PwdLoginReq.newBuilder() to construct.
    public PwdLoginReq(GeneratedMessageV3.Builder<?> builder) {
        // The superclass takes only what it needs from the builder; the field values themselves
        // are assigned afterwards by Builder.buildPartial, which writes each field of the new
        // instance directly.
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and as the first step of the parsing constructor: every string
     * field starts as the empty string, the proto3 default, and both sub-message fields stay null,
     * which hasPrheader and hasPranticode read as unset.
     */
    public PwdLoginReq() {
        context_ = "";
        sessiondata_ = "";
        dynCode_ = "";
        user_ = "";
        password_ = "";
        ext_ = "";
    }

    /**
     * Protobuf type {@code MelleVia.LoginServer.PwdLoginReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            PwdLoginReqOrBuilder {
        // Construct using com.yy.platform.loginlite.proto.PwdLoginReq.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * A builder created with a parent reports edits through onChanged to that parent, which is
         * how newBuilderForType(parent) ties it into an enclosing builder.
         */
        public Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * Holds the header while no field builder exists; getPrheaderFieldBuilder moves the value
         * into prheaderBuilder_ and sets this to null, so hasPrheader checks both and every header
         * accessor first asks whether prheaderBuilder_ is non-null.
         */
        public ProtoHeader prheader_ = null;
        public SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
                prheaderBuilder_;

        /**
         * <code>string context = 2;</code>
         */
        public java.lang.Object context_ = "";

        /**
         * <code>string sessiondata = 3;</code>
         */
        public java.lang.Object sessiondata_ = "";

        /**
         * Like the Builder's other string fields, holds either a String or a ByteString that
         * passed the UTF-8 check in its setter; the getters below convert between the two forms
         * and keep the converted one.
         */
        public java.lang.Object dynCode_ = "";

        /**
         * <code>string user = 5;</code>
         */
        public java.lang.Object user_ = "";

        /**
         * <code>string password = 6;</code>
         */
        public java.lang.Object password_ = "";

        /**
         * Paired with pranticodeBuilder_ the same way prheader_ is paired with prheaderBuilder_:
         * once getPranticodeFieldBuilder has run, this stays null and the value lives in the field
         * builder; null in both means unset.
         */
        public ProtoAntiCode pranticode_ = null;
        public SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>
                pranticodeBuilder_;

        /**
         * <code>string ext = 8;</code>
         */
        public java.lang.Object ext_ = "";

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Returns the same descriptor as PwdLoginReq.getDescriptor, taken from LoginServerProto,
         * so reflection over a builder and over a message sees one type.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_PwdLoginReq_descriptor;
        }

        /**
         * None of this type's eight fields is repeated; the call just forwards to the reflective
         * superclass path.
         */
        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * buildPartial does the copying; the isInitialized check that follows passes for this
         * type, so build and buildPartial yield the same message here.
         */
        @Override
        public PwdLoginReq build() {
            PwdLoginReq result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public PwdLoginReq buildPartial() {
            // Each field is assigned by reference into the fresh instance; for a sub-message
            // currently held in a field builder, build() on that field builder produces the value
            // instead.
            PwdLoginReq result = new PwdLoginReq(this);
            if (prheaderBuilder_ == null) {
                result.prheader_ = prheader_;
            } else {
                result.prheader_ = prheaderBuilder_.build();
            }
            result.context_ = context_;
            result.sessiondata_ = sessiondata_;
            result.dynCode_ = dynCode_;
            result.user_ = user_;
            result.password_ = password_;
            if (pranticodeBuilder_ == null) {
                result.pranticode_ = pranticode_;
            } else {
                result.pranticode_ = pranticodeBuilder_.build();
            }
            result.ext_ = ext_;
            // Reports the build to the builder base class, which resets its clean/dirty tracking
            // so later edits notify a parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clear() {
            // After the base-class reset each field goes back to the no-arg constructor's
            // defaults, empty strings and null sub-messages; dropping a field builder detaches any
            // nested builder handed out earlier by getPrheaderBuilder or getPranticodeBuilder, so
            // edits through it no longer reach this builder.
            super.clear();
            prheader_ = null;
            if (prheaderBuilder_ != null) {
                prheaderBuilder_ = null;
            }
            context_ = "";
            sessiondata_ = "";
            dynCode_ = "";
            user_ = "";
            password_ = "";
            pranticode_ = null;
            if (pranticodeBuilder_ != null) {
                pranticodeBuilder_ = null;
            }
            ext_ = "";
            return this;
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public PwdLoginReq getDefaultInstanceForType() {
            return PwdLoginReq.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_PwdLoginReq_descriptor;
        }

        /**
         * ensureFieldAccessorsInitialized binds the shared reflective table to PwdLoginReq and
         * Builder on first use; later calls get the already-bound table.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_PwdLoginReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PwdLoginReq.class,
                            Builder.class);
        }

        /**
         * Reports the builder complete whatever its fields hold, so reflective callers see no
         * missing required fields.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message with PARSER and merges it in. If parsing fails, the partly read
         * message carried by the exception is still merged in the finally block before the error
         * is rethrown, so a failed call can leave this builder partly updated with the fields read
         * before the error.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PwdLoginReq parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (PwdLoginReq) e.getUnfinishedMessage();
                // unwrapIOException gives back the underlying IOException when that caused the
                // failure, otherwise the parse exception itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Same-type messages take the typed merge below; any other Message goes through the
         * reflective superclass merge, which matches fields by descriptor.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof PwdLoginReq) {
                return mergeFrom((PwdLoginReq) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Proto3 merge rules: a non-empty string in other overwrites this builder's value and an
         * empty one leaves it, so a merge cannot clear a string field; a set sub-message is merged
         * into the existing one field by field rather than replacing it. Example: builder has user
         * "a", password "x"; other has user "b", password "" -> user becomes "b", password stays
         * "x".
         */
        public Builder mergeFrom(PwdLoginReq other) {
            // Identity comparison with the shared default instance skips every field check, since
            // all its strings are empty and its sub-messages unset, so nothing in it could change
            // this builder.
            if (other == PwdLoginReq.getDefaultInstance()) {
                return this;
            }
            if (other.hasPrheader()) {
                mergePrheader(other.getPrheader());
            }
            if (!other.getContext().isEmpty()) {
                // Copies the raw field, so whichever form other holds, String or ByteString, is
                // reused without conversion.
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
            if (!other.getPassword().isEmpty()) {
                password_ = other.password_;
                onChanged();
            }
            if (other.hasPranticode()) {
                mergePranticode(other.getPranticode());
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            onChanged();
            return this;
        }

        /**
         * Discards the given set and returns this builder unchanged; unknown fields are not kept
         * by this type, matching the message's getUnknownFields, which returns the empty default
         * set.
         */
        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        /**
         * Also discards its argument, for the same reason as mergeUnknownFields.
         */
        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return this;
        }

        /**
         * A field builder counts as set even before anything is edited through it, so calling
         * getPrheaderBuilder alone makes the header present; buildPartial then builds a default
         * ProtoHeader and writeTo emits field 1 with empty content.
         */
        public boolean hasPrheader() {
            return prheaderBuilder_ != null || prheader_ != null;
        }

        /**
         * Returns the shared ProtoHeader default instance rather than null when unset, so callers
         * need hasPrheader to tell an unset header from an empty one.
         */
        public ProtoHeader getPrheader() {
            if (prheaderBuilder_ == null) {
                return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
            } else {
                return prheaderBuilder_.getMessage();
            }
        }

        /**
         * null is rejected with NullPointerException on the direct path; once a field builder
         * exists the value is handed to its setMessage instead.
         */
        public Builder setPrheader(ProtoHeader value) {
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

        /**
         * builderForValue is built at once, so later edits to that builder do not reach this one.
         */
        public Builder setPrheader(
                ProtoHeader.Builder builderForValue) {
            if (prheaderBuilder_ == null) {
                prheader_ = builderForValue.build();
                onChanged();
            } else {
                prheaderBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * With an existing header, a ProtoHeader builder seeded from it merges value on top and
         * buildPartial keeps the result without a completeness check; with no header yet, value is
         * adopted as is. With a field builder, the merge happens inside it.
         */
        public Builder mergePrheader(ProtoHeader value) {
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

        /**
         * Both branches leave prheader_ null; the second also drops the field builder, detaching
         * any nested builder handed out before.
         */
        public Builder clearPrheader() {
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
         * Marks this builder changed and returns the nested builder kept by the field builder,
         * creating both on first use; edits made through the returned builder appear in the next
         * buildPartial.
         */
        public ProtoHeader.Builder getPrheaderBuilder() {

            onChanged();
            return getPrheaderFieldBuilder().getBuilder();
        }

        /**
         * Read-only view that does not force a field builder into existence: it consults the field
         * builder only when one already exists, otherwise the stored value or the default
         * instance.
         */
        public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
            if (prheaderBuilder_ != null) {
                return prheaderBuilder_.getMessageOrBuilder();
            } else {
                return prheader_ == null ?
                        ProtoHeader.getDefaultInstance() : prheader_;
            }
        }

        /**
         * Creates the field builder lazily, seeded with the current header (or the default
         * instance when unset) and tied to this builder as parent so nested edits notify it;
         * isClean passes on whether this builder has unreported changes. Setting prheader_ to null
         * afterwards leaves a single holder of the value.
         */
        private SingleFieldBuilderV3<
                ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
            if (prheaderBuilder_ == null) {
                prheaderBuilder_ = new SingleFieldBuilderV3<
                        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>(
                        getPrheader(),
                        getParentForChildren(),
                        isClean());
                prheader_ = null;
            }
            return prheaderBuilder_;
        }

        /**
         * <code>string context = 2;</code>
         */
        public String getContext() {
            // A ByteString value is decoded as UTF-8 once and the String replaces it, so repeated
            // calls do not decode again. Example: bytes 0x61 0x62 decode to "ab", which is stored
            // back into context_.
            java.lang.Object ref = context_;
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
         */
        public ByteString
        getContextBytes() {
            // Mirror of getContext: a String is encoded to UTF-8 once and the ByteString stored,
            // so the field flips to whichever form was last requested without changing the text
            // seen through either getter.
            java.lang.Object ref = context_;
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
         */
        public Builder setContext(
                String value) {
            // null is rejected before any change; an empty string is accepted and equals the
            // proto3 default, so writeTo will then omit field 2.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string context = 2;</code>
         */
        public Builder clearContext() {

            // Resets to the default instance's value, which is the empty string set by the no-arg
            // constructor.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        /**
         * <code>string context = 2;</code>
         */
        public Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
            // UTF-8, so a ByteString stored here can be decoded by getContext without loss.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string sessiondata = 3;</code>
         */
        public String getSessiondata() {
            // Same decode-and-cache step as getContext, applied to sessiondata_.
            java.lang.Object ref = sessiondata_;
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
         */
        public ByteString
        getSessiondataBytes() {
            // Same encode-and-cache step as getContextBytes.
            java.lang.Object ref = sessiondata_;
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
         */
        public Builder setSessiondata(
                String value) {
            // null throws before any change; an empty value means field 3 is omitted on write.
            if (value == null) {
                throw new NullPointerException();
            }

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string sessiondata = 3;</code>
         */
        public Builder clearSessiondata() {

            sessiondata_ = getDefaultInstance().getSessiondata();
            onChanged();
            return this;
        }

        /**
         * <code>string sessiondata = 3;</code>
         */
        public Builder setSessiondataBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Only valid UTF-8 bytes are stored, as in setContextBytes.
            checkByteStringIsUtf8(value);

            sessiondata_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string dynCode = 4;</code>
         */
        public String getDynCode() {
            // Same decode-and-cache step as getContext, applied to dynCode_.
            java.lang.Object ref = dynCode_;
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
         * <code>string dynCode = 4;</code>
         */
        public ByteString
        getDynCodeBytes() {
            java.lang.Object ref = dynCode_;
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
         * <code>string dynCode = 4;</code>
         */
        public Builder setDynCode(
                String value) {
            // null throws before any change; an empty value means field 4 is omitted on write.
            if (value == null) {
                throw new NullPointerException();
            }

            dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string dynCode = 4;</code>
         */
        public Builder clearDynCode() {

            dynCode_ = getDefaultInstance().getDynCode();
            onChanged();
            return this;
        }

        /**
         * <code>string dynCode = 4;</code>
         */
        public Builder setDynCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Only valid UTF-8 bytes are stored, as in setContextBytes.
            checkByteStringIsUtf8(value);

            dynCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string user = 5;</code>
         */
        public String getUser() {
            // Same decode-and-cache step as getContext, applied to user_.
            java.lang.Object ref = user_;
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
         */
        public ByteString
        getUserBytes() {
            java.lang.Object ref = user_;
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
         */
        public Builder setUser(
                String value) {
            // null throws before any change; an empty value means field 5 is omitted on write.
            if (value == null) {
                throw new NullPointerException();
            }

            user_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string user = 5;</code>
         */
        public Builder clearUser() {

            user_ = getDefaultInstance().getUser();
            onChanged();
            return this;
        }

        /**
         * <code>string user = 5;</code>
         */
        public Builder setUserBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Only valid UTF-8 bytes are stored, as in setContextBytes.
            checkByteStringIsUtf8(value);

            user_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string password = 6;</code>
         */
        public String getPassword() {
            // Same decode-and-cache step as getContext, applied to password_.
            java.lang.Object ref = password_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                password_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string password = 6;</code>
         */
        public ByteString
        getPasswordBytes() {
            java.lang.Object ref = password_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                password_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string password = 6;</code>
         */
        public Builder setPassword(
                String value) {
            // null throws before any change; an empty value means field 6 is omitted on write.
            if (value == null) {
                throw new NullPointerException();
            }

            password_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string password = 6;</code>
         */
        public Builder clearPassword() {

            password_ = getDefaultInstance().getPassword();
            onChanged();
            return this;
        }

        /**
         * <code>string password = 6;</code>
         */
        public Builder setPasswordBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Only valid UTF-8 bytes are stored, as in setContextBytes.
            checkByteStringIsUtf8(value);

            password_ = value;
            onChanged();
            return this;
        }

        /**
         * Same presence rule as hasPrheader: an existing field builder counts as set.
         */
        public boolean hasPranticode() {
            return pranticodeBuilder_ != null || pranticode_ != null;
        }

        /**
         * Falls back to the ProtoAntiCode default instance when unset; hasPranticode tells the two
         * cases apart.
         */
        public ProtoAntiCode getPranticode() {
            if (pranticodeBuilder_ == null) {
                return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
            } else {
                return pranticodeBuilder_.getMessage();
            }
        }

        /**
         * Same split as setPrheader: direct assignment with a null check, or setMessage on an
         * existing field builder.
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
         * The passed builder is built at once, so its later edits do not reach this builder.
         */
        public Builder setPranticode(
                ProtoAntiCode.Builder builderForValue) {
            if (pranticodeBuilder_ == null) {
                pranticode_ = builderForValue.build();
                onChanged();
            } else {
                pranticodeBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Merges onto an existing value through a ProtoAntiCode builder and buildPartial, adopts
         * value when none is held, or merges inside the field builder when one exists.
         */
        public Builder mergePranticode(ProtoAntiCode value) {
            if (pranticodeBuilder_ == null) {
                if (pranticode_ != null) {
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
         * Both branches leave pranticode_ null; the second also drops the field builder and
         * detaches any nested builder handed out before.
         */
        public Builder clearPranticode() {
            if (pranticodeBuilder_ == null) {
                pranticode_ = null;
                onChanged();
            } else {
                pranticode_ = null;
                pranticodeBuilder_ = null;
            }

            return this;
        }

        /**
         * Marks this builder changed and returns the nested ProtoAntiCode builder, creating the
         * field builder on first use.
         */
        public ProtoAntiCode.Builder getPranticodeBuilder() {

            onChanged();
            return getPranticodeFieldBuilder().getBuilder();
        }

        public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
            if (pranticodeBuilder_ != null) {
                return pranticodeBuilder_.getMessageOrBuilder();
            } else {
                return pranticode_ == null ?
                        ProtoAntiCode.getDefaultInstance() : pranticode_;
            }
        }

        /**
         * Seeds the field builder with the current value or the default instance and then nulls
         * pranticode_, leaving the field builder as the single holder.
         */
        private SingleFieldBuilderV3<
                ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>
        getPranticodeFieldBuilder() {
            if (pranticodeBuilder_ == null) {
                pranticodeBuilder_ = new SingleFieldBuilderV3<
                        ProtoAntiCode, ProtoAntiCode.Builder, ProtoAntiCodeOrBuilder>(
                        getPranticode(),
                        getParentForChildren(),
                        isClean());
                pranticode_ = null;
            }
            return pranticodeBuilder_;
        }

        /**
         * <code>string ext = 8;</code>
         */
        public String getExt() {
            // Same decode-and-cache step as getContext, applied to ext_.
            java.lang.Object ref = ext_;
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
         * <code>string ext = 8;</code>
         */
        public ByteString
        getExtBytes() {
            java.lang.Object ref = ext_;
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
         */
        public Builder setExt(
                String value) {
            // null throws before any change; an empty value means field 8 is omitted on write.
            if (value == null) {
                throw new NullPointerException();
            }

            ext_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string ext = 8;</code>
         */
        public Builder clearExt() {

            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        /**
         * <code>string ext = 8;</code>
         */
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Only valid UTF-8 bytes are stored, as in setContextBytes.
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }
    }

    /**
     * Field numbers as used on the wire and mixed into hashCode. The wire tag is the number
     * shifted left by three plus wire type 2 for these length-delimited fields, so 1 gives 10 and
     * 8 gives 66, the case labels of the parsing constructor.
     */
    public static final int PRHEADER_FIELD_NUMBER = 1;
    /**
     * Assigned in the static block; the shared empty message that getters fall back to and that
     * toBuilder and Builder.mergeFrom compare against by identity.
     */
    public static final PwdLoginReq DEFAULT_INSTANCE;
    /**
     * Also assigned in the static block; every static parseFrom method routes through it.
     */
    public static final Parser<PwdLoginReq>
            PARSER;
    public static final int CONTEXT_FIELD_NUMBER = 2;
    public static final int SESSIONDATA_FIELD_NUMBER = 3;
    public static final int DYN_CODE_FIELD_NUMBER = 4;
    public static final int USER_FIELD_NUMBER = 5;
    public static final int PASSWORD_FIELD_NUMBER = 6;
    public static final int PRANTICODE_FIELD_NUMBER = 7;
    public static final int EXT_FIELD_NUMBER = 8;
    /**
     * null means unset; field 1 is written only when this is non-null.
     */
    public ProtoHeader prheader_;
    /**
     * <code>string context = 2;</code>
     */
    public volatile java.lang.Object context_;
    /**
     * <code>string sessiondata = 3;</code>
     */
    public volatile java.lang.Object sessiondata_;
    /**
     * Like the other string fields, volatile so that a form cached by a getter on one thread
     * becomes visible to others; both forms carry the same text, so a reader that still sees the
     * older form gets the same value.
     */
    public volatile java.lang.Object dynCode_;
    /**
     * <code>string user = 5;</code>
     */
    public volatile java.lang.Object user_;
    /**
     * <code>string password = 6;</code>
     */
    public volatile java.lang.Object password_;
    /**
     * null means unset; field 7 is written only when this is non-null.
     */
    public ProtoAntiCode pranticode_;
    /**
     * <code>string ext = 8;</code>
     */
    public volatile java.lang.Object ext_;
    /**
     * Cache for isInitialized: -1 not yet computed, 1 initialized, 0 not initialized.
     */
    public byte memoizedIsInitialized = -1;

    static {
        // Built with the no-arg constructor, so it has empty strings and no sub-messages; it must
        // exist before any getter falls back to it.
        DEFAULT_INSTANCE = new PwdLoginReq();
        // parsePartialFrom hands the stream straight to the parsing constructor; the
        // AbstractParser base supplies the parseFrom variants, which add a completeness check on
        // top.
        PARSER = new
                AbstractParser<PwdLoginReq>() {
                    @Override
                    public PwdLoginReq parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new PwdLoginReq(input, extensionRegistry);
                    }
                };
    }

    public PwdLoginReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the no-arg defaults, so any field absent from the input keeps its empty or
        // unset value.
        this();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input; any other value is the field number times
                // eight plus the wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Unknown tags are skipped and their data discarded, as this type keeps no
                    // unknown fields; skipField returns false for an end-group tag, which ends
                    // this message. Java matches case labels by value, so placing default before
                    // the other cases does not shadow them.
                    default: {
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). If a header was already
                    // read, the new one is merged onto a builder copy of the old, so both
                    // occurrences contribute.
                    case 10: {
                        ProtoHeader.Builder subBuilder = null;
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
                        // readStringRequireUtf8 fails with InvalidProtocolBufferException on
                        // malformed UTF-8, so parsed string fields hold valid text; a repeated
                        // occurrence of a string field replaces the earlier value.
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        sessiondata_ = s;
                        break;
                    }
                    // Tag 34 is field 4 (4 << 3 | 2); tags 26, 42, 50 and 66 follow the same rule
                    // for fields 3, 5, 6 and 8.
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

                        password_ = s;
                        break;
                    }
                    // Tag 58 is field 7, merged across repeated occurrences like the header in
                    // case 10.
                    case 58: {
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

                        ext_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // setUnfinishedMessage attaches the fields read so far, which Builder.mergeFrom
            // recovers through getUnfinishedMessage.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are wrapped so callers see one exception type, again carrying the
            // partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing succeeded or failed, before the instance is returned or
            // attached to an exception.
            makeExtensionsImmutable();
        }
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return LoginServerProto.internal_static_MelleVia_LoginServer_PwdLoginReq_descriptor;
    }

    public static PwdLoginReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PwdLoginReq> parser() {
        return PARSER;
    }

    /**
     * The ByteString and byte[] variants throw InvalidProtocolBufferException on malformed data
     * and, through AbstractParser, also when the parsed message is not initialized.
     */
    public static PwdLoginReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PwdLoginReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PwdLoginReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PwdLoginReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream variants go through parseWithIOException, which lets a plain I/O failure surface
     * as IOException instead of a wrapped parse error.
     */
    public static PwdLoginReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PwdLoginReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses exactly that many bytes, so several messages
     * can be read in turn from one stream; returns null when the stream ends before a prefix.
     */
    public static PwdLoginReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static PwdLoginReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PwdLoginReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PwdLoginReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Goes through toBuilder on the default instance, which returns a fresh empty Builder without
     * running a merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and merges prototype in with mergeFrom(PwdLoginReq), which copies every
     * non-empty string and every set sub-message; empty strings in prototype already match the
     * builder's defaults, so the result equals prototype.
     */
    public static Builder newBuilder(PwdLoginReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The new builder is tied to parent, so its changes are reported to that enclosing builder.
     */
    @Override
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Presence is just null versus non-null: a header set to an empty ProtoHeader still counts as
     * present and is written.
     */
    @Override
    public boolean hasPrheader() {
        return prheader_ != null;
    }

    @Override
    public ProtoHeader getPrheader() {
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
    }

    @Override
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
        // The message itself is immutable, so the value serves as the read-only view.
        return getPrheader();
    }

    /**
     * <code>string context = 2;</code>
     */
    @Override
    public String getContext() {
        // Same caching as the Builder's getter, with the String branch tested first, so once
        // converted a call costs one type check.
        java.lang.Object ref = context_;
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
     * <code>string context = 2;</code>
     */
    @Override
    public ByteString
    getContextBytes() {
        // writeTo and getSerializedSize call this first, so after one serialization the field
        // holds its ByteString and later writes reuse the encoded bytes.
        java.lang.Object ref = context_;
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
     * <code>string sessiondata = 3;</code>
     */
    @Override
    public String getSessiondata() {
        // Decodes and caches a ByteString value, as getContext does.
        java.lang.Object ref = sessiondata_;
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
     */
    @Override
    public ByteString
    getSessiondataBytes() {
        java.lang.Object ref = sessiondata_;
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
     * <code>string dynCode = 4;</code>
     */
    @Override
    public String getDynCode() {
        // Decodes and caches a ByteString value, as getContext does.
        java.lang.Object ref = dynCode_;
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
     * <code>string dynCode = 4;</code>
     */
    @Override
    public ByteString
    getDynCodeBytes() {
        java.lang.Object ref = dynCode_;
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
     * <code>string user = 5;</code>
     */
    @Override
    public String getUser() {
        // Decodes and caches a ByteString value, as getContext does.
        java.lang.Object ref = user_;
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
     */
    @Override
    public ByteString
    getUserBytes() {
        java.lang.Object ref = user_;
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
     * <code>string password = 6;</code>
     */
    @Override
    public String getPassword() {
        // Decodes and caches a ByteString value, as getContext does.
        java.lang.Object ref = password_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            password_ = s;
            return s;
        }
    }

    /**
     * <code>string password = 6;</code>
     */
    @Override
    public ByteString
    getPasswordBytes() {
        java.lang.Object ref = password_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            password_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasPranticode() {
        // Presence is null versus non-null, as for the header.
        return pranticode_ != null;
    }

    @Override
    public ProtoAntiCode getPranticode() {
        return pranticode_ == null ? ProtoAntiCode.getDefaultInstance() : pranticode_;
    }

    @Override
    public ProtoAntiCodeOrBuilder getPranticodeOrBuilder() {
        return getPranticode();
    }

    /**
     * <code>string ext = 8;</code>
     */
    @Override
    public String getExt() {
        // Decodes and caches a ByteString value, as getContext does.
        java.lang.Object ref = ext_;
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
     */
    @Override
    public ByteString
    getExtBytes() {
        java.lang.Object ref = ext_;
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
     * Returns the shared empty set: the parsing constructor skips unknown tags and the Builder
     * discards unknown-field input, so there is nothing else to return.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    @Override
    public Parser<PwdLoginReq> getParserForType() {
        return PARSER;
    }

    /**
     * No field needs checking, so the first call stores 1 in memoizedIsInitialized and returns
     * true, and later calls return at the first test.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending number order and defaults are omitted: a null
        // sub-message or empty string produces no bytes, so the default instance serializes to
        // zero bytes. Each getXBytes call both tests emptiness and leaves the field in ByteString
        // form for writeString.
        if (prheader_ != null) {
            output.writeMessage(1, getPrheader());
        }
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
        if (!getPasswordBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, password_);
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
        // Cached in the inherited memoizedSize, -1 until first computed. Each term must match what
        // writeTo emits for the same field, or the length prefix an enclosing message writes would
        // disagree with the bytes. Example: context "ab" alone costs 1 tag byte (18) + 1 length
        // byte + 2 data bytes = 4.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (prheader_ != null) {
            // computeMessageSize counts the tag, the varint length prefix and the header's own
            // serialized size.
            size += CodedOutputStream
                    .computeMessageSize(1, getPrheader());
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
        if (!getPasswordBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, password_);
        }
        if (pranticode_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(7, getPranticode());
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, ext_);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Fields are compared through their getters, so a String and a ByteString holding the same
        // text are equal. Presence of each sub-message is compared before its value, so an unset
        // header differs from a set but empty one even though both getters return an empty
        // ProtoHeader.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PwdLoginReq)) {
            // Any object that is not a PwdLoginReq goes to the superclass comparison.
            return super.equals(obj);
        }
        PwdLoginReq other = (PwdLoginReq) obj;

        boolean result = true;
        result = result && (hasPrheader() == other.hasPrheader());
        if (hasPrheader()) {
            result = result && getPrheader()
                    .equals(other.getPrheader());
        }
        result = result && getContext()
                .equals(other.getContext());
        result = result && getSessiondata()
                .equals(other.getSessiondata());
        result = result && getDynCode()
                .equals(other.getDynCode());
        result = result && getUser()
                .equals(other.getUser());
        result = result && getPassword()
                .equals(other.getPassword());
        result = result && (hasPranticode() == other.hasPranticode());
        if (hasPranticode()) {
            result = result && getPranticode()
                    .equals(other.getPranticode());
        }
        result = result && getExt()
                .equals(other.getExt());
        return result;
    }

    @Override
    public int hashCode() {
        // Cached in memoizedHashCode, where 0 means not yet computed. Sub-messages contribute only
        // when set, matching equals, and strings hash as decoded text, so the stored form does not
        // affect the result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41, then the descriptor is mixed in with factor 19 and each field adds its
        // number times 37 and its value times 53; e.g. the first step gives 19 * 41 = 779 plus the
        // descriptor's hash, with int overflow wrapping.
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
        hash = (37 * hash) + PASSWORD_FIELD_NUMBER;
        hash = (53 * hash) + getPassword().hashCode();
        if (hasPranticode()) {
            hash = (37 * hash) + PRANTICODE_FIELD_NUMBER;
            hash = (53 * hash) + getPranticode().hashCode();
        }
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        // The inherited unknownFields set is mixed in last with factor 29.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a plain new Builder; any other
        // message is copied in through mergeFrom(PwdLoginReq).
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Same bound table the Builder uses, so reflection over message and builder shares one set
        // of accessors.
        return LoginServerProto.internal_static_MelleVia_LoginServer_PwdLoginReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PwdLoginReq.class,
                        Builder.class);
    }

    @Override
    public PwdLoginReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
