package lib.live.tools.business.activitybar.web.webview.util

/** Page addresses as the activity bar loads them: trimmed, with https:// when no scheme is given. */
object UrlUtils {
    @JvmStatic
    fun formatUrl(url: String?): String {
        val u = url?.trim() ?: return ""
        if (u.isEmpty() || u.contains("://") || u.startsWith("javascript:") || u.startsWith("about:")) return u
        return "https://$u"
    }
}
