/*
 * Declares the contract for room administration: checking, appointing, listing and transferring
 * channel managers, muting and kicking users, and registering listeners for manager-list changes
 * and kick-out events. Only isAdministor answers on return; the other queries and actions report
 * through the nested callback interfaces or through IDataCallback with protobuf response types.
 */
package tv.athena.live.api.admin

import androidx.collection.ArrayMap
import com.yy.liveplatform.proto.nano.LpfChannel
import tv.athena.live.api.IDataCallback
import tv.athena.live.base.arch.IComponentApi

interface AdminApi : IComponentApi {

    fun initAdminView(views: ArrayMap<String, Int>)

    /**
     * 查询uid用户是否是sid房间的房管
     */
    fun isAdministor(sid: Long, uid: Long): Boolean

    fun setLiveRoomManager(sid: Long, uid: Long, enable: Boolean, callback: Callback?)

    fun blockUserSpeaker(uid: Long, enable: Boolean, callback: Callback?)

    fun kickOutUser(uid: Long, type: Int, callback: Callback?)

    fun getLiveRoomManagerList(sid: Long, callback: IDataCallback<LpfChannel.GetChannelManagersResp>?)

    fun transferLiveRoomManager(sid: Long, uid: Long, callback: IDataCallback<LpfChannel.TransferChannelManagerResp>?)

    fun addManagersChangeListener(changeListener: OnManagersChangeListener?)

    /**
     * Takes no listener argument, unlike addManagersChangeListener, so callers cannot say which
     * listener to remove.
     */
    fun removeManagerChangeListener()

    fun addUserKickOutCallback(iKickOutCallback: IKickOutCallback?)

    fun removeUserKickOutCallback()

    fun getUserKickOutCallback(): IKickOutCallback?

    /**
     * 用户是否被禁麦
     */
    fun isChatDisableUser(sid: Long, uid: Long, callback: QueryChatDisableUserCallback)

    /**
     * Carries no data; onFailed gives no error detail, unlike the IDataCallback results.
     */
    interface Callback {
        fun onSuccess()

        fun onFailed()
    }

    interface QueryChatDisableUserCallback {
        fun onQuery(inDisable: Boolean)
    }

    interface OnManagersChangeListener {
        fun onChanged(adminList: ArrayList<LpfChannel.ChannelManager>)
    }

    interface IKickOutCallback {
        fun onKickOut()
    }
}
