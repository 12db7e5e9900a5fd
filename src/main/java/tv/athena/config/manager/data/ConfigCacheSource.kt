/*
 * Stores one ConfigResponse per bssCode as a Java-serialized file and reads it back, running both
 * off the caller's thread through CoroutinesTask. getConfigs hands its work to readCache, and
 * updateConfigs hands its work to writeCache. Both find the file through getCacheFile, so a read
 * only sees what a write with the same bssCode stored.
 */
package tv.athena.config.manager.data

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import lib.base.config.manager.remote.ConfigRequest
import lib.base.util.AppContext
import lib.base.util.StorageUtils
import tv.athena.klog.api.KLog
import tv.athena.util.taskexecutor.CoroutinesTask

class ConfigCacheSource : IDataSource {

    companion object {

        /**
         * Filled in with the bssCode, so bssCode "abc" maps to config_abc.dat.
         */
        private var FILE_NAME_FORMAT = "config_%s.dat"

        val TAG = ConfigCacheSource::class.java.simpleName

    }

    override fun getConfigs(request: ConfigRequest, onResponse: (ConfigResponse) -> Unit, onError: ((Throwable?) -> Unit)?) {
        try {
            CoroutinesTask {
                readCache(request.bssCode)
            }.setOnResponse {
                // A missing or unreadable file makes readCache return null, and that goes to
                // onError rather than onResponse, so callers treat a missing cache as a failure.
                if (it == null) {
                    onError?.invoke(Exception("cache is null"))
                } else {
                    onResponse(it)
                }
            }.setOnError {
                onError?.invoke(it)
            }.run()
        } catch (t: Exception) {
            onError?.invoke(t)
        }
    }

    override fun updateConfigs(response: ConfigResponse) {
        CoroutinesTask {
            writeCache(response)
        }.setOnError {
            KLog.e(TAG, "", it)
        }.run()
    }

    private fun readCache(bssCode: String): ConfigResponse? {
        var fileIn: FileInputStream? = null
        try {
            val file = getCacheFile(bssCode)
            fileIn = FileInputStream(file)
            val objectIn = ObjectInputStream(fileIn)
            // The cast expects a ConfigResponse written by writeCache. An IOException, such as a
            // missing file, is logged and turns into the null return below.
            val response = objectIn.readObject() as ConfigResponse
            return response
        } catch (e: IOException) {
            KLog.d("config", "readCache error $e")
        } finally {
            // Closing the file stream here ends the read on every path, including the successful
            // return.
            fileIn?.close()
        }
        return null
    }

    /**
     * Replaces any earlier file for the same bssCode. A FileNotFoundException is logged and
     * swallowed, while other write errors leave this method.
     */
    private fun writeCache(response: ConfigResponse) {
        val file = getCacheFile(response.bssCode)
        var fileOut: FileOutputStream? = null
        var objectOut: ObjectOutputStream? = null
        try {
            fileOut = FileOutputStream(file)
            objectOut = ObjectOutputStream(fileOut)
            objectOut.writeObject(response)
        } catch (e: FileNotFoundException) {
            KLog.d("config", "saveCache error $e")
        } finally {
            // 最终要做的事情
            fileOut?.close()
            objectOut?.close()

        }

    }


    private fun getCacheFile(bssCode: String): File {
        // Needs AppContext to hold a context; otherwise the !! throws.
        val path: File = StorageUtils.getStorageDir(AppContext.getContext()!!)
        val parent = File(path, "config")
        // Creates the config directory on first use so FileOutputStream can create the file inside
        // it.
        if (!parent.exists()) {
            parent.mkdirs()
        }
        val fileName = String.format(FILE_NAME_FORMAT, bssCode)
        return File(parent, fileName)
    }


}
