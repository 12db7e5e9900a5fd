package com.solbevio.allstudy.module.home.view

import android.view.View
import com.yy.evnelor.manager.EvneLorManager
import lib.core.app.AppEnv

object EnvSettingClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        if (AppEnv.instance.isDebug()) {
            EvneLorManager.instance.getDelegate().startEnvSetting()
        }
    }

}
