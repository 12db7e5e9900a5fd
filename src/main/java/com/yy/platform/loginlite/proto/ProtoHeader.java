/*
 * Holds a protobuf message made of twelve UTF-8 string fields, numbered 1 to 12, and converts it
 * to and from the protobuf wire format. Bytes come in through PARSER, whose parsePartialFrom runs
 * the stream constructor to fill the fields, and every static parseFrom and parseDelimitedFrom
 * overload routes through that parser. Going out, writeTo and getSerializedSize emit only the
 * non-empty fields, in field-number order. Each field is stored either as a String or as a
 * ByteString, and the paired getters convert between the two on demand and cache the converted
 * form back into the field. New messages come from the nested Builder, which keeps its own copies
 * of the twelve fields and hands them to a new message in buildPartial.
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

import mellevia.loginserver.LoginServerProto;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 * 协议头
 * </pre>
 * <p>
 * Protobuf type {@code MelleVia.LoginServer.ProtoHeader}
 */
public final class ProtoHeader extends
        GeneratedMessageV3 implements
        ProtoHeaderOrBuilder {
    /**
     * Wire numbers of the twelve fields. hashCode mixes these constants in, while writeTo,
     * getSerializedSize and the parsing constructor's tags use the same numbers as literals, so a
     * renumbering must be made in all four places.
     */
    public static final int INF_VER_FIELD_NUMBER = 1;
    public static final int APP_ID_FIELD_NUMBER = 2;
    public static final int SYS_FIELD_NUMBER = 3;
    public static final int SYS_VER_FIELD_NUMBER = 4;
    public static final int APP_VER_FIELD_NUMBER = 5;
    public static final int DEVICE_ID_FIELD_NUMBER = 6;
    public static final int MAC_FIELD_NUMBER = 7;
    public static final int IMEI_FIELD_NUMBER = 8;
    public static final int SIM_NUM_FIELD_NUMBER = 9;
    public static final int REGION_FIELD_NUMBER = 10;
    public static final int EXT_FIELD_NUMBER = 11;
    public static final int CLIENTIP_FIELD_NUMBER = 12;
    public static final long serialVersionUID = 0L;
    /**
     * Shared all-empty message, created in the static block below. toBuilder compares against it
     * by identity, and Builder.mergeFrom compares against getDefaultInstance(), so that work on it
     * can be skipped.
     */
    public static final ProtoHeader DEFAULT_INSTANCE;
    /**
     * One stateless parser shared by the static parse methods and Builder.mergeFrom.
     * parsePartialFrom does no initialization check itself; the library's parseFrom wrappers add
     * an isInitialized check, and that check passes here because the shown code never stores 0 in
     * memoizedIsInitialized.
     */
    public static final Parser<ProtoHeader>
            PARSER = new AbstractParser<ProtoHeader>() {
        @Override
        public ProtoHeader parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each call creates a fresh message and reads the stream until the end of input or an
            // end-group tag.
            return new ProtoHeader(input, extensionRegistry);
        }
    };

    static {
        // Built with the no-argument constructor, so every field of the default instance is the
        // empty string.
        DEFAULT_INSTANCE = new ProtoHeader();
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Each of these fields holds either a String or a ByteString with the same UTF-8 text. The
     * getters replace one form with the other and store the result back. Because the fields are
     * volatile, a converted value written by one thread is visible to reads from other threads.
     */
    public volatile Object infVer_;
    public volatile Object appId_;
    public volatile Object sys_;
    public volatile Object sysVer_;
    public volatile Object appVer_;
    public volatile Object deviceId_;
    public volatile Object mac_;
    public volatile Object imei_;
    public volatile Object simNum_;
    public volatile Object region_;
    public volatile Object ext_;
    public volatile Object clientip_;

    // Use ProtoHeader.newBuilder() to construct.
    public ProtoHeader(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // The base state comes from the builder, but the twelve fields stay null until the caller
        // assigns them. buildPartial assigns all of them at once. The assignment is required
        // because the getters cast the stored value and call methods on it.
        super(builder);
    }

    public ProtoHeader() {
        // Every field starts as the empty string, the proto3 default for strings. Fields that are
        // absent from the input therefore read back as "" rather than null.
        infVer_ = "";
        appId_ = "";
        sys_ = "";
        sysVer_ = "";
        appVer_ = "";
        deviceId_ = "";
        mac_ = "";
        imei_ = "";
        simNum_ = "";
        region_ = "";
        ext_ = "";
        clientip_ = "";
    }

    /**
     * Reads tagged fields until readTag returns 0 at the end of input. A tag packs the field
     * number and the wire type as number*8+type. All twelve fields are length-delimited (type 2),
     * so field 1 arrives as tag 10 and field 12 as tag 98. If a field appears twice, the later
     * value overwrites the earlier one.
     */
    public ProtoHeader(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // All fields are set to empty strings first, so only the fields present in the stream
        // change.
        this();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // skipField consumes the value of an unrecognised tag according to its
                        // wire type and discards it; nothing is kept for later re-serialization.
                        // skipField returns false on an end-group tag, which ends this message.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8, so a field read here is always stored as a valid String.
                        String s = input.readStringRequireUtf8();

                        infVer_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        appId_ = s;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        sys_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        sysVer_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        appVer_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        deviceId_ = s;
                        break;
                    }
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        mac_ = s;
                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        imei_ = s;
                        break;
                    }
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        simNum_ = s;
                        break;
                    }
                    case 82: {
                        String s = input.readStringRequireUtf8();

                        region_ = s;
                        break;
                    }
                    case 90: {
                        String s = input.readStringRequireUtf8();

                        ext_ = s;
                        break;
                    }
                    case 98: {
                        String s = input.readStringRequireUtf8();

                        clientip_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception. Builder.mergeFrom can then
            // still merge the fields that were read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped the same way, so callers see one exception type that
            // carries the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs whether parsing finished or threw.
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The static descriptor is defined in LoginServerProto. Reflection-based library code uses
        // it to map field numbers to names and types.
        return LoginServerProto.internal_static_MelleVia_LoginServer_ProtoHeader_descriptor;
    }

    public static Parser<ProtoHeader> parser() {
        return PARSER;
    }

    public static ProtoHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoHeader parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // parseWithIOException lets a failure of the underlying stream surface as a plain
        // IOException instead of only as an invalid-protobuf error.
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ProtoHeader parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Builder newBuilder(ProtoHeader prototype) {
        // Starts from an empty builder and merges the prototype into it. Empty fields stay empty,
        // which for proto3 strings gives the same result as copying them.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static ProtoHeader parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ProtoHeader parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        // Parsing an in-memory byte array cannot hit stream I/O errors, so this overload and the
        // ByteString ones declare only InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static ProtoHeader parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ProtoHeader parseDelimitedFrom(
            InputStream input)
            throws IOException {
        // The delimited forms first read a varint length and then parse exactly that many bytes,
        // so several messages can sit back to back in one stream. When the stream is already at
        // its end, the library returns null instead of a message.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ProtoHeader parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ProtoHeader parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ProtoHeader parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The extension registry is passed along to the parsing constructor, which does not
        // consult it.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProtoHeader parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder starts with every field empty, because toBuilder on the default instance
        // returns a new Builder without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * <pre>
     * 接口版本
     * </pre>
     */
    public String getInfVer() {
        // The parser stores a String here, and buildPartial passes along whatever form the builder
        // held. A String is returned as it is. A ByteString is decoded once and the String is
        // written back, so later calls skip the decoding. Calling getInfVer, then getInfVerBytes,
        // then getInfVer encodes and decodes each time, because each call replaces the cached
        // form.
        Object ref = infVer_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            infVer_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 接口版本
     * </pre>
     */
    public ByteString
    getInfVerBytes() {
        // Reverse of getInfVer: a String is encoded once with copyFromUtf8 and the ByteString is
        // kept. writeTo and getSerializedSize call this method to test for emptiness, so after
        // serializing, a non-empty field is left in ByteString form.
        Object ref = infVer_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            infVer_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * 应用标识
     * </pre>
     */
    public String getAppId() {
        // Field 2, which the parser receives as tag 18 (2*8+2). Conversion and caching work as in
        // getInfVer.
        Object ref = appId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            appId_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 应用标识
     * </pre>
     */
    public ByteString
    getAppIdBytes() {
        // Byte form of field 2. An empty value yields an empty ByteString, which makes writeTo
        // omit tag 18.
        Object ref = appId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            appId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * 系统类型
     * </pre>
     */
    public String getSys() {
        // Field 3, received as tag 26 (3*8+2). Decoding happens at most once per switch from bytes
        // to text.
        Object ref = sys_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            sys_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 系统类型
     * </pre>
     */
    public ByteString
    getSysBytes() {
        Object ref = sys_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            sys_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * 系统版本
     * </pre>
     */
    public String getSysVer() {
        // Field 4, received as tag 34 (4*8+2).
        Object ref = sysVer_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            sysVer_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 系统版本
     * </pre>
     */
    public ByteString
    getSysVerBytes() {
        Object ref = sysVer_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            sysVer_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * 应用版本
     * </pre>
     */
    public String getAppVer() {
        // Field 5, received as tag 42 (5*8+2).
        Object ref = appVer_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            appVer_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 应用版本
     * </pre>
     */
    public ByteString
    getAppVerBytes() {
        Object ref = appVer_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            appVer_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * 设备ID
     * </pre>
     */
    public String getDeviceId() {
        // Field 6, received as tag 50 (6*8+2).
        Object ref = deviceId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            deviceId_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 设备ID
     * </pre>
     */
    public ByteString
    getDeviceIdBytes() {
        Object ref = deviceId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            deviceId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * 机器MAC
     * </pre>
     */
    public String getMac() {
        // Field 7, received as tag 58 (7*8+2).
        Object ref = mac_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            mac_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 机器MAC
     * </pre>
     */
    public ByteString
    getMacBytes() {
        Object ref = mac_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            mac_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * IMEI
     * </pre>
     */
    public String getImei() {
        // Field 8, received as tag 66 (8*8+2).
        Object ref = imei_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            imei_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * IMEI
     * </pre>
     */
    public ByteString
    getImeiBytes() {
        Object ref = imei_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            imei_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * SIM卡号
     * </pre>
     */
    public String getSimNum() {
        // Field 9, received as tag 74 (9*8+2).
        Object ref = simNum_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            simNum_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * SIM卡号
     * </pre>
     */
    public ByteString
    getSimNumBytes() {
        Object ref = simNum_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            simNum_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * 地区
     * </pre>
     */
    public String getRegion() {
        // Field 10, received as tag 82 (10*8+2).
        Object ref = region_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            region_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 地区
     * </pre>
     */
    public ByteString
    getRegionBytes() {
        Object ref = region_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            region_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * 扩展字段
     * </pre>
     */
    public String getExt() {
        // Field 11, received as tag 90 (11*8+2).
        Object ref = ext_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            ext_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 扩展字段
     * </pre>
     */
    public ByteString
    getExtBytes() {
        Object ref = ext_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            ext_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * 客户端IP
     * </pre>
     */
    public String getClientip() {
        // Field 12, the last field, received as tag 98 (12*8+2).
        Object ref = clientip_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            clientip_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 客户端IP
     * </pre>
     */
    public ByteString
    getClientipBytes() {
        Object ref = clientip_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            clientip_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Always reports an empty set. The parser skips unknown tags without storing them, so
        // parsing and then calling writeTo drops any field this type does not define.
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * No field is required, so the first call caches 1 and returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes only the fields whose byte form is non-empty, in order 1 to 12, so an all-default
     * message serializes to zero bytes. The Bytes getter runs first and leaves the field as a
     * ByteString. writeString accepts either stored form, so it then writes the already encoded
     * bytes.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!getInfVerBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, infVer_);
        }
        if (!getAppIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, appId_);
        }
        if (!getSysBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, sys_);
        }
        if (!getSysVerBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, sysVer_);
        }
        if (!getAppVerBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, appVer_);
        }
        if (!getDeviceIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, deviceId_);
        }
        if (!getMacBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, mac_);
        }
        if (!getImeiBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, imei_);
        }
        if (!getSimNumBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, simNum_);
        }
        if (!getRegionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 10, region_);
        }
        if (!getExtBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 11, ext_);
        }
        if (!getClientipBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 12, clientip_);
        }
    }

    public int getSerializedSize() {
        // The result is cached in memoizedSize, where -1 means not computed. Nothing here resets
        // that cache, so the fields must not be reassigned after the first call.
        int size = memoizedSize;
        if (size != -1) return size;

        // Each present field costs its tag, a varint length and the bytes themselves. For example,
        // region "cn" costs 1 byte for tag 82, 1 length byte and 2 data bytes, 4 bytes in all.
        size = 0;
        if (!getInfVerBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, infVer_);
        }
        if (!getAppIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, appId_);
        }
        if (!getSysBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, sys_);
        }
        if (!getSysVerBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, sysVer_);
        }
        if (!getAppVerBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, appVer_);
        }
        if (!getDeviceIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, deviceId_);
        }
        if (!getMacBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, mac_);
        }
        if (!getImeiBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, imei_);
        }
        if (!getSimNumBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, simNum_);
        }
        if (!getRegionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(10, region_);
        }
        if (!getExtBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(11, ext_);
        }
        if (!getClientipBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(12, clientip_);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares the twelve fields as decoded Strings. A message holding a ByteString therefore
        // equals one holding the same text as a String. Unknown fields are not compared here. An
        // argument that is not a ProtoHeader falls back to the superclass's generic comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoHeader)) {
            return super.equals(obj);
        }
        ProtoHeader other = (ProtoHeader) obj;

        boolean result = true;
        // Calling the String getters on both messages can convert and rewrite their cached field
        // forms, so equals has that side effect on both sides.
        result = result && getInfVer()
                .equals(other.getInfVer());
        result = result && getAppId()
                .equals(other.getAppId());
        result = result && getSys()
                .equals(other.getSys());
        result = result && getSysVer()
                .equals(other.getSysVer());
        result = result && getAppVer()
                .equals(other.getAppVer());
        result = result && getDeviceId()
                .equals(other.getDeviceId());
        result = result && getMac()
                .equals(other.getMac());
        result = result && getImei()
                .equals(other.getImei());
        result = result && getSimNum()
                .equals(other.getSimNum());
        result = result && getRegion()
                .equals(other.getRegion());
        result = result && getExt()
                .equals(other.getExt());
        result = result && getClientip()
                .equals(other.getClientip());
        return result;
    }

    @Override
    public int hashCode() {
        // The result is cached in memoizedHashCode, where 0 means not computed.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and mixes in the descriptor's hash. For each field it then multiplies by 37
        // and adds the field number, and multiplies by 53 and adds the String's hash. Because it
        // hashes decoded Strings like equals does, equal messages get equal hashes whatever form
        // they store.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        hash = (37 * hash) + INF_VER_FIELD_NUMBER;
        hash = (53 * hash) + getInfVer().hashCode();
        hash = (37 * hash) + APP_ID_FIELD_NUMBER;
        hash = (53 * hash) + getAppId().hashCode();
        hash = (37 * hash) + SYS_FIELD_NUMBER;
        hash = (53 * hash) + getSys().hashCode();
        hash = (37 * hash) + SYS_VER_FIELD_NUMBER;
        hash = (53 * hash) + getSysVer().hashCode();
        hash = (37 * hash) + APP_VER_FIELD_NUMBER;
        hash = (53 * hash) + getAppVer().hashCode();
        hash = (37 * hash) + DEVICE_ID_FIELD_NUMBER;
        hash = (53 * hash) + getDeviceId().hashCode();
        hash = (37 * hash) + MAC_FIELD_NUMBER;
        hash = (53 * hash) + getMac().hashCode();
        hash = (37 * hash) + IMEI_FIELD_NUMBER;
        hash = (53 * hash) + getImei().hashCode();
        hash = (37 * hash) + SIM_NUM_FIELD_NUMBER;
        hash = (53 * hash) + getSimNum().hashCode();
        hash = (37 * hash) + REGION_FIELD_NUMBER;
        hash = (53 * hash) + getRegion().hashCode();
        hash = (37 * hash) + EXT_FIELD_NUMBER;
        hash = (53 * hash) + getExt().hashCode();
        hash = (37 * hash) + CLIENTIP_FIELD_NUMBER;
        hash = (53 * hash) + getClientip().hashCode();
        // Finally mixes in the inherited unknownFields. The parser stores nothing there, so it
        // contributes the same value for every parsed message.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and its Builder on first use. Generic
        // getField and setField calls go through this table.
        return LoginServerProto.internal_static_MelleVia_LoginServer_ProtoHeader_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ProtoHeader.class,
                        Builder.class);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Creates a builder attached to a parent builder. The library reports this builder's edits to
     * that parent through onChanged.
     */
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public Builder toBuilder() {
        // The default instance holds only empty fields, so a plain new Builder already matches it
        // and the merge is skipped.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    public Parser<ProtoHeader> getParserForType() {
        return PARSER;
    }

    public ProtoHeader getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * <pre>
     * 协议头
     * </pre>
     * <p>
     * Protobuf type {@code MelleVia.LoginServer.ProtoHeader}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            ProtoHeaderOrBuilder {
        /**
         * Builder copies of the twelve fields. Like the message's fields, each holds a String or a
         * ByteString. These are not volatile, so a converted value written here carries no
         * cross-thread visibility guarantee.
         */
        public Object infVer_ = "";
        public Object appId_ = "";
        public Object sys_ = "";
        public Object sysVer_ = "";
        public Object appVer_ = "";
        public Object deviceId_ = "";
        public Object mac_ = "";
        public Object imei_ = "";
        public Object simNum_ = "";
        public Object region_ = "";
        public Object ext_ = "";
        public Object clientip_ = "";

        // Construct using ProtoHeader.newBuilder()
        public Builder() {
            maybeForceBuilderInitialization();
        }

        public Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_ProtoHeader_descriptor;
        }

        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets the inherited builder state first, then every field to "", so a cleared builder
         * builds a message equal to the default instance.
         */
        public Builder clear() {
            super.clear();
            infVer_ = "";

            appId_ = "";

            sys_ = "";

            sysVer_ = "";

            appVer_ = "";

            deviceId_ = "";

            mac_ = "";

            imei_ = "";

            simNum_ = "";

            region_ = "";

            ext_ = "";

            clientip_ = "";

            return this;
        }

        public Descriptors.Descriptor
        getDescriptorForType() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_ProtoHeader_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LoginServerProto.internal_static_MelleVia_LoginServer_ProtoHeader_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ProtoHeader.class,
                            Builder.class);
        }

        public ProtoHeader getDefaultInstanceForType() {
            return ProtoHeader.getDefaultInstance();
        }

        public ProtoHeader build() {
            // The new message starts with memoizedIsInitialized at -1, so the check computes and
            // caches 1, and build returns the result without throwing.
            ProtoHeader result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public ProtoHeader buildPartial() {
            // Copies references, not text. The builder and the message then share the same String
            // or ByteString objects, and both types are immutable. Later setters reassign only the
            // builder's fields, so the message returned here stays unchanged.
            ProtoHeader result = new ProtoHeader(this);
            result.infVer_ = infVer_;
            result.appId_ = appId_;
            result.sys_ = sys_;
            result.sysVer_ = sysVer_;
            result.appVer_ = appVer_;
            result.deviceId_ = deviceId_;
            result.mac_ = mac_;
            result.imei_ = imei_;
            result.simNum_ = simNum_;
            result.region_ = region_;
            result.ext_ = ext_;
            result.clientip_ = clientip_;
            // onBuilt tells the library that this builder has produced a message.
            onBuilt();
            return result;
        }

        public Builder clone() {
            return (Builder) super.clone();
        }

        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // The reflective setters delegate to the superclass, which routes through the field
            // accessor table. The casts only narrow the return type so calls can be chained.
            return (Builder) super.setField(field, value);
        }

        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        public Builder mergeFrom(Message other) {
            // A ProtoHeader goes to the typed merge below. Any other Message goes through the
            // library's reflective merge by field descriptor.
            if (other instanceof ProtoHeader) {
                return mergeFrom((ProtoHeader) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ProtoHeader other) {
            // Follows proto3 merge rules: a non-empty field of other replaces this builder's
            // value, and an empty one leaves it unchanged, so merging cannot clear a field. For
            // example, merging appId "b" into a builder holding appId "a" and sys "x" gives appId
            // "b" and sys "x". The default instance has no non-empty field, so it returns
            // immediately.
            if (other == ProtoHeader.getDefaultInstance()) return this;
            // The getter decodes other's field and caches the String back into other.infVer_, so
            // the reference copied on the next line is that String form.
            if (!other.getInfVer().isEmpty()) {
                infVer_ = other.infVer_;
                onChanged();
            }
            if (!other.getAppId().isEmpty()) {
                appId_ = other.appId_;
                onChanged();
            }
            if (!other.getSys().isEmpty()) {
                sys_ = other.sys_;
                onChanged();
            }
            if (!other.getSysVer().isEmpty()) {
                sysVer_ = other.sysVer_;
                onChanged();
            }
            if (!other.getAppVer().isEmpty()) {
                appVer_ = other.appVer_;
                onChanged();
            }
            if (!other.getDeviceId().isEmpty()) {
                deviceId_ = other.deviceId_;
                onChanged();
            }
            if (!other.getMac().isEmpty()) {
                mac_ = other.mac_;
                onChanged();
            }
            if (!other.getImei().isEmpty()) {
                imei_ = other.imei_;
                onChanged();
            }
            if (!other.getSimNum().isEmpty()) {
                simNum_ = other.simNum_;
                onChanged();
            }
            if (!other.getRegion().isEmpty()) {
                region_ = other.region_;
                onChanged();
            }
            if (!other.getExt().isEmpty()) {
                ext_ = other.ext_;
                onChanged();
            }
            if (!other.getClientip().isEmpty()) {
                clientip_ = other.clientip_;
                onChanged();
            }
            // Notifies once more even when no field was copied.
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            // No field is required, so a builder is always complete and build passes its check.
            return true;
        }

        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parses a message from the stream and merges it into this builder. If parsing fails
            // partway, the catch takes the partial message from the exception. The finally block
            // still merges it before the exception propagates, so fields read before the error
            // remain in the builder. unwrapIOException rethrows an underlying stream IOException
            // instead of the protobuf wrapper.
            ProtoHeader parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ProtoHeader) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * <pre>
         * 接口版本
         * </pre>
         */
        public String getInfVer() {
            // Same lazy conversion as the message getter, with the test inverted. The cached form
            // is written to the builder field, not to any message already built.
            Object ref = infVer_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                infVer_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 接口版本
         * </pre>
         */
        public Builder setInfVer(
                String value) {
            // Null is rejected because the getters cast the stored object and call methods on it.
            // To empty the field, use clearInfVer or pass "".
            if (value == null) {
                throw new NullPointerException();
            }

            infVer_ = value;
            // onChanged reports the edit to a parent builder, if this builder has one.
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 接口版本
         * </pre>
         */
        public ByteString
        getInfVerBytes() {
            Object ref = infVer_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                infVer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 接口版本
         * </pre>
         */
        public Builder setInfVerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
            // UTF-8, so getInfVer can always decode the stored value.
            checkByteStringIsUtf8(value);

            infVer_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 接口版本
         * </pre>
         */
        public Builder clearInfVer() {

            // The default instance's value is "", so clearing is the same as setting "", and
            // writeTo then omits field 1.
            infVer_ = getDefaultInstance().getInfVer();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 应用标识
         * </pre>
         */
        public String getAppId() {
            Object ref = appId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                appId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 应用标识
         * </pre>
         */
        public Builder setAppId(
                String value) {
            // The String is stored as given. The first getAppIdBytes call, or serialization of a
            // message built from this builder, produces the encoded form.
            if (value == null) {
                throw new NullPointerException();
            }

            appId_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 应用标识
         * </pre>
         */
        public ByteString
        getAppIdBytes() {
            Object ref = appId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                appId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 应用标识
         * </pre>
         */
        public Builder setAppIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected here, before the value can reach a message, so decoding in
            // getAppId cannot fail.
            checkByteStringIsUtf8(value);

            appId_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 应用标识
         * </pre>
         */
        public Builder clearAppId() {

            // Resets field 2 to "", so tag 18 is left out of the serialized output.
            appId_ = getDefaultInstance().getAppId();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 系统类型
         * </pre>
         */
        public String getSys() {
            Object ref = sys_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                sys_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 系统类型
         * </pre>
         */
        public Builder setSys(
                String value) {
            // Same null rule as setInfVer. An empty string is accepted and makes field 3 absent on
            // the wire.
            if (value == null) {
                throw new NullPointerException();
            }

            sys_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 系统类型
         * </pre>
         */
        public ByteString
        getSysBytes() {
            Object ref = sys_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                sys_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 系统类型
         * </pre>
         */
        public Builder setSysBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Stores the bytes without decoding them. getSys decodes them on first use.
            checkByteStringIsUtf8(value);

            sys_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 系统类型
         * </pre>
         */
        public Builder clearSys() {

            // Resets field 3 to "".
            sys_ = getDefaultInstance().getSys();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 系统版本
         * </pre>
         */
        public String getSysVer() {
            Object ref = sysVer_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                sysVer_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 系统版本
         * </pre>
         */
        public Builder setSysVer(
                String value) {
            // Rejects null. A built message carries this exact String reference.
            if (value == null) {
                throw new NullPointerException();
            }

            sysVer_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 系统版本
         * </pre>
         */
        public ByteString
        getSysVerBytes() {
            Object ref = sysVer_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                sysVer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 系统版本
         * </pre>
         */
        public Builder setSysVerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as the other byte setters. Only bytes that pass it are kept.
            checkByteStringIsUtf8(value);

            sysVer_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 系统版本
         * </pre>
         */
        public Builder clearSysVer() {

            // Resets field 4 to "".
            sysVer_ = getDefaultInstance().getSysVer();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 应用版本
         * </pre>
         */
        public String getAppVer() {
            Object ref = appVer_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                appVer_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 应用版本
         * </pre>
         */
        public Builder setAppVer(
                String value) {
            // Rejects null. Any non-empty value makes field 5 appear as tag 42 when the message is
            // written.
            if (value == null) {
                throw new NullPointerException();
            }

            appVer_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 应用版本
         * </pre>
         */
        public ByteString
        getAppVerBytes() {
            Object ref = appVer_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                appVer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 应用版本
         * </pre>
         */
        public Builder setAppVerBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates the bytes before storing them, so later String conversion is lossless.
            checkByteStringIsUtf8(value);

            appVer_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 应用版本
         * </pre>
         */
        public Builder clearAppVer() {

            // Resets field 5 to "".
            appVer_ = getDefaultInstance().getAppVer();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 设备ID
         * </pre>
         */
        public String getDeviceId() {
            Object ref = deviceId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                deviceId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 设备ID
         * </pre>
         */
        public Builder setDeviceId(
                String value) {
            // Rejects null. The value overwrites any String or ByteString stored before.
            if (value == null) {
                throw new NullPointerException();
            }

            deviceId_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 设备ID
         * </pre>
         */
        public ByteString
        getDeviceIdBytes() {
            Object ref = deviceId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                deviceId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 设备ID
         * </pre>
         */
        public Builder setDeviceIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates the bytes as UTF-8, then stores the ByteString unchanged.
            checkByteStringIsUtf8(value);

            deviceId_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 设备ID
         * </pre>
         */
        public Builder clearDeviceId() {

            // Resets field 6 to "".
            deviceId_ = getDefaultInstance().getDeviceId();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 机器MAC
         * </pre>
         */
        public String getMac() {
            Object ref = mac_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                mac_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 机器MAC
         * </pre>
         */
        public Builder setMac(
                String value) {
            // Rejects null. The value is stored as text and later written as tag 58.
            if (value == null) {
                throw new NullPointerException();
            }

            mac_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 机器MAC
         * </pre>
         */
        public ByteString
        getMacBytes() {
            Object ref = mac_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                mac_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 机器MAC
         * </pre>
         */
        public Builder setMacBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 validation as the other byte setters.
            checkByteStringIsUtf8(value);

            mac_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 机器MAC
         * </pre>
         */
        public Builder clearMac() {

            // Resets field 7 to "".
            mac_ = getDefaultInstance().getMac();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * IMEI
         * </pre>
         */
        public String getImei() {
            Object ref = imei_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                imei_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * IMEI
         * </pre>
         */
        public Builder setImei(
                String value) {
            // Rejects null. A non-empty value is written as tag 66.
            if (value == null) {
                throw new NullPointerException();
            }

            imei_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * IMEI
         * </pre>
         */
        public ByteString
        getImeiBytes() {
            Object ref = imei_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                imei_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * IMEI
         * </pre>
         */
        public Builder setImeiBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates the bytes as UTF-8 before storing them.
            checkByteStringIsUtf8(value);

            imei_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * IMEI
         * </pre>
         */
        public Builder clearImei() {

            // Resets field 8 to "".
            imei_ = getDefaultInstance().getImei();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * SIM卡号
         * </pre>
         */
        public String getSimNum() {
            Object ref = simNum_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                simNum_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * SIM卡号
         * </pre>
         */
        public Builder setSimNum(
                String value) {
            // Rejects null. A non-empty value is written as tag 74.
            if (value == null) {
                throw new NullPointerException();
            }

            simNum_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * SIM卡号
         * </pre>
         */
        public ByteString
        getSimNumBytes() {
            Object ref = simNum_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                simNum_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * SIM卡号
         * </pre>
         */
        public Builder setSimNumBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates the bytes as UTF-8 before storing them.
            checkByteStringIsUtf8(value);

            simNum_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * SIM卡号
         * </pre>
         */
        public Builder clearSimNum() {

            // Resets field 9 to "".
            simNum_ = getDefaultInstance().getSimNum();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 地区
         * </pre>
         */
        public String getRegion() {
            Object ref = region_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                region_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 地区
         * </pre>
         */
        public Builder setRegion(
                String value) {
            // Rejects null. A non-empty value is written as tag 82.
            if (value == null) {
                throw new NullPointerException();
            }

            region_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 地区
         * </pre>
         */
        public ByteString
        getRegionBytes() {
            Object ref = region_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                region_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 地区
         * </pre>
         */
        public Builder setRegionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates the bytes as UTF-8 before storing them.
            checkByteStringIsUtf8(value);

            region_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 地区
         * </pre>
         */
        public Builder clearRegion() {

            // Resets field 10 to "".
            region_ = getDefaultInstance().getRegion();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 扩展字段
         * </pre>
         */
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
         * <pre>
         * 扩展字段
         * </pre>
         */
        public Builder setExt(
                String value) {
            // Rejects null. A non-empty value is written as tag 90.
            if (value == null) {
                throw new NullPointerException();
            }

            ext_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 扩展字段
         * </pre>
         */
        public ByteString
        getExtBytes() {
            Object ref = ext_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                ext_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 扩展字段
         * </pre>
         */
        public Builder setExtBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates the bytes as UTF-8 before storing them.
            checkByteStringIsUtf8(value);

            ext_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 扩展字段
         * </pre>
         */
        public Builder clearExt() {

            // Resets field 11 to "".
            ext_ = getDefaultInstance().getExt();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 客户端IP
         * </pre>
         */
        public String getClientip() {
            Object ref = clientip_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                clientip_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 客户端IP
         * </pre>
         */
        public Builder setClientip(
                String value) {
            // Rejects null. A non-empty value is written as tag 98, the last field in writeTo's
            // order.
            if (value == null) {
                throw new NullPointerException();
            }

            clientip_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 客户端IP
         * </pre>
         */
        public ByteString
        getClientipBytes() {
            Object ref = clientip_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                clientip_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 客户端IP
         * </pre>
         */
        public Builder setClientipBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates the bytes as UTF-8 before storing them.
            checkByteStringIsUtf8(value);

            clientip_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 客户端IP
         * </pre>
         */
        public Builder clearClientip() {

            // Resets field 12 to "", so writeTo skips tag 98.
            clientip_ = getDefaultInstance().getClientip();
            onChanged();
            return this;
        }

        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Ignores its argument and keeps nothing. This matches the message's getUnknownFields,
            // which always returns an empty set.
            return this;
        }

        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Also discards its argument, so a merge never carries unknown fields into this
            // builder.
            return this;
        }
    }
}
