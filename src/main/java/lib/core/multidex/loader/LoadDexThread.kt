package lib.core.multidex.loader

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Messenger
import app.preferences.CommonPref
import lib.core.util.VersionUtils
import tv.athena.platform.multidex.LoadDexHelper

/**
 * Starts the dex loader activity (in its own process) with a Messenger under
 * LoadDexHelper.MESSAGE_KEY; its message marks this version's dexes as loaded and wakes the
 * thread that waits on lock.
 */
class LoadDexThread(private val context: Context, private val activityClass: Class<*>, private val lock: Any) :
    HandlerThread("LoadDexThread") {

    override fun onLooperPrepared() {
        val messenger = Messenger(Handler(looper) {
            CommonPref.getInstance()?.putBoolean(VersionUtils.getVersion(context), true)
            synchronized(lock) { (lock as Object).notifyAll() }
            true
        })
        context.startActivity(Intent(context, activityClass)
            .putExtra(LoadDexHelper.MESSAGE_KEY, messenger)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun release() {
        quitSafely()
    }
}
