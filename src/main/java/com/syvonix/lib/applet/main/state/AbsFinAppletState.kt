/*
 * Base for applet states bound to one FinAppHomeActivity. It logs each container lifecycle
 * callback and forwards container destruction to onDestroy. It also offers accessors that reach
 * the container, event hub, router and configs through the activity's finAppletContainer.
 */
package com.syvonix.lib.applet.main.state

import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.google.gson.Gson
import com.google.gson.GsonBuilder

abstract class AbsFinAppletState : FinAppletState {

    private val activity: FinAppHomeActivity

    internal val gson: Gson by lazy { GsonBuilder().create() }
    /**
     * Looked up on first use, so it must not be read before the activity's layout holding
     * R.id.root is set. The cast fails if that view is not a RelativeLayout.
     */
    internal val root: RelativeLayout by lazy {
        activity.findViewById<View>(R.id.root) as RelativeLayout
    }

    /**
     * Runs before the constructor body assigns activity. getName reads only the runtime class, so
     * this logs the subclass name.
     */
    init {
        Log.d("AbsFinAppletState", getName() + " init")
    }

    constructor(activity: FinAppHomeActivity) {
        this.activity = activity
    }

    open fun onCreate() {
        FinAppTrace.d("AbsFinAppletState", "AbsFinAppletState onCreate")
    }

    override fun onContainerCreate() {
        FinAppTrace.d("AbsFinAppletState", "AbsFinAppletState onContainerCreate")
    }

    override fun onContainerStart() {
        FinAppTrace.d("AbsFinAppletState", "AbsFinAppletState onContainerStart")
    }

    override fun onContainerResume() {
        FinAppTrace.d("AbsFinAppletState", "AbsFinAppletState onContainerResume")
    }

    override fun onContainerPause() {
        FinAppTrace.d("AbsFinAppletState", "AbsFinAppletState onContainerPause")
    }

    override fun onContainerStop() {
        FinAppTrace.d("AbsFinAppletState", "AbsFinAppletState onContainerStop")
    }

    open fun onDestroy() {
        FinAppTrace.d("AbsFinAppletState", "AbsFinAppletState onDestroy")
    }

    override fun onContainerDestroy() {
        FinAppTrace.d("AbsFinAppletState", "AbsFinAppletState onContainerDestroy")
        // Subclasses can override onDestroy alone and still have it called when the container is
        // destroyed.
        onDestroy()
    }

    fun getActivity(): FinAppHomeActivity = activity
    final override fun getName(): String {
        return this.javaClass.simpleName
    }

    fun getAppConfig() = getContainer().appConfig

    fun getContainerDelegate() = getContainer().containerDelegate

    fun getJsRuntime() = getEventHub().jsRuntime

    fun getCapsuleView() = getContainer().capsuleView

    fun getFinAppConfig() = getContainer().finAppConfig

    fun getFinAppInfo() = getContainer().finAppInfo

    /**
     * Every accessor below goes through this call each time. None of them caches the container, so
     * each reflects the activity's current finAppletContainer.
     */
    fun getContainer() = activity.finAppletContainer

    fun getEventHub() = getContainer().eventHub

    fun getEventQueue() = getEventHub().eventQueue

    fun getStoreConfig() = getContainer().storeConfig

    fun getLoadingPage() = getContainer().loadingPage

    fun getRouter() = getContainer().router

}
