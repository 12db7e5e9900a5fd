package com.syroren.im.model.chat;

/** An app-defined content: its type (at or above Content's custom range) and raw bytes. */
public class AppContent extends Content {
    private final int type;
    private final byte[] data;

    public AppContent(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppContent{type=" + type + ", " + (data == null ? 0 : data.length) + " bytes}";
    }
}
