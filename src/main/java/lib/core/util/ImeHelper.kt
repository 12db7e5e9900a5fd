package lib.core.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Soft keyboard helpers. */
object ImeHelper {

    private const val SHOW_DELAY_MS = 200L

    /** Shows the soft keyboard for [view] a moment later, once the window can take focus. */
    @JvmStatic
    fun showSoftInputDelay(activity: Activity, view: View) {
        view.postDelayed({
            if (activity.isFinishing) return@postDelayed
            view.requestFocus()
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }, SHOW_DELAY_MS)
    }
}
