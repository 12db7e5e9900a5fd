/*
 * Connects detection to storage and upload. The constructor opens a per-app ReportDB and creates
 * an ANRDetector, which starts monitoring at once. Each detection is forwarded to an optional
 * external listener, then turned into an ANRInfo that is stored, reported and uploaded on a new
 * thread. start() re-uploads every stored record, and a record leaves the store only after an
 * upload succeeds with 200 or 201.
 */
package com.yy.sdk.crashreport.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.yy.sdk.crashreport.Log;
import com.yy.sdk.crashreport.ReportDB;
import com.yy.sdk.crashreport.ReportUploader;
import com.yy.sdk.crashreport.ReportUtils;

import java.io.File;
import java.util.List;

public class ANRReport {

    public final static String TAG = "ANRReport";
    public final ANRDetector mANRDetector;
    public final ReportDB<ANRInfo> mANRDB;

    /**
     * Read when a detection arrives, so it may be set after construction. A detection before that
     * is still reported but not forwarded.
     */
    public ANRDetector.ANRListener mANRListener;

    public ANRReport(Context context, long sampleIntervalMillis) {

        String dbName = "ANRDB_" + ReportUtils.getAppId();
        mANRDB = new ReportDB<ANRInfo>(context, dbName);

        mANRDetector = new ANRDetector(context, new ANRDetector.ANRListener() {
            @Override
            public void onANRDetected(ActivityManager.ProcessErrorStateInfo error_info) {
                if (mANRListener != null) {
                    Log.i("mANRListener", mANRListener.toString());
                    mANRListener.onANRDetected(error_info);
                }
                // The external listener runs first, on whichever thread detected the ANR, before
                // any report files are generated.
                reportANR(error_info);
            }
        }, sampleIntervalMillis);
    }

    public void setANRListener(ANRDetector.ANRListener listener) {
        mANRListener = listener;
    }

    public void setANRUploadWithUserLog(boolean with) {
        ANRInfo.setANRUploadWithUserLog(with);
    }

    public void start() {
        Log.i(TAG, "upload all ANRs");
        List<ANRInfo> list = mANRDB.getAll();
        for (ANRInfo anr : list) {
            uploadANR(anr);
        }
    }

    private void reportANR(ActivityManager.ProcessErrorStateInfo errInfo) {
        final ANRInfo anrInfo = ANRInfo.generateANRInfo(errInfo);
        // Stored before upload, so a failed upload can be retried by a later start().
        mANRDB.add(anrInfo);

        ReportUploader.reportANR(anrInfo, new ReportUploader.Callback() {
            @Override
            public void onResult(String filePath, boolean isSuccess, int responseCode, String retMsg) {
                String fmt = "anr report[id = %s] report %s [status code = %s, ret = %s]";
                Log.i(TAG, String.format(fmt,
                        anrInfo.crashId,
                        isSuccess ? "success" : "failed",
                        responseCode,
                        retMsg));
            }
        });

        uploadANR(anrInfo);
    }

    private void uploadANR(final ANRInfo anrInfo) {

        new Thread(new Runnable() {
            public void run() {
                ReportUploader.uploadANR(anrInfo, new ReportUploader.Callback() {
                    @Override
                    public void onResult(String filePath, boolean isSuccess, int responseCode, String retMsg) {
                        String fmt = "upload anr[id = %s] %s [status code = %s, ret = %s]";
                        // The zip is deleted whatever the result. On failure, the source files and
                        // the stored record remain.
                        String zipPath = ReportUploader.getZipFilePath(anrInfo.crashId);
                        if (!TextUtils.isEmpty(zipPath)) {
                            File zipFile = new File(zipPath);
                            zipFile.delete();
                        }
                        Log.i(TAG, String.format(fmt,
                                anrInfo.crashId,
                                isSuccess ? "success" : "failed",
                                responseCode,
                                retMsg));
                        if (isSuccess) {
                            // Other success codes leave the files and the record in place, so the
                            // next start() uploads the record again.
                            if (responseCode == 201 || responseCode == 200) {
                                anrInfo.clearFiles(anrInfo.fileList);
                                mANRDB.delete(anrInfo.crashId);
                            }
                        }
                    }
                });

            }
        }).start();

    }
}
