/*
 * Stand-in for the applet runtime's ID-number keyboard (the runtime is not on this machine).
 */
package com.syvonix.lib.applet.pagecore.component.idkeyboard

import android.content.Context
import android.widget.FrameLayout
import com.syvonix.lib.applet.pagecore.KeyboardHeightObserver

class IdKeyboardView(context: Context) : FrameLayout(context) {
    private var observer: KeyboardHeightObserver? = null

    fun setKeyboardHeightObserver(observer: KeyboardHeightObserver?) {
        this.observer = observer
    }
}
