/*
 * A singleton no-argument function object whose invocation does nothing.
 */
package tv.athena.util

object ConvertTimeToLongAction: () -> Unit {
  override fun invoke() {
  }
}
