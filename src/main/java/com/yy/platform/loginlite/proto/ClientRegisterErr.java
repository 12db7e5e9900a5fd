/*
 * Enumerates numbered result codes and converts between a wire number, its constant and the
 * matching value in the enum type at index 2 of LoginServerProto's descriptor. forNumber is the
 * central number lookup: internalValueMap and the deprecated valueOf(int) both route through it.
 * The descriptor-based calls instead go by position, so they rely on the constants' declaration
 * order matching the descriptor's value order.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

import mellevia.loginserver.LoginServerProto;

public enum ClientRegisterErr
        implements ProtocolMessageEnum {

    CSUCCESS(0),

    CERR_PARAM(1),

    CERR_SYS(2),

    CERR_MOB_EXITS(3),

    CERR_NO_USER(4),

    CERR_EMAIL_EXITS(5),

    CERR_BUSY_LIMIT(6),

    CERR_OTP_VER(7),

    CERR_MOB_NOT_EXITS(8),

    CERR_EMAIL_NOT_EXITS(9),

    CERR_SMSCODE_WRONG(51),

    CERR_SMSCODE_EXPIRE(52),

    CERR_SMSCODE_VER_LIMIT(53),

    CERR_EMAILCODE_WRONG(54),

    CERR_EMAILCODE_EXPIRE(55),

    CERR_EMAILCODE_VER_LIMIT(56),

    CERR_CLIENT_RETRY(99),

    CERR_SYS_BUSY(100),

    /**
     * Stands for a number outside the known set; -1 is not a wire number, so getNumber refuses it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * Compile-time copies of each constant's number, usable as switch case labels; each must stay
     * equal to the constructor argument of its constant.
     */
    public static final int CERR_BUSY_LIMIT_VALUE = 6;
    public static final int CERR_CLIENT_RETRY_VALUE = 99;
    public static final int CERR_EMAILCODE_EXPIRE_VALUE = 55;
    public static final int CERR_EMAILCODE_VER_LIMIT_VALUE = 56;
    public static final int CERR_EMAILCODE_WRONG_VALUE = 54;
    public static final int CERR_EMAIL_EXITS_VALUE = 5;
    public static final int CERR_EMAIL_NOT_EXITS_VALUE = 9;
    public static final int CERR_MOB_EXITS_VALUE = 3;
    public static final int CERR_MOB_NOT_EXITS_VALUE = 8;
    public static final int CERR_NO_USER_VALUE = 4;
    public static final int CERR_OTP_VER_VALUE = 7;
    public static final int CERR_PARAM_VALUE = 1;
    public static final int CERR_SMSCODE_EXPIRE_VALUE = 52;
    public static final int CERR_SMSCODE_VER_LIMIT_VALUE = 53;
    public static final int CERR_SMSCODE_WRONG_VALUE = 51;
    public static final int CERR_SYS_BUSY_VALUE = 100;
    public static final int CERR_SYS_VALUE = 2;
    public static final int CSUCCESS_VALUE = 0;

    /**
     * Lets the protobuf runtime resolve numbers to constants through forNumber;
     * internalGetValueMap returns this one shared instance.
     */
    public static final Internal.EnumLiteMap<ClientRegisterErr> internalValueMap =
            new Internal.EnumLiteMap<ClientRegisterErr>() {
                @Override
                public ClientRegisterErr findValueByNumber(int number) {
                    return ClientRegisterErr.forNumber(number);
                }
            };

    /**
     * Cached once because values() builds a new array on each call; valueOf indexes it by
     * descriptor position.
     */
    public static final ClientRegisterErr[] VALUES = values();

    public final int value;

    ClientRegisterErr(int value) {
        this.value = value;
    }

    /**
     * Known numbers are sparse: 0 to 9, 51 to 56, 99 and 100. Any other number, such as 10 or -1,
     * falls to the default and yields null rather than UNRECOGNIZED, so callers must null-check.
     */
    public static ClientRegisterErr forNumber(int number) {
        switch (number) {
            case 0:
                return CSUCCESS;
            case 1:
                return CERR_PARAM;
            case 2:
                return CERR_SYS;
            case 3:
                return CERR_MOB_EXITS;
            case 4:
                return CERR_NO_USER;
            case 5:
                return CERR_EMAIL_EXITS;
            case 6:
                return CERR_BUSY_LIMIT;
            case 7:
                return CERR_OTP_VER;
            case 8:
                return CERR_MOB_NOT_EXITS;
            case 9:
                return CERR_EMAIL_NOT_EXITS;
            case 51:
                return CERR_SMSCODE_WRONG;
            case 52:
                return CERR_SMSCODE_EXPIRE;
            case 53:
                return CERR_SMSCODE_VER_LIMIT;
            case 54:
                return CERR_EMAILCODE_WRONG;
            case 55:
                return CERR_EMAILCODE_EXPIRE;
            case 56:
                return CERR_EMAILCODE_VER_LIMIT;
            case 99:
                return CERR_CLIENT_RETRY;
            case 100:
                return CERR_SYS_BUSY;
            default:
                return null;
        }
    }

    public static final Descriptors.EnumDescriptor getDescriptor() {
        return LoginServerProto.getDescriptor().getEnumTypes().get(2);
    }

    public static Internal.EnumLiteMap<ClientRegisterErr> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static ClientRegisterErr valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Rejects a descriptor from another enum type, then maps by position, not by number.
     */
    public static ClientRegisterErr valueOf(Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        // Index and number part ways after 9: index 10 gives CERR_SMSCODE_WRONG, whose number is
        // 51.
        return VALUES[desc.getIndex()];
    }

    @Override
    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    @Override
    public final int getNumber() {
        // The -1 of UNRECOGNIZED is not a wire number, so asking for it throws
        // IllegalArgumentException.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    @Override
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        // Looks up by ordinal, so the constants' declaration order must match the descriptor's
        // value order.
        return getDescriptor().getValues().get(ordinal());
    }
}
