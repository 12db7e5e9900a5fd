/*
 * Coordinates log flushing across the processes of one app through three broadcasts that carry a
 * task id plus sender and origin process names. A process that receives a start request replies at
 * once with a response broadcast, flushes its log service inside a CoroutinesTask, then broadcasts
 * an end message whether the flush succeeded or failed. Response and end broadcasts add names to,
 * or remove names from, the locally stored flush task when the task ids match.
 */
package tv.athena.feedback.hide.logflush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import lib.base.feedback.impl.FlushTaskStore
import sdk.base.core.service.finder.ServiceFinder
import lib.base.util.ProcessHelper

import tv.athena.klog.api.ILogService
import tv.athena.klog.api.KLog
import tv.athena.util.taskexecutor.CoroutinesTask

class FeedbackEventBroadcastreceiver : BroadcastReceiver() {
    private val tag = "FeedbackEventBroadcastreceiver"

    companion object {
        /**
         * Action strings and extra keys shared with LogFlushTask, which sends the first start
         * request.
         */
        val startFlushAction = "FEEDBACK_START_FLUSH_LOG_ACTION"
        val responseStartFlushAction = "FEEDBACK_RESPONSE_START_FLUSH_LOG_ACTION"
        val endFlushAction = "FEEDBACK_END_FLUSH_LOG_ACTION"
        val flushTaskIdExtra = "EXTRA_FLUSH_TASK_ID"
        val sendProcessExtra = "EXTRA_SEND_PROCESS"
        val originProcessExtra = "EXTRA_ORIGIN_PROCESS"
    }

    override fun onReceive(context: Context, intent: Intent) {
        KLog.d(tag, "onReceive action " + intent.action)
        KLog.d(tag, "getMyProcessName " + ProcessHelper.processInfo.processName() + " EXTRA_SEND_PROCESS " + intent.getStringExtra(sendProcessExtra))
        // Ignores broadcasts whose origin is this same process, and any whose origin has a
        // different base name, meaning the part before the first ':'. For example, origin "app"
        // seen from process "app:push" passes, while origin "other:x" does not.
        if (ProcessHelper.processInfo.processName() != intent.getStringExtra(originProcessExtra) &&
                intent.getStringExtra(originProcessExtra).split(':')[0] == ProcessHelper.processInfo.processName()!!.split(':')[0]) {
            when (intent.action) {
                startFlushAction -> {
                    handleStartFlush(context, intent)
                }
                responseStartFlushAction -> {
                    handleResponseStartFlush(context, intent)
                }
                endFlushAction -> {
                    handleEndFlush(context, intent)
                }
            }
        }
    }

    private fun handleResponseStartFlush(context: Context, intent: Intent) {
        KLog.d(tag, "onReceiveResponseStartFlush")
        val task = FlushTaskStore.holder.getTask()
        // A missing task-id extra reads as 0, and the stored task must carry the same id as the
        // broadcast.
        if (task != null && task.taskId == intent.getIntExtra(flushTaskIdExtra, 0)) {
            task.addProcessName(intent.getStringExtra(sendProcessExtra))
        }

    }

    /**
     * 接受其他进程的刷新请求，并广播响应
     */
    private fun handleStartFlush(context: Context, intent: Intent) {
        //上传日志前尽快广播响应进程
        sendResponseStartFlush(context, intent)

        // Passes 1000 to flushBlocking; when no ILogService is found, the block does nothing.
        CoroutinesTask {
            val flushers = ServiceFinder.find(ILogService::class.java)
            flushers?.flushBlocking(1000)
        }.setResponseContext(CoroutinesTask.mainContext)
                .setErrorContext(CoroutinesTask.mainContext)
                .setOnError {
                    // Sending the end broadcast on error as well as on success means a failed
                    // flush still removes this process from a matching task's waiting list.
                    sendEndFlush(context, intent)
                }
                .setOnResponse {
                    sendEndFlush(context, intent)
                }.run()

    }

    private fun sendEndFlush(context: Context, intent: Intent) {
        KLog.d(tag, "sendEndFlush")
        val endFlushIntent = Intent(endFlushAction)
        endFlushIntent.putExtra(sendProcessExtra, ProcessHelper.processInfo.processName())
        // The sender of the incoming request becomes the origin here, so the reply names both this
        // process and the requester, along with the original task id.
        endFlushIntent.putExtra(originProcessExtra, intent.getStringExtra(sendProcessExtra))
        endFlushIntent.putExtra(flushTaskIdExtra, intent.getIntExtra(flushTaskIdExtra, 0))
        context.sendBroadcast(endFlushIntent)
    }

    private fun sendResponseStartFlush(context: Context, intent: Intent) {
        KLog.d(tag, "sendResponseStartFlush")
        val responseFlushIntent = Intent(responseStartFlushAction)
        responseFlushIntent.putExtra(sendProcessExtra, ProcessHelper.processInfo.processName())
        responseFlushIntent.putExtra(originProcessExtra, intent.getStringExtra(sendProcessExtra))
        responseFlushIntent.putExtra(flushTaskIdExtra, intent.getIntExtra(flushTaskIdExtra, 0))
        context.sendBroadcast(responseFlushIntent)
    }

    /**
     * 接受其他进程的刷新表明完成的广播
     */
    private fun handleEndFlush(context: Context, intent: Intent) {
        KLog.d(tag, "onReceiveEndFlush")
        val task = FlushTaskStore.holder.getTask()
        if (task != null && task.taskId == intent.getIntExtra(flushTaskIdExtra, 0)) {
            task.removeProcessName(intent.getStringExtra(sendProcessExtra))
        }
    }
}
