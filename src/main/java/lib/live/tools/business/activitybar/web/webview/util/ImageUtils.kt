package lib.live.tools.business.activitybar.web.webview.util

import android.graphics.BitmapFactory
import org.json.JSONArray
import org.json.JSONObject

/** The sizes of the images a page picked, as the page gets them: {path, width, height}. */
object ImageUtils {
    /** The size of the image file [path], null when it is no readable image. */
    @JvmStatic
    fun getImageSize(path: String?): JSONObject? {
        if (path.isNullOrEmpty()) return null
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        return JSONObject().put("path", path).put("width", options.outWidth).put("height", options.outHeight)
    }

    /** The sizes of the images [paths] as a JSON array text. */
    @JvmStatic
    fun getImageSizesJson(paths: Array<String>?): String {
        val sizes = JSONArray()
        paths?.forEach { path -> getImageSize(path)?.let { sizes.put(it) } }
        return sizes.toString()
    }
}
