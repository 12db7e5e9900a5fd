/*
 * Shows a centred modal loading dialog whose image spins on a rotation animator. showLoading shows
 * it in its current look. loadingShowBg first picks between text with the evnelor_loading_bg
 * background and a bare look with a white image. Both start the animator after show(), and
 * hideLoading cancels it before dismissing.
 */
package android.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.yy.evnelor.framework.R

import shared.core.kit.AppEnv

/**
 * The style resource goes to Dialog's constructor, so the window's look comes from
 * R.style.loading_dialog rather than from this code.
 */
class EvnelorLoadingDialog(context: Activity) : Dialog(context, R.style.loading_dialog) {

    var mContext: Activity? = context
    var mEvnelorLoadingImg: ImageView? = null
    var mEvnelorLoadingTv: TextView? = null
    var mEvnelorLoadingLin: LinearLayout? = null
    var mAnimator: ObjectAnimator? = null

    init {
        setContentView(R.layout.evnelor_loading_layout)
        this.mEvnelorLoadingImg = findViewById(R.id.evnelor_loaing_img)
        this.mEvnelorLoadingTv = findViewById(R.id.evnelor_loaing_tv)
        this.mEvnelorLoadingLin = findViewById(R.id.evnelor_loaing_lin)
        // Spins the image at a constant speed, one turn per second with no end; only the show
        // calls below start it, and it stops whenever the dialog is hidden or dismissed.
        mAnimator = ObjectAnimator.ofFloat(mEvnelorLoadingImg, "rotation", 0f, 359f)
        mAnimator?.repeatCount = ValueAnimator.INFINITE
        mAnimator?.interpolator = LinearInterpolator()
        mAnimator?.duration = 1000
        // Changing the copy of the attributes does nothing until it is assigned back to the window
        // below; a null window skips all of it.
        val win = window
        val params: WindowManager.LayoutParams? = win?.attributes
        params?.gravity = Gravity.CENTER
        win?.attributes = params
    }

    fun canCancel(cancelable: Boolean) {
        setCancelable(cancelable)
    }

    /**
     * Passing false also swaps the image and sets the text colour, and passing true resets
     * neither, so a later true call keeps the white image. This method calls show() without the
     * isShowing check that showLoading makes.
     */
    fun loadingShowBg(bgType: Boolean) {
        if (bgType) {
            mEvnelorLoadingTv?.visibility = View.VISIBLE
            mEvnelorLoadingLin?.setBackgroundResource(R.drawable.evnelor_loading_bg)
        } else {
            mEvnelorLoadingTv?.visibility = View.GONE
            mEvnelorLoadingImg?.setImageResource(R.drawable.pic_loading_w)
            mEvnelorLoadingTv?.setTextColor(ContextCompat.getColor(AppEnv.appContext(), R.color.white))
            mEvnelorLoadingLin?.setBackgroundResource(0) // 0不设置背景色
        }
        show()
        mAnimator?.start()
    }

    fun showLoading() {
        // The early return skips both show() and a second start() on an animator that is already
        // running.
        if(isShowing) return
        show()
        mAnimator?.start()
    }

    fun hideLoading() {
        // The animator is cancelled first, so it is already stopped when the dialog is dismissed.
        mAnimator?.cancel()
        this.dismiss()
    }

    /**
     * When canCancel(true) is set, the back key can dismiss the dialog without going through
     * hideLoading; the dialog is still stopped, so this catches that path.
     */
    override fun onStop() {
        super.onStop()
        mAnimator?.cancel()
    }
}
