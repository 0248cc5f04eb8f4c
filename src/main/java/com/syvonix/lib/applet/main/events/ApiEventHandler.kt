package com.syvonix.lib.applet.main.events

/**
 * Api 事件处理者
 */
interface ApiEventHandler {

    /**
     * 事件处理
     *
     * @param event : 要处理的事件
     */
    fun handle(event: FinAppletApiEvent): Boolean
}
