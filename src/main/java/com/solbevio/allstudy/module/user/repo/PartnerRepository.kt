/*
 * Sends partner requests for the logged-in session: two callback-based loaders that publish
 * RelationData through their own LiveData, and three suspend calls for sending, resolving and
 * ending a partner link that return their result directly. Every request body carries the
 * session's logId from UserSession. The loaders post null on failure, and a success whose KoBean
 * or result is null also posts null, so observers get the same null in both cases.
 */
package com.solbevio.allstudy.module.user.repo

import androidx.lifecycle.MutableLiveData
import base.common.core.config.API
import shared.account.session.UserSession
import base.common.core.http.requestHttp
import com.solbevio.allstudy.module.user.bean.RelationData
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject

class PartnerRepository {
    /**
     * Each loader has its own LiveData, so a list load and a rank load never overwrite each
     * other's result.
     */
    val repoPartnerListLD: MutableLiveData<RelationData?> by lazy { MutableLiveData() }
    val repoPartnerRankLD: MutableLiveData<RelationData?> by lazy { MutableLiveData() }

    fun loadPartnerList(cursor: String) {
        val jsonObject = JSONObject()
        jsonObject.put("logId", UserSession.getLogId())
        jsonObject.put("cursor", cursor)
        KoHttp.post(API.getPartnerListInfo(), jsonObject, RelationData::class.java,
                object : ICallBack<KoBean<RelationData>>{
                    override fun onSuccess(p0: KoBean<RelationData>?) {
                        // postValue lets this callback run on any thread; a null KoBean or a null
                        // result posts null, just as a failure does.
                        repoPartnerListLD.postValue(p0?.result)
                    }

                    override fun onFailure(p0: Throwable?) {
                        repoPartnerListLD.postValue(null)
                    }
                })
    }

    fun loadPartnerRank(cursor: String, limit: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("logId", UserSession.getLogId())
        jsonObject.put("cursor", cursor)
        // Unlike the list request, the rank request also sends a page size.
        jsonObject.put("limit", limit)
        KoHttp.post(API.getPartnerRankList(), jsonObject, RelationData::class.java,
                object : ICallBack<KoBean<RelationData>>{
                    override fun onSuccess(p0: KoBean<RelationData>?) {
                        repoPartnerRankLD.postValue(p0?.result)
                    }

                    override fun onFailure(p0: Throwable?) {
                        repoPartnerRankLD.postValue(null)
                    }
                })
    }


    /**
     * Returns the decoded BaseBean, or null when requestHttp yields no response, so the caller
     * must read its code itself.
     */
    suspend fun sendAddPartner(toUid: Long, confirmAdd: Boolean): BaseBean? {
        val body = JSONObject()
                .put("logId", UserSession.getLogId())
                .put("toUid", toUid)
                .put("confirmAdd", confirmAdd)

        val response = requestHttp(BaseBean::class.java) {
            url(API.sendAddPartnerInfo())
            params(body)
        }
        return response?.result
    }

    suspend fun resolveAddPartner(eventId: String, type: String) : Boolean{
        val body = JSONObject()
                .put("logId", UserSession.getLogId())
                .put("eventId", eventId)
                .put("type", type)
        val response = requestHttp(BaseBean::class.java) {
            url(API.resolveAddPartnerInfo())
            params(body)
        }
        // True only for a non-null response whose result has code 0; a missing result or any other
        // code gives false.
        return response != null && response.result?.code == 0
    }

    suspend fun breakPartner(toUid: Long): BaseBean? {
        val body = JSONObject()
                .put("logId", UserSession.getLogId())
                .put("toUid", toUid)

        val response = requestHttp(BaseBean::class.java) {
            url(API.breakPartner())
            params(body)
        }
        return response?.result
    }

    companion object
}
