/*
 * Contract for the store behind AuthModel. It exposes read-only current, last-login and
 * last-logout accounts, uid and login state, and each of these changes only through its matching
 * update method.
 */
package tv.athena.auth.api.hide

import tv.athena.auth.api.Account
import tv.athena.auth.api.AuthState

interface IAuthModel {
    /**
     * 当前账号
     */
    val currentAccount: Account

    /**
     * 上一次登录账号
     */
    val lastLoginAccount: Account

    /**
     * 最近一次登出账号
     */
    val lastLogoutAccount: Account

    /**
     * Uid of the last login, which AuthModel reports as 0 when no implementation is set.
     */
    val lastLoginUid: Long

    /**
     * 用户ID
     */
    val uid: Long

    /**
     * 是否已经登录
     */
    val isLogin: Boolean

    /**
     * 登录状态
     */
    val loginStatus: AuthState

    /**
     * 更新用户信息
     * @param name 昵称
     * @param avatarUrl 头像地址
     */
    fun updateUser(uid: Long, name: String, avatarUrl: String)

    /**
     * 更新当前登录账号
     */
    fun updateCurrentAccount(account: Account)

    /**
     * 更新上一次登录账号
     */
    fun updateLastLoginAccount(account: Account)

    /**
     * 更新最近一次登出账号
     */
    fun updateLastLogoutAccount(account: Account)

    /**
     * 更新当前登录状态
     */
    fun updateLoginStatus(authState: AuthState)
}
