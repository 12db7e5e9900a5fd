/*
 * Holds a protobuf-lite message of seventeen fields, two int32 values and fifteen UTF-8 strings,
 * numbered 1 to 17. Callers fill it through the nested builder. Each builder setter copies the
 * builder's working instance on write and then calls one of the message's private setters, so the
 * message itself offers only getters to outside code. dynamicMethod is the single entry point the
 * GeneratedMessageLite runtime uses to create instances, builders and the parser, to merge two
 * messages and to decode a stream. writeTo and getSerializedSize encode fields in number order and
 * skip any field still at its default of 0 or the empty string.
 */
package mellevia.loginserver;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.yy.platform.loginlite.proto.ThirdloginReqOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * All setters and clearers below are private, so code outside this class changes values only
 * through ThirdloginReqBuilder, which may call them because it is nested inside this class.
 */
public final class ThirdloginReq extends GeneratedMessageLite<ThirdloginReq, ThirdloginReq.ThirdloginReqBuilder> implements ThirdloginReqOrBuilder {
    /**
     * Field numbers used on the wire. A tag is the field number times 8 plus the wire type, which
     * is 0 for the two int32 fields and 2 for the strings, so field 1 is tag 8 and field 15 is tag
     * 122. These values must agree with the case labels in MERGE_FROM_STREAM and with the numbers
     * passed in writeTo and getSerializedSize.
     */
    public static final int ANTI_CODE_FIELD_NUMBER = 15;
    public static final int APPID_FIELD_NUMBER = 3;
    public static final int AUTHURL_FIELD_NUMBER = 8;
    public static final int BIZ_NAME_FIELD_NUMBER = 14;
    public static final int CHANNEL_FIELD_NUMBER = 4;
    public static final int CLIENTIP_FIELD_NUMBER = 9;
    public static final int CLIENTSYS_FIELD_NUMBER = 11;
    public static final int CONTEXT_FIELD_NUMBER = 2;
    public static final int DEVICEID_FIELD_NUMBER = 10;
    /**
     * Shared empty prototype with every field at its default. It is frozen in the static block at
     * the end of the class, and it is the starting point for newBuilder, the parse methods and the
     * clearX methods, which read their defaults from it.
     */
    public static final ThirdloginReq DEFAULT_INSTANCE = new ThirdloginReq();
    public static final int EXTINFO_FIELD_NUMBER = 12;
    public static final int OPENID_FIELD_NUMBER = 7;
    public static final int OPTTOKEN_FIELD_NUMBER = 16;
    /**
     * Created on the first GET_PARSER request under a lock on the class. It is volatile so that a
     * thread which sees it non-null also sees a fully constructed parser.
     */
    public static volatile Parser<ThirdloginReq> PARSER;
    public static final int REGION_FIELD_NUMBER = 13;
    public static final int TOKENTYPE_FIELD_NUMBER = 6;
    public static final int TOKEN_FIELD_NUMBER = 5;
    public static final int UID_FIELD_NUMBER = 17;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Scalar int32 fields. Zero doubles as "not set": writeTo omits a zero value and the VISIT
     * branch treats zero as absent, so after a round trip an explicit 0 cannot be told apart from
     * an unset field.
     */
    public int tokenType_;
    public int version_;
    /**
     * String fields start as the empty string and never become null, because both setter forms
     * throw NullPointerException on null. An empty string counts as unset and is not written.
     */
    public String context_ = "";
    public String appid_ = "";
    public String channel_ = "";
    public String token_ = "";
    public String openid_ = "";
    public String authUrl_ = "";
    public String clientIP_ = "";
    public String deviceid_ = "";
    public String clientSys_ = "";
    public String extInfo_ = "";
    public String region_ = "";
    public String bizName_ = "";
    public String antiCode_ = "";
    public String optToken_ = "";
    public String uid_ = "";

    /**
     * Mutable front for the message. Each getter reads the builder's current instance. Each setter
     * or clearer first calls copyOnWrite, then forwards to the message's private mutator and
     * returns this so that calls can be chained, e.g. newBuilder().setVersion(1).setAppid("a").
     */
    public static final class ThirdloginReqBuilder extends GeneratedMessageLite.Builder<ThirdloginReq, ThirdloginReqBuilder> implements ThirdloginReqOrBuilder {

        /**
         * Reads straight from the working instance, so it reflects every set or clear made so far
         * on this builder.
         */
        @Override
        public int getVersion() {
            return ((ThirdloginReq) this.instance).getVersion();
        }

