/*
 * Uploads a local file to an OSS bucket chosen from HMRContext.region.area and the app id, and
 * builds thumbnail URLs for images uploaded that way. uploadFile first checks on the
 * HMRContext.work queue that the file exists. startUploading then derives the region, remote path,
 * endpoint and bucket, runs the blocking put on a thread of its own, and posts progress, success
 * or failure back through HMRContext.work.async. When the static endpoint field is set, it
 * replaces both the upload host and the base of the URL returned on success.
 */
package com.syroren.im._internals.services.upload.YYaliOSS;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.callback.OSSRetryCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.syroren.im.Error;
import com.syroren.im.HMR;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.services.upload.Uploader;
import com.syroren.im._internals.shared.FileUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class AliOSS implements Uploader {

    public static final String TAG = "AliOSS";

    /**
     * Keys are matched exactly, case included. An area spelled otherwise, or a null area, finds
     * nothing and falls back to DEFAULT_OSS_REGION. The value becomes part of the upload host, the
     * bucket name and the returned URL.
     */
    public static final Map<String, String> REGION_BUCKET_MAP = new HashMap<>();
    static {
        REGION_BUCKET_MAP.put("china", "cn-shenzhen");
        REGION_BUCKET_MAP.put("shenzhen", "cn-shenzhen");
        REGION_BUCKET_MAP.put("indonesia", "ap-southeast-5");
        REGION_BUCKET_MAP.put("america", "us-east-1");
        REGION_BUCKET_MAP.put("brazil", "us-east-1");
        REGION_BUCKET_MAP.put("india", "ap-south-1");
        // Use me-east-1 Oss bucket for dubai users.
        REGION_BUCKET_MAP.put("Dubai", "me-east-1");
        REGION_BUCKET_MAP.put("me_east", "me-east-1");
        REGION_BUCKET_MAP.put("KL", "ap-southeast-3");
    }
    public static final String DEFAULT_OSS_REGION = "cn-shenzhen";

    /** The object store's address where it is not the region's OSS host (null: the region's); uploads are fetched from it too. */
    public static String endpoint;

    /**
     * Returns at once, and each call starts a new thread named "hmr_upload". Every callback call
     * is posted through HMRContext.work.async and is never made on that thread.
     */
    public static void startUploading(@NonNull final String filePath, @NonNull final UploadCallback<String> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                String ossRegion = REGION_BUCKET_MAP.get(HMRContext.region.area);
                if (TextUtils.isEmpty(ossRegion)) {
                    Log.e(TAG, Trace.method("startUploading").info("region.area", HMRContext.region.area));
                    ossRegion = DEFAULT_OSS_REGION;
                }
                // The check is dotIdx > 0 and after the last "/", so a dot at index 0 or in a
                // directory name yields no extension. The extension
                // keeps its dot: "/sdcard/a.jpg" gives ".jpg".
                int dotIdx = filePath.lastIndexOf(".");
                String extension = "";
                if (dotIdx > 0 && dotIdx > filePath.lastIndexOf("/")) {
                    extension = filePath.substring(dotIdx);
                }
                // For example, user id 42 and "/sdcard/a.jpg" give "42/<uuid>.jpg". The random
                // UUID keeps two uploads of the same file from sharing a key.
                String remotePath = String.valueOf(HMR.getMe().getId()) + "/" + UUID.randomUUID().toString() + extension;
                String endpoint = AliOSS.endpoint != null ? AliOSS.endpoint : "https://oss-" + ossRegion + ".aliyuncs.com";
                // The bucket is "cim-" + region + "-" + app id. Its "cim-" + region start is the
                // same string that GetOSSTokenMessage sends as its bucket prefix.
                String bucket = "cim-" + ossRegion;
                bucket += "-" + HMRContext.appId;
                // A fresh provider is built for each upload. The retry callback below sets its
                // retrying flag, and a successful put clears it.
                final OSSCredentialProviderImpl mOSSCreditProvider = new OSSCredentialProviderImpl(ossRegion);
                ClientConfiguration mClientConfiguration = new ClientConfiguration();
                mClientConfiguration.setMaxErrorRetry(3);
                OSS mOSSClient = new OSSClient(HMRContext.getAppContext(), endpoint, mOSSCreditProvider, mClientConfiguration);
                // A one-element array, because the anonymous callback cannot assign a captured
                // local. It holds the last fraction reported.
                final float[] progress = {0.0f};
                PutObjectRequest request = new PutObjectRequest(bucket, remotePath, filePath);
                request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        // A zero total reports 0 instead of dividing by zero.
                        float p = totalSize == 0? 0.0f : (float)currentSize / totalSize;
                        // Progress is reported only after it grows by at least one hundredth, and
                        // it is stored cut to two decimals. With 0.44 stored, p = 0.4567 passes
                        // (0.0167 more) and stores 0.45, while a later 0.4599 is skipped (0.0099
                        // more).
                        if ((p - progress[0]) >= 0.01f) {
                            progress[0] = (int)(p * 100) / 100f;
                            HMRContext.work.async(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(progress[0]);
                                }
                            });
                        }
                    }
                });
                request.setRetryCallback(new OSSRetryCallback() {
                    @Override
                    public void onRetryCallback() {
                        mOSSCreditProvider.setRetrying(true);
                    }
                });
                try {
                    // Blocks this thread until the object is stored or the SDK gives up after its
                    // retries. ClientException covers client-side failures such as the network,
                    // and ServiceException covers an error reply from the store.
                    mOSSClient.putObject(request);
                    mOSSCreditProvider.setRetrying(false);
                    // The URL is the remote path on the store that the object went to: the region's
                    // download host (built from the same region and app id), or AliOSS.endpoint where
                    // set. The download host's "cim-oss" prefix and "/<digits>/" segment are what
                    // acquireThumbImageUrl matches.
                    final String originalUrl = (AliOSS.endpoint != null ? AliOSS.endpoint : "https://cim-" + "oss-" + ossRegion + "-" + HMRContext.appId + ".download.example") + "/" + remotePath;
                    long endTime = System.currentTimeMillis();
                    // Timed from the start of the thread, so the duration includes building the
                    // client as well as the transfer.
                    final long duration = endTime - startTime;
                    HMRContext.work.async(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, Trace.method("startUploading").msg("Success")
                                    .info("duration", duration + "ms"));
                            callback.onSuccess(originalUrl);
                        }
                    });

                } catch (ClientException e) {
                    // Both failure kinds reach the caller as the same Error 1010, and only the log
                    // tells them apart. This branch logs the SDK message; the next one logs the
                    // request id, host and raw message.
                    Log.e(TAG, Trace.method("startUploading").msg("Failed")
                            .info("localPath", filePath).info("remotePath", remotePath)
                            .info("exception", e.getMessage()));
                    HMRContext.work.async(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(new Error(1010, "Upload failed"));
                        }
                    });
                } catch (ServiceException e) {
                    Log.e(TAG, Trace.method("startUploading").msg("Failed")
                            .info("localPath", filePath).info("remotePath", remotePath)
                            .info("requestId", e.getRequestId()).info("host", e.getHostId())
                            .info("msg", e.getRawMessage()));
                    HMRContext.work.async(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(new Error(1010, "Upload failed"));
                        }
                    });
                }
            }
        }, "hmr_upload").start();
    }

    @Override
    @Nullable
    public String acquireThumbImageUrl(String originUrl, int thumWidth, int thumbHeight) {
        // Matches an http or https URL whose host starts with "cim-oss", that contains a
        // "/<digits>/" segment and that has no "?" query. This is the default download URL from
        // startUploading when the user id is all digits. Any other URL returns null, and originUrl
        // must not be null.
        String MATCH_URL = "^https?://cim-oss.*/\\d+/[^?]*$";
        if (originUrl.matches(MATCH_URL)) {
            // Height comes before width in the format. Width 100 and height 200 append
            // "?x-oss-process=image/resize,m_lfit,h_200,w_100", and Locale.US keeps the numbers in
            // ASCII digits.
            String url = String.format(Locale.US, "%s?x-oss-process=image/resize,m_lfit,h_%d,w_%d", originUrl, thumbHeight, thumWidth);
            return url;
        }
        return null;
    }

    @Override
    public void uploadFile(@NonNull final String filePath, @NonNull final UploadCallback<String> clientCallback) {
        HMRContext.work.async(new Runnable() {
            @Override
            public void run() {
                // A missing file fails here with Error 1003, on HMRContext.work, and no upload
                // thread is started.
                if (!FileUtils.exists(filePath)) {
                    clientCallback.onFailure(new Error(1003, "File not existed!"));
                    return;
                }
                // Forwards each event to clientCallback unchanged.
                UploadCallback<String> wrapper = new UploadCallback<String>() {

                    @Override
                    public void onFailure(Error e) {
                        clientCallback.onFailure(e);
                    }

                    @Override
                    public void onProgress(float progress) {
                        clientCallback.onProgress(progress);
                    }

                    @Override
                    public void onSuccess(String result) {
                        clientCallback.onSuccess(result);
                    }
                };
                startUploading(filePath, wrapper);
            }
        });
    }

    @Override
    public void cancelUploadFile(@NonNull String uploadTaskId) {

    }
}
