/*
 * Image message content: origin and optional thumbnail URLs plus a fixed pixel width and height.
 * createImage uses a web URL as is with size 0x0, or takes an existing local file and reads its
 * size from the file header. registerCodecs registers type 1 and writes the thumbnail into either
 * form only when it is non-empty. prepare leaves web URLs alone. Otherwise it checks the file
 * still decodes as an image, uploads it, replaces originUrl with the uploaded address and, for one
 * uploader class, derives a thumbnail URL.
 */
package com.syroren.im.model.chat.contents;

import android.graphics.BitmapFactory;
import android.util.Patterns;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.syroren.im.Error;
import com.syroren.im.HMR;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.proto.Im;
import com.syroren.im._internals.services.upload.Uploader;
import com.syroren.im._internals.services.upload.YYaliOSS.AliOSS;
import com.syroren.im._internals.shared.DispatchQueue;
import com.syroren.im._internals.shared.FileUtils;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im._internals.shared.statis.Util;
import com.syroren.im.model.chat.Content;
import com.syroren.im.model.chat.states.Preparing;
import com.syroren.im.service.UploadService;

import org.json.JSONObject;

public final class Image extends Content implements Content.Preparable {

    public static final String TAG = "Image";

    /**
     * Fixed at construction. Both are 0 for an image created from a URL; otherwise they come from
     * the decoded file or from a stored form.
     */
    public final int width;
    public final int height;

    public String originUrl;
    public String thumbUrl;

    /**
     * Matches either the platform web URL pattern or URLUtil's rules; prepare uses this to skip
     * uploading.
     */
    private boolean isWebImageUrl() {
        return Patterns.WEB_URL.matcher(originUrl).matches() || URLUtil.isValidUrl(originUrl);
    }

