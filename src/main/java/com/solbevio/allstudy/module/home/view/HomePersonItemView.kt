/*
 * Shows one seat: either a user's avatar with a relation label, or an add placeholder when the
 * seat is empty. updateData with null hides the cover and relation label and shows the add icon.
 * With a user it maps relationshipType to a partner, friend or following label, or hides the label
 * for any other value. It then calls loadAvatar, which loads the image and swaps the add icon for
 * the cover.
 */
package com.solbevio.allstudy.module.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.solbevio.allstudy.R
import com.solbevio.allstudy.module.home.model.RoomUserItemData
import com.solbevio.allstudy.module.live.helper.avatarUrl
import com.yy.evnelor.manager.ImageManager

class HomePersonItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mRootView = R.layout.item_home_people_view

    init {
        View.inflate(context, mRootView, this)
    }

    /**
     * The raw URL goes through avatarUrl first. icon_default_cover is passed for both image slots
     * the loader takes.
     */
    private fun loadAvatar(url: String) {
        ImageManager.loadFullW(
            context,
            findViewById(R.id.mIvHomeCover),
            avatarUrl(url),
            R.mipmap.icon_default_cover,
            R.mipmap.icon_default_cover
        )
        // The add icon is hidden even before the image has loaded, so a filled seat never shows
        // both icons.
        findViewById<View>(R.id.mIvHomeAdd).isVisible = false
        findViewById<View>(R.id.mIvHomeCover).isVisible = true
    }

    fun updateData(data: RoomUserItemData?) {
        if (data == null) {
            // isInvisible keeps the view's layout space, unlike isVisible = false, which removes
            // it, so the seat size stays stable.
            findViewById<View>(R.id.mIvHomeCover).isInvisible = true
            findViewById<View>(R.id.mIvHomeAdd).isVisible = true
            findViewById<TextView>(R.id.mTvHomeRelation).isInvisible = true
        } else {
            when (data.relationshipType) {
                1 -> {
                    findViewById<TextView>(R.id.mTvHomeRelation).run {
                        isVisible = true
                        text = context.getString(R.string.home_study_my_partner)

                    }
                }
                2 -> {
                    findViewById<TextView>(R.id.mTvHomeRelation).run {
                        isVisible = true
                        text = context.getString(R.string.home_study_my_friend)
                    }
                }
                3 -> {
                    findViewById<TextView>(R.id.mTvHomeRelation).run {
                        isVisible = true
                        text = context.getString(R.string.home_study_my_following)
                    }
                }
                else -> {
                    findViewById<TextView>(R.id.mTvHomeRelation).isInvisible = true
                }
            }
            // A null avatar becomes an empty string, so loadAvatar still runs and the cover and
            // add-icon toggle always happens for a user.
            loadAvatar(data.avatar.orEmpty())
        }
    }
}
