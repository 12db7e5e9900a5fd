/*
 * Wraps a subclass's content view in a FrameLayout root that can reserve a coloured strip at the
 * top for the status bar. The final onCreateView builds that root once through generateView.
 * generateView calls the subclass's two-argument onCreateView, tags the content and strip views so
 * later lookups find them by tag, and pushes the content down by the status bar height. Later
 * calls reuse the cached mRoot after detaching it from its old parent. mRoot is cleared only in
 * onDestroy, so the same view tree survives onDestroyView.
 */
package androidx.fragment.app

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.evnelor.widget.statusbar.SystemUI

import shared.core.kit.AppEnv
import shared.core.kit.logging.logger.Logger2
import base.common.core.theme.ThemeMode

abstract class EvnelorXFragment : Fragment() {

    /**
     * Holds the root built by generateView; it is returned again on each onCreateView until
     * onDestroy nulls it.
     */
    var mRoot: View? = null
        private set

    companion object {

        const val TAG = "EvnelorXFragment"

        const val CONTENT_VIEW_TAG = "ContentViewTag"

        const val STATUS_VIEW_TAG = "StatusViewTag"

        /**
         * endViewTransition first takes the view out of the parent's pending exit transition, so
         * that removeView really detaches it and it can be added to a new container.
         */
        fun View.removeSelf() {
            val parent = this.parent
            (parent as? ViewGroup)?.let {
                it.endViewTransition(this)
                it.removeView(this)
            }
        }
    }

    /**
     * The view is looked up by tag under mRoot on every read, so it is null once mRoot is null or
     * has no child with that tag.
     */
    var mContentView: View? = null
        get() = mRoot?.findViewWithTag<View>(CONTENT_VIEW_TAG)
        private set

    var mStatusBarBg: View? = null
        get() = mRoot?.findViewWithTag<View>(STATUS_VIEW_TAG)
        private set

    open fun getStatusBarColor(): Int {
        return ContextCompat.getColor(context ?: AppEnv.appContext(), com.yy.evnelor.framework.R.color.color_status_bar)
    }

    var mStatusBarBgColor: Int? = null

    open fun shouldShowStatusBar(): Boolean {
        return true
    }

    /**
     * The starting value comes from the theme when the fragment is built: a dark theme gives WHITE
     * text.
     */
    var statusBarTextColorStyle: StatusBarManager.StatusBarTextColor? = if(ThemeMode.isDark()) StatusBarManager.StatusBarTextColor.WHITE else StatusBarManager.StatusBarTextColor.BLACK
        set(value) {
            field = value
            // Apply right away when the fragment is already resumed
            if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                handleStatusTextColor()
            }
        }

    private fun handleStatusTextColor() {
        // A null style leaves the text colour alone. The casts need the fragment to be attached to
        // an Activity.
        when (statusBarTextColorStyle) {
            null -> {
            }
            StatusBarManager.StatusBarTextColor.BLACK -> {
                StatusBarManager.setDarkTextColor(context as Activity)
            }
            StatusBarManager.StatusBarTextColor.WHITE -> {
                StatusBarManager.setLightTextColor(context as Activity)
            }
        }
    }

    // 自定义状态栏处理
    @SuppressLint("NewApi")
    open fun handleStatusBar(): Boolean {
        // Reapplies the content's top margin and then the text colour; it returns true on every
        // call.
        showStatusBar(shouldShowStatusBar())
        handleStatusTextColor()
        return true
    }

    fun isSupportStatusBar(): Boolean {
        return StatusBarManager.isSupported() && shouldShowStatusBar()
    }

    // 默认为透明状态栏设置
    @SuppressLint("NewApi")
    open fun setStatusBarTransparent() {
        showStatusBar(true)
        StatusBarManager.setTransparent(context as Activity)
    }

    /**
     * The colour is always stored, but it only shows if generateView added a strip.
     */
    fun setStatusBgColor(color: Int) {
        mStatusBarBgColor = color
        mStatusBarBg?.setBackgroundColor(color)
    }

    private fun addStatusBgView(view: ViewGroup, bgColor: Int) {
        mStatusBarBgColor = bgColor
        val statusView = View(context)
        statusView.setBackgroundColor(bgColor)
        statusView.tag = STATUS_VIEW_TAG
        // The strip is exactly as tall as the status bar. The content gets the same top margin in
        // generateView, so the two never overlap.
        val statusParam = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SystemUI.getStatusBarHeight()
        )
        statusParam.gravity = Gravity.TOP
        Logger2.log(TAG) { "add status bar:$this" }
        view.addView(statusView, statusParam)
    }

    private fun generateView(inflater: LayoutInflater, container: ViewGroup?): View {
        Logger2.log(TAG) { "generate view for:$this" }
        // Uses the container's context and falls back to the app context when no container is
        // given.
        val context = container?.context ?: AppEnv.context()
        val rootView = FrameLayout(context)
        mRoot?.let {
            it.removeSelf()
        }
        mRoot = rootView
        // Only a ViewGroup result is added, so returning null or a plain View leaves the root with
        // just the strip.
        val contentView = onCreateView(inflater, container)
        val contentViewGroup = contentView as? ViewGroup
        val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        if (isSupportStatusBar()) {
            addStatusBgView(rootView, getStatusBarColor())
            params.topMargin = SystemUI.getStatusBarHeight()
        }
        (contentViewGroup?.parent as? ViewGroup)?.removeView(contentViewGroup)
        contentViewGroup?.tag = CONTENT_VIEW_TAG
        if (contentViewGroup != null) rootView.addView(contentViewGroup, params)
        return rootView
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view: View? = null
        // Reusing the cached root keeps the subclass's views and their state, and skips the
        // subclass hook.
        if (mRoot != null) {
            Logger2.log(TAG) { "root view not null for:$this" }
            mRoot?.let {
                it.removeSelf()
                view = it
            }
        } else {
            view = generateView(inflater, container)
        }
        return view
    }

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Once mRoot is cleared, the next onCreateView on a new instance builds a fresh tree.
     */
    override fun onDestroy() {
        super.onDestroy()
        mRoot = null
        mStatusBarBg = null
        mContentView = null
    }

    override fun toString(): String {
        return "#${javaClass.canonicalName}#${super.toString()}"
    }

    fun saveStatusBarState() {
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun restoreStatusBarState() {
    }

    open fun showStatusBar(stateGone: Boolean) {
        if (isSupportStatusBar()) {
            // getView() returns mRoot here, so the tag lookup finds the wrapped content. For
            // example, with a 72px bar, true sets the top margin to 72 and false sets it to 0.
            val contentviewParam = getView()?.findViewWithTag<View>(CONTENT_VIEW_TAG)?.layoutParams as? FrameLayout.LayoutParams
            contentviewParam?.topMargin = if (stateGone) SystemUI.getStatusBarHeight() else 0
        }
    }
}
