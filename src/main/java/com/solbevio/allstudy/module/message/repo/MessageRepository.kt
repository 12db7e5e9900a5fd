/*
 * Sends the message-related HTTP requests and publishes their results through LiveData that view
 * models observe. Every request carries the session's logId. fetchMessageCount and
 * fetchMessageData are callback-based and use postValue, so their callbacks may run off the main
 * thread. A missing bean, a non-zero code or a failure posts null, which observers must treat as a
 * failed or empty result. fetchMessageData routes its result by type to one of two LiveData, and
 * reportMessageRead is a suspend call whose response is not used.
 */
package com.solbevio.allstudy.module.message.repo

import androidx.lifecycle.MutableLiveData
import com.solbevio.allstudy.module.message.bean.MessageCount
import com.solbevio.allstudy.module.message.bean.MessageData
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import base.common.core.config.UrlConfig
import shared.account.session.UserSession
import base.common.core.http.awaitRequest
import org.json.JSONObject

class MessageRepository {
    /**
     * Each LiveData is created lazily on first access, by a fetch or a getter. Every repository
     * instance holds its own three LiveData, so observers only see results from fetches made on
     * that same instance.
     */
    private val repoMessageLD by lazy { MutableLiveData<MessageCount>() }
    private val repoSysMessageLD by lazy { MutableLiveData<MessageData>() }
    private val repoInteractMessageLD by lazy { MutableLiveData<MessageData>() }


    fun fetchMessageCount() {
        val params = JSONObject()
            .put("logId", UserSession.holder.logId)

        KoHttp.request(UrlConfig.instance.messageCountUrl, params, MessageCount::class.java,
            object : ICallBack<KoBean<MessageCount>> {
                override fun onSuccess(bean: KoBean<MessageCount>?) {
                    // bean.result is posted as-is on code 0, so it can still be null if the server
                    // omits it.
                    if (bean != null && bean.code == 0) {
                        repoMessageLD.postValue(bean.result)
                    } else {
                        repoMessageLD.postValue(null)
                    }
                }

                override fun onFailure(throwable: Throwable?) {
                    repoMessageLD.postValue(null)
                }
            })
    }

    /**
     * @param cursor 分页游标
     * @param type   1 互动 2系统
     */
    fun fetchMessageData(cursor: String, type: String) {
        val params = JSONObject()
            .put("logId", UserSession.holder.logId)
            .put("cursor", cursor)
            .put("type", type)
        KoHttp.request(UrlConfig.instance.messageDataUrl, params, MessageData::class.java,
            object : ICallBack<KoBean<MessageData>> {
                override fun onSuccess(bean: KoBean<MessageData>?) {
                    if (bean != null && bean.code == 0) {
                        val data = bean.result
                        // Type "1" goes to the interact LiveData, and every other value, including
                        // "2", goes to the system one. For example, type "3" would post into
                        // repoSysMessageLD.
                        if ("1" == type) {
                            repoInteractMessageLD.postValue(data)
                        } else {
                            repoSysMessageLD.postValue(data)
                        }
                    } else {
                        if ("1" == type) {
                            repoInteractMessageLD.postValue(null)
                        } else {
                            repoSysMessageLD.postValue(null)
                        }
                    }
                }

                // Failure posts null to the same type-selected LiveData, so the observer still
                // learns that the request ended.
                override fun onFailure(throwable: Throwable?) {
                    if ("1" == type) {
                        repoInteractMessageLD.postValue(null)
                    } else {
                        repoSysMessageLD.postValue(null)
                    }
                }
            })
    }

    /**
     * 上报消息已读
     * @param messageId 消息id
     */
    suspend fun reportMessageRead(messageId: String) {
        val params = JSONObject()
            .put("logId", UserSession.holder.logId)
            .put("messageId", messageId)
        // The response is requested as a String but is neither returned nor checked.
        awaitRequest<String> {
            data(params)
            url(UrlConfig.instance.reportReadUrl)
        }
    }

    /**
     * Returns the mutable LiveData itself, so callers observe the same instance that the fetch
     * callbacks post to.
     */
    fun getSysMessageData(): MutableLiveData<MessageData> {
        return repoSysMessageLD
    }

    fun getInteractMessageData(): MutableLiveData<MessageData> {
        return repoInteractMessageLD
    }


    fun getMessageCountData(): MutableLiveData<MessageCount> {
        return repoMessageLD
    }

    companion object {

    }
}
