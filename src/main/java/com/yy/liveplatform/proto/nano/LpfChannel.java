/*
 * Defines protobuf-nano message classes that carry ids, role codes, user lists, strings, flags and
 * result codes, and convert them to and from the protobuf wire format. Each class keeps public
 * fields and resets them in clear(). It encodes only non-default fields, in ascending field-number
 * order, through computeSerializedSize and writeTo. It decodes in mergeFrom by looping over tags
 * until the input or its current limit ends. computeSerializedSize and writeTo must apply the same
 * skip rules, because the library uses the computed size as the length prefix when one message is
 * nested in another. Repeated fields grow by copying into a longer array, and scalar fields keep
 * the last value read.
 */
package com.yy.liveplatform.proto.nano;

public interface LpfChannel {

  /**
   * Message with a sid, two role codes and an optional nested UserInfo.
   * ChannelManagerRefreshNotice.channelManagerList and GetChannelManagersResp.channelManagers hold
   * arrays of it.
   */
  public static final class ChannelManager extends com.google.protobuf.nano.MessageNano {

    /**
     * Holds the shared zero-length array. It is volatile so that a thread which sees it non-null
     * also sees a fully built array, which is what makes the unlocked first check in emptyArray
     * valid.
     */
    public static volatile ChannelManager[] _emptyArray;
    /**
     * Returns the single shared empty array, created on the first call. clear() in the two
     * list-holding messages assigns it as their default, so no new array is allocated per message.
     */
    public static ChannelManager[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The library-wide lock serialises first-time creation across all message types in this
        // file.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          // The second check inside the lock stops two threads that both passed the first check
          // from each creating and storing an array.
          if (_emptyArray == null) {
            _emptyArray = new ChannelManager[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Role codes that mergeFrom accepts for channelRole (field 2). Any other number read from the
     * wire is dropped.
     */
    public static final int OW = 0;
    public static final int MANAGER = 1;
    public static final int SUPER_MANAGER = 2;
    public static final int NORMAL_USER = 3;

    /**
     * Role codes for channelRoleV2 (field 4). They are shifted one up from the first set, with 0
     * reserved, so the same role has different numbers in the two fields: MANAGER is 1 while
     * CR_MANAGER is 2.
     */
    public static final int CR_UNKNOWN = 0;
    public static final int CR_OW = 1;
    public static final int CR_MANAGER = 2;
    public static final int CR_SUPER_MANAGER = 3;
    public static final int CR_NORMAL_USER = 4;

    /**
     * Field 1, varint. A value of 0 is the default and writes no bytes.
     */
    public long sid;

    /**
     * Field 2 holds one of OW to NORMAL_USER. OW is 0, the default, so it is never written, and a
     * reader sees it the same as an absent field.
     */
    public int channelRole;

    /**
     * 房间角色，参考上面的常量定义
     */
    public int channelRoleV2;

    /**
     * Field 3, a nested message. null means absent. mergeFrom creates the object the first time
     * field 3 appears.
     */
    public com.yy.liveplatform.proto.nano.LpfUser.UserInfo userInfo;

    /**
     * Calls clear() so every field starts at its default and the size cache is marked unknown.
     */
    public ChannelManager() {
      clear();
    }

    /**
     * Resets every field to its default and returns this, so calls can be chained, for example new
     * ChannelManager().clear().
     */
    public ChannelManager clear() {
      sid = 0L;
      channelRole = 0;
      userInfo = null;
      channelRoleV2 = 0;
      // Setting -1 marks the cached serialized size as not computed, so the next size request runs
      // computeSerializedSize again.
      cachedSize = -1;
      return this;
    }

    /**
     * Adds up the exact byte count that writeTo will produce. Each field counts as its tag plus
     * its encoded value, and only when the value differs from the default.
     */
    @Override
    public int computeSerializedSize() {
      // Starts from the base class's count so that any bytes super.writeTo emits are included.
      int size = super.computeSerializedSize();
      // For example, a sid of 300 adds 3 bytes: 1 tag byte plus a 2-byte varint, because 300 lies
      // between 128 and 16383.
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(1, sid);
      }
      if (channelRole != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, channelRole);
      }
      // computeMessageSize counts the tag, the length-prefix varint and the nested UserInfo's own
      // size.
      if (userInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(3, userInfo);
      }
      // The accepted codes 1 to 4 each cost 2 bytes with the tag. computeInt32Size sign-extends a
      // negative value to a 10-byte varint.
      if (channelRoleV2 != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(4, channelRoleV2);
      }
      return size;
    }

    /**
     * Emits the fields in the same order, and under the same default checks, as
     * computeSerializedSize. If one side changes without the other, an enclosing message's length
     * prefix no longer matches the bytes written.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (sid != 0L) {
        output.writeInt64(1, sid);
      }
      if (channelRole != 0) {
        output.writeInt32(2, channelRole);
      }
      if (userInfo != null) {
        // writeMessage writes the nested UserInfo's length and then its bytes, in line with the
        // size counted for field 3.
        output.writeMessage(3, userInfo);
      }
      if (channelRoleV2 != 0) {
        output.writeInt32(4, channelRoleV2);
      }
      // Base-class data goes after the known fields.
      super.writeTo(output);
    }

    /**
     * Merges fields from the stream into this object rather than resetting it first. A field that
     * appears again overwrites the scalar value or merges into the nested UserInfo.
     */
    @Override
    public ChannelManager mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Each tag is the field number shifted left three bits, OR'd with the wire type: 0 for a
      // varint and 2 for length-delimited data.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input or at the current pushed limit, which ends
          // this message.
          case 0:
            return this;
          default: {
            // Tags not handled below are skipped by parseUnknownField, which returns false only
            // for an end-group tag. That tag also ends this message.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 as a varint. A later tag 8 replaces the earlier sid.
          case 8: {
            sid = input.readInt64();
            break;
          }
          // Tag 16 is field 2 as a varint. The number is always consumed so parsing stays in step,
          // but it is stored only when it matches a role constant.
          case 16: {
            int value = input.readInt32();
            // A value such as 7 falls through the switch and leaves channelRole unchanged, so it
            // keeps any earlier or default value.
            switch (value) {
              case OW:
              case MANAGER:
              case SUPER_MANAGER:
              case NORMAL_USER:
                channelRole = value;
                break;
            }
            break;
          }
          // Tag 26 is field 3, length-delimited.
          case 26: {
            // Reuses an existing UserInfo, so a second field-3 entry merges into the first instead
            // of replacing it.
            if (userInfo == null) {
              userInfo = new com.yy.liveplatform.proto.nano.LpfUser.UserInfo();
            }
            // readMessage reads the length prefix and limits the nested parse to that many bytes.
            input.readMessage(userInfo);
            break;
          }
          // Tag 32 is field 4 as a varint. It is filtered the same way as field 2, but against the
          // five CR_ codes, so 0 (CR_UNKNOWN) is also accepted.
          case 32: {
            int value = input.readInt32();
            switch (value) {
              case CR_UNKNOWN:
              case CR_OW:
              case CR_MANAGER:
              case CR_SUPER_MANAGER:
              case CR_NORMAL_USER:
                channelRoleV2 = value;
                break;
            }
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a fresh message. The library's static mergeFrom raises
     * InvalidProtocolBufferNanoException for malformed data, including data that stops on an
     * end-group tag instead of running out.
     */
    public static ChannelManager parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelManager(), data);
    }

    /**
     * Reads from a stream the caller has already positioned. Unlike the byte-array form, it does
     * not check which tag ended the message.
     */
    public static ChannelManager parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelManager().mergeFrom(input);
    }
  }

  /**
   * Message with anchorUid, sid, a repeated long list toUids and an extend string. The list is
   * read in both the packed and the one-tag-per-element form, but written only in the latter.
   */
  public static final class InviteUserToChannelReq extends com.google.protobuf.nano.MessageNano
  {
    public static volatile InviteUserToChannelReq[] _emptyArray;
    /**
     * Returns this type's shared zero-length array, created once under the library lock with the
     * same double check as ChannelManager.emptyArray.
     */
    public static InviteUserToChannelReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InviteUserToChannelReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint. It is skipped on write when 0.
     */
    public long anchorUid;
    /**
     * Field 2, varint. It is skipped on write when 0.
     */
    public long sid;
    /**
     * Field 3, repeated int64. clear() points it at the library's shared empty long array, and
     * mergeFrom appends to it rather than replacing it.
     */
    public long[] toUids;
    /**
     * Field 4. It must not be null, because computeSerializedSize and writeTo call equals on it.
     * An empty string is not written, so it reads back the same as an absent field.
     */
    public String extend;

    public InviteUserToChannelReq() {
      clear();
    }

