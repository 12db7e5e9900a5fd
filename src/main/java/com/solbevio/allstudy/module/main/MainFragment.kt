package com.solbevio.allstudy.module.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solbevio.allstudy.R
import com.tallania.login.LoginStateFragment
import com.yy.evnelor.manager.EvneLorManager

/**
 * The root screen, under all others: when its view is made it sends a signed-out user to the login
 * screen and a signed-in one to the study rooms.
 */
class MainFragment : LoginStateFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? =
        inflater.inflate(R.layout.fragment_main, container, false)

    override fun initViews() {
        if (EvneLorManager.loginService().isLogin()) {
            EvneLorManager.navService().startStudyRoom()
        } else {
            EvneLorManager.navService().startLogin()
        }
    }
}
