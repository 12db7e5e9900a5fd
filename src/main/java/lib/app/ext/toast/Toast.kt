package lib.app.ext.toast

import android.widget.Toast
import androidx.annotation.StringRes
import lib.base.util.AppContext

/** A short toast with the text; nothing for null. */
fun showToast(msg: String?) {
    msg ?: return
    Toast.makeText(AppContext.instance, msg, Toast.LENGTH_SHORT).show()
}

fun showToast(@StringRes res: Int) = showToast(AppContext.instance.getString(res))
