/*
 * Wires each settings row to where it leads. The notification and block list screens start through
 * NavManager by class; Pomodoro lengths, feedback and about go through the nav service; log out
 * goes to the login service. The title bar's back button closes this fragment.
 */
package com.solbevio.allstudy.module.user.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solbevio.allstudy.R
import com.solbevio.allstudy.ui.SimpleTitleView
import com.tallania.login.LoginStateFragment
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.manager.NavManager

/** The settings list: notifications, blocked users, Pomodoro lengths, feedback, about and log out. */
class SettingsFragment : LoginStateFragment() {

    /**
     * Inflates without attaching; initViews then finds the rows by id in requireView(), so it
     * needs this view to exist first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun initViews() {
        val view = requireView()
        view.findViewById<SimpleTitleView>(R.id.settings_title).setOnClickBack { finishFragment() }
        view.findViewById<View>(R.id.settings_notification).setOnClickListener {
            NavManager.start(NotificationManageFragment::class)
        }
        view.findViewById<View>(R.id.settings_block).setOnClickListener {
            NavManager.start(BlockListFragment::class)
        }
        view.findViewById<View>(R.id.settings_tomato).setOnClickListener {
            EvneLorManager.navService().startTomatoTimeSetting()
        }
        view.findViewById<View>(R.id.settings_feedback).setOnClickListener {
            EvneLorManager.navService().startFeedback()
        }
        view.findViewById<View>(R.id.settings_about).setOnClickListener {
            EvneLorManager.navService().startAbout()
        }
        view.findViewById<View>(R.id.settings_logout).setOnClickListener {
            // Logs out at once, with no confirmation step in this fragment.
            EvneLorManager.loginService().logout()
        }
    }
}
