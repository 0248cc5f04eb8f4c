package com.syvonix.lib.applet.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs [task] on a background thread; its result or the exception it threw is handed to
 * onSuccess or onFailure on the main thread. Nothing runs before start().
 */
class BackgroundTask<T> private constructor(private val task: () -> T) {

    private var onSuccess: ((T) -> Unit)? = null
    private var onFailure: ((Throwable) -> Unit)? = null

    fun onSuccess(block: (T) -> Unit): BackgroundTask<T> {
        onSuccess = block
        return this
    }

    fun onFailure(block: (Throwable) -> Unit): BackgroundTask<T> {
        onFailure = block
        return this
    }

    fun start() {
        executor.execute {
            val result = runCatching(task)
            ThreadUtils.getUIHandler().post {
                result.fold({ onSuccess?.invoke(it) }, { onFailure?.invoke(it) })
            }
        }
    }

    companion object {
        private val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }

        @JvmStatic
        fun <T> create(task: () -> T): BackgroundTask<T> = BackgroundTask(task)
    }
}
