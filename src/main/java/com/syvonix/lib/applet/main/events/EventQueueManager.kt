/*
 * Runs allowed API events one at a time on the main thread. post checks each event's name against
 * finAppletApiEventTypes and queues it. handleEvents takes the head and keeps it as handlingEvent
 * while its handler reports it still running, and cancelEvent with that key clears it and moves on
 * to the next event.
 */
package com.syvonix.lib.applet.main.events

import android.os.Looper
import com.syvonix.lib.applet.client.FinAppTrace

/**
 * 事件队列 执行者
 */
class EventQueueManager: EventQueue {

    private val queue by lazy {
        FinAppletApiEventQueue()
    }

    /**
     * The event whose handler returned true; while it is set, handleEvents starts no other event.
     */
    private var handlingEvent: FinAppletApiEvent? = null

    // key事件是否执行过
    private var keyEventPending: Boolean = false

    /**
     * 新增一个事件
     *
     * @param event : 要新增的事件
     * @param onFailure : 事件添加失败的回调
     */
    override fun post(event: FinAppletApiEvent, onFailure: () -> Unit) {
        enqueueEvent(event, onFailure)
    }

    /**
     * 取消一个事件
     *
     * @param key : 事件key
     */
    fun cancelEvent(key: String) {
        // Only the current event can be cancelled by key; queued events with the same key stay
        // queued.
        if (handlingEvent?.key == key) {
            clearHandlingEvent()
        }
    }

    /**
     * 事件的是否正确
     *
     * @param event : 要添加的事件
     */
    private fun isAllowedEvent(event: FinAppletApiEvent): Boolean {
        val name = event.name
        if (name.isBlank()) {
            return false
        }
        return name in finAppletApiEventTypes
    }

    /**
     * 事件入队
     */
    private fun enqueueEvent(event: FinAppletApiEvent, onFailure: () -> Unit) {
        FinAppTrace.d(TAG, "addEvent $event")
        if (!isAllowedEvent(event)) {
            onFailure()
            return
        }
        assert(isMainThread())
        // Key events go to the head and start handling at once, so queued key events run before
        // all others, the newest first.
        if (event.isKeyEvent) {
            queue.enqueueFirst(event)
            keyEventPending = true
            handleEvents()
        } else {
            when {
                // Posting into a non-empty queue never starts handling. Posting into an empty
                // queue starts it only once a key event has been posted. For example, after key
                // event A is cancelled and the queue drains, posting B runs B at once.
                queue.isEmpty() -> {
                    queue.enqueue(event)
                    if (keyEventPending) {
                        handleEvents()
                    }
                }
                else -> {
                    queue.enqueue(event)
                }
            }
        }
    }

    private fun isMainThread(): Boolean {
        return Thread.currentThread() == Looper.getMainLooper().thread
    }

    /**
     * 处理事件
     */
    private fun handleEvents() {
        assert(isMainThread())
        when {
            queue.isEmpty() -> {
                FinAppTrace.d(TAG, "handleEvents queue is empty")
            }
            handlingEvent != null -> {
                FinAppTrace.d(TAG, "handleEvents handlingEvent is $handlingEvent")
            }
            else -> {
                handlingEvent = queue.dequeue()
                FinAppTrace.d(TAG, "handleEvents ${handlingEvent?.name}")
                // True keeps the event current until cancelEvent. False frees the slot, and
                // clearHandlingEvent recursively runs the next event.
                val handle = handlingEvent?.handle() ?: false
                FinAppTrace.d(TAG, "handleEvents handle result $handle")
                if (!handle) {
                    clearHandlingEvent()
                }
            }
        }
    }

    /**
     * 清空处理中的事件, 并继续执行下一个事件
     */
    private fun clearHandlingEvent() {
        this.handlingEvent = null
        handleEvents()
    }

    companion object {
        private const val TAG = "EventQueueManager"
    }
}
