/*
 * Stand-ins for the applet runtime's WebViews: the page WebView of the view layer, its bridge to
 * the JS side, its client, and the layout for web-view components. The runtime (its JS bridge and
 * page server) is not on this machine; these are plain WebViews that keep what the page core sets.
 */
package com.syvonix.lib.applet.page.view.webview

import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.WebApisManager
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.pagecore.ContainerView
import com.syvonix.lib.applet.pagecore.WebViewEvents

open class FinWebView(context: Context) : WebView(context) {

    interface OnScrollListener {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    private var onScrollListener: OnScrollListener? = null

    fun setOnScrollListener(listener: OnScrollListener?) {
        onScrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollListener?.onScrollChanged(l, t, oldl, oldt)
    }

    /**
     * Runs a "javascript:" URL (or plain script) in the page.
     */
    fun loadJavaScript(js: String) {
        evaluateJavascript(js.removePrefix("javascript:"), null)
    }

    fun setScrollBarEnabled(vertical: Boolean, horizontal: Boolean) {
        isVerticalScrollBarEnabled = vertical
        isHorizontalScrollBarEnabled = horizontal
    }

    public override fun computeVerticalScrollRange(): Int = super.computeVerticalScrollRange()
}

/**
 * The JS side's channel into the page core.
 */
class PageWebViewBridge {
    var listener: WebViewEvents.Listener? = null
        private set

    fun setEventListener(listener: WebViewEvents.Listener?) {
        this.listener = listener
    }
}

class PageWebView(context: Context, private val viewId: Int) : FinWebView(context) {

    interface OnPassivityTouchListener {
        fun onPreTouchEvent(event: MotionEvent?)
        fun onTouchEvent(event: MotionEvent?)
        fun onPostTouchEvent(event: MotionEvent?)
    }

    val pageWebViewBridge = PageWebViewBridge()
    private var domContentLoaded = false
    private var viewReady = false
    private var holdKeyboard: Boolean? = null
    private var swipeListener: ContainerView? = null
    private var passivityTouchListener: OnPassivityTouchListener? = null

    fun getViewId(): Int = viewId

    fun isDomContentLoaded(): Boolean = domContentLoaded

    fun isViewReady(): Boolean = viewReady

    /**
     * What the JS side reports: the view layer is ready, the page's DOM is loaded.
     */
    fun markViewReady() {
        viewReady = true
    }

    fun markDomContentLoaded() {
        domContentLoaded = true
    }

    fun setHoldKeyboard(hold: Boolean?) {
        holdKeyboard = hold
    }

    fun setSwipeListener(listener: ContainerView?) {
        swipeListener = listener
    }

    fun setOnPassivityTouchListener(listener: OnPassivityTouchListener?) {
        passivityTouchListener = listener
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        passivityTouchListener?.onPreTouchEvent(event)
        passivityTouchListener?.onTouchEvent(event)
        val handled = super.onTouchEvent(event)
        passivityTouchListener?.onPostTouchEvent(event)
        return handled
    }
}

open class FinWebViewClient(private val callback: Callback) : WebViewClient() {

    interface Callback {
        fun doUpdateVisitedHistory(webView: WebView, url: String, isReload: Boolean)
        fun onPageFinished(webView: WebView, url: String)
        fun onReceivedError(view: WebView?, description: String?, isForMainFrame: Boolean, failingUrl: String?)
        fun onPageStarted(webView: WebView, url: String)
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        callback.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        callback.onPageStarted(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        callback.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        callback.onReceivedError(view, error?.description?.toString(), request?.isForMainFrame == true, request?.url?.toString())
    }
}

class PageWebViewClient(val appConfig: AppConfig, callback: Callback) : FinWebViewClient(callback)

/**
 * The layout of a web-view component (an ordinary web page inside an applet page).
 */
class HtmlWebLayout(
    context: Context,
    val appConfig: AppConfig,
    val webApisManager: WebApisManager,
    val pageWebView: PageWebView,
    val callback: Callback
) : FrameLayout(context) {

    interface Callback

    private val webView = FinWebView(context)
    private var url: String? = null
    private var needClearHistory = false

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getWebView(): FinWebView = webView

    fun getUrl(): String? = url

    fun getUserAgent(): String? = webView.settings.userAgentString

    /**
     * Loads [url] with the extra request headers; the component shows.
     */
    fun loadUrl(url: String, headers: Map<String, String>? = null) {
        this.url = url
        if (headers == null) webView.loadUrl(url) else webView.loadUrl(url, headers)
        visibility = VISIBLE
    }

    fun setNeedClearWebViewHistory(need: Boolean) {
        needClearHistory = need
    }
}
