/*
 * Registered in the loader process when a custom loader activity is configured. When an activity
 * of exactly that class is created, it starts the dex load through LoadDexHelper.executeLoadDex.
 * All the other lifecycle callbacks do nothing.
 */
package tv.athena.platform.multidex

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * @description: 异步静默加载dex的进程，在Activity创建时回调，动态执行dex load
 */
class ActivityLaunchCallbacks (private val activityClass: Class<*>) :
        Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity?, bundle: Bundle?) {
        if (activity != null){
            // Compares class identity, so subclasses of the configured activity do not trigger a
            // load.
            if (activity.javaClass === activityClass){
                LoadDexHelper.executeLoadDex(activity)
            }
        }
    }

    override fun onActivityStarted(activity: Activity?) {
    }

    override fun onActivityResumed(activity: Activity?) {
    }

    override fun onActivityPaused(activity: Activity?) {
    }

    override fun onActivityStopped(activity: Activity?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity?, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }
}
