/*
 * Stand-in for the applet runtime's keyboard accessory component (the runtime is not on this
 * machine): it keeps the accessories a page inserts and which one shows.
 */
package com.syvonix.lib.applet.pagecore.component.accessory

import android.content.Context
import android.widget.FrameLayout
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.pagecore.PageCore

class KeyboardAccessoryItem(val id: Long, val params: String?)

class KeyboardAccessoryView(context: Context) : FrameLayout(context)

interface KeyboardAccessoryManager {
    fun insertKeyboardAccessory(keyboardHeight: Int, params: String?, callbackId: String?)
    fun updateKeyboardAccessory(params: String?, callbackId: String?)
    fun removeKeyboardAccessory(params: String?, callbackId: String?)

    /**
     * Shows the accessory of the input [id]; false when it has none.
     */
    fun showAccessory(id: Long, cursor: Int): Boolean
    fun hideAccessory(id: Long)
    fun getAccessory(id: Long): KeyboardAccessoryItem?
    fun onDestroy()
}

class KeyboardAccessoryManagerImpl(val pageCore: PageCore, private val view: KeyboardAccessoryView) : KeyboardAccessoryManager {

    private val items = HashMap<Long, KeyboardAccessoryItem>()

    private fun idOf(params: String?) = Event(null, params, null).param.optLong("inputId", -1L)

    override fun insertKeyboardAccessory(keyboardHeight: Int, params: String?, callbackId: String?) {
        val id = idOf(params)
        items[id] = KeyboardAccessoryItem(id, params)
    }

    override fun updateKeyboardAccessory(params: String?, callbackId: String?) {
        val id = idOf(params)
        if (items.containsKey(id)) items[id] = KeyboardAccessoryItem(id, params)
    }

    override fun removeKeyboardAccessory(params: String?, callbackId: String?) {
        items.remove(idOf(params))
    }

    override fun showAccessory(id: Long, cursor: Int): Boolean {
        val shown = items.containsKey(id)
        view.visibility = if (shown) FrameLayout.VISIBLE else FrameLayout.GONE
        return shown
    }

    override fun hideAccessory(id: Long) {
        view.visibility = FrameLayout.GONE
    }

    override fun getAccessory(id: Long): KeyboardAccessoryItem? = items[id]

    override fun onDestroy() {
        items.clear()
    }
}
