/*
 * Sends user-related live requests over KoHttp: user info, reports, follow, adding and deleting
 * partners, and blocking. Each suspend method builds a JSON body that always carries the session
 * logId, logs it, and suspends until a callback object resumes the continuation. Those callbacks
 * decide whether a server code becomes a value or an exception. The two non-suspend methods call
 * requestSync instead, parse the reply text with KoBeanParser and reduce it to a BaseUserInfo. The
 * class holds no state, and each call reads UserSession again.
 */
package com.solbevio.allstudy.module.live.repository

import shared.account.session.UserSession
import base.common.core.config.ApiUrls
import base.core.kit.data.json.KoBeanParser
import shared.core.kit.logging.logger.Logger2 as Logger
import com.solbevio.allstudy.module.user.bean.FollowStatus
import com.solbevio.allstudy.module.user.bean.UserInfoData
import com.solbevio.allstudy.module.user.util.AddPartnerUtil
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import java.io.StringReader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class LiveUserRepository {
    companion object {}

    /**
     * Resolves to the reply's result only for code 0; any other code throws with that code as its
     * message. A null uid leaves toUid out, because JSONObject.put with a null value removes the
     * key. If the caller is cancelled, a later resume is ignored by the continuation.
     */
    suspend fun getUserInfo(uid : Long?) = suspendCancellableCoroutine<RealUserInfo?> {
        val req = JSONObject()
        req.put("logId", UserSession.logId())
        req.put("toUid", uid)
        Logger.debug("LiveUserRepository"){"getRealUserInfo $req"}
        KoHttp.requestBean(
            ApiUrls.realUserInfoUrl(),
            req,
            RealUserInfo::class.java,
            RealUserInfoCallback(it)
        )
    }

    /**
     * Gives true for code 0; every other outcome is thrown, so ReportUserCallback never produces
     * false or null here.
     */
    suspend fun reportUser(uid: Long):Boolean? {
        return suspendCancellableCoroutine { it ->
            val req =  JSONObject().put("logId", UserSession.logId()).put("toUid", uid)
            Logger.debug("LiveUserRepository"){"reportUser $req"}
            KoHttp.request(ApiUrls.reportUserUrl(), req, ReportUserCallback(it))
        }
    }

    /**
     * type is sent as given and also passed to FollowCallback, which changes the message of some
     * replies only for "follow".
     */
    suspend fun followOrUnFollow(uid: Long, type:String):KoBean<FollowStatus>? {
        return suspendCancellableCoroutine { it ->
            val req =  JSONObject().put("logId", UserSession.logId()).put("toUid", uid).put("type", type)
            Logger.debug("LiveUserRepository"){"followOrUnFollow $req"}
            KoHttp.requestBean(ApiUrls.followUrl(), req, FollowStatus::class.java, FollowCallback(it, uid, type))
        }
    }

    /**
     * The uid argument is sent under the key sid, not toUid; results are handled as in reportUser.
     */
    suspend fun reportRoom(uid: Long, type: String):Boolean? {
        return suspendCancellableCoroutine { it ->
            val req =  JSONObject().put("logId", UserSession.logId()).put("sid", uid).put("type", type)
            Logger.debug("LiveUserRepository"){"reportRoom $req"}
            KoHttp.request(ApiUrls.reportRoomUrl(), req, ReportRoomCallback(it))
        }
    }

    /**
     * confirmAdd carries addToSelf. On success the reply goes through
     * AddPartnerUtil().dealErrorCode with uid and true inside a coroutine launched in GlobalScope,
     * and whatever that returns resumes the caller. A failure resumes with its throwable, or with
     * "fail" if that is null.
     */
    suspend fun addPartner(uid: Long, addToSelf:Boolean):BaseBean? {
        return suspendCancellableCoroutine { cont ->
            val req =  JSONObject().put("logId", UserSession.logId()).put("toUid", uid).put("confirmAdd", addToSelf)
            Logger.debug("LiveUserRepository"){"addPartner $req"}
            KoHttp.request(ApiUrls.addPartnerUrl(), req, object : ICallBack<BaseBean> {
                override fun onSuccess(p0: BaseBean?) {
                    GlobalScope.launch {
                        val result = AddPartnerUtil().dealErrorCode(p0, uid, true)
                        Result.success(result).apply{
                            cont.resumeWith(this)
                        }
                    }
                }

                override fun onFailure(p0: Throwable?) {
                    Result.failure<BaseBean?>(p0 ?: Throwable("fail")).apply{
                        cont.resumeWith(this)
                    }
                }
            })
        }
    }

    /**
     * The reply is returned whatever its code, so callers must check it on the BaseBean.
     */
    suspend fun deletePartner(uid: Long):BaseBean? {
        return suspendCancellableCoroutine {
            val req =  JSONObject().put("logId", UserSession.logId()).put("toUid", uid)
            Logger.debug("LiveUserRepository"){"deletePartner $req"}
            KoHttp.request(ApiUrls.deletePartnerUrl(), req, DeletePartnerCallback(it))
        }

    }

    /**
     * Both the target uid and toSid are sent; the result is true only for code 0, and otherwise a
     * Throwable carries the code as its message.
     */
    suspend fun operateBlock(uid: Long, type: String, toSid: Long):Boolean? {
        return suspendCancellableCoroutine {
            val req =  JSONObject().put("logId", UserSession.logId()).put("toUid", uid).put("type", type).put("toSid", toSid)
            Logger.debug("LiveUserRepository"){"operateBlock $req"}
            KoHttp.request(ApiUrls.operateBlockUrl(), req, OperateBlockCallback(it))
        }

    }

    /**
     * Not a suspend function: it uses requestSync's return value rather than a callback and parses
     * the text as SimpleUserInfo. A missing response, a failed parse or a missing userInfo yields
     * null.
     */
    fun getBaseUserInfoByUid(uid:Long) :BaseUserInfo?{
        val req = JSONObject()
        req.put("logId", UserSession.logId())
        req.put("toUid", uid)
        val res = KoHttp.requestSync(
            ApiUrls.baseUserInfoUrl(),
            req
        )

        Logger.debug("LiveUserRepository"){"getBaseUserInfoByUid:" + res?.result}
       val bean =  KoBeanParser.parse(StringReader(res?.result ?: ""), SimpleUserInfo::class.java)?.result as SimpleUserInfo?
       val user = bean?.userInfo
        Logger.debug("LiveUserRepository"){"user:$user"}

        return user
    }

    fun getUserInfoByUid(uid: Long):BaseUserInfo? {
        val req = JSONObject()
        req.put("logId", UserSession.logId())

        // The signed-in user gets the self-info URL with no toUid. For example, with currentUid
        // 42, uid 42 sends only logId to selfUserInfoUrl, while uid 7 adds toUid 7 and goes to
        // otherUserInfoUrl.
        val isActor = UserSession.currentUid() == uid
        if (!isActor){
            req.put("toUid", uid)
        }

        Logger.debug("LiveUserRepository"){"getUserInfo $req"}
        val res = KoHttp.requestSync(
            if (isActor) ApiUrls.selfUserInfoUrl() else ApiUrls.otherUserInfoUrl(),
            req
        )

        Logger.debug("LiveUserRepository"){"getBaseUserInfoByUid:" + res?.result}
        val bean =  KoBeanParser.parse(StringReader(res?.result ?: ""), UserInfoData::class.java)?.result as UserInfoData?
        val user = bean?.userInfo ?: return null
        user.let {
            val nickName = it.nickname ?: ""
            val avatar = it.avatar ?: ""
            return BaseUserInfo(uid = uid, nickname = nickName, avatar = avatar)
        }
    }
}
