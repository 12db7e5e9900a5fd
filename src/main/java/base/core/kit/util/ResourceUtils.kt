package base.core.kit.util

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import shared.core.kit.AppEnv

/** The app's strings and colours, read without a caller's context. */
object ResourceUtils {
    @JvmStatic
    fun getString(@StringRes id: Int): String = AppEnv.appContext().getString(id)

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(AppEnv.appContext(), id)
}
