/*
 * Default loader activity. On creation it logs its pid and passes itself to
 * LoadDexHelper.executeLoadDex, which finishes it and exits the process.
 */
package tv.athena.platform.multidex

import android.app.Activity
import android.os.Bundle
import android.os.Process
import android.util.Log

/**
 * @description: 用来异步加载MultiDex的Activity
 */
class LoadDexActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("LoadDexActivity", "---------LoadDexActivity start loadDex----------in process " + Process.myPid())
        LoadDexHelper.executeLoadDex(this)
    }
}
