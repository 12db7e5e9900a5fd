/*
 * Static facade that forwards account and login-state reads and account updates to whatever
 * IAuthModel is assigned to authModelImpl. Until one is set, reads fall back to defaults (an
 * Account from an empty Builder, uid 0, NOTLOGIN, false) and updates do nothing.
 */
package tv.athena.auth.api

import tv.athena.auth.api.hide.IAuthModel

object AuthModel {

    /**
     * Public and mutable, so the backing model can be set or replaced at any time.
     */
    var authModelImpl: IAuthModel? = null

    @JvmStatic
    val currentAccount: tv.athena.auth.api.Account
        get() = authModelImpl?.currentAccount ?: Account.Builder().build()

    @JvmStatic
    val lastLoginAccount: tv.athena.auth.api.Account
        get() = authModelImpl?.lastLoginAccount ?: Account.Builder().build()

    @JvmStatic
    val lastLoginUid: Long
        get() = authModelImpl?.lastLoginUid ?: 0

    @JvmStatic
    val lastLogoutAccount: tv.athena.auth.api.Account
        get() = authModelImpl?.lastLogoutAccount ?: Account.Builder().build()

    @JvmStatic
    val loginStatus: tv.athena.auth.api.AuthState
        get() = authModelImpl?.loginStatus ?: AuthState.NOTLOGIN

    @JvmStatic
    val uid: Long
        get() = authModelImpl?.uid ?: 0

    @JvmStatic
    val isLogin: Boolean
        get() = authModelImpl?.isLogin ?: false

    @JvmStatic
    fun updateCurrentAccount(account: tv.athena.auth.api.Account) {
        authModelImpl?.updateCurrentAccount(account)
    }

    @JvmStatic
    fun updateLastLoginAccount(account: tv.athena.auth.api.Account) {
        authModelImpl?.updateLastLoginAccount(account)
    }

    @JvmStatic
    fun updateLastLogoutAccount(account: tv.athena.auth.api.Account) {
        authModelImpl?.updateLastLogoutAccount(account)
    }
}
