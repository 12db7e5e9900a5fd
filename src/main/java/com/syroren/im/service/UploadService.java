package com.syroren.im.service;

import androidx.annotation.NonNull;

import com.syroren.im._internals.services.upload.Uploader;

/**
 * Service to cope with file uploads
 * such as sending images or audio messages through chatroom
 */
public interface UploadService {
    /**
     * Upload file to server
     * This method should use the registered uploader for uploading
     * to save the path corresponding to each uploaded file
     * and load the file from the local cache instead of uploading the file
     * when the file is uploaded again
     * @param path file path
     * @param callback callback after uploaded completely
     */
    void uploadFile(@NonNull String path, @NonNull Uploader.UploadCallback<String> callback);

    /**
     * Cancel upload file
     * @param path File path to cancel
     */
    void cancelUploadFile(String path);
    /**
     * Register uploader
     * @param uploader uploader
     */
    void registerUploader(@NonNull Uploader uploader);

    /**
     * Get the registered uploader
     * @return uploader
     */
    Uploader getUploader();
}
