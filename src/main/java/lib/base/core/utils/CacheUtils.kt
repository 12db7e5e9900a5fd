package lib.base.core.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Input helpers: hides the soft keyboard of an activity when its screen is left or changed. */
object CacheUtils {
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun dismissInput(activity: Activity) = hideKeyboard(activity)

    fun clearCache(activity: Activity) = hideKeyboard(activity)

    fun update(activity: Activity) = hideKeyboard(activity)

    /** Hides the keyboard when the context is an activity. */
    fun clear(context: Context?) {
        (context as? Activity)?.let { hideKeyboard(it) }
    }

    fun prepare(context: Context?) = clear(context)
}
