/*
 * Defines an immutable protobuf message that carries seven response fields: five UTF-8 strings, an
 * error-code enum and an unsigned 32-bit server time. Bytes become a message through the static
 * parseFrom methods, which go through PARSER into the stream-reading constructor. Messages are
 * made and changed through Builder, whose buildPartial copies its fields into a new message.
 * String fields hold either a String or a ByteString and switch between the two on demand, caching
 * whichever form was last asked for. Unknown fields are skipped while parsing and are never stored
 * or reported.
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
 * Protobuf type {@code MelleVia.LoginServer.SendEmailRsp}
 */
public final class SendEmailRsp extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:MelleVia.LoginServer.SendEmailRsp)
    SendEmailRspOrBuilder {
  public static final long serialVersionUID = 0L;
  // Use SendEmailRsp.newBuilder() to construct.
  public SendEmailRsp(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets every field to its proto3 default: empty strings and zero numbers. Both DEFAULT_INSTANCE
   * and the parsing constructor start from this state, so a field absent from the input keeps its
   * default.
   */
  public SendEmailRsp() {
    context_ = "";
    errcode_ = 0;
    description_ = "";
    dynVer_ = "";
    sessiondata_ = "";
    serverTime_ = 0;
    ext_ = "";
  }

  /**
   * Always returns the shared empty set. Unknown tags are dropped in the parsing constructor, so
   * there is nothing to return.
   */
  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return UnknownFieldSet.getDefaultInstance();
  }
  /**
   * Reads tags until the end of input and stores each known field as it arrives. A field that
   * appears twice keeps its last value. Unknown tags are skipped and their contents discarded.
   */
  public SendEmailRsp(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs the field number with the wire type, as (number << 3) | type. readTag
        // returns 0 when the input is used up, which ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // skipField returns false for an end-group tag, which also stops the loop. Any other
            // unknown field is read past and lost.
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
          // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with
          // InvalidProtocolBufferException.
          case 10: {
            String s = input.readStringRequireUtf8();

            context_ = s;
            break;
          }
          case 16: {
            // The raw number is stored without checking it against ClientRegisterErr. Unlisted
            // values survive here and only map to UNRECOGNIZED in getErrcode.
            int rawValue = input.readEnum();

            errcode_ = rawValue;
            break;
          }
          case 26: {
            String s = input.readStringRequireUtf8();

            description_ = s;
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();

            dynVer_ = s;
            break;
          }
          case 42: {
            String s = input.readStringRequireUtf8();

            sessiondata_ = s;
            break;
          }
          // Tag 48 is field 6 as a varint: (6 << 3) | 0 = 48. A uint32 above 2147483647 lands in a
          // Java int as a negative number, for example 3000000000 becomes -1294967296.
          case 48: {

            serverTime_ = input.readUInt32();
            break;
          }
          case 58: {
            String s = input.readStringRequireUtf8();

            ext_ = s;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the fields read so far, so a caller can still get at the partial message through
      // getUnfinishedMessage.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Plain I/O failures are wrapped, so callers of this constructor only ever see
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
  getDescriptor() {
    return LoginServerProto.internal_static_MelleVia_LoginServer_SendEmailRsp_descriptor;
  }

  /**
   * The accessor table lets reflective protobuf calls such as getField and setField reach this
   * class and Builder. It is set up on first use.
   */
  @Override
  public FieldAccessorTable
  internalGetFieldAccessorTable() {
    return LoginServerProto.internal_static_MelleVia_LoginServer_SendEmailRsp_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            SendEmailRsp.class, Builder.class);
  }

  public static final int CONTEXT_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString. The getters below swap in whichever form was last asked
   * for. The field is volatile so that a swapped value written by one thread is published whole to
   * others.
   */
  public volatile Object context_;
  /**
   * <pre>
   *上下文
   * </pre>
   *
   * <code>string context = 1;</code>
   * @return The context.
   */
  @Override
  public String getContext() {
    // If the field holds bytes, decodes them as UTF-8 and caches the String, so later calls skip
    // the decode.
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
   *上下文
   * </pre>
   *
   * <code>string context = 1;</code>
   * @return The bytes for context.
   */
  @Override
  public ByteString
      getContextBytes() {
    // The reverse of getContext: encodes the String once and caches the ByteString. writeTo and
    // getSerializedSize call this to test for emptiness.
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
   * The raw wire number, which may lie outside ClientRegisterErr.
   */
  public int errcode_;
  /**
   * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
   * @return The enum numeric value on the wire for errcode.
   */
  @Override public int getErrcodeValue() {
    return errcode_;
  }
  /**
   * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
   * @return The errcode.
   */
  @Override public ClientRegisterErr getErrcode() {
    // valueOf returns null for numbers the enum does not list. Those numbers are reported as
    // UNRECOGNIZED, while getErrcodeValue still gives the raw number.
    ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
    return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 3;
  /**
   * Same String-or-ByteString caching as context_. It applies to description_, dynVer_,
   * sessiondata_ and ext_ alike.
   */
  public volatile Object description_;
  /**
   * <pre>
   *错误描述
   * </pre>
   *
   * <code>string description = 3;</code>
   * @return The description.
   */
  @Override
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
  /**
   * <pre>
   *错误描述
   * </pre>
   *
   * <code>string description = 3;</code>
   * @return The bytes for description.
   */
  @Override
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
  public volatile Object dynVer_;
  /**
   * <pre>
   *版本号
   * </pre>
   *
   * <code>string dyn_ver = 4;</code>
   * @return The dynVer.
   */
  @Override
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
  /**
   * <pre>
   *版本号
   * </pre>
   *
   * <code>string dyn_ver = 4;</code>
   * @return The bytes for dynVer.
   */
  @Override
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
  public volatile Object sessiondata_;
  /**
   * <pre>
   *会话数据
   * </pre>
   *
   * <code>string sessiondata = 5;</code>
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
   * <pre>
   *会话数据
   * </pre>
   *
   * <code>string sessiondata = 5;</code>
   * @return The bytes for sessiondata.
   */
  @Override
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

  public static final int SERVER_TIME_FIELD_NUMBER = 6;
  /**
   * An int holding an unsigned 32-bit value. Callers wanting the unsigned number can use
   * Integer.toUnsignedLong.
   */
  public int serverTime_;
  /**
   * <pre>
   *服务器时间戳
   * </pre>
   *
   * <code>uint32 server_time = 6;</code>
   * @return The serverTime.
   */
  @Override
  public int getServerTime() {
    return serverTime_;
  }

  public static final int EXT_FIELD_NUMBER = 7;
  public volatile Object ext_;
  /**
   * <code>string ext = 7;</code>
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
   * <code>string ext = 7;</code>
   * @return The bytes for ext.
   */
  @Override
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
   * Caches the result of isInitialized: -1 means not yet computed, 1 means initialized, 0 means
   * not.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // There are no required fields to check, so the first call records 1 and returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending field-number order and leaves out any field equal to its default.
   * An all-default message therefore writes zero bytes.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // The Bytes getter leaves context_ holding the encoded bytes. writeString then writes those
    // bytes instead of encoding the String again.
    if (!getContextBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, context_);
    }
    // An error code equal to the CSUCCESS number counts as the default and is not written.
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
    // Zero is the uint32 default and is omitted. Negative ints, which stand for large unsigned
    // values, are written.
    if (serverTime_ != 0) {
      output.writeUInt32(6, serverTime_);
    }
    if (!getExtBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 7, ext_);
    }
  }

  /**
   * The size is cached in memoizedSize, where -1 means not computed. Caching is possible because
   * the message's fields do not change after it is built. Example: context "ab" with every other
   * field at its default gives one tag byte, one length byte and two data bytes, for 4.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;
    size = 0;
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
        .computeUInt32Size(6, serverTime_);
    }
    if (!getExtBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(7, ext_);
    }
    memoizedSize = size;
    return size;
  }

  /**
   * Compares field by field on decoded values, so a message holding bytes and one holding the same
   * text as a String are equal. Objects of other types are passed to the base-class comparison.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof SendEmailRsp)) {
      return super.equals(obj);
    }
    SendEmailRsp other = (SendEmailRsp) obj;

    if (!getContext()
        .equals(other.getContext())) return false;
    // Compares raw numbers, so two different unrecognized codes are not equal even though both
    // report UNRECOGNIZED.
    if (errcode_ != other.errcode_) return false;
    if (!getDescription()
        .equals(other.getDescription())) return false;
    if (!getDynVer()
        .equals(other.getDynVer())) return false;
    if (!getSessiondata()
        .equals(other.getSessiondata())) return false;
    if (getServerTime()
        != other.getServerTime()) return false;
    if (!getExt()
        .equals(other.getExt())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A cached value of 0 counts as not computed. A hash that works out to 0 is therefore
    // recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor keeps two message types with identical field values from getting
    // the same hash.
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
    // Mixes in the inherited unknownFields set, which for this class is never filled while
    // parsing.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The ByteString and byte[] overloads report malformed input as InvalidProtocolBufferException.
   * The message returned has passed isInitialized.
   */
  public static SendEmailRsp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SendEmailRsp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SendEmailRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SendEmailRsp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream overloads let parseWithIOException unwrap I/O failures and throw them as plain
   * IOException.
   */
  public static SendEmailRsp parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SendEmailRsp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many message bytes, so several messages can
   * sit back to back on one stream. Returns null when the stream is already at its end.
   */
  public static SendEmailRsp parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static SendEmailRsp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static SendEmailRsp parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SendEmailRsp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from the default instance, which toBuilder turns into a fresh empty Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies only the prototype's non-default fields, using the merge rules in Builder.mergeFrom.
   */
  public static Builder newBuilder(SendEmailRsp prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so a new Builder is enough. Any other message is
    // merged into a new Builder so the builder starts with its values.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is told of changes through onChanged, so a message that contains this one can
    // update its own cached state.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code MelleVia.LoginServer.SendEmailRsp}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:MelleVia.LoginServer.SendEmailRsp)
      SendEmailRspOrBuilder {
    /**
     * Builder keeps its own mutable copy of every field, with the same String-or-ByteString
     * storage as the message. build() copies those values into a new immutable SendEmailRsp.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return LoginServerProto.internal_static_MelleVia_LoginServer_SendEmailRsp_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LoginServerProto.internal_static_MelleVia_LoginServer_SendEmailRsp_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SendEmailRsp.class, Builder.class);
    }

    // Construct using com.yy.platform.loginlite.proto.SendEmailRsp.newBuilder()
    public Builder() {
      // The check inside maybeForceBuilderInitialization has an empty body, so this call has no
      // effect on a builder of this type.
      maybeForceBuilderInitialization();
    }

    public Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // Resets base-class state and then every field to the value the no-arg message constructor
      // gives it.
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
      return LoginServerProto.internal_static_MelleVia_LoginServer_SendEmailRsp_descriptor;
    }

    @Override
    public SendEmailRsp getDefaultInstanceForType() {
      return SendEmailRsp.getDefaultInstance();
    }

    @Override
    public SendEmailRsp build() {
      // Throws only if the built message reports itself not initialized. With no required fields,
      // buildPartial and build produce the same message.
      SendEmailRsp result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public SendEmailRsp buildPartial() {
      // Copies field references straight across, including a ByteString form if a getter cached
      // one. onBuilt tells the base class that a message has been made from this builder.
      SendEmailRsp result = new SendEmailRsp(this);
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
    public Builder clone() {
      return super.clone();
    }
    /**
     * These overrides only narrow the return type to Builder and delegate to the reflective
     * base-class versions.
     */
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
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
      // A message of this type takes the typed merge below. Any other message goes through the
      // descriptor-driven merge in the base class.
      if (other instanceof SendEmailRsp) {
        return mergeFrom((SendEmailRsp)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(SendEmailRsp other) {
      // Merging the default instance changes nothing, so it returns at once.
      if (other == SendEmailRsp.getDefaultInstance()) return this;
      // getContext decodes the other message's value for the emptiness test. The stored reference,
      // String or ByteString, is then copied as is. Example: if other has context "" and errcode
      // 3, this builder keeps its own context and its errcode becomes 3.
      if (!other.getContext().isEmpty()) {
        context_ = other.context_;
        onChanged();
      }
      // Here the default test is against 0, while writeTo tests against the CSUCCESS number.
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
      // Called even when no field was copied, so a parent builder is always told about the merge.
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // There are no required fields, so a builder is always ready to build.
      return true;
    }

    /**
     * Parses a whole message and merges it into this builder with the typed mergeFrom rules.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      SendEmailRsp parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // When parsing fails, the fields read so far are recovered from the exception. The finally
        // block merges them before the failure reaches the caller, so a builder can hold partial
        // data after an exception.
        parsedMessage = (SendEmailRsp) e.getUnfinishedMessage();
        // unwrapIOException hands back the underlying IOException if the parse failure wrapped
        // one, and the parse exception itself otherwise.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    public Object context_ = "";
    /**
     * <pre>
     *上下文
     * </pre>
     *
     * <code>string context = 1;</code>
     * @return The context.
     */
    public String getContext() {
      // Decodes a held ByteString once and keeps the String, mirroring the message's getter.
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
     *上下文
     * </pre>
     *
     * <code>string context = 1;</code>
     * @return The bytes for context.
     */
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
     * <pre>
     *上下文
     * </pre>
     *
     * <code>string context = 1;</code>
     * @param value The context to set.
     * @return This builder for chaining.
     */
    public Builder setContext(
        String value) {
      // Null is refused with NullPointerException. Use clearContext to reset to the empty string.
      if (value == null) { throw new NullPointerException(); }
      context_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *上下文
     * </pre>
     *
     * <code>string context = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearContext() {
      
      // Takes the default instance's value, which is the empty string its no-arg constructor sets.
      context_ = getDefaultInstance().getContext();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *上下文
     * </pre>
     *
     * <code>string context = 1;</code>
     * @param value The bytes for context to set.
     * @return This builder for chaining.
     */
    public Builder setContextBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Throws IllegalArgumentException for bytes that are not valid UTF-8, so every stored
      // ByteString decodes cleanly in getContext.
      checkByteStringIsUtf8(value);
      
      context_ = value;
      onChanged();
      return this;
    }

    public int errcode_ = 0;
    /**
     * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
     * @return The enum numeric value on the wire for errcode.
     */
    @Override public int getErrcodeValue() {
      return errcode_;
    }
    /**
     * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
     * @param value The enum numeric value on the wire for errcode to set.
     * @return This builder for chaining.
     */
    public Builder setErrcodeValue(int value) {
      
      // Accepts any int, including numbers ClientRegisterErr does not list. Such a value is kept
      // and written out unchanged.
      errcode_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
     * @return The errcode.
     */
    @Override
    public ClientRegisterErr getErrcode() {
      ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
      return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
    }
    /**
     * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
     * @param value The errcode to set.
     * @return This builder for chaining.
     */
    public Builder setErrcode(ClientRegisterErr value) {
      // Stores the enum's wire number, so getErrcodeValue returns value.getNumber() afterwards.
      if (value == null) {
        throw new NullPointerException();
      }
      
      errcode_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearErrcode() {
      
      // Resets to 0, the value mergeFrom treats as unset.
      errcode_ = 0;
      onChanged();
      return this;
    }

    /**
     * Same String-or-ByteString storage and null and UTF-8 checks as context_. The description_,
     * dynVer_, sessiondata_ and ext_ members all follow this pattern.
     */
    public Object description_ = "";
    /**
     * <pre>
     *错误描述
     * </pre>
     *
     * <code>string description = 3;</code>
     * @return The description.
     */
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
    /**
     * <pre>
     *错误描述
     * </pre>
     *
     * <code>string description = 3;</code>
     * @return The bytes for description.
     */
    public ByteString
        getDescriptionBytes() {
      Object ref = description_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        description_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *错误描述
     * </pre>
     *
     * <code>string description = 3;</code>
     * @param value The description to set.
     * @return This builder for chaining.
     */
    public Builder setDescription(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      description_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *错误描述
     * </pre>
     *
     * <code>string description = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearDescription() {
      
      description_ = getDefaultInstance().getDescription();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *错误描述
     * </pre>
     *
     * <code>string description = 3;</code>
     * @param value The bytes for description to set.
     * @return This builder for chaining.
     */
    public Builder setDescriptionBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      
      description_ = value;
      onChanged();
      return this;
    }

    public Object dynVer_ = "";
    /**
     * <pre>
     *版本号
     * </pre>
     *
     * <code>string dyn_ver = 4;</code>
     * @return The dynVer.
     */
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
    /**
     * <pre>
     *版本号
     * </pre>
     *
     * <code>string dyn_ver = 4;</code>
     * @return The bytes for dynVer.
     */
    public ByteString
        getDynVerBytes() {
      Object ref = dynVer_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        dynVer_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *版本号
     * </pre>
     *
     * <code>string dyn_ver = 4;</code>
     * @param value The dynVer to set.
     * @return This builder for chaining.
     */
    public Builder setDynVer(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      dynVer_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *版本号
     * </pre>
     *
     * <code>string dyn_ver = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearDynVer() {
      
      dynVer_ = getDefaultInstance().getDynVer();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *版本号
     * </pre>
     *
     * <code>string dyn_ver = 4;</code>
     * @param value The bytes for dynVer to set.
     * @return This builder for chaining.
     */
    public Builder setDynVerBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      
      dynVer_ = value;
      onChanged();
      return this;
    }

    public Object sessiondata_ = "";
    /**
     * <pre>
     *会话数据
     * </pre>
     *
     * <code>string sessiondata = 5;</code>
     * @return The sessiondata.
     */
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
    /**
     * <pre>
     *会话数据
     * </pre>
     *
     * <code>string sessiondata = 5;</code>
     * @return The bytes for sessiondata.
     */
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
     * <pre>
     *会话数据
     * </pre>
     *
     * <code>string sessiondata = 5;</code>
     * @param value The sessiondata to set.
     * @return This builder for chaining.
     */
    public Builder setSessiondata(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      sessiondata_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *会话数据
     * </pre>
     *
     * <code>string sessiondata = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearSessiondata() {
      
      sessiondata_ = getDefaultInstance().getSessiondata();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *会话数据
     * </pre>
     *
     * <code>string sessiondata = 5;</code>
     * @param value The bytes for sessiondata to set.
     * @return This builder for chaining.
     */
    public Builder setSessiondataBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      
      sessiondata_ = value;
      onChanged();
      return this;
    }

    /**
     * Holds the uint32 as an int. Defaults to 0 as a Java field, the same value clear() sets.
     */
    public int serverTime_ ;
    /**
     * <pre>
     *服务器时间戳
     * </pre>
     *
     * <code>uint32 server_time = 6;</code>
     * @return The serverTime.
     */
    @Override
    public int getServerTime() {
      return serverTime_;
    }
    /**
     * <pre>
     *服务器时间戳
     * </pre>
     *
     * <code>uint32 server_time = 6;</code>
     * @param value The serverTime to set.
     * @return This builder for chaining.
     */
    public Builder setServerTime(int value) {
      
      // Any int is accepted. Negative values stand for unsigned values above 2147483647.
      serverTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *服务器时间戳
     * </pre>
     *
     * <code>uint32 server_time = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearServerTime() {
      
      serverTime_ = 0;
      onChanged();
      return this;
    }

    public Object ext_ = "";
    /**
     * <code>string ext = 7;</code>
     * @return The ext.
     */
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
    /**
     * <code>string ext = 7;</code>
     * @return The bytes for ext.
     */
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
     * <code>string ext = 7;</code>
     * @param value The ext to set.
     * @return This builder for chaining.
     */
    public Builder setExt(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ext_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string ext = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearExt() {
      
      ext_ = getDefaultInstance().getExt();
      onChanged();
      return this;
    }
    /**
     * <code>string ext = 7;</code>
     * @param value The bytes for ext to set.
     * @return This builder for chaining.
     */
    public Builder setExtBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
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


    // @@protoc_insertion_point(builder_scope:MelleVia.LoginServer.SendEmailRsp)
  }

  // @@protoc_insertion_point(class_scope:MelleVia.LoginServer.SendEmailRsp)
  public static final SendEmailRsp DEFAULT_INSTANCE;
  static {
    // The shared all-default message. toBuilder, getDefaultInstance and the clear methods of the
    // builder rely on it.
    DEFAULT_INSTANCE = new SendEmailRsp();
  }

  public static SendEmailRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The single parser for this type. parsePartialFrom runs the stream-reading constructor without
   * the isInitialized check that parseFrom adds.
   */
  public static final Parser<SendEmailRsp>
      PARSER = new AbstractParser<SendEmailRsp>() {
    @Override
    public SendEmailRsp parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Any failure inside the constructor surfaces as InvalidProtocolBufferException carrying the
      // partly read message.
      return new SendEmailRsp(input, extensionRegistry);
    }
  };

  /**
   * Returns the same PARSER as getParserForType, for code that has no instance at hand.
   */
  public static Parser<SendEmailRsp> parser() {
    return PARSER;
  }

  @Override
  public Parser<SendEmailRsp> getParserForType() {
    return PARSER;
  }

  @Override
  public SendEmailRsp getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
