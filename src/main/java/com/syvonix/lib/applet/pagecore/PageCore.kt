/*
 * Builds and runs one page of a mini app: a FrameLayout that holds a pooled PageWebView plus
 * native overlays (text editors, keyboards, camera, video, canvas, WebRTC, map, cover views), an
 * embedded HTML web layout, an error view and a toast. Script calls from the page reach it through
 * invoke and publish, are routed to the overlay managers or to the app service, and are then
 * passed to PageCallback. Page content arrives in one of two ways: loadContent loads an HTML file
 * directly, or, when the page package manager is enabled, packages are fetched once the web view
 * is ready and the page HTML is injected. Routing state (openType, appLaunched, reLaunched,
 * mOnAppRouteEvent) makes sure each launch route event is sent once, or is kept until the service
 * is ready. Resize and scroll bookkeeping uses posted runnables on this view, which
 * onDetachedFromWindow cancels when it tears everything down.
 */
package com.syvonix.lib.applet.pagecore

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.WebApisManager
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.filestore.StoreManager
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.db.entity.RenderingCache
import com.syvonix.lib.applet.debug.remote.RemoteDebugger
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.AppDataSource
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.FinAppletContainer
import com.syvonix.lib.applet.main.state.FinAppletStateManager
import com.syvonix.lib.applet.media.video.VideoPlayerContainer
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.model.WebViewEvent
import com.syvonix.lib.applet.modules.ext.AsyncRunner
import com.syvonix.lib.applet.modules.ext.JsonUtils
import com.syvonix.lib.applet.modules.ext.LayoutUtils
import com.syvonix.lib.applet.modules.ext.StringUtils
import com.syvonix.lib.applet.page.view.ErrorView
import com.syvonix.lib.applet.page.view.refresh.FinRefreshHeader
import com.syvonix.lib.applet.page.view.refresh.FinRefreshLayout
import com.syvonix.lib.applet.page.view.webview.FinWebView
import com.syvonix.lib.applet.page.view.webview.FinWebViewClient
import com.syvonix.lib.applet.page.view.webview.HtmlWebLayout
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.page.view.webview.PageWebViewClient
import com.syvonix.lib.applet.pagecore.component.accessory.KeyboardAccessoryItem
import com.syvonix.lib.applet.pagecore.component.accessory.KeyboardAccessoryManager
import com.syvonix.lib.applet.pagecore.component.accessory.KeyboardAccessoryManagerImpl
import com.syvonix.lib.applet.pagecore.component.accessory.KeyboardAccessoryView
import com.syvonix.lib.applet.pagecore.component.camera.CameraLayout
import com.syvonix.lib.applet.pagecore.component.canvas.CanvasLayout
import com.syvonix.lib.applet.pagecore.component.cover.CoverView
import com.syvonix.lib.applet.pagecore.component.cover.CoversManager
import com.syvonix.lib.applet.pagecore.component.idkeyboard.IdKeyboardView
import com.syvonix.lib.applet.input.textarea.TextAreaConfirmBar
import com.syvonix.lib.applet.input.textarea.TextAreaConfirmBarManager
import com.syvonix.lib.applet.input.textarea.TextAreaConfirmBarView
import com.syvonix.lib.applet.input.textarea.TextEditorManager
import com.syvonix.lib.applet.input.textarea.TextEditorManagerImpl
import com.syvonix.lib.applet.pagecore.component.map.MapLayout
import com.syvonix.lib.applet.pagecore.component.nativeview.NativeViewLayout
import com.syvonix.lib.applet.pagecore.component.webrtc.WebRTCLayout
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.service.AppService
import com.syvonix.lib.applet.utils.InputMethodUtils
import com.syvonix.lib.applet.utils.MD5Utils
import com.syvonix.lib.applet.utils.PathUtils
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.utils.ThemeUtils
import com.syvonix.lib.applet.widget.ToastView
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * Only the secondary constructor sets the lateinit fields and builds the view tree, so an instance
 * made through this primary constructor alone has no web view, and any getter that touches one
 * throws.
 */
class PageCore(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), WebViewEvents.Listener {

    /**
     * Resolved anew through the activity on each access, so it needs activity to be set first; the
     * getters below that go through it (data source, state manager, keyboard height provider) have
     * the same requirement.
     */
    private val finAppletContainer: FinAppletContainer
        get() = activity.getFinAppletContainer()

    private val appDataSource: AppDataSource
        get() = finAppletContainer.getAppDataSource()
    private val finAppletStateManager: FinAppletStateManager
        get() = finAppletContainer.getStateHolder().getStateManager()
    val keyboardHeightProvider: KeyboardHeightProvider
        get() = finAppletContainer.getKeyboardHeightProvider()

    /**
     * Recomputed on every access from the current app info (store name, framework version and app
     * id); injectPageHtml reads page HTML files relative to this directory.
     */
    private val sourceDir: File
        get() {
            val finAppInfo = appDataSource.finAppInfo
            return StorageUtil.getMiniAppSourcePath(
                activity,
                finAppInfo.finStoreConfig.storeName,
                finAppInfo.frameworkVersion,
                finAppInfo.appId
            )
        }

    private val storeManager: StoreManager
        get() = StoreManager.getInstance(activity.application)

    /**
     * Set only by the secondary constructor; every getter above goes through it.
     */
    private lateinit var activity: FinAppHomeActivity
    lateinit var appConfig: AppConfig
        private set
    private lateinit var appService: AppService
    private lateinit var webApisManager: WebApisManager
    private lateinit var page: ContainerView

    lateinit var path: String
    var openType: String? = null
    /**
     * True while the page script reports an open page container through the "pageContainerState"
     * invoke; back presses then close the container instead of leaving the page.
     */
    private var pageContainerShown = false
    /**
     * Guards for the once-only appLaunch and reLaunch route events; each is set just before its
     * event is sent, and setAppLaunched can set appLaunched from outside to suppress the event.
     */
    private var appLaunched = false
    private var reLaunched = false
    /**
     * Set for pages built ahead of display; a preloaded page does not dispatch its route on
     * DOMContentLoaded, but still injects its HTML after packages load.
     */
    private var preload = false
    /**
     * Becomes true only after a page HTML file was actually found and injected, so a missing file
     * lets a later injectPageHtml call try again.
     */
    private var pageHtmlInjected = false
    /**
     * Allows one reload on a script error per DOM load; custom_event_DOMContentLoaded clears it
     * again.
     */
    private var reloadedOnScriptError = false

    /**
     * Latches the first time the web view reports ready, so notifyViewReady and the package load
     * run once per page.
     */
    private var viewReady = false

    private lateinit var pageEventHandler: PageEventHandler

    /**
     * Route event that was built while the app service was not ready; dispatchAppRouteEvent sends
     * it later with the same once-only rules.
     */
    var mOnAppRouteEvent: WebViewEvent? = null

    lateinit var pageWebView: PageWebView
    lateinit var htmlWebLayout: HtmlWebLayout
    internal lateinit var textAreaConfirmBarManager: TextAreaConfirmBarManager
    lateinit var keyboardAccessoryManager: KeyboardAccessoryManager
    lateinit var errorView: ErrorView
    lateinit var toastView: ToastView
    lateinit var finRefreshLayout: FinRefreshLayout

    // Set after a reLaunch/redirectTo load so the next history update clears the page history
    private var reLaunchPending: Boolean = false

