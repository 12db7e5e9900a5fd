/*
 * A seat tile for a live study room that shows the seat's status labels and a microphone icon.
 * initConfig must run first: it wires the click callbacks, sets the full-mode flag and subscribes
 * to the shared LiveSdkViewModel's speaking data. After that, the update methods push state in.
 * Each update stores its input and then recomputes the views. Labels are rebuilt through
 * hideStatusViews, refreshPausing and refreshEndStatus, and the mic icon through updateMicStatus
 * and setMicStatus. Speaking events from LiveData also call updateMicStatus, so the icon follows
 * both seat data and who is talking.
 */
package com.solbevio.allstudy.module.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import shared.core.kit.AppEnv
import base.network.api.model.entity.MyLearnData as LearnStatus
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.SeatData
import com.solbevio.allstudy.module.live.helper.LiveConfig
import com.solbevio.allstudy.module.live.helper.MicStatus
import com.solbevio.allstudy.module.live.helper.RoleType
import com.solbevio.allstudy.module.live.helper.formatPausingTime
import com.solbevio.allstudy.module.live.helper.isMyUid
import com.solbevio.allstudy.module.live.helper.isSpeakingUid
import com.solbevio.allstudy.module.live.helper.setPreparingText
import com.solbevio.allstudy.module.live.viewmodel.LiveSdkViewModel
import kotlin.jvm.JvmOverloads
import kotlinx.android.synthetic.main.item_live_seat_view.view.*
import tv.athena.live.api.wath.LiveStatus

class LiveItemNormalSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LiveItemCommonSeatView(context, attrs, defStyleAttr) {

    /**
     * The view model comes from the parent fragment's store, so every seat shares the parent's
     * instance. The lazy block caches its first result, so mFragment must be set before the first
     * read, or the value stays null for good.
     */
    private val mViewModel by lazy { mFragment?.createViewModelLazy(LiveSdkViewModel::class, { mFragment!!.requireParentFragment().viewModelStore })?.value }

    private var mFragment: Fragment? = null
    private var mInfo: SeatData? = null
    private var mMicStatus = MicStatus.NONE
    private var mListener: ISeatClickListener? = null
    private var mIsFull: Boolean = false
    private var mIsMuteAll: Boolean = false
    val mRootView = R.layout.item_live_seat_view
    private var mRoleType: RoleType = RoleType.Audience

    init {
        View.inflate(context, mRootView, this)
    }

    /**
     * The latest speaking map from the view model, keyed by uid string. It is null until the first
     * emission.
     */
    private var mSpeaksMap: HashMap<String, Int>? = null
    private var mMySpeaking = false

    /**
     * The mIsFull parameter shadows the field. Full mode shrinks the label text and stops
     * refreshEndStatus after the pause refresh. The observers use the fragment's
     * viewLifecycleOwner, so the fragment's view must already exist.
     */
    override fun initConfig(listener: ISeatClickListener, fragment: Fragment, mIsFull: Boolean) {
        mListener = listener
        this.mFragment = fragment
        this.mIsFull = mIsFull
        mLlSeatMic?.setOnClickListener {
            mListener?.onMicClick(mInfo?.position)
        }
        setOnClickListener {
            mListener?.onSeatClick(mInfo?.position)
        }

        if (mIsFull) {
            mTvSeatPreparing.setTextSize(8f)
            mTvSeatPause.setTextSize(10f)
        }
        mFragment?.let {
            mViewModel?.speaksData?.observe(mFragment!!.viewLifecycleOwner, Observer {
                println("dev_speak ssss $it")
                mSpeaksMap = it
                updateMicStatus()
            })
            mViewModel?.mySpeakingData?.observe(mFragment!!.viewLifecycleOwner, Observer {
                println("dev_speak mIsMySpeaking $it")
                mMySpeaking = it
                updateMicStatus()
            })
        }
    }

    override fun updateGlobalMute(mute: Boolean) {
        mIsMuteAll = mute
        updateMicStatus()
    }

    private fun setMyPreparing(starCount: Int?) {


        // A null, zero or negative star count hides the label. For example, 3 stars shows it, and
        // setPreparingText gets 9 in full mode or 20 otherwise.
        if ((starCount ?: 0) <= 0) {
            mTvSeatPreparing?.visibility = View.GONE
        } else {
            mTvSeatPreparing?.visibility = View.VISIBLE
            mTvSeatPreparing?.let {
                setPreparingText(it, starCount ?: 0, if (mIsFull) 9 else 20)
            }
        }
    }

    private fun hideStatusViews() {
        mTvSeatAvailable?.visibility = View.GONE
        mTvSeatSitAnStudy?.visibility = View.GONE
        mTvSeatPause?.visibility = View.GONE
        mTvSeatPreparing?.visibility = View.GONE
    }

    /**
     * 暂停直播 直播结束时都要刷新
     * 自己不需要显示暂停
     */
    private fun refreshPausing() {
        // The pause label is shown only while the room is living and mediaType is 3, and never on
        // the user's own seat. In other living cases it is left as the caller's hideStatusViews
        // set it.
        if (mInfo?.liveStatus == LiveStatus.LIVING) {  //直播中
            if (mInfo?.mediaType == 3) {
                //自己不需要显示暂停
                if (!isMyUid(mInfo?.uid)) {
                    mTvSeatPause?.visibility = View.VISIBLE
                    mTvSeatPause?.setText(AppEnv.context.getString(R.string.live_pausing))
                }
            }
        }
        if (mInfo?.liveStatus == LiveStatus.END) {  //直播结束
            mTvSeatPause?.visibility = View.GONE
        }
    }

