/*
 * Runs the study room screen. onCreate reads the room's LiveParams, gives its sid and topic to the
 * view models, starts the room info refresh, and registers for bus messages and the back key.
 * onViewCreated binds the title, the loading dialog, the user strip, the sound tip, the menus and
 * the one-shot room events. onSeatAreaCreated, called by the child seat fragment, binds the
 * four-seat view and the large seat view. LiveRoomState.inRoom is true from onCreate until
 * onDestroy.
 */
package com.solbevio.allstudy.module.live

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.core.event.bus.ComponentRegistry
import base.network.api.model.entity.MyLearnData
import com.solbevio.allstudy.MainActivityViewModel
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.helper.hasPermission
import com.solbevio.allstudy.module.home.helper.runWhenNetworkAvailable
import com.solbevio.allstudy.module.live.adapter.LiveOnlineUserAdapter
import com.solbevio.allstudy.module.live.dialog.ILiveBottomMenu
import com.solbevio.allstudy.module.live.dialog.LiveBottomMenuDialog
import com.solbevio.allstudy.module.live.dialog.LiveMusicDialog
import com.solbevio.allstudy.module.live.dialog.LiveNotificationDialog
import com.solbevio.allstudy.module.live.helper.ILiveManagerListener
import com.solbevio.allstudy.module.live.helper.LiveConfig
import com.solbevio.allstudy.module.live.helper.RoleType
import com.solbevio.allstudy.module.live.helper.SeatStatus
import com.solbevio.allstudy.module.live.helper.TimingType
import com.solbevio.allstudy.module.live.helper.isMyUid
import com.solbevio.allstudy.module.live.repository.BaseUserInfo
import com.solbevio.allstudy.module.live.sdk.LiveMidPlatformImpl
import com.solbevio.allstudy.module.live.timing.viewmodel.LiveTimingViewModel
import com.solbevio.allstudy.module.live.todoList.LiveTodoListDialogFragment
import com.solbevio.allstudy.module.live.view.ISeatClickListener
import com.solbevio.allstudy.module.live.view.LiveItemFullSeatView
import com.solbevio.allstudy.module.live.view.LiveNormalSeatView
import com.solbevio.allstudy.module.live.view.LiveStartTodoView
import com.solbevio.allstudy.module.live.view.LiveSubOperateView
import com.solbevio.allstudy.module.live.viewmodel.LiveSdkViewModel
import com.solbevio.allstudy.module.live.viewmodel.LiveUserViewModel
import com.solbevio.allstudy.module.live.viewmodel.LiveViewModel
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.LiveParams
import core.live.app.util.room.LiveRoomState
import lib.live.core.room.notify.event.WarnBanEvent
import shared.core.kit.AppEnv

import shared.core.kit.logging.logger.Logger2
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.live.api.wath.LiveStatus

/**
 * The live study room, opened with its [LiveParams] under "KEY_LIVE_PARAMS": the four seats (in the
 * child [LiveAllSeatFragment]), the seated users, the room's sound switch, the todo timer, white
 * noise, the menus and dialogs of the room, and leaving it.
 */
class LiveFragment : Fragment(), ISeatClickListener, ILiveManagerListener {

    val mMiddleViewModel by createViewModelLazy(LiveSdkViewModel::class, LiveFragmentViewModelsStore2(LiveFragmentViewModelsFragment1(this)))
    val mLiveViewModel by createViewModelLazy(LiveViewModel::class, LiveFragmentViewModelsStore4(LiveFragmentViewModelsFragment3(this)))
    val mLiveUserViewModel by createViewModelLazy(LiveUserViewModel::class, LiveFragmentViewModelsStore6(LiveFragmentViewModelsFragment5(this)))
    val mTimingViewModel by createViewModelLazy(LiveTimingViewModel::class, LiveFragmentViewModelsStore8(LiveFragmentViewModelsFragment7(this)))

