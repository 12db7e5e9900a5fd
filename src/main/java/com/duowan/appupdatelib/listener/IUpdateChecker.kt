/*
 * Version check run for a helper: checkVersion queries url with checkConfig, and
 * processCheckResult handles the response string.
 */
package com.duowan.appupdatelib.listener

import app.update.core.entity.CheckConfig

interface IUpdateChecker {
    fun checkVersion(url: String, checkConfig: CheckConfig, helper: IUpdateHelper)
    fun processCheckResult(response: String, helper: IUpdateHelper)
}
