/*
 * Shows a debug dialog for a live room. It reads state from view models owned by the parent
 * fragment, prints that state as text and can upload logs through the feedback view model. After
 * onViewCreated, initView sets the timing view model's ready state to true, fills the title and
 * message, and wires both buttons. When the view is torn down, onDestroyView sets that ready state
 * back to false unless keepSessionOnDestroy is set. The other lifecycle overrides only log.
 */
package com.solbevio.allstudy.module.live.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.feedback.FeedbackResult
import com.solbevio.allstudy.module.feedback.FeedbackViewModel
import com.solbevio.allstudy.module.live.timing.viewmodel.LiveTimingViewModel
import com.solbevio.allstudy.module.live.viewmodel.LiveSdkViewModel
import com.solbevio.allstudy.module.live.viewmodel.LiveUserViewModel
import com.solbevio.allstudy.module.live.viewmodel.LiveViewModel
import com.solbevio.allstudy.ui.dialog.BaseDialogFragment
import com.yy.evnelor.manager.EvneLorManager
import shared.core.kit.logging.logger.Logger2 as LogUtil
import kotlinx.coroutines.launch
import common.util.toast.ToastUtil

/**
 * 调试信息对话框
 */
class LiveDebugDialog : BaseDialogFragment() {
    // View models are shared with the parent fragment
    private val liveSdkViewModel: LiveSdkViewModel by viewModels({ requireParentFragment() })
    private val liveViewModel: LiveViewModel by viewModels({ requireParentFragment() })
    private val liveUserViewModel: LiveUserViewModel by viewModels({ requireParentFragment() })
    private val liveTimingViewModel: LiveTimingViewModel by viewModels({ requireParentFragment() })
    private val feedbackViewModel: FeedbackViewModel by viewModels({ requireParentFragment() })

    /**
     * When true, onDestroyView leaves the ready state alone, so the caller must set this before
     * the view is destroyed if the state should stay as it is.
     */
    var keepSessionOnDestroy: Boolean = false
    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Paired with the reset in onDestroyView, so the ready flag is true only while this view
        // exists, unless keepSessionOnDestroy is true.
        liveTimingViewModel.setReadyState(true)
        requireView().findViewById<TextView>(R.id.mTvLiveCommonTitle).text = "直播间:" + liveSdkViewModel.getRoomId()
        showDebugInfo()
        requireView().findViewById<TextView>(R.id.mTvLiveCommonCancel).text = "刷新"
        requireView().findViewById<TextView>(R.id.mTvLiveCommonCancel).setOnClickListener {
            showDebugInfo()
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.mTvLiveCommonOk).text = "上传Log"
        requireView().findViewById<TextView>(R.id.mTvLiveCommonOk).setOnClickListener {
            lifecycleScope.launch {

                // submit is a suspend call, so it runs in the fragment's lifecycleScope and is
                // cancelled if the fragment is destroyed first. Only SUCCESS dismisses the dialog.
                // The two failure results show a toast and leave it open. Any other result is
                // ignored.
                when (feedbackViewModel.submit( "live_test",System.currentTimeMillis().toString()) ) {
                    FeedbackResult.SUCCESS -> {
                        ToastUtil.show("Thank you for your suggestion!")
                        dismissAllowingStateLoss()
                    }
                    FeedbackResult.FAILURE_CONTENT_EMPTY -> ToastUtil.show("content cannot be null")
                    FeedbackResult.FAILURE_OTHER_REASON -> ToastUtil.show(R.string.net_error_tip)
                    else -> {}
                }
            }
        }
    }

    private fun showDebugInfo() {

        val stringBuilder = StringBuilder()

        // apply exposes the SDK view model's members directly. Sections are appended in a fixed
        // order: own info, seats, admin, mute flags, users, then SDK mic info.
        liveSdkViewModel.apply {
            stringBuilder.append("我的信息:\nuid=${EvneLorManager.instance.uid} poi=${poi}\n" +
                    "${mySeatData.value}\n" +
                    "角色：${role.name}" +
                    " 是否愿意开声音：${micController.micEnabled.value}\n")
            stringBuilder.append("\n座位信息：\n")
            // Seat labels are 1-based, so index 0 prints as "位置1".
            seatList.forEachIndexed { index, liveVin ->
                stringBuilder.append("位置${index + 1} : ${liveVin.value}\n\n")
            }
            stringBuilder.append("\n管理员：\nadminUid=${adminUid} adminPoi=${adminPoi}\n")
            stringBuilder.append("是否全员禁麦：${allMuted.value}")
            stringBuilder.append("\n本地禁了声音：")
            // These indices stay 0-based and are space-separated, e.g. "0=false 1=true ", unlike
            // the 1-based seat and user labels.
            localMutedArray.forEachIndexed { index, b ->
                stringBuilder.append("$index=${b} ")
            }

            stringBuilder.append("\n\n用户列表：\n")
            // If userList has no value, this section prints only its header. A null entry prints
            // "null" for each of its fields.
            userList.value?.forEachIndexed { index, it ->
                stringBuilder.append("位置：${index + 1} 对应座位上的：${it?.position}  ${it?.uid}  ${it?.liveStatus}\n")
            }

            stringBuilder.append("\n\nSDK：\n")
            // If sdkApi or its micInfos is null, the SDK section prints only its header.
            sdkApi?.micInfos?.forEach {
                stringBuilder.append("key = ${it.key}\n ${it.value}\n")
            }
            LogUtil.debug("alllive") { "debug_debug $stringBuilder"}
        }

        // requireView throws if there is no view. This method runs from initView after
        // onViewCreated and from the refresh click, both while the view exists.
        requireView().findViewById<TextView>(R.id.mTvLiveCommonMsg).text = stringBuilder.toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.debug("LiveDebugDialog") { "onCreateView"}
        return inflater.inflate(R.layout.dialog_live_debug, container, false)
    }

    override fun onDestroy() {
        LogUtil.debug("LiveDebugDialog") { "onDestroy"}
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Skipping the reset lets the ready state set in initView outlive this dialog's view.
        if (!keepSessionOnDestroy) {
            liveTimingViewModel.setReadyState(false)
        }
        LogUtil.debug("LiveDebugDialog") { "onDestroyView"}
        super.onDestroyView()
    }

    override fun onPause() {
        LogUtil.debug("LiveDebugDialog") { "onPause"}
        super.onPause()
    }

    override fun onResume() {
        LogUtil.debug("LiveDebugDialog") { "onResume"}
        super.onResume()
    }

    override fun onStart() {
        LogUtil.debug("LiveDebugDialog") { "onStart"}
        super.onStart()
    }

    override fun onStop() {
        LogUtil.debug("LiveDebugDialog") { "onStop"}
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.debug("LiveDebugDialog") { "onViewCreated"}
        initView()
    }


    companion object
}
