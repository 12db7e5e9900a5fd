/*
 * The current account and status live only in volatile fields, so each process starts with an
 * empty account and NOTLOGIN. The last login and last logout accounts are kept in the auth_store
 * preferences under their own key prefixes. A login counts only when both
 * updateLoginStatus(LOGINED) and updateCurrentAccount with a valid account have been called.
 */
package lib.app.auth.core

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import lib.base.util.AppContext
import tv.athena.auth.api.Account
import tv.athena.auth.api.AuthState
import tv.athena.auth.api.hide.IAuthModel
import tv.athena.thirdparty.api.ThirdPartyProduct

/**
 * The sign-in state behind AuthModel: the current account and status in memory, the last login
 * and last logout accounts also in the app's preferences, so the next start can log in again.
 */
object AuthStore : IAuthModel {
    private const val PREFS = "auth_store"
    private const val LAST_LOGIN = "last_login_"
    private const val LAST_LOGOUT = "last_logout_"

    @Volatile
    private var current: Account = Account.Builder().build()

    @Volatile
    private var status: AuthState = AuthState.NOTLOGIN

    private fun prefs(): SharedPreferences =
        AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun save(prefix: String, account: Account) {
        // Writes every field under the prefix in one apply, so reads through prefs see the values
        // at once while the disk write finishes later. The picture and product are stored as
        // strings.
        prefs().edit()
            .putLong(prefix + Account.USER_ID_FIELD, account.userId)
            .putString(prefix + Account.NAME_FIELD, account.name)
            .putBoolean(prefix + Account.NEW_USER, account.isNewUser)
            .putString(prefix + Account.USER_HEAD_URL, account.headUrl.toString())
            .putString(prefix + Account.THIRD_PARTY_PRODUCT, account.thirdPartyProduct.name)
            .putBoolean(prefix + Account.AUTO_LOGIN, account.autoLogin)
            .putString(prefix + Account.THIRD_INFO, account.thirdInfo)
            .apply()
    }

    private fun load(prefix: String): Account {
        // Rebuilds the Account from preferences on every read. Missing keys give 0, empty or
        // false, and a product name that matches no enum value gives ThirdPartyProduct.NONE.
        val p = prefs()
        val builder = Account.Builder()
        builder.userId = p.getLong(prefix + Account.USER_ID_FIELD, 0L)
        builder.name = p.getString(prefix + Account.NAME_FIELD, "") ?: ""
        builder.isNewUser = p.getBoolean(prefix + Account.NEW_USER, false)
        builder.headUrl = Uri.parse(p.getString(prefix + Account.USER_HEAD_URL, "") ?: "")
        builder.thirdPartyProduct = ThirdPartyProduct.values()
            .firstOrNull { it.name == p.getString(prefix + Account.THIRD_PARTY_PRODUCT, "") } ?: ThirdPartyProduct.NONE
        builder.autoLogin = p.getBoolean(prefix + Account.AUTO_LOGIN, false)
        builder.thirdInfo = p.getString(prefix + Account.THIRD_INFO, "") ?: ""
        return builder.build()
    }

    override val currentAccount: Account
        get() = current

    override val lastLoginAccount: Account
        get() = load(LAST_LOGIN)

    override val lastLogoutAccount: Account
        get() = load(LAST_LOGOUT)

    override val lastLoginUid: Long
        get() = lastLoginAccount.userId

    override val uid: Long
        get() = if (isLogin) current.userId else 0L

    override val isLogin: Boolean
        get() = status == AuthState.LOGINED && current.isValid()

    override val loginStatus: AuthState
        get() = status

    /** Only the signed-in user's name and picture; an empty avatarUrl keeps the old one. */
    override fun updateUser(uid: Long, name: String, avatarUrl: String) {
        // Changes nothing for uid 0 or for any user other than the current one.
        if (uid == 0L || uid != current.userId) return
        val builder = Account.Builder(current)
        builder.name = name
        if (avatarUrl.isNotEmpty()) builder.headUrl = Uri.parse(avatarUrl)
        updateCurrentAccount(builder.build())
        // The saved last login is replaced by the whole current account, not just its new name and
        // picture.
        updateLastLoginAccount(current)
    }

    override fun updateCurrentAccount(account: Account) {
        current = account
    }

    override fun updateLastLoginAccount(account: Account) {
        save(LAST_LOGIN, account)
    }

    override fun updateLastLogoutAccount(account: Account) {
        save(LAST_LOGOUT, account)
    }

    override fun updateLoginStatus(authState: AuthState) {
        status = authState
    }
}
