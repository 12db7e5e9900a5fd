/*
 * Carries the outcome of a password change made with a code as a Protocol Buffers message with
 * seven fields. Five are text (context, description, dynVer, sessiondata, ext), one is an error
 * code kept as its raw enum number, and one is an unsigned 32-bit server time. Bytes are decoded
 * by the stream constructor, which the shared PARSER calls, and writeTo and getSerializedSize
 * encode only the fields that differ from their defaults. The nested builder collects values, and
 * buildPartial copies them into a new message; newBuilder and toBuilder start either from
 * DEFAULT_INSTANCE or from an existing message. Each text field holds either a String or a
 * ByteString and converts lazily between the two, caching whichever form was last requested.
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

import java.io.InputStream;

public final class ModifyPwdByCodeRsp extends
    GeneratedMessageV3 implements
    ModifyPwdByCodeRspOrBuilder {
public static final long serialVersionUID = 0L;
  /**
   * Used by buildPartial; the superclass takes what it needs from the builder, and buildPartial
   * then assigns the field values directly.
   */
  public ModifyPwdByCodeRsp(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Puts every field at its proto3 default (empty text, zero numbers), the state that
   * DEFAULT_INSTANCE keeps and that the stream constructor starts from before reading tags.
   */
  public ModifyPwdByCodeRsp() {
    context_ = "";
    errcode_ = 0;
    description_ = "";
    dynVer_ = "";
    sessiondata_ = "";
    serverTime_ = 0;
    ext_ = "";
  }

  /**
   * Returns the shared empty set whatever was parsed, because the stream constructor skips
   * unlisted tags instead of storing them.
   */
  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return UnknownFieldSet.getDefaultInstance();
  }
  /**
   * Reads tag after tag until end of input, assigning each recognised field and skipping the rest;
   * a later occurrence of the same field overwrites an earlier one.
   */
  public ModifyPwdByCodeRsp(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input; otherwise the tag packs the field number and the wire
        // type as (number << 3) | type.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Java matches switch cases by value, so this default still catches only unlisted tags;
          // skipField returns false on an end-group tag, which also stops the loop.
          default: {
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is (1 << 3) | 2, field 1 length-delimited; text that is not valid UTF-8 raises
          // InvalidProtocolBufferException.
          case 10: {
            String s = input.readStringRequireUtf8();

            context_ = s;
            break;
          }
          // Tag 16 is (2 << 3) | 0, field 2 as a varint; the raw number is kept even when
          // ClientRegisterErr has no constant for it, and getErrcode then reports UNRECOGNIZED.
          case 16: {
            int rawValue = input.readEnum();

            errcode_ = rawValue;
            break;
          }
          // Tag 26 is (3 << 3) | 2, field 3.
          case 26: {
            String s = input.readStringRequireUtf8();

            description_ = s;
            break;
          }
          // Tag 34 is (4 << 3) | 2, field 4.
          case 34: {
            String s = input.readStringRequireUtf8();

            dynVer_ = s;
            break;
          }
          // Tag 42 is (5 << 3) | 2, field 5.
          case 42: {
            String s = input.readStringRequireUtf8();

            sessiondata_ = s;
            break;
          }
          // Tag 64 is (8 << 3) | 0, field 8 as a varint; fields 6 and 7 have no case and fall to
          // the skipping default. readUInt32 returns a Java int, so 3000000000 on the wire reads
          // back as -1294967296.
          case 64: {

            serverTime_ = input.readUInt32();
            break;
          }
          // Tag 74 is (9 << 3) | 2, field 9.
          case 74: {
            String s = input.readStringRequireUtf8();

            ext_ = s;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message, so the builder's stream mergeFrom can still recover
      // the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Wraps any other I/O failure so that the constructor throws only
      // InvalidProtocolBufferException, again carrying the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on both success and failure, so a partial message attached to an exception is also
      // finalised.
      this.makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return LoginServerProto.internal_static_MelleVia_LoginServer_ModifyPwdByCodeRsp_descriptor;
  }

  /**
   * Binds reflective field access to this class's getters and the builder's setters;
   * ensureFieldAccessorsInitialized fills the shared table on the first call.
   */
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return LoginServerProto.internal_static_MelleVia_LoginServer_ModifyPwdByCodeRsp_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ModifyPwdByCodeRsp.class, ModifyPwdByCodeRspBuilder.class);
  }

  public static final int CONTEXT_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString for the same text; volatile so that a form cached by one
   * thread's getter is visible to other threads.
   */
  public volatile Object context_;
  /**
   * Decodes a ByteString only once and stores the String in its place, so later calls return
   * without decoding.
   */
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
   * The reverse conversion: encodes a String to UTF-8 once and caches the bytes, which writeTo and
   * getSerializedSize use to test for emptiness.
   */
  public ByteString
      getContextBytes() {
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

  public static final int ERRCODE_FIELD_NUMBER = 2;
  /**
   * Raw enum number; it may hold values that ClientRegisterErr does not define.
   */
  public int errcode_;
  public int getErrcodeValue() {
    return errcode_;
  }
  /**
   * valueOf yields null for a number with no constant, and that case maps to UNRECOGNIZED, so
   * callers never get null.
   */
  public ClientRegisterErr getErrcode() {
    ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
    return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 3;
  /**
   * Same lazy String/ByteString storage as context_.
   */
  public volatile Object description_;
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
  public ByteString
      getDescriptionBytes() {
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

  public static final int DYN_VER_FIELD_NUMBER = 4;
  /**
   * Same lazy String/ByteString storage as context_.
   */
  public volatile Object dynVer_;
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
  public ByteString
      getDynVerBytes() {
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

  public static final int SESSIONDATA_FIELD_NUMBER = 5;
  /**
   * Same lazy String/ByteString storage as context_.
   */
  public volatile Object sessiondata_;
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
  public ByteString
      getSessiondataBytes() {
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

  public static final int SERVER_TIME_FIELD_NUMBER = 8;
  /**
   * Unsigned 32-bit on the wire but stored in a signed int, so values above 2147483647 appear
   * negative in Java.
   */
  public int serverTime_;
  public int getServerTime() {
    return serverTime_;
  }

  public static final int EXT_FIELD_NUMBER = 9;
  /**
   * Same lazy String/ByteString storage as context_.
   */
  public volatile Object ext_;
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
  public ByteString
      getExtBytes() {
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
   * -1 means not yet checked, 0 means false and 1 means true; with no required fields, the first
   * check always settles on 1.
   */
  public byte memoizedIsInitialized = -1;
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
                      throws java.io.IOException {
    // Writes fields in ascending number order (1, 2, 3, 4, 5, 8, 9) and skips any field at its
    // default, so an all-default message writes zero bytes. writeString writes whichever form the
    // field holds, and the getter called just before has left it as a ByteString.
    if (!getContextBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, context_);
    }
    // The error code is omitted only when it equals CSUCCESS's number, so that value costs no
    // bytes on the wire.
    if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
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
    // The check is on the signed int, so negative values, which stand for large unsigned ones, are
    // still written.
    if (serverTime_ != 0) {
      output.writeUInt32(8, serverTime_);
    }
    if (!getExtBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 9, ext_);
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1 in the superclass and caches the total after the first call; this
    // cache relies on the message's fields not changing afterwards.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each condition mirrors writeTo, and the two must stay in step or the reported size will not
    // match the bytes written. Example: context "ab" adds 1 tag byte, 1 length byte and 2 data
    // bytes, making 4.
    if (!getContextBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, context_);
    }
    if (errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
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
    if (serverTime_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(8, serverTime_);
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
    // Objects of any other type are handed to the superclass's equals.
    if (!(obj instanceof ModifyPwdByCodeRsp)) {
      return super.equals(obj);
    }
    ModifyPwdByCodeRsp other = (ModifyPwdByCodeRsp) obj;

    boolean result = true;
    // Compares the decoded Strings, so a field held as a ByteString in one message and as a String
    // in the other still matches; every field must match for the result to stay true.
    result = result && getContext()
        .equals(other.getContext());
    result = result && errcode_ == other.errcode_;
    result = result && getDescription()
        .equals(other.getDescription());
    result = result && getDynVer()
        .equals(other.getDynVer());
    result = result && getSessiondata()
        .equals(other.getSessiondata());
    result = result && (getServerTime()
        == other.getServerTime());
    result = result && getExt()
        .equals(other.getExt());
    return result;
  }

  @Override
  public int hashCode() {
    // 0 stands for "not computed", so a hash that happens to come out as 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from 41, mixes in the descriptor, then adds 37*hash plus the field number and 53*hash
    // plus the field's value for each field; int overflow simply wraps. Because strings are hashed
    // in decoded form, messages that are equal under equals get equal hashes.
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
    hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
    hash = (53 * hash) + getServerTime();
    hash = (37 * hash) + EXT_FIELD_NUMBER;
    hash = (53 * hash) + getExt().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * PARSER.parseFrom parses and then checks isInitialized, which always passes here, so errors
   * come only from malformed input.
   */
  public static ModifyPwdByCodeRsp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ModifyPwdByCodeRsp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ModifyPwdByCodeRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ModifyPwdByCodeRsp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The InputStream and CodedInputStream variants go through parseWithIOException, so plain I/O
   * errors reach the caller as IOException instead of being wrapped.
   */
  public static ModifyPwdByCodeRsp parseFrom(InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ModifyPwdByCodeRsp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes, which lets several
   * messages sit back to back in one stream.
   */
  public static ModifyPwdByCodeRsp parseDelimitedFrom(InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static ModifyPwdByCodeRsp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static ModifyPwdByCodeRsp parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ModifyPwdByCodeRsp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public ModifyPwdByCodeRspBuilder newBuilderForType() { return newBuilder(); }
  /**
   * toBuilder on DEFAULT_INSTANCE takes its fast path and returns an empty builder.
   */
  public static ModifyPwdByCodeRspBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts empty and then copies every non-default field of prototype through the typed mergeFrom.
   */
  public static ModifyPwdByCodeRspBuilder newBuilder(ModifyPwdByCodeRsp prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public ModifyPwdByCodeRspBuilder toBuilder() {
    // For the default instance there is nothing non-default to copy, so the merge is skipped.
    return this == DEFAULT_INSTANCE
        ? new ModifyPwdByCodeRspBuilder() : new ModifyPwdByCodeRspBuilder().mergeFrom(this);
  }

  /**
   * The parent passed in receives change notifications when this builder's onChanged runs.
   */
  @Override
  public ModifyPwdByCodeRspBuilder newBuilderForType(
      BuilderParent parent) {
    ModifyPwdByCodeRspBuilder builder = new ModifyPwdByCodeRspBuilder(parent);
    return builder;
  }
  /**
   * Mutable counterpart holding the same seven fields with the same lazy text storage; every
   * setter and clear method calls onChanged and returns the builder so that calls can be chained.
   */
  public static final class ModifyPwdByCodeRspBuilder extends
      GeneratedMessageV3.Builder<ModifyPwdByCodeRspBuilder> implements
      ModifyPwdByCodeRspOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return LoginServerProto.internal_static_MelleVia_LoginServer_ModifyPwdByCodeRsp_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LoginServerProto.internal_static_MelleVia_LoginServer_ModifyPwdByCodeRsp_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ModifyPwdByCodeRsp.class, ModifyPwdByCodeRspBuilder.class);
    }

    public ModifyPwdByCodeRspBuilder() {
      maybeForceBuilderInitialization();
    }

    public ModifyPwdByCodeRspBuilder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * Has no effect, since every field is a scalar and needs no nested field builder.
     */
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    /**
     * After the superclass clears its own state, resets each field to the same defaults that the
     * message's no-argument constructor uses.
     */
    @Override
    public ModifyPwdByCodeRspBuilder clear() {
      super.clear();
      context_ = "";

      errcode_ = 0;

      description_ = "";

      dynVer_ = "";

      sessiondata_ = "";

      serverTime_ = 0;

      ext_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return LoginServerProto.internal_static_MelleVia_LoginServer_ModifyPwdByCodeRsp_descriptor;
    }

    @Override
    public ModifyPwdByCodeRsp getDefaultInstanceForType() {
      return ModifyPwdByCodeRsp.getDefaultInstance();
    }

    /**
     * Throws only when isInitialized is false, which cannot happen for this message.
     */
    @Override
    public ModifyPwdByCodeRsp build() {
      ModifyPwdByCodeRsp result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ModifyPwdByCodeRsp buildPartial() {
      // Copies the field references as they stand, including whichever String or ByteString form
      // each text field currently holds; onBuilt then lets the superclass record that a message
      // was produced.
      ModifyPwdByCodeRsp result = new ModifyPwdByCodeRsp(this);
      result.context_ = context_;
      result.errcode_ = errcode_;
      result.description_ = description_;
      result.dynVer_ = dynVer_;
      result.sessiondata_ = sessiondata_;
      result.serverTime_ = serverTime_;
      result.ext_ = ext_;
      onBuilt();
      return result;
    }

    @Override
    public ModifyPwdByCodeRspBuilder clone() {
      return (ModifyPwdByCodeRspBuilder) super.clone();
    }
    @Override
    public ModifyPwdByCodeRspBuilder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (ModifyPwdByCodeRspBuilder) super.setField(field, value);
    }
    @Override
    public ModifyPwdByCodeRspBuilder clearField(
        Descriptors.FieldDescriptor field) {
      return (ModifyPwdByCodeRspBuilder) super.clearField(field);
    }
    @Override
    public ModifyPwdByCodeRspBuilder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return (ModifyPwdByCodeRspBuilder) super.clearOneof(oneof);
    }
    @Override
    public ModifyPwdByCodeRspBuilder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return (ModifyPwdByCodeRspBuilder) super.setRepeatedField(field, index, value);
    }
    @Override
    public ModifyPwdByCodeRspBuilder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (ModifyPwdByCodeRspBuilder) super.addRepeatedField(field, value);
    }
    /**
     * Messages of this same type take the typed merge below; any other Message goes to the
     * superclass's reflective field-by-field merge.
     */
    @Override
    public ModifyPwdByCodeRspBuilder mergeFrom(Message other) {
      if (other instanceof ModifyPwdByCodeRsp) {
        return mergeFrom((ModifyPwdByCodeRsp)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Only fields that differ from their defaults overwrite this builder, so an empty string or a
     * zero in other never clears a value already set. Example: if the builder has ext "a" and
     * other has ext "" and serverTime 5, ext stays "a" and serverTime becomes 5.
     */
    public ModifyPwdByCodeRspBuilder mergeFrom(ModifyPwdByCodeRsp other) {
      // Merging the default instance cannot change anything, so it returns at once.
      if (other == ModifyPwdByCodeRsp.getDefaultInstance()) return this;
      if (!other.getContext().isEmpty()) {
        // Takes other's stored object as it is, String or ByteString, without converting it.
        context_ = other.context_;
        onChanged();
      }
      // Copies the raw number, so error codes that ClientRegisterErr does not define are
      // preserved.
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
      if (other.getServerTime() != 0) {
        setServerTime(other.getServerTime());
      }
      if (!other.getExt().isEmpty()) {
        ext_ = other.ext_;
        onChanged();
      }
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public ModifyPwdByCodeRspBuilder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // If parsing fails, the partial message is taken from the exception and merged in the
      // finally block before the IOException is rethrown, so the builder keeps every field read
      // before the failure.
      ModifyPwdByCodeRsp parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (ModifyPwdByCodeRsp) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Starts as the empty String; uses the same String/ByteString switching as the message field.
     */
    public Object context_ = "";
    public String getContext() {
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
    public ByteString
        getContextBytes() {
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
     * Null is rejected with NullPointerException; an empty string is accepted, but because it
     * equals the default it is not written on serialization.
     */
    public ModifyPwdByCodeRspBuilder setContext(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      context_ = value;
      onChanged();
      return this;
    }
    /**
     * Restores the default instance's value, the empty String.
     */
    public ModifyPwdByCodeRspBuilder clearContext() {
      
      context_ = getDefaultInstance().getContext();
      onChanged();
      return this;
    }
    /**
     * checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 with IllegalArgumentException,
     * so getContext can later decode them.
     */
    public ModifyPwdByCodeRspBuilder setContextBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      context_ = value;
      onChanged();
      return this;
    }

    public int errcode_ = 0;
    public int getErrcodeValue() {
      return errcode_;
    }
    /**
     * Accepts any int, including numbers that ClientRegisterErr lacks; getErrcode then reports
     * UNRECOGNIZED.
     */
    public ModifyPwdByCodeRspBuilder setErrcodeValue(int value) {
      errcode_ = value;
      onChanged();
      return this;
    }
    public ClientRegisterErr getErrcode() {
      ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
      return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
    }
    /**
     * Stores the constant's number; a null value is rejected.
     */
    public ModifyPwdByCodeRspBuilder setErrcode(ClientRegisterErr value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      errcode_ = value.getNumber();
      onChanged();
      return this;
    }
    public ModifyPwdByCodeRspBuilder clearErrcode() {
      
      errcode_ = 0;
      onChanged();
      return this;
    }

    public Object description_ = "";
    public String getDescription() {
      Object ref = description_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        description_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getDescriptionBytes() {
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
    public ModifyPwdByCodeRspBuilder setDescription(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      description_ = value;
      onChanged();
      return this;
    }
    public ModifyPwdByCodeRspBuilder clearDescription() {
      
      description_ = getDefaultInstance().getDescription();
      onChanged();
      return this;
    }
    /**
     * Same UTF-8 check as setContextBytes, applied before the bytes are stored.
     */
    public ModifyPwdByCodeRspBuilder setDescriptionBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      description_ = value;
      onChanged();
      return this;
    }

    public Object dynVer_ = "";
    public String getDynVer() {
      Object ref = dynVer_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        dynVer_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getDynVerBytes() {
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
    public ModifyPwdByCodeRspBuilder setDynVer(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      dynVer_ = value;
      onChanged();
      return this;
    }
    public ModifyPwdByCodeRspBuilder clearDynVer() {
      
      dynVer_ = getDefaultInstance().getDynVer();
      onChanged();
      return this;
    }
    /**
     * Same UTF-8 check as setContextBytes, applied before the bytes are stored.
     */
    public ModifyPwdByCodeRspBuilder setDynVerBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      dynVer_ = value;
      onChanged();
      return this;
    }

    public Object sessiondata_ = "";
    public String getSessiondata() {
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
    public ByteString
        getSessiondataBytes() {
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
    public ModifyPwdByCodeRspBuilder setSessiondata(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      sessiondata_ = value;
      onChanged();
      return this;
    }
    public ModifyPwdByCodeRspBuilder clearSessiondata() {
      
      sessiondata_ = getDefaultInstance().getSessiondata();
      onChanged();
      return this;
    }
    /**
     * Same UTF-8 check as setContextBytes, applied before the bytes are stored.
     */
    public ModifyPwdByCodeRspBuilder setSessiondataBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      sessiondata_ = value;
      onChanged();
      return this;
    }

    public int serverTime_ ;
    public int getServerTime() {
      return serverTime_;
    }
    /**
     * Accepts any int; negative values represent unsigned values above 2147483647 on the wire.
     */
    public ModifyPwdByCodeRspBuilder setServerTime(int value) {
      
      serverTime_ = value;
      onChanged();
      return this;
    }
    public ModifyPwdByCodeRspBuilder clearServerTime() {
      
      serverTime_ = 0;
      onChanged();
      return this;
    }

    public Object ext_ = "";
    public String getExt() {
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
    public ByteString
        getExtBytes() {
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
    public ModifyPwdByCodeRspBuilder setExt(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      ext_ = value;
      onChanged();
      return this;
    }
    public ModifyPwdByCodeRspBuilder clearExt() {
      
      ext_ = getDefaultInstance().getExt();
      onChanged();
      return this;
    }
    /**
     * Same UTF-8 check as setContextBytes, applied before the bytes are stored.
     */
    public ModifyPwdByCodeRspBuilder setExtBytes(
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
     * Returns the builder without storing the given set.
     */
    @Override
    public final ModifyPwdByCodeRspBuilder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return this;
    }

    /**
     * Returns the builder without merging the given set.
     */
    @Override
    public final ModifyPwdByCodeRspBuilder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return this;
    }

  }

  /**
   * Built once in the static block with all fields at their defaults; newBuilder, toBuilder's fast
   * path, getDefaultInstance and the builder's clear methods all rely on it.
   */
  public static final ModifyPwdByCodeRsp DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ModifyPwdByCodeRsp();
  }

  public static ModifyPwdByCodeRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each parse creates a new message through the stream constructor; AbstractParser's parseFrom
   * variants add the initialization check on top of parsePartialFrom.
   */
  public static final Parser<ModifyPwdByCodeRsp>
      PARSER = new AbstractParser<ModifyPwdByCodeRsp>() {
    @Override
    public ModifyPwdByCodeRsp parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return new ModifyPwdByCodeRsp(input, extensionRegistry);
    }
  };

  public static Parser<ModifyPwdByCodeRsp> parser() {
    return PARSER;
  }

  @Override
  public Parser<ModifyPwdByCodeRsp> getParserForType() {
    return PARSER;
  }

  @Override
  public ModifyPwdByCodeRsp getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
