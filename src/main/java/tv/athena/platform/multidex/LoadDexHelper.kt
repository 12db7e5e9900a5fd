/*
 * Loads MultiDex on API levels below 21 and does nothing on newer ones. In the app's main process,
 * if the current version's preference flag is false, it starts LoadDexThread and blocks on LOCK
 * until notified, then installs MultiDex. In the loader process, executeLoadDex installs MultiDex
 * in a background task and signals completion through the Messenger from the launch intent. It
 * then finishes the activity and exits that process.
 */
package tv.athena.platform.multidex

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Message
import android.os.Messenger
import android.os.Process
import android.text.TextUtils
import android.util.Log
import androidx.multidex.MultiDex
import lib.core.multidex.loader.LoadDexThread
import lib.core.util.ProcessUtils
import lib.core.util.VersionUtils
import app.preferences.CommonPref
import app.task.TaskFactory
import tv.athena.klog.api.KLog
import tv.athena.util.taskexecutor.CoroutinesTask

/**
 * @description:  异步加载Dex 工具类，加载完成后通过Messenger发送通知
 */
object LoadDexHelper {
    private var TAG = "LoadDexHelper"
    var MESSAGE_KEY = "LOAD_DEX_MESSAGE"
    private val LOCK = Any()
    fun executeLoadDex(activity: Activity) {
        // The Messenger comes from the launch intent extra under MESSAGE_KEY, and an empty Message
        // sent to it is the only completion signal.
        val messenger = activity.intent.getParcelableExtra<Messenger>(MESSAGE_KEY)
        // Runs in CoroutinesTask.defaultContext, so the install does not run on the activity's
        // main thread.
        TaskFactory.create {
            MultiDex.install(activity.applicationContext)
            Log.e(
                TAG, "MultiDex.install success in process "
                        + Process.myPid()
            )
            // Sent only after install succeeds; the error handler below only logs, so no message
            // is sent on failure.
            messenger.send(Message())
        }.setOnError {
            Log.e(
                TAG, "MultiDex.install fail in process "
                        + Process.myPid()
            )
        }.setTaskContext(CoroutinesTask.defaultContext)
            // 加载完成后结束当前Activity并退出该进程
            .setOnResponse { activity.finish();System.exit(0) }.run()

    }

    fun installMultiDex(
        application: Application,
        context: Context?,
        activityClass: Class<*>,
        processName: String
    ) {
        // On API 21 and above the whole method does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (TextUtils.equals(
                    application.packageName,
                    ProcessUtils.currentProcessName()
                )
            ) {
                // If the preference store is null, the wait step is skipped and MultiDex is
                // installed directly.
                var pref = CommonPref.getInstance()
                if (pref != null) {
                    if (context == null) throw NullPointerException()
                    val curVersion: String = VersionUtils.getVersion(context)
                    // The flag is keyed by the version string, so each new version starts at false
                    // until that key is set.
                    if (!pref.getBoolean(curVersion, false)) {
                        Log.e(
                            TAG, "waitForSyncLoadDex in process "
                                    + Process.myPid()
                        )
                        loadDexInProcess(context, activityClass)
                    }
                }
                Log.e(
                    TAG, "MultiDex.install in process "
                            + Process.myPid()
                )
                MultiDex.install(context)
            } else {
                // LoadDexActivity calls executeLoadDex itself in onCreate, so the callback is
                // registered only for a custom activity; registering it as well would load twice.
                if (isProcessNameMatch(processName) && activityClass !== LoadDexActivity::class.java) {
                    application.registerActivityLifecycleCallbacks(
                        ActivityLaunchCallbacks(activityClass)
                    )
                }
                Log.e(
                    TAG, "MultiDex.install in process "
                            + Process.myPid()
                )
                MultiDex.install(context)
            }
        }
    }

    /**
     * Blocks the calling thread, during attachBaseContext, until LOCK is notified or the wait is
     * interrupted.
     */
    private fun loadDexInProcess(context: Context, multiDexActivity: Class<*>) {
        val loader = LoadDexThread(context, multiDexActivity, LOCK)
        loader.start()
        synchronized(LOCK) {
            try {
                Log.e(
                    TAG, "mLoadDexLock.wait() in process "
                            + Process.myPid()
                )
                (LOCK as Object).wait()
            } catch (e: InterruptedException) {
                // An interrupt is only logged, and execution goes on to release the loader and
                // install MultiDex.
                KLog.e(TAG, e.toString())
            }
        }
        Log.e(
            TAG, "mLoadDexLock notify in process "
                    + Process.myPid()
        )
        loader.release()
    }

    private fun isProcessNameMatch(multDexProcess: String): Boolean {
        val appProcess = ProcessUtils.currentProcessName()
        // A null process name gives false; a name like "pkg:athena_async_multiDex_load" matches
        // ":athena_async_multiDex_load".
        return appProcess?.contains(multDexProcess) ?: false
    }
}
