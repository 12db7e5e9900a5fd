/*
 * Shows a cancelable guide dialog with two actions, create room and quick join. A tap on either
 * one logs, reports an event, posts a code to `liveStatus` on the `HomeViewModel` and then
 * dismisses the dialog. Create posts 1 and quick join posts 2. The view model is taken from the
 * parent fragment, so the dialog must be shown as a child fragment, and the parent watches that
 * same instance for these codes.
 */
package com.solbevio.allstudy.module.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.HomeViewModel
import com.solbevio.allstudy.ui.dialog.BaseDialogFragment
import kotlinx.android.synthetic.main.dialog_home_guide_join_learn.*
import shared.core.kit.logging.logger.Logger2 as XLog
import shared.core.stat.report.event.EventBuilder
import shared.core.stat.report.event.ReportManager

/**
 * 引导弹窗，创建/快速加入房间
 */
class HomeGuideJoinLearnDialog : BaseDialogFragment() {

    /**
     * Scoped to the parent fragment so the codes reach the parent's observer;
     * `requireParentFragment` throws if the dialog has no parent fragment.
     */
    val mHomeViewModel by viewModels<HomeViewModel>(ownerProducer = {
        requireParentFragment()
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setCancelable(true)
        return inflater.inflate(R.layout.dialog_home_guide_join_learn, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        XLog.d(TAG) {"onViewCreated"}
        bindClickListeners()
    }

    private fun bindClickListeners() {
        mTvGuideCreateRoom?.apply {
            setOnClickListener {
                createRoom()
                // The state-loss variant still closes the dialog if the host has already saved its
                // state.
                dismissAllowingStateLoss()
            }
        }

        mTvGuideQuickJoin?.apply {
            setOnClickListener {
                quickJoinRoom()
                dismissAllowingStateLoss()
            }
        }
    }

    private fun createRoom() {
        XLog.d(TAG) { "createRoom" }
        ReportManager.report(EventBuilder.create().page("10301").module("0001")
                .param("key1", "1"))
        // The value 1 lets the parent tell a create request apart from the quick-join value 2.
        mHomeViewModel?.liveStatus?.postValue(1)
    }

    private fun quickJoinRoom() {
        XLog.d(TAG) { "quickJoinRoom" }
        ReportManager.report(EventBuilder.create().page("10301").module("0002"))
        mHomeViewModel?.liveStatus?.postValue(2)
    }

    companion object {
        private const val TAG = "HomeGuideJoinLearnDialog"
    }
}
