package lib.upload.folder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The folder of the image store that today's uploads go to: the day, as yyyyMMdd. */
object UploadFolder {
    val name: String get() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
}
