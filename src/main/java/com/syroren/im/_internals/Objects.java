/*
 * Null-tolerant equality: two nulls are equal, a single null is not, otherwise a.equals(b)
 * decides.
 */
package com.syroren.im._internals;

public final class Objects {
    public static boolean equals(Object a, Object b) {
        // 都为空为true
        return (a == null && b == null) ||
                // 都非空，判断是否相等
                (a != null && b != null && a.equals(b));
    }
}
