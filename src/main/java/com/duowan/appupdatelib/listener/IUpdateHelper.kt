/*
 * Drives the update flow: checking for updates with before and after hooks, parsing response JSON
 * into an UpdateEntity, starting downloads, and handling whether a new version was found. It also
 * supplies a context and network service, either of which may be null.
 */
package com.duowan.appupdatelib.listener

import android.content.Context
import app.update.core.entity.UpdateEntity

interface IUpdateHelper {
    fun checkForUpdate(checkPhase: Int)
    fun onBeforeCheck()
    fun onAfterCheck()
    @Throws(Exception::class)
    fun parseJson(json: String): UpdateEntity?

    /**
     * 下载
     *
     * @param updateEntity 更新实体
     * @param isManual     是否手动更新
     * @param callback     安装回调
     */
    fun startDownload(updateEntity: UpdateEntity, isManual: Boolean = false, callback: InstallCallback? = null)
    fun findNewVersion(updateEntity: UpdateEntity, helper: IUpdateHelper)
    fun noNewVersion(helper: IUpdateHelper)
    fun getContext(): Context?
    fun getNetworkService(): INetWorkService?

    interface InstallCallback {
        /**
         * 安装之前调用
         */
        fun beforeInstall()
    }
}