    /** The activity's view model: a todo picked in the todo list starts the room's timer. */
    private val mMainViewModel by lazy {
        // This is wrapped in lazy because requireActivity fails before the fragment is attached;
        // it is first read in onCreate.
        createViewModelLazy(MainActivityViewModel::class, LiveFragmentActivityStore(requireActivity()), LiveFragmentActivityFactory(requireActivity())).value
    }

    /** The room's notice dialog (leave, finish, transfer, block, lost seat), made on first use. */
    val roomDialog by lazy(LiveFragmentLiveRoomDialogFactory)
    /**
     * Each dialog is created on first use, and later shows reuse the same instance.
     */
    val mProfileDialog by lazy(ProfileDialogProvider)
    private val mDebugDialog by lazy(LiveFragmentLiveDebugDialogFactory)
    private val mPermissionDialog by lazy(LiveFragmentHomePermissionFactory)
    private val mLoadingDialog by lazy(LoadingDialogProvider)
    private val mEndDialog by lazy(LiveTimingEndDialogProvider)
    private val mTodoListDialog by lazy(LiveTodoListDialogProvider)
    /**
     * Lazy, so that requireContext is called only once the fragment is attached.
     */
    private val mOnlineUserAdapter by lazy { LiveOnlineUserAdapter(requireContext()) }

    /**
     * Set by onSeatAreaCreated, so these stay null until the child seat fragment has made its
     * view.
     */
    private var mNormalSeatView: LiveNormalSeatView? = null
    private var mFullSeatView: LiveItemFullSeatView? = null
    /**
     * The 1-based position of the seat shown in the large view, or -1 while the four seats are
     * shown. Seat updates reach the large view only for this position.
     */
    private var mFullSeatPosition = -1
    /**
     * Records whether the loading dialog is shown, so updateLoading shows or dismisses it only
     * when the busy state changes.
     */
    private var mLoadingShown = false

    /** A room the user creates is started with sid 0: it follows the sid that the platform gives it. */
    private val sidObserver = Observer<String?> { text -> text?.toLongOrNull()?.takeIf { it > 0 }?.let { mLiveViewModel.sid = it } }
    /**
     * Read once, when the fragment is created. If the platform has no room component manager this
     * is null, and the sid is never followed.
     */
    private val channelInfo = LiveMidPlatformImpl.mLiveRoomComponentManager?.getChannelInfo()

