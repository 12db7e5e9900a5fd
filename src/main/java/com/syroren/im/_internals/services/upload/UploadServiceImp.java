/*
 * Uploads files while merging concurrent requests for the same path. uploadFile and
 * cancelUploadFile run their work on HMRContext.work. The first request for a path creates an
 * UploadTask, stores it in tasks and starts the static Uploader. Later requests for that path only
 * add their callback while the task is present. Uploader events fan out to every callback of the
 * task, and success or failure removes the task, so the next request starts a fresh upload.
 * mUploader must already be set, by openService or registerUploader, before uploadFile runs.
 */
package com.syroren.im._internals.services.upload;

import androidx.annotation.NonNull;

import com.syroren.im.Error;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.services.upload.YYaliOSS.AliOSS;
import com.syroren.im._internals.services.user.UserService;
import com.syroren.im._internals.shared.ServiceProvider;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.service.UploadService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UploadServiceImp implements UploadService, ServiceProvider.Service {
    public static final String TAG = "UploadServiceImp";
    /**
     * Static, so shared by all instances; the last registerUploader call wins, including one made
     * after openService installed AliOSS.
     */
    public static Uploader mUploader;

    /**
     * An entry lives from the first uploadFile for a path until the uploader reports success or
     * failure.
     */
    public Map<String, UploadTask> tasks = new HashMap<>();

    @Override
    public void initService() { }

    @Override
    public void openService(@NonNull RichCompletion completion) {
        registerUploader(new AliOSS());
        CompletionUtils.dispatchSuccess(completion);
    }

    @Override
    public void closeService() { }

    @Override
    public void registerUploader(@NonNull Uploader uploader) {
        mUploader = uploader;
    }

    @Override
    public Class[] staticDependencies() {
        return null;
    }

    @Override
    public Class[] inherentDynamicDependencies() {
        return new Class[] {
                UserService.class
        };
    }

    @Override
    public Class[] plantingDynamicDependencies() {
        return new Class[0];
    }

    @Override
    public Uploader getUploader() {
        return mUploader;
    }

    @Override
    public void uploadFile(@NonNull final String filePath, @NonNull final Uploader.UploadCallback<String> clientCallback) {
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                // The lookup and insert happen in the same queued runnable, so the check and the
                // registration are not split across separate work items.
                UploadTask task = tasks.get(filePath);
                if (task == null) {
                    Log.i(TAG, Trace.method("uploadFile").msg("New task").info("path", filePath));
                    final UploadTask finalTask = new UploadTask(filePath);
                    // Stored before the upload starts, so a second request for the same path joins
                    // this task instead of uploading again.
                    tasks.put(filePath, finalTask);
                    finalTask.callbacks.add(clientCallback);
                    mUploader.uploadFile(filePath, new Uploader.UploadCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            // Callbacks are notified before the task is removed, so a request
                            // arriving after removal starts a new upload rather than joining a
                            // finished one.
                            finalTask.notifySuccess(result);
                            tasks.remove(filePath);
                        }

                        @Override
                        public void onProgress(float progress) {
                            finalTask.notifyProgress(progress);
                        }

                        @Override
                        public void onFailure(Error error) {
                            finalTask.notifyFailed(error);
                            tasks.remove(filePath);
                        }
                    });
                } else {
                    Log.i(TAG, Trace.method("uploadFile").msg("Existed task").info("path", filePath));
                    // A late joiner receives only events fired after it is added; earlier progress
                    // is not replayed.
                    task.callbacks.add(clientCallback);
                }
            }
        });
    }

    @Override
    public void cancelUploadFile(final String filePath) {
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                UploadTask task = tasks.get(filePath);
                if (task == null) {
                    return;
                }
                // The task is not removed here; it stays in tasks until the uploader calls
                // onSuccess or onFailure.
                mUploader.cancelUploadFile(filePath);
            }
        });
    }

    public static final class UploadTask {
        public String path;
        /**
         * A HashSet, so registering the same callback object twice delivers each event to it once,
         * and notification order is unspecified.
         */
        public Set<Uploader.UploadCallback<String>> callbacks = new HashSet<>();

        public UploadTask(String path) {
            this.path = path;
        }

        public void notifySuccess(String url) {
            for (Uploader.UploadCallback<String> callback: callbacks) {
                callback.onSuccess(url);
            }
        }

        public void notifyProgress(float progress) {
            for (Uploader.UploadCallback<String> callback: callbacks) {
                callback.onProgress(progress);
            }
        }

        public void notifyFailed(Error error) {
            for (Uploader.UploadCallback<String> callback: callbacks) {
                callback.onFailure(error);
            }
        }
    }
}
