package lib.base.config.manager.remote

import base.common.core.config.ApiUrls
import com.yy.evnelor.http.KoHttp
import org.json.JSONArray
import org.json.JSONObject
import shared.account.session.UserSession
import tv.athena.config.manager.data.ConfigResponse
import tv.athena.config.manager.data.IDataSource
import tv.athena.util.taskexecutor.CoroutinesTask

/**
 * The config server's side: asks the API for the config entries of the business code
 * ({configKey, configValue} each) and answers them as one ConfigResponse.
 */
class ConfigCloudSource : IDataSource {

    override fun getConfigs(request: ConfigRequest, onResponse: (ConfigResponse) -> Unit, onError: ((Throwable?) -> Unit)?) {
        CoroutinesTask {
            val body = JSONObject().put("logId", UserSession.logId()).put("bssCode", request.bssCode)
                .put("bssVersion", request.bssVersion).put("bssMode", request.bssMode)
            val answer = JSONObject(KoHttp.requestSync(ApiUrls.getConfigUrl(), body)!!.result!!)
            if (answer.optInt("code", -1) != 0) throw IllegalStateException("config: ${answer.optString("msg")}")
            val entries = answer.optJSONArray("result") ?: JSONArray()
            ConfigResponse().apply {
                bssCode = request.bssCode
                bssMode = request.bssMode
                for (i in 0 until entries.length()) {
                    val entry = entries.getJSONObject(i)
                    configs[entry.getString("configKey")] = entry.opt("configValue")?.toString() ?: ""
                }
            }
        }.setOnResponse(onResponse).setOnError { onError?.invoke(it) }.run()
    }

    /** The server's config is not written from the app. */
    override fun updateConfigs(response: ConfigResponse) {
    }
}