        public ThirdloginReqBuilder setVersion(int value) {
            // copyOnWrite must come before the mutation. When the working instance has already
            // been handed out by build(), it replaces that instance with a fresh copy made through
            // NEW_MUTABLE_INSTANCE and the VISIT merge, so the message built earlier keeps its old
            // value.
            copyOnWrite();
            ((ThirdloginReq) this.instance).setVersion(value);
            return this;
        }

        /**
         * Resets version to 0, which also drops it from the encoded output.
         */
        public ThirdloginReqBuilder clearVersion() {
            copyOnWrite();
            ((ThirdloginReq) this.instance).clearVersion();
            return this;
        }

        @Override
        public String getContext() {
            return ((ThirdloginReq) this.instance).getContext();
        }

        @Override
        public ByteString getContextBytes() {
            return ((ThirdloginReq) this.instance).getContextBytes();
        }

        public ThirdloginReqBuilder setContext(String value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setContext(value);
            return this;
        }

        /**
         * Takes raw bytes instead of a String. The message side checks that they are valid UTF-8
         * before storing the decoded text, so invalid input throws and leaves the field's value as
         * it was.
         */
        public ThirdloginReqBuilder setContextBytes(ByteString value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setContextBytes(value);
            return this;
        }

        /**
         * Puts context back to the default instance's value, the empty string.
         */
        public ThirdloginReqBuilder clearContext() {
            copyOnWrite();
            ((ThirdloginReq) this.instance).clearContext();
            return this;
        }

        @Override
        public String getAppid() {
            return ((ThirdloginReq) this.instance).getAppid();
        }

        @Override
        public ByteString getAppidBytes() {
            return ((ThirdloginReq) this.instance).getAppidBytes();
        }

        public ThirdloginReqBuilder setAppid(String value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setAppid(value);
            return this;
        }

        public ThirdloginReqBuilder setAppidBytes(ByteString value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setAppidBytes(value);
            return this;
        }

        public ThirdloginReqBuilder clearAppid() {
            copyOnWrite();
            ((ThirdloginReq) this.instance).clearAppid();
            return this;
        }

        @Override
        public String getChannel() {
            return ((ThirdloginReq) this.instance).getChannel();
        }

        @Override
        public ByteString getChannelBytes() {
            return ((ThirdloginReq) this.instance).getChannelBytes();
        }

        public ThirdloginReqBuilder setChannel(String value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setChannel(value);
            return this;
        }

        public ThirdloginReqBuilder setChannelBytes(ByteString value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setChannelBytes(value);
            return this;
        }

        public ThirdloginReqBuilder clearChannel() {
            copyOnWrite();
            ((ThirdloginReq) this.instance).clearChannel();
            return this;
        }

        @Override
        public String getToken() {
            return ((ThirdloginReq) this.instance).getToken();
        }

        @Override
        public ByteString getTokenBytes() {
            return ((ThirdloginReq) this.instance).getTokenBytes();
        }

        /**
         * Like every string setter, a null value throws NullPointerException only after
         * copyOnWrite has already run. The builder may therefore hold a fresh copy even though no
         * value changed.
         */
        public ThirdloginReqBuilder setToken(String value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setToken(value);
            return this;
        }

        public ThirdloginReqBuilder setTokenBytes(ByteString value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setTokenBytes(value);
            return this;
        }

        public ThirdloginReqBuilder clearToken() {
            copyOnWrite();
            ((ThirdloginReq) this.instance).clearToken();
            return this;
        }

        @Override
        public int getTokenType() {
            return ((ThirdloginReq) this.instance).getTokenType();
        }

        /**
         * Any int is accepted with no range check. A negative value still encodes, but as a
         * ten-byte varint.
         */
        public ThirdloginReqBuilder setTokenType(int value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setTokenType(value);
            return this;
        }

        public ThirdloginReqBuilder clearTokenType() {
            copyOnWrite();
            ((ThirdloginReq) this.instance).clearTokenType();
            return this;
        }

        @Override
        public String getOpenid() {
            return ((ThirdloginReq) this.instance).getOpenid();
        }

        @Override
        public ByteString getOpenidBytes() {
            return ((ThirdloginReq) this.instance).getOpenidBytes();
        }

        public ThirdloginReqBuilder setOpenid(String value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setOpenid(value);
            return this;
        }

        public ThirdloginReqBuilder setOpenidBytes(ByteString value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setOpenidBytes(value);
            return this;
        }

        public ThirdloginReqBuilder clearOpenid() {
            copyOnWrite();
            ((ThirdloginReq) this.instance).clearOpenid();
            return this;
        }

        @Override
        public String getAuthUrl() {
            return ((ThirdloginReq) this.instance).getAuthUrl();
        }

