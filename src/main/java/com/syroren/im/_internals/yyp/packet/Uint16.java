/*
 * Long-backed Number used here for the header result code; equality, hashing and ordering all use
 * the stored long.
 */
package com.syroren.im._internals.yyp.packet;

public class Uint16 extends Number implements Comparable<Uint16> {

    public static final long serialVersionUID = 3955020413111712056L;
    public long v;
    public static Uint16 toUInt(int v) {
        return new Uint16(v);
    }

    public Uint16(int v) {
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
    public String toString() {
        return Long.toString(v);
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Same folding of the upper and lower halves of the long as Long.hashCode.
        result = prime * result + (int) (v ^ (v >>> 32));
        return result;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so a Uint16 and a Uint32 with equal values are not equal.
        if (getClass() != obj.getClass())
            return false;
        Uint16 other = (Uint16) obj;
        return v == other.v;
    }
    @Override
    public int compareTo(Uint16 o) {
        // Compares the stored longs directly, so values order numerically.
        return Long.compare(v, o.v);
    }

}
