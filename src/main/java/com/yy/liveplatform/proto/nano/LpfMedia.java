/*
 * Defines the request, response and notice messages of a live-media protocol as protobuf nano
 * classes nested in one interface, next to int constants whose values match the ranges some
 * parsers accept. Each message follows the same cycle. The constructor calls clear() to set zero
 * or empty defaults. computeSerializedSize() and writeTo() walk the fields in field-number order
 * and skip any field still at its default. mergeFrom() reads tags until end of input, copying
 * known fields and discarding the rest. Static parseFrom overloads merge into a fresh instance,
 * and emptyArray() hands out one shared zero-length array per class.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Members of an interface are implicitly public. So the int constants below are public static
 * final, and every nested class is a public static member type whether or not it spells those
 * modifiers out.
 */
public interface LpfMedia {
  /**
   * ACS_ALLOW and ACS_FORBIDDEN hold 0 and 1, which are exactly the two values
   * UpdateUserAudioControlStatusReq.mergeFrom keeps for its status field.
   */
  int ACS_ALLOW = 0;
  int ACS_FORBIDDEN = 1;
  /**
   * ALLOW 0, MANAGER_ONLY 1 and FORBIDDEN 2 together span 0 to 2, the range
   * UpdateGlobalAudioStatusReq.mergeFrom accepts for status. The constants are listed
   * alphabetically, so this group is spread through the list.
   */
  int ALLOW = 0;
  /**
   * AUDIO_VIDEO, AUDIO and VIDEO take 0, 1 and 2, the same span SwitchLiveModeReq, StartLiveV2Req
   * and StartLiveReq accept for liveMode when parsing.
   */
  int AUDIO = 1;
  int AUDIO_VIDEO = 0;
  /**
   * CSS_LIVE_COMMON, CSS_LIVE_END and CSS_RESTEAT_BG cover 0 to 2, the values
   * LiveHeartbeatReq.mergeFrom keeps for clientStreamStatus.
   */
  int CSS_LIVE_COMMON = 0;
  int CSS_LIVE_END = 1;
  int CSS_RESTEAT_BG = 2;
  int FORBIDDEN = 2;
  /**
   * LS_LIVE_END is 0 and LS_LIVING is 1. Every writeTo here skips zero ints, so an int field set
   * to LS_LIVE_END is sent as if absent.
   */
  int LS_LIVE_END = 0;
  int LS_LIVING = 1;
  int MANAGER_ONLY = 1;
  /**
   * MT_AV, MT_AUD, MT_VIDEO and MT_NONE run from 0 to 3, the range that each mediaType parser in
   * this interface filters to. MT_AV is 0, so it is the default and is left off the wire.
   */
  int MT_AUD = 1;
  int MT_AV = 0;
  int MT_NONE = 3;
  int MT_VIDEO = 2;
  int VIDEO = 2;

  /**
   * 媒体切换通道主持请求
   */
  final class TransferChannelManagerReqV2 extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Holds the shared zero-length array. volatile lets the double-checked initialization in
     * emptyArray publish the fully built array to other threads once it is assigned.
     */
    public static volatile TransferChannelManagerReqV2[] _emptyArray;
    /**
     * Checks for null without the lock first, so later calls skip synchronization. It checks again
     * under the library-wide InternalNano.LAZY_INIT_LOCK, so two racing threads create only one
     * array. A zero-length array has no slots to change, so every caller can hold the same
     * instance.
     */
    public static TransferChannelManagerReqV2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TransferChannelManagerReqV2[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Int64 field 1. A value of 0 is treated as unset and is neither counted nor written, so a
     * receiver cannot tell 0 from absent.
     */
    public long sid;
    /**
     * Int64 field 2, with the same zero-means-absent rule as sid.
     */
    public long targetUid;

    /**
     * Runs clear so that every field holds its default before any other call; none of the fields
     * is initialized where it is declared.
     */
    public TransferChannelManagerReqV2() {
      clear();
    }

    /**
     * Resets both fields to 0 and sets cachedSize to -1, the MessageNano marker for an unknown
     * size. The next getSerializedSize therefore recomputes instead of returning a size measured
     * for old values. Returns this so a reset can be chained into a merge.
     */
    public TransferChannelManagerReqV2 clear() {
      sid = 0L;
      targetUid = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Must count exactly the bytes writeTo emits, field by field, under the same conditions.
     * Example: sid 300 and targetUid 0 give 1 tag byte plus a 2-byte varint for 300, so 3 bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(1, sid);
      }
      if (targetUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, targetUid);
      }
      return size;
    }

    /**
     * Writes fields in ascending field-number order, skipping zeros, then calls the base writeTo,
     * which for MessageNano writes nothing.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      if (this.targetUid != 0L) {
        output.writeInt64(2, this.targetUid);
      }
      super.writeTo(output);
    }

    /**
     * Reads tag after tag until end of input, overwriting fields as they appear. Fields are not
     * reset first, so merging into a used instance keeps any value the input does not mention;
     * call clear first to parse from scratch.
     */
    @Override
    public TransferChannelManagerReqV2 mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // readTag returns 0 once the buffer or the current limit is used up, and case 0 turns that
        // into a normal return.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Any tag not matched below is skipped through parseUnknownField and discarded, so
          // writing this object back out drops it. A false return signals an end-group tag, which
          // also ends the message. The default label comes first in the switch, but Java matches
          // case labels regardless of their position.
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). If field 1 appears twice in the input,
          // the last value wins.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
          // Tag 16 is field 2 encoded as a varint (2 << 3 | 0).
          case 16: {
            this.targetUid = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses one complete byte array into a new instance through MessageNano.mergeFrom, which
     * throws InvalidProtocolBufferNanoException when the bytes are malformed.
     */
    public static TransferChannelManagerReqV2 parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TransferChannelManagerReqV2(), data);
    }

    /**
     * Parses from a stream positioned at this message. Reading stops only at end of input or at
     * the current limit, so a caller embedding the message in a larger buffer must set a limit
     * first.
     */
    public static TransferChannelManagerReqV2 parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TransferChannelManagerReqV2().mergeFrom(input);
    }
  }

  /**
   * Response carrying an int32 code in field 1 and a string message in field 2; sizing, writing
   * and parsing follow the same steps as the request above.
   */
  final class TransferChannelManagerRespV2 extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Lazily created shared zero-length array. volatile is needed for the unlocked read in
     * emptyArray to see the completed array.
     */
    public static volatile TransferChannelManagerRespV2[] _emptyArray;
    public static TransferChannelManagerRespV2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TransferChannelManagerRespV2[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Int32 field 1, skipped when 0. A negative code still costs a full 10-byte varint, because
     * int32 values are sign-extended to 64 bits on the wire.
     */
    public int code;
    /**
     * String field 2. clear and readString keep it non-null, and writeTo relies on that because it
     * calls equals on the field directly; assigning null would throw NullPointerException during
     * serialization.
     */
    public String message;

    public TransferChannelManagerRespV2() {
      clear();
    }

    /**
     * Restores code 0 and an empty message and invalidates the cached size with -1.
     */
    public TransferChannelManagerRespV2 clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Example: code 1 and message "ok" cost 2 bytes for field 1, plus 1 tag byte, 1 length byte
     * and 2 UTF-8 bytes for field 2, so 6 bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, code);
      }
      // An empty message is left out here exactly as writeTo leaves it out, so an empty string and
      // a missing field parse back to the same value.
      if (!message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, message);
      }
      return size;
    }

    /**
     * Field 1 is written before field 2 to keep ascending order, and each condition mirrors
     * computeSerializedSize so the byte count matches.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    @Override
    public TransferChannelManagerRespV2 mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Loops until end of input; known tags fill fields and all others are skipped.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 decodes field 1 as a varint into code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18 is field 2 with wire type 2 (2 << 3 | 2): a length prefix followed by UTF-8
          // bytes, decoded into a new String.
          case 18: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Runs MessageNano.mergeFrom over a fresh instance; malformed or truncated bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static TransferChannelManagerRespV2 parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TransferChannelManagerRespV2(), data);
    }

    /**
     * Builds a fresh response and merges the stream into it, so any field missing from the input
     * keeps its default.
     */
    public static TransferChannelManagerRespV2 parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TransferChannelManagerRespV2().mergeFrom(input);
    }
  }

  /**
   * Request with four varint fields: sid and uid as int64 in fields 1 and 2, and status and
   * businessType as int32 in fields 3 and 4. Only status is range-checked when parsing.
   */
  final class UpdateUserAudioControlStatusReq extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Shared zero-length array, built once under InternalNano.LAZY_INIT_LOCK by emptyArray.
     */
    public static volatile UpdateUserAudioControlStatusReq[] _emptyArray;
    public static UpdateUserAudioControlStatusReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateUserAudioControlStatusReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Int64 field 1; like uid in field 2, it is left out of the output while 0.
     */
    public long sid;
    public long uid;
    /**
     * Int32 field 3. Parsing keeps only 0 or 1, but writeTo sends whatever value is set, so a
     * sender can emit a value its own parser would drop.
     */
    public int status;
    /**
     * Int32 field 4, accepted as read with no range check.
     */
    public int businessType;

    public UpdateUserAudioControlStatusReq() {
      clear();
    }

    /**
     * Zeros all four fields and marks the size as unknown; the constructor depends on this to
     * initialize the object.
     */
    public UpdateUserAudioControlStatusReq clear() {
      sid = 0L;
      uid = 0L;
      status = 0;
      businessType = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Example: sid 5, uid 7, status 1 and businessType 0 give three 2-byte entries (1 tag byte
     * plus 1 value byte each) and nothing for field 4, so 6 bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(1, sid);
      }
      if (uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, uid);
      }
      if (status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(3, status);
      }
      if (businessType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(4, businessType);
      }
      return size;
    }

    /**
     * Emits fields 1 through 4 in order, under the same nonzero tests used for sizing.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      if (this.uid != 0L) {
        output.writeInt64(2, this.uid);
      }
      if (this.status != 0) {
        output.writeInt32(3, this.status);
      }
      if (this.businessType != 0) {
        output.writeInt32(4, this.businessType);
      }
      super.writeTo(output);
    }

    /**
     * Tags 8, 16, 24 and 32 are fields 1 to 4 as varints; anything else is skipped and discarded.
     */
    @Override
    public UpdateUserAudioControlStatusReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.sid = input.readInt64();
            break;
          }
          case 16: {
            this.uid = input.readInt64();
            break;
          }
          // Tag 24 is field 3. The varint is read in full before the check, so the stream stays
          // aligned even when the value is dropped. A value of 2 leaves status at 0 on a fresh
          // parse, or at its earlier value when merging.
          case 24: {
            // Unknown status values are skipped
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
                this.status = value;
                break;
            }
            break;
          }
          // Tag 32 is field 4 (4 << 3 | 0), stored without filtering.
          case 32: {
            this.businessType = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array. An out-of-range status does not raise an error; it is simply not
     * stored.
     */
    public static UpdateUserAudioControlStatusReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UpdateUserAudioControlStatusReq(), data);
    }

    /**
     * Creates a new request and merges the stream into it until end of input.
     */
    public static UpdateUserAudioControlStatusReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UpdateUserAudioControlStatusReq().mergeFrom(input);
    }
  }

  /**
   * Response with code in field 1 and message in field 2, laid out like the other code and message
   * responses in this interface.
   */
  final class UpdateUserAudioControlStatusResp extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Lazily created array of length zero, shared by every caller of emptyArray.
     */
    public static volatile UpdateUserAudioControlStatusResp[] _emptyArray;
    public static UpdateUserAudioControlStatusResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateUserAudioControlStatusResp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Int32 field 1. Zero is the default and is not serialized.
     */
    public int code;
    /**
     * String field 2, set to an empty string by clear. A null here would break
     * computeSerializedSize and writeTo, which call equals on it.
     */
    public String message;

    public UpdateUserAudioControlStatusResp() {
      clear();
    }

    /**
     * Resets code to 0 and message to an empty string, and sets cachedSize to -1 so a stale size
     * is not reused.
     */
    public UpdateUserAudioControlStatusResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Example: code -1 with an empty message yields 1 tag byte plus a 10-byte varint, so 11 bytes,
     * because negative int32 values are sign-extended.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, code);
      }
      if (!message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, message);
      }
      return size;
    }

    /**
     * Writes code and then message, each only when it differs from its default.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    /**
     * Loops over tags until readTag yields 0; tags 8 and 18 fill code and message.
     */
    @Override
    public UpdateUserAudioControlStatusResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unknown fields are skipped and not stored; an end-group tag stops parsing early.
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18 is field 2, read as a length-delimited UTF-8 string.
          case 18: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a new response.
     */
    public static UpdateUserAudioControlStatusResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UpdateUserAudioControlStatusResp(), data);
    }

    /**
     * Parses the remaining stream into a new response.
     */
    public static UpdateUserAudioControlStatusResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UpdateUserAudioControlStatusResp().mergeFrom(input);
    }
  }

  /**
   * 编辑直播信息
   */
  final class EditLiveInfoReq extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Zero-length array shared by all callers, created on first use.
     */
    public static volatile EditLiveInfoReq[] _emptyArray;
    /**
     * Double-checked lazy initialization. The unlocked null test keeps later calls free of
     * locking, and the locked test prevents a second allocation.
     */
    public static EditLiveInfoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditLiveInfoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Int64 field 1, omitted when 0.
     */
    public long sid;
    /**
     * String fields 2 and 3. Each is sent only when non-empty, so an empty title cannot be told
     * apart from no title at all.
     */
    public String title;
    public String uploadCoverUrl;
    /**
     * Int32 field 4, read without any range check.
     */
    public int liveBzType;

    public EditLiveInfoReq() {
      clear();
    }

    /**
     * Sets sid and liveBzType to 0 and both strings to empty, so that computeSerializedSize can
     * call equals on them without a null check.
     */
    public EditLiveInfoReq clear() {
      sid = 0L;
      title = "";
      uploadCoverUrl = "";
      liveBzType = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Example: sid 9 and title "hi", with other fields at default, give 2 bytes for field 1 plus 1
     * tag, 1 length and 2 data bytes for field 2, so 6 bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(1, sid);
      }
      // computeStringSize counts UTF-8 bytes rather than chars, so a title of two three-byte
      // characters adds 1 + 1 + 6 = 8 bytes, not 4.
      if (!title.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, title);
      }
      if (!uploadCoverUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, uploadCoverUrl);
      }
      if (liveBzType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(4, liveBzType);
      }
      return size;
    }

    /**
     * Emission order is 1, 2, 3, 4, matching the field numbers; the conditions match
     * computeSerializedSize.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      if (!this.title.equals("")) {
        output.writeString(2, this.title);
      }
      if (!this.uploadCoverUrl.equals("")) {
        output.writeString(3, this.uploadCoverUrl);
      }
      if (this.liveBzType != 0) {
        output.writeInt32(4, this.liveBzType);
      }
      super.writeTo(output);
    }

    /**
     * Parses fields 1 to 4. A string field seen twice keeps the last value.
     */
    @Override
    public EditLiveInfoReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.sid = input.readInt64();
            break;
          }
          case 18: {
            this.title = input.readString();
            break;
          }
          // Tag 26 is field 3 with wire type 2 (3 << 3 | 2).
          case 26: {
            this.uploadCoverUrl = input.readString();
            break;
          }
          // Tag 32 is field 4 as a varint.
          case 32: {
            this.liveBzType = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a fresh EditLiveInfoReq.
     */
    public static EditLiveInfoReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditLiveInfoReq(), data);
    }

    /**
     * Merges the stream into a fresh EditLiveInfoReq.
     */
    public static EditLiveInfoReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EditLiveInfoReq().mergeFrom(input);
    }
  }

  /**
   * Holds an int32 code in field 1 and a string message in field 2. This is the same wire layout
   * as TransferChannelManagerRespV2, so bytes written by one parse cleanly as the other.
   */
  final class EditLiveInfoResp extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Shared empty array for EditLiveInfoResp, created on first demand.
     */
    public static volatile EditLiveInfoResp[] _emptyArray;
    public static EditLiveInfoResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditLiveInfoResp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Int32 field 1; 0 is the default and is omitted.
     */
    public int code;
    /**
     * String field 2; it must stay non-null for serialization to work.
     */
    public String message;

    public EditLiveInfoResp() {
      clear();
    }

    /**
     * Resets code and message and drops the cached size.
     */
    public EditLiveInfoResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Example: code 200 with an empty message gives 1 tag byte plus 2 varint bytes for 200, so 3
     * bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, code);
      }
      if (!message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, message);
      }
      return size;
    }

    /**
     * Writes a nonzero code, then a non-empty message.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    /**
     * Reads until end of input, filling code from tag 8 and message from tag 18 and skipping
     * everything else.
     */
    @Override
    public EditLiveInfoResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unknown fields fall through to here and are skipped without being kept.
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.code = input.readInt32();
            break;
          }
          case 18: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new EditLiveInfoResp, failing with
     * InvalidProtocolBufferNanoException on bad input.
     */
    public static EditLiveInfoResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditLiveInfoResp(), data);
    }

    /**
     * Parses the stream into a new EditLiveInfoResp.
     */
    public static EditLiveInfoResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EditLiveInfoResp().mergeFrom(input);
    }
  }

  /**
   * 切换直播模式
   */
  final class SwitchLiveModeResp extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Shared empty array for SwitchLiveModeResp, created lazily.
     */
    public static volatile SwitchLiveModeResp[] _emptyArray;
    public static SwitchLiveModeResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SwitchLiveModeResp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Int32 field 1, skipped when 0.
     */
    public int code;
    /**
     * String field 2, skipped when empty; keep it non-null.
     */
    public String message;

    public SwitchLiveModeResp() {
      clear();
    }

    /**
     * Resets both fields and invalidates cachedSize so the next size query recomputes.
     */
    public SwitchLiveModeResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Sums the two optional fields. Example: code 0 and message "done" give 1 + 1 + 4 = 6 bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, code);
      }
      if (!message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, message);
      }
      return size;
    }

    /**
     * Writes field 1 before field 2 under the same tests as sizing.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    /**
     * Reads tags until 0, handles fields 1 and 2, and skips the rest.
     */
    @Override
    public SwitchLiveModeResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 decodes field 1 as a varint.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18 decodes field 2 as a UTF-8 string.
          case 18: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a full byte array into a new SwitchLiveModeResp.
     */
    public static SwitchLiveModeResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SwitchLiveModeResp(), data);
    }

    /**
     * Parses the stream into a new SwitchLiveModeResp.
     */
    public static SwitchLiveModeResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SwitchLiveModeResp().mergeFrom(input);
    }
  }

