/*
 * Defines an immutable protobuf message with ten fields: six strings, an Errcode enum, two uint32
 * numbers and one nested ProtoUserData. It also defines a mutable Builder and a static PARSER. A
 * message is made either by the parsing constructor, which reads wire tags from a
 * CodedInputStream, or by Builder setters followed by buildPartial, which copies the builder's
 * fields into a new instance. Each string field is held as an Object that is either a String or a
 * ByteString; it is converted lazily in either direction and the converted form is cached. writeTo
 * and getSerializedSize apply the same skip-if-default tests and must stay in step.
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
 * Protobuf type {@code MelleVia.LoginServer.SmsLoginRsp}
 */
public final class SmsLoginRsp extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:MelleVia.LoginServer.SmsLoginRsp)
        SmsLoginRspOrBuilder {
public static final long serialVersionUID = 0L;
  // Use SmsLoginRsp.newBuilder() to construct.
  public SmsLoginRsp(GeneratedMessageV3.Builder<?> builder) {
    // Builder.buildPartial calls this and then assigns each field itself, so no field is set here.
    super(builder);
  }
  /**
   * Puts every field at its proto3 default: empty strings, zero numbers, and userData left null,
   * which means unset. DEFAULT_INSTANCE and the parsing constructor both start from this state.
   */
  public SmsLoginRsp() {
    context_ = "";
    errcode_ = 0;
    description_ = "";
    dynVer_ = "";
    sessiondata_ = "";
    url_ = "";
    serverTime_ = 0;
    isnewuser_ = 0;
    ext_ = "";
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return UnknownFieldSet.getDefaultInstance();
  }
  /**
   * Reads tags until it meets tag 0 or an end-group tag. Each tag is the field number shifted left
   * by three, ORed with the wire type. For example, 10 = (1 << 3) | 2 is field 1,
   * length-delimited, and 16 = (2 << 3) | 0 is field 2 as a varint.
   */
  public SmsLoginRsp(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starting from the defaults means that any field absent from the input keeps its default
    // value after parsing.
    this();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of the input, which the case below uses to stop the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are not
            // valid UTF-8, so string fields only ever hold decodable text.
            String s = input.readStringRequireUtf8();

            context_ = s;
            break;
          }
          case 16: {
            // The raw number is stored without checking it against Errcode, so numbers the enum
            // does not know survive a parse-and-write round trip; getErrcode reports them as
            // UNRECOGNIZED.
            int rawValue = input.readEnum();

            errcode_ = rawValue;
            break;
          }
          // Tags 26, 34, 42, 50 and 82 are fields 3, 4, 5, 6 and 10 with wire type 2. If a field
          // appears twice, each read overwrites the last, so the later value wins.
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
          case 50: {
            String s = input.readStringRequireUtf8();

            url_ = s;
            break;
          }
          // 58 = (7 << 3) | 2. If userData appears more than once, the later copy is merged into
          // the earlier one through a builder instead of replacing it.
          case 58: {
            ProtoUserData.Builder subBuilder = null;
            if (userData_ != null) {
              subBuilder = userData_.toBuilder();
            }
            // readMessage reads the length prefix and parses exactly that many bytes as a
            // ProtoUserData.
            userData_ = input.readMessage(ProtoUserData.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(userData_);
              userData_ = subBuilder.buildPartial();
            }

            break;
          }
          // 64 = (8 << 3) | 0. readUInt32 returns the 32-bit value in a Java int, so a wire value
          // of 4294967295 is stored as -1.
          case 64: {

            serverTime_ = input.readUInt32();
            break;
          }
          // 72 = (9 << 3) | 0; the same signed-int storage as server_time applies.
          case 72: {

            isnewuser_ = input.readUInt32();
            break;
          }
          case 82: {
            String s = input.readStringRequireUtf8();

            ext_ = s;
            break;
          }
          default: {
            // skipField consumes a field this code does not recognise and returns false only for
            // an end-group tag, which ends the loop.
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so that callers such as Builder.mergeFrom can recover
      // the fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Wraps a plain IOException so that this constructor only ever throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs whether parsing succeeded or failed.
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
  getDescriptor() {
    return LoginServerProto.internal_static_MelleVia_LoginServer_SmsLoginRsp_descriptor;
  }

  /**
   * Reflection-based GeneratedMessageV3 methods (getField, setField and similar) find this class's
   * accessors through this table. ensureFieldAccessorsInitialized binds it to the message and
   * Builder classes on first use.
   */
  @Override
  public FieldAccessorTable
  internalGetFieldAccessorTable() {
    return LoginServerProto.internal_static_MelleVia_LoginServer_SmsLoginRsp_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            SmsLoginRsp.class, Builder.class);
  }

  public static final int CONTEXT_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString. The two getters below swap it to whichever form was
   * last asked for. It is volatile so a cached swap made on one thread is seen whole by another.
   */
  public volatile Object context_;
  /**
   * <code>string context = 1;</code>
   * @return The context.
   */
  @Override
  public String getContext() {
    // If the field still holds the wire bytes, they are decoded once and the String is written
    // back, so later calls return it directly.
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
   * <code>string context = 1;</code>
   * @return The bytes for context.
   */
  @Override
  public ByteString
      getContextBytes() {
    // Does the reverse of getContext: it encodes the String to UTF-8 and caches the ByteString.
    // writeTo and getSerializedSize call this, so a field serialized once is not re-encoded.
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
   * Raw enum number as read or set; it may hold a value with no Errcode constant.
   */
  public int errcode_;
  /**
   * <code>.MelleVia.LoginServer.Errcode errcode = 2;</code>
   * @return The enum numeric value on the wire for errcode.
   */
  @Override public int getErrcodeValue() {
    return errcode_;
  }
  /**
   * <code>.MelleVia.LoginServer.Errcode errcode = 2;</code>
   * @return The errcode.
   */
  @Override public Errcode getErrcode() {
    // Errcode.valueOf(int) returns null for an unknown number; mapping that to UNRECOGNIZED means
    // this getter never returns null. getErrcodeValue still gives the raw number.
    @SuppressWarnings("deprecation")
    Errcode result = Errcode.valueOf(errcode_);
    return result == null ? Errcode.UNRECOGNIZED : result;
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 3;
  /**
   * Field 3, with the same String/ByteString caching as context_.
   */
  public volatile Object description_;
  /**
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
  /**
   * Field 4, dyn_ver on the wire; a String or ByteString as with the other string fields.
   */
  public volatile Object dynVer_;
  /**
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
  /**
   * Field 5; a String or ByteString, starting as "".
   */
  public volatile Object sessiondata_;
  /**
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

  public static final int URL_FIELD_NUMBER = 6;
  /**
   * Field 6; a String or ByteString, starting as "".
   */
  public volatile Object url_;
  /**
   * <code>string url = 6;</code>
   * @return The url.
   */
  @Override
  public String getUrl() {
    Object ref = url_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      url_ = s;
      return s;
    }
  }
  /**
   * <code>string url = 6;</code>
   * @return The bytes for url.
   */
  @Override
  public ByteString
      getUrlBytes() {
    Object ref = url_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      url_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int USERDATA_FIELD_NUMBER = 7;
  /**
   * null means the field is unset, which is not the same as set to an empty ProtoUserData;
   * hasUserData, writeTo, equals and hashCode all test this null.
   */
  public ProtoUserData userData_;
  /**
   * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
   * @return Whether the userData field is set.
   */
  @Override
  public boolean hasUserData() {
    return userData_ != null;
  }
  /**
   * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
   * @return The userData.
   */
  @Override
  public ProtoUserData getUserData() {
    // Returns the shared default instance when unset, so callers never get null; use hasUserData
    // to tell unset from empty.
    return userData_ == null ? ProtoUserData.getDefaultInstance() : userData_;
  }
  /**
   * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
   */
  @Override
  public ProtoUserDataOrBuilder getUserDataOrBuilder() {
    // The message is immutable, so it serves directly as its own OrBuilder view.
    return getUserData();
  }

  public static final int SERVER_TIME_FIELD_NUMBER = 8;
  /**
   * Stores the uint32 wire value in a signed int. Values of 2^31 and above read as negative, so
   * convert with Integer.toUnsignedLong before doing arithmetic.
   */
  public int serverTime_;
  /**
   * <code>uint32 server_time = 8;</code>
   * @return The serverTime.
   */
  @Override
  public int getServerTime() {
    return serverTime_;
  }

  public static final int ISNEWUSER_FIELD_NUMBER = 9;
  /**
   * Another uint32 held in an int; 0 is the default and is never written.
   */
  public int isnewuser_;
  /**
   * <code>uint32 isnewuser = 9;</code>
   * @return The isnewuser.
   */
  @Override
  public int getIsnewuser() {
    return isnewuser_;
  }

  public static final int EXT_FIELD_NUMBER = 10;
  /**
   * Field 10; a String or ByteString, starting as "".
   */
  public volatile Object ext_;
  /**
   * <code>string ext = 10;</code>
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
   * <code>string ext = 10;</code>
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
   * -1 means not yet computed, 0 means false and 1 means true.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field is required, so the first call stores 1 and every later call returns early.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // The emptiness check also caches the ByteString form, so writeString below writes bytes
    // without encoding again.
    if (!getContextBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, context_);
    }
    // The test compares against SUCCESS's number, whereas Builder.mergeFrom tests errcode against
    // 0.
    if (errcode_ != Errcode.SUCCESS.getNumber()) {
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
    if (!getUrlBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, url_);
    }
    // Presence is decided by the null test, so an empty but set ProtoUserData is still written, as
    // tag 58 followed by a zero length: two bytes.
    if (userData_ != null) {
      output.writeMessage(7, getUserData());
    }
    if (serverTime_ != 0) {
      // Written as a varint: 1 takes one byte after the tag, and 300 takes two.
      output.writeUInt32(8, serverTime_);
    }
    if (isnewuser_ != 0) {
      output.writeUInt32(9, isnewuser_);
    }
    if (!getExtBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 10, ext_);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!getContextBytes().isEmpty()) {
      // Counts the tag, the length varint and the UTF-8 bytes; for "abc" that is 1 + 1 + 3 = 5
      // bytes.
      size += GeneratedMessageV3.computeStringSize(1, context_);
    }
    if (errcode_ != Errcode.SUCCESS.getNumber()) {
      // A negative raw enum number is sign-extended to ten varint bytes, so computeEnumSize of -1
      // for field 2 is 11 bytes.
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
    if (!getUrlBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, url_);
    }
    if (userData_ != null) {
      // Includes the tag, the length prefix and the nested message's own getSerializedSize.
      size += CodedOutputStream
        .computeMessageSize(7, getUserData());
    }
    if (serverTime_ != 0) {
      // Tag plus varint: a value of 1 costs 2 bytes, 300 costs 3, and a stored -1 (4294967295
      // unsigned) costs 6.
      size += CodedOutputStream
        .computeUInt32Size(8, serverTime_);
    }
    if (isnewuser_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(9, isnewuser_);
    }
    if (!getExtBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(10, ext_);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof SmsLoginRsp)) {
      return super.equals(obj);
    }
    SmsLoginRsp other = (SmsLoginRsp) obj;

    if (!getContext()
        .equals(other.getContext())) return false;
    // Compares raw numbers, so two different unrecognised values are unequal even though both read
    // as UNRECOGNIZED.
    if (errcode_ != other.errcode_) return false;
    if (!getDescription()
        .equals(other.getDescription())) return false;
    if (!getDynVer()
        .equals(other.getDynVer())) return false;
    if (!getSessiondata()
        .equals(other.getSessiondata())) return false;
    if (!getUrl()
        .equals(other.getUrl())) return false;
    // An unset userData and a set but empty one make two messages unequal, just as writeTo writes
    // one and not the other.
    if (hasUserData() != other.hasUserData()) return false;
    if (hasUserData()) {
      if (!getUserData()
          .equals(other.getUserData())) return false;
    }
    if (getServerTime()
        != other.getServerTime()) return false;
    if (getIsnewuser()
        != other.getIsnewuser()) return false;
    if (!getExt()
        .equals(other.getExt())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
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
    hash = (37 * hash) + URL_FIELD_NUMBER;
    hash = (53 * hash) + getUrl().hashCode();
    // userData counts only when present, which matches equals, so equal messages hash alike.
    if (hasUserData()) {
      hash = (37 * hash) + USERDATA_FIELD_NUMBER;
      hash = (53 * hash) + getUserData().hashCode();
    }
    hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
    hash = (53 * hash) + getServerTime();
    hash = (37 * hash) + ISNEWUSER_FIELD_NUMBER;
    hash = (53 * hash) + getIsnewuser();
    hash = (37 * hash) + EXT_FIELD_NUMBER;
    hash = (53 * hash) + getExt().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload goes through PARSER, which runs the parsing constructor. The
   * byte-array and ByteString forms throw only InvalidProtocolBufferException; the stream forms
   * may throw IOException.
   */
  public static SmsLoginRsp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SmsLoginRsp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SmsLoginRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SmsLoginRsp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SmsLoginRsp parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SmsLoginRsp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length first and then only that many bytes, so several messages can be read one
   * after another from one stream. It returns null if the stream is already at its end.
   */
  public static SmsLoginRsp parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static SmsLoginRsp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static SmsLoginRsp parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SmsLoginRsp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder() takes the short path in toBuilder and returns a fresh, empty
    // Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(SmsLoginRsp prototype) {
    // Copies the prototype's non-default fields into a fresh builder through the typed mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it skips the merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is the enclosing builder when this message is nested in another message;
    // onChanged calls in this builder notify it.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code MelleVia.LoginServer.SmsLoginRsp}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:MelleVia.LoginServer.SmsLoginRsp)
      SmsLoginRspOrBuilder {
    /**
     * The Builder keeps its own mutable copies of every field plus an optional nested builder for
     * userData; buildPartial turns that state into a new immutable message.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return LoginServerProto.internal_static_MelleVia_LoginServer_SmsLoginRsp_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LoginServerProto.internal_static_MelleVia_LoginServer_SmsLoginRsp_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SmsLoginRsp.class, Builder.class);
    }

    // Construct using com.yy.platform.loginlite.proto.SmsLoginRsp.newBuilder()
    public Builder() {
      maybeForceBuilderInitialization();
    }

    public Builder(
        BuilderParent parent) {
      // Links this builder to the parent so that its changes propagate upward.
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      context_ = "";

      errcode_ = 0;

      description_ = "";

      dynVer_ = "";

      sessiondata_ = "";

      url_ = "";

      // In both branches userData_ becomes null; the second branch also discards the nested
      // builder that owned the value.
      if (userDataBuilder_ == null) {
        userData_ = null;
      } else {
        userData_ = null;
        userDataBuilder_ = null;
      }
      serverTime_ = 0;

      isnewuser_ = 0;

      ext_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return LoginServerProto.internal_static_MelleVia_LoginServer_SmsLoginRsp_descriptor;
    }

    @Override
    public SmsLoginRsp getDefaultInstanceForType() {
      return SmsLoginRsp.getDefaultInstance();
    }

    @Override
    public SmsLoginRsp build() {
      SmsLoginRsp result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public SmsLoginRsp buildPartial() {
      SmsLoginRsp result = new SmsLoginRsp(this);
      result.context_ = context_;
      result.errcode_ = errcode_;
      result.description_ = description_;
      result.dynVer_ = dynVer_;
      result.sessiondata_ = sessiondata_;
      result.url_ = url_;
      // When a nested builder exists it owns the value and userData_ is null, so the value must
      // come from userDataBuilder_.build().
      if (userDataBuilder_ == null) {
        result.userData_ = userData_;
      } else {
        result.userData_ = userDataBuilder_.build();
      }
      result.serverTime_ = serverTime_;
      result.isnewuser_ = isnewuser_;
      result.ext_ = ext_;
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    /**
     * These overrides change nothing but the return type, which lets reflective calls chain on
     * Builder.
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
      if (other instanceof SmsLoginRsp) {
        return mergeFrom((SmsLoginRsp)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merging keeps proto3 rules. Only non-empty strings and non-zero numbers from other overwrite
     * this builder, and userData is merged field by field. A merge can therefore never clear a
     * field: with context "a" here and "" in other, context stays "a".
     */
    public Builder mergeFrom(SmsLoginRsp other) {
      // Merging the default instance would change nothing, so the method returns at once, without
      // even the final onChanged.
      if (other == SmsLoginRsp.getDefaultInstance()) return this;
      if (!other.getContext().isEmpty()) {
        // Copies the stored object, String or ByteString, as it is, so no conversion happens here.
        context_ = other.context_;
        onChanged();
      }
      // Goes through setErrcodeValue, so unrecognised raw numbers are carried over too.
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
      if (!other.getUrl().isEmpty()) {
        url_ = other.url_;
        onChanged();
      }
      if (other.hasUserData()) {
        // Merges into any existing value instead of replacing it.
        mergeUserData(other.getUserData());
      }
      if (other.getServerTime() != 0) {
        setServerTime(other.getServerTime());
      }
      if (other.getIsnewuser() != 0) {
        setIsnewuser(other.getIsnewuser());
      }
      if (!other.getExt().isEmpty()) {
        ext_ = other.ext_;
        onChanged();
      }
      // Fires even when no field was copied.
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      SmsLoginRsp parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // This is the partly filled message attached by the parsing constructor's
        // setUnfinishedMessage.
        parsedMessage = (SmsLoginRsp) e.getUnfinishedMessage();
        // unwrapIOException rethrows the underlying IOException when the parse error was wrapping
        // one; otherwise it returns the parse exception itself.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Starts as ""; like the message field it holds a String or a ByteString and is converted
     * lazily, but it is not volatile.
     */
    public Object context_ = "";
    /**
     * <code>string context = 1;</code>
     * @return The context.
     */
    public String getContext() {
      Object ref = context_;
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
     * <code>string context = 1;</code>
     * @return The bytes for context.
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
    /**
     * <code>string context = 1;</code>
     * @param value The context to set.
     * @return This builder for chaining.
     */
    public Builder setContext(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      context_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string context = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearContext() {
      // The default instance's context is "", so this is the same as setting the empty string.
      context_ = getDefaultInstance().getContext();
      onChanged();
      return this;
    }
    /**
     * <code>string context = 1;</code>
     * @param value The bytes for context to set.
     * @return This builder for chaining.
     */
    public Builder setContextBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      
      context_ = value;
      onChanged();
      return this;
    }

    /**
     * Raw enum number; 0 until set.
     */
    public int errcode_ = 0;
    /**
     * <code>.MelleVia.LoginServer.Errcode errcode = 2;</code>
     * @return The enum numeric value on the wire for errcode.
     */
    @Override public int getErrcodeValue() {
      return errcode_;
    }
    /**
     * <code>.MelleVia.LoginServer.Errcode errcode = 2;</code>
     * @param value The enum numeric value on the wire for errcode to set.
     * @return This builder for chaining.
     */
    public Builder setErrcodeValue(int value) {
      errcode_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.MelleVia.LoginServer.Errcode errcode = 2;</code>
     * @return The errcode.
     */
    @Override
    public Errcode getErrcode() {
      @SuppressWarnings("deprecation")
      Errcode result = Errcode.valueOf(errcode_);
      return result == null ? Errcode.UNRECOGNIZED : result;
    }
    /**
     * <code>.MelleVia.LoginServer.Errcode errcode = 2;</code>
     * @param value The errcode to set.
     * @return This builder for chaining.
     */
    public Builder setErrcode(Errcode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      errcode_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.MelleVia.LoginServer.Errcode errcode = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearErrcode() {
      
      // Stores raw number 0.
      errcode_ = 0;
      onChanged();
      return this;
    }

    /**
     * Field 3 in the builder; a String or ByteString, starting as "".
     */
    public Object description_ = "";
    /**
     * <code>string description = 3;</code>
     * @return The description.
     */
    public String getDescription() {
      Object ref = description_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        description_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string description = 3;</code>
     * @return The bytes for description.
     */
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
    /**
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
     * <code>string description = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearDescription() {
      description_ = getDefaultInstance().getDescription();
      onChanged();
      return this;
    }
    /**
     * <code>string description = 3;</code>
     * @param value The bytes for description to set.
     * @return This builder for chaining.
     */
    public Builder setDescriptionBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // The same UTF-8 check as setContextBytes, throwing IllegalArgumentException on bad bytes.
      checkByteStringIsUtf8(value);
      
      description_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 4 in the builder; a String or ByteString, starting as "".
     */
    public Object dynVer_ = "";
    /**
     * <code>string dyn_ver = 4;</code>
     * @return The dynVer.
     */
    public String getDynVer() {
      Object ref = dynVer_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        dynVer_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string dyn_ver = 4;</code>
     * @return The bytes for dynVer.
     */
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
    /**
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
     * <code>string dyn_ver = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearDynVer() {
      dynVer_ = getDefaultInstance().getDynVer();
      onChanged();
      return this;
    }
    /**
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

    /**
     * Field 5 in the builder; a String or ByteString, starting as "".
     */
    public Object sessiondata_ = "";
    /**
     * <code>string sessiondata = 5;</code>
     * @return The sessiondata.
     */
    public String getSessiondata() {
      Object ref = sessiondata_;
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
     * <code>string sessiondata = 5;</code>
     * @return The bytes for sessiondata.
     */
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
    /**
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
     * <code>string sessiondata = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearSessiondata() {
      sessiondata_ = getDefaultInstance().getSessiondata();
      onChanged();
      return this;
    }
    /**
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
     * Field 6 in the builder; a String or ByteString, starting as "".
     */
    public Object url_ = "";
    /**
     * <code>string url = 6;</code>
     * @return The url.
     */
    public String getUrl() {
      Object ref = url_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        url_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string url = 6;</code>
     * @return The bytes for url.
     */
    public ByteString
        getUrlBytes() {
      Object ref = url_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        url_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string url = 6;</code>
     * @param value The url to set.
     * @return This builder for chaining.
     */
    public Builder setUrl(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      url_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string url = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearUrl() {
      url_ = getDefaultInstance().getUrl();
      onChanged();
      return this;
    }
    /**
     * <code>string url = 6;</code>
     * @param value The bytes for url to set.
     * @return This builder for chaining.
     */
    public Builder setUrlBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      
      url_ = value;
      onChanged();
      return this;
    }

    /**
     * At most one of userData_ and userDataBuilder_ holds the value: once the nested builder is
     * created, userData_ is set to null and the builder becomes the source of truth.
     */
    public ProtoUserData userData_ = null;
    /**
     * Created lazily by getUserDataFieldBuilder the first time a mutable view or OrBuilder
     * delegation is needed.
     */
    public SingleFieldBuilderV3<
        ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder> userDataBuilder_;
    /**
     * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
     * @return Whether the userData field is set.
     */
    public boolean hasUserData() {
      // Either holder counts as set, so just calling getUserDataBuilder marks the field present
      // even if nothing is changed through it.
      return userDataBuilder_ != null || userData_ != null;
    }
    /**
     * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
     * @return The userData.
     */
    public ProtoUserData getUserData() {
      if (userDataBuilder_ == null) {
        return userData_ == null ? ProtoUserData.getDefaultInstance() : userData_;
      } else {
        // getMessage builds the nested builder's current state into a message.
        return userDataBuilder_.getMessage();
      }
    }
    /**
     * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
     */
    public Builder setUserData(ProtoUserData value) {
      // Without a nested builder the value is stored directly after a null check; otherwise it
      // replaces the nested builder's content.
      if (userDataBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        userData_ = value;
        onChanged();
      } else {
        userDataBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
     */
    public Builder setUserData(
        ProtoUserData.Builder builderForValue) {
      if (userDataBuilder_ == null) {
        userData_ = builderForValue.build();
        onChanged();
      } else {
        userDataBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
     */
    public Builder mergeUserData(ProtoUserData value) {
      // With a value already present, the two are merged field by field into a new message through
      // buildPartial. With nothing present, the incoming value is taken as it is.
      if (userDataBuilder_ == null) {
        if (userData_ != null) {
          userData_ =
            ProtoUserData.newBuilder(userData_).mergeFrom(value).buildPartial();
        } else {
          userData_ = value;
        }
        onChanged();
      } else {
        userDataBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
     */
    public Builder clearUserData() {
      if (userDataBuilder_ == null) {
        userData_ = null;
        onChanged();
      } else {
        userData_ = null;
        userDataBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
     */
    public ProtoUserData.Builder getUserDataBuilder() {
      
      onChanged();
      return getUserDataFieldBuilder().getBuilder();
    }
    /**
     * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
     */
    public ProtoUserDataOrBuilder getUserDataOrBuilder() {
      if (userDataBuilder_ != null) {
        return userDataBuilder_.getMessageOrBuilder();
      } else {
        return userData_ == null ?
            ProtoUserData.getDefaultInstance() : userData_;
      }
    }
    /**
     * <code>.MelleVia.LoginServer.ProtoUserData userData = 7;</code>
     */
    private SingleFieldBuilderV3<
        ProtoUserData, ProtoUserData.Builder, ProtoUserDataOrBuilder>
        getUserDataFieldBuilder() {
      if (userDataBuilder_ == null) {
        // Seeds the nested builder with the current value, or the default when unset, and with the
        // parent that receives change notifications. userData_ is then nulled so the builder alone
        // owns the value.
        userDataBuilder_ = new SingleFieldBuilderV3<>(
                getUserData(),
                getParentForChildren(),
                isClean());
        userData_ = null;
      }
      return userDataBuilder_;
    }

    /**
     * Holds a uint32 in a signed int; 0 until set.
     */
    public int serverTime_ ;
    /**
     * <code>uint32 server_time = 8;</code>
     * @return The serverTime.
     */
    @Override
    public int getServerTime() {
      return serverTime_;
    }
    /**
     * <code>uint32 server_time = 8;</code>
     * @param value The serverTime to set.
     * @return This builder for chaining.
     */
    public Builder setServerTime(int value) {
      
      serverTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 server_time = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearServerTime() {
      
      serverTime_ = 0;
      onChanged();
      return this;
    }

    /**
     * Holds a uint32 in a signed int; 0 until set.
     */
    public int isnewuser_ ;
    /**
     * <code>uint32 isnewuser = 9;</code>
     * @return The isnewuser.
     */
    @Override
    public int getIsnewuser() {
      return isnewuser_;
    }
    /**
     * <code>uint32 isnewuser = 9;</code>
     * @param value The isnewuser to set.
     * @return This builder for chaining.
     */
    public Builder setIsnewuser(int value) {
      
      isnewuser_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 isnewuser = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsnewuser() {
      
      isnewuser_ = 0;
      onChanged();
      return this;
    }

    /**
     * Field 10 in the builder; a String or ByteString, starting as "".
     */
    public Object ext_ = "";
    /**
     * <code>string ext = 10;</code>
     * @return The ext.
     */
    public String getExt() {
      Object ref = ext_;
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
     * <code>string ext = 10;</code>
     * @return The bytes for ext.
     */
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
     * <code>string ext = 10;</code>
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
     * <code>string ext = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearExt() {
      ext_ = getDefaultInstance().getExt();
      onChanged();
      return this;
    }
    /**
     * <code>string ext = 10;</code>
     * @param value The bytes for ext to set.
     * @return This builder for chaining.
     */
    public Builder setExtBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // The same UTF-8 check as the other byte setters; invalid bytes throw
      // IllegalArgumentException.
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


    // @@protoc_insertion_point(builder_scope:MelleVia.LoginServer.SmsLoginRsp)
  }

  // @@protoc_insertion_point(class_scope:MelleVia.LoginServer.SmsLoginRsp)
  public static final SmsLoginRsp DEFAULT_INSTANCE;
  static {
    // The shared empty message. toBuilder and mergeFrom compare against it by identity to skip
    // work that would change nothing.
    DEFAULT_INSTANCE = new SmsLoginRsp();
  }

  public static SmsLoginRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Parser<SmsLoginRsp>
      PARSER = new AbstractParser<SmsLoginRsp>() {
    @Override
    public SmsLoginRsp parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new SmsLoginRsp(input, extensionRegistry);
    }
  };

  public static Parser<SmsLoginRsp> parser() {
    // Returns the same PARSER instance that the static parse methods use.
    return PARSER;
  }

  @Override
  public Parser<SmsLoginRsp> getParserForType() {
    return PARSER;
  }

  @Override
  public SmsLoginRsp getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
