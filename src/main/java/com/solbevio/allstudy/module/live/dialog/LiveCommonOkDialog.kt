/*
 * A base dialog fragment that inflates a fixed layout, logs each lifecycle callback and binds
 * three view models to the parent fragment so the dialog and its host share state. After the view
 * is created, it calls the overridable initViews for subclasses to set up their views. Its show
 * override first removes the same instance, then shows it.
 */
package com.solbevio.allstudy.module.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.live.viewmodel.LiveSdkViewModel
import com.solbevio.allstudy.module.live.viewmodel.LiveUserViewModel
import com.solbevio.allstudy.module.live.viewmodel.LiveViewModel
import com.solbevio.allstudy.ui.dialog.BaseDialogFragment
import shared.core.kit.logging.logger.Logger2 as LogHelper

open class LiveCommonOkDialog : BaseDialogFragment() {
    // View models are shared with the parent fragment
    val mMiddleViewModel by viewModels<LiveSdkViewModel>(ownerProducer = { requireParentFragment() })
    val mLiveViewModel by viewModels<LiveViewModel>(ownerProducer = { requireParentFragment() })
    val mLiveUserViewModel by viewModels<LiveUserViewModel>(ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogHelper.log("LiveCommonOkDialog") { "onCreateView" }
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_live_common_ok, container, false)
    }

    override fun onDestroy() {
        LogHelper.log("LiveCommonOkDialog") { "onDestroy" }
        super.onDestroy()
    }

    override fun onDestroyView() {
        LogHelper.log("LiveCommonOkDialog") { "onDestroyView" }
        super.onDestroyView()
    }

    override fun onPause() {
        LogHelper.log("LiveCommonOkDialog") { "onPause" }
        super.onPause()
    }

    override fun onResume() {
        LogHelper.log("LiveCommonOkDialog") { "onResume" }
        super.onResume()
    }

    override fun onStart() {
        LogHelper.log("LiveCommonOkDialog") { "onStart" }
        super.onStart()
    }

    override fun onStop() {
        LogHelper.log("LiveCommonOkDialog") { "onStop" }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.log("LiveCommonOkDialog") { "onViewCreated" }
        // Runs after super.onViewCreated, so subclass overrides see the fully inflated view.
        initViews()
    }

    // Hook for subclasses to set up their views
    open fun initViews() {

    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Both commits are queued in order, so removing this instance runs before show's own
            // add and a repeated show call re-adds it instead of adding it twice.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        }catch (e:Exception){
            // Any failure, such as committing after state is saved, leaves the dialog unshown and
            // only prints the trace.
            e.printStackTrace()
        }
    }

    companion object {

    }

}
