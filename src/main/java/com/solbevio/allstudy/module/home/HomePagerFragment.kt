/*
 * Runs the home tab: a pull-to-refresh room list, title bar badge, network banner and the create,
 * quick-create and join room flows, all driven by HomeViewModel and MessageViewModel LiveData
 * observed in initViews. A create, quick-create or join request arrives as a positive liveStatus
 * value, is stored in pendingAction by checkPermissionAndRequest, and is run by
 * handlePermissionAction, either at once or after the runtime permission result. The loggedIn,
 * lastStopTime and refreshInterval fields decide when onResume, login changes and the enter
 * animation trigger onRefresh. Push events reach the @MessageBinding methods only between the
 * ComponentRegistry register in onCreate and unregister in onDestroy.
 */
package com.solbevio.allstudy.module.home

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.tallania.login.LoginStateFragment
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.helper.hasPermission
import com.solbevio.allstudy.module.home.helper.initServiceSdk
import com.solbevio.allstudy.module.home.helper.runWhenNetworkAvailable
import com.solbevio.allstudy.module.home.repository.LoadStatus
import com.solbevio.allstudy.module.home.view.HomeGuideJoinLearnDialog
import com.solbevio.allstudy.module.home.view.HomeListView
import com.solbevio.allstudy.module.home.view.HomePermissionDialog
import com.solbevio.allstudy.module.home.view.HomeStatusView
import com.solbevio.allstudy.module.home.view.HomeTitleBarView
import com.solbevio.allstudy.module.home.view.ICreateRoom
import com.solbevio.allstudy.module.home.view.IHomeLoading
import com.solbevio.allstudy.module.live.helper.LiveConfig
import com.solbevio.allstudy.module.message.vm.MessageViewModel
import com.solbevio.allstudy.module.update.UpdateInit
import com.solbevio.allstudy.ui.dialog.LoadingDialog
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import base.account.login.LoginInfo
import shared.account.session.UserSession
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import common.core.base.notice.model.NoticeMessage
import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager
import common.study.app.home.dialog.room.CreateRoomDialog
import common.study.app.home.event.push.DanmakuEvent
import base.app.core.service.push.event.UnicastEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import base.core.event.bus.ComponentRegistry
import tv.athena.annotation.MessageBinding
import tv.athena.config.manager.AppConfig

class HomePagerFragment : LoginStateFragment(), ListRefreshContainer.OnLoadMoreListener, ListRefreshContainer.OnRefreshListener {

    companion object {
        /**
         * Request code sent with the camera and microphone request, and the only code whose
         * results onRequestPermissionsResult acts on.
         */
        const val PERMISSION_REQUEST_CODE = 0x440
    }

    private val homeViewModel by viewModels<HomeViewModel>()

    private val messageViewModel: MessageViewModel by viewModels()

    /**
     * Lazy, so a single dialog instance per fragment is reused for every show; its create listener
     * is set again each time action 1 runs.
     */
    private val createRoomDialog: CreateRoomDialog by lazy {
        CreateRoomDialog()
    }

    /**
     * Read only through the loadingDialog getter further down.
     */
    private val loadingDialog2: LoadingDialog by lazy {
        LoadingDialog()
    }
    private val guideJoinLearnDialog: HomeGuideJoinLearnDialog by lazy {
        HomeGuideJoinLearnDialog()
    }

    private val permissionDialog: HomePermissionDialog by lazy {
        HomePermissionDialog()
    }

    /**
     * Built by initViews only while still null; until then every use goes through a null-safe
     * call.
     */
    private var listView: HomeListView? = null

