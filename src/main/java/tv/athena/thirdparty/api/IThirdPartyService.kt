package tv.athena.thirdparty.api

/**
 * 第三方登录服务
 */
interface IThirdPartyService {

    /**
     * 配置类
     */
    fun config(): IThirdPartyConfig
}
