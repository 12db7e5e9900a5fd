/*
 * Shows the seats of a live room as a RecyclerView list of avatars, with a badge on the admin's
 * seat. The seat list and the admin uid are replaced together through updateOnlineUsers. Other
 * users' avatars come from a uid-keyed user-info cache, which background lookups,
 * updateBaseUserInfo and the click callback all share. Each bound ImageView is tagged with its
 * uid, so a lookup that finishes after the view has been rebound leaves the view alone.
 */
package com.solbevio.allstudy.module.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.SeatData
import com.solbevio.allstudy.module.live.helper.isCurrentUser
import com.solbevio.allstudy.module.live.helper.toAvatarUrl
import com.solbevio.allstudy.module.live.repository.BaseUserInfo
import com.solbevio.allstudy.module.live.repository.LiveUserRepository
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager

import shared.core.kit.logging.logger.Logger2 as Logger

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import java.util.concurrent.ConcurrentHashMap

class LiveOnlineUserAdapter(private val context: Context) :
    RecyclerView.Adapter<LiveOnlineUserAdapter.ViewHolder>() {
    private val mUserData by lazy { arrayListOf<SeatData>() }
    private val mLiveUserRepository by lazy { LiveUserRepository() }
    /**
     * Stays -1 until the first updateOnlineUsers call, so before then the admin badge shows only
     * for a seat whose uid is -1.
     */
    private var adminUid = -1L
    /**
     * This is a concurrent map because IO-thread lookups in setAvatar write to it while the main
     * thread reads it in binds and clicks.
     */
    private val userInfoCache = ConcurrentHashMap<Long, BaseUserInfo>()

    /**
     * Replaces the whole list and redraws every row, so rows for removed seats go away.
     */
    fun updateOnlineUsers(data: List<SeatData>, adminUid: Long) {
        this.adminUid = adminUid
        mUserData.clear()
        mUserData.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = mUserData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_live_user_cover, parent, false)
        return ViewHolder(view)
    }


    /**
     * 更新缓存中的用户信息，并通知刷新
     */
    fun updateBaseUserInfo(baseUserInfo: BaseUserInfo?) {
        baseUserInfo?.let {
            Logger.info("alllive LiveOnlineUserAdapter") { "updateBaseUserInfo before:${userInfoCache[baseUserInfo.uid]} after:$baseUserInfo" }
            // An existing entry is overwritten, and the full refresh rebinds the rows so the new
            // avatar is loaded.
            userInfoCache[baseUserInfo.uid] = baseUserInfo
            notifyDataSetChanged()
        }
    }

    private var userListener: OnOnlineUserListener? = null;

    fun setOnOnlineUserListener(listener: OnOnlineUserListener) {
        userListener = listener
    }


    /**
     * 加载用户头像
     */
    fun setAvatar(
        imageView: ImageView,
        uid: Long,
    ) {
        // The tag is set before launching so that any earlier coroutine on this recycled view sees
        // a different uid and drops its result.
        imageView.setTag(R.id.mIvUserCover, uid)
        GlobalScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
            Logger.error("alllive", throwable) { "current:${Thread.currentThread()}" }
            GlobalScope.launch(Dispatchers.Main) {
                // On failure the default cover is loaded only if the view still belongs to this
                // uid.
                if (imageView.getTag(R.id.mIvUserCover) == uid) ImageManager.loadImageRes(context, imageView, R.mipmap.icon_default_cover)
            }
        }) {
            // 1.从缓存里查找
            // 1.1.没有的话，从[getBaseUserInfoByUid] 中获取userinfo并缓存
            // 1.2.有的话，就用当前数据源缓存，没有从[getUserInfoByUid]获取到信息后，刷新
            // 1.
            val ret = async(Dispatchers.IO) {
                // Cache hit: the stored info is returned with no call. Cache miss: the repository
                // result is cached only when it is non-null.
                if (userInfoCache[uid] == null) {
                    mLiveUserRepository.getBaseUserInfoByUid(uid)?.let {
                        userInfoCache[uid] = it
                        it
                    }
                } else {
                    userInfoCache[uid]
                }
            }
            val info1 = ret.await()
            // The view may have been rebound to another seat while the fetch ran, so the result is
            // only applied if the tag still matches.
            if (imageView.getTag(R.id.mIvUserCover) != uid) return@launch
            ImageManager.loadImage(context, imageView, toAvatarUrl(info1?.avatar), R.mipmap.icon_default_cover, R.mipmap.icon_default_cover)
            // The cache is still empty only when the first fetch returned null, so a second lookup
            // through getUserInfoByUid is tried.
            if (userInfoCache[uid] == null) {
                println("tmd do again")
                // 1.2
                val ret1 = async(Dispatchers.IO) {
                    if (userInfoCache[uid] == null) {
                        mLiveUserRepository.getUserInfoByUid(uid)?.let {
                            userInfoCache[uid] = it
                            it
                        }
                    } else {
                        userInfoCache[uid]
                    }
                }
                val info = ret1.await()
                // The tag is checked again because the second fetch also suspends.
                if (imageView.getTag(R.id.mIvUserCover) != uid) return@launch
                ImageManager.loadImage(context, imageView, toAvatarUrl(info?.avatar), R.mipmap.icon_default_cover, R.mipmap.icon_default_cover)
            }
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions past the end of the list are ignored rather than throwing.
        if (mUserData.size > position) {
            val data = mUserData[position]
            if (data == null) {
                holder.root.visibility = View.GONE
            } else {
                holder.root.visibility = View.VISIBLE
                holder.admin.visibility = if (data.uid == adminUid) View.VISIBLE else View.GONE
                // The current user's avatar comes from EvneLorManager directly and never goes
                // through the cache or repository.
                if (isCurrentUser(data.uid)) {
                    // The tag is set here too, so a pending setAvatar for the uid this view held
                    // before will not overwrite this avatar.
                    holder.cover.setTag(R.id.mIvUserCover, data.uid)
                    ImageManager.loadImage(context, holder.cover, toAvatarUrl(EvneLorManager.getCurrentUser().userAvatar), R.mipmap.icon_default_cover, R.mipmap.icon_default_cover)
                } else {
                    setAvatar(holder.cover, data.uid)
                }
                holder.root.setOnClickListener {
                    // The cache is read when the click happens, so the listener receives null if
                    // this uid's info has not loaded yet.
                    userListener?.onItemUserClick(data, userInfoCache[data.uid])
                }
            }
        }
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.mIvUserCover)
        val admin: TextView = view.findViewById(R.id.mTvUserAdmin)
        val root: RelativeLayout = view.findViewById(R.id.mRlUserRoot)
    }

    companion object
}
