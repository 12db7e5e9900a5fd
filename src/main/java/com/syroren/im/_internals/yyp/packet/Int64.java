/*
 * Wraps a long in a Number so it can be marshalled and compared like the other packet integer
 * types; equality, hashing and ordering all use the stored long.
 */
package com.syroren.im._internals.yyp.packet;

public class Int64 extends Number implements Comparable<Int64> {

    public static final long serialVersionUID = 2512773791709683899L;
    public long v;
    public static Int64 toUInt(long v) {
        return new Int64(v);
    }
    public static Int64 toUInt(int v) {
        return new Int64(v);
    }

    public Int64(String an) {
        // Long.valueOf throws NumberFormatException for text that is not a decimal long.
        v = Long.valueOf(an);
    }

    public Int64(long v) {
        this.v = v;
    }

    public Int64(int v) {
        this.v = (long)v & 0xFFFFFFFFL;
    }
    @Override
    public int intValue() {
        // Keeps only the low 32 bits, so 4294967301 returns 5.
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
        // Same folding of the two halves of the long as Long.hashCode.
        result = prime * result + (int) (v ^ (v >>> 32));
        return result;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so an Int64 never equals a Uint32 holding the same value.
        if (getClass() != obj.getClass())
            return false;
        Int64 other = (Int64) obj;
        return v == other.v;
    }
    @Override
    public int compareTo(Int64 o) {
        // Signed comparison of the stored longs.
        return Long.compare(v, o.longValue());
    }

}
