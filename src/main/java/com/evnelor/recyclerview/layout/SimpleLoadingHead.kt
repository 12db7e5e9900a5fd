/*
 * Pull-to-refresh header that spins a loading icon while a refresh runs. The layout is inflated
 * and the rotation animator is built once, at construction. A trigger starts the endless spin. A
 * stop or detaching from the window cancels it, and a stop also turns the icon back to upright.
 */
package com.evnelor.recyclerview.layout

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import lib.core.app.util.display.dp
import com.evnelor.recyclerview.x.R

class SimpleLoadingHead @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(ctx, attrs, defStyleAttr), SimpleRefreshLoad {

    lateinit var animation: ObjectAnimator

    init {
        LayoutInflater.from(ctx).inflate(R.layout.layout_head_refresh, this, true)
        initAnimation()
    }

    private fun initAnimation() {
        // Needs the layout to be inflated first, so init must keep the inflation before this call.
        animation = ObjectAnimator.ofFloat(this.findViewById<ImageView>(R.id.loading_icon), "rotation", 0F, 360F)
        animation.duration = 1000
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = ValueAnimator.INFINITE
    }

    override fun headViewHeight(): Int {
        return 60.dp
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animation.cancel()
    }

    override fun onTriggerRefresh() {
        animation.start()
    }

    override fun onStop() {
        animation.cancel()
        val loadingIcon: ImageView = this.findViewById(R.id.loading_icon)
        // Cancelling leaves the icon at whatever angle it had reached, so the rotation is reset
        // here.
        loadingIcon.rotation = 0F
    }
}
