/*
 * Wraps a fixed-ratio crop view with cancel and save buttons, and can be attached to and detached
 * from a parent on demand. Callers attach it with showSelf, set the ratio, shape and image, and
 * register a listener. Save starts an asynchronous crop and detaches the container at once, and
 * the finished bitmap arrives later through that listener.
 */
package com.solbevio.allstudy.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.solbevio.allstudy.R
import com.evnelor.cropper.CropImageView
import lib.common.ui.message.MessageUtil

/**
 * 包含裁剪视图和确定取消按钮的容器
 * 取消按钮点击事件由自身处理
 * 保存按钮点击是直接触发裁剪操作
 */
class CropImageContainer @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    ctx,
    attrs,
    defStyleAttr
) {
    private val mCropView: CropImageView
    private val mCancelBtn: TextView
    private val mSaveBtn: TextView

    init {
        LayoutInflater.from(ctx).inflate(R.layout.fragment_crop_image, this, true)
        mCropView = findViewById(R.id.mCropView)
        mCancelBtn = findViewById(R.id.cancel_crop)
        mSaveBtn = findViewById(R.id.save_crop)
        // The ratio is locked from the start, so a later setCropRatio call, for example 16, 9,
        // changes the locked shape rather than just the initial frame.
        mCropView.setFixedAspectRatio(true)
        mCropView.guidelines = CropImageView.Guidelines.OFF
        mCancelBtn.setOnClickListener {
            mCropView.clearImage()
            removeSelf()
        }
        mSaveBtn.setOnClickListener {
            mCropView.getCroppedImageAsync()
            removeSelf()
        }
    }

    /**
     * Requires a ViewGroup parent: the cast fails if the container is not currently attached.
     */
    fun removeSelf() {
        visibility = View.GONE
        val parent = parent as ViewGroup
        parent.removeView(this)
    }

    fun showSelf(container: ViewGroup) {
        // If it is already a child, it was only hidden, so it is shown again instead of being
        // added a second time.
        if (container.indexOfChild(this) != -1) {
            //container 已记录过改视图
            visibility = View.VISIBLE
        } else {
            visibility = View.VISIBLE
            container.addView(this)
        }
    }

    fun setCropRatio(x: Int, y: Int) {
        mCropView.setAspectRatio(x, y)
    }

    fun setCropType(type: CropImageView.CropShape) {
        mCropView.cropShape = type
    }

    fun setImageUri(uri: Uri?) {
        uri?.let { mCropView.setImageUriAsync(it) }
    }

    fun setImageCroppedListener(listener: ((Bitmap) -> Unit)) {
        mCropView.setOnCropImageCompleteListener(CropImageCompleteListener(listener))
    }

    private class CropImageCompleteListener(private val listener: ((Bitmap) -> Unit)) :
        CropImageView.OnCropImageCompleteListener {
        /**
         * On failure the user sees the error message, or a fallback text if there is none, and the
         * listener is not called.
         */
        override fun onCropImageComplete(c: CropImageView, result: CropImageView.CropResult) {
            if (result.isSuccessful) {
                listener(result.bitmap)
            } else {
                //如果失败了提示错误信息
                MessageUtil.show(result.error.message ?: "crop error")
            }
        }
    }

}
