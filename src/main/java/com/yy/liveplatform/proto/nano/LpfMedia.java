package com.yy.liveplatform.proto.nano;

/**
 * Several groups reuse the same numbers: ALLOW, AUDIO_VIDEO, MT_AV, LS_LIVE_END, ACS_ALLOW and
 * CSS_LIVE_COMMON are all 0. An int alone does not tell which group it came from. MT_NONE is 3,
 * after MT_VIDEO at 2.
 */
public interface LpfMedia {
  int ACS_ALLOW = 0;
  int ACS_FORBIDDEN = 1;
  int ALLOW = 0;
  int AUDIO = 1;
  int AUDIO_VIDEO = 0;
  int CSS_LIVE_COMMON = 0;
  int CSS_LIVE_END = 1;
  int CSS_RESTEAT_BG = 2;
  int FORBIDDEN = 2;
  int LS_LIVE_END = 0;
  int LS_LIVING = 1;
  int MANAGER_ONLY = 1;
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
     * volatile makes the double-checked init below publish the array fully to other threads.
     */
    public static volatile TransferChannelManagerReqV2[] _emptyArray;
    /**
     * Returns one shared zero-length array, created on first use.
     */
    public static TransferChannelManagerReqV2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // One lock is shared by all nano messages. The second null check stops two threads from
        // each creating an array.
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
     * sid is field 1 and targetUid is field 2, both int64 varints.
     */
    public long sid;
    public long targetUid;

    public TransferChannelManagerReqV2() {
      clear();
    }

    public TransferChannelManagerReqV2 clear() {
      sid = 0L;
      targetUid = 0L;
      // -1 marks the cached serialized size as stale, so it is recomputed after the fields change.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Zero fields are not written, matching proto3 defaults, and the reader gets 0 back either
      // way. These conditions must stay identical to writeTo or the cached size will disagree with
      // the bytes written. An int64 varint takes 1 to 10 bytes: sid 300 costs 1 tag byte plus 2
      // value bytes, and any negative value costs 10.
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

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields are written in ascending field number, the same order computeSerializedSize counts
      // them in.
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      if (this.targetUid != 0L) {
        output.writeInt64(2, this.targetUid);
      }
      // The base part is written after this message's own fields.
      super.writeTo(output);
    }

