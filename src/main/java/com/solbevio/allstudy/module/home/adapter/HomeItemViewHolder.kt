/*
 * Binds a HomeRoomItem into a study-room card and handles taps on it. bindData fills in the room
 * id (search results only), title, joined marker, study time, member count and avatars. A tap
 * reports a stat event and then calls judgeAndJoin. judgeAndJoin reads the forbid_info config: for
 * users whose study level counts as minor, joining is allowed only outside the forbidden time,
 * otherwise a localized toast is shown. Search results enter the live room directly by sid, while
 * other rooms go through HomeViewModel.
 */
package com.solbevio.allstudy.module.home.adapter

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.HomeViewModel
import com.solbevio.allstudy.module.home.helper.isNotForbidTime
import com.solbevio.allstudy.module.home.helper.isMinor
import com.solbevio.allstudy.module.home.model.ForbidInfo
import com.solbevio.allstudy.module.home.model.RoomItemData
import com.solbevio.allstudy.module.home.model.RoomUserItemData
import com.solbevio.allstudy.module.home.view.HomePersonAllView
import com.solbevio.allstudy.module.live.helper.enterLive
import com.solbevio.allstudy.module.live.helper.formatDuration
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.adapter.CommonViewHolder
import com.yy.evnelor.utils.HardwareUtils
import com.yy.evnelor.utils.ToastUtils
import lib.home.module.main.list.item.HomeRoomItem
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import base.core.kit.util.ResourceUtils
import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager
import tv.athena.config.manager.AppConfig

class HomeItemViewHolder(itemView: View) : CommonViewHolder<HomeRoomItem>(itemView) {

    /**
     * Resolved on first joinRoom from the fragment returned by getFragment; if there is none it
     * stays null and joinRoom does nothing.
     */
    private val viewModelLazy = lazy {
        getFragment()?.viewModels<HomeViewModel>()?.value
    }
    private val viewModel by viewModelLazy


    override fun bindData(item: HomeRoomItem) {
        if (item.isSearchResult) {
            with(itemView.findViewById<TextView>(R.id.mTvRoomId)) {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            }
            itemView.findViewById<TextView>(R.id.mTvRoomId).text = String.format(ResourceUtils.getString(R.string.search_room_id), item.roomData.openId);
        } else {
            itemView.findViewById<TextView>(R.id.mTvRoomId).visibility = View.GONE
        }

        itemView.findViewById<TextView>(R.id.mTvHomeTopic)?.let { it.text = item.roomData.title}
        itemView.findViewById<TextView>(R.id.mTvHomeVisit)?.let {
            it.visibility = if(item.roomData.joined == true) View.VISIBLE else View.GONE }
        itemView.findViewById<TextView>(R.id.mTvHomeTime)?.let {
            it.text = formatDuration(item.roomData.studyDuration?:0) }
        // Shows members against a fixed capacity of four, e.g. three users give "3/4".
        itemView.findViewById<TextView>(R.id.mTvCurrentNum)?.let { it.text = "${item.roomData.userList?.size}/4" }
        itemView.setOnClickListener {
            // key1 flags a joined room, and key2 to key4 flag whether any member has
            // relationshipType 1, 2 or 3.
            ReportManager.report(EventBuilder.create()
                    .setEventId("10301")
                    .setLabel("0003")
                    .put("key1",if (item.roomData.joined == true) "1" else "0")
                    .put("key2", if (hasRelationType(item.roomData.userList, 1)) "1" else "0")
                    .put("key3", if (hasRelationType(item.roomData.userList, 2)) "1" else "0")
                    .put("key4", if (hasRelationType(item.roomData.userList, 3)) "1" else "0"))
            judgeAndJoin(item.roomData, item.isSearchResult)
        }
        itemView.findViewById<HomePersonAllView>(R.id.mHomeAllUserView).updateUser(item.roomData.userList);
    }

    private fun hasRelationType(userList: List<RoomUserItemData>?, type: Int) : Boolean {
        userList?.let {
                // The return inside onEach leaves hasRelationType at the first match; a null or
                // empty list gives false.
                it.onEach { user ->
                    if (user.relationshipType == type) {
                        return true
                    }
                }
        }
        return false
    }

    private fun judgeAndJoin(roomItemData: RoomItemData?, enterDirectly: Boolean) {
        val forbidInfo = AppConfig.getConfig("forbid_info", ForbidInfo::class.java)
        Logger2.info("HomeTopViewHolder", { "judgeAndJoin $forbidInfo" })

        // When the config is missing or the user's level is not in its levelIds, the room is
        // joined with no time restriction.
        if ((forbidInfo != null && isMinor(EvneLorManager.user.userStudyLevel, forbidInfo.levelIds))) {
            if (isNotForbidTime(forbidInfo)) {
                // Search results skip the view model and open the live room by its sid.
                if (enterDirectly) {
                    roomItemData?.let {
                        enterLive(it.sid)
                    }
                } else {
                    joinRoom(roomItemData)
                }
            } else {
                val locale = HardwareUtils.getLanguage(AppEnv.getContext())
                // The toast text follows the device language, then falls back to the "en" entry,
                // then to "Forbid".
                val message: String? = if (forbidInfo.toastTip.containsKey(locale)) {
                    forbidInfo.toastTip[locale]
                } else {
                    forbidInfo.toastTip["en"]
                }
                ToastUtils.showToast(AppEnv.getContext(), message
                        ?: "Forbid", Toast.LENGTH_LONG)
            }
        } else {
            if (enterDirectly) {
                roomItemData?.let {
                    enterLive(it.sid)
                }
            } else {
                joinRoom(roomItemData)
            }
        }
    }

    private fun joinRoom(item : RoomItemData?) {
        // Posting 3 to liveStatus via postValue delivers it on the main thread for whoever
        // observes the view model.
        viewModel?.setRoomItem(item)
        viewModel?.liveStatus?.postValue(3)
    }

}