    /**
     * Used only when AppEnv.isChnChannel() is false; the Chn channel checks through UpdateInit
     * instead.
     */
    private val updateAppControler: UpdateAppControler by lazy {
        UpdateAppControler(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //检测是否有新版本
        if (AppEnv.isChnChannel()) {
            UpdateInit.checkUpdate(this)
        } else {
            updateAppControler.checkUpdate()
        }
        initServiceSdk()
        //刷新时间间隔
        refreshInterval = AppConfig.instance.getInt("home_refresh_time", 900)
        ComponentRegistry.register(this)
    }

    /**
     * Inflated without attaching; all child views are looked up later in initViews through
     * requireView().
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(
            R.layout.layout_fragment_home,
            container,
            false
        ) as ViewGroup

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        ComponentRegistry.unregister(this)
    }

    /**
     * Hides the quick-create tip and dismisses the loading dialog before the view goes away, so
     * neither outlives it.
     */
    override fun onDestroyView() {
        homeViewModel.hideQuickCreateTip()
        toggleLoadingDialog(false)
        super.onDestroyView()
    }

    /**
     * Passes false, so loadData skips the message count refresh that a full refresh does.
     */
    override fun onLoadMore() {
        loadData(false)
    }

    @MessageBinding
    fun onReceiveDanmaku(event: DanmakuEvent) {
        Logger2.info("HomeFragment") { "onReceiveDanmaku ${event.getContent()}" }
        homeViewModel.addDanmaku(event.getContent())
    }

    /**
     * Only pushes whose URL path starts with the segments start then msgcenter refresh the badge,
     * e.g. a path of /start/msgcenter/list gives segments [start, msgcenter, list] and matches;
     * null content, a null URL or fewer than two segments do nothing.
     */
    @MessageBinding
    fun onReceiveMsg(msg: NoticeMessage) {
        if (msg.getContent() == null) {
            return
        }
        val uri = msg.getContent()!!.getUrl()?.let { Uri.parse(it) }
        val pathSegments = uri?.pathSegments
        if (pathSegments != null && pathSegments.size > 1) {
            if (pathSegments[0] == "start" && pathSegments[1] == "msgcenter") {
                getMessageViewModel().refreshMessageCount()
            }
        }
    }

    @MessageBinding
    fun onReceiveUnicast(messageEvent: UnicastEvent) {
        getMessageViewModel().refreshMessageCount()
    }

    /**
     * Shared entry for a full reload: pull-to-refresh, the error retry, login, the enter animation
     * and the onResume timeout all come here.
     */
    override fun onRefresh() {
        homeViewModel.fetchUserInfo()
        loadData()
    }

    /**
     * A single denied grant shows the guide dialog and returns without running the pending action;
     * if grantResults is empty the loop does nothing and the action runs.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            //没有授权
            grantResults.forEach {
                if (it == PackageManager.PERMISSION_DENIED) {
                    showPermissionGuideDialog()
                    return
                }
            }
            handlePermissionAction()
        }
    }

    override fun initViews() {
        // The create click reports the event and posts liveStatus 1, which the liveStatus observer
        // below turns into the permission check for creating a room.
        requireView().findViewById<HomeStatusView>(R.id.mHomeStatus)?.initConfig(object : IHomeLoading {
            override fun onCreateClick() {
                ReportManager.report(
                    EventBuilder.create()
                        .eventId("10301")
                        .label("0001")
                        .put("key1", "0")
                )
                //创建直播间
                homeViewModel.liveStatus.postValue(1)
            }

            override fun onErrorClick() {
                //数据请求失败，重试
                onRefresh()
            }
        })
        if (listView == null) {
            listView = HomeListView(
                this,
                requireView().findViewById(R.id.mHomeRefreshLayout),
                requireView().findViewById(R.id.mHomeRecyclerView),
                requireView().findViewById(R.id.mHomeStatus)
            )
        }
        // Rebuilt on every initViews call, so its listeners are attached again for the current
        // layout views.
        refreshContainer = RefreshLayoutContainer(
            requireView().findViewById(R.id.mHomeRefreshLayout),
            requireView().findViewById(R.id.mHomeRecyclerView)
        )
        refreshContainer?.setOnRefreshListener(this)
        refreshContainer?.setOnLoadMoreListener(this)
        requireView().findViewById<HomeTitleBarView>(R.id.mHomeTitleBar)?.initConfig(this)
        lifecycle.addObserver(homeViewModel)
        // Toggles the network error banner; when the network comes back and the user is logged in,
        // user info is fetched again.
        homeViewModel.networkError.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.mTvHomeNetError)?.visibility =
                if (it) View.VISIBLE else View.GONE
            if (!it && loggedIn) {
                homeViewModel.fetchUserInfo()
            }
        })
        // Values above zero are actions (1 create, 2 quick create, 3 join). Posting -1 afterwards
        // keeps a value that is delivered again, e.g. when the view is recreated, from starting
        // the same action twice; zero and negatives are ignored.
        homeViewModel.liveStatus.observe(viewLifecycleOwner, Observer {
            if (it > 0) {
                //是否要开启权限申请
                checkPermissionAndRequest(it)
                homeViewModel.liveStatus.postValue(-1)
            }
        })
        // Shows the join guide dialog once per true value, then resets the flag so a later
        // observer does not show it again.
        homeViewModel.enterRoomLoading.observe(viewLifecycleOwner, Observer {
            if (it) {
                showGuideJoinLearnDialog()
                //重置状态
                homeViewModel.enterRoomLoading.postValue(false)
            }
        })
        homeViewModel.roomList.observe(viewLifecycleOwner, Observer {
            println("xyz_status updateData")
            listView?.handleRoomList(it)
        })
        // A refresh failure and a load-more failure differ only in the flag passed to
        // showErrorState; HASNEXT and LASTONE end the refresh and tell the container whether
        // another page exists; any other status is ignored.
        homeViewModel.loadStatus.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it) {
                    LoadStatus.REFRESH_FAIL -> {
                        //刷新时加载数据失败
                        showErrorState(true)
                    }
                    LoadStatus.LOAD_MORE_FAIL -> {
                        showErrorState(false)
                    }
                    LoadStatus.HASNEXT -> {
                        //成功有下一页,刷新成功
                        finishRefresh(true)
                    }
                    LoadStatus.LASTONE -> {
                        //成功无下一页,刷新成功
                        finishRefresh(false)
                    }
                    LoadStatus.LOADING -> {
                        //加载中
                        showListLoading()
                    }
                    else -> {
                    }
                }
            }
        })
        homeViewModel.joinLoading.observe(viewLifecycleOwner, Observer {
            toggleLoadingDialog(it)
        })
        getMessageViewModel().getMessageCount().observe(viewLifecycleOwner, Observer {
            requireView().findViewById<HomeTitleBarView>(R.id.mHomeTitleBar)?.setBadgeData(it)
        })
        homeViewModel.roomIdData.observe(viewLifecycleOwner, Observer {
            listView?.removeRoom(it)
        })
        requireView().findViewById<View>(R.id.mJudgeChnChannel)?.visibility = if (AppEnv.isChnChannel()) View.VISIBLE else View.GONE
    }

    /**
     * After any failure load-more is turned off, so no further pages are requested from the failed
     * state.
     */
    private fun showErrorState(isRefreshFail: Boolean) {
        listView?.showError()
        refreshContainer?.showError(isRefreshFail, true)
        refreshContainer?.setEnableLoadMore(false)
    }

    override fun onEnterAnimationEnd() {
        super.onEnterAnimationEnd()
        Logger2.info("HomeFragment") { "onEnterAnimationEnd" }
        if (loggedIn) {
            onRefresh()
        }
    }

    /**
     * A null newInfo counts as logged out; only a successful login triggers a refresh.
     */
    override fun onLoginStateChanged(oldInfo: LoginInfo?, newInfo: LoginInfo?) {
        super.onLoginStateChanged(oldInfo, newInfo)
        Logger2.info("HomeFragment") { "onLoginStateChanged" }

        loggedIn = newInfo?.isSucceed ?: false
        if (loggedIn) {
            onRefresh()
        }
    }

    private var refreshContainer: ListRefreshContainer? = null
    /**
     * Action picked by checkPermissionAndRequest and kept for handlePermissionAction, which may
     * run later from the permission result; 0 means nothing pending.
     */
    private var pendingAction = 0
    /**
     * Set by onLoginStateChanged and recomputed in every onResume; it gates all automatic
     * refreshes.
     */
    private var loggedIn = false
    @JvmName("getCreateRoomDialogOf")
    private fun getCreateRoomDialog(): CreateRoomDialog {
        return createRoomDialog
    }

    @JvmName("getGuideJoinLearnDialogOf")
    private fun getGuideJoinLearnDialog(): HomeGuideJoinLearnDialog {
        return guideJoinLearnDialog
    }

    @JvmName("getPermissionDialogOf")
    private fun getPermissionDialog(): HomePermissionDialog {
        return permissionDialog
    }

    /**
     * The isRefresh flag goes straight to setNetworkState; only a full refresh also refreshes the
     * unread message count.
     */
    private fun loadData(isRefresh: Boolean = true) {
        Logger2.info("HomeFragment") { "loadData isRefresh=$isRefresh" }

        homeViewModel.setNetworkState(isRefresh)
        if (isRefresh) {
            getMessageViewModel().refreshMessageCount()
        }
    }

    /**
     * Action 1 opens the create room dialog and creates the live room from the entered topic; 2
     * quick-creates a room; 3 enters the room item held by the view model. Every server call is
     * wrapped in runWhenNetworkAvailable, and any other value does nothing.
     */
    private fun handlePermissionAction() {
        if (pendingAction == 1) {
            //创建直播间
            val dataPair = getCreateRoomDialog()
            dataPair.setOnCreateRoomListener(object : ICreateRoom {
                override fun onCreateRoom(topic: String?) {
                    runWhenNetworkAvailable {
                        //创建房间
                        homeViewModel.createLive(topic)
                    }
                }
            })
            //数据统计上报
            ReportManager.report(
                EventBuilder.create()
                    .eventId("10401")
                    .label("0001")
            )
            getDialogLinkManager().showDialog(getCreateRoomDialog())
        } else if (pendingAction == 2) {
            //快速创建直播间
            runWhenNetworkAvailable {
                homeViewModel.quicklyGetRoom()
            }
        } else if (pendingAction == 3) {
            runWhenNetworkAvailable {
                // With no stored room item the sid falls back to 0 and the title to null.
                val sid = homeViewModel.getRoomItem()?.sid ?: 0L

                homeViewModel.enterRoom(sid, homeViewModel.getRoomItem()?.title)
            }
        }
    }

    /**
     * Finishes the host activity and returns true.
     */
    override fun finishFragment(): Boolean {
        activity?.finish()
        return true
    }

    /**
     * Seconds between forced refreshes; onCreate replaces it with the home_refresh_time config
     * value.
     */
    private var refreshInterval = 900

    private fun showListLoading() {
        listView?.showLoading()
    }

    private fun finishRefresh(hasNext: Boolean) {
        refreshContainer?.updateFinish(hasNext)
    }

    /**
     * A failing show, e.g. after state is saved, is logged rather than thrown.
     */
    private fun showPermissionGuideDialog() {
        try {
            val dialog = getPermissionDialog()
            dialog.show(childFragmentManager, "HomePremissionDialog")
        } catch (ex: Exception) {
            Logger2.error("HomeFragment", ex) { "showPermissionGuideDialog fail" }
        }
    }

    /**
     * Only action 1 needs permissions. The camera is always checked and the microphone only when
     * LiveConfig does not hide it, e.g. camera granted, mic missing and shown means only
     * RECORD_AUDIO is requested; when nothing is missing the action runs at once.
     */
    private fun checkPermissionAndRequest(action: Int) {
        pendingAction = action
        if (action != 1) {
            //快速创建房间或者加入练习直接执行
            handlePermissionAction()
        } else {
            val permissionList = ArrayList<String>()
            if (!hasPermission(requireContext(), "android.permission.CAMERA")) {
                permissionList.add("android.permission.CAMERA")
            }
            if (!LiveConfig.instance.isHideMic()) {
                if (!hasPermission(requireContext(), "android.permission.RECORD_AUDIO")) {
                    permissionList.add("android.permission.RECORD_AUDIO")
                }
            }
            if (permissionList.isNotEmpty()) {
                requestPermissions(permissionList.toTypedArray(), PERMISSION_REQUEST_CODE)
            } else {
                handlePermissionAction()
            }
        }
    }

    /**
     * Starts at 0, so the first onResume sees a huge gap and refreshes if the user is logged in.
     */
    private var lastStopTime = 0L

    private fun showGuideJoinLearnDialog() {
        // Launched on Main in lifecycleScope, so the dialog is shown on the UI thread and the job
        // ends with the fragment lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {
            Logger2.info("HomeFragment") { "showGuideJoinLearnDialog" }
            try {
                val dialog = getGuideJoinLearnDialog()
                dialog.show(childFragmentManager, "HomeGuideJoinLearnDialog")
            } catch (ex: Exception) {
                Logger2.error("HomeFragment", ex) { "showGuideJoinLearnDialog fail" }
            }
        }
    }