    /** The room menu's and the profile menu's actions. */
    private val mBottomMenuListener = object : ILiveBottomMenu {
        override fun onReportUid(uid: Long) = mLiveUserViewModel.reportUser(uid)

        // Blocking goes through the fragment's own onBlockUid, not through mLiveUserViewModel like
        // the reports.
        override fun onBlockUid(uid: Long, blocked: Boolean) = this@LiveFragment.onBlockUid(uid, blocked)

        // The room report and the topic report differ only in the type string sent with the room's
        // current sid.
        override fun onReportLive() = mLiveUserViewModel.reportRoom(mLiveViewModel.sid, "2")

        override fun onReportTopic() = mLiveUserViewModel.reportRoom(mLiveViewModel.sid, "1")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onDestroy clears this flag again, so it is true for the whole life of the fragment.
        LiveRoomState.inRoom = true
        // A picked todo starts the timer once: observed for the fragment's life, so a view made again (back from the timing screen) doesn't restart it.
        val todoObserver = LiveFragmentTodoObserver<Any>(this)
        mMainViewModel.todoDetail.observe(this, todoObserver)
        LiveTodoListDialogFragment.getSelectedTodo().observe(this, todoObserver)
        // Missing arguments, or ones of the wrong type, give null. The view models then keep their
        // own sid, roomId and title.
        val params = arguments?.getSerializable("KEY_LIVE_PARAMS") as? LiveParams
        Logger2.info(TAG) { "onCreate $params" }
        params?.let {
            // The same sid goes to both view models: mLiveViewModel uses it for reports, and
            // mMiddleViewModel keeps it as its roomId.
            mLiveViewModel.sid = it.sid
            mMiddleViewModel.roomId = it.sid
            mMiddleViewModel.titleLiveData.value = it.topic
        }
        // Only text that parses to a positive number replaces the sid. For example, "123" sets
        // 123, while "0", null or non-numeric text is ignored. The observer is removed in
        // onDestroy.
        channelInfo?.addObserver(sidObserver)
        mMiddleViewModel.refreshRoomInfo()
        // onDestroy undoes this registration.
        ComponentRegistry.register(this)
        // The callback is tied to this fragment's lifecycle. Back never pops the room directly; it
        // goes through leaveRoom and its dialogs.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = leaveRoom()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_live, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.mTvLiveTitle)
        // Observers here use viewLifecycleOwner, so a view made again does not keep the old view's
        // observers.
        mMiddleViewModel.titleLiveData.observe(viewLifecycleOwner) { title.text = it }
        // A long press opens the debug dialog only when AppEnv.isDebug() is true. Returning true
        // consumes the press either way.
        title.setOnLongClickListener { if (AppEnv.isDebug()) showDebugDialog(); true }
        // Two sources of busy state share one dialog. Each change in either source re-checks both
        // in updateLoading.
        mMiddleViewModel.loading().observe(viewLifecycleOwner) {
            Logger2.info(TAG, LiveFragmentMiddleLoadingLog(it))
            updateLoading()
        }
        mLiveUserViewModel.isBusy.observe(viewLifecycleOwner) {
            Logger2.info(TAG, LiveFragmentLiveUserLoadingLog(it))
            updateLoading()
        }
        // Only a value of true closes the room; false or null leaves it open.
        mMiddleViewModel.closeLiveData.observe(viewLifecycleOwner) { if (it == true) findNavController().popBackStack() }

        val users = view.findViewById<RecyclerView>(R.id.mRvLiveOnlineUser)
        users.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        users.adapter = mOnlineUserAdapter
        mOnlineUserAdapter.setOnOnlineUserListener(LiveFragmentOnlineUserListener(this))
        // Null entries are dropped, and the list is passed on with the current admin uid.
        mMiddleViewModel.userList.observe(viewLifecycleOwner) { list ->
            mOnlineUserAdapter.updateOnlineUsers(list.filterNotNull(), mMiddleViewModel.adminUid())
        }
        mLiveUserViewModel.baseUserInfo.observe(viewLifecycleOwner) { mOnlineUserAdapter.updateBaseUserInfo(it) }

        // The room's sound: the tip tells its state and switches it.
        val muteTip = view.findViewById<TextView>(R.id.mTvLiveMuteTip)
        muteTip.setOnClickListener(LiveFragmentMuteTipClickListener(this))
        // The value is read as muted, so true shows the sound-off text. The tip is made visible
        // when the first value arrives.
        mLiveViewModel.liveStatus().observe(viewLifecycleOwner) { muted ->
            muteTip.setText(if (muted) R.string.live_room_sound_off else R.string.live_room_sound_on)
            muteTip.visibility = View.VISIBLE
        }

        view.findViewById<View>(R.id.mLiveFinishOperate).setOnClickListener {
            Logger2.info(TAG, LiveFragmentFinishOperateLog)
            // The finish button and the back key both go through leaveRoom.
            leaveRoom()
        }
        view.findViewById<View>(R.id.mTvLiveMore).setOnClickListener {
            // Every tap builds a new menu dialog, which is filled with the room actions once it is
            // shown.
            showBottomMenu { updateLiveType(mBottomMenuListener) }
        }
        // Each event is shown once: it is marked handled, so a view made again (back from a page) doesn't show it again.
        mLiveViewModel.profileMenuEvent().observe(viewLifecycleOwner) { event ->
            if (event?.show == true) {
                // The event is written back with show set to false before the menu opens, so this
                // observer, and any later one, skips it.
                mLiveViewModel.profileMenuEvent().value = event.copy(show = false)
                showBottomMenu { updateProfileType(event.uid, event.isBlock, mBottomMenuListener) }
            }
        }
        mLiveViewModel.transferAdminUid().observe(viewLifecycleOwner) { uid ->
            if (uid != null && uid > 0) {
                // The uid is reset to 0 first, and this observer ignores 0, so each transfer
                // request opens the dialog once. The uid is kept in transferTargetUid before the
                // dialog opens.
                mLiveViewModel.transferAdminUid().value = 0L
                mLiveViewModel.transferTargetUid().value = uid
                showRoomDialog(3, null)
            }
        }
        mLiveViewModel.loseSeat.observe(viewLifecycleOwner) { reason ->
            if (reason != null) {
                // The value is cleared to null before the dialog opens, so the same seat loss is
                // not shown twice. The reason is passed on to the dialog.
                mLiveViewModel.loseSeat.value = null
                showRoomDialog(4, reason)
            }
        }
        // Any text that is not blank opens the dialog.
        mLiveViewModel.youngForbid.observe(viewLifecycleOwner) { if (!it.isNullOrBlank()) showRoomDialog(6, null) }

        initOperates(view)
        initTiming(view)
    }