        @Override
        public ByteString getAuthUrlBytes() {
            return ((ThirdloginReq) this.instance).getAuthUrlBytes();
        }

        public ThirdloginReqBuilder setAuthUrl(String value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setAuthUrl(value);
            return this;
        }

        public ThirdloginReqBuilder setAuthUrlBytes(ByteString value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setAuthUrlBytes(value);
            return this;
        }

        public ThirdloginReqBuilder clearAuthUrl() {
            copyOnWrite();
            ((ThirdloginReq) this.instance).clearAuthUrl();
            return this;
        }

        @Override
        public String getClientIP() {
            return ((ThirdloginReq) this.instance).getClientIP();
        }

        @Override
        public ByteString getClientIPBytes() {
            return ((ThirdloginReq) this.instance).getClientIPBytes();
        }

        public ThirdloginReqBuilder setClientIP(String value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setClientIP(value);
            return this;
        }

        public ThirdloginReqBuilder setClientIPBytes(ByteString value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setClientIPBytes(value);
            return this;
        }

        public ThirdloginReqBuilder clearClientIP() {
            copyOnWrite();
            ((ThirdloginReq) this.instance).clearClientIP();
            return this;
        }

        @Override
        public String getDeviceid() {
            return ((ThirdloginReq) this.instance).getDeviceid();
        }

        @Override
        public ByteString getDeviceidBytes() {
            return ((ThirdloginReq) this.instance).getDeviceidBytes();
        }

        public ThirdloginReqBuilder setDeviceid(String value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setDeviceid(value);
            return this;
        }

        public ThirdloginReqBuilder setDeviceidBytes(ByteString value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setDeviceidBytes(value);
            return this;
        }

        public ThirdloginReqBuilder clearDeviceid() {
            copyOnWrite();
            ((ThirdloginReq) this.instance).clearDeviceid();
            return this;
        }

        @Override
        public String getClientSys() {
            return ((ThirdloginReq) this.instance).getClientSys();
        }

        @Override
        public ByteString getClientSysBytes() {
            return ((ThirdloginReq) this.instance).getClientSysBytes();
        }

        public ThirdloginReqBuilder setClientSys(String value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setClientSys(value);
            return this;
        }

        public ThirdloginReqBuilder setClientSysBytes(ByteString value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setClientSysBytes(value);
            return this;
        }

        public ThirdloginReqBuilder clearClientSys() {
            copyOnWrite();
            ((ThirdloginReq) this.instance).clearClientSys();
            return this;
        }

        @Override
        public String getExtInfo() {
            return ((ThirdloginReq) this.instance).getExtInfo();
        }

        @Override
        public ByteString getExtInfoBytes() {
            return ((ThirdloginReq) this.instance).getExtInfoBytes();
        }

        public ThirdloginReqBuilder setExtInfo(String value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setExtInfo(value);
            return this;
        }

        public ThirdloginReqBuilder setExtInfoBytes(ByteString value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setExtInfoBytes(value);
            return this;
        }

        public ThirdloginReqBuilder clearExtInfo() {
            copyOnWrite();
            ((ThirdloginReq) this.instance).clearExtInfo();
            return this;
        }

        @Override
        public String getRegion() {
            return ((ThirdloginReq) this.instance).getRegion();
        }

        @Override
        public ByteString getRegionBytes() {
            return ((ThirdloginReq) this.instance).getRegionBytes();
        }

        public ThirdloginReqBuilder setRegion(String value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setRegion(value);
            return this;
        }

        public ThirdloginReqBuilder setRegionBytes(ByteString value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setRegionBytes(value);
            return this;
        }

        public ThirdloginReqBuilder clearRegion() {
            copyOnWrite();
            ((ThirdloginReq) this.instance).clearRegion();
            return this;
        }

        @Override
        public String getBizName() {
            return ((ThirdloginReq) this.instance).getBizName();
        }

        @Override
        public ByteString getBizNameBytes() {
            return ((ThirdloginReq) this.instance).getBizNameBytes();
        }

        public ThirdloginReqBuilder setBizName(String value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setBizName(value);
            return this;
        }

        public ThirdloginReqBuilder setBizNameBytes(ByteString value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setBizNameBytes(value);
            return this;
        }

        public ThirdloginReqBuilder clearBizName() {
            copyOnWrite();
            ((ThirdloginReq) this.instance).clearBizName();
            return this;
        }

        @Override
        public String getAntiCode() {
            return ((ThirdloginReq) this.instance).getAntiCode();
        }

        @Override
        public ByteString getAntiCodeBytes() {
            return ((ThirdloginReq) this.instance).getAntiCodeBytes();
        }

