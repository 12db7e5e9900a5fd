/*
 * A dialog shows one live-room seat occupant's profile and the actions on that seat: mic switch,
 * stopping the user, handing over admin, follow, partner, opening the user page and a menu. It
 * reads a SeatData and a BaseUserInfo from its arguments in initView, then shares three view
 * models with its parent fragment. Requests go out through those view models, and their LiveData
 * results come back into the bind and update methods. Seat change streams are filtered by uid and
 * position in onSeatUpdated before they redraw the profile, and onDestroyView clears the shared
 * user data.
 */
package com.solbevio.allstudy.module.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.helper.runWhenNetworkAvailable
import com.solbevio.allstudy.module.live.SeatData
import com.solbevio.allstudy.module.live.helper.LiveConfig
import com.solbevio.allstudy.module.live.helper.MicStatus
import com.solbevio.allstudy.module.live.helper.RoleType
import com.solbevio.allstudy.module.live.helper.isPlaceholderUid
import com.solbevio.allstudy.module.live.helper.toAvatarUrl
import com.solbevio.allstudy.module.live.repository.BaseUserInfo
import com.solbevio.allstudy.module.live.repository.RealUserInfo
import com.solbevio.allstudy.module.live.view.LiveProfileOperateView
import com.solbevio.allstudy.module.live.viewmodel.LiveSdkViewModel
import com.solbevio.allstudy.module.live.viewmodel.LiveUserViewModel
import com.solbevio.allstudy.module.live.viewmodel.LiveViewModel
import com.solbevio.allstudy.module.user.view.MultiFunctionButton
import com.solbevio.allstudy.ui.dialog.BaseDialogFragment
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import common.util.toast.ToastUtil
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager
import shared.study.app.live.profile.ProfileMenuEvent
import shared.study.app.live.profile.ui.LiveMicReporter
import shared.study.app.live.profile.ui.bindFollowStatus
import shared.study.app.live.profile.ui.bindPartnerStatus
import tv.athena.live.api.wath.LiveStatus

class LiveProfileDialog : BaseDialogFragment() {

    /**
     * Seat snapshot from the arguments, replaced by each matching update in onSeatUpdated; its uid
     * and position decide which updates apply.
     */
    private var seatData: SeatData? = null

    /**
     * Passed in with the arguments; gives the first nickname and avatar for another user's profile
     * and is compared against fresh data in bindRealUserInfo.
     */
    private var baseUserInfo: BaseUserInfo? = null

    /**
     * Latest fetched profile; the menu click reads its blockStatus and the debug toast reads its
     * follow and partner fields.
     */
    private var realUserInfo: RealUserInfo? = null

    // 用户id
    private var currentUid: Long? = null

    // 是否关注
    private var followStatus = -1

    // 伙伴状态
    private var partnerStatus = -1

    /**
     * Argument keys under which the caller stores the Serializable SeatData and BaseUserInfo.
     */
    companion object {
        const val KEY_LIVE_PROFILE_DIALOG_PARAMS = "KEY_LIVE_PROFILE_DIALOG_PARAMS"

        const val KEY_LIVE_PROFILE_DIALOG_USER_PARAMS = "KEY_LIVE_PROFILE_DIALOG_USER_PARAMS"
    }

    /**
     * All three view models come from the parent fragment's ViewModelStore, so they are the host's
     * own instances; requireParentFragment throws if the dialog is not shown as a child fragment.
     */
    private val sdkViewModelLazy = createViewModelLazy(LiveSdkViewModel::class, {
        requireParentFragment().viewModelStore
    })

    private val liveViewModelLazy = createViewModelLazy(LiveViewModel::class, {
        requireParentFragment().viewModelStore
    })

    private val liveUserViewModelLazy = createViewModelLazy(LiveUserViewModel::class, {
        requireParentFragment().viewModelStore
    })

    private val liveUserViewModel by liveUserViewModelLazy

    private val liveViewModel by liveViewModelLazy

