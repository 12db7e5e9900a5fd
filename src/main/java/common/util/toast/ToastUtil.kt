package common.util.toast

import androidx.annotation.StringRes
import com.solbevio.allstudy.module.live.helper.showToast as liveToast

/** Short toasts from a text or a string resource; a null text shows nothing. */
object ToastUtil {
    fun show(text: String?) {
        text?.let { liveToast(it) }
    }

    fun show(@StringRes res: Int) = liveToast(res)

    fun showToast(text: String?) = show(text)

    fun toast(@StringRes res: Int) = show(res)

    fun toast(text: String?) = show(text)

    fun showRes(@StringRes res: Int) = show(res)
}
