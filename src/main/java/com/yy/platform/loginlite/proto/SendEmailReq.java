/*
 * Defines a protocol-buffers message with nine fields (a nested ProtoHeader, six UTF-8 strings, an
 * unsigned 32-bit code length and a CBusiType enum), together with its mutable Builder. Bytes
 * enter through PARSER, which runs the parsing constructor to fill the fields. The Builder's
 * setters and merges feed buildPartial, which copies the Builder's state into a new message.
 * writeTo and getSerializedSize walk the fields in the same order and with the same skip rules, so
 * the size matches the bytes written. Each string field holds either a String or a ByteString and
 * converts between them lazily. Serialized size and hash code are computed once and memoized.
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
 * Once built, the class's own methods only write to an instance for the lazy String/ByteString
 * swaps and the memoized size, hash and initialization flag; every proto field keeps its value.
 */
public final class SendEmailReq extends GeneratedMessageV3 implements SendEmailReqOrBuilder {
  public static final long serialVersionUID = 0L;

  /**
   * Used by Builder.buildPartial, which assigns every field right after this call, so fields start
   * unset here rather than at defaults.
   */
  public SendEmailReq(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Sets every field to its proto3 default and leaves prheader_ null, so hasPrheader is false;
   * DEFAULT_INSTANCE is built with this constructor.
   */
  public SendEmailReq() {
    context_ = "";
    sessiondata_ = "";
    dynCode_ = "";
    email_ = "";
    codelen_ = 0;
    type_ = 0;
    otp_ = "";
    ext_ = "";
  }

  public SendEmailReq(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starting from the defaults means any field absent from the input keeps its default value;
    // for a scalar or string field that appears more than once in the input, the last occurrence
    // wins.
    this();
    boolean done = false;
    try {
      while (!done) {
        // Each tag is the field number shifted left by three, OR'd with the wire type, e.g. 42 = 5
        // << 3 | 2 (email, length-delimited) and 56 = 7 << 3 | 0 (type, varint).
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 once the input is exhausted, which ends the loop normally.
          case 0:
            done = true;
            break;
          case 10: {
            // A second header occurrence is merged into the first rather than replacing it, so two
            // header records that set different fields yield one header holding both.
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
            // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8, so
            // such input fails the whole parse instead of storing damaged text; fields 3, 4, 5, 8
            // and 9 follow the same rule.
            context_ = input.readStringRequireUtf8();
            break;
          }
          case 26: {
            sessiondata_ = input.readStringRequireUtf8();
            break;
          }
          case 34: {
            dynCode_ = input.readStringRequireUtf8();
            break;
          }
          case 42: {
            email_ = input.readStringRequireUtf8();
            break;
          }
          case 48: {
            // readUInt32 returns the raw 32 bits as an int, so a wire value of 4294967295 is
            // stored as -1.
            codelen_ = input.readUInt32();
            break;
          }
          case 56: {
            // readEnum returns the number without checking it against CBusiType, so an unknown
            // number is kept here and surfaces later as UNRECOGNIZED from getType.
            type_ = input.readEnum();
            break;
          }
          case 66: {
            otp_ = input.readStringRequireUtf8();
            break;
          }
          case 74: {
            ext_ = input.readStringRequireUtf8();
            break;
          }
          default: {
            // Unknown fields are skipped, not kept
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching this partially filled instance lets Builder.mergeFrom recover the fields read
      // before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are wrapped so that callers of the parser see a single exception type,
      // and the partial message still travels with the exception.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      // Runs on both success and failure, so even a partially parsed instance is left immutable.
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor comes from LoginServerProto and drives reflection-based access, equality and
    // merging.
    return LoginServerProto.internal_static_MelleVia_LoginServer_SendEmailReq_descriptor;
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    // Because parsing discards field numbers outside 1 to 9, a parse followed by writeTo drops
    // them.
    return UnknownFieldSet.getDefaultInstance();
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflection accessors to this class and its Builder
    // on first use.
    return LoginServerProto.internal_static_MelleVia_LoginServer_SendEmailReq_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            SendEmailReq.class, Builder.class);
  }

  public static final int PRHEADER_FIELD_NUMBER = 1;
  /**
   * Null means the header is absent; that is how an absent header is told apart from a present but
   * empty one.
   */
  public ProtoHeader prheader_;

  /**
   * <code>.ProtoHeader prheader = 1;</code>
   */
  @Override
  public boolean hasPrheader() {
    return prheader_ != null;
  }

  /**
   * <code>.ProtoHeader prheader = 1;</code>
   */
  @Override
  public ProtoHeader getPrheader() {
    // This never returns null: an absent header reads as the default instance, so only hasPrheader
    // can tell absence from an empty header.
    return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
  }

  /**
   * <code>.ProtoHeader prheader = 1;</code>
   */
  @Override
  public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
    return getPrheader();
  }

  public static final int CONTEXT_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a UTF-8 ByteString of the same text; each getter swaps in the form it
   * produces, and volatile makes that swap visible to other threads.
   */
  public volatile Object context_;

  /**
   * <code>string context = 2;</code>
   * @return The context.
   */
  @Override
  public String getContext() {
    Object ref = context_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // The decoded String replaces the ByteString, so later getContext calls skip the UTF-8
      // decoding.
      ByteString bs = (ByteString) ref;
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
  public ByteString getContextBytes() {
    Object ref = context_;
    if (ref instanceof String) {
      // Encodes once and caches the bytes; after writeTo, context_ holds a ByteString until
      // getContext is called again.
      ByteString b = ByteString.copyFromUtf8((String) ref);
      context_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SESSIONDATA_FIELD_NUMBER = 3;
  /**
   * Uses the same String/ByteString caching scheme as context_.
   */
  public volatile Object sessiondata_;

  /**
   * <code>string sessiondata = 3;</code>
   * @return The sessiondata.
   */
  @Override
  public String getSessiondata() {
    Object ref = sessiondata_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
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
  public ByteString getSessiondataBytes() {
    Object ref = sessiondata_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      sessiondata_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DYN_CODE_FIELD_NUMBER = 4;
  /**
   * Uses the same caching scheme; the field is named dyn_code on the wire.
   */
  public volatile Object dynCode_;

  /**
   * <code>string dyn_code = 4;</code>
   * @return The dynCode.
   */
  @Override
  public String getDynCode() {
    Object ref = dynCode_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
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
  public ByteString getDynCodeBytes() {
    Object ref = dynCode_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      dynCode_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int EMAIL_FIELD_NUMBER = 5;
  /**
   * Uses the same caching scheme; a ByteString form is cached by writeTo and getSerializedSize.
   */
  public volatile Object email_;

  /**
   * <code>string email = 5;</code>
   * @return The email.
   */
  @Override
  public String getEmail() {
    Object ref = email_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      email_ = s;
      return s;
    }
  }

  /**
   * <code>string email = 5;</code>
   * @return The bytes for email.
   */
  @Override
  public ByteString getEmailBytes() {
    Object ref = email_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      email_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int CODELEN_FIELD_NUMBER = 6;
  /**
   * Holds a uint32 in a signed int, so values at or above 2^31 read as negative in Java;
   * Integer.toUnsignedLong recovers the wire value.
   */
  public int codelen_;

  /**
   * <code>uint32 codelen = 6;</code>
   * @return The codelen.
   */
  @Override
  public int getCodelen() {
    return codelen_;
  }

  public static final int TYPE_FIELD_NUMBER = 7;
  /**
   * Holds the raw enum number, which may be a number that CBusiType has no constant for.
   */
  public int type_;

  /**
   * <code>.CBusiType type = 7;</code>
   * @return The enum numeric value on the wire for type.
   */
  @Override
  public int getTypeValue() {
    return type_;
  }

  /**
   * <code>.CBusiType type = 7;</code>
   * @return The type.
   */
  @Override
  public CBusiType getType() {
    @SuppressWarnings("deprecation")
    CBusiType result = CBusiType.valueOf(type_);
    // valueOf returns null for a number with no constant; mapping that to UNRECOGNIZED keeps this
    // getter from returning null.
    return result == null ? CBusiType.UNRECOGNIZED : result;
  }

  public static final int OTP_FIELD_NUMBER = 8;
  /**
   * Uses the same caching scheme as the other string fields.
   */
  public volatile Object otp_;

  /**
   * <code>string otp = 8;</code>
   * @return The otp.
   */
  @Override
  public String getOtp() {
    Object ref = otp_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      otp_ = s;
      return s;
    }
  }

  /**
   * <code>string otp = 8;</code>
   * @return The bytes for otp.
   */
  @Override
  public ByteString getOtpBytes() {
    Object ref = otp_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      otp_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int EXT_FIELD_NUMBER = 9;
  /**
   * Uses the same caching scheme as the other string fields.
   */
  public volatile Object ext_;

  /**
   * <code>string ext = 9;</code>
   * @return The ext.
   */
  @Override
  public String getExt() {
    Object ref = ext_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      ext_ = s;
      return s;
    }
  }

  /**
   * <code>string ext = 9;</code>
   * @return The bytes for ext.
   */
  @Override
  public ByteString getExtBytes() {
    Object ref = ext_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      ext_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * -1 means not yet computed, 1 means initialized and 0 means not initialized.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The method has no required fields to check, so the first call records 1 and every call
    // returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // A present header is written even if it is empty, as a zero-length nested message, so its
    // presence survives a round trip.
    if (prheader_ != null) {
      output.writeMessage(1, getPrheader());
    }
    // Each getXBytes call converts its field to a cached ByteString before writeString runs, and
    // an empty string is omitted entirely.
    if (!getContextBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 2, context_);
    }
    if (!getSessiondataBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, sessiondata_);
    }
    if (!getDynCodeBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 4, dynCode_);
    }
    if (!getEmailBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 5, email_);
    }
    // Zero is the proto3 default and is not written.
    if (codelen_ != 0) {
      output.writeUInt32(6, codelen_);
    }
    // The type is omitted when it equals the number of CBUSITYPE_NOUSE.
    if (type_ != CBusiType.CBUSITYPE_NOUSE.getNumber()) {
      output.writeEnum(7, type_);
    }
    if (!getOtpBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 8, otp_);
    }
    if (!getExtBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 9, ext_);
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until first computed; the skip conditions below must stay identical to
    // those in writeTo, or length-prefixed output would disagree with the bytes written.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (prheader_ != null) {
      size += CodedOutputStream.computeMessageSize(1, getPrheader());
    }
    if (!getContextBytes().isEmpty()) {
      // For example, context "abc" costs 1 tag byte, 1 length byte and 3 data bytes, which is 5
      // bytes.
      size += GeneratedMessageV3.computeStringSize(2, context_);
    }
    if (!getSessiondataBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, sessiondata_);
    }
    if (!getDynCodeBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(4, dynCode_);
    }
    if (!getEmailBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(5, email_);
    }
    if (codelen_ != 0) {
      // For example, codelen 6 costs 1 tag byte and 1 varint byte, while codelen -1 costs 1 + 5 =
      // 6 bytes because the 32-bit pattern is encoded unsigned.
      size += CodedOutputStream.computeUInt32Size(6, codelen_);
    }
    if (type_ != CBusiType.CBUSITYPE_NOUSE.getNumber()) {
      size += CodedOutputStream.computeEnumSize(7, type_);
    }
    if (!getOtpBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(8, otp_);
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
    if (!(obj instanceof SendEmailReq)) {
      // Any other type falls back to the descriptor-based comparison in the superclass.
      return super.equals(obj);
    }
    SendEmailReq other = (SendEmailReq) obj;

    // An absent header and a present empty header compare unequal, even though getPrheader returns
    // equal values for both.
    if (hasPrheader() != other.hasPrheader()) return false;
    if (hasPrheader()) {
      if (!getPrheader()
          .equals(other.getPrheader())) return false;
    }
    if (!getContext()
        .equals(other.getContext())) return false;
    if (!getSessiondata()
        .equals(other.getSessiondata())) return false;
    if (!getDynCode()
        .equals(other.getDynCode())) return false;
    if (!getEmail()
        .equals(other.getEmail())) return false;
    if (getCodelen()
        != other.getCodelen()) return false;
    // The raw numbers are compared, so two different unknown numbers are unequal even though both
    // report UNRECOGNIZED from getType.
    if (type_ != other.type_) return false;
    if (!getOtp()
        .equals(other.getOtp())) return false;
    if (!getExt()
        .equals(other.getExt())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed; a hash that happens to be 0 is recomputed on each call but
    // gives the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptorForType().hashCode();
    // The header is mixed in only when present, matching the presence test in equals, so equal
    // messages hash equally.
    if (hasPrheader()) {
      hash = (37 * hash) + PRHEADER_FIELD_NUMBER;
      hash = (53 * hash) + getPrheader().hashCode();
    }
    // Each field mixes in its field number before its value, so equal values in different fields
    // change the hash differently.
    hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
    hash = (53 * hash) + getContext().hashCode();
    hash = (37 * hash) + SESSIONDATA_FIELD_NUMBER;
    hash = (53 * hash) + getSessiondata().hashCode();
    hash = (37 * hash) + DYN_CODE_FIELD_NUMBER;
    hash = (53 * hash) + getDynCode().hashCode();
    hash = (37 * hash) + EMAIL_FIELD_NUMBER;
    hash = (53 * hash) + getEmail().hashCode();
    hash = (37 * hash) + CODELEN_FIELD_NUMBER;
    hash = (53 * hash) + getCodelen();
    hash = (37 * hash) + TYPE_FIELD_NUMBER;
    hash = (53 * hash) + type_;
    hash = (37 * hash) + OTP_FIELD_NUMBER;
    hash = (53 * hash) + getOtp().hashCode();
    hash = (37 * hash) + EXT_FIELD_NUMBER;
    hash = (53 * hash) + getExt().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * All parseFrom overloads delegate to PARSER; the byte and ByteString forms throw
   * InvalidProtocolBufferException directly.
   */
  public static SendEmailReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SendEmailReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SendEmailReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SendEmailReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SendEmailReq parseFrom(InputStream input)
      throws IOException {
    // parseWithIOException unwraps a wrapped IOException so stream failures reach the caller as
    // IOException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SendEmailReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static SendEmailReq parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix, then exactly that many bytes, which allows several messages to
    // be read one after another from the same stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static SendEmailReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static SendEmailReq parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SendEmailReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starting from DEFAULT_INSTANCE yields a builder holding only defaults.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(SendEmailReq prototype) {
    // Copies only the prototype's non-default fields, which is enough because the builder starts
    // at defaults.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports its changes to that parent; this path is used when the
    // message is edited as a nested field.
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Keeps its own copy of every field; buildPartial snapshots them into a new SendEmailReq, and
   * later edits to the builder do not reach messages already built.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      SendEmailReqOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return LoginServerProto.internal_static_MelleVia_LoginServer_SendEmailReq_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LoginServerProto.internal_static_MelleVia_LoginServer_SendEmailReq_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SendEmailReq.class, Builder.class);
    }

    public Builder() {
      maybeForceBuilderInitialization();
    }

    public Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // super.clear resets the base builder state first; the header builder is then dropped so the
      // header is absent again.
      super.clear();
      prheader_ = null;
      if (prheaderBuilder_ != null) {
        prheaderBuilder_ = null;
      }
      context_ = "";

      sessiondata_ = "";

      dynCode_ = "";

      email_ = "";

      codelen_ = 0;

      type_ = 0;

      otp_ = "";

      ext_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return LoginServerProto.internal_static_MelleVia_LoginServer_SendEmailReq_descriptor;
    }

    @Override
    public SendEmailReq getDefaultInstanceForType() {
      return SendEmailReq.getDefaultInstance();
    }

    @Override
    public SendEmailReq build() {
      // isInitialized on the message always returns true, so build never throws here and behaves
      // like buildPartial.
      SendEmailReq result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public SendEmailReq buildPartial() {
      // The String and ByteString values are immutable, so sharing them with the new message is
      // not affected by later edits to the builder.
      SendEmailReq result = new SendEmailReq(this);
      if (prheaderBuilder_ == null) {
        result.prheader_ = prheader_;
      } else {
        // When a nested header builder is in use, its current state is built into a message here.
        result.prheader_ = prheaderBuilder_.build();
      }
      result.context_ = context_;
      result.sessiondata_ = sessiondata_;
      result.dynCode_ = dynCode_;
      result.email_ = email_;
      result.codelen_ = codelen_;
      result.type_ = type_;
      result.otp_ = otp_;
      result.ext_ = ext_;
      // onBuilt marks the builder as clean, so a later change notifies any parent again.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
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
      // A SendEmailReq takes the typed merge path, while any other Message is merged field by
      // field through the descriptor.
      if (other instanceof SendEmailReq) {
        return mergeFrom((SendEmailReq)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(SendEmailReq other) {
      // Merging the shared default instance would change nothing, so an identity check skips the
      // work.
      if (other == SendEmailReq.getDefaultInstance()) return this;
      // The header is merged recursively rather than replaced.
      if (other.hasPrheader()) {
        mergePrheader(other.getPrheader());
      }
      if (!other.getContext().isEmpty()) {
        // Empty strings in other never overwrite a value, e.g. builder context "x" merged with
        // other context "" stays "x"; a non-empty value is copied as stored, without decoding.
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
      if (!other.getEmail().isEmpty()) {
        email_ = other.email_;
        onChanged();
      }
      // A zero codelen in other leaves this builder's value unchanged; other's codelen 4 would
      // replace it.
      if (other.getCodelen() != 0) {
        setCodelen(other.getCodelen());
      }
      // The raw number is tested against 0, so an unrecognized non-zero number is still copied.
      if (other.type_ != 0) {
        setTypeValue(other.getTypeValue());
      }
      if (!other.getOtp().isEmpty()) {
        otp_ = other.otp_;
        onChanged();
      }
      if (!other.getExt().isEmpty()) {
        ext_ = other.ext_;
        onChanged();
      }
      // This final onChanged call runs on every merge, even when no field was copied.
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
      SendEmailReq parsedMessage = null;
      try {
        // Parsing goes into a fresh message first, and that message is merged into this builder
        // afterwards.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a failure the partial message is recovered from the exception, so fields read before
        // the error still reach the builder; e.g. input that breaks after field 5 leaves fields 1
        // to 5 merged and then throws.
        parsedMessage = (SendEmailReq) e.getUnfinishedMessage();
        // unwrapIOException returns the original IOException when one was wrapped, otherwise this
        // exception.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * The header lives in one of two forms: prheader_ as a plain message, or prheaderBuilder_ once
     * a nested builder has been requested; after the switch prheader_ is null and the field
     * builder is the only source.
     */
    public ProtoHeader prheader_ = null;
    public SingleFieldBuilderV3<
        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder> prheaderBuilder_;

    /**
     * <code>.ProtoHeader prheader = 1;</code>
     */
    @Override
    public boolean hasPrheader() {
      // The header is present if either form holds it.
      return prheaderBuilder_ != null || prheader_ != null;
    }

    /**
     * <code>.ProtoHeader prheader = 1;</code>
     */
    @Override
    public ProtoHeader getPrheader() {
      if (prheaderBuilder_ == null) {
        return prheader_ == null ? ProtoHeader.getDefaultInstance() : prheader_;
      } else {
        // getMessage builds from the nested builder's current state.
        return prheaderBuilder_.getMessage();
      }
    }

    /**
     * <code>.ProtoHeader prheader = 1;</code>
     */
    public Builder setPrheader(ProtoHeader value) {
      if (prheaderBuilder_ == null) {
        // Null is rejected here on the plain-message path.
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
     * <code>.ProtoHeader prheader = 1;</code>
     */
    public Builder setPrheader(
        ProtoHeader.Builder builderForValue) {
      if (prheaderBuilder_ == null) {
        // The passed builder is built immediately, so later edits to it are not seen by this
        // builder.
        prheader_ = builderForValue.build();
        onChanged();
      } else {
        prheaderBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }

    /**
     * <code>.ProtoHeader prheader = 1;</code>
     */
    public Builder mergePrheader(ProtoHeader value) {
      if (prheaderBuilder_ == null) {
        // An existing header is copied and merged field by field with value; with no existing
        // header, value is stored as it is.
        if (prheader_ != null) {
          prheader_ =
            ProtoHeader.newBuilder(prheader_).mergeFrom(value).buildPartial();
        } else {
          prheader_ = value;
        }
        onChanged();
      } else {
        // When a nested builder is in use, the merge is applied to it directly.
        prheaderBuilder_.mergeFrom(value);
      }

      return this;
    }

    /**
     * <code>.ProtoHeader prheader = 1;</code>
     */
    public Builder clearPrheader() {
      if (prheaderBuilder_ == null) {
        prheader_ = null;
        onChanged();
      } else {
        // Dropping prheaderBuilder_ detaches any builder returned earlier by getPrheaderBuilder;
        // later edits to it no longer affect this builder.
        prheader_ = null;
        prheaderBuilder_ = null;
      }

      return this;
    }

    /**
     * <code>.ProtoHeader prheader = 1;</code>
     */
    public ProtoHeader.Builder getPrheaderBuilder() {

      // Switches the field to its nested-builder form; edits to the returned builder then show up
      // in the next build.
      onChanged();
      return getPrheaderFieldBuilder().getBuilder();
    }

    /**
     * <code>.ProtoHeader prheader = 1;</code>
     */
    @Override
    public ProtoHeaderOrBuilder getPrheaderOrBuilder() {
      if (prheaderBuilder_ != null) {
        // Returns a live view of the nested builder, so no build is needed just to read the
        // header.
        return prheaderBuilder_.getMessageOrBuilder();
      } else {
        return prheader_ == null ?
            ProtoHeader.getDefaultInstance() : prheader_;
      }
    }

    /**
     * <code>.ProtoHeader prheader = 1;</code>
     */
    private SingleFieldBuilderV3<
        ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>
        getPrheaderFieldBuilder() {
      // The field builder is created lazily, seeded with the current header or the default, and
      // attached to this builder so that nested edits mark it changed.
      if (prheaderBuilder_ == null) {
        prheaderBuilder_ = new SingleFieldBuilderV3<
            ProtoHeader, ProtoHeader.Builder, ProtoHeaderOrBuilder>(
                getPrheader(),
                getParentForChildren(),
                isClean());
        // Clearing prheader_ keeps the field builder as the single source of the header.
        prheader_ = null;
      }
      return prheaderBuilder_;
    }

    /**
     * Uses the same String/ByteString dual form as the message field; the builder's copy is not
     * volatile.
     */
    public Object context_ = "";
    /**
     * <code>string context = 2;</code>
     * @return The context.
     */
    @Override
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
     * <code>string context = 2;</code>
     * @return The bytes for context.
     */
    @Override
    public ByteString getContextBytes() {
      Object ref = context_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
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
    public Builder setContext(
        String value) {
      // Null is rejected; an empty string is allowed, and it is the default value that writeTo
      // omits.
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
    public Builder clearContext() {

      // Resets to the default instance's value, an empty string.
      context_ = getDefaultInstance().getContext();
      onChanged();
      return this;
    }

    /**
     * <code>string context = 2;</code>
     * @param value The bytes for context to set.
     * @return This builder for chaining.
     */
    public Builder setContextBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 throws IllegalArgumentException for malformed UTF-8, the same rule the
  // parser applies.
  checkByteStringIsUtf8(value);

      context_ = value;
      onChanged();
      return this;
    }

    /**
     * Uses the same dual form and setters as context_.
     */
    public Object sessiondata_ = "";
    /**
     * <code>string sessiondata = 3;</code>
     * @return The sessiondata.
     */
    @Override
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
     * <code>string sessiondata = 3;</code>
     * @return The bytes for sessiondata.
     */
    @Override
    public ByteString getSessiondataBytes() {
      Object ref = sessiondata_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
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
     * <code>string sessiondata = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSessiondata() {

      sessiondata_ = getDefaultInstance().getSessiondata();
      onChanged();
      return this;
    }

    /**
     * <code>string sessiondata = 3;</code>
     * @param value The bytes for sessiondata to set.
     * @return This builder for chaining.
     */
    public Builder setSessiondataBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Malformed UTF-8 is rejected here, just as it is for context.
  checkByteStringIsUtf8(value);

      sessiondata_ = value;
      onChanged();
      return this;
    }

    /**
     * Uses the same dual form as the other builder string fields.
     */
    public Object dynCode_ = "";
    /**
     * <code>string dyn_code = 4;</code>
     * @return The dynCode.
     */
    @Override
    public String getDynCode() {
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
    @Override
    public ByteString getDynCodeBytes() {
      Object ref = dynCode_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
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
    public Builder setDynCode(
        String value) {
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
    public Builder clearDynCode() {

      dynCode_ = getDefaultInstance().getDynCode();
      onChanged();
      return this;
    }

    /**
     * <code>string dyn_code = 4;</code>
     * @param value The bytes for dynCode to set.
     * @return This builder for chaining.
     */
    public Builder setDynCodeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      dynCode_ = value;
      onChanged();
      return this;
    }

    /**
     * Uses the same dual form; setEmail and setEmailBytes both replace whichever form is stored.
     */
    public Object email_ = "";
    /**
     * <code>string email = 5;</code>
     * @return The email.
     */
    @Override
    public String getEmail() {
      Object ref = email_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        email_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * <code>string email = 5;</code>
     * @return The bytes for email.
     */
    @Override
    public ByteString getEmailBytes() {
      Object ref = email_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        email_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string email = 5;</code>
     * @param value The email to set.
     * @return This builder for chaining.
     */
    public Builder setEmail(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      email_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>string email = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearEmail() {

      email_ = getDefaultInstance().getEmail();
      onChanged();
      return this;
    }

    /**
     * <code>string email = 5;</code>
     * @param value The bytes for email to set.
     * @return This builder for chaining.
     */
    public Builder setEmailBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      email_ = value;
      onChanged();
      return this;
    }

    /**
     * Without an initializer, this field starts at Java's default of 0, the proto3 default.
     */
    public int codelen_ ;
    /**
     * <code>uint32 codelen = 6;</code>
     * @return The codelen.
     */
    @Override
    public int getCodelen() {
      return codelen_;
    }

    /**
     * <code>uint32 codelen = 6;</code>
     * @param value The codelen to set.
     * @return This builder for chaining.
     */
    public Builder setCodelen(int value) {

      // Any int is accepted; a negative value is written as a large uint32, e.g. -1 goes on the
      // wire as 4294967295.
      codelen_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>uint32 codelen = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearCodelen() {

      codelen_ = 0;
      onChanged();
      return this;
    }

    public int type_ = 0;
    /**
     * <code>.CBusiType type = 7;</code>
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
      return type_;
    }

    /**
     * <code>.CBusiType type = 7;</code>
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {

      // Any number is accepted, including numbers with no CBusiType constant; getType then reports
      // UNRECOGNIZED.
      type_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>.CBusiType type = 7;</code>
     * @return The type.
     */
    @Override
    public CBusiType getType() {
      @SuppressWarnings("deprecation")
      CBusiType result = CBusiType.valueOf(type_);
      return result == null ? CBusiType.UNRECOGNIZED : result;
    }

    /**
     * <code>.CBusiType type = 7;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(CBusiType value) {
      if (value == null) {
        throw new NullPointerException();
      }

      // Only the number is stored, so getTypeValue and getType both derive from it.
      type_ = value.getNumber();
      onChanged();
      return this;
    }

    /**
     * <code>.CBusiType type = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {

      // Resets to 0, the number that mergeFrom treats as unset.
      type_ = 0;
      onChanged();
      return this;
    }

    /**
     * Uses the same dual form as the other builder string fields.
     */
    public Object otp_ = "";
    /**
     * <code>string otp = 8;</code>
     * @return The otp.
     */
    @Override
    public String getOtp() {
      Object ref = otp_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        otp_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * <code>string otp = 8;</code>
     * @return The bytes for otp.
     */
    @Override
    public ByteString getOtpBytes() {
      Object ref = otp_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        otp_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string otp = 8;</code>
     * @param value The otp to set.
     * @return This builder for chaining.
     */
    public Builder setOtp(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      otp_ = value;
      onChanged();
      return this;
    }

    /**
     * <code>string otp = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearOtp() {

      otp_ = getDefaultInstance().getOtp();
      onChanged();
      return this;
    }

    /**
     * <code>string otp = 8;</code>
     * @param value The bytes for otp to set.
     * @return This builder for chaining.
     */
    public Builder setOtpBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      otp_ = value;
      onChanged();
      return this;
    }

    /**
     * Uses the same dual form as the other builder string fields.
     */
    public Object ext_ = "";
    /**
     * <code>string ext = 9;</code>
     * @return The ext.
     */
    @Override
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
     * <code>string ext = 9;</code>
     * @return The bytes for ext.
     */
    @Override
    public ByteString getExtBytes() {
      Object ref = ext_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        ext_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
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
     * <code>string ext = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearExt() {

      ext_ = getDefaultInstance().getExt();
      onChanged();
      return this;
    }

    /**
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
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Returns this builder without storing the set, in line with messages that always report an
      // empty unknown-field set.
      return this;
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Unknown fields are dropped during a merge as well.
      return this;
    }
  }

  public static final SendEmailReq DEFAULT_INSTANCE;
  static {
    // Created once, when the class is initialized, and shared; toBuilder, newBuilder and mergeFrom
    // compare against it by identity.
    DEFAULT_INSTANCE = new SendEmailReq();
  }

  public static SendEmailReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final Parser<SendEmailReq>
      PARSER = new AbstractParser<SendEmailReq>() {
    @Override
    public SendEmailReq parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new SendEmailReq(input, extensionRegistry);
    }
  };

  public static Parser<SendEmailReq> parser() {
    // Returns the same shared PARSER used by every parseFrom overload.
    return PARSER;
  }

  @Override
  public Parser<SendEmailReq> getParserForType() {
    return PARSER;
  }

  @Override
  public SendEmailReq getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