    /**
     * With the default 900 s the limit is 900000 ms: a stop ten minutes ago (600000 ms) gives no
     * refresh, twenty minutes (1200000 ms) refreshes. loggedIn needs both a non-blank token and a
     * uid above zero.
     */
    override fun onResume() {
        val refreshSecond = refreshInterval * 1000L
        loggedIn = EvneLorManager.instance.getUserInfo().getToken().isNotBlank() && UserSession.getUid() > 0
        if (System.currentTimeMillis() - lastStopTime > refreshSecond && loggedIn) {
            //超时重新刷新
            onRefresh()
        }
        // The badge count and the list header refresh on every resume, logged in or not.
        getMessageViewModel().refreshMessageCount()
        listView?.refreshHeader()
        super.onResume()
    }

    override fun onStop() {
        // Read by onResume to measure how long the fragment was stopped.
        lastStopTime = System.currentTimeMillis()
        super.onStop()
    }

    @JvmName("getMessageViewModelOf")
    private fun getMessageViewModel(): MessageViewModel {
        return messageViewModel
    }

    private val loadingDialog: LoadingDialog
        get() {
            return loadingDialog2
        }

    /**
     * The isAdded checks keep the dialog from being shown twice or dismissed when absent;
     * dismissAllowingStateLoss lets it close after state is saved, and any other exception is only
     * logged.
     */
    private fun toggleLoadingDialog(isShow: Boolean) {
        Logger2.info("HomeFragment") { "mShowLoading $isShow" }
        try {
            if (isShow) {
                if (!loadingDialog.isAdded) {
                    loadingDialog.show(parentFragmentManager, "home_loading")
                }
            } else {
                if (loadingDialog.isAdded) {
                    loadingDialog.dismissAllowingStateLoss()
                }
            }
        } catch (ex: Exception) {
            Logger2.error("HomeFragment", ex) { "showLoading fail" }
        }
    }
}