// Nested protobuf nano message types of LpfMedia. Each nested class handles its own
// serialization, size computation and parsing.
    public static final class SwitchLiveModeReq extends
    com.google.protobuf.nano.MessageNano {

        /**
         * Zero-length array for SwitchLiveModeReq, shared and created only once.
         */
        public static volatile SwitchLiveModeReq[] _emptyArray;
        /**
         * Returns the stored array without locking once it is set; only calls made before that can
         * enter the synchronized block.
         */
        public static SwitchLiveModeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SwitchLiveModeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int64 sid = 1;
        public long sid;

        // liveMode = 2; only the values 0, 1 and 2 are accepted when parsing
        public int liveMode;

        // optional int32 businessType = 3;
        public int businessType;

        /**
         * Calls clear so that all three fields start at 0.
         */
        public SwitchLiveModeReq() {
            clear();
        }

        /**
         * Zeros sid, liveMode and businessType and invalidates the cached size.
         */
        public SwitchLiveModeReq clear() {
            sid = 0L;
            liveMode = 0;
            businessType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: sid 1, liveMode 2 and businessType 0 give 2 + 2 = 4 bytes; a liveMode of 0 adds
         * nothing.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(1, sid);
            }
            if (liveMode != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, liveMode);
            }
            if (businessType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, businessType);
            }
            return size;
        }

        /**
         * Writes fields 1, 2 and 3 in order. liveMode is written unfiltered, even if it lies
         * outside 0 to 2.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            if (liveMode != 0) {
                output.writeInt32(2, liveMode);
            }
            if (businessType != 0) {
                output.writeInt32(3, businessType);
            }
            super.writeTo(output);
        }

        /**
         * Varint tags 8, 16 and 24 map to fields 1, 2 and 3.
         */
        @Override
        public SwitchLiveModeReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    // Tag 16 is field 2. The value is read first so the input moves past it, then
                    // stored only if it is 0, 1 or 2. A value such as 5 is dropped, and liveMode
                    // keeps its earlier value.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                liveMode = value;
                                break;
                        }
                        break;
                    }
                    // Tag 24 is field 3, stored as read.
                    case 24: {
                        businessType = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new SwitchLiveModeReq; a liveMode outside 0 to 2 leaves the
         * field at 0.
         */
        public static SwitchLiveModeReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new SwitchLiveModeReq(), data);
        }

        /**
         * Parses the stream into a new SwitchLiveModeReq.
         */
        public static SwitchLiveModeReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new SwitchLiveModeReq().mergeFrom(input);
        }
    }

    /**
     * Response carrying code in field 1 and message in field 2.
     */
    public static final class UpdateGlobalAudioStatusResp extends
    com.google.protobuf.nano.MessageNano {

        /**
         * Shared zero-length array; volatile makes the lazy double-checked assignment visible
         * across threads.
         */
        public static volatile UpdateGlobalAudioStatusResp[] _emptyArray;
        public static UpdateGlobalAudioStatusResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateGlobalAudioStatusResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 code = 1;
        public int code;

        // optional string message = 2;
        public String message;

        /**
         * Initializes the fields through clear; message would otherwise start as null.
         */
        public UpdateGlobalAudioStatusResp() {
            clear();
        }

        /**
         * Puts code back to 0 and message back to empty, and marks the size as not yet computed.
         */
        public UpdateGlobalAudioStatusResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: code 3 and message "a" give 2 bytes for field 1 and 1 + 1 + 1 for field 2, so 5
         * bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, message);
            }
            return size;
        }

        /**
         * Writes code, then message, skipping defaults exactly as sizing does.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        /**
         * Loops until readTag returns 0, filling code and message.
         */
        @Override
        public UpdateGlobalAudioStatusResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unknown tags are skipped and lost; an end-group tag ends the loop.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1, an int32 varint.
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2, a length-prefixed string.
                    case 18: {
                        message = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new UpdateGlobalAudioStatusResp.
         */
        public static UpdateGlobalAudioStatusResp parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new UpdateGlobalAudioStatusResp(), data);
        }

        /**
         * Parses the stream into a new UpdateGlobalAudioStatusResp.
         */
        public static UpdateGlobalAudioStatusResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UpdateGlobalAudioStatusResp().mergeFrom(input);
        }
    }

    /**
     * Request with int64 sid in field 1, int32 status in field 2 (filtered to 0 to 2 on parsing)
     * and int32 businessType in field 3.
     */
    public static final class UpdateGlobalAudioStatusReq extends
    com.google.protobuf.nano.MessageNano {

        /**
         * Holds the shared empty array once emptyArray has created it.
         */
        public static volatile UpdateGlobalAudioStatusReq[] _emptyArray;
        public static UpdateGlobalAudioStatusReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateGlobalAudioStatusReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int64 sid = 1;
        public long sid;

        // status = 2; only the values 0, 1 and 2 are accepted when parsing
        public int status;

        // optional int32 businessType = 3;
        public int businessType;

        /**
         * Calls clear so the message starts with all fields at 0.
         */
        public UpdateGlobalAudioStatusReq() {
            clear();
        }

        /**
         * Resets the three ints and sets cachedSize to -1.
         */
        public UpdateGlobalAudioStatusReq clear() {
            sid = 0L;
            status = 0;
            businessType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: sid 1000 needs 1 tag byte and 2 varint bytes (3), and status 1 needs 2, so 5
         * bytes when businessType is 0.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(1, sid);
            }
            if (status != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, status);
            }
            if (businessType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, businessType);
            }
            return size;
        }

        /**
         * Writes fields 1 to 3 in order. A status outside 0 to 2 is still written as set.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            if (status != 0) {
                output.writeInt32(2, status);
            }
            if (businessType != 0) {
                output.writeInt32(3, businessType);
            }
            super.writeTo(output);
        }

        /**
         * Tags 8, 16 and 24 map to fields 1, 2 and 3; other tags are discarded.
         */
        @Override
        public UpdateGlobalAudioStatusReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    // Tag 16 decodes status. Values outside 0 to 2 are read and discarded, so bad
                    // input does not shift later fields, but the value is lost.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                status = value;
                                break;
                        }
                        break;
                    }
                    // Tag 24 is businessType, field 3, with no range check.
                    case 24: {
                        businessType = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full byte array into a new UpdateGlobalAudioStatusReq.
         */
        public static UpdateGlobalAudioStatusReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new UpdateGlobalAudioStatusReq(), data);
        }

        /**
         * Parses the stream into a new UpdateGlobalAudioStatusReq.
         */
        public static UpdateGlobalAudioStatusReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UpdateGlobalAudioStatusReq().mergeFrom(input);
        }
    }

    /**
     * Response with code in field 1 and message in field 2, the same layout as the other code and
     * message responses here.
     */
    public static final class EndRecordVideoResp extends
    com.google.protobuf.nano.MessageNano {

        /**
         * Shared empty array, assigned once under the library lock.
         */
        public static volatile EndRecordVideoResp[] _emptyArray;
        public static EndRecordVideoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EndRecordVideoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 code = 1;
        public int code;

        // optional string message = 2;
        public String message;

        /**
         * Runs clear so that message is an empty string rather than null.
         */
        public EndRecordVideoResp() {
            clear();
        }

        /**
         * Zeros code, empties message and invalidates the cached size.
         */
        public EndRecordVideoResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: code 127 fits one varint byte and takes 2 bytes with its tag, while code 128
         * takes 3; an empty message adds nothing.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, message);
            }
            return size;
        }

        /**
         * Writes the non-default fields in field-number order.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        /**
         * Reads until end of input, taking tags 8 and 18 and skipping others.
         */
        @Override
        public EndRecordVideoResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unrecognized fields are skipped without being kept, and an end-group tag
                    // returns early.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is code, field 1.
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    // Tag 18 is message, field 2.
                    case 18: {
                        message = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new EndRecordVideoResp.
         */
        public static EndRecordVideoResp parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new EndRecordVideoResp(), data);
        }

        /**
         * Parses the stream into a new EndRecordVideoResp.
         */
        public static EndRecordVideoResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new EndRecordVideoResp().mergeFrom(input);
        }
    }

    /**
     * Request identified by two int64 varints, sid in field 1 and serialNumber in field 2.
     * StartRecordVideoReq uses the same layout, so their bytes are interchangeable.
     */
    public static final class EndRecordVideoReq extends
    com.google.protobuf.nano.MessageNano {

        /**
         * Shared zero-length array, published through a volatile field.
         */
        public static volatile EndRecordVideoReq[] _emptyArray;
        public static EndRecordVideoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EndRecordVideoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int64 sid = 1;
        public long sid;

        // optional int64 serialNumber = 2;
        public long serialNumber;

        /**
         * Calls clear so that both numbers start at 0.
         */
        public EndRecordVideoReq() {
            clear();
        }

        /**
         * Zeros sid and serialNumber and marks the size as unknown.
         */
        public EndRecordVideoReq clear() {
            sid = 0L;
            serialNumber = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: sid -1 costs 1 tag byte plus a 10-byte varint, so 11 bytes, since negative
         * int64 values always take ten bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(1, sid);
            }
            if (serialNumber != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(2, serialNumber);
            }
            return size;
        }

        /**
         * Writes sid, then serialNumber, only when each is nonzero.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            if (serialNumber != 0L) {
                output.writeInt64(2, serialNumber);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags 8 and 16 into sid and serialNumber until end of input.
         */
        @Override
        public EndRecordVideoReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unknown tags are skipped and discarded; an end-group tag ends the read.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is sid, field 1.
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    // Tag 16 is serialNumber, field 2 (2 << 3 | 0).
                    case 16: {
                        serialNumber = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new EndRecordVideoReq.
         */
        public static EndRecordVideoReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new EndRecordVideoReq(), data);
        }

        /**
         * Parses the stream into a new EndRecordVideoReq.
         */
        public static EndRecordVideoReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new EndRecordVideoReq().mergeFrom(input);
        }
    }

    /**
     * Response with an int32 code (field 1) and a string message (field 2).
     */
    public static final class StartRecordVideoResp extends
    com.google.protobuf.nano.MessageNano {

        /**
         * Lazily created shared empty array.
         */
        public static volatile StartRecordVideoResp[] _emptyArray;
        public static StartRecordVideoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartRecordVideoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 code = 1;
        public int code;

        // optional string message = 2;
        public String message;

        /**
         * Calls clear so that message is non-null from the start.
         */
        public StartRecordVideoResp() {
            clear();
        }

        /**
         * Resets code and message and invalidates cachedSize.
         */
        public StartRecordVideoResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: code 0 and message "started" give 1 + 1 + 7 = 9 bytes; code adds nothing.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, message);
            }
            return size;
        }

        /**
         * Writes code and message under the same conditions used for sizing.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until 0: tag 8 is code, tag 18 is message, others are skipped.
         */
        @Override
        public StartRecordVideoResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unknown fields are skipped and not retained.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 fills code.
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    // Tag 18 fills message.
                    case 18: {
                        message = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new StartRecordVideoResp.
         */
        public static StartRecordVideoResp parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new StartRecordVideoResp(), data);
        }

        /**
         * Parses the stream into a new StartRecordVideoResp.
         */
        public static StartRecordVideoResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new StartRecordVideoResp().mergeFrom(input);
        }
    }

    /**
     * Request with int64 sid in field 1 and int64 serialNumber in field 2, laid out the same as
     * EndRecordVideoReq.
     */
    public static final class StartRecordVideoReq extends
    com.google.protobuf.nano.MessageNano {

        /**
         * Shared empty array, created on first call to emptyArray.
         */
        public static volatile StartRecordVideoReq[] _emptyArray;
        public static StartRecordVideoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartRecordVideoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int64 sid = 1;
        public long sid;

        // optional int64 serialNumber = 2;
        public long serialNumber;

        /**
         * Calls clear so that sid and serialNumber start at 0.
         */
        public StartRecordVideoReq() {
            clear();
        }

        /**
         * Zeros both fields and invalidates the cached size.
         */
        public StartRecordVideoReq clear() {
            sid = 0L;
            serialNumber = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: sid 1 and serialNumber 1 give 2 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(1, sid);
            }
            if (serialNumber != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(2, serialNumber);
            }
            return size;
        }

        /**
         * Writes sid and serialNumber in field order when they are nonzero.
         */
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            if (serialNumber != 0L) {
                output.writeInt64(2, serialNumber);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags 8 and 16; anything else is skipped until the end.
         */
        @Override
        public StartRecordVideoReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unknown fields are skipped and dropped.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is sid.
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    // Tag 16 is serialNumber.
                    case 16: {
                        serialNumber = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new StartRecordVideoReq.
         */
        public static StartRecordVideoReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new StartRecordVideoReq(), data);
        }

        /**
         * Parses the stream into a new StartRecordVideoReq.
         */
        public static StartRecordVideoReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new StartRecordVideoReq().mergeFrom(input);
        }
    }

    /**
     * Request made only of three strings: extend in field 1, mediaStreamId in field 2 and
     * mediaStreamUid in field 3. With all three empty, it serializes to zero bytes.
     */
    final class EndLiveV2Req extends com.google.protobuf.nano.MessageNano {

        /**
         * Shared zero-length array, assigned lazily by emptyArray.
         */
        public static volatile EndLiveV2Req[] _emptyArray;
        /**
         * 扩展字段
         */
        public String extend;

        /**
         * String field 2; like the others, it is written only when non-empty.
         */
        public String mediaStreamId;

        /**
         * String field 3, written only when non-empty.
         */
        public String mediaStreamUid;

        /**
         * Runs clear so that the three strings are empty rather than null.
         */
        public EndLiveV2Req() {
            clear();
        }

        /**
         * Creates the shared array on first use under InternalNano.LAZY_INIT_LOCK, with a second
         * check inside the lock.
         */
        public static EndLiveV2Req[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EndLiveV2Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a byte array into a new EndLiveV2Req via MessageNano.mergeFrom.
         */
        public static EndLiveV2Req parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EndLiveV2Req(), data);
        }

        /**
         * Sets all three strings to empty. The serialization methods call equals on each without a
         * null check, so this must run before any use.
         */
        public EndLiveV2Req clear() {
            extend = "";
            mediaStreamId = "";
            mediaStreamUid = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: extend "x", mediaStreamId "ab" and mediaStreamUid empty give 3 + 4 = 7 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.extend.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(1, this.extend);
            }
            if (!this.mediaStreamId.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(2, this.mediaStreamId);
            }
            if (!this.mediaStreamUid.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, this.mediaStreamUid);
            }
            return size;
        }

        /**
         * Writes the non-empty strings in field order 1, 2, 3.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.extend.equals("")) {
              output.writeString(1, this.extend);
            }
            if (!this.mediaStreamId.equals("")) {
              output.writeString(2, this.mediaStreamId);
            }
            if (!this.mediaStreamUid.equals("")) {
              output.writeString(3, this.mediaStreamUid);
            }
            super.writeTo(output);
        }

        /**
         * Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2; the loop ends when readTag
         * returns 0.
         */
        @Override
        public EndLiveV2Req mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                    // Unknown tags are skipped and not kept; a false result from parseUnknownField
                    // ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                        // Tag 10 is field 1 as a length-delimited string (1 << 3 | 2).
                        case 10: {
                            this.extend = input.readString();
                            break;
                        }
                        case 18: {
                            this.mediaStreamId = input.readString();
                            break;
                        }
                        case 26: {
                            this.mediaStreamUid = input.readString();
                            break;
                        }
                }
            }
        }

        /**
         * Parses the stream into a new EndLiveV2Req.
         */
        public static EndLiveV2Req parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new EndLiveV2Req().mergeFrom(input);
        }
    }

    /**
     * Response with code (1), message (2), extend (3) and int64 liveHistoryId (4). These are the
     * same field numbers and types as EndLiveResp, so the two parse each other's bytes.
     */
    final class EndLiveV2Resp extends com.google.protobuf.nano.MessageNano {

        /**
         * Shared empty array, created once under the library lock.
         */
        public static volatile EndLiveV2Resp[] _emptyArray;
        /**
         * 错误码
         */
        public int code;

        /**
         * 错误信息
         */
        public String message;

        /**
         * 扩展字段
         */
        public String extend;

        /**
         * Int64 field 4, omitted when 0.
         */
        public long liveHistoryId;

        /**
         * Calls clear so every field holds its default.
         */
        public EndLiveV2Resp() {
            clear();
        }

        /**
         * Hands out the shared zero-length array, building it on the first call.
         */
        public static EndLiveV2Resp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EndLiveV2Resp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a byte array into a new EndLiveV2Resp.
         */
        public static EndLiveV2Resp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EndLiveV2Resp(), data);
        }

        /**
         * Zeros code and liveHistoryId, empties message and extend, and invalidates the cached
         * size.
         */
        public EndLiveV2Resp clear() {
            code = 0;
            message = "";
            extend = "";
            liveHistoryId = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: only liveHistoryId 128 set gives 1 tag byte plus 2 varint bytes, so 3 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (!this.extend.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, this.extend);
            }
            if (this.liveHistoryId != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(4, this.liveHistoryId);
            }
            return size;
        }

        /**
         * Writes the fields in order 1 to 4, skipping defaults.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
              output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
              output.writeString(2, this.message);
            }
            if (!this.extend.equals("")) {
              output.writeString(3, this.extend);
            }
            if (this.liveHistoryId != 0L) {
              output.writeInt64(4, this.liveHistoryId);
            }
            super.writeTo(output);
        }

        /**
         * Reads code, message, extend and liveHistoryId from tags 8, 18, 26 and 32.
         */
        @Override
        public EndLiveV2Resp mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                    // Unknown fields are skipped and discarded.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                        case 8: {
                            this.code = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.message = input.readString();
                            break;
                        }
                        case 26: {
                            this.extend = input.readString();
                            break;
                        }
                        // Tag 32 is field 4, an int64 varint.
                        case 32: {
                            this.liveHistoryId = input.readInt64();
                            break;
                        }
                }
            }
        }

        /**
         * Parses the stream into a new EndLiveV2Resp.
         */
        public static EndLiveV2Resp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new EndLiveV2Resp().mergeFrom(input);
        }
    }

    /**
     * Ten-field record. It holds uid and sid (int64, fields 1 and 2), three strings (fields 3 to
     * 5), liveStatus (int32, 6), startTime and endTime (int64, 7 and 8), a bool (9) and liveBzType
     * (int32, 10). GetLiveInfoResp also reads it as a nested message.
     */
    final class BaseLiveInfo extends com.google.protobuf.nano.MessageNano {

        /**
         * Shared empty array for BaseLiveInfo, built on first demand.
         */
        public static volatile BaseLiveInfo[] _emptyArray;
        /**
         * Int64 field 1; this and sid in field 2 are not written while zero.
         */
        public long uid;

        /**
         * Int64 field 2.
         */
        public long sid;

        /**
         * 直播标题
         */
        public String title;

        /**
         * String field 4, written only when non-empty.
         */
        public String rtCoverUrl;

        /**
         * 上传的直播封面
         */
        public String uploadCoverUrl;

        /**
         * 开播状态
         */
        public int liveStatus;

        /**
         * 开播时间
         */
        public long startTime;

        /**
         * 关播时间
         */
        public long endTime;

        /**
         * Bool field 9. Only true is written, as 1 tag byte plus 1 value byte.
         */
        public boolean statelessLive;

        /**
         * 直播业务类型
         */
        public int liveBzType;

        /**
         * Calls clear so that all ten fields start at their zero values.
         */
        public BaseLiveInfo() {
            clear();
        }

        /**
         * Lazily builds the shared zero-length array.
         */
        public static BaseLiveInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BaseLiveInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a byte array into a new BaseLiveInfo.
         */
        public static BaseLiveInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BaseLiveInfo(), data);
        }

        /**
         * Returns every field to its zero value. In particular, all three strings become empty,
         * which the serializers need because they call equals on them.
         */
        public BaseLiveInfo clear() {
            uid = 0L;
            sid = 0L;
            title = "";
            rtCoverUrl = "";
            uploadCoverUrl = "";
            liveStatus = 0;
            startTime = 0L;
            endTime = 0L;
            statelessLive = false;
            liveBzType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: uid 1, title "t", statelessLive true and liveBzType 10 give 2 + 3 + 2 + 2 = 9
         * bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
            }
            if (this.sid != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(2, this.sid);
            }
            if (!this.title.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
            }
            if (!this.rtCoverUrl.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(4, this.rtCoverUrl);
            }
            if (!this.uploadCoverUrl.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(5, this.uploadCoverUrl);
            }
            if (this.liveStatus != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(6, this.liveStatus);
            }
            if (this.startTime != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(7, this.startTime);
            }
            if (this.endTime != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(8, this.endTime);
            }
            // All ten field numbers are at most 15, so every tag here fits in one byte; field 10
            // uses tag 80.
            if (this.statelessLive != false) {
              size += CodedOutputByteBufferNano.computeBoolSize(9, this.statelessLive);
            }
            if (this.liveBzType != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(10, this.liveBzType);
            }
            return size;
        }

        /**
         * Writes fields 1 through 10 in ascending order, skipping zeros, empty strings and false.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.uid != 0L) {
              output.writeInt64(1, this.uid);
            }
            if (this.sid != 0L) {
              output.writeInt64(2, this.sid);
            }
            if (!this.title.equals("")) {
              output.writeString(3, this.title);
            }
            if (!this.rtCoverUrl.equals("")) {
              output.writeString(4, this.rtCoverUrl);
            }
            if (!this.uploadCoverUrl.equals("")) {
              output.writeString(5, this.uploadCoverUrl);
            }
            if (this.liveStatus != 0) {
              output.writeInt32(6, this.liveStatus);
            }
            if (this.startTime != 0L) {
              output.writeInt64(7, this.startTime);
            }
            if (this.endTime != 0L) {
              output.writeInt64(8, this.endTime);
            }
            if (this.statelessLive != false) {
              output.writeBool(9, this.statelessLive);
            }
            if (this.liveBzType != 0) {
              output.writeInt32(10, this.liveBzType);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags for fields 1 to 10 until end of input; unknown tags are skipped.
         */
        @Override
        public BaseLiveInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                    // Unmatched tags are skipped and dropped; an end-group tag returns early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                        case 8: {
                            this.uid = input.readInt64();
                            break;
                        }
                        case 16: {
                            this.sid = input.readInt64();
                            break;
                        }
                        case 26: {
                            this.title = input.readString();
                            break;
                        }
                        case 34: {
                            this.rtCoverUrl = input.readString();
                            break;
                        }
                        case 42: {
                            this.uploadCoverUrl = input.readString();
                            break;
                        }
                        // Tag 48 is liveStatus, field 6, taken as read without a range check.
                        case 48: {
                            this.liveStatus = input.readInt32();
                            break;
                        }
                        case 56: {
                            this.startTime = input.readInt64();
                            break;
                        }
                        case 64: {
                            this.endTime = input.readInt64();
                            break;
                        }
                        // Tag 72 is field 9 (9 << 3 | 0); readBool treats any nonzero varint as
                        // true.
                        case 72: {
                            this.statelessLive = input.readBool();
                            break;
                        }
                        // Tag 80 is field 10 (10 << 3 | 0).
                        case 80: {
                            this.liveBzType = input.readInt32();
                            break;
                        }
                }
            }
        }

        /**
         * Parses the stream into a new BaseLiveInfo. This path also serves nested use, where
         * readMessage has already set a limit.
         */
        public static BaseLiveInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new BaseLiveInfo().mergeFrom(input);
        }
    }

    /**
     * Request with int64 uid in field 1 and int32 liveBzType in field 2.
     */
    final class GetLiveInfoReq extends com.google.protobuf.nano.MessageNano {

        /**
         * Shared zero-length array, assigned lazily.
         */
        public static volatile GetLiveInfoReq[] _emptyArray;
        /**
         * Int64 field 1, omitted when 0.
         */
        public long uid;

        /**
         * 直播业务类型
         */
        public int liveBzType;

        /**
         * Runs clear to set both fields to 0.
         */
        public GetLiveInfoReq() {
            clear();
        }

        /**
         * Returns the shared empty array, creating it on the first call.
         */
        public static GetLiveInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a byte array into a new GetLiveInfoReq.
         */
        public static GetLiveInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveInfoReq(), data);
        }

        /**
         * Zeros uid and liveBzType and invalidates cachedSize.
         */
        public GetLiveInfoReq clear() {
            uid = 0L;
            liveBzType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: uid 2147483648 needs a 5-byte varint plus 1 tag byte, so 6 bytes for field 1.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
            }
            if (this.liveBzType != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(2, this.liveBzType);
            }
            return size;
        }

        /**
         * Writes uid, then liveBzType, when nonzero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.uid != 0L) {
              output.writeInt64(1, this.uid);
            }
            if (this.liveBzType != 0) {
              output.writeInt32(2, this.liveBzType);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags 8 and 16 until end of input.
         */
        @Override
        public GetLiveInfoReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                    // Unknown tags are skipped and lost.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                        case 8: {
                            this.uid = input.readInt64();
                            break;
                        }
                        // Tag 16 is liveBzType, field 2, with no range check.
                        case 16: {
                            this.liveBzType = input.readInt32();
                            break;
                        }
                }
            }
        }

        /**
         * Parses the stream into a new GetLiveInfoReq.
         */
        public static GetLiveInfoReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GetLiveInfoReq().mergeFrom(input);
        }
    }

    /**
     * GetLiveInfo Resp
     */
    final class GetLiveInfoResp extends com.google.protobuf.nano.MessageNano {

        /**
         * Shared empty array for GetLiveInfoResp, created on first demand.
         */
        public static volatile GetLiveInfoResp[] _emptyArray;
        /**
         * 错误码
         */
        public int code;

        /**
         * 错误信息
         */
        public String message;

        /**
         * 直播信息
         */
        public BaseLiveInfo baseLiveInfo;

        /**
         * Calls clear so that code is 0, message is empty and baseLiveInfo is null.
         */
        public GetLiveInfoResp() {
            clear();
        }

        /**
         * Lazily builds the shared zero-length array.
         */
        public static GetLiveInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a byte array into a new GetLiveInfoResp, including any nested BaseLiveInfo.
         */
        public static GetLiveInfoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveInfoResp(), data);
        }

        /**
         * Drops the nested BaseLiveInfo by setting it to null rather than clearing it, so an
         * object the caller still holds from before is left untouched.
         */
        public GetLiveInfoResp clear() {
            code = 0;
            message = "";
            baseLiveInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * A present baseLiveInfo adds its tag, a varint length and its own serialized size through
         * computeMessageSize. Example: a nested BaseLiveInfo with only sid 1 is 2 bytes, so field
         * 3 costs 1 + 1 + 2 = 4.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
              size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            // An empty but non-null BaseLiveInfo is still written, as a tag and a zero length, so
            // null and empty differ on the wire.
            if (this.baseLiveInfo != null) {
              size += CodedOutputByteBufferNano.computeMessageSize(3, this.baseLiveInfo);
            }
            return size;
        }

        /**
         * Writes code, message and then the nested message, which writeMessage prefixes with its
         * length.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
              output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
              output.writeString(2, this.message);
            }
            if (this.baseLiveInfo != null) {
              output.writeMessage(3, this.baseLiveInfo);
            }
            super.writeTo(output);
        }

        /**
         * Reads code, message and the nested message until end of input.
         */
        @Override
        public GetLiveInfoResp mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                    // Unknown tags are skipped; a false result ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                        case 8: {
                            this.code = input.readInt32();
                            break;
                        }
                        case 18: {
                            this.message = input.readString();
                            break;
                        }
                        // Tag 26 is field 3, a length-delimited message. An existing baseLiveInfo
                        // is reused, so a second occurrence of field 3 merges into the first
                        // instead of replacing it. readMessage limits parsing to the length
                        // prefix.
                        case 26: {
                            if (this.baseLiveInfo == null) {
                              this.baseLiveInfo = new BaseLiveInfo();
                            }
                            input.readMessage(this.baseLiveInfo);
                            break;
                        }
                }
            }
        }

        /**
         * Parses the stream into a new GetLiveInfoResp.
         */
        public static GetLiveInfoResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new GetLiveInfoResp().mergeFrom(input);
        }
    }

    /**
     * Notice with int64 sid (field 1), int32 mediaType (field 2, kept only for 0 to 3) and int64
     * operaUid (field 3).
     */
    final class UpdateMediaTypeNotice extends com.google.protobuf.nano.MessageNano {

        /**
         * Shared zero-length array, assigned lazily.
         */
        public static volatile UpdateMediaTypeNotice[] _emptyArray;
        public long sid;

        /**
         * Int32 field 2. Its accepted values 0 to 3 match MT_AV through MT_NONE above, and 0 is
         * not written.
         */
        public int mediaType;

        /**
         * Int64 field 3, omitted when 0.
         */
        public long operaUid;

        /**
         * Calls clear so that the notice starts with all fields at 0.
         */
        public UpdateMediaTypeNotice() {
            clear();
        }

        /**
         * Creates the shared empty array on first use.
         */
        public static UpdateMediaTypeNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateMediaTypeNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a byte array into a new UpdateMediaTypeNotice.
         */
        public static UpdateMediaTypeNotice parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateMediaTypeNotice(), data);
        }

        /**
         * Zeros the three fields and invalidates the cached size.
         */
        public UpdateMediaTypeNotice clear() {
            sid = 0L;
            mediaType = 0;
            operaUid = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: sid 1, mediaType 3 and operaUid 0 give 2 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            if (this.mediaType != 0) {
              size += CodedOutputByteBufferNano.computeInt32Size(2, this.mediaType);
            }
            if (this.operaUid != 0L) {
              size += CodedOutputByteBufferNano.computeInt64Size(3, this.operaUid);
            }
            return size;
        }

        /**
         * Writes sid, mediaType and operaUid in order, skipping zeros; mediaType is written
         * unfiltered.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sid != 0L) {
              output.writeInt64(1, this.sid);
            }
            if (this.mediaType != 0) {
              output.writeInt32(2, this.mediaType);
            }
            if (this.operaUid != 0L) {
              output.writeInt64(3, this.operaUid);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags 8, 16 and 24 until end of input.
         */
        @Override
        public UpdateMediaTypeNotice mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                    // Unknown tags are skipped and discarded.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                        case 8: {
                            this.sid = input.readInt64();
                            break;
                        }
                        // Tag 16 is field 2. The full varint is read before filtering, so the read
                        // position after this case is right whether or not the value is stored.
                        case 16: {
                            // Unknown enum values are ignored
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    this.mediaType = value;
                                    break;
                            }
                            break;
                        }
                        // Tag 24 is operaUid, field 3.
                        case 24: {
                            this.operaUid = input.readInt64();
                            break;
                        }
                }
            }
        }

        /**
         * Parses the stream into a new UpdateMediaTypeNotice.
         */
        public static UpdateMediaTypeNotice parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UpdateMediaTypeNotice().mergeFrom(input);
        }
    }

    /**
     * Request with a string bzSid in field 1 and an int32 liveBzType in field 2. Here the channel
     * key is a string rather than the int64 sid used elsewhere.
     */
    final class GetLiveParametersReq extends MessageNano {
        /**
         * Shared empty array, set once under InternalNano.LAZY_INIT_LOCK.
         */
        public static volatile GetLiveParametersReq[] _emptyArray;
        /**
         * 频道id
         */
        public String bzSid;
        /**
         * 直播类型
         */
        public int liveBzType;

        /**
         * Calls clear so that bzSid is empty rather than null.
         */
        public GetLiveParametersReq() {
            clear();
        }

        /**
         * Double-checked lazy creation of the shared zero-length array.
         */
        public static GetLiveParametersReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveParametersReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a full array through MessageNano.mergeFrom.
         */
        public static GetLiveParametersReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveParametersReq(), data);
        }

        /**
         * Parses the stream into a new GetLiveParametersReq.
         */
        public static GetLiveParametersReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetLiveParametersReq().mergeFrom(input);
        }

        /**
         * Empties bzSid, zeros liveBzType and invalidates cachedSize.
         */
        public GetLiveParametersReq clear() {
            bzSid = "";
            liveBzType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: bzSid "123" gives 1 + 1 + 3 = 5 bytes, and liveBzType 1 adds 2, so 7 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.bzSid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.bzSid);
            }
            if (this.liveBzType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, this.liveBzType);
            }
            return size;
        }

        /**
         * Writes bzSid, then liveBzType, skipping defaults.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.bzSid.equals("")) {
                output.writeString(1, this.bzSid);
            }
            if (this.liveBzType != 0) {
                output.writeInt32(2, this.liveBzType);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until 0; tag 10 is bzSid and tag 16 is liveBzType.
         */
        @Override
        public GetLiveParametersReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 as a length-delimited string.
                    case 10: {
                        this.bzSid = input.readString();
                        break;
                    }
                    case 16: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    // Unmatched tags, handled last here, are skipped and dropped. A false result
                    // from parseUnknownField, for an end-group tag, ends parsing.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Response with code (1), message (2), token (3), mediaStreamId (4) and mediaStreamUid (5);
     * every field but code is a string.
     */
    final class GetLiveParametersResp extends MessageNano {
        /**
         * Shared zero-length array, created lazily.
         */
        public static volatile GetLiveParametersResp[] _emptyArray;
        /**
         * 错误码
         */
        public int code;
        /**
         * 错误信息
         */
        public String message;
        /**
         * token
         */
        public String token;
        /**
         * 推流id
         */
        public String mediaStreamId;
        /**
         * 推流uid
         */
        public String mediaStreamUid;

        /**
         * Calls clear so that all four strings start empty.
         */
        public GetLiveParametersResp() {
            clear();
        }

        /**
         * Builds the shared empty array on the first call.
         */
        public static GetLiveParametersResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveParametersResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a byte array into a new GetLiveParametersResp.
         */
        public static GetLiveParametersResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveParametersResp(), data);
        }

        /**
         * Parses the stream into a new GetLiveParametersResp.
         */
        public static GetLiveParametersResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetLiveParametersResp().mergeFrom(input);
        }

        /**
         * Zeros code, empties the four strings and invalidates the cached size.
         */
        public GetLiveParametersResp clear() {
            code = 0;
            message = "";
            token = "";
            mediaStreamId = "";
            mediaStreamUid = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: only token "abc" set gives 1 + 1 + 3 = 5 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }
            if (!this.token.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, this.token);
            }
            if (!this.mediaStreamId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, this.mediaStreamId);
            }
            if (!this.mediaStreamUid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, this.mediaStreamUid);
            }
            return size;
        }

        /**
         * Writes the fields in order 1 to 5, skipping the zero code and empty strings.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (!this.token.equals("")) {
                output.writeString(3, this.token);
            }
            if (!this.mediaStreamId.equals("")) {
                output.writeString(4, this.mediaStreamId);
            }
            if (!this.mediaStreamUid.equals("")) {
                output.writeString(5, this.mediaStreamUid);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags 8, 18, 26, 34 and 42 into the five fields.
         */
        @Override
        public GetLiveParametersResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    // Tag 26 is token, field 3.
                    case 26: {
                        this.token = input.readString();
                        break;
                    }
                    // Tag 34 is field 4 (4 << 3 | 2), a length-delimited string.
                    case 34: {
                        this.mediaStreamId = input.readString();
                        break;
                    }
                    // Tag 42 is field 5 (5 << 3 | 2).
                    case 42: {
                        this.mediaStreamUid = input.readString();
                        break;
                    }
                    // Any other tag is skipped and not kept.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Request with ten fields: three strings, liveBzType, mediaType, a repeated int32
     * interconnectPosition in field 6, three more strings, and liveMode in field 10. mediaType and
     * liveMode are range-checked on parsing, and the repeated field is accepted in both packed and
     * unpacked form.
     */
    final class StartLiveV2Req extends MessageNano {
        /**
         * Shared zero-length array, assigned lazily.
         */
        public static volatile StartLiveV2Req[] _emptyArray;
        /**
         * 直播标题
         */
        public String title;
        /**
         * 视频封面
         */
        public String uploadCoverUrl;
        /**
         * 动态字段
         */
        public String extend;
        /**
         * 直播类型
         */
        public int liveBzType;
        /**
         * Int32 field 5, kept on parsing only for 0 to 3.
         */
        public int mediaType;
        /**
         * 连麦位置
         */
        public int[] interconnectPosition;
        /**
         * 媒体推流id
         */
        public String mediaStreamId;
        /**
         * 媒体推流uid
         */
        public String mediaStreamUid;
        /**
         * 频道id
         */
        public String bzSid;
        /**
         * 开播模式
         */
        public int liveMode;

        /**
         * Calls clear so that strings are empty and interconnectPosition is the shared empty
         * array.
         */
        public StartLiveV2Req() {
            clear();
        }

        /**
         * Returns the shared empty array, creating it once.
         */
        public static StartLiveV2Req[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartLiveV2Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a byte array into a new StartLiveV2Req.
         */
        public static StartLiveV2Req parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartLiveV2Req(), data);
        }

        /**
         * Parses the stream into a new StartLiveV2Req.
         */
        public static StartLiveV2Req parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new StartLiveV2Req().mergeFrom(input);
        }

        /**
         * Points interconnectPosition at the library's shared empty int array instead of
         * allocating. Parsing always builds a new array rather than writing into the existing one,
         * and a zero-length array has no slots to write.
         */
        public StartLiveV2Req clear() {
            title = "";
            uploadCoverUrl = "";
            extend = "";
            liveBzType = 0;
            mediaType = 0;
            interconnectPosition = WireFormatNano.EMPTY_INT_ARRAY;
            mediaStreamId = "";
            mediaStreamUid = "";
            bzSid = "";
            liveMode = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Sums all ten fields under the same tests writeTo uses.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.title);
            }
            if (!this.uploadCoverUrl.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.uploadCoverUrl);
            }
            if (!this.extend.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, this.extend);
            }
            if (this.liveBzType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(4, this.liveBzType);
            }
            if (this.mediaType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(5, this.mediaType);
            }
            // Counts field 6 in unpacked form: each element gets its own one-byte tag (48, since 6
            // << 3 | 0 is below 128) plus its varint. Example: [1, 300] gives 1 + 2 data bytes and
            // 2 tag bytes, 5 in all; a negative element costs 10 data bytes.
            if (this.interconnectPosition != null && this.interconnectPosition.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.interconnectPosition.length; i++) {
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.interconnectPosition[i]);
                }
                size += dataSize;
                size += 1 * this.interconnectPosition.length;
            }
            if (!this.mediaStreamId.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(7, this.mediaStreamId);
            }
            if (!this.mediaStreamUid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(8, this.mediaStreamUid);
            }
            if (!this.bzSid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(9, this.bzSid);
            }
            // Field 10 still has a one-byte tag (80).
            if (this.liveMode != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(10, this.liveMode);
            }
            return size;
        }

        /**
         * Writes all ten fields in field-number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.uploadCoverUrl.equals("")) {
                output.writeString(2, this.uploadCoverUrl);
            }
            if (!this.extend.equals("")) {
                output.writeString(3, this.extend);
            }
            if (this.liveBzType != 0) {
                output.writeInt32(4, this.liveBzType);
            }
            if (this.mediaType != 0) {
                output.writeInt32(5, this.mediaType);
            }
            // Writes one tag and value pair per element, the unpacked form that
            // computeSerializedSize counts.
            if (this.interconnectPosition != null && this.interconnectPosition.length > 0) {
                for (int i = 0; i < this.interconnectPosition.length; i++) {
                    output.writeInt32(6, this.interconnectPosition[i]);
                }
            }
            if (!this.mediaStreamId.equals("")) {
                output.writeString(7, this.mediaStreamId);
            }
            if (!this.mediaStreamUid.equals("")) {
                output.writeString(8, this.mediaStreamUid);
            }
            if (!this.bzSid.equals("")) {
                output.writeString(9, this.bzSid);
            }
            if (this.liveMode != 0) {
                output.writeInt32(10, this.liveMode);
            }
            super.writeTo(output);
        }

        /**
         * Reads all ten fields. Field 6 can arrive under tag 48 (one element per entry) or tag 50
         * (packed), and both append.
         */
        @Override
        public StartLiveV2Req mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.title = input.readString();
                        break;
                    }
                    case 18: {
                        this.uploadCoverUrl = input.readString();
                        break;
                    }
                    case 26: {
                        this.extend = input.readString();
                        break;
                    }
                    case 32: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    // Tag 40 is mediaType, field 5. The value is read before the check, and one
                    // outside 0 to 3 leaves mediaType unchanged.
                    case 40: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.mediaType = value;
                                break;
                        }
                        break;
                    }
                    // Tag 48 is an unpacked element of field 6. getRepeatedFieldArrayLength counts
                    // this entry and each directly following tag-48 entry, then rewinds, so one
                    // new array holds the old elements and the whole run. Example: existing [4]
                    // and three entries 1, 2, 3 give a 4-slot array [4, 1, 2, 3].
                    case 48: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                        // A null array counts as empty, which covers a caller having set the
                        // public field to null.
                        int i = this.interconnectPosition == null ? 0 : this.interconnectPosition.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.interconnectPosition, 0, newArray, 0, i);
                        }
                        // Each element but the last is followed by a tag already known to be 48,
                        // which is read to move past it. The last value is read without taking a
                        // tag, so the outer loop's readTag sees whatever comes next.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        this.interconnectPosition = newArray;
                        break;
                    }
                    // Tag 50 is field 6 in packed form (6 << 3 | 2): one length prefix, then bare
                    // varints.
                    case 50: {
                        int length = input.readRawVarint32();
                        // The limit confines the counting pass to the packed bytes. The previous
                        // limit is kept in limit and restored by popLimit at the end.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // Counts the elements by decoding them, since varints vary in width, then
                        // rewinds to decode them again into the array. Example: three bytes
                        // encoding 1 and 300 give a count of 2.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        // Appends after any elements already present, so packed and unpacked runs
                        // of field 6 in one message add up in input order.
                        int i = this.interconnectPosition == null ? 0 : this.interconnectPosition.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.interconnectPosition, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt32();
                        }
                        this.interconnectPosition = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 58: {
                        this.mediaStreamId = input.readString();
                        break;
                    }
                    case 66: {
                        this.mediaStreamUid = input.readString();
                        break;
                    }
                    case 74: {
                        this.bzSid = input.readString();
                        break;
                    }
                    // Tag 80 is liveMode, field 10; only 0, 1 and 2 are stored.
                    case 80: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.liveMode = value;
                                break;
                        }
                        break;
                    }
                    // Unknown tags are skipped and dropped.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Response with code, message, int64 sid, int64 liveStartTime, extend, liveBzType and int64
     * liveHistoryId in fields 1 to 7, plus a repeated string pushCDNUrl in field 8.
     */
    final class StartLiveV2Resp extends MessageNano {
        /**
         * Shared zero-length array, created lazily.
         */
        public static volatile StartLiveV2Resp[] _emptyArray;
        /**
         * 错误码
         */
        public int code;
        /**
         * 错误信息
         */
        public String message;
        /**
         * sid
         */
        public long sid;
        /**
         * Int64 field 4, omitted when 0.
         */
        public long liveStartTime;

        /**
         * String field 5.
         */
        public String extend;

        public int liveBzType;

        /**
         * Repeated string field 8. Null elements are skipped when sizing and when writing, so they
         * do not reach the wire.
         */
        public java.lang.String[] pushCDNUrl;

        /**
         * Int64 field 7. It is declared after pushCDNUrl but written before it, since output
         * follows field numbers.
         */
        public long liveHistoryId;

        /**
         * Calls clear so that pushCDNUrl starts as the shared empty string array.
         */
        public StartLiveV2Resp() {
            clear();
        }

        public static StartLiveV2Resp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartLiveV2Resp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static StartLiveV2Resp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartLiveV2Resp(), data);
        }

        public static StartLiveV2Resp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new StartLiveV2Resp().mergeFrom(input);
        }

        /**
         * Resets the scalars and strings and points pushCDNUrl at the shared empty string array.
         */
        public StartLiveV2Resp clear() {
            code = 0;
            message = "";
            sid = 0L;
            liveStartTime = 0L;
            extend = "";
            liveBzType = 0;
            liveHistoryId = 0L;
            pushCDNUrl = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Adds up fields 1 to 8 under the same tests writeTo uses.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }
            // Compares a long with the int 0, which Java widens to 0L, so this is the same test as
            // sid != 0L.
            if (this.sid != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(3, this.sid);
            }
            if (this.liveStartTime != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(4, this.liveStartTime);
            }
            if (!this.extend.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(5, this.extend);
            }
            if (this.liveBzType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(6, this.liveBzType);
            }
            if (this.liveHistoryId != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(7, this.liveHistoryId);
            }
            // Each non-null element costs one tag byte (66 is below 128) plus a varint length and
            // its UTF-8 bytes. Example: {"a", null, "bc"} gives dataCount 2 and dataSize 2 + 3, so
            // 7 bytes.
            if (this.pushCDNUrl != null && this.pushCDNUrl.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.pushCDNUrl.length; i++) {
                    java.lang.String element = this.pushCDNUrl[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            return size;
        }

        /**
         * Writes fields 1 to 7 and then the list, in field-number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.sid != 0) {
                output.writeInt64(3, this.sid);
            }
            if (this.liveStartTime != 0) {
                output.writeInt64(4, this.liveStartTime);
            }
            if (!this.extend.equals("")) {
                output.writeString(5, this.extend);
            }
            if (this.liveBzType != 0) {
                output.writeInt32(6, this.liveBzType);
            }
            if (this.liveHistoryId != 0) {
                output.writeInt64(7, this.liveHistoryId);
            }
            // Writes each non-null element under tag 66 as its own entry, in array order.
            if (this.pushCDNUrl != null && this.pushCDNUrl.length > 0) {
                for (int i = 0; i < this.pushCDNUrl.length; i++) {
                    java.lang.String element = this.pushCDNUrl[i];
                    if (element != null) {
                        output.writeString(8, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Reads the eight fields; field 8 elements accumulate across the input.
         */
        @Override
        public StartLiveV2Resp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    case 24: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.liveStartTime = input.readInt64();
                        break;
                    }
                    case 42: {
                        this.extend = input.readString();
                        break;
                    }
                    case 48: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.liveHistoryId = input.readInt64();
                        break;
                    }
                    // Tag 66 is one element of field 8. The run of directly following tag-66
                    // entries is counted in advance, one array sized for old plus new elements is
                    // built, and elements are appended after earlier ones. Example: existing {"a"}
                    // and two entries "b", "c" give {"a", "b", "c"}.
                    case 66: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = this.pushCDNUrl == null ? 0 : this.pushCDNUrl.length;
                        java.lang.String[] newArray = new java.lang.String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.pushCDNUrl, 0, newArray, 0, i);
                        }
                        // Reads each string but the last together with the next tag, which is
                        // known to be 66. The last is read alone so the outer loop sees the tag
                        // that follows.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.pushCDNUrl = newArray;
                        break;
                    }
                    // Any other tag is skipped and discarded.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }


    /**
     * 切换房间交互响应
     */
    final class ChangeLiveRoomTypeResp extends MessageNano  {
        /**
         * Response with code (1), message (2) and extend (3), all skipped on the wire when at
         * their defaults.
         */
        public static volatile ChangeLiveRoomTypeResp[] _emptyArray;
        /**
         * 错误码
         */
        public int code;
        /**
         * 错误信息
         */
        public String message;
        /**
         * 拓展字段
         */
        public String extend;

        /**
         * Builds the shared empty array under InternalNano.LAZY_INIT_LOCK on first use.
         */
        public static ChangeLiveRoomTypeResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChangeLiveRoomTypeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so that both strings start empty.
         */
        public ChangeLiveRoomTypeResp() {
            clear();
        }

        /**
         * Parses a byte array into a new ChangeLiveRoomTypeResp.
         */
        public static ChangeLiveRoomTypeResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChangeLiveRoomTypeResp(), data);
        }

        /**
         * Zeros code, empties message and extend, and invalidates the cached size.
         */
        public ChangeLiveRoomTypeResp clear() {
            code = 0;
            message = "";
            extend = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: code 1 and extend "{}" give 2 + 4 = 6 bytes with an empty message.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (!extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, extend);
            }
            return size;
        }

        /**
         * Writes code, message and extend in order when set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (!extend.equals("")) {
                output.writeString(3, extend);
            }
            super.writeTo(output);
        }

        /**
         * Parses the stream into a new ChangeLiveRoomTypeResp.
         */
        public static ChangeLiveRoomTypeResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ChangeLiveRoomTypeResp().mergeFrom(input);
        }

        /**
         * Reads tags 8, 18 and 26 until end of input; others are skipped.
         */
        @Override
        public ChangeLiveRoomTypeResp mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    // Tag 26 is extend, field 3.
                    case 26: {
                        this.extend = input.readString();
                        break;
                    }
                    // Unmatched tags are skipped and not kept.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * 切换房间交互请求
     */
    final class ChangeLiveRoomTypeReq extends MessageNano  {
        /**
         * Request with int64 sid (1), four int32 type fields (2 to 5) and a string extend (6).
         * None of the int32 fields is range-checked on parsing.
         */
        public static volatile ChangeLiveRoomTypeReq[] _emptyArray;
        /**
         * sid
         */
        public long sid;
        /**
         * 目标直播业务类型
         */
        public int targetLiveBzType;
        /**
         * 定位位置比例缩放类型
         */
        public int positionStretchType;
        /**
         * 原交互业务类型
         */
        public int originInterconnectBzType;
        /**
         * 目标交互业务类型
         */
        public int targetInterconnectBzType;
        /**
         * 拓展字段
         */
        public String extend;

        /**
         * Double-checked lazy creation of the shared empty array.
         */
        public static ChangeLiveRoomTypeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChangeLiveRoomTypeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so that every field has its default.
         */
        public ChangeLiveRoomTypeReq() {
            clear();
        }

        /**
         * Parses a byte array into a new ChangeLiveRoomTypeReq.
         */
        public static ChangeLiveRoomTypeReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChangeLiveRoomTypeReq(), data);
        }

        /**
         * Zeros sid and the four ints, empties extend, and invalidates cachedSize.
         */
        public ChangeLiveRoomTypeReq clear() {
            sid = 0L;
            targetLiveBzType = 0;
            positionStretchType = 0;
            originInterconnectBzType = 0;
            targetInterconnectBzType = 0;
            extend = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: sid 1, targetLiveBzType 2 and extend "e" give 2 + 2 + 3 = 7 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, sid);
            }
            if (targetLiveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, targetLiveBzType);
            }
            if (positionStretchType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, positionStretchType);
            }
            if (originInterconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, originInterconnectBzType);
            }
            if (targetInterconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, targetInterconnectBzType);
            }
            if (!extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, extend);
            }
            return size;
        }

        /**
         * Writes fields 1 to 6 in order, skipping defaults.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            if (targetLiveBzType != 0) {
                output.writeInt32(2, targetLiveBzType);
            }
            if (positionStretchType != 0) {
                output.writeInt32(3, positionStretchType);
            }
            if (originInterconnectBzType != 0) {
                output.writeInt32(4, originInterconnectBzType);
            }
            if (targetInterconnectBzType != 0) {
                output.writeInt32(5, targetInterconnectBzType);
            }
            if (!extend.equals("")) {
                output.writeString(6, extend);
            }
            super.writeTo(output);
        }

        /**
         * Parses the stream into a new ChangeLiveRoomTypeReq.
         */
        public static ChangeLiveRoomTypeReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ChangeLiveRoomTypeReq().mergeFrom(input);
        }

        /**
         * Reads tags 8, 16, 24, 32, 40 and 50 into fields 1 to 6.
         */
        @Override
        public ChangeLiveRoomTypeReq mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.targetLiveBzType = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.positionStretchType = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.originInterconnectBzType = input.readInt32();
                        break;
                    }
                    // Tag 40 is field 5 (5 << 3 | 0).
                    case 40: {
                        this.targetInterconnectBzType = input.readInt32();
                        break;
                    }
                    // Tag 50 here is field 6 as a string (6 << 3 | 2). In StartLiveV2Req the same
                    // tag is the packed form of its int32 field 6, so a tag's meaning depends on
                    // the message type.
                    case 50: {
                        this.extend = input.readString();
                        break;
                    }
                    // Unknown tags are skipped and lost.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * 多维度更新流媒体类型-响应
     */
    final class UpdateMediaTypeResp extends MessageNano  {
        /**
         * Shared empty array for UpdateMediaTypeResp, which carries code in field 1 and message in
         * field 2.
         */
        public static volatile UpdateMediaTypeResp[] _emptyArray;
        /**
         * 错误码
         */
        public int code;
        /**
         * 错误信息
         */
        public String message;

        /**
         * Creates the shared array once, with a second null check inside the lock.
         */
        public static UpdateMediaTypeResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateMediaTypeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so that message starts empty.
         */
        public UpdateMediaTypeResp() {
            clear();
        }

        /**
         * Parses a byte array into a new UpdateMediaTypeResp.
         */
        public static UpdateMediaTypeResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateMediaTypeResp(), data);
        }

        /**
         * Resets code and message and invalidates the cached size.
         */
        public UpdateMediaTypeResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: code 2 and message "x" give 2 + 3 = 5 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            return size;
        }

        /**
         * Writes code, then message, when set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        /**
         * Parses the stream into a new UpdateMediaTypeResp.
         */
        public static UpdateMediaTypeResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UpdateMediaTypeResp().mergeFrom(input);
        }

        /**
         * Reads tags 8 and 18 until end of input.
         */
        @Override
        public UpdateMediaTypeResp mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    // Unknown tags are skipped and discarded.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * 多维度更新流媒体类型-请求
     */
    final class UpdateMediaTypeReq extends MessageNano  {
        /**
         * Request with int64 sid (1), int32 mediaType (2, filtered to 0 to 3 on parsing) and int64
         * updateUid (3). It has the same field numbers and types as UpdateMediaTypeNotice, whose
         * third field is named operaUid.
         */
        public static volatile UpdateMediaTypeReq[] _emptyArray;
        /**
         * sid
         */
        public long sid;
        /**
         * 流媒体类型
         */
        public int mediaType;
        /**
         * 操作人uid
         */
        public long updateUid;

        /**
         * Lazily creates the shared empty array.
         */
        public static UpdateMediaTypeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateMediaTypeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so that the three fields start at 0.
         */
        public UpdateMediaTypeReq() {
            clear();
        }

        /**
         * Parses a byte array into a new UpdateMediaTypeReq.
         */
        public static UpdateMediaTypeReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateMediaTypeReq(), data);
        }

        /**
         * Zeros sid, mediaType and updateUid and invalidates cachedSize.
         */
        public UpdateMediaTypeReq clear() {
            sid = 0L;
            mediaType = 0;
            updateUid = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: sid 1 and mediaType 1 give 2 + 2 = 4 bytes when updateUid is 0.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, sid);
            }
            if (mediaType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, mediaType);
            }
            if (updateUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, updateUid);
            }
            return size;
        }

        /**
         * Writes the three fields in order, skipping zeros.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            if (mediaType != 0) {
                output.writeInt32(2, mediaType);
            }
            if (updateUid != 0L) {
                output.writeInt64(3, updateUid);
            }
            super.writeTo(output);
        }

        /**
         * Parses the stream into a new UpdateMediaTypeReq.
         */
        public static UpdateMediaTypeReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UpdateMediaTypeReq().mergeFrom(input);
        }

        /**
         * Reads tags 8, 16 and 24 until end of input.
         */
        @Override
        public UpdateMediaTypeReq mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.sid = input.readInt64();
                        break;
                    }
                    // Tag 16 is mediaType. Values outside 0 to 3 are read and dropped, leaving the
                    // field as it was.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.mediaType = value;
                                break;
                        }
                        break;
                    }
                    // Tag 24 is updateUid, field 3.
                    case 24: {
                        this.updateUid = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * 流停推CDN响应
     */
    final class StreamStopCDNResp extends MessageNano  {
        /**
         * Shared empty array for StreamStopCDNResp, which carries code in field 1 and message in
         * field 2.
         */
        public static volatile StreamStopCDNResp[] _emptyArray;
        /**
         * 错误码
         */
        public int code;
        /**
         * 错误信息
         */
        public String message;

        /**
         * Creates the shared array on first demand.
         */
        public static StreamStopCDNResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StreamStopCDNResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so that message is non-null.
         */
        public StreamStopCDNResp() {
            clear();
        }

        /**
         * Parses a byte array into a new StreamStopCDNResp.
         */
        public static StreamStopCDNResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StreamStopCDNResp(), data);
        }

        /**
         * Resets code and message and marks the size as unknown.
         */
        public StreamStopCDNResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: code 0 and message "ok" give 1 + 1 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            return size;
        }

        /**
         * Writes code, then message, when set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        /**
         * Parses the stream into a new StreamStopCDNResp.
         */
        public static StreamStopCDNResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new StreamStopCDNResp().mergeFrom(input);
        }

        /**
         * Reads tags 8 and 18; all others are skipped.
         */
        @Override
        public StreamStopCDNResp mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * 流停推CDN请求
     */
    final class StreamStopCDNReq extends MessageNano  {
        /**
         * Request with a single string field, bzSid in field 1. With bzSid empty, the message
         * encodes to zero bytes.
         */
        public static volatile StreamStopCDNReq[] _emptyArray;
        /**
         * biz_sid
         */
        public String bzSid;

        /**
         * Lazily creates the shared empty array.
         */
        public static StreamStopCDNReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StreamStopCDNReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so that bzSid is an empty string.
         */
        public StreamStopCDNReq() {
            clear();
        }

        /**
         * Parses a byte array into a new StreamStopCDNReq.
         */
        public static StreamStopCDNReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StreamStopCDNReq(), data);
        }

        /**
         * Empties bzSid and invalidates the cached size.
         */
        public StreamStopCDNReq clear() {
            bzSid = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Zero when bzSid is empty, otherwise tag, length varint and UTF-8 bytes. Example: "room"
         * gives 1 + 1 + 4 = 6 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!bzSid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, bzSid);
            }
            return size;
        }

        /**
         * Writes bzSid when it is non-empty.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!bzSid.equals("")) {
                output.writeString(1, bzSid);
            }
            super.writeTo(output);
        }

        /**
         * Parses the stream into a new StreamStopCDNReq.
         */
        public static StreamStopCDNReq parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new StreamStopCDNReq().mergeFrom(input);
        }

        /**
         * Reads tag 10 into bzSid and skips everything else.
         */
        @Override
        public StreamStopCDNReq mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, a length-delimited string.
                    case 10: {
                        this.bzSid = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * 流推CDN响应
     */
    final class StreamPushCDNResp extends MessageNano  {
        /**
         * Shared empty array for StreamPushCDNResp, which carries code in field 1 and message in
         * field 2.
         */
        public static volatile StreamPushCDNResp[] _emptyArray;
        /**
         * 错误码
         */
        public int code;
        /**
         * 错误信息
         */
        public String message;

        /**
         * Builds the shared array once under the library lock.
         */
        public static StreamPushCDNResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StreamPushCDNResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so that message starts empty.
         */
        public StreamPushCDNResp() {
            clear();
        }

        /**
         * Parses a byte array into a new StreamPushCDNResp.
         */
        public static StreamPushCDNResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StreamPushCDNResp(), data);
        }

        /**
         * Resets both fields and invalidates cachedSize.
         */
        public StreamPushCDNResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: code 300 gives 1 tag byte plus 2 varint bytes, so 3 bytes, when message is
         * empty.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            return size;
        }

        /**
         * Writes code and message in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        /**
         * Parses the stream into a new StreamPushCDNResp.
         */
        public static StreamPushCDNResp parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new StreamPushCDNResp().mergeFrom(input);
        }

        /**
         * Reads tags 8 and 18 until end of input.
         */
        @Override
        public StreamPushCDNResp mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }


    /**
     * Request with a string bzSid (1), an int32 mediaType (2) and a nested
     * LpfHeartbeat.ConfigMediaParam message (3).
     */
    public static final class StreamPushCDNReq extends
            com.google.protobuf.nano.MessageNano {

        /**
         * Shared zero-length array, published via volatile.
         */
        public static volatile StreamPushCDNReq[] _emptyArray;
        public static StreamPushCDNReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StreamPushCDNReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string bzSid = 1;
        public String bzSid;

        // mediaType = 2; only values 0 to 3 are read
        public int mediaType;

        // optional ConfigMediaParam configMediaParam = 3;
        public LpfHeartbeat.ConfigMediaParam configMediaParam;

        /**
         * Calls clear so that bzSid is empty and configMediaParam is null.
         */
        public StreamPushCDNReq() {
            clear();
        }

        /**
         * Sets configMediaParam to null, so the nested message is omitted until a caller assigns
         * one.
         */
        public StreamPushCDNReq clear() {
            bzSid = "";
            mediaType = 0;
            configMediaParam = null;
            cachedSize = -1;
            return this;
        }

        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.bzSid.equals("")) {
                output.writeString(1, this.bzSid);
            }
            if (this.mediaType != 0) {
                output.writeInt32(2, this.mediaType);
            }
            if (this.configMediaParam != null) {
                output.writeMessage(3, this.configMediaParam);
            }
            super.writeTo(output);
        }

        /**
         * A non-null configMediaParam adds 1 tag byte, a varint length and the nested message's
         * own size via computeMessageSize.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.bzSid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.bzSid);
            }
            if (this.mediaType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, this.mediaType);
            }
            if (this.configMediaParam != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(3, this.configMediaParam);
            }
            return size;
        }

        /**
         * Reads bzSid, mediaType and the nested message until end of input.
         */
        @Override
        public StreamPushCDNReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        bzSid = input.readString();
                        break;
                    }
                    // Tag 16 is mediaType, field 2, stored only for 0 to 3.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                mediaType = value;
                                break;
                        }
                        break;
                    }
                    // Tag 26 is field 3. A missing nested message is created and an existing one
                    // is merged into; readMessage bounds the nested parse by its length prefix.
                    case 26: {
                        if (configMediaParam == null) {
                            configMediaParam = new LpfHeartbeat.ConfigMediaParam();
                        }
                        input.readMessage(configMediaParam);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new StreamPushCDNReq.
         */
        public static StreamPushCDNReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new StreamPushCDNReq(), data);
        }

        /**
         * Parses the stream into a new StreamPushCDNReq.
         */
        public static StreamPushCDNReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new StreamPushCDNReq().mergeFrom(input);
        }
    }

    /**
     * Response with code (1), message (2), int32 result (3) and extend (4).
     */
    public static final class CheckLivePermissionResp extends
            com.google.protobuf.nano.MessageNano {

        /**
         * Shared empty array, created once.
         */
        public static volatile CheckLivePermissionResp[] _emptyArray;
        public static CheckLivePermissionResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckLivePermissionResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 code = 1;
        public int code;

        // optional string message = 2;
        public String message;

        // optional int32 result = 3;
        public int result;

        // optional string extend = 4;
        public String extend;

        /**
         * Calls clear so that both strings start empty.
         */
        public CheckLivePermissionResp() {
            clear();
        }

        /**
         * Zeros code and result, empties message and extend, and invalidates the cached size.
         */
        public CheckLivePermissionResp clear() {
            code = 0;
            message = "";
            result = 0;
            extend = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the four fields in order, skipping defaults; it overrides MessageNano.writeTo
         * even without the annotation.
         */
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.result != 0) {
                output.writeInt32(3, this.result);
            }
            if (!this.extend.equals("")) {
                output.writeString(4, this.extend);
            }
            super.writeTo(output);
        }

        /**
         * Example: result 1 and extend "{}" give 2 + 4 = 6 bytes when code and message are
         * default.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }
            if (this.result != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, this.result);
            }
            if (!this.extend.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(4, this.extend);
            }
            return size;
        }

        /**
         * Reads tags 8, 18, 24 and 34 until end of input.
         */
        @Override
        public CheckLivePermissionResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // Tag 24 is result, field 3, accepted as any int32.
                    case 24: {
                        result = input.readInt32();
                        break;
                    }
                    // Tag 34 is extend, field 4 (4 << 3 | 2).
                    case 34: {
                        extend = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new CheckLivePermissionResp.
         */
        public static CheckLivePermissionResp parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new CheckLivePermissionResp(), data);
        }

        /**
         * Parses the stream into a new CheckLivePermissionResp.
         */
        public static CheckLivePermissionResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CheckLivePermissionResp().mergeFrom(input);
        }
    }

    /**
     * Request with a single int32 liveBzType in field 1; with liveBzType 0 it serializes to zero
     * bytes.
     */
    public static final class CheckLivePermissionReq extends
            com.google.protobuf.nano.MessageNano {

        /**
         * Shared empty array, assigned lazily.
         */
        public static volatile CheckLivePermissionReq[] _emptyArray;
        public static CheckLivePermissionReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckLivePermissionReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 liveBzType = 1;
        public int liveBzType;

        /**
         * Calls clear so that liveBzType starts at 0.
         */
        public CheckLivePermissionReq() {
            clear();
        }

        /**
         * Zeros liveBzType and invalidates the cached size.
         */
        public CheckLivePermissionReq clear() {
            liveBzType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes liveBzType when it is nonzero.
         */
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.liveBzType != 0) {
                output.writeInt32(1, this.liveBzType);
            }
            super.writeTo(output);
        }

        /**
         * Example: liveBzType 300 gives 1 tag byte plus 2 varint bytes, so 3 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.liveBzType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.liveBzType);
            }
            return size;
        }

        /**
         * Reads tag 8 into liveBzType; everything else is skipped.
         */
        @Override
        public CheckLivePermissionReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1, stored without a range check.
                    case 8: {
                        liveBzType = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new CheckLivePermissionReq.
         */
        public static CheckLivePermissionReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new CheckLivePermissionReq(), data);
        }

        /**
         * Parses the stream into a new CheckLivePermissionReq.
         */
        public static CheckLivePermissionReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new CheckLivePermissionReq().mergeFrom(input);
        }
    }

    /**
     * Response with code (1), message (2) and token (3).
     */
    public static final class GetLiveTokenResp extends
            com.google.protobuf.nano.MessageNano {

        /**
         * Shared empty array, built once under InternalNano.LAZY_INIT_LOCK.
         */
        public static volatile GetLiveTokenResp[] _emptyArray;
        public static GetLiveTokenResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveTokenResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 code = 1;
        public int code;

        // optional string message = 2;
        public String message;

        // optional string token = 3;
        public String token;

        /**
         * Calls clear so that message and token start empty.
         */
        public GetLiveTokenResp() {
            clear();
        }

        /**
         * Zeros code, empties message and token, and invalidates cachedSize.
         */
        public GetLiveTokenResp clear() {
            code = 0;
            message = "";
            token = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the three fields in order when set.
         */
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (!this.token.equals("")) {
                output.writeString(3, this.token);
            }
            super.writeTo(output);
        }

        /**
         * Example: token of 20 ASCII chars gives 1 + 1 + 20 = 22 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }
            if (!this.token.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, this.token);
            }
            return size;
        }

        /**
         * Reads tags 8, 18 and 26 until end of input.
         */
        @Override
        public GetLiveTokenResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // Tag 26 is token, field 3.
                    case 26: {
                        token = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new GetLiveTokenResp.
         */
        public static GetLiveTokenResp parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GetLiveTokenResp(), data);
        }

        /**
         * Parses the stream into a new GetLiveTokenResp.
         */
        public static GetLiveTokenResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetLiveTokenResp().mergeFrom(input);
        }
    }

    /**
     * Request with int64 sid in field 1 and int32 mediaType in field 2.
     */
    public static final class GetLiveTokenReq extends
            com.google.protobuf.nano.MessageNano {

        /**
         * Shared empty array, created lazily.
         */
        public static volatile GetLiveTokenReq[] _emptyArray;
        public static GetLiveTokenReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveTokenReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int64 sid = 1;
        public long sid;

        // mediaType = 2; only values 0 to 3 are read
        public int mediaType;

        /**
         * Calls clear so that both fields start at 0.
         */
        public GetLiveTokenReq() {
            clear();
        }

        /**
         * Zeros sid and mediaType and invalidates the cached size.
         */
        public GetLiveTokenReq clear() {
            sid = 0L;
            mediaType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes sid and mediaType when nonzero; mediaType is written even outside 0 to 3.
         */
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            if (this.mediaType != 0) {
                output.writeInt32(2, this.mediaType);
            }
            super.writeTo(output);
        }

        /**
         * Example: sid 1 and mediaType 2 give 2 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(1, this.sid);
            }
            if (this.mediaType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, this.mediaType);
            }
            return size;
        }

        /**
         * Reads tags 8 and 16 until end of input.
         */
        @Override
        public GetLiveTokenReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    // Tag 16 is mediaType. The value is consumed, then stored only for 0 to 3.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                mediaType = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new GetLiveTokenReq.
         */
        public static GetLiveTokenReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new GetLiveTokenReq(), data);
        }

        /**
         * Parses the stream into a new GetLiveTokenReq.
         */
        public static GetLiveTokenReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetLiveTokenReq().mergeFrom(input);
        }
    }

    /**
     * Response with code (1), message (2), extend (3) and int64 liveHistoryId (4), matching
     * EndLiveV2Resp field for field.
     */
    public static final class EndLiveResp extends
            com.google.protobuf.nano.MessageNano {

        /**
         * Shared empty array, created on first use.
         */
        public static volatile EndLiveResp[] _emptyArray;
        public static EndLiveResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EndLiveResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional int32 code = 1;
        public int code;

        // optional string message = 2;
        public String message;

        // optional string extend = 3;
        public String extend;

        // optional int64 liveHistoryId = 4;
        public long liveHistoryId;

        /**
         * Calls clear so that the strings start empty.
         */
        public EndLiveResp() {
            clear();
        }

        /**
         * Zeros code and liveHistoryId, empties the strings, and invalidates cachedSize.
         */
        public EndLiveResp clear() {
            code = 0;
            message = "";
            extend = "";
            liveHistoryId = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the four fields in order when set.
         */
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (!this.extend.equals("")) {
                output.writeString(3, this.extend);
            }
            if (this.liveHistoryId != 0L) {
                output.writeInt64(4, this.liveHistoryId);
            }
            super.writeTo(output);
        }

        /**
         * Example: code 1 and liveHistoryId 1 give 2 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }
            if (!this.extend.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(3, this.extend);
            }
            if (this.liveHistoryId != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(4, this.liveHistoryId);
            }
            return size;
        }

        /**
         * Reads tags 8, 18, 26 and 32 until end of input.
         */
        @Override
        public EndLiveResp mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    case 26: {
                        extend = input.readString();
                        break;
                    }
                    // Tag 32 is liveHistoryId, field 4.
                    case 32: {
                        liveHistoryId = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new EndLiveResp.
         */
        public static EndLiveResp parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new EndLiveResp(), data);
        }

        /**
         * Parses the stream into a new EndLiveResp.
         */
        public static EndLiveResp parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new EndLiveResp().mergeFrom(input);
        }
    }

    /**
     * Request with a string extend in field 1 and an int64 sid in field 2, so the string is
     * written first.
     */
    public static final class EndLiveReq extends
            com.google.protobuf.nano.MessageNano {

        /**
         * Shared empty array, assigned lazily.
         */
        public static volatile EndLiveReq[] _emptyArray;
        public static EndLiveReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EndLiveReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string extend = 1;
        public String extend;

        // optional int64 sid = 2;
        public long sid;

        /**
         * Calls clear so that extend is empty.
         */
        public EndLiveReq() {
            clear();
        }

        /**
         * Empties extend, zeros sid and invalidates the cached size.
         */
        public EndLiveReq clear() {
            extend = "";
            sid = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes extend, then sid, when set.
         */
        public void writeTo(
                com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.extend.equals("")) {
                output.writeString(1, this.extend);
            }
            if (this.sid != 0L) {
                output.writeInt64(2, this.sid);
            }
            super.writeTo(output);
        }

        /**
         * Example: extend "" and sid 7 give 2 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.extend.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.extend);
            }
            if (this.sid != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt64Size(2, this.sid);
            }
            return size;
        }

        /**
         * Reads tags 10 and 16 until end of input.
         */
        @Override
        public EndLiveReq mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano
                                .parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is extend, field 1.
                    case 10: {
                        extend = input.readString();
                        break;
                    }
                    // Tag 16 is sid, field 2.
                    case 16: {
                        sid = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new EndLiveReq.
         */
        public static EndLiveReq parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new EndLiveReq(), data);
        }

        /**
         * Parses the stream into a new EndLiveReq.
         */
        public static EndLiveReq parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new EndLiveReq().mergeFrom(input);
        }
    }


    /**
     * 直播心跳请求
     */
    public static final class LiveHeartbeatReq extends MessageNano {

        /**
         * Shared empty array for LiveHeartbeatReq, set once under the library lock.
         */
        public static volatile LiveHeartbeatReq[] _emptyArray;

        /**
         * Int64 field 1, omitted when 0.
         */
        public long sid;

        /**
         * 客户端流状态，只接受 0、1、2
         */
        public int clientStreamStatus;

        /**
         * Creates the shared array once, with an unlocked check followed by a locked one.
         */
        public static LiveHeartbeatReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveHeartbeatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so that both fields start at 0.
         */
        public LiveHeartbeatReq() {
            clear();
        }

        /**
         * Zeros sid and clientStreamStatus and invalidates cachedSize.
         */
        public LiveHeartbeatReq clear() {
            sid = 0L;
            clientStreamStatus = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: sid 1 and clientStreamStatus 2 give 2 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            if (this.clientStreamStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.clientStreamStatus);
            }
            return size;
        }

        /**
         * Writes sid and clientStreamStatus when nonzero; the status is written even outside 0 to
         * 2.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            if (this.clientStreamStatus != 0) {
                output.writeInt32(2, this.clientStreamStatus);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags 8 and 16 until end of input.
         */
        @Override
        public LiveHeartbeatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.sid = input.readInt64();
                        break;
                    }
                    // Tag 16 is field 2. Only 0 to 2, the values of the CSS_ constants, are
                    // stored; the varint is consumed either way.
                    case 16: {
                        // 未知的枚举值被忽略
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.clientStreamStatus = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new LiveHeartbeatReq.
         */
        public static LiveHeartbeatReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveHeartbeatReq(), data);
        }

        /**
         * Parses the stream into a new LiveHeartbeatReq.
         */
        public static LiveHeartbeatReq parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new LiveHeartbeatReq().mergeFrom(input);
        }
    }

    /**
     * 心跳响应
     */
    public static final class LiveHeartbeatResp extends MessageNano {

        /**
         * Shared empty array for LiveHeartbeatResp, created lazily.
         */
        public static volatile LiveHeartbeatResp[] _emptyArray;

        /**
         * 错误码
         */
        public int code;

        /**
         * 描述
         */
        public String message;

        /**
         * 流状态检测结果
         */
        public int liveCheckResult;

        /**
         * 互联流状态检测结果
         */
        public int liveInterconnectCheckResult;

        /**
         * Creates the shared array on first demand.
         */
        public static LiveHeartbeatResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveHeartbeatResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so that message starts empty.
         */
        public LiveHeartbeatResp() {
            clear();
        }

        /**
         * Zeros the three ints, empties message and invalidates the cached size.
         */
        public LiveHeartbeatResp clear() {
            code = 0;
            message = "";
            liveCheckResult = 0;
            liveInterconnectCheckResult = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: code 0, liveCheckResult 1 and liveInterconnectCheckResult 1 give 2 + 2 = 4
         * bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.liveCheckResult != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.liveCheckResult);
            }
            if (this.liveInterconnectCheckResult != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.liveInterconnectCheckResult);
            }
            return size;
        }

        /**
         * Writes the four fields in order when set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.liveCheckResult != 0) {
                output.writeInt32(3, this.liveCheckResult);
            }
            if (this.liveInterconnectCheckResult != 0) {
                output.writeInt32(4, this.liveInterconnectCheckResult);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags 8, 18, 24 and 32; neither check result is range-checked.
         */
        @Override
        public LiveHeartbeatResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    // Tag 24 is liveCheckResult, field 3.
                    case 24: {
                        this.liveCheckResult = input.readInt32();
                        break;
                    }
                    // Tag 32 is liveInterconnectCheckResult, field 4.
                    case 32: {
                        this.liveInterconnectCheckResult = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new LiveHeartbeatResp.
         */
        public static LiveHeartbeatResp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveHeartbeatResp(), data);
        }

        /**
         * Parses the stream into a new LiveHeartbeatResp.
         */
        public static LiveHeartbeatResp parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new LiveHeartbeatResp().mergeFrom(input);
        }
    }

    /**
     * 开播请求
     */
    public static final class StartExtLiveReq extends MessageNano {

        /**
         * Shared empty array for StartExtLiveReq, which holds sid (1), extLiveBzType (2),
         * mediaType (3) and extend (4).
         */
        public static volatile StartExtLiveReq[] _emptyArray;

        /**
         * Int64 field 1, omitted when 0.
         */
        public long sid;

        /**
         * 外部直播业务类型
         */
        public int extLiveBzType;

        /**
         * 媒体类型，只接受 0-3
         */
        public int mediaType;

        /**
         * 扩展字段
         */
        public String extend;

        /**
         * Lazily creates the shared empty array.
         */
        public static StartExtLiveReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartExtLiveReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so that extend starts empty.
         */
        public StartExtLiveReq() {
            clear();
        }

        /**
         * Zeros sid, extLiveBzType and mediaType, empties extend, and invalidates cachedSize.
         */
        public StartExtLiveReq clear() {
            sid = 0L;
            extLiveBzType = 0;
            mediaType = 0;
            extend = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: sid 1, extLiveBzType 3 and mediaType 1 give 2 + 2 + 2 = 6 bytes with an empty
         * extend.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            if (this.extLiveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.extLiveBzType);
            }
            if (this.mediaType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.mediaType);
            }
            if (!this.extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.extend);
            }
            return size;
        }

        /**
         * Writes the four fields in order when set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            if (this.extLiveBzType != 0) {
                output.writeInt32(2, this.extLiveBzType);
            }
            if (this.mediaType != 0) {
                output.writeInt32(3, this.mediaType);
            }
            if (!this.extend.equals("")) {
                output.writeString(4, this.extend);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags 8, 16, 24 and 34 until end of input.
         */
        @Override
        public StartExtLiveReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.sid = input.readInt64();
                        break;
                    }
                    // Tag 16 is extLiveBzType, field 2, with no range check.
                    case 16: {
                        this.extLiveBzType = input.readInt32();
                        break;
                    }
                    // Tag 24 is mediaType, field 3. It is read before filtering, so the stream
                    // stays aligned when a value is dropped.
                    case 24: {
                        // 未知的枚举值被忽略
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.mediaType = value;
                                break;
                        }
                        break;
                    }
                    // Tag 34 is extend, field 4.
                    case 34: {
                        this.extend = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new StartExtLiveReq.
         */
        public static StartExtLiveReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartExtLiveReq(), data);
        }

        /**
         * Parses the stream into a new StartExtLiveReq.
         */
        public static StartExtLiveReq parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new StartExtLiveReq().mergeFrom(input);
        }
    }

    /**
     * 开播响应
     */
    public static final class StartExtLiveResp extends MessageNano {

        /**
         * Shared empty array for StartExtLiveResp, which carries eight fields ending with token in
         * field 8.
         */
        public static volatile StartExtLiveResp[] _emptyArray;

        /**
         * 错误码
         */
        public int code;

        /**
         * 描述
         */
        public String message;

        /**
         * String field 3, written only when non-empty.
         */
        public String streamUid;

        /**
         * Int64 field 4.
         */
        public long sid;

        /**
         * 直播开始时间
         */
        public long liveStartTime;

        /**
         * 扩展字段
         */
        public String extend;

        /**
         * 外部直播业务类型
         */
        public int extLiveBzType;

        /**
         * String field 8, with tag 66 (8 << 3 | 2).
         */
        public String token;

        /**
         * Builds the shared empty array once.
         */
        public static StartExtLiveResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartExtLiveResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so that all four strings start empty.
         */
        public StartExtLiveResp() {
            clear();
        }

        /**
         * Resets all eight fields and invalidates the cached size.
         */
        public StartExtLiveResp clear() {
            code = 0;
            message = "";
            streamUid = "";
            sid = 0L;
            liveStartTime = 0L;
            extend = "";
            extLiveBzType = 0;
            token = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: sid 1 and token "t" give 2 + 3 = 5 bytes when the rest are default.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (!this.streamUid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.streamUid);
            }
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.sid);
            }
            if (this.liveStartTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.liveStartTime);
            }
            if (!this.extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.extend);
            }
            if (this.extLiveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.extLiveBzType);
            }
            if (!this.token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.token);
            }
            return size;
        }

        /**
         * Writes fields 1 to 8 in ascending order, skipping defaults.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (!this.streamUid.equals("")) {
                output.writeString(3, this.streamUid);
            }
            if (this.sid != 0L) {
                output.writeInt64(4, this.sid);
            }
            if (this.liveStartTime != 0L) {
                output.writeInt64(5, this.liveStartTime);
            }
            if (!this.extend.equals("")) {
                output.writeString(6, this.extend);
            }
            if (this.extLiveBzType != 0) {
                output.writeInt32(7, this.extLiveBzType);
            }
            if (!this.token.equals("")) {
                output.writeString(8, this.token);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags 8, 18, 26, 32, 40, 50, 56 and 66 into fields 1 to 8.
         */
        @Override
        public StartExtLiveResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    case 26: {
                        this.streamUid = input.readString();
                        break;
                    }
                    case 32: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 40: {
                        this.liveStartTime = input.readInt64();
                        break;
                    }
                    // Tag 50 is extend, field 6 as a string.
                    case 50: {
                        this.extend = input.readString();
                        break;
                    }
                    case 56: {
                        this.extLiveBzType = input.readInt32();
                        break;
                    }
                    // Tag 66 is token, field 8.
                    case 66: {
                        this.token = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new StartExtLiveResp.
         */
        public static StartExtLiveResp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartExtLiveResp(), data);
        }

        /**
         * Parses the stream into a new StartExtLiveResp.
         */
        public static StartExtLiveResp parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new StartExtLiveResp().mergeFrom(input);
        }
    }

    /**
     * 结束外部直播请求
     */
    public static final class EndExtLiveReq extends MessageNano {

        /**
         * Shared empty array for EndExtLiveReq. Its fields 1 to 4 match StartExtLiveReq, and it
         * adds closeUid in field 5.
         */
        public static volatile EndExtLiveReq[] _emptyArray;

        /**
         * Int64 field 1, omitted when 0.
         */
        public long sid;

        /**
         * 外部直播业务类型
         */
        public int extLiveBzType;

        /**
         * 媒体类型，只接受 0-3
         */
        public int mediaType;

        /**
         * 扩展字段
         */
        public String extend;

        /**
         * 关闭人的 uid
         */
        public long closeUid;

        /**
         * Lazily builds the shared empty array.
         */
        public static EndExtLiveReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EndExtLiveReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so that extend starts empty.
         */
        public EndExtLiveReq() {
            clear();
        }

        /**
         * Zeros the numbers, empties extend and invalidates cachedSize.
         */
        public EndExtLiveReq clear() {
            sid = 0L;
            extLiveBzType = 0;
            mediaType = 0;
            extend = "";
            closeUid = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: sid 1 and closeUid 2 give 2 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            if (this.extLiveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.extLiveBzType);
            }
            if (this.mediaType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.mediaType);
            }
            if (!this.extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.extend);
            }
            if (this.closeUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.closeUid);
            }
            return size;
        }

        /**
         * Writes the five fields in order when set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            if (this.extLiveBzType != 0) {
                output.writeInt32(2, this.extLiveBzType);
            }
            if (this.mediaType != 0) {
                output.writeInt32(3, this.mediaType);
            }
            if (!this.extend.equals("")) {
                output.writeString(4, this.extend);
            }
            if (this.closeUid != 0L) {
                output.writeInt64(5, this.closeUid);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags 8, 16, 24, 34 and 40 until end of input.
         */
        @Override
        public EndExtLiveReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.extLiveBzType = input.readInt32();
                        break;
                    }
                    // Tag 24 is mediaType, stored only for 0 to 3 after being read.
                    case 24: {
                        // 未知的枚举值被忽略
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.mediaType = value;
                                break;
                        }
                        break;
                    }
                    case 34: {
                        this.extend = input.readString();
                        break;
                    }
                    // Tag 40 is closeUid, field 5.
                    case 40: {
                        this.closeUid = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new EndExtLiveReq.
         */
        public static EndExtLiveReq parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EndExtLiveReq(), data);
        }

        /**
         * Parses the stream into a new EndExtLiveReq.
         */
        public static EndExtLiveReq parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new EndExtLiveReq().mergeFrom(input);
        }
    }

    /**
     * 结束外部直播响应
     */
    public static final class EndExtLiveResp extends MessageNano {

        /**
         * Shared empty array for EndExtLiveResp, which carries code in field 1 and message in
         * field 2.
         */
        public static volatile EndExtLiveResp[] _emptyArray;

        /**
         * 错误码
         */
        public int code;

        /**
         * 描述
         */
        public String message;

        /**
         * Creates the shared array once, under the library lock.
         */
        public static EndExtLiveResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EndExtLiveResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so that message is non-null.
         */
        public EndExtLiveResp() {
            clear();
        }

        /**
         * Resets code and message and invalidates cachedSize.
         */
        public EndExtLiveResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: code 5 and message "e" give 2 + 3 = 5 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            return size;
        }

        /**
         * Writes code, then message, when set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags 8 and 18 until end of input.
         */
        @Override
        public EndExtLiveResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new EndExtLiveResp.
         */
        public static EndExtLiveResp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EndExtLiveResp(), data);
        }

        /**
         * Parses the stream into a new EndExtLiveResp.
         */
        public static EndExtLiveResp parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new EndExtLiveResp().mergeFrom(input);
        }
    }

    /**
     * Request with int64 sid in field 1 and int32 extLiveBzType in field 2.
     */
    final class GetExtLiveStreamUidReq extends MessageNano {
        /**
         * Shared zero-length array, created lazily.
         */
        public static volatile GetExtLiveStreamUidReq[] _emptyArray;
        public long sid;
        public int extLiveBzType;

        /**
         * The annotation only silences a source-level inspection warning; SuppressWarnings is not
         * kept at run time.
         */
        @SuppressWarnings("WeakerAccess")
        public static GetExtLiveStreamUidReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetExtLiveStreamUidReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so that both fields start at 0.
         */
        public GetExtLiveStreamUidReq() {
            clear();
        }

        /**
         * Parses a byte array into a new GetExtLiveStreamUidReq.
         */
        public static GetExtLiveStreamUidReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetExtLiveStreamUidReq(), data);
        }

        /**
         * Zeros sid and extLiveBzType and invalidates the cached size.
         */
        public GetExtLiveStreamUidReq clear() {
            sid = 0L;
            extLiveBzType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: sid 1 and extLiveBzType 1 give 2 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            if (extLiveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.extLiveBzType);
            }
            return size;
        }

        /**
         * Writes sid and extLiveBzType when nonzero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            if (extLiveBzType != 0) {
                output.writeInt32(2, this.extLiveBzType);
            }
            super.writeTo(output);
        }

        /**
         * Parses the stream into a new GetExtLiveStreamUidReq.
         */
        public static GetExtLiveStreamUidReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetExtLiveStreamUidReq().mergeFrom(input);
        }

        public GetExtLiveStreamUidReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        extLiveBzType = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Response with code (1), message (2) and streamUid (3).
     */
    final class GetExtLiveStreamUidResp extends MessageNano {
        /**
         * Shared zero-length array, assigned lazily.
         */
        public static volatile GetExtLiveStreamUidResp[] _emptyArray;
        public int code;
        public String message;
        public String streamUid;

        @SuppressWarnings("WeakerAccess")
        public static GetExtLiveStreamUidResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetExtLiveStreamUidResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so that both strings start empty.
         */
        public GetExtLiveStreamUidResp() {
            clear();
        }

        /**
         * Parses a byte array into a new GetExtLiveStreamUidResp.
         */
        public static GetExtLiveStreamUidResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetExtLiveStreamUidResp(), data);
        }

        /**
         * Zeros code, empties message and streamUid, and invalidates cachedSize.
         */
        public GetExtLiveStreamUidResp clear() {
            code = 0;
            message = "";
            streamUid = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Example: streamUid "42" gives 1 + 1 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (!streamUid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.streamUid);
            }
            return size;
        }

        /**
         * Writes the three fields in order when set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!message.equals("")) {
                output.writeString(2, this.message);
            }
            if (!streamUid.equals("")) {
                output.writeString(3, this.streamUid);
            }
            super.writeTo(output);
        }

        /**
         * Parses the stream into a new GetExtLiveStreamUidResp.
         */
        public static GetExtLiveStreamUidResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetExtLiveStreamUidResp().mergeFrom(input);
        }

        /**
         * Reads tags 8, 18 and 26 until end of input; it overrides MessageNano.mergeFrom without
         * the annotation.
         */
        public GetExtLiveStreamUidResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // Tag 26 is streamUid, field 3.
                    case 26: {
                        streamUid = input.readString();
                        break;
                    }
                }
            }
        }
    }


    /**
     * Request whose fields 1 to 6 match StartLiveV2Req. From field 7 on it differs: sid is int64
     * field 7, serialNumber int64 field 8 and liveMode field 9, so the two request types are not
     * interchangeable on the wire.
     */
    final class StartLiveReq extends MessageNano {
        /**
         * Shared zero-length array, created lazily.
         */
        public static volatile StartLiveReq[] _emptyArray;
        public String title;
        public String uploadCoverUrl;
        public String extend;
        public int liveBzType;
        public int mediaType;
        /**
         * Repeated int32 field 6, sent unpacked but parsed in either form.
         */
        public int[] interconnectPosition;
        public long sid;
        public long serialNumber;
        /**
         * Int32 field 9, kept on parsing only for 0 to 2.
         */
        public int liveMode;

        @SuppressWarnings("WeakerAccess")
        public static StartLiveReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartLiveReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so that strings are empty and interconnectPosition is the shared empty
         * array.
         */
        public StartLiveReq() {
            clear();
        }

        /**
         * Parses a byte array into a new StartLiveReq.
         */
        public static StartLiveReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartLiveReq(), data);
        }

        /**
         * Resets all fields, pointing interconnectPosition at the shared empty int array, and
         * invalidates the cached size.
         */
        public StartLiveReq clear() {
            title = "";
            uploadCoverUrl = "";
            extend = "";
            liveBzType = 0;
            mediaType = 0;
            interconnectPosition = WireFormatNano.EMPTY_INT_ARRAY;
            sid = 0L;
            serialNumber = 0L;
            liveMode = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Sums fields 1 to 9 under the same tests writeTo uses.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!uploadCoverUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.uploadCoverUrl);
            }
            if (!extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.extend);
            }
            if (liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.liveBzType);
            }
            if (mediaType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.mediaType);
            }
            // Each element of field 6 costs one tag byte (48) plus its varint. Example: [2, 3, 4]
            // gives 3 data bytes and 3 tag bytes, so 6.
            if (interconnectPosition != null && interconnectPosition.length > 0) {
                int dataSize = 0;
                for (int anInterconnectPosition : interconnectPosition) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(anInterconnectPosition);
                }
                size += dataSize;
                size += 1 * interconnectPosition.length;
            }
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.sid);
            }
            if (serialNumber != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.serialNumber);
            }
            if (liveMode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.liveMode);
            }
            return size;
        }

        /**
         * Writes fields 1 to 9 in ascending order; field 6 is written one entry per element.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!uploadCoverUrl.equals("")) {
                output.writeString(2, this.uploadCoverUrl);
            }
            if (!extend.equals("")) {
                output.writeString(3, this.extend);
            }
            if (liveBzType != 0) {
                output.writeInt32(4, this.liveBzType);
            }
            if (mediaType != 0) {
                output.writeInt32(5, this.mediaType);
            }
            if (interconnectPosition != null && interconnectPosition.length > 0) {
                for (int anInterconnectPosition : interconnectPosition) {
                    output.writeInt32(6, anInterconnectPosition);
                }
            }
            if (sid != 0L) {
                output.writeInt64(7, this.sid);
            }
            if (serialNumber != 0L) {
                output.writeInt64(8, this.serialNumber);
            }
            if (liveMode != 0) {
                output.writeInt32(9, this.liveMode);
            }
            super.writeTo(output);
        }

        /**
         * Parses the stream into a new StartLiveReq.
         */
        public static StartLiveReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StartLiveReq().mergeFrom(input);
        }

        /**
         * Reads the nine fields; the end-of-input case 0 is listed last, but Java matches it the
         * same.
         */
        public StartLiveReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    /** {@code 0x0000000a} */
                    case 10: {
                        title = input.readString();
                        break;
                    }
                    /** {@code 0x00000012} */
                    case 18: {
                        uploadCoverUrl = input.readString();
                        break;
                    }
                    /** {@code 0x0000001a} */
                    case 26: {
                        extend = input.readString();
                        break;
                    }
                    /** {@code 0x00000020} */
                    case 32: {
                        liveBzType = input.readInt32();
                        break;
                    }
                    /** {@code 0x00000028} */
                    case 40: {
                        // Tag 40 is mediaType. The value is consumed, then stored only for 0 to 3;
                        // the default branch drops anything else.
                        int tmp = input.readInt32();
                        switch (tmp) {
                            case 0:
                            case 1:
                            case 2:
                            case 3: {
                                mediaType = tmp;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    /** {@code 0x00000030} */
                    case 48: {
                        // Tag 48 is an unpacked element of field 6. The run of following tag-48
                        // entries is counted first, so one array of old plus new length is built.
                        // Example: existing [] and two entries 7, 8 give [7, 8].
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                        int i = interconnectPosition == null ? 0 : interconnectPosition.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(interconnectPosition, 0, newArray, 0, i);
                        }
                        // Reads each element but the last along with the next tag, known to be 48.
                        // The final value is read without a tag, so the outer readTag gets the
                        // next field.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                            ++i;
                        }
                        newArray[i] = input.readInt32();
                        interconnectPosition = newArray;
                        break;
                    }
                    /** {@code 0x00000032} */
                    case 50: {
                        // Tag 50 is the packed form of field 6: a byte length, then bare varints.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int count = 0;

                        // Records the start so the counting pass can be undone by rewindToPosition
                        // before the real read.
                        int num = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            ++count;
                        }
                        input.rewindToPosition(num);
                        int i = interconnectPosition == null ? 0 : interconnectPosition.length;
                        int j;
                        int[] newArray = new int[i + count];
                        if (i != 0) {
                            System.arraycopy(interconnectPosition, 0, newArray, 0, i);
                        }

                        // Decodes exactly count values after the old elements, then popLimit
                        // restores the outer limit.
                        for (j = i; j < newArray.length; ++j) {
                            newArray[j] = input.readInt32();
                        }
                        interconnectPosition = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    /** {@code 0x00000038} */
                    case 56:
                        // Tag 56 is sid, field 7 (7 << 3 | 0).
                        sid = input.readInt64();
                        break;
                    /** {@code 0x00000040} */
                    case 64:
                        // Tag 64 is serialNumber, field 8.
                        serialNumber = input.readInt64();
                        break;
                    /** {@code 0x00000048} */
                    case 72: {
                        // Tag 72 is liveMode, field 9. Values outside 0 to 2 are consumed and
                        // dropped.
                        int tmp = input.readInt32();
                        switch (tmp) {
                            case 0:
                            case 1:
                            case 2: {
                                liveMode = tmp;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 0:
                        return this;
                    // Unknown tags are skipped and not kept.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Response with code (1), message (2), token (3), sid (4), liveStartTime (5), extend (6),
     * liveBzType (7), liveHistoryId (8) and repeated pushCDNUrl (9). Its numbering differs from
     * StartLiveV2Resp, which has no token and puts sid at field 3.
     */
    final class StartLiveResp extends MessageNano {
        /**
         * Shared zero-length array, created lazily.
         */
        public static volatile StartLiveResp[] _emptyArray;
        public int code;
        public String message;
        public String token;
        public long sid;
        public long liveStartTime;
        public String extend;
        public int liveBzType;
        public long liveHistoryId;
        /**
         * Repeated string field 9; null elements are left out of both the size and the output.
         */
        public String[] pushCDNUrl;

        @SuppressWarnings("WeakerAccess")
        public static StartLiveResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartLiveResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so that strings are empty and pushCDNUrl is the shared empty array.
         */
        public StartLiveResp() {
            clear();
        }

        /**
         * Parses a byte array into a new StartLiveResp.
         */
        public static StartLiveResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartLiveResp(), data);
        }

        /**
         * Resets every field, points pushCDNUrl at the shared empty string array, and invalidates
         * cachedSize.
         */
        public StartLiveResp clear() {
            code = 0;
            message = "";
            token = "";
            sid = 0L;
            liveStartTime = 0L;
            extend = "";
            liveBzType = 0;
            liveHistoryId = 0L;
            pushCDNUrl = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Sums fields 1 to 9 under the same tests writeTo uses.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (!token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.token);
            }
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.sid);
            }
            if (liveStartTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.liveStartTime);
            }
            if (!extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.extend);
            }
            if (liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.liveBzType);
            }
            if (liveHistoryId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.liveHistoryId);
            }
            // Each non-null URL costs one tag byte (74) plus a length varint and its UTF-8 bytes.
            // Example: {"u1", "u22"} gives 3 + 4 data bytes and 2 tag bytes, so 9.
            if (pushCDNUrl != null && pushCDNUrl.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (String aPushCDNUrl : pushCDNUrl) {
                    if (aPushCDNUrl != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(aPushCDNUrl);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            return size;
        }

        /**
         * Writes fields 1 to 8 and then each non-null URL under tag 74, in field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!message.equals("")) {
                output.writeString(2, this.message);
            }
            if (!token.equals("")) {
                output.writeString(3, this.token);
            }
            if (sid != 0L) {
                output.writeInt64(4, this.sid);
            }
            if (liveStartTime != 0L) {
                output.writeInt64(5, this.liveStartTime);
            }
            if (!extend.equals("")) {
                output.writeString(6, this.extend);
            }
            if (liveBzType != 0) {
                output.writeInt32(7, this.liveBzType);
            }
            if (liveHistoryId != 0L) {
                output.writeInt64(8, this.liveHistoryId);
            }
            if (pushCDNUrl != null && pushCDNUrl.length > 0) {
                for (String aPushCDNUrl : pushCDNUrl) {
                    if (aPushCDNUrl != null) {
                        output.writeString(9, aPushCDNUrl);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Parses the stream into a new StartLiveResp.
         */
        public static StartLiveResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StartLiveResp().mergeFrom(input);
        }

        /**
         * Reads the nine fields. URLs accumulate across repeated entries, and the end-of-input
         * case 0 sits after the field cases.
         */
        public StartLiveResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    /** {@code 0x00000008} */
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    /** {@code 0x00000012} */
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    /** {@code 0x0000001a} */
                    case 26: {
                        token = input.readString();
                        break;
                    }
                    /** {@code 0x00000020} */
                    case 32: {
                        sid = input.readInt64();
                        break;
                    }
                    /** {@code 0x00000028} */
                    case 40: {
                        liveStartTime = input.readInt64();
                        break;
                    }
                    /** {@code 0x00000032} */
                    case 50: {
                        extend = input.readString();
                        break;
                    }
                    /** {@code 0x00000038} */
                    case 56: {
                        liveBzType = input.readInt32();
                        break;
                    }
                    /** {@code 0x00000040} */
                    case 64: {
                        liveHistoryId = input.readInt64();
                        break;
                    }
                    /** {@code 0x0000004a} */
                    case 74: {
                        // Tag 74 is one element of field 9. It counts the run of following tag-74
                        // entries, builds an array of old plus new length, and appends. Example:
                        // existing {"a"} and one entry "b" give {"a", "b"}.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i = pushCDNUrl == null ? 0 : pushCDNUrl.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(pushCDNUrl, 0, newArray, 0, i);
                        }
                        // Each URL but the last is read together with the next tag, known to be
                        // 74; the last is read alone so the following tag reaches the outer loop.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        pushCDNUrl = newArray;
                        break;
                    }
                    case 0:
                        return this;
                    // Unknown tags are skipped and dropped; an end-group tag ends parsing.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

    }

}