    private lateinit var callback: PageCallback
    private lateinit var htmlWebLayoutCallback: HtmlWebLayout.Callback

    fun setAppLaunched(value: Boolean) {
        this.appLaunched = value
    }

    fun setPreload(value: Boolean) {
        this.preload = value
    }

    /**
     * Both values come from the text editor manager, which initView creates, so reading them
     * before construction finishes fails.
     */
    val currentInputId: Long
        get() = textEditorManager.getCurrentInputId()

    val selectedTextRange: Pair<Int, Int>
        get() = textEditorManager.getSelectedTextRange()

    internal val textAreaConfirmBar: TextAreaConfirmBar
        get() = textAreaConfirmBarManager.getTextAreaConfirmBar()

    /**
     * Null whenever the embedded HTML layout is hidden, so callers get the URL only while a web
     * view inserted by insertHTMLWebView is showing.
     */
    val htmlWebViewUrl: String?
        get() {
            return if (isHtmlWebVisible()) {
                htmlWebLayout.getUrl()
            } else {
                null
            }
        }

    val htmlWebViewUserAgent: String?
        get() {
            return if (isHtmlWebVisible()) {
                htmlWebLayout.getUserAgent()
            } else {
                null
            }
        }

    /**
     * Set by the first onResume; onPause does not clear it.
     */
    private var resumed = false

    /**
     * True while onResizeRunnable is posted, so repeated size changes within the 100 ms delay
     * collapse into one report.
     */
    private var resizeScheduled = false
    /**
     * Holds width at index 0 and height at index 1; both stay null until onSizeChanged first
     * records a size, and checkResize does nothing until then.
     */
    private val lastSizeLazy = lazy { arrayOfNulls<Int>(2) }
    // Width and height last reported to the container on resize
    private val lastSizeForOnResize by lastSizeLazy
    /**
     * Reports a resize to the container only when this core is the current page's core, then
     * stores the reported size as the new baseline; it always clears resizeScheduled first, even
     * when it reports nothing.
     */
    private val onResizeLazy = lazy {
        Runnable {
            resizeScheduled = false
            if (finAppletContainer.getCurrentPage()?.getCurrentPageCore() == this) {
                finAppletContainer.onPageResize(pageWebView.getViewId())
                lastSizeForOnResize[0] = width
                lastSizeForOnResize[1] = height
            }
        }
    }
    private val onResizeRunnable by onResizeLazy

    /**
     * Stores every collaborator before calling initView, because initView reads appConfig, path,
     * activity, webApisManager, page and htmlWebLayoutCallback while building the views.
     */
    constructor(
        activity: FinAppHomeActivity,
        appConfig: AppConfig,
        appService: AppService,
        webApisManager: WebApisManager,
        page: ContainerView,
        path: String,
        openType: String,
        onEventListener: OnEventListener,
        callback: PageCallback,
        htmlWebLayoutCallback: HtmlWebLayout.Callback
    ) : this(activity) {
        this.activity = activity
        this.appConfig = appConfig
        this.appService = appService
        this.webApisManager = webApisManager
        this.page = page
        this.path = path
        this.openType = openType
        this.pageEventHandler = PageEventHandler(appConfig, this, onEventListener)
        this.callback = callback
        this.htmlWebLayoutCallback = htmlWebLayoutCallback
        initView()
    }

    fun isHtmlWebVisible(): Boolean {
        return htmlWebLayout.visibility == View.VISIBLE
    }

    /**
     * Catches a size change that was not reported while the window lacked focus or the page was
     * paused. Example: the baseline is 1080x1920, the keyboard opens while focus is elsewhere and
     * the view becomes 1080x1200; when focus returns the sizes differ and, with nothing already
     * scheduled, the report runs at once instead of after a delay.
     */
    private fun checkResize() {
        if (!pageWebView.isDomContentLoaded() || !resumed || lastSizeForOnResize[0] == null) {
            return
        }

        if (width == lastSizeForOnResize[0] && height == lastSizeForOnResize[1]) {
            return
        }

        if (!resizeScheduled) {
            onResizeRunnable.run()
        }
    }

    /**
     * Before the DOM has loaded or the page has been resumed, a change only updates the baseline
     * and reports nothing. After that, the change is reported, with a 100 ms delay, only for the
     * current page core while its window has focus; otherwise checkResize picks it up later.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (!pageWebView.isDomContentLoaded() || !resumed) {
            lastSizeForOnResize[0] = width
            lastSizeForOnResize[1] = height
            return
        }

        if (finAppletContainer.getCurrentPage()?.getCurrentPageCore() != this) {
            return
        }

        if (!hasWindowFocus()) {
            return
        }

        if (!resizeScheduled) {
            resizeScheduled = true
            postDelayed(onResizeRunnable, 100)
        }
    }

    /**
     * Regaining focus may reveal a size that onSizeChanged skipped because the window had no focus
     * at the time.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            checkResize()
        }
    }

    /**
     * Making the page visible is one of the triggers for injecting the page HTML; injectPageHtml
     * itself returns early unless packages are enabled, the view is ready and nothing has been
     * injected yet.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            injectPageHtml()
        }
    }

    fun isPageContainerShown(): Boolean {
        return pageContainerShown
    }

    fun dismissPageContainer() {
        closePageContainer()
    }

    fun resetTextEditor() {
        textEditorManager.reset()
    }

    /**
     * Hides the WebRTC layout and the soft input and pauses the text editor; onResume undoes each
     * of these steps.
     */
    fun onPause() {
        webRTCLayout.visibility = View.GONE
        hideSoftInput()
        textEditorManager.onPause()
    }

    /**
     * checkResize runs before resumed is set, so on the very first resume it returns at once and
     * only later resumes can report a size change. In remote debug mode the debugger is pointed at
     * this page's web view id.
     */
    fun onResume() {
        checkResize()
        resumed = true
        webRTCLayout.visibility = View.VISIBLE
        if (appDataSource.finAppInfo.appType == "remoteDebug") {
            RemoteDebugger.instance.selectPage(pageWebView.getViewId().toString())
        }
        showSoftInput()
        textEditorManager.onResume()
    }

    /**
     * Returns true when the back press closed the page container and so was consumed here.
     */
    fun handleBackPress(): Boolean {
        return closePageContainerIfShown()
    }

    /**
     * Only launch-type pages (appLaunch or reLaunch) dispatch their route here and tell the
     * container which launch path was routed; other open types dispatch from onDomContentLoaded.
     */
    fun handleLaunchRoute() {
        if (openType == "appLaunch" || openType == "reLaunch") {
            dispatchAppRoute()
            finAppletContainer.onLaunchPageRouted(path)
        }
    }

    /**
     * Replays a route event kept by dispatchAppRouteWith. For reLaunch and appLaunch the once-only
     * guards still apply, so an event that was already sent is dropped; any other open type sends
     * it every time this is called. mOnAppRouteEvent is not cleared here.
     */
    fun dispatchAppRouteEvent() {
        mOnAppRouteEvent?.let {
            when (openType) {
                "reLaunch" -> {
                    sendReLaunchEventOnce(it.name, it.params)
                    return
                }
                "appLaunch" -> {
                    sendAppLaunchEventOnce(it.name, it.params)
                    return
                }
            }

            sendEvent(it.name, it.params)
        }
    }

