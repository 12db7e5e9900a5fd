/*
 * Configuration calls store the app id, guid, main-thread check interval and callback, or write
 * extra info straight into CrashManager's shared map. start then initialises the crash SDK and
 * CrashManager and starts ANR watching once. The ids and the interval must therefore be set before
 * start to take effect, while extra-info calls change the same map whenever they run.
 */
package lib.base.crash.impl

import android.app.Application
import com.yy.evnelor.manager.CrashManager
import com.yy.sdk.crashreport.ActivityHistory
import com.yy.sdk.crashreport.CrashReport
import com.yy.sdk.crashreport.anr.ANRDetector
import com.yy.sdk.crashreport.anr.ANRReport
import shared.core.kit.AppEnv
import tv.athena.crash.api.ICrashCallback
import tv.athena.crash.api.ICrashConfig
import tv.athena.crash.api.ICrashService

/**
 * The crash service: Java crashes are recorded by the app's CrashManager, ANRs by the crash SDK's
 * ANRReport (stored, then uploaded); the config set here goes into both.
 */
class CrashServiceImpl : ICrashService, ICrashConfig {

    private var appId = ""
    private var guid = ""
    private var checkInterval = 0L
    private var callback: ICrashCallback? = null
    private var anrReport: ANRReport? = null

    override fun start(appId: String, guid: String) {
        // An empty argument keeps the value from setAppId or setGUid, so start("", "") uses the
        // configured ids.
        if (appId.isNotEmpty()) this.appId = appId
        if (guid.isNotEmpty()) this.guid = guid
        val context = AppEnv.sApplicationContext
        CrashReport.init(context, this.appId, this.guid)
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(ActivityHistory.INSTANCE)
        // The callback field is read each time a record arrives rather than captured here, so a
        // callback set after start is still used.
        CrashManager.onRecorded = { file ->
            callback?.crashGenFinished(false, file.path)
        }
        CrashManager.init()
        // Only the first start creates and starts the ANR watcher. Later starts leave it and its
        // interval unchanged, though they repeat the other steps.
        if (anrReport == null) {
            anrReport = ANRReport(context, checkInterval).also { report ->
                report.setANRListener(ANRDetector.ANRListener { info ->
                    callback?.crashGenFinished(true, info.shortMsg ?: "")
                })
                report.start()
            }
        }
    }

    override fun config(): ICrashConfig = this

    override fun setAppId(AppId: String): ICrashConfig = apply { appId = AppId }

    override fun setGUid(GUid: String): ICrashConfig = apply { guid = GUid }

    override fun setMainTheadCheckInterval(interval: Long): ICrashConfig = apply { checkInterval = interval }

    override fun setVersion(Version: String): ICrashConfig = apply { CrashManager.extInfo["version"] = Version }

    override fun setDynamicExtInfo(DynamicExtInfo: Map<String, String>): ICrashConfig =
        apply { CrashManager.extInfo.putAll(DynamicExtInfo) }

    override fun setUserLogList(userLogList: MutableList<String>): ICrashConfig =
        apply { CrashReport.setUserLogList(userLogList) }

    override fun setExtInfo(ExtInfo: Map<String, String>): ICrashConfig = apply {
        // Replaces the whole map, including the version and dynamic entries set earlier, whereas
        // addExtInfo only merges.
        CrashManager.extInfo.clear()
        CrashManager.extInfo.putAll(ExtInfo)
    }

    override fun addExtInfo(ExtInfo: Map<String, String>): ICrashConfig = apply { CrashManager.extInfo.putAll(ExtInfo) }

    override fun setCrashCallback(remoteCallback: ICrashCallback): ICrashConfig = apply { callback = remoteCallback }
}
