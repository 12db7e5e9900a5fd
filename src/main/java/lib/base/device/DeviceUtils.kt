package lib.base.device

import android.os.Build
import java.util.Locale

/** The device facts that live platform requests carry: OS version, model, country and language. */
object DeviceUtils {
    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    val model: String get() = Build.MODEL ?: ""

    @JvmStatic
    fun getCountry(): String = Locale.getDefault().country

    @JvmStatic
    fun getLanguage(): String = Locale.getDefault().language
}
