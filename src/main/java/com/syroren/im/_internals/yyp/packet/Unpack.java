/*
 * Reads values through one advancing position, so a message must pop types in exactly the order it
 * pushed them. Reading past the range throws BufferUnderflowException.
 */
package com.syroren.im._internals.yyp.packet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reads what Pack writes, in the same order (little-endian). */
public class Unpack {
    private final ByteBuffer buffer;

    public Unpack(byte[] bytes, int offset, int length) {
        // The array is wrapped, not copied, so later writes to it show through; reading starts at
        // offset and stops at offset plus length.
        buffer = ByteBuffer.wrap(bytes, offset, length).order(ByteOrder.LITTLE_ENDIAN);
    }

    public Unpack(byte[] bytes) {
        this(bytes, 0, bytes.length);
    }

    public int remaining() {
        return buffer.remaining();
    }

    public Uint8 popUint8() {
        // Masking turns the signed byte into 0 to 255: byte 0xFF reads as 255, not -1.
        return new Uint8(buffer.get() & 0xFF);
    }

    public Uint16 popUint16() {
        return new Uint16(buffer.getShort() & 0xFFFF);
    }

    public Uint32 popUint32() {
        return new Uint32((long) buffer.getInt() & 0xFFFFFFFFL);
    }

    public Uint64 popUint64() {
        return new Uint64(buffer.getLong());
    }

    public Int64 popInt64() {
        return new Int64(buffer.getLong());
    }

    public boolean popBoolean() {
        return buffer.get() != 0;
    }

    public String popString() {
        // The uint16 length is masked to 0 to 65535 before it sizes the array.
        int n = buffer.getShort() & 0xFFFF;
        byte[] b = new byte[n];
        buffer.get(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    public byte[] popBytes() {
        int n = buffer.getInt();
        byte[] b = new byte[n];
        buffer.get(b);
        return b;
    }

    public Map<String, String> popMap() {
        int n = buffer.getInt();
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < n; i++) {
            // The key is popped first because it comes before its value on the wire; a repeated
            // key keeps the later value.
            String k = popString();
            map.put(k, popString());
        }
        return map;
    }

    public List<Uint64> popUint64s() {
        int n = buffer.getInt();
        List<Uint64> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(popUint64());
        return list;
    }

    public List<String> popStrings() {
        int n = buffer.getInt();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(popString());
        return list;
    }
}
