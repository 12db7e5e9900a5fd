/*
 * Treats a null string and a zero-length string alike as empty.
 */
package com.syroren.im._internals.shared.statis;

public final class Util {
    private Util() {
    }

    public static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
