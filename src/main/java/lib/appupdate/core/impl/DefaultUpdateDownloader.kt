/*
 * startDownload binds to DownloadService and starts the download once the binder arrives.
 * completeDownload unbinds. cancelDownload first asks the binder to stop and then unbinds. Only
 * the latest connection is stored, so a second startDownload replaces the first one's reference.
 */
package lib.appupdate.core.impl

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.update.core.UpdateConfig
import app.update.core.entity.UpdateEntity
import com.duowan.appupdatelib.defaultimp.DownloadService
import com.duowan.appupdatelib.listener.IFileDownloadListener
import com.duowan.appupdatelib.listener.IUpdateDownloader

/** Downloads through DownloadService: binds to it and starts the download on its binder. */
class DefaultUpdateDownloader : IUpdateDownloader {
    private var binder: DownloadService.DownloadBinder? = null
    private var connection: ServiceConnection? = null

    override fun startDownload(updateEntity: UpdateEntity, listener: IFileDownloadListener?) {
        val conn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // A binder of any other type leaves binder null, and no download starts.
                binder = service as? DownloadService.DownloadBinder
                binder?.startDownload(updateEntity, listener)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                binder = null
            }
        }
        connection = conn
        DownloadService.startAndBind(conn)
    }

    override fun completeDownload() = unbind()

    override fun cancelDownload() {
        binder?.cancelDownload()
        unbind()
    }

    private fun unbind() {
        connection?.let {
            // runCatching absorbs the exception unbindService throws for a connection that is not
            // bound. The service is then marked unbound either way.
            runCatching { UpdateConfig.getAppContext().unbindService(it) }
            DownloadService.setBound(false)
        }
        connection = null
        binder = null
    }
}
