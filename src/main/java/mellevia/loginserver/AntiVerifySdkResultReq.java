/*
 * Holds a request message with six fields: a business-name string, a 64-bit uid, a 32-bit ip, a
 * result byte string, a 32-bit token type and a token byte string. It converts the message to and
 * from the protobuf-lite wire format. Each field has a presence bit in bitField0_ that the setters
 * set, the clear methods reset, writeTo and getSerializedSize test before emitting, and the stream
 * parser sets as it reads tags. Callers change instances only through the nested Builder, which
 * forwards to the private setters, and read them back through the static parseFrom overloads,
 * which all delegate to the library with DEFAULT_INSTANCE as prototype.
 */
package mellevia.loginserver;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.loginlite.proto.AntiVerifySdkResultReqOrBuilder;

import java.io.IOException;
import java.io.InputStream;

public final class AntiVerifySdkResultReq extends
        GeneratedMessageLite<AntiVerifySdkResultReq, AntiVerifySdkResultReq.Builder> implements
        AntiVerifySdkResultReqOrBuilder {
  /**
   * Puts non-null empty values into the three reference fields so their getters never return null,
   * even while the presence bit is unset; the numeric fields keep Java's zero.
   */
  public AntiVerifySdkResultReq() {
    bizName_ = "";
    result_ = com.google.protobuf.ByteString.EMPTY;
    token_ = com.google.protobuf.ByteString.EMPTY;
  }
  /**
   * One presence bit per field: 0x01 bizName, 0x02 uid, 0x04 ip, 0x08 result, 0x10 tokenType, 0x20
   * token. A field is written whenever its bit is set, so a field explicitly set to 0 or empty is
   * still serialized.
   */
  public int bitField0_;
  /**
   * Cache for the IS_INITIALIZED check: -1 means not yet computed, 0 means known incomplete, 1
   * means known complete.
   */
  public byte memoizedIsInitialized = -1;
  public static final int BIZ_NAME_FIELD_NUMBER = 1;
  public java.lang.String bizName_;
  public boolean hasBizName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public java.lang.String getBizName() {
    return bizName_;
  }
  public com.google.protobuf.ByteString
      getBizNameBytes() {
    // Encodes the string to UTF-8 anew on every call, so a caller that needs the bytes repeatedly
    // should keep the result.
    return com.google.protobuf.ByteString.copyFromUtf8(bizName_);
  }
  private void setBizName(
      java.lang.String value) {
    // Null is rejected so that bizName_ never holds null.
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
    bizName_ = value;
  }
  private void clearBizName() {
    bitField0_ = (bitField0_ & ~0x00000001);
    // Takes the default instance's value, which its constructor set to the empty string.
    bizName_ = getDefaultInstance().getBizName();
  }
  private void setBizNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
    // The bytes are decoded as UTF-8 here, and only the resulting String is kept.
    bizName_ = value.toStringUtf8();
  }

  public static final int UID_FIELD_NUMBER = 2;
  public long uid_;
  public boolean hasUid() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public long getUid() {
    return uid_;
  }
  private void setUid(long value) {
    bitField0_ |= 0x00000002;
    uid_ = value;
  }
  private void clearUid() {
    bitField0_ = (bitField0_ & ~0x00000002);
    uid_ = 0L;
  }

  public static final int IP_FIELD_NUMBER = 3;
  /**
   * Held in a signed int but written and read as an unsigned 32-bit varint, so a wire value above
   * 2147483647 shows up negative here.
   */
  public int ip_;
  public boolean hasIp() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public int getIp() {
    return ip_;
  }
  private void setIp(int value) {
    bitField0_ |= 0x00000004;
    ip_ = value;
  }
  private void clearIp() {
    bitField0_ = (bitField0_ & ~0x00000004);
    ip_ = 0;
  }

  public static final int RESULT_FIELD_NUMBER = 4;
  public com.google.protobuf.ByteString result_;
  public boolean hasResult() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public com.google.protobuf.ByteString getResult() {
    return result_;
  }
  private void setResult(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000008;
    result_ = value;
  }
  private void clearResult() {
    bitField0_ = (bitField0_ & ~0x00000008);
    result_ = getDefaultInstance().getResult();
  }

  public static final int TOKEN_TYPE_FIELD_NUMBER = 5;
  public int tokenType_;
  public boolean hasTokenType() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public int getTokenType() {
    return tokenType_;
  }
  private void setTokenType(int value) {
    bitField0_ |= 0x00000010;
    tokenType_ = value;
  }
  private void clearTokenType() {
    bitField0_ = (bitField0_ & ~0x00000010);
    tokenType_ = 0;
  }

  public static final int TOKEN_FIELD_NUMBER = 6;
  public com.google.protobuf.ByteString token_;
  public boolean hasToken() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public com.google.protobuf.ByteString getToken() {
    return token_;
  }
  private void setToken(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000020;
    token_ = value;
  }
  private void clearToken() {
    bitField0_ = (bitField0_ & ~0x00000020);
    token_ = getDefaultInstance().getToken();
  }

  /**
   * Emits each field whose presence bit is set, in ascending field-number order. It then appends
   * the unknown fields kept from parsing, so fields this class does not know survive a parse and
   * re-serialize round trip.
   */
  public void writeTo(CodedOutputStream output)
      throws IOException {
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeString(1, getBizName());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeUInt64(2, uid_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeUInt32(3, ip_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, result_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeUInt32(5, tokenType_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeBytes(6, token_);
    }
    unknownFields.writeTo(output);
  }

  /**
   * Caches the result in memoizedSerializedSize, where -1 means not yet computed. The sum mirrors
   * writeTo branch for branch so that a length prefix computed here matches the bytes actually
   * written.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeStringSize(1, getBizName());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeUInt64Size(2, uid_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeUInt32Size(3, ip_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream.computeBytesSize(4, result_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream.computeUInt32Size(5, tokenType_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream.computeBytesSize(6, token_);
    }
    // Unknown fields are counted because writeTo also writes them.
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Like the other parse overloads, this one hands DEFAULT_INSTANCE to the library. The library
   * creates a fresh instance through NEW_MUTABLE_INSTANCE, fills it through MERGE_FROM_STREAM, and
   * then rejects it if IS_INITIALIZED reports a missing field.
   */
  public static mellevia.loginserver.AntiVerifySdkResultReq parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static mellevia.loginserver.AntiVerifySdkResultReq parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static mellevia.loginserver.AntiVerifySdkResultReq parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static mellevia.loginserver.AntiVerifySdkResultReq parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static mellevia.loginserver.AntiVerifySdkResultReq parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static mellevia.loginserver.AntiVerifySdkResultReq parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes as one message, so several
   * messages can follow each other on one stream.
   */
  public static mellevia.loginserver.AntiVerifySdkResultReq parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static mellevia.loginserver.AntiVerifySdkResultReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static mellevia.loginserver.AntiVerifySdkResultReq parseFrom(com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static mellevia.loginserver.AntiVerifySdkResultReq parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * toBuilder on the default instance yields a builder over a message with no fields set.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(mellevia.loginserver.AntiVerifySdkResultReq prototype) {
    // The merge copies only those fields whose presence bit is set in prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Single entry point the protobuf-lite runtime calls for construction, validation, merging,
   * stream parsing and parser lookup; each MethodToInvoke value selects one branch.
   */
  @java.lang.Override
  public final java.lang.Object dynamicMethod(
      MethodToInvoke method,
      java.lang.Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new mellevia.loginserver.AntiVerifySdkResultReq();
      }
      case IS_INITIALIZED: {
        byte isInitialized = memoizedIsInitialized;
        // The runtime reads a non-null return as initialized and null as not.
        if (isInitialized == 1) return DEFAULT_INSTANCE;
        if (isInitialized == 0) return null;

        // every field must be set for the message to be initialized
        boolean shouldMemoize = ((Boolean) arg0).booleanValue();
        if (!hasBizName()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        if (!hasUid()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        if (!hasIp()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        if (!hasResult()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        if (!hasTokenType()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        if (!hasToken()) {
          if (shouldMemoize) {
            memoizedIsInitialized = 0;
          }
          return null;
        }
        if (shouldMemoize) {
          memoizedIsInitialized = 1;
        }
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There is nothing to freeze, since the message has no repeated or map fields.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        AntiVerifySdkResultReq other = (AntiVerifySdkResultReq) arg1;
        // Each visit call decides per field from both presence flags; during a merge, a field set
        // in other replaces this message's value.
        bizName_ = visitor.visitString(hasBizName(), bizName_, other.hasBizName(), other.bizName_);
        uid_ = visitor.visitLong(hasUid(), uid_, other.hasUid(), other.uid_);
        ip_ = visitor.visitInt(hasIp(), ip_, other.hasIp(), other.ip_);
        result_ = visitor.visitByteString(hasResult(), result_, other.hasResult(), other.result_);
        tokenType_ = visitor.visitInt(hasTokenType(), tokenType_, other.hasTokenType(), other.tokenType_);
        token_ = visitor.visitByteString(hasToken(), token_, other.hasToken(), other.token_);
        // Presence bits are OR-ed in only for a merge, so afterwards a field set in either message
        // counts as set.
        if (visitor == MergeFromVisitor
            .INSTANCE) {
          bitField0_ |= other.bitField0_;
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
            // A tag packs the field number and the wire type as (field << 3) | type; a tag of 0
            // means the input has ended.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // parseUnknownField keeps an unrecognized field in unknownFields and returns false
                // on an end-group tag, which also ends the loop.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              // 10 = (1 << 3) | 2, so field 1 arrives length-delimited as a string.
              case 10: {
                String s = input.readString();
                bitField0_ |= 0x00000001;
                bizName_ = s;
                break;
              }
              // 16 = (2 << 3) | 0, so field 2 arrives as a varint.
              case 16: {
                bitField0_ |= 0x00000002;
                uid_ = input.readUInt64();
                break;
              }
              // 24 = (3 << 3) | 0, field 3 as a varint.
              case 24: {
                bitField0_ |= 0x00000004;
                ip_ = input.readUInt32();
                break;
              }
              // 34 = (4 << 3) | 2, field 4 as length-delimited bytes.
              case 34: {
                bitField0_ |= 0x00000008;
                result_ = input.readBytes();
                break;
              }
              // 40 = (5 << 3) | 0, field 5 as a varint.
              case 40: {
                bitField0_ |= 0x00000010;
                tokenType_ = input.readUInt32();
                break;
              }
              // 50 = (6 << 3) | 2, field 6 as length-delimited bytes.
              case 50: {
                bitField0_ |= 0x00000020;
                token_ = input.readBytes();
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // dynamicMethod declares no checked exceptions, so parse errors are wrapped in
          // RuntimeException, with the fields read so far attached.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Plain I/O failures are first turned into InvalidProtocolBufferException, so callers
          // that unwrap the error see a single type.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // MERGE_FROM_STREAM has no return of its own, so after a successful parse control falls into
      // this branch and returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates the parser at most once, even when
        // several threads ask for it first at the same time.
        if (PARSER == null) {
          synchronized (AntiVerifySdkResultReq.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Shared empty prototype that serves as the parsing template, the seed for builders and the
   * source of the clear methods' defaults.
   */
  public static final mellevia.loginserver.AntiVerifySdkResultReq DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AntiVerifySdkResultReq();
    // Frozen so that it can be shared.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static mellevia.loginserver.AntiVerifySdkResultReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<AntiVerifySdkResultReq> PARSER;

  public static com.google.protobuf.Parser<AntiVerifySdkResultReq> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Mutable wrapper around a message instance. Each setter calls copyOnWrite first, so a message
   * already returned by build is not changed afterwards. It then delegates to the private setter
   * and returns this, so calls can be chained.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        mellevia.loginserver.AntiVerifySdkResultReq, Builder> implements
      AntiVerifySdkResultReqOrBuilder {
    // Construct using mellevia.loginserver.AntiVerifySdkResultReq.newBuilder()
    public Builder() {
      // Starts over the shared default instance; the first write works on a copy of it.
      super(DEFAULT_INSTANCE);
    }


    public boolean hasBizName() {
      return instance.hasBizName();
    }
    public java.lang.String getBizName() {
      return instance.getBizName();
    }
    public com.google.protobuf.ByteString
        getBizNameBytes() {
      return instance.getBizNameBytes();
    }
    public Builder setBizName(
        java.lang.String value) {
      copyOnWrite();
      instance.setBizName(value);
      return this;
    }
    public Builder clearBizName() {
      copyOnWrite();
      instance.clearBizName();
      return this;
    }
    public Builder setBizNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setBizNameBytes(value);
      return this;
    }

    public boolean hasUid() {
      return instance.hasUid();
    }
    public long getUid() {
      return instance.getUid();
    }
    public Builder setUid(long value) {
      copyOnWrite();
      instance.setUid(value);
      return this;
    }
    public Builder clearUid() {
      copyOnWrite();
      instance.clearUid();
      return this;
    }

    public boolean hasIp() {
      return instance.hasIp();
    }
    public int getIp() {
      return instance.getIp();
    }
    public Builder setIp(int value) {
      copyOnWrite();
      instance.setIp(value);
      return this;
    }
    public Builder clearIp() {
      copyOnWrite();
      instance.clearIp();
      return this;
    }

    public boolean hasResult() {
      return instance.hasResult();
    }
    public com.google.protobuf.ByteString getResult() {
      return instance.getResult();
    }
    public Builder setResult(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setResult(value);
      return this;
    }
    public Builder clearResult() {
      copyOnWrite();
      instance.clearResult();
      return this;
    }

    public boolean hasTokenType() {
      return instance.hasTokenType();
    }
    public int getTokenType() {
      return instance.getTokenType();
    }
    public Builder setTokenType(int value) {
      copyOnWrite();
      instance.setTokenType(value);
      return this;
    }
    public Builder clearTokenType() {
      copyOnWrite();
      instance.clearTokenType();
      return this;
    }

    public boolean hasToken() {
      return instance.hasToken();
    }
    public com.google.protobuf.ByteString getToken() {
      return instance.getToken();
    }
    public Builder setToken(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setToken(value);
      return this;
    }
    public Builder clearToken() {
      copyOnWrite();
      instance.clearToken();
      return this;
    }
  }
}
