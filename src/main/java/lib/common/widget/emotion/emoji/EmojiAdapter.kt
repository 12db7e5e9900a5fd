/*
 * Binds EmojiHelper's page-shaped cell array to grid cells, reusing a recycled TextView when the
 * grid passes one.
 */
package lib.common.widget.emotion.emoji

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import tv.athena.widget.R

/** One page of the emoji grid: each emoji as text, the delete key as its icon, placeholders empty. */
class EmojiAdapter(private val context: Context, private val emojis: Array<String>) : BaseAdapter() {

    override fun getCount(): Int = emojis.size

    override fun getItem(position: Int): Any = emojis[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view that is not a TextView is ignored, and a fresh centred 24sp cell is made
        // instead.
        val cell = convertView as? TextView ?: TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 24f
        }
        val emoji = emojis[position]
        val delete = EmojiHelper.isDeleteKey(emoji)
        // Both text and icon are set on every bind, because a reused cell may still hold the other
        // kind. A placeholder shows as empty text with no icon.
        cell.text = if (delete) "" else emoji
        cell.setCompoundDrawablesWithIntrinsicBounds(0, if (delete) R.drawable.emotion_delete else 0, 0, 0)
        return cell
    }
}
