package com.yy.evnelor.utils

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.ToastCompat
import com.yy.evnelor.basesdk.R
import shared.core.kit.AppEnv
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ToastUtils {
    /** The toasts, for callers that reach them as ToastUtils.instance. */
    val instance: ToastUtils get() = this

    private fun displayToast(context: Context, message: String, duration: Int, emojiType: Int) {
        context.let {

            // The toast is built on the application context, while the layout below is inflated
            // with the caller's context.
            val myToast = ToastCompat.makeText(it.applicationContext, message, duration)
            // The Y offset is 40dp converted to pixels. For example, 40dp is 120px at density 3.0.
            myToast.setGravity(
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    40f,
                    context.resources.displayMetrics
                ).toInt()
            )
            val view = View.inflate(context, R.layout.layout_toast, null)

            val textView =
                view.findViewById<TextView>(R.id.tv_message)
            textView.text = message

            // emojiType: 0 no emoji, 1 great, 2 sorry, 3 try again
            when (emojiType) {
                // Any emojiType outside 0..3 leaves the image as the layout defines it.
                0 -> {
                    view.findViewById<ImageView>(R.id.iv_emoji).visibility = View.GONE
                }

                1 -> {
                    val ivEmoji =view.findViewById<ImageView>(R.id.iv_emoji)
                    ivEmoji.visibility = View.VISIBLE
                    ivEmoji.setImageResource(R.drawable.img_great)
                }

                2 -> {
                    val ivEmoji =view.findViewById<ImageView>(R.id.iv_emoji)
                    ivEmoji.visibility = View.VISIBLE
                    ivEmoji.setImageResource(R.drawable.img_sorry)
                }
                3 -> {
                    val ivEmoji =view.findViewById<ImageView>(R.id.iv_emoji)
                    ivEmoji.visibility = View.VISIBLE
                    ivEmoji.setImageResource(R.drawable.img_try_again)
                }
            }

            myToast.view = view
            myToast.show()
        }
    }

    @JvmOverloads
    fun showToast(context: Context?, message: String, duration: Int, emojiType: Int = 0) {
        // A null context drops the toast silently.
        context?:return

        // The toast is posted to the main thread, so callers on any thread return before it is
        // shown.
        GlobalScope.launch(Dispatchers.Main) {
            displayToast(context, message, duration, emojiType)
        }
    }
    fun showAppToast(toastMessage: String?) {
        // A null message shows an empty toast.
        showToast(AppEnv.getContext(), toastMessage ?:"", Toast.LENGTH_SHORT)
    }
}
