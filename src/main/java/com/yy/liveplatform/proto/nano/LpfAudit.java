/*
 * Defines integer codes for report types and audit channels. It also defines two protobuf nano
 * messages that carry an audit report request and its response in the protobuf wire format. Each
 * message keeps its fields as public mutable state: clear() resets them, writeTo() writes them,
 * computeSerializedSize() sizes them and mergeFrom() fills them. writeTo and computeSerializedSize
 * both skip any field that holds its default, so the two must test the same conditions for the
 * computed size to match the bytes written. Parsing starts from a fresh cleared instance and
 * overwrites only the fields present in the input.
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
 * Declares no methods of its own; it groups the code constants and the nested message classes
 * under one name.
 */
public interface LpfAudit {

    //定义报告类型
    public final static int DO_NOT_USE_THIS_TYPE = 0;
    /**
     * The report type values are not contiguous: 5 to 7 are unassigned, and AUDIO_LIVE_REPORT and
     * IM_REPORT take 8 and 9, which is why mergeFrom accepts exactly 0 to 4, 8 and 9 for
     * auditType.
     */
    public final static int AUDIO_REPORT = 1; //AUDIO
    public final static int LIVE_REPORT = 2;  //LIVE
    public final static int AUDIO_AND_LIVE_REPORT = 3; //AUDIO_LIVE
    public final static int IM_CONTENT_REPORT = 4;
    public final static int AUDIO_LIVE_REPORT = 8;
    public final static int IM_REPORT = 9;

    //定义审核渠道
    public final static int DO_NOT_USE_THIS_CHANNEL = 0;
    /**
     * Channel values run 0 to 7, with TEXT_AI (3) declared after TEXT (4); mergeFrom stores any
     * auditChannel from 0 through 9, so a parsed channel is not limited to these names.
     */
    public final static int LIVE = 1;
    public final static int PHOTO = 2 ;
    public final static int TEXT = 4 ;
    public final static int TEXT_AI = 3 ;
    public final static int TEXT_ALL = 5 ;
    public final static int AUDIT_AUDIO = 6 ;
    public final static int AUDIT_VIDEO = 7 ;


