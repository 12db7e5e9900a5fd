package com.yy.evnelor.web

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class LollipopFixedWebView : WebView {


    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Every constructor passes the context through getFixedContext before the WebView receives it.
     */
    constructor(context: Context) : super(getFixedContext(context))

    constructor(context: Context, attrs: AttributeSet) : super(getFixedContext(context), attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(getFixedContext(context), attrs, defStyle)


    /**
     * Until this is called, scrolling leaves pull-to-refresh untouched; a later call swaps in the
     * new layout.
     */
    fun init(swipeRefreshLayout: SwipeRefreshLayout) {
        mSwipeRefreshLayout = swipeRefreshLayout
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // Pull-to-refresh is only allowed while the page is scrolled to the top
        mSwipeRefreshLayout?.isEnabled = scrollY == 0
    }

    companion object {

        // The WebView always gets a context built from a fresh, default configuration
        fun getFixedContext(context: Context): Context {
            val configurationContext = context.createConfigurationContext(Configuration())

            return configurationContext
        }
    }
}
