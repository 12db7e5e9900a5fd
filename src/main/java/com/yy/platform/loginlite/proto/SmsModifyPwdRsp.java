/*
 * Holds a protobuf message with seven fields: context, a numeric error code read through the
 * ClientRegisterErr enum, description, dyn_ver, sessiondata, an unsigned 32-bit server_time and
 * ext. Bytes come in through PARSER, whose parsing constructor reads each tag into its field;
 * writeTo and getSerializedSize turn the fields back into bytes and leave out default values. New
 * instances are filled in the nested Builder, and buildPartial copies its fields into a fresh
 * message; mergeFrom copies only non-default values. Each string field holds either a String or a
 * ByteString and converts lazily to the other form, caching the result in place. Unknown fields
 * are dropped on both the message and the builder side.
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
 * Instances do not change their field values once built. Fields are set only by the constructors
 * and by Builder.buildPartial; later writes are limited to caching a string's other form, the
 * memoized size and the memoized hash.
 */
public final class SmsModifyPwdRsp extends GeneratedMessageV3 implements SmsModifyPwdRspOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use SmsModifyPwdRsp.newBuilder() to construct.
  private SmsModifyPwdRsp(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets every field to its protobuf default: empty strings and zero numbers. DEFAULT_INSTANCE is
   * made with this constructor, and the parsing constructor starts with this() so that absent
   * fields keep these values.
   */
  private SmsModifyPwdRsp() {
    context_ = "";
    errcode_ = 0;
    description_ = "";
    dynVer_ = "";
    sessiondata_ = "";
    serverTime_ = 0;
    ext_ = "";
  }

  /**
   * Always returns the empty set, because the parsing loop skips unknown tags instead of keeping
   * them. A message that is parsed and then written again therefore loses any fields this class
   * does not declare.
   */
  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return UnknownFieldSet.getDefaultInstance();
  }
  /**
   * Reads tags until the stream reports tag 0. Each tag is (fieldNumber << 3) | wireType, so for
   * field 3, which is length-delimited (wire type 2), the tag is 3*8+2 = 26. If a field appears
   * more than once, the last value read wins because each case simply assigns.
   */
  private SmsModifyPwdRsp(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, and that is the normal way out of the loop.
          case 0:
            done = true;
            break;
          // Tag 10 is field 1 with wire type 2. readStringRequireUtf8 throws
          // InvalidProtocolBufferException on bytes that are not valid UTF-8, so string fields
          // only ever hold well-formed text.
          case 10: {
            String s = input.readStringRequireUtf8();

            context_ = s;
            break;
          }
          // Tag 16 is field 2 with wire type 0 (varint). The raw number is stored even when the
          // enum has no constant for it, so getErrcodeValue keeps the number while getErrcode
          // reports UNRECOGNIZED.
          case 16: {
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
          // Tag 64 is field 8 as a varint. The unsigned 32-bit value lands in a signed int, so
          // 4294967295 on the wire reads back as -1.
          case 64: {

            serverTime_ = input.readUInt32();
            break;
          }
          // Tag 74 is field 9 with wire type 2.
          case 74: {
            String s = input.readStringRequireUtf8();

            ext_ = s;
            break;
          }
          // skipField discards the bytes of any unknown field and returns false only on an
          // end-group tag, which also ends the loop.
          default: {
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message to the exception, so Builder.mergeFrom can still merge
      // whatever fields were read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Wraps other I/O failures so that this constructor only ever throws
      // InvalidProtocolBufferException, still carrying the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs whether parsing succeeded or failed, so a partial message attached to an exception is
      // in the same state as a complete one.
      makeExtensionsImmutable();
    }
  }
/**
 * Returns the shared descriptor that reflection, equals and hashCode rely on; the Builder returns
 * the same object.
 */
public static final Descriptors.Descriptor
    getDescriptor() {
  return LoginServerProto.internal_static_MelleVia_LoginServer_SmsModifyPwdRsp_descriptor;
}

/**
 * Binds reflective field access to this class and its Builder. ensureFieldAccessorsInitialized
 * does the binding on first use and returns the same table afterwards.
 */
@Override
public FieldAccessorTable
    internalGetFieldAccessorTable() {
  return LoginServerProto.internal_static_MelleVia_LoginServer_SmsModifyPwdRsp_fieldAccessorTable
      .ensureFieldAccessorsInitialized(
          SmsModifyPwdRsp.class, Builder.class);
}

public static final int CONTEXT_FIELD_NUMBER = 1;
/**
 * Holds either a String or a UTF-8 ByteString. It is volatile so that a form cached by one thread
 * is seen fully formed by others. Two threads converting at once is harmless because both forms
 * carry the same text.
 */
private volatile Object context_;
/**
 * <code>string context = 1;</code>
 * @return The context.
 */
@Override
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
 * <code>string context = 1;</code>
 * @return The bytes for context.
 */
@Override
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
 * Stores the raw enum number from the wire or the builder, not the enum constant, so numbers the
 * enum does not declare survive a round trip.
 */
private int errcode_;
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
  @SuppressWarnings("deprecation")
  ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
  return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
}

