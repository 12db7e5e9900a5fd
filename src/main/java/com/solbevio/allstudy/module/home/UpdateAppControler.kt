/*
 * Checks a remote config entry for a newer app build and offers the user an update dialog. The
 * controller registers on the message bus at construction, and the first ConfigChangedEvent
 * unregisters it and runs checkUpdate. checkUpdate parses the JSON into appInfo, which
 * isVersionIgnored and showUpdateDialog then read, so it must run before them. Once a config with
 * a positive versionCode is parsed, needUpdateCheck turns false and later checks do nothing.
 */
package com.solbevio.allstudy.module.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.solbevio.allstudy.config.AppInfoEntity
import com.solbevio.allstudy.module.home.helper.HomeConfig
import com.solbevio.allstudy.module.home.view.AppUpdateDialog
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import framework.runtime.config.event.model.ConfigChangedEvent
import base.core.event.bus.ComponentRegistry
import tv.athena.annotation.MessageBinding
import tv.athena.config.manager.AppConfig

class UpdateAppControler(private val fragment: Fragment) {
    /**
     * Holds the last parsed config, even one with versionCode 0; it is the version compared
     * against the ignore list and the payload handed to the dialog.
     */
    private var appInfo : AppInfoEntity? = null

    init {
        // Without this registration onRefreshConfigEvent never receives ConfigChangedEvent.
        ComponentRegistry.register(this)
    }

    /**
     * Cleared only after a config with a positive versionCode is read, so a failed parse or
     * missing config leaves later calls free to retry.
     */
    private var needUpdateCheck = true

    /**
     * The dialog is built on first use inside showUpdateDialog's coroutine and reused after that.
     */
    private val appUpdateDialogLazy = lazy {
        AppUpdateDialog()
    }
    private val appUpdateDialog by appUpdateDialogLazy

    @MessageBinding
    fun onRefreshConfigEvent(changedEvent : ConfigChangedEvent) {
        // Unregistering first means only the first config change triggers a check; later changes
        // are no longer delivered.
        ComponentRegistry.unregister(this)
        checkUpdate()
    }

    fun checkUpdate() {
        Logger2.info("UpdateAppControler", { "checkUpdate $needUpdateCheck" })
        if (needUpdateCheck) {
            try {
                val configJson = AppConfig.instance.getString("android_update_config", "")
                val appInfo = Gson().fromJson(configJson, AppInfoEntity::class.java)
                Logger2.info("UpdateAppControler", { "checkUpdate configJson=$configJson\n appInfo=$appInfo ${AppEnv.getVersionCode()}" })
                this.appInfo = appInfo
                // Example: config versionCode 120 with installed 115 shows the dialog, while 115
                // shows nothing; in both cases needUpdateCheck becomes false, so the check is not
                // repeated.
                if (null != appInfo && appInfo.versionCode > 0) {
                    //判断是否是更新版本
                    needUpdateCheck = false
                    if (appInfo.versionCode > AppEnv.getVersionCode()) {
                        showUpdateDialog()
                    }
                }
            } catch (e : Exception) {
                // Parse or config errors are only logged, and needUpdateCheck stays true.
                Logger2.error("UpdateAppControler", e, { "checkUpdate" })
            }
        }
    }

    private fun isVersionIgnored(): Boolean {
        val ignoreVersion = HomeConfig.getAppIgnoreVersion()
        // The stored value is a "##"-joined list, so "101##102" ignores versions 101 and 102, each
        // compared as text against appInfo's versionCode.
        val igoreVersionList = ignoreVersion?.split("##")
        var igore = false;
        if (igoreVersionList?.isNotEmpty() == true) {
            igoreVersionList.forEach {
                if (it== "${appInfo?.versionCode}") {
                    igore = true
                    return igore
                }
            }
        }
        return igore
    }

    private fun showUpdateDialog() {
        if (isVersionIgnored()) {
            return
        }
        // Other host fragments never get the dialog.
        if ((fragment is HomePagerFragment)) {
            // Runs on the main dispatcher so the fragment transaction happens on the UI thread
            // whatever thread checkUpdate was called from.
            GlobalScope.launch(Dispatchers.Main) {
                // The dialog receives the parsed config through its arguments under this key.
                appUpdateDialog.arguments = Bundle().apply { putSerializable("KEY_APP_UPDATE_DIALOG_PARAMS", appInfo)
                }
                appUpdateDialog.show(fragment.parentFragmentManager, "update_dialog")
            }
        }
    }

    companion object {


    }
}
