/*
 * A TextView styled as a pill-shaped badge. bindTarget puts the badge and the target view into a
 * new frame in the target's old place, with the badge positioned by badgeGravity.
 */
package q.rorbin.badgeview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/** A small count bubble drawn over a corner of the view it is bound to. */
class QBadgeView(context: Context) : TextView(context) {
    private var badgeGravity = Gravity.END or Gravity.TOP

    init {
        setTextColor(0xFFFFFFFF.toInt())
        gravity = Gravity.CENTER
        val pad = (4 * resources.displayMetrics.density).toInt()
        setPadding(pad, 0, pad, 0)
        background = GradientDrawable().apply { cornerRadius = 100f }
        // Starts hidden, and setBadgeText does not change visibility.
        visibility = GONE
    }

    /**
     * Casts the background set in init, so replacing the background with another drawable type
     * makes this throw.
     */
    fun setBadgeBackgroundColor(color: Int) {
        (background as GradientDrawable).setColor(color)
    }

    /**
     * Only bindTarget reads this value, so it must be set before binding.
     */
    fun setBadgeGravity(gravity: Int) {
        badgeGravity = gravity
    }

    fun setBadgeTextSize(size: Float, isDp: Boolean) {
        setTextSize(if (isDp) TypedValue.COMPLEX_UNIT_DIP else TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setBadgeText(text: String?) {
        this.text = text
    }

    /** Wraps the target in a frame that also holds the badge, in the target's place; once only. */
    fun bindTarget(target: View) {
        val parent = target.parent as? ViewGroup ?: return
        // A target whose parent already holds this badge is left as it is.
        if (parent === this.parent) return
        // The index is taken before removal, so the frame takes the target's slot and layout
        // params. The badge is added last, so it draws on top.
        val index = parent.indexOfChild(target)
        val frame = FrameLayout(context)
        parent.removeView(target)
        parent.addView(frame, index, target.layoutParams)
        frame.addView(target, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        frame.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, badgeGravity))
    }
}
