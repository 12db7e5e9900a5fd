/*
 * Marshals a message into a Pack at construction and records the body size; endPack then bounds
 * the buffer before getBytes reads it.
 */
package com.syroren.im._internals.yyp.packet;

import java.nio.Buffer;

public class Sender extends Header {
    public Pack pack;
    public int bodySize;

    public Sender(Marshallable msc) {
        this.pack = new Pack();
        msc.marshall(this.pack);
        this.bodySize = this.pack.size();
    }

    public int bodySize() {
        return bodySize;
    }

    public Pack getPack() {
        return pack;
    }

    public byte[] getBytes() {
        return getPack().toBytes();
    }

    /**
     * Setting the position to bodySize and then flipping leaves position 0 and limit bodySize, so
     * only the marshalled body is readable.
     */
    public void endPack() {
        ((Buffer) this.getPack().getBuffer()).position(bodySize());
        ((Buffer) this.getPack().getBuffer()).flip();
    }
}
