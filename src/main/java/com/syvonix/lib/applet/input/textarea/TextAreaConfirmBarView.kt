/*
 * Places one TextAreaConfirmBar at the bottom of a given FrameLayout container and shows or hides
 * it by switching the container's visibility. Construction creates the bar, attaches a callback
 * that asks the page core to reset the text editor on confirm, and adds the bar with full width
 * and wrap-content height. show then applies the bottom margin. Height queries report 0 while the
 * container is not visible.
 */
package com.syvonix.lib.applet.input.textarea

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.pagecore.PageCore

internal class TextAreaConfirmBarView(
    pageCore: PageCore,
    textAreaConfirmBarLayout: FrameLayout
) :  TextAreaConfirmBarManager{

    class PageCoreCallback(private val pageCore: PageCore) : TextAreaConfirmBar.Callback {
        override fun onConfirm() {
            pageCore.resetTextEditor()
        }
    }
    private val container : FrameLayout = textAreaConfirmBarLayout

    private val contextLazy = lazy {
        container.context
    }
    private fun resolveContext(): Context = contextLazy.value

    private val confirmBarLazy = lazy {
        TextAreaConfirmBar(resolveContext())
    }
    private fun resolveConfirmBar(): TextAreaConfirmBar = confirmBarLazy.value

    init {
        resolveConfirmBar().callback = PageCoreCallback(pageCore)
        // Adding the bar with FrameLayout params here is what lets setBottomMargin cast its
        // layoutParams.
        container.addView(
            resolveConfirmBar(),
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
        )
    }


    override fun hide() {
        container.visibility = View.GONE
        resolveConfirmBar().reset()
    }

    override fun show(bottomMargin: Int) {
        container.visibility = View.VISIBLE
        resolveConfirmBar().setBottomMargin(bottomMargin)

    }

    override fun getConfirmBarHeight(): Int {
        return if (container.visibility == View.VISIBLE) {
            // This is the laid-out height, so it can still be 0 if the bar has not been measured
            // since it was shown.
            resolveConfirmBar().height
        } else 0
    }

    override fun getConfirmBar(): TextAreaConfirmBar? {
        return resolveConfirmBar()
    }
}
