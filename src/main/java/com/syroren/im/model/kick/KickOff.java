/*
 * Immutable pair of a kick-out reason text and its KickOffEnum kind, read through getters;
 * toString prints the kind before the reason.
 */
package com.syroren.im.model.kick;

/** A kick-out notice: the reason text and its kind. */
public class KickOff {
    private final String reason;
    private final KickOffEnum type;

    public KickOff(String reason, KickOffEnum type) {
        this.reason = reason;
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public KickOffEnum getType() {
        return type;
    }

    @Override
    public String toString() {
        return "KickOff{" + type + ", " + reason + "}";
    }
}
