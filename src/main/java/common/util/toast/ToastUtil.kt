package common.util.toast

import androidx.annotation.StringRes
import com.solbevio.allstudy.module.live.helper.showToast as toast

/** Short toasts from a text or a string resource; a null text shows nothing. */
object ToastUtil {
    fun show(text: String?) {
        text?.let { toast(it) }
    }

    fun show(@StringRes res: Int) = toast(res)

    fun showToast(text: String?) = show(text)
}