    /** The seat area's views, once the child [LiveAllSeatFragment] has made them. */
    fun onSeatAreaCreated(seatFragment: Fragment, view: View) {
        // Called from the child's onViewCreated, so this runs each time the seat area's view is
        // made. The view references and the large-seat position are reset each time.
        val normal = view.findViewById<LiveNormalSeatView>(R.id.mLiveNormalSeat)
        val full = view.findViewById<LiveItemFullSeatView>(R.id.mLiveFullSeat)
        mNormalSeatView = normal
        mFullSeatView = full
        // A new seat area starts on the four-seat view, so no seat is shown large.
        mFullSeatPosition = -1
        normal.initConfig(this, seatFragment)
        full.initConfig(this, seatFragment, true)
        // These observers use the seat fragment's view lifecycle, so they end when the seat area's
        // view is destroyed, not when this fragment's view is.
        val owner = seatFragment.viewLifecycleOwner
        // Each seat's own value, so that a seat area made again (back from a page) shows all four at once.
        mMiddleViewModel.seatList.forEach { seatData ->
            seatData.observe(owner) { seat ->
                if (seat.position in 1..LiveSdkViewModel.SEAT_COUNT) normal.updateSeat(seat.position, seat)
                // The large view follows only the seat it shows. With mFullSeatPosition at -1, no
                // seat matches.
                if (seat.position == mFullSeatPosition) full.updateSeat(seat)
            }
        }
        mMiddleViewModel.roleChanged().observe(owner) {
            normal.updateRoleType(it)
            full.updateRoleType(it)
            // this.view is the room's view, not the seat area's. The mic button is hidden for the
            // audience and shown for every other role.
            this.view?.findViewById<View>(R.id.mLiveOperateMic)?.visibility = if (it == RoleType.Audience) View.GONE else View.VISIBLE
        }
        mMiddleViewModel.allMicMuted().observe(owner) {
            normal.updateGlobalMute(it)
            full.updateGlobalMute(it)
        }
        mMiddleViewModel.adminUidChanged().observe(owner) { onAdminCallBack(it) }
        mTimingViewModel.tomatoCount.observe(owner) {
            // The seat shows my learning state, built from my seat position poi and the tomato
            // count.
            normal.updateMyLearnStatus(MyLearnData(mMiddleViewModel.poi, it, null))
        }
        // The seconds reach the seat only while the timer is paused; every other timing type
        // ignores them.
        mTimingViewModel.totalSeconds.observe(owner) { seconds ->
            if (mTimingViewModel.currentTimingType == TimingType.Pause) normal.updatePausing(mMiddleViewModel.poi, seconds.toInt())
        }
        // The seats are requested after all of the observers above are attached.
        mMiddleViewModel.refreshSeats()
    }

