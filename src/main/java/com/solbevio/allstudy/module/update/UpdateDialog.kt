package com.solbevio.allstudy.module.update

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.update.core.entity.UpdateEntity
import com.duowan.appupdatelib.listener.IUpdateDialog
import com.duowan.appupdatelib.listener.IUpdateHelper
import com.solbevio.allstudy.config.AppInfoEntity
import com.solbevio.allstudy.module.home.view.AppUpdateDialog
import shared.core.kit.logging.logger.Logger2
import java.io.File

/** Offers a new version in the home screen's AppUpdateDialog (the same dialog as the config-based check). */
class UpdateDialog(private val fragment: Fragment) : IUpdateDialog {

    private fun show(updateEntity: UpdateEntity, mandatory: Boolean) {
        if (!fragment.isAdded) return
        val info = AppInfoEntity(updateEntity.versionCode, updateEntity.newVersion, updateEntity.getUrl(0) ?: "",
            if (mandatory) "1" else "0", updateEntity.updateMsg)
        AppUpdateDialog().apply {
            arguments = Bundle().apply { putSerializable("KEY_APP_UPDATE_DIALOG_PARAMS", info) }
        }.show(fragment.parentFragmentManager, "update_dialog")
    }

    override fun showAutoUpdateDialog(updateEntity: UpdateEntity, helper: IUpdateHelper) = show(updateEntity, false)

    override fun showForceDialog(updateEntity: UpdateEntity, helper: IUpdateHelper) = show(updateEntity, true)

    override fun showManualUpdateDialog(updateEntity: UpdateEntity, helper: IUpdateHelper) = show(updateEntity, false)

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
