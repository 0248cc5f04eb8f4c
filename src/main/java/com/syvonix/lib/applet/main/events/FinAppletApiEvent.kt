package com.syvonix.lib.applet.main.events

/**
 * Api 事件描述
 *
 * @property name    : 事件名称, 包括 路由事件名 和 其他事件名
 * @property key     : 事件key, 包括 对应路由的pageId 和 其他事件名
 * @property isKeyEvent : 是否优先执行事件
 * @property handler : 事件处理者
 */
data class FinAppletApiEvent(
    val name: String,
    val key: String,
    val isKeyEvent: Boolean,
    private val handler: ApiEventHandler
) {

    /**
     * 事件处理
     *
     * @return : 事件处理 结果
     */
    fun handle(): Boolean {
        // False lets the queue run the next event at once; true holds the queue until cancelEvent
        // gets this key.
        return handler.handle(this)
    }

}
