/*
 * Holds an unsigned 32-bit packet integer in a long, so values above Integer.MAX_VALUE stay
 * positive. The header URI and length use it, and YYPRPC reads result codes through intValue.
 */
package com.syroren.im._internals.yyp.packet;

public class Uint32 extends Number implements Comparable<Uint32> {

    public static final long serialVersionUID = 2512773791709683898L;
    public long v;
    public static Uint32 toUInt(long v) {
        return new Uint32(v);
    }
    public static Uint32 toUInt(int v) {
        return new Uint32(v);
    }

    public Uint32(String an) {
        v = Long.valueOf(an);
    }

    /**
     * Stored as given, so toUInt(-1L) keeps -1, while toUInt(-1) picks the int overload and stores
     * 4294967295.
     */
    public Uint32(long v) {
        this.v = v;
    }

    public Uint32(int v) {
        this.v = (long)v & 0xFFFFFFFFL;
    }
    @Override
    public int intValue() {
        // Narrows back to 32 bits, so 4294967295 returns -1.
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
        // Requires the exact same class, so a Uint32 never equals an Int64 or Uint16 of the same
        // value.
        if (getClass() != obj.getClass())
            return false;
        Uint32 other = (Uint32) obj;
        return v == other.v;
    }
    @Override
    public int compareTo(Uint32 o) {
        // Compares the stored longs, so masked values above Integer.MAX_VALUE sort after smaller
        // ones.
        return Long.compare(v, o.longValue());
    }

}
