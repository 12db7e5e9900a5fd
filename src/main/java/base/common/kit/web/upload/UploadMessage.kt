package base.common.kit.web.upload

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

/** A page's file-input request: the callback that takes the chosen files, and the chooser for the types it accepts. */
class UploadMessage {
    var callback: ValueCallback<Array<Uri>>? = null
        private set

    fun setFilePathCallback(filePathCallback: ValueCallback<Array<Uri>>?) {
        callback = filePathCallback
    }

    /** An empty or blank list of accept types allows any file. */
    fun createChooserIntent(acceptTypes: Array<String>?): Intent {
        val types = acceptTypes.orEmpty().filter { it.isNotBlank() }
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
            .setType(types.singleOrNull() ?: "*/*")
        if (types.size > 1) intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toTypedArray())
        return Intent.createChooser(intent, null)
    }
}
