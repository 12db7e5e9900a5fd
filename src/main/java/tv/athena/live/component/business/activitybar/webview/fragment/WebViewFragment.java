/*
 * Hosts one WebView inside a fragment, built in code with a centred progress bar on top, and
 * configures it from an integer feature bitmask. It exposes JavaScript bridges to the page,
 * forwards page events first to the optional config UI and then to the UI client, and sends
 * picture and crop activity results back to the page as JavaScript calls. The lifecycle runs in
 * order: onCreate caches the arguments, onCreateView builds the views and reads the feature value,
 * onActivityCreated applies features, registers bridges, binds clients and shows loading, and
 * onResume chooses what to load. currentUrl is shared by the load methods, the client callbacks,
 * activity results and render-process recovery, while pendingUrl holds a URL requested before the
 * WebView exists.
 */
package tv.athena.live.component.business.activitybar.webview.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

import lib.live.tools.business.activitybar.web.webview.WebUserAgent;
import lib.live.tools.business.activitybar.web.webview.jsbridge.JsApiBridge;
import lib.live.tools.business.activitybar.web.webview.util.ImageUtils;
import lib.live.tools.business.activitybar.web.webview.util.TaskExecutor;
import lib.live.tools.business.activitybar.web.webview.util.UrlUtils;
import tv.athena.live.log.LiveLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.athena.live.api.activitybar.bean.ActivityBarConfig;
import tv.athena.live.api.activitybar.bean.WebViewFeature;
import tv.athena.live.api.activitybar.service.IJsApiModule;
import tv.athena.live.api.activitybar.service.IJsSupportWebApi;
import tv.athena.live.api.activitybar.service.IWebViewFragment;
import tv.athena.live.api.activitybar.service.IWebViewUIClient;
import tv.athena.util.FP;

/**
 * Callers should set config and the JS support API before onActivityCreated, because
 * initJsInterface reads both there; the UI client is read at each callback and can be set at any
 * time.
 */
public class WebViewFragment extends Fragment implements IWebViewFragment {

    //是否开启下拉刷新
    public boolean pullEnabled = false;
    /**
     * When true, SSL errors go to the base WebViewClient handling instead of the config error
     * callback or a cancel.
     */
    public boolean sslProceed = false;

    /**
     * Created in onCreateView, replaced in onRenderProcessGone and set to null in onDestroy, which
     * is why most methods and posted tasks check it for null first.
     */
    public WebView webView;
    /**
     * Rebuilt for each WebView by initJsInterface and released in onDestroy and during
     * render-process recovery.
     */
    public JsApiBridge jsModule;
    public static final String TAG = "WebViewFragment";
    /**
     * 加载Js接口
     */
    public String jsRegisterName = "AndroidJSInterfaceV2";
    /**
     * Cached in onCreate from the factory-built bundle; the keys read here are load_url,
     * load_data, web_view_feature and request_header.
     */
    public Bundle arguments;

    /**
     * The root FrameLayout; render-process recovery adds its new WebView here at index 0.
     */
    public FrameLayout container;
    public View rootView;

    /**
     * 默认的loading代码
     */
    public View loadingView;

    /**
     * When non-empty, onResume loads it on every resume, ahead of any saved or argument URL but
     * after load_data.
     */
    public String localUrl;

    /**
     * The last URL requested or started. onResume uses it to skip reloads, request code 7100
     * reloads it, and render-process recovery loads it into the new WebView.
     */
    public String currentUrl;

    /**
     * Set only by loadUrl(String) while there is no WebView; onResume falls back to it when there
     * is no current URL and no load_url argument.
     */
    public String pendingUrl;

    /**
     * The listener and both clients are created lazily and then reused, so rebinding after
     * render-process recovery attaches the same instances.
     */
    public DownloadListener downloadListener;
    public WebViewClient webViewClient;
    public WebChromeClient webChromeClient;

    /**
     * Receives titles, page start and finish, and URL overrides after the config UI has had its
     * turn.
     */
    public IWebViewUIClient uiClient;

    public ActivityBarConfig config;

    /**
     * The bitmask read by applyWebViewFeatures; it changes only through setFeatureValue, from the
     * argument in onCreateView or from setWebViewFeature, and only with non-zero values.
     */
    public final WebViewFeature webViewFeature = new WebViewFeature();