        public ThirdloginReqBuilder setAntiCode(String value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setAntiCode(value);
            return this;
        }

        public ThirdloginReqBuilder setAntiCodeBytes(ByteString value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setAntiCodeBytes(value);
            return this;
        }

        public ThirdloginReqBuilder clearAntiCode() {
            copyOnWrite();
            ((ThirdloginReq) this.instance).clearAntiCode();
            return this;
        }

        @Override
        public String getOptToken() {
            return ((ThirdloginReq) this.instance).getOptToken();
        }

        @Override
        public ByteString getOptTokenBytes() {
            return ((ThirdloginReq) this.instance).getOptTokenBytes();
        }

        /**
         * In a chain of calls the first exception stops the chain, and fields set by earlier calls
         * in it stay set on this builder.
         */
        public ThirdloginReqBuilder setOptToken(String value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setOptToken(value);
            return this;
        }

        public ThirdloginReqBuilder setOptTokenBytes(ByteString value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setOptTokenBytes(value);
            return this;
        }

        public ThirdloginReqBuilder clearOptToken() {
            copyOnWrite();
            ((ThirdloginReq) this.instance).clearOptToken();
            return this;
        }

        @Override
        public String getUid() {
            return ((ThirdloginReq) this.instance).getUid();
        }

        @Override
        public ByteString getUidBytes() {
            return ((ThirdloginReq) this.instance).getUidBytes();
        }

        public ThirdloginReqBuilder setUid(String value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setUid(value);
            return this;
        }

        public ThirdloginReqBuilder setUidBytes(ByteString value) {
            copyOnWrite();
            ((ThirdloginReq) this.instance).setUidBytes(value);
            return this;
        }

        public ThirdloginReqBuilder clearUid() {
            copyOnWrite();
            ((ThirdloginReq) this.instance).clearUid();
            return this;
        }

        /**
         * Starts from DEFAULT_INSTANCE. The superclass takes a mutable instance from it through
         * NEW_MUTABLE_INSTANCE rather than editing the shared prototype.
         */
        public ThirdloginReqBuilder() {
            super(ThirdloginReq.DEFAULT_INSTANCE);
        }
    }

