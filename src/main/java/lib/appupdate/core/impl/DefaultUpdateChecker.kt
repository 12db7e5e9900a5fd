/*
 * Every path ends with one verdict on the helper, findNewVersion or noNewVersion, followed by
 * onAfterCheck. A missing network service, a failed request, a parse exception and a null from
 * parseJson all count as no new version, so the helper's check finishes in each of these cases.
 */
package lib.appupdate.core.impl

import app.update.core.entity.CheckConfig
import com.duowan.appupdatelib.listener.INetWorkService
import com.duowan.appupdatelib.listener.IUpdateChecker
import com.duowan.appupdatelib.listener.IUpdateHelper
import lib.app.base.log.api.Logger

/**
 * Asks the update server through the helper's network service and hands the answer back to the
 * helper: a new version, or none (also when the request fails).
 */
class DefaultUpdateChecker : IUpdateChecker {

    override fun checkVersion(url: String, checkConfig: CheckConfig, helper: IUpdateHelper) {
        val service = helper.getNetworkService()
        if (service == null) {
            Logger.e("DefaultUpdateChecker", "no network service")
            helper.noNewVersion(helper)
            helper.onAfterCheck()
            return
        }
        service.checkForUpdate(url, checkConfig, object : INetWorkService.Callback {
            override fun onSuccess(response: String) = processCheckResult(response, helper)

            override fun onError(throwable: Throwable) {
                Logger.e("DefaultUpdateChecker", "check failed", throwable)
                helper.noNewVersion(helper)
                helper.onAfterCheck()
            }
        })
    }

    override fun processCheckResult(response: String, helper: IUpdateHelper) {
        val entity = try {
            // Any exception from parsing is logged together with the raw answer and becomes null,
            // so it ends as no new version.
            helper.parseJson(response)
        } catch (e: Exception) {
            Logger.e("DefaultUpdateChecker", "bad answer $response", e)
            null
        }
        if (entity != null) helper.findNewVersion(entity, helper) else helper.noNewVersion(helper)
        helper.onAfterCheck()
    }
}
