package lib.appupdate.core.utils

import app.update.core.util.UpdatePref
import java.io.File

object Utils {
    /** A file of the update cache folder (the package name only tells apps' downloads apart there). */
    fun getFile(packageName: String, name: String): File = File(UpdatePref.instance().cacheDir, name)
}
