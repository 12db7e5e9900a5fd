package android.widget

import android.content.Context
import android.view.View

/** A Toast made with makeText whose view and gravity callers may replace. */
class ToastCompat private constructor(private val toast: Toast) {
    @Suppress("DEPRECATION")
    var view: View?
        get() = toast.view
        set(value) { toast.view = value }

    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) = toast.setGravity(gravity, xOffset, yOffset)

    fun show() = toast.show()

    companion object {
        @JvmStatic
        fun makeText(context: Context, text: CharSequence, duration: Int) = ToastCompat(Toast.makeText(context, text, duration))
    }
}