public static final int DESCRIPTION_FIELD_NUMBER = 3;
/**
 * Holds a String or ByteString, following the same lazy two-way caching as context_.
 */
private volatile Object description_;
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
 * Holds a String or ByteString, following the same lazy two-way caching as context_.
 */
private volatile Object dynVer_;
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
 * Holds a String or ByteString, following the same lazy two-way caching as context_.
 */
private volatile Object sessiondata_;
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

public static final int SERVER_TIME_FIELD_NUMBER = 8;
/**
 * Holds an unsigned 32-bit value in a signed int. Callers needing the full range should read it
 * with Integer.toUnsignedLong; for example, -1 becomes 4294967295.
 */
private int serverTime_;
/**
 * <code>uint32 server_time = 8;</code>
 * @return The serverTime.
 */
@Override
public int getServerTime() {
  return serverTime_;
}

public static final int EXT_FIELD_NUMBER = 9;
/**
 * Holds a String or ByteString, following the same lazy two-way caching as context_.
 */
private volatile Object ext_;
/**
 * <pre>
 * 扩展字段
 * </pre>
 *
 * <code>string ext = 9;</code>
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
 * <pre>
 * 扩展字段
 * </pre>
 *
 * <code>string ext = 9;</code>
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
 * Uses -1 for not yet checked, 1 for true and 0 for false. There are no required fields, so the
 * first call stores 1 and every call returns true.
 */
private byte memoizedIsInitialized = -1;
@Override
public final boolean isInitialized() {
  byte isInitialized = memoizedIsInitialized;
  if (isInitialized == 1) return true;
  if (isInitialized == 0) return false;

  memoizedIsInitialized = 1;
  return true;
}

/**
 * Writes the fields in ascending field-number order and leaves out any field at its default, so
 * the default instance writes zero bytes. The getXxxBytes checks also cache each string's UTF-8
 * form, so writeString then receives bytes.
 */
@Override
public void writeTo(CodedOutputStream output)
                    throws IOException {
  if (!getContextBytes().isEmpty()) {
    GeneratedMessageV3.writeString(output, 1, context_);
  }
  // The error code is left out when it equals the CSUCCESS number.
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
  // A zero time is left out. A negative int is written as its unsigned 32-bit varint, which takes
  // five bytes.
  if (serverTime_ != 0) {
    output.writeUInt32(8, serverTime_);
  }
  if (!getExtBytes().isEmpty()) {
    GeneratedMessageV3.writeString(output, 9, ext_);
  }
}

/**
 * Caches the result in memoizedSize, where -1 means not yet computed; the cache is valid because
 * the fields do not change. The skip conditions must match writeTo exactly, or the size will not
 * match the bytes written. For example, context "ab" alone costs 1 tag byte + 1 length byte + 2
 * bytes = 4.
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
      .computeUInt32Size(8, serverTime_);
  }
  if (!getExtBytes().isEmpty()) {
    size += GeneratedMessageV3.computeStringSize(9, ext_);
  }
  memoizedSize = size;
  return size;
}

/**
 * Compares decoded string values, so a field held as a String equals one holding the same text as
 * a ByteString. An object of another type goes to the superclass comparison.
 */