    public static Image createImage(@NonNull String pathOrUrl) {
        if (Patterns.WEB_URL.matcher(pathOrUrl).matches() || URLUtil.isValidUrl(pathOrUrl)) {
            Log.w(TAG, Trace.method("createImage").msg("Create url Image").info("path", pathOrUrl));
            return new Image(pathOrUrl, 0, 0);
        }
        if (!FileUtils.exists(pathOrUrl)) {
            Log.w(
                TAG,
                Trace.method("createImage").msg("Image not exists").info("path", pathOrUrl)
            );
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header, so the size is read without allocating the bitmap. A zero
        // dimension means the file could not be decoded as an image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathOrUrl, options);
        if (options.outHeight == 0 || options.outWidth == 0) {
            Log.w(TAG, Trace.method("createImage").msg("Not an image"));
            return null;
        }
        return new Image(pathOrUrl, options.outWidth, options.outHeight);
    }

    private Image(String originUrl, int width, int height) {
        this.originUrl = originUrl;
        this.width = width;
        this.height = height;
    }

    public static void registerCodecs() {
        Content.registerCodec(new Content.Codec() {

            static final String KeyOrigin = "origin";
            static final String KeyThumb = "thumb";
            static final String KeyWidth = "width";
            static final String KeyHeight = "height";

            @Override
            public int type() {
                return 1;
            }

            @Override
            public Class<? extends Content> contentClass() {
                return Image.class;
            }

            @Override
            public Content makeChatContent(byte[] dataSource) throws Throwable {
                // A thumbnail URL is applied only when it is non-empty, so an unset field leaves
                // thumbUrl null.
                Im.ImageMsg msg = Im.ImageMsg.newBuilder().mergeFrom(dataSource).build();
                Image image = new Image(
                    msg.getOriginalUrl(),
                    msg.getOriginalWidth(),
                    msg.getOriginalHeight()
                );
                if (!Util.empty(msg.getThumbnailUrl())) {
                    image.thumbUrl = msg.getThumbnailUrl();
                }
                return image;
            }

            @Override
            public byte[] makePBBytes(Content content) {
                Image realContent = (Image) content;
                Im.ImageMsg.Builder builder = Im.ImageMsg.newBuilder();
                builder.setOriginalHeight(realContent.height);
                builder.setOriginalWidth(realContent.width);
                builder.setOriginalUrl(realContent.originUrl);
                if (!Util.empty(realContent.thumbUrl)) {
                    builder.setThumbnailUrl(realContent.thumbUrl);
                }
                return builder.build().toByteArray();
            }

            @Override
            public Content makeChatContent(String dbString) throws Throwable {
                JSONObject json = new JSONObject(dbString);
                Image i = new Image(
                    json.getString(KeyOrigin),
                    json.getInt(KeyWidth),
                    json.getInt(KeyHeight)
                );
                // The thumb key is optional because makeDBString omits it when thumbUrl is empty.
                if (json.has(KeyThumb)) {
                    i.thumbUrl = json.getString(KeyThumb);
                }
                return i;
            }

            @Override
            public String makeDBString(Content content) throws Throwable {
                Image image = (Image) content;
                JSONObject json = new JSONObject();
                json.put(KeyWidth, image.width);
                json.put(KeyHeight, image.height);
                json.put(KeyOrigin, image.originUrl);
                if (!Util.empty(image.thumbUrl)) {
                    json.put(KeyThumb, image.thumbUrl);
                }
                return json.toString();
            }

            @Override
            public String toString() {
                return "ImageCodec";
            }
        });
    }

    @Override
    public void prepare(final PreparingCallback callback) {
        // A web URL is reported ready at once, on the caller's thread, without touching width,
        // height or thumbUrl.
        if (isWebImageUrl()) {
            callback.onPrepareSuccess();
            return;
        }
        // The bounds are decoded again here rather than taken from width and height. The upload
        // callback also reads finalOption later to decide on a thumbnail.
        final BitmapFactory.Options finalOption = new BitmapFactory.Options();
        finalOption.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(originUrl, finalOption);
        if (finalOption.outWidth == 0 || finalOption.outHeight == 0) {
            Log.w(TAG, Trace.method("createImage").msg("Not an image"));
            // Report the failure asynchronously on the main queue
            DispatchQueue.main.async(new Runnable() {
                @Override
                public void run() {
                    callback.onPrepareFailed(new Error(1002, "Not an image"));
                }
            });
            return;
        }

        HMR.getService(UploadService.class).uploadFile(
            originUrl,
            new Uploader.UploadCallback<String>() {
                @Override
                public void onSuccess(String originUrl) {
                    // The callback's originUrl parameter shadows the field, hence the explicit
                    // Image.this.
                    Image.this.originUrl = originUrl;
                    UploadService uploadService = HMR.getService(UploadService.class);
                    // A thumbnail URL is derived only when the current uploader is of the class
                    // tested here; otherwise thumbUrl keeps its previous value.
                    if (uploadService.getUploader() instanceof AliOSS) {

                        String thumbUrlAli;
                        // A 300x300 thumbnail is requested only when a side exceeds 300 pixels. A
                        // 1200x800 file asks the uploader; a 200x150 file does not and reuses the
                        // origin URL.
                        if (finalOption.outWidth > 300 || finalOption.outHeight > 300) {
                            thumbUrlAli = uploadService.getUploader().acquireThumbImageUrl(originUrl, 300, 300);
                        } else {
                            thumbUrlAli = null;
                        }

                        // A null from acquireThumbImageUrl also falls back to the uploaded origin
                        // URL.
                        String thumbUrl = thumbUrlAli != null ? thumbUrlAli : originUrl;
                        Image.this.thumbUrl = thumbUrl;

                    }
                    callback.onPrepareSuccess();
                }

                @Override
                public void onFailure(Error error) {
                    callback.onPrepareFailed(error);
                }

                @Override
                public void onProgress(float progress) {
                    callback.onPrepare(new Preparing.ScalarProgress(progress));
                }
            }
        );
    }

    @Override
    public String toString() {
        // The size prints as width x height, for example 0x0 for an image created from a URL.
        StringChain sc = new StringChain()
            .acceptNullElements()
            .add("size", String.valueOf(width) + "x" + String.valueOf(height))
            .add("origin", originUrl)
            .add("thumb", thumbUrl);
        return "Image{" + sc + '}';
    }
}
