/*
 * Base Android Application that sets up the SDK context, crash reporting and optional MultiDex in
 * attachBaseContext, before onCreate runs. In onCreate it continues only in the process whose name
 * equals the package name: it configures logging there and posts the subclass's delayTask to run
 * five seconds later. Subclasses supply the debug flag, crash app id, MultiDex switch and the
 * delayed work, and may override the loader activity and process name.
 */
package tv.athena.platform

import android.app.Application
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import sdk.base.core.service.finder.ServiceFinder
import lib.base.util.AppContext
import lib.core.util.ProcessUtils
import shared.core.kit.logging.logger.Logger2
import tv.athena.crash.api.ICrashService
import tv.athena.klog.api.ILogService
import tv.athena.klog.api.KLog
import tv.athena.klog.api.LogLevel
import tv.athena.platform.multidex.LoadDexActivity
import tv.athena.platform.multidex.LoadDexHelper
import tv.athena.util.FP

abstract class BaseApplication : Application() {

    companion object {
        const val TAG = "BaseApplication"
    }

    /**
     * Created with no explicit Looper, so it posts to the looper of the thread that builds the
     * Application object.
     */
    private val mHandler: Handler = Handler()

    private

    /**
     * Milliseconds, as postDelayed expects, so 5000 delays delayTask by five seconds.
     */
    val delayTime: Long = 5000


    override fun onCreate() {
        super.onCreate()
        // Other processes, such as the MultiDex loader process, skip log setup and never run
        // delayTask.
        if (TextUtils.equals(packageName, ProcessUtils.currentProcessName())) {
            initLog()
            mHandler.postDelayed({
                delayTask()
            }, delayTime)
            KLog.v(TAG) { "log init finished" }
        }
    }

    /**
     * 启动应用的延迟任务，一些第三方的引擎，用户自己的业务初始化，建议在这里进行，不能阻塞线程
     */
    abstract fun delayTask()

    abstract fun isDebugger(): Boolean

    private fun configureSdk() {
        // When the process name is unknown it is stored as an empty string, so isMainProcess
        // compares false against the package name.
        AppContext.appContext(this).packageName(packageName).processName(ProcessUtils.currentProcessName()?:"").isDebuggable(isDebugger())
            .isMainProcess(FP.eq(AppContext.sProcessName,  AppContext.sPackageName))
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs before initCrash and installMultiDex, so AppContext is filled in before either
        // step.
        configureSdk()
        initCrash()
        if (enableMultiDex()) {
            LoadDexHelper.installMultiDex(this, base, getMultiDexActivity(), getMultiDexProcess())
        }
    }

    private fun initLog() {
        if (userLogDefaultConfig()) {
            // Each call in the chain is null-safe, so if no ILogService is registered the default
            // path and debug level are skipped without error.
            ServiceFinder.getService(ILogService::class.java)?.config()?.logPath(Environment.getExternalStorageDirectory().path + "/tv.athena.demo/")
                ?.logLevel(LogLevel.LEVEL_DEBUG)?.apply()
        }
        // Runs even when the default config is turned off, so Logger2.uiLog output always goes
        // through KLog.
        Logger2.uiLog.register(UILogAdapter())
    }

    /**
     * 是否需要使用默认的LOG配置
     */
    open fun userLogDefaultConfig(): Boolean {
        return true
    }


    open fun initCrash() {
        val crash: ICrashService? = ServiceFinder.getService(ICrashService::class.java)
        // If no ICrashService is registered, crash reporting is not started.
        crash?.start(crashAppId(), "")
    }
    /**
     * 启动崩溃服务时使用的crashAppId
     */
    abstract fun crashAppId(): String
    /**
     * 是否启用MultiDex
     */
    abstract fun enableMultiDex(): Boolean


    open fun getMultiDexActivity(): Class<*> {
        return LoadDexActivity::class.java
    }

    open fun getMultiDexProcess(): String {
        // LoadDexHelper matches this with contains(), so it only has to be the suffix of the full
        // process name.
        return ":athena_async_multiDex_load"
    }

    open fun initSdk() {}
}
