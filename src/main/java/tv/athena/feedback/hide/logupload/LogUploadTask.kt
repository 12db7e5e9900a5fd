/*
 * Runs the feedback upload off the caller's thread. packAndUpload starts one thread that calls
 * pack, reports 50 percent, then calls upload, so the listener hears every event on that thread.
 * pack and upload share only the zip file, whose name zipFile derives. A failed pack ends the
 * thread with CollectLogFail, and no request is sent.
 */
package tv.athena.feedback.hide.logupload

import lib.base.util.AppContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import tv.athena.feedback.api.FeedbackData
import tv.athena.feedback.api.FeedbackData.FeedbackStatusListener.FailReason
import tv.athena.klog.api.KLog
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Packs the feedback's files (extern, custom and image paths) with the feedback text into one zip
 * under the cache directory, then posts it with the feedback fields to the upload URL (the
 * feedback's own, else the app's). Progress and the outcome go to the feedback's status listener.
 */
class LogUploadTask(private val feedbackData: FeedbackData) {

    private val tag = "LogUploadTask"

    fun packAndUpload() {
        // Each call starts a new thread. Two calls on the same task write the same zip name,
        // because the name uses this object's hashCode.
        Thread({
            // Any exception while packing lands here, not only IO errors: an unreadable file, a
            // full disk, or a duplicate entry name.
            val zip = try {
                pack()
            } catch (e: Exception) {
                KLog.e(tag, "pack failed", e)
                feedbackData.statusListener?.onFailure(FailReason.CollectLogFail)
                return@Thread
            }
            // 50 marks the pack as done. 100 is reported only after a 2xx answer in upload.
            feedbackData.statusListener?.onProgressChange(50)
            upload(zip)
        }, "feedback-upload").start()
    }

    /**
     * Example: uid "42" and hashCode 1234 give cacheDir/feedback/feedback_42_1234.zip. The folder
     * itself is made in pack.
     */
    fun zipFile(): File =
        File(File(AppContext.getContext().cacheDir, "feedback"), "feedback_${feedbackData.uid}_${hashCode()}.zip")

    private fun pack(): File {
        val zip = zipFile()
        zip.parentFile?.mkdirs()
        // Extern and custom entries are already File objects, and image paths are strings turned
        // into File. Entries that are not existing regular files, such as missing paths or
        // folders, are dropped without a log line.
        val files = (feedbackData.externPathlist.orEmpty() + feedbackData.customPathlist.orEmpty() +
                feedbackData.imagePathlist.orEmpty().map { File(it) }).filter { it.isFile }
        ZipOutputStream(FileOutputStream(zip)).use { out ->
            out.putNextEntry(ZipEntry("feedback.txt"))
            // Kotlin's toByteArray writes the text as UTF-8.
            out.write(feedbackData.feedbackMsg.toByteArray())
            out.closeEntry()
            files.forEach { file ->
                out.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
        return zip
    }

    private fun upload(zip: File) {
        // The feedback's own URL wins. Without one, the app's uploadUrl is used. An empty result
        // fails with UploadFail before any request is built.
        val url = feedbackData.uploadUrl ?: AppContext[AppContext.getContext()].uploadUrl
        if (url.isEmpty()) {
            KLog.w(tag, "no upload url")
            feedbackData.statusListener?.onFailure(FailReason.UploadFail)
            return
        }
        // A null contentType is sent as empty text. The zip goes as application/zip in the part
        // named file.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("appId", feedbackData.appId)
            .addFormDataPart("uid", feedbackData.uid)
            .addFormDataPart("guid", feedbackData.guid)
            .addFormDataPart("yyId", feedbackData.yyId)
            .addFormDataPart("feedbackMsg", feedbackData.feedbackMsg)
            .addFormDataPart("contactInfo", feedbackData.contactInfo)
            .addFormDataPart("marketChannel", feedbackData.marketChannel)
            .addFormDataPart("contentType", feedbackData.contentType ?: "")
            .addFormDataPart("file", zip.name, zip.asRequestBody("application/zip".toMediaType()))
            .build()
        try {
            // Uses a new OkHttpClient for each upload. execute blocks this worker thread, and use
            // closes the response.
            OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().use { resp ->
                if (resp.isSuccessful) {
                    feedbackData.statusListener?.onProgressChange(100)
                    feedbackData.statusListener?.onComplete()
                } else {
                    feedbackData.statusListener?.onFailure(FailReason.UploadFail)
                }
            }
        } catch (e: Exception) {
            KLog.e(tag, "upload failed", e)
            feedbackData.statusListener?.onFailure(FailReason.UploadFail)
        }
    }
}
