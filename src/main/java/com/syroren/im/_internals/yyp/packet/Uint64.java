/*
 * Holds an unsigned 64-bit value as raw long bits. toString, compareTo and the float conversions
 * read those bits as 0 to 2^64-1, while equals and hashCode compare the bits directly.
 */
package com.syroren.im._internals.yyp.packet;

/** An unsigned 64-bit value, held in a long (the bits as sent). */
public class Uint64 extends Number implements Comparable<Uint64> {
    public long v;

    public static Uint64 toUInt(long v) {
        return new Uint64(v);
    }

    public static Uint64 toUInt(int v) {
        // Masking reads the int as unsigned: -1 becomes 4294967295.
        return new Uint64((long) v & 0xFFFFFFFFL);
    }

    public Uint64(long v) {
        this.v = v;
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
        // Values at or above 2^63 are halved with the low bit kept for rounding, then doubled: v =
        // -1 gives about 1.8446744E19.
        return v >= 0 ? v : ((v >>> 1) | (v & 1)) * 2f;
    }

    @Override
    public double doubleValue() {
        return v >= 0 ? v : ((v >>> 1) | (v & 1)) * 2.0;
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(v);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(v);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Uint64 && ((Uint64) obj).v == v;
    }

    @Override
    public int compareTo(Uint64 o) {
        return Long.compareUnsigned(v, o.v);
    }
}
