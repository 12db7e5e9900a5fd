package com.syroren.im._internals.services.upload.YYaliOSS;

/**
 * Read accessors shared by the message and its builder, so fields can be read from either without
 * building.
 */
public interface GetOssTokenRequestOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * log_id
     * </pre>
     *
     * <code>int64 log_id = 1;</code>
     */
    long getLogId();

    /**
     * <pre>
     * app_id
     * </pre>
     *
     * <code>int64 app_id = 2;</code>
     */
    long getAppId();

    /**
     * <code>int64 self_uid = 3;</code>
     */
    long getSelfUid();

    /**
     * <code>string bucket_prefix = 4;</code>
     */
    java.lang.String getBucketPrefix();
    /**
     * <code>string bucket_prefix = 4;</code>
     */
    com.google.protobuf.ByteString
    getBucketPrefixBytes();

}
