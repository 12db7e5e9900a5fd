/*
 * Defines four protobuf nano messages: a request and a response for a feed log report, a unicast
 * info message, and a message holding one content string. The unicast info message repeats the
 * report request's id, type and reportMessage and adds an stype field. Each message follows the
 * same pattern: clear() sets defaults, writeTo() and computeSerializedSize() skip default-valued
 * fields with identical tests, and mergeFrom() reads tags until the input ends, overwriting known
 * fields and skipping unknown ones. Static parseFrom methods run mergeFrom on a fresh instance.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface LpfNotice {

    /**
     * Fields 1 to 5 in declaration order: id, type, reportMessage, contacts and logUrl.
     */
    public static final class FeedLogReportReq extends
            MessageNano {

        /**
         * Shared zero-length array created on first use; volatile so readers outside the lock see
         * the finished array.
         */
        public static volatile FeedLogReportReq[] _emptyArray;

        /**
         * The second null test inside the shared lock keeps two racing threads from creating
         * separate arrays.
         */
        public static FeedLogReportReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FeedLogReportReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * feednoticeId
         */
        public long id;

        /**
         * report type
         */
        public int type;
        /**
         * report message
         */
        public String reportMessage;
        /**
         * contacts
         */
        public String contacts;
        /**
         * log url
         */
        public String logUrl;

        /**
         * Clearing in the constructor guarantees the string fields start as "" and not null, which
         * writeTo relies on.
         */
        public FeedLogReportReq() {
            clear();
        }

        /**
         * Resets all five fields to defaults and sets cachedSize to -1 so a size computed before
         * the reset is not reused.
         */
        public FeedLogReportReq clear() {
            id = 0L;
            type = 0;
            reportMessage = "";
            contacts = "";
            logUrl = "";

            cachedSize = -1;
            return this;
        }

        /**
         * Each field is written only when it differs from its default; a null string field throws
         * NullPointerException at its equals test.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.id != 0L) {
                // id is an int64 varint, so a negative id takes ten bytes on the wire.
                output.writeInt64(1, this.id);
            }
            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }
            if (!this.reportMessage.equals("")) {
                output.writeString(3, this.reportMessage);
            }
            if (!this.contacts.equals("")) {
                output.writeString(4, this.contacts);
            }
            if (!this.logUrl.equals("")) {
                output.writeString(5, this.logUrl);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors the skip tests in writeTo. Example: id 1 adds 2 bytes, and a reportMessage of 3
         * ASCII characters adds 1 tag, 1 length and 3 data bytes, 5 in all; string sizes count
         * UTF-8 bytes, so non-ASCII characters add more than one each.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }
            if (!this.reportMessage.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.reportMessage);
            }
            if (!this.contacts.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.contacts);
            }
            if (!this.logUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.logUrl);
            }
            return size;
        }

        /**
         * Tags 8 and 16 are fields 1 and 2 as varints; 26, 34 and 42 are fields 3 to 5 as
         * length-delimited strings (field times 8 plus 2). Fields not present keep their current
         * values.
         */
        @Override
        public FeedLogReportReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.id = input.readInt64();
                        break;
                    }
                    case 16: {
                        // type stores any int32 read, with no range check.
                        this.type = input.readInt32();
                        break;
                    }
                    case 26: {
                        this.reportMessage = input.readString();
                        break;
                    }
                    case 34: {
                        this.contacts = input.readString();
                        break;
                    }
                    case 42: {
                        this.logUrl = input.readString();
                        break;
                    }
                    // parseUnknownField skips a field with an unknown tag and returns false on an
                    // end-group tag, which ends the message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a complete byte array; bad or truncated input raises
         * InvalidProtocolBufferNanoException.
         */
        public static FeedLogReportReq parseFrom(byte[] input)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FeedLogReportReq(), input);
        }

        /**
         * Reads from the stream into a new cleared instance until the input ends or an end-group
         * tag appears.
         */
        public static FeedLogReportReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FeedLogReportReq().mergeFrom(input);
        }
    }

    /**
     * Response to the report: code as field 1 (varint) and message as field 2 (string), both
     * omitted while at their defaults.
     */
    public static final class FeedLogReportResp extends
            MessageNano {

        /**
         * Shared zero-length array, built lazily under the common nano lock.
         */
        public static volatile FeedLogReportResp[] _emptyArray;

        public static FeedLogReportResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FeedLogReportResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;
        public String message;

        public FeedLogReportResp() {
            clear();
        }

        /**
         * Restores defaults and marks the cached size as unknown with -1.
         */
        public FeedLogReportResp clear() {
            code = 0;
            message = "";

            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            super.writeTo(output);
        }

        /**
         * Example: code 1 with an empty message gives 2 bytes, the tag and a one-byte varint.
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
         * Tag 8 is field 1 as a varint and tag 18 is field 2 as a length-delimited string; other
         * tags are skipped.
         */
        @Override
        public FeedLogReportResp mergeFrom(CodedInputByteBufferNano input)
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
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Wraps the byte array parse in a new instance; malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static FeedLogReportResp parseFrom(byte[] input)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FeedLogReportResp(), input);
        }

        public static FeedLogReportResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FeedLogReportResp().mergeFrom(input);
        }
    }

    /**
     * Fields 1 to 3 match FeedLogReportReq in number and wire type, so the id, type and
     * reportMessage of a serialized FeedLogReportReq parse here unchanged. Its contacts (field 4
     * as a string, tag 34) does not match stype's tag 32 and is skipped as unknown.
     */
    public static final class FeedLogUnicastInfo extends
            MessageNano {

        /**
         * Lazily built shared zero-length array, guarded by the common nano lock.
         */
        public static volatile FeedLogUnicastInfo[] _emptyArray;

        public static FeedLogUnicastInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FeedLogUnicastInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long id;
        public int type;
        public String reportMessage;

        public int stype;

        public FeedLogUnicastInfo() {
            clear();
        }

        /**
         * Resets the four fields and sets cachedSize to -1 so the next size query recomputes.
         */
        public FeedLogUnicastInfo clear() {
            id = 0L;
            type = 0;
            reportMessage = "";
            stype = 0;

            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 4 in order, leaving out any that hold their default; stype goes out
         * as an int32 varint.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            if (this.type != 0) {
                output.writeInt32(2, this.type);
            }
            if (!this.reportMessage.equals("")) {
                output.writeString(3, this.reportMessage);
            }
            if (this.stype != 0) {
                output.writeInt32(4, this.stype);
            }
            super.writeTo(output);
        }

        /**
         * Example: id 5, type 2 and stype 1 with an empty reportMessage give 2 bytes each, 6 in
         * all.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }
            if (!this.reportMessage.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.reportMessage);
            }
            if (this.stype != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.stype);
            }
            return size;
        }

        /**
         * Tags 8, 16 and 26 read fields 1 to 3 as in FeedLogReportReq; tag 32 reads stype.
         */
        @Override
        public FeedLogUnicastInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.id = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.type = input.readInt32();
                        break;
                    }
                    case 26: {
                        this.reportMessage = input.readString();
                        break;
                    }
                    // Tag 32 is field 4 as a varint; a length-delimited field 4 arrives as tag 34
                    // and falls to the default branch instead.
                    case 32: {
                        this.stype = input.readInt32();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Bad or truncated bytes raise InvalidProtocolBufferNanoException.
         */
        public static FeedLogUnicastInfo parseFrom(byte[] input)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FeedLogUnicastInfo(), input);
        }

        public static FeedLogUnicastInfo parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new FeedLogUnicastInfo().mergeFrom(input);
        }
    }

    /**
     * Message carrying one string, content, as field 1.
     */
    public static final class CastMessage extends
            MessageNano {


        /**
         * Shared zero-length array, created once on first request.
         */
        public static volatile CastMessage[] _emptyArray;


        /**
         * The re-check inside the lock ensures only one array is ever assigned, even when threads
         * race past the first test.
         */
        public static CastMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CastMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String content;

        public CastMessage() {
            clear();
        }

        /**
         * Sets content back to "" and marks the cached size as not computed.
         */
        public CastMessage clear() {
            content = "";

            cachedSize = -1;
            return this;
        }

        /**
         * Empty content writes nothing, so a cleared message serializes to zero bytes beyond what
         * the base class adds.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.content.equals("")) {
                output.writeString(1, this.content);
            }
            super.writeTo(output);
        }

        /**
         * Example: content "hi" adds 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
            }
            return size;
        }

        /**
         * Tag 10 is field 1 as a length-delimited string; a later occurrence of the same tag
         * overwrites the earlier content.
         */
        @Override
        public CastMessage mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        this.content = input.readString();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a full byte array; malformed input raises InvalidProtocolBufferNanoException.
         */
        public static CastMessage parseFrom(byte[] input)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CastMessage(), input);
        }

        /**
         * Merges from the stream's current position into a new instance until the input ends or an
         * end-group tag appears.
         */
        public static CastMessage parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CastMessage().mergeFrom(input);
        }
    }
}