    /** The owner changed: the owner's label moves to the owner's seat and the user list. */
    override fun onAdminCallBack(uid: Long) {
        // adminPoi is a 1-based seat position; subtracting 1 gives the index the seat view takes,
        // so seat 1 becomes index 0.
        mNormalSeatView?.handleAdminTipVisible(mMiddleViewModel.adminPoi - 1)
        // If no user list has arrived yet, an empty list is used, and the new uid is passed on as
        // the admin.
        mOnlineUserAdapter.updateOnlineUsers(mMiddleViewModel.userList.value.orEmpty().filterNotNull(), uid)
    }

    /** A seat: an empty one is taken (with the camera and mic allowed), a taken one is shown large. */
    override fun onSeatClick(position: Int?) {
        // An unknown position, or a seat with no data yet, does nothing.
        val seat = seatAt(position) ?: return
        // A seat counts as empty when it has no user (uid 0 or less) or when its live has ended.
        if (seat.uid <= 0 || seat.liveStatus == LiveStatus.END) {
            // An empty seat can be taken only while the seat status is CANTAKE; otherwise the tap
            // does nothing.
            if (mMiddleViewModel.seatStatus() != SeatStatus.CANTAKE) return
            // The camera permission is always required. The record-audio permission is required
            // only when LiveConfig.isHideMic() is false.
            if (hasPermission(requireContext(), Manifest.permission.CAMERA) &&
                (LiveConfig.isHideMic() || hasPermission(requireContext(), Manifest.permission.RECORD_AUDIO))
            ) {
                mMiddleViewModel.takeSeat(seat.position)
            } else {
                // If a permission is missing, the permission dialog opens instead and the seat is
                // not taken.
                mPermissionDialog.show(childFragmentManager, "HomePermissionDialog")
            }
            return
        }
        // A taken seat replaces the four seats with the large view of that seat. The position is
        // stored so later updates of that seat reach the large view.
        mFullSeatPosition = seat.position
        mFullSeatView?.updateSeat(seat)
        mFullSeatView?.visibility = View.VISIBLE
        mNormalSeatView?.visibility = View.GONE
    }

    /** The large seat: a tap goes back to the four seats. */
    override fun onItemClick(position: Int?, isFull: Boolean) {
        // Any tap on the large view goes back, whatever the position or isFull.
        mFullSeatPosition = -1
        mFullSeatView?.visibility = View.GONE
        mNormalSeatView?.visibility = View.VISIBLE
    }

    /** A seat's mic: the own one is switched, another user's opens that user's card. */
    override fun onMicClick(position: Int?) {
        val seat = seatAt(position) ?: return
        // Tapping your own seat switches your mic. Another user's seat opens that user's card. An
        // empty seat (uid 0 or less) does nothing.
        if (isMyUid(seat.uid)) mMiddleViewModel.switchMic(seat.position) else if (seat.uid > 0) showUserDetail(seat, null)
    }

    /**
     * Positions are 1-based, so seat 1 is seatList[0]. Null, 0 or a position out of range gives
     * null.
     */
    private fun seatAt(position: Int?) = position?.let { mMiddleViewModel.seatList.getOrNull(it - 1)?.value }

    /** The card of the user on [seat]. */
    fun showUserDetail(seat: SeatData, userInfo: BaseUserInfo?) {
        // If no user info has been fetched, a placeholder is used with the seat's uid and two
        // empty strings.
        showProfileDialog(seat, userInfo ?: BaseUserInfo(seat.uid, "", ""))
    }

