/*
 * Shows the end-of-timing choice dialog for a running study timer and turns the user's pick into
 * an action on the shared LiveTimingViewModel. The "KEY_DIALOG_TIMING_END_TYPE" argument selects
 * one of two text sets, and type 2 also makes the give-up and done buttons leave the current page
 * after the dialog closes. Give up resets the timer and done finishes the timing. Back only closes
 * the dialog. Each button reports its own click code to TimingReporter before dismissing.
 */
package com.solbevio.allstudy.module.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.timing.LiveTimingFragment
import com.solbevio.allstudy.module.live.timing.viewmodel.LiveTimingViewModel
import com.solbevio.allstudy.ui.dialog.BaseDialogFragment
import com.yy.evnelor.manager.NavManager
import common.app.feature.live.timing.report.TimingReporter
import shared.core.kit.logging.logger.Logger2
import kotlinx.android.synthetic.main.dialog_live_timing_end.*

/**
 * 学习时常功能-结束时长弹窗
 */
class LiveTimingEndDialog : BaseDialogFragment() {

    // Scoped to the parent fragment, so the dialog works on the same timer state as its host; it
    // must be shown as a child fragment or requireParentFragment throws.
    private val viewModel: LiveTimingViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        Logger2.log(TAG) { "onCreateView" }
        return inflater.inflate(R.layout.dialog_live_timing_end, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.log(TAG) { "onViewCreated" }
        initView()
    }

    private fun initView() {
        // Null arguments give -1 and an absent key gives Bundle's default of 0; any value other
        // than 2 takes the default text branch.
        val type = arguments?.getInt(
            "KEY_DIALOG_TIMING_END_TYPE"
        ) ?: -1
        Logger2.log("LiveNotificationDialog") { "initView $type" }
        // type 2: 离开页面场景
        if (type == 2) {
            mTvLiveCommonTitle.text =
                getString(R.string.live_timing_end_the_timer_leave)
            mTvLiveCommonMsg.text =
                getString(R.string.live_timing_end_the_timer_msg_leave)
            mBtnTimingGiveUp.text =
                getString(R.string.live_timing_give_up_the_timer_leave)
            mBtnTimingDone.text =
                getString(R.string.live_timing_i_have_done_leave)
            mBtnTimingBack.text =
                getString(R.string.live_timing_back_leave_tmd)
        } else {
            mTvLiveCommonTitle.text =
                getString(R.string.live_timing_end_the_timer)
            mTvLiveCommonMsg.text =
                getString(R.string.live_timing_end_the_timer_msg)
            mBtnTimingGiveUp.text =
                getString(R.string.live_timing_give_up_the_timer)
            mBtnTimingDone.text =
                getString(R.string.live_timing_i_have_done)
            mBtnTimingBack.text =
                getString(R.string.live_timing_back)
        }
        // Resets before dismissing so the timer is cleared even if navigation fails. Type 2 pops
        // the page being left, and a further pop follows when the navigation stack's current
        // fragment is LiveTimingFragment.
        mBtnTimingGiveUp.setOnClickListener {
            viewModel.resetTimer()
            TimingReporter.reportEndDialogClick("2")
            dismissAllowingStateLoss()
            if (type == 2) {
                findNavController().navigateUp()
            }
            // 如果从 Timing 页点击放弃按钮，需要退出页面
            if (NavManager.currentFragment() is LiveTimingFragment) {
                findNavController().navigateUp()
            }
        }
        // Finishes and keeps the timing, reporting code "1"; only the type 2 leave case also
        // navigates up.
        mBtnTimingDone.setOnClickListener {
            viewModel.doFinishTiming()
            TimingReporter.reportEndDialogClick("1")
            dismissAllowingStateLoss()
            if (type == 2) {
                findNavController().navigateUp()
            }
        }
        // Leaves the timer untouched and continues the session, reporting code "3".
        mBtnTimingBack.setOnClickListener {
            TimingReporter.reportEndDialogClick("3")
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "LiveTimingEndDialog"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
