package com.yy.pushsvc.services.keeplive;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;

/**
 * Annotated for API 23 and above.
 */
@TargetApi(Build.VERSION_CODES.M)
public class KeepLiveJobService extends JobService {
    public static final String TAG = "KeepLiveJobService";

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        // The work runs on the pool, off the thread that calls onStartJob. The reporter is
        // initialised with the application context before the bound account is read.
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    PushLog.inst().log("KeepLiveJobService.onStartJob upload to Hiido");
                    PushReporter.getInstance().init(getApplicationContext());
                    //应该添加当前的绑定账号
                    TokenStore tokenStore = TokenStore.getInstance();
                    long bindAccount = tokenStore.getBindAccount();
                    PushReporter.getInstance().newReportSucEvtToHiido(bindAccount,
                            "ExecuteJobScheduler", null);
                } catch (Throwable t) {
                    // Failures are only logged. onStartJob has already returned, so the job
                    // outcome is not affected.
                    PushLog.inst().log("KeepLiveJobService.onStartJob exception:" + t);
                }
            }
        });
        // 工作已交给线程池执行，返回 false 表示无需系统继续保持wakelock。
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // 返回 false，不需要系统重新安排本次工作。
        return false;
    }
}