@Override
public boolean equals(final Object obj) {
  if (obj == this) {
   return true;
  }
  if (!(obj instanceof SmsModifyPwdRsp)) {
    return super.equals(obj);
  }
  SmsModifyPwdRsp other = (SmsModifyPwdRsp) obj;

  if (!getContext()
      .equals(other.getContext())) return false;
  // Compares raw numbers, so two unrecognized codes are still unequal when their numbers differ.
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

/**
 * Caches the result in memoizedHashCode, where 0 means not yet computed; a hash that really comes
 * out as 0 is recomputed on every call. The descriptor and each field number and value are mixed
 * in with multipliers 19, 37 and 53. Because it covers the same fields as equals, equal messages
 * hash alike.
 */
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
  hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
  hash = (53 * hash) + getServerTime();
  hash = (37 * hash) + EXT_FIELD_NUMBER;
  hash = (53 * hash) + getExt().hashCode();
  hash = (29 * hash) + unknownFields.hashCode();
  memoizedHashCode = hash;
  return hash;
}

/**
 * Every parseFrom overload hands off to PARSER. The ByteString and byte-array forms report
 * malformed data as InvalidProtocolBufferException.
 */
public static SmsModifyPwdRsp parseFrom(
    ByteString data)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data);
}
public static SmsModifyPwdRsp parseFrom(
    ByteString data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data, extensionRegistry);
}
public static SmsModifyPwdRsp parseFrom(byte[] data)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data);
}
public static SmsModifyPwdRsp parseFrom(
    byte[] data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data, extensionRegistry);
}
/**
 * Stream forms go through parseWithIOException, which lets plain IOException from the stream reach
 * the caller instead of wrapping it.
 */
public static SmsModifyPwdRsp parseFrom(InputStream input)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
}
public static SmsModifyPwdRsp parseFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
}
/**
 * Reads a varint length prefix, then exactly that many bytes as one message, so several messages
 * can share a stream. Returns null when the stream ends before a prefix.
 */
public static SmsModifyPwdRsp parseDelimitedFrom(InputStream input)
    throws IOException {
  return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input);
}
public static SmsModifyPwdRsp parseDelimitedFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
}
public static SmsModifyPwdRsp parseFrom(
    CodedInputStream input)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
}
public static SmsModifyPwdRsp parseFrom(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
}

@Override
public Builder newBuilderForType() { return newBuilder(); }
/**
 * Goes through DEFAULT_INSTANCE.toBuilder, which returns an empty builder without any merge.
 */
public static Builder newBuilder() {
  return DEFAULT_INSTANCE.toBuilder();
}
/**
 * Starts empty, then merges only the prototype's non-default fields, which gives a copy of its
 * values.
 */
public static Builder newBuilder(SmsModifyPwdRsp prototype) {
  return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
}
@Override
public Builder toBuilder() {
  // The default instance has nothing non-default to copy, so the merge is skipped for it.
  return this == DEFAULT_INSTANCE
      ? new Builder() : new Builder().mergeFrom(this);
}

/**
 * The parent passed here receives this builder's change notifications, for use when it is held
 * inside another builder.
 */
@Override
public Builder newBuilderForType(
    BuilderParent parent) {
  Builder builder = new Builder(parent);
  return builder;
}
/**
 * Protobuf type {@code MelleVia.LoginServer.SmsModifyPwdRsp}
 */
