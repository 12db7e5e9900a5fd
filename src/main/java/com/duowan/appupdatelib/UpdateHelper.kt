/*
 * Drives one app-update cycle: a version check whose outcome decides which dialog to show or
 * whether to download, then a download path that reuses a finished APK, rebuilds one from a local
 * source APK plus a diff, or fetches the full package. The constructor copies app identity and
 * collaborators out of a DefaultUpdateBuilder, and checkForUpdate hands them to the checker, which
 * calls back findNewVersion or noNewVersion on this object. The shared state is isChecking and
 * checkMode, which gate new checks and downloads through isBusy together with
 * DownloadService.isBound(). File hashing runs on ThreadPool, and its outcomes are posted to the
 * main-thread handler.
 */
package com.duowan.appupdatelib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.duowan.appupdatelib.defaultimp.DownloadService
import com.duowan.appupdatelib.defaultimp.FileDownloadListenerFileter
import com.duowan.appupdatelib.listener.ICheckListener
import com.duowan.appupdatelib.listener.IFileDownloadListener
import com.duowan.appupdatelib.listener.INetWorkService
import com.duowan.appupdatelib.listener.IUpdateChecker
import com.duowan.appupdatelib.listener.IUpdateDialog
import com.duowan.appupdatelib.listener.IUpdateDownloader
import com.duowan.appupdatelib.listener.IUpdateHelper

import com.yy.patch.YYPatchService

import app.update.core.UpdateConfig
import lib.appupdate.core.builder.DefaultUpdateBuilder
import app.update.core.entity.UpdateEntity
import app.update.core.entity.CheckConfig as UpdateParams
import lib.appupdate.core.helper.UtilsDelegate
import lib.appupdate.core.impl.DefaultUpdateChecker
import lib.appupdate.core.impl.DefaultUpdateDownloader
import lib.app.base.log.api.Logger
import app.update.core.report.NetworkUtil2 as NetworkUtil
import app.update.core.report.ReportKeys
import lib.appupdate.core.utils.ApkInstaller
import app.update.core.util.ErrorTracker
import lib.appupdate.core.utils.JsonParser
import lib.appupdate.core.utils.MD5Utils
import lib.appupdate.core.utils.ParamsUtils
import lib.appupdate.core.utils.ThreadPool
import app.update.core.util.UpdatePref
import lib.appupdate.core.utils.Utils
import app.stats.sdk.report.ReportBuilder

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference

import kotlin.jvm.JvmField
import kotlin.jvm.Volatile

/***
 * - 版本更新帮助类
 */
class UpdateHelper(builder: DefaultUpdateBuilder) : IUpdateHelper
{

    // App identity values are copied once from the builder in init and forwarded to the checker as
    // a new UpdateParams on every checkForUpdate call.
    private var appId       : String = ""
    private var appKey      : String = ""
    private var appChannel  : String = ""
    private var appSign     : String = ""
    private var appVersion  : String = ""
    private var downloadUrl : String = ""
    private var packageSignature : String = ""
    private var appVersionName : String = ""
    // Forwarded as the check's public key, and onBeforeCheck requires it to be non-empty.
    private var publicKey   : String = "YOUR_APP_SECRET"
    private var apkMd5      : String = ""
    private var diffMd5     : String = ""
    // Used in Utils.getFile to locate every target, source and diff file, and saved to UpdatePref
    // before each check; init falls back to the context's own package name when the builder gives
    // an empty one.
    private var packageName : String = ""


    fun getPackageName(): String {
        return packageName
    }


    // When true, a verified existing APK goes straight to ApkInstaller; when false, the dialog's
    // fileExsitsPrompt is shown instead. It is volatile so that a write from another thread is
    // seen by the read posted to the main thread.
    @Volatile
    var silentInstall: Boolean = true  //是否静默安装,默认静默.

    // Bound to the main looper, so work posted here from the ThreadPool task runs on the UI
    // thread: installs, prompts, receiver registration, patch start and the download start.
    val handler : Handler = Handler(Looper.getMainLooper())