    @Override
    public TransferChannelManagerReqV2 mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Fields missing from the input keep their current values, and a repeated field number
      // overwrites the earlier value. Call clear() before reusing an instance.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of input, which ends the merge normally.
          case 0:
            return this;
          // Unknown fields are skipped so the message still reads when the sender has more fields.
          // parseUnknownField returns false on an end-group tag, which stops parsing here.
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tags are (field number << 3) | wire type. So 8 is field 1 as a varint and 16 is field
          // 2 as a varint. Changing a field's number or type means changing its tag here too.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
          case 16: {
            this.targetUid = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Throws InvalidProtocolBufferNanoException for malformed or truncated bytes.
     */
    public static TransferChannelManagerReqV2 parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TransferChannelManagerReqV2(), data);
    }

    /**
     * Reads into a fresh instance, so no earlier values carry over.
     */
    public static TransferChannelManagerReqV2 parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TransferChannelManagerReqV2().mergeFrom(input);
    }
  }

  final class TransferChannelManagerRespV2 extends
      com.google.protobuf.nano.MessageNano {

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
     * code is field 1 and message is field 2. This layout repeats in every response type below.
     */
    public int code;
    public String message;

    public TransferChannelManagerRespV2() {
      clear();
    }

    /**
     * Resets to the wire defaults, so a cleared response serializes to zero bytes.
     */
    public TransferChannelManagerRespV2 clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A negative code is sign-extended, so it costs 10 value bytes, not 5.
      if (code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, code);
      }
      // message must not be null here or in writeTo, since equals is called on it. clear() sets it
      // to "".
      if (!message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, message);
      }
      return size;
    }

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
      // The same loop as in the request: tag 8 is code, tag 18 is message, and anything else is
      // skipped.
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
            this.code = input.readInt32();
            break;
          }
          // Tag 18 is field 2 with wire type 2 (length-delimited): (2 << 3) | 2 = 18, which is
          // what a string uses.
          case 18: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array. An empty array gives a message with all defaults.
     */
    public static TransferChannelManagerRespV2 parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TransferChannelManagerRespV2(), data);
    }

    public static TransferChannelManagerRespV2 parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TransferChannelManagerRespV2().mergeFrom(input);
    }
  }

  final class UpdateUserAudioControlStatusReq extends
      com.google.protobuf.nano.MessageNano {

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
     * Fields 1 to 4 in order. status is field 3 and the only one whose values mergeFrom checks.
     */
    public long sid;
    public long uid;
    public int status;
    public int businessType;

    public UpdateUserAudioControlStatusReq() {
      clear();
    }

    /**
     * All four fields back to 0, which also makes the message encode to zero bytes.
     */
    public UpdateUserAudioControlStatusReq clear() {
      sid = 0L;
      uid = 0L;
      status = 0;
      businessType = 0;
      cachedSize = -1;
      return this;
    }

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

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      if (this.uid != 0L) {
        output.writeInt64(2, this.uid);
      }
      // writeTo sends whatever int the caller set. Only mergeFrom limits status to 0 or 1.
      if (this.status != 0) {
        output.writeInt32(3, this.status);
      }
      if (this.businessType != 0) {
        output.writeInt32(4, this.businessType);
      }
      super.writeTo(output);
    }

    @Override
    public UpdateUserAudioControlStatusReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Four known tags, 8, 16, 24 and 32, for fields 1 to 4.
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
          // Tag 24 is field 3 with wire type 0 (varint): (3 << 3) | 0 = 24.
          case 24: {
            // Unknown status values are skipped
            int value = input.readInt32();
            // Only 0 and 1 are stored. Any other value is read from the stream but leaves status
            // unchanged, so it stays 0 after clear() or keeps an earlier accepted value when
            // merging.
            switch (value) {
              case 0:
              case 1:
                this.status = value;
                break;
            }
            break;
          }
          case 32: {
            this.businessType = input.readInt32();
            break;
          }
        }
      }
    }

    public static UpdateUserAudioControlStatusReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Same as the other parseFrom overloads: bad bytes throw, empty bytes give defaults.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UpdateUserAudioControlStatusReq(), data);
    }

    public static UpdateUserAudioControlStatusReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UpdateUserAudioControlStatusReq().mergeFrom(input);
    }
  }

  final class UpdateUserAudioControlStatusResp extends
      com.google.protobuf.nano.MessageNano {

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

    public int code;
    public String message;

    public UpdateUserAudioControlStatusResp() {
      clear();
    }

    public UpdateUserAudioControlStatusResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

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
    public UpdateUserAudioControlStatusResp mergeFrom(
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

    public static UpdateUserAudioControlStatusResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UpdateUserAudioControlStatusResp(), data);
    }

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

    public static volatile EditLiveInfoReq[] _emptyArray;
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
     * title and uploadCoverUrl must not be null. Empty strings are left off the wire and read back
     * as "".
     */
    public long sid;
    public String title;
    public String uploadCoverUrl;
    /**
     * liveBzType is field 4, an int32 varint with no value check on read.
     */
    public int liveBzType;

    public EditLiveInfoReq() {
      clear();
    }

    /**
     * Strings go back to "" rather than null so the equals checks in size and write stay valid.
     */
    public EditLiveInfoReq clear() {
      sid = 0L;
      title = "";
      uploadCoverUrl = "";
      liveBzType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(1, sid);
      }
      // A string costs a tag byte, a varint length and its UTF-8 bytes. A title of 5 ASCII
      // characters costs 1 + 1 + 5 = 7 bytes.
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

    @Override
    public EditLiveInfoReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tag 8 is sid, 18 is title, 26 is uploadCoverUrl and 32 is liveBzType.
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
          // Tag 26 is field 3 as a length-delimited string, (3 << 3) | 2. Tag 32 below is field 4
          // as a varint, (4 << 3) | 0.
          case 26: {
            this.uploadCoverUrl = input.readString();
            break;
          }
          case 32: {
            this.liveBzType = input.readInt32();
            break;
          }
        }
      }
    }

    public static EditLiveInfoReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditLiveInfoReq(), data);
    }

    public static EditLiveInfoReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EditLiveInfoReq().mergeFrom(input);
    }
  }

  final class EditLiveInfoResp extends
      com.google.protobuf.nano.MessageNano {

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

    public int code;
    public String message;

    public EditLiveInfoResp() {
      clear();
    }

    public EditLiveInfoResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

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
    public EditLiveInfoResp mergeFrom(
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

    public static EditLiveInfoResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditLiveInfoResp(), data);
    }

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

    public int code;
    public String message;

    public SwitchLiveModeResp() {
      clear();
    }

    public SwitchLiveModeResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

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

    public static SwitchLiveModeResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SwitchLiveModeResp(), data);
    }

    public static SwitchLiveModeResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SwitchLiveModeResp().mergeFrom(input);
    }
  }
}
