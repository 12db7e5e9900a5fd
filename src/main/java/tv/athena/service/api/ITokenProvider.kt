package tv.athena.service.api

/**
 *  sdk使用者提供token
 */
interface ITokenProvider {
    /**
     * uid: 0->返回其他用户登录的token
     * else->返回自己用户登录的
     */
    fun getToken(uid: Long): String
}
