package lib.common.widget.emotion.yyemotion

/** One emotion of the app's own set: its key, the text that stands for it in a message, and its image. */
class YyEmotion(private val key: String, private val text: String, private val resId: Int) {
    fun key(): String = key

    fun text(): String = text

    fun resId(): Int = resId
}
