/*
 * Static forwarders to Logger2, which Java can call as plain static methods. The lambda forms
 * build their message only inside Logger2. verbose writes at debug level. The String form of log
 * writes at info and its Throwable form at error. error with a String goes to the same e call as e
 * itself.
 */
package lib.app.base.log.api

import shared.core.kit.logging.logger.Logger2

/** The screens' logger: the same lines as Logger2, under the forms its callers use. */
object Logger {
    @JvmStatic fun log(tag: String, message: () -> Any?) = Logger2.log(tag, message)
    @JvmStatic fun info(tag: String, message: () -> Any?) = Logger2.info(tag, message)
    @JvmStatic fun debug(tag: String, message: () -> Any?) = Logger2.debug(tag, message)
    @JvmStatic fun verbose(tag: String, message: () -> Any?) = Logger2.debug(tag, message)
    @JvmStatic fun i(tag: String, message: String) = Logger2.instance.i(tag, message)
    @JvmStatic fun w(tag: String, message: String) = Logger2.w(tag) { message }
    @JvmStatic fun e(tag: String, message: String) = Logger2.instance.e(tag, message)
    @JvmStatic fun e(tag: String, throwable: Throwable) = Logger2.instance.e(tag, throwable)
    /**
     * Forwards with no throwable attached.
     */
    @JvmStatic fun error(tag: String, message: () -> Any?) = Logger2.error(tag, null, message)
    @JvmStatic fun error(tag: String, message: String) = Logger2.instance.e(tag, message)
    @JvmStatic fun log(tag: String, message: String) = Logger2.instance.i(tag, message)
    @JvmStatic fun log(tag: String, throwable: Throwable) = Logger2.instance.e(tag, throwable)
    @JvmStatic fun e(tag: String, message: String, throwable: Throwable?) = Logger2.instance.e(tag, message, throwable)
}
