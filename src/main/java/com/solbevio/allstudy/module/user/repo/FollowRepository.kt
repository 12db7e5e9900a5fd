/*
 * Sends follow and unfollow changes and loads following or follower pages, publishing every
 * outcome through four LiveData fields rather than return values. Each method picks its target
 * LiveData from the same type string it sends to the server. A type other than the expected values
 * still sends the request but posts nothing. Callbacks use postValue, so they may run off the main
 * thread.
 */
package com.solbevio.allstudy.module.user.repo

import androidx.lifecycle.MutableLiveData
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.user.bean.FollowStatus
import com.solbevio.allstudy.module.user.bean.RelationData
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import base.common.core.config.ApiUrls
import shared.account.session.UserSession
import lib.base.util.AppContext
import org.json.JSONObject

class FollowRepository {
    /**
     * Holds the whole KoBean, not just the result, so observers can read code and msg to explain a
     * refused follow.
     */
    val followLD: MutableLiveData<KoBean<FollowStatus>> by lazy { MutableLiveData<KoBean<FollowStatus>>() }

    val unfollowLD: MutableLiveData<KoBean<FollowStatus>> by lazy { MutableLiveData<KoBean<FollowStatus>>() }

    val repoFollowingLD: MutableLiveData<RelationData> by lazy { MutableLiveData<RelationData>() }

    val repoFollowerLD: MutableLiveData<RelationData> by lazy { MutableLiveData<RelationData>() }

    companion object

    fun updateFollow(toUid: Long, type: String) {
        val data = JSONObject()
        data.put("logId", UserSession.instance.logId())
        data.put("toUid", toUid)
        data.put("type", type)
        KoHttp.instance.request(ApiUrls.instance.followUrl(), data, FollowStatus::class.java, object : ICallBack<KoBean<FollowStatus>> {
            override fun onSuccess(t: KoBean<FollowStatus>?) {
                // Only "follow" and "unfollow" are routed. With any other type, the response is
                // dropped.
                when (type) {
                    "follow" -> {
                        // Follow refused because of a block between the two users
                        when(t?.code) {
                            // Codes 10004 and 10005 replace the server msg with local text before
                            // posting. Other codes keep msg as received, and a null t skips the
                            // assignment.
                            10004 -> t?.msg = AppContext.instance.getString(R.string.follow_but_blocked)
                            10005 -> t?.msg = AppContext.instance.getString(R.string.follow_but_block_other)
                        }
                        followLD.postValue(t)
                    }
                    "unfollow" ->unfollowLD.postValue(t)
                }
            }

            override fun onFailure(e: Throwable?) {
                // Failure posts a built KoBean with code -1, the network_error text and
                // FollowStatus(-1), so observers check for code -1 rather than null.
                when (type) {
                    "follow" ->followLD.postValue(KoBean<FollowStatus>("", -1, AppContext.instance.getString(R.string.network_error), FollowStatus(-1)))
                    "unfollow" -> unfollowLD.postValue(KoBean<FollowStatus>("", -1, AppContext.instance.getString(R.string.network_error), FollowStatus(-1)))
                }
            }
        })
    }

    fun fetchRelations(cursor: String, type: String) {
        val data = JSONObject()
        data.put("logId", UserSession.instance.logId())
        data.put("cursor", cursor)
        data.put("type", type)
        KoHttp.instance.request(ApiUrls.instance.relationListUrl(), data, RelationData::class.java, object: ICallBack<KoBean<RelationData>> {
            override fun onSuccess(t: KoBean<RelationData>?) {
                // The request type "follow" fills the following list, and "follower" fills the
                // follower list.
                if (type == "follower") {
                    repoFollowerLD.postValue(t?.result)
                } else if (type == "follow") {
                    repoFollowingLD.postValue(t?.result)
                }
            }

            // Failure posts null to the matching list, the same as a success whose result is null.
            override fun onFailure(e: Throwable?) {
                if (type == "follower") {
                    repoFollowerLD.postValue(null)
                } else if (type == "follow") {
                    repoFollowingLD.postValue(null)
                }
            }
        })
    }
}