    private fun initOperates(view: View) {
        view.findViewById<LiveSubOperateView>(R.id.mLiveOperateMic).apply {
            initConfig(getString(R.string.live_operate_mic), R.drawable.selector_btn_live_black_mic)
            // The open state follows micEnabled; null counts as closed.
            mMiddleViewModel.micController.micEnabled.observe(viewLifecycleOwner) { setOpen(it == true) }
            // Only a seated user (poi above 0) can switch, and the switch acts on that user's own
            // seat.
            setOnClickListener { if (mMiddleViewModel.poi > 0) mMiddleViewModel.switchMic(mMiddleViewModel.poi) }
        }
        view.findViewById<LiveSubOperateView>(R.id.mLiveOperateMusic).apply {
            initConfig(getString(R.string.live_timing_white_noise), R.drawable.live_icon_music)
            // The button shows as open whenever a white-noise url is set. The url is read again on
            // every change of the timer's display text.
            setOpen(LiveConfig.musicUrl.isNotEmpty())
            mTimingViewModel.displayText.observe(viewLifecycleOwner) { setOpen(LiveConfig.musicUrl.isNotEmpty()) }
            setOnClickListener { LiveMusicDialog().show(childFragmentManager, "LiveMusicDialog") }
        }
    }

    /** The todo timer: the entrance picks a todo or opens the running timer. */
    private fun initTiming(view: View) {
        val todoProgress = view.findViewById<LiveStartTodoView>(R.id.mTodoProgress)
        // There are two countdown texts, and only the one that matches the current mode (tomato or
        // not) reaches the entrance.
        mTimingViewModel.countdownText.observe(viewLifecycleOwner) { if (!mTimingViewModel.isTomato) todoProgress.updateProgressTxt(it) }
        mTimingViewModel.tomatoCountdownText.observe(viewLifecycleOwner) { if (mTimingViewModel.isTomato) todoProgress.updateProgressTxt(it) }
        mTimingViewModel.timingType.observe(viewLifecycleOwner) {
            if (mTimingViewModel.isResting) todoProgress.setRest() else todoProgress.setStart(mTimingViewModel.todoName)
        }
        mTimingViewModel.countdownVisible.observe(viewLifecycleOwner) { isShow ->
            Logger2.info(TAG, LiveFragmentLiveTimingLog(isShow))
            // The timing notification guide opens when the countdown becomes visible and
            // LiveConfig says the guide is still needed.
            if (isShow == true && LiveConfig.needShowNotificationDialog(NOTIFICATION_GUIDE_TIMING)) showNotificationGuide()
        }
        mTimingViewModel.isIdle.observe(viewLifecycleOwner) { idle ->
            Logger2.info(TAG, LiveFragmentTodoEntranceLog(idle))
            if (idle == true) todoProgress.setStart(getString(R.string.live_pick_todo))
        }
        todoProgress.setOnClickListener {
            if (mTimingViewModel.isRunning || mTimingViewModel.isResting) {
                EvneLorManager.navService().startTiming(mTimingViewModel.todoId)
            } else {
                showTodoListDialog()
            }
        }
    }

    private fun showTodoListDialog() {
        Logger2.instance.debug(TAG, ShowTodoListDialogMessage)
        // The dialog is shown through runWhenNetworkAvailable, which decides when the show runs.
        runWhenNetworkAvailable(ShowDialogAction { mTodoListDialog.show(childFragmentManager, "LiveTodoListDialogFragment") })
    }

    private fun showNotificationGuide() {
        LiveNotificationDialog().apply {
            // Tells the dialog which guide to show, with the same type used to ask LiveConfig.
            arguments = Bundle().apply { putInt("KEY_DIALOG_NOTIFICATION_TYPE", NOTIFICATION_GUIDE_TIMING) }
        }.show(childFragmentManager, "LiveNotificationDialog")
    }

    /** [type] 2: the user leaves the room while the timer runs. */
    private fun showEndDialog(type: Int) {
        Logger2.instance.debug(TAG, ShowEndDialogMessage)
        // The arguments are replaced on every show of the reused dialog, so it always gets the
        // current type.
        mEndDialog.arguments = Bundle().apply { putInt("KEY_DIALOG_TIMING_END_TYPE", type) }
        mEndDialog.show(childFragmentManager, "LiveTimingEndDialog")
    }

