package lib.common.widget.emotion.emoji

import android.content.Context

/**
 * The emoji set of the emotion panel. Its cells come in pages of [PAGE_SIZE] (the panel's 3 x 7
 * grid): each page holds up to PAGE_SIZE - 1 emojis and ends with the delete key, the last page
 * padded with placeholders, so that a page is one whole slice of the array.
 */
object EmojiHelper {
    const val PAGE_SIZE = 21
    const val DELETE_KEY = "[delete]"
    const val PLACEHOLDER = ""

    private val EMOJIS = arrayOf(
        "😀", "😁", "😂", "😃", "😄", "😅", "😆", "😉", "😊", "😋", "😎", "😍", "😘", "🙂", "🤔",
        "😐", "😑", "😶", "🙄", "😏", "😣", "😥", "😮", "😯", "😪", "😫", "😴", "😌", "😛", "😜",
        "😝", "😒", "😓", "😔", "😕", "🙃", "😲", "🙁", "😖", "😞", "😟", "😤", "😢", "😭", "😨",
        "👍", "👏", "💪", "📚", "⏰")

    private val pages: Array<String> by lazy { paged(EMOJIS.toList(), DELETE_KEY, PLACEHOLDER).toTypedArray() }

    @JvmStatic
    fun getEmojis(): Array<String> = pages

    /** Cells in pages of [PAGE_SIZE]: each page's items, then [delete]; the last page padded with [placeholder]. */
    @JvmStatic
    fun <T> paged(items: List<T>, delete: T, placeholder: T, pageSize: Int = PAGE_SIZE): List<T> {
        val cells = ArrayList<T>()
        items.chunked(pageSize - 1).forEach { page ->
            cells.addAll(page)
            repeat(pageSize - 1 - page.size) { cells.add(placeholder) }
            cells.add(delete)
        }
        return cells
    }

    @JvmStatic
    fun isDeleteKey(key: String?): Boolean = key == DELETE_KEY

    @JvmStatic
    fun isPlaceholder(key: String?): Boolean = key.isNullOrEmpty()

    @JvmStatic
    fun dip2px(dp: Float, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
