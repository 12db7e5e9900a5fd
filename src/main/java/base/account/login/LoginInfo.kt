package base.account.login

import tv.athena.auth.api.Account

/**
 * The result of a sign-in with the auth SDK: the account on success, the code and reason on
 * failure, and where the login came from.
 */
data class LoginInfo(
    val isSucceed: Boolean = false,
    val failCode: Int = 0,
    val failReason: String? = null,
    val acc: Account? = null,
    val from: String? = null,
    val phoneKey: String = ""
) {
    var extra: Any? = null
    val code: Int get() = failCode
    val uid: Long get() = acc?.userId ?: 0L
    val token: String get() = acc?.thirdInfo ?: ""
}
