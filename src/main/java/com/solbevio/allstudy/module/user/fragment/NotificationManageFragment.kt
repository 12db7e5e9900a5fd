/*
 * Shows four notification switches for the signed-in user, filled from settings that the view
 * model fetches, and writes them back when the screen pauses. Each onResume checks whether the
 * system lets the app post notifications. If it does, the cached data is cleared and a fetch
 * starts, and the observer later fills serverData, a copy in localData and the switches. If not, a
 * hint is shown and the switches are forced off. onPause turns the switches into 1/0 values,
 * writes them into localData and sends an update only when that differs from serverData.
 */
package com.solbevio.allstudy.module.user.fragment

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import com.tallania.login.LoginStateFragment
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.user.bean.NotificationManageData
import com.solbevio.allstudy.module.user.view.SwitchItemView
import com.solbevio.allstudy.module.user.vm.NotificationViewModel
import com.solbevio.allstudy.ui.SimpleTitleView
import lib.ui.widget.toast.ToastHelper
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2

class NotificationManageFragment : LoginStateFragment() {

    private val viewModel: NotificationViewModel by viewModels()

    /**
     * Last value delivered by the view model; it is null until a fetch delivers and again after
     * each enabled onResume, and while null it makes onPause skip saving.
     */
    private var serverData: NotificationManageData? = null
    /**
     * Copy of serverData that onPause overwrites with the switch states, so serverData keeps the
     * fetched values for the comparison.
     */
    private var localData: NotificationManageData? = null

    /**
     * Recomputed on every onResume, so a change made in system settings is seen when the user
     * returns; onPause saves nothing while it is false.
     */
    private var notificationsEnabled: Boolean = true


