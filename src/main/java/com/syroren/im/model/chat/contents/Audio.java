/*
 * Audio message content holding a URL or local path and a duration in milliseconds. create uses a
 * web URL as is, or takes an existing local file and reads its duration from the file's metadata.
 * registerCodecs registers type 3 with Content, mapping to the AudioMsg byte form and to a JSON
 * string with keys url and dur. prepare uploads a local file through UploadService and swaps url
 * for the returned address.
 */
package com.syroren.im.model.chat.contents;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.syroren.im.Error;
import com.syroren.im.HMR;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.proto.Im;
import com.syroren.im._internals.services.upload.Uploader;
import com.syroren.im._internals.shared.FileUtils;
import com.syroren.im.model.chat.Content;
import com.syroren.im.model.chat.states.Preparing;
import com.syroren.im.service.UploadService;

import java.util.Locale;

import org.json.JSONObject;

public final class Audio extends Content implements Content.Preparable {

    public static final String TAG = "Audio";

    public String url;
    public int duration;

    /**
     * A URL is not fetched, so its duration is 0. A missing or unreadable local file yields null
     * rather than an Audio.
     */
    public static Audio create(@NonNull String pathOrUrl) {
        if (Patterns.WEB_URL.matcher(pathOrUrl).matches() || URLUtil.isValidUrl(pathOrUrl)) {
            Log.w(TAG, Trace.method("create").msg("create url audio").info("path", pathOrUrl));
            return new Audio(pathOrUrl, 0);
        }
        if (!FileUtils.exists(pathOrUrl)) {
            Log.w(
                TAG,
                Trace.method("create").msg("File not exists").info("path", pathOrUrl)
            );
            return null;
        }
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String s;
        try {
            // setDataSource throws a RuntimeException subclass for a file it cannot open, and that
            // is caught below to return null.
            mmr.setDataSource(pathOrUrl);
            s = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (RuntimeException e) {
            Log.w(
                TAG,
                Trace.method("create").msg("File not readable").info("path", pathOrUrl)
            );
            return null;
        } finally {
            // Runs on every path, including the early return, to free the retriever. release is
            // declared to throw IOException, hence the inner catch.
            try { mmr.release(); } catch (java.io.IOException ignored) { }
        }
        int duration;
        // METADATA_KEY_DURATION is in milliseconds, so "3200" gives 3200. A missing or empty value
        // leaves duration at 0.
        if (s != null && !TextUtils.isEmpty(s)) {
            duration = Integer.parseInt(s);
        } else {
            duration = 0;
        }
        return new Audio(pathOrUrl, duration);
    }

    private Audio(@NonNull String url, Integer duration) {
        this.url = url;
        this.duration = duration;
    }

    public static void registerCodecs() {
        Content.registerCodec(new Content.Codec() {

            static final String KeyUrl = "url";
            static final String KeyDuration = "dur";

            @Override
            public int type() {
                return 3;
            }

            @Override
            public Content makeChatContent(byte[] dataSource) throws Throwable {
                Im.AudioMsg msg = Im.AudioMsg.newBuilder().mergeFrom(dataSource).build();
                return new Audio(msg.getUrl(), msg.getDuration());
            }

            @Override
            public byte[] makePBBytes(Content content) {
                Audio realContent = (Audio) content;
                Im.AudioMsg.Builder builder = Im.AudioMsg.newBuilder();
                builder.setUrl(realContent.url);
                builder.setDuration(realContent.duration);
                return builder.build().toByteArray();
            }

            @Override
            public Class<? extends Content> contentClass() {
                return Audio.class;
            }

            @Override
            public Content makeChatContent(String dbString) throws Throwable {
                // getString and getInt throw JSONException on a missing key, and that exception
                // passes out through the declared Throwable.
                JSONObject json = new JSONObject(dbString);
                return new Audio(
                    json.getString(KeyUrl),
                    json.getInt(KeyDuration)
                );
            }

            @Override
            public String makeDBString(Content content) throws Throwable {
                Audio audio = (Audio) content;
                JSONObject json = new JSONObject();
                json.put(KeyUrl, audio.url);
                json.put(KeyDuration, audio.duration);
                return json.toString();
            }

            @Override
            public String toString() {
                return "AudioCodec";
            }
        });
    }

    @Override
    public void prepare(PreparingCallback callback) {
        // An empty url fails at once, on the caller's thread, with code 1002.
        if (url.isEmpty()) {
            Log.e(TAG, Trace.method("prepare").info("url", url));
            callback.onPrepareFailed(new Error(1002, "Invalid url."));
            return;
        }
        // A web URL needs no upload and succeeds immediately. Anything else is treated as a local
        // path to upload.
        if (Patterns.WEB_URL.matcher(url).matches() || URLUtil.isValidUrl(url)) {
            callback.onPrepareSuccess();
        } else {
            HMR.getService(UploadService.class).uploadFile(url, new Uploader.UploadCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    // The uploaded address replaces the local path, so the codecs later serialize
                    // that address.
                    Audio.this.url = s;
                    callback.onPrepareSuccess();
                }

                @Override
                public void onFailure(Error error) {
                    callback.onPrepareFailed(error);
                }

                @Override
                public void onProgress(float progress) {
                    // Upload progress is passed on unchanged inside a ScalarProgress.
                    callback.onPrepare(new Preparing.ScalarProgress(progress));
                }
            });
        }
    }

    @Override
    public String toString() {
        // For example, duration 3200 prints as Audio{3200ms, ...} followed by the url.
        return String.format(Locale.US, "Audio{%dms, %s}", duration, url);
    }
}
