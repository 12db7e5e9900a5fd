package com.syroren.im._internals.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Holds the request and response messages for point-to-point, group and batch notifies as lite
 * messages. The field numbers and wire tags below must stay in step with the peer's schema, or
 * fields will be misread or skipped.
 */
public final class Notify {
  /**
   * No extensions are declared for these messages, so there is nothing to register. The
   * registry-taking parseFrom overloads parse these fields the same way as the plain ones.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by P2PNotifyRequest and its Builder, so code that only reads fields can
   * accept either.
   */
  public interface P2PNotifyRequestOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>int64 logId = 1;</code>
     * @return The logId.
     */
    long getLogId();

    /**
     * <pre>
     *App ID
     * </pre>
     *
     * <code>int64 appId = 2;</code>
     * @return The appId.
     */
    long getAppId();

    /**
     * <pre>
     *发送方UID
     * </pre>
     *
     * <code>int64 fromUid = 3;</code>
     * @return The fromUid.
     */
    long getFromUid();

    /**
     * <pre>
     *接收方UID
     * </pre>
     *
     * <code>int64 toUid = 4;</code>
     * @return The toUid.
     */
    long getToUid();

    /**
     * <pre>
     *通知内容
     * </pre>
     *
     * <code>bytes content = 5;</code>
     * @return The content.
     */
    com.google.protobuf.ByteString getContent();

    /**
     * <pre>
     *离线推送消息
     * </pre>
     *
     * <code>OsPushMsg osPushMsg = 6;</code>
     * @return Whether the osPushMsg field is set.
     */
    boolean hasOsPushMsg();
    /**
     * <pre>
     *离线推送消息
     * </pre>
     *
     * <code>OsPushMsg osPushMsg = 6;</code>
     * @return The osPushMsg.
     */
    Im.OsPushMsg getOsPushMsg();

