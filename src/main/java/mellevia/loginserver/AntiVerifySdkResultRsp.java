/*
 * Holds a response message with one field, res, an unsigned 32-bit value, and converts it to and
 * from the protobuf-lite wire format. Bit 0x01 of bitField0_ records whether res is present:
 * setRes sets it, clearRes resets it, writeTo and getSerializedSize test it, and the stream parser
 * sets it when it reads the field. Instances come from the nested Builder or from the static
 * parseFrom overloads, which delegate to the library with DEFAULT_INSTANCE as prototype. The
 * message counts as initialized only once res is present.
 */
package mellevia.loginserver;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.loginlite.proto.AntiVerifySdkResultRspOrBuilder;

import java.io.IOException;
import java.io.InputStream;

public final class AntiVerifySdkResultRsp extends
        GeneratedMessageLite<AntiVerifySdkResultRsp, AntiVerifySdkResultRsp.Builder> implements
        AntiVerifySdkResultRspOrBuilder {
  public AntiVerifySdkResultRsp() {
  }
  /**
   * Only bit 0x01 is used, and it tracks res; a res explicitly set to 0 is still serialized.
   */
  public int bitField0_;
  /**
   * Cache for the IS_INITIALIZED check: -1 means not yet computed, 0 means incomplete, 1 means
   * complete.
   */
  public byte memoizedIsInitialized = -1;
  public static final int RES_FIELD_NUMBER = 1;
  /**
   * Held in a signed int but carried as an unsigned 32-bit varint, so a wire value above
   * 2147483647 shows up negative here.
   */
  public int res_;
  public boolean hasRes() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public int getRes() {
    return res_;
  }
  private void setRes(int value) {
    bitField0_ |= 0x00000001;
    res_ = value;
  }
  private void clearRes() {
    bitField0_ = (bitField0_ & ~0x00000001);
    // Resets both the bit and the value, so getRes returns 0 after a clear.
    res_ = 0;
  }

  /**
   * Writes res only when its bit is set, then any unknown fields kept from parsing.
   */
  public void writeTo(CodedOutputStream output)
      throws IOException {
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeUInt32(1, res_);
    }
    unknownFields.writeTo(output);
  }

  /**
   * Cached in memoizedSerializedSize, where -1 means not computed, and it must match writeTo. For
   * example, res = 1 takes one tag byte plus one value byte, 2 in all, while res = 300 needs a
   * two-byte varint, 3 in all.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeUInt32Size(1, res_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * As with every parse overload here, a parsed message that lacks res fails the library's
   * initialization check.
   */
  public static mellevia.loginserver.AntiVerifySdkResultRsp parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static mellevia.loginserver.AntiVerifySdkResultRsp parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static mellevia.loginserver.AntiVerifySdkResultRsp parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static mellevia.loginserver.AntiVerifySdkResultRsp parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static mellevia.loginserver.AntiVerifySdkResultRsp parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static mellevia.loginserver.AntiVerifySdkResultRsp parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Expects a varint length prefix before the message bytes.
   */
  public static mellevia.loginserver.AntiVerifySdkResultRsp parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static mellevia.loginserver.AntiVerifySdkResultRsp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static mellevia.loginserver.AntiVerifySdkResultRsp parseFrom(com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static mellevia.loginserver.AntiVerifySdkResultRsp parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(mellevia.loginserver.AntiVerifySdkResultRsp prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Dispatch point the protobuf-lite runtime calls for creating, validating, merging and parsing
   * messages and for parser lookup.
   */
  @java.lang.Override
  public final java.lang.Object dynamicMethod(
      MethodToInvoke method,
      java.lang.Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new mellevia.loginserver.AntiVerifySdkResultRsp();
      }
      case IS_INITIALIZED: {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return DEFAULT_INSTANCE;
        if (isInitialized == 0) return null;

        // res must be set for the message to be initialized
        boolean shouldMemoize = ((Boolean) arg0).booleanValue();
        // A response without res is reported as incomplete, and a non-null return means complete.
        if (!hasRes()) {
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
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        AntiVerifySdkResultRsp other = (AntiVerifySdkResultRsp) arg1;
        // During a merge, other's res replaces this one only when other has it set.
        res_ = visitor.visitInt(hasRes(), res_, other.hasRes(), other.res_);
        // Presence bits are OR-ed in only for a merge.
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
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unrecognized fields go to unknownFields, and an end-group tag stops the loop.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              // 8 = (1 << 3) | 0, so field 1 arrives as a varint.
              case 8: {
                bitField0_ |= 0x00000001;
                res_ = input.readUInt32();
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Wrapped because dynamicMethod declares no checked exceptions; the fields read so far
          // are attached.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // A finished MERGE_FROM_STREAM falls through to this branch and returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates the parser at most once.
        if (PARSER == null) {
          synchronized (AntiVerifySdkResultRsp.class) {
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


  public static final mellevia.loginserver.AntiVerifySdkResultRsp DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new AntiVerifySdkResultRsp();
    // Frozen so that the shared prototype can be used as a parsing template and builder seed.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static mellevia.loginserver.AntiVerifySdkResultRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static volatile com.google.protobuf.Parser<AntiVerifySdkResultRsp> PARSER;

  public static com.google.protobuf.Parser<AntiVerifySdkResultRsp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Mutable wrapper; setRes and clearRes call copyOnWrite first so a message already built stays
   * unchanged, then return this for chaining.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        mellevia.loginserver.AntiVerifySdkResultRsp, Builder> implements
      AntiVerifySdkResultRspOrBuilder {
    // Construct using mellevia.loginserver.AntiVerifySdkResultRsp.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    public boolean hasRes() {
      return instance.hasRes();
    }
    public int getRes() {
      return instance.getRes();
    }
    public Builder setRes(int value) {
      copyOnWrite();
      instance.setRes(value);
      return this;
    }
    public Builder clearRes() {
      copyOnWrite();
      instance.clearRes();
      return this;
    }
  }
}
