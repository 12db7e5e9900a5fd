package com.yy.evnelor.manager

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/** Loads the app's images into views with Glide: from a url (with placeholder and error images) or a resource. */
object ImageManager {

    @JvmStatic
    val instance get() = this

    @JvmOverloads
    fun loadImage(context: Context?, view: ImageView?, url: String?, @DrawableRes placeholder: Int = 0, @DrawableRes error: Int = 0) {
        context ?: return
        view ?: return
        Glide.with(context).load(url).apply(RequestOptions().placeholder(placeholder).error(error)).into(view)
    }

    /** A resource image with rounded corners of the radius in pixels. */
    fun loadImage(context: Context?, view: ImageView?, @DrawableRes res: Int, radius: Float) {
        context ?: return
        view ?: return
        Glide.with(context).load(res).apply(RequestOptions.bitmapTransform(RoundedCorners(radius.toInt().coerceAtLeast(1)))).into(view)
    }

    fun loadImageRes(context: Context?, view: ImageView?, @DrawableRes res: Int) {
        context ?: return
        view ?: return
        Glide.with(context).load(res).into(view)
    }

    /** An image stretched to the view's full width. */
    fun loadFullW(context: Context?, view: ImageView?, url: String?, @DrawableRes placeholder: Int, @DrawableRes error: Int) {
        context ?: return
        view ?: return
        Glide.with(context).load(url).apply(RequestOptions().fitCenter().placeholder(placeholder).error(error)).into(view)
    }
}
