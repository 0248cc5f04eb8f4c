package com.syvonix.lib.applet.extensions.utils

object CollectionUtils {

    /**
     * Calls [action] for each item of a copy of [items], so the action may change the collection.
     */
    @JvmStatic
    fun <T> forEachItem(items: Collection<T>, action: (T) -> Unit) {
        ArrayList(items).forEach(action)
    }
}
