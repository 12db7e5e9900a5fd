/*
 * Wraps an IFileDownloadListener: start, progress and errors pass straight through, while
 * completion depends on patchType. With 0 the downloaded file is handed on. With 1 it is a diff,
 * which the patch service merges with the base file in the update cache dir into the new file. A
 * broadcast receiver waits for the result, reports cost and outcome, then calls onCompleted with
 * the merged file or onError. The context is held weakly and is needed both to start the merge and
 * to register the receiver. Any other patchType gives the wrapped listener neither completion nor
 * error.
 */
package com.duowan.appupdatelib.defaultimp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.stats.sdk.report.ReportBuilder
import app.update.core.entity.UpdateEntity
import shared.core.kit.logging.logger.Logger2
import app.update.core.report.NetworkUtil2
import app.update.core.report.ReportKeys
import app.update.core.util.FileUtils2
import app.update.core.util.UpdatePref
import com.duowan.appupdatelib.listener.IFileDownloadListener
import com.yy.patch.YYPatchService
import java.io.File
import java.lang.ref.WeakReference

/**
 *
 * ### 类功能:
 * > 增量更新合并
 */
class FileDownloadListenerFileter(context: Context, updateEntity: UpdateEntity, listener: IFileDownloadListener) : IFileDownloadListener {
    private val listener: IFileDownloadListener
    override fun onStart() {
        listener.onStart()
    }

    override fun onProgress(current: Long, total: Long) {
        listener.onProgress(current, total)
    }

    override fun onCompleted(file: File, updateEntity: UpdateEntity) {
        if (updateEntity.patchType == 0) {
            this.listener.onCompleted(file, updateEntity)
        } else if (updateEntity.patchType == 1) {
            // 需要差分合并,此时下载的文件是差分包
            val patchAppPath = FileUtils2.instance.getFile(UpdatePref.instance().cacheDir, updateEntity.baseFileName).path
            val newAppPath = FileUtils2.instance.getFile(UpdatePref.instance().cacheDir, updateEntity.newFileName).path
            val patchApkPath = file.path
            // Cost is measured from before the merge starts, so a result arriving 1500 ms later
            // reports 1500.
            val startTime = System.currentTimeMillis()
            YYPatchService.startPatch(contextRef.get(), patchAppPath, newAppPath, patchApkPath)
            val receiver: BroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    if (null == intent) {
                        throw NullPointerException()
                    }
                    // Only result code 0 counts as success; a missing extra reads as -1 and takes
                    // the failure branch.
                    if (0 == intent.getIntExtra(YYPatchService.EXTRA_RESULT_CODE, -1)) {
                        // 合并成功
                        try {
                            val reporter = ReportBuilder()
                            reporter.put(ReportKeys.keyCostTime(), System.currentTimeMillis() - startTime)
                            reporter.put(ReportKeys.keyRuleId(), updateEntity.ruleId)
                            reporter.put(ReportKeys.keyTargetVersion(), updateEntity.targetVersion)
                            reporter.put(ReportKeys.keyPatchType(), updateEntity.patchType)
                            reporter.put(ReportKeys.keyResult(), 1)
                            reporter.put(ReportKeys.keyNetwork(), NetworkUtil2.networkType())
                            ReportKeys.report(reporter)
                        } catch (e: Exception) {
                            Logger2.Companion.instance.e("DefaultNetworkService", e)
                        }
                        // Completion passes the merged file at newAppPath, not the downloaded
                        // diff.
                        listener.onCompleted(File(newAppPath), updateEntity)
                    } else {
                        // 合并失败
                        try {
                            val reporter = ReportBuilder()
                            reporter.put(ReportKeys.keyCostTime(), System.currentTimeMillis() - startTime)
                            reporter.put(ReportKeys.keyRuleId(), updateEntity.ruleId)
                            reporter.put(ReportKeys.keyTargetVersion(), updateEntity.targetVersion)
                            reporter.put(ReportKeys.keyPatchType(), updateEntity.patchType)
                            reporter.put(ReportKeys.keyResult(), 0)
                            reporter.put(ReportKeys.keyNetwork(), NetworkUtil2.networkType())
                            reporter.put(ReportKeys.keyReason(), "合并失败")
                            ReportKeys.report(reporter)
                        } catch (e: Exception) {
                            Logger2.Companion.instance.e("DefaultNetworkService", e)
                        }
                        listener.onError(Exception("差分升级合并失败"))
                    }
                    // Unregistering after the first result means each merge result is handled
                    // once.
                    val context1 = contextRef.get()
                    context1?.unregisterReceiver(this)
                }
            }
            // If the context has been collected, no receiver is registered and the listener never
            // hears the merge result.
            val c = contextRef.get()
            if (null != c) {
                val filter = IntentFilter()
                filter.addAction(YYPatchService.ACTION_PATCH_RESULT)
                // From API 33 the receiver is registered as not exported, so broadcasts from other
                // apps do not reach it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    c.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    c.registerReceiver(receiver, filter)
                }
            }
        }
    }

    override fun onError(throwable: Throwable) {
        listener.onError(throwable)
    }

    /**
     * Held weakly so this listener does not keep the context alive; each use reads it and may get
     * null.
     */
    private val contextRef: WeakReference<Context>

    init {
        contextRef = WeakReference<Context>(context)
        this.listener = listener
    }
}
