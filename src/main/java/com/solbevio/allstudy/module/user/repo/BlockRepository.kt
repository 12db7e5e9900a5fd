/*
 * Sends block and unblock requests and loads the paged block list for the signed-in user, putting
 * the session logId into every request body. operateBlock suspends and returns the server's result
 * straight to the caller. fetchRelations returns nothing and delivers its page through repoListLD
 * instead, so callers must observe that LiveData.
 */
package com.solbevio.allstudy.module.user.repo

import androidx.lifecycle.MutableLiveData
import com.solbevio.allstudy.module.user.bean.RelationData
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import base.common.core.config.ApiUrls
import shared.account.session.UserSession
import base.common.core.http.HttpClient
import org.json.JSONObject

class BlockRepository {
    val repoListLD: MutableLiveData<RelationData> by lazy { MutableLiveData<RelationData>() }

    companion object {}

    /**
     * The result is resp?.result, so it is null both when execute yields no response and when the
     * response has no result.
     */
    suspend fun operateBlock(toUid: Long, type: String): BaseBean? {
        val data = JSONObject()
        data.put("logId", UserSession.instance.logId())
        data.put("toUid", toUid)
        data.put("type", type)
        val resp =  HttpClient.execute(
            BaseBean::class.java
        ) {
            this.setRequestUrl(ApiUrls.instance.operateBlockUrl())
            this.setDataObject(data)
        }
        return resp?.result
    }

    fun fetchRelations(cursor: String) {
        val data = JSONObject()
        data.put("logId", UserSession.instance.logId())
        data.put("cursor", cursor)
        KoHttp.instance.request(ApiUrls.instance.blockListUrl(), data, RelationData::class.java, object: ICallBack<KoBean<RelationData>> {
            override fun onSuccess(t: KoBean<RelationData>?) {
                repoListLD.postValue(t?.result)
            }

            override fun onFailure(e: Throwable?) {
                // Failure posts null, so observers cannot tell a failed request from a success
                // whose result was null.
                repoListLD.postValue(null)
            }
        })
    }
}
