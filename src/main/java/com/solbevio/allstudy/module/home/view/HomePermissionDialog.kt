/*
 * Shows a dialog that asks the user to allow camera or microphone access and sends them to the
 * system app-details settings screen to do it. setupViews picks the camera text by default, or the
 * microphone text under the condition in its existing comment. It then shows the title, message
 * and cancel views and sets their labels. OK launches settings through openAppSettings and then
 * dismisses; Cancel only dismisses. openAppSettings logs, starts the settings intent and turns any
 * failure into a warning log and a false result.
 */
package com.solbevio.allstudy.module.home.view

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.helper.hasPermission
import com.solbevio.allstudy.module.live.helper.LiveConfig
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2

/**
 * 权限管理的弹框
 */
class HomePermissionDialog : HomeCommonOkDialog() {

    companion object {
        private const val TAG = "HomePremissionDialog"

    }

    /**
     * Uses requireView, so it can only run once the dialog's view exists; otherwise requireView
     * throws IllegalStateException.
     */
    override fun setupViews() {
        // Declared as var so the microphone branch below can replace both texts with its own.
        var title = getString(R.string.premission_access_camera_title)
        var msg = getString(R.string.premission_access_camera)
        // Camera already granted but microphone missing: ask for the microphone instead
        if (!LiveConfig.isHideMic() && hasPermission(requireContext(), Manifest.permission.CAMERA)
            && !hasPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
        ) {
            msg = getString(R.string.premission_access_mic)
            title = getString(R.string.premission_access_mic_title)
        }
        // Title, message and cancel are forced visible here, while the OK view keeps whatever
        // visibility the layout gives it.
        requireView().findViewById<TextView>(R.id.mTvLiveCommonMsg).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.mTvLiveCommonTitle).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.mTvLiveCommonCancel).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.mTvLiveCommonTitle).text = title
        requireView().findViewById<TextView>(R.id.mTvLiveCommonMsg).text = msg
        requireView().findViewById<TextView>(R.id.mTvLiveCommonCancel).text = getString(R.string.Cancel)
        requireView().findViewById<TextView>(R.id.mTvLiveCommonOk).text = getString(R.string.settings)
        // Settings are started before the dismiss. dismissAllowingStateLoss does not throw if the
        // host state has already been saved.
        requireView().findViewById<TextView>(R.id.mTvLiveCommonOk).setOnClickListener {
            openAppSettings();
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.mTvLiveCommonCancel).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns whether the settings screen was started. The OK click handler ignores this result.
     */
    private fun openAppSettings(): Boolean {
        Logger2.i(TAG) { "startDetailSettings" }
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // For an app package com.example.app this builds the URI package:com.example.app,
            // which points the details screen at this app.
            intent.data = Uri.parse("package:" + AppEnv.getAppContext().packageName)
            requireActivity().startActivity(intent)
            return true
        } catch (ex: Exception) {
            Logger2.w(TAG, ex){
                "startDetailSettings fail"
            }
            return false
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
