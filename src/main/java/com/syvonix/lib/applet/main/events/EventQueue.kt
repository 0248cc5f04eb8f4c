package com.syvonix.lib.applet.main.events

/**
 * 事件队列
 */
interface EventQueue {

    /**
     * Adds [event]; [onFailure] is called when the queue does not take it.
     */
    fun post(event: FinAppletApiEvent, onFailure: () -> Unit)
}
