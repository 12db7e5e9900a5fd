package com.syroren.im;

/** A typed payload (a type name and its bytes). */
public class Data {
    private final String type;
    private final byte[] data;

    public Data(String type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
