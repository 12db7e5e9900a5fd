/*
 * Long-backed Number type for packets, with a shortValue override added to the same equality,
 * hashing and ordering on the stored long that the other packet integer types use.
 */
package com.syroren.im._internals.yyp.packet;

public class Uint8 extends Number implements Comparable<Uint8> {

    public static final long serialVersionUID = -2010873547061112692L;
    public long v;
    public static Uint8 toUInt(int v) {
        return new Uint8(v);
    }

    public Uint8(String an) {
        // Parses decimal text with Long.valueOf, without the masking the int constructor applies,
        // and throws NumberFormatException on bad input.
        v = Long.valueOf(an);
    }

    public Uint8(int v) {
        this.v = (long)v & 0xFFFFFFFFL;
    }
    @Override
    public int intValue() {
        return (int) v;
    }
    @Override
    public long longValue() {
        return v;
    }
    @Override
    public float floatValue() {
        return v;
    }
    @Override
    public double doubleValue() {
        return v;
    }
    @Override
    public short shortValue() {
        // Truncates to 16 bits; a stored 255 returns 255.
        return (short) v;
    }

    @Override
    public String toString() {
        return Long.toString(v);
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (v ^ (v >>> 32));
        return result;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so a Uint8 never equals a Uint16 of the same value.
        if (getClass() != obj.getClass())
            return false;
        Uint8 other = (Uint8) obj;
        return v == other.v;
    }
    @Override
    public int compareTo(Uint8 o) {
        // Compares the stored longs, so values order numerically.
        return Long.compare(v, o.v);
    }

}
