/*
 * Adds two hooks for subclasses: onPostInit runs right after attach and receives the fragment's
 * arguments, and onViewReady runs once the view has been created, where UI setup goes.
 */
package com.yy.evnelor.infrastructure.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import shared.core.kit.logging.logger.Logger2

abstract class BaseDialogFragment: AbstractDialogFragment() {

    fun onPostInit(savedInstanceState: Bundle?) {
        Logger2.logi("BaseDialogFragment") {
            "onCreate: $this"
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger2.logi("BaseDialogFragment") {
            "onAttach: $this"
        }
        // Receives the fragment arguments, not saved state, even though the parameter is named
        // savedInstanceState. The value is null if no arguments were set.
        onPostInit(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logi("BaseDialogFragment") {
            "onViewCreated: $this"
        }
        onViewReady()
    }

    /**
     * Implement this method to init ui and other things.
     */
    open fun onViewReady() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