    /**
     * Report request message whose field numbers 1 to 13 follow declaration order, from appId to
     * audioDecode.
     */
    public static final class AuditReportReq extends
            MessageNano {

        /**
         * Shared zero-length array created on first use; volatile so a thread that reads it
         * outside the lock sees a fully built array.
         */
        public static volatile AuditReportReq[] _emptyArray;

        /**
         * Double-checked locking: the second null test inside the lock stops two threads that both
         * saw null from each creating an array, so once it is set every caller gets the same
         * instance.
         */
        public static AuditReportReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AuditReportReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // appId
        public String appId;


        public int auditChannel; // 1=live, 2=photo

        // report type
        public int auditType;

        // unique ID for this report
        public String serial;

        // media content
        public String content;

        // user id
        public long uid;
        // audio channel id
        public long sid;
        // audio sub channel id
        public long ssid;
        // ip
        public String ip;

        //the uid who submit this report
        public long reportUid;

        //the reason report is done
        public int reportType;

        public String ext;

        /**
         * Field 13, written only when true; false is the default and never reaches the wire.
         */
        public boolean audioDecode;

        /**
         * Every new instance starts cleared, so no string field is null when writeTo or
         * computeSerializedSize calls equals on it.
         */
        public AuditReportReq() {
            clear();
        }

        /**
         * Resets each field to its protobuf default and returns this for chaining; cachedSize of
         * -1 marks the serialized size as not yet computed, so the next size query recomputes it
         * instead of reusing a stale value.
         */
        public AuditReportReq clear() {
            appId = "";
            auditChannel = 0;
            auditType = 0;
            serial = "";
            content = "";
            uid = 0L;
            sid = 0L;
            ssid = 0L;
            ip = "";
            reportUid = 0L;
            reportType = 0;
            ext = "";
            audioDecode = false;

            cachedSize = -1;
            return this;
        }

        /**
         * Writes only non-default fields, in field-number order, then lets the base class write
         * whatever it holds. A string field set to null throws NullPointerException at its equals
         * test, so an absent string must be "" rather than null.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.appId.equals("")) {
                output.writeString(1, this.appId);
            }
            if (this.auditChannel != 0) {
                // int32 values go out as varints; a negative auditChannel or auditType takes ten
                // bytes on the wire.
                output.writeInt32(2, this.auditChannel);
            }
            if (this.auditType != 0) {
                output.writeInt32(3, this.auditType);
            }
            if (!this.serial.equals("")) {
                output.writeString(4, this.serial);
            }
            if (!this.content.equals("")) {
                output.writeString(5, this.content);
            }
            if (this.uid != 0L) {
                // uid, sid, ssid and reportUid use int64 varints, so a value of 300 takes two data
                // bytes after its one-byte tag.
                output.writeInt64(6, this.uid);
            }
            if (this.sid != 0L) {
                output.writeInt64(7, this.sid);
            }
            if (this.ssid != 0L) {
                output.writeInt64(8, this.ssid);
            }
            if (!this.ip.equals("")) {
                output.writeString(9, this.ip);
            }
            if (this.reportUid != 0L) {
                output.writeInt64(10, this.reportUid);
            }
            if (this.reportType != 0) {
                output.writeInt32(11, this.reportType);
            }
            if (!this.ext.equals("")) {
                output.writeString(12, this.ext);
            }
            if (this.audioDecode != false) {
                output.writeBool(13, this.audioDecode);
            }
            // Runs after the known fields so anything the base class holds follows them in the
            // output.
            super.writeTo(output);
        }

        /**
         * Must apply exactly the same skip tests as writeTo; if one side includes a field the
         * other leaves out, the size no longer matches the bytes written. Example: appId "ab" adds
         * 1 tag byte, 1 length byte and 2 data bytes, 4 in all, and an empty appId adds nothing.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.appId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1,
                        this.appId);
            }
            if (this.auditChannel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2,
                        this.auditChannel);
            }
            if (this.auditType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3,
                        this.auditType);
            }
            if (!this.serial.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4,
                        this.serial);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5,
                        this.content);
            }
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.uid);
            }
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.sid);
            }
            if (this.ssid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.ssid);
            }
            if (!this.ip.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.ip);
            }
            if (this.reportUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.reportUid);
            }
            if (this.reportType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.reportType);
            }
            if (!this.ext.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.ext);
            }
            if (this.audioDecode != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, audioDecode);
            }
            return size;
        }

        /**
         * Reads tags until the input ends and overwrites each known field it meets, so fields
         * absent from the input keep their current values and a field that appears twice keeps the
         * last value read. Each tag is the field number times 8 plus the wire type: 10 is field 1
         * with wire type 2 (length-delimited), and 16 is field 2 with wire type 0 (varint).
         */
        @Override
        public AuditReportReq mergeFrom(CodedInputByteBufferNano input) throws IOException{
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the merge.
                    case 0:
                        return this;
                    case 10: {
                        this.appId = input.readString();
                        break;
                    }
                    // auditChannel keeps its prior value when the number read falls outside 0 to
                    // 9; the varint is still consumed, so parsing carries on with the next tag.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                this.auditChannel = value;
                        }
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
                        // Only types 0 to 4, 8 and 9 are stored. Other values are consumed and
                        // dropped, so auditType keeps its prior value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 8:
                            case 9:
                                this.auditType = value;
                        }
                        break;
                    }
                    case 34: {
                        this.serial = input.readString();
                        break;
                    }
                    case 42: {
                        this.content = input.readString();
                        break;
                    }
                    case 48: {
                        this.uid = input.readInt64();
                        break;
                    }
                    case 56: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 64: {
                        this.ssid = input.readInt64();
                        break;
                    }
                    case 74: {
                        this.ip = input.readString();
                        break;
                    }
                    case 80: {
                        this.reportUid = input.readInt64();
                        break;
                    }
                    // Unlike auditType, reportType stores whatever int32 is read, with no range
                    // check.
                    case 88: {
                        this.reportType = input.readInt32();
                        break;
                    }
                    case 98: {
                        this.ext = input.readString();
                        break;
                    }
                    // Tag 104 is field 13 (13 times 8) as a varint; readBool yields true for any
                    // nonzero value.
                    case 104: {
                        this.audioDecode = input.readBool();
                        break;
                    }
                    // Unknown tags are skipped by parseUnknownField, which returns false on an
                    // end-group tag and so ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input,tag)) {
                            return this;
                        }

                        break;
                }   // switch

            }
        }

        /**
         * Parses a whole byte array into a new cleared instance; malformed or truncated data
         * raises InvalidProtocolBufferNanoException.
         */
        public static AuditReportReq parseFrom(byte[] input)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AuditReportReq(), input);
        }

        /**
         * Builds a fresh instance and merges into it until the stream ends or an end-group tag is
         * met.
         */
        public static AuditReportReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AuditReportReq().mergeFrom(input);
        }
    }

    /**
     * Response message with code (field 1), message (2), illegal (3) and data (4), each left off
     * the wire while it holds its default.
     */
    public static final class AuditReportResp extends
            MessageNano {

        public static volatile AuditReportResp[] _emptyArray;

        public static AuditReportResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AuditReportResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Because 0 is never written, a receiver cannot tell an explicit code of 0 from an absent
         * one.
         */
        public int code;
        public String message;

        public boolean illegal;

        public String data;


        public AuditReportResp() {
            clear();
        }

        /**
         * Same reset rules as the request's clear(): defaults for every field and -1 for
         * cachedSize.
         */
        public AuditReportResp clear() {
            code = 0;
            message = "";
            illegal = false;
            data = "";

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
            if (this.illegal != false) {
                output.writeBool(3, this.illegal);
            }
            if (!this.data.equals("")) {
                output.writeString(4, this.data);
            }
            super.writeTo(output);
        }

        /**
         * Example: code 1 adds 2 bytes (1 tag, 1 varint), and illegal set to true adds 2 more.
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
            if (this.illegal != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.illegal);
            }
            if (!this.data.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.data);
            }
            return size;
        }

        /**
         * Tags 8, 18, 24 and 34 are fields 1 to 4: code and illegal arrive as varints, and message
         * and data as length-delimited strings.
         */
        @Override
        public AuditReportResp mergeFrom(CodedInputByteBufferNano input) throws IOException{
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
                        this.illegal = input.readBool();
                        break;
                    }
                    case 34: {
                        this.data = input.readString();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }   // switch

            }
        }

        /**
         * Malformed bytes raise InvalidProtocolBufferNanoException rather than returning a partly
         * filled response.
         */
        public static AuditReportResp parseFrom(byte[] input)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AuditReportResp(), input);
        }

        public static AuditReportResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AuditReportResp().mergeFrom(input);
        }
    }

}
