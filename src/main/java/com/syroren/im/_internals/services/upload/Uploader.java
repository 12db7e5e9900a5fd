package com.syroren.im._internals.services.upload;

import androidx.annotation.NonNull;

import com.syroren.im.Error;

/**
 * Pluggable upload backend, installed into UploadServiceImp through registerUploader.
 */
public interface Uploader {
    /**
     * Upload a file
     */
    void uploadFile(@NonNull String path, @NonNull UploadCallback<String> callback);

    void cancelUploadFile(@NonNull String path);

    /**
     * Get the thumbnail url of an image
     */
    String acquireThumbImageUrl(String path, int width, int height);

    /**
     * UploadServiceImp clears a pending path only on onSuccess or onFailure. An upload that calls
     * neither keeps that path pending.
     */
    interface UploadCallback<T> {
        /**
         * Called when result is successful.
         */
        void onSuccess(T url);

        /**
         * Called on uploading
         */
        void onProgress(float progress);

        /**
         * Called when error occurs.
         */
        void onFailure(Error error);
    }
}
