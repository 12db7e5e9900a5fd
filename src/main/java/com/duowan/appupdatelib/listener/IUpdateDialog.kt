/*
 * Update prompts, each given the helper to act on: auto, forced, manual, no update and already
 * downloading. fileExsitsPrompt covers a file already present and takes the isMd5OKfromPatch flag.
 */
package com.duowan.appupdatelib.listener

import app.update.core.entity.UpdateEntity
import java.io.File

/**
 *
 * ### 类功能:
 * > 更新提示弹窗接口
 */
interface IUpdateDialog {
    fun showAutoUpdateDialog(updateEntity: UpdateEntity, helper: IUpdateHelper)
    fun showForceDialog(updateEntity: UpdateEntity, helper: IUpdateHelper)
    fun showManualUpdateDialog(updateEntity: UpdateEntity, helper: IUpdateHelper)
    fun showNoUpdateDialog(helper: IUpdateHelper)
    fun showIsDownloading(helper: IUpdateHelper)
    fun fileExsitsPrompt(updateEntity: UpdateEntity, fileName: File, isMd5OKfromPatch: Boolean)
}
