/*
 * Provides null-safe checks. empty and isEmpty are the same test, true for null or zero length,
 * and eq uses Kotlin equality, so two nulls count as equal.
 */
package tv.athena.util

/** Small null-safe checks. */
object FP {
    @JvmStatic
    fun empty(s: CharSequence?) = s.isNullOrEmpty()

    @JvmStatic
    fun empty(a: Array<*>?) = a.isNullOrEmpty()

    @JvmStatic
    fun isEmpty(s: CharSequence?) = s.isNullOrEmpty()

    @JvmStatic
    fun isEmpty(a: Array<*>?) = a.isNullOrEmpty()

    @JvmStatic
    fun eq(a: Any?, b: Any?) = a == b
}
