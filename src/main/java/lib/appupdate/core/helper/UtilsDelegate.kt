package lib.appupdate.core.helper

import android.content.Context

/** Holds the application context for the update library's utilities. */
class UtilsDelegate private constructor() {
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context
    }

    companion object {
        private val INSTANCE = UtilsDelegate()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
