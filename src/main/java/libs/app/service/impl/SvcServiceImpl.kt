/*
 * Collects the service channel's settings through chained setters and hands them all to
 * ServiceImpl.start in one call.
 */
package libs.app.service.impl

import service.impl.ServiceImpl
import tv.athena.service.api.ISvcConfig
import tv.athena.service.api.ISvcService

/**
 * The service channel's entry: its config collects the settings, and apply() starts the channel
 * with them.
 */
class SvcServiceImpl : ISvcService, ISvcConfig {
    private var serverIp = ""
    private var serverPort = 0
    private var headers: Map<String, String> = mapOf()
    private var routeArgs: Map<String, String> = mapOf()
    /**
     * Defaults to ServiceImpl.hiidoAppId until setSCode replaces it. The other fields default to
     * empty text, 0 or empty maps.
     */
    private var sCode = ServiceImpl.hiidoAppId
    private var areaCode = ""
    private var appId = 0L

    /**
     * Returns this object, so the setters and apply share the same fields.
     */
    override fun config(): ISvcConfig = this

    override fun setServerIp(ip: String): ISvcConfig = apply { serverIp = ip }

    override fun setServerPort(port: Int): ISvcConfig = apply { serverPort = port }

    override fun setDefaultHeaders(headers: Map<String, String>): ISvcConfig = apply { this.headers = headers }

    override fun setDefaultRouteArgs(args: Map<String, String>): ISvcConfig = apply { routeArgs = args }

    override fun setSCode(sCode: Int): ISvcConfig = apply { this.sCode = sCode }

    override fun setAreaCode(areaCode: String): ISvcConfig = apply { this.areaCode = areaCode }

    override fun setAppId(appId: Long): ISvcConfig = apply { this.appId = appId }

    /**
     * Passes the fields' current values to start and returns true whatever happens inside start.
     */
    override fun apply(): Boolean {
        ServiceImpl.start(appId, areaCode, serverIp, serverPort, headers, routeArgs, sCode)
        return true
    }
}
