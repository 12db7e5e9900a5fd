/*
 * Renders one full-size seat tile in a live study room: a video preview container, text overlays
 * for pause, preparing and ended states, and a microphone icon. initConfig wires click callbacks
 * and subscribes to speaking data from a LiveSdkViewModel. The host then pushes state through
 * updateSeat, updateRoleType, updatePausing, updateGlobalMute and updateMyLearnStatus. Each update
 * stores its piece in shared fields (mInfo, mRoleType, mIsMuteAll, mSpeaksMap, mMySpeaking) and
 * reruns refreshEndedViews or refreshMicStatus, which rebuild the overlays and icon from all of
 * them. Call initConfig before any update that can show an open mic, since the lazy view model is
 * fixed at its first read.
 */
package com.solbevio.allstudy.module.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.SeatData
import com.solbevio.allstudy.module.live.helper.LiveConfig
import com.solbevio.allstudy.module.live.helper.MicStatus
import com.solbevio.allstudy.module.live.helper.RoleType
import com.solbevio.allstudy.module.live.helper.formatPauseTime
import com.solbevio.allstudy.module.live.helper.isSelf
import com.solbevio.allstudy.module.live.helper.isSpeaking
import com.solbevio.allstudy.module.live.helper.setTimeText
import com.solbevio.allstudy.module.live.viewmodel.LiveSdkViewModel
import com.yy.evnelor.utils.ToastUtils
import shared.core.kit.AppEnv
import base.network.api.model.entity.MyLearnData as LearnStatusInfo
import tv.athena.live.api.wath.LiveStatus

class LiveItemFullSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LiveItemCommonSeatView(context, attrs, defStyleAttr) {
    val mRootView: Int = R.layout.item_live_seat_full_big_view
    private var mMicStatus = MicStatus.NONE
    private var mRoleType = RoleType.Audience
    private var mListener: ISeatClickListener? = null
    private var mInfo: SeatData? = null
    private var mIsMuteAll = false
    private var mFragment: Fragment? = null
    private var mSpeaksMap: HashMap<String, Int>? = null
    private var mMySpeaking = false
    /**
     * Live status from the previous updateSeat call, kept only to detect a LIVING to END
     * transition for the finish toast.
     */
    private var mPrevieStatus: LiveStatus? = null

    /**
     * Resolved on first access from the parent fragment's ViewModelStore, so this tile shares that
     * instance with the parent. If mFragment is still null then, the lazy caches null for good and
     * own-seat and speaking lookups stop working.
     */
    private val mViewModel by lazy {
        mFragment?.createViewModelLazy(
            LiveSdkViewModel::class, { mFragment!!.requireParentFragment().viewModelStore }
        )?.value
    }

    init {
        // Inflates into this view itself, so every findViewById below searches the tile's own
        // children.
        inflate(context, mRootView, this)
    }

    override fun getPreviewView(): ViewGroup? {
        return findViewById<FrameLayout>(R.id.mPreviewView)
    }

