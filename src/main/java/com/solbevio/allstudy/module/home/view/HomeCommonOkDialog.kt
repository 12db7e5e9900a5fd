/*
 * A base confirm dialog fragment that inflates a shared layout and logs each lifecycle callback
 * under one tag. It hands view setup to subclasses through setupViews.
 */
package com.solbevio.allstudy.module.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solbevio.allstudy.R
import com.solbevio.allstudy.ui.dialog.BaseDialogFragment
import shared.core.kit.logging.logger.Logger2

/**
 * Common confirm dialog of the home page; subclasses fill in the views in [setupViews].
 */
open class HomeCommonOkDialog: BaseDialogFragment() {

    /**
     * A subclass that overrides this to use another layout skips this log line but still gets
     * setupViews.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger2.log("LiveCommonOkDialog") { "onCreateView" }
        return inflater.inflate(R.layout.dialog_live_common_ok, container, false)
    }

    override fun onDestroy() {
        Logger2.log("LiveCommonOkDialog") { "onDestroy" }
        super.onDestroy()
    }

    override fun onDestroyView() {
        Logger2.log("LiveCommonOkDialog") { "onDestroyView" }
        super.onDestroyView()
    }

    override fun onPause() {
        Logger2.log("LiveCommonOkDialog") { "onPause" }
        super.onPause()
    }

    override fun onResume() {
        Logger2.log("LiveCommonOkDialog") { "onResume" }
        super.onResume()
    }

    override fun onStart() {
        Logger2.log("LiveCommonOkDialog") { "onStart" }
        super.onStart()
    }

    override fun onStop() {
        Logger2.log("LiveCommonOkDialog") { "onStop" }
        super.onStop()
    }

    /**
     * setupViews runs only after the view exists, so overrides can call requireView without it
     * throwing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.log("LiveCommonOkDialog") { "onViewCreated" }
        this.setupViews()
    }

    /**
     * By default this does nothing and leaves the inflated layout unchanged.
     */
    protected open fun setupViews() {
    }

    companion object
}