    private fun showDebugDialog() {
        Logger2.instance.debug(TAG, ShowDebugDialogMessage)
        // Any exception from show is caught and logged instead of being thrown.
        try {
            mDebugDialog.show(childFragmentManager, "LiveDebugDialog")
        } catch (ex: Exception) {
            Logger2.instance.error(TAG, ex, ShowDebugDialogFailMessage)
        }
    }

    private fun updateLoading() {
        // The screen is busy if either source is true; null counts as not busy.
        val busy = mMiddleViewModel.loading().value == true || mLiveUserViewModel.isBusy.value == true
        // For example, if room loading turns true and then the user view model becomes busy, the
        // dialog opens only once. It closes only when both are false again.
        if (busy != mLoadingShown) {
            mLoadingShown = busy
            showLoading(busy)
        }
    }

    private fun showLoading(isShow: Boolean) {
        Logger2.instance.debug(TAG, ShowLoadingMessage(isShow))
        try {
            // The dismiss allows state loss, so it still runs after the fragment's state has been
            // saved.
            if (isShow) mLoadingDialog.show(childFragmentManager, "LoadingDialog") else mLoadingDialog.dismissAllowingStateLoss()
        } catch (ex: Exception) {
            Logger2.instance.error(TAG, ex, ShowLoadingFailMessage)
        }
    }

    private fun showBottomMenu(update: LiveBottomMenuDialog.() -> Unit) {
        // Every call builds a new dialog. update runs after show, so it fills the menu of a dialog
        // that is already showing.
        LiveBottomMenuDialog(requireContext(), 0).apply {
            show()
            update()
        }
    }

    /** Leaving: a running timer asks to end it first; the owner finishes the room, a member leaves it. */
    fun leaveRoom() {
        // A running timer comes first: only the end dialog opens, and the room dialog does not.
        if (mTimingViewModel.isRunning) {
            showEndDialog(2)
        } else {
            // Audience members get room dialog 2, and every other role gets 1.
            showRoomDialog(if (mMiddleViewModel.isAudience()) 2 else 1, null)
        }
    }

    override fun onDestroy() {
        // Undoes what onCreate set up: the room flag, the sid observer and the registration.
        LiveRoomState.inRoom = false
        channelInfo?.removeObserver(sidObserver)
        ComponentRegistry.unregister(this)
        super.onDestroy()
    }

    /** The room's server banned the user: the seat is lost for the ban (reason 4). */
    @MessageBinding
    fun onReceiveWarnBan(event: WarnBanEvent) {
        Logger2.info(TAG) { "onReceiveWarnBan ${event.uid}" }
        // Bans aimed at other users are ignored.
        if (!isMyUid(event.uid)) return
        Toast.makeText(requireContext(), event.message, Toast.LENGTH_LONG).show()
        // The same 4 goes into loseSeatExt as exitType and to the dialog as the reason.
        mLiveViewModel.loseSeatExt = "{\"exitType\":4}"
        showRoomDialog(4, 4)
    }

    @MessageBinding
    fun onReceiveKickOut(event: KickOutEvent) {
        Logger2.info(TAG) { "onReceiveKickOut ${event.code} ${event.description}" }
        // The room is popped only while the fragment is added; otherwise the event does nothing.
        if (isAdded) findNavController().popBackStack()
    }

    companion object {
        private const val TAG = "LiveFragment"
        /**
         * The guide type passed to LiveNotificationDialog and checked in LiveConfig for the timing
         * guide.
         */
        private const val NOTIFICATION_GUIDE_TIMING = 1

        /** The serial of the last push that reached the room, sent back with a finished todo. */
        @JvmField
        var pushMsgFlag: Long = 0L
    }
}
