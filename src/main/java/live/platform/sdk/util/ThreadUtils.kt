package live.platform.sdk.util

import android.os.Looper

/** Thread checks of the live platform. */
object ThreadUtils {
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
