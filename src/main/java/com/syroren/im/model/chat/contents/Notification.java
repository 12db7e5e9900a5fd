package com.syroren.im.model.chat.contents;

import com.syroren.im.model.chat.Content;

/** A server notification's payload, handed to the app as raw bytes. */
public final class Notification extends Content {
    public final byte[] data;

    public Notification(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Notification{" + (data == null ? 0 : data.length) + " bytes}";
    }
}
