/*
 * Pauses the shared study timer while this dialog is started and resumes it when the dialog's view
 * is destroyed. While shown, it enables sync and displays totalSeconds. It closes itself once that
 * count passes the maximum pause time read from AppConfig. It cannot be cancelled by back press or
 * outside taps, so it closes only through its button or the time limit. Show and dismiss are
 * reported, and the dismiss report says whether the limit was hit.
 */
package com.solbevio.allstudy.module.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.helper.formatTimingTime
import com.solbevio.allstudy.module.live.timing.viewmodel.LiveTimingViewModel
import com.solbevio.allstudy.ui.dialog.BaseDialogFragment
import common.app.feature.live.timing.report.TimingReporter
import shared.core.kit.logging.logger.Logger2
import kotlinx.android.synthetic.main.dialog_live_timing_pause.*
import tv.athena.config.manager.AppConfig

/**
 * 学习时常功能-暂停弹窗
 */
class LiveTimingPauseDialog : BaseDialogFragment() {

    /**
     * True only when the pause limit closed the dialog; it is passed to the dismiss report in
     * onDestroyView.
     */
    private var paused = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        Logger2.log(TAG) { "onCreateView" }
        return inflater.inflate(R.layout.dialog_live_timing_pause, container, false)
    }

    private val viewModel: LiveTimingViewModel by viewModels({
        requireParentFragment()
    })

    private fun initView() {
        setCancelable(false)
        paused = false

        // 弹窗展示时间，单位分钟，默认10分钟
        val pauseMinutes = AppConfig.instance.getInt("live_timing_pause_max_time", 10)
        // With the default of 10 minutes this is 600 seconds.
        val pauseTime = (pauseMinutes * 60).toLong()

        mTvLiveCommonMsg.text =
            getString(R.string.live_timing_can_pause_up_to, "$pauseMinutes")

        // 默认需要显示时长
        viewModel.totalSeconds.observe(viewLifecycleOwner) {
            mTvLiveTimingTime.text = it.formatTimingTime()
            // Strictly greater, so with a 600-second limit the dialog releases and closes when
            // totalSeconds reaches 601.
            if (it > pauseTime) {
                // 超过最长暂停时间后直接关闭弹窗
                viewModel.release()
                paused = true
                dismissAllowingStateLoss()
            }
        }
        // Stays enabled for the lifetime of the dialog's view and is switched off again in
        // onDestroyView.
        viewModel.setSyncEnabled(true)
        mBtnTimingBack.setOnClickListener {
            dismissAllowingStateLoss()
        }
        TimingReporter.reportPauseDialogShow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.log(TAG) { "onViewCreated" }
        initView()
    }

    override fun onStart() {
        // Runs on every start, so the pause is set again when the dialog becomes visible after the
        // app returns from the background.
        viewModel.setPause(true)
        super.onStart()
    }

    companion object {
        private const val TAG = "LiveTimingPauseDialog"
    }

    override fun onDestroyView() {
        // Sync is disabled and the report is sent before the pause is lifted, so the resumed timer
        // runs without this dialog's sync.
        viewModel.setSyncEnabled(false)
        TimingReporter.reportPauseDialogDismiss(paused)
        viewModel.setPause(false)
        super.onDestroyView()
    }
}
