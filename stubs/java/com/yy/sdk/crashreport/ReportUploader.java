/*
 * Runs the zip and the uploads on the caller's thread, and turns zip, read and network failures
 * into a callback with success false and code 0 rather than throwing.
 */
package com.yy.sdk.crashreport;

import com.yy.sdk.crashreport.anr.ANRInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the YY crash SDK's uploader (the crash-report server is not available). It does the
 * client's work: reportANR posts the record's report line, uploadANR packs the record's files into
 * a zip and posts it. The server address is the setting "crashreport.upload.url" (a system
 * property); without it nothing is sent and the callback is told the upload failed (code 0).
 */
public class ReportUploader {

    public interface Callback {
        void onResult(String filePath, boolean isSuccess, int responseCode, String retMsg);
    }

    static String uploadUrl() {
        return System.getProperty("crashreport.upload.url");
    }

    public static String getZipFilePath(String crashId) {
        return ReportUtils.getDumpDirectory() + crashId + ".zip";
    }

    public static void reportANR(ANRInfo info, Callback callback) {
        byte[] body = info.nyyData == null ? new byte[0] : info.nyyData.getBytes();
        post("/report", "application/json", body, null, callback);
    }

    public static void uploadANR(ANRInfo info, Callback callback) {
        String zipPath = getZipFilePath(info.crashId);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipPath))) {
            for (String path : info.fileList) {
                File file = path == null ? null : new File(path);
                // Null or missing paths are skipped, so the zip may hold fewer files than fileList
                // names, or none.
                if (file == null || !file.isFile()) {
                    continue;
                }
                zip.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, zip);
                }
                zip.closeEntry();
            }
        } catch (Exception e) {
            callback.onResult(zipPath, false, 0, "zip failed: " + e.getMessage());
            return;
        }
        try (InputStream in = new FileInputStream(zipPath)) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            copy(in, bytes);
            post("/upload?crashId=" + info.crashId, "application/zip", bytes.toByteArray(), zipPath, callback);
        } catch (Exception e) {
            callback.onResult(zipPath, false, 0, e.getMessage());
        }
    }

    private static void post(String path, String type, byte[] body, String filePath, Callback callback) {
        String base = uploadUrl();
        if (base == null || base.isEmpty()) {
            callback.onResult(filePath, false, 0, "no upload url set");
            return;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(base + path).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", type);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int code = conn.getResponseCode();
            callback.onResult(filePath, code >= 200 && code < 300, code, conn.getResponseMessage());
            conn.disconnect();
        } catch (Exception e) {
            callback.onResult(filePath, false, 0, e.getMessage());
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }
}
