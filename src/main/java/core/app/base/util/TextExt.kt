package core.app.base.util

/** True for a string with at least one non-blank character. */
fun String?.isValidText(): Boolean = !isNullOrBlank()
