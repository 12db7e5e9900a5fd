/*
 * Routed service that forwards home-start and login-start events to LaunchReporter, but only for
 * launches known not to come from a push; init only logs.
 */
package com.solbevio.allstudy.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.yy.evnelor.module.push.PushHelper
import com.yy.evnelor.service.IHiidoService
import lib.app.base.log.api.Logger
import lib.app.base.track.launch.LaunchReporter

@Route(path = "/service/hiido")
class HiidoService : IHiidoService {

    override fun init(context: Context?) {
        Logger.log("HiidoService") {
            "init"
        }
    }

    override fun reportHomeStart() {
        // Comparing with false skips the report both when launch info is null and when the launch
        // came from a push.
        if (PushHelper.getLaunchInfo()?.isFromPush() == false) {
            LaunchReporter.instance.reportHomeStart()
        }
    }

    override fun reportLoginStart() {
        if (PushHelper.getLaunchInfo()?.isFromPush() == false) {
            LaunchReporter.instance.reportLoginStart(null)
        }
    }
}
