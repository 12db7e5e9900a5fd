/*
 * Provides a fragment base class that logs every lifecycle callback and turns enter transitions
 * into start and end hooks. When the framework asks for an enter animator or animation, a subclass
 * may supply one. If it does not, onCreateAnimator loads the nextAnim resource only to read its
 * duration. postEnterAnimation then schedules onEnterAnimationEnd on a shared main-thread handler
 * after that delay. onDestroyView cancels that callback and sets the view-destroyed flag, which
 * onViewCreated clears before calling initViews.
 */
package com.yy.evnelor.infrastructure.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.CallSuper
import androidx.fragment.app.EvnelorXFragment
import androidx.navigation.fragment.findNavController
import com.yy.evnelor.widget.statusbar.StatusBarManager
import shared.core.kit.logging.logger.Logger2
import lib.base.kit.widget.LoadingDialog2

abstract class BaseFragment : EvnelorXFragment() {
    // Becomes true once onDestroyView has run.
    val isViewDestroyed
        get() = this.mViewDestroyed
    private var mViewDestroyed: Boolean = false
    /**
     * Set by finishFragment and onDestroy, and cleared in onCreate; while it is true,
     * finishFragment returns true without navigating.
     */
    private var mFinishing: Boolean = false

    open fun finishFragment(): Boolean {
        Logger2.log(TAG) { "finish " + this + " isFinishing " + mFinishing }
        // A repeated call pops the back stack only once per creation, and a call after onDestroy
        // never navigates.
        if (mFinishing) {
            return true
        }
        mFinishing = true
        // The flag stays set even when navigateUp returns false, so later calls still skip
        // navigation.
        return findNavController().navigateUp()
    }

    /**
     * A single instance is kept so that onDestroyView can remove exactly this posted callback from
     * the shared handler.
     */
    private val enterAnimationEndRunnable = Runnable {
        onEnterAnimationEnd()
    }

    open fun onEnterAnimationEnd() {
        Logger2.log(TAG) { "onEnterAnimationEnd this = $this"}
    }

    open fun onEnterAnimationStart() {
        Logger2.log(TAG) { "onEnterAnimationStart this = $this"}
    }

    abstract fun initViews()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger2.log(TAG) { "onAttach: $this" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFinishing = false
    }

    @CallSuper
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        Logger2.log(TAG) { "onCreateAnimator transit = $transit enter = $enter nextAnim = $nextAnim this = $this"}
        // Subclass hook; returning null here hands control to the resource fallback below.
        var anim = createFragmentAnimator(transit, enter, nextAnim)
        if (enter) {
            if (anim != null) {
                postEnterAnimation(anim.duration)
            } else {
                // The loaded object is used only for its duration and then discarded, so anim
                // stays null and null is still returned.
                var loadSuccess = false
                // A nextAnim of 0 means no resource, so neither enter hook fires on this path.
                if(nextAnim != 0) {
                    try {
                        // The view Animation type is tried first, then the Animator type; an
                        // exception from the wrong type is logged and the other loader is tried.
                        AnimationUtils.loadAnimation(context, nextAnim)?.apply {
                            loadSuccess = true
                            postEnterAnimation(duration)
                        }
                    } catch (e: Exception) {
                        Logger2.log(TAG) { "onCreateAnimator loadAnimation error = $e" }
                    }
                    if(!loadSuccess) {
                        try {
                            AnimatorInflater.loadAnimator(context, nextAnim)?.apply {
                                loadSuccess = true
                                postEnterAnimation(duration)
                            }
                        } catch (e: Exception) {
                            Logger2.log(TAG) { "onCreateAnimator loadAnimator error = $e" }
                        }
                    }
                    Logger2.log(TAG) { "onCreateAnimator loadSuccess = $loadSuccess" }
                }
            }
        }
        Logger2.log(TAG) { "onCreateAnimator anim = $anim"}
        return anim
    }
    open fun createFragmentAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        return null
    }

    @CallSuper
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        Logger2.log(TAG) { "onCreateAnimation transit = $transit enter = $enter nextAnim = $nextAnim this = $this"}
        // Unlike onCreateAnimator, there is no fallback to loading nextAnim here, so the hooks
        // fire only for a subclass-supplied animation.
        var anim = createFragmentAnimation(transit, enter, nextAnim)
        if (enter) {
            if (anim != null) {
                postEnterAnimation(anim.duration)
            }
        }
        Logger2.log(TAG) { "onCreateAnimation anim = $anim"}
        return anim
    }

    open fun createFragmentAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return null
    }

    /**
     * The start hook runs at once and the end hook runs after duration ms; for example, 300 gives
     * onEnterAnimationEnd 300 ms later unless the view is destroyed first.
     */
    fun postEnterAnimation(duration: Long) {
        onEnterAnimationStart()
        mainHandler.postDelayed(enterAnimationEndRunnable, duration)
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        Logger2.log(TAG) { "onDestroy: $this" }
        mFinishing = true
    }

    @CallSuper
    override fun onDestroyView() {
        mViewDestroyed = true
        // Runs before super so a pending end hook cannot fire against a fragment whose view is
        // gone.
        mainHandler.removeCallbacks(enterAnimationEndRunnable)
        super.onDestroyView()
        Logger2.log(TAG) { "onDestroyView:$this" }
    }

    @CallSuper
    override fun onDetach() {
       Logger2.log(TAG) { "onDetach:$this" }
        super.onDetach()
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        Logger2.log(TAG) { "onPause: $this" }
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        Logger2.log(TAG) { "onResume: $this" }
        // The status bar is reapplied on every resume, but only while the manager reports itself
        // enabled.
        if (StatusBarManager.isEnabled()) {
            handleStatusBar()
        }
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        Logger2.log(TAG) { "onStart:$this" }
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        Logger2.log(TAG) { "onStop:$this" }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared before initViews so that subclasses see isViewDestroyed as false while they
        // build their views.
        mViewDestroyed = false
        // Any visible loading dialog is hidden each time a new view is created.
        LoadingDialog2.setVisible(false)
        Logger2.log(TAG) { "onViewCreated: $this" }
        initViews()
    }

    companion object {
        @JvmField
        var TAG = "BaseFragment2"
        /**
         * Shared by all instances; it posts onto the main looper, so the enter hooks run on the
         * main thread.
         */
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
