/*
 * Enumerates numbered result codes, used as the getErrcode type of the login response views, and
 * converts between a wire number, its constant and the matching value in the enum type at index 1
 * of LoginServerProto's descriptor. forNumber is the one number lookup, reached directly, through
 * internalValueMap and through the deprecated valueOf(int). Descriptor-based lookups instead go by
 * position, so the constants' order must follow the descriptor's value order.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import mellevia.loginserver.LoginServerProto;

public enum Errcode
        implements ProtocolMessageEnum {

    SUCCESS(0),

    NEXT_VER(1),

    PWD_ERR(2),

    USER_NOT(3),

    USER_LOCK(4),

    REJECT(5),

    BAND(6),

    PARAM_ERR(7),

    SMS_LIMIT(10),

    SMSCODE_ERR(11),

    SMSCODE_EXPIRE(12),

    VCODE_ERR(13),

    VCODE_EXPIRE(14),

    SMS_RATE(15),

    CREDIT_ERR(20),

    CREDIT_EXPIRE(21),

    DEVICE_ERR(22),

    APPID_ERR(23),

    GEN_CREDIT_ERR(24),

    SESS_EXPIRE(31),

    SESS_DECODE(32),

    SESS_VER_ERR(33),

    SESS_NULL(34),

    QRCODE_NO_CONFIRM(60),

    QRCODE_NO_SCAN(61),

    QRCODE_EXPIRE(62),

    QRCODE_NOT_EXIST(63),

    QRCODE_CANCLE(64),

    QRCODE_USER(65),

    CLIENT_RETRY(99),

    SYS_BUSY(100),

    /**
     * Represents a number this enum does not know; -1 is not a wire value, and getNumber throws
     * for it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * Compile-time int copies of the constants' numbers, sorted by name rather than by value and
     * usable as switch case labels; each must equal its constant's constructor argument.
     */
    public static final int APPID_ERR_VALUE = 23;
    public static final int BAND_VALUE = 6;
    public static final int CLIENT_RETRY_VALUE = 99;
    public static final int CREDIT_ERR_VALUE = 20;
    public static final int CREDIT_EXPIRE_VALUE = 21;
    public static final int DEVICE_ERR_VALUE = 22;
    public static final int GEN_CREDIT_ERR_VALUE = 24;
    public static final int NEXT_VER_VALUE = 1;
    public static final int PARAM_ERR_VALUE = 7;
    public static final int PWD_ERR_VALUE = 2;
    public static final int QRCODE_CANCLE_VALUE = 64;
    public static final int QRCODE_EXPIRE_VALUE = 62;
    public static final int QRCODE_NOT_EXIST_VALUE = 63;
    public static final int QRCODE_NO_CONFIRM_VALUE = 60;
    public static final int QRCODE_NO_SCAN_VALUE = 61;
    public static final int QRCODE_USER_VALUE = 65;
    public static final int REJECT_VALUE = 5;
    public static final int SESS_DECODE_VALUE = 32;
    public static final int SESS_EXPIRE_VALUE = 31;
    public static final int SESS_NULL_VALUE = 34;
    public static final int SESS_VER_ERR_VALUE = 33;
    public static final int SMSCODE_ERR_VALUE = 11;
    public static final int SMSCODE_EXPIRE_VALUE = 12;
    public static final int SMS_LIMIT_VALUE = 10;
    public static final int SMS_RATE_VALUE = 15;
    public static final int SUCCESS_VALUE = 0;
    public static final int SYS_BUSY_VALUE = 100;
    public static final int USER_LOCK_VALUE = 4;
    public static final int USER_NOT_VALUE = 3;
    public static final int VCODE_ERR_VALUE = 13;
    public static final int VCODE_EXPIRE_VALUE = 14;

    /**
     * Shared number-to-constant resolver for the protobuf runtime, delegating to forNumber;
     * internalGetValueMap returns it.
     */
    public static final Internal.EnumLiteMap<Errcode> internalValueMap =
            new Internal.EnumLiteMap<Errcode>() {
                @Override
                public Errcode findValueByNumber(int number) {
                    return Errcode.forNumber(number);
                }
            };

    /**
     * Cached array of all constants, with UNRECOGNIZED last, because values() copies on every
     * call; valueOf indexes it by descriptor position.
     */
    public static final Errcode[] VALUES = values();

    /**
     * Wire number given at construction; read it through getNumber, which guards UNRECOGNIZED.
     */
    public final int value;

    Errcode(int value) {
        this.value = value;
    }

    /**
     * Known numbers form groups with gaps: 0 to 7, 10 to 15, 20 to 24, 31 to 34, 60 to 65, 99 and
     * 100. A gap number such as 8 or 25 reaches the default and returns null, not UNRECOGNIZED, so
     * callers must handle null.
     */
    public static Errcode forNumber(int number) {
        switch (number) {
            case 0:
                return SUCCESS;
            case 1:
                return NEXT_VER;
            case 2:
                return PWD_ERR;
            case 3:
                return USER_NOT;
            case 4:
                return USER_LOCK;
            case 5:
                return REJECT;
            case 6:
                return BAND;
            case 7:
                return PARAM_ERR;
            case 10:
                return SMS_LIMIT;
            case 11:
                return SMSCODE_ERR;
            case 12:
                return SMSCODE_EXPIRE;
            case 13:
                return VCODE_ERR;
            case 14:
                return VCODE_EXPIRE;
            case 15:
                return SMS_RATE;
            case 20:
                return CREDIT_ERR;
            case 21:
                return CREDIT_EXPIRE;
            case 22:
                return DEVICE_ERR;
            case 23:
                return APPID_ERR;
            case 24:
                return GEN_CREDIT_ERR;
            case 31:
                return SESS_EXPIRE;
            case 32:
                return SESS_DECODE;
            case 33:
                return SESS_VER_ERR;
            case 34:
                return SESS_NULL;
            case 60:
                return QRCODE_NO_CONFIRM;
            case 61:
                return QRCODE_NO_SCAN;
            case 62:
                return QRCODE_EXPIRE;
            case 63:
                return QRCODE_NOT_EXIST;
            case 64:
                return QRCODE_CANCLE;
            case 65:
                return QRCODE_USER;
            case 99:
                return CLIENT_RETRY;
            case 100:
                return SYS_BUSY;
            default:
                return null;
        }
    }

    public static final Descriptors.EnumDescriptor getDescriptor() {
        return LoginServerProto.getDescriptor().getEnumTypes().get(1);
    }

    public static Internal.EnumLiteMap<Errcode> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static Errcode valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Rejects descriptors of another enum type before mapping by position; index -1 marks an
     * unknown value.
     */
    public static Errcode valueOf(Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        // Position and number part ways after index 7: index 8 is SMS_LIMIT with number 10, and
        // index 19 is SESS_EXPIRE with number 31.
        return VALUES[desc.getIndex()];
    }

    @Override
    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    @Override
    public final int getNumber() {
        // Guards the -1 of UNRECOGNIZED so it never escapes as if it were a real code.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    @Override
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        // Uses ordinal as the descriptor value index, which holds only while the constants' order
        // matches the descriptor's.
        return getDescriptor().getValues().get(ordinal());
    }
}
