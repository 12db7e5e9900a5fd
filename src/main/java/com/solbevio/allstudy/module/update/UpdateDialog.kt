/*
 * Connects the update library's dialog and download callbacks to the app's AppUpdateDialog. All
 * three show callbacks build an AppInfoEntity from the UpdateEntity and open the dialog, and only
 * showForceDialog marks it mandatory. The ok button starts the download through the helper. The
 * download callbacks then rewrite the dialog's message with a percentage, and on completion they
 * dismiss the dialog and pass the file to ApkInstaller. The no-update, downloading and file-exists
 * callbacks only log.
 */
package com.solbevio.allstudy.module.update

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.update.core.entity.UpdateEntity
import com.duowan.appupdatelib.listener.IFileDownloadListener
import com.duowan.appupdatelib.listener.IUpdateDialog
import com.duowan.appupdatelib.listener.IUpdateHelper
import com.solbevio.allstudy.R
import com.solbevio.allstudy.config.AppInfoEntity
import com.solbevio.allstudy.module.home.view.AppUpdateDialog
import lib.appupdate.core.utils.ApkInstaller
import shared.core.kit.logging.logger.Logger2
import java.io.File

/**
 * Offers a new version in the home screen's AppUpdateDialog (the same dialog as the config-based
 * check); its update button downloads the APK through the helper, the dialog shows the progress,
 * and the downloaded APK goes to the system installer.
 */
class UpdateDialog(private val fragment: Fragment) : IUpdateDialog, IFileDownloadListener {
    /**
     * The last dialog shown. The download callbacks write to its view and do nothing once that
     * view is gone.
     */
    private var dialog: AppUpdateDialog? = null

    private fun show(updateEntity: UpdateEntity, helper: IUpdateHelper, mandatory: Boolean) {
        // A detached fragment has no usable FragmentManager, so the offer is dropped.
        if (!fragment.isAdded) return
        // Mandatory is passed as the string "1" or "0", and a missing first download URL becomes
        // an empty string.
        val info = AppInfoEntity(updateEntity.versionCode, updateEntity.newVersion, updateEntity.getUrl(0) ?: "",
            if (mandatory) "1" else "0", updateEntity.updateMsg)
        val shown = AppUpdateDialog().apply {
            arguments = Bundle().apply { putSerializable("KEY_APP_UPDATE_DIALOG_PARAMS", info) }
        }
        dialog = shown
        shown.show(fragment.parentFragmentManager, "update_dialog")
        // Runs the show transaction now so the dialog's view exists before the ok button is looked
        // up; without it, view would still be null and the click would not be wired.
        fragment.parentFragmentManager.executePendingTransactions()
        shown.view?.findViewById<View>(R.id.mTvLiveCommonOk)?.setOnClickListener { helper.startDownload(updateEntity, false, null) }
    }

    private fun message(text: String) {
        Logger2.info("UpdateDialog") { text }
        dialog?.view?.findViewById<TextView>(R.id.mTvLiveCommonMsg)?.text = text
    }

    override fun onStart() = message(fragment.getString(R.string.update_downloading, 0))

    override fun onProgress(current: Long, total: Long) =
        message(fragment.getString(R.string.update_downloading, if (total > 0) (100 * current / total).toInt() else 0))

    override fun onCompleted(file: File, updateEntity: UpdateEntity) {
        message(fragment.getString(R.string.update_downloading, 100))
        // Allowing state loss lets the dismiss go through even if the host has already saved its
        // state when the download ends.
        dialog?.dismissAllowingStateLoss()
        ApkInstaller.install(file, null)
    }

    /**
     * A null error message becomes an empty string in the failure text.
     */
    override fun onError(throwable: Throwable) = message(fragment.getString(R.string.update_download_failed, throwable.message ?: ""))

    override fun showAutoUpdateDialog(updateEntity: UpdateEntity, helper: IUpdateHelper) = show(updateEntity, helper, false)

    override fun showForceDialog(updateEntity: UpdateEntity, helper: IUpdateHelper) = show(updateEntity, helper, true)

    override fun showManualUpdateDialog(updateEntity: UpdateEntity, helper: IUpdateHelper) = show(updateEntity, helper, false)

    override fun showNoUpdateDialog(helper: IUpdateHelper) {
        Logger2.info("UpdateDialog") { "no new version" }
    }

    override fun showIsDownloading(helper: IUpdateHelper) {
        Logger2.info("UpdateDialog") { "downloading" }
    }

    override fun fileExsitsPrompt(updateEntity: UpdateEntity, fileName: File, isMd5OKfromPatch: Boolean) {
        Logger2.info("UpdateDialog") { "downloaded $fileName" }
    }
}
