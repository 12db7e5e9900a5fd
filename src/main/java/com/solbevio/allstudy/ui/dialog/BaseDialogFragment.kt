/*
 * Base dialog fragment that logs each lifecycle step under one tag and tracks whether it is
 * between onStart and onDestroyView. It lets callers register one callback that runs on dismissal.
 * show and dismissAllowingStateLoss catch and log exceptions instead of throwing them, and every
 * dialog is built with one shared style.
 */
package com.solbevio.allstudy.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solbevio.allstudy.R
import shared.core.kit.logging.logger.Logger2

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * True from onStart until onDestroyView; LoadingDialog uses it to skip a second show or a
     * dismiss before start.
     */
    fun isStarted(): Boolean { return _isStarted }

    private var _isStarted = false
    override fun dismiss() {
        Logger2.debug("CommonDialog") { "dismiss: $this" }
        super.dismiss()
        // The callback runs after the framework dismissal here, whereas the state-loss path runs
        // it first.
        dismissListener?.invoke()
    }

    override fun dismissAllowingStateLoss() {
        Logger2.debug("CommonDialog") { "dismissAllowingStateLoss: $this" }
        try {
            // The callback fires before dismissal, so it still runs when the super call throws and
            // the error is only logged.
            dismissListener?.invoke()
            super.dismissAllowingStateLoss()
        } catch (e:Exception) {
            Logger2.error("CommonDialog",e) { "dismissAllowingStateLoss fail  $this" }
        }
    }

    override fun onDestroy() {
        Logger2.debug("CommonDialog") { "onDestroy: $this" }
        super.onDestroy()
    }

    override fun onDestroyView() {
        _isStarted = false
        Logger2.debug("CommonDialog") { "onDestroyView: $this" }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        Logger2.debug("CommonDialog") { "onDismiss: $this" }
        super.onDismiss(dialog)
    }

    override fun onPause() {
        Logger2.debug("CommonDialog") { "onPause: $this" }
        super.onPause()
    }

    override fun onResume() {
        Logger2.debug("CommonDialog") { "onResume: $this" }
        super.onResume()
    }

    override fun onStart() {
        _isStarted = true
        Logger2.debug("CommonDialog") { "onStart: $this" }
        super.onStart()
    }

    override fun onStop() {
        Logger2.debug("CommonDialog") { "onStop: $this" }
        super.onStop()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        Logger2.debug("CommonDialog") { "show: $this" }
        try {
            // Drop any earlier attachment of this fragment before showing it again
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e:Exception) {
            Logger2.error("CommonDialog",e) { "show fail  $this" }
        }
    }

    /**
     * Only one callback is kept; a later setDismissListener call replaces the earlier one.
     */
    private var dismissListener: (()->Unit) ?= null
    fun setDismissListener(block: ()->Unit) {
        dismissListener = block
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BaseCommonDialog)
    }

}
