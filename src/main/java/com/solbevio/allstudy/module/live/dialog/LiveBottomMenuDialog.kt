/*
 * Shows a bottom sheet with a cancel row and two menu rows. `onCreate` inflates the layout and
 * installs default row handlers. `updateLiveType` or `updateProfileType` then relabel the rows and
 * replace those handlers, so a tap reaches the stored listener. Both methods touch views set in
 * `onCreate`, so call them once the content view exists.
 */
package com.solbevio.allstudy.module.live.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.helper.runWhenNetworkAvailable
import com.yy.evnelor.manager.EvneLorManager
import shared.core.kit.logging.logger.Logger2
import common.util.toast.ToastUtil
import kotlinx.android.synthetic.main.view_live_bottom_menu.*

class LiveBottomMenuDialog(context: Context, themeResId: Int) :
    BottomSheetDialog(context, themeResId) {

    companion object {
        const val TAG = "LiveBottomMenuDialog"
    }

    // Set by the latest update call; while null, the `?.` calls do nothing.
    private var mListener: ILiveBottomMenu? = null

    // These default handlers stay only until an update method overwrites them.
    private fun setUpClickListeners() {
        mTvLiveBottomMenuCancel.setOnClickListener {
            dismiss()
        }
        mTvLiveBottomMenu1.setOnClickListener {
            ToastUtil.showToast("Reported Successfully")
            // Besides the toast, the default row 1 tap calls `startEnvSetting` on the dependency
            // before dismissing.
            EvneLorManager.getDependency().startEnvSetting()
            dismiss()
        }

        mTvLiveBottomMenu2.setOnClickListener {
            ToastUtil.showToast("Reported Successfully")
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger2.instance.info(TAG) { "onCreate" }
        val view = View.inflate(context, R.layout.view_live_bottom_menu, null)
        // The content view must be set before `setUpClickListeners`, because the synthetic view
        // properties are looked up in it.
        setContentView(view)
        setUpClickListeners()
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        Logger2.instance.info(TAG) { "onStart" }
        super.onStart()
    }

    override fun onStop() {
        Logger2.instance.info(TAG) { "onStop" }
        super.onStop()
    }

    override fun show() {
        Logger2.instance.info(TAG) { "show" }
        super.show()
    }

    fun updateLiveType(
        listener: ILiveBottomMenu
    ) {
        mListener = listener
        mTvLiveBottomMenu1.text = context.getString(R.string.live_report_study_room_topic)
        mTvLiveBottomMenu1.setOnClickListener {
            // `dismiss` sits inside the block given to `runWhenNetworkAvailable`, so the sheet
            // closes only if that block runs.
            runWhenNetworkAvailable {
                mListener?.onReportTopic()
                dismiss()
            }
        }
        mTvLiveBottomMenu2.text = context.getString(R.string.live_report_study_room_live)
        mTvLiveBottomMenu2.setOnClickListener {
            runWhenNetworkAvailable {
                mListener?.onReportLive()
                dismiss()
            }
        }
    }

    fun updateProfileType(
        uid: Long?,
        hasBlock: Boolean?,
        listener: ILiveBottomMenu
    ) {
        // A null or non-positive uid returns early and keeps the previous labels, handlers and
        // listener.
        if (uid == null || uid <= 0L) {
            return
        }
        mListener = listener
        mTvLiveBottomMenu1.text = context.getString(R.string.live_report)
        mTvLiveBottomMenu2.visibility = View.VISIBLE
        mViewLiveBottomMenu2.visibility = View.VISIBLE
        // A null `hasBlock` counts as not blocked and gets the block label.
        mTvLiveBottomMenu2.text = if (hasBlock == true) {
            context.getString(R.string.live_un_block)
        } else {
            context.getString(R.string.live_block)
        }
        mTvLiveBottomMenu1.setOnClickListener {
            runWhenNetworkAvailable {
                mListener?.onReportUid(uid)
                dismiss()
            }
        }
        mTvLiveBottomMenu2.setOnClickListener {
            runWhenNetworkAvailable {
                // Sends the inverse state: `hasBlock` true gives false (unblock), while false or
                // null gives true (block).
                mListener?.onBlockUid(uid, hasBlock != true)
                dismiss()
            }
        }
    }
}
