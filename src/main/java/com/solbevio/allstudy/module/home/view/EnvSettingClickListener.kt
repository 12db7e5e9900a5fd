/*
 * Handles taps on the home title by opening the environment settings screen through the delegate,
 * but only in debug builds.
 */
package com.solbevio.allstudy.module.home.view

import android.view.View
import com.yy.evnelor.manager.EvneLorManager
import shared.core.kit.AppEnv

object EnvSettingClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        if (AppEnv.instance.isDebug()) {
            EvneLorManager.instance.getDelegate().startEnvSetting()
        }
    }

}
