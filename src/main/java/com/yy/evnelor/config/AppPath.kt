/*
 * Resolves where the app writes logs and makes sure those folders exist. The root is computed
 * once, on first access to logRootDir. It is the cache dir when write-storage permission is
 * missing or external storage is removable; otherwise it is an appDirName folder on external
 * storage. "logs" is then appended. getSubDir builds folders under that root, and
 * getAllExtraLogFiles lists the files inside the "sdklog" folder.
 */
package com.yy.evnelor.config

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.ContextCompat
import shared.core.kit.AppEnv
import shared.core.kit.config.AppConfig2
import tv.athena.klog.api.KLog
import java.io.File

object AppPath {

    /**
     * Replaced in init by AppConfig2.getAppDirName(), before the lazy root can read it.
     */
    private var appDirName = "null"
    /**
     * Read once when the object initializes, so AppEnv.sApplicationContext must already be set
     * when AppPath is first touched.
     */
    private val appContext: Context = AppEnv.sApplicationContext

    init {
        appDirName = AppConfig2.getAppDirName()
    }

    // 日志根目录
    val logRootDir: String by lazy { createLogFile(false, "logs").absolutePath }

    /**
     * Always false, so resolveLogFile uses external storage only when that storage is not
     * removable.
     */
    private fun useExternalStorage(): Boolean {
        return false
    }

    fun getSdkLogDir(): String {
        return getSubDir("sdklog")
    }

    /**
     * 判断本APP是否具有读写存储的权限
     */
    fun hasStoragePermission(): Boolean {
        val hasPermission = ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        KLog.i("LogP", "hasStoragePermission: hasPermission=$hasPermission")

        return hasPermission
    }

    /**
     * SD卡是否可移除/是否为可移除介质
     */
    fun isExternalStorageRemovable(): Boolean {
        return Environment.isExternalStorageRemovable()
    }

    fun getAllExtraLogFiles(): List<File> {
        // walk() descends into nested folders; getSdkLogDir creates the folder first, so a fresh
        // install gives an empty list.
        return File(getSdkLogDir()).walk().filter { it.isFile }.toList()
    }

    private fun createLogFile(useInternalStorage: Boolean, fileName: String): File {
        // 目录按需创建，而文件不创建
        return resolveLogFile(useInternalStorage, fileName)
            .apply {
                this.ensureDir()
            }
    }

    /**
     * Returns a path string and creates the folder as a side effect; the first call also resolves
     * logRootDir, e.g. "<cache>/logs" plus "sdklog" gives "<cache>/logs/sdklog".
     */
    fun getSubDir(dirName: String): String {
        return (logRootDir + File.separator + dirName)
            .apply {
                File(this).ensureDir()
            }
    }

    /**
     * True when the path already exists or mkdirs succeeds; callers drop the result, so a failure
     * only shows up in the log.
     */
    private fun File.ensureDir(): Boolean {
        if (!exists() && !mkdirs()) {
            KLog.e("LogP", "Can't create dir: $absolutePath")
            return false
        }
        KLog.i("LogP", "ensure dir: $absoluteFile is ok")
        return true
    }

    /**
     * useInternalStorage为true或无存储权限时，logRootDir为内部cache目录
     * 否则若SD卡可移除，使用内部cache目录，反之使用外部存储目录
     */
    private fun resolveLogFile(useInternalStorage: Boolean, fileName: String): File {
        // Example: with permission granted, removable storage gives cacheDir and non-removable
        // storage gives the external appDirName folder.
        val logRootDir = if (useInternalStorage || !hasStoragePermission()) {
            appContext.cacheDir
        } else {
            if (!useExternalStorage() && isExternalStorageRemovable()) {
                appContext.cacheDir
            } else {
                getExternalLogRoot(appContext)
            }
        }

        return File(logRootDir.path + File.separator + fileName)
    }

    /**
     * 获取外部存储根目录下的业务目录
     */
    private fun getExternalLogRoot(context: Context): File {
        return File(Environment.getExternalStorageDirectory().path + File.separator + appDirName)
    }
}
