/*
 * Base dialog fragment that logs every lifecycle callback with its own toString, always uses the
 * DialogGeneralStyle theme, asks for a title-less window and routes dismiss through
 * dismissAllowingStateLoss. Window sizing is opt-in: when a subclass returns true from
 * shouldApplyWindowAttributes, onActivityCreated copies getWidth, getHeight, getGravity and
 * getWindowAnimations into the window's layout attributes. The default getters read back the
 * window's current values, so subclasses override only what they want changed.
 */
package com.yy.evnelor.infrastructure.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.EvnelorXDialogFragment
import shared.core.kit.logging.logger.Logger2
import com.yy.evnelor.framework.R

abstract class AbstractDialogFragment : EvnelorXDialogFragment() {

    /**
     * Writes all four values, then passes them back in one setAttributes call so the window
     * applies them. The dialog must already have a window, and getWidth and getHeight must not
     * return null, or the !! throws.
     */
    fun applyWindowAttributes() {
        dialog?.window?.run {
            attributes?.width = getWidth()!!
            attributes?.height = getHeight()!!
            attributes?.gravity = getGravity()
            attributes?.windowAnimations = getWindowAnimations()
            setAttributes(attributes)
        }
    }

    /**
     * The default returns the window's current animation style, so applying it changes nothing. It
     * throws if the dialog or its window is absent.
     */
    open fun getWindowAnimations(): Int = dialog?.window?.attributes?.windowAnimations!!

    open fun getGravity(): Int = dialog?.window?.attributes?.gravity!!

    open fun shouldApplyWindowAttributes(): Boolean = false

    open fun getHeight(): Int? = dialog?.window?.attributes?.height

    open fun getWidth(): Int? = dialog?.window?.attributes?.width

    override fun getTheme(): Int = R.style.DialogGeneralStyle

    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Logger2.logi("AbstractDialogFragment") {
            "onActivityCreated $this"
        }
        // Attributes are written only after the inherited callback has run.
        super.onActivityCreated(savedInstanceState)
        if (shouldApplyWindowAttributes()) {
            applyWindowAttributes()
        }
    }

    override fun onAttach(context: Context) {
        Logger2.logi("AbstractDialogFragment") {
            "onAttach $this"
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger2.logi("AbstractDialogFragment") {
            "onCreate $this"
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        Logger2.logi("AbstractDialogFragment") {
            "onCreateView $this"
        }
        // Requested here, before the dialog gets its content, because window features can only be
        // requested before then.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        Logger2.logi("AbstractDialogFragment") {
            "onDestroy $this"
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        Logger2.logi("AbstractDialogFragment") {
            "onDestroyView $this"
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        Logger2.logi("AbstractDialogFragment") {
            "onDetach $this"
        }
        super.onDetach()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        var inflater = super.onGetLayoutInflater(savedInstanceState)
        // When the inherited inflater's context is not an Activity, a new inflater is built from
        // the fragment's own context instead.
        if (inflater.context !is Activity) {
            inflater = LayoutInflater.from(context)
        }
        return inflater
    }

    override fun onPause() {
        Logger2.logi("AbstractDialogFragment") {
            "onPause $this"
        }
        super.onPause()
    }

    override fun onResume() {
        Logger2.logi("AbstractDialogFragment") {
            "onResume $this"
        }
        super.onResume()
    }

    override fun onStart() {
        Logger2.logi("AbstractDialogFragment") {
            "onStart $this"
        }
        super.onStart()
    }

    override fun onStop() {
        Logger2.logi("AbstractDialogFragment") {
            "onStop $this"
        }
        super.onStop()
    }

    override fun toString(): String {
        // The concrete class name is put first so the log lines name the subclass. For an
        // anonymous class canonicalName is null, which gives "#null#".
        return "#${this.javaClass.canonicalName}#${super.toString()}"
    }
}