    // A weak reference, so this helper does not keep the builder's context alive; getContext
    // returns null once it is collected, which is why receivers and connectivity use appContext
    // instead.
    private var contextRef : WeakReference<Context>? = null

    // Told onCompleted after a successful patch merge and onError when merging fails; full
    // downloads get it wrapped in FileDownloadListenerFileter.
    lateinit var downloadListener : IFileDownloadListener

    private var networkService : INetWorkService? = null

    // Every user prompt goes through this optional dialog, and each call uses ?., so with no
    // dialog the prompts are simply skipped.
    var updateDialog : IUpdateDialog? = null

    private var downloader : IUpdateDownloader? = null

    private var updateChecker : IUpdateChecker? = null

    // Set right after a check is dispatched and cleared by findNewVersion or noNewVersion; isBusy
    // reads it to refuse overlapping checks and downloads.
    @JvmField
    var isChecking : Boolean = false    //防止重复资源拉取

    // Overwritten on every checkForUpdate call, even one rejected as busy. A value of 1 routes
    // results to the manual dialogs and the no-update and is-downloading prompts; any other value
    // takes the automatic branch in findNewVersion.
    private var checkMode : Int = 0   //0 自动 1 手动检查

    // Passed as the download flag when findNewVersion starts a background download with no dialog.
    private var forceCheck : Boolean = false

    private var checkListener : ICheckListener?= null


    // The application context from UpdateConfig, used wherever a context is needed after
    // construction, since contextRef may be cleared.
    lateinit var appContext : Context

    init
    {
        // When the builder's package name is empty, it is first copied and then replaced by the
        // context's package name, but only if a context exists; otherwise it stays empty.
        contextRef = WeakReference(builder.getContext())
        appId       = builder.getAppId()
        appKey      = builder.getAppKey()
        appChannel  = builder.getAppChannel()
        appSign     = builder.getAppSign()
        appVersion  = builder.getAppVersion()
        downloadUrl = builder.getDownloadUrl()
        packageSignature = builder.getPackageSignature()
        appVersionName = builder.getAppVersionName()
        apkMd5         = builder.getApkMd5()
        packageName    = builder.getPackageName()

        builder.getContext()?.let { context ->
            if(TextUtils.isEmpty(builder.getPackageName())) {
                packageName = context.packageName
            }
        }

        downloadListener = builder.getDownloadListener()
        networkService   = builder.getNetworkService()
        updateDialog     = builder.getUpdateDialog()
        // The downloader and the checker are always the default implementations created here; the
        // builder does not supply them.
        downloader = DefaultUpdateDownloader()        //下载文件
        updateChecker = DefaultUpdateChecker()    //资源检查提示

        // This builder hash is only forwarded in UpdateParams; downloadApk verifies the diff
        // against the entity's getDiffMd5 instead.
        diffMd5         = builder.getDiffMd5()

        forceCheck = builder.isForceCheck()
        checkListener = builder.getCheckListener()

        silentInstall = builder.isSilentInstall()
        // UtilsDelegate is initialised with appContext after every field has been assigned.
        appContext = UpdateConfig.getAppContext()
        UtilsDelegate.getInstance().init(appContext)


    }




    // Builds a fresh UpdateParams from the stored identity fields plus the caller's mode and
    // dispatches only when isBusy is false. checkMode is stored before the busy test, so isBusy
    // prompts according to this call's mode. Example: checkForUpdate(1) while DownloadService is
    // bound shows showIsDownloading and sends no request.
    override fun checkForUpdate(checkMode: Int)
    {
        Logger.i("UpdateHelper","check")
        val platformParams = ParamsUtils.getPlatformParams(appId)
        val updateParams = UpdateParams()
        updateParams.setAppId(appId)
        updateParams.setAppKey(appKey)
        updateParams.setAppChannel(appChannel)
        updateParams.setAppSign(appSign)
        updateParams.setAppVersion(appVersion)
        updateParams.setDownloadUrl(downloadUrl)
        updateParams.setPackageSignature(packageSignature)
        updateParams.setAppVersionName(appVersionName)
        updateParams.setPublicKey(publicKey)
        updateParams.setCheckMode(checkMode)
        updateParams.setApkMd5(apkMd5)
        updateParams.setDiffMd5(diffMd5)

        this.checkMode = checkMode
        if(!isBusy())
        {
            onBeforeCheck()
            val updatePref = UpdatePref.instance()
            // Stores the package name in UpdatePref before the checker runs.
            updatePref.setPackageName(packageName)


            updateChecker?.checkVersion(platformParams, updateParams, this)
            isChecking = true
        }
    }

