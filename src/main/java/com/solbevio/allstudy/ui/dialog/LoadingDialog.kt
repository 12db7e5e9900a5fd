/*
 * Non-cancelable loading dialog that ignores show while already started and ignores dismiss before
 * start. It closes itself after a fixed delay measured from each start.
 */
package com.solbevio.allstudy.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.solbevio.allstudy.R
import shared.core.kit.logging.logger.Logger2
import lib.base.kit.widget.LoadingDialog2
import kotlinx.coroutines.delay

class LoadingDialog: BaseDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside taps cannot close it; only code or the timer can.
        isCancelable = false

        return inflater.inflate(R.layout.base_loading_dialog, container, false)
    }

    override fun dismissAllowingStateLoss() {
        Logger2.debug(TAG) { "dismissAllowingStateLoss: ${isStarted()}" }
        if (isStarted())
            super.dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        Logger2.debug(TAG) { "show: ${isStarted()}" }
        if (!isStarted())
            super.show(manager, tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared showing flag once the view is gone, whichever path dismissed it.
        LoadingDialog2.setShowing(false)
    }

    override fun onStart() {
        // Dismiss automatically after 12 seconds
        lifecycleScope.launchWhenCreated {
            Logger2.debug(TAG) { "loading dialog start" }
            delay(12000)
            Logger2.debug(TAG) { "loading dialog auto dismiss" }
            dismissAllowingStateLoss()
        }
        super.onStart()
    }

    companion object {
        private const val TAG = "LoadingDialog"
    }
}
