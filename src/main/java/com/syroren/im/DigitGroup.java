package com.syroren.im;

/** A numeric broadcast group: its type (high) and id (low). */
public class DigitGroup {
    public final long high;
    public final long low;

    public DigitGroup(long high, long low) {
        this.high = high;
        this.low = low;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DigitGroup && ((DigitGroup) o).high == high && ((DigitGroup) o).low == low;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(high) * 31 + Long.hashCode(low);
    }
}