    /**
     * Restores the defaults, including the shared empty long array for toUids, and returns this.
     */
    public InviteUserToChannelReq clear() {
      anchorUid = 0L;
      sid = 0L;
      toUids = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
      extend = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Sums tag and value sizes for each non-default field, matching the order used by writeTo.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (anchorUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, anchorUid);
      }
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, sid);
      }
      // The list is skipped when null or empty, so neither case writes any bytes.
      if (toUids != null && toUids.length > 0) {
        // Element sizes vary by value, so each one is measured separately. A negative id costs 10
        // bytes.
        int dataSize = 0;
        for (int i = 0; i < toUids.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64SizeNoTag(toUids[i]);
        }
        size += dataSize;
        // Adds one tag byte per element, because writeTo gives every element its own field-3 tag
        // and field numbers up to 15 fit in one byte. For example, {5, 300} gives (1 + 2) + 2 = 5
        // bytes.
        size += 1 * toUids.length;
      }
      // computeStringSize counts the tag, the length varint and the UTF-8 bytes. For example,
      // "abc" costs 1 + 1 + 3 = 5.
      if (!extend.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, extend);
      }
      return size;
    }

    /**
     * Writes each non-default field in ascending number order, then the base-class data.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (anchorUid != 0L) {
        output.writeInt64(1, anchorUid);
      }
      if (sid != 0L) {
        output.writeInt64(2, sid);
      }
      // Writes one tag-3 varint per element, the unpacked form that case 24 in mergeFrom reads
      // back.
      if (toUids != null && toUids.length > 0) {
        for (int i = 0; i < toUids.length; i++) {
          output.writeInt64(3, toUids[i]);
        }
      }
      if (!extend.equals("")) {
        output.writeString(4, extend);
      }
      super.writeTo(output);
    }

    /**
     * Appends toUids across calls and overwrites the other fields. A caller that wants a fresh
     * list must call clear() first.
     */
    @Override
    public InviteUserToChannelReq mergeFrom(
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
            anchorUid = input.readInt64();
            break;
          }
          case 16: {
            sid = input.readInt64();
            break;
          }
          // Tag 24 is field 3 in unpacked form. getRepeatedFieldArrayLength counts this run of
          // consecutive tag-24 entries and leaves the stream at the first value, so the array is
          // sized once for the whole run.
          case 24: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 24);
            // Starts filling after any elements already held. For example, 2 existing ids and a
            // run of 3 give a 5-slot array, and reading starts at index 2.
            int i = this.toUids == null ? 0 : this.toUids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.toUids, 0, newArray, 0, i);
            }
            // Every value except the last is followed by a readTag that consumes the next tag-24,
            // which the count guaranteed is there. The last value is read after the loop so that
            // the tag after the run is left for the main loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt64();
              input.readTag();
            }
            newArray[i] = input.readInt64();
            this.toUids = newArray;
            break;
          }
          // Tag 26 is field 3 in packed form: one length prefix followed by back-to-back varints
          // with no tags between them.
          case 26: {
            int length = input.readRawVarint32();
            // pushLimit makes the stream end at the packed block's last byte. The saved outer
            // limit is restored below.
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            // A first pass counts the values, because varint widths differ and the count cannot be
            // taken from the byte length. Three bytes may hold one 3-byte value or three 1-byte
            // values.
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt64();
              arrayLength++;
            }
            // Returns to the first value so the second pass can store what the first pass only
            // counted.
            input.rewindToPosition(startPos);
            int i = this.toUids == null ? 0 : this.toUids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.toUids, 0, newArray, 0, i);
            }
            // Reads exactly arrayLength values. This loop has no readTag calls, because packed
            // values have no tags of their own.
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt64();
            }
            this.toUids = newArray;
            // Restores the enclosing limit so the main loop continues with the rest of this
            // message.
            input.popLimit(limit);
            break;
          }
          // Tag 34 is field 4, a length-delimited string.
          case 34: {
            extend = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array into a new instance, with malformed input reported as
     * InvalidProtocolBufferNanoException.
     */
    public static InviteUserToChannelReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new InviteUserToChannelReq(), data);
    }

    /**
     * Stream form. It returns the new instance that mergeFrom filled in.
     */
    public static InviteUserToChannelReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new InviteUserToChannelReq().mergeFrom(input);
    }
  }

  /**
   * Two-field result message: an int32 code and a message string.
   */
  public static final class InviteUserToChannelResp extends com.google.protobuf.nano.MessageNano
  {
    public static volatile InviteUserToChannelResp[] _emptyArray;
    /**
     * Returns this type's shared zero-length array, created on first use under the library lock.
     */
    public static InviteUserToChannelResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InviteUserToChannelResp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, int32. A code of 0 is the default and is not written, so a zero code and a missing
     * field decode alike.
     */
    public int code;
    /**
     * Field 2. It must not be null for serialization, because the write path calls equals on it.
     */
    public String message;

    public InviteUserToChannelResp() {
      clear();
    }

    /**
     * Sets code to 0 and message to "", and marks the cached size unknown.
     */
    public InviteUserToChannelResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Each non-default field adds its tag plus value. For example, code 1 with message "ok" gives
     * 2 + (1 + 1 + 2) = 6 bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A negative code adds 11 bytes, because int32 values are sign-extended to a 10-byte varint
      // on the wire.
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
     * Writes code, then message, under the same conditions as the size calculation.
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
     * Reads tags until end of input or an end-group tag. For either field, a repeated entry
     * replaces the earlier value.
     */
    @Override
    public InviteUserToChannelResp mergeFrom(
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
          // Tag 8 is field 1 as a varint.
          case 8: {
            code = input.readInt32();
            break;
          }
          // Tag 18 is field 2, length-delimited.
          case 18: {
            message = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance. The library turns malformed input into
     * InvalidProtocolBufferNanoException.
     */
    public static InviteUserToChannelResp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new InviteUserToChannelResp(), data);
    }

    /**
     * Reads from a caller-supplied stream into a new instance.
     */
    public static InviteUserToChannelResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new InviteUserToChannelResp().mergeFrom(input);
    }
  }

  /**
   * Message with a long noticeId and a boolean replyResult.
   */
  public static final class ReplyInviteUserToChannelReq extends com.google.protobuf.nano.MessageNano
  {
    public static volatile ReplyInviteUserToChannelReq[] _emptyArray;
    /**
     * Returns this type's lazily created shared empty array.
     */
    public static ReplyInviteUserToChannelReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ReplyInviteUserToChannelReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint. It is skipped on write when 0.
     */
    public long noticeId;
    /**
     * Field 2, bool. Only true is written, so false and an absent field are the same on the wire.
     */
    public boolean replyResult;

    public ReplyInviteUserToChannelReq() {
      clear();
    }

    /**
     * Resets noticeId to 0 and replyResult to false, and clears the size cache.
     */
    public ReplyInviteUserToChannelReq clear() {
      noticeId = 0L;
      replyResult = false;
      cachedSize = -1;
      return this;
    }

    /**
     * noticeId adds its tag plus varint. A true replyResult adds 2 bytes: a tag byte and a
     * one-byte varint.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (noticeId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, noticeId);
      }
      // The false default contributes nothing, matching the check in writeTo.
      if (replyResult != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(2, replyResult);
      }
      return size;
    }

    /**
     * Writes field 1, then field 2, with the same default checks as the size calculation.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (noticeId != 0L) {
        output.writeInt64(1, noticeId);
      }
      if (replyResult != false) {
        output.writeBool(2, replyResult);
      }
      super.writeTo(output);
    }

    /**
     * Loops over tags, overwriting either field each time it appears.
     */
    @Override
    public ReplyInviteUserToChannelReq mergeFrom(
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
          // Tag 8 is field 1 as a varint.
          case 8: {
            noticeId = input.readInt64();
            break;
          }
          // Tag 16 is field 2. readBool treats any nonzero varint as true.
          case 16: {
            replyResult = input.readBool();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static ReplyInviteUserToChannelReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ReplyInviteUserToChannelReq(), data);
    }

    /**
     * Reads a new instance from an existing stream.
     */
    public static ReplyInviteUserToChannelReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ReplyInviteUserToChannelReq().mergeFrom(input);
    }
  }

  /**
   * Result message with an int32 code and a message string, encoded exactly like
   * InviteUserToChannelResp.
   */
  public static final class ReplyInviteUserToChannelResp extends com.google.protobuf.nano.MessageNano
  {
    public static volatile ReplyInviteUserToChannelResp[] _emptyArray;
    /**
     * Returns the shared empty array for this type, created on first request.
     */
    public static ReplyInviteUserToChannelResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ReplyInviteUserToChannelResp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, int32. A value of 0 produces no bytes.
     */
    public int code;
    /**
     * Field 2. It must not be null, because the write path calls equals on it.
     */
    public String message;

    public ReplyInviteUserToChannelResp() {
      clear();
    }

    /**
     * Restores code 0 and message "", and marks the size uncached.
     */
    public ReplyInviteUserToChannelResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Adds each field's tag plus value only when it differs from the default.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, code);
      }
      // Message size is the tag, the length varint and the UTF-8 byte count. Non-ASCII characters
      // take 2 to 4 bytes each.
      if (!message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, message);
      }
      return size;
    }

    /**
     * Writes the non-default fields in field order, then the base-class data.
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
     * Reads until tag 0 or an end-group tag. Repeated entries overwrite earlier values.
     */
    @Override
    public ReplyInviteUserToChannelResp mergeFrom(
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
          // Tag 8 is field 1 as a varint.
          case 8: {
            code = input.readInt32();
            break;
          }
          // Tag 18 is field 2, length-delimited.
          case 18: {
            message = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static ReplyInviteUserToChannelResp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ReplyInviteUserToChannelResp(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static ReplyInviteUserToChannelResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ReplyInviteUserToChannelResp().mergeFrom(input);
    }
  }

  /**
   * Seven-field message: anchorUid, sid, token, extend, liveBzType, serverExtend and noticeId,
   * numbered 1 to 7 in that order.
   */
  public static final class InviteUserToChannelNotice extends com.google.protobuf.nano.MessageNano
  {
    public static volatile InviteUserToChannelNotice[] _emptyArray;
    /**
     * Returns the shared empty array for this type, created lazily under the library lock.
     */
    public static InviteUserToChannelNotice[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InviteUserToChannelNotice[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint. It is omitted when 0.
     */
    public long anchorUid;
    /**
     * Field 2, varint. It is omitted when 0.
     */
    public long sid;
    /**
     * Field 3, string. It must not be null for serialization.
     */
    public String token;
    /**
     * Field 4, string. It is written only when non-empty.
     */
    public String extend;
    /**
     * Field 5, int32. It is omitted when 0, and a negative value costs 10 varint bytes.
     */
    public int liveBzType;
    /**
     * Field 6, string. Like the other strings it must be non-null, and it is omitted when empty.
     */
    public String serverExtend;
    /**
     * Field 7, varint. ReplyInviteUserToChannelReq carries its noticeId as field 1, so the same
     * value sits under different tags in the two messages.
     */
    public long noticeId;

    public InviteUserToChannelNotice() {
      clear();
    }

    /**
     * Resets all seven fields and the size cache, and returns this.
     */
    public InviteUserToChannelNotice clear() {
      anchorUid = 0L;
      sid = 0L;
      token = "";
      extend = "";
      liveBzType = 0;
      serverExtend = "";
      noticeId = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Sums the non-default fields. For example, sid 1 with token "t" gives (1 + 1) + (1 + 1 + 1) =
     * 5 bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (anchorUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, anchorUid);
      }
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, sid);
      }
      if (!token.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, token);
      }
      if (!extend.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, extend);
      }
      if (liveBzType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, liveBzType);
      }
      if (!serverExtend.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, serverExtend);
      }
      if (noticeId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(7, noticeId);
      }
      return size;
    }

    /**
     * Emits fields 1 to 7 in order, each under the same condition as in computeSerializedSize.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (anchorUid != 0L) {
        output.writeInt64(1, anchorUid);
      }
      if (sid != 0L) {
        output.writeInt64(2, sid);
      }
      if (!token.equals("")) {
        output.writeString(3, token);
      }
      if (!extend.equals("")) {
        output.writeString(4, extend);
      }
      if (liveBzType != 0) {
        output.writeInt32(5, liveBzType);
      }
      if (!serverExtend.equals("")) {
        output.writeString(6, serverExtend);
      }
      if (noticeId != 0L) {
        output.writeInt64(7, noticeId);
      }
      super.writeTo(output);
    }

    /**
     * Dispatches on the tags 8, 16, 26, 34, 40, 50 and 56, which are fields 1 to 7 with their wire
     * types. Any other tag is skipped.
     */
    @Override
    public InviteUserToChannelNotice mergeFrom(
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
            anchorUid = input.readInt64();
            break;
          }
          case 16: {
            sid = input.readInt64();
            break;
          }
          // Tag 26 is field 3, length-delimited.
          case 26: {
            token = input.readString();
            break;
          }
          case 34: {
            extend = input.readString();
            break;
          }
          // Tag 40 is field 5 as a varint. The value is stored without any range check.
          case 40: {
            liveBzType = input.readInt32();
            break;
          }
          case 50: {
            serverExtend = input.readString();
            break;
          }
          // Tag 56 is field 7 as a varint.
          case 56: {
            noticeId = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static InviteUserToChannelNotice parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new InviteUserToChannelNotice(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static InviteUserToChannelNotice parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new InviteUserToChannelNotice().mergeFrom(input);
    }
  }

  /**
   * Message with a sid and a repeated list of nested ChannelManager messages.
   */
  public static final class ChannelManagerRefreshNotice extends com.google.protobuf.nano.MessageNano
  {
    public static volatile ChannelManagerRefreshNotice[] _emptyArray;
    /**
     * Returns this type's shared zero-length array, created on first use.
     */
    public static ChannelManagerRefreshNotice[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelManagerRefreshNotice[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint. It is omitted when 0.
     */
    public long sid;
    /**
     * 某个房间对应的管理员列表
     */
    public ChannelManager[] channelManagerList;

    public ChannelManagerRefreshNotice() {
      clear();
    }

    /**
     * Resets the list to ChannelManager's shared empty array, so an untouched message never
     * allocates one.
     */
    public ChannelManagerRefreshNotice clear() {
      sid = 0L;
      channelManagerList = ChannelManager.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Counts sid and then every non-null list element as a separate field-2 message.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, sid);
      }
      if (channelManagerList != null && channelManagerList.length > 0) {
        for (int i = 0; i < channelManagerList.length; i++) {
          ChannelManager element = channelManagerList[i];
          // Null slots are skipped here and in writeTo alike, so they vanish on the wire. A list
          // {a, null, b} reads back as {a, b}.
          if (element != null) {
            // Each element costs its tag, its length varint and its own computed size.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    /**
     * Writes sid, then each non-null manager as its own field-2 message.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (sid != 0L) {
        output.writeInt64(1, sid);
      }
      if (channelManagerList != null && channelManagerList.length > 0) {
        for (int i = 0; i < channelManagerList.length; i++) {
          ChannelManager element = channelManagerList[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Appends list elements across calls and overwrites sid.
     */
    @Override
    public ChannelManagerRefreshNotice mergeFrom(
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
          // Tag 18 is field 2, one length-delimited ChannelManager per tag. The run of consecutive
          // tag-18 entries is counted first so the array grows once per run.
          case 18: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            // New elements go after existing ones. For example, 1 existing manager and a run of 2
            // give 3 slots, and filling starts at index 1.
            int i = channelManagerList == null ? 0 : channelManagerList.length;
            ChannelManager[] newArray = new ChannelManager[i + arrayLength];
            if (i != 0) {
              System.arraycopy(channelManagerList, 0, newArray, 0, i);
            }
            // Each element but the last gets a fresh ChannelManager, read within its own length
            // limit, and then consumes the next tag-18.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ChannelManager();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new ChannelManager();
            input.readMessage(newArray[i]);
            // The array is assigned only after every element has been read.
            this.channelManagerList = newArray;
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static ChannelManagerRefreshNotice parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelManagerRefreshNotice(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static ChannelManagerRefreshNotice parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ChannelManagerRefreshNotice().mergeFrom(input);
    }
  }


  /**
   * Message with an operation code, a flag, a repeated list of uids, a sid and a reason string.
   */
  public static final class ChannelManageNoticeBoradcast extends com.google.protobuf.nano.MessageNano
  {

    /**
     * 禁言
     */
    public static final int DISABLE_TEXT = 0;

    /**
     * Second accepted value for opera (field 1).
     */
    public static final int BAN = 1;

    /**
     * Third accepted value for opera. mergeFrom keeps only 0, 1 or 2.
     */
    public static final int KICK_OUT = 2;

    public static volatile ChannelManageNoticeBoradcast[] _emptyArray;
    /**
     * Returns this type's shared empty array, created lazily under the library lock.
     */
    public static ChannelManageNoticeBoradcast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelManageNoticeBoradcast[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, one of DISABLE_TEXT, BAN or KICK_OUT. DISABLE_TEXT is 0, the default, so it is
     * never written, and the reader falls back to 0.
     */
    public int opera;
    /**
     * Field 2, bool. It is written only when true.
     */
    public boolean op;

    /**
     * Field 3, repeated int64. It starts as the shared empty long array, and decoding appends to
     * it.
     */
    public long[] uids;
    /**
     * Field 4, varint. It is omitted when 0.
     */
    public long sid;
    /**
     * Field 5. It must not be null, because the write path calls equals on it.
     */
    public String reason;

    public ChannelManageNoticeBoradcast() {
      clear();
    }

    /**
     * Resets all five fields and marks the cached size unknown.
     */
    public ChannelManageNoticeBoradcast clear() {
      opera = 0;
      op = false;
      uids = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
      sid = 0L;
      reason = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Counts each non-default field. Field order is 1, 2, 3, 4, 5, matching writeTo.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (opera != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, opera);
      }
      if (op != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(2, op);
      }
      // Uids are written unpacked, so the count is the summed varint widths plus one tag byte
      // each. For example, {1, 2, 3} gives 3 + 3 = 6 bytes.
      if (uids != null && uids.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < uids.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64SizeNoTag(uids[i]);
        }
        size += dataSize;
        size += 1 * uids.length;
      }
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, sid);
      }
      if (!reason.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, reason);
      }
      return size;
    }

    /**
     * Writes the fields in number order, with one tag per uid.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (opera != 0) {
        output.writeInt32(1, opera);
      }
      if (op != false) {
        output.writeBool(2, op);
      }
      // Each uid is written with its own field-3 tag. An empty or null array writes nothing.
      if (uids != null && uids.length > 0) {
        for (int i = 0; i < uids.length; i++) {
          output.writeInt64(3, uids[i]);
        }
      }
      if (sid != 0L) {
        output.writeInt64(4, sid);
      }
      if (!reason.equals("")) {
        output.writeString(5, reason);
      }
      super.writeTo(output);
    }

    /**
     * Merges from the stream. Uids accumulate, and the other fields take the last value read.
     */
    @Override
    public ChannelManageNoticeBoradcast mergeFrom(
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
            // Tag 8 is field 1. The value is always read, but it is kept only when it is
            // DISABLE_TEXT, BAN or KICK_OUT.
            int value = input.readInt32();
            // Other numbers, such as 5, leave opera at its previous value.
            switch (value) {
              case DISABLE_TEXT:
              case BAN:
              case KICK_OUT:
                opera = value;
                break;
            }
            break;
          }
          case 16: {
            op = input.readBool();
            break;
          }
          // Tag 24 is field 3 unpacked. The run of consecutive tag-24 entries is counted so the
          // array grows once per run.
          case 24: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 24);
            int i = this.uids == null ? 0 : this.uids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.uids, 0, newArray, 0, i);
            }
            // Reads a value, then the following tag-24. The last value is handled outside the loop
            // so the next field's tag stays unread.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt64();
              input.readTag();
            }
            newArray[i] = input.readInt64();
            this.uids = newArray;
            break;
          }
          // Tag 26 is field 3 packed: a length prefix and then untagged varints.
          case 26: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            // Counts values up to the pushed limit, since each varint can be 1 to 10 bytes wide.
            while (input.getBytesUntilLimit() > 0) {
              input.readInt64();
              arrayLength++;
            }
            // Rewinds to the first packed value before the storing pass.
            input.rewindToPosition(startPos);
            int i = this.uids == null ? 0 : this.uids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.uids, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt64();
            }
            this.uids = newArray;
            // Restores the outer limit saved by pushLimit.
            input.popLimit(limit);
            break;
          }
          // Tag 32 is field 4 as a varint.
          case 32: {
            sid = input.readInt64();
            break;
          }
          // Tag 42 is field 5, length-delimited.
          case 42: {
            reason = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static ChannelManageNoticeBoradcast parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelManageNoticeBoradcast(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static ChannelManageNoticeBoradcast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ChannelManageNoticeBoradcast().mergeFrom(input);
    }
  }

  /**
   * Message with a long sid, a string bzSid and a long userCount.
   */
  public static final class ChannelUserCountBroadcast extends com.google.protobuf.nano.MessageNano
  {
    public static volatile ChannelUserCountBroadcast[] _emptyArray;
    /**
     * Returns this type's lazily built shared empty array.
     */
    public static ChannelUserCountBroadcast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelUserCountBroadcast[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint. It is omitted when 0.
     */
    public long sid;
    /**
     * Field 2, string. It must be non-null for serialization and is omitted when empty.
     */
    public String bzSid;
    /**
     * Field 3, int64. A zero count is not written, so it decodes the same as an absent field.
     */
    public long userCount;

    public ChannelUserCountBroadcast() {
      clear();
    }

    /**
     * Resets all three fields and the size cache.
     */
    public ChannelUserCountBroadcast clear() {
      sid = 0L;
      bzSid = "";
      userCount = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Adds tag plus value for each non-default field. For example, userCount 1000 adds 1 + 2 = 3
     * bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, sid);
      }
      if (!bzSid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, bzSid);
      }
      if (userCount != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, userCount);
      }
      return size;
    }

    /**
     * Writes fields 1 to 3 in order, each under the same skip rule as in the size calculation.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (sid != 0L) {
        output.writeInt64(1, sid);
      }
      if (!bzSid.equals("")) {
        output.writeString(2, bzSid);
      }
      if (userCount != 0L) {
        output.writeInt64(3, userCount);
      }
      super.writeTo(output);
    }

    /**
     * Reads tags 8, 18 and 24 and skips anything else.
     */
    @Override
    public ChannelUserCountBroadcast mergeFrom(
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
          // Tag 18 is field 2, a length-delimited string.
          case 18: {
            bzSid = input.readString();
            break;
          }
          // Tag 24 is field 3 as a varint.
          case 24: {
            userCount = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static ChannelUserCountBroadcast parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelUserCountBroadcast(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static ChannelUserCountBroadcast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ChannelUserCountBroadcast().mergeFrom(input);
    }
  }

  /**
   * Message with a repeated list of UserInfo messages and an int32 userCount. The list is field 1
   * and the count is field 2.
   */
  public static final class ChannelUserNoticeBroadcast extends com.google.protobuf.nano.MessageNano
  {
    public static volatile ChannelUserNoticeBroadcast[] _emptyArray;
    /**
     * Returns this type's shared empty array, created once under the library lock.
     */
    public static ChannelUserNoticeBroadcast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelUserNoticeBroadcast[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, repeated nested messages. clear() sets it to UserInfo's shared empty array.
     */
    public com.yy.liveplatform.proto.nano.LpfUser.UserInfo[] users;
    /**
     * Field 2, int32. It is omitted when 0. It is stored independently of users.length, so the two
     * can differ.
     */
    public int userCount;

    public ChannelUserNoticeBroadcast() {
      clear();
    }

    /**
     * Resets the list to the shared empty UserInfo array and the count to 0.
     */
    public ChannelUserNoticeBroadcast clear() {
      users = com.yy.liveplatform.proto.nano.LpfUser.UserInfo.emptyArray();
      userCount = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Counts each non-null user as a field-1 message, then the count if it is nonzero.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (users != null && users.length > 0) {
        for (int i = 0; i < users.length; i++) {
          com.yy.liveplatform.proto.nano.LpfUser.UserInfo element = users[i];
          // Null entries are skipped here and in writeTo, so they are lost in a round trip.
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      if (userCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, userCount);
      }
      return size;
    }

    /**
     * Writes the users first and then userCount, in field-number order.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (users != null && users.length > 0) {
        for (int i = 0; i < users.length; i++) {
          com.yy.liveplatform.proto.nano.LpfUser.UserInfo element = users[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (userCount != 0) {
        output.writeInt32(2, userCount);
      }
      super.writeTo(output);
    }

    /**
     * Appends users across calls, and the last userCount read wins.
     */
    @Override
    public ChannelUserNoticeBroadcast mergeFrom(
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
          // Tag 10 is field 1, length-delimited. Each tag carries one UserInfo, and a run of them
          // is counted so the array is resized once.
          case 10: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // Appending starts after the existing users. For example, 3 held plus a run of 1 gives
            // 4 slots, the loop body never runs, and the single message is read after it.
            int i = users == null ? 0 : users.length;
            com.yy.liveplatform.proto.nano.LpfUser.UserInfo[] newArray = new com.yy.liveplatform.proto.nano.LpfUser.UserInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(users, 0, newArray, 0, i);
            }
            // Each element but the last is parsed into a new UserInfo, and then the following
            // tag-10 is consumed.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.yy.liveplatform.proto.nano.LpfUser.UserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The final element of the run is read without taking the next tag, so the main loop
            // still sees it.
            newArray[i] = new com.yy.liveplatform.proto.nano.LpfUser.UserInfo();
            input.readMessage(newArray[i]);
            users = newArray;
            break;
          }
          // Tag 16 is field 2 as a varint.
          case 16: {
            userCount = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static ChannelUserNoticeBroadcast parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelUserNoticeBroadcast(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static ChannelUserNoticeBroadcast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ChannelUserNoticeBroadcast().mergeFrom(input);
    }
  }

  /**
   * Message with a long sid and two int32 values, offset and count, as fields 1 to 3.
   */
  public static final class GetChannelUsersReq extends com.google.protobuf.nano.MessageNano
  {
    public static volatile GetChannelUsersReq[] _emptyArray;
    /**
     * Returns this type's lazily created shared empty array.
     */
    public static GetChannelUsersReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetChannelUsersReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint. It is omitted when 0.
     */
    public long sid;
    /**
     * Field 2, int32. A zero offset is not written and reads back as 0.
     */
    public int offset;
    /**
     * Field 3, int32. It is omitted when 0, and negative values take 10 varint bytes.
     */
    public int count;

    public GetChannelUsersReq() {
      clear();
    }

    /**
     * Resets sid, offset and count to 0 and invalidates the size cache.
     */
    public GetChannelUsersReq clear() {
      sid = 0L;
      offset = 0;
      count = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Adds tag plus varint for each nonzero field. For example, offset 20 with count 50 adds 2 + 2
     * = 4 bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, sid);
      }
      if (offset != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, offset);
      }
      if (count != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, count);
      }
      return size;
    }

    /**
     * Writes the nonzero fields in order 1, 2, 3.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (sid != 0L) {
        output.writeInt64(1, sid);
      }
      if (offset != 0) {
        output.writeInt32(2, offset);
      }
      if (count != 0) {
        output.writeInt32(3, count);
      }
      super.writeTo(output);
    }

    /**
     * Reads tags 8, 16 and 24 into the three fields, and later values overwrite earlier ones.
     */
    @Override
    public GetChannelUsersReq mergeFrom(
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
          // Tag 16 is field 2 as a varint.
          case 16: {
            offset = input.readInt32();
            break;
          }
          // Tag 24 is field 3 as a varint.
          case 24: {
            count = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static GetChannelUsersReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetChannelUsersReq(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static GetChannelUsersReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new GetChannelUsersReq().mergeFrom(input);
    }
  }

  /**
   * Message with a code, a message string, a repeated UserInfo list, a map from long to string,
   * and an int32 userCount, as fields 1 to 5.
   */
  public static final class GetChannelUsersResp extends com.google.protobuf.nano.MessageNano
  {
    public static volatile GetChannelUsersResp[] _emptyArray;
    /**
     * Returns this type's shared empty array, created once under the library lock.
     */
    public static GetChannelUsersResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetChannelUsersResp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, int32. It is omitted when 0.
     */
    public int code;
    /**
     * Field 2. It must be non-null for serialization and is omitted when empty.
     */
    public String message;
    /**
     * Field 3, repeated nested messages. It starts as UserInfo's shared empty array.
     */
    public com.yy.liveplatform.proto.nano.LpfUser.UserInfo[] users;
    /**
     * Field 4, a map field. null is the default and writes nothing. mergeFrom creates the map when
     * the first entry arrives.
     */
    public java.util.Map<Long, String> userExtendInfo;
    /**
     * Field 5, int32. It is omitted when 0 and is not tied to users.length.
     */
    public int userCount;

    public GetChannelUsersResp() {
      clear();
    }

    /**
     * Sets the map to null rather than to an empty map, and resets the other fields.
     */
    public GetChannelUsersResp clear() {
      code = 0;
      message = "";
      users = com.yy.liveplatform.proto.nano.LpfUser.UserInfo.emptyArray();
      userExtendInfo = null;
      userCount = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Sums the five fields in order. The map is sized by the library from its entries.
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
      // Each non-null user adds tag, length and body. Null slots add nothing and are also skipped
      // by writeTo.
      if (users != null && users.length > 0) {
        for (int i = 0; i < users.length; i++) {
          com.yy.liveplatform.proto.nano.LpfUser.UserInfo element = users[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      // The map is sized as field 4, with the library measuring each entry as a nested message of
      // key plus value.
      if (userExtendInfo != null) {
        // key type int64 (3), value type string (9)
        size = size + com.google.protobuf.nano.InternalNano.computeMapFieldSize(userExtendInfo,
            4, 3, 9);
      }
      if (userCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, userCount);
      }
      return size;
    }

    /**
     * Writes fields 1 to 5 in order. The map is written through the library with the same field
     * number and types used for sizing.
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
      if (users != null && users.length > 0) {
        for (int i = 0; i < users.length; i++) {
          com.yy.liveplatform.proto.nano.LpfUser.UserInfo element = users[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      // Each map entry goes out as its own field-4 message holding the key as field 1 and the
      // value as field 2.
      if (userExtendInfo != null) {
        com.google.protobuf.nano.InternalNano.serializeMapField(output, userExtendInfo,
            4, 3, 9);
      }
      if (userCount != 0) {
        output.writeInt32(5, userCount);
      }
      super.writeTo(output);
    }

    /**
     * Merges the stream into this object: users and map entries accumulate, and the scalar fields
     * take the last value read.
     */
    @Override
    public GetChannelUsersResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // The map factory is fetched once per call and passed to each mergeMapEntry, which uses it
      // when the map must be created.
      com.google.protobuf.nano.MapFactories.MapFactory mapFactory =
        com.google.protobuf.nano.MapFactories.getMapFactory();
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
            code = input.readInt32();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
          // Tag 26 is field 3, one UserInfo per tag. The run of consecutive tag-26 entries is
          // counted up front to size the array.
          case 26: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = users == null ? 0 : users.length;
            com.yy.liveplatform.proto.nano.LpfUser.UserInfo[] newArray = new com.yy.liveplatform.proto.nano.LpfUser.UserInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(users, 0, newArray, 0, i);
            }
            // Parses every element but the last into a new UserInfo and then consumes the
            // following tag-26.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.yy.liveplatform.proto.nano.LpfUser.UserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last UserInfo of the run is read without taking the next tag.
            newArray[i] = new com.yy.liveplatform.proto.nano.LpfUser.UserInfo();
            input.readMessage(newArray[i]);
            users = newArray;
            break;
          }
          // Tag 34 is one map entry. Arguments 3 and 9 give the key type (int64) and value type
          // (string), null means the value is not a message, and 8 and 18 are the entry's key and
          // value tags.
          case 34: {
            // The map returned by mergeMapEntry is stored back, covering the first entry, when
            // userExtendInfo was null. A repeated key replaces the earlier value.
            this.userExtendInfo = com.google.protobuf.nano.InternalNano.mergeMapEntry(input, userExtendInfo, mapFactory,
              3, 9, null, 8, 18);
            break;
          }
          // Tag 40 is field 5 as a varint.
          case 40: {
            userCount = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static GetChannelUsersResp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetChannelUsersResp(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static GetChannelUsersResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new GetChannelUsersResp().mergeFrom(input);
    }
  }

  /**
   * Message with a long sid and a title string.
   */
  public static final class EditChannelReq extends com.google.protobuf.nano.MessageNano
  {
    public static volatile EditChannelReq[] _emptyArray;
    /**
     * Returns this type's shared empty array, created on first request.
     */
    public static EditChannelReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditChannelReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint. It is omitted when 0.
     */
    public long sid;
    /**
     * Field 2. It must be non-null for serialization, and an empty title is not written.
     */
    public String title;

    public EditChannelReq() {
      clear();
    }

    /**
     * Resets sid and title and marks the size uncached.
     */
    public EditChannelReq clear() {
      sid = 0L;
      title = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Adds tag plus value for sid and for a non-empty title. For example, title "ab" costs 1 + 1 +
     * 2 = 4 bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, sid);
      }
      if (!title.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, title);
      }
      return size;
    }

    /**
     * Writes sid, then title, then the base-class data.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (sid != 0L) {
        output.writeInt64(1, sid);
      }
      if (!title.equals("")) {
        output.writeString(2, title);
      }
      super.writeTo(output);
    }

    /**
     * Reads tags 8 and 18 and skips unknown ones.
     */
    @Override
    public EditChannelReq mergeFrom(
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
          // Tag 18 is field 2, a length-delimited string.
          case 18: {
            title = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static EditChannelReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditChannelReq(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static EditChannelReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new EditChannelReq().mergeFrom(input);
    }
  }

  /**
   * Result message with a code and a message string, plus a long sid as field 3.
   */
  public static final class EditChannelResp extends com.google.protobuf.nano.MessageNano
  {
    public static volatile EditChannelResp[] _emptyArray;
    /**
     * Returns this type's lazily created shared empty array.
     */
    public static EditChannelResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditChannelResp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, int32. It is omitted when 0.
     */
    public int code;
    /**
     * Field 2. It must be non-null when writing.
     */
    public String message;
    /**
     * Field 3, varint. It is omitted when 0.
     */
    public long sid;

    public EditChannelResp() {
      clear();
    }

    /**
     * Resets all three fields and the size cache.
     */
    public EditChannelResp clear() {
      code = 0;
      message = "";
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Sums the tag plus value of each non-default field, in the order 1, 2, 3.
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
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, sid);
      }
      return size;
    }

    /**
     * Writes code, message and sid under the same conditions as the size calculation.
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
      if (sid != 0L) {
        output.writeInt64(3, sid);
      }
      super.writeTo(output);
    }

    /**
     * Reads tags 8, 18 and 24, where later occurrences replace earlier ones.
     */
    @Override
    public EditChannelResp mergeFrom(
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
            code = input.readInt32();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
          // Tag 24 is field 3 as a varint.
          case 24: {
            sid = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static EditChannelResp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditChannelResp(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static EditChannelResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new EditChannelResp().mergeFrom(input);
    }
  }

  /**
   * Eleven-field message mixing ids, names, a flag and several strings. Fields are numbered 1 to
   * 11 in declaration order, and every field number fits a one-byte tag.
   */
  public static final class EntranceChannelReq extends com.google.protobuf.nano.MessageNano
  {
    public static volatile EntranceChannelReq[] _emptyArray;
    /**
     * Returns this type's shared empty array, created under the library lock.
     */
    public static EntranceChannelReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EntranceChannelReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint. It is omitted when 0.
     */
    public long uid;
    /**
     * Field 2, string. Like every string field here it must be non-null for serialization.
     */
    public String userName;
    /**
     * Field 3, varint.
     */
    public long anchorUid;
    /**
     * Field 4, string.
     */
    public String anchorName;
    /**
     * Field 5, varint.
     */
    public long sid;
    /**
     * Field 6, string.
     */
    public String channelName;
    /**
     * Field 7, bool. It is written only when true.
     */
    public boolean op;
    /**
     * Field 8, string. It is omitted when empty.
     */
    public String password;
    /**
     * Field 9, string.
     */
    public String token;
    /**
     * Field 10, string. Its tag is still one byte, 82.
     */
    public String positionToken;
    /**
     * Field 11, string, with tag 90. It is the last field written.
     */
    public String extend;

    public EntranceChannelReq() {
      clear();
    }

    /**
     * Resets all eleven fields to 0, "" or false and invalidates the size cache.
     */
    public EntranceChannelReq clear() {
      uid = 0L;
      userName = "";
      anchorUid = 0L;
      anchorName = "";
      sid = 0L;
      channelName = "";
      op = false;
      password = "";
      token = "";
      positionToken = "";
      extend = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Adds tag plus value for each non-default field. For example, uid 7 with userName "u" gives 2
     * + 3 = 5 bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, uid);
      }
      if (!userName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, userName);
      }
      if (anchorUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, anchorUid);
      }
      if (!anchorName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, anchorName);
      }
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(5, sid);
      }
      if (!channelName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, channelName);
      }
      // A true op adds 2 bytes, and false adds nothing.
      if (op != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(7, op);
      }
      if (!password.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(8, password);
      }
      if (!token.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(9, token);
      }
      if (!positionToken.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(10, positionToken);
      }
      if (!extend.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(11, extend);
      }
      return size;
    }

    /**
     * Writes the eleven fields in number order under the same checks as the size calculation.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (uid != 0L) {
        output.writeInt64(1, uid);
      }
      if (!userName.equals("")) {
        output.writeString(2, userName);
      }
      if (anchorUid != 0L) {
        output.writeInt64(3, anchorUid);
      }
      if (!anchorName.equals("")) {
        output.writeString(4, anchorName);
      }
      if (sid != 0L) {
        output.writeInt64(5, sid);
      }
      if (!channelName.equals("")) {
        output.writeString(6, channelName);
      }
      if (op != false) {
        output.writeBool(7, op);
      }
      if (!password.equals("")) {
        output.writeString(8, password);
      }
      if (!token.equals("")) {
        output.writeString(9, token);
      }
      if (!positionToken.equals("")) {
        output.writeString(10, positionToken);
      }
      if (!extend.equals("")) {
        output.writeString(11, extend);
      }
      super.writeTo(output);
    }

    /**
     * Dispatches on tags 8 through 90. Odd tag values mark the varint fields 1, 3, 5 and 7, and
     * even values above 8 mark length-delimited strings.
     */
    @Override
    public EntranceChannelReq mergeFrom(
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
            uid = input.readInt64();
            break;
          }
          case 18: {
            userName = input.readString();
            break;
          }
          case 24: {
            anchorUid = input.readInt64();
            break;
          }
          case 34: {
            anchorName = input.readString();
            break;
          }
          case 40: {
            sid = input.readInt64();
            break;
          }
          case 50: {
            channelName = input.readString();
            break;
          }
          // Tag 56 is field 7. Any nonzero varint reads as true.
          case 56: {
            op = input.readBool();
            break;
          }
          // Tag 66 is field 8, a string.
          case 66: {
            password = input.readString();
            break;
          }
          case 74: {
            token = input.readString();
            break;
          }
          // Tag 82 is field 10, a string.
          case 82: {
            positionToken = input.readString();
            break;
          }
          // Tag 90 is field 11, a string.
          case 90: {
            extend = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static EntranceChannelReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EntranceChannelReq(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static EntranceChannelReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new EntranceChannelReq().mergeFrom(input);
    }
  }

  /**
   * Result message with a code, a message string and an int32 liveBzType as field 3.
   */
  public static final class EntranceChannelResp extends com.google.protobuf.nano.MessageNano
  {
    public static volatile EntranceChannelResp[] _emptyArray;
    /**
     * Returns this type's lazily created shared empty array.
     */
    public static EntranceChannelResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EntranceChannelResp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, int32. It is omitted when 0.
     */
    public int code;
    /**
     * Field 2. It must be non-null when serializing.
     */
    public String message;
    /**
     * Field 3, int32. It is omitted when 0 and stored without a range check when read.
     */
    public int liveBzType;

    public EntranceChannelResp() {
      clear();
    }

    /**
     * Resets code, message and liveBzType, and clears the size cache.
     */
    public EntranceChannelResp clear() {
      code = 0;
      message = "";
      liveBzType = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Adds each field's tag plus value when it is non-default.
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
      if (liveBzType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, liveBzType);
      }
      return size;
    }

    /**
     * Writes fields 1 to 3 in order, then the base-class data.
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
      if (liveBzType != 0) {
        output.writeInt32(3, liveBzType);
      }
      super.writeTo(output);
    }

    /**
     * Reads tags 8, 18 and 24, with later values replacing earlier ones.
     */
    @Override
    public EntranceChannelResp mergeFrom(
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
            code = input.readInt32();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
          // Tag 24 is field 3 as a varint.
          case 24: {
            liveBzType = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static EntranceChannelResp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EntranceChannelResp(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static EntranceChannelResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new EntranceChannelResp().mergeFrom(input);
    }
  }

  /**
   * Eight-field message whose first seven fields match EntranceChannelReq's numbering. Field 8
   * here is extend, whereas EntranceChannelReq uses field 8 for password.
   */
  public static final class EntranceChannelNoticeBroadcast extends com.google.protobuf.nano.MessageNano
  {
    public static volatile EntranceChannelNoticeBroadcast[] _emptyArray;
    /**
     * Returns this type's shared empty array, created on first call.
     */
    public static EntranceChannelNoticeBroadcast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EntranceChannelNoticeBroadcast[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint.
     */
    public long uid;
    /**
     * Field 2, string. It must not be null for serialization.
     */
    public String userName;
    public long anchorUid;
    public String anchorName;
    /**
     * Field 5, varint.
     */
    public long sid;
    public String channelName;
    /**
     * Field 7, bool. It is written only when true.
     */
    public boolean op;
    /**
     * Field 8, string, with tag 66.
     */
    public String extend;

    public EntranceChannelNoticeBroadcast() {
      clear();
    }

    /**
     * Resets all eight fields and marks the size cache stale.
     */
    public EntranceChannelNoticeBroadcast clear() {
      uid = 0L;
      userName = "";
      anchorUid = 0L;
      anchorName = "";
      sid = 0L;
      channelName = "";
      op = false;
      extend = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Counts tag plus value for each non-default field in order 1 to 8, mirroring writeTo.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, uid);
      }
      if (!userName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, userName);
      }
      if (anchorUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, anchorUid);
      }
      if (!anchorName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, anchorName);
      }
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(5, sid);
      }
      if (!channelName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, channelName);
      }
      if (op != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(7, op);
      }
      if (!extend.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(8, extend);
      }
      return size;
    }

    /**
     * Writes the eight fields in number order with the same skip rules.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (uid != 0L) {
        output.writeInt64(1, uid);
      }
      if (!userName.equals("")) {
        output.writeString(2, userName);
      }
      if (anchorUid != 0L) {
        output.writeInt64(3, anchorUid);
      }
      if (!anchorName.equals("")) {
        output.writeString(4, anchorName);
      }
      if (sid != 0L) {
        output.writeInt64(5, sid);
      }
      if (!channelName.equals("")) {
        output.writeString(6, channelName);
      }
      if (op != false) {
        output.writeBool(7, op);
      }
      if (!extend.equals("")) {
        output.writeString(8, extend);
      }
      super.writeTo(output);
    }

    /**
     * Reads tags 8 through 66. Any other tag, including field 9 or higher, is skipped as unknown.
     */
    @Override
    public EntranceChannelNoticeBroadcast mergeFrom(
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
            uid = input.readInt64();
            break;
          }
          case 18: {
            userName = input.readString();
            break;
          }
          case 24: {
            anchorUid = input.readInt64();
            break;
          }
          case 34: {
            anchorName = input.readString();
            break;
          }
          case 40: {
            sid = input.readInt64();
            break;
          }
          case 50: {
            channelName = input.readString();
            break;
          }
          case 56: {
            op = input.readBool();
            break;
          }
          // Tag 66 is field 8 and is stored into extend.
          case 66: {
            extend = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static EntranceChannelNoticeBroadcast parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EntranceChannelNoticeBroadcast(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static EntranceChannelNoticeBroadcast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new EntranceChannelNoticeBroadcast().mergeFrom(input);
    }
  }

  /**
   * Message with the same eleven field numbers, types and tags as EntranceChannelReq, so bytes
   * written by either class parse as the other.
   */
  public static final class EntranceChannelV2Req extends com.google.protobuf.nano.MessageNano
  {
    public static volatile EntranceChannelV2Req[] _emptyArray;
    /**
     * Returns this type's shared empty array, created lazily.
     */
    public static EntranceChannelV2Req[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EntranceChannelV2Req[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint.
     */
    public long uid;
    public String userName;
    public long anchorUid;
    public String anchorName;
    public long sid;
    public String channelName;
    public boolean op;
    /**
     * Field 8, string. It is omitted when empty.
     */
    public String password;
    public String token;
    /**
     * Field 10, string.
     */
    public String positionToken;
    public String extend;

    public EntranceChannelV2Req() {
      clear();
    }

    /**
     * Resets all eleven fields and the size cache.
     */
    public EntranceChannelV2Req clear() {
      uid = 0L;
      userName = "";
      anchorUid = 0L;
      anchorName = "";
      sid = 0L;
      channelName = "";
      op = false;
      password = "";
      token = "";
      positionToken = "";
      extend = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Adds tag plus value for each non-default field. For example, sid 100000 adds 1 + 3 = 4
     * bytes, since it needs three 7-bit groups.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, uid);
      }
      if (!userName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, userName);
      }
      if (anchorUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, anchorUid);
      }
      if (!anchorName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, anchorName);
      }
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(5, sid);
      }
      if (!channelName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, channelName);
      }
      if (op != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(7, op);
      }
      if (!password.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(8, password);
      }
      if (!token.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(9, token);
      }
      if (!positionToken.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(10, positionToken);
      }
      if (!extend.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(11, extend);
      }
      return size;
    }

    /**
     * Writes fields 1 to 11 in ascending order under the size method's conditions.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (uid != 0L) {
        output.writeInt64(1, uid);
      }
      if (!userName.equals("")) {
        output.writeString(2, userName);
      }
      if (anchorUid != 0L) {
        output.writeInt64(3, anchorUid);
      }
      if (!anchorName.equals("")) {
        output.writeString(4, anchorName);
      }
      if (sid != 0L) {
        output.writeInt64(5, sid);
      }
      if (!channelName.equals("")) {
        output.writeString(6, channelName);
      }
      if (op != false) {
        output.writeBool(7, op);
      }
      if (!password.equals("")) {
        output.writeString(8, password);
      }
      if (!token.equals("")) {
        output.writeString(9, token);
      }
      if (!positionToken.equals("")) {
        output.writeString(10, positionToken);
      }
      if (!extend.equals("")) {
        output.writeString(11, extend);
      }
      super.writeTo(output);
    }

    /**
     * Reads the same eleven tags as EntranceChannelReq.mergeFrom, and skips any other tag.
     */
    @Override
    public EntranceChannelV2Req mergeFrom(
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
            uid = input.readInt64();
            break;
          }
          case 18: {
            userName = input.readString();
            break;
          }
          case 24: {
            anchorUid = input.readInt64();
            break;
          }
          case 34: {
            anchorName = input.readString();
            break;
          }
          case 40: {
            sid = input.readInt64();
            break;
          }
          case 50: {
            channelName = input.readString();
            break;
          }
          case 56: {
            op = input.readBool();
            break;
          }
          case 66: {
            password = input.readString();
            break;
          }
          // Tag 74 is field 9, a string.
          case 74: {
            token = input.readString();
            break;
          }
          case 82: {
            positionToken = input.readString();
            break;
          }
          case 90: {
            extend = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static EntranceChannelV2Req parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EntranceChannelV2Req(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static EntranceChannelV2Req parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new EntranceChannelV2Req().mergeFrom(input);
    }
  }

  /**
   * Result message extending the EntranceChannelResp layout with a mediaStreamId string as field
   * 4. Fields 1 to 3 use the same tags, so each class can read the other's first three fields.
   */
  public static final class EntranceChannelV2Resp extends com.google.protobuf.nano.MessageNano
  {
    public static volatile EntranceChannelV2Resp[] _emptyArray;
    /**
     * Returns this type's shared empty array, created under the library lock.
     */
    public static EntranceChannelV2Resp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EntranceChannelV2Resp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, int32. It is omitted when 0.
     */
    public int code;
    public String message;
    /**
     * Field 3, int32. It is omitted when 0.
     */
    public int liveBzType;
    /**
     * Field 4, string. It must be non-null when writing and is omitted when empty.
     */
    public String mediaStreamId;

    public EntranceChannelV2Resp() {
      clear();
    }

    /**
     * Resets all four fields and the cached size.
     */
    public EntranceChannelV2Resp clear() {
      code = 0;
      message = "";
      liveBzType = 0;
      mediaStreamId = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Sums the non-default fields. For example, code 0 with mediaStreamId "s1" gives only 1 + 1 +
     * 2 = 4 bytes.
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
      if (liveBzType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, liveBzType);
      }
      if (!mediaStreamId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, mediaStreamId);
      }
      return size;
    }

    /**
     * Writes fields 1 to 4 in order.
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
      if (liveBzType != 0) {
        output.writeInt32(3, liveBzType);
      }
      if (!mediaStreamId.equals("")) {
        output.writeString(4, mediaStreamId);
      }
      super.writeTo(output);
    }

    /**
     * Reads tags 8, 18, 24 and 34, and skips the rest.
     */
    @Override
    public EntranceChannelV2Resp mergeFrom(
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
            code = input.readInt32();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
          case 24: {
            liveBzType = input.readInt32();
            break;
          }
          // Tag 34 is field 4, a length-delimited string.
          case 34: {
            mediaStreamId = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static EntranceChannelV2Resp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EntranceChannelV2Resp(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static EntranceChannelV2Resp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new EntranceChannelV2Resp().mergeFrom(input);
    }
  }

  /**
   * Message with three longs: uid as field 1, anchorUid as field 2 and sid as field 3. This
   * numbering differs from the other messages that carry these names.
   */
  public static final class HeartbeatReq extends com.google.protobuf.nano.MessageNano
  {
    public static volatile HeartbeatReq[] _emptyArray;
    /**
     * Returns this type's shared empty array, created on first call.
     */
    public static HeartbeatReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HeartbeatReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint. It is omitted when 0.
     */
    public long uid;
    /**
     * Field 2, varint. It is omitted when 0.
     */
    public long anchorUid;
    /**
     * Field 3, varint. It is omitted when 0.
     */
    public long sid;

    public HeartbeatReq() {
      clear();
    }

    /**
     * Zeroes the three ids and the size cache.
     */
    public HeartbeatReq clear() {
      uid = 0L;
      anchorUid = 0L;
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Adds tag plus varint for each nonzero id. An all-zero message has size 0 and writes no
     * bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, uid);
      }
      if (anchorUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, anchorUid);
      }
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, sid);
      }
      return size;
    }

    /**
     * Writes the nonzero ids in field order.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (uid != 0L) {
        output.writeInt64(1, uid);
      }
      if (anchorUid != 0L) {
        output.writeInt64(2, anchorUid);
      }
      if (sid != 0L) {
        output.writeInt64(3, sid);
      }
      super.writeTo(output);
    }

    /**
     * Reads tags 8, 16 and 24 into uid, anchorUid and sid.
     */
    @Override
    public HeartbeatReq mergeFrom(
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
            uid = input.readInt64();
            break;
          }
          // Tag 16 is field 2 as a varint.
          case 16: {
            anchorUid = input.readInt64();
            break;
          }
          // Tag 24 is field 3 as a varint.
          case 24: {
            sid = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance. An empty array yields all defaults.
     */
    public static HeartbeatReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HeartbeatReq(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static HeartbeatReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new HeartbeatReq().mergeFrom(input);
    }
  }

  /**
   * Result message with a code and a message string.
   */
  public static final class HeartbeatResp extends com.google.protobuf.nano.MessageNano
  {
    public static volatile HeartbeatResp[] _emptyArray;
    /**
     * Returns this type's lazily created shared empty array.
     */
    public static HeartbeatResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HeartbeatResp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, int32. It is omitted when 0.
     */
    public int code;
    /**
     * Field 2. It must not be null for serialization.
     */
    public String message;

    public HeartbeatResp() {
      clear();
    }

    /**
     * Resets code and message and invalidates the size cache.
     */
    public HeartbeatResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Adds tag plus value for a nonzero code and a non-empty message.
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
     * Writes code, then message.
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
     * Reads tags 8 and 18, and later values overwrite earlier ones.
     */
    @Override
    public HeartbeatResp mergeFrom(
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
            code = input.readInt32();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static HeartbeatResp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HeartbeatResp(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static HeartbeatResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new HeartbeatResp().mergeFrom(input);
    }
  }

  /**
   * Message with a long sid as field 1 and a long uid as field 2.
   */
  public static final class IsDisableTextUserReq extends com.google.protobuf.nano.MessageNano
  {
    public static volatile IsDisableTextUserReq[] _emptyArray;
    /**
     * Returns this type's shared empty array, created once under the library lock.
     */
    public static IsDisableTextUserReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IsDisableTextUserReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint. It is omitted when 0.
     */
    public long sid;
    /**
     * Field 2, varint. It is omitted when 0.
     */
    public long uid;

    public IsDisableTextUserReq() {
      clear();
    }

    /**
     * Zeroes both ids and the cached size.
     */
    public IsDisableTextUserReq clear() {
      sid = 0L;
      uid = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Adds tag plus varint for each nonzero id. For example, uid 1 adds 2 bytes.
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
      return size;
    }

    /**
     * Writes sid, then uid.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (sid != 0L) {
        output.writeInt64(1, sid);
      }
      if (uid != 0L) {
        output.writeInt64(2, uid);
      }
      super.writeTo(output);
    }

    /**
     * Reads tags 8 and 16 into sid and uid.
     */
    @Override
    public IsDisableTextUserReq mergeFrom(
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
          // Tag 16 is field 2 as a varint.
          case 16: {
            uid = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static IsDisableTextUserReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new IsDisableTextUserReq(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static IsDisableTextUserReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new IsDisableTextUserReq().mergeFrom(input);
    }
  }

  /**
   * Result message with a code, a message string and a boolean isDisableText as field 3.
   */
  public static final class IsDisableTextUserResp extends com.google.protobuf.nano.MessageNano
  {
    public static volatile IsDisableTextUserResp[] _emptyArray;
    /**
     * Returns this type's lazily created shared empty array.
     */
    public static IsDisableTextUserResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IsDisableTextUserResp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, int32. It is omitted when 0.
     */
    public int code;
    public String message;
    /**
     * Field 3, bool. Only true is written, so false and absent decode identically.
     */
    public boolean isDisableText;

    public IsDisableTextUserResp() {
      clear();
    }

    /**
     * Resets the three fields and the cached size.
     */
    public IsDisableTextUserResp clear() {
      code = 0;
      message = "";
      isDisableText = false;
      cachedSize = -1;
      return this;
    }

    /**
     * Counts the non-default fields. A true isDisableText adds 2 bytes.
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
      if (isDisableText != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(3, isDisableText);
      }
      return size;
    }

    /**
     * Writes code, message and isDisableText in field order.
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
      if (isDisableText != false) {
        output.writeBool(3, isDisableText);
      }
      super.writeTo(output);
    }

    /**
     * Reads tags 8, 18 and 24, and skips the rest.
     */
    @Override
    public IsDisableTextUserResp mergeFrom(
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
            code = input.readInt32();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
          // Tag 24 is field 3. Any nonzero varint gives true.
          case 24: {
            isDisableText = input.readBool();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static IsDisableTextUserResp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new IsDisableTextUserResp(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static IsDisableTextUserResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new IsDisableTextUserResp().mergeFrom(input);
    }
  }

  /**
   * Message with a sid, a repeated long list uids as field 2, a flag, a reason string and a long
   * disableTime. Here the list is field 2, so its tags are 16 (unpacked) and 18 (packed).
   */
  public static final class DisableUserReq extends com.google.protobuf.nano.MessageNano
  {
    public static volatile DisableUserReq[] _emptyArray;
    /**
     * Returns this type's shared empty array, created on first request.
     */
    public static DisableUserReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DisableUserReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint. It is omitted when 0.
     */
    public long sid;
    /**
     * Field 2, repeated int64. It starts as the shared empty long array and grows on each decoded
     * run.
     */
    public long[] uids;
    /**
     * Field 3, bool. It is written only when true.
     */
    public boolean op;
    /**
     * Field 4. It must be non-null for serialization and is omitted when empty.
     */
    public String reason;
    /**
     * 禁言时间
     */
    public long disableTime;

    public DisableUserReq() {
      clear();
    }

    /**
     * Resets all five fields, using the shared empty long array for uids.
     */
    public DisableUserReq clear() {
      sid = 0L;
      uids = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
      op = false;
      reason = "";
      disableTime = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Sums the fields in order 1 to 5. The uid list costs its varint widths plus one tag byte
     * each.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, sid);
      }
      if (uids != null && uids.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < uids.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64SizeNoTag(uids[i]);
        }
        size += dataSize;
        // Adds one byte per uid for its field-2 tag. For example, three uids under 128 total 3 + 3
        // = 6 bytes.
        size += 1 * uids.length;
      }
      if (op != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(3, op);
      }
      if (!reason.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, reason);
      }
      // A disableTime of 0 is the default and adds nothing. A negative value would cost 10 varint
      // bytes.
      if (disableTime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(5, disableTime);
      }
      return size;
    }

    /**
     * Writes the fields in number order, one field-2 tag per uid.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (sid != 0L) {
        output.writeInt64(1, sid);
      }
      // Each uid gets its own tag, the unpacked form that case 16 below decodes.
      if (uids != null && uids.length > 0) {
        for (int i = 0; i < uids.length; i++) {
          output.writeInt64(2, uids[i]);
        }
      }
      if (op != false) {
        output.writeBool(3, op);
      }
      if (!reason.equals("")) {
        output.writeString(4, reason);
      }
      if (disableTime != 0L) {
        output.writeInt64(5, disableTime);
      }
      super.writeTo(output);
    }

    /**
     * Uids accumulate across calls, while sid, op, reason and disableTime take the last value
     * read.
     */
    @Override
    public DisableUserReq mergeFrom(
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
          // Tag 16 is field 2 unpacked. The run of consecutive tag-16 entries is counted so the
          // array is resized once.
          case 16: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 16);
            // Appends after existing uids. For example, 1 existing and a run of 2 give 3 slots,
            // with indices 1 and 2 filled here.
            int i = this.uids == null ? 0 : this.uids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.uids, 0, newArray, 0, i);
            }
            // Reads each value and then the next tag-16, except for the last value, which leaves
            // the following tag for the main loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt64();
              input.readTag();
            }
            newArray[i] = input.readInt64();
            this.uids = newArray;
            break;
          }
          // Tag 18 is field 2 packed, a length-prefixed block of untagged varints.
          case 18: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            // The counting pass stops at the pushed limit, so it reads only this block.
            while (input.getBytesUntilLimit() > 0) {
              input.readInt64();
              arrayLength++;
            }
            // Rewinds to the start of the block for the storing pass.
            input.rewindToPosition(startPos);
            int i = this.uids == null ? 0 : this.uids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.uids, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt64();
            }
            this.uids = newArray;
            // Pops back to the enclosing limit.
            input.popLimit(limit);
            break;
          }
          // Tag 24 is field 3 as a varint.
          case 24: {
            op = input.readBool();
            break;
          }
          case 34: {
            reason = input.readString();
            break;
          }
          // Tag 40 is field 5 as a varint.
          case 40: {
            disableTime = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static DisableUserReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DisableUserReq(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static DisableUserReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new DisableUserReq().mergeFrom(input);
    }
  }

  /**
   * Result message with a code, a message string, a repeated long list successUids and a repeated
   * FailUser list failUids, as fields 1 to 4.
   */
  public static final class DisableUserResp extends com.google.protobuf.nano.MessageNano
  {
    public static volatile DisableUserResp[] _emptyArray;
    /**
     * Returns this type's shared empty array, created lazily under the library lock.
     */
    public static DisableUserResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DisableUserResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public int code;
    public String message;
    /**
     * Field 3, repeated int64. It starts as the shared empty long array and is appended to during
     * decoding.
     */
    public long[] successUids;
    /**
     * Field 4, repeated FailUser. It starts as FailUser's shared empty array.
     */
    public FailUser[] failUids;

    public DisableUserResp() {
      clear();
    }

    /**
     * Resets both lists to their shared empty arrays, and the scalar fields to defaults.
     */
    public DisableUserResp clear() {
      code = 0;
      message = "";
      successUids = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
      failUids = FailUser.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Sums code, message, the success ids (varints plus one tag byte each), and each non-null
     * FailUser as a field-4 message.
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
      if (successUids != null && successUids.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < successUids.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64SizeNoTag(successUids[i]);
        }
        size += dataSize;
        size += 1 * successUids.length;
      }
      if (failUids != null && failUids.length > 0) {
        for (int i = 0; i < failUids.length; i++) {
          FailUser element = failUids[i];
          // Null FailUser slots are skipped both here and in writeTo.
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    /**
     * Writes fields 1 to 4 in order, each success id with its own tag and each failure as its own
     * message.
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
      if (successUids != null && successUids.length > 0) {
        for (int i = 0; i < successUids.length; i++) {
          output.writeInt64(3, successUids[i]);
        }
      }
      if (failUids != null && failUids.length > 0) {
        for (int i = 0; i < failUids.length; i++) {
          FailUser element = failUids[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Both lists accumulate across calls, while code and message take the last value read.
     */
    @Override
    public DisableUserResp mergeFrom(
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
            code = input.readInt32();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
          // Tag 24 is field 3 unpacked. The run is counted first so the array grows once per run.
          case 24: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 24);
            int i = this.successUids == null ? 0 : this.successUids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.successUids, 0, newArray, 0, i);
            }
            // Reads a value and then the next tag-24, leaving the last value's successor tag for
            // the main loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt64();
              input.readTag();
            }
            newArray[i] = input.readInt64();
            this.successUids = newArray;
            break;
          }
          // Tag 26 is field 3 packed. Values are counted within the pushed limit, then re-read
          // after rewinding.
          case 26: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt64();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = this.successUids == null ? 0 : this.successUids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.successUids, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt64();
            }
            this.successUids = newArray;
            // Restores the outer limit after the packed block.
            input.popLimit(limit);
            break;
          }
          // Tag 34 is field 4, one FailUser per tag. The consecutive run is counted to size the
          // array.
          case 34: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = failUids == null ? 0 : failUids.length;
            FailUser[] newArray = new FailUser[i + arrayLength];
            if (i != 0) {
              System.arraycopy(failUids, 0, newArray, 0, i);
            }
            // Parses each FailUser but the last into a fresh object and then consumes the
            // following tag-34.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new FailUser();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The final FailUser of the run is read without consuming the next tag.
            newArray[i] = new FailUser();
            input.readMessage(newArray[i]);
            failUids = newArray;
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static DisableUserResp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DisableUserResp(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static DisableUserResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new DisableUserResp().mergeFrom(input);
    }
  }

  /**
   * Single-field message carrying a long sid as field 1.
   */
  public static final class GetDisableTextUsersReq extends com.google.protobuf.nano.MessageNano
  {
    public static volatile GetDisableTextUsersReq[] _emptyArray;
    /**
     * Returns this type's shared empty array, created on first call.
     */
    public static GetDisableTextUsersReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetDisableTextUsersReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint. A sid of 0 leaves the message with no bytes at all.
     */
    public long sid;

    public GetDisableTextUsersReq() {
      clear();
    }

    /**
     * Resets sid and the size cache.
     */
    public GetDisableTextUsersReq clear() {
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Tag plus varint for a nonzero sid, else just the base-class size.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, sid);
      }
      return size;
    }

    /**
     * Writes sid when nonzero, then the base-class data.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (sid != 0L) {
        output.writeInt64(1, sid);
      }
      super.writeTo(output);
    }

    /**
     * Reads tag 8 and skips every other tag.
     */
    @Override
    public GetDisableTextUsersReq mergeFrom(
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
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static GetDisableTextUsersReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetDisableTextUsersReq(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static GetDisableTextUsersReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new GetDisableTextUsersReq().mergeFrom(input);
    }
  }

  /**
   * Result message with a code, a message string and a repeated UserInfo list as field 3.
   */
  public static final class GetDisableTextUsersResp extends com.google.protobuf.nano.MessageNano
  {
    public static volatile GetDisableTextUsersResp[] _emptyArray;
    /**
     * Returns this type's lazily created shared empty array.
     */
    public static GetDisableTextUsersResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetDisableTextUsersResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public int code;
    public String message;
    /**
     * Field 3, repeated nested messages. It starts as UserInfo's shared empty array.
     */
    public com.yy.liveplatform.proto.nano.LpfUser.UserInfo[] users;

    public GetDisableTextUsersResp() {
      clear();
    }

    /**
     * Resets code, message and the users list, and invalidates the cached size.
     */
    public GetDisableTextUsersResp clear() {
      code = 0;
      message = "";
      users = com.yy.liveplatform.proto.nano.LpfUser.UserInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Counts code, message and each non-null user as a field-3 message.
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
      // Skipped entirely when null or empty. Null slots inside a non-empty array are also skipped.
      if (users != null && users.length > 0) {
        for (int i = 0; i < users.length; i++) {
          com.yy.liveplatform.proto.nano.LpfUser.UserInfo element = users[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    /**
     * Writes fields 1 to 3 in order, each user as its own length-delimited message.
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
      if (users != null && users.length > 0) {
        for (int i = 0; i < users.length; i++) {
          com.yy.liveplatform.proto.nano.LpfUser.UserInfo element = users[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Users accumulate across calls, while code and message take the last value read.
     */
    @Override
    public GetDisableTextUsersResp mergeFrom(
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
            code = input.readInt32();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
          // Tag 26 is field 3. Consecutive tag-26 entries are counted so the array is extended
          // once per run.
          case 26: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = users == null ? 0 : users.length;
            com.yy.liveplatform.proto.nano.LpfUser.UserInfo[] newArray = new com.yy.liveplatform.proto.nano.LpfUser.UserInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(users, 0, newArray, 0, i);
            }
            // Fills the new slots with fresh UserInfo objects, consuming the tag between elements
            // but not the one after the last.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.yy.liveplatform.proto.nano.LpfUser.UserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element of the run is read without taking the next tag.
            newArray[i] = new com.yy.liveplatform.proto.nano.LpfUser.UserInfo();
            input.readMessage(newArray[i]);
            users = newArray;
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static GetDisableTextUsersResp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetDisableTextUsersResp(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static GetDisableTextUsersResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new GetDisableTextUsersResp().mergeFrom(input);
    }
  }


  /**
   * Element message with a long uid and a reason string. DisableUserResp.failUids and
   * KickUserResp.failUids hold arrays of it.
   */
  public static final class FailUser extends com.google.protobuf.nano.MessageNano
  {
    public static volatile FailUser[] _emptyArray;
    /**
     * Returns the shared empty FailUser array that clear() in both response types assigns as their
     * list default.
     */
    public static FailUser[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FailUser[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint. It is omitted when 0.
     */
    public long uid;
    /**
     * Field 2. It must be non-null for serialization and is omitted when empty.
     */
    public String reason;

    public FailUser() {
      clear();
    }

    /**
     * Resets uid and reason and the cached size.
     */
    public FailUser clear() {
      uid = 0L;
      reason = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Adds tag plus value for a nonzero uid and a non-empty reason. An enclosing message uses this
     * total as the element's length prefix.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, uid);
      }
      if (!reason.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, reason);
      }
      return size;
    }

    /**
     * Writes uid, then reason, under the same checks as the size calculation.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (uid != 0L) {
        output.writeInt64(1, uid);
      }
      if (!reason.equals("")) {
        output.writeString(2, reason);
      }
      super.writeTo(output);
    }

    /**
     * Reads tags 8 and 18. When nested, readMessage limits the call to this element's bytes.
     */
    @Override
    public FailUser mergeFrom(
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
            uid = input.readInt64();
            break;
          }
          case 18: {
            reason = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static FailUser parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FailUser(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static FailUser parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new FailUser().mergeFrom(input);
    }
  }

  /**
   * Message with a sid, a repeated long list uids as field 2, a reason string, and an int32
   * seconds as field 4.
   */
  public static final class KickUserReq extends com.google.protobuf.nano.MessageNano
  {
    public static volatile KickUserReq[] _emptyArray;
    /**
     * Returns this type's shared empty array, created under the library lock.
     */
    public static KickUserReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new KickUserReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint. It is omitted when 0.
     */
    public long sid;
    /**
     * Field 2, repeated int64, read from tags 16 and 18. Decoding appends to it.
     */
    public long[] uids;
    /**
     * Field 3. It must be non-null for serialization.
     */
    public String reason;
    /**
     * Field 4, int32. It is omitted when 0 and stored as read, without range checks.
     */
    public int seconds;

    public KickUserReq() {
      clear();
    }

    /**
     * Resets the four fields, using the shared empty long array for uids.
     */
    public KickUserReq clear() {
      sid = 0L;
      uids = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
      reason = "";
      seconds = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Sums sid, the uid list (varint widths plus one tag byte each), reason and seconds.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, sid);
      }
      if (uids != null && uids.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < uids.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64SizeNoTag(uids[i]);
        }
        size += dataSize;
        // Adds one tag byte per uid. For example, {200, 300} gives (2 + 2) + 2 = 6 bytes.
        size += 1 * uids.length;
      }
      if (!reason.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, reason);
      }
      if (seconds != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, seconds);
      }
      return size;
    }

    /**
     * Writes fields 1 to 4 in order, each uid under its own tag.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (sid != 0L) {
        output.writeInt64(1, sid);
      }
      if (uids != null && uids.length > 0) {
        for (int i = 0; i < uids.length; i++) {
          output.writeInt64(2, uids[i]);
        }
      }
      if (!reason.equals("")) {
        output.writeString(3, reason);
      }
      if (seconds != 0) {
        output.writeInt32(4, seconds);
      }
      super.writeTo(output);
    }

    /**
     * Uids accumulate across calls, and the scalar fields are overwritten by later values.
     */
    @Override
    public KickUserReq mergeFrom(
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
          // Tag 16 is field 2 unpacked. A counted run sizes the new array.
          case 16: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 16);
            int i = this.uids == null ? 0 : this.uids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.uids, 0, newArray, 0, i);
            }
            // Stores each value and then consumes the next tag-16, except after the final value.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt64();
              input.readTag();
            }
            newArray[i] = input.readInt64();
            this.uids = newArray;
            break;
          }
          // Tag 18 is field 2 packed. A counting pass runs up to the pushed limit, followed by a
          // rewind and a storing pass.
          case 18: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt64();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = this.uids == null ? 0 : this.uids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.uids, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt64();
            }
            this.uids = newArray;
            // Restores the enclosing limit.
            input.popLimit(limit);
            break;
          }
          // Tag 26 is field 3, a string.
          case 26: {
            reason = input.readString();
            break;
          }
          // Tag 32 is field 4 as a varint.
          case 32: {
            seconds = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static KickUserReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new KickUserReq(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static KickUserReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new KickUserReq().mergeFrom(input);
    }
  }

  /**
   * Result message with the same fields, numbers and decoding as DisableUserResp, so bytes from
   * either class parse as the other.
   */
  public static final class KickUserResp extends com.google.protobuf.nano.MessageNano
  {
    public static volatile KickUserResp[] _emptyArray;
    /**
     * Returns this type's lazily created shared empty array.
     */
    public static KickUserResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new KickUserResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public int code;
    public String message;
    /**
     * Field 3, repeated int64, accepted packed (tag 26) or unpacked (tag 24).
     */
    public long[] successUids;
    /**
     * Field 4, repeated FailUser. Null slots are dropped on write.
     */
    public FailUser[] failUids;

    public KickUserResp() {
      clear();
    }

    /**
     * Resets the code, the message and both lists to their defaults.
     */
    public KickUserResp clear() {
      code = 0;
      message = "";
      successUids = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
      failUids = FailUser.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Sums the four fields. Each success id costs its varint width plus a tag byte, and each
     * failure costs tag, length and body.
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
      if (successUids != null && successUids.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < successUids.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64SizeNoTag(successUids[i]);
        }
        size += dataSize;
        size += 1 * successUids.length;
      }
      if (failUids != null && failUids.length > 0) {
        for (int i = 0; i < failUids.length; i++) {
          FailUser element = failUids[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    /**
     * Writes fields 1 to 4 in order, each element under its own tag.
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
      if (successUids != null && successUids.length > 0) {
        for (int i = 0; i < successUids.length; i++) {
          output.writeInt64(3, successUids[i]);
        }
      }
      if (failUids != null && failUids.length > 0) {
        for (int i = 0; i < failUids.length; i++) {
          FailUser element = failUids[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Both lists are appended across calls, while code and message are overwritten.
     */
    @Override
    public KickUserResp mergeFrom(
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
            code = input.readInt32();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
          // Tag 24 is field 3 unpacked. The run of tag-24 entries is counted to size the array.
          case 24: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 24);
            int i = this.successUids == null ? 0 : this.successUids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.successUids, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt64();
              input.readTag();
            }
            newArray[i] = input.readInt64();
            this.successUids = newArray;
            break;
          }
          // Tag 26 is field 3 packed. Values are counted within the limit, re-read after the
          // rewind, and then the limit is popped.
          case 26: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt64();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = this.successUids == null ? 0 : this.successUids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.successUids, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt64();
            }
            this.successUids = newArray;
            input.popLimit(limit);
            break;
          }
          // Tag 34 is field 4. Each FailUser in the run is read into a new object, with
          // inter-element tags consumed.
          case 34: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = failUids == null ? 0 : failUids.length;
            FailUser[] newArray = new FailUser[i + arrayLength];
            if (i != 0) {
              System.arraycopy(failUids, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new FailUser();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The final FailUser is read without taking the tag that follows it.
            newArray[i] = new FailUser();
            input.readMessage(newArray[i]);
            failUids = newArray;
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static KickUserResp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new KickUserResp(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static KickUserResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new KickUserResp().mergeFrom(input);
    }
  }

  /**
   * Single-field message carrying a long sid as field 1.
   */
  public static final class GetChannelManagersReq extends com.google.protobuf.nano.MessageNano
  {
    public static volatile GetChannelManagersReq[] _emptyArray;
    /**
     * Returns this type's shared empty array, created on first request.
     */
    public static GetChannelManagersReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetChannelManagersReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint. It is omitted when 0.
     */
    public long sid;

    public GetChannelManagersReq() {
      clear();
    }

    /**
     * Resets sid and the cached size.
     */
    public GetChannelManagersReq clear() {
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Tag plus varint when sid is nonzero.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, sid);
      }
      return size;
    }

    /**
     * Writes sid when nonzero, then the base-class data.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (sid != 0L) {
        output.writeInt64(1, sid);
      }
      super.writeTo(output);
    }

    /**
     * Reads tag 8 and skips any other tag.
     */
    @Override
    public GetChannelManagersReq mergeFrom(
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
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static GetChannelManagersReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetChannelManagersReq(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static GetChannelManagersReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new GetChannelManagersReq().mergeFrom(input);
    }
  }

  /**
   * Result message with a code, a message string and a repeated ChannelManager list as field 3.
   */
  public static final class GetChannelManagersResp extends com.google.protobuf.nano.MessageNano
  {
    public static volatile GetChannelManagersResp[] _emptyArray;
    /**
     * Returns this type's shared empty array, created lazily under the library lock.
     */
    public static GetChannelManagersResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetChannelManagersResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public int code;
    public String message;
    /**
     * Field 3, repeated nested ChannelManager. It starts as ChannelManager's shared empty array.
     */
    public ChannelManager[] channelManagers;

    public GetChannelManagersResp() {
      clear();
    }

    /**
     * Resets code, message and the manager list.
     */
    public GetChannelManagersResp clear() {
      code = 0;
      message = "";
      channelManagers = ChannelManager.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Counts code, message and each non-null manager as a field-3 message.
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
      if (channelManagers != null && channelManagers.length > 0) {
        for (int i = 0; i < channelManagers.length; i++) {
          ChannelManager element = channelManagers[i];
          // Null managers add nothing here and are also not written.
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    /**
     * Writes fields 1 to 3 in order, each manager as its own message.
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
      if (channelManagers != null && channelManagers.length > 0) {
        for (int i = 0; i < channelManagers.length; i++) {
          ChannelManager element = channelManagers[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Managers accumulate across calls, while code and message are overwritten.
     */
    @Override
    public GetChannelManagersResp mergeFrom(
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
            code = input.readInt32();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
          // Tag 26 is field 3. The run of consecutive tag-26 entries is counted so the array grows
          // once.
          case 26: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = channelManagers == null ? 0 : channelManagers.length;
            ChannelManager[] newArray = new ChannelManager[i + arrayLength];
            if (i != 0) {
              System.arraycopy(channelManagers, 0, newArray, 0, i);
            }
            // Each manager but the last is read into a new ChannelManager, followed by the next
            // tag-26.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ChannelManager();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last manager of the run is read without consuming the tag after it.
            newArray[i] = new ChannelManager();
            input.readMessage(newArray[i]);
            channelManagers = newArray;
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static GetChannelManagersResp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetChannelManagersResp(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static GetChannelManagersResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new GetChannelManagersResp().mergeFrom(input);
    }
  }

  /**
   * Message with a long sid as field 1 and a long targetUid as field 2.
   */
  public static final class TransferChannelManagerReq extends com.google.protobuf.nano.MessageNano
  {
    public static volatile TransferChannelManagerReq[] _emptyArray;
    /**
     * Returns this type's shared empty array, created on first call.
     */
    public static TransferChannelManagerReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TransferChannelManagerReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint. It is omitted when 0.
     */
    public long sid;
    /**
     * Field 2, varint. It is omitted when 0.
     */
    public long targetUid;

    public TransferChannelManagerReq() {
      clear();
    }

    /**
     * Zeroes both ids and the size cache.
     */
    public TransferChannelManagerReq clear() {
      sid = 0L;
      targetUid = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Adds tag plus varint for each nonzero id.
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
     * Writes sid, then targetUid.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (sid != 0L) {
        output.writeInt64(1, sid);
      }
      if (targetUid != 0L) {
        output.writeInt64(2, targetUid);
      }
      super.writeTo(output);
    }

    /**
     * Reads tags 8 and 16 into sid and targetUid.
     */
    @Override
    public TransferChannelManagerReq mergeFrom(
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
          // Tag 16 is field 2 as a varint.
          case 16: {
            targetUid = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static TransferChannelManagerReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TransferChannelManagerReq(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static TransferChannelManagerReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new TransferChannelManagerReq().mergeFrom(input);
    }
  }

  /**
   * Result message with a code and a message string.
   */
  public static final class TransferChannelManagerResp extends com.google.protobuf.nano.MessageNano
  {
    public static volatile TransferChannelManagerResp[] _emptyArray;
    /**
     * Returns this type's lazily created shared empty array.
     */
    public static TransferChannelManagerResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TransferChannelManagerResp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, int32. It is omitted when 0.
     */
    public int code;
    /**
     * Field 2. It must be non-null when writing.
     */
    public String message;

    public TransferChannelManagerResp() {
      clear();
    }

    /**
     * Resets code and message and invalidates the cached size.
     */
    public TransferChannelManagerResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Adds tag plus value for a nonzero code and a non-empty message.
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
     * Writes code, then message.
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
     * Reads tags 8 and 18 and skips others.
     */
    @Override
    public TransferChannelManagerResp mergeFrom(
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
            code = input.readInt32();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static TransferChannelManagerResp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TransferChannelManagerResp(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static TransferChannelManagerResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new TransferChannelManagerResp().mergeFrom(input);
    }
  }

  /**
   * Message with a sid, a targetUid and a boolean op as fields 1 to 3.
   */
  public static final class EditChannelManagerReq extends com.google.protobuf.nano.MessageNano
  {
    public static volatile EditChannelManagerReq[] _emptyArray;
    /**
     * Returns this type's shared empty array, created under the library lock.
     */
    public static EditChannelManagerReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditChannelManagerReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint. It is omitted when 0.
     */
    public long sid;
    /**
     * Field 2, varint. It is omitted when 0.
     */
    public long targetUid;
    /**
     * Field 3, bool. Only true is written, so false cannot be told apart from absent.
     */
    public boolean op;

    public EditChannelManagerReq() {
      clear();
    }

    /**
     * Resets the three fields and the cached size.
     */
    public EditChannelManagerReq clear() {
      sid = 0L;
      targetUid = 0L;
      op = false;
      cachedSize = -1;
      return this;
    }

    /**
     * Adds tag plus value for each non-default field. A true op adds 2 bytes.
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
      if (op != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(3, op);
      }
      return size;
    }

    /**
     * Writes the fields in order 1, 2, 3.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (sid != 0L) {
        output.writeInt64(1, sid);
      }
      if (targetUid != 0L) {
        output.writeInt64(2, targetUid);
      }
      if (op != false) {
        output.writeBool(3, op);
      }
      super.writeTo(output);
    }

    /**
     * Reads tags 8, 16 and 24, and later values overwrite earlier ones.
     */
    @Override
    public EditChannelManagerReq mergeFrom(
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
          case 16: {
            targetUid = input.readInt64();
            break;
          }
          // Tag 24 is field 3. Any nonzero varint reads as true.
          case 24: {
            op = input.readBool();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static EditChannelManagerReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditChannelManagerReq(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static EditChannelManagerReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new EditChannelManagerReq().mergeFrom(input);
    }
  }

  /**
   * Result message with a code and a message string.
   */
  public static final class EditChannelManagerResp extends com.google.protobuf.nano.MessageNano
  {
    public static volatile EditChannelManagerResp[] _emptyArray;
    /**
     * Returns this type's lazily created shared empty array.
     */
    public static EditChannelManagerResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditChannelManagerResp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, int32. It is omitted when 0.
     */
    public int code;
    /**
     * Field 2. It must be non-null when serializing.
     */
    public String message;

    public EditChannelManagerResp() {
      clear();
    }

    /**
     * Resets code and message and the cached size.
     */
    public EditChannelManagerResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Adds tag plus value for each non-default field.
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
     * Writes code, then message.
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
     * Reads tags 8 and 18 and skips the rest.
     */
    @Override
    public EditChannelManagerResp mergeFrom(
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
            code = input.readInt32();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static EditChannelManagerResp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditChannelManagerResp(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static EditChannelManagerResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new EditChannelManagerResp().mergeFrom(input);
    }
  }

  /**
   * Message with a long sid as field 1 and a password string as field 2.
   */
  public static final class EditChannelPasswordReq extends com.google.protobuf.nano.MessageNano
  {
    public static volatile EditChannelPasswordReq[] _emptyArray;
    /**
     * Returns this type's shared empty array, created on first request.
     */
    public static EditChannelPasswordReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditChannelPasswordReq[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, varint. It is omitted when 0.
     */
    public long sid;
    /**
     * Field 2. It must be non-null for serialization, and an empty value is not written.
     */
    public String password;

    public EditChannelPasswordReq() {
      clear();
    }

    /**
     * Resets sid and password and the size cache.
     */
    public EditChannelPasswordReq clear() {
      sid = 0L;
      password = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Adds tag plus value for a nonzero sid and a non-empty password.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, sid);
      }
      if (!password.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, password);
      }
      return size;
    }

    /**
     * Writes sid, then password.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (sid != 0L) {
        output.writeInt64(1, sid);
      }
      if (!password.equals("")) {
        output.writeString(2, password);
      }
      super.writeTo(output);
    }

    /**
     * Reads tags 8 and 18 into sid and password.
     */
    @Override
    public EditChannelPasswordReq mergeFrom(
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
          // Tag 18 is field 2, a length-delimited string.
          case 18: {
            password = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance.
     */
    public static EditChannelPasswordReq parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditChannelPasswordReq(), data);
    }

    /**
     * Reads a new instance from a stream.
     */
    public static EditChannelPasswordReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new EditChannelPasswordReq().mergeFrom(input);
    }
  }

  /**
   * Result message with a code, a message string and a long sid as field 3, laid out like
   * EditChannelResp.
   */
  public static final class EditChannelPasswordResp extends com.google.protobuf.nano.MessageNano
  {
    public static volatile EditChannelPasswordResp[] _emptyArray;
    /**
     * Returns this type's lazily created shared empty array.
     */
    public static EditChannelPasswordResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditChannelPasswordResp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Field 1, int32. It is omitted when 0.
     */
    public int code;
    public String message;
    /**
     * Field 3, varint. It is omitted when 0.
     */
    public long sid;

    public EditChannelPasswordResp() {
      clear();
    }

    /**
     * Resets the three fields and marks the size cache stale.
     */
    public EditChannelPasswordResp clear() {
      code = 0;
      message = "";
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Adds tag plus value for each non-default field, in the order 1, 2, 3.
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
      if (sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, sid);
      }
      return size;
    }

    /**
     * Writes code, message and sid in field order.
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
      if (sid != 0L) {
        output.writeInt64(3, sid);
      }
      super.writeTo(output);
    }

    /**
     * Reads tags 8, 18 and 24, where later occurrences replace earlier ones.
     */
    @Override
    public EditChannelPasswordResp mergeFrom(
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
            code = input.readInt32();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
          // Tag 24 is field 3 as a varint.
          case 24: {
            sid = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new instance, reporting malformed data as
     * InvalidProtocolBufferNanoException.
     */
    public static EditChannelPasswordResp parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditChannelPasswordResp(), data);
    }

    /**
     * Reads a new instance from a stream, leaving the stream's limits to the caller.
     */
    public static EditChannelPasswordResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new EditChannelPasswordResp().mergeFrom(input);
    }
  }

}