    /**
     * Single dispatch point the GeneratedMessageLite runtime calls for per-type operations. arg0
     * and arg1 carry inputs specific to each operation, and most branches do not use them.
     * Operations that are not listed throw UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            // Used by builders, copyOnWrite and parsing to get a blank, mutable message whose
            // fields hold their defaults.
            case NEW_MUTABLE_INSTANCE:
                return new ThirdloginReq();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // The message has no lists, maps or nested messages, so freezing it needs no per-field
            // work.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new ThirdloginReqBuilder();
            // Merges from other into this field by field. For each field the visitor receives
            // whether this and other hold a non-default value, plus both values, and returns the
            // value to keep. With the merge visitor a set field in other wins: this.appid_ "a"
            // with other.appid_ "" keeps "a", while other.appid_ "b" gives "b".
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ThirdloginReq other = (ThirdloginReq) arg1;
                // Presence for an int field means non-zero, the same test writeTo uses.
                this.version_ = visitor.visitInt(this.version_ != 0, this.version_, other.version_ != 0, other.version_);
                this.context_ = visitor.visitString(!this.context_.isEmpty(), this.context_, !other.context_.isEmpty(), other.context_);
                this.appid_ = visitor.visitString(!this.appid_.isEmpty(), this.appid_, !other.appid_.isEmpty(), other.appid_);
                this.channel_ = visitor.visitString(!this.channel_.isEmpty(), this.channel_, !other.channel_.isEmpty(), other.channel_);
                this.token_ = visitor.visitString(!this.token_.isEmpty(), this.token_, !other.token_.isEmpty(), other.token_);
                this.tokenType_ = visitor.visitInt(this.tokenType_ != 0, this.tokenType_, other.tokenType_ != 0, other.tokenType_);
                this.openid_ = visitor.visitString(!this.openid_.isEmpty(), this.openid_, !other.openid_.isEmpty(), other.openid_);
                this.authUrl_ = visitor.visitString(!this.authUrl_.isEmpty(), this.authUrl_, !other.authUrl_.isEmpty(), other.authUrl_);
                this.clientIP_ = visitor.visitString(!this.clientIP_.isEmpty(), this.clientIP_, !other.clientIP_.isEmpty(), other.clientIP_);
                this.deviceid_ = visitor.visitString(!this.deviceid_.isEmpty(), this.deviceid_, !other.deviceid_.isEmpty(), other.deviceid_);
                this.clientSys_ = visitor.visitString(!this.clientSys_.isEmpty(), this.clientSys_, !other.clientSys_.isEmpty(), other.clientSys_);
                this.extInfo_ = visitor.visitString(!this.extInfo_.isEmpty(), this.extInfo_, !other.extInfo_.isEmpty(), other.extInfo_);
                this.region_ = visitor.visitString(!this.region_.isEmpty(), this.region_, !other.region_.isEmpty(), other.region_);
                this.bizName_ = visitor.visitString(!this.bizName_.isEmpty(), this.bizName_, !other.bizName_.isEmpty(), other.bizName_);
                this.antiCode_ = visitor.visitString(!this.antiCode_.isEmpty(), this.antiCode_, !other.antiCode_.isEmpty(), other.antiCode_);
                this.optToken_ = visitor.visitString(!this.optToken_.isEmpty(), this.optToken_, !other.optToken_.isEmpty(), other.optToken_);
                this.uid_ = visitor.visitString(!this.uid_.isEmpty(), this.uid_, !other.uid_.isEmpty(), other.uid_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            // Decodes fields from input into this instance until the input ends or an end-group
            // tag appears. Fields may arrive in any order. A field that is repeated in the stream
            // overwrites its earlier value, so the last occurrence wins.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of input, which is how the loop normally
                        // ends.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is field 1 with wire type 0, a varint (1*8+0). readInt32
                            // accepts negative values sent as ten-byte varints.
                            case 8:
                                this.version_ = input.readInt32();
                                break;
                            // Tag 18 is field 2 with wire type 2, length-delimited (2*8+2).
                            // readStringRequireUtf8 throws InvalidProtocolBufferException if the
                            // bytes are not valid UTF-8, which ends the parse through the catch
                            // below.
                            case 18:
                                this.context_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.appid_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.channel_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.token_ = input.readStringRequireUtf8();
                                break;
                            // Tag 48 is field 6 as a varint (6*8+0), the only int field besides
                            // version.
                            case 48:
                                this.tokenType_ = input.readInt32();
                                break;
                            case 58:
                                this.openid_ = input.readStringRequireUtf8();
                                break;
                            case 66:
                                this.authUrl_ = input.readStringRequireUtf8();
                                break;
                            case 74:
                                this.clientIP_ = input.readStringRequireUtf8();
                                break;
                            case 82:
                                this.deviceid_ = input.readStringRequireUtf8();
                                break;
                            case 90:
                                this.clientSys_ = input.readStringRequireUtf8();
                                break;
                            case 98:
                                this.extInfo_ = input.readStringRequireUtf8();
                                break;
                            case 106:
                                this.region_ = input.readStringRequireUtf8();
                                break;
                            case 114:
                                this.bizName_ = input.readStringRequireUtf8();
                                break;
                            case 122:
                                this.antiCode_ = input.readStringRequireUtf8();
                                break;
                            // Field 16 is the first field whose tag, 16*8+2 = 130, exceeds 127. On
                            // the wire it therefore takes two varint bytes, 0x82 0x01, which
                            // readTag decodes back to 130.
                            case 130:
                                this.optToken_ = input.readStringRequireUtf8();
                                break;
                            // Tag 138 is field 17 (17*8+2), the highest field number, sent as 0x8A
                            // 0x01.
                            case 138:
                                this.uid_ = input.readStringRequireUtf8();
                                break;
                            // Unknown tags are skipped, so data carrying fields this class lacks
                            // still parses. A known field number with the wrong wire type also
                            // lands here and is skipped: tag 10, field 1 as length-delimited, does
                            // not set version_. skipField returns false on an end-group tag, which
                            // stops the loop just as the end of input does.
                            default:
                                if (input.skipField(tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Protobuf errors are rethrown unchecked with this partly filled message
                        // attached, so whoever unwraps the cause can still see the fields read
                        // before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Other I/O failures, such as a read error from an InputStream, become
                        // InvalidProtocolBufferException with the same message, so callers see one
                        // exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            // Breaks to the final return of DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE:
                break;
            // Double-checked creation. The unsynchronized test avoids taking the lock once the
            // parser exists, and the second test inside the lock stops two racing threads from
            // each creating one.
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ThirdloginReq.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only from the GET_DEFAULT_INSTANCE and MERGE_FROM_STREAM branches, which break
        // out of the switch instead of returning.
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns 0 both when version was set to 0 and when it was never set.
     */
    @Override
    public int getVersion() {
        return this.version_;
    }

