/*
 * Asks the user to turn on notifications: it fills the title, buttons, tips and image, and records
 * in LiveConfig when this prompt type was shown. OK opens the system notification settings and
 * then dismisses, while Cancel only dismisses. Both buttons close the dialog with
 * dismissAllowingStateLoss.
 */
package com.solbevio.allstudy.module.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import shared.core.kit.logging.logger.Logger2 as Logger
import lib.core.app.util.display.DensityUtils
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.helper.LiveConfig
import com.solbevio.allstudy.ui.dialog.BaseDialogFragment
import com.yy.evnelor.helper.PermissionHelper
import com.yy.evnelor.manager.ImageManager
import kotlinx.android.synthetic.main.dialog_open_notification_push.*

class LiveNotificationDialog : BaseDialogFragment() {

    fun initView() {
        // Gives -1 only when there are no arguments at all; if arguments exist but lack this key,
        // getInt returns 0.
        val notificationType = arguments?.getInt("KEY_DIALOG_NOTIFICATION_TYPE") ?: -1
        Logger.log("LiveNotificationDialog") { "initView $notificationType" }
        // The timestamp is saved as soon as the view is built, before the user picks either
        // button, so it marks display time, not the user's choice.
        LiveConfig.setNotificationGuide(notificationType, System.currentTimeMillis())
        mTvLiveCommonTitle.text = getString(R.string.todo_open_notification_title)
        mTvLiveCommonCancel.text = getString(R.string.todo_open_notification_cancel)
        mTvLiveCommonOk.text = getString(R.string.todo_open_notification_ok)
        mTvTip1.text = getString(R.string.todo_open_notification_tip1)
        mTvTip2.text = getString(R.string.todo_open_notification_tip2)
        ImageManager.loadImage(context, mIvMsg, R.mipmap.bg_open_notification_push, DensityUtils.dpToPx(5))
        mTvLiveCommonOk.setOnClickListener {
            // Passes 88 as the request code for the settings screen.
            PermissionHelper.openNotificationSettings(requireActivity(), 88)
            dismissAllowingStateLoss()
        }
        mTvLiveCommonCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.log("LiveNotificationDialog") { "onCreateView" }
        return inflater.inflate(R.layout.dialog_open_notification_push, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.log("LiveNotificationDialog") { "onViewCreated" }
        // Runs after inflation, so the synthetic views used in initView are available.
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