    // Busy means a check is in flight or DownloadService is bound. In manual mode a busy state
    // also shows the is-downloading dialog before returning true, while other modes return the
    // same result silently. Both checkForUpdate and the final full-download step rely on it.
    fun isBusy() : Boolean
    {
        if( (isChecking || DownloadService.isBound()) && checkMode == 1)
        {
            updateDialog?.showIsDownloading(this)
            return true
        }

        return isChecking || DownloadService.isBound()
    }

    override fun getContext(): Context? {
        return contextRef?.get()
    }

    override fun getNetworkService(): INetWorkService? {
        return networkService
    }

    // Turns the checker's raw response into an UpdateEntity through JsonParser.
    override fun parseJson(json: String): UpdateEntity? {
        return JsonParser.parse(json)
    }

    // The checker's callback for an available update clears isChecking, may cancel a running
    // forced download, saves the entity and attaches the network service. It then picks the UI: in
    // automatic mode a forced update shows the force dialog, a non-background one shows the auto
    // dialog, and otherwise the download starts with no UI. Manual mode always shows the manual
    // dialog.
    override fun findNewVersion(updateEntity: UpdateEntity, updateHelper: IUpdateHelper)
    {
        isChecking = false
        cancelDownloadIfInvalid(updateEntity)

        val updatePref = UpdatePref.instance()
        updatePref.saveUpdateEntity(updateEntity)

        // The non-null assertion throws if the builder supplied no network service.
        updateEntity.setNetworkService(networkService!!)

        if (checkMode == 0)
        {
            if (updateEntity.isForceUpdate())
            {
                updateDialog?.showForceDialog(updateEntity, updateHelper)
            }
            else if(!updateEntity.isBackgroundDownload())
            {
                updateDialog?.showAutoUpdateDialog(updateEntity, updateHelper)
            }
            else
            {
                //不需要弹窗，主动常试下载
                startDownload(updateEntity, forceCheck)
            }

        }
        else
        {
            updateDialog?.showManualUpdateDialog(updateEntity, updateHelper)
        }
    }

    // The checker's callback for no update clears isChecking; only manual checks tell the user.
    override fun noNewVersion(updateHelper: IUpdateHelper)
    {
        isChecking = false
        if (checkMode == 1)
            updateDialog?.showNoUpdateDialog(updateHelper)

    }

    /**
     * 新版本文件取消
     * @updateEntity 下载条件
     */
    fun cancelDownloadIfInvalid(updateEntity: UpdateEntity)
    {
        // Cancels the current download only when UpdatePref reports its saved state invalid and
        // the new entity is a forced update; findNewVersion calls this before saving the new
        // entity.
        val updatePref = UpdatePref.instance()
        if (!updatePref.isValid())
        {
            if (updateEntity.isForceUpdate())
                downloader?.cancelDownload()
        }
    }

    // The public entry point simply forwards to downloadApk.
    override fun startDownload(updateEntity : UpdateEntity, isWifi : Boolean, installCallback :  IUpdateHelper.InstallCallback?)
    {
        downloadApk(updateEntity, isWifi, installCallback)
    }


