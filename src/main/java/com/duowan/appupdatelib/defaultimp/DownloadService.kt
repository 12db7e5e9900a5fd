/*
 * Runs downloads inside a bound Android service. startAndBind starts and binds it, the client
 * drives it through DownloadBinder, and each download reports through a DownloadCallbackImpl. That
 * callback forwards to an IFileDownloadListener and stops the service on success or error. A
 * companion flag shared by every instance records the bound state: it is set on the bind request
 * and in onBind, and cleared on unbind, close or a failed close.
 */
package com.duowan.appupdatelib.defaultimp

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Build
import android.os.IBinder
import app.update.core.UpdateConfig
import app.update.core.entity.UpdateEntity
import shared.core.kit.logging.logger.Logger2
import app.update.core.util.ErrorTracker
import com.duowan.appupdatelib.listener.IFileDownloadListener
import com.duowan.appupdatelib.listener.INetWorkService
import java.io.File

/**
 *
 * ### 类功能:
 * > 下载进度回调IFileDownloadListener，mIsBound绑定状态修改
 */
class DownloadService: Service() {
    companion object {
        /**
         * Process-wide, not per instance. It can read true before onServiceConnected runs, because
         * startAndBind sets it right after requesting the bind.
         */
        private var mIsBound = false

        fun isBound(): Boolean {
            return mIsBound
        }

        fun setBound(isBound: Boolean) {
            mIsBound = isBound
        }

        val isBoundState: Boolean
            get() = isBound()

        fun startAndBind(connection: ServiceConnection) {
            val intent = Intent(UpdateConfig.instance.context, DownloadService::class.java)
            // Below API 26 the service is also started, so it keeps running after clients unbind
            // until stopSelf. From 26 on it exists only through BIND_AUTO_CREATE.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                UpdateConfig.instance.context.startService(intent)
            }
            UpdateConfig.instance.context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            setBound(true)
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        Logger2.Companion.instance.i("DownloadService", "service bind")
        mIsBound = true
        return DownloadBinder()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        mIsBound = false
        return super.onUnbind(intent)
    }

    fun closeService() {
        Logger2.Companion.instance.i("DownloadService", "service closed")
        mIsBound = false
        // stopSelf does not destroy the service while a client is still bound to it.
        stopSelf()
    }

    fun download(updateEntity: UpdateEntity, downloadListener: DownloadCallbackImpl) {
        // With no networkService nothing runs, and the listener gets no callback at all.
        updateEntity.networkService?.let { httpManager ->
            httpManager!!.download(updateEntity, downloadListener)
        }
    }

    inner class DownloadCallbackImpl(private val updateEntity: UpdateEntity, private var listener: IFileDownloadListener?) : INetWorkService.DownloadCallback {
        /**
         * Once set, every later callback is dropped, so network events arriving after a cancel
         * never reach the listener.
         */
        private var cancelled = false
        fun cancel() {
            listener = null
            cancelled = true
        }

        override fun onStart() {
            if (cancelled) return
            listener?.onStart()
        }

        override fun onProgress(current: Long, total: Long) {
            if (cancelled) return
            listener?.onProgress(current, total)
        }

        override
        fun onSuccess(file: File) {
            if (cancelled) return
            ErrorTracker.Companion.instance.reset()
            listener?.onCompleted(file, updateEntity)
            try {
                closeService()
            } catch (e: Exception) {
                e.printStackTrace()
                setBound(false)
            }
        }

        override fun onError(throwable: Throwable) {
            if (cancelled) return
            listener?.onError(throwable)
            try {
                closeService()
            } catch (e: Exception) {
                e.printStackTrace()
                setBound(false)
            }
        }

    }

    inner class DownloadBinder : Binder() {
        private var updateEntity: UpdateEntity? = null
        var callback: DownloadCallbackImpl? = null
        fun startDownload(updateEntity: UpdateEntity, listener: IFileDownloadListener?) {
            this.updateEntity = updateEntity
            // A new callback replaces the stored one; an earlier callback is not cancelled and
            // keeps forwarding.
            callback = DownloadCallbackImpl(updateEntity, listener)
            download(updateEntity, callback!!)
        }

        fun cancelDownload() {
            // Cancelling the callback first means any onError the network layer raises for the
            // cancelled download is ignored.
            callback?.cancel()
            updateEntity?.networkService?.cancelDownload()
            closeService()
        }

    }
}
