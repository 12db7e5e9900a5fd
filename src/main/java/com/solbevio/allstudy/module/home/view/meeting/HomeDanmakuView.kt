/*
 * Container for the home scrolling message text. It holds a single HomeDanmakuViewFlipper, passes
 * the callback through to it, and forwards new content only while the container itself is visible.
 */
package com.solbevio.allstudy.module.home.view.meeting

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.solbevio.allstudy.R
import com.solbevio.allstudy.ui.widget.flipper.BaseViewFlipper
import shared.core.kit.logging.logger.Logger2 as Logger

class HomeDanmakuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mRootView: Int = R.layout.view_home_danmaku

    var mViewFlipper: HomeDanmakuViewFlipper = HomeDanmakuViewFlipper(context)

    init {
        // The inflated layout is removed straight away and replaced by the flipper created in
        // code, so the flipper ends up as the only child.
        View.inflate(context, mRootView, this)
        removeAllViews()
        addView(mViewFlipper)
    }

    fun setCallBack(callBack: BaseViewFlipper.IInfoCallBack?) {
        mViewFlipper.setCallBack(callBack)
    }

    fun showContent(content: String) {
        Logger.log(TAG) {
            "showContent isVisible=${visibility == View.VISIBLE}"
        }
        // Content that arrives while this view is hidden or gone is dropped, not queued.
        if (visibility == View.VISIBLE) {
            mViewFlipper.showContent(content)
        }
    }

    companion object {
        const val TAG = "HomeDanmakuView"
    }

}
