/*
 * Stand-ins for the applet runtime's container: the applet's data source (app info, start params,
 * the page WebView pool, the page package manager), the container of an applet screen with its
 * pages, event hub and router, and the runtime's global config. The runtime itself (JS engine,
 * package server, page rendering) is not on this machine: these keep what the SDK's code reads and
 * hand out plain pieces, so that code can run.
 */
package com.syvonix.lib.applet.main

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.events.EventQueueManager
import com.syvonix.lib.applet.main.state.FinAppletStateManager
import com.syvonix.lib.applet.modules.store.FinStore
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.pagecore.KeyboardHeightProvider
import com.syvonix.lib.applet.pagecore.PageCore
import com.syvonix.lib.applet.rest.model.Package

class FinAppInfo(val appId: String, val appType: String, val frameworkVersion: String, val finStoreConfig: StoreConfig) {
    class StoreConfig(val storeName: String)
}

/**
 * What the applet was started with; the page core takes each part once.
 */
class StartParams(var launchParams: String?, var referrerInfo: Any?)

/**
 * Hands out the page WebViews, numbered from 1.
 */
class WebViewPool(private val context: Context) {
    private var nextId = 1

    fun obtainPageWebView(): PageWebView = PageWebView(context, nextId++)
}

/**
 * Loads an applet's sub-packages from the package server; with no server here it is off.
 */
class PagePackageManager {
    fun isEnabled(): Boolean = false

    fun loadPackages(pageFilePath: String, callback: FinCallback<List<Package>>) {
        callback.onError(-1, "no package server")
    }

    fun onPageCreated(path: String) {}
}

class AppDataSource(context: Context, val finAppInfo: FinAppInfo, private val startParams: StartParams?) {
    private val webViewPool = WebViewPool(context)
    private val pagePackageManager = PagePackageManager()

    fun getStartParams(): StartParams? = startParams
    fun getWebViewPool(): WebViewPool = webViewPool
    fun getPagePackageManager(): PagePackageManager = pagePackageManager
}

/**
 * One page of the applet, a view holding its page cores.
 */
class FinAppletPage(context: Context) : FrameLayout(context) {
    private var currentPageCore: PageCore? = null
    var fullscreen = false
        private set

    fun getCurrentPageCore(): PageCore? = currentPageCore

    fun setCurrentPageCore(pageCore: PageCore?) {
        currentPageCore = pageCore
    }

    fun getViewId(): Int = currentPageCore?.getPageCoreId() ?: -1

    fun onFullscreenChanged(isFullscreen: Boolean, animate: Boolean) {
        fullscreen = isFullscreen
    }
}

class StateHolder {
    private val stateManager = FinAppletStateManager()

    fun getStateManager(): FinAppletStateManager = stateManager
}

class ContainerDelegate
class JsRuntime
class Router

class EventHub {
    val jsRuntime = JsRuntime()
    val eventQueue = EventQueueManager()
}

class FinAppletContainer(context: Context, val appConfig: AppConfig, val finAppInfo: FinAppInfo, startParams: StartParams?) {
    val containerDelegate = ContainerDelegate()
    val eventHub = EventHub()
    val capsuleView: View? = null
    val finAppConfig = FinAppConfig()
    val storeConfig: FinStore.Config? = null
    val loadingPage: View? = null
    val router = Router()

    private val appDataSource = AppDataSource(context, finAppInfo, startParams)
    private val stateHolder = StateHolder()
    private val keyboardHeightProvider = KeyboardHeightProvider()
    private val pages = ArrayList<FinAppletPage>()
    var launchPath: String? = null
        private set
    var lastResizedViewId: Int? = null
        private set

    fun getAppDataSource(): AppDataSource = appDataSource
    fun getStateHolder(): StateHolder = stateHolder
    fun getKeyboardHeightProvider(): KeyboardHeightProvider = keyboardHeightProvider

    fun addPage(page: FinAppletPage) {
        pages.add(page)
    }

    fun getCurrentPage(): FinAppletPage? = pages.lastOrNull()
    fun getCurrentPageInfo(): FinAppletPage? = getCurrentPage()
    fun getCurrentPageView(): FinAppletPage? = getCurrentPage()

    fun onPageResize(viewId: Int) {
        lastResizedViewId = viewId
    }

    fun onLaunchPageRouted(path: String) {
        launchPath = path
    }
}

/**
 * The runtime's global config.
 */
object FinAppRuntime {
    class UiConfig(val isAutoAdaptDarkMode: Boolean)
    class Config(val uiConfig: UiConfig?)

    private val config = Config(UiConfig(false))

    @JvmStatic
    fun getConfig(): Config = config
}
