/*
 * Defines a protobuf message with nine fields (six UTF-8 strings, an enum error code kept as its
 * raw number, a nested ProtoUserData message and an unsigned 32-bit time) together with its
 * builder. Bytes come in through the static parseFrom overloads or the builder's stream mergeFrom,
 * both of which go through PARSER to the stream constructor that decodes the input tag by tag.
 * Output goes through writeTo, whose default-skipping rules getSerializedSize mirrors to size the
 * message. The builder collects values through setters and merges, then buildPartial copies them
 * into a new message. Each string field is held as an Object that switches between String and
 * ByteString, whichever form was last requested, caching the conversion. Unrecognized fields are
 * dropped during parsing and never written back out.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.AbstractMessageLite;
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
 * Message instances come from the parser constructor or from the builder's buildPartial. The
 * instance accessors only read fields, apart from caching string conversions.
 */
public final class RegisterByCodeRsp extends GeneratedMessageV3 implements RegisterByCodeRspOrBuilder {
   public static final long serialVersionUID = 0L;
   public static final int CONTEXT_FIELD_NUMBER = 1;
   /**
    * Holds either a String or a UTF-8 ByteString. The paired getters convert on demand and store
    * the converted form back, and volatile lets other threads see the replaced reference.
    * description_, dynVer_, sessiondata_, url_ and ext_ use the same scheme.
    */
   public volatile Object context_;
   public static final int ERRCODE_FIELD_NUMBER = 2;
   /**
    * Raw enum number, kept even when it matches no ClientRegisterErr constant, so an unknown value
    * survives a read and write round trip.
    */
   public int errcode_;
   public static final int DESCRIPTION_FIELD_NUMBER = 3;
   public volatile Object description_;
   public static final int DYN_VER_FIELD_NUMBER = 4;
   public volatile Object dynVer_;
   public static final int SESSIONDATA_FIELD_NUMBER = 5;
   public volatile Object sessiondata_;
   public static final int URL_FIELD_NUMBER = 6;
   public volatile Object url_;
   public static final int USERDATA_FIELD_NUMBER = 7;
   /**
    * Null means the field is absent, which hasUserData and writeTo rely on; getUserData
    * substitutes the default instance instead.
    */
   public ProtoUserData userData_;
   public static final int SERVER_TIME_FIELD_NUMBER = 8;
   /**
    * Read as an unsigned 32-bit varint into a signed int, so values from 2^31 upward appear
    * negative. For example, 4294967295 is stored as -1 and written back unchanged by writeUInt32.
    */
   public int serverTime_;
   public static final int EXT_FIELD_NUMBER = 9;
   public volatile Object ext_;
   /**
    * Tri-state cache: -1 means not yet checked, 1 means initialized and 0 means not initialized.
    * Because no field is required, isInitialized only moves it from -1 to 1.
    */
   public byte memoizedIsInitialized = -1;
   /**
    * Shared empty message built by the no-argument constructor. toBuilder and the builder's
    * mergeFrom test for it by identity to skip work.
    */
   public static final RegisterByCodeRsp DEFAULT_INSTANCE = new RegisterByCodeRsp();
   /**
    * Stateless parser used by every static parseFrom overload. parsePartialFrom builds a message
    * straight from the stream without checking initialization.
    */
   public static final Parser<RegisterByCodeRsp> PARSER = new AbstractParser<RegisterByCodeRsp>() {
      public RegisterByCodeRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new RegisterByCodeRsp(input, extensionRegistry);
      }
   };

   /**
    * Used by buildPartial; the builder's field values are assigned afterwards, not by this
    * constructor.
    */
   public RegisterByCodeRsp(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Sets proto3 defaults: empty strings and zero numbers. userData_ is left null to mark the
    * field absent.
    */
   public RegisterByCodeRsp() {
      this.context_ = "";
      this.errcode_ = 0;
      this.description_ = "";
      this.dynVer_ = "";
      this.sessiondata_ = "";
      this.url_ = "";
      this.serverTime_ = 0;
      this.ext_ = "";
   }

   /**
    * Reads tag/value pairs until tag 0 (end of input) or until skipField reports an end-group tag.
    * Each tag is the field number times eight plus the wire type, so 10 = 1*8+2 (length-delimited
    * context), 16 = 2*8+0 (varint errcode) and 64 = 8*8+0 (varint serverTime). A field seen twice
    * keeps its last value, except userData, which is merged.
    */
   public RegisterByCodeRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      boolean done = false;

      try {
         while(!done) {
            try {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                  // UTF-8, so the stored text can later be decoded with toStringUtf8 without loss.
                  this.context_ = input.readStringRequireUtf8();
                  break;
               case 16:
                  this.errcode_ = input.readEnum();
                  break;
               case 26:
                  this.description_ = input.readStringRequireUtf8();
                  break;
               case 34:
                  this.dynVer_ = input.readStringRequireUtf8();
                  break;
               case 42:
                  this.sessiondata_ = input.readStringRequireUtf8();
                  break;
               case 50:
                  this.url_ = input.readStringRequireUtf8();
                  break;
               case 58:
                  // When field 7 occurs more than once, the earlier message is turned into a
                  // builder and the new one merged over it, following protobuf's rule that
                  // repeated occurrences of a message field merge.
                  ProtoUserData.ProtoUserDataBuilder subBuilder = null;
                  if (this.userData_ != null) {
                     subBuilder = this.userData_.toBuilder();
                  }

                  this.userData_ = (ProtoUserData)input.readMessage(ProtoUserData.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.userData_);
                     this.userData_ = subBuilder.buildPartial();
                  }
                  break;
               case 64:
                  this.serverTime_ = input.readUInt32();
                  break;
               case 74:
                  this.ext_ = input.readStringRequireUtf8();
                  break;
               // Field numbers not listed above are skipped and discarded, so they are not kept
               // for re-serialization. skipField returns false on an end-group tag, which ends the
               // loop.
               default:
                  if (!input.skipField(tag)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Attaches the fields read so far, so that callers such as the builder's mergeFrom
               // can recover the partial message.
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               // Other I/O failures are wrapped the same way, so callers see a single exception
               // type that still carries the partial message.
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            }
         }
      } finally {
         // Runs on both success and failure, so even a partial message handed out through the
         // exception is finalized.
         this.makeExtensionsImmutable();
      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return LoginServerProto.internal_static_MelleVia_LoginServer_RegisterByCodeRsp_descriptor;
   }

   /**
    * Binds descriptor fields to this class and its builder for reflective access; the table sets
    * up its accessors on first use.
    */
   public FieldAccessorTable internalGetFieldAccessorTable() {
      return LoginServerProto.internal_static_MelleVia_LoginServer_RegisterByCodeRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(RegisterByCodeRsp.class, RegisterByCodeRspBuilder.class);
   }

   public final UnknownFieldSet getUnknownFields() {
      // Always the empty set, because the parser discards unrecognized fields.
      return UnknownFieldSet.getDefaultInstance();
   }

   public String getContext() {
      // Decodes the ByteString form once and caches the String, so later calls return the same
      // object without decoding. The other string getters on this message follow the same pattern.
      Object ref = this.context_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.context_ = s;
         return s;
      }
   }

   public ByteString getContextBytes() {
      // Works in the opposite direction to getContext: it encodes to UTF-8 once and caches the
      // bytes. writeTo and getSerializedSize use this to test for emptiness. The Bytes getters for
      // the other string fields work the same way.
      Object ref = this.context_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.context_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public int getErrcodeValue() {
      return this.errcode_;
   }

   public ClientRegisterErr getErrcode() {
      // An errcode_ number with no constant yields UNRECOGNIZED rather than null. getErrcodeValue
      // still returns the raw number.
      ClientRegisterErr result = ClientRegisterErr.valueOf(this.errcode_);
      return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
   }

   public String getDescription() {
      Object ref = this.description_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.description_ = s;
         return s;
      }
   }

   public ByteString getDescriptionBytes() {
      Object ref = this.description_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.description_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public String getDynVer() {
      Object ref = this.dynVer_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.dynVer_ = s;
         return s;
      }
   }

   public ByteString getDynVerBytes() {
      Object ref = this.dynVer_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.dynVer_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public String getSessiondata() {
      Object ref = this.sessiondata_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.sessiondata_ = s;
         return s;
      }
   }

   public ByteString getSessiondataBytes() {
      Object ref = this.sessiondata_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.sessiondata_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public String getUrl() {
      Object ref = this.url_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.url_ = s;
         return s;
      }
   }

   public ByteString getUrlBytes() {
      Object ref = this.url_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.url_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasUserData() {
      return this.userData_ != null;
   }

   public ProtoUserData getUserData() {
      // Never returns null: an absent field reads as the default instance, so callers must use
      // hasUserData to tell an absent field from an empty one.
      return this.userData_ == null ? ProtoUserData.getDefaultInstance() : this.userData_;
   }

   public ProtoUserDataOrBuilder getUserDataOrBuilder() {
      return this.getUserData();
   }

   public int getServerTime() {
      return this.serverTime_;
   }

   public String getExt() {
      Object ref = this.ext_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.ext_ = s;
         return s;
      }
   }

   public ByteString getExtBytes() {
      Object ref = this.ext_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.ext_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * No field is required, so the first call records 1 and returns true.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes fields in ascending number order and omits any field holding its default, so a message
    * with all defaults serializes to zero bytes. String fields are tested through the Bytes
    * getters, which leave the cached ByteString in place, so repeated writes do not re-encode.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (!this.getContextBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 1, this.context_);
      }

      // The error code is omitted when it equals CSUCCESS's number. getSerializedSize applies the
      // same test so that the two stay in step.
      if (this.errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
         output.writeEnum(2, this.errcode_);
      }

      if (!this.getDescriptionBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 3, this.description_);
      }

      if (!this.getDynVerBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 4, this.dynVer_);
      }

      if (!this.getSessiondataBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 5, this.sessiondata_);
      }

      if (!this.getUrlBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 6, this.url_);
      }

      // Presence, not content, decides here: a non-null but empty userData still writes its tag
      // and a zero length.
      if (this.userData_ != null) {
         output.writeMessage(7, this.getUserData());
      }

      if (this.serverTime_ != 0) {
         output.writeUInt32(8, this.serverTime_);
      }

      if (!this.getExtBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 9, this.ext_);
      }

   }

   /**
    * Must apply exactly the same skip rules as writeTo, or a length prefix computed from it would
    * not match the bytes written. The result is cached in memoizedSize, where -1 means not yet
    * computed. For example, a message whose only non-default field is serverTime 1 costs 2 bytes:
    * one for tag 64 and one for the varint.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!this.getContextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, this.context_);
         }

         if (this.errcode_ != ClientRegisterErr.CSUCCESS.getNumber()) {
            size += CodedOutputStream.computeEnumSize(2, this.errcode_);
         }

         if (!this.getDescriptionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.description_);
         }

         if (!this.getDynVerBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, this.dynVer_);
         }

         if (!this.getSessiondataBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, this.sessiondata_);
         }

         if (!this.getUrlBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, this.url_);
         }

         if (this.userData_ != null) {
            size += CodedOutputStream.computeMessageSize(7, this.getUserData());
         }

         if (this.serverTime_ != 0) {
            size += CodedOutputStream.computeUInt32Size(8, this.serverTime_);
         }

         if (!this.getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, this.ext_);
         }

         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares field by field through the getters, so a String and a ByteString holding the same
    * text count as equal. Objects of other types fall back to the superclass comparison. userData
    * must agree on presence before its contents are compared.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof RegisterByCodeRsp)) {
         return super.equals(obj);
      } else {
         RegisterByCodeRsp other = (RegisterByCodeRsp)obj;
         boolean result = true;
         result = result && this.getContext().equals(other.getContext());
         result = result && this.errcode_ == other.errcode_;
         result = result && this.getDescription().equals(other.getDescription());
         result = result && this.getDynVer().equals(other.getDynVer());
         result = result && this.getSessiondata().equals(other.getSessiondata());
         result = result && this.getUrl().equals(other.getUrl());
         result = result && this.hasUserData() == other.hasUserData();
         if (this.hasUserData()) {
            result = result && this.getUserData().equals(other.getUserData());
         }

         result = result && this.getServerTime() == other.getServerTime();
         result = result && this.getExt().equals(other.getExt());
         return result;
      }
   }

   /**
    * Caches the result in memoizedHashCode, where 0 means not computed, so a hash that happens to
    * be 0 is recomputed on each call. Each field mixes in its number times 37 and then its value
    * times 53. userData contributes only when present, matching equals.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         // The starting value 41 and the descriptor's hash tie the result to this message type.
         hash = 19 * hash + this.getDescriptorForType().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getContext().hashCode();
         hash = 37 * hash + 2;
         hash = 53 * hash + this.errcode_;
         hash = 37 * hash + 3;
         hash = 53 * hash + this.getDescription().hashCode();
         hash = 37 * hash + 4;
         hash = 53 * hash + this.getDynVer().hashCode();
         hash = 37 * hash + 5;
         hash = 53 * hash + this.getSessiondata().hashCode();
         hash = 37 * hash + 6;
         hash = 53 * hash + this.getUrl().hashCode();
         if (this.hasUserData()) {
            hash = 37 * hash + 7;
            hash = 53 * hash + this.getUserData().hashCode();
         }

         hash = 37 * hash + 8;
         hash = 53 * hash + this.getServerTime();
         hash = 37 * hash + 9;
         hash = 53 * hash + this.getExt().hashCode();
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * The ByteString and byte-array overloads throw InvalidProtocolBufferException on malformed
    * input. The parser also checks isInitialized on the result, which holds here since no field is
    * required.
    */
   public static RegisterByCodeRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (RegisterByCodeRsp)PARSER.parseFrom(data);
   }

   public static RegisterByCodeRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (RegisterByCodeRsp)PARSER.parseFrom(data, extensionRegistry);
   }

   public static RegisterByCodeRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (RegisterByCodeRsp)PARSER.parseFrom(data);
   }

   public static RegisterByCodeRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (RegisterByCodeRsp)PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The stream overloads let plain IOExceptions from the stream propagate, rather than wrapping
    * them as InvalidProtocolBufferException.
    */
   public static RegisterByCodeRsp parseFrom(InputStream input) throws IOException {
      return (RegisterByCodeRsp)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static RegisterByCodeRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (RegisterByCodeRsp)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and parses only that many bytes, so several messages can
    * share one stream. At end of stream it returns null instead of throwing.
    */
   public static RegisterByCodeRsp parseDelimitedFrom(InputStream input) throws IOException {
      return (RegisterByCodeRsp)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static RegisterByCodeRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (RegisterByCodeRsp)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static RegisterByCodeRsp parseFrom(CodedInputStream input) throws IOException {
      return (RegisterByCodeRsp)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static RegisterByCodeRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (RegisterByCodeRsp)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public RegisterByCodeRspBuilder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from the default instance, which toBuilder turns into a fresh empty builder.
    */
   public static RegisterByCodeRspBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static RegisterByCodeRspBuilder newBuilder(RegisterByCodeRsp prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public RegisterByCodeRspBuilder toBuilder() {
      // Skips the merge for the default instance, since the merge would skip every one of its
      // fields anyway.
      return this == DEFAULT_INSTANCE ? new RegisterByCodeRspBuilder() : (new RegisterByCodeRspBuilder()).mergeFrom(this);
   }

   public RegisterByCodeRspBuilder newBuilderForType(BuilderParent parent) {
      // Used when this message is nested inside another builder; the parent is notified of changes
      // made through the new builder.
      RegisterByCodeRspBuilder builder = new RegisterByCodeRspBuilder(parent);
      return builder;
   }

   public static RegisterByCodeRsp getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public RegisterByCodeRsp getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<RegisterByCodeRsp> parser() {
      return PARSER;
   }

   public Parser<RegisterByCodeRsp> getParserForType() {
      return PARSER;
   }

   /**
    * Mutable counterpart holding the same fields. userData lives in one of two places: userData_
    * as a plain message, or userDataBuilder_ once a nested builder has been requested. While the
    * field builder exists, userData_ is null and all userData access goes through the field
    * builder.
    */
   public static final class RegisterByCodeRspBuilder extends GeneratedMessageV3.Builder<RegisterByCodeRspBuilder> implements RegisterByCodeRspOrBuilder {
      public Object context_;
      public int errcode_;
      public Object description_;
      public Object dynVer_;
      public Object sessiondata_;
      public Object url_;
      public ProtoUserData userData_;
      public SingleFieldBuilderV3<ProtoUserData, ProtoUserData.ProtoUserDataBuilder, ProtoUserDataOrBuilder> userDataBuilder_;
      public int serverTime_;
      public Object ext_;

      public static final Descriptors.Descriptor getDescriptor() {
         return LoginServerProto.internal_static_MelleVia_LoginServer_RegisterByCodeRsp_descriptor;
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
         return LoginServerProto.internal_static_MelleVia_LoginServer_RegisterByCodeRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(RegisterByCodeRsp.class, RegisterByCodeRspBuilder.class);
      }

      /**
       * Same defaults as the message's no-argument constructor; serverTime_ keeps Java's default
       * of 0.
       */
      public RegisterByCodeRspBuilder() {
         this.context_ = "";
         this.errcode_ = 0;
         this.description_ = "";
         this.dynVer_ = "";
         this.sessiondata_ = "";
         this.url_ = "";
         this.userData_ = null;
         this.ext_ = "";
         this.maybeForceBuilderInitialization();
      }

      public RegisterByCodeRspBuilder(BuilderParent parent) {
         // The parent passed to the superclass receives change notifications from this builder.
         super(parent);
         this.context_ = "";
         this.errcode_ = 0;
         this.description_ = "";
         this.dynVer_ = "";
         this.sessiondata_ = "";
         this.url_ = "";
         this.userData_ = null;
         this.ext_ = "";
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (RegisterByCodeRsp.alwaysUseFieldBuilders) {
         }

      }

      /**
       * Resets every field to its default and drops any nested field builder, so a later
       * getUserDataBuilder starts from an empty message.
       */
      public RegisterByCodeRspBuilder clear() {
         super.clear();
         this.context_ = "";
         this.errcode_ = 0;
         this.description_ = "";
         this.dynVer_ = "";
         this.sessiondata_ = "";
         this.url_ = "";
         if (this.userDataBuilder_ == null) {
            this.userData_ = null;
         } else {
            this.userData_ = null;
            this.userDataBuilder_ = null;
         }

         this.serverTime_ = 0;
         this.ext_ = "";
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return LoginServerProto.internal_static_MelleVia_LoginServer_RegisterByCodeRsp_descriptor;
      }

      public RegisterByCodeRsp getDefaultInstanceForType() {
         return RegisterByCodeRsp.getDefaultInstance();
      }

      public RegisterByCodeRsp build() {
         // isInitialized on a freshly built message returns true for this type, so build never
         // throws the uninitialized exception and behaves like buildPartial.
         RegisterByCodeRsp result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies the current field references into a new message. Strings are shared rather than
       * copied, which works because String and ByteString are immutable. A live userData field
       * builder is built, so the result holds a finished message. onBuilt lets the superclass
       * track that this builder's state has been built.
       */
      public RegisterByCodeRsp buildPartial() {
         RegisterByCodeRsp result = new RegisterByCodeRsp(this);
         result.context_ = this.context_;
         result.errcode_ = this.errcode_;
         result.description_ = this.description_;
         result.dynVer_ = this.dynVer_;
         result.sessiondata_ = this.sessiondata_;
         result.url_ = this.url_;
         if (this.userDataBuilder_ == null) {
            result.userData_ = this.userData_;
         } else {
            result.userData_ = (ProtoUserData)this.userDataBuilder_.build();
         }

         result.serverTime_ = this.serverTime_;
         result.ext_ = this.ext_;
         this.onBuilt();
         return result;
      }

      public RegisterByCodeRspBuilder clone() {
         return (RegisterByCodeRspBuilder)super.clone();
      }

      /**
       * The reflective setters delegate to the superclass, which routes through the field accessor
       * table. These overrides only narrow the return type so calls can be chained.
       */
      public RegisterByCodeRspBuilder setField(Descriptors.FieldDescriptor field, Object value) {
         return (RegisterByCodeRspBuilder)super.setField(field, value);
      }

      public RegisterByCodeRspBuilder clearField(Descriptors.FieldDescriptor field) {
         return (RegisterByCodeRspBuilder)super.clearField(field);
      }

      public RegisterByCodeRspBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
         return (RegisterByCodeRspBuilder)super.clearOneof(oneof);
      }

      public RegisterByCodeRspBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return (RegisterByCodeRspBuilder)super.setRepeatedField(field, index, value);
      }

      public RegisterByCodeRspBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (RegisterByCodeRspBuilder)super.addRepeatedField(field, value);
      }

      public RegisterByCodeRspBuilder mergeFrom(Message other) {
         // Uses the typed merge when the argument is this message type. Any other Message goes
         // through the superclass's reflective merge.
         if (other instanceof RegisterByCodeRsp) {
            return this.mergeFrom((RegisterByCodeRsp)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Proto3 merge: a field in other overwrites this builder's value only when it is not the
       * default, so empty strings and zero numbers never clear existing values. For example,
       * merging {errcode 3, serverTime 0} into a builder holding serverTime 100 sets errcode to 3
       * and leaves serverTime at 100. userData is merged recursively rather than replaced.
       */
      public RegisterByCodeRspBuilder mergeFrom(RegisterByCodeRsp other) {
         if (other == RegisterByCodeRsp.getDefaultInstance()) {
            return this;
         } else {
            if (!other.getContext().isEmpty()) {
               // Copies the raw stored object, String or ByteString, so no conversion is needed.
               this.context_ = other.context_;
               this.onChanged();
            }

            if (other.errcode_ != 0) {
               this.setErrcodeValue(other.getErrcodeValue());
            }

            if (!other.getDescription().isEmpty()) {
               this.description_ = other.description_;
               this.onChanged();
            }

            if (!other.getDynVer().isEmpty()) {
               this.dynVer_ = other.dynVer_;
               this.onChanged();
            }

            if (!other.getSessiondata().isEmpty()) {
               this.sessiondata_ = other.sessiondata_;
               this.onChanged();
            }

            if (!other.getUrl().isEmpty()) {
               this.url_ = other.url_;
               this.onChanged();
            }

            if (other.hasUserData()) {
               this.mergeUserData(other.getUserData());
            }

            if (other.getServerTime() != 0) {
               this.setServerTime(other.getServerTime());
            }

            if (!other.getExt().isEmpty()) {
               this.ext_ = other.ext_;
               this.onChanged();
            }

            this.onChanged();
            return this;
         }
      }

      public final boolean isInitialized() {
         // No field is required, so the builder always reports itself initialized.
         return true;
      }

      /**
       * On a parse error, the fields read so far are still merged in the finally block before the
       * exception is rethrown, so the builder may be left partly updated. unwrapIOException
       * restores the original IOException when the failure came from the stream itself.
       */
      public RegisterByCodeRspBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         RegisterByCodeRsp parsedMessage = null;

         try {
            parsedMessage = (RegisterByCodeRsp)RegisterByCodeRsp.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (RegisterByCodeRsp)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public String getContext() {
         Object ref = this.context_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.context_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getContextBytes() {
         Object ref = this.context_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.context_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public RegisterByCodeRspBuilder setContext(String value) {
         // Null is rejected with NullPointerException because the field has no null state;
         // clearContext resets it instead. The other string setters follow the same rule.
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.context_ = value;
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeRspBuilder setContextBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            // Validates UTF-8 up front and throws IllegalArgumentException for invalid bytes, so
            // later toStringUtf8 decoding is lossless. The other Bytes setters do the same.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.context_ = value;
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeRspBuilder clearContext() {
         // Resets to the default instance's value, which is the empty string.
         this.context_ = RegisterByCodeRsp.getDefaultInstance().getContext();
         this.onChanged();
         return this;
      }

      public int getErrcodeValue() {
         return this.errcode_;
      }

      public RegisterByCodeRspBuilder setErrcodeValue(int value) {
         // Accepts any int, including numbers with no ClientRegisterErr constant; getErrcode then
         // reports UNRECOGNIZED.
         this.errcode_ = value;
         this.onChanged();
         return this;
      }

      public ClientRegisterErr getErrcode() {
         ClientRegisterErr result = ClientRegisterErr.valueOf(this.errcode_);
         return result == null ? ClientRegisterErr.UNRECOGNIZED : result;
      }

      public RegisterByCodeRspBuilder setErrcode(ClientRegisterErr value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.errcode_ = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeRspBuilder clearErrcode() {
         this.errcode_ = 0;
         this.onChanged();
         return this;
      }

      public String getDescription() {
         Object ref = this.description_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.description_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getDescriptionBytes() {
         Object ref = this.description_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.description_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public RegisterByCodeRspBuilder setDescription(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.description_ = value;
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeRspBuilder setDescriptionBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.description_ = value;
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeRspBuilder clearDescription() {
         this.description_ = RegisterByCodeRsp.getDefaultInstance().getDescription();
         this.onChanged();
         return this;
      }

      public String getDynVer() {
         Object ref = this.dynVer_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.dynVer_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getDynVerBytes() {
         Object ref = this.dynVer_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.dynVer_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public RegisterByCodeRspBuilder setDynVer(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.dynVer_ = value;
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeRspBuilder setDynVerBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.dynVer_ = value;
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeRspBuilder clearDynVer() {
         this.dynVer_ = RegisterByCodeRsp.getDefaultInstance().getDynVer();
         this.onChanged();
         return this;
      }

      public String getSessiondata() {
         Object ref = this.sessiondata_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.sessiondata_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getSessiondataBytes() {
         Object ref = this.sessiondata_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.sessiondata_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public RegisterByCodeRspBuilder setSessiondata(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.sessiondata_ = value;
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeRspBuilder setSessiondataBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.sessiondata_ = value;
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeRspBuilder clearSessiondata() {
         this.sessiondata_ = RegisterByCodeRsp.getDefaultInstance().getSessiondata();
         this.onChanged();
         return this;
      }

      public String getUrl() {
         Object ref = this.url_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.url_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getUrlBytes() {
         Object ref = this.url_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.url_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public RegisterByCodeRspBuilder setUrl(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.url_ = value;
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeRspBuilder setUrlBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.url_ = value;
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeRspBuilder clearUrl() {
         this.url_ = RegisterByCodeRsp.getDefaultInstance().getUrl();
         this.onChanged();
         return this;
      }

      public boolean hasUserData() {
         // True when either storage slot is set, so a field builder that has been created counts
         // as presence even if nothing was set on it.
         return this.userDataBuilder_ != null || this.userData_ != null;
      }

      public ProtoUserData getUserData() {
         // Reads from the field builder when one exists; otherwise it substitutes the default
         // instance for an absent value.
         if (this.userDataBuilder_ == null) {
            return this.userData_ == null ? ProtoUserData.getDefaultInstance() : this.userData_;
         } else {
            return (ProtoUserData)this.userDataBuilder_.getMessage();
         }
      }

      public RegisterByCodeRspBuilder setUserData(ProtoUserData value) {
         // Without a field builder, null is rejected here; with one, the value is handed to the
         // field builder, which then owns it.
         if (this.userDataBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.userData_ = value;
            this.onChanged();
         } else {
            this.userDataBuilder_.setMessage(value);
         }

         return this;
      }

      public RegisterByCodeRspBuilder setUserData(com.yy.platform.loginlite.proto.ProtoUserData.ProtoUserDataBuilder builderForValue) {
         if (this.userDataBuilder_ == null) {
            // Builds the supplied builder immediately, so later changes to builderForValue do not
            // affect this field.
            this.userData_ = (ProtoUserData)builderForValue.build();
            this.onChanged();
         } else {
            this.userDataBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      public RegisterByCodeRspBuilder mergeUserData(ProtoUserData value) {
         if (this.userDataBuilder_ == null) {
            // If a value is already present, value is merged over it field by field through a
            // temporary builder. If the field is absent, value is stored as is.
            if (this.userData_ != null) {
               this.userData_ = ProtoUserData.newBuilder(this.userData_).mergeFrom(value).buildPartial();
            } else {
               this.userData_ = value;
            }

            this.onChanged();
         } else {
            this.userDataBuilder_.mergeFrom(value);
         }

         return this;
      }

      public RegisterByCodeRspBuilder clearUserData() {
         // Dropping the field builder also detaches any builder previously returned by
         // getUserDataBuilder, so edits made through it no longer reach this builder.
         if (this.userDataBuilder_ == null) {
            this.userData_ = null;
            this.onChanged();
         } else {
            this.userData_ = null;
            this.userDataBuilder_ = null;
         }

         return this;
      }

      public com.yy.platform.loginlite.proto.ProtoUserData.ProtoUserDataBuilder getUserDataBuilder() {
         // Switches userData to field-builder storage and returns a nested builder whose edits
         // show up in this builder. Calling it marks the field present even if nothing is then
         // set.
         this.onChanged();
         return (com.yy.platform.loginlite.proto.ProtoUserData.ProtoUserDataBuilder)this.getUserDataFieldBuilder().getBuilder();
      }

      public ProtoUserDataOrBuilder getUserDataOrBuilder() {
         // Returns the live builder view when one exists, avoiding a build; otherwise it returns
         // the stored message or the default instance.
         if (this.userDataBuilder_ != null) {
            return (ProtoUserDataOrBuilder)this.userDataBuilder_.getMessageOrBuilder();
         } else {
            return this.userData_ == null ? ProtoUserData.getDefaultInstance() : this.userData_;
         }
      }

      private SingleFieldBuilderV3<ProtoUserData, com.yy.platform.loginlite.proto.ProtoUserData.ProtoUserDataBuilder, ProtoUserDataOrBuilder> getUserDataFieldBuilder() {
         // Creates the field builder lazily, seeded with the current value (or the default
         // instance when absent) and registered with this builder as its parent. userData_ is then
         // set to null, so the field builder is the only holder.
         if (this.userDataBuilder_ == null) {
            this.userDataBuilder_ = new SingleFieldBuilderV3<>(this.getUserData(), this.getParentForChildren(), this.isClean());
            this.userData_ = null;
         }

         return this.userDataBuilder_;
      }

      public int getServerTime() {
         return this.serverTime_;
      }

      public RegisterByCodeRspBuilder setServerTime(int value) {
         // Stores the signed int as is; writeTo emits it as an unsigned varint, so -1 is sent as
         // 4294967295.
         this.serverTime_ = value;
         this.onChanged();
         return this;
      }

      public RegisterByCodeRspBuilder clearServerTime() {
         this.serverTime_ = 0;
         this.onChanged();
         return this;
      }

      public String getExt() {
         Object ref = this.ext_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.ext_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getExtBytes() {
         Object ref = this.ext_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.ext_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public RegisterByCodeRspBuilder setExt(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ext_ = value;
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeRspBuilder setExtBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.ext_ = value;
            this.onChanged();
            return this;
         }
      }

      public RegisterByCodeRspBuilder clearExt() {
         this.ext_ = RegisterByCodeRsp.getDefaultInstance().getExt();
         this.onChanged();
         return this;
      }

      /**
       * Unknown fields are ignored: both this method and mergeUnknownFields return this without
       * storing anything, consistent with the message keeping none.
       */
      public final RegisterByCodeRspBuilder setUnknownFields(UnknownFieldSet unknownFields) {
         return this;
      }

      public final RegisterByCodeRspBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return this;
      }
   }
}