    /**
     * 下载最新的APK安装包 --> Handler切换到主线程
     * 1、现成的最新文件。md5 是否比对通过  --> 回调成功
     * 2、存在本地差分和本地正式包，就合并生成最新的安装包。 是否合并成功 md5是否比对通过 --> 回调成功
     * 3、下载最新的安装包
     *
     * @updateEntity 下载条件
     * @isWifi 是否要在wifi下的标志位
     */
    private fun downloadApk(updateEntity: UpdateEntity,
                            isWifi: Boolean,
                            callback: IUpdateHelper.InstallCallback?)
    {
        // Resolves the source APK path and the target APK file under packageName, then resets the
        // patch state to 0 on both the entity and UpdatePref before any check runs.
        val patchPath       = Utils.getFile(packageName, updateEntity.getSourceApkName()).getPath()   //fullpath
        val downlocadApk    = Utils.getFile(packageName, updateEntity.getApkName())


        Logger.i("UpdateHelper","downloadApk exists download updateEntity = " + updateEntity);
        updateEntity.setPatchState(0)
        UpdatePref.instance().setPatchState(0)

        // Hashing runs off the main thread. The reuse and merge branches post their work and
        // return, so each call starts at most one of reuse, merge or full download.
        ThreadPool.execute(object : Runnable {

            override fun run()
            {
                // The existing target APK counts as valid only if it exists and its MD5 equals
                // getApkMd5, ignoring case; an IOException while hashing is logged and the
                // comparison still runs on the unchanged hash.
                val isValid = if (downlocadApk != null && downlocadApk.exists()) {
                    downlocadApk.run {
                        var md5 = ""
                        try
                        {
                            md5 = MD5Utils.getFileMD5String(this)
                        }
                        catch(e : IOException)
                        {
                            Logger.i("FileUtils","GetFileMD5String error " + e.message)
                        }

                        val md5Same = updateEntity.getApkMd5().equals(md5, ignoreCase = true)
                        Logger.i("FileUtils","UpdateService.isValidUpdateFile, update = "
                            + this + ", md5 same = " + md5Same)
                        // A mismatch is logged with both hashes and the file length and reported
                        // to ErrorTracker before false is returned.
                        if (md5Same.not())
                        {
                            Logger.i("FileUtils","UpdateService.isValidUpdateFile, file = "
                                + path + ", length = " + length()
                                + ", info.md5 = " + updateEntity.getApkMd5()
                                + ", file md5 = " + md5)
                            ErrorTracker.report(505)
                        }
                        md5Same
                    }
                } else {
                    Logger.i("FileUtils","apkFile=" + downlocadApk + " not exists")
                    false
                }

                //1、现成的最新文件。md5 是否比对通过  --> 回调成功
                if (isValid) {

                    // A verified APK is installed directly when silentInstall is on, or otherwise
                    // offered through fileExsitsPrompt; no download starts in either case.
                    handler.post {
                        Logger.i("UpdateHelper","downloadApk exists isValid post ready return")
                        if (silentInstall)
                            ApkInstaller.install(downlocadApk, callback)
                        else
                            updateDialog?.fileExsitsPrompt(updateEntity, downlocadApk, false)
                    }

                    return
                }

                //增量更新,且差分包和最新的apk.md5校验值都正确,合成差分包
                if (!TextUtils.isEmpty(patchPath))
                {
                    val sourceFile = File(patchPath)
                    val sourceIsValid = sourceFile.exists().let {
                        if(!it)
                        {
                            Logger.i("FileUtils","sourceFile=" + sourceFile + " not exists")
                        }
                        it
                    } && sourceFile.run {

                        var md5 = ""
                        try
                        {
                            md5 = MD5Utils.getFileMD5String(this)
                        }
                        catch (e: IOException)
                        {
                            Logger.i("FileUtils","GetFileMD5String error " + e.message)
                        }

                        val md5Same = updateEntity.getSourceMd5().equals(md5, ignoreCase = true)
                        Logger.i("FileUtils","UpdateService.isValidUpdateFile, update = " + patchPath + ", md5 same = " + md5Same)
                        if (md5Same.not())
                        {
                            Logger.i("FileUtils","UpdateService.isValidUpdateFile, file = " + patchPath + ", length = " +
                                    length() + ", info.md5 = " + updateEntity.getSourceMd5() + ", file md5 = " + md5 + "")
                            ErrorTracker.report(505)
                        }

                        md5Same

                    }

                    if (sourceIsValid) {

                        // Patch state 1 marks that a merge is being attempted; the change is
                        // posted so it happens on the main thread.
                        handler.post {   updateEntity.setPatchState(1)
                            UpdatePref.instance().setPatchState(1)
                        }

                        // The diff file is verified against getDiffMd5, and a null expected hash
                        // is compared as an empty string.
                        val diffFile    = Utils.getFile(getPackageName(), updateEntity.getDiffName())  //fullpath
                        val diffIsValid = if (diffFile != null && diffFile.exists()) {
                            diffFile.run {
                                var md5 = ""
                                try
                                {
                                    md5 = MD5Utils.getFileMD5String(this)
                                }
                                catch (e : IOException)
                                {
                                    Logger.i("FileUtils","GetFileMD5String error " + e.message)
                                }

                                val md5Same = (updateEntity.getDiffMd5() ?: "").equals(md5, true)
                                Logger.i("FileUtils","UpdateService.isValidUpdateFile, update = " + diffFile + ", md5 same = " + md5Same)
                                if (!md5Same)
                                {
                                    Logger.i("FileUtils","UpdateService.isValidUpdateFile, file = " + diffFile.getPath() + ", length = " +
                                            length() + ", info.md5 = " + updateEntity.getDiffMd5() + ", file md5 = " + md5 + "")
                                    ErrorTracker.report(505)
                                }
                                md5Same
                            }
                        } else {
                            Logger.i("FileUtils","diffFile=" + diffFile + " not exists")
                            false
                        }

                        if (diffIsValid)
                        {

                            // YYPatchService does the merge and returns its result as a broadcast,
                            // so startTime is captured first to report the merge duration, and the
                            // receiver is registered before startPatch is called.
                            handler.post {  // 本地源包，差分包都存在    开始合成   记录时间差
                                val startTime = System.currentTimeMillis()
                                val patchReceiver : BroadcastReceiver = object : BroadcastReceiver()
                                {
                                    override fun onReceive(context: Context, intent: Intent?) {
                                        Logger.i("UpdateHelper","broadcastReceiver onReceive")
                                        // A missing result extra yields -1 and is handled as a
                                        // failure; only 0 counts as success, and a null intent
                                        // throws on the assertion.
                                        val patchStatus = intent!!.getIntExtra(YYPatchService.EXTRA_RESULT, -1)
                                        if (patchStatus == 0)
                                        {   //合成成功
                                            try
                                            {
                                                ReportBuilder().also {
                                                    // Report failures are only logged, so a reporting
                                                    // error never blocks the completion callback below.
                                                    it.put(ReportKeys.getCostTimeKey(), System.currentTimeMillis() - startTime)
                                                    it.put(ReportKeys.getRuleIdKey(), updateEntity.getRuleId())
                                                    it.put(ReportKeys.getTargetVersionKey(), updateEntity.getTargetVersion())
                                                    it.put(ReportKeys.getSourceVersionKey(), updateEntity.getSourceVersion())
                                                    it.put(ReportKeys.getResultKey(), 1)
                                                    it.put(ReportKeys.getNetworkKey(), NetworkUtil.getNetworkType())
                                                    ReportKeys.report(it)
                                                }

                                            }
                                            catch (e: Exception)
                                            {
                                                Logger.e("DefaultNetworkService",e)
                                            }


                                            // On success the merged target APK is handed to
                                            // downloadListener as the completed file.
                                            downloadListener.onCompleted(downlocadApk, updateEntity)
                                        }
                                        else
                                        {  // 如果合成失败了，就重新走全量下载,删除报错的文件
                                            try
                                            {
                                                ReportBuilder().also {
                                                    it.put(ReportKeys.getCostTimeKey(), System.currentTimeMillis() - startTime)
                                                    it.put(ReportKeys.getRuleIdKey(), updateEntity.getRuleId())
                                                    it.put(ReportKeys.getTargetVersionKey(), updateEntity.getTargetVersion())
                                                    it.put(ReportKeys.getSourceVersionKey(), updateEntity.getSourceVersion())
                                                    it.put(ReportKeys.getResultKey(), 0)
                                                    it.put(ReportKeys.getNetworkKey(), NetworkUtil.getNetworkType())
                                                    it.put(ReportKeys.getReasonKey(), "合并失败")
                                                    ReportKeys.report(it)
                                                }

                                            }
                                            catch (e: Exception)
                                            {
                                                Logger.e("DefaultNetworkService",e)
                                            }

                                            downloadListener.onError(java.lang.Exception("差分升级合并失败"))

                                            // After a failed merge, the source, target and diff
                                            // files are deleted and the patch state is reset to 0
                                            // before downloadApk is re-entered. With those files
                                            // gone, both the reuse and the patch checks fail, so
                                            // the retry falls through to a full download.
                                            try
                                            {
                                                File(patchPath).delete()
                                                downlocadApk.delete()
                                                diffFile.delete()
                                            }
                                            catch (e : Exception){}

                                            updateEntity.setPatchState(0)
                                            UpdatePref.instance().setPatchState(0)    //不合并了走全量

                                            downloadApk(updateEntity, isWifi, callback)
                                        }

                                        // The receiver unregisters itself after handling one
                                        // result.
                                        appContext.unregisterReceiver(this)
                                    }
                                }


                                val intentFilter = IntentFilter()
                                intentFilter.addAction(YYPatchService.ACTION_PATCH_RESULT)
                                // It is registered as not exported, so broadcasts from other apps
                                // do not reach it.
                                appContext.registerReceiver(patchReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
                                YYPatchService.startPatch(appContext, patchPath, downlocadApk.getPath(), diffFile.getPath())   //开始合并
                            }

                            return
                        } else {    //差分包校验不通过要删除了
                            // A diff that fails verification is deleted on the main thread, and
                            // control then falls through to the full download below.
                            handler.post {
                                updateEntity.setPatchState(1)

                                try
                                {
                                    diffFile?.delete()
                                }
                                catch(e : Exception){
                                    Logger.e("UpdateHelper","Delete apk error.", e)
                                }
                            }
                        }
                    }
                }

                //回到主线程,开始下载或弹窗等
                handler.post {
                    // This is the full-download path. Any stale target APK is deleted first, so
                    // the downloader starts from a fresh file.
                    Logger.w("UpdateHelper","downloadApk exists is not Valid delete!")
                    //先删除可能存在的旧文件
                    try {
                        downlocadApk?.delete()
                    } catch (e : Exception) {
                        Logger.e("UpdateHelper","Delete apk error.", e)
                    }

                    Logger.i("UpdateHelper","start download file path = " + downlocadApk?.absolutePath)
                    //开始下载
                    if(isWifi)
                    {
                        // With isWifi set, nothing starts unless Wi-Fi is connected right now;
                        // this path does not retry.
                        if(!isWifiConnected(this@UpdateHelper.appContext)) return@post
                    }

                    if(!isBusy())
                    {
                        // isBusy is checked again on the main thread, so a running check or a
                        // bound DownloadService blocks a second download. The listener is wrapped
                        // together with the entity in FileDownloadListenerFileter.
                        downloader?.startDownload(updateEntity, FileDownloadListenerFileter(appContext ,updateEntity, downloadListener))
                    }

                }
            }
        })
    }

    // Returns true only when an active network exists, is connected and is of the Wi-Fi type; with
    // no active network it returns false. It uses the older NetworkInfo API.
    fun isWifiConnected(context: Context) : Boolean
    {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.activeNetworkInfo
        networkInfo?.run {
            return isConnected && type == ConnectivityManager.TYPE_WIFI
        } ?: return false
    }



    // Forwards to the optional check listener, if one was given.
    override fun onAfterCheck() {
        checkListener?.afterCheck()
    }

    // Calls beforeCheck only when appId, publicKey, appKey and appChannel are all non-empty;
    // otherwise it logs an error and returns without notifying the listener. checkForUpdate calls
    // this just before dispatching.
    override fun onBeforeCheck() {

        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(publicKey)
                || TextUtils.isEmpty(appKey)
                || TextUtils.isEmpty(appChannel))
        {
            Logger.e("UpdateHelper","检查版本更新的请求参数不全")
            return
        }
        checkListener?.beforeCheck()
    }

    companion object

}
