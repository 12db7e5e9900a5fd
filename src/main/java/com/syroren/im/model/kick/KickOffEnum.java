package com.syroren.im.model.kick;

/** Why a member was kicked out of a chat room, by the server's type number. */
public enum KickOffEnum {
    Unknown(0), Admin(1), Relogin(2), Expired(3);

    private final int type;

    KickOffEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static KickOffEnum getByType(int type) {
        for (KickOffEnum e : values()) {
            if (e.type == type) return e;
        }
        return Unknown;
    }
}
