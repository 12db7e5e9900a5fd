/*
 * Writes bitmaps to local image files and uploads them with the OSS SDK, returning the stored
 * object's public URL. The webp path compresses on a background task and hands the file to the
 * asynchronous upload, which reports through UploadListener. The image path loads a Uri through
 * Glide or takes a given bitmap, writes a JPEG, and blocks on the synchronous upload, returning
 * the URL or null. Both upload methods read the public static bucket, endpoint, credential and
 * baseUrl fields on every call, so assigning them changes where later uploads go and how their
 * URLs are built.
 */
package com.solbevio.allstudy.oss;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;

import lib.common.base.AppGlobals;
import lib.app.base.log.api.Logger;
import com.yy.platform.baseservice.task.TaskExecutor;
import lib.common.base.util.Base64Util;
import lib.common.base.util.DateUtil;
import lib.common.base.util.StringUtil;
import lib.upload.folder.UploadFolder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class UploadImageUtil {

    private static final String TAG = "OSSClient";

    /**
     * Resolved when the class loads, from the application context, so AppGlobals.appContext must
     * already be set the first time this class is touched; the static block below creates the
     * directory.
     */
    public static final String cacheDir = AppGlobals.appContext.getCacheDir().getAbsolutePath() + "/doubtgo/";

    /**
     * onFail gets an IOException message, a client exception message or a service error code, and
     * no call here switches threads before invoking either method.
     */
    public interface UploadListener {
        void onFail(String requestId);

        void onSuccess(String imageCdnUrl);
    }

    static {
        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        File uploadCacheDir = new File(cacheDir);
        if (!uploadCacheDir.exists()) {
            uploadCacheDir.mkdirs();
        }
    }

    public static String getCacheDir() {
        return cacheDir;
    }

    /**
     * Returns at once because the work runs on TaskExecutor, and the outcome is reported only
     * through the listener. If createNewFile returns false, only an error is logged and the
     * listener is never called.
     */
    public static void compressAndUploadWebp(final String dirPath, final Bitmap bitmap,
                                             final UploadListener uploadListener) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The name is the current millis followed by one random digit from 0 to 9; for
                // example, time 1700000000000 with digit 7 gives original_17000000000007.webp.
                File file = new File(dirPath, "original_" + System.currentTimeMillis() +
                        new Random().nextInt(10) + ".webp");
                try {
                    if (file.createNewFile()) {
                        FileOutputStream fos = new FileOutputStream(file);
                        try (BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                            // Quality is 70 on the 0–100 scale. The try-with-resources closes the
                            // buffered stream, which also closes fos.
                            bitmap.compress(Bitmap.CompressFormat.WEBP, 70, bos);
                            bos.flush();
                        }
                        // The upload starts only after the stream is flushed and closed, so the
                        // file is complete on disk.
                        upload(AppGlobals.appContext, file, uploadListener);
                    } else {
                        Logger.error(TAG, "createNewFile fail");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (uploadListener != null) {
                        uploadListener.onFail(e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Blocks the calling thread, both on Glide's submit().get() and on the synchronous put. A Uri
     * takes precedence over a bitmap when both are given. The result is null when both inputs are
     * null, when the put does not succeed, or when any Throwable is caught.
     */
    @Nullable
    public static String uploadImage(@Nullable final Uri uri, @Nullable final Bitmap bitmap) {
        if (uri == null && bitmap == null) {
            return null;
        }
        String url = null;
        long startTime = System.currentTimeMillis();
        try {
            File uploadCacheDir = new File(cacheDir);
            if (!uploadCacheDir.exists()) {
                uploadCacheDir.mkdirs();
            }
            File file = new File(cacheDir, "original_" + System.currentTimeMillis() +
                    new Random().nextInt(10) + ".jpg");
            Bitmap bmp;
            if (uri != null) {
                bmp = Glide.with(AppGlobals.application).asBitmap().load(uri).submit().get();
            } else if (bitmap != null) {
                bmp = bitmap;
            } else {
                return null;
            }
            // A failed createNewFile is only logged; execution still reaches uploadFileSync with
            // this path.
            if (file.createNewFile()) {
                FileOutputStream fos = new FileOutputStream(file);
                try (BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                    bmp.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                    bos.flush();
                }
            } else {
                Logger.error(TAG, "createNewFile fail");
            }
            // The start time, turned into a string, is passed as the request id argument.
            url = uploadFileSync(AppGlobals.appContext, file, String.valueOf(startTime));
        } catch (Throwable t) {
            Logger.log(TAG, t);
            t.printStackTrace();
        }
        return url;
    }

    /**
     * Mutable shared configuration. Each upload call reads these fields when it runs, so a new
     * value affects only uploads started afterwards.
     */
    public static String bucketName = "example-bucket";

    public static String accessKeyId = "TFZUMXTVNGNFgSp6CJRqHPAwF6Asi8PR";

    public static String accessKeySecret = "WXIONWzFfGVtB0W3ZBS5I1NRWWBRwhl5iZSfnEy5";

    public static String securityToken = "";

    public static String expiration = "";

    public static String endpoint = "https://oss-ap-south-1.aliyuncs.com";

    /**
     * When non-empty, this replaces the default bucket host in returned URLs. uploadAsync appends
     * the date folder directly after it, while uploadFileSync inserts a slash first.
     */
    public static String baseUrl = "";

    /**
     * Delegates to uploadAsync and returns before the upload finishes.
     */
    public static void upload(Context context, File file, UploadListener uploadListener) {
        uploadAsync(context, file, uploadListener);
    }

    public static void uploadAsync(Context context, File file, UploadListener uploadListener) {
        // Used only to log how long the upload took once it succeeds.
        long startTime = System.currentTimeMillis();
        // 构造上传请求。
        final String dateStr = DateUtil.format(new Date(), "yyyy-MM-dd");
        PutObjectRequest put = new PutObjectRequest(bucketName, dateStr + "/" + file.getName(), file.getAbsolutePath());
        // the stored keys are Base64 encoded
        OSSPlainTextAKSKCredentialProvider credentialProvider =
                new OSSPlainTextAKSKCredentialProvider(new String(Base64Util.decode(accessKeyId, android.util.Base64.DEFAULT), StandardCharsets.UTF_8),
                        new String(Base64Util.decode(accessKeySecret, android.util.Base64.DEFAULT), StandardCharsets.UTF_8));

        // A new client is built on every call. asyncPutObject returns immediately, and one of the
        // callbacks below runs when the request ends.
        OSSClient oss = new OSSClient(context, endpoint, credentialProvider);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                // The URL is rebuilt from the same date folder and file name as the key, not read
                // from the result.
                String url = (StringUtil.isNotEmpty(baseUrl) ? baseUrl : "https://" + bucketName + ".oss-ap-south-1.aliyuncs.com/") + dateStr
                        + "/" + file.getName();
                long endTime = System.currentTimeMillis();
                Logger.log(TAG, "onSuccess img url:+" + url + "+ used:" + (endTime - startTime)
                        + "ms");

                if (uploadListener != null) {
                    uploadListener.onSuccess(url);
                }
            }

            // The two exceptions are checked independently, so if both are non-null the listener's
            // onFail runs twice: first with the client message, then with the service error code.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常。
                if (clientException != null) {
                    // 本地异常，如网络异常等。
                    clientException.printStackTrace();
                    if (uploadListener != null) {
                        uploadListener.onFail(clientException.getMessage());
                    }
                }
                if (serviceException != null) {
                    Logger.log(TAG, "onFailure: " + serviceException.getErrorCode());
                    // 服务异常。
                    if (uploadListener != null) {
                        uploadListener.onFail(serviceException.getErrorCode());
                    }
                }
            }
        });
    }

    /**
     * Blocks on putObject. Returns the public URL for an HTTP 200 response and null for any other
     * status; client and service exceptions are logged and also yield null.
     */
    @Nullable
    public static String uploadFileSync(Context context, File file, String requestId) {
        long startTime = System.currentTimeMillis();
        final String dateStr = DateUtil.format(new Date(), "yyyyMMdd");
        // The token is built from the static fields each time the SDK asks for one, so it reflects
        // their values at that moment.
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                OSSFederationToken federationToken = new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
                return federationToken;
            }
        };
        // The key goes under UploadFolder's name rather than a date folder, for example <folder
        // name>/original_17000000000007.jpg.
        PutObjectRequest put = new PutObjectRequest(bucketName, UploadFolder.INSTANCE.getName() + "/" + file.getName(), file.getAbsolutePath());
        OSSClient oss = new OSSClient(context, endpoint, credentialProvider);
        try {
            PutObjectResult result = oss.putObject(put);
            if (result.getStatusCode() == 200) {
                String url = (StringUtil.isNotEmpty(baseUrl) ? baseUrl + "/" : "https://" + bucketName + ".oss-ap-south-1.aliyuncs.com/") + UploadFolder.INSTANCE.getName()
                        + "/" + file.getName();
                long endTime = System.currentTimeMillis();
                Logger.log(TAG, "onSuccess img url:+" + url + "+ used:" + (endTime - startTime)
                        + "ms");

                return url;
            } else {
                Logger.log(TAG, "阿里云返回错误响应码" + result.getStatusCode());
                return null;
            }
        } catch (ClientException | ServiceException e) {
            Logger.log(TAG, e);
            return null;
        }
    }
}