    /**
     * Builds the route JSON: webviewId, openType, the path without its query, a query object, any
     * referrerInfo and a notFound flag. Launch parameters from the start params take priority over
     * the path's own query and are cleared after use, so only the first route sees them;
     * referrerInfo is consumed the same way. A JSON failure falls back to "{}".
     */
    private fun dispatchAppRoute() {
        val webViewId = pageWebView.getViewId()
        val params = try {
            val jsonObj = JSONObject().put("webviewId", webViewId)
                .put("openType", openType)
            if (!TextUtils.isEmpty(path)) {
                val uri = Uri.parse(path)
                jsonObj.put("path", uri.path)
                val query = JSONObject()
                val finAppletContext = appDataSource.getStartParams()
                val launchParams = finAppletContext?.launchParams
                val referrerInfo = finAppletContext?.referrerInfo
                if (!launchParams.isNullOrEmpty()) {
                    // Splits key=value pairs on "&" and keeps only pairs with a non-empty key and
                    // value. Example: "id=5&x=" gives idx 2 for "id=5" (2 > 0 and 2 < 3), so id
                    // maps to "5"; "x=" has idx 1, which is not below length - 1 = 1, so it is
                    // skipped.
                    launchParams.split("&").forEach {
                        val idx = it.indexOf("=")
                        if (idx > 0 && idx < it.length - 1) {
                            query.put(it.substring(0, idx), it.substring(idx + 1))
                        }
                    }
                    finAppletContext!!.launchParams = null
                } else {
                    // encodedQuery keeps percent escapes, and the values are stored exactly as
                    // they appear, without decoding.
                    val queryStr = uri.encodedQuery
                    if (!queryStr.isNullOrEmpty()) {
                        queryStr.split("&").forEach {
                            val idx = it.indexOf("=")
                            if (idx > 0 && idx < it.length - 1) {
                                query.put(it.substring(0, idx), it.substring(idx + 1))
                            }
                        }
                    }
                }

                jsonObj.put("query", query)
                if (referrerInfo != null) {
                    jsonObj.put("referrerInfo", referrerInfo)
                    finAppletContext!!.referrerInfo = null
                }
            }
            if (isPageNotFound()) {
                jsonObj.put("notFound", true)
            }
            jsonObj.toString()
        } catch (e: JSONException) {
            FinAppTrace.e(TAG, "onDomContentLoaded assembly params exception!")
            "{}"
        }
        dispatchAppRouteWith(params)
    }

    /**
     * True only when the current error title equals the page-not-found string; loadContent sets
     * that title when the HTML file is missing, and so does the package error path when it gets
     * that message.
     */
    private fun isPageNotFound(): Boolean {
        return error?.title == activity.getString(R.string.fin_applet_page_not_found)
    }

    /**
     * Sends the route at once when the app service is ready. Otherwise it keeps the event in
     * mOnAppRouteEvent, but for appLaunch and reLaunch only if that launch event has not been sent
     * yet; other open types always overwrite the kept event.
     */
    private fun dispatchAppRouteWith(params: String) {
        if (appService.isReady()) {
            when (openType) {
                "reLaunch" -> {
                    sendReLaunchEventOnce(EVENT_APP_ROUTE, params)
                    return
                }
                "appLaunch" -> {
                    sendAppLaunchEventOnce(EVENT_APP_ROUTE, params)
                    return
                }
            }
            sendEvent(EVENT_APP_ROUTE, params)
        } else {
            // The service is not ready yet: keep the route event until it can be sent
            if (openType == "appLaunch") {
                if (!appLaunched) {
                    mOnAppRouteEvent = WebViewEvent(EVENT_APP_ROUTE, params, pageWebView.getViewId())
                }
            } else if (openType == "reLaunch") {
                if (!reLaunched) {
                    mOnAppRouteEvent = WebViewEvent(EVENT_APP_ROUTE, params, pageWebView.getViewId())
                }
            } else {
                mOnAppRouteEvent = WebViewEvent(EVENT_APP_ROUTE, params, pageWebView.getViewId())
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setHoldKeyboard(b: Boolean?) {
        pageWebView.setHoldKeyboard(b)
    }

    /**
     * Called from publish when DOMContentLoaded arrives for a visible, non-preloaded page; it does
     * nothing unless the web view itself already reports the DOM as loaded.
     */
    fun onDomContentLoaded() {
        val isDomContentLoaded = pageWebView.isDomContentLoaded()
        FinAppTrace.d(TAG, "onDomContentLoaded path: $path, isDomContentLoaded : $isDomContentLoaded")
        if (!isDomContentLoaded) {
            return
        }
        dispatchAppRoute()
    }

    fun setLoadNetUrl(b: Boolean) {
        // No-op
    }

    /**
     * Returns whether a container was open; closing it also notifies the page script.
     */
    fun closePageContainerIfShown(): Boolean {
        if (pageContainerShown) {
            closePageContainer()
            return true
        }
        return false
    }

    /**
     * The flag is set before sending, so a nested or repeated call sends nothing even if dispatch
     * triggers another route.
     */
    private fun sendAppLaunchEventOnce(event: String?, params: String?) {
        if (!appLaunched) {
            appLaunched = true
            sendEvent(event, params)
        }
    }

    private fun sendReLaunchEventOnce(event: String?, params: String?) {
        if (!reLaunched) {
            reLaunched = true
            sendEvent(event, params)
        }
    }

    /**
     * Every event to the app service is tagged with this page's web view id.
     */
    private fun sendEvent(event: String?, params: String?) {
        pageEventHandler.dispatch(event, params, pageWebView.getViewId())
    }

    /**
     * Builds the view tree. The refresh layout fills this view, and contentLayout becomes its
     * content at the end; -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Children added later draw
     * above earlier ones, so in contentLayout the toast is topmost, then the error view, then the
     * HTML layout. Overlays added to pageWebView scroll with the page, while fixedCoversLayout
     * sits above everything. The method ends by telling the page package manager the page exists.
     */
    fun initView() {
        finRefreshLayout = FinRefreshLayout(context)
        addView(finRefreshLayout, -1, -1)
        // Read once from the config for this path; the scroll listener below reuses this captured
        // value.
        val enablePullDownRefresh = appConfig.isEnablePullDownRefresh(path)
        finRefreshLayout.setEnabled(enablePullDownRefresh)
        finRefreshLayout.setOnRefreshListener(object : FinRefreshLayout.OnRefreshListener {
            // Forwards a pull-down refresh to the service; refreshType is "manual" for a refresh
            // the user started and empty otherwise.
            override fun onRefresh(manual: Boolean) {
                FinAppTrace.d(TAG, "start onPullDownRefresh")
                val json = JSONObject().put("webViewId", pageWebView.getViewId())
                    .put("refreshType", if (manual) "manual" else "")
                sendEvent("onPullDownRefresh", json.toString())
            }
        })

        val contentLayout = FrameLayout(activity)
        // The web view comes from the data source's pool; its document title is set to the view
        // id, and onReceivedTitle puts it back whenever the page changes it.
        pageWebView = appDataSource.getWebViewPool().obtainPageWebView()
        pageWebView.evaluateJavascript("document.title = ${pageWebView.getViewId()}", null)
        pageWebView.pageWebViewBridge.setEventListener(this)
        pageWebView.tag = path
        pageWebView.setWebViewClient(PageWebViewClient(appConfig, object : FinWebViewClient.Callback {
            override fun doUpdateVisitedHistory(webView: WebView, url: String, isReload: Boolean) {
                FinAppTrace.d(TAG, "doUpdateVisitedHistory url : $url")
                // Runs after a reLaunch or redirectTo load set reLaunchPending in loadContent, so
                // the navigation that load started leaves no back history.
                if (reLaunchPending) {
                    pageWebView.clearHistory()
                    reLaunchPending = false
                }
            }

            // Each finished load restarts the series of scroll range syncs, since the content
            // height changes after a load.
            override fun onPageFinished(webView: WebView, url: String) {
                scheduleScrollSync()
            }

            override fun onReceivedError(
                view: WebView?,
                description: String?,
                isForMainFrame: Boolean,
                failingUrl: String?
            ) {
                FinAppTrace.d(
                    TAG,
                    "pageWebView webViewClient onReceivedError : $description, $isForMainFrame, $failingUrl"
                )
            }

            override fun onPageStarted(webView: WebView, url: String) {
            }
        }))
        pageWebView.setWebChromeClient(object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                if (consoleMessage == null) {
                    FinAppTrace.d(TAG, "onConsoleMessage $consoleMessage")
                    return super.onConsoleMessage(consoleMessage)
                }
                val lineNumber = consoleMessage.lineNumber()
                val message = consoleMessage.message()
                val level = consoleMessage.messageLevel()
                val sourceId = consoleMessage.sourceId()
                // A script error before the DOM has loaded loads the page content again with the
                // stored openType. Only the first such error until the DOM loads triggers one more load.
                if (level == ConsoleMessage.MessageLevel.ERROR) {
                    FinAppTrace.d(
                        TAG,
                        "onConsoleMessage $lineNumber, $message, $level, $sourceId, " +
                                "${pageWebView.isDomContentLoaded()}, ${pageWebView.isViewReady()}"
                    )
                    // A script error before the DOM is loaded: load the page content again
                    if (!pageWebView.isDomContentLoaded() && !reloadedOnScriptError) {
                        reloadedOnScriptError = true
                        reloadWithOpenType()
                    }
                }
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            // Keeps document.title equal to the view id; any other title from the page is
            // overwritten at once.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                val viewId = pageWebView.getViewId().toString()
                if (title != viewId && view != null) {
                    view.evaluateJavascript("document.title = $viewId", null)
                }
            }
        })
        pageWebView.setOnScrollListener(object : FinWebView.OnScrollListener {
            // Pull-down refresh is allowed only at scroll top (t == 0) and only if the config
            // enabled it at setup, so scrolling resets any later enable or disable to that rule.
            // An already pending scroll-done report is pushed back another second; no report is
            // started when none is pending.
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                finRefreshLayout.setEnabled(t == 0 && enablePullDownRefresh)
                if (handler != null && scrollDoneRunnable != null) {
                    scheduleScrollDone(null)
                }
            }
        })
        pageWebView.setSwipeListener(page)
        pageWebView.setOnPassivityTouchListener(object : PageWebView.OnPassivityTouchListener {
            private var touchStarted = false

            override fun onPreTouchEvent(event: MotionEvent?) {
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    touchStarted = false
                }
            }

            // A DOWN marks the start of a gesture; the first UP, MOVE or CANCEL after it hides the
            // soft input when an EditText has focus, then clears the mark, so this happens at most
            // once per gesture.
            override fun onTouchEvent(event: MotionEvent?) {
                if (event != null) {
                    val action = event.action
                    if (action != MotionEvent.ACTION_DOWN) {
                        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE ||
                                    action == MotionEvent.ACTION_CANCEL) && touchStarted
                        ) {
                            val currentFocus = activity.currentFocus
                            if (currentFocus != null && currentFocus is EditText) {
                                InputMethodUtils.hideSoftInput(currentFocus.context)
                            }
                            touchStarted = false
                        }
                    } else {
                        touchStarted = true
                    }
                }
            }