public static final class Builder extends
    GeneratedMessageV3.Builder<Builder> implements
    SmsModifyPwdRspOrBuilder {
  /**
   * The Builder is the mutable side of the message. It keeps its own copies of the seven fields
   * and turns them into an immutable message in buildPartial.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return LoginServerProto.internal_static_MelleVia_LoginServer_SmsModifyPwdRsp_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return LoginServerProto.internal_static_MelleVia_LoginServer_SmsModifyPwdRsp_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            SmsModifyPwdRsp.class, Builder.class);
  }

  // Construct using com.yy.platform.loginlite.proto.SmsModifyPwdRsp.newBuilder()
  private Builder() {
    // Private; reached only through newBuilder, toBuilder and newBuilderForType.
    maybeForceBuilderInitialization();
  }

  private Builder(
      BuilderParent parent) {
    super(parent);
    maybeForceBuilderInitialization();
  }
  /**
   * Every field is a string or a number, so there is no nested field builder for the flag to
   * create.
   */
  private void maybeForceBuilderInitialization() {
    if (GeneratedMessageV3
            .alwaysUseFieldBuilders) {
    }
  }
  /**
   * Resets each field to the same defaults the message's no-argument constructor uses, so
   * buildPartial right after clear yields a message equal to the default instance.
   */
  @Override
  public Builder clear() {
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
    return LoginServerProto.internal_static_MelleVia_LoginServer_SmsModifyPwdRsp_descriptor;
  }

  @Override
  public SmsModifyPwdRsp getDefaultInstanceForType() {
    return SmsModifyPwdRsp.getDefaultInstance();
  }

  /**
   * isInitialized is always true for this type, so this never throws and gives the same result as
   * buildPartial.
   */
  @Override
  public SmsModifyPwdRsp build() {
    SmsModifyPwdRsp result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public SmsModifyPwdRsp buildPartial() {
    // Copies field references, each an immutable String, ByteString or int, so later changes to
    // this builder do not reach the built message.
    SmsModifyPwdRsp result = new SmsModifyPwdRsp(this);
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
   * This and the following overrides pass straight to the superclass, which works through the
   * field accessor table by descriptor.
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
  /**
   * A message of this type takes the typed merge below; any other Message is merged reflectively
   * field by field.
   */
  @Override
  public Builder mergeFrom(Message other) {
    if (other instanceof SmsModifyPwdRsp) {
      return mergeFrom((SmsModifyPwdRsp)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  /**
   * Overwrites a field only when the other message's value is non-default. For example, a builder
   * holding context "a" keeps "a" when merged with a message whose context is empty, but takes "b"
   * if the other message has "b".
   */
  public Builder mergeFrom(SmsModifyPwdRsp other) {
    // Every field of the default instance is at its default, so the merge would change nothing.
    if (other == SmsModifyPwdRsp.getDefaultInstance()) return this;
    if (!other.getContext().isEmpty()) {
      // Copies the raw reference, so whichever form the other message holds, String or ByteString,
      // is kept as is.
      context_ = other.context_;
      onChanged();
    }
    // Checks the raw number, so unrecognized nonzero codes are copied as well.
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
    // Runs even when no field was copied.
    onChanged();
    return this;
  }

  /**
   * No field is required, so any builder state can be built.
   */
  @Override
  public final boolean isInitialized() {
    return true;
  }

  /**
   * Parses into a temporary message and merges it. On failure, the finally block still merges the
   * partial message recovered from the exception before the unwrapped IOException is rethrown, so
   * the builder keeps the fields read before the error.
   */
  @Override
  public Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    SmsModifyPwdRsp parsedMessage = null;
    try {
      parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (SmsModifyPwdRsp) e.getUnfinishedMessage();
      throw e.unwrapIOException();
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  /**
   * Holds a String or ByteString. The getters convert and cache in place, as on the message side.
   */
  private Object context_ = "";
  /**
   * <code>string context = 1;</code>
   * @return The context.
   */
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
    if (value == null) {
      throw new NullPointerException();
    }
    
    context_ = value;
    onChanged();
    return this;
  }
  /**
   * <code>string context = 1;</code>
   * @return This builder for chaining.
   */
  public Builder clearContext() {
    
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
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    context_ = value;
    onChanged();
    return this;
  }

  /**
   * Stores the raw enum number; 0 is the default and is what merge and clear treat as unset.
   */
  private int errcode_ = 0;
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
    @SuppressWarnings("deprecation")
    ClientRegisterErr result = ClientRegisterErr.valueOf(errcode_);
    return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
  }
  /**
   * <code>.MelleVia.LoginServer.ClientRegisterErr errcode = 2;</code>
   * @param value The errcode to set.
   * @return This builder for chaining.
   */
  public Builder setErrcode(ClientRegisterErr value) {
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
    
    // Resets to 0, the number that mergeFrom treats as unset.
    errcode_ = 0;
    onChanged();
    return this;
  }

  /**
   * Holds a String or ByteString, converted and cached the same way as context_.
   */
  private Object description_ = "";
  /**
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
    if (value == null) {
      throw new NullPointerException();
    }
    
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
    // Rejects null and bytes that are not valid UTF-8 before storing them, the same as
    // setContextBytes.
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    description_ = value;
    onChanged();
    return this;
  }

  /**
   * Holds a String or ByteString, converted and cached the same way as context_.
   */
  private Object dynVer_ = "";
  /**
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
    if (value == null) {
      throw new NullPointerException();
    }
    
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
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    dynVer_ = value;
    onChanged();
    return this;
  }

  /**
   * Holds a String or ByteString, converted and cached the same way as context_.
   */
  private Object sessiondata_ = "";
  /**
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
    if (value == null) {
      throw new NullPointerException();
    }
    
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
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    sessiondata_ = value;
    onChanged();
    return this;
  }

  /**
   * Starts at 0 as an int default. mergeFrom and writeTo both treat 0 as unset.
   */
  private int serverTime_ ;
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
   * Holds a String or ByteString, converted and cached the same way as context_.
   */
  private Object ext_ = "";
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>string ext = 9;</code>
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
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>string ext = 9;</code>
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
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>string ext = 9;</code>
   * @param value The ext to set.
   * @return This builder for chaining.
   */
  public Builder setExt(
      String value) {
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
   * <code>string ext = 9;</code>
   * @return This builder for chaining.
   */
  public Builder clearExt() {
    
    ext_ = getDefaultInstance().getExt();
    onChanged();
    return this;
  }
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>string ext = 9;</code>
   * @param value The bytes for ext to set.
   * @return This builder for chaining.
   */
  public Builder setExtBytes(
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
   * Ignores the given set, so a builder never holds unknown fields; this matches the message,
   * whose getUnknownFields is always empty.
   */
  @Override
  public final Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    return this;
  }

  /**
   * Also ignores its input, for the same reason as setUnknownFields.
   */
  @Override
  public final Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return this;
  }

}

/**
 * Created once when the class initializes and shared by getDefaultInstance, newBuilder, toBuilder
 * and the clear methods that read default values.
 */
private static final SmsModifyPwdRsp DEFAULT_INSTANCE;
static {
  DEFAULT_INSTANCE = new SmsModifyPwdRsp();
}

public static SmsModifyPwdRsp getDefaultInstance() {
  return DEFAULT_INSTANCE;
}

/**
 * Holds no state of its own, so one instance serves all callers. parsePartialFrom runs the parsing
 * constructor, and the full parse methods inherited from AbstractParser add an isInitialized check
 * that always passes here.
 */
private static final Parser<SmsModifyPwdRsp>
    PARSER = new AbstractParser<SmsModifyPwdRsp>() {
  @Override
  public SmsModifyPwdRsp parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return new SmsModifyPwdRsp(input, extensionRegistry);
  }
};

/**
 * Exposes the same shared parser used by every parseFrom overload.
 */
public static Parser<SmsModifyPwdRsp> parser() {
  return PARSER;
}

@Override
public Parser<SmsModifyPwdRsp> getParserForType() {
  // Returns the same parser as parser(), for callers that hold only a message instance.
  return PARSER;
}

@Override
public SmsModifyPwdRsp getDefaultInstanceForType() {
  // Returns the shared empty message, the same one getDefaultInstance returns.
  return DEFAULT_INSTANCE;
}

}
