/*
 * Extends BaseFragment with a DialogLinkManager that is created lazily from the current context on
 * first request and then reused by later calls.
 */
package com.yy.evnelor.infrastructure.fragment

import android.os.Handler
import android.os.Looper
import com.yy.evnelor.widget.dialog.DialogLinkManager

abstract class ExtraFragment : BaseFragment() {
    private var dialogLinkManager: DialogLinkManager? = null

    fun getDialogLinkManager(): DialogLinkManager {
        if (dialogLinkManager == null) {
            dialogLinkManager = DialogLinkManager(context)
        }
        return dialogLinkManager!!
    }

    companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
