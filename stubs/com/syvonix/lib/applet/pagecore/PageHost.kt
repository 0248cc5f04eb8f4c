/*
 * Stand-ins for the parts of the applet runtime around a page core (the runtime is not on this
 * machine): the bridge listener, the keyboard height provider, the page container view, the page
 * event handler and the keyboard helper.
 */
package com.syvonix.lib.applet.pagecore

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.rest.model.Package

object WebViewEvents {
    /**
     * What a page WebView's JS side sends: invoke (a call with a callback) and publish (an event).
     */
    interface Listener {
        fun invoke(webView: PageWebView, event: String?, params: String?, callbackId: String?)
        fun publish(webView: PageWebView, event: String?, params: String?, viewIds: String?)
    }
}

interface KeyboardHeightObserver {
    fun onKeyboardHeightChanged(keyboardHeight: Int, orientation: Int, isShown: Boolean)
}

/**
 * Keeps the keyboard's last reported height.
 */
open class KeyboardHeightProvider {
    private var height = 0

    open fun onKeyboardHeightChanged(keyboardHeight: Int, isShown: Boolean) {
        height = if (isShown) keyboardHeight else 0
    }

    open fun getKeyboardHeight(): Int = height
}

/**
 * The view of one page in the container, holding its page cores.
 */
interface ContainerView {
    fun getWebViewId(): Int
}

/**
 * Hands a page's events to the container's listener.
 */
class PageEventHandler(val appConfig: AppConfig, val pageCore: PageCore, private val listener: OnEventListener) {

    var packages: List<Package> = emptyList()
        private set

    fun dispatch(event: String?, params: String?, viewId: Int) {
        listener.onEvent(event, params, viewId)
    }

    fun handleEvent(event: String?, params: String?) {
        listener.onEvent(event, params, pageCore.getPageCoreId())
    }

    fun onPackagesLoaded(packages: List<Package>) {
        this.packages = packages
    }
}

object KeyboardUtils {
    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        val token = (activity.currentFocus ?: activity.window?.decorView)?.windowToken ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(token, 0)
    }

    @JvmStatic
    fun showSoftInput(activity: Activity) {
        val focus = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(focus, 0)
    }
}
