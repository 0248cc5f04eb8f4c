/*
 * Turns a source string into a Bitmap off the calling thread. load queues the work on a shared
 * pool of two threads, decode chooses between a file read and an HTTP GET by the source's scheme,
 * and the outcome goes to the callback. Each call to get makes a new loader, but every loader
 * shares the same pool and OkHttp client.
 */
package com.syvonix.lib.applet.modules.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.URLUtil
import com.syvonix.lib.applet.client.FinAppTrace
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Loads a bitmap from a network URL or a local file on a background thread; the callback is
 * called on that thread.
 */
class ImageLoader private constructor(private val context: Context) {

    /**
     * A blank source, a failed download or undecodable data end in onLoadFailure.
     */
    fun load(src: String, callback: BitmapCallback) {
        executor.execute {
            val bitmap = try {
                decode(src)
            } catch (e: Exception) {
                FinAppTrace.e(TAG, "load $src failed: $e")
                null
            }
            if (bitmap != null) callback.onLoadSuccess(bitmap) else callback.onLoadFailure()
        }
    }

    private fun decode(src: String): Bitmap? {
        if (src.isBlank()) {
            return null
        }
        if (!URLUtil.isNetworkUrl(src)) {
            return BitmapFactory.decodeFile(src.removePrefix("file://"))
        }
        client.newCall(Request.Builder().url(src).build()).execute().use { response ->
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                return null
            }
            // The stream is read while the response is still open; use closes it only after
            // decoding.
            return BitmapFactory.decodeStream(body.byteStream())
        }
    }

    companion object {
        private const val TAG = "ImageLoader"
        private val executor: ExecutorService by lazy { Executors.newFixedThreadPool(2) }
        private val client by lazy { OkHttpClient() }

        @JvmStatic
        fun get(context: Context): ImageLoader = ImageLoader(context.applicationContext ?: context)
    }
}
