/*
 * Holds a protobuf message with one unsigned 32-bit field, res (field 1), whose presence is
 * tracked apart from its value, so an explicit 0 differs from an unset field. Bytes come in
 * through the static parseFrom and parseDelimitedFrom overloads, which all go to PARSER, and
 * PARSER runs the stream constructor. Messages go back out through writeTo, with sizes from
 * getSerializedSize. The nested builder keeps its own res_ and presence bit, buildPartial copies
 * them into a new message, and build additionally demands that res be present, matching
 * isInitialized. Reflection-based calls take the schema from the descriptor held in
 * AntiGetSdkCodeProto.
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

import mellevia.loginserver.AntiGetSdkCodeProto;

import java.io.IOException;
import java.io.InputStream;

/**
 * Immutable once built: instances come from the builder, the parsing constructor or the default
 * instance, and the memoized size, hash and initialization results depend on fields not changing
 * afterwards.
 */
public final class AntiVerifySdkResultRspHw extends GeneratedMessageV3
  implements AntiVerifySdkResultRspHwOrBuilder
{
  public static final long serialVersionUID = 0L;
  /**
   * Bit 0 set means res was present on the wire or set through the builder; hasRes, writeTo,
   * getSerializedSize, equals and hashCode all read this bit rather than testing res_ for zero.
   */
  public int bitField0_;
  public static final int RES_FIELD_NUMBER = 1;
  public int res_;
  /**
   * Cache for isInitialized: -1 means not yet computed, 0 means missing res, 1 means complete.
   */
  public byte memoizedIsInitialized = -1;
  /**
   * Shared empty message with res unset; toBuilder and mergeFrom compare against it by identity to
   * skip needless copying.
   */
  public static final AntiVerifySdkResultRspHw DEFAULT_INSTANCE;
  @Deprecated
  public static final Parser<AntiVerifySdkResultRspHw> PARSER;

  public AntiVerifySdkResultRspHw(GeneratedMessageV3.Builder<?> paramBuilder)
  {
    super(paramBuilder);
  }
  public AntiVerifySdkResultRspHw() {
    this.res_ = 0;
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tag after tag until the stream ends or a group-end tag is hit, filling res_ and
   * collecting any other fields into the unknown set so they survive a later writeTo.
   */
  public AntiVerifySdkResultRspHw(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
    this();
    UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
    try {
      int i = 0;
      while (i == 0) {
        int j = paramCodedInputStream.readTag();
        switch (j) {
        // A tag of 0 means the input is exhausted, which ends the loop normally.
        case 0:
          i = 1;
          break;
        default:
          // parseUnknownField returns false on an end-group tag, which stops parsing here; any
          // other unrecognised field is stored and the loop continues.
          if (parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, j))
            continue;
          i = 1;
          break;
        // Tag 8 is field number 1 shifted left by 3 with wire type 0 (varint), i.e. (1 << 3) | 0.
        // A repeated occurrence simply overwrites res_, so the last value on the wire wins.
        case 8:
          this.bitField0_ |= 1;
          this.res_ = paramCodedInputStream.readUInt32();
        }
      }
    }
    catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
      throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
    } catch (IOException localIOException) {
      throw new InvalidProtocolBufferException(localIOException).setUnfinishedMessage(this);
    } finally {
      // Runs even when parsing fails, so the unfinished message attached to the exception still
      // carries the unknown fields read so far.
      this.unknownFields = localBuilder.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return AntiGetSdkCodeProto.internal_static_AntiVerifySdkResultRspHw_descriptor;
  }

  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return AntiGetSdkCodeProto.internal_static_AntiVerifySdkResultRspHw_fieldAccessorTable.ensureFieldAccessorsInitialized(AntiVerifySdkResultRspHw.class, AntiVerifySdkResultRspHwBuilder.class);
  }

  public boolean hasRes()
  {
    return (this.bitField0_ & 0x1) == 1;
  }

  public int getRes()
  {
    return this.res_;
  }

  /**
   * Caches its answer in memoizedIsInitialized so repeated checks of the same message skip the
   * presence test; a message without res is reported incomplete.
   */
  public final boolean isInitialized() {
    byte b = this.memoizedIsInitialized;
    if (b == 1) return true;
    if (b == 0) return false;
    if (!hasRes())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // An unset res writes nothing, so a parsed-then-written message without field 1 round-trips
    // with no bytes for it.
    if ((this.bitField0_ & 0x1) == 1) {
      paramCodedOutputStream.writeUInt32(1, this.res_);
    }
    this.unknownFields.writeTo(paramCodedOutputStream);
  }

  public int getSerializedSize() {
    // -1 marks the size as not yet computed; later calls reuse the stored total. For example, res
    // = 5 costs 2 bytes: one for tag 8 and one for the varint 5.
    int i = this.memoizedSize;
    if (i != -1) return i;
    i = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      i += CodedOutputStream.computeUInt32Size(1, this.res_);
    }
    i += this.unknownFields.getSerializedSize();
    this.memoizedSize = i;
    return i;
  }

  public boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof AntiVerifySdkResultRspHw)) {
      // A different message type is handed to the superclass comparison instead of returning false
      // here.
      return super.equals(paramObject);
    }
    AntiVerifySdkResultRspHw localAntiVerifySdkResultRspHw = (AntiVerifySdkResultRspHw)paramObject;

    boolean bool = true;
    // Presence must match first, so an unset res and an explicit 0 are unequal; values are
    // compared only when both are present.
    bool = (bool) && (hasRes() == localAntiVerifySdkResultRspHw.hasRes());
    if (hasRes()) {
      bool = (bool) && (getRes() == localAntiVerifySdkResultRspHw.getRes());
    }
    bool = (bool) && (this.unknownFields.equals(localAntiVerifySdkResultRspHw.unknownFields));
    return bool;
  }

  public int hashCode()
  {
    // 0 is treated as "not yet computed", so a hash that happens to come out as 0 is recomputed on
    // every call.
    if (this.memoizedHashCode != 0) return this.memoizedHashCode;
    int i = 41;
    i = 19 * i + getDescriptorForType().hashCode();
    if (hasRes()) {
      // Mixes in the field number and then the value, only when res is present, mirroring the
      // presence rule used by equals.
      i = 37 * i + 1;
      i = 53 * i + getRes();
    }
    i = 29 * i + this.unknownFields.hashCode();
    this.memoizedHashCode = i;
    return i;
  }

  public static AntiVerifySdkResultRspHw parseFrom(ByteString paramByteString) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(paramByteString);
  }
  public static AntiVerifySdkResultRspHw parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
  }
  public static AntiVerifySdkResultRspHw parseFrom(byte[] paramArrayOfByte) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(paramArrayOfByte);
  }
  public static AntiVerifySdkResultRspHw parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
  }
  public static AntiVerifySdkResultRspHw parseFrom(InputStream paramInputStream) throws IOException {
    // The InputStream and CodedInputStream overloads rethrow underlying I/O failures as
    // IOException, while the ByteString and byte[] overloads report only
    // InvalidProtocolBufferException.
    return GeneratedMessageV3.parseWithIOException(PARSER, paramInputStream);
  }
  public static AntiVerifySdkResultRspHw parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, paramInputStream, paramExtensionRegistryLite);
  }
  public static AntiVerifySdkResultRspHw parseDelimitedFrom(InputStream paramInputStream) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, paramInputStream);
  }
  public static AntiVerifySdkResultRspHw parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, paramInputStream, paramExtensionRegistryLite);
  }
  public static AntiVerifySdkResultRspHw parseFrom(CodedInputStream paramCodedInputStream) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, paramCodedInputStream);
  }
  public static AntiVerifySdkResultRspHw parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, paramCodedInputStream, paramExtensionRegistryLite);
  }

  public AntiVerifySdkResultRspHwBuilder newBuilderForType()
  {
    return newBuilder();
  }
  public static AntiVerifySdkResultRspHwBuilder newBuilder() {
    // Starting from the default instance yields a builder with res unset.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static AntiVerifySdkResultRspHwBuilder newBuilder(AntiVerifySdkResultRspHw paramAntiVerifySdkResultRspHw) {
    // Copies only the fields present in the given message, plus its unknown fields, into a fresh
    // builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(paramAntiVerifySdkResultRspHw);
  }
  public AntiVerifySdkResultRspHwBuilder toBuilder() {
    // The default instance has nothing to copy, so it gets a bare builder; any other message is
    // merged into a new one.
    return this == DEFAULT_INSTANCE ? new AntiVerifySdkResultRspHwBuilder() : new AntiVerifySdkResultRspHwBuilder().mergeFrom(this);
  }

  public AntiVerifySdkResultRspHwBuilder newBuilderForType(GeneratedMessageV3.BuilderParent paramBuilderParent)
  {
    return new AntiVerifySdkResultRspHwBuilder(paramBuilderParent);
  }
  public static AntiVerifySdkResultRspHw getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<AntiVerifySdkResultRspHw> parser() {
    return PARSER;
  }

  public Parser<AntiVerifySdkResultRspHw> getParserForType()
  {
    return PARSER;
  }

  public AntiVerifySdkResultRspHw getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  static {
    DEFAULT_INSTANCE = new AntiVerifySdkResultRspHw();

    // Each parse call constructs a new message through the stream constructor, so one parser
    // serves every caller.
    PARSER = new AbstractParser<AntiVerifySdkResultRspHw>()
    {
      public AntiVerifySdkResultRspHw parsePartialFrom(CodedInputStream paramAnonymousCodedInputStream, ExtensionRegistryLite paramAnonymousExtensionRegistryLite)
        throws InvalidProtocolBufferException
      {
        return new AntiVerifySdkResultRspHw(paramAnonymousCodedInputStream, paramAnonymousExtensionRegistryLite);
      }
    };
  }

  /**
   * Mutable counterpart of the message; its bitField0_ and res_ mirror the message fields until
   * buildPartial copies them across.
   */
  public static final class AntiVerifySdkResultRspHwBuilder extends GeneratedMessageV3.Builder<AntiVerifySdkResultRspHwBuilder>
    implements AntiVerifySdkResultRspHwOrBuilder
  {
    public int bitField0_;
    public int res_;

    public static final Descriptors.Descriptor getDescriptor()
    {
      return AntiGetSdkCodeProto.internal_static_AntiVerifySdkResultRspHw_descriptor;
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return AntiGetSdkCodeProto.internal_static_AntiVerifySdkResultRspHw_fieldAccessorTable.ensureFieldAccessorsInitialized(AntiVerifySdkResultRspHw.class, AntiVerifySdkResultRspHwBuilder.class);
    }

    public AntiVerifySdkResultRspHwBuilder()
    {
      maybeForceBuilderInitialization();
    }
    public AntiVerifySdkResultRspHwBuilder(GeneratedMessageV3.BuilderParent paramBuilderParent) {
      super(paramBuilderParent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (AntiVerifySdkResultRspHw.alwaysUseFieldBuilders);
    }

    public AntiVerifySdkResultRspHwBuilder clear()
    {
      super.clear();
      this.res_ = 0;
      // -2 is every bit except bit 0, so this clears only the presence of res.
      this.bitField0_ &= -2;
      return this;
    }

    public Descriptors.Descriptor getDescriptorForType()
    {
      return AntiGetSdkCodeProto.internal_static_AntiVerifySdkResultRspHw_descriptor;
    }

    public AntiVerifySdkResultRspHw getDefaultInstanceForType() {
      return AntiVerifySdkResultRspHw.getDefaultInstance();
    }

    /**
     * Throws when res was never set, so callers that want an incomplete message must use
     * buildPartial.
     */
    public AntiVerifySdkResultRspHw build() {
      AntiVerifySdkResultRspHw localAntiVerifySdkResultRspHw = buildPartial();
      if (!localAntiVerifySdkResultRspHw.isInitialized()) {
        throw newUninitializedMessageException(localAntiVerifySdkResultRspHw);
      }
      return localAntiVerifySdkResultRspHw;
    }

    public AntiVerifySdkResultRspHw buildPartial() {
      AntiVerifySdkResultRspHw localAntiVerifySdkResultRspHw = new AntiVerifySdkResultRspHw(this);
      int i = this.bitField0_;
      int j = 0;
      // Only the presence bit is carried over; res_ is copied unconditionally, which leaves 0 in
      // place when the bit is clear.
      if ((i & 0x1) == 1) {
        j |= 1;
      }
      localAntiVerifySdkResultRspHw.res_ = this.res_;
      localAntiVerifySdkResultRspHw.bitField0_ = j;
      onBuilt();
      return localAntiVerifySdkResultRspHw;
    }

    public AntiVerifySdkResultRspHwBuilder clone()
    {
      return super.clone();
    }

    public AntiVerifySdkResultRspHwBuilder setField(Descriptors.FieldDescriptor paramFieldDescriptor, Object paramObject)
    {
      return super.setField(paramFieldDescriptor, paramObject);
    }

    public AntiVerifySdkResultRspHwBuilder clearField(Descriptors.FieldDescriptor paramFieldDescriptor)
    {
      return super.clearField(paramFieldDescriptor);
    }

    public AntiVerifySdkResultRspHwBuilder clearOneof(Descriptors.OneofDescriptor paramOneofDescriptor)
    {
      return super.clearOneof(paramOneofDescriptor);
    }

    public AntiVerifySdkResultRspHwBuilder setRepeatedField(Descriptors.FieldDescriptor paramFieldDescriptor, int paramInt, Object paramObject)
    {
      return super.setRepeatedField(paramFieldDescriptor, paramInt, paramObject);
    }

    public AntiVerifySdkResultRspHwBuilder addRepeatedField(Descriptors.FieldDescriptor paramFieldDescriptor, Object paramObject)
    {
      return super.addRepeatedField(paramFieldDescriptor, paramObject);
    }

    public AntiVerifySdkResultRspHwBuilder mergeFrom(Message paramMessage)
    {
      // A message of this exact type takes the field-by-field merge below; other message types go
      // through the superclass's descriptor-based merge.
      if ((paramMessage instanceof AntiVerifySdkResultRspHw)) {
        return mergeFrom((AntiVerifySdkResultRspHw)paramMessage);
      }
      super.mergeFrom(paramMessage);
      return this;
    }

    public AntiVerifySdkResultRspHwBuilder mergeFrom(AntiVerifySdkResultRspHw paramAntiVerifySdkResultRspHw)
    {
      // Merging the default instance changes nothing, so it returns at once without firing
      // onChanged.
      if (paramAntiVerifySdkResultRspHw == AntiVerifySdkResultRspHw.getDefaultInstance()) { return this; }
      // A present res in the source overwrites this builder's value; an absent one leaves it
      // untouched.
      if (paramAntiVerifySdkResultRspHw.hasRes()) {
        setRes(paramAntiVerifySdkResultRspHw.getRes());
      }
      mergeUnknownFields(paramAntiVerifySdkResultRspHw.unknownFields);
      onChanged();
      return this;
    }

    public final boolean isInitialized() {
      if (!hasRes()) {
        return false;
      }
      return true;
    }

    /**
     * Parses a complete message from the stream and merges it into this builder, keeping fields
     * already set here unless the stream overrides them.
     */
    public AntiVerifySdkResultRspHwBuilder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws IOException
    {
      AntiVerifySdkResultRspHw localAntiVerifySdkResultRspHw = null;
      try {
        localAntiVerifySdkResultRspHw = AntiVerifySdkResultRspHw.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
      } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
        // On a parse error the partly read message is still recovered, and the finally block
        // merges it before the exception propagates.
        localAntiVerifySdkResultRspHw = (AntiVerifySdkResultRspHw)localInvalidProtocolBufferException.getUnfinishedMessage();
        throw localInvalidProtocolBufferException.unwrapIOException();
      } finally {
        if (localAntiVerifySdkResultRspHw != null) {
          mergeFrom(localAntiVerifySdkResultRspHw);
        }
      }
      return this;
    }

    public boolean hasRes() {
      return (this.bitField0_ & 0x1) == 1;
    }

    public int getRes()
    {
      return this.res_;
    }

    public AntiVerifySdkResultRspHwBuilder setRes(int paramInt) {
      // Sets the presence bit even for 0, so setRes(0) makes hasRes true and build succeeds.
      this.bitField0_ |= 1;
      this.res_ = paramInt;
      onChanged();
      return this;
    }

    public AntiVerifySdkResultRspHwBuilder clearRes() {
      // Clears presence as well as the value, so build will fail again until setRes is called.
      this.bitField0_ &= -2;
      this.res_ = 0;
      onChanged();
      return this;
    }

    public final AntiVerifySdkResultRspHwBuilder setUnknownFields(UnknownFieldSet paramUnknownFieldSet)
    {
      return super.setUnknownFields(paramUnknownFieldSet);
    }

    public final AntiVerifySdkResultRspHwBuilder mergeUnknownFields(UnknownFieldSet paramUnknownFieldSet)
    {
      return super.mergeUnknownFields(paramUnknownFieldSet);
    }
  }
}
