/*
 * Calls beforeInstall, wraps the file in a content URI from the FileProvider whose authority is
 * the package name plus ".update.fileprovider", and opens it with ACTION_VIEW as an APK. NEW_TASK
 * lets a non-activity context start the installer, and the read grant lets it open the URI.
 */
package lib.appupdate.core.utils

import android.content.Intent
import androidx.core.content.FileProvider
import app.update.core.UpdateConfig
import com.duowan.appupdatelib.listener.IUpdateHelper
import java.io.File

/** Hands a downloaded APK to the system installer, through the app's UpdateFileProvider. */
object ApkInstaller {
    fun install(apk: File, callback: IUpdateHelper.InstallCallback?) {
        val context = UpdateConfig.getAppContext()
        callback?.beforeInstall()
        val uri = FileProvider.getUriForFile(context, context.packageName + ".update.fileprovider", apk)
        context.startActivity(Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }
}
