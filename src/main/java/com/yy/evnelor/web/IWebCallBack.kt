package com.yy.evnelor.web

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import base.common.kit.web.upload.UploadMessage

/** What the screen showing a page hears of it: loading, progress, title, errors, full-screen views and file choosers. */
interface IWebCallBack {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
    fun onPageFinished(hasError: Boolean)
    fun onReceivedError()
    fun onProgressChanged(progress: Int)
    fun onReceivedTitle(view: WebView?, title: String?)
    fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback)
    fun onHideCustomView()
    fun doOpenFileChooser(intent: Intent, message: UploadMessage)
}
