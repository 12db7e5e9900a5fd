package com.solbevio.allstudy.module.update

import android.content.Context
import androidx.fragment.app.Fragment
import app.update.core.UpdateConfig
import com.duowan.appupdatelib.UpdateHelper
import com.duowan.appupdatelib.listener.IFileDownloadListener
import com.duowan.appupdatelib.listener.IUpdateDialog
import lib.appupdate.core.builder.DefaultUpdateBuilder
import shared.core.kit.AppEnv
import shared.platform.core.host.HostConfig

/**
 * The update check of CN builds, through the app update library (com.duowan.appupdatelib): it
 * asks the API server's /update/check for a version newer than this one and offers it in the
 * home screen's update dialog.
 */
object UpdateInit {
    const val APP_ID = "allstudy"

    fun checkUpdate(fragment: Fragment) {
        val dialog = UpdateDialog(fragment)
        helper(fragment.requireContext(), dialog, dialog).checkForUpdate(0)
    }

    /** An update helper on the API server, answering through [dialog]; [listener] hears the download. */
    @JvmOverloads
    fun helper(context: Context, dialog: IUpdateDialog?, listener: IFileDownloadListener? = null): UpdateHelper {
        UpdateConfig.init(context, HostConfig.instance.baseUrl())
        return UpdateHelper(
            DefaultUpdateBuilder(context)
                .setAppId(APP_ID)
                .setAppKey(APP_ID)
                .setAppChannel(AppEnv.channel ?: "official")
                .setAppVersion(AppEnv.getVersionCode().toString())
                .setNetworkService(UpdateNetworkService())
                .setUpdateDialog(dialog)
                .setDownloadListener(listener)
                .setSilentInstall(false)
        )
    }
}
