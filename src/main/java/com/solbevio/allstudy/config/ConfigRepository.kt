/*
 * Shares the config list LiveData with GetConfigCallback and fetches the OSS config as a string by
 * posting the session's logId.
 */
package com.solbevio.allstudy.config

import androidx.lifecycle.MutableLiveData

import base.common.core.config.ServerUrls
import shared.account.session.UserSession
import base.common.core.http.HttpRequests

import org.json.JSONObject

class ConfigRepository {

    companion object{
        var tag = "ConfigRepository"
    }

    /**
     * GetConfigCallback sets this to null on failure, on a nonzero code or on an empty list, so
     * observers must handle null.
     */
    val configListLiveData = MutableLiveData<List<QuesConfigAppInfoEntity>>()

    /**
     * Returns the response's result, or null when the request yields no response.
     */
    suspend fun getOssConfig(): String? {
        val data = JSONObject().put("logId", UserSession.logId())
        return HttpRequests.request<String> {
            url(ServerUrls.getOssConfigUrl())
            params(data)
        }?.result
    }
}
