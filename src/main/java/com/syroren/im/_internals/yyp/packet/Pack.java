/*
 * Serializes values into a little-endian ByteBuffer that starts at 256 bytes. Each push reserves
 * room with ensure, writes at the current position and returns this for chaining. Map and list
 * pushes write a count and then call the scalar pushes per element. push(Marshallable) lets a
 * message write its own fields into the same buffer. Null strings, byte arrays, maps and lists are
 * written as empty.
 */
package com.syroren.im._internals.yyp.packet;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

/**
 * Writes YYP values, little-endian: fixed-size integers, strings and byte arrays with a uint16
 * (strings) or uint32 (bytes) length, maps and lists with a uint32 count. The buffer grows as needed.
 */
public class Pack {
    private ByteBuffer buffer = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);

    private void ensure(int n) {
        if (buffer.remaining() >= n) return;
        // Capacity at least doubles, or grows further if one push needs it: at capacity 256 and
        // position 250, ensure(10) allocates max(512, 260) = 512 bytes.
        ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + n)).order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) buffer).flip();
        bigger.put(buffer);
        buffer = bigger;
    }

    /** Bytes written so far. */
    public int size() {
        return buffer.position();
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    /** The bytes between position and limit (after Sender.endPack, the whole body). */
    public byte[] toBytes() {
        // Reading through a duplicate leaves this buffer's own position and limit untouched.
        ByteBuffer view = buffer.duplicate();
        byte[] out = new byte[view.remaining()];
        view.get(out);
        return out;
    }

    public Pack push(Uint8 v) {
        ensure(1);
        buffer.put((byte) v.intValue());
        return this;
    }

    public Pack push(Uint16 v) {
        ensure(2);
        buffer.putShort((short) v.intValue());
        return this;
    }

    public Pack push(Uint32 v) {
        ensure(4);
        // The cast keeps the low 32 bits of longValue, the bits sent on the wire.
        buffer.putInt((int) v.longValue());
        return this;
    }

    public Pack push(Uint64 v) {
        ensure(8);
        buffer.putLong(v.longValue());
        return this;
    }

    public Pack push(Int64 v) {
        ensure(8);
        buffer.putLong(v.longValue());
        return this;
    }

    public Pack push(boolean v) {
        ensure(1);
        buffer.put((byte) (v ? 1 : 0));
        return this;
    }

    public Pack push(String s) {
        // The prefix counts UTF-8 bytes, not characters: "é" is written as length 2 followed by
        // two bytes.
        byte[] b = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
        ensure(2 + b.length);
        buffer.putShort((short) b.length);
        buffer.put(b);
        return this;
    }

    public Pack push(byte[] b) {
        if (b == null) b = new byte[0];
        ensure(4 + b.length);
        buffer.putInt(b.length);
        buffer.put(b);
        return this;
    }

    public Pack push(Map<String, String> map) {
        ensure(4);
        buffer.putInt(map == null ? 0 : map.size());
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                push(e.getKey());
                push(e.getValue());
            }
        }
        return this;
    }

    public Pack pushUint64s(Collection<Uint64> list) {
        ensure(4);
        buffer.putInt(list == null ? 0 : list.size());
        if (list != null) {
            for (Uint64 v : list) push(v);
        }
        return this;
    }

    public Pack pushStrings(Collection<String> list) {
        ensure(4);
        buffer.putInt(list == null ? 0 : list.size());
        if (list != null) {
            for (String v : list) push(v);
        }
        return this;
    }

    public Pack push(Marshallable m) {
        // No length or count is added, so the nested message's fields sit inline and must be read
        // back by its unmarshall at the same point.
        m.marshall(this);
        return this;
    }
}