    override fun initViews() {
        observeNotificationData()
        initListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_notification_manage, container, false)
    }

    override fun onResume() {
        super.onResume()
        notificationsEnabled = areNotificationsEnabled2()
        // The hint and its settings button are visible only while notifications are blocked.
        requireView().findViewById<View>(R.id.noti_closed_hint).visibility =
            if (notificationsEnabled) View.GONE else View.VISIBLE

        if (notificationsEnabled) {
            // Cleared until the fetch delivers, so onPause does not save switches shown before it.
            serverData = null
            localData = null
            loadNotificationData()
        } else {
            // With notifications blocked the switches are shown off without touching serverData,
            // and onPause then returns early, so this display is never saved.
            requireView().findViewById<SwitchItemView>(R.id.partner_study_switch).switch_(false)
            requireView().findViewById<SwitchItemView>(R.id.follower_switch).switch_(false)
            requireView().findViewById<SwitchItemView>(R.id.partner_accept_switch).switch_(false)
            requireView().findViewById<SwitchItemView>(R.id.partner_invite_switch).switch_(false)
        }
    }

    private fun observeNotificationData() {
        viewModel.getNotificationData().observe(viewLifecycleOwner) { data ->
            serverData = data

            // A separate copy, so onPause can change localData and still compare it against the
            // untouched serverData.
            localData = serverData?.copy()

            // A missing payload or field counts as on, and only an explicit 0 turns a switch off:
            // for example, partnerStudySwitch 0 gives off, while null or 1 gives on.
            requireView().findViewById<SwitchItemView>(R.id.partner_study_switch)
                .switch_(data?.partnerStudySwitch == null || data.partnerStudySwitch != 0)
            requireView().findViewById<SwitchItemView>(R.id.follower_switch)
                .switch_(data?.followedSwitch == null || data.followedSwitch != 0)
            requireView().findViewById<SwitchItemView>(R.id.partner_accept_switch)
                .switch_(data?.partnerAddAllowedSwitch == null || data.partnerAddAllowedSwitch != 0)
            requireView().findViewById<SwitchItemView>(R.id.partner_invite_switch)
                .switch_(data?.receivedPartnerInvitationSwitch == null || data.receivedPartnerInvitationSwitch != 0)
        }
    }

    private fun loadNotificationData() {
        viewModel.fetchNotificationSettings()
    }

    private fun initListeners() {
        requireView().findViewById<SimpleTitleView>(R.id.noti_title).setOnClickBack { finishFragment() }

        requireView().findViewById<TextView>(R.id.open_noti_btn).setOnClickListener {
            openNotificationSetting()
        }
    }

    private fun openNotificationSetting() {
        // Nothing is launched when the fragment is not attached to an activity.
        val activity = activity
        if (activity == null) {
            return
        }
        try {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            when {
                // From O on, the app is named by Settings.EXTRA_APP_PACKAGE.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    activity.startActivityFromFragment(this, intent, OPEN_NOTIFICATION_SETTING_REQUEST_CODE)
                }
                // Below O, the same action gets the package and uid under plain string keys
                // instead.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra("app_package", activity.packageName)
                    intent.putExtra("app_uid", activity.applicationInfo.uid)
                    activity.startActivityFromFragment(this, intent, OPEN_NOTIFICATION_SETTING_REQUEST_CODE)
                }
                else -> {
                    // The oldest versions fall back to this app's details page.
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    activity.startActivityFromFragment(this, intent, OPEN_NOTIFICATION_SETTING_REQUEST_CODE)
                }
            }
        } catch (e: Exception) {
            // If the chosen screen cannot be started, the error message is logged and the app
            // details page is tried; if that fails as well, a toast asks the user to change it in
            // settings.
            Logger2.error(TAG) { e.message }
            try {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivityFromFragment(this, intent, OPEN_NOTIFICATION_SETTING_REQUEST_CODE)
            } catch (e: Exception) {
                ToastHelper.showToast("Please open notification permission in settings")
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Skipped while blocked, or before server data has arrived, so switches forced off in
        // onResume or still at their defaults are not saved as the user's choice.
        if (!notificationsEnabled || serverData == null) {
            // Early return if notifications are not enabled
            return
        }

        // Each switch becomes 1 when checked and 0 otherwise, which matches the observer's rule
        // that 0 means off.
        val partnerStudySwitch = if (requireView().findViewById<SwitchItemView>(R.id.partner_study_switch).isChecked) 1 else 0
        val followedSwitch = if (requireView().findViewById<SwitchItemView>(R.id.follower_switch).isChecked) 1 else 0
        val partnerAddAllowedSwitch = if(requireView().findViewById<SwitchItemView>(R.id.partner_accept_switch).isChecked) 1 else 0
        val receivedPartnerInvitationSwitch = if(requireView().findViewById<SwitchItemView>(R.id.partner_invite_switch).isChecked) 1 else 0

        // If localData is missing, it is built from the current switches.
        if (localData == null) {
            localData = NotificationManageData(partnerStudySwitch, followedSwitch, partnerAddAllowedSwitch, receivedPartnerInvitationSwitch)
        } else {
            localData!!.partnerStudySwitch = partnerStudySwitch
            localData!!.followedSwitch = followedSwitch
            localData!!.partnerAddAllowedSwitch = partnerAddAllowedSwitch
            localData!!.receivedPartnerInvitationSwitch = receivedPartnerInvitationSwitch
        }
        // Update the notification switch values

        if (localData != serverData) {
            // Relies on equality of the two objects. For example, server values {1,1,0,1} with the
            // follower switch turned off give {1,0,0,1} and an update; if nothing changed, no call
            // is made.
            viewModel.updateNotificationSettings(localData!!)
        }
    }

    /**
     * On O and later, blocking is read from the importance level, where IMPORTANCE_NONE means
     * blocked; earlier versions ask areNotificationsEnabled directly. The application context is
     * used, so no attached activity is needed.
     */
    fun areNotificationsEnabled2(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(AppEnv.getApplicationContext())
            val importance = notificationManager.importance
            importance != NotificationManager.IMPORTANCE_NONE
        } else {
            NotificationManagerCompat.from(AppEnv.getApplicationContext()).areNotificationsEnabled()
        }
    }

    companion object {

        private const val TAG = "NotificationManageFragment"

        private const val OPEN_NOTIFICATION_SETTING_REQUEST_CODE = 233
    }
}
