/*
 * Holds a packet's URI, length and result code, all starting at zero, and splits the URI into a
 * high part and its low byte.
 */
package com.syroren.im._internals.yyp.packet;

public class Header {
    public Uint32 uri;
    public Uint32 length;
    public Uint16 resCode;

    public Header() {
        uri = Uint32.toUInt(0);
        length = Uint32.toUInt(0);
        resCode = Uint16.toUInt(0);
    }

    public Uint32 getLength() {
        return length;
    }

    public Uint16 getResCode() {
        return resCode;
    }

    public Uint32 getUri() {
        return uri;
    }

    public int getUriPrefix() {
        // For example, uri 0x1234 gives 0x12, and getUriSuffix keeps the low 8 bits, 0x34.
        return uri.intValue() >> 8;
    }

    public int getUriSuffix() {
        return uri.intValue() - (uri.intValue() >> 8 << 8);
    }

    /**
     * Success is a result code of exactly 200, not zero.
     */
    public boolean isSuccess() {
        return this.resCode.longValue() == 200L;
    }

    public void setLength(Uint32 length) {
        this.length = length;
    }

    public void setResCode(Uint16 resCode) {
        this.resCode = resCode;
    }

    public void setUri(Uint32 uri) {
        this.uri = uri;
    }
}