    /**
     * learnStatus is a remaining-seconds count from preparingTime(). Any positive value shows the
     * countdown, while null, zero or negative hides the label.
     */
    private fun setMyPreparing(learnStatus: Int?) {
        if (learnStatus != null && learnStatus > 0) {
            findViewById<TextView>(R.id.mTvSeatPreparing)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.mTvSeatPreparing)?.let {
                val remainSecond = learnStatus
                it.setTimeText(remainSecond, 40)
            }
        } else {
            findViewById<TextView>(R.id.mTvSeatPreparing)?.visibility = View.GONE
        }
    }

    override fun initConfig(
        listener: ISeatClickListener,
        fragment: Fragment,
        showLock: Boolean
    ) {
        this.mListener = listener
        this.mFragment = fragment
        // Reports the seat position from the current mInfo, which is null until updateSeat has
        // supplied data.
        findViewById<RelativeLayout>(R.id.mLlSeatMic)?.setOnClickListener {
            mListener?.onMicClick(mInfo?.position)
        }

        setOnClickListener {
            mListener?.onItemClick(mInfo?.position, true)
        }
        // Observers are bound to the fragment's view lifecycle, so they stop with the view. The
        // fragment must already have a view when initConfig runs, or viewLifecycleOwner throws.
        mFragment?.let { frag ->
            mViewModel?.speaksData?.observe(frag.viewLifecycleOwner) { item ->
                System.out.println("cww_speak speaks $item")
                // Each emission replaces the whole map and recomputes the icon, so another user's
                // speaking state updates without a seat refresh.
                mSpeaksMap = item
                refreshMicStatus()
            }
            mViewModel?.mySpeakingData?.observe(frag.viewLifecycleOwner) { item ->
                System.out.println("cww_speak mySpeaking $item")
                mMySpeaking = item
                refreshMicStatus()
            }
        }
    }

    /**
     * All overlays are cleared first, then the ended state is rebuilt, because the role decides
     * which ended label appears.
     */
    override fun updateRoleType(role: RoleType) {
        mRoleType = role

        hideSeatStatus()
        refreshEndedViews()
    }

    /**
     * Only hides the four overlay labels. The mic icon and preview are left alone.
     */
    fun hideSeatStatus() {
        findViewById<TextView>(R.id.mTvSeatSitAnStudy)?.visibility = View.GONE
        findViewById<TextView>(R.id.mTvSeatAvailable)?.visibility = View.GONE
        findViewById<TextView>(R.id.mTvSeatPause)?.visibility = View.GONE
        findViewById<TextView>(R.id.mTvSeatPreparing)?.visibility = View.GONE
    }

    /**
     * A positive value shows the pause label with the formatted time. Zero or less hides it for
     * the user's own seat. Other seats fall back to refreshPauseView, which may keep a plain pause
     * label while living with media type 3.
     */
    override fun updatePausing(pauseing: Int) {
        if (pauseing > 0) {
            findViewById<TextView>(R.id.mTvSeatPause)?.visibility = View.VISIBLE
            val sMin = formatPauseTime(pauseing)
            findViewById<TextView>(R.id.mTvSeatPause)?.setText(
                AppEnv.appContext()
                    .getString(R.string.live_pausing) + "\n" + sMin
            )
        } else {
            if (isSelf(mInfo?.uid)) {
                findViewById<TextView>(R.id.mTvSeatPause)?.visibility = View.GONE
            } else {
                refreshPauseView()
            }
        }
    }

    fun refreshPauseView() {
        // For example, another user's seat with liveStatus LIVING and mediaType 3 shows the pause
        // label without a time. The user's own seat is left as it is.
        if (mInfo?.liveStatus == LiveStatus.LIVING && mInfo?.mediaType == 3) {
            if (!isSelf(mInfo?.uid)) {
                findViewById<TextView>(R.id.mTvSeatPause)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.mTvSeatPause)?.setText(
                    AppEnv.appContext()
                        .getString(R.string.live_pausing)
                )
            }
        }
        // Runs after the living check, so an ended seat always ends with the pause label hidden.
        if (mInfo?.liveStatus == LiveStatus.END) {
            findViewById<TextView>(R.id.mTvSeatPause)?.visibility = View.GONE
        }

    }

    override fun updateGlobalMute(muteAll: Boolean) {
        this.mIsMuteAll = muteAll
        refreshMicStatus()
    }

    /**
     * Overlays are cleared before the new data is applied, so stale labels from the previous seat
     * state never stay visible.
     */
    override fun updateSeat(info: SeatData?) {
        hideSeatStatus()
        // This compares against the status stored by the previous call, which is why mPrevieStatus
        // is overwritten only afterwards. LIVING followed by END shows the toast once, and a
        // second END does not.
        if (mPrevieStatus == LiveStatus.LIVING && info?.liveStatus == LiveStatus.END) {
            ToastUtils.showToast(context, context.getString(R.string.live_full_screen_finish_tip), 0)
        }
        this.mInfo = info
        this.mPrevieStatus = info?.liveStatus

        refreshEndedViews()
        refreshMicStatus()

    }


    override fun updateMyLearnStatus(info: LearnStatusInfo?) {
        setMyPreparing(info?.preparingTime())
    }

    fun refreshEndedViews() {
        if (mInfo?.liveStatus == LiveStatus.END) {
            findViewById<TextView>(R.id.mTvSeatPause)?.visibility = View.GONE
            findViewById<TextView>(R.id.mTvSeatPreparing)?.visibility = View.GONE
            if (mRoleType == RoleType.Audience) {
                findViewById<TextView>(R.id.mTvSeatSitAnStudy)?.visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.mTvSeatAvailable)?.visibility = View.VISIBLE
            }
        }
        refreshPauseView()
    }

    fun refreshMicStatus() {
        // With no seat data, the icon is left untouched rather than hidden.
        if (mInfo == null) {
            return
        }
        var status = MicStatus.NONE
        // An ended seat hides the mic entirely (NONE), ahead of any mute check.
        if (mInfo?.liveStatus == LiveStatus.END) {
            showMicStatus(status)
            return
        }
        // A room-wide mute or an admin mute forces a closed icon whatever the media type or local
        // mute flag.
        if (mIsMuteAll || mInfo?.muteByAdmin == true) {
            status = MicStatus.CLOSE
            showMicStatus(status)
            return
        }
        // Media types 0 and 1 follow the local mute flag, 2 and 3 always show the mic closed
        when (mInfo?.mediaType) {
            0 -> {
                status = if (mInfo?.localIsMute == true) MicStatus.CLOSE else MicStatus.OPEN
                showMicStatus(status)
                return
            }
            2 -> {
                status = MicStatus.CLOSE
                showMicStatus(status)
                return
            }
            1 -> {
                status = if (mInfo?.localIsMute == true) MicStatus.CLOSE else MicStatus.OPEN
                showMicStatus(status)
                return
            }
            3 -> {
                status = MicStatus.CLOSE
                showMicStatus(status)
                return
            }
        }
    }

    /**
     * The requested status is recorded before the hide-mic check, so mMicStatus reflects the logic
     * even when the icon is suppressed.
     */
    fun showMicStatus(status: MicStatus) {
        this.mMicStatus = status
        if (LiveConfig.instance.isHideMic()) return
        when (status) {
            MicStatus.OPEN -> {
                findViewById<RelativeLayout>(R.id.mLlSeatMic)?.visibility =
                    View.VISIBLE
                var imgId = R.mipmap.live_icon_mic_white_open
                // The user's own seat takes its speaking state from mMySpeaking. Other seats look
                // up their uid, as a string, in the latest speaks map.
                if (mViewModel?.mySeatPosition == mInfo?.position) {
                    findViewById<ImageView>(R.id.mIvSeatMic)?.setImageResource(
                        if (!mMySpeaking) {
                            R.mipmap.live_icon_mic_white_open

                        } else {
                            R.mipmap.live_icon_mic_white_speaking
                        }
                    )

                } else {
                    findViewById<ImageView>(R.id.mIvSeatMic)?.let {
                        // A missing map or an unknown uid leaves the plain open icon.
                        if (mSpeaksMap?.isSpeaking(mInfo?.uid.toString()) == true) {
                            imgId = R.mipmap.live_icon_mic_white_speaking
                        }
                        it.setImageResource(
                            imgId
                        )
                    }

                }
            }
            MicStatus.CLOSE -> {
                findViewById<RelativeLayout>(R.id.mLlSeatMic)?.visibility =
                    View.VISIBLE
                findViewById<ImageView>(R.id.mIvSeatMic)?.setImageResource(R.mipmap.live_icon_mic_white_close)
            }
            MicStatus.SPEAKING -> {
                findViewById<RelativeLayout>(R.id.mLlSeatMic)?.visibility =
                    View.VISIBLE
                findViewById<ImageView>(R.id.mIvSeatMic)?.setImageResource(R.mipmap.live_icon_mic_white_speaking)
            }
            // NONE hides the whole mic area, which also removes its click target.
            MicStatus.NONE -> {
                findViewById<RelativeLayout>(R.id.mLlSeatMic)?.visibility =
                    View.GONE
            }
        }

    }
}