    /**
     * html5 file input callback
     */
    public ValueCallback<Uri> fileChooserCallback;

    /**
     * Overwritten from feature bit 32 in applyWebViewFeatures; while false, showLoading and
     * hideLoading do nothing and onDestroy skips hiding.
     */
    public boolean loadingEnabled = true;

    /**
     * Background image work returns its JavaScript calls through this handler because WebView
     * methods must run on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Handed to JsApiBridge when it is created, so a value set after onActivityCreated reaches
     * only a bridge built later during render-process recovery.
     */
    public IJsSupportWebApi jsSupportWebApi;

    @Override
    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    @Override
    public void setWebViewUIClient(IWebViewUIClient client) {
        this.uiClient = client;
    }

    public final String getCurrentUrl() {
        return currentUrl;
    }


    /**
     * Passes empty data, so onResume loads the URL rather than HTML.
     */
    public static WebViewFragment createWithUrl(Context context, String url, WebViewFeature webViewFeature) {
        WebViewFragment fragment = createWithUrlAndData(context, url, "", webViewFeature);
        return fragment;
    }

    /**
     * you must check the android SDK supports this kind of data
     * eg. page name & data : pagename: file:///android_asset/xxx.html data:"<html></html>"
     */
    public static WebViewFragment createWithUrlAndData(Context context, String url, String data, WebViewFeature webViewFeature) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        // The URL is formatted here and formatted again when loaded through loadUrl.
        args.putString("load_url", UrlUtils.formatUrl(url));
        args.putString("load_data", data);
        args.putInt("web_view_feature", webViewFeature.getFeatureValue());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as createWithUrlAndData, but it takes a raw bitmask and stores no load_data entry.
     */
    public static WebViewFragment createWithFeatureValue(Context context, String url, int featureValue) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("load_url", UrlUtils.formatUrl(url));
        args.putInt("web_view_feature", featureValue);
        fragment.setArguments(args);
        return fragment;
    }

    public void setConfig(ActivityBarConfig config) {
        this.config = config;
    }

    /**
     * Features are applied first so that JavaScript and loadingEnabled are settled before the
     * bridges and clients are attached; showLoading needs loadingView, which onCreateView has
     * already created.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // A restored URL becomes currentUrl, so onResume prefers it over the load_url
            // argument.
            currentUrl = UrlUtils.formatUrl(savedInstanceState.getString("current_url"));
        }
        applyWebViewFeatures();
        initJsInterface();
        bindWebViewClient();
        bindChromeClient();
        showLoading();
    }

    /**
     * 加载URL
     */
    @Override
    public void loadUrl(String url) {
        if (webView == null) {
            pendingUrl = url;
            return;
        }
        if (FP.isEmpty(url)) {
            if (config != null && config.getErrorCallback() != null) {
                config.getErrorCallback().onError(10);
            }
            return;
        }
        String newUrl = UrlUtils.formatUrl(url);
        loadResolvedUrl(newUrl);
    }

    @Override
    public void loadUrl(String url, HashMap<String, String> headers) {
        if (webView == null) {
            return;
        }
        if (FP.isEmpty(url)) {
            if (config != null && config.getErrorCallback() != null) {
                config.getErrorCallback().onError(10);
            }
            return;
        }
        String newUrl = UrlUtils.formatUrl(url);
        loadUrlWithHeaders(newUrl, headers);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView and onResume dereference this bundle, so the fragment depends on being
        // built through one of the factory methods.
        arguments = getArguments();
    }

    @Override
    public void setIJsSupportWebApi(IJsSupportWebApi jsSupportWebApi) {
        this.jsSupportWebApi = jsSupportWebApi;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built in code from the parent's context, so a null parent container cannot
        // be handled here.
        FrameLayout rootView = new FrameLayout(container.getContext());

        // When the view is recreated while the fragment survives, the previous WebView is
        // destroyed before it is replaced.
        if (webView != null) {
            webView.destroy();
        }
        webView = new WebView(rootView.getContext());
        // The WebView is added first so the progress bar added next is drawn above it.
        rootView.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(rootView.getContext());
        rootView.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.container = rootView;


        // A value of 0 counts as none supplied and leaves the current bitmask, which
        // setWebViewFeature may already have set.
        int webViewFeature = arguments.getInt("web_view_feature");
        if (webViewFeature != 0) {
            this.webViewFeature.setFeatureValue(webViewFeature);
        }


        this.rootView = rootView;
        return rootView;
    }

    public final void loadResolvedUrl(String newUrl) {
        if (webView == null) {
            return;
        }
        currentUrl = newUrl;

        webView.getSettings().setBlockNetworkImage(true);
        // 已在加载同一页面时直接刷新
        boolean needLoad = webView.getUrl() != null &&
                (currentUrl.equals(webView.getUrl()) || webView.getUrl().equals(currentUrl + "#/"));
        if (needLoad) {
            webView.reload();
        } else {
            webView.loadUrl(newUrl);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the URL the WebView actually shows, which can differ from currentUrl after
        // redirects; onActivityCreated restores it.
        outState.putString("current_url", webView.getUrl());
        outState.putBoolean("WEB_VIEW_PULL", pullEnabled);

    }

    public FrameLayout getContainer() {
        return container;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Runs after every page finish. A listener supplied through setDownloadListener is kept;
     * otherwise the default listener opens the download URL with ACTION_VIEW and reports error
     * code 11 when no activity can handle it.
     */
    public void bindDownloadListener() {
        if (webView == null) {
            return;
        }
        if (downloadListener == null) {
            downloadListener = new DownloadListener() {

                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                            String mimetype, long contentLength) {
                    LiveLogger.info(TAG, "url=" + url);
                    LiveLogger.info(TAG, "userAgent=" + userAgent);
                    LiveLogger.info(TAG, "contentDisposition=" + contentDisposition);
                    LiveLogger.info(TAG, "mimetype=" + mimetype);
                    LiveLogger.info(TAG, "contentLength=" + contentLength);
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // When the fragment is not attached to an activity, the download is only
                    // logged.
                    if (getActivity() != null) {
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        } else {
                            LiveLogger.info(TAG, "can not found activity by this intent:" + intent);
                            if (config != null && config.getErrorCallback() != null) {
                                config.getErrorCallback().onError(11);
                            }
                        }
                    }
                }
            };
        }
        webView.setDownloadListener(downloadListener);
    }


    /**
     * Builds a new bridge for the current WebView, adds the non-null config modules, and registers
     * it under the config name when one is set, otherwise under the default. Modules added later
     * through addJsApiModule live only on this bridge and are not re-added after render-process
     * recovery.
     */
    public final void initJsInterface() {
        if (webView == null) {
            return;
        }

        jsModule = new JsApiBridge(webView, jsSupportWebApi);

        if (config != null && config.getIJsApiModules() != null && config.getIJsApiModules().size() > 0) {
            for (IJsApiModule jsApiModule : config.getIJsApiModules()) {
                if (jsApiModule == null) {
                    continue;
                }
                jsModule.addJsApiModule(jsApiModule);
            }
        }

        if (config != null && !TextUtils.isEmpty(config.getJsRegisterName())) {
            jsRegisterName = config.getJsRegisterName();
        }

        webView.addJavascriptInterface(jsModule, jsRegisterName);
    }

    @Override
    public void addJsApiModule(IJsApiModule module) {
        if (jsModule != null) {
            jsModule.addJsApiModule(module);
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJsInterface(Object object, String name) {
        if (webView == null) {
            return;
        }
        webView.addJavascriptInterface(object, name);
    }

    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }


    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();

        String loadData = arguments.getString("load_data");
        if (!FP.isEmpty(loadData)) {
            loadHtmlData(loadData);
            return;
        }

        if (!FP.isEmpty(localUrl)) {
            loadResolvedUrl(localUrl);
            return;
        }

        String autoLoadUrl = null;
        if (getCurrentUrl() != null) {
            autoLoadUrl = getCurrentUrl();
        } else {
            autoLoadUrl = arguments.getString("load_url");
            if (TextUtils.isEmpty(autoLoadUrl)) {
                autoLoadUrl = pendingUrl;
            }
        }

        if (!TextUtils.isEmpty(autoLoadUrl)) {
            // When the URL comes from currentUrl it always matches, so it loads only if the
            // WebView shows nothing yet, such as after state restore; an ordinary resume does not
            // reload.
            if (!autoLoadUrl.equals(currentUrl) || webView.getUrl() == null) {
                // With a request_header entry, the headers variant is used; a null or empty map
                // leads to no load on this path.
                if (arguments.containsKey("request_header")) {
                    HashMap<String, String> headers = (HashMap<String, String>) arguments.getSerializable("request_header");
                    if (headers != null && !headers.isEmpty()) {
                        loadUrl(autoLoadUrl, headers);
                    }

                } else {
                    loadUrl(autoLoadUrl);
                }
            }
        }
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onPause() {
        // Pauses the WebView's own processing along with the fragment.
        if (webView == null) {
            return;
        }
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the root from its parent and empties it, which also detaches the WebView; the
        // WebView itself is destroyed only in onDestroy or the next onCreateView.
        super.onDestroyView();
        if (rootView != null && (rootView.getParent() instanceof ViewGroup)) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public void onDestroy() {
        if (loadingEnabled) {
            hideLoading();
        }
        if (webView != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // This is the name applyWebViewFeatures registers for feature bit 1.
                webView.removeJavascriptInterface("YYClient");
            }
            webView.setDownloadListener(null);
            final ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            // Any Throwable from this teardown is logged so that the field is still cleared and
            // super.onDestroy still runs.
            try {
                webView.stopLoading();
                jsModule.release();

                if (Build.VERSION.SDK_INT > 11) {
                    webView.removeJavascriptInterface(jsRegisterName);
                }

                webView.destroy();

            } catch (Throwable tr) {
                LiveLogger.error(TAG, "webview destroy error!!!", tr);
            }
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Titles go to the config UI first, then to the UI client, then to the base class.
     */
    public void bindChromeClient() {
        if (webView == null) {
            return;
        }

        if (webChromeClient == null) {
            webChromeClient = new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (config != null && config.getIActivityBarUI() != null) {
                        config.getIActivityBarUI().onReceivedTitle(view, title);
                    }

                    if (uiClient != null) {
                        uiClient.onReceivedTitle(view, title);
                    }
                    super.onReceivedTitle(view, title);
                }
            };
        }

        webView.setWebChromeClient(webChromeClient);
    }

    public void bindWebViewClient() {
        if (webView == null) {
            return;
        }

        if (webViewClient == null) {
            webViewClient = new WebViewClient() {

                @Override
                public void onPageFinished(WebView wv, String url) {
                    if (config != null && config.getIActivityBarUI() != null) {
                        config.getIActivityBarUI().onPageFinished(wv, url);
                    }

                    if (uiClient != null) {
                        uiClient.onPageFinished(wv, url);
                    }

                    super.onPageFinished(wv, url);
                    if (webView != null)
                        webView.getSettings().setBlockNetworkImage(false);
                    bindDownloadListener();
                    hideLoading();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Loading is shown for every page start, including navigations inside the
                    // page.
                    showLoading();
                    if (config != null && config.getIActivityBarUI() != null) {
                        config.getIActivityBarUI().onPageStarted(view, url, favicon);
                    }

                    if (uiClient != null) {
                        uiClient.onPageStarted(view, url, favicon);
                    }
                    super.onPageStarted(view, url, favicon);
                    if (url != null && !url.contains("file://")) {
                        currentUrl = url;
                    }

                }


                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    LiveLogger.error(TAG, "onReceivedSslError error=" + error);
                    if (sslProceed) {
                        super.onReceivedSslError(view, handler, error);
                        return;
                    }
                    if (config != null && config.getErrorCallback() != null) {
                        config.getErrorCallback().onReceivedSslError(view, handler, error);
                    } else {
                        handler.cancel();
                    }
                }

                @Override
                public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                    // 销毁失效的 WebView,重新创建并初始化,并且加载当前 URL
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    view.destroy();
                    if (view != webView) {
                        return true;
                    }
                    if (jsModule != null) {
                        jsModule.release();
                    }
                    // Index 0 keeps the new WebView below the progress bar, matching the order
                    // used in onCreateView.
                    webView = new WebView(container.getContext());
                    container.addView(webView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    applyWebViewFeatures();
                    initJsInterface();
                    bindWebViewClient();
                    bindChromeClient();
                    // Loads currentUrl directly, without formatting, headers or the same-page
                    // reload check.
                    webView.loadUrl(currentUrl);
                    return true;
                }

                @Override
                public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                    //处理手机物理返回键的问题
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        // Returning true for the back key stops the WebView from processing it and
                        // leaves back handling to the host.
                        return true;
                    }
                    return super.shouldOverrideKeyEvent(view, event);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    boolean result = false;
                    if (config != null && config.getIActivityBarUI() != null) {
                        result = config.getIActivityBarUI().shouldOverrideUrlLoading(view, url);
                    }

                    if (result) {
                        return result;
                    }

                    if (uiClient != null) {
                        result = uiClient.shouldOverrideUrlLoading(view, url);
                    }

                    if (result) {
                        return result;
                    }

                    if (!FP.isEmpty(url) && url.startsWith("http")) {
                        currentUrl = url;
                    }

                    if (view != null && !FP.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                        view.loadUrl(url);
                        return true;
                    }

                    return super.shouldOverrideUrlLoading(view, url);
                }
            };
        }

        webView.setWebViewClient(webViewClient);
    }

    /**
     * Loads inline HTML as text/html in UTF-8 without touching currentUrl; images stay blocked
     * until onPageFinished.
     */
    public final void loadHtmlData(String loadData) {
        if (webView == null) {
            return;
        }
        webView.getSettings().setBlockNetworkImage(true);
        webView.loadData(loadData, "text/html", "utf-8");
    }

    /**
     * 显示加载进度框
     */
    @Override
    public void showLoading() {
        // The built-in progress bar shows unless the config UI reports that it shows its own
        // loading dialog; loadingView must already exist from onCreateView.
        boolean showLoading = config == null || config.getIActivityBarUI() == null || !config.getIActivityBarUI().showLoadingDialog();

        if (showLoading && loadingEnabled) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // The progress bar hides unless the config UI's hideDialog returns true; for example, with
        // no config at all it always hides.
        boolean waitCustomLoading = config == null || config.getIActivityBarUI() == null || !config.getIActivityBarUI().hideDialog();

        if (waitCustomLoading && loadingEnabled) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void applyWebViewFeatures() {
        if (webView == null) {
            LiveLogger.error(TAG, "warnning: fail apply webview feature, target webview is null.");
            return;
        }
        // Without bit 32, the loading view is never shown or hidden by this fragment.
        loadingEnabled = webViewFeature.isSupportFeature(32);

        // 设置webview 背景透明
        if (webViewFeature.isSupportFeature(16)) {
            // Color 0 is fully transparent ARGB; the background drawable's alpha is also cleared
            // when one exists.
            webView.setBackgroundColor(0);

            if (webView.getBackground() != null) {
                webView.getBackground().setAlpha(0);
            }
        }

        // A failure while adding the bridge or toggling JavaScript is logged, and the remaining
        // settings are still applied.
        try {
            // 设置javascript接口
            if (webViewFeature.isSupportFeature(1)) {
                webView.addJavascriptInterface(new ActivityJsBridge(getActivity()), "YYClient");
                webView.getSettings().setJavaScriptEnabled(true);
            } else {
                webView.getSettings().setJavaScriptEnabled(false);
            }
        } catch (Throwable e) {
            LiveLogger.info(TAG, "", new Object[]{e});
        }

        // 设置缓存
        if (webViewFeature.isSupportFeature(2)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                webView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
            }
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        // 是否禁用 清理 表单数据
        if (webViewFeature.isSupportFeature(4)) {
            webView.clearFormData();
        }

        // 是否禁用 清理历史记录
        if (webViewFeature.isSupportFeature(8)) {
            webView.clearHistory();
        }

        // 是否开放 长按事件
        if (webViewFeature.isSupportFeature(64)) {
            if (webView instanceof View) {
                View view = (View) webView;
                // Returning true consumes each long press, so the WebView's own long-press
                // handling does not run.
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
            }
        }

        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The extra agent is appended after a space once per call; this runs once for each new
        // WebView, in onActivityCreated and in render-process recovery.
        if (!FP.isEmpty(WebUserAgent.getExtraUserAgent())) {
            String extraUA = webView.getSettings().getUserAgentString() + " " + WebUserAgent.getExtraUserAgent();
            webView.getSettings().setUserAgentString(extraUA);
        }
    }

    /**
     * Same flow as loadResolvedUrl, but a fresh load sends the given headers; the same-page path
     * reloads instead.
     */
    public final void loadUrlWithHeaders(String newUrl, HashMap<String, String> headers) {
        if (webView == null) {
            return;
        }
        currentUrl = newUrl;

        webView.getSettings().setBlockNetworkImage(true);
        // 已在加载同一页面时直接刷新
        boolean needLoad = webView.getUrl() != null &&
                (currentUrl.equals(webView.getUrl()) || webView.getUrl().equals(currentUrl + "#/"));
        if (needLoad) {
            webView.reload();
        } else {
            webView.loadUrl(newUrl, headers);
        }
    }

    @Override
    public void setWebViewFeature(WebViewFeature feature) {
        if (feature == null || webViewFeature == null) {
            return;
        }
        int featureValue = feature.getFeatureValue();
        if (featureValue != 0) {
            webViewFeature.setFeatureValue(featureValue);
        }
    }

    @Override
    public void loadJavaScript(final String script, final ValueCallback<String> resultCallback) {
        //线程切换，保证执行在主线程
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (webView == null) {
                    return;
                }
                try {
                    // If evaluateJavascript throws, the script is passed to loadUrl instead and
                    // resultCallback is not called.
                    webView.evaluateJavascript(script, resultCallback);
                } catch (Exception e) {
                    LiveLogger.info(TAG, "", e);
                    webView.loadUrl(script);
                }
            }
        });
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Exposed to the page as YYClient when feature bit 1 is set; finishActivity closes the
     * activity captured when the features were applied.
     */
    public class ActivityJsBridge {
        public Activity activity;

        public ActivityJsBridge(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void finishActivity() {
            this.activity.finish();
        }
    }

    /**
     * js api方法回调处理
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7100:
                // 重新加载当前页面
                loadUrl(currentUrl);
                return;
            case 7200:
                // 通知页面局部刷新
                if (webView != null) {
                    // API 18 and below lack evaluateJavascript, so the call is made as a
                    // javascript: URL.
                    if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        webView.loadUrl("javascript:reshPart()");
                    } else {
                        try {
                            webView.evaluateJavascript("javascript:reshPart()", null);
                        } catch (Exception e) {
                            LiveLogger.info(TAG, "", e);
                            webView.loadUrl("javascript:reshPart()");
                        }
                    }
                }
                return;
            case 2001:
                // A cancelled result or a missing intent hands the page a null URI.
                Uri uri = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
                if (fileChooserCallback != null) fileChooserCallback.onReceiveValue(uri);
                break;
            default:
                break;
        }

        // Codes 6101 to 6899 go to the picture handler and all others to the crop handler; for
        // example, 6102 goes to picture, while 2010 and 2001 go to crop, which sends nothing for
        // 2001.
        if (requestCode > 6100 && requestCode < 6900) {
            handlePictureTakerResult(requestCode, resultCode, data);
        } else {
            handleImageCropResult(requestCode, resultCode, data);
        }

    }

    /**
     * Collects ImageUtils.getImageSize for each path into a JSON array, skipping null sizes; it
     * returns null for null or empty input or when no size was found. It runs on the TaskExecutor
     * thread.
     */
    public final String toThumbnailJson(final String[] strings) {
        if (strings != null && strings.length > 0) {
            JSONArray imgSizes = new JSONArray();
            for (int i = 0; i < strings.length; i++) {
                final String str = strings[i];
                JSONObject imgSize = ImageUtils.getImageSize(str);
                if (imgSize != null) {
                    imgSizes.put(imgSize);
                }
            }
            if (imgSizes.length() > 0) {
                String data = imgSizes.toString();
                LiveLogger.info("handleThumbnailRetToWeb", "[ReturnBase64ImgToWeb].imgSizes=" + imgSizes.length());
                return data;
            }
        }
        return null;
    }

    public final void handlePictureTakerResult(int requestCode, final int resultCode, final Intent originRet) {
        if (webView == null) return;
        int mTempType = 3;
        // Any result code other than 0 (RESULT_CANCELED) with data counts as success; otherwise a
        // cancel message is sent at once.
        if (resultCode != 0 && originRet != null) {
            String[] tempResult;
            // 6101 and 6103 read a path array and give types 1 and 3, 6102 wraps a single path
            // with type 2, and any other code sends an empty list with type 0.
            switch (requestCode) {
                case 6101:
                    tempResult = originRet.getStringArrayExtra("portrait_clip_key");
                    mTempType = 1;
                    break;

                case 6102:
                    tempResult = new String[]{originRet.getStringExtra("portrait_clip_key")};
                    mTempType = 2;
                    break;

                case 6103:
                    tempResult = originRet.getStringArrayExtra("portrait_clip_key");
                    break;

                default:
                    tempResult = new String[0];
                    mTempType = 0;
                    break;
            }

            final String[] imagePaths = tempResult;
            final int type = mTempType;

            TaskExecutor.getInstance().execute(new Runnable() {

                @Override
                public void run() {
                    final String imgSizes;
                    final int code;
                    // No paths gives code 2 with "[]"; otherwise code 1 with the size JSON,
                    // computed off the main thread.
                    if (FP.isEmpty(imagePaths)) {
                        imgSizes = "[]";
                        code = 2;
                    } else {
                        imgSizes = ImageUtils.getImageSizesJson(imagePaths);
                        code = 1;
                    }
                    if (mainHandler != null) {
                        mainHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                if (webView != null) {
                                    // For example, type 2 and code 1 produce
                                    // window.unifiedResultToWeb('2','{"code":1,"message":"","data":[...]}')
                                    // inside a try block that logs page errors to the console.
                                    String url = String.format("javascript:try{window.unifiedResultToWeb('%s','{\"code\":%s,\"message\":\"%s\",\"data\":%s}');}catch(e){if(console)console.log(e)}", type, code, "", imgSizes);
                                    LiveLogger.info(TAG, "[handlePictureTaker].type=" + type + ",len=" + url.length());
                                    webView.loadUrl(url);
                                }
                            }
                        });
                    }
                }
            }, 0L);
        } else {
            // The cancel message always uses type 0, code 2 and an empty data array.
            String url = String.format("javascript:try{window.unifiedResultToWeb('%s','{\"code\":%s,\"message\":\"%s\",\"data\":%s}');}catch(e){if(console)console.log(e)}", 0, 2, "", "[]");
            LiveLogger.info(TAG, "[handlePictureTaker].[cancel]");
            webView.loadUrl(url);
        }
    }

    /**
     * Runs only for RESULT_OK with data. 2010 and 2011 read path arrays and give types 3 and 2,
     * 3010 and 3011 read a single path and give types 4 and 5; any other code gets type 0, and
     * nothing is sent.
     */
    public final void handleImageCropResult(final int requestCode, int mResultCode, final Intent originRet) {
        if (originRet != null && mResultCode == Activity.RESULT_OK) {
            TaskExecutor.getInstance().execute(new Runnable() {

                @Override
                public void run() {
                    final int type;
                    String jsonThumbnailInfo = null;
                    switch (requestCode) {
                        case 2010:
                            jsonThumbnailInfo = toThumbnailJson(originRet.getStringArrayExtra("portrait_clip_key"));
                            type = 3;
                            break;

                        case 2011:
                            jsonThumbnailInfo = toThumbnailJson(originRet.getStringArrayExtra("portrait_clip_key"));
                            type = 2;
                            break;

                        case 3010:
                            jsonThumbnailInfo = toThumbnailJson(new String[]{originRet.getStringExtra("portrait_clip_key")});
                            type = 4;
                            break;

                        case 3011:
                            jsonThumbnailInfo = toThumbnailJson(new String[]{originRet.getStringExtra("portrait_clip_key")});
                            type = 5;
                            break;

                        default:
                            type = 0;
                    }
                    final String finalResult = jsonThumbnailInfo;
                    if (mainHandler != null) {
                        mainHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                // Nothing is sent when no sizes were found, the WebView is gone or
                                // the request code was unknown.
                                if (FP.isEmpty(finalResult) || webView == null || type == 0) {
                                    return;
                                }
                                // Unlike the picture handler, the page receives the sizes array
                                // itself, parsed with JSON.parse, rather than a code and message
                                // wrapper.
                                String url = String.format("javascript:try{window.unifiedResultToWeb('%s',JSON.parse('%s'));}catch(e){if(console)console.log(e)}", type, finalResult);
                                LiveLogger.info(TAG, "[base64ImageToWeb].type=" + type + ",len=" + url.length());
                                webView.loadUrl(url);
                            }
                        });
                    }
                }
            }, 0L);
        }
    }

}
