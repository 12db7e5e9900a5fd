package com.igexin.sdk.message;

/** Stand-in for the GeTui push SDK (not served): a pass-through message. */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
