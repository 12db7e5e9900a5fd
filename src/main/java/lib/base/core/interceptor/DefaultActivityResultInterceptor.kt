package lib.base.core.interceptor

import android.content.Intent
import tv.athena.core.interceptor.ActivityResultCallback
import tv.athena.core.interceptor.ActivityResultInterceptor

/**
 * Hands an activity result to the registered callbacks, newest first, until one takes it; a
 * result without data is not handed on. Destroying tells each callback and forgets them all.
 */
class DefaultActivityResultInterceptor : ActivityResultInterceptor {

    private val callbacks = ArrayList<ActivityResultCallback>()

    override fun registerActivityResultInterceptor(bc: ActivityResultCallback) {
        callbacks.add(bc)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        data ?: return false
        return callbacks.asReversed().any { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onDestroy() {
        callbacks.forEach { it.onDestroy() }
        callbacks.clear()
    }
}