    /**
     * 直播结束
     */
    private fun refreshEndStatus() {
        refreshPausing()
        // Because of this early return, the end-of-live labels are never shown in full mode.
        if (mIsFull) return //全开模式时 只能更新暂停状态，其他状态都不能更新
        if (mInfo?.liveStatus == LiveStatus.END) { //直播结束
            mTvSeatPreparing?.visibility = View.GONE
            if (mRoleType == RoleType.Audience) {
                mTvSeatSitAnStudy?.visibility = View.VISIBLE
            } else {
                mTvSeatAvailable?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hiding first, then storing the new data, then re-deriving means labels from the previous
     * seat data cannot linger.
     */
    override fun updateSeat(seatData: SeatData?) {
        hideStatusViews()
        mInfo = seatData
        refreshEndStatus()
        updateMicStatus()
    }

    override fun updatePausing(pausingSeconds: Int) {
        hideStatusViews()
        // A positive countdown shows the pausing text with the formatted time on a second line. At
        // zero or below, the own seat hides the label, and other seats fall back to the static
        // pausing label when mediaType is still 3.
        if (pausingSeconds > 0) {
            mTvSeatPause?.visibility = View.VISIBLE
            val formatTime = formatPausingTime(pausingSeconds)
            mTvSeatPause?.text = "${AppEnv.context.getString(R.string.live_pausing)}\n$formatTime"
        } else {
            if (isMyUid(mInfo?.uid)) {
                mTvSeatPause?.visibility = View.GONE
            } else {
                refreshPausing()
            }
        }
    }

    /**
     * The checks run in priority order. With no seat data, nothing happens. An ended live hides
     * the mic. A global or admin mute closes it. mediaType 0 or 1 opens it unless the seat is
     * locally muted, and 2 or 3 closes it. Any other mediaType leaves the icon unchanged.
     */
    private fun updateMicStatus() {
        if (mInfo == null) return
        if (mInfo?.liveStatus == LiveStatus.END) {
            setMicStatus(MicStatus.NONE)
            return
        }
        if (mIsMuteAll || mInfo?.muteByAdmin == true) {
            setMicStatus(MicStatus.CLOSE)
            return
        }
        when (mInfo?.mediaType) {
            0, 1 -> { //设为开或者闭
                setMicStatus(if (mInfo?.localIsMute == true) MicStatus.CLOSE else MicStatus.OPEN)
            }
            2, 3 -> setMicStatus(MicStatus.CLOSE)
        }

    }

    /**
     * open 显示话筒，按是否在说话切换图标
     * close 显示关麦图标
     * speaking 显示说话图标
     * none 隐藏话筒
     */
    private fun setMicStatus(status: MicStatus) {
        mMicStatus = status
        // mMicStatus is recorded before this check, so it stays current even when config hides the
        // mic.
        if (LiveConfig.instance.isHideMic()) return

        when (status) {
            MicStatus.OPEN -> {
                mLlSeatMic?.visibility = View.VISIBLE
                // 自己的座位看自己是否在说话，其他座位看说话列表
                val curSpeakingUid = mViewModel?.mySeatPosition
                if (curSpeakingUid == mInfo?.position) {
                    mIvSeatMic?.setImageResource(if (mMySpeaking) R.mipmap.live_icon_mic_white_speaking else R.mipmap.live_icon_mic_white_open)
                } else {
                    mIvSeatMic?.let {
                        val speaksMap = mSpeaksMap
                        // With a null map, or a uid that isSpeakingUid does not report as
                        // speaking, the icon shows as open.
                        it.setImageResource(if (speaksMap != null && isSpeakingUid(speaksMap, "${mInfo?.uid}")) R.mipmap.live_icon_mic_white_speaking else R.mipmap.live_icon_mic_white_open)
                    }
                }


            }
            MicStatus.CLOSE -> {
                mLlSeatMic?.visibility = View.VISIBLE
                mIvSeatMic?.setImageResource(R.mipmap.live_icon_mic_white_close)
            }
            MicStatus.SPEAKING -> {
                mLlSeatMic?.visibility = View.VISIBLE
                mIvSeatMic?.setImageResource(R.mipmap.live_icon_mic_white_speaking)

            }
            MicStatus.NONE -> {
                mLlSeatMic?.visibility = View.GONE
            }
        }
    }

    override fun updateRoleType(role: RoleType) {
        mRoleType = role
        // Non-audience roles keep the preparing label, while the audience path clears all four
        // labels. refreshEndStatus then shows sit-and-study to the audience and available to other
        // roles once the live has ended.
        if (mRoleType != RoleType.Audience) {
            mTvSeatSitAnStudy?.visibility = View.GONE
            mTvSeatAvailable?.visibility = View.GONE
            mTvSeatPause?.visibility = View.GONE
        } else {
            hideStatusViews()
        }
        refreshEndStatus()
    }

    override fun getPreviewView(): ViewGroup? {
        return mPreviewView
    }

    /**
     * Only the star count is used, so a null learnStatus hides the preparing label.
     */
    override fun updateMyLearnStatus(learnStatus: LearnStatus?) {
        setMyPreparing(learnStatus?.starCount)
    }
}
