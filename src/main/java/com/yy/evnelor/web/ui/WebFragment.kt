/*
 * Hosts a web page inside a fragment; the arguments supply WebParams, whose url is loaded once
 * initViews builds an ILiteWeb. That ILiteWeb is bound to the WebView, to this fragment as page
 * callback, and to an exit callback. Page callbacks drive the top progress bar, the title text and
 * an error status view. Pull-to-refresh and the status view's retry both reload through the same
 * ILiteWeb, which is destroyed in onDestroy.
 */
package com.yy.evnelor.web.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import network.util.NetworkUtils2
import shared.core.kit.logging.logger.Logger2
import base.common.kit.web.WebLogTags.WEB as TAG
import base.common.kit.web.upload.UploadMessage as FileChooserMessage
import com.yy.evnelor.infrastructure.fragment.BaseFragment
import com.yy.evnelor.model.WebParams
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.web.ILiteWeb
import com.yy.evnelor.web.IWebCallBack
import com.yy.evnelor.web.R
import com.yy.evnelor.web.initWeb
import kotlinx.android.synthetic.main.layout_fragment_web.*

class WebFragment : BaseFragment(), IWebCallBack {


    private var liteWeb: ILiteWeb? = null
    private var params: WebParams? = null
    private var url: String? = null
    private val uiCallBack = UiExitCallBack()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when no "web_params" argument was set; url then stays null too.
        params = arguments?.getSerializable("web_params") as WebParams?
        url = params?.url
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.layout_fragment_web, container, false) as ViewGroup


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger2.info(TAG) {
            "WebFragment onViewCreated"
        }
        mTitleBar?.setOnLeftClickListener(ExitClickListener)
        super.onViewCreated(view, savedInstanceState)
    }


    private fun initRefresh() {
        // Pull-to-refresh stays enabled unless params sets enableRefresh to false, including when
        // params is null.
        mRefreshLayout?.isEnabled = params?.enableRefresh ?: true
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        mRefreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The spinner is cleared on both paths right away; on the online path it does not
                // wait for the reload to finish.
                if (!NetworkUtils2.isNetworkAvailable(context)) {
                    ToastUtils.showToast(context, "Internet is not available", Toast.LENGTH_LONG)
                    mRefreshLayout?.isRefreshing = false
                } else {
                    liteWeb?.refresh()
                    mRefreshLayout?.isRefreshing = false
                }
            }
        })
        mWebView.init(mRefreshLayout)
    }

    private fun initWebView() {
        // Builds the bridge with this fragment as page callback and uiCallBack for JS exit
        // requests, then loads url only if initWeb returned a non-null ILiteWeb.
        liteWeb = initWeb {
            bindWebView(mWebView)
            bindWebCallBack(this@WebFragment)
            bindUICallBack(uiCallBack)
        }.also { it?.loadUrl(url) }
    }


    override fun initViews() {
        mTitleBar.setTitleTextColor(R.color.color_282831)
        Logger2.info(TAG) {
            "WebFragment initView"
        }
        // The refresh layout is configured and handed to mWebView.init before the page load starts
        // in initWebView.
        initRefresh()
        initWebView()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        mProgressTop?.visibility = View.VISIBLE
    }

    override fun onPageFinished(hasError: Boolean) {
        mProgressTop?.visibility = View.GONE
        // On error, the status view shown by onReceivedError stays up and the WebView stays
        // hidden.
        if (!hasError) {
            mStatusView?.visibility = View.GONE
            mWebView?.visibility = View.VISIBLE
        }
    }

    override fun doOpenFileChooser(intent: Intent, message: FileChooserMessage) {

    }

    override fun onProgressChanged(progress: Int) {
        mProgressTop?.run {
            // Example: 96 hides the bar, while 95 keeps it visible at 95.
            if (progress > 95) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setProgress(progress)
            }
        }
    }

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {

    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // A null title leaves the previous title in place.
        title?.let {
            mTitleBar?.setTitle(it)
        }
    }

    override fun onHideCustomView() {

    }

    override fun onReceivedError() {
        mStatusView.visibility = View.VISIBLE
        mWebView.visibility = View.GONE
        // Retry from the status view reloads through liteWeb; onPageFinished with no error swaps
        // the WebView back in.
        mStatusView.setOnRefreshListener {
            liteWeb?.refresh()
        }
    }

    override fun onDestroy() {
        Logger2.info(TAG) {
            "WebFragment onDestroy"
        }
        // Releases the web bridge before the base fragment tears down.
        liteWeb?.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
