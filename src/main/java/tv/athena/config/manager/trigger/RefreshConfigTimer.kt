/*
 * Keeps one repeating AlarmManager broadcast that asks for a config refresh, with its period read
 * from the refresh_interval_time config key, and sets it again whenever that key changes. initOnce
 * starts the work once; initAsync waits one second, sets the first alarm, then registers the key
 * listener. Every scheduling cancels the same PendingIntent before setting it again.
 */
package tv.athena.config.manager.trigger

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import lib.base.util.AppContext
import lib.base.util.TimeUtils
import tv.athena.config.manager.AppConfig
import tv.athena.config.manager.event.ConfigKeyChangedCallBack
import tv.athena.klog.api.KLog
import tv.athena.util.taskexecutor.CoroutinesTask

/**
 * 定时拉取配置的配置
 */
class RefreshConfigTimer {
    companion object {
        private const val TAG = "AppConfig"
        private const val REFRESH_INTERVAL_KEY = "refresh_interval_time"
    }

    /**
     * Fixed request code, so each getBroadcast call matches the same PendingIntent and cancel hits
     * the earlier alarm.
     */
    private val REQUEST_CODE = 11112222

    /**
     * 是否已经开始异步初始化
     */
    private var asyncInitStarted = false


    /**
     *  监听调整配置拉取间隔的事件
     */
    private fun listenForKeyChanges() {

        KLog.i(TAG, "register Key %s Changed Event! ", REFRESH_INTERVAL_KEY)
        // The callback ignores the new value and lets scheduleAlarm read the key again.
        AppConfig.instance.registerConfigKeyChangedCallBack(REFRESH_INTERVAL_KEY, object : ConfigKeyChangedCallBack {

            /**
             * 配置变更时回调
             * @param valuse
             */
            override fun keyChanged(valuse: String) {
                KLog.i(TAG, "Key %s Changed! ", REFRESH_INTERVAL_KEY)
                //重置闹钟
                scheduleAlarm()
            }
        })
    }


    private fun scheduleAlarm() {

        val context = AppContext.getContext()
        // With no context the alarm is skipped and not retried.
        if (context != null) {
            //重置闹钟
            setRepeatingAlarm(context)
        }
    }

    /**
     * 延迟 1 秒设置第一个 Alarm，并监听拉取间隔的变更
     */
    @SuppressLint("CheckResult")
    private fun initAsync() {

        CoroutinesTask(
                {
                    scheduleAlarm()

                    listenForKeyChanges()

                }
        ).runDelay(1000)

    }


    /**
     * 初始化 (只Init 一次)
     */
    fun initOnce() {

        // Later calls return without doing anything.
        if (!asyncInitStarted) {

            asyncInitStarted = true
            initAsync()
        }
    }


    /**
     * 设置重复闹钟
     * @param context
     */
    private fun setRepeatingAlarm(context: Context) {

        KLog.i(TAG, "set repeating refresh config Alarm  ")

        val REFRESH_ACTION = "action.com.duowan.config.refresh"

        val intent = Intent(REFRESH_ACTION)

        val pending = PendingIntent.getBroadcast(
            context, REQUEST_CODE, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val am = context
                .getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // The value is in seconds; for example, 3600 becomes 3 600 000 ms.
        val repeatTimeSec = AppConfig.instance.getLong(REFRESH_INTERVAL_KEY, TimeUtils.Converter.instance.toSeconds(6L))
        val repeatTime = repeatTimeSec * 1000

        // Removes any alarm set with this PendingIntent so the new period takes over.
        am.cancel(pending)

        // RTC does not wake the device, and the first broadcast fires at once.
        am.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), repeatTime, pending)

    }


}