    /**
     * Accepts any int. The value is encoded as a varint, so 1 costs one byte and a negative value
     * costs ten.
     */
    private void setVersion(int value) {
        this.version_ = value;
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    @Override
    public String getContext() {
        return this.context_;
    }

    /**
     * Encodes the string to UTF-8 and returns a new ByteString on each call, so repeated calls
     * repeat the work. The String field is the only stored form.
     */
    @Override
    public ByteString getContextBytes() {
        return ByteString.copyFromUtf8(this.context_);
    }

    /**
     * Stores the given string as it is. A null value throws NullPointerException and leaves the
     * old value in place.
     */
    private void setContext(String value) {
        if (value != null) {
            this.context_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Byte form of the setter. A null value throws, and bytes that are not valid UTF-8 are
     * rejected by checkByteStringIsUtf8 before any assignment. Only after both checks is the text
     * decoded and stored, so a failed call leaves context_ unchanged.
     */
    private void setContextBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.context_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Reads the default from DEFAULT_INSTANCE instead of writing "" directly; the result is the
     * same empty string.
     */
    private void clearContext() {
        this.context_ = getDefaultInstance().getContext();
    }

    /**
     * appid is field 3. An appid of "app" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in
     * all, to getSerializedSize.
     */
    @Override
    public String getAppid() {
        return this.appid_;
    }

    @Override
    public ByteString getAppidBytes() {
        return ByteString.copyFromUtf8(this.appid_);
    }

    /**
     * The String setter keeps the reference it is given. Only the bytes setter below checks UTF-8
     * validity.
     */
    private void setAppid(String value) {
        if (value != null) {
            this.appid_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setAppidBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.appid_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearAppid() {
        this.appid_ = getDefaultInstance().getAppid();
    }

    @Override
    public String getChannel() {
        return this.channel_;
    }

    @Override
    public ByteString getChannelBytes() {
        return ByteString.copyFromUtf8(this.channel_);
    }

    private void setChannel(String value) {
        if (value != null) {
            this.channel_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setChannelBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.channel_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearChannel() {
        this.channel_ = getDefaultInstance().getChannel();
    }

    /**
     * token is field 5 (tag 42). A string longer than 127 UTF-8 bytes needs a two-byte length
     * prefix, so a 200-byte token costs 1 + 2 + 200 = 203 bytes.
     */
    @Override
    public String getToken() {
        return this.token_;
    }

    @Override
    public ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(this.token_);
    }

    private void setToken(String value) {
        if (value != null) {
            this.token_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setTokenBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.token_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearToken() {
        this.token_ = getDefaultInstance().getToken();
    }

    /**
     * Returns the raw int32. This class enforces no set of allowed values, so any number read from
     * the wire comes back unchanged.
     */
    @Override
    public int getTokenType() {
        return this.tokenType_;
    }

    private void setTokenType(int value) {
        this.tokenType_ = value;
    }

    private void clearTokenType() {
        this.tokenType_ = 0;
    }

    /**
     * Lengths count UTF-8 bytes, not chars. An openid of "é" is one char but two bytes, so it
     * encodes as tag 58, length 2, then those two bytes.
     */
    @Override
    public String getOpenid() {
        return this.openid_;
    }

    @Override
    public ByteString getOpenidBytes() {
        return ByteString.copyFromUtf8(this.openid_);
    }

    private void setOpenid(String value) {
        if (value != null) {
            this.openid_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setOpenidBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.openid_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearOpenid() {
        this.openid_ = getDefaultInstance().getOpenid();
    }

    /**
     * Field 8, tag 66. An empty value means absent, so clearing authUrl and setting it to "" have
     * the same effect on the wire.
     */
    @Override
    public String getAuthUrl() {
        return this.authUrl_;
    }

    @Override
    public ByteString getAuthUrlBytes() {
        return ByteString.copyFromUtf8(this.authUrl_);
    }

    private void setAuthUrl(String value) {
        if (value != null) {
            this.authUrl_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setAuthUrlBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.authUrl_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearAuthUrl() {
        this.authUrl_ = getDefaultInstance().getAuthUrl();
    }

    /**
     * Stored as plain text like the other strings. Nothing in this class parses or checks the
     * address format.
     */
    @Override
    public String getClientIP() {
        return this.clientIP_;
    }

    @Override
    public ByteString getClientIPBytes() {
        return ByteString.copyFromUtf8(this.clientIP_);
    }

    private void setClientIP(String value) {
        if (value != null) {
            this.clientIP_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setClientIPBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.clientIP_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearClientIP() {
        this.clientIP_ = getDefaultInstance().getClientIP();
    }

    /**
     * Read under tag 82 (10*8+2) and written with field number 10 in writeTo.
     */
    @Override
    public String getDeviceid() {
        return this.deviceid_;
    }

    @Override
    public ByteString getDeviceidBytes() {
        return ByteString.copyFromUtf8(this.deviceid_);
    }

    private void setDeviceid(String value) {
        if (value != null) {
            this.deviceid_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setDeviceidBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.deviceid_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearDeviceid() {
        this.deviceid_ = getDefaultInstance().getDeviceid();
    }

    @Override
    public String getClientSys() {
        return this.clientSys_;
    }

    @Override
    public ByteString getClientSysBytes() {
        return ByteString.copyFromUtf8(this.clientSys_);
    }

    private void setClientSys(String value) {
        if (value != null) {
            this.clientSys_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setClientSysBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.clientSys_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearClientSys() {
        this.clientSys_ = getDefaultInstance().getClientSys();
    }

    /**
     * Held as one opaque string. This class does not interpret any structure inside it.
     */
    @Override
    public String getExtInfo() {
        return this.extInfo_;
    }

    @Override
    public ByteString getExtInfoBytes() {
        return ByteString.copyFromUtf8(this.extInfo_);
    }

    private void setExtInfo(String value) {
        if (value != null) {
            this.extInfo_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setExtInfoBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.extInfo_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearExtInfo() {
        this.extInfo_ = getDefaultInstance().getExtInfo();
    }

    @Override
    public String getRegion() {
        return this.region_;
    }

    @Override
    public ByteString getRegionBytes() {
        return ByteString.copyFromUtf8(this.region_);
    }

    private void setRegion(String value) {
        if (value != null) {
            this.region_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setRegionBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.region_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearRegion() {
        this.region_ = getDefaultInstance().getRegion();
    }

    @Override
    public String getBizName() {
        return this.bizName_;
    }

    @Override
    public ByteString getBizNameBytes() {
        return ByteString.copyFromUtf8(this.bizName_);
    }

    private void setBizName(String value) {
        if (value != null) {
            this.bizName_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setBizNameBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.bizName_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearBizName() {
        this.bizName_ = getDefaultInstance().getBizName();
    }

    /**
     * Field 15, tag 122, is the last field whose tag fits in one byte.
     */
    @Override
    public String getAntiCode() {
        return this.antiCode_;
    }

    @Override
    public ByteString getAntiCodeBytes() {
        return ByteString.copyFromUtf8(this.antiCode_);
    }

    private void setAntiCode(String value) {
        if (value != null) {
            this.antiCode_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setAntiCodeBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.antiCode_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearAntiCode() {
        this.antiCode_ = getDefaultInstance().getAntiCode();
    }

    /**
     * Field 16 needs a two-byte tag, so a one-character optToken costs 2 + 1 + 1 = 4 bytes rather
     * than 3.
     */
    @Override
    public String getOptToken() {
        return this.optToken_;
    }

    @Override
    public ByteString getOptTokenBytes() {
        return ByteString.copyFromUtf8(this.optToken_);
    }

    private void setOptToken(String value) {
        if (value != null) {
            this.optToken_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setOptTokenBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.optToken_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearOptToken() {
        this.optToken_ = getDefaultInstance().getOptToken();
    }

    /**
     * uid is a string field, not an integer. A numeric id such as "42" is sent as tag bytes 0x8A
     * 0x01, length 2, then the two digit characters.
     */
    @Override
    public String getUid() {
        return this.uid_;
    }

    @Override
    public ByteString getUidBytes() {
        return ByteString.copyFromUtf8(this.uid_);
    }

    private void setUid(String value) {
        if (value != null) {
            this.uid_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Decoding happens once here and getUidBytes re-encodes. For valid UTF-8 input, a round trip
     * through the two therefore gives back equal bytes.
     */
    private void setUidBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.uid_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void clearUid() {
        this.uid_ = getDefaultInstance().getUid();
    }

    /**
     * Writes the set fields in ascending field-number order, skipping zero ints and empty strings,
     * so the default instance encodes to zero bytes. Each condition must match the one in
     * getSerializedSize; otherwise the size computed before writing would no longer equal the
     * number of bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.version_ != 0) {
            output.writeInt32(1, this.version_);
        }
        if (!this.context_.isEmpty()) {
            output.writeString(2, getContext());
        }
        if (!this.appid_.isEmpty()) {
            output.writeString(3, getAppid());
        }
        if (!this.channel_.isEmpty()) {
            output.writeString(4, getChannel());
        }
        if (!this.token_.isEmpty()) {
            output.writeString(5, getToken());
        }
        if (this.tokenType_ != 0) {
            output.writeInt32(6, this.tokenType_);
        }
        if (!this.openid_.isEmpty()) {
            output.writeString(7, getOpenid());
        }
        if (!this.authUrl_.isEmpty()) {
            output.writeString(8, getAuthUrl());
        }
        if (!this.clientIP_.isEmpty()) {
            output.writeString(9, getClientIP());
        }
        if (!this.deviceid_.isEmpty()) {
            output.writeString(10, getDeviceid());
        }
        if (!this.clientSys_.isEmpty()) {
            output.writeString(11, getClientSys());
        }
        if (!this.extInfo_.isEmpty()) {
            output.writeString(12, getExtInfo());
        }
        if (!this.region_.isEmpty()) {
            output.writeString(13, getRegion());
        }
        if (!this.bizName_.isEmpty()) {
            output.writeString(14, getBizName());
        }
        if (!this.antiCode_.isEmpty()) {
            output.writeString(15, getAntiCode());
        }
        // From field 16 onward writeString emits a two-byte tag, which getSerializedSize accounts
        // for through computeStringSize.
        if (!this.optToken_.isEmpty()) {
            output.writeString(16, getOptToken());
        }
        if (!this.uid_.isEmpty()) {
            output.writeString(17, getUid());
        }
    }

    /**
     * Computes the encoded length once and caches it in memoizedSerializedSize, where -1 marks
     * "not yet computed". Later calls return the cached number without scanning the fields again.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.version_ != 0) {
            // Worked example: version 1 and appid "ab" give computeInt32Size(1, 1) = 2 (a tag byte
            // plus one value byte) and computeStringSize(3, "ab") = 4 (tag, length and two bytes),
            // 6 in total.
            size = 0 + CodedOutputStream.computeInt32Size(1, this.version_);
        }
        if (!this.context_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getContext());
        }
        if (!this.appid_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getAppid());
        }
        if (!this.channel_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getChannel());
        }
        if (!this.token_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getToken());
        }
        if (this.tokenType_ != 0) {
            size += CodedOutputStream.computeInt32Size(6, this.tokenType_);
        }
        if (!this.openid_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, getOpenid());
        }
        if (!this.authUrl_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, getAuthUrl());
        }
        if (!this.clientIP_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, getClientIP());
        }
        if (!this.deviceid_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(10, getDeviceid());
        }
        if (!this.clientSys_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(11, getClientSys());
        }
        if (!this.extInfo_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(12, getExtInfo());
        }
        if (!this.region_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(13, getRegion());
        }
        if (!this.bizName_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(14, getBizName());
        }
        if (!this.antiCode_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(15, getAntiCode());
        }
        if (!this.optToken_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(16, getOptToken());
        }
        if (!this.uid_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(17, getUid());
        }
        // Cached before returning so the next call takes the early return above.
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE to the matching GeneratedMessageLite helper.
     * That helper creates a new mutable message, decodes into it through MERGE_FROM_STREAM, and
     * throws InvalidProtocolBufferException on malformed data.
     */
    public static ThirdloginReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ThirdloginReq) parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * The registry reaches MERGE_FROM_STREAM as arg1.
     */
    public static ThirdloginReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ThirdloginReq) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * The whole array is read as one message. Two encodings joined end to end parse as their
     * merge, with the later value winning for each field.
     */
    public static ThirdloginReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ThirdloginReq) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ThirdloginReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ThirdloginReq) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Reads the stream to its end as a single message; parseDelimitedFrom is the form for several
     * messages sharing one stream.
     */
    public static ThirdloginReq parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (ThirdloginReq) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ThirdloginReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ThirdloginReq) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message bytes and reads only that many bytes,
     * leaving the stream at the start of the next message.
     */
    public static ThirdloginReq parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (ThirdloginReq) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ThirdloginReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ThirdloginReq) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ThirdloginReq parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (ThirdloginReq) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ThirdloginReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ThirdloginReq) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts a builder from the empty prototype.
     */
    public static ThirdloginReqBuilder newBuilder() {
        return (ThirdloginReqBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the non-default fields of prototype into a fresh builder through the VISIT merge;
     * fields that are at their default in prototype stay at their default.
     */
    public static ThirdloginReqBuilder newBuilder(ThirdloginReq prototype) {
        return (ThirdloginReqBuilder) ((ThirdloginReqBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    static {
        // Runs after DEFAULT_INSTANCE and the other static fields are initialized, so the shared
        // prototype is frozen before outside code can reach it through getDefaultInstance or
        // newBuilder.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ThirdloginReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Goes through the GET_PARSER branch, which creates PARSER on first use and returns that same
     * object on every later call.
     */
    public static Parser<ThirdloginReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
