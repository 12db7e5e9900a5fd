package lib.common.widget.emotion.yyemotion

import lib.common.widget.emotion.emoji.EmojiHelper
import tv.athena.widget.R

/** The app's own emotions: each stands in a message as "[key]" and shows as its image. */
object YyEmotionManager {
    private const val SCALE = 1.2f

    @JvmStatic
    val emotions: List<YyEmotion> = listOf(
        "smile" to R.drawable.yy_emotion_smile, "laugh" to R.drawable.yy_emotion_laugh,
        "cry" to R.drawable.yy_emotion_cry, "angry" to R.drawable.yy_emotion_angry,
        "wow" to R.drawable.yy_emotion_wow, "sleepy" to R.drawable.yy_emotion_sleepy,
        "cool" to R.drawable.yy_emotion_cool, "love" to R.drawable.yy_emotion_love
    ).map { (key, resId) -> YyEmotion(key, "[$key]", resId) }

    /** The images' size against the text's. */
    @JvmStatic
    fun getScale(): Float = SCALE

    /** The emotions in pages of [column] x [row] cells, each page ending with the delete key. */
    @JvmStatic
    fun splitPages(column: Int, row: Int): List<List<YyEmotion>> =
        EmojiHelper.paged(emotions, YyEmotion(EmojiHelper.DELETE_KEY, "", R.drawable.emotion_delete),
            YyEmotion(EmojiHelper.PLACEHOLDER, "", 0), column * row).chunked(column * row)
}