    /**
     * <pre>
     *消息唯一标识uuid
     * </pre>
     *
     * <code>string uuid = 7;</code>
     * @return The uuid.
     */
    java.lang.String getUuid();
    /**
     * <pre>
     *消息唯一标识uuid
     * </pre>
     *
     * <code>string uuid = 7;</code>
     * @return The bytes for uuid.
     */
    com.google.protobuf.ByteString
        getUuidBytes();
  }
  /**
   * <pre>
   *点对点推送请求
   * </pre>
   */
  public  static final class P2PNotifyRequest extends
      com.google.protobuf.GeneratedMessageLite<
          P2PNotifyRequest, P2PNotifyRequest.Builder> implements
      P2PNotifyRequestOrBuilder {
    /**
     * Created on first use in GET_PARSER and then shared. It is volatile for the unlocked first
     * read there.
     */
    public static volatile Parser<P2PNotifyRequest> PARSER;

    /**
     * Field number 1 is written as tag 8 on the wire (1 << 3, varint). Changing it breaks
     * agreement with the case labels in MERGE_FROM_STREAM and with the peer.
     */
    public static final int LOG_ID_FIELD_NUMBER = 1;
    public long logId_;
    /**
     * <code>int64 logId = 1;</code>
     * @return The logId.
     */
    @java.lang.Override
    public long getLogId() {
      return logId_;
    }
    /**
     * Only reachable through the Builder, which copies the instance first. Any long is accepted,
     * and 0 means the field is left out of the output.
     */
    private void setLogId(long value) {
      
      logId_ = value;
    }
    private void clearLogId() {
      logId_ = 0L;
    }

    public static final int APP_ID_FIELD_NUMBER = 2;
    public long appId_;
    /**
     * <pre>
     *App ID
     * </pre>
     *
     * <code>int64 appId = 2;</code>
     * @return The appId.
     */
    @java.lang.Override
    public long getAppId() {
      return appId_;
    }
    private void setAppId(long value) {
      
      appId_ = value;
    }
    private void clearAppId() {
      appId_ = 0L;
    }

    public static final int FROM_UID_FIELD_NUMBER = 3;
    public long fromUid_;
    /**
     * <pre>
     *发送方UID
     * </pre>
     *
     * <code>int64 fromUid = 3;</code>
     * @return The fromUid.
     */
    @java.lang.Override
    public long getFromUid() {
      return fromUid_;
    }
    private void setFromUid(long value) {
      
      fromUid_ = value;
    }
    private void clearFromUid() {
      fromUid_ = 0L;
    }

    public static final int TO_UID_FIELD_NUMBER = 4;
    public long toUid_;
    /**
     * <pre>
     *接收方UID
     * </pre>
     *
     * <code>int64 toUid = 4;</code>
     * @return The toUid.
     */
    @java.lang.Override
    public long getToUid() {
      return toUid_;
    }
    private void setToUid(long value) {
      
      toUid_ = value;
    }
    private void clearToUid() {
      toUid_ = 0L;
    }

    public static final int CONTENT_FIELD_NUMBER = 5;
    /**
     * Starts as the shared empty byte string. The field is written only when non-empty.
     */
    public com.google.protobuf.ByteString content_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <pre>
     *通知内容
     * </pre>
     *
     * <code>bytes content = 5;</code>
     * @return The content.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getContent() {
      return content_;
    }
    private void setContent(com.google.protobuf.ByteString value) {
      // A null value is rejected. Use clearContent to return to the empty default.
      if (value == null) {
    throw new NullPointerException();
  }
  content_ = value;
      
    }
    private void clearContent() {
      // Restores the default instance's value, after which writeTo omits field 5.
      content_ = getDefaultInstance().getContent();
    }

    public static final int OS_PUSH_MSG_FIELD_NUMBER = 6;
    public Im.OsPushMsg osPushMsg_;
    /**
     * <pre>
     *离线推送消息
     * </pre>
     *
     * <code>OsPushMsg osPushMsg = 6;</code>
     */
    @java.lang.Override
    public boolean hasOsPushMsg() {
      // The only way to tell an unset osPushMsg from one set to an empty message, because
      // getOsPushMsg never returns null.
      return osPushMsg_ != null;
    }
    /**
     * <pre>
     *离线推送消息
     * </pre>
     *
     * <code>OsPushMsg osPushMsg = 6;</code>
     * @return The osPushMsg.
     */
    @java.lang.Override
    public Im.OsPushMsg getOsPushMsg() {
      // Returns the shared default OsPushMsg when unset, so callers never get null here.
      return osPushMsg_ == null ? Im.OsPushMsg.getDefaultInstance() : osPushMsg_;
    }
    private void setOsPushMsg(Im.OsPushMsg value) {
      // A null message is rejected. clearOsPushMsg is the way to unset the field.
      if (value == null) {
    throw new NullPointerException();
  }
  osPushMsg_ = value;
      
      }
    private void setOsPushMsg(
        Im.OsPushMsg.Builder builderForValue) {
      // A null builder fails on the build() call. The message is built at the time of this call.
      osPushMsg_ = builderForValue.build();
      
    }
    private void mergeOsPushMsg(Im.OsPushMsg value) {
      // Merges only when a real value is already present. When the current value is null or the
      // shared default, value is taken as it is, with no merge and no copy.
      if (osPushMsg_ != null &&
          osPushMsg_ != Im.OsPushMsg.getDefaultInstance()) {
        // Fields set in value override the current ones, and repeated fields append. buildPartial
        // keeps the result without an initialization check.
        osPushMsg_ =
          Im.OsPushMsg.newBuilder(osPushMsg_).mergeFrom(value).buildPartial();
      } else {
        osPushMsg_ = value;
      }
      
    }
    /**
     * Back to null, so hasOsPushMsg is false and writeTo leaves out field 6.
     */
    private void clearOsPushMsg() {  osPushMsg_ = null;
      
    }

    public static final int UUID_FIELD_NUMBER = 7;
    /**
     * Starts empty, and the field is written only when non-empty.
     */
    public java.lang.String uuid_ = "";
    /**
     * <pre>
     *消息唯一标识uuid
     * </pre>
     *
     * <code>string uuid = 7;</code>
     * @return The uuid.
     */
    @java.lang.Override
    public java.lang.String getUuid() {
      return uuid_;
    }
    /**
     * <pre>
     *消息唯一标识uuid
     * </pre>
     *
     * <code>string uuid = 7;</code>
     * @return The bytes for uuid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUuidBytes() {
      // Encodes uuid_ to UTF-8 anew on every call; nothing is cached.
      return com.google.protobuf.ByteString.copyFromUtf8(uuid_);
    }
    private void setUuid(
        java.lang.String value) {
      // A null value is rejected. clearUuid is the way back to the default.
      if (value == null) {
    throw new NullPointerException();
  }
  uuid_ = value;
      
    }
    private void clearUuid() {
      uuid_ = getDefaultInstance().getUuid();
    }
    private void setUuidBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws here, before the assignment, so a bad byte string never replaces the
  // current value.
  checkByteStringIsUtf8(value);
      uuid_ = value.toStringUtf8();
      
    }

    /**
     * Fields go out in field-number order. A field that holds 0, an empty byte string or an empty
     * string is skipped, so the receiver reads back the same default and cannot tell unset from
     * zero.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (logId_ != 0L) {
        output.writeInt64(1, logId_);
      }
      if (appId_ != 0L) {
        output.writeInt64(2, appId_);
      }
      if (fromUid_ != 0L) {
        output.writeInt64(3, fromUid_);
      }
      if (toUid_ != 0L) {
        output.writeInt64(4, toUid_);
      }
      if (!content_.isEmpty()) {
        output.writeBytes(5, content_);
      }
      // Tested by null, not by content. A set but empty OsPushMsg is still written as tag 50 with
      // length 0, which takes 2 bytes.
      if (osPushMsg_ != null) {
        output.writeMessage(6, getOsPushMsg());
      }
      if (!uuid_.isEmpty()) {
        output.writeString(7, getUuid());
      }
    }

    public int getSerializedSize() {
      // memoizedSerializedSize is -1 until the first call, and the cached size is returned after
      // that. Nothing here resets it, so an instance's fields must not change once its size has
      // been taken.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      // Each test mirrors the one in writeTo. A field counted here but skipped there, or the
      // reverse, would make an enclosing length prefix disagree with the bytes written.
      if (logId_ != 0L) {
        // Example: logId 150 costs 1 tag byte plus 2 varint bytes, which is 3. Any negative value
        // costs 1 + 10, which is 11.
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, logId_);
      }
      if (appId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, appId_);
      }
      if (fromUid_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, fromUid_);
      }
      if (toUid_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, toUid_);
      }
      if (!content_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, content_);
      }
      if (osPushMsg_ != null) {
        // Tag, length prefix and body: an empty OsPushMsg counts 1 + 1 + 0 = 2 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getOsPushMsg());
      }
      if (!uuid_.isEmpty()) {
        // Tag byte, length varint and UTF-8 bytes. A 36-character ASCII uuid takes 1 + 1 + 36 = 38
        // bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getUuid());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static P2PNotifyRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses a complete message from the bytes. Fields absent from the input keep their
      // defaults, and unknown fields are skipped.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static P2PNotifyRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static P2PNotifyRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static P2PNotifyRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static P2PNotifyRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static P2PNotifyRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static P2PNotifyRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static P2PNotifyRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static P2PNotifyRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Expects a varint byte length before the message bytes, so several messages can follow one
      // another on one stream.
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static P2PNotifyRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<P2PNotifyRequest> parser() {
      // Goes through GET_PARSER, so every caller shares one parser instance.
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      // Every builder starts from the shared default and copies it before its first change.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(P2PNotifyRequest prototype) {
      // Starts from the default and merges prototype in. Because merging keeps every non-default
      // value of prototype, the result has the same field values.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     *点对点推送请求
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          P2PNotifyRequest, Builder> implements
        P2PNotifyRequestOrBuilder {
      /**
       * Private, so builders come only from newBuilder or toBuilder. The starting instance is the
       * frozen default.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 logId = 1;</code>
       * @return The logId.
       */
      @java.lang.Override
      public long getLogId() {
        return instance.getLogId();
      }
      /**
       * <code>int64 logId = 1;</code>
       * @param value The logId to set.
       * @return This builder for chaining.
       */
      public Builder setLogId(long value) {
        // On the first change after a build, the builder copies its instance first, so a message
        // already handed out, or the shared default, is left as it was.
        copyOnWrite();
        instance.setLogId(value);
        return this;
      }
      /**
       * <code>int64 logId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearLogId() {
        // The message is copied before the field is reset to 0.
        copyOnWrite();
        instance.clearLogId();
        return this;
      }

      /**
       * <pre>
       *App ID
       * </pre>
       *
       * <code>int64 appId = 2;</code>
       * @return The appId.
       */
      @java.lang.Override
      public long getAppId() {
        return instance.getAppId();
      }
      /**
       * <pre>
       *App ID
       * </pre>
       *
       * <code>int64 appId = 2;</code>
       * @param value The appId to set.
       * @return This builder for chaining.
       */
      public Builder setAppId(long value) {
        copyOnWrite();
        instance.setAppId(value);
        return this;
      }
      /**
       * <pre>
       *App ID
       * </pre>
       *
       * <code>int64 appId = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppId() {
        copyOnWrite();
        instance.clearAppId();
        return this;
      }

      /**
       * <pre>
       *发送方UID
       * </pre>
       *
       * <code>int64 fromUid = 3;</code>
       * @return The fromUid.
       */
      @java.lang.Override
      public long getFromUid() {
        return instance.getFromUid();
      }
      /**
       * <pre>
       *发送方UID
       * </pre>
       *
       * <code>int64 fromUid = 3;</code>
       * @param value The fromUid to set.
       * @return This builder for chaining.
       */
      public Builder setFromUid(long value) {
        copyOnWrite();
        instance.setFromUid(value);
        return this;
      }
      /**
       * <pre>
       *发送方UID
       * </pre>
       *
       * <code>int64 fromUid = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearFromUid() {
        copyOnWrite();
        instance.clearFromUid();
        return this;
      }

      /**
       * <pre>
       *接收方UID
       * </pre>
       *
       * <code>int64 toUid = 4;</code>
       * @return The toUid.
       */
      @java.lang.Override
      public long getToUid() {
        return instance.getToUid();
      }
      /**
       * <pre>
       *接收方UID
       * </pre>
       *
       * <code>int64 toUid = 4;</code>
       * @param value The toUid to set.
       * @return This builder for chaining.
       */
      public Builder setToUid(long value) {
        copyOnWrite();
        instance.setToUid(value);
        return this;
      }
      /**
       * <pre>
       *接收方UID
       * </pre>
       *
       * <code>int64 toUid = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearToUid() {
        copyOnWrite();
        instance.clearToUid();
        return this;
      }

      /**
       * <pre>
       *通知内容
       * </pre>
       *
       * <code>bytes content = 5;</code>
       * @return The content.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getContent() {
        return instance.getContent();
      }
      /**
       * <pre>
       *通知内容
       * </pre>
       *
       * <code>bytes content = 5;</code>
       * @param value The content to set.
       * @return This builder for chaining.
       */
      public Builder setContent(com.google.protobuf.ByteString value) {
        // Copies first, then hands off to the message's setter, which rejects null before changing
        // the field.
        copyOnWrite();
        instance.setContent(value);
        return this;
      }
      /**
       * <pre>
       *通知内容
       * </pre>
       *
       * <code>bytes content = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearContent() {
        copyOnWrite();
        instance.clearContent();
        return this;
      }

      /**
       * <pre>
       *离线推送消息
       * </pre>
       *
       * <code>OsPushMsg osPushMsg = 6;</code>
       */
      @java.lang.Override
      public boolean hasOsPushMsg() {
        return instance.hasOsPushMsg();
      }
      /**
       * <pre>
       *离线推送消息
       * </pre>
       *
       * <code>OsPushMsg osPushMsg = 6;</code>
       * @return The osPushMsg.
       */
      @java.lang.Override
      public Im.OsPushMsg getOsPushMsg() {
        return instance.getOsPushMsg();
      }
      /**
       * <pre>
       *离线推送消息
       * </pre>
       *
       * <code>OsPushMsg osPushMsg = 6;</code>
       */
      public Builder setOsPushMsg(Im.OsPushMsg value) {
        // Copies first. A null message throws inside the instance setter, after the copy.
        copyOnWrite();
        instance.setOsPushMsg(value);
        return this;
        }
      /**
       * <pre>
       *离线推送消息
       * </pre>
       *
       * <code>OsPushMsg osPushMsg = 6;</code>
       */
      public Builder setOsPushMsg(
          Im.OsPushMsg.Builder builderForValue) {
        copyOnWrite();
        // The builder passed in is built here, so later changes to it are not seen by this field.
        instance.setOsPushMsg(builderForValue);
        return this;
      }
      /**
       * <pre>
       *离线推送消息
       * </pre>
       *
       * <code>OsPushMsg osPushMsg = 6;</code>
       */
      public Builder mergeOsPushMsg(Im.OsPushMsg value) {
        copyOnWrite();
        // Copies first, then merges into any real value already present, or takes value as it is
        // when the field is unset.
        instance.mergeOsPushMsg(value);
        return this;
      }
      /**
       * <pre>
       *离线推送消息
       * </pre>
       *
       * <code>OsPushMsg osPushMsg = 6;</code>
       */
      public Builder clearOsPushMsg() {  copyOnWrite();
        instance.clearOsPushMsg();
        return this;
      }

      /**
       * <pre>
       *消息唯一标识uuid
       * </pre>
       *
       * <code>string uuid = 7;</code>
       * @return The uuid.
       */
      @java.lang.Override
      public java.lang.String getUuid() {
        return instance.getUuid();
      }
      /**
       * <pre>
       *消息唯一标识uuid
       * </pre>
       *
       * <code>string uuid = 7;</code>
       * @return The bytes for uuid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUuidBytes() {
        return instance.getUuidBytes();
      }
      /**
       * <pre>
       *消息唯一标识uuid
       * </pre>
       *
       * <code>string uuid = 7;</code>
       * @param value The uuid to set.
       * @return This builder for chaining.
       */
      public Builder setUuid(
          java.lang.String value) {
        copyOnWrite();
        // Copies first. A null value throws in the instance setter.
        instance.setUuid(value);
        return this;
      }
      /**
       * <pre>
       *消息唯一标识uuid
       * </pre>
       *
       * <code>string uuid = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearUuid() {
        copyOnWrite();
        instance.clearUuid();
        return this;
      }
      /**
       * <pre>
       *消息唯一标识uuid
       * </pre>
       *
       * <code>string uuid = 7;</code>
       * @param value The bytes for uuid to set.
       * @return This builder for chaining.
       */
      public Builder setUuidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Copies first. Bytes that are not valid UTF-8 throw in the instance setter, and the uuid
        // stays as it was.
        instance.setUuidBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A fresh, empty, mutable instance: the target that parsing and builders write into.
          return new P2PNotifyRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // This message has no repeated fields, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          P2PNotifyRequest other = (P2PNotifyRequest) arg1;
          // For a merge visitor, the boolean before each value says whether that side holds a
          // non-default value. A non-zero value in other replaces this one, while a zero in other
          // leaves this one in place.
          logId_ = visitor.visitLong(logId_ != 0L, logId_, other.logId_ != 0L, other.logId_);
          appId_ = visitor.visitLong(appId_ != 0L, appId_, other.appId_ != 0L, other.appId_);
          fromUid_ = visitor.visitLong(fromUid_ != 0L, fromUid_, other.fromUid_ != 0L, other.fromUid_);
          toUid_ = visitor.visitLong(toUid_ != 0L, toUid_, other.toUid_ != 0L, other.toUid_);
          content_ = visitor.visitByteString(content_ != ByteString.EMPTY, content_,
              other.content_ != ByteString.EMPTY, other.content_);
          // osPushMsg is merged rather than replaced when both sides hold one. If only one side
          // holds it, that one is kept.
          osPushMsg_ = visitor.visitMessage(osPushMsg_, other.osPushMsg_);
          // A non-empty uuid in other replaces this one, and an empty one leaves it.
          uuid_ = visitor.visitString(!uuid_.isEmpty(), uuid_, !other.uuid_.isEmpty(), other.uuid_);
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at the end of the input, or at the current limit, and that
                // ends the loop.
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 as a varint (1 * 8 + 0). A later occurrence of the same field
                // overwrites the earlier one.
                case 8: {
                  logId_ = input.readInt64();
                  break;
                }
                case 16: {
                  appId_ = input.readInt64();
                  break;
                }
                case 24: {
                  fromUid_ = input.readInt64();
                  break;
                }
                case 32: {
                  toUid_ = input.readInt64();
                  break;
                }
                // Tag 42 is field 5, length-delimited (5 * 8 + 2). The last occurrence wins.
                case 42: {
                  content_ = input.readBytes();
                  break;
                }
                // Tag 50 is field 6, length-delimited (6 * 8 + 2). If osPushMsg already appeared
                // earlier in the same input, the new occurrence is merged into the old one instead
                // of replacing it. Fields set only in the first copy therefore survive.
                case 50: {
                  Im.OsPushMsg.Builder subBuilder = null;
                  if (osPushMsg_ != null) {
                    subBuilder = osPushMsg_.toBuilder();
                  }
                  // The nested message is parsed by its own parser, and the extension registry is
                  // passed through unchanged.
                  osPushMsg_ = input.readMessage(Im.OsPushMsg.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(osPushMsg_);
                    // buildPartial skips the initialization check, so the merged sub-message is
                    // kept as it stands.
                    osPushMsg_ = subBuilder.buildPartial();
                  }
                  break;
                }
                case 58: {
                  // Tag 58 is field 7, length-delimited (7 * 8 + 2). Bytes that are not valid
                  // UTF-8 fail the parse.
                  uuid_ = input.readStringRequireUtf8();
                  break;
                }
                default: {
                  // Unknown field numbers and wire types are skipped and not kept, so writing this
                  // message again drops them. skipField returns false on an end-group tag, which
                  // ends this message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod cannot throw checked exceptions, so the parse error travels inside a
              // RuntimeException. setUnfinishedMessage attaches this partly filled message, so the
              // fields read before the failure stay reachable from the error.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Any other I/O failure becomes an InvalidProtocolBufferException that carries only
              // the original message text. It is then wrapped the same way, so callers see one
              // error type for both cases.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // MERGE_FROM_STREAM falls through to here once the loop ends. The default instance
          // returned is not the parse result; the parsed values were written into this.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The parser is created lazily with double-checked locking. PARSER is volatile, so a
          // thread that reads it as non-null also sees a fully built parser. The lock ensures
          // concurrent first calls end up sharing a single instance.
          com.google.protobuf.Parser<P2PNotifyRequest> parser = PARSER;
          if (parser == null) {
            synchronized (P2PNotifyRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<P2PNotifyRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      // Any MethodToInvoke not handled above lands here.
      throw new UnsupportedOperationException();
    }


    public static final P2PNotifyRequest DEFAULT_INSTANCE;
    static {
      // Built once when the class loads. newBuilder, clear methods and getters of unset fields all
      // rely on it.
      DEFAULT_INSTANCE = new P2PNotifyRequest();
      // Freezes the default so that the copy-on-write in every builder is what protects it from
      // changes.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static P2PNotifyRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

  }
  /**
   * Read-only view shared by P2PNotifyResponse and its Builder.
   */
  public interface P2PNotifyResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>int64 logId = 1;</code>
     * @return The logId.
     */
    long getLogId();

    /**
     * <pre>
     *返回值
     * </pre>
     *
     * <code>int32 code = 2;</code>
     * @return The code.
     */
    int getCode();

    /**
     * <pre>
     *返回消息
     * </pre>
     *
     * <code>string msg = 3;</code>
     * @return The msg.
     */
    java.lang.String getMsg();
    /**
     * <pre>
     *返回消息
     * </pre>
     *
     * <code>string msg = 3;</code>
     * @return The bytes for msg.
     */
    com.google.protobuf.ByteString
        getMsgBytes();

    /**
     * <pre>
     *返回时间戳
     * </pre>
     *
     * <code>int64 timestamp = 4;</code>
     * @return The timestamp.
     */
    long getTimestamp();
  }
  /**
   * <pre>
   *点对点推送响应
   * </pre>
   */
  public  static final class P2PNotifyResponse extends
      com.google.protobuf.GeneratedMessageLite<
          P2PNotifyResponse, P2PNotifyResponse.Builder> implements
      P2PNotifyResponseOrBuilder {
    public static volatile Parser<P2PNotifyResponse> PARSER;

    /**
     * Field number 1 appears as tag 8 on the wire. It must match the case labels in
     * MERGE_FROM_STREAM.
     */
    public static final int LOG_ID_FIELD_NUMBER = 1;
    public long logId_;
    /**
     * <code>int64 logId = 1;</code>
     * @return The logId.
     */
    @java.lang.Override
    public long getLogId() {
      return logId_;
    }
    private void setLogId(long value) {
      
      logId_ = value;
    }
    private void clearLogId() {
      logId_ = 0L;
    }

    public static final int CODE_FIELD_NUMBER = 2;
    public int code_;
    /**
     * <pre>
     *返回值
     * </pre>
     *
     * <code>int32 code = 2;</code>
     * @return The code.
     */
    @java.lang.Override
    public int getCode() {
      return code_;
    }
    /**
     * Any int is accepted. 0 is left out of the output, so a zero code and an absent code read
     * back the same.
     */
    private void setCode(int value) {
      
      code_ = value;
    }
    private void clearCode() {
      code_ = 0;
    }

    public static final int MSG_FIELD_NUMBER = 3;
    public java.lang.String msg_ = "";
    /**
     * <pre>
     *返回消息
     * </pre>
     *
     * <code>string msg = 3;</code>
     * @return The msg.
     */
    @java.lang.Override
    public java.lang.String getMsg() {
      return msg_;
    }
    /**
     * <pre>
     *返回消息
     * </pre>
     *
     * <code>string msg = 3;</code>
     * @return The bytes for msg.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMsgBytes() {
      // Encodes msg_ to UTF-8 anew on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(msg_);
    }
    private void setMsg(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  msg_ = value;
      
    }
    private void clearMsg() {
      msg_ = getDefaultInstance().getMsg();
    }
    private void setMsgBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws before the assignment, so the current msg stays as it was.
  checkByteStringIsUtf8(value);
      msg_ = value.toStringUtf8();
      
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    public long timestamp_;
    /**
     * <pre>
     *返回时间戳
     * </pre>
     *
     * <code>int64 timestamp = 4;</code>
     * @return The timestamp.
     */
    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    private void clearTimestamp() {
      timestamp_ = 0L;
    }

    /**
     * Zero and empty fields are skipped, so an all-default response serializes to 0 bytes.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (logId_ != 0L) {
        output.writeInt64(1, logId_);
      }
      // int32 is written as a sign-extended varint. A negative code such as -1 costs 10 bytes plus
      // the tag.
      if (code_ != 0) {
        output.writeInt32(2, code_);
      }
      if (!msg_.isEmpty()) {
        output.writeString(3, getMsg());
      }
      if (timestamp_ != 0L) {
        output.writeInt64(4, timestamp_);
      }
    }

    public int getSerializedSize() {
      // Size is cached after the first call, and nothing here resets the cache.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if (logId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, logId_);
      }
      if (code_ != 0) {
        // Example: code 1 costs 1 + 1 = 2 bytes, while code -1 costs 1 + 10 = 11.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, code_);
      }
      if (!msg_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getMsg());
      }
      if (timestamp_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, timestamp_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static P2PNotifyResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static P2PNotifyResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static P2PNotifyResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static P2PNotifyResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static P2PNotifyResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static P2PNotifyResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static P2PNotifyResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static P2PNotifyResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static P2PNotifyResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static P2PNotifyResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<P2PNotifyResponse> parser() {
      // Shares the single lazily created parser from GET_PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(P2PNotifyResponse prototype) {
      // Copies every non-default field of prototype into a builder based on the shared default.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     *点对点推送响应
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          P2PNotifyResponse, Builder> implements
        P2PNotifyResponseOrBuilder {
      /**
       * Starts from the frozen default. Each setter copies before its first change.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 logId = 1;</code>
       * @return The logId.
       */
      @java.lang.Override
      public long getLogId() {
        return instance.getLogId();
      }
      /**
       * <code>int64 logId = 1;</code>
       * @param value The logId to set.
       * @return This builder for chaining.
       */
      public Builder setLogId(long value) {
        // Copies before the first change, so a message already built from this builder keeps its
        // values.
        copyOnWrite();
        instance.setLogId(value);
        return this;
      }
      /**
       * <code>int64 logId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearLogId() {
        copyOnWrite();
        instance.clearLogId();
        return this;
      }

      /**
       * <pre>
       *返回值
       * </pre>
       *
       * <code>int32 code = 2;</code>
       * @return The code.
       */
      @java.lang.Override
      public int getCode() {
        return instance.getCode();
      }
      /**
       * <pre>
       *返回值
       * </pre>
       *
       * <code>int32 code = 2;</code>
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public Builder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <pre>
       *返回值
       * </pre>
       *
       * <code>int32 code = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <pre>
       *返回消息
       * </pre>
       *
       * <code>string msg = 3;</code>
       * @return The msg.
       */
      @java.lang.Override
      public java.lang.String getMsg() {
        return instance.getMsg();
      }
      /**
       * <pre>
       *返回消息
       * </pre>
       *
       * <code>string msg = 3;</code>
       * @return The bytes for msg.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMsgBytes() {
        return instance.getMsgBytes();
      }
      /**
       * <pre>
       *返回消息
       * </pre>
       *
       * <code>string msg = 3;</code>
       * @param value The msg to set.
       * @return This builder for chaining.
       */
      public Builder setMsg(
          java.lang.String value) {
        copyOnWrite();
        instance.setMsg(value);
        return this;
      }
      /**
       * <pre>
       *返回消息
       * </pre>
       *
       * <code>string msg = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMsg() {
        copyOnWrite();
        instance.clearMsg();
        return this;
      }
      /**
       * <pre>
       *返回消息
       * </pre>
       *
       * <code>string msg = 3;</code>
       * @param value The bytes for msg to set.
       * @return This builder for chaining.
       */
      public Builder setMsgBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMsgBytes(value);
        return this;
      }

      /**
       * <pre>
       *返回时间戳
       * </pre>
       *
       * <code>int64 timestamp = 4;</code>
       * @return The timestamp.
       */
      @java.lang.Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <pre>
       *返回时间戳
       * </pre>
       *
       * <code>int64 timestamp = 4;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <pre>
       *返回时间戳
       * </pre>
       *
       * <code>int64 timestamp = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new P2PNotifyResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No repeated fields, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          P2PNotifyResponse other = (P2PNotifyResponse) arg1;
          // Merge rule: a non-zero or non-empty value in other wins, and a default value in other
          // leaves this one unchanged.
          logId_ = visitor.visitLong(logId_ != 0L, logId_, other.logId_ != 0L, other.logId_);
          code_ = visitor.visitInt(code_ != 0, code_, other.code_ != 0, other.code_);
          msg_ = visitor.visitString(!msg_.isEmpty(), msg_, !other.msg_.isEmpty(), other.msg_);
          timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_, other.timestamp_ != 0L, other.timestamp_);
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at the end of input or at the current limit.
                case 0:
                  done = true;
                  break;
                case 8: {
                  logId_ = input.readInt64();
                  break;
                }
                // Tag 16 is field 2 as a varint (2 * 8 + 0). readInt32 keeps the low 32 bits of
                // the varint.
                case 16: {
                  code_ = input.readInt32();
                  break;
                }
                // Tag 26 is field 3, length-delimited (3 * 8 + 2). Invalid UTF-8 fails the parse.
                case 26: {
                  msg_ = input.readStringRequireUtf8();
                  break;
                }
                // Tag 32 is field 4 as a varint (4 * 8 + 0).
                case 32: {
                  timestamp_ = input.readInt64();
                  break;
                }
                default: {
                  // Unknown fields are skipped and dropped. An end-group tag ends the message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The checked error is wrapped because dynamicMethod cannot throw it. The partly
              // read message rides along.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // The parse filled in this; the returned default is not the result.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation on the volatile PARSER, so a single parser is shared
          // across threads.
          com.google.protobuf.Parser<P2PNotifyResponse> parser = PARSER;
          if (parser == null) {
            synchronized (P2PNotifyResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<P2PNotifyResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    public static final P2PNotifyResponse DEFAULT_INSTANCE;
    static {
      // Created once at class load and frozen, then shared by all builders and clear methods.
      DEFAULT_INSTANCE = new P2PNotifyResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static P2PNotifyResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

  }
  /**
   * Read-only view shared by GroupNotifyRequest and its Builder.
   */
  public interface GroupNotifyRequestOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>int64 logId = 1;</code>
     * @return The logId.
     */
    long getLogId();

    /**
     * <pre>
     *App ID
     * </pre>
     *
     * <code>int64 appId = 2;</code>
     * @return The appId.
     */
    long getAppId();

    /**
     * <pre>
     *发送消息发起的UID
     * </pre>
     *
     * <code>int64 fromUid = 3;</code>
     * @return The fromUid.
     */
    long getFromUid();

    /**
     * <pre>
     *接收方群ID
     * </pre>
     *
     * <code>int64 groupId = 4;</code>
     * @return The groupId.
     */
    long getGroupId();

    /**
     * <pre>
     *通知内容
     * </pre>
     *
     * <code>bytes content = 5;</code>
     * @return The content.
     */
    com.google.protobuf.ByteString getContent();

    /**
     * <pre>
     *标签
     * </pre>
     *
     * <code>repeated string targetUserTags = 6;</code>
     * @return A list containing the targetUserTags.
     */
    java.util.List<java.lang.String>
        getTargetUserTagsList();
    /**
     * <pre>
     *标签
     * </pre>
     *
     * <code>repeated string targetUserTags = 6;</code>
     * @return The count of targetUserTags.
     */
    int getTargetUserTagsCount();
    /**
     * <pre>
     *标签
     * </pre>
     *
     * <code>repeated string targetUserTags = 6;</code>
     * @param index The index of the element to return.
     * @return The targetUserTags at the given index.
     */
    java.lang.String getTargetUserTags(int index);
    /**
     * <pre>
     *标签
     * </pre>
     *
     * <code>repeated string targetUserTags = 6;</code>
     * @param index The index of the value to return.
     * @return The bytes of the targetUserTags at the given index.
     */
    com.google.protobuf.ByteString
        getTargetUserTagsBytes(int index);

    /**
     * <pre>
     *消息唯一标识uuid
     * </pre>
     *
     * <code>string uuid = 7;</code>
     * @return The uuid.
     */
    java.lang.String getUuid();
    /**
     * <pre>
     *消息唯一标识uuid
     * </pre>
     *
     * <code>string uuid = 7;</code>
     * @return The bytes for uuid.
     */
    com.google.protobuf.ByteString
        getUuidBytes();
  }
  /**
   * <pre>
   *群推推送请求
   * </pre>
   */
  public  static final class GroupNotifyRequest extends
      com.google.protobuf.GeneratedMessageLite<
          GroupNotifyRequest, GroupNotifyRequest.Builder> implements
      GroupNotifyRequestOrBuilder {
    public static volatile Parser<GroupNotifyRequest> PARSER;
    public int bitField0_;

    public static final int LOG_ID_FIELD_NUMBER = 1;
    public long logId_;
    /**
     * <code>int64 logId = 1;</code>
     * @return The logId.
     */
    @java.lang.Override
    public long getLogId() {
      return logId_;
    }
    private void setLogId(long value) {
      
      logId_ = value;
    }
    private void clearLogId() {
      logId_ = 0L;
    }

    public static final int APP_ID_FIELD_NUMBER = 2;
    public long appId_;
    /**
     * <pre>
     *App ID
     * </pre>
     *
     * <code>int64 appId = 2;</code>
     * @return The appId.
     */
    @java.lang.Override
    public long getAppId() {
      return appId_;
    }
    private void setAppId(long value) {
      
      appId_ = value;
    }
    private void clearAppId() {
      appId_ = 0L;
    }

    public static final int FROM_UID_FIELD_NUMBER = 3;
    public long fromUid_;
    /**
     * <pre>
     *发送消息发起的UID
     * </pre>
     *
     * <code>int64 fromUid = 3;</code>
     * @return The fromUid.
     */
    @java.lang.Override
    public long getFromUid() {
      return fromUid_;
    }
    private void setFromUid(long value) {
      
      fromUid_ = value;
    }
    private void clearFromUid() {
      fromUid_ = 0L;
    }

    public static final int GROUP_ID_FIELD_NUMBER = 4;
    public long groupId_;
    /**
     * <pre>
     *接收方群ID
     * </pre>
     *
     * <code>int64 groupId = 4;</code>
     * @return The groupId.
     */
    @java.lang.Override
    public long getGroupId() {
      return groupId_;
    }
    private void setGroupId(long value) {
      
      groupId_ = value;
    }
    private void clearGroupId() {
      groupId_ = 0L;
    }

    public static final int CONTENT_FIELD_NUMBER = 5;
    public com.google.protobuf.ByteString content_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <pre>
     *通知内容
     * </pre>
     *
     * <code>bytes content = 5;</code>
     * @return The content.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getContent() {
      return content_;
    }
    private void setContent(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  content_ = value;
      
    }
    private void clearContent() {
      content_ = getDefaultInstance().getContent();
    }

    public static final int TARGET_USER_TAGS_FIELD_NUMBER = 6;
    /**
     * Starts as the shared, immutable empty list. It is copied on the first write through
     * ensureTargetUserTagsIsMutable.
     */
    public com.google.protobuf.Internal.ProtobufList<java.lang.String> targetUserTags_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * <pre>
     *标签
     * </pre>
     *
     * <code>repeated string targetUserTags = 6;</code>
     * @return A list containing the targetUserTags.
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getTargetUserTagsList() {
      // Returns the internal list itself. On a built message that list has been frozen by
      // makeImmutable.
      return targetUserTags_;
    }
    /**
     * <pre>
     *标签
     * </pre>
     *
     * <code>repeated string targetUserTags = 6;</code>
     * @return The count of targetUserTags.
     */
    @java.lang.Override
    public int getTargetUserTagsCount() {
      return targetUserTags_.size();
    }
    /**
     * <pre>
     *标签
     * </pre>
     *
     * <code>repeated string targetUserTags = 6;</code>
     * @param index The index of the element to return.
     * @return The targetUserTags at the given index.
     */
    @java.lang.Override
    public java.lang.String getTargetUserTags(int index) {
      // An index outside 0..count-1 throws from the list.
      return targetUserTags_.get(index);
    }
    /**
     * <pre>
     *标签
     * </pre>
     *
     * <code>repeated string targetUserTags = 6;</code>
     * @param index The index of the value to return.
     * @return The bytes of the targetUserTags at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTargetUserTagsBytes(int index) {
      // Encodes the element to UTF-8 anew on each call.
      return com.google.protobuf.ByteString.copyFromUtf8(
          targetUserTags_.get(index));
    }
    /**
     * The shared empty list and any list frozen by makeImmutable refuse writes, so a mutable copy
     * replaces them before the first change.
     */
    private void ensureTargetUserTagsIsMutable() {
      if (!targetUserTags_.isModifiable()) {
        targetUserTags_ =
            GeneratedMessageLite.mutableCopy(targetUserTags_);
       }
    }
    private void setTargetUserTags(
        int index, java.lang.String value) {
      // A null element is rejected before the list is touched.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureTargetUserTagsIsMutable();
      // Replaces an existing element only. An index outside the current size throws.
      targetUserTags_.set(index, value);
      
    }
    private void addTargetUserTags(
        java.lang.String value) {
      // A null element is rejected before the list is copied.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureTargetUserTagsIsMutable();
      targetUserTags_.add(value);
      
    }
    private void addAllTargetUserTags(
        java.lang.Iterable<java.lang.String> values) {
      // addAll writes straight into targetUserTags_, so it must be mutable first.
      ensureTargetUserTagsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, targetUserTags_);
    }
    /**
     * Swaps in the shared empty list instead of clearing in place, so a list still shared with
     * another instance is untouched.
     */
    private void clearTargetUserTags() {  targetUserTags_ = emptyProtobufList();
      
    }
    private void addTargetUserTagsBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws before the list is copied or changed.
  checkByteStringIsUtf8(value);
      ensureTargetUserTagsIsMutable();
      targetUserTags_.add(value.toStringUtf8());
      
    }

    public static final int UUID_FIELD_NUMBER = 7;
    public java.lang.String uuid_ = "";
    /**
     * <pre>
     *消息唯一标识uuid
     * </pre>
     *
     * <code>string uuid = 7;</code>
     * @return The uuid.
     */
    @java.lang.Override
    public java.lang.String getUuid() {
      return uuid_;
    }
    /**
     * <pre>
     *消息唯一标识uuid
     * </pre>
     *
     * <code>string uuid = 7;</code>
     * @return The bytes for uuid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUuidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(uuid_);
    }
    private void setUuid(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  uuid_ = value;
      
    }
    private void clearUuid() {
      uuid_ = getDefaultInstance().getUuid();
    }
    private void setUuidBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws before the assignment.
  checkByteStringIsUtf8(value);
      uuid_ = value.toStringUtf8();
      
    }

    /**
     * Fields go out in field-number order, and zero or empty single fields are skipped.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (logId_ != 0L) {
        output.writeInt64(1, logId_);
      }
      if (appId_ != 0L) {
        output.writeInt64(2, appId_);
      }
      if (fromUid_ != 0L) {
        output.writeInt64(3, fromUid_);
      }
      if (groupId_ != 0L) {
        output.writeInt64(4, groupId_);
      }
      if (!content_.isEmpty()) {
        output.writeBytes(5, content_);
      }
      // Each tag is written as its own field-6 entry, in list order. An empty list writes nothing,
      // while an empty string in the list is still written as 2 bytes.
      for (int i = 0; i < targetUserTags_.size(); i++) {
        output.writeString(6, targetUserTags_.get(i));
      }
      if (!uuid_.isEmpty()) {
        output.writeString(7, getUuid());
      }
    }

    public int getSerializedSize() {
      // Cached after the first call; nothing in this class resets it.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if (logId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, logId_);
      }
      if (appId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, appId_);
      }
      if (fromUid_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, fromUid_);
      }
      if (groupId_ != 0L) {
        // Example: groupId 300 costs 1 tag byte plus 2 varint bytes, which is 3.
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, groupId_);
      }
      if (!content_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, content_);
      }
      {
        // The strings are sized without tags first. The tag bytes are added once per element
        // below.
        int dataSize = 0;
        for (int i = 0; i < targetUserTags_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
              .computeStringSizeNoTag(targetUserTags_.get(i));
        }
        size += dataSize;
        // Each element costs one tag byte, because tag 50 is below 128. For the tags "ab" and "c"
        // the data is 3 + 2 = 5 bytes (a length byte plus the characters), plus 2 tag bytes,
        // giving 7.
        size += 1 * getTargetUserTagsList().size();
      }
      if (!uuid_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getUuid());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static GroupNotifyRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GroupNotifyRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GroupNotifyRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GroupNotifyRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GroupNotifyRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GroupNotifyRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GroupNotifyRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GroupNotifyRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GroupNotifyRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GroupNotifyRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<GroupNotifyRequest> parser() {
      // Returns the one shared parser created in GET_PARSER.
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GroupNotifyRequest prototype) {
      // Merging into the default copies prototype's non-default fields and appends its tags to an
      // empty list, so the lists end up equal.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     *群推推送请求
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          GroupNotifyRequest, Builder> implements
        GroupNotifyRequestOrBuilder {
      private Builder() {
        // Starts from the frozen default. Each mutating method copies first.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 logId = 1;</code>
       * @return The logId.
       */
      @java.lang.Override
      public long getLogId() {
        return instance.getLogId();
      }
      /**
       * <code>int64 logId = 1;</code>
       * @param value The logId to set.
       * @return This builder for chaining.
       */
      public Builder setLogId(long value) {
        copyOnWrite();
        instance.setLogId(value);
        return this;
      }
      /**
       * <code>int64 logId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearLogId() {
        copyOnWrite();
        instance.clearLogId();
        return this;
      }

      /**
       * <pre>
       *App ID
       * </pre>
       *
       * <code>int64 appId = 2;</code>
       * @return The appId.
       */
      @java.lang.Override
      public long getAppId() {
        return instance.getAppId();
      }
      /**
       * <pre>
       *App ID
       * </pre>
       *
       * <code>int64 appId = 2;</code>
       * @param value The appId to set.
       * @return This builder for chaining.
       */
      public Builder setAppId(long value) {
        copyOnWrite();
        instance.setAppId(value);
        return this;
      }
      /**
       * <pre>
       *App ID
       * </pre>
       *
       * <code>int64 appId = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppId() {
        copyOnWrite();
        instance.clearAppId();
        return this;
      }

      /**
       * <pre>
       *发送消息发起的UID
       * </pre>
       *
       * <code>int64 fromUid = 3;</code>
       * @return The fromUid.
       */
      @java.lang.Override
      public long getFromUid() {
        return instance.getFromUid();
      }
      /**
       * <pre>
       *发送消息发起的UID
       * </pre>
       *
       * <code>int64 fromUid = 3;</code>
       * @param value The fromUid to set.
       * @return This builder for chaining.
       */
      public Builder setFromUid(long value) {
        copyOnWrite();
        instance.setFromUid(value);
        return this;
      }
      /**
       * <pre>
       *发送消息发起的UID
       * </pre>
       *
       * <code>int64 fromUid = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearFromUid() {
        copyOnWrite();
        instance.clearFromUid();
        return this;
      }

      /**
       * <pre>
       *接收方群ID
       * </pre>
       *
       * <code>int64 groupId = 4;</code>
       * @return The groupId.
       */
      @java.lang.Override
      public long getGroupId() {
        return instance.getGroupId();
      }
      /**
       * <pre>
       *接收方群ID
       * </pre>
       *
       * <code>int64 groupId = 4;</code>
       * @param value The groupId to set.
       * @return This builder for chaining.
       */
      public Builder setGroupId(long value) {
        copyOnWrite();
        instance.setGroupId(value);
        return this;
      }
      /**
       * <pre>
       *接收方群ID
       * </pre>
       *
       * <code>int64 groupId = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearGroupId() {
        copyOnWrite();
        instance.clearGroupId();
        return this;
      }

      /**
       * <pre>
       *通知内容
       * </pre>
       *
       * <code>bytes content = 5;</code>
       * @return The content.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getContent() {
        return instance.getContent();
      }
      /**
       * <pre>
       *通知内容
       * </pre>
       *
       * <code>bytes content = 5;</code>
       * @param value The content to set.
       * @return This builder for chaining.
       */
      public Builder setContent(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContent(value);
        return this;
      }
      /**
       * <pre>
       *通知内容
       * </pre>
       *
       * <code>bytes content = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearContent() {
        copyOnWrite();
        instance.clearContent();
        return this;
      }

      /**
       * <pre>
       *标签
       * </pre>
       *
       * <code>repeated string targetUserTags = 6;</code>
       * @return A list containing the targetUserTags.
       */
      @java.lang.Override
      public java.util.List<java.lang.String>
          getTargetUserTagsList() {
        // Wrapped so callers cannot change the instance's list through the builder. The view still
        // follows later builder changes.
        return java.util.Collections.unmodifiableList(
            instance.getTargetUserTagsList());
      }
      /**
       * <pre>
       *标签
       * </pre>
       *
       * <code>repeated string targetUserTags = 6;</code>
       * @return The count of targetUserTags.
       */
      @java.lang.Override
      public int getTargetUserTagsCount() {
        return instance.getTargetUserTagsCount();
      }
      /**
       * <pre>
       *标签
       * </pre>
       *
       * <code>repeated string targetUserTags = 6;</code>
       * @param index The index of the element to return.
       * @return The targetUserTags at the given index.
       */
      @java.lang.Override
      public java.lang.String getTargetUserTags(int index) {
        return instance.getTargetUserTags(index);
      }
      /**
       * <pre>
       *标签
       * </pre>
       *
       * <code>repeated string targetUserTags = 6;</code>
       * @param index The index of the value to return.
       * @return The bytes of the targetUserTags at the given index.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTargetUserTagsBytes(int index) {
        return instance.getTargetUserTagsBytes(index);
      }
      /**
       * <pre>
       *标签
       * </pre>
       *
       * <code>repeated string targetUserTags = 6;</code>
       * @param index The index to set the value at.
       * @param value The targetUserTags to set.
       * @return This builder for chaining.
       */
      public Builder setTargetUserTags(
          int index, java.lang.String value) {
        // Copies first. An index outside the current size throws from the list.
        copyOnWrite();
        instance.setTargetUserTags(index, value);
        return this;
      }
      /**
       * <pre>
       *标签
       * </pre>
       *
       * <code>repeated string targetUserTags = 6;</code>
       * @param value The targetUserTags to add.
       * @return This builder for chaining.
       */
      public Builder addTargetUserTags(
          java.lang.String value) {
        copyOnWrite();
        // Copies the instance, then appends. A null tag throws in the instance method.
        instance.addTargetUserTags(value);
        return this;
      }
      /**
       * <pre>
       *标签
       * </pre>
       *
       * <code>repeated string targetUserTags = 6;</code>
       * @param values The targetUserTags to add.
       * @return This builder for chaining.
       */
      public Builder addAllTargetUserTags(
          java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        // Copies the instance. The values are then appended in iteration order after any existing
        // tags.
        instance.addAllTargetUserTags(values);
        return this;
      }
      /**
       * <pre>
       *标签
       * </pre>
       *
       * <code>repeated string targetUserTags = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearTargetUserTags() {
        copyOnWrite();
        // Copies the instance, then points it at the shared empty list.
        instance.clearTargetUserTags();
        return this;
      }
      /**
       * <pre>
       *标签
       * </pre>
       *
       * <code>repeated string targetUserTags = 6;</code>
       * @param value The bytes of the targetUserTags to add.
       * @return This builder for chaining.
       */
      public Builder addTargetUserTagsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Copies first. Bytes that are not valid UTF-8 throw before the list changes.
        instance.addTargetUserTagsBytes(value);
        return this;
      }

      /**
       * <pre>
       *消息唯一标识uuid
       * </pre>
       *
       * <code>string uuid = 7;</code>
       * @return The uuid.
       */
      @java.lang.Override
      public java.lang.String getUuid() {
        return instance.getUuid();
      }
      /**
       * <pre>
       *消息唯一标识uuid
       * </pre>
       *
       * <code>string uuid = 7;</code>
       * @return The bytes for uuid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUuidBytes() {
        return instance.getUuidBytes();
      }
      /**
       * <pre>
       *消息唯一标识uuid
       * </pre>
       *
       * <code>string uuid = 7;</code>
       * @param value The uuid to set.
       * @return This builder for chaining.
       */
      public Builder setUuid(
          java.lang.String value) {
        copyOnWrite();
        instance.setUuid(value);
        return this;
      }
      /**
       * <pre>
       *消息唯一标识uuid
       * </pre>
       *
       * <code>string uuid = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearUuid() {
        copyOnWrite();
        instance.clearUuid();
        return this;
      }
      /**
       * <pre>
       *消息唯一标识uuid
       * </pre>
       *
       * <code>string uuid = 7;</code>
       * @param value The bytes for uuid to set.
       * @return This builder for chaining.
       */
      public Builder setUuidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUuidBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GroupNotifyRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the tag list as part of building, so any later write must go through
          // ensureTargetUserTagsIsMutable.
          targetUserTags_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          GroupNotifyRequest other = (GroupNotifyRequest) arg1;
          logId_ = visitor.visitLong(logId_ != 0L, logId_, other.logId_ != 0L, other.logId_);
          appId_ = visitor.visitLong(appId_ != 0L, appId_, other.appId_ != 0L, other.appId_);
          fromUid_ = visitor.visitLong(fromUid_ != 0L, fromUid_, other.fromUid_ != 0L, other.fromUid_);
          groupId_ = visitor.visitLong(groupId_ != 0L, groupId_, other.groupId_ != 0L, other.groupId_);
          content_ = visitor.visitByteString(content_ != ByteString.EMPTY, content_,
              other.content_ != ByteString.EMPTY, other.content_);
          // Merging appends other's tags after this one's, keeping order and duplicates.
          targetUserTags_ = visitor.visitList(targetUserTags_, other.targetUserTags_);
          // A non-empty uuid in other replaces this one.
          uuid_ = visitor.visitString(!uuid_.isEmpty(), uuid_, !other.uuid_.isEmpty(), other.uuid_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 means end of input or the current limit.
                case 0:
                  done = true;
                  break;
                case 8: {
                  logId_ = input.readInt64();
                  break;
                }
                case 16: {
                  appId_ = input.readInt64();
                  break;
                }
                case 24: {
                  fromUid_ = input.readInt64();
                  break;
                }
                case 32: {
                  // Tag 32 is field 4 as a varint. In this message it carries groupId, and the
                  // last occurrence wins.
                  groupId_ = input.readInt64();
                  break;
                }
                case 42: {
                  content_ = input.readBytes();
                  break;
                }
                // Tag 50 is field 6, length-delimited. Each occurrence appends one tag, and
                // invalid UTF-8 fails the parse.
                case 50: {
                  java.lang.String s = input.readStringRequireUtf8();
                  // The list may be the shared empty one or a frozen one, so it is copied before
                  // the first append.
                  if (!targetUserTags_.isModifiable()) {
                    targetUserTags_ = GeneratedMessageLite.mutableCopy(targetUserTags_);
                  }
                  targetUserTags_.add(s);
                  break;
                }
                case 58: {
                  // Tag 58 is field 7, length-delimited: the uuid. Invalid UTF-8 fails the parse.
                  uuid_ = input.readStringRequireUtf8();
                  break;
                }
                default: {
                  // Unknown fields are skipped and not kept, and an end-group tag stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The checked parse error is wrapped together with the partly filled message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Parsed values are in this; the default returned here is not the result.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily created once, with a volatile read and a locked recheck.
          com.google.protobuf.Parser<GroupNotifyRequest> parser = PARSER;
          if (parser == null) {
            synchronized (GroupNotifyRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GroupNotifyRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    public static final GroupNotifyRequest DEFAULT_INSTANCE;
    static {
      // Created at class load. makeImmutable also freezes its empty tag list.
      DEFAULT_INSTANCE = new GroupNotifyRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static GroupNotifyRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

  }
  /**
   * Read-only view shared by GroupNotifyResponse and its Builder.
   */
  public interface GroupNotifyResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>int64 logId = 1;</code>
     * @return The logId.
     */
    long getLogId();

    /**
     * <pre>
     *返回值
     * </pre>
     *
     * <code>int32 code = 2;</code>
     * @return The code.
     */
    int getCode();

    /**
     * <pre>
     *返回消息
     * </pre>
     *
     * <code>string msg = 3;</code>
     * @return The msg.
     */
    java.lang.String getMsg();
    /**
     * <pre>
     *返回消息
     * </pre>
     *
     * <code>string msg = 3;</code>
     * @return The bytes for msg.
     */
    com.google.protobuf.ByteString
        getMsgBytes();

    /**
     * <pre>
     *返回时间戳
     * </pre>
     *
     * <code>int64 timestamp = 4;</code>
     * @return The timestamp.
     */
    long getTimestamp();
  }
  /**
   * <pre>
   *群推推送响应
   * </pre>
   */
  public  static final class GroupNotifyResponse extends
      com.google.protobuf.GeneratedMessageLite<
          GroupNotifyResponse, GroupNotifyResponse.Builder> implements
      GroupNotifyResponseOrBuilder {
    public static volatile Parser<GroupNotifyResponse> PARSER;

    public static final int LOG_ID_FIELD_NUMBER = 1;
    public long logId_;
    /**
     * <code>int64 logId = 1;</code>
     * @return The logId.
     */
    @java.lang.Override
    public long getLogId() {
      return logId_;
    }
    private void setLogId(long value) {
      
      logId_ = value;
    }
    private void clearLogId() {
      logId_ = 0L;
    }

    public static final int CODE_FIELD_NUMBER = 2;
    public int code_;
    /**
     * <pre>
     *返回值
     * </pre>
     *
     * <code>int32 code = 2;</code>
     * @return The code.
     */
    @java.lang.Override
    public int getCode() {
      return code_;
    }
    /**
     * Any int is accepted, and 0 is left out of the output.
     */
    private void setCode(int value) {
      
      code_ = value;
    }
    private void clearCode() {
      code_ = 0;
    }

    public static final int MSG_FIELD_NUMBER = 3;
    public java.lang.String msg_ = "";
    /**
     * <pre>
     *返回消息
     * </pre>
     *
     * <code>string msg = 3;</code>
     * @return The msg.
     */
    @java.lang.Override
    public java.lang.String getMsg() {
      return msg_;
    }
    /**
     * <pre>
     *返回消息
     * </pre>
     *
     * <code>string msg = 3;</code>
     * @return The bytes for msg.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMsgBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(msg_);
    }
    private void setMsg(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  msg_ = value;
      
    }
    private void clearMsg() {
      msg_ = getDefaultInstance().getMsg();
    }
    private void setMsgBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws before msg_ is replaced.
  checkByteStringIsUtf8(value);
      msg_ = value.toStringUtf8();
      
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    public long timestamp_;
    /**
     * <pre>
     *返回时间戳
     * </pre>
     *
     * <code>int64 timestamp = 4;</code>
     * @return The timestamp.
     */
    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    private void clearTimestamp() {
      timestamp_ = 0L;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (logId_ != 0L) {
        output.writeInt64(1, logId_);
      }
      // A negative code is written as a 10-byte sign-extended varint.
      if (code_ != 0) {
        output.writeInt32(2, code_);
      }
      if (!msg_.isEmpty()) {
        output.writeString(3, getMsg());
      }
      if (timestamp_ != 0L) {
        output.writeInt64(4, timestamp_);
      }
    }

    public int getSerializedSize() {
      // Size is cached after the first call; nothing here resets it.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if (logId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, logId_);
      }
      if (code_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, code_);
      }
      if (!msg_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getMsg());
      }
      if (timestamp_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, timestamp_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static GroupNotifyResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GroupNotifyResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GroupNotifyResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GroupNotifyResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GroupNotifyResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GroupNotifyResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GroupNotifyResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GroupNotifyResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GroupNotifyResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GroupNotifyResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<GroupNotifyResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GroupNotifyResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     *群推推送响应
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          GroupNotifyResponse, Builder> implements
        GroupNotifyResponseOrBuilder {
      /**
       * Starts from the frozen default; setters copy first.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 logId = 1;</code>
       * @return The logId.
       */
      @java.lang.Override
      public long getLogId() {
        return instance.getLogId();
      }
      /**
       * <code>int64 logId = 1;</code>
       * @param value The logId to set.
       * @return This builder for chaining.
       */
      public Builder setLogId(long value) {
        copyOnWrite();
        instance.setLogId(value);
        return this;
      }
      /**
       * <code>int64 logId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearLogId() {
        copyOnWrite();
        instance.clearLogId();
        return this;
      }

      /**
       * <pre>
       *返回值
       * </pre>
       *
       * <code>int32 code = 2;</code>
       * @return The code.
       */
      @java.lang.Override
      public int getCode() {
        return instance.getCode();
      }
      /**
       * <pre>
       *返回值
       * </pre>
       *
       * <code>int32 code = 2;</code>
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public Builder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <pre>
       *返回值
       * </pre>
       *
       * <code>int32 code = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <pre>
       *返回消息
       * </pre>
       *
       * <code>string msg = 3;</code>
       * @return The msg.
       */
      @java.lang.Override
      public java.lang.String getMsg() {
        return instance.getMsg();
      }
      /**
       * <pre>
       *返回消息
       * </pre>
       *
       * <code>string msg = 3;</code>
       * @return The bytes for msg.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMsgBytes() {
        return instance.getMsgBytes();
      }
      /**
       * <pre>
       *返回消息
       * </pre>
       *
       * <code>string msg = 3;</code>
       * @param value The msg to set.
       * @return This builder for chaining.
       */
      public Builder setMsg(
          java.lang.String value) {
        copyOnWrite();
        instance.setMsg(value);
        return this;
      }
      /**
       * <pre>
       *返回消息
       * </pre>
       *
       * <code>string msg = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMsg() {
        copyOnWrite();
        instance.clearMsg();
        return this;
      }
      /**
       * <pre>
       *返回消息
       * </pre>
       *
       * <code>string msg = 3;</code>
       * @param value The bytes for msg to set.
       * @return This builder for chaining.
       */
      public Builder setMsgBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMsgBytes(value);
        return this;
      }

      /**
       * <pre>
       *返回时间戳
       * </pre>
       *
       * <code>int64 timestamp = 4;</code>
       * @return The timestamp.
       */
      @java.lang.Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <pre>
       *返回时间戳
       * </pre>
       *
       * <code>int64 timestamp = 4;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <pre>
       *返回时间戳
       * </pre>
       *
       * <code>int64 timestamp = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GroupNotifyResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No repeated fields, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          GroupNotifyResponse other = (GroupNotifyResponse) arg1;
          // Merge rule: a non-default value in other replaces this one, and a default value in
          // other leaves it.
          logId_ = visitor.visitLong(logId_ != 0L, logId_, other.logId_ != 0L, other.logId_);
          code_ = visitor.visitInt(code_ != 0, code_, other.code_ != 0, other.code_);
          msg_ = visitor.visitString(!msg_.isEmpty(), msg_, !other.msg_.isEmpty(), other.msg_);
          timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_, other.timestamp_ != 0L, other.timestamp_);
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  logId_ = input.readInt64();
                  break;
                }
                case 16: {
                  // Tag 16 is field 2. readInt32 keeps the low 32 bits of the varint.
                  code_ = input.readInt32();
                  break;
                }
                case 26: {
                  // Tag 26 is field 3, length-delimited. Invalid UTF-8 fails the parse.
                  msg_ = input.readStringRequireUtf8();
                  break;
                }
                case 32: {
                  timestamp_ = input.readInt64();
                  break;
                }
                default: {
                  // Unknown fields are dropped, and an end-group tag ends the message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The checked error is carried inside a RuntimeException together with the partial
              // message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation; the volatile field makes the unlocked read see a
          // complete parser.
          com.google.protobuf.Parser<GroupNotifyResponse> parser = PARSER;
          if (parser == null) {
            synchronized (GroupNotifyResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GroupNotifyResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    public static final GroupNotifyResponse DEFAULT_INSTANCE;
    static {
      // Created once at class load, frozen, and shared.
      DEFAULT_INSTANCE = new GroupNotifyResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static GroupNotifyResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

  }
  /**
   * Read-only view shared by BatchNotifyRequest and its Builder.
   */
  public interface BatchNotifyRequestOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>int64 logId = 1;</code>
     * @return The logId.
     */
    long getLogId();

    /**
     * <pre>
     *App ID
     * </pre>
     *
     * <code>int64 appId = 2;</code>
     * @return The appId.
     */
    long getAppId();

    /**
     * <pre>
     *发送方
     * </pre>
     *
     * <code>int64 fromUid = 3;</code>
     * @return The fromUid.
     */
    long getFromUid();

    /**
     * <pre>
     *目标用户ID
     * </pre>
     *
     * <code>repeated int64 toUids = 4;</code>
     * @return A list containing the toUids.
     */
    java.util.List<java.lang.Long> getToUidsList();
    /**
     * <pre>
     *目标用户ID
     * </pre>
     *
     * <code>repeated int64 toUids = 4;</code>
     * @return The count of toUids.
     */
    int getToUidsCount();
    /**
     * <pre>
     *目标用户ID
     * </pre>
     *
     * <code>repeated int64 toUids = 4;</code>
     * @param index The index of the element to return.
     * @return The toUids at the given index.
     */
    long getToUids(int index);

    /**
     * <pre>
     *通知内容
     * </pre>
     *
     * <code>bytes content = 5;</code>
     * @return The content.
     */
    com.google.protobuf.ByteString getContent();

    /**
     * <pre>
     *离线推送消息
     * </pre>
     *
     * <code>OsPushMsg osPushMsg = 6;</code>
     * @return Whether the osPushMsg field is set.
     */
    boolean hasOsPushMsg();
    /**
     * <pre>
     *离线推送消息
     * </pre>
     *
     * <code>OsPushMsg osPushMsg = 6;</code>
     * @return The osPushMsg.
     */
    Im.OsPushMsg getOsPushMsg();

    /**
     * <pre>
     *标签
     * </pre>
     *
     * <code>repeated string targetUserTags = 7;</code>
     * @return A list containing the targetUserTags.
     */
    java.util.List<java.lang.String>
        getTargetUserTagsList();
    /**
     * <pre>
     *标签
     * </pre>
     *
     * <code>repeated string targetUserTags = 7;</code>
     * @return The count of targetUserTags.
     */
    int getTargetUserTagsCount();
    /**
     * <pre>
     *标签
     * </pre>
     *
     * <code>repeated string targetUserTags = 7;</code>
     * @param index The index of the element to return.
     * @return The targetUserTags at the given index.
     */
    java.lang.String getTargetUserTags(int index);
    /**
     * <pre>
     *标签
     * </pre>
     *
     * <code>repeated string targetUserTags = 7;</code>
     * @param index The index of the value to return.
     * @return The bytes of the targetUserTags at the given index.
     */
    com.google.protobuf.ByteString
        getTargetUserTagsBytes(int index);

    /**
     * <pre>
     *消息唯一标识uuid
     * </pre>
     *
     * <code>string uuid = 8;</code>
     * @return The uuid.
     */
    java.lang.String getUuid();
    /**
     * <pre>
     *消息唯一标识uuid
     * </pre>
     *
     * <code>string uuid = 8;</code>
     * @return The bytes for uuid.
     */
    com.google.protobuf.ByteString
        getUuidBytes();
  }
  /**
   * <pre>
   *批量推送
   * </pre>
   */
  public  static final class BatchNotifyRequest extends
      com.google.protobuf.GeneratedMessageLite<
          BatchNotifyRequest, BatchNotifyRequest.Builder> implements
      BatchNotifyRequestOrBuilder {
    public static volatile Parser<BatchNotifyRequest> PARSER;
    public int bitField0_;

    public static final int LOG_ID_FIELD_NUMBER = 1;
    public long logId_;
    /**
     * <code>int64 logId = 1;</code>
     * @return The logId.
     */
    @java.lang.Override
    public long getLogId() {
      return logId_;
    }
    private void setLogId(long value) {
      
      logId_ = value;
    }
    private void clearLogId() {
      logId_ = 0L;
    }

    public static final int APP_ID_FIELD_NUMBER = 2;
    public long appId_;
    /**
     * <pre>
     *App ID
     * </pre>
     *
     * <code>int64 appId = 2;</code>
     * @return The appId.
     */
    @java.lang.Override
    public long getAppId() {
      return appId_;
    }
    private void setAppId(long value) {
      
      appId_ = value;
    }
    private void clearAppId() {
      appId_ = 0L;
    }

    public static final int FROM_UID_FIELD_NUMBER = 3;
    public long fromUid_;
    /**
     * <pre>
     *发送方
     * </pre>
     *
     * <code>int64 fromUid = 3;</code>
     * @return The fromUid.
     */
    @java.lang.Override
    public long getFromUid() {
      return fromUid_;
    }
    private void setFromUid(long value) {
      
      fromUid_ = value;
    }
    private void clearFromUid() {
      fromUid_ = 0L;
    }

    public static final int TO_UIDS_FIELD_NUMBER = 4;
    /**
     * Starts as the shared, immutable empty long list, and is copied on the first write.
     */
    public com.google.protobuf.Internal.LongList toUids_ = GeneratedMessageLite.emptyLongList();
    /**
     * <pre>
     *目标用户ID
     * </pre>
     *
     * <code>repeated int64 toUids = 4;</code>
     * @return A list containing the toUids.
     */
    @java.lang.Override
    public java.util.List<java.lang.Long>
        getToUidsList() {
      // Returns the internal list itself. On a built message it has been frozen.
      return toUids_;
    }
    /**
     * <pre>
     *目标用户ID
     * </pre>
     *
     * <code>repeated int64 toUids = 4;</code>
     * @return The count of toUids.
     */
    @java.lang.Override
    public int getToUidsCount() {
      return toUids_.size();
    }
    /**
     * <pre>
     *目标用户ID
     * </pre>
     *
     * <code>repeated int64 toUids = 4;</code>
     * @param index The index of the element to return.
     * @return The toUids at the given index.
     */
    @java.lang.Override
    public long getToUids(int index) {
      // Reads the primitive long without boxing. An index outside the list throws.
      return toUids_.getLong(index);
    }
    /**
     * The shared empty list and frozen lists refuse writes, so a mutable copy replaces them first.
     */
    private void ensureToUidsIsMutable() {
      if (!toUids_.isModifiable()) {
        toUids_ =
            GeneratedMessageLite.mutableCopy(toUids_);
       }
    }
    private void setToUids(
        int index, long value) {
      ensureToUidsIsMutable();
      // Replaces an existing uid only. An index at or past the current size throws.
      toUids_.setLong(index, value);
      
    }
    private void addToUids(long value) {
      ensureToUidsIsMutable();
      toUids_.addLong(value);
      
    }
    private void addAllToUids(
        java.lang.Iterable<? extends java.lang.Long> values) {
      // addAll writes straight into toUids_, so it must be mutable first.
      ensureToUidsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, toUids_);
    }
    /**
     * Swaps in the shared empty list instead of clearing in place.
     */
    private void clearToUids() {  toUids_ = emptyLongList();
      
    }

    public static final int CONTENT_FIELD_NUMBER = 5;
    public com.google.protobuf.ByteString content_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <pre>
     *通知内容
     * </pre>
     *
     * <code>bytes content = 5;</code>
     * @return The content.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getContent() {
      return content_;
    }
    private void setContent(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  content_ = value;
      
    }
    private void clearContent() {
      content_ = getDefaultInstance().getContent();
    }

    public static final int OS_PUSH_MSG_FIELD_NUMBER = 6;
    public Im.OsPushMsg osPushMsg_;
    /**
     * <pre>
     *离线推送消息
     * </pre>
     *
     * <code>OsPushMsg osPushMsg = 6;</code>
     */
    @java.lang.Override
    public boolean hasOsPushMsg() {
      // The only way to tell an unset osPushMsg from an empty one.
      return osPushMsg_ != null;
    }
    /**
     * <pre>
     *离线推送消息
     * </pre>
     *
     * <code>OsPushMsg osPushMsg = 6;</code>
     * @return The osPushMsg.
     */
    @java.lang.Override
    public Im.OsPushMsg getOsPushMsg() {
      // Never returns null: an unset field yields the shared default OsPushMsg.
      return osPushMsg_ == null ? Im.OsPushMsg.getDefaultInstance() : osPushMsg_;
    }
    private void setOsPushMsg(Im.OsPushMsg value) {
      if (value == null) {
    throw new NullPointerException();
  }
  osPushMsg_ = value;
      
      }
    private void setOsPushMsg(
        Im.OsPushMsg.Builder builderForValue) {
      // A null builder fails on build(). The value is taken as built at this moment.
      osPushMsg_ = builderForValue.build();
      
    }
    private void mergeOsPushMsg(Im.OsPushMsg value) {
      // Merges only into a real value. When the field is null or the shared default, value is
      // taken as it is.
      if (osPushMsg_ != null &&
          osPushMsg_ != Im.OsPushMsg.getDefaultInstance()) {
        osPushMsg_ =
          Im.OsPushMsg.newBuilder(osPushMsg_).mergeFrom(value).buildPartial();
      } else {
        osPushMsg_ = value;
      }
      
    }
    /**
     * Null again, so field 6 is left out of the output.
     */
    private void clearOsPushMsg() {  osPushMsg_ = null;
      
    }

    /**
     * In this message the tags use field 7 and the uuid uses field 8, unlike GroupNotifyRequest,
     * where they are 6 and 7.
     */
    public static final int TARGET_USER_TAGS_FIELD_NUMBER = 7;
    public com.google.protobuf.Internal.ProtobufList<java.lang.String> targetUserTags_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * <pre>
     *标签
     * </pre>
     *
     * <code>repeated string targetUserTags = 7;</code>
     * @return A list containing the targetUserTags.
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getTargetUserTagsList() {
      return targetUserTags_;
    }
    /**
     * <pre>
     *标签
     * </pre>
     *
     * <code>repeated string targetUserTags = 7;</code>
     * @return The count of targetUserTags.
     */
    @java.lang.Override
    public int getTargetUserTagsCount() {
      return targetUserTags_.size();
    }
    /**
     * <pre>
     *标签
     * </pre>
     *
     * <code>repeated string targetUserTags = 7;</code>
     * @param index The index of the element to return.
     * @return The targetUserTags at the given index.
     */
    @java.lang.Override
    public java.lang.String getTargetUserTags(int index) {
      return targetUserTags_.get(index);
    }
    /**
     * <pre>
     *标签
     * </pre>
     *
     * <code>repeated string targetUserTags = 7;</code>
     * @param index The index of the value to return.
     * @return The bytes of the targetUserTags at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTargetUserTagsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          targetUserTags_.get(index));
    }
    /**
     * Frozen or shared lists refuse writes, so a mutable copy replaces them first.
     */
    private void ensureTargetUserTagsIsMutable() {
      if (!targetUserTags_.isModifiable()) {
        targetUserTags_ =
            GeneratedMessageLite.mutableCopy(targetUserTags_);
       }
    }
    private void setTargetUserTags(
        int index, java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureTargetUserTagsIsMutable();
      // Replaces an existing tag only. An out-of-range index throws.
      targetUserTags_.set(index, value);
      
    }
    private void addTargetUserTags(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureTargetUserTagsIsMutable();
      targetUserTags_.add(value);
      
    }
    private void addAllTargetUserTags(
        java.lang.Iterable<java.lang.String> values) {
      ensureTargetUserTagsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, targetUserTags_);
    }
    /**
     * Swaps in the shared empty list rather than clearing in place.
     */
    private void clearTargetUserTags() {  targetUserTags_ = emptyProtobufList();
      
    }
    private void addTargetUserTagsBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws before the list is copied or changed.
  checkByteStringIsUtf8(value);
      ensureTargetUserTagsIsMutable();
      targetUserTags_.add(value.toStringUtf8());
      
    }

    public static final int UUID_FIELD_NUMBER = 8;
    public java.lang.String uuid_ = "";
    /**
     * <pre>
     *消息唯一标识uuid
     * </pre>
     *
     * <code>string uuid = 8;</code>
     * @return The uuid.
     */
    @java.lang.Override
    public java.lang.String getUuid() {
      return uuid_;
    }
    /**
     * <pre>
     *消息唯一标识uuid
     * </pre>
     *
     * <code>string uuid = 8;</code>
     * @return The bytes for uuid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUuidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(uuid_);
    }
    private void setUuid(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  uuid_ = value;
      
    }
    private void clearUuid() {
      uuid_ = getDefaultInstance().getUuid();
    }
    private void setUuidBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws before the assignment.
  checkByteStringIsUtf8(value);
      uuid_ = value.toStringUtf8();
      
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // Fills memoizedSerializedSize, including the nested osPushMsg size, before any byte is
      // written. The returned value itself is not used here.
      getSerializedSize();
      if (logId_ != 0L) {
        output.writeInt64(1, logId_);
      }
      if (appId_ != 0L) {
        output.writeInt64(2, appId_);
      }
      if (fromUid_ != 0L) {
        output.writeInt64(3, fromUid_);
      }
      // Uids are written one tag each in list order, never packed. An empty list writes nothing,
      // and a zero uid is still written.
      for (int i = 0; i < toUids_.size(); i++) {
        output.writeInt64(4, toUids_.getLong(i));
      }
      if (!content_.isEmpty()) {
        output.writeBytes(5, content_);
      }
      // Tested by null: a set but empty OsPushMsg still writes tag 50 with length 0.
      if (osPushMsg_ != null) {
        output.writeMessage(6, getOsPushMsg());
      }
      // Tags are written as field 7 entries in list order. An empty string is still written.
      for (int i = 0; i < targetUserTags_.size(); i++) {
        output.writeString(7, targetUserTags_.get(i));
      }
      if (!uuid_.isEmpty()) {
        output.writeString(8, getUuid());
      }
    }

    public int getSerializedSize() {
      // Cached after the first call; nothing in this class resets it.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if (logId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, logId_);
      }
      if (appId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(2, appId_);
      }
      if (fromUid_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, fromUid_);
      }
      {
        // Uids are sized without tags first, and one tag byte per uid is added below.
        int dataSize = 0;
        for (int i = 0; i < toUids_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt64SizeNoTag(toUids_.getLong(i));
        }
        size += dataSize;
        // Tag 32 fits in one byte, so each uid costs one tag byte plus its varint. For the uids 5
        // and 300 the data is 1 + 2 = 3 bytes, plus 2 tag bytes, giving 5. A negative uid takes 10
        // data bytes.
        size += 1 * getToUidsList().size();
      }
      if (!content_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, content_);
      }
      if (osPushMsg_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getOsPushMsg());
      }
      {
        // Strings are sized without tags first, and one tag byte per element is added below.
        int dataSize = 0;
        for (int i = 0; i < targetUserTags_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
              .computeStringSizeNoTag(targetUserTags_.get(i));
        }
        size += dataSize;
        // Tag 58 fits in one byte, so each string costs one tag byte plus its length-prefixed
        // bytes. An empty string still costs 2 bytes.
        size += 1 * getTargetUserTagsList().size();
      }
      if (!uuid_.isEmpty()) {
        // The uuid is field 8 here, so its tag is 66.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getUuid());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static BatchNotifyRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BatchNotifyRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BatchNotifyRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BatchNotifyRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BatchNotifyRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static BatchNotifyRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BatchNotifyRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static BatchNotifyRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BatchNotifyRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BatchNotifyRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<BatchNotifyRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(BatchNotifyRequest prototype) {
      // Merging into the default copies the scalars and appends both lists to empty ones, so the
      // result equals prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     *批量推送
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          BatchNotifyRequest, Builder> implements
        BatchNotifyRequestOrBuilder {
      private Builder() {
        // Starts from the frozen default; each mutating method copies first.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 logId = 1;</code>
       * @return The logId.
       */
      @java.lang.Override
      public long getLogId() {
        return instance.getLogId();
      }
      /**
       * <code>int64 logId = 1;</code>
       * @param value The logId to set.
       * @return This builder for chaining.
       */
      public Builder setLogId(long value) {
        copyOnWrite();
        instance.setLogId(value);
        return this;
      }
      /**
       * <code>int64 logId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearLogId() {
        copyOnWrite();
        instance.clearLogId();
        return this;
      }

      /**
       * <pre>
       *App ID
       * </pre>
       *
       * <code>int64 appId = 2;</code>
       * @return The appId.
       */
      @java.lang.Override
      public long getAppId() {
        return instance.getAppId();
      }
      /**
       * <pre>
       *App ID
       * </pre>
       *
       * <code>int64 appId = 2;</code>
       * @param value The appId to set.
       * @return This builder for chaining.
       */
      public Builder setAppId(long value) {
        copyOnWrite();
        instance.setAppId(value);
        return this;
      }
      /**
       * <pre>
       *App ID
       * </pre>
       *
       * <code>int64 appId = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppId() {
        copyOnWrite();
        instance.clearAppId();
        return this;
      }

      /**
       * <pre>
       *发送方
       * </pre>
       *
       * <code>int64 fromUid = 3;</code>
       * @return The fromUid.
       */
      @java.lang.Override
      public long getFromUid() {
        return instance.getFromUid();
      }
      /**
       * <pre>
       *发送方
       * </pre>
       *
       * <code>int64 fromUid = 3;</code>
       * @param value The fromUid to set.
       * @return This builder for chaining.
       */
      public Builder setFromUid(long value) {
        copyOnWrite();
        instance.setFromUid(value);
        return this;
      }
      /**
       * <pre>
       *发送方
       * </pre>
       *
       * <code>int64 fromUid = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearFromUid() {
        copyOnWrite();
        instance.clearFromUid();
        return this;
      }

      /**
       * <pre>
       *目标用户ID
       * </pre>
       *
       * <code>repeated int64 toUids = 4;</code>
       * @return A list containing the toUids.
       */
      @java.lang.Override
      public java.util.List<java.lang.Long>
          getToUidsList() {
        // Wrapped so the builder's list cannot be changed through this view.
        return java.util.Collections.unmodifiableList(
            instance.getToUidsList());
      }
      /**
       * <pre>
       *目标用户ID
       * </pre>
       *
       * <code>repeated int64 toUids = 4;</code>
       * @return The count of toUids.
       */
      @java.lang.Override
      public int getToUidsCount() {
        return instance.getToUidsCount();
      }
      /**
       * <pre>
       *目标用户ID
       * </pre>
       *
       * <code>repeated int64 toUids = 4;</code>
       * @param index The index of the element to return.
       * @return The toUids at the given index.
       */
      @java.lang.Override
      public long getToUids(int index) {
        return instance.getToUids(index);
      }
      /**
       * <pre>
       *目标用户ID
       * </pre>
       *
       * <code>repeated int64 toUids = 4;</code>
       * @param index The index to set the value at.
       * @param value The toUids to set.
       * @return This builder for chaining.
       */
      public Builder setToUids(
          int index, long value) {
        copyOnWrite();
        // Copies first. An index outside the current size throws.
        instance.setToUids(index, value);
        return this;
      }
      /**
       * <pre>
       *目标用户ID
       * </pre>
       *
       * <code>repeated int64 toUids = 4;</code>
       * @param value The toUids to add.
       * @return This builder for chaining.
       */
      public Builder addToUids(long value) {
        copyOnWrite();
        // Copies the instance, then appends one uid; duplicates are kept.
        instance.addToUids(value);
        return this;
      }
      /**
       * <pre>
       *目标用户ID
       * </pre>
       *
       * <code>repeated int64 toUids = 4;</code>
       * @param values The toUids to add.
       * @return This builder for chaining.
       */
      public Builder addAllToUids(
          java.lang.Iterable<? extends java.lang.Long> values) {
        copyOnWrite();
        // Copies the instance, then appends the values in iteration order.
        instance.addAllToUids(values);
        return this;
      }
      /**
       * <pre>
       *目标用户ID
       * </pre>
       *
       * <code>repeated int64 toUids = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearToUids() {
        copyOnWrite();
        instance.clearToUids();
        return this;
      }

      /**
       * <pre>
       *通知内容
       * </pre>
       *
       * <code>bytes content = 5;</code>
       * @return The content.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getContent() {
        return instance.getContent();
      }
      /**
       * <pre>
       *通知内容
       * </pre>
       *
       * <code>bytes content = 5;</code>
       * @param value The content to set.
       * @return This builder for chaining.
       */
      public Builder setContent(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContent(value);
        return this;
      }
      /**
       * <pre>
       *通知内容
       * </pre>
       *
       * <code>bytes content = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearContent() {
        copyOnWrite();
        instance.clearContent();
        return this;
      }

      /**
       * <pre>
       *离线推送消息
       * </pre>
       *
       * <code>OsPushMsg osPushMsg = 6;</code>
       */
      @java.lang.Override
      public boolean hasOsPushMsg() {
        return instance.hasOsPushMsg();
      }
      /**
       * <pre>
       *离线推送消息
       * </pre>
       *
       * <code>OsPushMsg osPushMsg = 6;</code>
       * @return The osPushMsg.
       */
      @java.lang.Override
      public Im.OsPushMsg getOsPushMsg() {
        return instance.getOsPushMsg();
      }
      /**
       * <pre>
       *离线推送消息
       * </pre>
       *
       * <code>OsPushMsg osPushMsg = 6;</code>
       */
      public Builder setOsPushMsg(Im.OsPushMsg value) {
        copyOnWrite();
        // Copies first. A null message throws in the instance setter.
        instance.setOsPushMsg(value);
        return this;
        }
      /**
       * <pre>
       *离线推送消息
       * </pre>
       *
       * <code>OsPushMsg osPushMsg = 6;</code>
       */
      public Builder setOsPushMsg(
          Im.OsPushMsg.Builder builderForValue) {
        copyOnWrite();
        instance.setOsPushMsg(builderForValue);
        return this;
      }
      /**
       * <pre>
       *离线推送消息
       * </pre>
       *
       * <code>OsPushMsg osPushMsg = 6;</code>
       */
      public Builder mergeOsPushMsg(Im.OsPushMsg value) {
        copyOnWrite();
        // Copies first. The value is merged into any real value already present.
        instance.mergeOsPushMsg(value);
        return this;
      }
      /**
       * <pre>
       *离线推送消息
       * </pre>
       *
       * <code>OsPushMsg osPushMsg = 6;</code>
       */
      public Builder clearOsPushMsg() {  copyOnWrite();
        instance.clearOsPushMsg();
        return this;
      }

      /**
       * <pre>
       *标签
       * </pre>
       *
       * <code>repeated string targetUserTags = 7;</code>
       * @return A list containing the targetUserTags.
       */
      @java.lang.Override
      public java.util.List<java.lang.String>
          getTargetUserTagsList() {
        // Wrapped so the builder's tag list cannot be changed through this view.
        return java.util.Collections.unmodifiableList(
            instance.getTargetUserTagsList());
      }
      /**
       * <pre>
       *标签
       * </pre>
       *
       * <code>repeated string targetUserTags = 7;</code>
       * @return The count of targetUserTags.
       */
      @java.lang.Override
      public int getTargetUserTagsCount() {
        return instance.getTargetUserTagsCount();
      }
      /**
       * <pre>
       *标签
       * </pre>
       *
       * <code>repeated string targetUserTags = 7;</code>
       * @param index The index of the element to return.
       * @return The targetUserTags at the given index.
       */
      @java.lang.Override
      public java.lang.String getTargetUserTags(int index) {
        return instance.getTargetUserTags(index);
      }
      /**
       * <pre>
       *标签
       * </pre>
       *
       * <code>repeated string targetUserTags = 7;</code>
       * @param index The index of the value to return.
       * @return The bytes of the targetUserTags at the given index.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTargetUserTagsBytes(int index) {
        return instance.getTargetUserTagsBytes(index);
      }
      /**
       * <pre>
       *标签
       * </pre>
       *
       * <code>repeated string targetUserTags = 7;</code>
       * @param index The index to set the value at.
       * @param value The targetUserTags to set.
       * @return This builder for chaining.
       */
      public Builder setTargetUserTags(
          int index, java.lang.String value) {
        copyOnWrite();
        // Copies first. An out-of-range index throws from the list.
        instance.setTargetUserTags(index, value);
        return this;
      }
      /**
       * <pre>
       *标签
       * </pre>
       *
       * <code>repeated string targetUserTags = 7;</code>
       * @param value The targetUserTags to add.
       * @return This builder for chaining.
       */
      public Builder addTargetUserTags(
          java.lang.String value) {
        copyOnWrite();
        instance.addTargetUserTags(value);
        return this;
      }
      /**
       * <pre>
       *标签
       * </pre>
       *
       * <code>repeated string targetUserTags = 7;</code>
       * @param values The targetUserTags to add.
       * @return This builder for chaining.
       */
      public Builder addAllTargetUserTags(
          java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        // Copies the instance, then appends the values after any existing tags.
        instance.addAllTargetUserTags(values);
        return this;
      }
      /**
       * <pre>
       *标签
       * </pre>
       *
       * <code>repeated string targetUserTags = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearTargetUserTags() {
        copyOnWrite();
        instance.clearTargetUserTags();
        return this;
      }
      /**
       * <pre>
       *标签
       * </pre>
       *
       * <code>repeated string targetUserTags = 7;</code>
       * @param value The bytes of the targetUserTags to add.
       * @return This builder for chaining.
       */
      public Builder addTargetUserTagsBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Copies first. Invalid UTF-8 throws before the list changes.
        instance.addTargetUserTagsBytes(value);
        return this;
      }

      /**
       * <pre>
       *消息唯一标识uuid
       * </pre>
       *
       * <code>string uuid = 8;</code>
       * @return The uuid.
       */
      @java.lang.Override
      public java.lang.String getUuid() {
        return instance.getUuid();
      }
      /**
       * <pre>
       *消息唯一标识uuid
       * </pre>
       *
       * <code>string uuid = 8;</code>
       * @return The bytes for uuid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUuidBytes() {
        return instance.getUuidBytes();
      }
      /**
       * <pre>
       *消息唯一标识uuid
       * </pre>
       *
       * <code>string uuid = 8;</code>
       * @param value The uuid to set.
       * @return This builder for chaining.
       */
      public Builder setUuid(
          java.lang.String value) {
        copyOnWrite();
        instance.setUuid(value);
        return this;
      }
      /**
       * <pre>
       *消息唯一标识uuid
       * </pre>
       *
       * <code>string uuid = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearUuid() {
        copyOnWrite();
        instance.clearUuid();
        return this;
      }
      /**
       * <pre>
       *消息唯一标识uuid
       * </pre>
       *
       * <code>string uuid = 8;</code>
       * @param value The bytes for uuid to set.
       * @return This builder for chaining.
       */
      public Builder setUuidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Copies first. Invalid UTF-8 leaves the uuid unchanged.
        instance.setUuidBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new BatchNotifyRequest();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Both repeated fields are frozen when the message is built.
          toUids_.makeImmutable();
          targetUserTags_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          BatchNotifyRequest other = (BatchNotifyRequest) arg1;
          logId_ = visitor.visitLong(logId_ != 0L, logId_, other.logId_ != 0L, other.logId_);
          appId_ = visitor.visitLong(appId_ != 0L, appId_, other.appId_ != 0L, other.appId_);
          fromUid_ = visitor.visitLong(fromUid_ != 0L, fromUid_, other.fromUid_ != 0L, other.fromUid_);
          // Merging appends other's uids after this one's, keeping order and duplicates.
          toUids_ = visitor.visitLongList(toUids_, other.toUids_);
          content_ = visitor.visitByteString(content_ != ByteString.EMPTY, content_,
              other.content_ != ByteString.EMPTY, other.content_);
          // When both sides hold osPushMsg, the two are merged; otherwise whichever one is set is
          // kept.
          osPushMsg_ = visitor.visitMessage(osPushMsg_, other.osPushMsg_);
          // Merging appends other's tags after this one's.
          targetUserTags_ = visitor.visitList(targetUserTags_, other.targetUserTags_);
          uuid_ = visitor.visitString(!uuid_.isEmpty(), uuid_, !other.uuid_.isEmpty(), other.uuid_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 means end of input or the current limit.
                case 0:
                  done = true;
                  break;
                case 8: {
                  logId_ = input.readInt64();
                  break;
                }
                case 16: {
                  appId_ = input.readInt64();
                  break;
                }
                case 24: {
                  fromUid_ = input.readInt64();
                  break;
                }
                // Tag 32 is field 4 as a single varint (4 * 8 + 0). Each occurrence appends one
                // uid, so repeated tags build the list in arrival order, duplicates included.
                case 32: {
                  // toUids_ may still be the shared empty list, or a list frozen by makeImmutable.
                  // It must be copied before the first append.
                  if (!toUids_.isModifiable()) {
                    toUids_ = GeneratedMessageLite.mutableCopy(toUids_);
                  }
                  toUids_.addLong(input.readInt64());
                  break;
                }
                // Tag 34 is field 4 with wire type 2 (4 * 8 + 2). It is the packed form of toUids:
                // a byte length, then varints back to back. For example, the bytes 34, 3, 5, 172,
                // 2 carry a 3-byte run that holds 5 and 300. Both this tag and tag 32 are
                // accepted, so a sender may use either encoding. writeTo here only ever emits the
                // one-tag-per-uid form.
                case 34: {
                  // packed encoding of toUids
                  int limit = input.pushLimit(input.readRawVarint32());
                  // The mutable copy is taken only when the run has at least one byte. An empty
                  // packed run (length 0) leaves a shared or frozen list as it is.
                  if (!toUids_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    toUids_ = GeneratedMessageLite.mutableCopy(toUids_);
                  }
                  // Reads until the limit pushed above is used up. A varint that would run past
                  // the limit makes the read fail instead of spilling into the next field.
                  while (input.getBytesUntilLimit() > 0) {
                    toUids_.addLong(input.readInt64());
                  }
                  // Restores the enclosing limit saved by pushLimit. Without it, reading would
                  // stop at the end of this run and every later field in the message would be
                  // lost.
                  input.popLimit(limit);
                  break;
                }
                case 42: {
                  // Tag 42 is field 5, length-delimited, and the last occurrence wins.
                  content_ = input.readBytes();
                  break;
                }
                // Tag 50 is field 6, length-delimited (6 * 8 + 2). A second occurrence in the same
                // input is merged into the first rather than replacing it.
                case 50: {
                  Im.OsPushMsg.Builder subBuilder = null;
                  if (osPushMsg_ != null) {
                    subBuilder = osPushMsg_.toBuilder();
                  }
                  osPushMsg_ = input.readMessage(Im.OsPushMsg.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(osPushMsg_);
                    // buildPartial keeps the merged result without an initialization check.
                    osPushMsg_ = subBuilder.buildPartial();
                  }
                  break;
                }
                // Tag 58 is field 7 here: one tag per occurrence, appended. Invalid UTF-8 fails
                // the parse.
                case 58: {
                  java.lang.String s = input.readStringRequireUtf8();
                  if (!targetUserTags_.isModifiable()) {
                    targetUserTags_ = GeneratedMessageLite.mutableCopy(targetUserTags_);
                  }
                  targetUserTags_.add(s);
                  break;
                }
                // Tag 66 is field 8, length-delimited (8 * 8 + 2): the uuid. The last occurrence
                // wins.
                case 66: {
                  uuid_ = input.readStringRequireUtf8();
                  break;
                }
                default: {
                  // Unknown fields are skipped and not kept, and an end-group tag ends the
                  // message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The checked error is wrapped together with the partly read message, including any
              // uids appended so far.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Parsed values live in this; the returned default is not the result.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily created once, shared across threads through the volatile field.
          com.google.protobuf.Parser<BatchNotifyRequest> parser = PARSER;
          if (parser == null) {
            synchronized (BatchNotifyRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<BatchNotifyRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    public static final BatchNotifyRequest DEFAULT_INSTANCE;
    static {
      // Created at class load. makeImmutable also freezes its two empty lists.
      DEFAULT_INSTANCE = new BatchNotifyRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static BatchNotifyRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

  }
  /**
   * Read-only view shared by BatchNotifyResponse and its Builder.
   */
  public interface BatchNotifyResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>int64 logId = 1;</code>
     * @return The logId.
     */
    long getLogId();

    /**
     * <pre>
     *返回值
     * </pre>
     *
     * <code>int32 code = 2;</code>
     * @return The code.
     */
    int getCode();

    /**
     * <pre>
     *返回消息
     * </pre>
     *
     * <code>string msg = 3;</code>
     * @return The msg.
     */
    java.lang.String getMsg();
    /**
     * <pre>
     *返回消息
     * </pre>
     *
     * <code>string msg = 3;</code>
     * @return The bytes for msg.
     */
    com.google.protobuf.ByteString
        getMsgBytes();

    /**
     * <pre>
     *返回时间戳
     * </pre>
     *
     * <code>int64 timestamp = 4;</code>
     * @return The timestamp.
     */
    long getTimestamp();
  }
  /**
   * <pre>
   *批量推送
   * </pre>
   */
  public  static final class BatchNotifyResponse extends
      com.google.protobuf.GeneratedMessageLite<
          BatchNotifyResponse, BatchNotifyResponse.Builder> implements
      BatchNotifyResponseOrBuilder {
    public static volatile Parser<BatchNotifyResponse> PARSER;

    public static final int LOG_ID_FIELD_NUMBER = 1;
    public long logId_;
    /**
     * <code>int64 logId = 1;</code>
     * @return The logId.
     */
    @java.lang.Override
    public long getLogId() {
      return logId_;
    }
    private void setLogId(long value) {
      
      logId_ = value;
    }
    private void clearLogId() {
      logId_ = 0L;
    }

    public static final int CODE_FIELD_NUMBER = 2;
    public int code_;
    /**
     * <pre>
     *返回值
     * </pre>
     *
     * <code>int32 code = 2;</code>
     * @return The code.
     */
    @java.lang.Override
    public int getCode() {
      return code_;
    }
    /**
     * Any int is accepted, and 0 is left out of the output.
     */
    private void setCode(int value) {
      
      code_ = value;
    }
    private void clearCode() {
      code_ = 0;
    }

    public static final int MSG_FIELD_NUMBER = 3;
    public java.lang.String msg_ = "";
    /**
     * <pre>
     *返回消息
     * </pre>
     *
     * <code>string msg = 3;</code>
     * @return The msg.
     */
    @java.lang.Override
    public java.lang.String getMsg() {
      return msg_;
    }
    /**
     * <pre>
     *返回消息
     * </pre>
     *
     * <code>string msg = 3;</code>
     * @return The bytes for msg.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMsgBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(msg_);
    }
    private void setMsg(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  msg_ = value;
      
    }
    private void clearMsg() {
      msg_ = getDefaultInstance().getMsg();
    }
    private void setMsgBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws before msg_ is replaced.
  checkByteStringIsUtf8(value);
      msg_ = value.toStringUtf8();
      
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    public long timestamp_;
    /**
     * <pre>
     *返回时间戳
     * </pre>
     *
     * <code>int64 timestamp = 4;</code>
     * @return The timestamp.
     */
    @java.lang.Override
    public long getTimestamp() {
      return timestamp_;
    }
    private void setTimestamp(long value) {
      
      timestamp_ = value;
    }
    private void clearTimestamp() {
      timestamp_ = 0L;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (logId_ != 0L) {
        output.writeInt64(1, logId_);
      }
      if (code_ != 0) {
        // A negative code is written as a 10-byte sign-extended varint.
        output.writeInt32(2, code_);
      }
      if (!msg_.isEmpty()) {
        output.writeString(3, getMsg());
      }
      if (timestamp_ != 0L) {
        output.writeInt64(4, timestamp_);
      }
    }

    public int getSerializedSize() {
      // Size is cached after the first call; nothing here resets it.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if (logId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, logId_);
      }
      if (code_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, code_);
      }
      if (!msg_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getMsg());
      }
      if (timestamp_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, timestamp_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static BatchNotifyResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BatchNotifyResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BatchNotifyResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BatchNotifyResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BatchNotifyResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static BatchNotifyResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BatchNotifyResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static BatchNotifyResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BatchNotifyResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BatchNotifyResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<BatchNotifyResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(BatchNotifyResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     *批量推送
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          BatchNotifyResponse, Builder> implements
        BatchNotifyResponseOrBuilder {
      private Builder() {
        // Starts from the frozen default; setters copy first.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 logId = 1;</code>
       * @return The logId.
       */
      @java.lang.Override
      public long getLogId() {
        return instance.getLogId();
      }
      /**
       * <code>int64 logId = 1;</code>
       * @param value The logId to set.
       * @return This builder for chaining.
       */
      public Builder setLogId(long value) {
        copyOnWrite();
        instance.setLogId(value);
        return this;
      }
      /**
       * <code>int64 logId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearLogId() {
        copyOnWrite();
        instance.clearLogId();
        return this;
      }

      /**
       * <pre>
       *返回值
       * </pre>
       *
       * <code>int32 code = 2;</code>
       * @return The code.
       */
      @java.lang.Override
      public int getCode() {
        return instance.getCode();
      }
      /**
       * <pre>
       *返回值
       * </pre>
       *
       * <code>int32 code = 2;</code>
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public Builder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <pre>
       *返回值
       * </pre>
       *
       * <code>int32 code = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <pre>
       *返回消息
       * </pre>
       *
       * <code>string msg = 3;</code>
       * @return The msg.
       */
      @java.lang.Override
      public java.lang.String getMsg() {
        return instance.getMsg();
      }
      /**
       * <pre>
       *返回消息
       * </pre>
       *
       * <code>string msg = 3;</code>
       * @return The bytes for msg.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMsgBytes() {
        return instance.getMsgBytes();
      }
      /**
       * <pre>
       *返回消息
       * </pre>
       *
       * <code>string msg = 3;</code>
       * @param value The msg to set.
       * @return This builder for chaining.
       */
      public Builder setMsg(
          java.lang.String value) {
        copyOnWrite();
        instance.setMsg(value);
        return this;
      }
      /**
       * <pre>
       *返回消息
       * </pre>
       *
       * <code>string msg = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMsg() {
        copyOnWrite();
        instance.clearMsg();
        return this;
      }
      /**
       * <pre>
       *返回消息
       * </pre>
       *
       * <code>string msg = 3;</code>
       * @param value The bytes for msg to set.
       * @return This builder for chaining.
       */
      public Builder setMsgBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMsgBytes(value);
        return this;
      }

      /**
       * <pre>
       *返回时间戳
       * </pre>
       *
       * <code>int64 timestamp = 4;</code>
       * @return The timestamp.
       */
      @java.lang.Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <pre>
       *返回时间戳
       * </pre>
       *
       * <code>int64 timestamp = 4;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <pre>
       *返回时间戳
       * </pre>
       *
       * <code>int64 timestamp = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new BatchNotifyResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No repeated fields, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          BatchNotifyResponse other = (BatchNotifyResponse) arg1;
          // Merge rule: a non-default value in other replaces this one, and a default value in
          // other leaves it.
          logId_ = visitor.visitLong(logId_ != 0L, logId_, other.logId_ != 0L, other.logId_);
          code_ = visitor.visitInt(code_ != 0, code_, other.code_ != 0, other.code_);
          msg_ = visitor.visitString(!msg_.isEmpty(), msg_, !other.msg_.isEmpty(), other.msg_);
          timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_, other.timestamp_ != 0L, other.timestamp_);
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  logId_ = input.readInt64();
                  break;
                }
                case 16: {
                  // Tag 16 is field 2. readInt32 keeps the low 32 bits of the varint.
                  code_ = input.readInt32();
                  break;
                }
                case 26: {
                  // Tag 26 is field 3, length-delimited. Invalid UTF-8 fails the parse.
                  msg_ = input.readStringRequireUtf8();
                  break;
                }
                case 32: {
                  timestamp_ = input.readInt64();
                  break;
                }
                default: {
                  // Unknown fields are dropped, and an end-group tag ends the message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The checked parse error is carried inside a RuntimeException along with the
              // partial message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation on the volatile PARSER.
          com.google.protobuf.Parser<BatchNotifyResponse> parser = PARSER;
          if (parser == null) {
            synchronized (BatchNotifyResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<BatchNotifyResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      }
      throw new UnsupportedOperationException();
    }


    public static final BatchNotifyResponse DEFAULT_INSTANCE;
    static {
      // Created once at class load, frozen, and shared.
      DEFAULT_INSTANCE = new BatchNotifyResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static BatchNotifyResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

  }
}
