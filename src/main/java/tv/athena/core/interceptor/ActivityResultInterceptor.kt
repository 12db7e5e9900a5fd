/*
 * Declares callback registration plus result and destroy hooks, with data possibly null. create()
 * returns a new DefaultActivityResultInterceptor, and Java code can call it statically.
 */
package tv.athena.core.interceptor

import android.content.Intent
import kotlin.jvm.JvmStatic

interface ActivityResultInterceptor {
    fun registerActivityResultInterceptor(bc: ActivityResultCallback)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?):Boolean
    fun onDestroy()

    companion object Factory {
        @JvmStatic
        fun create(): ActivityResultInterceptor {
            return lib.base.core.interceptor.DefaultActivityResultInterceptor()
        }
    }
}