            override fun onPostTouchEvent(event: MotionEvent?) {
            }
        })
        // Force dark exists only from API 29; the page is darkened only when the system theme is
        // dark and the app config enables dark mode, and it is turned off in every other case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val isDarkTheme = ThemeUtils.getCurrentTheme(activity) == "dark"
            val darkMode = appConfig.darkMode
            if (isDarkTheme && darkMode) {
                pageWebView.isForceDarkAllowed = true
                pageWebView.settings.forceDark = WebSettings.FORCE_DARK_ON
            } else {
                pageWebView.isForceDarkAllowed = false
                pageWebView.settings.forceDark = WebSettings.FORCE_DARK_OFF
            }
        }
        contentLayout.addView(pageWebView, -1, -1)
        // The pooled web view may already be ready; otherwise the custom_event_viewReady publish
        // calls this again later.
        checkViewReady()

        val textEditorLayout = FrameLayout(activity)
        contentLayout.addView(textEditorLayout, -1, -1)
        idKeyboard = IdKeyboardView(activity)
        idKeyboard.visibility = View.GONE
        // Heights from the custom id keyboard are fed into the same provider as the system
        // keyboard, so layout code handles both the same way.
        idKeyboard.setKeyboardHeightObserver(object : KeyboardHeightObserver {
            override fun onKeyboardHeightChanged(keyboardHeight: Int, orientation: Int, isShown: Boolean) {
                keyboardHeightProvider.onKeyboardHeightChanged(keyboardHeight, isShown)
            }
        })
        contentLayout.addView(idKeyboard, -1, -1)
        textEditorManager = TextEditorManagerImpl(activity, this, textEditorLayout)

        val nativeViewLayout = FrameLayout(activity)
        pageWebView.addView(nativeViewLayout)
        nativeView = NativeViewLayout(activity, this, nativeViewLayout)

        cameraLayout = CameraLayout(activity)
        cameraLayout.id = R.id.fin_applet_camera_layout
        cameraLayout.bind(this, appConfig)
        pageWebView.addView(cameraLayout)

        videoPlayerContainer = VideoPlayerContainer(context)
        videoPlayerContainer.bind(this, appConfig)
        pageWebView.addView(videoPlayerContainer, FrameLayout.LayoutParams(-1, -2))

        canvasLayout = CanvasLayout(activity)
        canvasLayout.bind(this)
        pageWebView.addView(canvasLayout, FrameLayout.LayoutParams(-1, -2))

        webRTCLayout = WebRTCLayout(activity, this)
        pageWebView.addView(webRTCLayout)

        mapLayout = MapLayout(activity, this)
        mapLayout.visibility = View.GONE
        // The map layout starts hidden and is added inside the web view with height Int.MAX_VALUE
        // rather than a match-parent height.
        pageWebView.addView(mapLayout, -1, Int.MAX_VALUE)

        val confirmBarLayout = FrameLayout(activity)
        confirmBarLayout.visibility = View.GONE
        contentLayout.addView(confirmBarLayout, -1, -1)
        textAreaConfirmBarManager = TextAreaConfirmBarView(this, confirmBarLayout)

        val keyboardAccessoryView = KeyboardAccessoryView(activity)
        keyboardAccessoryView.visibility = View.GONE
        contentLayout.addView(keyboardAccessoryView, -1, -1)
        keyboardAccessoryManager = KeyboardAccessoryManagerImpl(this, keyboardAccessoryView)

        scrollCoversLayout = CoverView(activity)
        scrollCoversLayout.visibility = View.GONE
        pageWebView.addView(scrollCoversLayout)

        fixedCoversLayout = CoverView(activity)
        fixedCoversLayout.visibility = View.GONE
        addView(fixedCoversLayout, -1, -1)

        // The views listed here are handed to the covers manager together with the two cover
        // layouts; scrollCoversLayout lives inside the web view and scrolls with it, and
        // fixedCoversLayout stays put above it.
        coversManager = CoversManager(this, scrollCoversLayout, fixedCoversLayout, ArrayList<View>().apply {
            add(cameraLayout)
            add(nativeViewLayout)
            add(videoPlayerContainer)
            add(keyboardAccessoryView)
            add(mapLayout)
        })

        htmlWebLayout = HtmlWebLayout(context, appConfig, webApisManager, pageWebView, htmlWebLayoutCallback)
        htmlWebLayout.visibility = View.GONE
        contentLayout.addView(htmlWebLayout, -1, -1)

        errorView = ErrorView(activity)
        errorView.visibility = View.GONE
        errorView.setCallback(object : ErrorView.Callback {
            // Retrying from the error view starts the package load again.
            override fun onRetry() {
                getPackages()
            }
        })
        contentLayout.addView(errorView, -1, -1)

        toastView = ToastView(context)
        contentLayout.addView(toastView, -1, -1)

        finRefreshLayout.setHeader(FinRefreshHeader(context))
        finRefreshLayout.setContent(contentLayout)
        appDataSource.getPagePackageManager().onPageCreated(path)
    }

    /**
     * Handles a synchronous bridge call from the page script by routing it to the matching manager
     * or overlay by event name. Unknown names, and "buttonOpenTypeEvent", do nothing here, but
     * every event, handled or not, is then passed to callback.onInvoke.
     */
    override fun invoke(webView: PageWebView, event: String?, params: String?, callbackId: String?) {
        FinAppTrace.d(
            TAG,
            "view@${webView.getViewId()} invoke(), event=$event, params=$params, callbackIds=$callbackId"
        )
        when (event) {
            "getInitialRenderingCache" -> getInitialRenderingCache(params, callbackId)
            "saveInitialRenderingCache" -> saveInitialRenderingCache(params, callbackId)
            "updateInput" -> textEditorManager.updateInput(params, callbackId)
            "updateTextView" -> coversManager.updateTextView(params, callbackId)
            "updateImageView" -> coversManager.updateImageView(params, callbackId)
            "updateScrollView" -> coversManager.updateScrollView(params, callbackId)
            "updateNativeMap",
            "updateNativeMapMarkers",
            "removeNativeMap",
            "insertNativeMap" -> mapLayout.handleEvent(event, params, callbackId)
            "showKeyboard" -> textEditorManager.showKeyboard(params, callbackId)
            "hideKeyboard" -> textEditorManager.hideKeyboard()
            "textarea_updateInput" -> textEditorManager.updateTextArea(params, callbackId)
            "textarea_showKeyboard" -> textEditorManager.showTextAreaKeyboard(params, callbackId)
            "updateKeyboardAccessory" -> keyboardAccessoryManager.updateKeyboardAccessory(params, callbackId)
            "pageContainerState" -> {
                // Only the "show" boolean of the params is used; a missing value counts as false,
                // which marks the container as closed.
                pageContainerShown = Event(event, params, callbackId).param.optBoolean("show")
            }
            "removeKeyboardAccessory" -> keyboardAccessoryManager.removeKeyboardAccessory(params, callbackId)
            "insertHTMLWebView" -> {
                // The optional "header" value is itself a JSON object string whose keys become
                // request headers; if it is empty the URL loads without custom headers.
                val param = Event(event, params, callbackId).param
                val url = param.optString("src")
                val header = param.optString("header", "")

                var headers: MutableMap<String, String>? = null
                try {
                    if (StringUtils.hasText(header)) {
                        headers = HashMap()
                        val headerObject = JSONObject(header)
                        for (key in headerObject.keys()) {
                            headers[key] = headerObject.optString(key)
                        }
                    }
                    // Before loading it hides the soft input, turns off pull-down refresh while
                    // the HTML page shows, and forwards the original params to the service. Any
                    // failure, such as malformed header JSON, reports an errMsg through the
                    // callback id instead.
                    KeyboardUtils.hideSoftInput(activity)
                    htmlWebLayout.loadUrl(url, headers)
                    disablePullDownRefresh()
                    sendEvent(EVENT_INSERT_HTMLWEBVIEW, params)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    invokeCallbackHandler(
                        callbackId,
                        JSONObject().put("errMsg", "$EVENT_INSERT_HTMLWEBVIEW: faile ${e.message}")
                            .toString()
                    )
                }
            }
            "updateHTMLWebView" -> {
                // Same header parsing and loading as insertHTMLWebView, but it leaves pull-down
                // refresh alone and sends no event to the service.
                val param = Event(event, params, callbackId).param
                val url = param.optString("src")
                val header = param.optString("header", "")

                var headers: MutableMap<String, String>? = null
                try {
                    if (StringUtils.hasText(header)) {
                        headers = HashMap()
                        val headerObject = JSONObject(header)
                        for (key in headerObject.keys()) {
                            headers[key] = headerObject.optString(key)
                        }
                    }
                    KeyboardUtils.hideSoftInput(activity)
                    htmlWebLayout.loadUrl(url, headers)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    invokeCallbackHandler(
                        callbackId,
                        JSONObject().put("errMsg", "$EVENT_INSERT_HTMLWEBVIEW: faile ${e.message}")
                            .toString()
                    )
                }
            }
            "removeHTMLWebView" -> {
                // Loading about:blank clears the page, and hiding the layout makes
                // isHtmlWebVisible false again, so updatePullDownRefresh and the soft input
                // helpers behave as for a normal page.
                htmlWebLayout.loadUrl("about:blank")
                htmlWebLayout.visibility = View.GONE
            }
            "hideNativeView" -> nativeView.hideNativeView(params, callbackId)
            "showNativeView" -> nativeView.showNativeView(params, callbackId)
            "updateNativeView" -> nativeView.updateNativeView(params, callbackId)
            "updateWebRTCAudio",
            "updateWebRTCVideo",
            "removeWebRTCAudio",
            "removeWebRTCVideo",
            "insertWebRTCAudio",
            "insertWebRTCVideo" -> webRTCLayout.handleEvent(event, params, callbackId)
            "insertCamera" -> cameraLayout.insertCamera(params, callbackId)
            "updateCamera" -> cameraLayout.updateCamera(params, callbackId)
            "insertVideoPlayer" -> videoPlayerContainer.insertVideoPlayer(params, callbackId)
            "updateVideoPlayer" -> videoPlayerContainer.updateVideoPlayer(params, callbackId)
            "operateVideoPlayer" -> videoPlayerContainer.operateVideoPlayer(params, callbackId)
            "removeVideoPlayer" -> videoPlayerContainer.removeVideoPlayer(params, callbackId)
            "insertImageView" -> coversManager.insertImageView(params, callbackId)
            "removeImageView" -> coversManager.removeImageView(params, callbackId)
            "insertTextView" -> coversManager.insertTextView(params, callbackId)
            "removeTextView" -> coversManager.removeTextView(params, callbackId)
            "insertScrollView" -> coversManager.insertScrollView(params, callbackId)
            "removeScrollView" -> coversManager.removeScrollView(params, callbackId)
            "buttonOpenTypeEvent" -> {
            }
            "animateCoverView" -> coversManager.animateCoverView(params, callbackId)
            "insertCanvas" -> canvasLayout.insertCanvas(params, callbackId)
            "updateCanvas" -> canvasLayout.updateCanvas(params, callbackId)
            "removeCanvas" -> canvasLayout.removeCanvas(params, callbackId)
            "insertKeyboardAccessory" -> {
                // The accessory is placed using the current keyboard height from the provider.
                keyboardAccessoryManager.insertKeyboardAccessory(
                    keyboardHeightProvider.getKeyboardHeight(),
                    params,
                    callbackId
                )
            }
            "invokeNativeViewTask" -> nativeView.invokeNativeViewTask(params, callbackId)
            "setPageOrientation" -> setPageOrientation(params, callbackId)
            else -> {
            }
        }
        callback.onInvoke(this, event, params, callbackId)
    }

    /**
     * Handles asynchronous messages from the page script. Messages not matched by name go to the
     * app service unchanged, and every message is then passed to callback.onPublish.
     */
    override fun publish(webView: PageWebView, event: String?, params: String?, viewIds: String?) {
        FinAppTrace.d(
            TAG,
            "view@${webView.getViewId()} publish(), event=$event, params=$params, viewIds=$viewIds"
        )
        when (event) {
            "custom_event_getImageBase64" -> pageEventHandler.handleEvent(event, params)
            "custom_event_PAGE_EVENT" -> sendEvent(event, params)
            "custom_event_PAGE_SHARE" -> sendEvent("onShareAppMessage", params)
            "custom_event_DOMContentLoaded" -> {
                FinAppTrace.d(TAG, "custom_event_DOMContentLoaded")
                // A fresh DOM load allows one more reload on a later script error.
                reloadedOnScriptError = false
                // The route is dispatched here only for a visible page that is not preloaded;
                // DOMContentLoaded itself is forwarded in every case, and the scroll range syncs
                // start again.
                if (LayoutUtils.isViewVisible(this) && !preload) {
                    onDomContentLoaded()
                }
                sendEvent("DOMContentLoaded", params)
                webView.setScrollBarEnabled(false, true)
                htmlWebLayout.getWebView().setScrollBarEnabled(true, true)
                scheduleScrollSync()

                // In remote debug mode the debugger switches to this page only when it is the
                // container's current page.
                if (appDataSource.finAppInfo.appType == "remoteDebug") {
                    val pageCoreId = pageWebView.getViewId().toString()
                    if (finAppletContainer.getCurrentPageInfo()?.getViewId()?.toString() == pageCoreId) {
                        RemoteDebugger.instance.selectPage(pageCoreId)
                    }
                }
            }
            "custom_event_viewReady" -> checkViewReady()
            "custom_event_H5_LOG_MSG" -> FinAppTrace.d(TAG, params)
            else -> sendEvent(event, params)
        }
        callback.onPublish(this, event, params, viewIds)
    }

    /**
     * Injects the page's HTML into document.head through the page script's injectHtml. It runs
     * only when packages are enabled, nothing is injected yet and the web view is ready;
     * setVisibility and the package load both call it, and these guards keep the injection to one.
     * The file text is wrapped in a JSONObject so its quotes and line breaks are escaped inside
     * the script string.
     */
    fun injectPageHtml() {
        if (!appDataSource.getPagePackageManager().isEnabled()) {
            FinAppTrace.d(TAG, "injectPageHtml $path ${appDataSource.getPagePackageManager().isEnabled()}")
            return
        }
        if (pageHtmlInjected) {
            FinAppTrace.d(TAG, "injectPageHtml $path isPageHtmlInjected=$pageHtmlInjected")
            return
        }
        if (!pageWebView.isViewReady()) {
            FinAppTrace.d(TAG, "injectPageHtml $path isViewReady=${pageWebView.isViewReady()}")
            return
        }
        val pageFilePath = StringUtils.getPageFilePath(path)
        val file = File(sourceDir, pageFilePath)
        if (file.exists()) {
            val js = "javascript:window.injectHtml(document.head, " +
                    JSONObject()
                        .put("content", file.readText()) +
                    ")"
            FinAppTrace.d(TAG, "injectPageHtml $pageFilePath $js")
            pageWebView.loadJavaScript(js)
            pageHtmlInjected = true
        }
    }

    /**
     * Loads the page packages off the UI thread; each callback switches back to the UI thread
     * before touching views. On success it hides the loading toast, passes the packages to the
     * event handler, injects the HTML for a visible or preloaded page and clears any error. On
     * failure it shows the message as the page error.
     */
    private fun getPackages() {
        AsyncRunner.doAsync(this) {
            appDataSource.getPagePackageManager().loadPackages(
                StringUtils.getPageFilePath(path),
                object : FinCallback<List<Package>> {
                    // Belongs to this callback object, so each getPackages call shows the loading
                    // toast at most once, however many progress updates arrive.
                    var loading = false
                    override fun onSuccess(result: List<Package>) {
                        activity.runOnUiThread {
                            toastView.hide()
                            pageEventHandler.onPackagesLoaded(result)

                            if (pageWebView.visibility == View.VISIBLE || isPreload()) {
                                injectPageHtml()
                            }

                            resetErrorView()
                        }
                    }

                    override fun onError(code: Int, msg: String?) {
                        activity.runOnUiThread {
                            toastView.hide()

                            val notFound = activity.getString(R.string.fin_applet_page_not_found)
                            var error = msg ?: ""
                            if (msg == notFound) {
                                error = notFound
                            }
                            showError(error)
                        }
                    }

                    override fun onProgress(progress: Int, extraData: String?) {
                        if (!loading) {
                            loading = true
                            activity.runOnUiThread {
                                toastView.show(
                                    true,
                                    "{\"title\":\"${activity.getString(R.string.fin_applet_loading)}\"}"
                                )
                            }
                        }
                    }
                })
        }
    }

    /**
     * Does nothing unless the page package manager is enabled, since otherwise loadContent
     * supplies the content.
     */
    private fun notifyViewReady() {
        if (!appDataSource.getPagePackageManager().isEnabled()) {
            return
        }
        FinAppTrace.d(TAG, "onViewReady ${path}")
        getPackages()
    }

    private fun checkViewReady() {
        if (viewReady) {
            return
        }
        if (pageWebView.isViewReady()) {
            viewReady = true
            notifyViewReady()
        }
    }

    private lateinit var videoPlayerContainer: VideoPlayerContainer
    private lateinit var cameraLayout: CameraLayout
    private lateinit var canvasLayout: CanvasLayout
    private lateinit var webRTCLayout: WebRTCLayout
    private lateinit var mapLayout: MapLayout
    lateinit var textEditorManager: TextEditorManager
    lateinit var idKeyboard: IdKeyboardView
    private lateinit var coversManager: CoversManager
    private lateinit var scrollCoversLayout: CoverView
    private lateinit var fixedCoversLayout: CoverView
    private lateinit var nativeView: NativeViewLayout

    /**
     * Destroys the page web view and the HTML layout's web view; the HTML page is sent
     * "pageonunload" first, while its web view still exists. The pending scroll syncs are
     * cancelled so no runnable touches the destroyed views.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pageWebView.tag = null
        pageWebView.destroy()

        htmlWebLayout.getWebView().let { htmlWebView ->
            dispatchHtmlEvent("pageonunload", "{}")
            htmlWebView.tag = null
            htmlWebView.destroy()
        }
        toastView.release()
        cancelScrollSync()
        keyboardAccessoryManager.onDestroy()
        textEditorManager.onDestroy()
    }

    /**
     * Clears the stored error as well as the view, so isPageNotFound stops reporting notFound once
     * packages load.
     */
    private fun resetErrorView() {
        error = null
        errorView.setTitle("")
        errorView.visibility = View.GONE
    }

    /**
     * Set through showError, read by isPageNotFound, and cleared by resetErrorView.
     */
    var error: Error? = null
        private set

    /**
     * Scroll-done debounce state: the Handler is created on first use, and all three fields are
     * cleared after the report fires.
     */
    private var scrollDoneRunnable: Runnable? = null
    private var scrollId: String? = null
    private var handler: Handler? = null

    private var scrollSyncRunnable: Runnable? = null
    /**
     * Counts runs of the current sync series; cancelScrollSync sets it to MAX_SYNC_COUNT so a
     * running series stops reposting.
     */
    private var scrollSyncCount = 0

    /**
     * The cache key is the MD5 of appId + "render-cache:" + path, the same form
     * saveInitialRenderingCache stores under. The cached data, or null when there is none, goes to
     * the page as onInitialRenderingCacheReady before the ok callback. Null or malformed params,
     * or a missing "path", end in the fail callback instead.
     */
    private fun getInitialRenderingCache(params: String?, callbackId: String?) {
        FinAppTrace.d(TAG, "getInitialRenderingCache params : $params")
        val p = params ?: ""
        try {
            val jsonObject = JSONObject(p)
            val key = jsonObject.getString("path")

            val rc = storeManager.getRenderingCacheStore().readEntity(
                MD5Utils.getMD5String("${appConfig.appId}render-cache:${key}")
            )

            dispatchSubscribe("onInitialRenderingCacheReady", rc?.data)
            invokeCallbackHandler(callbackId, JSONObject().put("errMsg", "getInitialRenderingCache:ok").toString())
        } catch (e: JSONException) {
            e.printStackTrace()
            try {
                invokeCallbackHandler(callbackId, JSONObject().put("errMsg", "getInitialRenderingCache:fail").toString())
            } catch (e: JSONException) {
                e.printStackTrace()
                invokeCallbackHandler(callbackId, "{\"errMsg\":\"getInitialRenderingCache:fail\"}")
            }
        }
    }

    /**
     * Needs both "path" and "data" strings; a JSONException from missing keys or bad JSON sends
     * the fail callback, with a fixed literal as a last fallback if building that reply also
     * fails.
     */
    private fun saveInitialRenderingCache(params: String?, callbackId: String?) {
        FinAppTrace.d(TAG, "saveInitialRenderingCache params : $params")
        val p = params ?: ""
        try {
            val jsonObject = JSONObject(p)
            val key = jsonObject.getString("path")
            val data = jsonObject.getString("data")

            storeManager.getRenderingCacheStore().save(
                RenderingCache(
                    MD5Utils.getMD5String("${appConfig.appId}render-cache:${key}"),
                    data
                )
            )
            invokeCallbackHandler(
                callbackId,
                JSONObject().put("errMsg", "saveInitialRenderingCache:ok").toString()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            try {
                invokeCallbackHandler(
                    callbackId,
                    JSONObject().put("errMsg", "saveInitialRenderingCache:fail").toString()
                )
            } catch (e: JSONException) {
                e.printStackTrace()
                invokeCallbackHandler(callbackId, "{\"errMsg\":\"saveInitialRenderingCache:fail\"}")
            }
        }
    }

    /**
     * Removes any pending run and sets the count to its limit, so a run already in progress does
     * not post another.
     */
    private fun cancelScrollSync() {
        scrollSyncRunnable?.let {
            removeCallbacks(it)
        }
        scrollSyncCount = MAX_SYNC_COUNT
    }

    // Repeats the scroll range sync a few times while the page content settles
    private fun scheduleScrollSync() {
        // Restarts the series: the first run is posted at once, then the task repeats every 500 ms
        // until it has run 6 times, which is about 2.5 s after the first run, unless syncTask
        // stops it early. One Runnable instance is reused across series.
        cancelScrollSync()
        scrollSyncCount = 0
        if (scrollSyncRunnable == null) {
            scrollSyncRunnable = Runnable {
                scrollSyncCount++
                syncTask()
                if (scrollSyncCount < MAX_SYNC_COUNT) {
                    postDelayed(scrollSyncRunnable!!, SCROLL_SYNC_DELAY)
                }
            }
        }
        post(scrollSyncRunnable!!)
    }

    /**
     * Stretches the scrolling cover layout and the WebRTC layout to the web view's full scroll
     * range, so overlays placed lower in the content stay inside their parent. Example: range 3000
     * with viewport 1800 sets both heights to 3000 and ends the series; a range of 1500 changes
     * nothing and the next run tries again.
     */
    private fun syncTask() {
        val scrollRange = pageWebView.computeVerticalScrollRange()
        val viewportHeight = pageWebView.getHeight()
        FinAppTrace.d(
            TAG,
            "syncWebViewScrollRangeToCoverViews : $scrollRange, ${pageWebView.contentHeight}, $viewportHeight"
        )
        if (scrollRange > viewportHeight) {
            scrollCoversLayout.setMinimumHeight(scrollRange)
            scrollCoversLayout.layoutParams.height = scrollRange

            webRTCLayout.setMinimumHeight(scrollRange)
            webRTCLayout.layoutParams.height = scrollRange

            cancelScrollSync()
        }
    }

    /**
     * Tells the page script to close its container through a subscribe event and clears the flag;
     * nothing happens when no container is open.
     */
    private fun closePageContainer() {
        if (!pageContainerShown) {
            return
        }

        dispatchSubscribe("closePageContainer", null)
        pageContainerShown = false
    }

    /**
     * The same text is passed as both arguments of Error, and the state manager is informed of the
     * page error.
     */
    private fun showError(error: String) {
        this.error = Error(error, error).apply {
            finAppletStateManager.onPageError(this@PageCore, this)
        }
    }

    /**
     * Stores openType even when it returns early. When the page package manager is enabled,
     * content comes from the package load and injectPageHtml instead, so nothing is loaded here.
     * Otherwise the HTML file named by the path, without its query, is read from the mini app
     * source directory and loaded with that directory as base URL, so relative resources resolve
     * against it.
     */
    fun loadContent(openType: String) {
        this@PageCore.openType = openType

        if (appDataSource.getPagePackageManager().isEnabled()) {
            return
        }

        val uri = Uri.parse(path)
        val finalPath = uri.path ?: path
        val miniAppSourcePath = appConfig.getMiniAppSourcePath(context)
        val baseUrl = PathUtils.toFileUrl(miniAppSourcePath) + File.separator
        val htmlFile = File(miniAppSourcePath, finalPath)
        if (!htmlFile.exists()) {
            showError(activity.getString(R.string.fin_applet_page_not_found))

            return
        }
        val html = PathUtils.readFileText(htmlFile)
        FinAppTrace.d(TAG, "loadContent ${pageWebView}, BaseURL: $baseUrl, ${html.length}")

        // Set before the load so the history update that this load triggers clears the web view
        // history.
        if (openType == "reLaunch" || openType == "redirectTo") {
            reLaunchPending = true
        }

        pageWebView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)

        if (openType == "reLaunch" || openType == "redirectTo") {
            htmlWebLayout.setNeedClearWebViewHistory(true)
        }
    }

    /**
     * Both arguments must be non-null; the !! operators throw otherwise.
     */
    fun bindNativeCallback(channel: String?, callback: ICallback?) {
        nativeView.registerCallback(channel!!, callback!!)
    }

    /**
     * Both values go into the script unquoted, so callbackId must already be a valid script
     * literal and result valid JSON or script text.
     */
    fun invokeCallbackHandler(callbackId: String?, result: String?) {
        pageWebView.loadJavaScript(
            String.format(
                "javascript:FinChatJSBridge.invokeCallbackHandler(%s,%s)",
                callbackId,
                result
            )
        )
    }

    fun showToast(persist: Boolean, options: String?) {
        toastView.show(persist, options)
    }

    fun hideToast() {
        toastView.hide()
    }

    /**
     * A keyboard accessory for this id takes precedence: if one is shown, the confirm bar is
     * hidden. Otherwise the confirm bar is shown at the cursor only while the soft keyboard is
     * requested.
     */
    fun updateConfirmBar(confirmBarId: Long, cursor: Int, showSoftKeyboard: Boolean) {
        if (keyboardAccessoryManager.showAccessory(confirmBarId, cursor)) {
            textAreaConfirmBarManager.hide()
        } else {
            if (showSoftKeyboard) {
                textAreaConfirmBarManager.show(cursor)
            } else {
                textAreaConfirmBarManager.hide()
            }
        }
    }

    fun getKeyboardAccessoryItem(accessoryId: Long): KeyboardAccessoryItem? {
        return keyboardAccessoryManager.getAccessory(accessoryId)
    }

    /**
     * Also resets the web view's translationY to 0 in case the page was shifted for the keyboard.
     */
    fun resetKeyboardAccessory(accessoryId: Long) {
        textAreaConfirmBarManager.hide()
        keyboardAccessoryManager.hideAccessory(accessoryId)
        pageWebView.setTranslationY(0f)
    }

    fun releaseKeyboard() {
        setHoldKeyboard(null)
    }

    // Reports "onScrollDone" once no further scroll happened for a second
    fun scheduleScrollDone(scrollId: String?) {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        this.scrollDoneRunnable?.let { handler?.removeCallbacks(it) }
        if (this.scrollId == null && scrollId != null) {
            this.scrollId = scrollId
        }
        this.scrollDoneRunnable = Runnable {
            val result = apiOk("scrollTop")
            result.put("scrollId", this.scrollId)
            pageEventHandler.dispatch(
                "onScrollDone",
                result.toString(),
                pageWebView.getViewId()
            )
            this.handler = null
            this.scrollDoneRunnable = null
            this.scrollId = null
        }.apply {
            handler?.postDelayed(this, 1000)
        }
    }

    fun updateTextEditor(params: String) {
        textEditorManager.updateEditor(params)
    }

    /**
     * The event name is put in single quotes while result is inserted unquoted, so a null result
     * becomes the script literal null.
     */
    fun dispatchSubscribe(event: String?, result: String?) {
        pageWebView.loadJavaScript(
            String.format(
                "javascript:FinChatJSBridge.subscribeHandler('%s',%s)",
                event,
                result
            )
        )
    }

    /**
     * Same format as dispatchSubscribe, but it targets the embedded HTML layout's web view rather
     * than the page web view.
     */
    fun dispatchHtmlEvent(event: String, result: String) {
        htmlWebLayout.getWebView().loadJavaScript(
            String.format(
                "javascript:FinChatJSBridge.subscribeHandler('%s',%s)",
                event,
                result
            )
        )
    }

    /**
     * The id of the owning container view, as opposed to getPageCoreId, which is this core's own
     * web view id.
     */
    fun getPageId(): Int {
        return page.getWebViewId()
    }

    fun getPageCoreId(): Int {
        return pageWebView.getViewId()
    }

    fun disablePullDownRefresh() {
        finRefreshLayout.setEnabled(false)
    }

    /**
     * Only ever enables refresh, and never while the HTML layout is showing;
     * disablePullDownRefresh is the way to turn it off.
     */
    fun updatePullDownRefresh() {
        if (isHtmlWebVisible()) {
            return
        }
        if (appConfig.isEnablePullDownRefresh(path)) {
            finRefreshLayout.setEnabled(true)
        }
    }

    fun isPreload(): Boolean {
        return preload
    }

    /**
     * Acts only while the embedded HTML layout is visible; the page's own inputs are handled by
     * the text editor manager.
     */
    fun hideSoftInput() {
        if (isHtmlWebVisible()) {
            KeyboardUtils.hideSoftInput(activity)
        }
    }

    /**
     * Does nothing when no open type has been stored yet.
     */
    fun reloadWithOpenType() {
        openType?.let {
            loadContent(it)
        }
    }

    fun showSoftInput() {
        if (isHtmlWebVisible()) {
            KeyboardUtils.showSoftInput(activity)
        }
    }

    fun pauseVideoPlayer() {
        videoPlayerContainer.pause()
    }

    fun resumeVideoPlayer() {
        videoPlayerContainer.resume()
    }

    /**
     * The view the player [playerId] of this page shows in.
     */
    fun getPlayerContainer(playerId: String): ViewGroup = videoPlayerContainer.getPlayerContainer(playerId)

    /**
     * Accepts "landscape", "portrait" or "auto". Any other value, including a missing one, sets
     * portrait and reports failure through the callback.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun setPageOrientation(params: String?, callbackId: String?) {
        val orientation = JsonUtils.optString(params, "orientation", "")
        when (orientation) {
            "landscape" -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                invokeCallbackHandler(callbackId, apiOkString("setPageOrientation"))
                return
            }
            "portrait" -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                invokeCallbackHandler(callbackId, apiOkString("setPageOrientation"))
                return
            }
            "auto" -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                invokeCallbackHandler(callbackId, apiOkString("setPageOrientation"))
                return
            }
        }
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        invokeCallbackHandler(callbackId, apiFailString("setPageOrientation"))
    }

    /**
     * Called after PageCore's own handling, for every invoke and publish, including events it does
     * not handle itself.
     */
    interface PageCallback {
        fun onInvoke(pageCore: PageCore, event: String?, params: String?, callbackId: String?)
        fun onPublish(pageCore: PageCore, event: String?, params: String?, viewIds: String?)
    }

    companion object {

        private const val TAG = "PageCore"

        private const val EVENT_INSERT_HTMLWEBVIEW = "insertHTMLWebView"

        private const val EVENT_APP_ROUTE = "onAppRoute"

        /**
         * Together with SCROLL_SYNC_DELAY, limits one scroll sync series to 6 runs spaced 500 ms
         * apart.
         */
        private const val MAX_SYNC_COUNT = 6

        private const val SCROLL_SYNC_DELAY = 500L
    }
}
