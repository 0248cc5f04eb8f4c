/*
 * Lists the names EventQueueManager accepts: the six route names plus the empty otherEvents,
 * joined lazily into finAppletApiEventTypes.
 */
package com.syvonix.lib.applet.main.events

/**
 * 路由事件
 */
private val finAppletApiRouteEvents by lazy {
    arrayOf(
            "appLaunch",
            "reLaunch",
            "navigateTo",
            "navigateBack",
            "redirectTo",
            "switchTab"
    )
}

/**
 * 其他事件
 */
private val otherEvents by lazy {
        arrayOf<String>()
}

/**
 * 事件类型集合
 */
val finAppletApiEventTypes by lazy {
    finAppletApiRouteEvents + otherEvents
}
