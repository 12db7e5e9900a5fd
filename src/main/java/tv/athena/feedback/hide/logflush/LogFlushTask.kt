/*
 * Gathers logs from this process and its sibling processes before uploading feedback once. With
 * multi-process logging, it broadcasts a start request and arms a forced upload while each process
 * flushes its own log service. Responders are added to processNames and removed as they report the
 * end of their flush. Once that list empties, the forced timer is cancelled and an upload check
 * runs after a short delay. The upload proceeds only while FlushTaskStore still holds this task,
 * which the upload then clears.
 */
package tv.athena.feedback.hide.logflush

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import java.util.LinkedList

import lib.base.feedback.impl.FlushTaskStore
import sdk.base.core.service.finder.ServiceFinder
import lib.base.util.AppContext
import lib.base.util.ProcessHelper

import tv.athena.feedback.api.FeedbackData
import tv.athena.feedback.hide.logupload.LogUploadTask
import tv.athena.klog.api.ILogService
import tv.athena.klog.api.KLog
import tv.athena.util.taskexecutor.CoroutinesTask

/**
 * 刷新日志任务，处理多进程的日志刷新
 */
class LogFlushTask(var feedbackData: FeedbackData){
    private val tag = "LogFlushTask"
   /**
    * The object's hash code serves as the id put into broadcasts and compared against the stored
    * task.
    */
   val      taskId         = hashCode()
    val processNames  = LinkedList<String>()
    val handler       = Handler(Looper.getMainLooper())
    var forceUpload   = false

    val currentProcess = ProcessHelper.processInfo.processName()

    //没有flushBlocking 消息后，延迟上传的时间
    private val flushDelayMs        = 500L
    //第一次收到flush时，消息响应超时，强制上传
    private val forceUploadTimeoutMs = 3000L

    private val checkUploadRunnable = Runnable {
        // Does nothing if a process registered again during the delay or if the forced upload has
        // already run.
        if (processNames.size == 0 && !forceUpload) {
            uploadLogs()
        }
    }

    private val forceUploadRunnable = Runnable {
        KLog.w(tag, "forceStartUploadRunnable")
        forceUpload = true
        uploadLogs()
    }

    /**
     * 开始从多个进程中获取日志刷新消息，并进行上传
     */
    fun startFlush() {
        if (FlushTaskStore.holder.supportsMultiProcessLog()) {
            // Unless an end broadcast empties processNames first, this uploads after 3000 ms
            // regardless of which processes are still flushing.
            handler.postDelayed(forceUploadRunnable, forceUploadTimeoutMs)
            sendFlushBroadcast(AppContext.getContext())
        }

        CoroutinesTask {
            KLog.w(tag, "反馈前的最后一条日志")
            val flushers = ServiceFinder.find(ILogService::class.java)
            flushers?.flushBlocking(1000)
            KLog.w(tag, "flushBlocking 完成")
        }.setResponseContext(CoroutinesTask.mainContext).setOnResponse {
            KLog.w(tag, "supportMultiProcessLog ${FlushTaskStore.holder.supportsMultiProcessLog()}")
            // In single-process mode the upload starts right after the local flush. Otherwise,
            // local completion calls removeProcessName, which schedules the upload check whether
            // or not currentProcess was ever added, so with no registered responders the upload
            // follows 500 ms later.
            if (!FlushTaskStore.holder.supportsMultiProcessLog()) {
                uploadLogs()
            } else {
                //本进程刷新完成，移出等待列表
                removeProcessName(currentProcess)
            }
        }.run()
    }

    fun sendFlushBroadcast(context: Context) {
        val startFlushIntent = Intent(FeedbackEventBroadcastreceiver.startFlushAction)
        startFlushIntent.putExtra(FeedbackEventBroadcastreceiver.sendProcessExtra, currentProcess)
        startFlushIntent.putExtra(FeedbackEventBroadcastreceiver.originProcessExtra, currentProcess)
        startFlushIntent.putExtra(FeedbackEventBroadcastreceiver.flushTaskIdExtra, taskId)
        context.sendBroadcast(startFlushIntent)
    }

    fun removeProcessName(name: String?) {
        processNames.remove(name)
        scheduleUploadCheck()
    }

    fun addProcessName(processName: String) {
        processNames.add(processName)
    }

    private fun uploadLogs() {
        val task = FlushTaskStore.holder.getTask()
        if (task != null) {
            KLog.i(tag, "准备执行打包上传逻辑 this.id: " + taskId + "" + task.taskId)
            if (taskId == task.taskId) {
                KLog.i(tag, "开始执行打包上传逻辑")
                LogUploadTask(feedbackData).packAndUpload()
                // Clearing the store keeps a second trigger, such as the forced runnable firing
                // after the check, from matching this task again.
                FlushTaskStore.holder.setTask(null)
            }
        }
    }

    private fun scheduleUploadCheck() {
        // Example: responders a and b register; a ends, leaving one name, and nothing is
        // scheduled; b ends, the list empties, the forced upload is cancelled, and the check fires
        // 500 ms later.
        if (processNames.size == 0) {
            handler.removeCallbacks(checkUploadRunnable)
            handler.removeCallbacks(forceUploadRunnable)
            handler.postDelayed(checkUploadRunnable, flushDelayMs)
        }
    }
}
