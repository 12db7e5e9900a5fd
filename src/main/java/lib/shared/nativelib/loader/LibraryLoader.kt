package lib.shared.nativelib.loader

import android.content.Context
import com.yy.platform.baseservice.utils.LoadLibraryUtils

/** Loads one of the app's native libraries by name (as LoadLibraryUtils does); false when it can't. */
object LibraryLoader {
    @JvmStatic
    fun load(context: Context?, name: String): Boolean = LoadLibraryUtils.loadLibrary(context, name)
}