    private val liveSdkViewModel by sdkViewModelLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_live_profile, container, false)
    }

    /**
     * The shared LiveUserViewModel outlives this dialog, so it is told to clearData before the
     * view goes away.
     */
    override fun onDestroyView() {
        liveUserViewModel.clearData()
        realUserInfo = null
        super.onDestroyView()
    }

    /**
     * initView runs here rather than earlier because every step in it goes through requireView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.info("LiveProfileDialog") { "onViewCreated" }
        initView()
    }

    /**
     * Shows another user's seat; the name and avatar come only from the argument BaseUserInfo,
     * while the mic state is worked out from the current seatData.
     */
    private fun updateOtherProfile() {
        Logger2.info("LiveProfileDialog") { "updateOtherProfile" }
        baseUserInfo?.let { baseUserInfo ->
            requireView().findViewById<TextView>(R.id.mTvProfileNickName)?.text = baseUserInfo.nickname
            ImageManager.loadImage(
                context,
                requireView().findViewById(R.id.mIvProfileCover),
                baseUserInfo.avatar.toAvatarUrl(),
                R.mipmap.icon_default_cover,
                R.mipmap.icon_default_cover
            )
        }

        // For the Admin role, the switch shows open unless muteByAdmin is true. For other roles it
        // shows open only if all mics are not muted, muteByAdmin is not true, mediaType is 0 or 1
        // and localIsMute is exactly false. For example, mediaType 2 or localIsMute null gives
        // CLOSE.
        if (liveSdkViewModel.roleType() == RoleType.Admin) {
            requireView().findViewById<LiveProfileOperateView?>(R.id.mOperateMic)?.setOpen(seatData?.muteByAdmin != true, true)
        } else {
            if (liveSdkViewModel.allMicMuted().value != true && seatData?.muteByAdmin != true) {
                if (seatData?.mediaType == 0 ||
                    seatData?.mediaType == 1) {
                    if (seatData?.localIsMute == false) {
                        applyMicStatus(MicStatus.OPEN)
                    } else {
                        applyMicStatus(MicStatus.CLOSE)
                    }
                } else {
                    applyMicStatus(MicStatus.CLOSE)
                }
            } else {
                applyMicStatus(MicStatus.CLOSE)
            }
        }
    }

    /**
     * Asks for the seat user's info, then re-attaches the follow observer; removeObservers first
     * keeps repeated calls from refreshPanels and partnerResult from stacking observers.
     */
    private fun observeFollowStatus() {
        liveUserViewModel.requestUserInfo(seatData?.uid)
        liveUserViewModel.followStatus.removeObservers(viewLifecycleOwner)
        liveUserViewModel.followStatus.observe(viewLifecycleOwner) {
            it?.let {
                // A code of 0 applies the returned follow status; any other code only shows its
                // msg as a toast.
                if (it.code == 0) {
                    applyFollowStatus(it.result.followStatus)
                } else {
                    ToastUtil.show(it.msg)
                }
            }
        }
    }

    /**
     * The click handlers read followStatus and partnerStatus at click time, so they send whatever
     * applyFollowStatus and bindRealUserInfo last stored; a missing seat sends uid 0.
     */
    private fun bindActionButtons() {
        requireView().findViewById<MultiFunctionButton>(R.id.mTvLiveFollow).setOnClickListener {
            liveUserViewModel.followOrUnFollowSomeOne(seatData?.uid ?: 0L, followStatus)
        }
        requireView().findViewById<MultiFunctionButton>(R.id.mTvLivePartner).setOnClickListener {
            liveUserViewModel.operatePartner(seatData?.uid ?: 0L, partnerStatus)
        }
    }

    private fun initView() {
        // The safe casts give null when an argument is missing or of another type, and later steps
        // then fall back to 0 or skip.
        seatData = arguments?.getSerializable(KEY_LIVE_PROFILE_DIALOG_PARAMS) as? SeatData
        baseUserInfo = arguments?.getSerializable(KEY_LIVE_PROFILE_DIALOG_USER_PARAMS) as? BaseUserInfo
        // The menu, follow and partner buttons stay hidden until bindRealUserInfo receives a
        // profile.
        requireView().findViewById<ImageView>(R.id.mIvProfileMenu).visibility = View.GONE
        requireView().findViewById<MultiFunctionButton?>(R.id.mTvLiveFollow)?.visibility = View.GONE
        requireView().findViewById<MultiFunctionButton?>(R.id.mTvLivePartner)?.visibility = View.GONE
        requireView().findViewById<ImageView?>(R.id.mIvProfileClose)?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        requireView().findViewById<ImageView?>(R.id.mIvProfileMenu)?.setOnClickListener {
            Logger2.info("LiveProfileDialog"){ "mIvProfileMenu $seatData $realUserInfo" }
            // The host reacts to the posted event, which carries the uid and whether blockStatus
            // equals 1; the dialog then closes at once.
            liveViewModel.profileMenuEvent().postValue(ProfileMenuEvent(true, seatData?.uid, realUserInfo?.blockStatus == 1))
            dismissAllowingStateLoss()
        }

        /*麦位管理*/
        if (!LiveConfig.isHideMic()) {
            // The mic control is only made visible here; when isHideMic is true its visibility
            // stays as the layout sets it.
            requireView().findViewById<LiveProfileOperateView>(R.id.mOperateMic).visibility = View.VISIBLE
        }

        requireView().findViewById<LiveProfileOperateView?>(R.id.mOperateMic)?.initConfig(getString(R.string.live_close), R.drawable.selector_btn_live_black_mic)
        requireView().findViewById<LiveProfileOperateView?>(R.id.mOperateMic)?.apply {
            Logger2.info("LiveProfileDialog"){ "mOperateMic $seatData" }
            setOnClickListener {
                // isOpen is read before switchMic, so the report carries the state from before the
                // switch; a missing seat switches position 0.
                val isOpen = requireView().findViewById<LiveProfileOperateView>(R.id.mOperateMic).isOpen()
                LiveMicReporter.reportMicSwitch(isOpen, seatData?.uid.isPlaceholderUid(), "2")
                liveSdkViewModel.switchMic(seatData?.position ?: 0)
            }
        }

        /*停用身份*/
        requireView().findViewById<LiveProfileOperateView?>(R.id.mOperateOffline)?.initConfig(getString(R.string.live_stop), R.mipmap.live_icon_profile_people_offline)
        requireView().findViewById<LiveProfileOperateView?>(R.id.mOperateOffline)?.setOnClickListener {
            Logger2.info("LiveProfileDialog"){ "mOperateOffline $seatData" }
            // The event is reported before the network check, so it is sent even when the stop
            // never runs.
            ReportManager.report(
                EventBuilder.create()
                    .eventId("20201")
                    .label("0002")
            )
            // The stop and the dismiss happen only inside runWhenNetworkAvailable, and only when
            // the seat has a uid.
            runWhenNetworkAvailable {
                seatData?.uid?.let {  liveUid ->
                    liveSdkViewModel.stopUser(liveUid)
                    dismissAllowingStateLoss()
                }
            }
        }

        /*设为管理*/
        requireView().findViewById<LiveProfileOperateView?>(R.id.mOperateAdmin)?.initConfig(getString(R.string.live_transfer_admin), R.mipmap.live_icon_profile_admin_priority)
        requireView().findViewById<LiveProfileOperateView?>(R.id.mOperateAdmin)?.setOnClickListener {
            Logger2.info("LiveProfileDialog"){ "mOperateAdmin $seatData" }
            ReportManager.report(
                EventBuilder.create()
                    .eventId("20201")
                    .label("0003")
            )
            // Unlike the stop, the admin handover has no network check; it posts the uid for the
            // host to act on and closes.
            seatData?.uid?.let { liveUid ->
                liveViewModel.transferAdminUid().postValue(liveUid)
                dismissAllowingStateLoss()
            }
        }

        /*调试信息*/
        requireView().findViewById<TextView?>(R.id.mTvProfileNickName)?.setOnClickListener {
            // The nickname tap shows seat, follow, partner and admin data only in debug builds.
            if (AppEnv.isDebug()) {
                ToastUtil.show("${seatData}\nfollow=${realUserInfo?.followStatus} partner=${realUserInfo?.partnerStatus}\nadmin=${liveSdkViewModel.adminUid()}")
            }
        }

        requireView().findViewById<ImageView?>(R.id.mIvProfileCover)?.setOnClickListener {
            EvneLorManager.serviceProvider.navService().toUserPage(seatData?.uid ?: 0L)
            dismissAllowingStateLoss()
        }

        // The listener makes the overlay clickable, so taps that reach it are consumed while it
        // shows.
        requireView().findViewById<RelativeLayout?>(R.id.mRlProfileLoading)?.setOnClickListener {
            Logger2.info("LiveProfileDialog"){ "mRlProfileLoading click" }
        }

        liveUserViewModel.realUserInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                bindRealUserInfo(it)
            }
        }
        // After a partner change the follow data is fetched again, and the flag is reset to false
        // so a re-attached observer does not receive the same true and refetch.
        liveUserViewModel.partnerResult.observe(viewLifecycleOwner) {
            if (it) {
                // 更新状态
                observeFollowStatus()
                liveUserViewModel.partnerResult.postValue(false)
            }
        }
        liveUserViewModel.isLoading.observe(viewLifecycleOwner) { updateLoadingOverlay() }
        liveSdkViewModel.loading().observe(viewLifecycleOwner) { updateLoadingOverlay() }
        // currentUid holds the admin uid that refreshPanels checks; adminUidChanged updates it
        // later.
        currentUid = liveSdkViewModel.adminUid()
        bindActionButtons()
        refreshPanels()
        observeSeatData()
    }

    /** Both loading sources share the overlay: it shows while either of them runs. */
    private fun updateLoadingOverlay() {
        // With isLoading false and the SDK loading true, busy is true and the overlay shows; it
        // hides only when both are not true.
        val busy = liveUserViewModel.isLoading.value == true || liveSdkViewModel.loading().value == true
        requireView().findViewById<RelativeLayout>(R.id.mRlProfileLoading).visibility = if (busy) View.VISIBLE else View.GONE
    }

    private fun refreshPanels() {
        val myUid = EvneLorManager.serviceProvider.accountService().uid
        // The stop and admin actions show only when the admin uid is set, above 0 and equal to the
        // logged-in uid; for example 0 and 0 gives false.
        val isAdmin = currentUid != null && currentUid == myUid && (currentUid ?: 0L) > 0
        // 停用身份
        // 设为管理
        if (isAdmin) {
            requireView().findViewById<LiveProfileOperateView?>(R.id.mOperateOffline)?.visibility = View.VISIBLE
            requireView().findViewById<LiveProfileOperateView?>(R.id.mOperateAdmin)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<LiveProfileOperateView?>(R.id.mOperateOffline)?.visibility = View.GONE
            requireView().findViewById<LiveProfileOperateView?>(R.id.mOperateAdmin)?.visibility = View.GONE
        }

        // A placeholder seat hides every user action and shows the study text instead; a real user
        // triggers the profile fetch.
        if (seatData?.uid.isPlaceholderUid()) {
            requireView().findViewById<ImageView?>(R.id.mIvProfileMenu)?.visibility = View.GONE
            requireView().findViewById<LiveProfileOperateView?>(R.id.mOperateOffline)?.visibility = View.GONE
            requireView().findViewById<LiveProfileOperateView?>(R.id.mOperateAdmin)?.visibility = View.GONE
            requireView().findViewById<MultiFunctionButton?>(R.id.mTvLiveFollow)?.visibility = View.GONE
            requireView().findViewById<MultiFunctionButton?>(R.id.mTvLivePartner)?.visibility = View.GONE
            requireView().findViewById<TextView?>(R.id.mTvLiveStudyDesc)?.visibility = View.VISIBLE
        } else {
            observeFollowStatus()
            requireView().findViewById<TextView?>(R.id.mTvLiveStudyDesc)?.visibility = View.GONE
        }
    }

    /**
     * The four seat streams all go through onSeatUpdated, which drops updates for other seats; a
     * mute-all change re-runs it on the current seatData.
     */
    private fun observeSeatData() {
        liveSdkViewModel.seatStatusChanged().observe(viewLifecycleOwner) {
            onSeatUpdated(it)
        }
        liveSdkViewModel.seatStreamChanged().observe(viewLifecycleOwner) {
            onSeatUpdated(it)
        }

        liveSdkViewModel.seatMicChanged().observe(viewLifecycleOwner) {
            onSeatUpdated(it)
        }
        liveSdkViewModel.seatMuteChanged().observe(viewLifecycleOwner) {
            onSeatUpdated(it)
        }

        liveSdkViewModel.allMicMuted().observe(viewLifecycleOwner) {
            seatData?.let { seatData -> onSeatUpdated(seatData) }
        }

        liveSdkViewModel.adminUidChanged().observe(viewLifecycleOwner) {
            // Panels are rebuilt only when the admin uid really changes.
            if (currentUid != it) {
                currentUid = it
                refreshPanels()
            }
        }
    }

    /**
     * 个人信息
     */
    private fun updateMyProfile() {
        Logger2.info("LiveProfileDialog") { "updateMyProfile" }

        // Your own seat takes the mic state from the SDK and the name, avatar and study text from
        // the user service, not from the seat.
        requireView().findViewById<LiveProfileOperateView>(R.id.mOperateMic).setOpen(liveSdkViewModel.isMicOpen(), false)

        requireView().findViewById<TextView?>(R.id.mTvLiveStudyDesc)?.text = EvneLorManager.serviceProvider.userService().userStudyDeclaration
        requireView().findViewById<TextView?>(R.id.mTvProfileNickName)?.text = EvneLorManager.serviceProvider.userService().nickName
        ImageManager.loadImage(
            context,
            requireView().findViewById(R.id.mIvProfileCover),
            EvneLorManager.serviceProvider.userService().userAvatar.toAvatarUrl(),
            R.mipmap.icon_default_cover,
            R.mipmap.icon_default_cover
        )
    }

    private fun onSeatUpdated(seatData: SeatData) {
        // An update counts only if its uid is above 0 and both uid and position match the shown
        // seat. For example, a shown seat at position 3 with uid 100 ignores an update for uid 100
        // at position 4.
        if (seatData.uid > 0 && seatData.uid == this.seatData?.uid && seatData.position == this.seatData?.position) {
            // An END live status closes the dialog instead of redrawing it.
            if (seatData.liveStatus == LiveStatus.END) {
                dismissAllowingStateLoss()
                Logger2.info("LiveProfileDialog") { "updateSteam dismissAllowingStateLoss ${this.seatData} $seatData" }
            } else {
                Logger2.info("LiveProfileDialog") { "updateSteam $seatData" }
                this.seatData = seatData
                if (seatData.uid == EvneLorManager.serviceProvider.accountService().uid) {
                    updateMyProfile()
                } else {
                    updateOtherProfile()
                }
            }
        }
    }

    /**
     * MicStatus values other than OPEN and CLOSE leave the switch as it is.
     */
    private fun applyMicStatus(status: MicStatus) {
        when (status) {
            MicStatus.OPEN -> {
                requireView().findViewById<LiveProfileOperateView>(R.id.mOperateMic).setOpen(true)
            }
            MicStatus.CLOSE -> {
                requireView().findViewById<LiveProfileOperateView>(R.id.mOperateMic).setOpen(false)
            }
            else -> {
            }
        }
    }

    private fun bindRealUserInfo(realUserInfo: RealUserInfo) {
        this.realUserInfo = realUserInfo

        // The overlay is hidden here directly, but a later loading change can show it again
        // through updateLoadingOverlay.
        requireView().findViewById<RelativeLayout>(R.id.mRlProfileLoading).visibility = View.GONE
        requireView().findViewById<MultiFunctionButton?>(R.id.mTvLiveFollow)?.visibility = View.VISIBLE
        requireView().findViewById<MultiFunctionButton?>(R.id.mTvLivePartner)?.visibility = View.VISIBLE
        requireView().findViewById<ImageView?>(R.id.mIvProfileMenu)?.visibility = View.VISIBLE
        requireView().findViewById<TextView?>(R.id.mTvProfileNickName)?.text = realUserInfo.userInfo?.nickname

        applyFollowStatus(realUserInfo.followStatus)
        // A null partner status is stored as 0 for the partner click, while the raw value goes to
        // bindPartnerStatus.
        partnerStatus = realUserInfo.partnerStatus ?: 0
        requireView().findViewById<MultiFunctionButton>(R.id.mTvLivePartner).bindPartnerStatus(realUserInfo.partnerStatus)
        ImageManager.loadImage(
            context,
            requireView().findViewById(R.id.mIvProfileCover),
            realUserInfo.userInfo?.avatar.toAvatarUrl(),
            R.mipmap.icon_default_cover,
            R.mipmap.icon_default_cover
        )

        realUserInfo.userInfo?.let {
            // When the fetched avatar or nickname differs from the argument data, a new
            // BaseUserInfo is pushed with the argument uid, or 0, and empty strings in place of
            // nulls.
            if (it.avatar != baseUserInfo?.avatar || it.nickname != baseUserInfo?.nickname) {
                liveUserViewModel.setBaseUserInfo(BaseUserInfo(uid = baseUserInfo?.uid ?: 0, nickname = it.nickname ?: "", avatar = it.avatar ?: ""))
            }
        }
    }

    /**
     * A null status is stored as 0, and the follow click then sends that value.
     */
    private fun applyFollowStatus(followStatus: Int?) {
        this.followStatus = followStatus ?: 0
        requireView().findViewById<MultiFunctionButton>(R.id.mTvLiveFollow).bindFollowStatus(this.followStatus)
    }
}
