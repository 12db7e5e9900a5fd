package tv.athena.auth.api

/**
 * 鉴权服务
 */
interface IAuthService {

    /**
     * 配置类
     */
    fun config(): IAuthConfig
}
