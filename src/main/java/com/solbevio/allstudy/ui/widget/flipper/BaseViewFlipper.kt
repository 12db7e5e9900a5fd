/*
 * Animates a text change by flipping between two item views built by getItemView. showContent
 * binds the previous text to the visible view and the new text to the hidden one, then calls
 * showNext. When the in animation ends, onAnimationEnd stores the new text as mBefore, calls the
 * callback and binds that text to the now-hidden view too. Binding always goes through the
 * IFlipperViewHolder kept in each view's tag.
 */
package com.solbevio.allstudy.ui.widget.flipper

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper
import com.solbevio.allstudy.R

abstract class BaseViewFlipper<T>(context: Context) : ViewFlipper(context), IViewFlipper<T>,
    Animation.AnimationListener {

    private var itemView1: View? = null
    private var itemView2: View? = null
    private var mContent: String
    private var mBefore: String
    private var isFling = false

    init {
        setupAnimations()
        initView()
        mContent = ""
        mBefore = mContent
    }

    private fun setupAnimations() {
        // Only the in animation reports to this listener, so onAnimationEnd runs once per flip.
        var anim = AnimationUtils.loadAnimation(this.context, R.anim.loop_view_flip_in)
        anim.duration = ANIM_DURATION
        this.inAnimation = anim
        anim.setAnimationListener(this)
        anim = AnimationUtils.loadAnimation(context, R.anim.loop_view_flip_out)
        anim.duration = ANIM_DURATION
        this.outAnimation = anim
    }

    fun isItemView1Visible(): Boolean {
        return itemView1?.visibility == View.VISIBLE
    }

    fun initView() {
        removeAllViews()
        itemView1 = getItemView()
        itemView2 = getItemView()
        addView(itemView1)
        addView(itemView2)
        // Called before mContent is assigned, so an empty string is bound here
        bindViewHolder(
            "",
            itemView1?.tag as? IFlipperViewHolder
        )
    }

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationRepeat(animation: Animation) {

    }

    /**
     * The callback always receives 0; afterwards both views hold the same text, so either one can
     * be flipped away next.
     */
    override fun onAnimationEnd(animation: Animation) {
        mBefore = mContent
        mCallBack?.onRunTime(0)
        if (isItemView1Visible()) {
            bindViewHolder(
                mContent,
                itemView2?.tag as? IFlipperViewHolder
            )
        } else {
            bindViewHolder(
                mContent,
                itemView1?.tag as? IFlipperViewHolder
            )
        }
    }

    fun showContent(content: String) {
        // On the first call no earlier text exists, so both views get the new text.
        if (mContent.isBlank()) mBefore = content
        mContent = content
        // Example: view1 is visible with "A" and showContent("B") runs; view1 keeps "A", view2
        // gets "B", and showNext brings view2 in.
        bindViewHolder(
            if (isItemView1Visible()) mBefore else mContent,
            itemView1?.tag as? IFlipperViewHolder
        )
        bindViewHolder(
            if (isItemView1Visible()) mContent else mBefore,
            itemView2?.tag as? IFlipperViewHolder
        )
        showNext()
    }

    private var mCallBack: IInfoCallBack? = null

    fun setCallBack(callBack: IInfoCallBack?) {
        mCallBack = callBack
    }

    interface IInfoCallBack {
        fun onRunTime(time: Int)
    }

    companion object {
        const val ANIM_DURATION = 500L
    }
}
