/*
 * Receives activity results, answering with a Boolean, and is told when the activity is destroyed.
 */
package tv.athena.core.interceptor

import android.content.Intent

interface ActivityResultCallback {

    /**
    Activity the onResultCallback
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean
    /**
    activity destroy
     */
    fun onDestroy()
}
