/*
 * Global connection and identity settings made through setters that each return ISvcConfig, so
 * calls can be chained; apply is called last and reports success as a Boolean.
 */
package tv.athena.service.api

/**
 * 设置全局配置
 */
interface ISvcConfig {
    fun setServerIp(ip: String): ISvcConfig

    fun setServerPort(port: Int): ISvcConfig

    fun setDefaultHeaders(headers: Map<String, String>): ISvcConfig

    fun setDefaultRouteArgs(args: Map<String, String>): ISvcConfig

    fun setSCode(sCode: Int): ISvcConfig

    fun setAreaCode(areaCode: String): ISvcConfig

    fun setAppId(appId: Long): ISvcConfig

    /**
     * 在设置配置后调用apply, 是最后动作, 之前都只是打配置标记, 最后统一生效
     */
    fun apply(): Boolean
}
