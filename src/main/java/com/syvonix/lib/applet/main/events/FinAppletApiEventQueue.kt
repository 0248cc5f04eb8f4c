/*
 * Wraps a LinkedList as a two-ended queue: key events are added at the head, others at the tail,
 * and dequeue takes the head.
 */
package com.syvonix.lib.applet.main.events

import java.util.LinkedList

class FinAppletApiEventQueue {

    val events by lazy {
        LinkedList<FinAppletApiEvent>()
    }

    fun enqueueFirst(finAppletApiEvent: FinAppletApiEvent) {
        events.addFirst(finAppletApiEvent)
    }

    fun enqueue(finAppletApiEvent: FinAppletApiEvent) {
        events.addLast(finAppletApiEvent)
    }

    /**
     * removeFirst throws on an empty list, so callers check isEmpty first.
     */
    fun dequeue(): FinAppletApiEvent {
        return events.removeFirst()
    }

    fun isEmpty(): Boolean {
        return events.isEmpty()
    }

}
