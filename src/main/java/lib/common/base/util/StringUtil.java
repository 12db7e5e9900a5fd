/*
 * Null-safe emptiness check: true only for a non-null string with at least one character.
 */
package lib.common.base.util;

/** Text checks. */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
