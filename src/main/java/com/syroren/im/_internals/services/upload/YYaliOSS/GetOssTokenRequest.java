/*
 * Holds a four-field protocol-buffers-lite message (log_id, app_id and self_uid as int64,
 * bucket_prefix as a string) and handles its writing, sizing and parsing. The private setters and
 * clear methods are called only from Builder, which copies its instance before each write. writeTo
 * and getSerializedSize leave out any field that is at its default. dynamicMethod is the hook the
 * library runtime calls to create instances, merge them, read from a stream and fetch the parser.
 * DEFAULT_INSTANCE is built and frozen when the class loads, and builders and parsers start from
 * it.
 */
package com.syroren.im._internals.services.upload.YYaliOSS;

public final class GetOssTokenRequest extends
        com.google.protobuf.GeneratedMessageLite<
                GetOssTokenRequest, GetOssTokenRequest.Builder> implements
        GetOssTokenRequestOrBuilder {
    public GetOssTokenRequest() {
        // Starting the string at "" lets every isEmpty check in writeTo, getSerializedSize and
        // VISIT run without a null test. The three longs start at 0.
        mBucketPrefix = "";
    }
    public static final int LOG_ID_FIELD_NUMBER = 1;
    public long mLogId;
    /**
     * <pre>
     * log_id
     * </pre>
     *
     * <code>int64 log_id = 1;</code>
     */
    @java.lang.Override
    public long getLogId() {
        return mLogId;
    }
    /**
     * <pre>
     * log_id
     * </pre>
     *
     * <code>int64 log_id = 1;</code>
     */
    private void setLogId(long value) {

        // Only Builder reaches this setter, after copyOnWrite has given it its own copy.
        mLogId = value;
    }
    /**
     * <pre>
     * log_id
     * </pre>
     *
     * <code>int64 log_id = 1;</code>
     */
    private void clearLogId() {

        // Zero is the default, so a cleared id is left out of writeTo and adds nothing in
        // getSerializedSize.
        mLogId = 0L;
    }

    public static final int APP_ID_FIELD_NUMBER = 2;
    public long mAppId;
    /**
     * <pre>
     * app_id
     * </pre>
     *
     * <code>int64 app_id = 2;</code>
     */
    @java.lang.Override
    public long getAppId() {
        return mAppId;
    }
    /**
     * <pre>
     * app_id
     * </pre>
     *
     * <code>int64 app_id = 2;</code>
     */
    private void setAppId(long value) {

        mAppId = value;
    }
    /**
     * <pre>
     * app_id
     * </pre>
     *
     * <code>int64 app_id = 2;</code>
     */
    private void clearAppId() {

        mAppId = 0L;
    }

    public static final int SELF_UID_FIELD_NUMBER = 3;
    public long mSelfUid;
    /**
     * <code>int64 self_uid = 3;</code>
     */
    @java.lang.Override
    public long getSelfUid() {
        return mSelfUid;
    }
    /**
     * <code>int64 self_uid = 3;</code>
     */
    private void setSelfUid(long value) {

        mSelfUid = value;
    }
    /**
     * <code>int64 self_uid = 3;</code>
     */
    private void clearSelfUid() {

        mSelfUid = 0L;
    }

    public static final int BUCKET_PREFIX_FIELD_NUMBER = 4;
    public java.lang.String mBucketPrefix;
    /**
     * <code>string bucket_prefix = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getBucketPrefix() {
        return mBucketPrefix;
    }
    /**
     * <code>string bucket_prefix = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getBucketPrefixBytes() {
        // Encodes the string to UTF-8 afresh on every call.
        return com.google.protobuf.ByteString.copyFromUtf8(mBucketPrefix);
    }
    /**
     * <code>string bucket_prefix = 4;</code>
     */
    private void setBucketPrefix(
            java.lang.String value) {
        // Null is refused. An empty string is accepted but counts as unset, so it is not written.
        if (value == null) {
            throw new NullPointerException();
        }

        mBucketPrefix = value;
    }
    /**
     * <code>string bucket_prefix = 4;</code>
     */
    private void clearBucketPrefix() {

        // Takes the value from DEFAULT_INSTANCE, which is the empty string set by the constructor.
        mBucketPrefix = getDefaultInstance().getBucketPrefix();
    }
    /**
     * <code>string bucket_prefix = 4;</code>
     */
    private void setBucketPrefixBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Bytes that are not valid UTF-8 make this throw before the field is assigned, so a failed
        // set keeps the old value.
        checkByteStringIsUtf8(value);
        mBucketPrefix = value.toStringUtf8();

    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // A field equal to its default (0 or empty) is skipped, and a reader fills in the same
        // default, so nothing is lost. An all-default message writes zero bytes.
        if (mLogId != 0L) {
            output.writeInt64(1, mLogId);
        }
        if (mAppId != 0L) {
            output.writeInt64(2, mAppId);
        }
        if (mSelfUid != 0L) {
            output.writeInt64(3, mSelfUid);
        }
        if (!mBucketPrefix.isEmpty()) {
            output.writeString(4, getBucketPrefix());
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed, and later calls return the stored size. The
        // conditions below must stay the same as in writeTo. For example, log_id 5 takes 2 bytes
        // (tag plus one varint byte). Bucket prefix "cim-cn-shenzhen" (15 chars) takes 17 bytes
        // (tag, length and 15 bytes), so the total is 19. A negative int64 takes 10 varint bytes.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (mLogId != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(1, mLogId);
        }
        if (mAppId != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(2, mAppId);
        }
        if (mSelfUid != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(3, mSelfUid);
        }
        if (!mBucketPrefix.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(4, getBucketPrefix());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static GetOssTokenRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Each parseFrom overload gives DEFAULT_INSTANCE to the library as the prototype, and the
        // library fills a new instance through dynamicMethod. Malformed input throws
        // InvalidProtocolBufferException.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static GetOssTokenRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetOssTokenRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static GetOssTokenRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetOssTokenRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static GetOssTokenRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetOssTokenRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Expects a varint byte length before the message bytes, the form that writeDelimitedTo
        // produces.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetOssTokenRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetOssTokenRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static GetOssTokenRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder starts from the all-default instance.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GetOssTokenRequest prototype) {
        // Copies in the prototype's non-default fields. Fields at their defaults are skipped,
        // which leaves the builder's defaults in place anyway.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    GetOssTokenRequest, Builder> implements
            GetOssTokenRequestOrBuilder {
        // Construct using GetOssTokenRequest.newBuilder()
        private Builder() {
            // Starts out sharing the frozen DEFAULT_INSTANCE. Nothing is written to it, because
            // each setter copies first.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * log_id
         * </pre>
         *
         * <code>int64 log_id = 1;</code>
         */
        @java.lang.Override
        public long getLogId() {
            return instance.getLogId();
        }
        /**
         * <pre>
         * log_id
         * </pre>
         *
         * <code>int64 log_id = 1;</code>
         */
        public Builder setLogId(long value) {
            // copyOnWrite must come first. It gives the builder its own mutable copy, so neither a
            // message already returned by build() nor the shared DEFAULT_INSTANCE is changed.
            copyOnWrite();
            instance.setLogId(value);
            return this;
        }
        /**
         * <pre>
         * log_id
         * </pre>
         *
         * <code>int64 log_id = 1;</code>
         */
        public Builder clearLogId() {
            copyOnWrite();
            instance.clearLogId();
            return this;
        }

        /**
         * <pre>
         * app_id
         * </pre>
         *
         * <code>int64 app_id = 2;</code>
         */
        @java.lang.Override
        public long getAppId() {
            return instance.getAppId();
        }
        /**
         * <pre>
         * app_id
         * </pre>
         *
         * <code>int64 app_id = 2;</code>
         */
        public Builder setAppId(long value) {
            copyOnWrite();
            instance.setAppId(value);
            return this;
        }
        /**
         * <pre>
         * app_id
         * </pre>
         *
         * <code>int64 app_id = 2;</code>
         */
        public Builder clearAppId() {
            copyOnWrite();
            instance.clearAppId();
            return this;
        }

        /**
         * <code>int64 self_uid = 3;</code>
         */
        @java.lang.Override
        public long getSelfUid() {
            return instance.getSelfUid();
        }
        /**
         * <code>int64 self_uid = 3;</code>
         */
        public Builder setSelfUid(long value) {
            copyOnWrite();
            instance.setSelfUid(value);
            return this;
        }
        /**
         * <code>int64 self_uid = 3;</code>
         */
        public Builder clearSelfUid() {
            copyOnWrite();
            instance.clearSelfUid();
            return this;
        }

        /**
         * <code>string bucket_prefix = 4;</code>
         */
        @java.lang.Override
        public java.lang.String getBucketPrefix() {
            return instance.getBucketPrefix();
        }
        /**
         * <code>string bucket_prefix = 4;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getBucketPrefixBytes() {
            return instance.getBucketPrefixBytes();
        }
        /**
         * <code>string bucket_prefix = 4;</code>
         */
        public Builder setBucketPrefix(
                java.lang.String value) {
            copyOnWrite();
            instance.setBucketPrefix(value);
            return this;
        }
        /**
         * <code>string bucket_prefix = 4;</code>
         */
        public Builder clearBucketPrefix() {
            copyOnWrite();
            instance.clearBucketPrefix();
            return this;
        }
        /**
         * <code>string bucket_prefix = 4;</code>
         */
        public Builder setBucketPrefixBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setBucketPrefixBytes(value);
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        // A single entry point through which the library runtime asks the message to create,
        // merge, parse or describe itself.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetOssTokenRequest();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // All four fields are scalars or a string, so there is nothing to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // Merges field by field, and each "has" flag means "differs from the default".
                // With the merge visitor, the other message's value replaces this one only where
                // it is non-default. Merging log_id 7 into 3 gives 7, while merging 0 into 3 keeps
                // 3.
                Visitor visitor = (Visitor) arg0;
                GetOssTokenRequest other = (GetOssTokenRequest) arg1;
                mLogId = visitor.visitLong(mLogId != 0L, mLogId,
                        other.mLogId != 0L, other.mLogId);
                mAppId = visitor.visitLong(mAppId != 0L, mAppId,
                        other.mAppId != 0L, other.mAppId);
                mSelfUid = visitor.visitLong(mSelfUid != 0L, mSelfUid,
                        other.mSelfUid != 0L, other.mSelfUid);
                mBucketPrefix = visitor.visitString(!mBucketPrefix.isEmpty(), mBucketPrefix,
                        !other.mBucketPrefix.isEmpty(), other.mBucketPrefix);
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of input. A tag is the field number times 8
                        // plus the wire type. So 8, 16 and 24 are fields 1 to 3 as varints (type
                        // 0), and 34 is field 4 length-delimited (4 × 8 + 2).
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                mLogId = input.readInt64();
                                break;
                            }
                            case 16: {
                                mAppId = input.readInt64();
                                break;
                            }
                            case 24: {
                                mSelfUid = input.readInt64();
                                break;
                            }
                            case 34: {
                                // Throws on bytes that are not valid UTF-8.
                                String s = input.readStringRequireUtf8();

                                mBucketPrefix = s;
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and not kept, so writing the message
                                // again drops them. skipField returns false on an end-group tag,
                                // which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Failures leave as a RuntimeException wrapping an
                    // InvalidProtocolBufferException that carries this partly filled message.
                    // Plain IOExceptions are converted into the same form.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // When the loop ends, MERGE_FROM_STREAM falls through to here and returns
            // DEFAULT_INSTANCE, while the merged data stays in this instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (GetOssTokenRequest.class) {
                        // Checked again under the class lock, and because PARSER is volatile,
                        // concurrent callers create only one parser.
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<GetOssTokenRequest>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                // Any other method kind is refused.
                throw new UnsupportedOperationException();
        }
    }

    public static final GetOssTokenRequest DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new GetOssTokenRequest();
        // Frozen once at class load. Builders, parsers and clearBucketPrefix all start from it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static GetOssTokenRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<GetOssTokenRequest> PARSER;

    public static com.google.protobuf.Parser<GetOssTokenRequest> parser() {
        // Returns the shared parser, which is created lazily in the GET_PARSER case.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
