package com.solbevio.allstudy.module.update

import androidx.fragment.app.Fragment
import com.solbevio.allstudy.module.home.UpdateAppControler

/**
 * The update check of CN builds. The app store update SDK (com.duowan.appupdatelib) is not in the
 * build, so it offers the version of the remote config's android_update_config, as other builds do.
 */
object UpdateInit {
    fun checkUpdate(fragment: Fragment) = UpdateAppControler(fragment).checkUpdate()
}
