/*
 * Sets up app logging once at startup. initLog fills the app context with identity and upload
 * details from AppEnv, picks a log directory, and starts Logger3 there. The directory is the
 * external "logs" folder when write permission is granted; otherwise it is the app's cache dir. In
 * the external case, any older klogs folder in the cache dir is copied over and then removed in
 * the background. clearCacheLog removes that cache folder on its own.
 */
package com.solbevio.allstudy.base.init

import android.Manifest
import android.content.Context
import android.util.Log
import lib.base.util.AppContext
import org.jetbrains.anko.coroutines.experimental.bg
import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import shared.platform.core.log.writer.LogCallback
import shared.platform.core.log.writer.Logger3
import shared.platform.core.util.FileStorageUtils
import shared.platform.core.util.PermissionUtils
import tv.athena.platform.UILogAdapter
import java.io.File

class LogInit {
    companion object {
        fun initLog(context: Context) {
            // The !! calls make initLog throw if AppEnv returns null for the app id or version
            // name.
            AppContext.let {
                it[context].apply {
                    setAppId(AppEnv.AppIdName()!!)
                    setAppVersionName(AppEnv.appVersionName()!!)
                    setAppVersionCode(AppEnv.appVersionCode())
                    setUploadUrl(AppEnv.uploadLogHostUrl())
                }
            }
            val logConfig = Logger3.Config()
            // Product builds get level 1 and every other build gets level 3.
            logConfig.logLevel = if (AppEnv.isProduct()) 1 else 3
            val path: String
            path = if (PermissionUtils.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val dirFile = FileStorageUtils.getInstance().getStorageDir(false, "logs")
                // 将老类目录下所有文件移动到新的外部
                val dirPath = dirFile.absolutePath
                // The copy runs in bg, so initLog returns dirPath and starts Logger3 without
                // waiting for the old cached logs to arrive.
                copyFromInternalCache(context, dirPath)
                dirPath
            } else {
                // 没有外部存储权限，只能使用内部存储
                val cacheFile = context.cacheDir
                cacheFile.absolutePath
            }
            val logPathMessage = "init log path on:$path"
            Logger3.init(path, LogCallback(logConfig, path))
            // The app's Logger2 lines go through KLog's backend into Logger3's files, as BaseApplication routes them.
            Logger2.uiLog.register(UILogAdapter())
        }

        /**
         * Does nothing unless cacheDir/klogs exists. With overwrite = true, an existing target
         * file is replaced by the cached copy, and the cache is then deleted.
         */
        fun copyFromInternalCache(context: Context, path: String){
            val deleteFile = File(context.cacheDir, "klogs")
            if (!deleteFile.exists()) return
            bg {
                val internalF = File(path, "klogs")
                // With the default onError, copyRecursively throws on a failed file. The block
                // then stops, so the cache folder is not deleted and is tried again on a later
                // launch.
                val result = deleteFile.copyRecursively(internalF, true)
                //用完后删除内部存储目录klogs
                val copyMessage = "[copyFromInternalCache]," +
                        "*From*:${deleteFile.absolutePath} *To*:${internalF.absolutePath},result:$result"
                val delResult = deleteFile.deleteRecursively()//删除cache目录
                Log.i("LogInitHelper", "[copyFromInternalCache],delete cache:${delResult}")
            }
        }

        fun clearCacheLog(context: Context) {
            // This also runs in the background. deleteRecursively reports true even when klogs
            // never existed, so a true result does not mean anything was deleted.
            bg {
                val deleteFile = File(context.cacheDir, "klogs")
                val result = deleteFile.deleteRecursively()
                Log.i("LogInitHelper", "delete cache log:${result}")
            }
        }
    }
}
