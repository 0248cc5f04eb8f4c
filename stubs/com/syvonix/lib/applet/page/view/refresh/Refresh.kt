/*
 * Stand-ins for the applet runtime's pull-down refresh layout and its header (the runtime is not
 * on this machine): the layout holds the header above the content and reports a refresh.
 */
package com.syvonix.lib.applet.page.view.refresh

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class FinRefreshHeader(context: Context) : FrameLayout(context)

class FinRefreshLayout(context: Context) : FrameLayout(context) {

    interface OnRefreshListener {
        fun onRefresh(manual: Boolean)
    }

    private var listener: OnRefreshListener? = null

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener
    }

    fun setHeader(header: View) {
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setContent(content: View) {
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * A pull by the user (manual) or by the page; nothing happens while refreshing is off.
     */
    fun refresh(manual: Boolean) {
        if (isEnabled) listener?.onRefresh(manual)
    }
}
