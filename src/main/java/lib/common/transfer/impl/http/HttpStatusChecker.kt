package lib.common.transfer.impl.http

/** A download's answer is usable on 2xx (200 whole, 206 a range). */
object HttpStatusChecker {
    fun isSuccessful(statusCode: Int): Boolean = statusCode in 200..299
}
