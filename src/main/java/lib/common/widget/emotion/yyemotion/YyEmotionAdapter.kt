/*
 * Feeds a grid one page's list of emotions, turning each into an ImageView cell that shows its
 * drawable and carries its key as the content description; cells the grid hands back are reused.
 */
package lib.common.widget.emotion.yyemotion

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

/** One page of the emotion grid: each emotion's image (the delete key's too); a placeholder is empty. */
class YyEmotionAdapter(private val context: Context, private val emotions: List<YyEmotion>) : BaseAdapter() {

    override fun getCount(): Int = emotions.size

    override fun getItem(position: Int): Any = emotions[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused only when it is already an ImageView; a new cell centres its
        // image and never enlarges it.
        val cell = convertView as? ImageView ?: ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_INSIDE }
        val resId = emotions[position].resId()
        // A resource id of 0, as the placeholder has, clears the image, so a reused cell shows
        // nothing rather than the emotion it showed before.
        if (resId != 0) cell.setImageResource(resId) else cell.setImageDrawable(null)
        cell.contentDescription = emotions[position].key()
        return cell
    }
}
