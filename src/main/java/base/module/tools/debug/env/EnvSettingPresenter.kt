package base.module.tools.debug.env

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solbevio.allstudy.module.envsetting.IEnvSettingPresenter
import com.yy.evnelor.manager.EvneLorManager
import shared.core.kit.AppEnv
import shared.core.kit.config.AppSettings
import shared.platform.core.host.HostConfig

/** The env settings page's actions, on the app's settings (app_settings preferences), host and navigation. */
class EnvSettingPresenter : IEnvSettingPresenter {

    private val prefs get() = AppEnv.sApplicationContext.getSharedPreferences("app_settings", 0)

    /** Starts the intent written as a URI (Intent.toUri), as a push would open the app. */
    override fun openPush(context: Context, intentString: String?) {
        if (intentString.isNullOrBlank()) return
        context.startActivity(Intent.parseUri(intentString, Intent.URI_INTENT_SCHEME))
    }

    override fun isHiidoForceTestEnv() = prefs.getBoolean("hiido_force_test_env", false)

    override fun onForceHiidoTestEnv(isTest: Boolean) = prefs.edit().putBoolean("hiido_force_test_env", isTest).apply()

    override fun openWeb(url: String?) {
        if (!url.isNullOrBlank()) EvneLorManager.router().startWeb(url)
    }

    override fun execRuntime(command: String) {
        Runtime.getRuntime().exec(command)
    }

    /** Points the API at the release or the test host of the chosen region at once. */
    override fun onUriChange(isProduct: Boolean) {
        val host = HostConfig.instance
        host.switchHost(if (isProduct) host.getReleaseHost() else host.getTestHost())
    }

    override fun getInfo(): String = "version: ${AppEnv.appVersionName()}\nflavor: ${AppEnv.appFlavor()} channel: ${AppEnv.channel}\n" +
        "env: ${AppSettings.environment()} api: ${HostConfig.instance.baseUrl()}\n" +
        "uid: ${EvneLorManager.instance.uid} hdid: ${EvneLorManager.instance.hdid}"

    override fun onGetLiveSvcTestEnv(isTest: Boolean) = prefs.edit().putBoolean("live_svc_test_env", isTest).apply()

    /** Opens the video at the URL in a player app. */
    override fun openVideo(liveId: String?) {
        if (liveId.isNullOrBlank()) return
        AppEnv.sApplicationContext.startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(liveId), "video/*").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
